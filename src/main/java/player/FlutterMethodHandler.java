/*
 * Handler of the "minevel_flutter" method channel: answers each call from Dart with the SDK's
 * public call of the same name. Arguments come as a map keyed by the SDK call's parameter names;
 * calls without a value answer null once the SDK call returns, getRecommendation answers through
 * a ChannelResultHandler with the recommendation JSON as a string, and any other method name is
 * answered with notImplemented.
 */
package player;

import android.content.Context;
import android.net.Uri;

import app.bridge.CompositeBridge;
import app.channel.ChannelResultHandler;
import app.wrapper.DelegatingWrapper;

import campaign.SettingsProvider;

import engagementapi.EngagementFacade;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import media.FlutterChannelHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlutterMethodHandler implements MethodChannel.MethodCallHandler {
    public final FlutterChannelHolder plugin;
    public final Boolean flag;
    public final int kind;
    public Object channel;

    public FlutterMethodHandler(FlutterChannelHolder plugin, Boolean flag, int kind) {
        this.plugin = plugin;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        SettingsProvider sdk = SettingsProvider.getInstance((Context) plugin.context);
        // Notification clicks reach Dart as onNotificationClicked once the plugin is the listener;
        // a click kept while no listener was set is delivered now.
        if (sdk.notificationClickListener == null) {
            sdk.notificationClickListener = new CompositeBridge(plugin, 0);
            JSONObject pending = sdk.pendingNotificationPayload;
            sdk.pendingNotificationPayload = null;
            if (pending != null) {
                sdk.notifyNotificationClicked(pending);
            }
        }
        try {
            switch (call.method) {
                case "trackEvent":
                    sdk.trackEvent(call.argument("eventName"));
                    break;
                case "trackEventWithData":
                    sdk.trackEventWithData(call.argument("eventName"), toJson(call.argument("keyValue")));
                    break;
                case "trackException":
                    sdk.trackException(toJson(call.argument("keyValue")));
                    break;
                case "setProfileValue":
                    sdk.setProfileValue(call.argument("key"), call.argument("value"));
                    break;
                case "putProfileValue":
                    sdk.putProfileValue(call.argument("key"), call.argument("value"));
                    break;
                case "flushEvents":
                    sdk.flushEvents();
                    break;
                case "startSession":
                    sdk.startSession();
                    break;
                case "setAttributionWindow":
                    sdk.setAttributionWindow(((Number) call.argument("attributionWindow")).longValue());
                    break;
                case "setClickAttributionWindow":
                    sdk.setClickAttributionWindow(((Number) call.argument("clickAttributionWindow")).longValue());
                    break;
                case "handleDeepLink":
                    sdk.handleDeepLink(Uri.parse(call.argument("uri")));
                    break;
                case "renewMinevelId":
                    new DelegatingWrapper(new EngagementFacade(sdk), 0).renewMinevelId();
                    break;
                case "getMinevelId":
                    result.success(sdk.getMinevelId());
                    return;
                case "logRecommendationClicked":
                    SettingsProvider.logRecommendationClicked(call.argument("scenarioId"), call.argument("recommendationId"),
                            call.argument("itemId"), call.argument("trackId"));
                    break;
                case "getRecommendation":
                    sdk.getRecommendation(call.argument("scenarioId"), call.argument("productId"),
                            toJson(call.argument("params")), new ChannelResultHandler(result, 1));
                    return;
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        } catch (JSONException e) {
            result.error("ERROR", e.getMessage(), null);
        }
    }

    private static JSONObject toJson(Object value) {
        return value == null ? null : new JSONObject((Map<?, ?>) value);
    }
}
