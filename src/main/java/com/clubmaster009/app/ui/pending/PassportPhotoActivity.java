/*
 * Lets the user pick any image, keeps its Uri, and on the process button copies it into a temp
 * file in the cache directory and uploads it as the multipart field photo. The picked Uri is the
 * only state shared between onActivityResult and process. The progress view and the disabled
 * button are set here and never reset in this class; ResponseCallback kind 3 receives this
 * activity together with the temp file.
 */
package com.clubmaster009.app.ui.pending;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.clicks.BaseActivity;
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

/** Pick a photo and let the server turn it into a passport-style photo, shown when it returns. */
public class PassportPhotoActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks, so results from other launches are ignored.
     */
    public static final int PICK_PHOTO = 1;
    public Uri photoUri;
    public Bitmap photoBitmap;
    public View progressView;
    public Button processButton;
    public ImageView photoView;
    public View resultContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passport_photo);
        progressView = findViewById(R.id.progress_bar);
        processButton = findViewById(R.id.process_button);
        photoView = findViewById(R.id.photo_view);
        resultContainer = findViewById(R.id.result_container);
        findViewById(R.id.pick_button).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
        processButton.setOnClickListener(v -> process());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves any earlier Uri in place.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            photoUri = data.getData();
            ((TextView) findViewById(R.id.picked_text)).setText(photoUri.getLastPathSegment());
        }
    }

    public void process() {
        // Without a picked Uri, process stops at a toast before any file or UI work.
        if (photoUri == null) {
            Toast.makeText(this, "Select a photo first", Toast.LENGTH_SHORT).show();
            return;
        }
        File file;
        // Copying through the content resolver turns whatever provider backs the Uri into a plain
        // file the upload can read. Any exception while opening or copying ends in the generic
        // error toast before the UI changes.
        try (InputStream in = getContentResolver().openInputStream(photoUri)) {
            file = File.createTempFile("photo", ".jpg", getCacheDir());
            // createTempFile has already made the file, so without REPLACE_EXISTING Files.copy
            // would throw FileAlreadyExistsException.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress view and disabled button are set only after the file is ready, so a failed
        // copy leaves the screen usable.
        progressView.setVisibility(View.VISIBLE);
        processButton.setEnabled(false);
        // The part is sent under the temp file's name and always declared image/jpeg, whatever
        // type was picked.
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", file.getName(),
                RequestBody.create(file, MediaType.get("image/jpeg")));
        ApiClient.service().processPassportPhoto(part).enqueue(new ResponseCallback(this, 3, file));
    }
}
