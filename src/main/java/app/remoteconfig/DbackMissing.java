/*
 * Singleton SdkException passed to retry when endpoints carry no usable dback.
 */
package app.remoteconfig;

import campaign.SdkException;

public final class DbackMissing extends SdkException {
    public static final DbackMissing INSTANCE = new DbackMissing();
}
