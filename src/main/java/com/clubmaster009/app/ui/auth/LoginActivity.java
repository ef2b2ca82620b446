/*
 * onCreate either forwards an existing session to HomeActivity or builds the login form. In the
 * second case it wires the login button and five links to LoginClickListener kinds. On the first
 * launch in a process it also starts the device check, the settings request and the server check
 * on the shared executor. LoginResultCallback works through the public fields appPrefs and
 * loginButton.
 */
package com.clubmaster009.app.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.DeferredAction;

import app.clicks.BaseActivity;
import app.login.LoginClickListener;
import app.login.LoginFlowTask;
import app.login.LoginResponseCallback;
import app.login.ServerUrlLoader;
import app.login.TextInputFilter;

import com.clubmaster009.app.GameApp;
import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.home.HomeActivity;

import network.ApiClient;
import network.UrlUtils;

import retrofit2.Call;
import retrofit2.Callback;

import storage.AppPreferences;

/**
 * The launcher and login screen. A stored session goes straight to the home screen. Once per
 * process (while GameApp.loading) it runs the start-up checks: the device check, the game settings
 * fetch and the server check, which after at least 3 s moves on to RegisterActivity. A user who
 * comes back here later (logout, session ended) just logs in.
 */
public class LoginActivity extends BaseActivity {
    public static int marker;

    public EditText mobileInput;
    public EditText passwordInput;
    public Button loginButton;
    public AppPreferences appPrefs;
    /** Set when the device check finds this device blocked: the server check then moves on no more. */
    public boolean deviceBlocked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPrefs = new AppPreferences(this);
        // This path returns before setContentView, so the view fields stay null. loading is
        // cleared here because the start-up checks are skipped.
        if (appPrefs.isLoggedIn()) {
            GameApp.loading = false;
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.mobile_input);
        passwordInput = findViewById(R.id.password_input);
        loginButton = findViewById(R.id.btn_login);
        mobileInput.setFilters(new InputFilter[]{new TextInputFilter(0)});
        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        int[] links = {R.id.link_register, R.id.link_privacy, R.id.link_terms, R.id.link_call, R.id.link_support};
        // The links get kinds 1 to 5 in array order (register, privacy, terms, call, support);
        // kind 0 belongs to the login button.
        for (int i = 0; i < links.length; i++) {
            findViewById(links[i]).setOnClickListener(new LoginClickListener(this, i + 1));
        }
        loginButton.post(new DeferredAction(12, this));

        // Runs only while GameApp.loading is true, so a later return to this screen skips the
        // checks.
        if (GameApp.loading) {
            // run() is called directly, so this task executes on the main thread; ServerUrlLoader,
            // by contrast, goes to the executor with the start time.
            new LoginFlowTask(this, appPrefs.getDeviceUuid(), 0).run();
            enqueue(ApiClient.service().getGameSettings(), new LoginResponseCallback(this, 2));
            UrlUtils.executor.execute(new ServerUrlLoader(this, System.currentTimeMillis()));
        }
    }

    /**
     * Unlike CallTrackingFragment, calls made here are not recorded or cancelled, so their
     * callbacks can still arrive after the activity finishes.
     */
    public void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
