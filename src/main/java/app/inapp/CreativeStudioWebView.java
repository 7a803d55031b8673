/*
 * Hosts in-app campaign content in a WebView whose script calls come in through InteractionBridge
 * and return to the static handle methods here. Work is funnelled onto the main thread through
 * AppState.sdkHelper. Two reusable WebViewTask tasks, for window size and start, are cancelled
 * before being reposted. Touches are filtered against normalized element rectangles, so taps
 * outside reported elements are declined and can reach views beneath. Teardown has two stages:
 * destroy only marks the view and schedules work, while destroyWebView performs the real WebView
 * destroy.
 */
package app.inapp;

import kotlin.jvm.internal.Intrinsics;

import bridge.SdkBridge;

import app.camera.StateUpdateTask;

import model.Campaign;

import app.sdk.SdkHelper;

import campaign.CampaignError;
import campaign.SettingsProvider;
import campaign.SdkUtils;

import core.AppState;
import core.Logger3;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class CreativeStudioWebView extends WebView {
    public static final String[] ACTIONS = {"opentab", "redirect", "get", "post"};
    /**
     * Optional; the change-view and start handlers post their follow-up WebViewTask only when
     * this is non-null.
     */
    public ViewCallback callback;
    public Campaign inAppContent;
    public LinkedHashMap eventParams;
    /**
     * RectF values in page coordinates; onTouchEvent divides them by viewWidth and viewHeight
     * before comparing them with the touch point.
     */
    public final LinkedHashMap elementRects;
    public String url;
    public android.net.Uri uri;
    /**
     * Added to every event that logEvent sends and written to the profile and last-click record by
     * handleFormData.
     */
    public long notificationId;
    /**
     * When true, every size change reposts the window-size task so the page measurement follows
     * the view.
     */
    public boolean windowSizeOnLayout;
    public int viewWidth;
    public int viewHeight;
    /**
     * True while the current gesture began inside an element rect; it decides whether later events
     * of that gesture reach the WebView.
     */
    public boolean touchActive;
    /**
     * When set, rect filtering is bypassed and every touch event goes straight to the WebView.
     */
    public boolean hasOverlay;
    public CampaignError error;
    /**
     * Set once by scheduleDestroy, so repeated destroy calls schedule teardown only once.
     */
    public boolean destroyed;
    /**
     * Kept as single instances so removeFromMainHandler is given the same object that was posted.
     */
    public final WebViewTask windowSizeTask;
    public final WebViewTask startTask;


    /**
     * The MutableContextWrapper lets the base context be switched between the application and the
     * hosting layout without recreating the WebView.
     */
    public CreativeStudioWebView(MutableContextWrapper context) {
        super(context, null, 0);

        elementRects = new LinkedHashMap();
        windowSizeTask = new WebViewTask(this, 0);
        startTask = new WebViewTask(this, 1);

        Logger3.logger.debug("init: %s", this);

        // Colour 0 is fully transparent, so only the page's own content is drawn over what lies
        // behind the view.
        setBackgroundColor(0);

        // Passing true also removes disk-cached files, so each instance starts without cached
        // content.
        clearCache(true);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        // Interfaces are injected on the next page load, so registering them here makes them
        // visible to the first page.
        addJavascriptInterface(new InteractionBridge(this), "Android");
        addJavascriptInterface(new SdkBridge(this), "MinevelSdk");

        setWebViewClient(new CreativeWebViewClient(this, context));
        setWebChromeClient(new CreativeChromeClient(this, 0));
    }


    /**
     * Performs the real teardown through callSuperDestroy, because this class's own destroy only
     * schedules work. Any failure is logged rather than thrown.
     */
    public static void destroyWebView(CreativeStudioWebView inAppWebView) {
        Intrinsics.checkNotNullParameter(inAppWebView, "this$0");

        try {
            Logger3.logger.debug("destroy: %s", inAppWebView);
            inAppWebView.callSuperDestroy();
        } catch (Throwable e10) {
            Logger3.logger.error(e10, "destroy failed: %s", inAppWebView);
        }
    }


    private void callSuperDestroy() {
        super.destroy();
    }

    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Logger3.logger.debug("onSizeChanged: %dx%d, %b", w, h, this.windowSizeOnLayout);

        // The measurement is reposted as a task, not run inline inside the layout pass.
        if (this.windowSizeOnLayout) {
            this.getWindowSize();
        }
    }


    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Logger3.logger.debug("detached: %s, %s", getContext(), this);

        // Pointing the wrapper at the application context keeps a detached WebView from holding on
        // to the hosting Activity; AnimationTask switches it back to the layout's context on
        // reattach. A context that is not a wrapper is left alone.
        Context context = getContext();
        MutableContextWrapper contextWrapper = context instanceof MutableContextWrapper ? (MutableContextWrapper) context : null;
        if (contextWrapper == null) {
            return;
        }
        contextWrapper.setBaseContext(getContext().getApplicationContext());
    }

    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
    }

    public final void setCallback(ViewCallback callback) {
        this.callback = callback;
    }

    public final ViewCallback getCallback() {
        return this.callback;
    }

    public final boolean getHasOverlay() {
        return this.hasOverlay;
    }

    public final void setHasOverlay(boolean value) {
        this.hasOverlay = value;
    }

    public final Campaign getInAppContent() {
        return this.inAppContent;
    }

    /**
     * Removing before posting keeps repeated calls, such as several size changes in one frame,
     * from stacking separate copies of windowSizeTask.
     */
    private final void getWindowSize() {
        SdkHelper sdkHelper = AppState.sdkHelper;
        WebViewTask task = this.windowSizeTask;
        sdkHelper.removeFromMainHandler(task);
        sdkHelper.runOnMainThread(task);
    }

    /**
     * Values are cast to String, so a non-String value throws and the whole event is dropped with
     * an error log. Entries are put after notificationId, so a map key of that name replaces it;
     * an empty map sends only notificationId.
     */
    public final void logEvent(String eventName, Map eventData) {
        try {
            SettingsProvider sdkCoordinator = SettingsProvider.getInstance(getContext());
            JSONObject data = new JSONObject();
            data.put("notificationId", this.notificationId);

            for (Map.Entry entry : (Iterable<Map.Entry>) eventData.entrySet()) {
                data.put((String) entry.getKey(), (String) entry.getValue());
            }
            sdkCoordinator.trackEventWithData(eventName, data);
        } catch (Throwable e10) {
            Logger3.logger.error(e10, "log event failed: %s, %s", eventName, eventData);
        }
    }

    /**
     * Callers outside this class only get scheduled teardown with the delay flag set.
     */
    public final void destroy() {
        this.scheduleDestroy(true);
    }

    public final void scheduleDestroy(boolean delay) {
        SdkHelper sdkHelper = AppState.sdkHelper;
        // Pending tasks are cancelled even on a repeated call, so nothing queued runs against a
        // view being torn down.
        sdkHelper.removeFromMainHandler(this.windowSizeTask);
        sdkHelper.removeFromMainHandler(this.startTask);

        if (this.destroyed) {
            Logger3.logger.debug("destroy but already destroyed: %s", this);
            return;
        }

        Logger3.logger.debug("arrange destroy: %b, %s", delay, this);
        this.destroyed = true;

        // The flag is set before posting, so calls arriving while StateUpdateTask waits in the
        // queue return early.
        sdkHelper.runOnMainThread(new StateUpdateTask(delay, this, 3));
    }


    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.hasOverlay) {
            return super.onTouchEvent(motionEvent);
        }
        Integer action = motionEvent != null ? motionEvent.getAction() : null;

        // ACTION_DOWN (0) decides the whole gesture by recomputing touchActive from a hit test.
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // The touch point is a fraction of the view's current size, and each rect a fraction
            // of viewWidth and viewHeight. Example: a tap at x 540 in a 1080-pixel view gives 0.5,
            // which lies inside a rect spanning 100 to 600 in a 1000-wide page, that is 0.1 to
            // 0.6.
            float relativeX = motionEvent.getX() / getWidth();
            float relativeY = motionEvent.getY() / getHeight();

            // A gesture is only handled when it starts inside one of the reported element rects.
            boolean hit = false;
            RectF touchedElement;
            for (Iterator iterator = this.elementRects.values().iterator(); iterator.hasNext(); ) {
                touchedElement = (RectF) iterator.next();

                float viewX = touchedElement.left / this.viewWidth;
                float viewY = touchedElement.top / this.viewHeight;
                float viewRight = touchedElement.right / this.viewWidth;
                float viewBottom = touchedElement.bottom / this.viewHeight;


                // Edges count as inside, and the first matching rect ends the search.
                if (viewX <= relativeX && relativeX <= viewRight && viewY <= relativeY && relativeY <= viewBottom) {
                    Logger3.logger.debug("touch: %.2f, %.2f, [%.2f,%.2f,%.2f,%.2f], %.2fx%.2f, %dx%d", relativeX, relativeY, viewX, viewY, viewRight, viewBottom, motionEvent.getX(), motionEvent.getY(), getWidth(), getHeight());
                    hit = true;
                    break;
                }
            }
            if (!hit) {
                Logger3.logger.debug("touch (ignore): %.2f, %.2f, %.2fx%.2f, %dx%d", relativeX, relativeY, motionEvent.getX(), motionEvent.getY(), getWidth(), getHeight());
            }
            this.touchActive = hit;
        } else if ((action != null && action == MotionEvent.ACTION_UP || action != null && action == MotionEvent.ACTION_CANCEL) && this.touchActive) {
            this.touchActive = false;
            return super.onTouchEvent(motionEvent);
        }
        // A missed down and every later event of a rejected gesture return false without reaching
        // the WebView, which lets the event go to views beneath.
        return this.touchActive && super.onTouchEvent(motionEvent);
    }

    /**
     * After the designer switches views the page is measured again, and the kind-4 WebViewTask
     * is posted only if a callback exists.
     */
    public static final void handleChangeView(CreativeStudioWebView inAppWebView, JSONObject data) {
        inAppWebView.getClass();
        Logger3.logger.debug("giosg change view: %s", data);
        inAppWebView.getWindowSize();
        if (inAppWebView.callback != null) {
            AppState.sdkHelper.runOnMainThread(new WebViewTask(inAppWebView, 4));
        }
    }

    public static final void handleFormData(CreativeStudioWebView inAppWebView, JSONObject data) {
        inAppWebView.getClass();
        Logger3.logger.debug("giosg form: %s", data);

        Date currentTime = Calendar.getInstance().getTime();
        // Locale.US fixes the digits regardless of device locale; the pattern gives local time
        // with milliseconds and an ISO-8601 offset, written as Z for UTC.
        SimpleDateFormat timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        SettingsProvider.getInstance(inAppWebView.getContext()).putProfileValue("qg_lead_gen_datetime", timestamp.format(currentTime));

        SettingsProvider.getInstance(inAppWebView.getContext()).putProfileValue("qg_lead_gen_notification_id", inAppWebView.notificationId);

        // The form submission is recorded as the last clicked notification under this view's
        // notificationId.
        SdkUtils.setLastClickNotification(inAppWebView.getContext(), inAppWebView.notificationId);

        // logEvent adds the notificationId to the entries passed here before tracking.
        inAppWebView.logEvent("qg_inapp_lead_gen", MapsKt.mapOf(new Pair("leadType", "creativeStudio")));
    }


    public static final void handleStart(CreativeStudioWebView inAppWebView, JSONObject data) {
        inAppWebView.getClass();
        Logger3.logger.debug("giosg start: %s", data);

        // The start signal has arrived, so the queued startTask is cancelled before the page is
        // measured and the kind-2 WebViewTask is posted for a set callback.
        AppState.sdkHelper.removeFromMainHandler(inAppWebView.startTask);

        inAppWebView.getWindowSize();

        if (inAppWebView.callback != null) {
            AppState.sdkHelper.runOnMainThread(new WebViewTask(inAppWebView, 2));
        }
    }
}
