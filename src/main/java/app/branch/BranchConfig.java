/*
 * Wraps one delegate object whose type depends on the constructor used, and each method casts it
 * to the one type it expects. Calling a method whose type doesn't match what the delegate holds
 * throws ClassCastException. The methods fall into groups. One reads the branch.json asset into a
 * JSONObject and answers key lookups. Another sends user-profile values to an SettingsProvider found
 * through a weak Context reference. Others post result callbacks to the main thread through a
 * Handler, keep a list of U1.a_2 cues sorted by start time, fill R4.k_2 caption options, route
 * menu events and parse the ID3 tags at the start of a stream.
 */
package app.branch;

import I.X_2;

import S0.I_2;
import S0.J_2;

import ads.bridge.CallbackNotifier;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.bridge.CompositeBridge;

import callback.ResultCallback;

import campaign.ApiResponseCallback;
import campaign.ErrorHandlerLambda;
import campaign.SettingsProvider;
import campaign.SdkUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dispatch.DispatchTask;

import e5.H_2;
import e5.Y_2;

import app.util.EventQueue;

import app.branch.d_2;
import app.branch.v_2;

import i.A_2;
import i.z_2;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import core.Logger3;

import m.y_2;

import app.remoteconfig2.SdkManager;

import n.q1_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.HttpRequestHelper;

import profile.ProfileSink;

import ProtocolHub.RunnableTask;

import app.remoteconfig.RmnConfig;

import storage.ContextKeys;
import storage.ContextTask;

import v.l0_2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BranchConfig implements h1.c_2, y_2, io.flutter.plugins.googlemaps.p_2, t1.i_2, k9.n_2, m.k_2, ProfileSink, r6.b_2, r1.a_2, o4.l_2, L.c_2, w6.m_2 {

    /**
     * Shared untyped state. The int constructor stores an ArrayList, Handler, R4.k_2, scratch
     * buffer and so on; loadConfig stores a JSONObject or null; getAnalytics expects a
     * WeakReference to a Context.
     */
    public Object delegate;
    /**
     * Set once by loadConfig; every later call returns this instance, whatever Context it is
     * given.
     */
    public static BranchConfig sharedInstance;

    public BranchConfig(Object delegate) {
        this.delegate = delegate;
    }

    public static final void notifyResult(BranchConfig config, ResultCallback callback, Object result) {
        // Both tasks go to the same callback in order: first the DispatchTask carrying the result
        // with code 12, then a CallbackNotifier with code 4. Off the main thread, config must wrap
        // a Handler, because runOnMainThread posts through it.
        config.runOnMainThread(new DispatchTask(callback, 12, result));
        config.runOnMainThread(new CallbackNotifier(callback, 4));
    }

    /**
     * Reads branch.json from the app assets line by line, joins the lines and parses them. A
     * missing file, a read failure or bad JSON all leave the delegate null, so hasKey then answers
     * false for every key. The result is cached, so the asset is read at most once.
     */
    public static BranchConfig loadConfig(Context context) {
        if (sharedInstance == null) {
            BranchConfig config = new BranchConfig(null);
            JSONObject partnerConfig = null;

            try {
                AssetManager assetManager = context.getAssets();
                InputStream inputStream = assetManager.open("branch.json");
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                String line;

                // Lines are joined without separators, which the JSON parser accepts because
                // newlines outside strings are only whitespace.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();

                partnerConfig = new JSONObject(builder.toString());
            } catch (FileNotFoundException ignored) {
                // no branch.json in the assets: the config stays empty
            } catch (IOException e) {
                // Read and parse failures are logged under the BranchJsonConfig tag; they still
                // produce a cached instance with a null config.
                Log.e("BranchJsonConfig", "Error loading branch.json: " + e.getMessage());
            } catch (JSONException e) {
                Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.getMessage());
            }

            // Assigned only after parsing ends, so a partly read file never becomes the config.
            config.delegate = partnerConfig;
            sharedInstance = config;
        }

        return sharedInstance;
    }

    @Override
    public void setPhoneNumber(String value) {
        // Like every profile setter below, this does nothing when getAnalytics returns null
        // because the Context was collected.
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("phoneNo", value);
        }
    }

    @Override
    public void B(R4.b_2 image) {
        ((R4.k_2) this.delegate).a = image;
    }

    @Override
    public void C(r9.f_2 name, r9.b_2 enumClass, r9.f_2 entry) {
    }

    @Override
    public long D(long timeUs) {
        // Returns the latest time at or before timeUs at which the set of visible cues changes,
        // scanning the start-sorted list that E maintains. Example: cues start at 0 and 10, and
        // the first ends at 5. For timeUs 7 the result is 5, because the first cue ended before 7;
        // for timeUs 3 it is 0. An empty list, or a timeUs before the first start, gives the
        // sentinel that the code also uses to mean an end is unset.
        ArrayList<U1.a_2> delegateList = (ArrayList) this.delegate;
        if (delegateList.isEmpty() || timeUs < delegateList.get(0).b) {
            return -9223372036854775807L;
        } else {
            for (int index = 1; index < delegateList.size(); ++index) {
                long timeUsStart = delegateList.get(index).b;
                if (timeUs == timeUsStart) {
                    return timeUsStart;
                }

                if (timeUs < timeUsStart) {
                    U1.a_2 previousCue = delegateList.get(index - 1);
                    long timeUsEnd = previousCue.d;
                    // A preceding cue that has already ended by timeUs reports its end time; one
                    // still running, or one with no end, reports its start time.
                    return timeUsEnd != -9223372036854775807L && timeUsEnd <= timeUs ? timeUsEnd : previousCue.b;
                }
            }

            // Past every start: the cue from e5.q_2.j reports its end if that end has been
            // reached, otherwise its start.
            U1.a_2 lastCue = (U1.a_2) e5.q_2.j(delegateList);
            long timeUsEnd = lastCue.d;
            return timeUsEnd != -9223372036854775807L && timeUs >= timeUsEnd ? timeUsEnd : lastCue.b;
        }
    }

    @Override
    public boolean E(U1.a_2 cue, long timeUs) {
        // Inserts cue in start-time order and returns whether it is active at timeUs. Active means
        // it started by then, has not ended, and no cue with a later start has already begun by
        // timeUs. Example: existing starts 0 and 8, a new open-ended cue at 5, timeUs 10. The cue
        // at 8 has begun by 10, so the result is false, and the new cue lands between 0 and 8.
        long startTimeUs = cue.b;
        V0.a_2.e(startTimeUs != -9223372036854775807L);
        boolean isActive = true;
        isActive = startTimeUs <= timeUs && (cue.d == -9223372036854775807L || timeUs < cue.d) && isActive;
        ArrayList<U1.a_2> cueList = (ArrayList<U1.a_2>) this.delegate;

        // keep the list sorted by start time
        for (int index = cueList.size() - 1; index >= 0; --index) {
            // Uses >=, so a cue whose start equals an existing start goes after it, keeping
            // insertion order among ties.
            if (startTimeUs >= cueList.get(index).b) {
                cueList.add(index + 1, cue);
                return isActive;
            }

            if (cueList.get(index).b <= timeUs) {
                isActive = false;
            }
        }

        cueList.add(0, cue);
        return isActive;
    }

    @Override
    public void setYearOfBirth(int value) {
        // Day, month and year of birth are stored as separate int values, each under its own key.
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("year_of_birth", value);
        }
    }

    @Override
    public void G(r9.f_2 name, Object value) {
        // Records two arguments into the l9.e_2 delegate. version is kept only when it is an
        // int[]. multifileClassName is stored as a String, or cleared to null for any other type.
        // Other names are ignored.
        l9.e_2 data = (l9.e_2) this.delegate;
        String varKey = name.b();
        if ("version".equals(varKey)) {
            if (value instanceof int[]) {
                data.a = (int[]) value;
            }
        } else if ("multifileClassName".equals(varKey)) {
            data.b = value instanceof String ? (String) value : null;
        }
    }

    @Override
    public void setUserProperty(String propertyName, Object propertyValue) {
        // Generic form of the fixed-key setters: the caller supplies the key, which goes to
        // setProfileValue unchanged.
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue(propertyName, propertyValue);
        }
    }

    @Override
    public void I(t1.k_2 loadable, long elapsedMs, long durationMs, boolean released) {
    }

    @Override
    public void J(t1.k_2 loadable, long elapsedMs, long durationMs) {
    }

    @Override
    public void K(float bearing) {
        // Java's % keeps the sign of the dividend, so -90 % 360 is -90; adding 360 and applying %
        // again gives 270, and 450 becomes 90. The stored bearing therefore always lies in [0,
        // 360).
        float remainder = bearing % 360.0F;
        ((R4.k_2) this.delegate).f = (remainder + 360.0F) % 360.0F;
    }

    @Override
    public void L(Throwable error) {
        // Runs when the job fails. Under the job's lock a, it calls b() on each X_2 in k and then
        // nulls k, so a repeated call finds nothing to release. It then calls u.c() and does the
        // same for every job returned by hub.u() ahead of this one.
        l0_2 job = (l0_2) this.delegate;
        synchronized (job.a) {
            List<X_2> disposables = job.k;
            if (disposables != null) {
                for (X_2 disposable : disposables) {
                    disposable.b();
                }

                job.k = null;
            }
        }

        job.u.c();
        q5.o_2 hub = job.b;

        // release every session opened before this one
        for (l0_2 childJob : (ArrayList<l0_2>) hub.u()) {
            // The walk stops at this job, so only jobs listed before it are released. If this job
            // isn't in the list, every listed job is released.
            if (childJob == job) {
                break;
            }

            synchronized (childJob.a) {
                List<X_2> childDisposables = childJob.k;
                if (childDisposables != null) {
                    for (X_2 childDisposable : childDisposables) {
                        childDisposable.b();
                    }

                    childJob.k = null;
                }
            }

            childJob.u.c();
        }

        // Removal from the hub's set e happens last, under the hub's lock b rather than the
        // per-job locks.
        synchronized (hub.b) {
            ((LinkedHashSet<?>) hub.e).remove(job);
        }
    }

    @Override
    public void setCity(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("city", value);
        }
    }

    @Override
    public void setMonthOfBirth(int value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("month_of_birth", value);
        }
    }

    @Override
    public Object O() {
        // Builds an instance of the Class held in delegate through w6.u_2.a. Any exception is
        // rethrown as a RuntimeException that names the class and suggests remedies.
        Class<?> clazz = (Class<?>) this.delegate;
        try {
            return w6.u_2.a.a(clazz);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override
    public k9.o_2 P(r9.f_2 name) {
        // Returns an l9.d_2 built with 0 for data and filePartClassNames, with 1 for strings, and
        // null for any other name.
        String varKey = name.b();
        if (!"data".equals(varKey) && !"filePartClassNames".equals(varKey)) {
            return "strings".equals(varKey) ? new l9.d_2(this, 1) : null;
        } else {
            return new l9.d_2(this, 0);
        }
    }

    @Override
    public void Q(Object task, Object completionSource) {
        // Fills a Parcel in a fixed order: interface token, a u4.f_2 wrapping the completion
        // source, the u4.a_2 request from delegate, and a null binder. It then passes the Parcel
        // to service.d with 2. The receiver reads Parcel fields in sequence, so this order must
        // match what it expects.
        p4.e_2 client = (u4.h_2) task;
        Y4.i_2 tcs = (Y4.i_2) completionSource;
        u4.f_2 response = new u4.f_2(1, tcs);
        C4.a_2 service = (u4.e_2) client.t();
        u4.a_2 request = (u4.a_2) this.delegate;
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(service.h);
        E4.a_2.d(data, response);
        E4.a_2.c(data, request);
        data.writeStrongBinder(null);
        service.d(data, 2);
    }

    @Override
    public void setUtmCampaign(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("utmCampaign", value);
        }
    }

    @Override
    public e2.e_2 S(t1.k_2 loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        // Always returns t1.n_2.e, whatever the error or errorCount.
        l1.y_2 source = (l1.y_2) this.delegate;
        if (!source.f) {
            i.s_2 listener = source.a;
        }

        return t1.n_2.e;
    }

    @Override
    public void T(long timeUs) {
        // Removes every cue that starts at or before timeUs. Example: starts 0, 5 and 10 with
        // timeUs 7 give index 2, so the cues at 0 and 5 go and the cue at 10 remains.
        int index = this.indexOfTime(timeUs);
        if (index > 0) {
            ((ArrayList) this.delegate).subList(0, index).clear();
        }
    }

    public SettingsProvider getAnalytics() {
        // delegate must be a WeakReference to a Context. Once the Context is collected, this logs
        // through EventQueue and returns null, which the profile setters treat as a no-op.
        Context context = (Context) ((WeakReference) this.delegate).get();
        if (context == null) {
            SdkManager provider = SdkManager.Companion.getInstance();
            EventQueue.logMissingContext();
            return null;
        } else {
            return SettingsProvider.getInstance(context);
        }
    }

    public String loadRmnConfig(Context context, ResultCallback callback) {
        String eventApi = null;
        // Reads the rmn_config preference and parses marketPlaceId, api and event from it. When no
        // config is available, the callback gets CallbackNotifier codes 1 and 2 and the method
        // returns null. Otherwise it returns the api string, which is empty when the key is
        // missing because optString falls back to "", and leaves the callback alone.
        String configString = SdkUtils.getStringPreferenceOrDefault(context, "rmn_config", null);

        RmnConfig config;
        try {
            if (configString != null) {
                JSONObject json = new JSONObject(configString);
                config = new RmnConfig(
                    json.optInt("marketPlaceId"),
                    json.optString("api", ""),
                    json.optString("event", "")
                );
            } else {
                config = null;
            }
        } catch (Throwable e) {
            config = null;
        }

        if (config != null) {
            eventApi = config.api;
        }

        if (eventApi == null) {
            runOnMainThread(new CallbackNotifier(callback, 1));
            runOnMainThread(new CallbackNotifier(callback, 2));
        }

        return eventApi;
    }

    public void notifyFailure(ResultCallback callback, Throwable throwable) {
        // A null callback fails the instanceof test, so nothing is posted. Otherwise a
        // DispatchTask carrying the throwable with code 13 is posted, followed by a
        // CallbackNotifier with code 5.
        if (!(callback instanceof ResultCallback)) {
            return;
        } else {
            BranchConfig self = this;
            self.runOnMainThread(new DispatchTask(throwable, 13, callback));
            self.runOnMainThread(new CallbackNotifier(callback, 5));
        }
    }

    public void sendEvent(Context context, JSONObject event, ResultCallback callback) {
        // Parses the same rmn_config preference as loadRmnConfig but uses its event value. With no
        // config, the callback gets CallbackNotifier codes 0 and 3. Otherwise the event JSON is
        // sent with a JSON Content-Type header, and the outcome reaches callback through
        // ApiResponseCallback or ErrorHandlerLambda.
        Intrinsics.checkNotNullParameter(event, "event");
        LinkedHashMap headers = MapsKt.linkedMapOf(new Pair("Content-Type", "application/json"));
        String eventUrl = null;
        String configString = SdkUtils.getStringPreferenceOrDefault(context, "rmn_config", null);

        RmnConfig config;
        try {
            if (configString != null) {
                JSONObject json = new JSONObject(configString);
                config = new RmnConfig(
                    json.optInt("marketPlaceId"),
                    json.optString("api", ""),
                    json.optString("event", "")
                );
            } else {
                config = null;
            }
        } catch (Throwable e) {
            config = null;
        }

        if (config != null) {
            eventUrl = config.event;
        }

        if (eventUrl == null) {
            runOnMainThread(new CallbackNotifier(callback, 0));
            runOnMainThread(new CallbackNotifier(callback, 3));
        } else {
            Logger3.instance.log("logEvent: %s", event);
            // The event value is used as a base and the fixed path is appended. An empty event
            // string still passes the null check and yields the bare path /v0/proxy/events.
            String endpoint = eventUrl + "/v0/proxy/events";
            HttpRequestHelper.post(
                SdkManager.Companion.getInstance().getEventQueue(),
                endpoint,
                headers,
                event,
                new ApiResponseCallback(event, this, callback, 2),
                new ErrorHandlerLambda(event, this, callback, 1),
                96
            );
        }
    }

    public void runOnMainThread(Runnable runnable) {
        // Wraps the runnable in a RunnableTask with code 3. On the main thread it runs inline and
        // delegate is never touched. Elsewhere delegate must be a Handler, such as the main-looper
        // Handler built by kind 15.
        RunnableTask mainRunnable = new RunnableTask(runnable, 3);
        // run inline when already on the main thread, otherwise post to it
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            mainRunnable.run();
        } else {
            ((Handler) this.delegate).post(mainRunnable);
        }
    }

    @Override
    public void a(float zIndex) {
        ((R4.k_2) this.delegate).g = zIndex;
    }

    public int indexOfTime(long timeUs) {
        // Linear scan for the first cue that starts strictly after timeUs; returns size when no
        // cue does. Example: starts 0, 5 and 10 with timeUs 5 give 2, since the cue at 5 does not
        // start after 5.
        for (int index = 0; index < ((ArrayList) this.delegate).size(); ++index) {
            if (timeUs < ((U1.a_2) ((ArrayList) this.delegate).get(index)).b) {
                return index;
            }
        }

        return ((ArrayList) this.delegate).size();
    }

    @Override
    public void b(m.m_2 menu, boolean allMenusAreClosing) {
        // When menu.k() returns a different menu, the call is for a submenu and that other menu is
        // used to look up the panel whose h matches. For a submenu, the panel goes to q along with
        // the parent, then t closes it with true. A root menu closes with allMenusAreClosing. With
        // no matching panel, nothing happens.
        m.m_2 menuParent = menu.k();
        boolean isSubMenu = menuParent != menu;
        menu = isSubMenu ? menuParent : menu;
        A_2 appCompatDelegate = (A_2) this.delegate;
        z_2[] panels = appCompatDelegate.V0;
        // A null V0 array is treated as holding no panels.
        int panelCount = panels != null ? panels.length : 0;

        z_2 panel = null;
        for (int index = 0; index < panelCount; ++index) {
            z_2 candidate = panels[index];
            if (candidate != null && candidate.h == menu) {
                panel = candidate;
                break;
            }
        }

        if (panel != null) {
            if (isSubMenu) {
                appCompatDelegate.q(panel.a, panel, menuParent);
                appCompatDelegate.t(panel, true);
            } else {
                appCompatDelegate.t(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public void c(float transparency) {
        R4.k_2 data = (R4.k_2) this.delegate;
        // p4.A_2.a checks the value against [0, 1], both ends included, before it is stored.
        p4.A_2.a("Transparency must be in the range [0..1]", transparency >= 0.0F && transparency <= 1.0F);
        data.i = transparency;
    }

    public Boolean getTestInstanceFlag() {
        // Three outcomes: null when the key is absent or no config was loaded, the stored boolean,
        // or false when the value can't be read as a boolean.
        x7.j keyAttr = x7.j.useTestInstance;
        if (!this.hasKey(keyAttr)) {
            return null;
        } else {
            try {
                return ((JSONObject) this.delegate).getBoolean(keyAttr.toString());
            } catch (JSONException e) {
                Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.getMessage());
                return false;
            }
        }
    }

    @Override
    public void clear() {
        ((ArrayList) this.delegate).clear();
    }

    @Override
    public void d(float u, float v) {
        R4.k_2 data = (R4.k_2) this.delegate;
        // u and v are stored in j and k without the range check that transparency gets.
        data.j = u;
        data.k = v;
    }

    public boolean hasKey(x7.j key) {
        // A null delegate, as after a failed loadConfig, answers false, so callers don't need to
        // check first.
        return this.delegate != null && ((JSONObject) this.delegate).has(key.toString());
    }

    @Override
    public void e(Object value) {
        // Void has no instances, so only null passes this cast; any other object throws
        // ClassCastException.
        Void ignored = (Void) value;
    }

    public I_2 readId3Metadata(x1.l_2 inputStream, C1.c_2 decoderFactory) throws IOException {
        // Uses the V0.p_2 scratch built by kind 22. It reads 10-byte headers and stops at end of
        // stream or at a header whose first three bytes lack the expected marker. Afterwards f is
        // zeroed and totalLength bytes are skipped through c. Example: tags with payloads of 100
        // and 50 bytes give 110 + 60 = 170.
        I_2 id3Metadata = null;
        int totalLength = 0;
        V0.p_2 scratch = (V0.p_2) this.delegate;

        // walk the consecutive ID3 tags at the start of the stream
        while (true) {
            try {
                inputStream.w(scratch.a, 0, 10, false);
            } catch (EOFException eof) {
                break;
            }

            scratch.G(0);
            if (scratch.x() != 4801587) {
                break;
            }

            scratch.H(3);
            int tagSize = scratch.t();
            // The size field counts only the payload, so the 10-byte header is added to get the
            // whole tag.
            int totalTagSize = tagSize + 10;
            if (id3Metadata == null) {
                // Only the first tag is copied whole, header included, and decoded by L1.h_2;
                // later tags are skipped by payload size.
                byte[] entireTag = new byte[totalTagSize];
                System.arraycopy(scratch.a, 0, entireTag, 0, 10);
                inputStream.w(entireTag, 10, tagSize, false);
                id3Metadata = (new L1.h_2(decoderFactory)).c(totalTagSize, entireTag);
            } else {
                inputStream.c(tagSize, false);
            }

            totalLength += totalTagSize;
        }

        inputStream.f = 0;
        inputStream.c(totalLength, false);
        return id3Metadata;
    }

    @Override
    public H_2 f(long timeUs) {
        // Returns the payload a of the latest cue starting at or before timeUs. It returns Y_2.e
        // when no cue has started yet or that cue has ended. Only the single preceding cue is
        // checked. Example: starts 0 and 5 with timeUs 6 give index 2, so the cue at 5 answers.
        int index = this.indexOfTime(timeUs);
        if (index == 0) {
            return Y_2.e;
        } else {
            U1.a_2 cue = (U1.a_2) ((ArrayList) this.delegate).get(index - 1);
            long timeUsEnd = cue.d;
            if (timeUsEnd != -9223372036854775807L && timeUs >= timeUsEnd) {
                return Y_2.e;
            } else {
                return cue.a;
            }
        }
    }

    public int getImageCapabilities(S0.r_2 format) {
        // A null type, or one J_2.i rejects, gives f(0, 0, 0, 0). Accepted types give 4 or 1 as
        // the first argument. avif needs V0.v_2.a of at least 34, and heic and heif need at least
        // 26. jpeg, webp, bmp and png always get 4. Anything else, or an unmet level, falls
        // through to 1.
        String mimeType = format.m;
        if (mimeType != null && J_2.i(mimeType)) {
            int sdkVersion = V0.v_2.a;
            String formatMime = format.m;
            byte kind = -1;
            switch (formatMime) {
                case "image/avif":
                    kind = 0;
                    break;
                case "image/heic":
                    kind = 1;
                    break;
                case "image/heif":
                    kind = 2;
                    break;
                case "image/jpeg":
                    kind = 3;
                    break;
                case "image/webp":
                    kind = 4;
                    break;
                case "image/bmp":
                    kind = 5;
                    break;
                case "image/png":
                    kind = 6;
                    break;
                default:
                    break;
            }

            switch (kind) {
                case 0:
                    if (sdkVersion >= 34) {
                        return Z0.f_2.f(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (sdkVersion >= 26) {
                        return Z0.f_2.f(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return Z0.f_2.f(4, 0, 0, 0);
                default:
                    break;
            }
            return Z0.f_2.f(1, 0, 0, 0);
        } else {
            return Z0.f_2.f(0, 0, 0, 0);
        }
    }

    @Override
    public boolean g(m.m_2 menu, MenuItem item) {
        // Routes a menu item click. Without a provider the result is false. Otherwise the
        // Toolbar's T0 gets the first chance and consumes the click when a() returns true. Failing
        // that, the click goes to onMenuItemSelected through the V0 listener, and a null listener
        // means false.
        ActionMenuView actionMenuView = (ActionMenuView) this.delegate;
        n.m_2 menuProvider = actionMenuView.N0;
        if (menuProvider != null) {
            Toolbar toolbar = ((v_2) menuProvider).a;
            if (toolbar.T0.a()) {
                return true;
            } else {
                q1_2 toolbarMenuItemClickListener = toolbar.V0;
                return toolbarMenuItemClickListener != null && ((i.H_2) ((com.dexterous.flutterlocalnotifications.c_2) toolbarMenuItemClickListener).b).b.a.onMenuItemSelected(0, item);
            }
        } else {
            return false;
        }
    }

    @Override
    public Object get() {
        // delegate must be an r6.c_2 whose a holds the application Context. Each call invokes
        // D0.f_2.a again, pairing a CompositeBridge over ContextKeys.DEFAULT with a ContextTask
        // for that Context.
        Context appContext = (Context) ((r6.c_2) this.delegate).a;
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        return D0.f_2.a(new CompositeBridge(ContextKeys.DEFAULT), new ContextTask(appContext, 0));
    }

    @Override
    public void h() {
    }

    @Override
    public void i(boolean clickable) {
        ((R4.k_2) this.delegate).l = clickable;
    }

    @Override
    public void j(LatLng latLng, Float width, Float height) {
        // Sets the anchor position and width, plus height when one is given; a missing height
        // stores -1 in d. Both branches fail the check if bounds were already set through t, and t
        // fails if a position is set, so position and bounds exclude each other. A null width
        // throws NullPointerException on unboxing.
        R4.k_2 caption = (R4.k_2) this.delegate;
        if (height != null) {
            float widthValue = width;
            float heightValue = height;
            p4.A_2.j("Position has already been set using positionFromBounds", caption.e == null);
            p4.A_2.a("Width must be non-negative", widthValue >= 0.0F);
            p4.A_2.a("Height must be non-negative", heightValue >= 0.0F);
            caption.b = latLng;
            caption.c = widthValue;
            caption.d = heightValue;
        } else {
            float widthValue = width;
            p4.A_2.j("Position has already been set using positionFromBounds", caption.e == null);
            p4.A_2.a("Width must be non-negative", widthValue >= 0.0F);
            caption.b = latLng;
            caption.c = widthValue;
            caption.d = -1.0F;
        }
    }

    @Override
    public void setUtmSource(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("utmSource", value);
        }
    }

    @Override
    public long l(long timeUs) {
        // Returns the next time after timeUs at which the visible cues change, or Long.MIN_VALUE
        // when no change remains. Example: cues run from 0 to 5 and from 10 with no end. timeUs 3
        // gives 5, timeUs 7 gives 10, and timeUs 12 gives Long.MIN_VALUE because the last cue
        // never ends. A time before the first start returns that start.
        ArrayList<U1.a_2> delegateList = (ArrayList) this.delegate;
        if (delegateList.isEmpty()) {
            return Long.MIN_VALUE;
        } else if (timeUs < delegateList.get(0).b) {
            return delegateList.get(0).b;
        } else {
            for (int index = 1; index < delegateList.size(); ++index) {
                U1.a_2 currentCue = delegateList.get(index);
                if (timeUs < currentCue.b) {
                    U1.a_2 previousCue = delegateList.get(index - 1);
                    long timeUsEnd = previousCue.d;
                    long timeUsStart = currentCue.b;
                    // The previous cue's end counts only if it is still ahead of timeUs and comes
                    // before the next start; otherwise the next start is the earlier change.
                    return timeUsEnd != -9223372036854775807L && timeUsEnd > timeUs && timeUsEnd < timeUsStart ? timeUsEnd : timeUsStart;
                }
            }

            U1.a_2 lastCue = (U1.a_2) e5.q_2.j(delegateList);
            long timeUsEnd = lastCue.d;
            return timeUsEnd != -9223372036854775807L && timeUs < timeUsEnd ? timeUsEnd : Long.MIN_VALUE;
        }
    }

    @Override
    public void setLastName(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("last_name", value);
        }
    }

    @Override
    public void setFirstName(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("first_name", value);
        }
    }

    @Override
    public void setName(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("name", value);
        }
    }

    @Override
    public void setEmail(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("email", value);
        }
    }

    @Override
    public void setUserId(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("user_id", value);
        }
    }

    @Override
    public void r(m.m_2 menu) {
        // Passes the event to the ActionMenuView's I0 callback when one is set; otherwise it is
        // dropped.
        m.k_2 callback = ((ActionMenuView) this.delegate).I0;
        if (callback != null) {
            callback.r(menu);
        }
    }

    @Override
    public void setDayOfBirth(int value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("day_of_birth", value);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        R4.k_2 caption = (R4.k_2) this.delegate;
        caption.h = visible;
    }

    @Override
    public void t(LatLngBounds bounds) {
        R4.k_2 caption = (R4.k_2) this.delegate;
        LatLng position = caption.b;
        String positionText = String.valueOf(position);
        // The check fails when j has already set a position, and its message includes that
        // position as text.
        p4.A_2.j("Position has already been set using position: ".concat(positionText), position == null);
        caption.e = bounds;
    }

    @Override
    public void setUtmContent(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("utmContent", value);
        }
    }

    @Override
    public void setUtmTerm(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("utmTerm", value);
        }
    }

    @Override
    public k9.n_2 w(r9.b_2 annotation, r9.f_2 name) {
        return null;
    }

    @Override
    public boolean x(m.m_2 menu) {
        // Acts only for a root menu, one that is its own k(), and only when P0 is set and a1 is
        // not. In that case it reports the opening to the window callback. The method always
        // returns true.
        if (menu == menu.k()) {
            A_2 appCompatDelegate = (A_2) this.delegate;
            if (appCompatDelegate.P0) {
                Window.Callback windowCallback = appCompatDelegate.l.getCallback();
                if (windowCallback != null && !appCompatDelegate.a1) {
                    windowCallback.onMenuOpened(108, menu);
                }
            }
        }

        return true;
    }

    @Override
    public void y(r9.f_2 name, w9.f_2 value) {
    }

    @Override
    public void setUtmMedium(String value) {
        SettingsProvider analytics = getAnalytics();
        if (analytics != null) {
            analytics.setProfileValue("utmMedium", value);
        }
    }

    public BranchConfig(int kind) {
        // Picks the delegate for the group of methods this instance will serve. Kind 1 gives a
        // g1.a_2. Kind 3 gives caption options that are visible, with transparency 0, j and k at
        // 0.5, and not clickable. Kind 14 gives the cue ArrayList, kind 15 a main-looper Handler,
        // kind 16 a CopyOnWriteArrayList, kind 22 a 10-byte scratch for readId3Metadata, and kind
        // 24 an AtomicInteger at zero. Any other kind gets d_2(5, 1.0, false).
        switch (kind) {
            case 1:
                delegate = new g1.a_2(1);
                return;
            case 3: {
                R4.k_2 options = new R4.k_2();
                options.h = true;
                options.i = 0.0F;
                options.j = 0.5F;
                options.k = 0.5F;
                options.l = false;
                delegate = options;
                return;
            }
            case 14:
                delegate = new ArrayList<>();
                return;
            case 15:
                delegate = new Handler(Looper.getMainLooper());
                return;
            case 16:
                delegate = new CopyOnWriteArrayList<>();
                return;
            case 22:
                delegate = new V0.p_2(10);
                return;
            case 24:
                delegate = new AtomicInteger(0);
                return;
            default:
                delegate = new d_2(5, 1.0F, false);
                return;
        }
    }

    /**
     * Leaves delegate null, so until it is assigned, only methods that check for null, such as
     * hasKey, work.
     */
    public BranchConfig() {
    }

}
