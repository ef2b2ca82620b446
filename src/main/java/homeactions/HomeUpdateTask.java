package homeactions;

import com.clubmaster009.app.ui.home.HomeActivity;

import app.dispatch.HomeTaskRunnable;

import t2.o_2;

import network.ApiClient;

public final class HomeUpdateTask implements Runnable {
    public final HomeActivity activity;
    public final int action;
    public HomeUpdateTask(HomeActivity a, int action) { this.activity = a; this.action = action; }
    /**
     * Action 0 fetches a web page and ends with runOnUiThread, so it is meant for a background
     * thread. The default branch shows a toast and is posted to the UI thread by
     * HomeRefreshCallback.
     */
    @Override public void run() {
        switch (action) {
            case 0: {
                try {
                    // scrape "Current Version" from the Play Store page
                    r2.f_2 c = com.bumptech.glide.c_2.j(network.UrlUtils.route("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en"));
                    c.a.f = 10000; // timeout in ms
                    c2.a_2.i("User-Agent","name"); c.a.d("User-Agent"); c.a.a("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36");
                    c2.a_2.i("Referer","name"); c.a.d("Referer"); c.a.a("Referer","https://www.google.com");
                    o_2 doc = c.a();
                    String lver = null;
                    // The first block that yields a span wins, and later matches are ignored.
                    for (o_2 d : (Iterable<o_2>) doc.M("div:contains(Current Version)")) {
                        o_2 dd = d.h != null ? ((o_2) d.h).N("span span") : null;
                        if (dd != null) { lver = dd.P().trim(); break; }
                    }
                    // The fallback runs only when the first pass found nothing or only whitespace.
                    if (lver == null || lver.isEmpty()) {
                        // fallback: a list item mentioning the version
                        for (o_2 i : (Iterable<o_2>) doc.M("div[role=listitem]")) {
                            if (i.P().contains("Version") || i.P().contains("Current Version")) {
                                o_2 dd = i.N("span");
                                if (dd != null) { lver = dd.P().trim(); break; }
                            }
                        }
                    }
                    // The update prompt needs a non-blank version that isNewerVersion accepts. The
                    // exact string "2.0" never prompts.
                    if (lver != null && !lver.isEmpty() && !lver.equals("2.0") && HomeActivity.isNewerVersion(lver))
                        activity.runOnUiThread(new HomeTaskRunnable(activity, 12, lver));
                } catch (Exception e) { android.util.Log.e("UpdateCheck", "Failed to check version", e); }
                break;
            }
            default: {
                // The reset happens before the toast, so the message only shows once it has run.
                ApiClient.reset();
                android.widget.Toast.makeText(activity, "Config updated successfully!", android.widget.Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
