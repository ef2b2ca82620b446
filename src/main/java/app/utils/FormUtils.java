/*
 * Static helpers that build request bodies from form fields and the stored session; the private
 * constructor keeps the class from being instantiated.
 */
package app.utils;

import android.widget.TextView;

import com.google.gson.JsonObject;

import storage.AppPreferences;

public final class FormUtils {
    private FormUtils() {
    }

    // The trimmed text of a field; "" for a missing field or text.
    public static String textOf(TextView view) {
        if (view == null || view.getText() == null) return "";
        return view.getText().toString().trim();
    }

    // Adds the logged-in member's id to body as a number.
    public static void putMemberId(AppPreferences session, JsonObject body, String key) {
        body.addProperty(key, session.getMemberId());
    }
}
