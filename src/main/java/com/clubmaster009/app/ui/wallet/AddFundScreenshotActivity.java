/*
 * Lets the user pick an image with the system content picker, then uploads it as a multipart
 * request with member id, auth token and the amount passed in from AddFundActivity. A picked Uri
 * is handed to a CallbackAdapter of kind 0. setScreenshot stores a Uri in selectedImageUri, which
 * upload needs. upload copies the image into a temp file in the cache, locks the form, and passes
 * the file to a ResponseCallback of kind 8.
 */
package com.clubmaster009.app.ui.wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.callbacks.CallbackAdapter;
import app.clicks.ActivityHost;
import app.clicks.ResponseCallback;

import com.clubmaster009.app.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import network.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Upload a payment screenshot as proof of a deposit of the amount chosen on AddFundActivity. */
public class AddFundScreenshotActivity extends ActivityHost {
    /**
     * The request code that matches the picker's result in onActivityResult.
     */
    public static final int PICK_IMAGE = 1;
    /**
     * Set when an upload starts and checked first in upload, so repeated taps send one request;
     * this class never clears it.
     */
    public boolean submitting;
    public Uri selectedImageUri;
    public ImageView screenshotImage;
    public Button pickButton;
    public Button submitButton;
    public int amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund_screenshot);
        amount = getIntent().getIntExtra("amount", 0);
        screenshotImage = findViewById(R.id.screenshot_image);
        pickButton = findViewById(R.id.pick_button);
        submitButton = findViewById(R.id.submit_button);
        pickButton.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        submitButton.setOnClickListener(v -> upload());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves the current selection as it is.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            new CallbackAdapter(0, this).onActivityResult(data.getData());
        }
    }

    /** Shows or clears the chosen picture; a cleared one brings the "tap to upload" hint back. */
    public void setScreenshot(Uri uri, boolean shown) {
        selectedImageUri = uri;
        // When shown is true the image view is not changed here; only the hint is hidden.
        if (!shown) {
            screenshotImage.setImageDrawable(null);
        }
        findViewById(R.id.tap_to_upload_text).setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    public void upload() {
        if (submitting) return;
        if (selectedImageUri == null) {
            showMessage("Select the payment screenshot");
            return;
        }
        File file;
        // RequestBody.create below takes a File, so the content is first copied into
        // getCacheDir(). Try-with-resources closes the stream however the copy ends.
        try (InputStream in = getContentResolver().openInputStream(selectedImageUri)) {
            file = File.createTempFile("screenshot", ".jpg", getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            showMessage(getString(R.string.error_generic));
            return;
        }
        // The lock is set only after the file exists, so a failed copy never leaves the buttons
        // disabled.
        submitting = true;
        submitButton.setEnabled(false);
        pickButton.setEnabled(false);
        submitButton.setText(getString(R.string.please_wait));
        // Member id, token and amount go as text/plain form fields. The part named "screenshot" is
        // always typed image/jpeg, whatever format was picked.
        MediaType text = MediaType.get("text/plain");
        MultipartBody.Part part = MultipartBody.Part.createFormData("screenshot", file.getName(),
                RequestBody.create(file, MediaType.get("image/jpeg")));
        // The temp file is handed to the callback along with the request.
        submit(ApiClient.service().uploadScreenshot(
                RequestBody.create(String.valueOf(session.getMemberId()), text),
                RequestBody.create(session.getAuthToken(), text),
                RequestBody.create(String.valueOf(amount), text), part),
                new ResponseCallback(this, 8, file));
    }
}
