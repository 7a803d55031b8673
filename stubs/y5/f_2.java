// Stand-in for Firebase core: y5.f_2.
package y5;

public class f_2 {
}
