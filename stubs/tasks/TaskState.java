/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package tasks;

/** A finished task: its error, if any. */
public final class TaskState {
    public boolean canceled;
    public Exception error;

    public boolean isSuccessful() {
        return error == null && !canceled;
    }

    public Exception getError() {
        return error;
    }
}
