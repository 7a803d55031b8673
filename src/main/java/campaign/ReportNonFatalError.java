/*
 * Logs a throwable as a non-fatal error and posts it to Rollbar at Warning level. create copies
 * the captured cause and context into a new instance bound to the given continuation, invoke runs
 * that copy's invokeSuspend with Unit.INSTANCE, and invokeSuspend does the logging and posting and
 * returns Unit.INSTANCE as its result.
 */
package campaign;

import android.content.Context;

import app.bridge2.RollbarReporter;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import core.Logger3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ReportNonFatalError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Throwable $cause;

    public ReportNonFatalError(Throwable th, Context context, Continuation continuation) {
        super(2, continuation);
        this.$cause = th;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportNonFatalError(this.$cause, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportNonFatalError) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // ResultKt.throwOnFailure receives the incoming result first, before anything is logged or posted.
        ResultKt.throwOnFailure(obj);
        Logger3 logger2 = Logger3.INSTANCE;
        Object[] args = new Object[0];
        logger2.error(this.$cause, "non-fatal error", args);
        ReportLevel reportLevel = ReportLevel.Warning;
        // One level value is used both to build the payload and to post it, so the two always
        // agree.
        RollbarReporter.postItem(this.$context, RollbarReporter.buildPayload(this.$context, reportLevel, this.$cause), reportLevel);
        return Unit.INSTANCE;
    }
}
