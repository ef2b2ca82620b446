/*
 * Contract through which market rows report a tap.
 */
package adapters;

/** Row click of a market list: the market's name, id and status as the server sent them. */
public interface MarketClickListener {
    void onMarketClick(String marketName, int marketId, String status);
}
