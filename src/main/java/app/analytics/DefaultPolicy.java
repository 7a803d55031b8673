/*
 * Declares a single shared DefaultPolicy instance of the SdkException type.
 */
package app.analytics;

import campaign.SdkException;

public final class DefaultPolicy extends SdkException {

    public static final DefaultPolicy instance = new DefaultPolicy();
}
