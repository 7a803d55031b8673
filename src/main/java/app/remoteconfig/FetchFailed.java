/*
 * Shared singleton SdkException for a failed remote config fetch.
 */
package app.remoteconfig;

import campaign.SdkException;

public final class FetchFailed extends SdkException {
    public static final FetchFailed INSTANCE = new FetchFailed();
}
