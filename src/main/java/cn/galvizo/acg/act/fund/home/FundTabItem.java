/*
 * Immutable top-button entry for the fund home, with an id, a label and a hot flag, plus a static
 * lookup that maps a tab id to a value from the current ThemeColors. The ids match those assigned
 * in refreshTopBtns.
 */
package cn.galvizo.acg.act.fund.home;

import kotlin.jvm.JvmStatic;

import cn.galvizo.acg.helper.theme.ThemeColors;

import org.jetbrains.annotations.NotNull;

public final class FundTabItem {
    @NotNull
    public static final Companion Companion = new Companion();
    private final int id;
    @NotNull
    private final String name;
    private final boolean hot;

    public FundTabItem(int id, @NotNull String name, boolean hot) {
        this.id = id;
        this.name = name;
        this.hot = hot;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final boolean isHot() {
        return this.hot;
    }

    public static final class Companion {
        private Companion() {
        }

        @JvmStatic
        public final int themeColorOf(@NotNull ThemeColors theme, int fundTabItemId) {
            if (fundTabItemId != 3) {
                if (fundTabItemId != 5) {
                    switch (fundTabItemId) {
                        case 0:
                            return theme.imgIcFundHomeRank;
                        case 1:
                            return theme.imgIcFundHomeStock;
                        case 2:
                            return theme.imgIcFundHomeTheme;
                        case 4:
                            return theme.imgIcFundHomePerformance;
                        default:
                            return theme.shapeBgTransparent;
                    }
                }
                return theme.imgIcFundHomePk;
            }
            return theme.imgIcFundHomeCmq;
        }
    }

    @JvmStatic
    public static final int getThemeColor(@NotNull ThemeColors theme, int i) {
        return Companion.themeColorOf(theme, i);
    }
}
