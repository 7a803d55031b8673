/*
 * Stand-in for an AndroidX DataStore class (DataStoreFactory; renamed): a(serializer, produceFile)
 * makes a data store over the serializer and the file producer.
 */
package D0;

public class f_2 {
    public final Object serializer;
    public final Object produceFile;

    public f_2(Object serializer, Object produceFile) {
        this.serializer = serializer;
        this.produceFile = produceFile;
    }

    public static f_2 a(Object serializer, Object produceFile) {
        return new f_2(serializer, produceFile);
    }
}
