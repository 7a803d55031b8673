/*
 * Stand-in for a Guava library class (a piece of AbstractMapBasedMultimap behind OwnedListIterator,
 * readable name). Type only.
 * Only the members the calling code uses.
 */
package app.bridge2;

public class ListModifier {
}
