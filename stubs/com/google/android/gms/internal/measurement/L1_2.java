// Stand-in for the bounds accumulator of Flutter's TextInputPlugin.setEditableSizeAndTransform: e
// maps a point through the 4x4 column-major transform (with the perspective divide unless the
// transform is affine) and widens bounds {minX, maxX, minY, maxY} to include it.
package com.google.android.gms.internal.measurement;

public class L1_2 {
    private final boolean affine;
    private final double[] transform;
    private final double[] bounds;

    public L1_2(boolean affine, double[] transform, double[] bounds) {
        this.affine = affine;
        this.transform = transform;
        this.bounds = bounds;
    }

    public void e(double x, double y) {
        double[] m = transform;
        double w = affine ? 1.0 : 1.0 / (m[3] * x + m[7] * y + m[15]);
        double px = (m[0] * x + m[4] * y + m[12]) * w;
        double py = (m[1] * x + m[5] * y + m[13]) * w;
        bounds[0] = Math.min(bounds[0], px);
        bounds[1] = Math.max(bounds[1], px);
        bounds[2] = Math.min(bounds[2], py);
        bounds[3] = Math.max(bounds[3], py);
    }
}
