/*
 * Shows the terms layout inside an ActivityHost; no data is loaded and no clicks are wired.
 */
package com.clubmaster009.app.ui.more;

import android.os.Bundle;

import app.clicks.ActivityHost;

import com.clubmaster009.app.R;

/** Terms and rules for members. */
public class TermsActivity extends ActivityHost {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
    }
}
