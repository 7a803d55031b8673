/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): the holder of the sdk.SdkConfig that SwitchTask's kind 21 reads.
 * Only the members the calling code uses.
 */
package cache;

import sdk.SdkConfig;

public class ProviderHolder {
    public SdkConfig config;
}
