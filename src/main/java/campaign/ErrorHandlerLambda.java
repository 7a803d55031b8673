/*
 * One-argument failure callback: kind picks the branch, the three untyped fields are cast per
 * branch, and the argument is always treated as a Throwable. Kind 0 falls back to cached user
 * server data as ApiResponseCallback does for a null response, and other kinds log the failed
 * event and report it through BranchConfig.
 */
package campaign;

import org.json.JSONObject;

import kotlin.Unit;

import server.UserServerClient;

import core.Logger3;

import app.branch.BranchConfig;

import callback.ResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerLambda extends Lambda<Object> implements Function1<Object, Object> {
    // 0 falls back to cached user server data, any other value reports a failed logged event
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ErrorHandlerLambda(Object obj, Object obj2, Object obj3, int kind) {
        super(1);
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable th = (Throwable) obj;
                // Cached data, when present, reaches the message handler before the error handler
                // runs, and the original throwable is passed on unchanged rather than replaced.
                JSONObject cached = UserServerClient.loadCachedResponse((UserServerClient) this.first);
                if (cached != null) {
                    ((RemoteMessageHandler) this.third).invoke(cached);
                    Logger3.INSTANCE.debug("User server fetching error, using cache data");
                }
                ((FetchErrorHandler) this.second).invoke(th);
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                JSONObject event = (JSONObject) this.first;
                Logger3.INSTANCE.error(th, "logEvent failed: %s", new Object[]{event});
                BranchConfig branchConfig = (BranchConfig) this.second;
                // The original throwable is given to notifyFailure, so the ResultCallback sees the
                // real cause.
                branchConfig.notifyFailure((ResultCallback) this.third, th);
                return Unit.INSTANCE;
            }
        }
    }
}
