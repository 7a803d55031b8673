/*
 * Context of one user-details request: holds the TTL cache in which the last user-server answer
 * is kept (300 s under user_server), and reads that answer back when a fetch fails.
 */
package server;

import core.AiDealCacheStorage;

import org.json.JSONObject;

public final class UserServerClient {
    public final int kind;
    public final boolean flag;
    public AiDealCacheStorage cacheStorage;

    public UserServerClient(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public static JSONObject loadCachedResponse(UserServerClient client) {
        JSONObject entry = client.cacheStorage.getJson("user_server");
        return entry == null ? null : entry.optJSONObject("value");
    }
}
