/*
 * Stand-in for a kotlin-reflect library class (KotlinReflectionInternalError; kotlin-reflect internal (descriptors, class-header reader); renamed, so no real artifact).
 * Only the members the calling code uses.
 */
package B8;

public class a_2 {
}
