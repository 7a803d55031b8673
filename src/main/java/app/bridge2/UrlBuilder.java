/*
 * Builds the get_user_details URL: the user_endpoint with app id, user id and the request flags as
 * query parameters.
 */
package app.bridge2;

import android.app.Application;
import android.net.Uri;

import app.bridge.CompositeBridge;
import campaign.SdkUtils;

/**
 * Builds a URL from the given endpoint by appending six query parameters in a fixed order. They
 * are the bridge's app id, the user id from SdkUtils, then the four flags written as "true" or
 * "false". The noFep argument goes under the key fep.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(Application application, CompositeBridge bridge, String endpoint, boolean all,
            boolean important, boolean flag, boolean noFep) {
        // With all true and the other flags false, the query ends
        // all=true&important=false&flag=false&fep=false. Uri.Builder encodes each value and keeps
        // any query the endpoint already had.
        return Uri.parse(endpoint).buildUpon()
                .appendQueryParameter("appId", bridge.getAppId())
                .appendQueryParameter("userId", String.valueOf(SdkUtils.getOrCreateUserId(application)))
                .appendQueryParameter("all", String.valueOf(all))
                .appendQueryParameter("important", String.valueOf(important))
                .appendQueryParameter("flag", String.valueOf(flag))
                .appendQueryParameter("fep", String.valueOf(noFep))
                .build()
                .toString();
    }
}
