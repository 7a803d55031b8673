/*
 * Runs one job chosen by taskId against the stored Context. Job 0 flushes the session through
 * AnalyticsHelper, and job 1 hands the saved app language to the platform once on API 33 and
 * later. Job 2 starts a single-thread executor that runs job 3, and any other id starts
 * FcmTokenLogTask.
 */
package campaign;

import app.parcel.LanguageHelper;

import core.Logger3;

import background.FcmTokenLogTask;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextTaskRunnable implements Runnable {
    public final int taskId;
    public final Context context;

    public ContextTaskRunnable(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        Context ctx = context;
        switch (taskId) {
            case 0:
                Logger3.logger.debug("flush");
                String sessionId = AnalyticsHelper.sessionId;
                AnalyticsHelper.trackSession(ctx, true);
                break;
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName =
                            new ComponentName(ctx, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The component's enabled state works as a done marker. The block runs only
                    // while the component is not enabled, and enabling it at the end makes later
                    // runs skip the block.
                    if (ctx.getPackageManager().getComponentEnabledSetting(componentName)
                            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // Look up the locales currently applied by the platform, if any.
                        n0.i_2 configuredLocales;
                        // A locale service found inside the loop breaks out of the labeled block
                        // with its result. The assignment after the loop runs only when none was
                        // found.
                        resolved: {
                            if (n0.b_2.a()) {
                                X.b_2 delegates = new X.b_2(i.p_2.g);
                                // Cleared weak references and entries whose context is null are
                                // skipped. The first live entry ends the search, and if its
                                // context returns no locale service the result falls back to
                                // n0.i_2.b.
                                while (true) {
                                    Object localeManager;
                                    if (delegates.hasNext()) {
                                        i.p_2 delegate = (i.p_2) ((WeakReference) delegates.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((i.A_2) delegate).k;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    if (localeManager != null) {
                                        LocaleList platformLocales = i.o_2.a(localeManager);
                                        configuredLocales = new n0.i_2(new n0.j(platformLocales));
                                        break resolved;
                                    }
                                    break;
                                }
                                configuredLocales = n0.i_2.b;
                            } else {
                                // When n0.b_2.a() is false, the stored i.p_2.c is used instead, or
                                // n0.i_2.b when that is null.
                                configuredLocales = i.p_2.c;
                                if (configuredLocales == null) {
                                    configuredLocales = n0.i_2.b;
                                }
                            }
                        }
                        // Hand the stored app locales to the platform when none are set yet.
                        if (configuredLocales.a.a.isEmpty()) {
                            // The saved language is applied only when no locales are configured,
                            // so locales that are already set stay as they are.
                            String language = LanguageHelper.getSavedLanguage(ctx);
                            Object localeManager = ctx.getSystemService("locale");
                            if (localeManager != null) {
                                i.o_2.b(localeManager, i.n_2.a(language));
                            }
                        }

                        // DONT_KILL_APP keeps the component change from stopping the app process.
                        // This runs even when nothing was handed over, so the check is done only
                        // once.
                        ctx.getPackageManager()
                                .setComponentEnabledSetting(
                                        componentName,
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                        PackageManager.DONT_KILL_APP);
                    }
                }
                // The flag is set on every run of job 1, including below API 33 and when the
                // marker was already enabled.
                i.p_2.f = true;
                break;
            case 2:
                // Core size 0, at most one thread, zero keep-alive and an unbounded queue mean job
                // 3 runs on one background thread that ends when idle. A new executor is created
                // on each run of job 2.
                Executor executor = new ThreadPoolExecutor(0, 1, 0,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue());
                executor.execute(new ContextTaskRunnable(ctx, 3));
                break;
            case 3:
                l2.c_2.s(ctx, new k2.c_2(0), l2.c_2.a, false);
                break;
            default:
                // Reached for any taskId other than 0 to 3.
                Logger3.logger.debug("start logging fcm token after main preferences recovered");
                MinevelSdkInstance sdkInstance = SdkUtils.sdkInstance;
                new FcmTokenLogTask(ctx, 1).execute(new Void[0]);
                break;
        }
    }
}
