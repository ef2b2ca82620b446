/*
 * Handles two kinds of server check for an activity host: kind 0 stores the returned wallet
 * balance in the session and shows it, and any other kind reads a device check status and ends the
 * session for a token mismatch or an inactive account. Failures are ignored in both cases.
 */
package app.clicks;

import com.clubmaster009.app.model.DeviceCheckResponse;
import com.clubmaster009.app.model.WalletResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletCheckCallback implements Callback {

    /**
     * 0 means a wallet response; any other value means a device check response.
     */
    public final int kind;
    public final ActivityHost owner;

    public WalletCheckCallback(ActivityHost h, int kind) {
        this.kind = kind;
        this.owner = h;
    }

    @Override
    public final void onResponse(Call c, Response response) {
        switch (this.kind) {
            case 0:
        // The balance is saved before the label is updated, so it is stored even when the host has
        // no wallet label.
        if (response.isSuccessful() && response.body() != null
        && ((WalletResponse) response.body()).wallet != null) {
            String w = ((WalletResponse) response.body()).wallet;
            owner.session.saveWallet(w);
            if (owner.walletText != null) owner.walletText.setText("₹ " + w);
        }
                return;
            default:
        // A failed or empty response leaves the session as it is.
        if (!response.isSuccessful() || response.body() == null) return;
        // end the session on a token mismatch or an inactive account
        String state = ((DeviceCheckResponse) response.body()).status;
        // Exact, case-sensitive matches; any other status, including null, does nothing.
        if ("token_mismatch".equals(state)) {
            String msg = ((DeviceCheckResponse) response.body()).message != null
            ? ((DeviceCheckResponse) response.body()).message
            : "Aapka session kisi aur device par login hua. Dobara login karein.";
            owner.showSessionEnded(msg);
        } else if ("inactive".equals(state)) {
            String msg = ((DeviceCheckResponse) response.body()).message != null
            ? ((DeviceCheckResponse) response.body()).message
            : "Aapka account deactivate ho gaya hai. Admin se contact karein.";
            owner.showSessionEnded(msg);
        }
                return;
        }
    }

    /**
     * Network errors are ignored, so the balance and session keep their last values.
     */
    @Override
    public final void onFailure(Call c, Throwable t) { }
}
