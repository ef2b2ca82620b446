/*
 * Handles the profile fetch result for the UPI details form of the activity it was built with. A
 * failure shows a network error toast. A successful body with profile data copies each non-empty
 * payment number into its field. If at least one number is present, the form is locked: a notice
 * is shown, and the three fields and the button are disabled.
 */
package profile;

import android.view.View;
import android.widget.Toast;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.ProfileResponse;
import com.clubmaster009.app.ui.profile.UpiDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpiDetailsCallback implements Callback {
    public final UpiDetailsActivity activity;

    public UpiDetailsCallback(UpiDetailsActivity upiDetailsActivity) {
        this.activity = upiDetailsActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        UpiDetailsActivity upiDetailsActivity = this.activity;
        Toast.makeText(upiDetailsActivity, upiDetailsActivity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        UpiDetailsActivity upiDetailsActivity;
        // An unsuccessful response, an empty body or missing profile data returns without any
        // message.
        if (!response.isSuccessful() || response.body() == null || ((ProfileResponse) response.body()).profileData == null) {
            return;
        }
        ProfileResponse.ProfileData profileData = ((ProfileResponse) response.body()).profileData;
        // Nulls become empty strings so every later test is a plain isEmpty().
        String paytmNo = profileData.paytmNo;
        if (paytmNo == null) {
            paytmNo = "";
        }
        String googlePayNo = profileData.googlePayNo;
        if (googlePayNo == null) {
            googlePayNo = "";
        }
        String phonePayNo = profileData.phonePayNo;
        if (phonePayNo == null) {
            phonePayNo = "";
        }
        // Empty numbers are skipped, leaving any text already in that field.
        if (!paytmNo.isEmpty()) {
            upiDetailsActivity = this.activity;
            upiDetailsActivity.paytmField.setText(paytmNo);
        } else {
            upiDetailsActivity = this.activity;
        }
        if (!googlePayNo.isEmpty()) {
            upiDetailsActivity.googlePayField.setText(googlePayNo);
        }
        if (!phonePayNo.isEmpty()) {
            upiDetailsActivity.phonePeField.setText(phonePayNo);
        }
        // The early return needs all three to be empty. For example, empty first and second
        // numbers with a non-empty third still lock all three fields.
        if (paytmNo.isEmpty() && googlePayNo.isEmpty() && phonePayNo.isEmpty()) {
            return;
        }
        // Any saved UPI number locks the form against editing.
        upiDetailsActivity.detailsLocked = true;
        upiDetailsActivity.lockedNotice.setVisibility(View.VISIBLE);
        upiDetailsActivity.paytmField.setEnabled(false);
        upiDetailsActivity.googlePayField.setEnabled(false);
        upiDetailsActivity.phonePeField.setEnabled(false);
        upiDetailsActivity.button.setEnabled(false);
    }
}
