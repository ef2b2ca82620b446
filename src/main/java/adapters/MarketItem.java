/*
 * Immutable holder of one market row's values, filled by the callers and read by MarketListAdapter
 * when it binds the row.
 */
package adapters;

/** One market row. status and message are never null (the callers default them). */
public final class MarketItem {
    public final int marketId;
    public final String marketName;
    /**
     * May be null or empty; the adapter then shows a placeholder instead.
     */
    public final String number;
    public final String marketTime;
    public final String status;
    public final String message;

    public MarketItem(int marketId, String marketName, String number, String marketTime, String status, String message) {
        this.marketId = marketId;
        this.marketName = marketName;
        this.number = number;
        this.marketTime = marketTime;
        this.status = status;
        this.message = message;
    }
}
