/*
 * Wraps a measurement manager delegate and returns a c_2 for each request. Each working method
 * builds a coroutine object holding this instance and its arguments and passes it through
 * BuildersKt.async (on Dispatchers.Default) and B2_2.a to produce the returned value.
 */
package app.deeplink;

import L4.B2_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.net.Uri;
import android.view.InputEvent;

import i5.c_2;

import k2.e_2;
import k2.f_2;
import k2.g_2;
import k2.h_2;

public final class MeasurementManagerFutures
{
    /**
     * The coroutine objects get this wrapper, not the delegate, so they reach the manager through
     * this field.
     */
    public final e_2 delegate;

    public MeasurementManagerFutures(e_2 measurementManager) {
        this.delegate = measurementManager;
    }

    public c_2 deleteRegistrations(k2.a_2 deletionRequest) {
        throw null;
    }

    public c_2 getMeasurementApiStatus() {
        return B2_2.a(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchConfigCoroutine(this, null)));
    }

    public c_2 registerSourceAttribution(Uri uri, InputEvent inputEvent) {
        return B2_2.a(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackEventCoroutine(this, uri, inputEvent, null)));
    }

    public c_2 registerSource(f_2 request) {
        throw null;
    }

    public c_2 registerTrigger(Uri uri) {
        return B2_2.a(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackUriCoroutine(this, uri, null)));
    }

    public c_2 registerWebSource(g_2 request) {
        throw null;
    }

    public c_2 registerWebTrigger(h_2 request) {
        throw null;
    }

}
