/*
 * Row click listener that posts the row's market_id to the Delhi or Mumbai result endpoint. The
 * reply goes to a ResponseCallback on the adapter's activity, with kind 4 for Delhi or 5 for
 * Mumbai, and the market name. The adapter and item are held as Object and cast according to code,
 * so code must match their real types or the click throws ClassCastException.
 */
package result;

import android.view.View;

import app.clicks.ResponseCallback;

import com.clubmaster009.app.model.DelhiMarketResponse;
import com.clubmaster009.app.model.MumbaiMarketResponse;
import com.google.gson.JsonObject;

import network.ApiClient;

/**
 * Row click of a result market list: loads that market's chart into the result screen.
 * code 4 = Delhi market, any other value = Mumbai market.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final Object adapter;
    public final int code;
    public final Object item;

    public ItemClickListener(Object adapter, int code, Object item) {
        this.adapter = adapter;
        this.code = code;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A new body for each click, holding only market_id.
        JsonObject body = new JsonObject();
        switch (code) {
            case 4: {
                DelhiMarketResponse.DelhiMarket market = (DelhiMarketResponse.DelhiMarket) item;
                body.addProperty("market_id", market.marketId);
                // enqueue is called directly rather than through the activity's submit. Replies
                // still arrive on the main thread through ApiClient's callback executor.
                ApiClient.service().delhiResult(body)
                        .enqueue(new ResponseCallback(((DelhiMarketAdapter) adapter).activity, 4, market.marketName));
                break;
            }
            // Every code other than 4 is treated as a Mumbai row.
            default: {
                MumbaiMarketResponse.MumbaiMarket market = (MumbaiMarketResponse.MumbaiMarket) item;
                body.addProperty("market_id", market.marketId);
                ApiClient.service().mumbaiResult(body)
                        .enqueue(new ResponseCallback(((MumbaiMarketAdapter) adapter).activity, 5, market.marketName));
                break;
            }
        }
    }
}
