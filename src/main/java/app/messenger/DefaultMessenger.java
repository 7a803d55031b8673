/*
 * The messenger SdkManager holds until another is set; it has nothing to do.
 */
package app.messenger;

import app.api.MessengerApi;

public final class DefaultMessenger implements MessengerApi {
}
