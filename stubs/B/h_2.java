// Stand-in for a google_maps_flutter pigeon reply lambda (renamed): keeps the tile reply for the
// tile request it answers.
package B;

import k6.w_2;

public final class h_2 implements w_2.Reply {
    public final Object request;
    public final int kind;
    public final String channelName;
    public Object result;

    public h_2(Object request, int kind, String channelName) {
        this.request = request;
        this.kind = kind;
        this.channelName = channelName;
    }

    @Override
    public void reply(Object reply) {
        result = reply;
    }
}
