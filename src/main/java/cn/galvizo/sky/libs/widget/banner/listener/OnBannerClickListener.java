package cn.galvizo.sky.libs.widget.banner.listener;

/**
 * Click on the banner page at position.
 */
public interface OnBannerClickListener {
    /**
     * position is a 0-based index into the list passed to setImages.
     */
    void onBannerClick(int position);
}
