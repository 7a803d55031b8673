/*
 * Stand-in for a library dispatcher interface (readable name; library unclear, probably Flutter
 * plugin internals): dispatch(id, data, result) hands a call to the plugin that implements it.
 */
package dispatch;

public interface PluginDispatcher {
    void dispatch(int id, ResultData data, Object result);
}
