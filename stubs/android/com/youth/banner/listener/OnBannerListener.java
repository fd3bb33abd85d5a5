// Stand-in for banner 1.x (com.youth.banner), not the library's code: written from the app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
