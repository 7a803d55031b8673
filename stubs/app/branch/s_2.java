/*
 * Stand-in for a Media3/ExoPlayer library class (readable name): c holds the HLS tracker holder
 * (c.b is an f1.m_2).
 */
package app.branch;

public class s_2 {
    public final com.dexterous.flutterlocalnotifications.c_2 c;

    public s_2(com.dexterous.flutterlocalnotifications.c_2 c) {
        this.c = c;
    }
}
