/*
 * Uploads one saved crash payload through RollbarReporter.postItem. It clears the
 * "rollbar_uncaught_exception" preference only when the post succeeds, so a failed upload is
 * retried by the next CrashStartupTask mode 0 run.
 */
package campaign;

import android.app.Application;

import app.bridge.CompositeBridge;
import app.bridge2.RollbarReporter;
import kotlin.ResultKt;

import android.content.Context;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RollbarCrashSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application $application;
    public final CompositeBridge $contextHolder;
    public final JSONObject $payload;

    public RollbarCrashSender(Application application, JSONObject jSONObject, CompositeBridge contextWrapper, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$application = application;
        this.$payload = jSONObject;
        this.$contextHolder = contextWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation via create, then runs its body invokeSuspend directly
        // with the unit value.
        RollbarCrashSender sender = (RollbarCrashSender) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RollbarCrashSender(this.$application, this.$payload, this.$contextHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A false result keeps the saved report; the clear goes through the holder's context, not
        // $application.
        if (RollbarReporter.postItem(this.$application, this.$payload, ReportLevel.Error)) {
            SdkUtils.setStringPreference((Context) this.$contextHolder.target, "rollbar_uncaught_exception", null);
        }
        return Unit.INSTANCE;
    }
}
