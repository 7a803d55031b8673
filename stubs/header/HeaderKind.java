/*
 * Stand-in for a kotlin-reflect class (KotlinClassHeader.Kind; readable name): the kind of a
 * class file's Kotlin metadata, by the id stored in the "k" field.
 */
package header;

import java.util.LinkedHashMap;
import java.util.Map;

public enum HeaderKind {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    public static final Companion Companion = new Companion();
    private static final Map<Integer, HeaderKind> BY_ID = new LinkedHashMap<>();

    static {
        for (HeaderKind kind : values()) {
            BY_ID.put(kind.id, kind);
        }
    }

    public final int id;

    HeaderKind(int id) {
        this.id = id;
    }

    public static Map<Integer, HeaderKind> entriesById() {
        return BY_ID;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
