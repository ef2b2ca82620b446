/*
 * A plain data holder with no logic; wallet is carried as text, not as a number.
 */
package com.clubmaster009.app.model;

/** Status and message of a bet, fund request or profile update; wallet is the balance after it. */
public class BetResponse {
    public String status;
    public String message;
    public String wallet;
}
