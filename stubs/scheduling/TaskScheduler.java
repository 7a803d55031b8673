/*
 * Stand-in for a library scheduler of unknown origin (readable name; InAppCampaignTask's kind 22
 * reads it into a local named httpRequest): the tasks waiting and running, the tasks by key, and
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
