// Stand-in for the banner library's (1.x) OnBannerListener: a tap on the banner page at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
