/*
 * Shows the static terms layout on BaseActivity; no data or clicks are handled.
 */
package com.clubmaster009.app.ui.pending;

import android.os.Bundle;

import app.clicks.BaseActivity;

import com.clubmaster009.app.R;

/** The terms, readable before login. */
public class StaticTermsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_terms);
    }
}
