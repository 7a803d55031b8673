/*
 * The two sides, LEFT and RIGHT, that an InAppCampaignView holds as its mutable direction.
 */
package app.inapp;

public enum SlideDirection {
    LEFT,
    RIGHT;

    SlideDirection() {
    }
}
