/*
 * Routes one ad or recommendation outcome to its front end according to mode. Modes 0, 1 and 2
 * post a TaskRunnable or PromiseRejection to the main thread for a SponsoredBridge;
 * PromiseRejection kinds 0, 1 and 2 map to banners, recommended and searched sponsored products.
 * Any other mode treats target as a WebBridge and evaluates aiqMobileSdk resolve or reject scripts
 * directly, with scenario escaped for a template literal.
 */
package ads.bridge;

import campaign.WebBridge;

import app.sdk.SdkHelper;

import com.google.android.gms.internal.measurement.F2_2;

import org.json.JSONObject;

import callback.ResultCallback;

import jsbridge.CallbackTarget;

import channel.ChannelError;

import model.BannersResult;

import model.SponsoredProductsResult;

import app.tasks.TaskRunnable;

public final class AdsCallback extends ResultCallback {

	/**
	 * Decides both casts: mode 0 expects a BannersResult, modes 1 and 2 a SponsoredProductsResult,
	 * and any other mode a JSONObject with a WebBridge target. A mismatch throws
	 * ClassCastException.
	 */
	public final int mode;
	public final CallbackTarget target;
	public final String scenario;

	public AdsCallback(CallbackTarget target, String scenario, int mode) {
		this.mode = mode;
		this.target = target;
		this.scenario = scenario;
	}

	@Override
	public final void onSuccess(Object result0) {
		switch(mode) {
			case 0: {
				SdkHelper.runOnMainThread(new TaskRunnable((SponsoredBridge) target, (BannersResult) result0, this, scenario, 13));
				break;
			}
			case 1: {
				SdkHelper.runOnMainThread(new TaskRunnable((SponsoredBridge) target, (SponsoredProductsResult) result0, this, scenario, 14));
				break;
			}
			case 2: {
				SdkHelper.runOnMainThread(new TaskRunnable((SponsoredBridge) target, (SponsoredProductsResult) result0, this, scenario, 15));
				break;
			}
			default: {
				JSONObject result = (JSONObject) result0;
				String scenario = escapeTemplateLiteral(this.scenario);
				// A null result is turned into a rejection with a fixed message instead of being
				// resolved.
				if (result == null) {
					WebBridge bridge = (WebBridge) target;
					String script = ("aiqMobileSdk.rejectGetRecommendationByScenario(`" + scenario) + "`, `Error getting recommendations`);";
					bridge.evaluateScript(script);
				} else {
					WebBridge bridge = (WebBridge) target;
					String jsonString = result.toString();
					// Escape the JSON text for embedding in the script.
					final StringBuilder result2 = new StringBuilder();
					for (int i = 0; i < jsonString.length(); i++) {
						char c = jsonString.toCharArray()[i];
						switch (c) {
							case 0:
								result2.append("\\0");
								break;
							case '\b':
								result2.append("\\b");
								break;
							case '\t':
								result2.append("\\t");
								break;
							case '\n':
								result2.append("\\n");
								break;
							case '\f':
								result2.append("\\f");
								break;
							case '\r':
								result2.append("\\r");
								break;
							case '\"':
								result2.append("\\\"");
								break;
							case '/':
								result2.append("\\/");
								break;
							case '\\':
								result2.append("\\\\");
								break;
							case '`':
								result2.append("\\`");
								break;
							case '$':
								result2.append("\\$");
								break;
							default:
								result2.append(c);
						}
					}
					String jsonEscaped = result2.toString();
					String script = F2_2.m("aiqMobileSdk.resolveGetRecommendationByScenario(`", scenario, "`, `").append(jsonEscaped).append("`);").toString();
					bridge.evaluateScript(script);
				}
			}
		}
	}

	@Override
	public final void onError(ChannelError error, String message, Throwable cause) {
		switch(mode) {
			case 0: {
				// Kind 0 makes PromiseRejection call rejectGetBanners; kinds 1 and 2 below select
				// the recommend and search rejections.
				SdkHelper.runOnMainThread(new PromiseRejection((SponsoredBridge) target, cause, error, message, scenario, 0));
				break;
			}
			case 1: {
				SdkHelper.runOnMainThread(new PromiseRejection((SponsoredBridge) target, cause, error, message, scenario, 1));
				break;
			}
			case 2: {
				SdkHelper.runOnMainThread(new PromiseRejection((SponsoredBridge) target, cause, error, message, scenario, 2));
				break;
			}
			// In the WebBridge modes, error, message and cause are dropped; only the scenario and
			// a fixed text are reported, and the script is evaluated here without runOnMainThread.
			default: {
				String script = "aiqMobileSdk.rejectGetRecommendationByScenario(`" + escapeTemplateLiteral(scenario) + "`, `Error getting recommendations`);";
				((WebBridge) target).evaluateScript(script);
			}
		}
	}

	/**
	 * Escapes only backslash, backtick and $, the characters that matter inside a JavaScript
	 * template literal; a`b$c becomes a\`b\$c. Null is returned as is, and string concatenation
	 * then inserts the text null.
	 */
	private static String escapeTemplateLiteral(String text) {
		if (text == null) {
			return null;
		}
		final StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' || c == '`' || c == '$') {
				escaped.append('\\');
			}
			escaped.append(c);
		}
		return escaped.toString();
	}
}
