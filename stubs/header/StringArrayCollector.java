/*
 * Stand-in for a kotlin-reflect library class (kotlin-reflect metadata reader piece (DelegatingWrapper role)).
 * Only the members the calling code uses.
 */
package header;

public class StringArrayCollector {
}
