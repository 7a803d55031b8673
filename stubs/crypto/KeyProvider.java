/*
 * Stand-in for a Tink interface (EngineWrapper for Cipher; readable name), implemented by the
 * tree's DelegatingWrapper.
 */
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface KeyProvider {
    Object loadKey(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
