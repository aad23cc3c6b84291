package cn.galvizo.acg.helper.theme;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * The theme the app starts with: the roles bindings hand to drawable setters hold drawables, and its text colours
 * stand out on the backgrounds they are drawn on.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeColorsTest {

    @Test
    public void drawableRolesHoldDrawables() {
        // No theme has been switched in this test, so this is the theme the app starts with.
        ThemeColors theme = ThemeUtil.getTheme();
        // android:foreground (BindingAdapters.bindForeground) and RatingBarView's stars load these as drawables
        for (int id : new int[]{theme.foreground, theme.starEmptyColor, theme.starFillColor, theme.selectorListItem}) {
            // Each role must resolve to a drawable; a role holding a plain colour fails here
            // rather than in the binding.
            assertNotNull(ResUtil.getRDrawable(id));
        }
    }

    @Test
    public void textStandsOutOnItsBackground() {
        ThemeColors t = ThemeUtil.getTheme();
        int[] texts = {t.t1Color, t.t2Color, t.t3Color, t.t4Color, t.c1Color, t.c3Color, t.c4Color};
        for (int bg : new int[]{t.b1Color, t.b2Color, t.b3Color, t.navBarBgColor}) {
            for (int text : texts) {
                // 3:1 is the WCAG contrast minimum for large text; every text role must meet it on
                // every listed background.
                assertTrue(Integer.toHexString(text) + " on " + Integer.toHexString(bg), ColorUtils.calculateContrast(text, bg) >= 3);
            }
        }
        // These colours are drawn only together, so they are checked as pairs and not against
        // every background.
        int[][] pairs = {{t.titleBarTextColor, t.titleBarBgColor}, {t.headerTextColor, t.headerBackgroundColor},
                {t.popupTextColor, t.popupBgColor}, {t.bubbleTextColor, t.accentColor}, {t.keyTxtColor, t.keyBgColor}};
        for (int[] p : pairs) {
            assertTrue(Integer.toHexString(p[0]) + " on " + Integer.toHexString(p[1]), ColorUtils.calculateContrast(p[0], p[1]) >= 3);
        }
    }
}
