/*
 * A ViewCallback subclass that only keeps a reference to its CreativeStudioView owner.
 */
package app.inapp;

public final class OwnerLink extends ViewCallback {
    public final CreativeStudioView owner;

    public OwnerLink(CreativeStudioView owner) {
        this.owner = owner;
    }
}
