/*
 * Formats a message template tolerantly. Each argument is first turned into a string, and a
 * failing toString does not stop this, so formatting a bad argument never throws.
 */
package app.bridge2;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormat {
    // Replaces each "%s" in order; arguments left over are appended in brackets.
    public static String lenientFormat(String template, Object... args) {
        int placeholderStart;
        int argIndex = 0;
        // This first pass overwrites each element of args with its string form. A caller that
        // passes an array directly gets that array changed.
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            String str;
            // A null argument becomes the text "null".
            if (obj == null) {
                str = "null";
            } else {
                try {
                    str = obj.toString();
                } catch (Exception e) {
                    String objectId = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectId), e);
                    str = com.google.android.gms.internal.measurement.F2_2.m("<", objectId, " threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            args[i] = str;
        }
        // The initial capacity allows about 16 characters per argument; the builder grows if that
        // is not enough.
        int length = template.length() + (args.length * 16);
        StringBuilder sb = new StringBuilder(length);
        int templateStart = 0;
        // Stops at whichever runs out first, so extra "%s" slots stay literal. Example: "a %s b
        // %s" with (1, 2, 3) yields "a 1 b 2 [3]".
        while (argIndex < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            Object arg = args[argIndex];
            sb.append(template, templateStart, placeholderStart);
            sb.append(arg);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        sb.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                sb.append(", ");
                sb.append(args[j]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
