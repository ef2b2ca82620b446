// Stand-in for androidx.collection.SimpleArrayMap: a map whose entries are also reached by index.
package androidx.collection;

import java.util.ArrayList;

/**
 * Keys are found by a linear equals() search, so indexes follow insertion order, not the library's
 * hash order.
 */
public class SimpleArrayMap<K, V> {
    private final ArrayList<K> keys = new ArrayList<>();
    private final ArrayList<V> values = new ArrayList<>();

    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    // -1 when absent
    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public V removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }
}
