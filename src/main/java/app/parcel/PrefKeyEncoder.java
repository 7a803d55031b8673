/*
 * Turns a preference key into the name it is stored under in an encrypted preferences file: the
 * hex SHA-256 of the key. The encoding is fixed, so the same key always maps to the same stored
 * name; it is one-way, and no decoder exists.
 */
package app.parcel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PrefKeyEncoder {
    private PrefKeyEncoder() {
    }

    public static String encode(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
