package base;

import androidx.fragment.app.Fragment;

import app.clicks.ResponseCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A fragment that records its calls so s() can cancel the ones still running, and reloads its data
 * when pulled to refresh (a CallbackAdapter of any kind but 4 as the refresh listener).
 */
public abstract class BaseFragment extends Fragment {
    public final ArrayList<Call<?>> pendingCalls = new ArrayList<>();

    public final void enqueue(Call call, Callback callback) {
        pendingCalls.add(call);
        call.enqueue(new ResponseCallback(this, 9, callback));
    }

    public abstract void reload();

    @Override
    public void s() {
        L = true;
        for (Call<?> call : pendingCalls) {
            call.cancel();
        }
        pendingCalls.clear();
    }
}
