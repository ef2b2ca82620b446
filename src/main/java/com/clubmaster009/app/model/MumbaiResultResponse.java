/*
 * A plain data holder with one ResultItem per opening date, the number kept as raw text.
 */
package com.clubmaster009.app.model;

import java.util.List;

/** The result chart of one Mumbai market; mumbaiNumber holds HTML. */
public class MumbaiResultResponse {
    public List<ResultItem> mumbaiResult;
    public String message;

    public static class ResultItem {
        public String openingDate;
        public String mumbaiNumber;
    }
}
