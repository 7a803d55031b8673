/*
 * Stand-in for a socket.io-client piece (the IOParser logger).
 * Only the members the calling code uses.
 */
package l8;

import java.util.logging.Logger;

public final class EntryLogs {
    public static final Logger log = Logger.getLogger("IOParser");

    private EntryLogs() {
    }
}
