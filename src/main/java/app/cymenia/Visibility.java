/*
 * Two visibility states whose text form is the lowercase constant name.
 */
package app.cymenia;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public enum Visibility {
    VISIBLE,
    HIDDEN;

    @Override
    public final String toString() {
        final String obj = super.toString();
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowerCase = obj.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return lowerCase;
    }
}
