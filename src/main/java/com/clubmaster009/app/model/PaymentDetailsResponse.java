/*
 * A plain data holder with no logic; all three values are text.
 */
package com.clubmaster009.app.model;

/** Where a QR payment goes: the UPI id, the payee and the text the QR code encodes. */
public class PaymentDetailsResponse {
    public String upiId;
    public String payeeName;
    public String qrText;
}
