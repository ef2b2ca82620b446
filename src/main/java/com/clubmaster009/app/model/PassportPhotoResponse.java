/*
 * A plain data holder; status and message describe the fetch.
 */
package com.clubmaster009.app.model;

/** image is Base64, possibly behind a data-URI prefix. */
public class PassportPhotoResponse {
    public String status;
    public String image;
    public String message;
}
