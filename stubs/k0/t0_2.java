// Stand-in for ViewInfoStore.InfoRecord: flags and pre/post infos of one holder, taken from a pool.
package k0;

import java.util.ArrayDeque;

public class t0_2 {
    public static final Pool d = new Pool();
    public int a;
    public M_2 b;
    public M_2 c;

    public static t0_2 a() {
        t0_2 record = d.records.poll();
        return record != null ? record : new t0_2();
    }

    // Stand-in for Pools.SimplePool: keeps released records for reuse.
    public static final class Pool {
        final ArrayDeque<t0_2> records = new ArrayDeque<>();

        public void d(t0_2 record) {
            records.push(record);
        }
    }
}
