/*
 * Stand-in for an AndroidX AppCompat library class (PanelFeatureState; renamed AppCompat
 * internal): a is the panel's feature id, h its menu, o whether it is open.
 */
package i;

public class z_2 {
    public final int a;
    public m.m_2 h;
    public boolean o;

    public z_2(int a) {
        this.a = a;
    }
}
