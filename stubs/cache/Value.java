/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): a value of the session cache; type only, as SwitchTask's kind 21 saves the
 * session key.
 * Only the members the calling code uses.
 */
package cache;

public class Value {
}
