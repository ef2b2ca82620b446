/*
 * Robolectric test of the passport-photo screen, closing the games screen and the referral share
 * text. It processes a temp file as the photo, waits for the result, then feeds ResponseCallback a
 * success response by hand to check that a data-URI image becomes a bitmap. After logging in it
 * stores share settings, closes the games screen and checks the text the referral screen puts in
 * its share intent.
 */
package account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.clubmaster009.app.R;
import com.clubmaster009.app.model.PassportPhotoResponse;
import com.clubmaster009.app.ui.games.GamesActivity;
import com.clubmaster009.app.ui.more.ReferralActivity;
import com.clubmaster009.app.ui.pending.PassportPhotoActivity;
import java.io.File;
import launch.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreTest extends AppTest {
    @Test public void photoReferralGames() throws Exception {
        var a = Robolectric.buildActivity(PassportPhotoActivity.class).setup().get();
        File photo = File.createTempFile("photo", ".jpg");
        // Setting photoUri directly to an empty temp file skips the picker.
        a.photoUri = Uri.fromFile(photo);
        a.processButton.performClick();
        idleUntil(() -> a.resultContainer.isShown() && a.processButton.isEnabled());
        // Clearing the bitmap first means the non-null check afterwards proves the hand-fed
        // callback, kind 3, decoded the image.
        a.photoBitmap = null;
        var r = new PassportPhotoResponse();
        r.status = "success";
        r.image = "data:image/jpeg;base64,AAEC";
        new app.clicks.ResponseCallback(a, 3, photo).onResponse(null, retrofit2.Response.success(r));
        assertNotNull(a.photoBitmap);
        loginAs(USER_MOBILE, USER_PASSWORD);
        var g = Robolectric.buildActivity(GamesActivity.class).setup().get();
        g.getSharedPreferences("GameAppPrefs", 0).edit().putString("share_text", "Join").putString("share_link", "x?r=")
                .putBoolean("share_append_id", true).commit();
        g.findViewById(R.id.close_button).performClick();
        assertTrue(g.isFinishing());
        var s = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        s.findViewById(R.id.share_button).performClick();
        // The share button starts an intent that carries the send intent in EXTRA_INTENT, so the
        // text is read from that inner intent.
        Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With share_append_id true the text is share_text, a newline, then share_link with 101
        // appended after it.
        assertEquals("Join\nx?r=101", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
