// Stand-in for RecyclerView.ItemAnimator.ItemHolderInfo: an item's animation info (only passed around here).
package k0;

public class M_2 {
}
