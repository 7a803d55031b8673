/*
 * Sets up AES-GCM. The constructor refuses to build a cipher unless the required crypto module is
 * available and the key size passes validation. A static helper turns a nonce into the parameter
 * spec that the running Android version accepts.
 */
package app.crypto;

import app.pool.ArrayPool;

import android.os.Build;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.fips.CryptoAlgorithm;

import app.keys.AesKeyChecks;

public final class AesGcmCipher {
    public static final CryptoAlgorithm boringCryptoRequirement = CryptoAlgorithm.ALGORITHM_REQUIRES_BORINGCRYPTO;
    public static final ArrayPool parameterSpecFactory = new ArrayPool(4);
    public final SecretKeySpec keySpec;
    public final boolean usable;

    public AesGcmCipher(byte[] key) throws GeneralSecurityException {
        // This check comes before the key is examined, so an unavailable module fails even for a
        // valid key.
        if (!boringCryptoRequirement.isAvailable()) {
            throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        }
        AesKeyChecks.validateKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        this.usable = true;
    }

    // On Android API 19 and below the nonce is passed as an IvParameterSpec instead of a GCMParameterSpec.
    public static AlgorithmParameterSpec getParameterSpec(byte[] iv) {
        int length = iv.length;
        Integer sdkVersion = null;
        // The SDK version is only read on an Android runtime. On any other JVM sdkVersion stays
        // null and a GCMParameterSpec is always returned.
        if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
        }
        // The 128 is the GCM tag length in bits. For example, SDK 19 gets an IvParameterSpec and
        // SDK 21 gets a GCMParameterSpec, both covering the whole iv.
        return (sdkVersion == null || sdkVersion.intValue() > 19) ? new GCMParameterSpec(128, iv, 0, length) : new IvParameterSpec(iv, 0, length);
    }
}
