/*
 * Stand-in for a library piece (dispatches a plugin call with its result).
 * Only the members the calling code uses.
 */
package plugin;

import outcome.TaskResult;

public class PluginDispatcher {
    public void dispatch(int code, Object payload, TaskResult result) {
        result.put(code, payload);
    }
}
