/*
 * Stand-in for a merged library piece (a holder marked released, then updated).
 * Only the members the calling code uses.
 */
package render;

public class Holder8 {
    public boolean released;
    public int updates;

    public void update() {
        updates++;
    }
}
