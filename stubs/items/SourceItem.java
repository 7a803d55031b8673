/*
 * Stand-in for a unclear library library class (merged library lambda piece (InAppCampaignTask 5, 6, 10, 18, 21, 22)).
 * Only the members the calling code uses.
 */
package items;

public class SourceItem {
}
