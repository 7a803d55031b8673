/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Util.parseXsDateTime).
 * Only the members the calling code uses.
 */
package V0;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Parses an xs:dateTime to milliseconds since the epoch; no zone means UTC. */
    public static long parseValue(String value) {
        try {
            return OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli();
        }
    }
}
