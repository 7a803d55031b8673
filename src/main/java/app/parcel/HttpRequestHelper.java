/*
 * Entry points for the SDK's HTTP calls: get and post build an app.net.RequestTask (GET, or POST
 * with a JSON body and the given headers) and run it on the Dispatcher. onSuccess receives the
 * parsed JSON answer (null for an empty body) and the response headers; onError receives the
 * failure. The trailing int of get and post is a default-argument mask left by the callers; it is
 * accepted and ignored. mapFile maps a font file given by a content URI into memory.
 */
package app.parcel;

import app.net.Dispatcher;
import app.net.RequestTask;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class HttpRequestHelper {
    private HttpRequestHelper() {
    }

    public static void get(Dispatcher dispatcher, String url, Function2 onSuccess, Function1 onError, int mask) {
        dispatcher.dispatch(newTask(dispatcher, "GET", url, null, null, onSuccess, onError));
    }

    public static void post(Dispatcher dispatcher, String url, Map headers, JSONObject body, Function2 onSuccess,
                            Function1 onError, int mask) {
        dispatcher.dispatch(newTask(dispatcher, "POST", url, headers, body, onSuccess, onError));
    }

    @SuppressWarnings("unchecked")
    private static RequestTask newTask(Dispatcher dispatcher, String name, String url, Map headers, JSONObject body,
                                       Function2 onSuccess, Function1 onError) {
        return new RequestTask(dispatcher, name, url, (Map<String, ?>) headers, body,
                (json, responseHeaders) -> {
                    onSuccess.invoke(json, responseHeaders);
                    return Unit.INSTANCE;
                },
                error -> {
                    onError.invoke(error);
                    return Unit.INSTANCE;
                },
                null);
    }

    /** Returns null when the URI cannot be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
