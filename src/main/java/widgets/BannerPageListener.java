/*
 * Keeps the home fragment's banner dots in step with the pager: ViewPager2 calls onPageSelected
 * with the new page index, and the listener redraws every dot in fragment.bannerIndicators from
 * it.
 */
package widgets;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.home.HomeFragment;

import com.clubmaster009.app.R;

/** Marks the dot of the selected banner page and unmarks the others. */
public final class BannerPageListener extends ViewPager2.OnPageChangeCallback {
    // 1: the home banners (the only kind)
    public final int kind;
    public final HomeFragment fragment;

    public BannerPageListener(int kind, HomeFragment homeFragment) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // Every child must be an ImageView, one per banner in page order; with four dots and
        // position 2, the third gets dot_selected and the other three dot_unselected.
        for (int i = 0; i < fragment.bannerIndicators.getChildCount(); i++) {
            ((ImageView) fragment.bannerIndicators.getChildAt(i)).setImageResource(i == position ? R.drawable.dot_selected : R.drawable.dot_unselected);
        }
    }
}
