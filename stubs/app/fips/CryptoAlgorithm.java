/*
 * Stand-in for a Tink library class (Tink engine/validation piece (renamed); com.google.crypto.tink:tink is served but the names differ).
 * Tink FIPS compatibility: this build has no FIPS-only mode and no BoringCrypto module.
 * Only the members the calling code uses.
 */
package app.fips;

public enum CryptoAlgorithm {
    ALGORITHM_NOT_FIPS,
    ALGORITHM_REQUIRES_BORINGCRYPTO;

    /** FIPS-only mode is never switched on in this build. */
    static final boolean FIPS_ONLY = false;
    /** There is no BoringCrypto module on this runtime. */
    static final boolean BORINGCRYPTO_AVAILABLE = false;

    public boolean isAvailable() {
        if (this == ALGORITHM_NOT_FIPS) {
            return !FIPS_ONLY;
        }
        return !FIPS_ONLY || BORINGCRYPTO_AVAILABLE;
    }
}
