/*
 * Rejects a pending sponsored-ads promise in the bridge's WebView, as posted to the main thread by
 * AdsCallback.onError. kind picks the JavaScript function: 0 is rejectGetBanners, 1 is
 * rejectRecommendSponsoredProducts, and anything else is rejectSearchSponsoredProducts. Each
 * branch logs the failure, Base64-encodes the message and evaluates the call with callbackId, the
 * error code and the encoded message.
 */
package ads.bridge;

import app.sdk.SdkHelper;

import android.webkit.WebView;

import com.google.android.gms.internal.measurement.F2_2;

import kotlin.text.StringsKt;

import core.Logger3;

import channel.ChannelError;

public final class PromiseRejection implements Runnable {

	/**
	 * Any value other than 0 or 1, not only 2, falls through to the search rejection.
	 */
	public final int kind;

	public final SponsoredBridge bridge;
	public final Throwable cause;
	public final ChannelError failure;
	public final String message;
	/**
	 * AdsCallback fills this with its scenario string.
	 */
	public final String callbackId;

	public PromiseRejection(
			SponsoredBridge bridge,
			Throwable cause,
			ChannelError failure,
			String message,
			String callbackId,
			int kind
	) {
		this.kind = kind;
		this.bridge = bridge;
		this.cause = cause;
		this.failure = failure;
		this.message = message;
		this.callbackId = callbackId;
	}

	@Override
	public final void run() {
		switch(kind) {
			case 0: {
				ChannelError error = failure;
				WebView webView = SponsoredBridge.getWebView(bridge);
				// Without a WebView the branch does nothing: it neither logs nor rejects, so the
				// page's promise stays pending.
				if (webView != null) {
					Throwable cause = this.cause;
					// With a cause, the stack trace is logged through logError; without one, only
					// the error and message are logged.
					if (cause == null) {
						Logger3.logger.log("get banners error: %s, %s", error, message);
					} else {
						Logger3.logger.logError(cause, "get banners error: %s, %s", error, message);
					}
					// Base64 keeps quotes, backslashes and line breaks in the message from
					// breaking the double-quoted JavaScript string. A null message, or a null
					// encoding, sends the plain text Unknown error instead.
					String encodedMessage = message == null ? null : SdkHelper.encodeBase64(message);
					if (encodedMessage == null) {
						encodedMessage = "Unknown error";
					}
					String script = F2_2.m("\n                            window.rmnMobileSdk.rejectGetBanners(\n                                \"", callbackId, "\",\n                                ").append(error.code()).append(",\n                                \"").append(encodedMessage).append("\"\n                            );\n                        ").toString();
					// trimIndent drops the blank first and last lines and the common leading
					// whitespace, leaving the call spread over its argument lines.
					String scriptEscaped = StringsKt.trimIndent(script);
					webView.evaluateJavascript(scriptEscaped, null);
				}
				break;
			}
			case 1: {
				ChannelError error = failure;
				WebView webView = SponsoredBridge.getWebView(bridge);
				if (webView != null) {
					Throwable cause = this.cause;
					if (cause == null) {
						Logger3.logger.log("recommend sponsored products error: %s, %s", error, message);
					} else {
						Logger3.logger.logError(cause, "recommend sponsored products error: %s, %s", error, message);
					}
					String encodedMessage = message == null ? null : SdkHelper.encodeBase64(message);
					if (encodedMessage == null) {
						encodedMessage = "Unknown error";
					}
					// Same shape as the banners script, with callbackId quoted, the error code
					// bare and the encoded message quoted.
					String script = F2_2.m("\n                            window.rmnMobileSdk.rejectRecommendSponsoredProducts(\n                                \"", callbackId, "\",\n                                ").append(error.code()).append(",\n                                \"").append(encodedMessage).append("\"\n                            );\n                        ").toString();
					String scriptEscaped = StringsKt.trimIndent(script);
					webView.evaluateJavascript(scriptEscaped, null);
				}
				break;
			}
			default: {
				ChannelError error = failure;
				WebView webView = SponsoredBridge.getWebView(bridge);
				if (webView != null) {
					Throwable cause = this.cause;
					if (cause == null) {
						Logger3.logger.log("search sponsored products error: %s, %s", error, message);
					} else {
						Logger3.logger.logError(cause, "search sponsored products error: %s, %s", error, message);
					}
					String encodedMessage = message == null ? null : SdkHelper.encodeBase64(message);
					if (encodedMessage == null) {
						encodedMessage = "Unknown error";
					}
					// The default branch builds the same three-argument call for
					// rejectSearchSponsoredProducts.
					String script = F2_2.m("\n                            window.rmnMobileSdk.rejectSearchSponsoredProducts(\n                                \"", callbackId, "\",\n                                ").append(error.code()).append(",\n                                \"").append(encodedMessage).append("\"\n                            );\n                        ").toString();
					String scriptEscaped = StringsKt.trimIndent(script);
					webView.evaluateJavascript(scriptEscaped, null);
				}
				break;
			}
		}
	}
}
