/*
 * The reply shape for the Delhi market list: per market an id, name, number, one time text, status
 * and message.
 */
package com.clubmaster009.app.model;

import java.util.List;

public class DelhiMarketResponse {
    public List<DelhiMarket> marketList;

    public static class DelhiMarket {
        public int marketId;
        public String marketName;
        public String delhiNumber;
        public String marketTime;
        public String marketStatus;
        public String message;
    }
}
