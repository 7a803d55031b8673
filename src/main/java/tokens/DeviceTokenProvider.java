/*
 * A push provider that can hand out a device token (registered in ProviderRegistry.providers).
 */
package tokens;

public interface DeviceTokenProvider {
    /** Holder read by SdkHelper.registerDeviceTokens before it walks the providers. */
    Object instance = new Object();
}
