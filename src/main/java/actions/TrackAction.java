/*
 * Page actions the host app reports to CymeNia tracking. Only DidAddToCart is sent on the socket
 * (as cart_button_click).
 */
package actions;

public enum TrackAction {
    DidAddToCart
}
