// Stand-in for Google datatransport: schedule.ScheduleRunnable.
package schedule;

public class ScheduleRunnable {
}
