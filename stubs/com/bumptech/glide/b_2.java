// Stand-in for com.bumptech.glide.Glide: a(ctx).l.c(activity).p(uri).y(flag).K(imageView) loads an image Uri into an ImageView.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public final class b_2 {
    public final Retriever l = new Retriever();

    // Glide.get
    public static b_2 a(Context context) {
        return new b_2();
    }

    // Stand-in for RequestManagerRetriever: c() gives the request manager for an activity.
    public static final class Retriever {
        public Request c(Activity activity) {
            return new Request(activity);
        }
    }

    // Stand-in for RequestManager/RequestBuilder: load p(), option y(), into K().
    public static final class Request {
        private final Context context;
        private Uri uri;

        Request(Context context) {
            this.context = context;
        }

        public Request p(Uri uri) {
            this.uri = uri;
            return this;
        }

        // A cache option; nothing is cached here.
        public Request y(boolean option) {
            return this;
        }

        // Decodes the image through the ContentResolver; a Uri that doesn't decode is handed to the view.
        public void K(ImageView view) {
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
}
