/*
 * The registered push providers, by key; MinevelContentProvider registers the Firebase one.
 */
package messaging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tokens.DeviceTokenProvider;

public final class ProviderRegistry {
    public static final Map<ProviderKey, DeviceTokenProvider> providers = new ConcurrentHashMap<>();

    private ProviderRegistry() {
    }
}
