// Stand-in for androidx.core.util.Pools: only SimplePool is used here.
package androidx.core.util;

import java.util.ArrayDeque;

public final class Pools {
    // Stand-in for Pools.SimplePool: keeps released instances for reuse.
    public static class SimplePool<T> {
        private final ArrayDeque<T> pool = new ArrayDeque<>();

        // the last released instance, or null
        public T acquire() {
            return pool.poll();
        }

        /**
         * Unlike the library, this has no size limit and no already-in-pool check, so it always
         * returns true.
         */
        public boolean release(T instance) {
            pool.push(instance);
            return true;
        }
    }
}
