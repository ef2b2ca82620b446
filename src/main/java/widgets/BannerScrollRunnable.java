/*
 * Runs as a self-reposting Runnable on the home fragment's bannerHandler, advancing bannerPager
 * one page each time it fires.
 */
package widgets;

import app.ui.home.HomeFragment;

/** Posted runnables; kind 15 is the home banner auto-scroll. */
public final class BannerScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BannerScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 15 does anything; any other kind returns without reposting, so its loop ends
        // after one run.
        switch (kind) {
            case 15: {
                // Moves to the next banner, wrapping to the first, and comes back in 3 s until
                // HomeFragment.onDestroyView() clears bannerHandler.
                HomeFragment homeFragment = (HomeFragment) target;
                // The guard skips the modulo when there are no banners, which would divide by
                // zero; for bannerCount 3 and current page 2, (2 + 1) % 3 gives page 0.
                if (homeFragment.bannerCount > 0) {
                    homeFragment.bannerPager.setCurrentItem((homeFragment.bannerPager.getCurrentItem() + 1) % homeFragment.bannerCount);
                }
                // Reposting happens even with no banners, so the runnable keeps checking every 3 s
                // and starts paging once bannerCount rises.
                homeFragment.bannerHandler.postDelayed(this, 3000);
                break;
            }
        }
    }
}
