/*
 * Stand-in for a merged library scheduler (InAppCampaignTask 22; the code reaches it under the
 * name of the SDK's HTTP request class): the tasks waiting and running, the tasks by key, and
 * dispatch, which hands a task to its callback.
 */
package scheduling;

import java.util.HashMap;
import java.util.HashSet;

public class TaskScheduler {
    public final HashSet<ScheduledTask> pendingTasks = new HashSet<>();
    public final HashSet<ScheduledTask> activeTasks = new HashSet<>();
    public final HashMap<Object, ScheduledTask> tasksByKey = new HashMap<>();

    public void dispatch(ScheduledTask task) {
        if (task.callback != null) {
            task.callback.run();
        }
    }
}
