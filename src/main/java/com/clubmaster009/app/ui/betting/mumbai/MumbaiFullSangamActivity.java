/*
 * Binds the open panna, close panna and amount fields to FullSangamAmountWatcher modes 0, 1 and 2.
 * The place button goes to ClickDispatcher mode 2, and the panna list is requested with
 * FullSangamResultCallback as its handler. openPannas and closePannas start empty, and an empty
 * list makes showPannaStatus accept any three-character panna.
 */
package com.clubmaster009.app.ui.betting.mumbai;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.betting.views.FullSangamAmountWatcher;
import app.betting.views.FullSangamResultCallback;
import app.clicks.ClickDispatcher;

import com.clubmaster009.app.R;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

/** Full Sangam: an open panna, a close panna and one amount. */
public class MumbaiFullSangamActivity extends MumbaiBetActivity {
    public final ArrayList<String> openPannas = new ArrayList<>();
    public final ArrayList<String> closePannas = new ArrayList<>();
    public int customMax;
    public AutoCompleteTextView openPannaField;
    public AutoCompleteTextView closePannaField;
    public EditText amountField;
    public TextView openPannaStatus;
    public TextView closePannaStatus;
    public TextView amountPreview;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_full_sangam);
        // readMarket runs after setContentView because it sets the title. It returns the max-bid
        // override, where 0 means the session's limit applies.
        customMax = readMarket("mumax_bid_sangam");
        openPannaField = findViewById(R.id.open_panna);
        closePannaField = findViewById(R.id.close_panna);
        amountField = findViewById(R.id.amount);
        openPannaStatus = findViewById(R.id.open_panna_status);
        closePannaStatus = findViewById(R.id.close_panna_status);
        amountPreview = findViewById(R.id.amount_preview);
        openPannaField.addTextChangedListener(new FullSangamAmountWatcher(this, 0));
        closePannaField.addTextChangedListener(new FullSangamAmountWatcher(this, 1));
        amountField.addTextChangedListener(new FullSangamAmountWatcher(this, 2));
        submitButton = findViewById(R.id.place_button);
        submitButton.setOnClickListener(new ClickDispatcher(2, this));
        submit(ApiClient.service().getPannaList(), new FullSangamResultCallback(this));
    }

    /**
     * The list to judge against comes in as a parameter, so a caller can check the open field
     * against openPannas and the close field against closePannas.
     */
    public static void validatePanna(MumbaiFullSangamActivity act, String panna, List<String> valid, TextView status) {
        showPannaStatus(panna, valid, status);
    }
}
