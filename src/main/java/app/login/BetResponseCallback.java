/*
 * Shared callback for the betting and profile form screens and for RecyclerView bounds checks. As
 * a Retrofit callback, onResponse and onFailure both show a toast and then call release, which
 * re-enables the screen's submit button and clears its pending flag. Only a reply whose status
 * equals "success", ignoring case, goes on to clearForm and stores the returned wallet. In both
 * helpers the kind picks the activity type that owner is cast to, so kind and owner must match. As
 * a ViewBoundsCheck callback, getChildStart and getChildEnd measure a child along one axis,
 * margins included.
 */
package app.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.ViewBoundsCheck;

import app.clicks.ActivityHost;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.BetResponse;
import com.clubmaster009.app.ui.betting.delhi.DelhiCopyPasteActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiCrossingActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiGameActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiHarufBettingActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiJodiBettingActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiBetActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiFullSangamActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiHalfSangamActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiJodiDigitActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiPannaActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiSingleDigitActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiSpDpTpActivity;
import com.clubmaster009.app.ui.profile.BankDetailsActivity;
import com.clubmaster009.app.ui.profile.ChangePasswordActivity;
import com.clubmaster009.app.ui.profile.UpiDetailsActivity;
import com.clubmaster009.app.ui.wallet.AddFundUtrActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As a reply callback, kind names the screen in owner that sent the request: 1 Delhi copy-paste,
 * 2 crossing, 3 haruf, 4 jodi, 5 Mumbai full sangam, 6 half sangam, 7 jodi digit, 8 panna,
 * 9 single digit, 10 SP/DP/TP motor, 13 bank details, 14 password, 15 UPI details, 20 UTR.
 * As the bounds callback of a RecyclerView scan, owner is the layout manager and kind 0 is
 * horizontal, any other kind vertical.
 */
public final class BetResponseCallback implements Callback, ViewBoundsCheck.Callback {
    /**
     * For replies this is the screen code listed above; for bounds checks 0 means horizontal and
     * any other value vertical.
     */
    public final int kind;
    public final Object owner;

    public BetResponseCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // For replies, owner must be an ActivityHost.
        ActivityHost host = (ActivityHost) owner;
        // An unsuccessful HTTP reply counts as no body, so it gets the generic error text and
        // leaves the form as it is.
        BetResponse body = response.isSuccessful() ? (BetResponse) response.body() : null;
        Toast.makeText(host, body != null && body.message != null ? body.message : host.getString(R.string.error_generic),
                Toast.LENGTH_SHORT).show();
        // release runs before the status check, so the button comes back even on an error reply.
        release();
        // For example, the status "SUCCESS" passes. "failed" or a null status stops here and
        // leaves the form filled for another try.
        if (body == null || !"success".equalsIgnoreCase(body.status)) return;
        // The request went through: the form starts over and the wallet shows the new balance.
        clearForm();
        if (body.wallet != null) {
            // The balance is saved in the session before the label is set. A null wallet leaves
            // both untouched.
            host.session.saveWallet(body.wallet);
            if (host.walletText != null) host.walletText.setText("₹ " + body.wallet);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ActivityHost host = (ActivityHost) owner;
        // Only the generic network message is shown; the throwable itself is not reported.
        Toast.makeText(host, host.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        // This is the same release as in onResponse, so a failed request never leaves the button
        // disabled.
        release();
    }

    // Undoes what the screen set while its request ran: the pending flag and the button.
    private void release() {
        switch (kind) {
            case 1: case 2: case 3: case 4: {
                // Kinds 1 to 4 share DelhiGameActivity's pending flag and button.
                DelhiGameActivity a = (DelhiGameActivity) owner;
                a.isSubmitting = false;
                a.submitButton.setEnabled(true);
                a.submitButton.setText(a.getString(R.string.delhi_place_bet));
                break;
            }
            case 5: case 6: case 7: case 8: case 9: case 10: {
                MumbaiBetActivity a = (MumbaiBetActivity) owner;
                a.placing = false;
                // Each Mumbai screen keeps its button in its own field, so the kind picks the
                // subclass to read it from. Kind 10 is the last choice for the range 5 to 10.
                Button button = kind == 5 ? ((MumbaiFullSangamActivity) a).submitButton
                        : kind == 6 ? ((MumbaiHalfSangamActivity) a).submitButton
                        : kind == 7 ? ((MumbaiJodiDigitActivity) a).submitButton
                        : kind == 8 ? ((MumbaiPannaActivity) a).button
                        : kind == 9 ? ((MumbaiSingleDigitActivity) a).button
                        : ((MumbaiSpDpTpActivity) a).submitButton;
                button.setEnabled(true);
                button.setText(a.getString(R.string.place_bet));
                break;
            }
            case 13: {
                BankDetailsActivity a = (BankDetailsActivity) owner;
                a.saving = false;
                a.submitButton.setEnabled(true);
                a.submitButton.setText("Save");
                break;
            }
            case 14: {
                ChangePasswordActivity a = (ChangePasswordActivity) owner;
                a.saving = false;
                a.button.setEnabled(true);
                a.button.setText("Change Password");
                break;
            }
            case 15: {
                UpiDetailsActivity a = (UpiDetailsActivity) owner;
                a.saving = false;
                a.button.setEnabled(true);
                a.button.setText("Save");
                break;
            }
            case 20: {
                // For the UTR screen only the button is re-enabled, and only if it exists; its
                // text is left unchanged.
                AddFundUtrActivity a = (AddFundUtrActivity) owner;
                if (a.submitButton != null) a.submitButton.setEnabled(true);
                break;
            }
        }
    }

    // After a success: the amounts (or the list) are emptied; saved bank/UPI details lock the form.
    private void clearForm() {
        switch (kind) {
            case 1: {
                // The emptied text parses again into an empty list.
                ((DelhiCopyPasteActivity) owner).pasteInput.setText("");
                break;
            }
            case 2: {
                DelhiCrossingActivity a = (DelhiCrossingActivity) owner;
                // The crossing list is emptied first, and only then are the visible list and the
                // total redrawn from it.
                a.jodis.clear();
                a.refreshList();
                a.updateTotal();
                break;
            }
            case 3:
                clear(((DelhiHarufBettingActivity) owner).andarInputs);
                clear(((DelhiHarufBettingActivity) owner).baharInputs);
                break;
            case 4:
                clear(((DelhiJodiBettingActivity) owner).amountInputs);
                break;
            case 5: {
                MumbaiFullSangamActivity a = (MumbaiFullSangamActivity) owner;
                clear(a.openPannaField, a.closePannaField, a.amountField);
                break;
            }
            case 6: {
                MumbaiHalfSangamActivity a = (MumbaiHalfSangamActivity) owner;
                clear(a.openPannaField, a.closePannaField, a.amountField);
                break;
            }
            case 7:
                clear(((MumbaiJodiDigitActivity) owner).amountFields);
                break;
            case 8:
                // The panna fields are copied into an array so that one clear call can take them
                // all.
                clear(((MumbaiPannaActivity) owner).entries.values().toArray(new EditText[0]));
                break;
            case 9:
                clear(((MumbaiSingleDigitActivity) owner).amountFields);
                break;
            case 10: {
                MumbaiSpDpTpActivity a = (MumbaiSpDpTpActivity) owner;
                clear(a.digitInput, a.amountField);
                break;
            }
            case 13: {
                BankDetailsActivity a = (BankDetailsActivity) owner;
                // Saved details are locked instead of cleared. The flags are set, the notice is
                // shown, and every field and the button are disabled.
                a.saved = true;
                a.detailsLocked = true;
                a.lockedNotice.setVisibility(View.VISIBLE);
                lock(a.holderNameField, a.accountField, a.ifscField, a.bankNameField, a.branchField, a.submitButton);
                break;
            }
            case 14: {
                ChangePasswordActivity a = (ChangePasswordActivity) owner;
                clear(a.oldPasswordField, a.newPasswordField, a.confirmField);
                break;
            }
            case 15: {
                UpiDetailsActivity a = (UpiDetailsActivity) owner;
                a.saved = true;
                a.detailsLocked = true;
                a.lockedNotice.setVisibility(View.VISIBLE);
                lock(a.paytmField, a.googlePayField, a.phonePeField, a.button);
                break;
            }
            case 20: {
                AddFundUtrActivity a = (AddFundUtrActivity) owner;
                clear(a.utrField, a.amountField);
                break;
            }
        }
    }

    private static void clear(EditText... fields) {
        // Null fields are skipped, so a screen whose optional field is absent still clears the
        // rest.
        for (EditText field : fields) {
            if (field != null) field.setText("");
        }
    }

    private static void lock(View... views) {
        // Unlike clear, lock has no null check, so every view passed to it must exist.
        for (View view : views) view.setEnabled(false);
    }

    // Start of the child along the scan's axis, its margin included.
    @Override
    public int getChildStart(View child) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        // For example, in a vertical scan a child with top 120 and topMargin 8 starts at 112.
        return kind == 0 ? child.getLeft() - (lp != null ? lp.leftMargin : 0)
                : child.getTop() - (lp != null ? lp.topMargin : 0);
    }

    // End of the child along the scan's axis, its margin included.
    @Override
    public int getChildEnd(View child) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        // For example, in a horizontal scan a child with right 300 and rightMargin 12 ends at 312.
        return kind == 0 ? child.getRight() + (lp != null ? lp.rightMargin : 0)
                : child.getBottom() + (lp != null ? lp.bottomMargin : 0);
    }

    private static ViewGroup.MarginLayoutParams margins(View child) {
        // A child without margin layout params is measured as if its margins were zero.
        return child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) child.getLayoutParams() : null;
    }
}
