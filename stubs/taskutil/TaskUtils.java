/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package taskutil;

public final class TaskUtils {
    public static tasks.TaskState forError(Exception error) {
        tasks.TaskState task = new tasks.TaskState();
        task.error = error;
        return task;
    }
}
