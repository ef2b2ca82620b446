/*
 * Home screen fragment that builds its views and starts the market, winners and home-data
 * requests. It holds the views, counts and handlers that HomeDataCallback fills in as replies
 * arrive. onCreateView() looks up the views, wires the shortcut options, starts the Delhi market
 * request and then calls loadData(). onDestroyView() cancels the recorded calls and removes
 * pending runnables from both handlers.
 */
package app.ui.home;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.clubmaster009.app.R;

import network.ApiClient;

import app.clicks.ResponseCallback;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

import storage.AppPreferences;

/**
 * Home screen with the market list, banners, winners and notice. Every call goes through
 * enqueueCall so onDestroyView() can cancel it.
 */
public class HomeFragment extends Fragment {
    public static final int defaultPosition = 0;
    public RecyclerView marketRecycler;
    public AppPreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public TextView marqueeText;
    public ViewPager2 bannerPager;
    public LinearLayout bannerIndicators;
    /**
     * Both handlers run on the main looper, so the runnables posted to them can touch views.
     */
    public final Handler winnersHandler = new Handler(Looper.getMainLooper());
    /**
     * winnersCount and bannerCount are set by HomeDataCallback from the sizes of the latest
     * winners and banner lists; both stay 0 until a reply arrives.
     */
    public int winnersCount = 0;
    public final Handler bannerHandler = new Handler(Looper.getMainLooper());
    public int bannerCount = 0;
    public RecyclerView winnersRecycler;
    public View bannerContainer;
    public View winnersContainer;
    public final ArrayList<Call<?>> pendingCalls = new ArrayList<>();

    /**
     * Winners are fetched only inside the show window: show_winners is set and the current minute
     * of the hour is below winners_show_minutes (default 10). In that window the banner section is
     * hidden and the winners section shown before the request starts. Home data is requested every
     * time.
     */
    public final void loadData() {
        if (prefs.preferences.getBoolean("show_winners", false) && Calendar.getInstance().get(Calendar.MINUTE) < prefs.preferences.getInt("winners_show_minutes", 10)) {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            if (winnersContainer != null) {
                winnersContainer.setVisibility(View.VISIBLE);
            }
            JsonObject request = new JsonObject();
            // The winners request carries the stored session id and mobile number as a JSON body.
            request.addProperty("session_id", prefs.getSessionId());
            request.addProperty("mobile_no", prefs.getMobileNo());
            enqueueCall(ApiClient.service().fetchWinners(request), new HomeDataCallback(this, 0));
        }
        enqueueCall(ApiClient.service().fetchHomeData(), new HomeDataCallback(this, 1));
    }

    public final void enqueueCall(Call call, HomeDataCallback callback) {
        // The call is recorded before it is enqueued, so onDestroyView() can cancel it. Finished
        // calls stay in the list until onDestroyView() clears it.
        pendingCalls.add(call);
        // The callback is wrapped in a ResponseCallback built with this fragment rather than
        // handed to Retrofit directly.
        call.enqueue(new ResponseCallback(this, 1, callback));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        prefs = new AppPreferences(requireContext());
        marketRecycler = inflate.findViewById(R.id.market_recycler);
        swipeRefresh = inflate.findViewById(R.id.swipe_refresh);
        progressBar = inflate.findViewById(R.id.progress_bar);
        marqueeText = inflate.findViewById(R.id.marquee_text);
        bannerPager = inflate.findViewById(R.id.banner_pager);
        bannerIndicators = inflate.findViewById(R.id.banner_indicators);
        bannerContainer = inflate.findViewById(R.id.banner_container);
        winnersContainer = inflate.findViewById(R.id.winners_container);
        winnersRecycler = inflate.findViewById(R.id.winners_recycler);
        // The winners list may be absent from the layout, so it is set up only when found. The
        // market list is used without that check.
        if (winnersRecycler != null) {
            RecyclerView recyclerView = winnersRecycler;
            requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
        }
        RecyclerView recyclerView2 = marketRecycler;
        requireContext();
        recyclerView2.setLayoutManager(new LinearLayoutManager(1));
        // The last saved notice is shown at once, before fetchHomeData() can replace it.
        String notice = prefs.preferences.getString("marque_notice", "");
        if (notice != null && !notice.isEmpty()) {
            marqueeText.setText(notice);
            marqueeText.setSelected(true);
        }
        View optionOne = inflate.findViewById(R.id.option_referral);
        View optionTwo = inflate.findViewById(R.id.option_add_fund);
        View optionThree = inflate.findViewById(R.id.option_withdraw);
        View optionFour = inflate.findViewById(R.id.option_mumbai);
        // Each shortcut is optional in the layout; codes 0 to 3 map to referral, add funds,
        // withdraw and the Mumbai markets in HomeActionListener.
        if (optionOne != null) {
            optionOne.setOnClickListener(new HomeActionListener(this, 0));
        }
        if (optionTwo != null) {
            optionTwo.setOnClickListener(new HomeActionListener(this, 1));
        }
        if (optionThree != null) {
            optionThree.setOnClickListener(new HomeActionListener(this, 2));
        }
        if (optionFour != null) {
            optionFour.setOnClickListener(new HomeActionListener(this, 3));
        }
        swipeRefresh.setOnRefreshListener(new HomeFragmentListener(this));
        // The progress bar stays visible until HomeDataCallback handles the Delhi market reply or
        // failure and hides it.
        progressBar.setVisibility(View.VISIBLE);
        enqueueCall(ApiClient.service().fetchDelhiMarkets(), new HomeDataCallback(this, 2));
        loadData();
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
        // Calls are cancelled before the list is cleared. The null token removes every runnable
        // and message from each handler, stopping banner and winners auto-scroll.
        for (Call<?> call : pendingCalls) {
            call.cancel();
        }
        pendingCalls.clear();
        bannerHandler.removeCallbacksAndMessages((Object) null);
        winnersHandler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public final void onDestroy() {
        mCalled = true;
    }
}
