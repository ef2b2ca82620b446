/*
 * A single-field reply carrying the wallet balance as text.
 */
package com.clubmaster009.app.model;

public class WalletResponse {
    public String wallet;
}
