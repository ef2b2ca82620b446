/*
 * Reads video_url from saved preferences and shows either the link or a no-video message. A watch
 * button opens the link with ACTION_VIEW in whichever app handles it.
 */
package com.clubmaster009.app.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.clicks.ActivityHost;

import com.clubmaster009.app.R;

/** The how-to-play video: the stored video_url, opened in whatever app plays it. */
public class WatchVideoActivity extends ActivityHost {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);
        String url = session.preferences.getString("video_url", "");
        Button watchButton = findViewById(R.id.watch_button);
        ((TextView) findViewById(R.id.video_url_text)).setText(url.isEmpty() ? getString(R.string.acc_no_video) : url);
        // An empty url disables the button, so its listener never parses an empty Uri.
        watchButton.setEnabled(!url.isEmpty());
        watchButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
