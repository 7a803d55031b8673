/*
 * Stand-in for an OkHttp piece (Callback of an asynchronous call).
 * Only the members the calling code uses.
 */
package okhttp3;

import java.io.IOException;

public interface e_2 {
    void onHttpResponse(x_2 call, z_2 response);

    void onError(IOException error);
}
