/*
 * A single-field reply carrying the support link as text.
 */
package com.clubmaster009.app.model;

public class SupportLinkResponse {
    public String supportLink;
}
