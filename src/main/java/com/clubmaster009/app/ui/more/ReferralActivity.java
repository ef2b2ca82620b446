/*
 * Builds the share message from saved preferences: share_text, a newline, then share_link, with
 * the member id appended when share_append_id is true. It shows that message and sends the same
 * text through the system share chooser.
 */
package com.clubmaster009.app.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.clicks.ActivityHost;

import com.clubmaster009.app.R;

/** Refer and share: the stored share text and link, with the member id when share_append_id is set. */
public class ReferralActivity extends ActivityHost {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        // Missing keys read as empty, so with nothing stored the message is just a newline.
        String link = session.preferences.getString("share_link", "");
        if (session.preferences.getBoolean("share_append_id", false)) {
            // The id is joined straight onto the end of the link, with no separator.
            link = link + session.getMemberId();
        }
        String shareMessage = session.preferences.getString("share_text", "") + "\n" + link;
        ((TextView) findViewById(R.id.share_text)).setText(shareMessage);
        findViewById(R.id.share_button).setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareMessage), "Share via")));
    }
}
