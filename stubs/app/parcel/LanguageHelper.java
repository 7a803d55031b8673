/*
 * Stand-in for an AndroidX AppCompat library class (AppLocalesStorageHelper.readLocales).
 * Only the members the calling code uses.
 */
package app.parcel;

public class LanguageHelper {
}
