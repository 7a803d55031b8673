/*
 * Stand-in for a merged library piece (an item handed to a source holder).
 * Only the members the calling code uses.
 */
package items;

public class SourceItem {
}
