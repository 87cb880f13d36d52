package app.ui.buttons;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageOffsetTransformer implements ViewPager2.PageTransformer {
    /**
     * Fixed at construction; nothing in this class changes it.
     */
    public final float offset;

    public PageOffsetTransformer(float offset) {
        this.offset = offset;
    }

    /** Pulls each neighbour page towards the current one by the offset, so its edge shows. */
    @Override
    public final void transformPage(View page, float position) {
        page.setTranslationX(-offset * position);
    }
}
