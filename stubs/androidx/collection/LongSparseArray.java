// Stand-in for androidx.collection.LongSparseArray: values in mValues, removed ones marked with DELETED until compacted.
package androidx.collection;

import java.util.Arrays;

/**
 * Unlike the library class, this has no keys and no put, get or remove.
 */
public class LongSparseArray<E> {
    // marks a removed value
    public static final Object DELETED = new Object();
    public Object[] mValues = new Object[10];
    // true while mValues holds removed values
    public boolean mGarbage;
    private int mSize;

    public void clear() {
        Arrays.fill(mValues, 0, mSize, null);
        mSize = 0;
        mGarbage = false;
    }

    public int size() {
        gc();
        return mSize;
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        gc();
        return (E) mValues[index];
    }

    // drops the removed values
    private void gc() {
        if (!mGarbage) {
            return;
        }
        int kept = 0;
        for (int index = 0; index < mSize; index++) {
            if (mValues[index] != DELETED) {
                mValues[kept++] = mValues[index];
            }
        }
        Arrays.fill(mValues, kept, mSize, null);
        mSize = kept;
        mGarbage = false;
    }
}
