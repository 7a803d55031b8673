// Stand-in for merged library lambdas (renamed): kind 8 is the Flutter embedding navigation
// channel's default call handler, which answers every call with null; kind 11 is Firebase
// Crashlytics' DefaultSettingsJsonTransform, which ignores the settings JSON of an unknown version
// and gives default settings (empty JSON) that expire after one hour.
package app.common;

import app.channel.CallHandler;
import app.channel.CallResult;
import app.channel.ChannelCall;
import app.clock.CurrentTime;
import app.settings.Settings;
import app.settings.SettingsTransform;
import org.json.JSONObject;

public final class MultiHandler implements CallHandler, SettingsTransform {
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
        result.success(null);
    }

    @Override
    public Settings buildFromJson(CurrentTime currentTime, JSONObject json) {
        return new Settings(currentTime.getCurrentTimeMillis() + 3600 * 1000L, new JSONObject());
    }
}
