/*
 * Blocking device-token fetch of a push provider: the pair holds the token and the error.
 */
package token;

import java.util.Map;

import kotlin.Pair;

public interface TokenFetcher {
    Pair fetchToken(Map params);
}
