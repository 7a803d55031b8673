/*
 * Stand-in for a renamed kotlin-reflect internal (ClassKind).
 * Only the members the calling code uses.
 */
package T8;

public enum g_2 {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT
}
