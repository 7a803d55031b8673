/*
 * A coroutine body that turns a locally stored badge file into a Drawable. It asks ImageCache for
 * the file matching the URL. Below API 28 it first tries Movie.decodeStream and wraps any result
 * in a MovieDrawable. If that yields nothing, or on newer APIs, it falls back to
 * Drawable.createFromStream. The Drawable, possibly null, is stored in the shared result holder
 * for the caller, and errors are logged rather than thrown.
 */
package app.inapp;

import android.content.Context;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;

import core.Logger3;
import image.ImageCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.io.CloseableKt;

public final class LoadDrawableFromFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String url;
    /**
     * A holder shared with the caller; its field a receives the drawable.
     */
    public final D8.t_2 result;
    public final BadgeImageRenderer renderer;

    public LoadDrawableFromFile(Context context, String str, D8.t_2 objectRef, BadgeImageRenderer renderer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.url = str;
        this.result = objectRef;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the new continuation and runs its body at once with the unit
        // value.
        LoadDrawableFromFile task = (LoadDrawableFromFile) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadDrawableFromFile(this.context, this.url, this.result, this.renderer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Movie movie;
        Drawable drawable;
        ResultKt.throwOnFailure(obj);
        File findFile = ImageCache.instance.getFile(this.context, this.url);
        // With no local file the result is left untouched, so the caller keeps whatever the holder
        // already had.
        if (findFile != null) {
            // Below API 28 animated images are decoded as a Movie first
            if (Build.VERSION.SDK_INT < 28) {
                try {
                    FileInputStream fileInputStream = new FileInputStream(findFile);
                    try {
                        movie = Movie.decodeStream(fileInputStream);
                    } catch (Throwable th) {
                        // The throwable and the stream are passed to CloseableKt.closeFinally, then the
                        // throwable is rethrown to the outer catch, which logs it.
                        CloseableKt.closeFinally(fileInputStream, th);
                        throw th;
                    }
                    fileInputStream.close();
                } catch (Throwable th2) {
                    Logger3.logger.logError(th2, "load movie failed: %s", findFile);
                    movie = null;
                }
                // A null Movie leaves drawable null, which sends control to the generic decoder
                // below.
                if (movie != null) {
                    drawable = new MovieDrawable(movie);
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            if (drawable == null) {
                try {
                    FileInputStream fileInputStream2 = new FileInputStream(findFile);
                    Drawable createFromStream;
                    try {
                        createFromStream = Drawable.createFromStream(fileInputStream2, null);
                    } catch (Throwable th3) {
                        CloseableKt.closeFinally(fileInputStream2, th3);
                        throw th3;
                    }
                    fileInputStream2.close();
                    drawable = createFromStream;
                } catch (Throwable th4) {
                    // On failure drawable keeps its earlier value, which is null here, so null is
                    // what gets stored.
                    Logger3.logger.logError(th4, "load drawable failed: %s", findFile);
                }
            }
            this.result.a = drawable;
        }
        return Unit.INSTANCE;
    }
}
