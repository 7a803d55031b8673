/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Id3Decoder).
 * Only the members the calling code uses.
 */
package L1;

import C1.c_2;
import S0.I_2;

public class h_2 {
    public final c_2 framePredicate;

    public h_2(c_2 framePredicate) {
        this.framePredicate = framePredicate;
    }

    /** Decodes an ID3 tag of the given size; frames are not kept by this stand-in. */
    public I_2 c(int size, byte[] data) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        return new I_2();
    }
}
