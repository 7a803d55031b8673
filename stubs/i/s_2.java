// Stand-in for the Google Maps Flutter plugin / Play services: the MapsCallbackApi holder
// (b its binary messenger, c the channel-name suffix), also passed as a GoogleApi's options.
package i;

public final class s_2 {
    public final Object b;
    public final Object c;

    public s_2(Object messenger, Object channelSuffix) {
        this.b = messenger;
        this.c = channelSuffix;
    }
}
