/*
 * Wires four profile rows and fetches the profile, whose reply ProfileCallback handles with this
 * activity. Each card gets a ProfileMenuClickListener carrying its index. The card's label and
 * arrow get CardClickListener kinds 0 and 1 pointing at that card. logout only shows a confirm
 * dialog, whose Logout button is DialogClickListener kind 4.
 */
package com.clubmaster009.app.ui.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.clicks.ActivityHost;
import app.login.DialogClickListener;
import app.utils.FormUtils;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.ProfileResponse;
import com.google.gson.JsonObject;

import network.ApiClient;

import profile.CardClickListener;
import profile.ProfileCallback;
import profile.ProfileMenuClickListener;

/** The member's name, mobile and wallet, with rows for bank details, password, logout and UPI details. */
public class ProfileActivity extends ActivityHost {
    public static int state;
    public ProfileResponse.ProfileData profileData;
    public TextView nameText;
    public TextView mobileText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        nameText = findViewById(R.id.name_text);
        mobileText = findViewById(R.id.mobile_text);
        // Row order follows ProfileMenuClickListener's actions: bank, password, logout, UPI.
        int[] cards = {R.id.card_bank, R.id.card_password, R.id.card_logout, R.id.card_upi};
        int[] labels = {R.id.label_bank, R.id.label_password, R.id.label_logout, R.id.label_upi};
        int[] arrows = {R.id.arrow_bank, R.id.arrow_password, R.id.arrow_logout, R.id.arrow_upi};
        // cards, labels and arrows are parallel arrays and only cards.length bounds the loop, so
        // all three must keep the same length and order.
        for (int i = 0; i < cards.length; i++) {
            CardView card = findViewById(cards[i]);
            card.setOnClickListener(new ProfileMenuClickListener(this, i));
            findViewById(labels[i]).setOnClickListener(new CardClickListener(card, 0));
            findViewById(arrows[i]).setOnClickListener(new CardClickListener(card, 1));
        }
        // The profile request carries the same member id and auth token pair as the bank and UPI
        // screens.
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(session, body, "member_id");
        body.addProperty("auth_token", session.getAuthToken());
        submit(ApiClient.service().getProfile(body), new ProfileCallback(this));
    }

    /** Asks first; DialogClickListener's default kind clears the session and opens login. */
    public void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Logout");
        builder.P.mMessage = "Do you want to logout?";
        builder.setPositiveButton("Logout", new DialogClickListener(4, this));
        // Cancel is given no listener, so it only dismisses the dialog.
        builder.setNegativeButton("Cancel");
        builder.show();
    }
}
