package result;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.result.DelhiResultActivity;
import com.clubmaster009.app.ui.result.MumbaiResultActivity;

import launch.AppTest;

import network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Result charts: Delhi Bazar and Kalyan have rows, Shri Ganesh none. */
public class ResultTest extends AppTest {
    /**
     * Every test starts from a session made by AppTest's loginAs, before any activity is built.
     */
    @Before public void login() { loginAs(USER_MOBILE, USER_PASSWORD); }

    // The texts shown, each followed by ";".
    private static String texts(View v) {
        // Depth-first: a TextView is a leaf, so a row holding "01-06-2025" and "45" gives
        // "01-06-2025;45;".
        if (v instanceof TextView) return ((TextView) v).getText() + ";";
        StringBuilder s = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is neither a TextView nor
        // a ViewGroup adds nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    @Test public void delhiChart() {
        DelhiResultActivity a = Robolectric.buildActivity(DelhiResultActivity.class).setup().get();
        idleUntil(() -> a.resultList.getChildCount() == 3);
        String markets = texts(a.resultList);
        assertEquals("Delhi Bazar;Shri Ganesh;Gali;", markets);
        a.resultList.getChildAt(0).performClick();
        idleUntil(() -> a.loaded);
        assertEquals("Delhi Bazar Chart", a.getActionBar().getTitle().toString());
        assertEquals("01-06-2025;45;02-06-2025;09;", texts(a.resultList));
        // Going back must bring the market list back exactly as it was before the chart opened.
        a.onBackPressed();
        assertEquals(markets, texts(a.resultList));
        a.resultList.getChildAt(1).performClick();
        idleUntil(() -> a.loaded);
        // Shri Ganesh has no rows, so the list adds no text and the joined string is the toast
        // alone.
        assertEquals("No Result Declared Yet...", ShadowToast.getTextOfLatestToast() + texts(a.resultList));
    }

    @Test public void mumbaiChart() {
        MumbaiResultActivity a = Robolectric.buildActivity(MumbaiResultActivity.class).setup().get();
        idleUntil(() -> a.resultList.getChildCount() == 3);
        assertEquals("Kalyan;Milan Night;Main Bazar;", texts(a.resultList));
        a.resultList.getChildAt(0).performClick();
        idleUntil(() -> a.loaded);
        assertEquals("Kalyan Chart", a.getActionBar().getTitle().toString());
        // A Kalyan cell is one multi-line TextView, with its lines joined by "\n", as in
        // "123\n6X\nXXX".
        assertEquals("01-06-2025;123\n6X\nXXX;02-06-2025;380\n14\n257;", texts(a.resultList));
    }

    @Test public void networkFailureShowsTheError() {
        DelhiResultActivity a = Robolectric.buildActivity(DelhiResultActivity.class).setup().get();
        idleUntil(() -> a.resultList.getChildCount() == 3);
        String error = a.getString(R.string.network_error);
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        ApiClient.reset();
        a.resultList.getChildAt(0).performClick();
        idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // The failed request must leave the chart unloaded.
        assertFalse(a.loaded);
    }
}
