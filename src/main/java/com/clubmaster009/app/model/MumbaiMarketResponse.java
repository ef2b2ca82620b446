/*
 * The reply shape for the Mumbai market list; MumbaiMarketsFragment shows "Closed" for a null
 * marketStatus and empty text for a null msg.
 */
package com.clubmaster009.app.model;

import java.util.List;

public class MumbaiMarketResponse {
    public List<MumbaiMarket> marketList;

    public static class MumbaiMarket {
        public int marketId;
        public String marketName;
        public String mumbaiNumber;
        public String marketOpentime;
        public String marketClosetime;
        public String marketStatus;
        public String msg;
    }
}
