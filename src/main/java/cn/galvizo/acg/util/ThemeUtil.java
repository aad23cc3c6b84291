/*
 * Keeps the app's current color theme in one observable holder and swaps it when the theme
 * changes. resetTheme is the single writer: it updates DataModule's theme id and flag, builds and
 * initialises a ColorTheme, then either creates the holder or sets the new value so bound
 * observers refresh. getTheme and both changeTheme methods read the holder, so initThemeConfig or
 * resetTheme must run before them.
 */
package cn.galvizo.acg.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.helper.theme.ColorTheme;

/**
 * 主题管理类
 */
public class ThemeUtil {

	public static ObservableField<ThemeColors> themeHolder;

	/**
	 * The same holder as themeHolder under the other names that layouts and pages read.
	 */
	public static ObservableField<ThemeColors> theme, currentTheme, themeColors, Theme, P_ThemeColorsChange, themeField, holder, handicapHolder, currentColors, colors, color, themeData, themeStyle;

	/**
	 * 切换样式
	 */
	public static void changeTheme() {
		// Toggles between modes 1 and 2: a current mode of 1 goes to 2, and any other mode goes to
		// 1.
		if (getTheme().getMode() == 1) {
			resetTheme(2, ThemeColors.THEME_NAMES.get(2));
		} else {
			resetTheme(1, ThemeColors.THEME_NAMES.get(1));
		}
	}

	private static ThemeColors createThemeByFlag(int themeId, String themeFlag) {
		ThemeColors theme = new ColorTheme(themeId, themeFlag);
		theme.initColors();
		return theme;
	}

	public static ColorStateList getColorStateList(int id) {
		return ResUtil.getColorStateList(id);
	}

	public static Drawable getDrawble(int id) {
		return ResUtil.getRDrawable(id);
	}

	/**
	 * 获得theme样式管理类
	 */
	public static ThemeColors getTheme() {
		return themeHolder.get();
	}

	/**
	 * 初始化主题
	 */
	public static void initThemeConfig() {
		// A stored id wins; the current DataModule value is only the default when nothing is
		// stored under the key.
		DataModule.G_THEME_ID = Util.getDBHelper().getInt("key_theme_id", DataModule.G_THEME_ID);

		DataModule.G_THEME_FLAG = ThemeColors.THEME_NAMES.get(DataModule.G_THEME_ID);
		resetTheme(DataModule.G_THEME_ID, DataModule.G_THEME_FLAG);
	}

	/**
	 * 重设theme
	 */
	public static void resetTheme(int themeId, String flag) {
		DataModule.G_THEME_ID = themeId;
		DataModule.G_THEME_FLAG = flag;

		ThemeColors value = createThemeByFlag(themeId, flag);
		// The holder is created once and then reused, so observers attached to it survive theme
		// changes; the alias fields are assigned only at that creation.
		if (themeHolder == null) {
			themeHolder = new ObservableField<ThemeColors>(value);
			theme = currentTheme = themeColors = Theme = P_ThemeColorsChange = themeField = holder = handicapHolder = currentColors = colors = color = themeData = themeStyle = themeHolder;
		} else {
			themeHolder.set(value);
		}
	}

	/**
	 * 切换主题, 如果该主题已经使用则忽略
	 * @param mode 指定的mode
	 */
	public static boolean changeTheme(int mode) {
		// Returning false when the mode is already active skips rebuilding the same theme and
		// tells the caller nothing changed.
		if(getTheme().getMode() == mode) {
			return false;
		}

		resetTheme(mode, ThemeColors.THEME_NAMES.get(mode));
		return true;
	}
}
