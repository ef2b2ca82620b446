/*
 * A plain data holder with one ResultItem per opening date, and a message beside the list.
 */
package com.clubmaster009.app.model;

import java.util.List;

/** The result chart of one Delhi market. */
public class DelhiResultResponse {
    public List<ResultItem> delhiResult;
    public String message;

    public static class ResultItem {
        public String openingDate;
        public String delhiNumber;
    }
}
