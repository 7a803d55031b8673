// Stand-in for the Flutter embedding's PlatformPlugin (renamed): its channel binding (b).
package io.flutter.plugin.platform;

public class e_2 {
    public campaign.ChannelBinding b;
}
