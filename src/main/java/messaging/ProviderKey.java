/*
 * Key of a push provider (ProviderRegistry.providers, PushServiceManager's maps, extra push_service).
 */
package messaging;

public enum ProviderKey {
    Firebase
}
