// Stand-in for the Flutter embedding's PlatformPlugin channel holder (renamed): its channel.
package campaign;

public class ChannelBinding {
    public Object channel;
}
