/*
 * Stand-in for a renamed kotlin-reflect internal (KotlinJvmBinaryClass.AnnotationArgumentVisitor).
 * Only the members the calling code uses.
 */
package k9;

import r9.b_2;
import r9.f_2;

public interface n_2 {
    void C(f_2 name, b_2 enumClassId, f_2 enumEntryName);

    void G(f_2 name, Object value);

    o_2 P(f_2 name);

    n_2 w(b_2 classId, f_2 name);

    void y(f_2 name, w9.f_2 value);

    void h();
}
