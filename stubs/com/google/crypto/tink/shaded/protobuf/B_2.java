/*
 * Stand-in for a Tink library interface (EngineWrapper; renamed): e(algorithm, provider) gets an
 * engine instance for the algorithm from the provider, or from the default providers when it is
 * null. Implemented by the tree's SecurePrefs, SdkHelper and CodecBridge.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface B_2 {
    Object e(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
