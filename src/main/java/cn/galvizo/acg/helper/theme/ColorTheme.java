package cn.galvizo.acg.helper.theme;

/**
 * 按主题标志 (如 "night") 取资源的主题：名称加 "_标志" 的资源优先。
 */
public class ColorTheme extends ThemeColors {

    private final String flag;

    /**
     * flag becomes the resource-name suffix: with "night", "bg" looks for "bg_night" first.
     */
    public ColorTheme(int mode, String flag) {
        super(mode);
        this.flag = flag;
    }

    @Override
    public String getThemeSuffix() {
        return flag;
    }
}
