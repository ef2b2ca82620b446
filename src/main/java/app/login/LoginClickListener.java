/*
 * One click handler for the login screen's buttons, with action picking the job. 0 checks the form
 * and sends the login request; 1 to 3 open registration, the privacy policy and the terms; 4 dials
 * the stored support number; any other value opens support chat. Support data is read from the
 * activity's appPrefs preferences at click time. The login request goes through the activity's
 * enqueue with a LoginResultCallback, after the button is disabled and shows the loading text.
 */
package app.login;

import app.utils.FormUtils;

import network.ApiClient;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.auth.LoginActivity;
import com.clubmaster009.app.ui.auth.RegisterActivity;
import com.clubmaster009.app.ui.pending.PrivacyPolicyActivity;
import com.clubmaster009.app.ui.pending.StaticTermsActivity;
import com.google.gson.JsonObject;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // A null getText counts as empty; otherwise FormUtils.textOf reads the field.
                String mob = activity.mobileInput.getText() != null ? FormUtils.textOf(activity.mobileInput) : "";
                String pwd = activity.passwordInput.getText() != null ? FormUtils.textOf(activity.passwordInput) : "";
                // Only a lower bound is checked: 9 characters fail, and 10 or more pass.
                if (TextUtils.isEmpty(mob) || mob.length() < 10) {
                    activity.mobileInput.setError("Enter valid 10-digit mobile");
                    return;
                }
                // The password needs at least 4 characters, e.g. "abc" is rejected.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 4) {
                    activity.passwordInput.setError("Minimum 4 characters required");
                    return;
                }

                // Disabled before the call is queued, so further taps cannot send a second request
                // through this button.
                activity.loginButton.setEnabled(false);
                activity.loginButton.setText(activity.getString(R.string.loading));
                JsonObject loginBody = new JsonObject();
                loginBody.addProperty("username", mob);
                loginBody.addProperty("password", pwd);
                // uuid becomes an empty string when device_uuid was never stored.
                loginBody.addProperty("uuid", activity.appPrefs.preferences.getString("device_uuid", ""));
                activity.enqueue(ApiClient.service().login(loginBody), new LoginResultCallback(activity));
                break;
            }
            case 1: {
                int marker = LoginActivity.marker;
                activity.getClass();
                Intent i = new Intent(activity, RegisterActivity.class);
                activity.startActivity(i);
                break;
            }
            case 2: {
                int marker = LoginActivity.marker;
                activity.getClass();
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                break;
            }
            case 3: {
                int marker = LoginActivity.marker;
                activity.getClass();
                activity.startActivity(new Intent(activity, StaticTermsActivity.class));
                break;
            }
            case 4: {
                String waNo = activity.appPrefs.preferences.getString("wa_no", "");
                if (waNo == null || waNo.trim().isEmpty()) {
                    Toast.makeText(activity, "Support number not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Keeps digits only, e.g. "+91 98765-43210" becomes "919876543210". ACTION_DIAL
                // only opens the dialer with the number; it does not place the call.
                String digits = waNo.replaceAll("[^0-9]", "");
                try {
                    // Any failure to start, such as having no dialer, is swallowed and no message
                    // is shown.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + digits)));
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                // Priority 1: Check support_link (Telegram or WhatsApp)
                String supportLink = activity.appPrefs.preferences.getString("support_link", "");
                // A non-blank support_link takes priority, and wa_no is then not read at all.
                if (supportLink != null && !supportLink.trim().isEmpty()) {
                    try {
                        if (supportLink.contains("t.me") || supportLink.contains("telegram")) {
                            String url = supportLink;
                            if (!url.startsWith("http")) url = "https://" + url;
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } else {
                            // Treat as a WhatsApp number
                            String digits = supportLink.replaceAll("[^0-9]", "");
                            // A 10-digit number gets the 91 country code, e.g. "9876543210"
                            // becomes "919876543210"; numbers of other lengths are used as they
                            // are.
                            if (digits.length() == 10) digits = "91" + digits;
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits));
                                // The link first goes to the WhatsApp package. If that is not
                                // installed, ActivityNotFoundException leads to the same link for
                                // any app that can handle it.
                                i.setPackage("com.whatsapp");
                                activity.startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits)));
                            }
                        }
                        // Returns after any attempt; if the fallback start fails too, the outer
                        // catch shows the toast.
                        return;
                    } catch (Exception e) {
                        Toast.makeText(activity, "Support not available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Priority 2: Fallback to wa_no
                String waNo = activity.appPrefs.preferences.getString("wa_no", "");
                // Same number handling as above for wa_no, but a failed fallback start is dropped
                // silently.
                if (waNo == null || waNo.trim().isEmpty()) {
                    Toast.makeText(activity, "Support not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                String digits = waNo.replaceAll("[^0-9]", "");
                if (digits.length() == 10) digits = "91" + digits;
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits));
                    i.setPackage("com.whatsapp");
                    activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits)));
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }
}
