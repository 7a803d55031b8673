/*
 * Stand-in for a renamed kotlin-reflect internal (AnnotationArrayArgumentVisitor).
 * Only the members the calling code uses.
 */
package k9;

public interface o_2 {
}
