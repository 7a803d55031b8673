/*
 * Stand-in for a unclear library library class (SwitchTask/TaskRunnable library case piece (probably Flutter engine or plugin internals)).
 * Uses sdk.SdkConfig (written by another part of the gap map).
 * Only the members the calling code uses.
 */
package cache;

import sdk.SdkConfig;

public class ProviderHolder {
    public SdkConfig config;
}
