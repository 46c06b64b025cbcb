/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package api;

public final class ApiError extends Exception {
    public status.ConnectionStatus status;
}
