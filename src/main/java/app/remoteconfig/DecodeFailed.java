/*
 * Singleton SdkException passed to retry when parsing the fetched JSON throws.
 */
package app.remoteconfig;

import campaign.SdkException;

public final class DecodeFailed extends SdkException {
    public static final DecodeFailed INSTANCE = new DecodeFailed();
}
