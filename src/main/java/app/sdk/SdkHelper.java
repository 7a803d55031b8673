/*
 * Groups SDK utility routines in one class that also implements several callback interfaces. The
 * callbacks for timers, logged events and elapsed delays all end in a flush of the event queue;
 * the others are left empty. Static helpers cover: posting to the main thread, looking up manifest
 * metadata and application info, finding the process name with fallbacks, converting a Bundle to
 * JSON, Base64 encoding, filtering push failures, and registering device tokens in parallel.
 * Shared state lives in AppState: the main Handler and a cached ApplicationInfo.
 */
package app.sdk;

import app.bridge2.AnalyticsConfigParser;
import app.remoteconfig.AnalyticsConfig;
import app.remoteconfig.RollbarConfig;
import app.remoteconfig2.SdkManager;
import app.task.SwitchTask;
import attribution.AttributionCallbacks;
import campaign.ReportNonFatalError;
import campaign.SdkUtils;
import com.minevel.internal.push.PushServiceManager;
import compat.PackageFlags;
import core.AppState;
import core.Logger3;
import app.util.EventQueue;
import lifecycle.LifecycleListener;
import messaging.MessageListener;
import timing.TimerListener;
import tokens.DeviceTokenProvider;
import messaging.ProviderKey;
import messaging.ProviderRegistry;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.CamcorderProfile;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SdkHelper implements 
     l2.b_2, 
     TimerListener, 
     AttributionCallbacks, 
     v.f_2,
     com.google.crypto.tink.shaded.protobuf.B_2,
     MessageListener, 
     LifecycleListener,
     app.api.DelegateApi
{
  /**
   * Static slot for a shared instance; nothing in this class assigns it.
   */
  public static SdkHelper instance;

  @Override
  public Object e(String algorithm, Provider provider) throws NoSuchAlgorithmException
  {
    // With a null provider, the default provider lookup of Signature.getInstance is used;
    // otherwise the given provider is. An unsupported algorithm throws NoSuchAlgorithmException in
    // both cases.
    if (provider == null)
      return Signature.getInstance(algorithm);
    else
      return Signature.getInstance(algorithm, provider);
  }

  @Override
  public Object O() 
  {
    // Each call returns a new, empty sorted map.
    return new TreeMap();
  }

  @Override
  public CamcorderProfile f(int cameraId, int quality)
  {
    return CamcorderProfile.get(cameraId, quality);
  }

  @Override
  public boolean g(int cameraId, int quality)
  {
    return CamcorderProfile.hasProfile(cameraId, quality);
  }

  /**
   * Synchronized on this instance, so two threads using the same object cannot run the lookup at
   * once. The result is cached in the static AppState.applicationInfo and reused by later calls.
   */
  public synchronized ApplicationInfo getApplicationInfo(Context context) 
  {
    Intrinsics.checkNotNullParameter(context, "context");
    if (AppState.applicationInfo == null)
    {
      Logger3 logger = Logger3.logger;
      logger.info("start getting application info with meta");
      try 
      {
        // API 33 and later get their flags from PackageFlags.getMetaDataFlags. Older versions pass
        // 128, the GET_META_DATA value, so that metaData is filled in.
        AppState.applicationInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                          context
                         .getPackageManager()
                         .getApplicationInfo(context.getPackageName(), PackageFlags.getMetaDataFlags()) :
                          context.getPackageManager()
                         .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        logger.info("finish getting application info with meta");
      } catch (Throwable error) {
        // A failure is logged and the cache stays null, so this call returns null and the next
        // call tries again.
        Logger3.logger.error(error, "get application info failed");
      }
    }
    return AppState.applicationInfo;
  }

  @Override
  public void onDestroy() 
  {

  }

  @Override
  public void onFlushTimer(long time) 
  {
    // flush is called statically, so the timestamp is ignored and every tick triggers a full
    // flush.
    EventQueue.flush();
  }

  @Override
  public void onEventLogged(String name, JSONObject data) 
  {
    // Every logged event triggers a flush; the name and data are not read here.
    EventQueue.flush();
  }

  /**
   * Default SdkManager delegate: the event goes to the coordinator when one exists.
   */
  @Override
  public void track(String event, JSONObject data)
  {
    campaign.SettingsProvider coordinator = campaign.SettingsProvider.instance;
    if (coordinator != null)
    {
      coordinator.trackEventWithData(event, data);
    }
  }

  @Override
  public void onValueReceived(int code, Serializable serializable) 
  {

  }

  @Override
  public void logEventWithValue(String name, JSONObject data, Double value, String extra)
  {
    // The value and extra arguments are ignored in the same way; only the flush happens.
    EventQueue.flush();
  }

  @Override
  public void onDelayElapsed(long delay) 
  {
    // The delay length plays no part; the queue is flushed each time.
    EventQueue.flush();
  }

  public static void registerDeviceTokens(Context context) 
  {
    try 
    {
      Intrinsics.checkNotNullParameter(context, "context");
      Logger3.logger.info("start logging device tokens");

      // All threads are collected first so that every one starts before any join, which lets the
      // providers run in parallel. The caller then blocks until every provider's task has
      // finished.
      ArrayList list = new ArrayList();

      DeviceTokenProvider.instance.getClass();

      // One thread per registered token provider; all are started, then awaited.
      Iterator entryIterator = ((Map) ProviderRegistry.providers).entrySet().iterator();
      while (entryIterator.hasNext()) {
        Map.Entry entry = (Map.Entry) entryIterator.next();
        ProviderKey key = (ProviderKey) entry.getKey();
        final DeviceTokenProvider provider = (DeviceTokenProvider) entry.getValue();
        // Each SwitchTask receives the provider, its key, the context and the constant 23.
        Thread thread = new Thread(new SwitchTask(provider, key, context, 23));
        list.add(thread);
      }

      Iterator startIterator = list.iterator();
      while (startIterator.hasNext()) {
        ((Thread) startIterator.next()).start();
      }

      Iterator joinIterator = list.iterator();

      while (joinIterator.hasNext()) 
        ((Thread) joinIterator.next()).join();

      Logger3.logger.info("finish logging device tokens");

    } catch(Throwable error) {

      // Any failure, including an InterruptedException from join, is rethrown unchanged through
      // sneakyThrow without being wrapped or declared.
      throw sneakyThrow(error);
    }
  }

  public static void handlePushServiceFailure(Context context, Throwable error) 
  {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(error, "error");
    try {
      // Filters come from the saved analytics preference. A missing preference, a missing config
      // or a missing filter list all fall back to the array parsed from PushServiceManager.unavailableErrors.
      String stringPreference = SdkUtils.getStringPreference(context, "analytics");
      AnalyticsConfig analyticsConfig = stringPreference != null ? AnalyticsConfigParser.parse(stringPreference) : null;
      RollbarConfig rollbarConfig;
      JSONArray filters = analyticsConfig != null && (rollbarConfig = analyticsConfig.rollbar) != null ? rollbarConfig.pushWarningFilters : null;
      if (filters == null) {
        filters = new JSONArray(PushServiceManager.unavailableErrors);
      }

      int length = filters.length();

      for (int i = 0; i < length; i++) 
      {
          String filter = filters.optString(i);

          Intrinsics.checkNotNullExpressionValue(filter, "filter");

          // Empty filter strings are skipped, so they can never suppress a report.
          if (filter.length() > 0) 
          {
              String message = error.getMessage();
              // A message that StringsKt.contains matches against a filter, with the flag true, is only
              // logged and no report is sent. A null message matches nothing.
              if (message != null && true == StringsKt.contains(message, filter, true)) 
              {
                  Logger3.logger.info("handle push service failed but ignored: %s, %s", filter, error.getMessage());
                  return;
              }
          }
      }

      Logger3.logger.info("handle push service failed: %s", error.getMessage());
      
      // Failures that match no filter are passed on as a ReportNonFatalError built from the error
      // and the context.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportNonFatalError(error , context , null));
      
    } catch(Throwable f) {
      // Any exception raised while filtering or reporting is logged and swallowed, so nothing
      // thrown inside the try escapes this method.
      Logger3.logger.error(f, "handle push service failed but exception");
    }
  }

  public static void runOnMainThread(Runnable runnable) 
  {
    Intrinsics.checkNotNullParameter(runnable, "runnable");

    // On the main looper the runnable runs synchronously before this returns; on any other thread
    // it is queued on the main handler and runs later.
    if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) 
    {
        runnable.run();
        return;
    }
    AppState.mainHandler.post(runnable);
  }

  public static String getSettingsPreferencesName(Context context) 
  {
    Intrinsics.checkNotNullParameter(context, "context");
    // The package name is appended directly, with no separator.
    return "com.quantumgraph.sdk.settings" + context.getPackageName();
  }

  public static void postDelayedOnMainThread(long delayInMillis, Runnable runnable) 
  {
      Handler handler = AppState.mainHandler;
      Intrinsics.checkNotNull(runnable);
      // The delay is in milliseconds, as Handler.postDelayed expects.
      handler.postDelayed(runnable, delayInMillis);
  }

  public static String getProcessName(Context context) 
  {
    String processName;
    Intrinsics.checkNotNullParameter(context, "context");
    try {
        // ActivityThread is reached through reflection. Any failure, such as a missing method,
        // leaves processName null so the fallback below runs.
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
        if (activityThread != null) {
            Object name = activityThreadClass.getDeclaredMethod("getProcessName", new Class[0]).invoke(activityThread, new Object[0]);
            if (name instanceof String) {
                processName = (String) name;
            } else {
                processName = null;
            }
        } else {
            processName = null;
        }
    } catch (Throwable error) {
        processName = null;
        try {
            Logger3.logger.error(error, "get process name failed (ActivityThread)");
        } catch (Throwable logError) {
            Logger3.logger.error(logError, "get process name failed");
            // If logging the error itself fails, the package name is returned at once and the pid
            // search is skipped.
            return context.getPackageName();
        }
    }

    // Fall back to looking up the current pid among the running app processes.
    if (processName == null)
    {
      try 
      {
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        // A null service or a null process list skips the pid search.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();         
        if (runningAppProcesses != null) 
        {
            int pid = android.os.Process.myPid();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
            while (iterator.hasNext()) 
            {
                ActivityManager.RunningAppProcessInfo next = iterator.next();
                if (next.pid == pid) 
                {
                    processName = next.processName;
                    break;
                }
            }
        }

        if (processName == null) 
        {
            // When the current pid is not among the running processes, the package name is used.
            processName = context.getPackageName();
        }
      } 
      catch(Throwable error) 
      {
        Logger3.logger.error(error, "get process name failed");
      }
    }
    // Covers the case where the fallback threw before it could assign a name.
    if (processName == null) 
    {
        processName = context.getPackageName();
    }
    return processName;
  }

  public static JSONObject bundleToJson(Bundle bundle) 
  {
    // A null bundle gives null. Nested Bundles become nested objects through recursion, and other
    // values go through JSONObject.wrap; a null result from wrap leaves that key out of the
    // object.
    if (bundle == null) {
        return null;
    }
    JSONObject json = new JSONObject();
    Set<String> keySet = bundle.keySet();
    Intrinsics.checkNotNullExpressionValue(keySet, "bundle.keySet()");
    for (String key : keySet) {
        try {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                json.put(key, bundleToJson((Bundle) value));
            } else {
                json.put(key, JSONObject.wrap(value));
            }
        } catch (JSONException e) {
            // A key that fails is logged and skipped, so the remaining keys are still converted.
            Logger3 logger = Logger3.logger;
            logger.logThrowable(e);
        }
    }
    return json;
  }

  public static String getManifestMetadata(String key, Map map, ApplicationInfo applicationInfo) 
  {
    String value = null;
    try 
    {
      String mappedValue;
      // The map takes priority over the manifest metaData, so a key present in the map hides the
      // manifest value. A map value that is not a String throws inside the try and the method
      // returns null.
      if (map != null && (mappedValue = (String) map.get(key)) != null) 
      {
        value = mappedValue;
      } 
      else if(applicationInfo != null) 
      {
        BaseBundle metaData = applicationInfo.metaData;
        if (metaData != null) {
            value = metaData.getString(key);
        }
      }
      if (value != null) {
          // The value found is passed through StringsKt.trim before toString; a missing value or a
          // failed lookup returns null.
          return StringsKt.trim(value).toString();
      }

    } catch(Throwable error) {
      Logger3.logger.error(error, "get manifest metadata failed: %s", key);
    }
    return null;
  }

  public static void removeFromMainHandler(Runnable runnable)
  {
    Handler handler = AppState.mainHandler;
    Intrinsics.checkNotNull(runnable);
    // Removes every pending post of this exact runnable from the main handler.
    handler.removeCallbacks(runnable);
  }

  public static String encodeBase64(String text)
  {
    Intrinsics.checkNotNullParameter(text, "str");
    try 
    {
      // The text is encoded to bytes with the charset Charsets.UTF_8. Flag 2 is Base64.NO_WRAP, so
      // the output contains no line breaks.
      Charset charset = Charsets.UTF_8;
      byte[] bytes = text.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      return Base64.encodeToString(bytes, Base64.NO_WRAP);
    } 
    catch(Throwable error) 
    {
      Logger3.logger.error(error, "encode to base64 failed: %s", text);
      // On failure the original text is returned unencoded, so the result alone does not show
      // whether encoding happened.
      return text;
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape without being declared. The
   * RuntimeException return type only lets callers write throw, and the method never returns
   * normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T 
  {
    throw (T) thrown;
  }

}
