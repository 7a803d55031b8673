// Stand-in for the renamed socket.io-client event thread (io.socket.thread.EventThread): hands the
// task on to the real EventThread.exec.
package m8;

import io.socket.thread.EventThread;

public final class a_2 {
    public static void a(Runnable task) {
        EventThread.exec(task);
    }
}
