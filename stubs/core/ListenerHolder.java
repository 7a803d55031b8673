/*
 * Stand-in for a unclear library library class (SwitchTask/TaskRunnable library case piece (probably Flutter engine or plugin internals)).
 * Only the members the calling code uses.
 */
package core;

import callback.MonitorListener;

public class ListenerHolder {
    public MonitorListener listener;
}
