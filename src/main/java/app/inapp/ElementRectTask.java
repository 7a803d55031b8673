/*
 * Applies one element-layout change to the owning CreativeStudioWebView's elementRects map, keyed by
 * element id: add stores the element's bounds and remove drops the entry.
 */
package app.inapp;

import android.graphics.RectF;

import java.util.Map;

import core.Logger3;

public final class ElementRectTask implements Runnable {
    public final CreativeStudioWebView owner;
    public final boolean isAdd;
    public final String elementId;
    public final float left;
    public final float top;
    public final int width;
    public final int height;

    /**
     * webView is the web view whose map is updated.
     */
    public ElementRectTask(boolean isAdd, String elementId, float left, float top, int width, int height, CreativeStudioWebView webView) {
        this.isAdd = isAdd;
        this.elementId = elementId;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.owner = webView;
    }

    @Override
    public final void run() {
        String[] actions = CreativeStudioWebView.ACTIONS;
        CreativeStudioWebView webView2 = this.owner;
        Map map = webView2.elementRects;
        String elementId = this.elementId;
        boolean isAdd = this.isAdd;
        float left = this.left;
        float top = this.top;
        int width = this.width;
        int height = this.height;
        if (isAdd) {
            Logger3.logger.log("element (add): %s, (%f, %f), %dx%d", elementId, Float.valueOf(left), Float.valueOf(top), Integer.valueOf(width), Integer.valueOf(height));
            // Right and bottom are left plus width and top plus height; for example, (10, 20) with
            // 100x50 gives RectF(10, 20, 110, 70). A repeated id replaces the earlier rectangle.
            RectF rectF = new RectF(left, top, ((float) width) + left, ((float) height) + top);
            map.put(elementId, rectF);
            return;
        } else {
            Logger3.logger.log("element (remove): %s, (%f, %f), %dx%d", elementId, Float.valueOf(left), Float.valueOf(top), Integer.valueOf(width), Integer.valueOf(height));
            // Removal uses only the id: the coordinates are logged but ignored, and an unknown id
            // leaves the map unchanged.
            map.remove(elementId);
            return;
        }
    }
}
