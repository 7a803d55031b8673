/*
 * Two visibility states whose text form is the lowercase constant name.
 */
package app.cymenia;

import java.util.Locale;

public enum Visibility {
    VISIBLE,
    HIDDEN;

    @Override
    public final String toString() {
        final String obj = super.toString();
        Locale locale = Locale.US;
        D8.j.d("US", locale);
        String lowerCase = obj.toLowerCase(locale);
        D8.j.d("this as java.lang.String).toLowerCase(locale)", lowerCase);
        return lowerCase;
    }
}
