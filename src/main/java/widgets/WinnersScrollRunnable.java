/*
 * Runs on the home fragment's winnersHandler, each run nudging winnersRecycler and then posting
 * itself again.
 */
package widgets;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.HomeFragment;

/**
 * Moves the winners list down by step pixels every 30 ms and starts again from the top once it
 * can move no further. HomeFragment.onDestroyView() stops it through winnersHandler.
 */
public final class WinnersScrollRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int step;
    // 1: the home winners list (the only kind)
    public final int kind;

    public WinnersScrollRunnable(HomeFragment homeFragment, int step, int kind) {
        this.fragment = homeFragment;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView list = fragment.winnersRecycler;
        // Returning here skips the repost, so a missing list or zero winners ends the loop until
        // something posts the runnable again.
        if (list == null || fragment.winnersCount == 0) {
            return;
        }
        // An unchanged scrollY after scrollBy is taken as the end of the list and triggers the
        // jump back to the top.
        int before = list.getScrollY();
        list.scrollBy(0, step);
        if (list.getScrollY() == before) {
            list.scrollTo(0, 0);
        }
        // At one run every 30 ms, about 33 a second, a step of 2 moves the list roughly 66 pixels
        // a second.
        fragment.winnersHandler.postDelayed(this, 30);
    }
}
