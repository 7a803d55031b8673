/*
 * Stand-in for a Tink library class (EngineWrapper (e/createKeyPairGenerator(String, Provider)); implemented by SecurePrefs, SdkHelper, CodecBridge; Tink engine/validation piece (renamed); com.google.crypto.tink:tink is served but the names differ).
 * Only the members the calling code uses.
 */
package com.google.crypto.tink.shaded.protobuf;

public class B_2 {
}
