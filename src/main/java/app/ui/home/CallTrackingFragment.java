/*
 * Cancels a fragment's outstanding Retrofit calls when its view goes away. enqueue records every
 * call before starting it, and onDestroyView cancels each recorded call and then empties the list.
 */
package app.ui.home;

import androidx.fragment.app.Fragment;

import app.clicks.ResponseCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

/** A fragment that records its calls so onDestroyView() can cancel the ones still running. */
public class CallTrackingFragment extends Fragment {
    public final ArrayList<Call<?>> pendingCalls = new ArrayList<>();

    public final void enqueue(Call call, Callback callback) {
        pendingCalls.add(call);
        call.enqueue(new ResponseCallback(this, 2, callback));
    }

    @Override
    public void onDestroyView() {
        mCalled = true;
        for (Call<?> call : pendingCalls) {
            call.cancel();
        }
        // Emptied so that a later view starts with no recorded calls.
        pendingCalls.clear();
    }
}
