/*
 * Stand-in for an AndroidX CameraX library class (renamed CameraX internal).
 * Only the members the calling code uses.
 */
package C;

import I.X_2;

public class C0_2 extends X_2 {
}
