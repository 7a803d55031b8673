/*
 * Reads a whole data source into memory. b() opens i with b, then reads 16 KiB chunks into a
 * buffer that grows as needed. Unless h() cancels first, b() keeps an exact-length copy in result.
 * The source is closed in finally whether reading succeeds, fails or is cancelled.
 */
package app.branch;

import K4.F6_2;

import S0.K_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class BytesLoader extends q1.e_2 {

    /**
     * Volatile so that an h() call from another thread is seen at the next loop check in b().
     */
    public volatile boolean canceled;
    public byte[] result;
    /**
     * Never created in this class, so it must already be assigned when b() runs.
     */
    public byte[] buffer;

    public BytesLoader(X0.h_2 dataSpec, X0.k_2 dataSource, int trackType, S0.r_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSpec, dataSource, trackType, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    }

    @Override
    public final void b() throws K_2, X0.i_2, UnsupportedEncodingException {
        try {
            this.i.t(this.b);
            int limit = 0;
            int bytesRead = 0;

            while (bytesRead != -1 && !this.canceled) {
                // grow the buffer so that the next read always fits
                if (this.buffer.length < limit + 16384) {
                    byte[] temp = this.buffer;
                    this.buffer = Arrays.copyOf(temp, temp.length + 16384);
                }

                bytesRead = this.i.read(this.buffer, limit, 16384);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }

            if (!this.canceled) {
                // When cancelled, result stays null; the copy drops the unused spare capacity.
                this.result = Arrays.copyOf(this.buffer, limit);
            }
        } finally {
            F6_2.a(this.i);
        }

    }

    @Override
    public final void h() {
        this.canceled = true;
    }
}
