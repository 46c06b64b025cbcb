/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package engine;

import executor.TaskExecutor;

public final class EngineTask {
    public EngineTask(TaskExecutor disk, TaskExecutor source, TaskExecutor unlimited, TaskExecutor animation,
            JobListener jobs, ReleaseListener releases, pools.ObjectPool pool) {
    }
}
