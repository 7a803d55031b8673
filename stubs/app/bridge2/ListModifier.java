/*
 * Stand-in for a Guava library class (AbstractMapBasedMultimap piece behind OwnedListIterator (CollectionIteratorBase must implement Iterator incl. remove())).
 * Only the members the calling code uses.
 */
package app.bridge2;

public class ListModifier {
}
