// Stand-in for the API 31 configuration helper: drops the system font-weight adjustment (API 31+ only).
package fontscale;

import android.content.res.Configuration;

public final class FontScaleHelper {
    public static void applyConfig(Configuration config) {
        config.fontWeightAdjustment = 0;
    }

    public static void updateConfig(Configuration config) {
        config.fontWeightAdjustment = 0;
    }
}
