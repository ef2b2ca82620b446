/*
 * Read by LoginResultCallback, which passes the whole object to saveLogin on "success" or
 * "pending"; wallet is text.
 */
package com.clubmaster009.app.model;

/** Reply of login: status "success", "pending" or "error", and the session on success. */
public class LoginResponse {
    public String status;
    public String message;
    public String token;
    public int memberId;
    public String memberName;
    public String mobile;
    public String wallet;
    public String sessionId;
    public String memberStatus;
}
