// Stand-in for com.bumptech.glide.RequestBuilder: skipMemoryCache() is taken, into() loads the image Uri into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public final class RequestBuilder {
    private final Context context;
    private final Uri uri;

    RequestBuilder(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    // A cache option; nothing is cached here.
    public RequestBuilder skipMemoryCache(boolean skip) {
        return this;
    }

    // Decodes the image through the ContentResolver; a Uri that doesn't decode is handed to the view.
    public void into(ImageView view) {
        // Decodes at once on the calling thread and at full size; Glide loads in the background
        // and scales to the view.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
                return;
            }
        } catch (IOException | RuntimeException e) {
            // falls back to setImageURI
        }
        view.setImageURI(uri);
    }
}
