/*
 * Stand-in for a unclear library library class (interface SecurePrefs implements (map factory O()); renamed library interface/holder (SecurePrefs/CodecBridge/InAppCampaignTask roles; exact library unclear)).
 * Only the members the calling code uses.
 */
package c4;

public class a_2 {
}
