/*
 * Waits for a FrameLayout to gain a parent, then asks a FragmentViewHolderPlacer to place the
 * fragment for the stored holder.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager2.adapter.FragmentViewHolder;

/**
 * One-shot listener that reports the holder to the host once the layer has a parent.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final FragmentViewHolder holder;
    public final FragmentViewHolderPlacer host;
    public final FrameLayout layer;

    public LayoutChangeListener(FragmentViewHolderPlacer host, FrameLayout frameLayout, FragmentViewHolder holder) {
        this.host = host;
        this.layer = frameLayout;
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FrameLayout frameLayout = this.layer;
        // Checks the stored layer, not the view passed in. Layout changes while the layer has no
        // parent are ignored. Removing the listener before calling the host stops it firing again.
        if (frameLayout.getParent() != null) {
            frameLayout.removeOnLayoutChangeListener(this);
            this.host.placeFragmentInViewHolder(this.holder);
        }
    }
}
