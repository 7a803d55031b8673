// Stand-in for the Flutter embedding's MethodChannel.Result (under a readable name, as the spell
// check channel answers through it).
package app.reply;

import app.channel.CallResult;

public interface MethodResult extends CallResult {
}
