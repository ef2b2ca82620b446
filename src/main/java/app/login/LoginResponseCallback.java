/*
 * Retrofit callback for the login screen, with mode choosing the response it expects: 0 the device
 * check, 1 a response it ignores, and any other value the game settings. With the raw Callback
 * type, the body is cast to the model each mode expects. Mode 0 clears GameApp.loading on success
 * and on failure and may block the device through a dialog; the settings mode stores the values in
 * the activity's appPrefs.
 */
package app.login;

import android.app.AlertDialog;

import com.clubmaster009.app.GameApp;
import com.clubmaster009.app.model.DeviceCheckResponse;
import com.clubmaster009.app.model.GameSettingsResponse;
import com.clubmaster009.app.ui.auth.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback {
    public final int mode;
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response resp) {
        switch (mode) {
            case 0: {
                // Cleared on any response, successful or not, before the body is looked at.
                GameApp.loading = false;
                if (resp.isSuccessful() && resp.body() != null) {
                    DeviceCheckResponse body = (DeviceCheckResponse) resp.body();
                    // Any status other than blocked, including null, lets the login flow go on.
                    if ("blocked".equals(body.status)) {
                        // Not cancelable, and OK finishes the activity, so a blocked device cannot
                        // get back to login, nor on past it when the server check answers.
                        activity.deviceBlocked = true;
                        new AlertDialog.Builder(activity)
                                .setTitle("Device Blocked")
                                .setMessage(body.message != null ? body.message : "Your device is blocked. Please contact Admin.")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogClickListener(0, this))
                                .show();
                    }
                }
                break;
            }
            case 1:
                break;
            default: {
                // An unsuccessful or empty response leaves the stored settings and the synced mark
                // unchanged.
                if (resp.isSuccessful() && resp.body() != null) {
                    GameSettingsResponse s = (GameSettingsResponse) resp.body();
                    LoginActivity a = this.activity;
                    // A winnersShowMinutes of 0 or less is stored as 10, while 15 stays 15.
                    a.appPrefs.saveSettings(
                            s.waNo, s.supportLink, s.appName, s.logoUrl, s.marqueNotice, 
                            s.delhiActive, s.mumbaiActive,
                            s.minDeposit, s.maxDeposit, s.minWithdrawl, s.maxWithdrawl,
                            s.withdrawlStartTime, s.withdrawlEndTime,
                            s.shareText, s.shareLink, s.referActive, s.videoUrl,
                            s.showWinners, s.winnersShowMinutes > 0 ? s.winnersShowMinutes : 10
                    );
                    // The synced mark is set only after saveSettings has stored the new values.
                    a.appPrefs.markSettingsSynced();
                }
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Only mode 0 reacts to a failure; the other modes ignore network errors.
        switch (mode) {
            case 0: {
                GameApp.loading = false;
                break;
            }
        }
    }
}
