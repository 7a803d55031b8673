/*
 * One placement of the banner answer with the ads that parsed.
 */
package model;

import java.util.List;

public final class BannerPlacement {
    public final int placementId;
    public final List ads;

    public BannerPlacement(int placementId, List ads) {
        this.placementId = placementId;
        this.ads = ads;
    }
}
