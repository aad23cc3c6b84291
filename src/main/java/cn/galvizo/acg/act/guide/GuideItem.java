/*
 * Holds the images and optional Lottie asset name for one guide page.
 */
package cn.galvizo.acg.act.guide;

public class GuideItem {
    public int imageResId;
    public String animationFile;
    public int fallbackImageResId;
}
