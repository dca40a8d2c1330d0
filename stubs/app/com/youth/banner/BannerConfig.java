// Stand-in for the banner library's (1.x) BannerConfig: indicator style and position values.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CENTER = Gravity.CENTER;
}
