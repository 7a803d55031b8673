// Stand-in for the Flutter embedding's LocalizationPlugin (under a readable name): its context, and
// the parsing of a locale tag such as "en-US" or "en_US".
package app.locale;

import android.content.Context;
import java.util.Locale;

public class LocalizedStrings {
    public Context context;

    public static Locale toLocale(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
