/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): the holder of the MonitorListener that SwitchTask's kind 2 notifies of an error
 * or success.
 * Only the members the calling code uses.
 */
package core;

import callback.MonitorListener;

public class ListenerHolder {
    public MonitorListener listener;
}
