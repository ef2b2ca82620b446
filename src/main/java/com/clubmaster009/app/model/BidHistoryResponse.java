/*
 * The reply shape for the bid history request, with one Bid per placed bid; amount is a whole
 * number and every other field is text.
 */
package com.clubmaster009.app.model;

import java.util.List;

/** The member's bids, newest first. */
public class BidHistoryResponse {
    public List<Bid> bids;

    public static class Bid {
        public String gameName;
        public String marketName;
        public String number;
        public int amount;
        public String date;
    }
}
