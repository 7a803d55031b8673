// Stand-in for Google datatransport: the completion source of a send (finish(null) is success,
// finish(e) a failure); hands on to the Tasks stand-in.
package completion;

import tasks.TaskImpl;

public class TaskSource {
    public final TaskImpl task = new TaskImpl();

    public void finish(Exception exception) {
        task.finish(null, exception);
    }
}
