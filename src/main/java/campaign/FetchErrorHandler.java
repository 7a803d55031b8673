/*
 * Branches on kind: kind 0 logs the received fetch error and returns null, while any other kind
 * parses its argument as a string with ResponseParser and returns the result.
 */
package campaign;

import core.Logger3;
import parsing.ResponseParser;

import kotlin.jvm.functions.Function1;

public final class FetchErrorHandler implements Function1<Object, Object> {
    public final int kind;

    public FetchErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object throwableOrString) {
        switch (kind) {
            case 0:
                {
                    Object[] objArr0 = new Object[]{throwableOrString};
                    Logger3.logger.debug("User server fetching error %s, using cache data", objArr0);
                    return null;
                }
            default:
                return ResponseParser.parse((String) throwableOrString);
        }
    }
}
