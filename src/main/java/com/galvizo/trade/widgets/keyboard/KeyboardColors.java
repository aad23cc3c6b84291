/*
 * Holds keyboard color and drawable resource references as plain strings of the form "R.color.…"
 * or "R.drawable.…", not as resolved integer resource ids. The fields are public, static and
 * non-final, so any code can read or reassign them at runtime.
 */
package com.galvizo.trade.widgets.keyboard;

public class KeyboardColors {
	public static String kbBackground = "R.color.kb_bg";
	public static String dividerBackground = "R.color.divider_kb_bg";
	
	public static String letterLeftSideTextColor= "R.color.kb_letter_left_side_tc";
	public static String numTextColor= "R.color.kb_num_tc";
	
	public static String digitalKeyDrawable = "R.drawable.ctrade_key_digital";
	public static String leftSideKeyDrawable= "R.drawable.ctrade_key_left_side";
	
	public static String capsIcon= "R.drawable.ctrade_ic_kb_caps";
	public static String capsLockIcon  = "R.drawable.ctrade_ic_kb_capslock";
	public static String letterZmTextColor = "R.color.kb_letter_zm_tc";
	public static String letterSearchTextColor = "R.color.kb_letter_search_tc";

	public static String deleteIcon= "R.drawable.ctrade_ic_kb_del";
	
	public static String sepNumColor = "R.color.kb_sep_num";
	public static String sepSideColor = "R.color.kb_sep_side";

}
