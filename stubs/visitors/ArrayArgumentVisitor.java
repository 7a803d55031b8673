/*
 * Stand-in for a kotlin-reflect metadata reader piece (KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor).
 * Only the members the calling code uses.
 */
package visitors;

public interface ArrayArgumentVisitor {
}
