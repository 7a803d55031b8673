/*
 * Stand-in for a kotlin-reflect class (ReadKotlinClassHeaderAnnotationVisitor; readable name): the
 * header values read from a class file's Kotlin metadata annotation.
 */
package header;

public class HeaderReader {
    public HeaderKind kind;
    public int[] metadataVersion;
    public String extraString;
    public Integer extraInt;
    public String[] data;
    public String[] strings;
}
