/*
 * Refills the half sangam screen's panna list from a successful response and attaches one dropdown
 * adapter over that list to both the open and close fields. An unsuccessful response, or a body
 * with no half sangam list, returns before the old list is cleared. Failures are ignored.
 */
package app.betting.views;

import android.widget.ArrayAdapter;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.PannaListResponse;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiHalfSangamActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HalfSangamResultCallback implements Callback {
    public final MumbaiHalfSangamActivity activity;

    public HalfSangamResultCallback(MumbaiHalfSangamActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null
                || ((PannaListResponse) response.body()).halfSangamList == null) return;

        activity.validPannas.clear();
        for (PannaListResponse.PannaItem item : ((PannaListResponse) response.body()).halfSangamList) {
            activity.validPannas.add(item.number);
        }

        // A list that comes back empty stops here, so both fields keep their previous adapter.
        if (activity.validPannas.isEmpty()) return;

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_dropdown_item, activity.validPannas);
        activity.closePannaField.setAdapter(adapter);
        activity.closePannaField.setDropDownBackgroundResource(R.drawable.dropdown_dark_bg);
        // Both fields share one adapter instance backed by the same list.
        activity.openPannaField.setAdapter(adapter);
        activity.openPannaField.setDropDownBackgroundResource(R.drawable.dropdown_dark_bg);
    }

    @Override
    public void onFailure(Call call, Throwable t) {}
}
