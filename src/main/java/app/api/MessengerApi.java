/*
 * Type of SdkManager.sdkMessenger.
 */
package app.api;

public interface MessengerApi {
}
