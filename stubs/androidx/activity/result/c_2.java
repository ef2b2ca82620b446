// Stand-in for androidx.activity.result.ActivityResultCallback: c() receives the result.
package androidx.activity.result;

public interface c_2 {
    void c(Object result);
}
