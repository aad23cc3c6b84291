package cn.galvizo.acg.helper.rxbus;

/** 换肤 */
public class ThemeChangeEvent {
    public int themeId;

    /**
     * themeId is passed through unchecked.
     */
    public ThemeChangeEvent(int themeId) {
        this.themeId = themeId;
    }
}
