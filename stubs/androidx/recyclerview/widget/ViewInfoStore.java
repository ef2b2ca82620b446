// Stand-in for androidx.recyclerview.widget.ViewInfoStore: only its InfoRecord is used here.
package androidx.recyclerview.widget;

import androidx.core.util.Pools;

public class ViewInfoStore {
    // Stand-in for ViewInfoStore.InfoRecord: flags and pre/post infos of one holder, taken from a pool.
    public static class InfoRecord {
        public static final Pools.SimplePool<InfoRecord> sPool = new Pools.SimplePool<>();
        public int flags;
        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

        public static InfoRecord obtain() {
            InfoRecord record = sPool.acquire();
            return record != null ? record : new InfoRecord();
        }
    }
}
