// Stand-in for a compiler cast intrinsic: returns its argument.
package support;

public final class Casts {
    public static Object cast(Object value) {
        return value;
    }
}
