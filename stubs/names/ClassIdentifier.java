/*
 * Stand-in for a kotlin-reflect metadata reader piece (ClassId).
 * Only the members the calling code uses.
 */
package names;

public class ClassIdentifier {
}
