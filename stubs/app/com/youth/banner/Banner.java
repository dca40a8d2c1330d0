// Stand-in for the banner library's (1.x) Banner view: holds its image loader, indicator style and
// position, auto-play switch and tap listener. The app sets these but never gives it images (no
// setImages/start call), so it has no pages to show, cycle or tap.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

public class Banner extends FrameLayout {
    private ImageLoader imageLoader;
    private int bannerStyle;
    private int indicatorGravity;
    private boolean autoPlay;
    private OnBannerListener listener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * This clears the auto-play switch, while the library only stops the timer and keeps it.
     */
    public void stopAutoPlay() {
        autoPlay = false;
    }
}
