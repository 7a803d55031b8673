/*
 * Stand-in for a Tink library class (Tink engine/validation piece (renamed); com.google.crypto.tink:tink is served but the names differ).
 * Only the members the calling code uses.
 */
package app.keys;

import java.security.InvalidAlgorithmParameterException;

public final class AesKeyChecks {
    private AesKeyChecks() {}

    /** Accepts AES key sizes of 16 and 32 bytes. */
    public static void validateKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException(
                    String.format("invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8));
        }
    }
}
