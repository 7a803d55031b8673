/*
 * Declares a single shared NoopPolicy instance of the SdkException type.
 */
package app.analytics;

import campaign.SdkException;

public final class NoopPolicy extends SdkException {

    public static final NoopPolicy instance = new NoopPolicy();
}
