// Stand-in for androidx.collection.SimpleArrayMap: a map whose entries are also reached by index.
package n;

import java.util.ArrayList;

public class l_2 {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = e(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    public Object put(Object key, Object value) {
        int index = e(key);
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

    // index of the key, -1 when absent
    public int e(Object key) {
        return keys.indexOf(key);
    }

    // value at index
    public Object l(int index) {
        return values.get(index);
    }

    // removes the entry at index
    public Object j(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public Object remove(Object key) {
        int index = e(key);
        return index >= 0 ? j(index) : null;
    }
}
