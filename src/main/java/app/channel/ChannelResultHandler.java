/*
 * Turns channel callback outcomes into calls on an ErrorReporter, with the behavior picked by the
 * variant given at construction. Variant 0 reports success with null and passes errors on under
 * the code "ERROR" with their message. Any other variant reports a JSON result as its string form
 * and turns errors into a null success.
 */
package app.channel;

import kotlin.jvm.internal.Intrinsics;

import messaging.ErrorReporter;

import org.json.JSONObject;

import channel.ChannelError;

public final class ChannelResultHandler extends callback.ResultCallback {
    public final int variant;
    public final ErrorReporter result;

    public ChannelResultHandler(ErrorReporter errorReporter, int variant) {
        this.variant = variant;
        this.result = errorReporter;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 ignores obj entirely.
                this.result.success((Object) null);
                return;
            default:
                JSONObject jsonObject = (JSONObject) obj;
                if (jsonObject != null) {
                    // A null or empty JSONObject both map to success(null). For example, {"a":1}
                    // is reported as the string {"a":1}.
                    if (jsonObject.length() == 0) {
                        this.result.success((Object) null);
                        return;
                    } else {
                        this.result.success(jsonObject.toString());
                        return;
                    }
                } else {
                    this.result.success((Object) null);
                    return;
                }
        }
    }

    @Override
    public final void onError(ChannelError channelError, String str, Throwable th) {
        switch (this.variant) {
            case 0:
                // checkNotNullParameter throws if channelError is null, before any result is
                // reported.
                Intrinsics.checkNotNullParameter(channelError, "error");
                this.result.error("ERROR", str, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(channelError, "error");
                // In the non-zero variant the error, message and throwable are all dropped, and
                // the caller only sees a null success.
                this.result.success((Object) null);
                return;
        }
    }
}
