/*
 * Stand-in for an AndroidX DataStore library class (DataStore factory (a(handler, producer)); DataStore helper).
 * Only the members the calling code uses.
 */
package D0;

public class f_2 {
}
