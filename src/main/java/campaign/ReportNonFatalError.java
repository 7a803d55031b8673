/*
 * Logs a throwable as a non-fatal error and posts it to Rollbar at Warning level. l copies the
 * captured cause and context into a new instance bound to the given continuation, i runs that
 * copy's o with n_2.a, and o does the logging and posting and returns n_2.a as its result.
 */
package campaign;

import android.content.Context;

import app.bridge2.RollbarReporter;

import L4.D3_2;

import p8.n_2;

import kotlin.coroutines.Continuation;

import core.Logger3;

import v8.h_2;

public final class ReportNonFatalError extends h_2 implements C8.c_2 {
    public final Context $context;
    public final Throwable $cause;

    public ReportNonFatalError(Throwable th, Context context, Continuation continuation) {
        super(2, continuation);
        this.$cause = th;
        this.$context = context;
    }

    @Override
    public final Continuation l(Object obj, Continuation continuation) {
        return new ReportNonFatalError(this.$cause, this.$context, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ReportNonFatalError) l(scope, (Continuation) continuation)).o(n_2.a);
    }

    @Override
    public final Object o(Object obj) {
        // D3_2.b receives the incoming result first, before anything is logged or posted.
        D3_2.b(obj);
        Logger3 logger2 = Logger3.INSTANCE;
        Object[] args = new Object[0];
        logger2.error(this.$cause, "non-fatal error", args);
        ReportLevel reportLevel = ReportLevel.Warning;
        // One level value is used both to build the payload and to post it, so the two always
        // agree.
        RollbarReporter.postItem(this.$context, RollbarReporter.buildPayload(this.$context, reportLevel, this.$cause), reportLevel);
        return n_2.a;
    }
}
