// Stand-in for Google datatransport: executor.SchedulerExecutor.
package executor;

public class SchedulerExecutor {
}
