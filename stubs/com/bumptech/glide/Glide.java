// Stand-in for com.bumptech.glide.Glide: with(activity).load(uri).skipMemoryCache(flag).into(imageView) loads an image Uri into an ImageView.
package com.bumptech.glide;

import android.app.Activity;

public final class Glide {
    private Glide() {
    }

    // The request manager for an activity.
    public static RequestManager with(Activity activity) {
        // New each call; Glide reuses one per activity.
        return new RequestManager(activity);
    }
}
