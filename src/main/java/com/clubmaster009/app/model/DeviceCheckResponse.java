/*
 * One plain holder serves both checks; message accompanies the status.
 */
package com.clubmaster009.app.model;

/** Device check ("blocked"/"ok") and session check ("valid", "pending", "inactive", "token_mismatch"). */
public class DeviceCheckResponse {
    public String status;
    public String message;
}
