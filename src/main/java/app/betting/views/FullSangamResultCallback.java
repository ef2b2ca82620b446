/*
 * Handles the panna list response for the full sangam screen. It refills the activity's open and
 * close panna lists from the response. When no open entries arrive, it loads the shared full
 * sangam list into both lists. It then gives a dropdown adapter to each field whose list is not
 * empty. An unsuccessful response or an empty body leaves the lists and fields as they were.
 */
package app.betting.views;

import android.widget.ArrayAdapter;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.PannaListResponse;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiFullSangamActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FullSangamResultCallback implements Callback {
    public final MumbaiFullSangamActivity activity;

    public FullSangamResultCallback(MumbaiFullSangamActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null) return;
        PannaListResponse pannaResponse = (PannaListResponse) response.body();
        MumbaiFullSangamActivity act = activity;
        // Both lists are cleared before the entries are checked for null, so a body with no lists
        // still removes the old choices.
        act.openPannas.clear();
        act.closePannas.clear();
        List<PannaListResponse.PannaItem> openList = pannaResponse.fullSangamOpenList;
        if (openList != null) for (PannaListResponse.PannaItem panna : openList) act.openPannas.add(panna.number);
        List<PannaListResponse.PannaItem> closeList = pannaResponse.fullSangamCloseList;
        if (closeList != null) for (PannaListResponse.PannaItem panna : closeList) act.closePannas.add(panna.number);
        // The fallback depends only on the open list, so the default entries are appended to the
        // close list even when it already has entries.
        if (act.openPannas.isEmpty()) {
            List<PannaListResponse.PannaItem> defaultList = pannaResponse.fullSangamList;
            if (defaultList != null) for (PannaListResponse.PannaItem panna : defaultList) {
                act.openPannas.add(panna.number);
                act.closePannas.add(panna.number);
            }
        }
        // An empty list leaves its field with whatever adapter it had before.
        if (!act.openPannas.isEmpty()) {
            ArrayAdapter<String> openAdapter = new ArrayAdapter<>(act, R.layout.spinner_dropdown_item, act.openPannas);
            act.openPannaField.setAdapter(openAdapter);
            act.openPannaField.setDropDownBackgroundResource(R.drawable.dropdown_dark_bg);
        }
        if (!act.closePannas.isEmpty()) {
            ArrayAdapter<String> closeAdapter = new ArrayAdapter<>(act, R.layout.spinner_dropdown_item, act.closePannas);
            act.closePannaField.setAdapter(closeAdapter);
            act.closePannaField.setDropDownBackgroundResource(R.drawable.dropdown_dark_bg);
        }
    }

    /**
     * A failed request is ignored, so the previous choices stay in place.
     */
    @Override
    public void onFailure(Call call, Throwable t) {}
}
