/*
 * Singleton SdkException passed to retry when the parsed config has no endpoints.
 */
package app.remoteconfig;

import campaign.SdkException;

public final class EndpointsMissing extends SdkException {
    public static final EndpointsMissing INSTANCE = new EndpointsMissing();
}
