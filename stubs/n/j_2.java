// Stand-in for androidx.collection.LongSparseArray: values in j, removed ones marked with l until compacted.
package n;

import java.util.Arrays;

public class j_2 {
    // marks a removed value
    public static final Object l = new Object();
    public Object[] j = new Object[10];
    // true while j holds removed values
    public boolean h;
    private int size;

    // clear
    public void a() {
        Arrays.fill(j, 0, size, null);
        size = 0;
        h = false;
    }

    // size
    public int f() {
        compact();
        return size;
    }

    // value at index
    public Object g(int index) {
        compact();
        return j[index];
    }

    private void compact() {
        if (!h) {
            return;
        }
        int kept = 0;
        for (int index = 0; index < size; index++) {
            if (j[index] != l) {
                j[kept++] = j[index];
            }
        }
        Arrays.fill(j, kept, size, null);
        size = kept;
        h = false;
    }
}
