// Stand-in for Google datatransport: completion.TaskSource.
package completion;

public class TaskSource {
}
