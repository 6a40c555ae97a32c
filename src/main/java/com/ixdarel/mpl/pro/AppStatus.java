/*
 * Reports whether the ad config still needs loading, judged by AdConfig.gInter alone.
 */
package com.ixdarel.mpl.pro;

import android.content.Context;

public class AppStatus {
    /** True while the ad config has not been loaded, that is while gInter still holds its starting "". */
    public static boolean shouldLoadConfig(Context context) {
        return AdConfig.gInter.isEmpty();
    }
}
