/*
 * Stand-in for a unclear library library class (interface SecurePrefs implements; renamed library interface/holder (SecurePrefs/CodecBridge/InAppCampaignTask roles; exact library unclear)).
 * Only the members the calling code uses.
 */
package g2;

public class a_2 {
}
