/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package client;

public final class ClientAdapter {
    public status.ConnectionStatus status;

    public void setCallback(status.ConnectionStatus status) {
        this.status = status;
    }
}
