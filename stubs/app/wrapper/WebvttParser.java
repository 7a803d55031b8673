/*
 * Stand-in for a Media3/ExoPlayer library class (WebvttCueParser; readable name). parseCueSettings
 * reads "name:value" pairs into the writer; parseCueText drops the markup tags and resolves the
 * character references of cue text.
 */
package app.wrapper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebvttParser {
    public static final Pattern settingPattern = Pattern.compile("(\\S+?):(\\S+)");
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    public static void parseCueSettings(String settings, SessionWriter writer) {
        Matcher matcher = settingPattern.matcher(settings);
        while (matcher.find()) {
            writer.settings.put(matcher.group(1), matcher.group(2));
        }
    }

    public static CharSequence parseCueText(String id, String markup, List styles) {
        String text = TAG.matcher(markup).replaceAll("");
        return text.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }
}
