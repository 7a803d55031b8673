/*
 * Message callback of the default SdkManager delegate (SdkHelper).
 */
package messaging;

import java.io.Serializable;

public interface MessageListener {
    void onValueReceived(int code, Serializable value);
}
