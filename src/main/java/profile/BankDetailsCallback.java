/*
 * Handles the result of a profile fetch for the bank details form of the activity it was built
 * with. A failure shows a short network error toast. A successful response with profile data
 * copies each non-empty bank field into its text field. When an account number is present, the
 * form is also marked locked, a notice is shown, and every field and the submit button are
 * disabled.
 */
package profile;

import android.view.View;
import android.widget.Toast;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.ProfileResponse;
import com.clubmaster009.app.ui.profile.BankDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BankDetailsCallback implements Callback {
    public final BankDetailsActivity activity;

    public BankDetailsCallback(BankDetailsActivity bankDetailsActivity) {
        this.activity = bankDetailsActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        BankDetailsActivity bankDetailsActivity = this.activity;
        Toast.makeText(bankDetailsActivity, bankDetailsActivity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        BankDetailsActivity bankDetailsActivity;
        // A failed response, an empty body or a body without profile data leaves the form
        // untouched and shows no message.
        if (!response.isSuccessful() || response.body() == null || ((ProfileResponse) response.body()).profileData == null) {
            return;
        }
        ProfileResponse.ProfileData profileData = ((ProfileResponse) response.body()).profileData;
        // Each null value becomes an empty string, so every later test only needs isEmpty().
        String acHolderName = profileData.acHolderName;
        if (acHolderName == null) {
            acHolderName = "";
        }
        String accountNo = profileData.accountNo;
        if (accountNo == null) {
            accountNo = "";
        }
        String ifscCode = profileData.ifscCode;
        if (ifscCode == null) {
            ifscCode = "";
        }
        String bankName = profileData.bankName;
        if (bankName == null) {
            bankName = "";
        }
        String branchName = profileData.branchName;
        if (branchName == null) {
            branchName = "";
        }
        // Both branches pick the same activity. Empty values are skipped, so they never clear text
        // the form already holds.
        if (!acHolderName.isEmpty()) {
            bankDetailsActivity = this.activity;
            bankDetailsActivity.holderNameField.setText(acHolderName);
        } else {
            bankDetailsActivity = this.activity;
        }
        if (!accountNo.isEmpty()) {
            bankDetailsActivity.accountField.setText(accountNo);
        }
        if (!ifscCode.isEmpty()) {
            bankDetailsActivity.ifscField.setText(ifscCode);
        }
        if (!bankName.isEmpty()) {
            bankDetailsActivity.bankNameField.setText(bankName);
        }
        if (!branchName.isEmpty()) {
            bankDetailsActivity.branchField.setText(branchName);
        }
        // Only the account number decides the lock. For example, a holder name and IFSC code with
        // an empty account number fill those two fields but leave the form editable.
        if (accountNo.isEmpty()) {
            return;
        }
        // An existing account number locks the form against editing.
        bankDetailsActivity.detailsLocked = true;
        bankDetailsActivity.lockedNotice.setVisibility(View.VISIBLE);
        bankDetailsActivity.holderNameField.setEnabled(false);
        bankDetailsActivity.accountField.setEnabled(false);
        bankDetailsActivity.ifscField.setEnabled(false);
        bankDetailsActivity.bankNameField.setEnabled(false);
        bankDetailsActivity.branchField.setEnabled(false);
        bankDetailsActivity.submitButton.setEnabled(false);
    }
}
