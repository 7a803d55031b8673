// Stand-in for a merged Flutter piece (under a readable name): the key event BasicMessageChannel,
// and, where a fragment manager holds it, its store of fragments by key (findByKey).
package app.pigeon;

import N7.f_2;
import N7.l_2;
import java.util.HashMap;

public class PigeonChannel extends k6.w_2 {
    public final HashMap<String, Object> byKey = new HashMap<>();

    public PigeonChannel(f_2 messenger, String name, l_2 codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    @SuppressWarnings("unchecked")
    public <T> T findByKey(String key) {
        return (T) byKey.get(key);
    }
}
