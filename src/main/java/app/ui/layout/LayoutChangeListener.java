package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

/**
 * One-shot listener that reports the card to the host once the layer has a parent.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final CardItem callback;
    public final LayoutHost host;
    public final FrameLayout layer;

    public LayoutChangeListener(LayoutHost host, FrameLayout frameLayout, CardItem cardItem) {
        this.host = host;
        this.layer = frameLayout;
        this.callback = cardItem;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FrameLayout frameLayout = this.layer;
        // Layouts that happen while the layer is still detached are ignored, and the listener
        // stays registered for the next one.
        if (frameLayout.getParent() != null) {
            frameLayout.removeOnLayoutChangeListener(this);
            this.host.onLayerLaidOut(this.callback);
        }
    }
}
