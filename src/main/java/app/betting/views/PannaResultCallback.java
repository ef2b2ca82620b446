/*
 * Builds the panna entry grid from the server response. The activity's panel type selects the
 * single, double or triple list. Each panna gets a labelled numeric field, which is stored in the
 * activity's entries map under its number and has a watcher that refreshes the total. Triple
 * pannas go into one five-column grid. Single and double pannas are split into sections of 12 or
 * 9, each under a digit header and laid out four per row. The container and the entries map are
 * cleared before rebuilding, so a repeated response replaces the old fields.
 */
package app.betting.views;

import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.PannaListResponse;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiPannaActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PannaResultCallback implements Callback {
    public final MumbaiPannaActivity activity;

    public PannaResultCallback(MumbaiPannaActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null) return;
        PannaListResponse body = (PannaListResponse) response.body();
        MumbaiPannaActivity act = activity;
        List<PannaListResponse.PannaItem> items = null;
        // Any panel type other than "double" or "triple" uses the single list, and panelType must
        // not be null, because a switch on a null string throws.
        switch (act.panelType) {
            default: items = body.singlePannaList; break;
            case "double": items = body.doublePannaList; break;
            case "triple": items = body.triplePannaList; break;
        }
        // A missing list returns before anything is cleared, so the previous fields stay in place.
        if (items == null) return;
        act.pannaContainer.removeAllViews();
        act.entries.clear();
        // Converts the dp sizes below into pixels, so at density 2 a 4 dp margin becomes 8 px.
        float density = act.getResources().getDisplayMetrics().density;

        if ("triple".equals(act.panelType)) {
            GridLayout grid = new GridLayout(act);
            grid.setColumnCount(5);
            for (PannaListResponse.PannaItem item : items) {
                LinearLayout cell = new LinearLayout(act);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                // A width of 0 with a column weight of 1 makes the columns share the row width
                // equally.
                lp.width = 0;
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1.0f);
                int marg = (int) (4 * density);
                int vm = (int) (8 * density);
                lp.setMargins(marg, vm, marg, vm);
                cell.setLayoutParams(lp);

                TextView label = new TextView(act);
                label.setText(item.number);
                label.setGravity(Gravity.CENTER);
                label.setTextSize(13f);
                label.setTextColor(0xFF1A1A2E);
                label.setTypeface(null, android.graphics.Typeface.BOLD);
                label.setPadding(0, 0, 0, marg);

                EditText edit = new EditText(act);
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                edit.setHint("");
                edit.setTextSize(14f);
                edit.setTypeface(null, android.graphics.Typeface.BOLD);
                edit.setGravity(Gravity.CENTER);
                edit.setBackgroundResource(R.drawable.input_field);
                int pad = (int) (6 * density);
                edit.setPadding(marg, pad, marg, pad);
                LinearLayout.LayoutParams elp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) (40 * density));
                edit.setLayoutParams(elp);
                edit.addTextChangedListener(new PannaTotalWatcher(act, 0));
                // The map is keyed by number, so a duplicate number keeps only the last field
                // while both fields stay on screen.
                act.entries.put(item.number, edit);

                cell.addView(label);
                cell.addView(edit);
                grid.addView(cell);
            }
            act.pannaContainer.addView(grid);
        } else {
            // Single pannas use sections of 12 and double pannas use sections of 9.
            int columns = "double".equals(act.panelType) ? 9 : 12;
            // Starting at the column count instead of 0 makes the first item open a section whose
            // header reads 1.
            int index = columns;
            GridLayout currentGrid = null;
            for (PannaListResponse.PannaItem item : items) {
                // Every columns-th item closes the previous section and opens a new one, so with
                // 12 columns the items at index 12, 24 and 36 get headers 1, 2 and 3.
                if (index % columns == 0) {
                    if (currentGrid != null) act.pannaContainer.addView(currentGrid);
                    // Section header for the leading digit; the tenth section is shown as 0
                    int digit = index / columns;
                    if (digit == 10) digit = 0;
                    TextView divider = new TextView(act);
                    divider.setText(String.valueOf(digit));
                    divider.setTypeface(null, android.graphics.Typeface.BOLD);
                    divider.setTextSize(14f);
                    divider.setTextColor(0xFFFFFFFF);
                    divider.setGravity(Gravity.CENTER);
                    divider.setBackgroundResource(R.drawable.divider_badge);
                    int pad = (int) (12 * density);
                    int vpad = (int) (8 * density);
                    divider.setPadding(pad, vpad, pad, vpad);
                    LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(
                            (int) (100 * density), LinearLayout.LayoutParams.WRAP_CONTENT);
                    dlp.gravity = Gravity.CENTER_HORIZONTAL;
                    int marg = (int) (2 * density);
                    dlp.setMargins(marg, (int) (14 * density), marg, vpad);
                    divider.setLayoutParams(dlp);
                    act.pannaContainer.addView(divider);
                    currentGrid = new GridLayout(act);
                    // Each section lays out four cells per row, so a section of 12 fills three
                    // rows and a section of 9 fills two rows with one cell over.
                    currentGrid.setColumnCount(4);
                }
                LinearLayout cell = new LinearLayout(act);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                GridLayout.LayoutParams ep = new GridLayout.LayoutParams();
                ep.width = 0;
                ep.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                ep.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1.0f);
                int marg = (int) (4 * density);
                ep.setMargins(marg, marg, marg, marg);
                cell.setLayoutParams(ep);

                TextView label = new TextView(act);
                label.setText(item.number);
                label.setGravity(Gravity.CENTER);
                label.setTextSize(13f);
                label.setTextColor(0xFF1A1A2E);
                label.setTypeface(null, android.graphics.Typeface.BOLD);
                label.setPadding(0, 0, 0, marg);

                EditText edit = new EditText(act);
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                edit.setHint("");
                edit.setTextSize(14f);
                edit.setTypeface(null, android.graphics.Typeface.BOLD);
                edit.setGravity(Gravity.CENTER);
                edit.setBackgroundResource(R.drawable.input_field);
                int pad = (int) (6 * density);
                edit.setPadding(marg, pad, marg, pad);
                LinearLayout.LayoutParams elp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) (40 * density));
                edit.setLayoutParams(elp);
                edit.addTextChangedListener(new PannaTotalWatcher(act, 1));
                act.entries.put(item.number, edit);

                cell.addView(label);
                cell.addView(edit);
                currentGrid.addView(cell);
                // The index advances once per item, which keeps the header arithmetic above in
                // step.
                index++;
            }
            // The last section is added after the loop because only the next header adds the
            // section before it.
            if (currentGrid != null) act.pannaContainer.addView(currentGrid);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed request shows a generic error toast and leaves the current fields unchanged.
        Toast.makeText(activity, activity.getString(R.string.betting_error_generic), Toast.LENGTH_SHORT).show();
    }
}
