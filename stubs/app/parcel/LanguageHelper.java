/*
 * Stand-in for an AndroidX AppCompat library class (AppLocalesStorageHelper.readLocales).
 * Reads the locales AppCompat stored in its record file; empty when none were stored.
 * Only the members the calling code uses.
 */
package app.parcel;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;

public final class LanguageHelper {
    static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private LanguageHelper() {}

    public static String getSavedLanguage(Context context) {
        String locales = "";
        FileInputStream in;
        try {
            in = context.openFileInput(RECORD_FILE);
        } catch (java.io.FileNotFoundException e) {
            return locales;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    locales = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (Exception ignored) {
            // an unreadable record counts as no stored locales
        } finally {
            try {
                in.close();
            } catch (java.io.IOException ignored) {
            }
        }
        return locales == null ? "" : locales;
    }
}
