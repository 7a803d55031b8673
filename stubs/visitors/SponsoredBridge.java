/*
 * Stand-in for a kotlin-reflect metadata reader piece (KotlinJvmBinaryClass.AnnotationArgumentVisitor).
 * Only the members the calling code uses.
 */
package visitors;

import constants.ClassLiteral;
import names.ClassIdentifier;
import names.SimpleName;

public interface SponsoredBridge {
    void setMetadataValue(SimpleName name, Object value);

    void onMetadataUpdated(SimpleName name, ClassLiteral value);

    void onStreamChanged(SimpleName name, ClassIdentifier enumClassId, SimpleName enumEntryName);

    SponsoredBridge createFrameReader(ClassIdentifier classId, SimpleName name);

    ArrayArgumentVisitor createSubAdapter(SimpleName name);

    void reset();
}
