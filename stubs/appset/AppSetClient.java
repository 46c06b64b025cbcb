/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package appset;

public final class AppSetClient {
    public AppSetClient fallbackClient;

    public tasks.TaskState requestInfo() {
        return new tasks.TaskState();
    }
}
