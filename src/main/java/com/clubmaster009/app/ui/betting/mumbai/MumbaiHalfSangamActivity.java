/*
 * One radio group chooses between two bet types: an open panna with a close ank, or a close panna
 * with an open ank. Each type has a panel with a panna field and a digit spinner, and one amount
 * field serves both. HalfSangamAmountWatcher modes 0-2 watch the two panna fields and the amount
 * field. The place button goes to ClickDispatcher mode 3, and the panna list is requested with
 * HalfSangamResultCallback. Both panna fields are judged against the one validPannas list.
 */
package com.clubmaster009.app.ui.betting.mumbai;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.betting.listeners.GameTypeCheckListener;
import app.betting.views.HalfSangamAmountWatcher;
import app.betting.views.HalfSangamResultCallback;
import app.clicks.ClickDispatcher;

import com.clubmaster009.app.R;

import java.util.ArrayList;

import network.ApiClient;

/**
 * Half Sangam: an open panna with a close ank (rbOpenJodi), or a close panna with an open ank,
 * and one amount.
 */
public class MumbaiHalfSangamActivity extends MumbaiBetActivity {
    /**
     * The ank choices shown in both spinners.
     */
    public static final String[] DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    public final ArrayList<String> validPannas = new ArrayList<>();
    public int customMax;
    /** The close radio button: checked means a close panna with an open ank. */
    public CompoundButton checkbox;
    public View openPanel;
    public View closePanel;
    public AutoCompleteTextView openPannaField;
    public AutoCompleteTextView closePannaField;
    public TextView openPreview;
    public TextView closePreview;
    public Spinner openSpinner;
    public Spinner closeSpinner;
    public EditText amountField;
    public TextView amountPreview;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_half_sangam);
        customMax = readMarket("mumax_bid_sangam");
        openPanel = findViewById(R.id.open_panel);
        closePanel = findViewById(R.id.close_panel);
        openPannaField = findViewById(R.id.open_panna);
        closePannaField = findViewById(R.id.close_panna);
        openPreview = findViewById(R.id.open_panna_status);
        closePreview = findViewById(R.id.close_panna_status);
        openSpinner = findViewById(R.id.open_spinner);
        closeSpinner = findViewById(R.id.close_spinner);
        amountField = findViewById(R.id.amount);
        amountPreview = findViewById(R.id.amount_preview);
        // Both spinners use the same ten choices in order, so a spinner's position equals the
        // digit it shows.
        openSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, DIGITS));
        closeSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, DIGITS));
        openPannaField.addTextChangedListener(new HalfSangamAmountWatcher(this, 0));
        closePannaField.addTextChangedListener(new HalfSangamAmountWatcher(this, 1));
        amountField.addTextChangedListener(new HalfSangamAmountWatcher(this, 2));
        RadioGroup type = findViewById(R.id.sangam_type);
        // The group's listener is attached before the close-only check below, so it is notified
        // when that check forces rbCloseJodi on.
        type.setOnCheckedChangeListener(new GameTypeCheckListener(this, 1));
        checkbox = findViewById(R.id.rbCloseJodi);
        // When only Close bets run, the close type is forced on and the open radio button is
        // disabled.
        if (closeOnly()) { checkbox.setChecked(true); findViewById(R.id.rbOpenJodi).setEnabled(false); }
        submitButton = findViewById(R.id.place_button);
        submitButton.setOnClickListener(new ClickDispatcher(3, this));
        submit(ApiClient.service().getPannaList(), new HalfSangamResultCallback(this));
    }

    public static void validatePanna(MumbaiHalfSangamActivity act, String panna, TextView status) {
        // Both fields are checked against validPannas, which starts empty. Until it holds entries,
        // any three-character panna shows as valid.
        showPannaStatus(panna, act.validPannas, status);
    }
}
