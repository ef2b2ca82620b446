/*
 * Collects a name, mobile and password, checks them on the device, and posts them with the device
 * UUID from AppPreferences to the register endpoint. This activity is its own click listener and
 * Retrofit callback, so the result of the request comes back to onResponse or onFailure here. From
 * the click until either callback runs, the register button is disabled and shows the loading
 * text, which allows one request per press. Both callbacks return early once the screen is
 * finishing or destroyed, because the request can outlive it.
 */
package com.clubmaster009.app.ui.auth;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.DeferredAction;

import app.clicks.BaseActivity;
import app.clicks.FocusChangeListener;
import app.login.DialogClickListener;
import app.login.TextInputFilter;
import app.utils.FormUtils;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.BetResponse;
import com.google.gson.JsonObject;

import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import storage.AppPreferences;

/**
 * New account: name (letters and spaces), mobile and a numeric password. A created account is
 * confirmed by a dialog whose OK closes the screen, which leads back to the login screen.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, Callback<BetResponse> {
    public static int marker;

    public EditText nameInput;
    public EditText mobileInput;
    public EditText passwordInput;
    public Button registerButton;
    public AppPreferences appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        appPrefs = new AppPreferences(this);
        nameInput = findViewById(R.id.name_input);
        mobileInput = findViewById(R.id.mobile_input);
        passwordInput = findViewById(R.id.password_input);
        registerButton = findViewById(R.id.btn_register);
        // Each field gets one TextInputFilter, chosen by its number. setFilters replaces any
        // filters the layout set.
        nameInput.setFilters(new InputFilter[]{new TextInputFilter(1)});
        mobileInput.setFilters(new InputFilter[]{new TextInputFilter(2)});
        passwordInput.setFilters(new InputFilter[]{new TextInputFilter(3)});
        registerButton.setOnClickListener(this);
        registerButton.post(new DeferredAction(13, this));
    }

    @Override
    public void onClick(View v) {
        String name = FormUtils.textOf(nameInput);
        String mobile = FormUtils.textOf(mobileInput);
        String password = FormUtils.textOf(passwordInput);
        // Checks run in field order and stop at the first failure, so only one error shows at a
        // time. A mobile of 10 or more characters passes the length test.
        if (name.isEmpty()) {
            nameInput.setError("Enter your name");
            return;
        }
        if (mobile.length() < 10) {
            mobileInput.setError("Enter valid 10-digit mobile");
            return;
        }
        if (password.length() < 4) {
            passwordInput.setError("Minimum 4 characters required");
            return;
        }
        registerButton.setEnabled(false);
        registerButton.setText(getString(R.string.loading));
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        // The UUID is read from the AppPreferences instance created in onCreate each time a
        // request is built.
        body.addProperty("uuid", appPrefs.getDeviceUuid());
        ApiClient.service().register(body).enqueue(this);
    }

    @Override
    public void onResponse(Call<BetResponse> call, Response<BetResponse> resp) {
        if (isFinishing() || isDestroyed()) return;
        registerButton.setEnabled(true);
        registerButton.setText(getString(R.string.register));
        BetResponse body = resp.body();
        // Success needs three things: a 2xx code, a parsed body, and a status of exactly
        // "success". A 2xx reply with any other status falls through to the toast below.
        if (resp.isSuccessful() && body != null && "success".equals(body.status)) {
            // setCancelable(false) means neither back nor a tap outside the dialog dismisses it,
            // so OK is the only way out.
            new AlertDialog.Builder(this)
                    .setTitle("Registered")
                    .setMessage(body.message)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogClickListener(1, new FocusChangeListener(this, findViewById(android.R.id.content))))
                    .show();
            return;
        }
        // Failed replies show the server's message when the body carries one, and the generic
        // error otherwise. For a non-2xx reply Retrofit leaves body() null, so the generic text
        // shows.
        Toast.makeText(this, body != null && body.message != null ? body.message : getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<BetResponse> call, Throwable t) {
        // A network or parsing failure restores the button the same way onResponse does, so the
        // user can press it again.
        if (isFinishing() || isDestroyed()) return;
        registerButton.setEnabled(true);
        registerButton.setText(getString(R.string.register));
        Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        // The start-up check closes the login screen before it opens this one; leaving then goes
        // to a new login screen.
        if (isTaskRoot()) startActivity(new Intent(this, LoginActivity.class));
        super.finish();
    }
}
