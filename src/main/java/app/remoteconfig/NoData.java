/*
 * Singleton SdkException passed to retry when the fetch returns no JSON.
 */
package app.remoteconfig;

import campaign.SdkException;

public final class NoData extends SdkException {
    public static final NoData INSTANCE = new NoData();
}
