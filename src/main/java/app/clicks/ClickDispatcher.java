/*
 * Routes clicks from several screens through one listener. The constructor stores an integer kind
 * and a target object, and onClick switches on kind, casts target to the matching screen or
 * helper, and runs that branch. Most branches read form fields and check them, showing a toast and
 * returning early on the first failure. Once a form passes, they lock the screen's button, build a
 * JSON body carrying the member id and auth token, and pass a service call plus a
 * BetResponseCallback to the screen's submit method. The other branches retry connectivity, run a
 * Runnable, finish or dismiss, clear inputs or toggle password masking.
 */
package app.clicks;

import app.utils.FormUtils;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.clubmaster009.app.GameApp;
import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.NoConnectionActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiFullSangamActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiHalfSangamActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiJodiDigitActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiPannaActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiSingleDigitActivity;
import com.clubmaster009.app.ui.games.GamesActivity;
import com.clubmaster009.app.ui.profile.BankDetailsActivity;
import com.clubmaster009.app.ui.profile.ChangePasswordActivity;
import com.clubmaster009.app.ui.profile.UpiDetailsActivity;
import com.clubmaster009.app.ui.wallet.AddFundUtrActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.dispatch.TaskRunnable;

import app.callbacks.CallbackAdapter;

import app.login.BetResponseCallback;

import app.dialogs.AlertDialogHolder;

import app.textinput.EditTextHolder;
import app.textinput.ClearableHolder;

import network.ApiClient;
import network.ExecutorHolder;

// Shared click listener for several screens; kind selects the handler and target is the screen or helper.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The runtime type must match what the branch chosen by kind casts it to, or onClick throws
     * ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Selects the branch in onClick: values 0 to 15 have their own branches, and any other value
     * falls to the default password-toggle branch.
     */
    public final int kind;

    /**
     * Nothing here ties kind to target's type, so a mismatch only shows up when the view is
     * clicked.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
            // Every validating branch returns before it touches its in-flight flag or button, so a
            // failed check leaves the screen ready for another tap.
            switch (kind) {
        case 0: {
        NoConnectionActivity na = (NoConnectionActivity) target;
        // Retry is disabled and a 5-second countdown (5 * 1000L ms) is started. Any existing timer
        // is cancelled first, so two timers never run on one screen.
        na.retryButton.setEnabled(false);
        if (na.retryTimer != null) na.retryTimer.cancel();
        na.retryTimer = new RetryCountdownTimer(na, 5 * 1000L);
        na.retryTimer.start();
        // When offline, only a message is shown. Otherwise the check runs on the shared executor
        // instead of the UI thread, and CallbackAdapter(2, na) receives its result.
        if (!GameApp.isOnline()) { na.showMessage("no_internet"); }
        else { ExecutorHolder.executor.execute(new TaskRunnable(na, 8, new CallbackAdapter(2, na))); }
        break;
    }
        case 1: {
        // A null target is tolerated, and the click then does nothing.
        Runnable r = (Runnable) target;
        if (r != null) r.run();
        break;
    }
        case 2: {
        MumbaiFullSangamActivity fa = (MumbaiFullSangamActivity) target;
        // placing is set just before the request goes out, so taps while a bet is in flight return
        // here. Nothing in this branch clears it again.
        if (fa.placing) return;
        
        String openP = fa.openPannaField.getText().toString().trim();
        String closeP = fa.closePannaField.getText().toString().trim();
        String amt = FormUtils.textOf(fa.amountField);

        // Only a minimum length of 3 is tested here. Whether the text is a real panna is decided
        // by the list check below.
        if (openP.length() < 3) { Toast.makeText(fa, "Enter Open Panna (3 digits)", Toast.LENGTH_SHORT).show(); return; }
        // An empty openPannas list turns off the membership check. For example, with the list
        // empty, any entry of 3 or more characters such as "123" passes.
        if (!fa.openPannas.isEmpty() && !fa.openPannas.contains(openP)) {
            Toast.makeText(fa, "Wrong Open Panna! Enter a valid 3-digit panna.", Toast.LENGTH_SHORT).show(); return;
        }
        if (closeP.length() < 3) { Toast.makeText(fa, "Enter Close Panna (3 digits)", Toast.LENGTH_SHORT).show(); return; }
        if (!fa.closePannas.isEmpty() && !fa.closePannas.contains(closeP)) {
            Toast.makeText(fa, "Wrong Close Panna! Enter a valid 3-digit panna.", Toast.LENGTH_SHORT).show(); return;
        }
        if (amt.isEmpty()) { Toast.makeText(fa, "Enter amount", Toast.LENGTH_SHORT).show(); return; }
        long a;
        // Non-numeric text and values outside long range both end up here as
        // NumberFormatException.
        try { a = Long.parseLong(amt); } catch (NumberFormatException e) { Toast.makeText(fa, "Invalid amount", Toast.LENGTH_SHORT).show(); return; }
        if (a <= 0) { Toast.makeText(fa, "Amount must be greater than 0", Toast.LENGTH_SHORT).show(); return; }
        // The ceiling is customMax when it is positive, and the session's sangam limit otherwise.
        // For example, with customMax 0, a session limit of 10000 and minBet 10, an amount of 50
        // passes and 20000 is rejected.
        int max = fa.customMax > 0 ? fa.customMax : fa.session.getSangamMaxBet();
        if (a < fa.minBet || a > max) {
            Toast.makeText(fa, "Bet amount must be between ₹" + fa.minBet + " and ₹" + max, Toast.LENGTH_SHORT).show(); return;
        }
        
        // The flag is set and the button disabled and relabelled before the body is built, so the
        // button is already locked when submit is called.
        fa.placing = true; fa.submitButton.setEnabled(false); fa.submitButton.setText(fa.getString(R.string.placing));
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(fa.session, body, "member_id");
        body.addProperty("auth_token", fa.session.getAuthToken());
        body.addProperty("market_id", fa.marketId);
        body.addProperty("market_name", fa.marketName);
        body.addProperty("game_name", "Full Sangam");
        // The game id and the game_name string are fixed per branch and sent as they stand. Both
        // bet_type and play_type are always "Close" for this game.
        body.addProperty("mumbai_game_id", 7);
        body.addProperty("bet_type", "Close");
        body.addProperty("play_type", "Close");
        body.addProperty("bet_number_sangam_one", openP);
        body.addProperty("bet_number_sangam_second", closeP);
        body.addProperty("bet_amount", a);
        fa.submit(ApiClient.service().placeBet(body), new BetResponseCallback(5, fa));
        break;
    }
        case 3: {
        MumbaiHalfSangamActivity ha = (MumbaiHalfSangamActivity) target;
        if (ha.placing) return;

        // Amount validation
        String amt = FormUtils.textOf(ha.amountField);
        if (amt.isEmpty()) { Toast.makeText(ha, "Enter amount", Toast.LENGTH_SHORT).show(); return; }
        long a;
        try { a = Long.parseLong(amt); } catch (NumberFormatException e) { Toast.makeText(ha, "Invalid amount", Toast.LENGTH_SHORT).show(); return; }
        if (a <= 0) { Toast.makeText(ha, "Amount must be greater than 0", Toast.LENGTH_SHORT).show(); return; }
        int max = ha.customMax > 0 ? ha.customMax : ha.session.getSangamMaxBet();
        if (a < ha.minBet || a > max) {
            Toast.makeText(ha, "Bet amount must be between ₹" + ha.minBet + " and ₹" + max, Toast.LENGTH_SHORT).show(); return;
        }

        // Panna validation
        String openPanna = "", closePanna = "", playType = "Open";
        // The checkbox decides which side is typed into a field and which is taken from a spinner.
        boolean isClose = ha.checkbox.isChecked();

        // When checked, sangam_one is the close spinner's selection, sangam_second is the typed
        // close panna, and play_type stays "Open". A null spinner selection becomes "" and is not
        // validated.
        if (isClose) {
            openPanna = ha.closeSpinner.getSelectedItem() != null ? ha.closeSpinner.getSelectedItem().toString() : "";
            closePanna = ha.closePannaField.getText().toString().trim();
            if (closePanna.length() < 3) {
                Toast.makeText(ha, "Enter Close Panna (3 digits)", Toast.LENGTH_SHORT).show(); return;
            }
            if (!ha.validPannas.isEmpty() && !ha.validPannas.contains(closePanna)) {
                Toast.makeText(ha, "Wrong Panna! Enter a valid 3-digit panna.", Toast.LENGTH_SHORT).show(); return;
            }
        } else {
            // When unchecked, sangam_one is the typed open panna, sangam_second is the open
            // spinner's selection, and play_type becomes "Close".
            openPanna = ha.openPannaField.getText().toString().trim();
            closePanna = ha.openSpinner.getSelectedItem() != null ? ha.openSpinner.getSelectedItem().toString() : "";
            if (openPanna.length() < 3) {
                Toast.makeText(ha, "Enter Open Panna (3 digits)", Toast.LENGTH_SHORT).show(); return;
            }
            // The same validPannas list is used for either side, and an empty list accepts any
            // typed value of length 3 or more.
            if (!ha.validPannas.isEmpty() && !ha.validPannas.contains(openPanna)) {
                Toast.makeText(ha, "Wrong Panna! Enter a valid 3-digit panna.", Toast.LENGTH_SHORT).show(); return;
            }
            playType = "Close";
        }

        ha.placing = true; ha.submitButton.setEnabled(false); ha.submitButton.setText(ha.getString(R.string.placing));
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(ha.session, body, "member_id");
        body.addProperty("auth_token", ha.session.getAuthToken());
        body.addProperty("market_id", ha.marketId);
        body.addProperty("market_name", ha.marketName);
        body.addProperty("game_name", "Half Sangam");
        body.addProperty("mumbai_game_id", 6);
        body.addProperty("bet_type", "Close");
        body.addProperty("play_type", playType);
        body.addProperty("bet_number_sangam_one", openPanna);
        body.addProperty("bet_number_sangam_second", closePanna);
        body.addProperty("bet_amount", a);
        ha.submit(ApiClient.service().placeBet(body), new BetResponseCallback(6, ha));
        break;
    }
        case 4: {
        MumbaiJodiDigitActivity ja = (MumbaiJodiDigitActivity) target;
        if (ja.placing) return;
        JsonArray arr = new JsonArray(); long total = 0;
        // Walks all 100 fields in order. The field index gives the jodi number through "%02d", so
        // i = 7 is sent as "07".
        for (int i = 0; i < 100; i++) {
            String v = FormUtils.textOf(ja.amountFields[i]);
            // Blank fields and the literal "0" are skipped. "00" still parses to 0 and then fails
            // the range check whenever minBet is above 0.
            if (v.isEmpty() || v.equals("0")) continue;
            // The first bad field stops the whole submit, so nothing is sent even if other fields
            // were valid.
            long a; try { a = Long.parseLong(v); } catch (NumberFormatException e) { Toast.makeText(ja, "Invalid amount", Toast.LENGTH_SHORT).show(); return; }
            // The ceiling is maxOverride when positive, else the session's jodi limit, and it is
            // recomputed for the check and again for the message.
            if (a < ja.minBet || a > (ja.maxOverride > 0 ? ja.maxOverride : ja.session.getJodiMaxBet())) {
                Toast.makeText(ja, "Bet amount must be between ₹" + ja.minBet + " and ₹" +
                    (ja.maxOverride > 0 ? ja.maxOverride : ja.session.getJodiMaxBet()), Toast.LENGTH_SHORT).show(); return;
            }
            // total sums the accepted amounts. For example, 10 on "07" and 20 on "45" gives two
            // entries and a total of 30.
            total += a;
            JsonObject b = new JsonObject();
            b.addProperty("number", String.format("%02d", i));
            b.addProperty("amount", a);
            arr.add(b);
        }
        // Reached when every field was blank or "0".
        if (arr.size() == 0) { Toast.makeText(ja, "Enter at least one amount", Toast.LENGTH_SHORT).show(); return; }
        ja.placing = true; ja.submitButton.setEnabled(false); ja.submitButton.setText(ja.getString(R.string.placing));
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(ja.session, body, "member_id");
        body.addProperty("market_id", ja.marketId);
        // The total is sent beside the per-number entries in mumbai_betting.
        body.addProperty("totalLotteriesAmount", total);
        body.addProperty("market_name", ja.marketName);
        body.addProperty("game_name", "Jodi Digit");
        body.addProperty("mumbai_game_id", 2);
        body.addProperty("auth_token", ja.session.getAuthToken());
        body.addProperty("bet_type", "Close");
        // For jodi, bet_type is fixed to "Close" and play_type to "Open", whatever the screen
        // shows.
        body.addProperty("play_type", "Open");
        body.add("mumbai_betting", arr);
        ja.submit(ApiClient.service().placeBetMulti(body), new BetResponseCallback(7, ja));
        break;
    }
        case 5: {
        MumbaiPannaActivity pa = (MumbaiPannaActivity) target;
        if (pa.placing) return;
        JsonArray arr = new JsonArray(); long total = 0;
        // Each map key is sent as the bet number unchanged, and the map's iteration order sets the
        // order of the array entries.
        for (java.util.Map.Entry<String, EditText> entry : pa.entries.entrySet()) {
            String v = FormUtils.textOf(entry.getValue());
            if (v.isEmpty() || v.equals("0")) continue;
            // As in the jodi branch, one invalid field cancels the whole batch.
            long a; try { a = Long.parseLong(v); } catch (NumberFormatException e) { Toast.makeText(pa, "Invalid amount", Toast.LENGTH_SHORT).show(); return; }
            if (a < pa.minBet || a > (pa.maxOverride > 0 ? pa.maxOverride : pa.session.getPannaMaxBet())) {
                Toast.makeText(pa, "Bet amount must be between ₹" + pa.minBet + " and ₹" +
                    (pa.maxOverride > 0 ? pa.maxOverride : pa.session.getPannaMaxBet()), Toast.LENGTH_SHORT).show(); return;
            }
            total += a;
            JsonObject b = new JsonObject();
            b.addProperty("number", entry.getKey());
            b.addProperty("amount", a);
            arr.add(b);
        }
        if (arr.size() == 0) { Toast.makeText(pa, "Enter at least one amount", Toast.LENGTH_SHORT).show(); return; }
        // The checkbox picks "Open" or "Close", and the same value is sent as both bet_type and
        // play_type.
        String betType = pa.openCheckbox.isChecked() ? "Open" : "Close";
        String gameName; int gameId;
        // "double" and "triple" pick those games. Any other panelType value falls through to
        // Single Panna with id 3.
        switch (pa.panelType) {
            case "double": gameName = "Double Panna"; gameId = 4; break;
            case "triple": gameName = "Triple Panna"; gameId = 5; break;
            default: gameName = "Single Panna"; gameId = 3; break;
        }
        pa.placing = true; pa.button.setEnabled(false); pa.button.setText(pa.getString(R.string.placing));
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(pa.session, body, "member_id");
        body.addProperty("market_id", pa.marketId);
        body.addProperty("totalLotteriesAmount", total);
        body.addProperty("market_name", pa.marketName);
        body.addProperty("game_name", gameName);
        body.addProperty("mumbai_game_id", gameId);
        body.addProperty("auth_token", pa.session.getAuthToken());
        body.addProperty("bet_type", betType);
        body.addProperty("play_type", betType);
        body.add("mumbai_betting", arr);
        // This branch uses placePanna, while the jodi and single digit branches use placeBetMulti.
        pa.submit(ApiClient.service().placePanna(body), new BetResponseCallback(8, pa));
        break;
    }
        case 6: {
        MumbaiSingleDigitActivity sa = (MumbaiSingleDigitActivity) target;
        if (sa.placing) return;
        JsonArray arr = new JsonArray(); long total = 0;
        // Walks ten fields, and the index itself is the digit sent, "0" to "9".
        for (int i = 0; i < 10; i++) {
            String v = FormUtils.textOf(sa.amountFields[i]);
            if (v.isEmpty() || v.equals("0")) continue;
            long a; try { a = Long.parseLong(v); } catch (NumberFormatException e) { Toast.makeText(sa, "Invalid amount", Toast.LENGTH_SHORT).show(); return; }
            // The ceiling is maxOverride when positive, else the session's single digit limit.
            if (a < sa.minBet || a > (sa.maxOverride > 0 ? sa.maxOverride : sa.session.getSingleDigitMaxBet())) {
                Toast.makeText(sa, "Bet amount must be between ₹" + sa.minBet + " and ₹" +
                    (sa.maxOverride > 0 ? sa.maxOverride : sa.session.getSingleDigitMaxBet()), Toast.LENGTH_SHORT).show(); return;
            }
            total += a;
            JsonObject b = new JsonObject();
            b.addProperty("number", String.valueOf(i));
            b.addProperty("amount", a);
            arr.add(b);
        }
        if (arr.size() == 0) { Toast.makeText(sa, "Enter at least one amount", Toast.LENGTH_SHORT).show(); return; }
        // The checkbox value is sent as both bet_type and play_type, as in the panna branch.
        String betType = sa.openCheckbox.isChecked() ? "Open" : "Close";
        sa.placing = true; sa.button.setEnabled(false); sa.button.setText(sa.getString(R.string.placing));
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(sa.session, body, "member_id");
        body.addProperty("market_id", sa.marketId);
        body.addProperty("totalLotteriesAmount", total);
        body.addProperty("market_name", sa.marketName);
        body.addProperty("game_name", "Single Digit");
        body.addProperty("mumbai_game_id", 1);
        body.addProperty("auth_token", sa.session.getAuthToken());
        body.addProperty("bet_type", betType);
        body.addProperty("play_type", betType);
        body.add("mumbai_betting", arr);
        sa.submit(ApiClient.service().placeBetMulti(body), new BetResponseCallback(9, sa));
        break;
    }
        case 7: {
        GamesActivity g = (GamesActivity) target;
        // Closes the screen, so a back-style button can share this listener.
        g.finish();
        break;
    }
        case 8: {
        BankDetailsActivity da = (BankDetailsActivity) target;
        // saved also blocks further clicks, so once the details are stored this screen instance
        // ignores the button.
        if (da.saving || da.saved) return;
        // A field with null text is treated as "". branch is read the same way but is optional.
        String holder=da.holderNameField.getText()!=null?FormUtils.textOf(da.holderNameField):"",
               account=da.accountField.getText()!=null?FormUtils.textOf(da.accountField):"",
               ifsc=da.ifscField.getText()!=null?FormUtils.textOf(da.ifscField):"",
               bank=da.bankNameField.getText()!=null?FormUtils.textOf(da.bankNameField):"",
               branch=da.branchField.getText()!=null?FormUtils.textOf(da.branchField):"";
        // branch is not required, and it is sent even when empty.
        if (holder.isEmpty()||account.isEmpty()||ifsc.isEmpty()||bank.isEmpty()) {
            Toast.makeText(da,"Fill all required fields",Toast.LENGTH_SHORT).show(); return;
        }
        // The account number must be 9 to 18 digits with nothing else.
        if (!account.matches("^[0-9]{9,18}$")) {
            Toast.makeText(da,"Invalid account number (9-18 digits only)",Toast.LENGTH_SHORT).show(); return;
        }
        // The text is uppercased only for matching, and the unchanged ifsc string is sent. For
        // example, "abcd0123456" passes and goes out in lowercase.
        if (!ifsc.toUpperCase().matches("^[A-Z]{4}0[A-Z0-9]{6}$")) {
            Toast.makeText(da,"Invalid IFSC code (eg: SBIN0001234)",Toast.LENGTH_SHORT).show(); return;
        }
        // The holder name allows letters and spaces only, 1 to 60 characters.
        if (!holder.matches("^[a-zA-Z ]{1,60}$")) {
            Toast.makeText(da,"Invalid name — only letters allowed",Toast.LENGTH_SHORT).show(); return;
        }
        da.saving=true; da.submitButton.setEnabled(false); da.submitButton.setText(da.getString(R.string.placing));
        JsonObject body=new JsonObject();
        FormUtils.putMemberId(da.session,body,"member_id");
        body.addProperty("auth_token",da.session.getAuthToken());
        body.addProperty("ac_holder_name",holder); body.addProperty("account_no",account);
        body.addProperty("ifsc_code",ifsc); body.addProperty("bank_name",bank);
        body.addProperty("branch_name",branch);
        // The bank, password and wallet branches all send their fields to the same update endpoint
        // with different keys.
        da.submit(ApiClient.service().update(body),new BetResponseCallback(13,da));
        break;
    }
        case 9: {
        ChangePasswordActivity ca = (ChangePasswordActivity) target;
        if (ca.saving) return;
        String old = ca.oldPasswordField.getText()!=null?FormUtils.textOf(ca.oldPasswordField):"";
        String nw = ca.newPasswordField.getText()!=null?FormUtils.textOf(ca.newPasswordField):"";
        String cf = ca.confirmField.getText()!=null?FormUtils.textOf(ca.confirmField):"";
        // Checks run in order: any field empty, then new and confirm differing, then a new
        // password shorter than 6 characters. Only the new value's length is tested, since confirm
        // must equal it.
        if (old.isEmpty()||nw.isEmpty()||cf.isEmpty()) { Toast.makeText(ca,"Fill all fields",Toast.LENGTH_SHORT).show(); return; }
        if (!nw.equals(cf)) { Toast.makeText(ca,"Passwords do not match",Toast.LENGTH_SHORT).show(); return; }
        if (nw.length() < 6) { Toast.makeText(ca,"Password must be at least 6 characters",Toast.LENGTH_SHORT).show(); return; }
        ca.saving=true; ca.button.setEnabled(false); ca.button.setText(ca.getString(R.string.placing));
        JsonObject body=new JsonObject();
        FormUtils.putMemberId(ca.session,body,"member_id");
        body.addProperty("auth_token",ca.session.getAuthToken());
        // The new password is sent under member_password, next to the old one for the server to
        // verify.
        body.addProperty("old_password",old); body.addProperty("member_password",nw);
        ca.submit(ApiClient.service().update(body),new BetResponseCallback(14,ca));
        break;
    }
        case 10: {
        UpiDetailsActivity ua = (UpiDetailsActivity) target;
        // As in the bank branch, either saving or saved stops repeat submits.
        if (ua.saving || ua.saved) return;
        String gp = ua.googlePayField.getText()!=null ? FormUtils.textOf(ua.googlePayField) : "";
        String pt = ua.paytmField.getText()!=null ? FormUtils.textOf(ua.paytmField) : "";
        String pp = ua.phonePeField.getText()!=null ? FormUtils.textOf(ua.phonePeField) : "";

        // At least one of the three fields must be filled, and empty ones are skipped in the loop
        // below.
        if (gp.isEmpty() && pt.isEmpty() && pp.isEmpty()) {
            Toast.makeText(ua,"Enter at least one UPI / mobile number",Toast.LENGTH_SHORT).show(); return;
        }
        // Each pair holds a label for the toast and the entered value. The array order decides
        // whose error shows first when several fields are bad.
        String[][] upis = {{"Paytm",pt},{"Google Pay",gp},{"PhonePe",pp}};
        for (String[] u : upis) {
            if (u[1].isEmpty()) continue;
            // Values longer than 50 characters are rejected before any pattern is tried.
            if (u[1].length() > 50) { Toast.makeText(ua,u[0]+": Too long (max 50 chars)",Toast.LENGTH_SHORT).show(); return; }
            // A space, '<', '>' or a single quote rejects the value before the pattern test.
            if (u[1].contains(" ")||u[1].contains("<")||u[1].contains(">")||u[1].contains("'")) { Toast.makeText(ua,u[0]+": Invalid characters",Toast.LENGTH_SHORT).show(); return; }
            boolean ok=u[1].matches("^[6-9][0-9]{9}$")||u[1].matches("^[a-zA-Z0-9._\\-]+@[a-zA-Z0-9]+$");
            if (!ok) { Toast.makeText(ua,u[0]+": Enter 10-digit mobile or valid UPI ID (eg: number@paytm)",Toast.LENGTH_SHORT).show(); return; }
        }
        ua.saving=true; ua.button.setEnabled(false); ua.button.setText(ua.getString(R.string.placing));
        JsonObject body=new JsonObject();
        FormUtils.putMemberId(ua.session,body,"member_id");
        body.addProperty("auth_token",ua.session.getAuthToken());
        // All three keys are always sent, with empty fields going out as "".
        body.addProperty("paytm_no",pt); body.addProperty("google_pay_no",gp); body.addProperty("phone_pay_no",pp);
        ua.submit(ApiClient.service().update(body),new BetResponseCallback(15,ua));
        break;
    }
        case 11: {
        AlertDialogHolder holder = (AlertDialogHolder) target;
        // Closes the dialog held by the holder and does nothing else.
        holder.dismiss();
        break;
    }
        case 12: {
        AddFundUtrActivity ua = (AddFundUtrActivity) target;
        // The press animation starts and a task is posted 100 ms later before any validation, so
        // it runs even when a check below fails.
        view.startAnimation(AnimationUtils.loadAnimation(ua, R.anim.button_press));
        view.postDelayed(new TaskRunnable(ua, 18, view), 100L);
        String utr = ua.utrField != null && ua.utrField.getText() != null
                ? FormUtils.textOf(ua.utrField) : "";
        String amt = ua.amountField != null && ua.amountField.getText() != null
                ? FormUtils.textOf(ua.amountField) : "";
        if (utr.isEmpty()) { Toast.makeText(ua, "Enter UTR number", Toast.LENGTH_SHORT).show(); return; }
        if (amt.isEmpty()) { Toast.makeText(ua, "Enter amount", Toast.LENGTH_SHORT).show(); return; }
        // Only the button is disabled, with a null guard. The amount is sent as the typed string
        // without parsing or range checks.
        if (ua.submitButton != null) ua.submitButton.setEnabled(false);
        JsonObject body = new JsonObject();
        FormUtils.putMemberId(ua.session, body, "member_id");
        body.addProperty("auth_token", ua.session.getAuthToken());
        body.addProperty("amount", amt);
        body.addProperty("utr", utr);
        ua.submit(ApiClient.service().submitUtr(body), new BetResponseCallback(20, ua));
        break;
    }
        case 13: {
        MaterialDatePicker picker = (MaterialDatePicker) target;
        picker.getDateSelector();
        throw null;
    }
        case 14: {
        EditTextHolder h = (EditTextHolder) target;
        // Without an input field the click does nothing.
        if (h.input == null) return;
        Editable text = h.input.getText();
        // The editable text is cleared first, and then the holder's own clearInput runs.
        if (text != null) text.clear();
        h.clearInput();
        break;
    }
        case 15: {
        ClearableHolder h = (ClearableHolder) target;
        // All clearing logic lives in the holder's clear method.
        h.clear();
        break;
    }
        default: {
            // Any kind without its own branch lands here, so target must be the password toggle
            // delegate.
            PasswordToggleEndIconDelegate helper = (PasswordToggleEndIconDelegate) target;
            if (helper.editText == null) return;
            // The caret position is saved before the transformation method is swapped and restored
            // afterwards, so toggling keeps it where the user left it.
            int cursor = helper.editText.getSelectionEnd();
            // A masked field becomes plain text by setting a null transformation method, and any
            // other state becomes masked.
            if (helper.editText != null && helper.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                helper.editText.setTransformationMethod(null);
            } else {
                helper.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // getSelectionEnd returns -1 when there is no selection, so the caret is only restored
            // for non-negative positions.
            if (cursor >= 0) helper.editText.setSelection(cursor);
            // The icon is refreshed after the swap so it reflects the new masked or visible state.
            helper.refreshIconState();
            break;
        }
    }
    }
}
