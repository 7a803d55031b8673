// Stand-in for the Flutter embedding's SpellCheckPlugin (renamed): a(language, text, result) starts
// a spell check whose answer goes to result. The host's spell checker is not rebuilt: with none
// attached, the call is answered with an error.
package io.flutter.plugin.editing;

import app.reply.MethodResult;

public class g_2 {
    public void a(String language, String text, MethodResult result) {
        result.error("error", "Spell check is not available", null);
    }
}
