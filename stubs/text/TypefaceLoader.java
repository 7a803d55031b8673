/*
 * Stand-in for an AndroidX emoji2 piece (FontRequestEmojiCompatConfig.FontProviderHelper).
 * Only the members the calling code uses.
 */
package text;

public class TypefaceLoader {
}
