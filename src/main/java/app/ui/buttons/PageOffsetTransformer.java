package app.ui.buttons;

import androidx.viewpager2.widget.ViewPager2;

public final class PageOffsetTransformer implements ViewPager2.g_2 {
    /**
     * Fixed at construction; nothing in this class changes it.
     */
    public final float offset;

    public PageOffsetTransformer(float offset) {
        this.offset = offset;
    }
}
