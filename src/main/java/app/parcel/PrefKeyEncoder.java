/*
 * Turns a preference key into the name it is stored under in an encrypted preferences file: the
 * hex SHA-256 of the key. The encoding is fixed, so the same key always maps to the same stored
 * name; it is one-way, and no decoder exists.
 */
package app.parcel;

import java.nio.charset.StandardCharsets;

import campaign.SdkUtils;

public final class PrefKeyEncoder {
    private PrefKeyEncoder() {
    }

    public static String encode(String key) {
        return SdkUtils.computeDigest("SHA-256", key.getBytes(StandardCharsets.UTF_8));
    }
}
