// Stand-in for Firebase core: y5.h_2.
package y5;

public class h_2 {
}
