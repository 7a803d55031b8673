/*
 * Stand-in for a library piece (a configuration).
 * Only the members the calling code uses.
 */
package sdk;

public class SdkConfig {
    public Object state;
}
