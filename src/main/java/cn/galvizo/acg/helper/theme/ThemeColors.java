package cn.galvizo.acg.helper.theme;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.FileUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Base for a theme. It resolves named colour and drawable resources, preferring a variant named
 * with the subclass's suffix and falling back to the unsuffixed one. The results are stored in
 * public fields once initColors runs. It also serves indicator line colours from an optional JSON
 * asset, with the built-in palette as the fallback.
 */
public abstract class ThemeColors {
	// Theme mode
	private int mode = 0;
	// Suffix name map
	public static final SparseArray<String> THEME_NAMES = new SparseArray<>();

	static {
		THEME_NAMES.put(1, ""); // Normal mode
		THEME_NAMES.put(2, "night"); // night mode
	}

	private JSONObject indConfig;

	/**
	 * The returned suffix selects both resource names (name + "_" + suffix) and the asset file
	 * config_ind_color_<suffix>.json. An empty or null suffix means only the unsuffixed resources
	 * and the shared config are used.
	 */
	public abstract String getThemeSuffix();

	/**
	 * Only stores the mode. No resources are resolved until initColors is called.
	 */
	public ThemeColors(int mode) {
		this.mode = mode;
	}

	@ColorInt
	private int getColorValueByName(String name) {
		return ResUtil.getRColor(getResIdWithMode("color", name));
	}

	@ColorRes
	private int getColorResId(String name) {
		return getResIdWithMode("color", name);
	}

	@DrawableRes
	private int getDrawableResId(String name) {
		return getResIdWithMode("drawable", name);
	}

	/**
	 * Resolves a resource id in two tries: first the name with the theme suffix appended, then the
	 * bare name. A theme therefore only has to ship the resources it overrides. For example, with
	 * suffix "night" and name "b1", "b1_night" is tried first and "b1" is used only if that lookup
	 * yields 0. A result of 0 means neither name exists, and callers receive that 0 unchanged.
	 */
	private int getResIdWithMode(String defType, String name) {
		String suffix = getThemeSuffix();
		int value = 0;
		// With no suffix, the suffixed lookup is skipped entirely, so only the bare name is tried.
		if (!Util.isEmpty(suffix)) {
			value = ResUtil.getResIdByStr(defType, name + "_" + suffix, "");
		}
		// Android never hands out 0 as a resource id, so 0 is a safe "not found" marker for
		// triggering the fallback.
		if (value == 0) { //try default
			value = ResUtil.getResIdByStr(defType, name, "");
		}
		return value;
	}

	/**
	 * Loads the per-indicator line colour table from assets into indConfig. A theme-specific file
	 * is preferred over the shared one. If both files are missing or empty, or parsing fails,
	 * indConfig is left as it was. On the first call that means null, and getColorValue and
	 * getHexColor then fall back to the built-in line colour arrays.
	 */
	private void loadIndConfig() {
		String json = "";
		if (!TextUtils.isEmpty(getThemeSuffix())) {
			// First, config_ind_color_<suffix>.json
			json = FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(), "config_ind_color_" + getThemeSuffix() + ".json");
		}
		// An empty result covers both a missing themed file and a theme with no suffix. Either
		// case falls through to the shared file.
		if (TextUtils.isEmpty(json)) {
			// Then, config_ind_color.json
			json = FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(), "config_ind_color.json");
		}

		if (!TextUtils.isEmpty(json)) {
			// A malformed JSON file must not stop theme setup. The error is only printed, and
			// initColors goes on to resolve the remaining resources.
			try {
				indConfig = JSON.parseObject(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据指标名称（如KDJ）和线ID（如K）获取颜色值
	 *
	 * @param name  指标名称。如用于绘制KDJ区域的线条，指标名称为"KDJ"，用于绘制MA区域的线条，指标名称为"MA"
	 * @param id    线ID
	 * @param index 线的序号，用于取默认颜色；传Integer.MAX_VALUE时不取默认颜色
	 * @return int类型颜色值
	 */
	public int getColorValue(String name, String id, int index) {
		// Integer.MIN_VALUE marks "no colour found yet". It is also what the method returns when
		// nothing matches and defaults are disabled.
		int color = Integer.MIN_VALUE;
		// A negative index is treated as 0. The later Math.min calls cap it at the last array
		// slot, so any int is a valid index here. For example, -3 maps to slot 0, and 20 maps to
		// slot 6 for MA or slot 10 for other indicators. Integer.MAX_VALUE survives this line
		// unchanged, which the default-colour check further down relies on.
		index = Math.max(index, 0);
		// MA lines always use maLineColors. They never consult indConfig, and the id argument is
		// ignored for them.
		if ("MA".equals(name)) {
			color = maLineColors[Math.min(index, maLineColors.length - 1)];
		} else {
			// The config is looked up as indicator name, then line id, then colour string. Missing
			// keys at either level fall through to the default colour.
			if (indConfig != null && indConfig.containsKey(name)) {
				JSONObject indObj = indConfig.getJSONObject(name);
				if (indObj != null && indObj.containsKey(id)) {
					// Color.parseColor throws IllegalArgumentException on a string it cannot
					// parse. That exception is not caught here, so a malformed entry in the config
					// file surfaces to the caller.
					color = Color.parseColor(indObj.getString(id));
				}
			}
			// Integer.MAX_VALUE is the caller's way of saying "no default wanted". In that case an
			// unmatched name or id returns Integer.MIN_VALUE rather than a palette colour. Any
			// other index picks a clamped slot from indLineColors. For example, index 4 yields
			// indLineColors[4].
			if (color == Integer.MIN_VALUE && index != Integer.MAX_VALUE) {
				color = indLineColors[Math.min(index, indLineColors.length - 1)];
			}
		}
		return color;
	}

	/**
	 * 根据指标名称（如KDJ）和线ID（如K）获取颜色值的十六进制字符串
	 *
	 * @return 十六进制字符串颜色值
	 */
	public String getHexColor(String name, String id, int fallbackIndex) {
		String color = "";
		if (indConfig != null && indConfig.containsKey(name)) {
			JSONObject indObj = indConfig.getJSONObject(name);
			if (indObj != null && indObj.containsKey(id)) {
				color = indObj.getString(id);
			}
		}
		if (TextUtils.isEmpty(color)) {
			// An out-of-range fallbackIndex is not an error here; it simply leaves the result
			// empty.
			if ((fallbackIndex >= 0 && fallbackIndex < indLineColors.length)) {
				color = ColorUtils.getRGBHexStringColor(indLineColors[fallbackIndex]);
			}
		}
		return color;
	}

	/**
	 * @return the theme mode
	 * @see #isNightMode
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Night mode is decided by comparing the mode number passed to the constructor, not by the
	 * theme suffix.
	 */
	public boolean isNightMode() {
		return mode == 1;
	}

	/**
	 * Must be called before any of the public colour or drawable fields are read. Until then they
	 * all hold 0, and the line colour arrays are all zeros. The indicator config is loaded first
	 * so it reflects the same suffix as the resources resolved below. Calling this again re-reads
	 * everything for the current suffix.
	 */
	public void initColors() {
		loadIndConfig();

		// The indices filled here must stay within the array sizes declared on maLineColors (7)
		// and indLineColors (11). getColorValue clamps to those lengths, so adding a slot means
		// growing the array as well.
		maLineColors[0] = getColorValueByName("line_ma0");
		maLineColors[1] = getColorValueByName("line_ma1");
		maLineColors[2] = getColorValueByName("line_ma2");
		maLineColors[3] = getColorValueByName("line_ma3");
		maLineColors[4] = getColorValueByName("line_ma4");
		maLineColors[5] = getColorValueByName("line_ma5");
		maLineColors[6] = getColorValueByName("line_ma6");

		indLineColors[0] = getColorValueByName("line_ind0");
		indLineColors[1] = getColorValueByName("line_ind1");
		indLineColors[2] = getColorValueByName("line_ind2");
		indLineColors[3] = getColorValueByName("line_ind3");
		indLineColors[4] = getColorValueByName("line_ind4");
		indLineColors[5] = getColorValueByName("line_ind5");
		indLineColors[6] = getColorValueByName("line_ind6");
		indLineColors[7] = getColorValueByName("line_ind7");
		indLineColors[8] = getColorValueByName("line_ind8");
		indLineColors[9] = getColorValueByName("line_ind9");
		indLineColors[10] = getColorValueByName("line_ind10");


		// Each colour is resolved through the suffix-then-base lookup. A name found in neither
		// form passes resource id 0 to ResUtil.getRColor.
		minuteLineColor = getColorValueByName("line_minute");
		b1Color = getColorValueByName("b1");
		b2Color = getColorValueByName("b2");
		b3Color = getColorValueByName("b3");
		b4Color = getColorValueByName("b4");
		b5Color = getColorValueByName("b5");
		b6Color = getColorValueByName("b6");
		l1Color = getColorValueByName("l1");
		l2Color = getColorValueByName("l2");
		l3Color = getColorValueByName("l3");
		l4Color = getColorValueByName("l4");
		t1Color = getColorValueByName("t1");
		t2Color = getColorValueByName("t2");
		t3Color = getColorValueByName("t3");
		t4Color = getColorValueByName("t4");
		t5Color = getColorValueByName("t5");
		c1Color = getColorValueByName("c1");
		c2Color = getColorValueByName("c2");
		c3Color = getColorValueByName("c3");
		c4Color = getColorValueByName("c4");
		c5Color = getColorValueByName("c5");
		c6Color = getColorValueByName("c6");
		c7Color = getColorValueByName("c7");
		c8Color = getColorValueByName("c8");
		bUnderscore1Color = getColorValueByName("b_1");
		bUnderscore2Color = getColorValueByName("b_2");
		bUnderscore3Color = getColorValueByName("b_3");
		bUnderscore4Color = getColorValueByName("b_4");
		bUnderscore5Color = getColorValueByName("b_5");
		bUnderscore6Color = getColorValueByName("b_6");
		lUnderscore1Color = getColorValueByName("l_1");
		lUnderscore2Color = getColorValueByName("l_2");
		lUnderscore3Color = getColorValueByName("l_3");
		lUnderscore4Color = getColorValueByName("l_4");
		lUnderscore5Color = getColorValueByName("l_5");
		lUnderscore6Color = getColorValueByName("l_6");
		tUnderscore1Color = getColorValueByName("t_1");
		nav1Color = getColorValueByName("nav_1");
		nav2Color = getColorValueByName("nav_2");
		nav3Color = getColorValueByName("nav_3");
		nav4Color = getColorValueByName("nav_4");
		nav5Color = getColorValueByName("nav_5");
		keyTxtColor = getColorValueByName("key_txt");
		keyBgColor = getColorValueByName("key_bg");
		keyFitColor = getColorValueByName("key_fit");
		keyLineColor = getColorValueByName("key_line");
		sortArrowColor = getColorValueByName("sort_arrow");
		navBarBgColor = getColorValueByName("nav_bar_bg");
		navBarLineColor = getColorValueByName("nav_bar_line");
		t1Alpha10Color = getColorValueByName("t1_10");
		t1Alpha25Color = getColorValueByName("t1_25");
		t2Alpha50Color = getColorValueByName("t2_50");
		c1Alpha50Color = getColorValueByName("c1_50");
		c3Alpha50Color = getColorValueByName("c3_50");
		c1Alpha30Color = getColorValueByName("c1_30");
		c1Alpha25Color = getColorValueByName("c1_25");
		c1Alpha20Color = getColorValueByName("c1_20");
		c1Alpha15Color = getColorValueByName("c1_15");
		c1Alpha10Color = getColorValueByName("c1_10");
		b3Alpha80Color = getColorValueByName("b3_80");
		b3Alpha10Color = getColorValueByName("b3_10");
		b1Alpha80Color = getColorValueByName("b1_80");
		refreshRingColor = getColorValueByName("refresh_ring_color");
		c3Alpha30Color = getColorValueByName("c3_30");
		c3Alpha25Color = getColorValueByName("c3_25");
		c3Alpha20Color = getColorValueByName("c3_20");
		c3Alpha15Color = getColorValueByName("c3_15");
		c3Alpha10Color = getColorValueByName("c3_10");
		trendEyeBtnBg = getColorValueByName("trend_eye_btn_bg");
		// These fields hold drawable resource ids, not colour values. A name missing in both
		// suffixed and base form leaves the field at 0.
		selectorListItem = getDrawableResId("selector_list_item");
		selectorListItemBgB2 = getDrawableResId("selector_list_item_bg_b2");
		selectorListItemFixedHeader = getDrawableResId("selector_list_item_fixedheader");
		selectorAshareMoreItemColor = getDrawableResId("selector_ashare_more_item_color");
		selectorAshareMoreItem = getDrawableResId("selector_ashare_more_item");
		selectorColorGzqhTitleText = getDrawableResId("selector_color_gzqh_title_text");
		selectorLoginMoreBtn = getDrawableResId("selector_login_more_btn");
		selectorHandicapRadioBgColor = getDrawableResId("selector_handicap_radio_bg_color");
		selectorHandicapRadioTextColor = getDrawableResId("selector_handicap_radio_text_color");
		selectorHandicapLonghu = getDrawableResId("selector_handicap_longhu");
		selectorAlertdialogRight = getDrawableResId("selector_alertdialog_right");
		selectorAlertdialogLeft = getDrawableResId("selector_alertdialog_left");
		selectorAlertdialogCenter = getDrawableResId("selector_alertdialog_center");
		selectorSingleAlertdialog = getDrawableResId("selector_single_alertdialog");
		selectorBtnTxtT1T3 = getDrawableResId("selector_btn_txt_t1_t3");
		selectorBtnTxtC5T3 = getDrawableResId("selector_btn_txt_c5_t3");
		selectorTxtT5C1 = getDrawableResId("selector_txt_t5_c1");
		selectorBgGray = getDrawableResId("selector_bg_gray");
		selectorSimulateTradeOrderCw = getDrawableResId("selector_simulate_trade_order_cw");
		selectorSimulateTradeSellSubmit = getDrawableResId("selector_simulate_trade_sell_submit");
		selectorSimulateTradeBuySubmit = getDrawableResId("selector_simulate_trade_buy_submit");
		selectorBgC1 = getDrawableResId("selector_bg_c1");
		selectorBtnLogin = getDrawableResId("selector_btn_login");
		selectorColorBuyclubHeaderText = getDrawableResId("selector_color_buyclub_header_text");
		selectorMotifPraiseTxtC5T3 = getDrawableResId("selector_motif_praise_txt_c5_t3");
		selectorGroupitemFollowBg = getDrawableResId("selector_groupitem_follow_bg");
		selectorKeyboardBgFunckey = getDrawableResId("selector_keyboard_bg_funckey");
		selectorKeyboardBgNormalkey = getDrawableResId("selector_keyboard_bg_normalkey");
		selectorTabEm = getDrawableResId("selector_tab_em");
		selectorLoginBtn = getDrawableResId("selector_login_btn");
		selectorHaoguGridItem = getDrawableResId("selector_haogu_grid_item");
		selectorListItemBgB1 = getDrawableResId("selector_list_item_bg_b1");
		indicatorSelectedRadius = getDrawableResId("indicator_selected_radius");
		indicatorUnselectedRadius = getDrawableResId("indicator_unselected_radius");
		selectorTabMarket = getDrawableResId("selector_tab_market");
		selectorTabFocus = getDrawableResId("selector_tab_focus");
		selectorTabTactics = getDrawableResId("selector_tab_tactics");
		selectorTabSelect = getDrawableResId("selector_tab_select");
		selectorTabLearn = getDrawableResId("selector_tab_learn");
		selectorTabCourse = getDrawableResId("selector_tab_course");
		selectorColorStrategyPoolHeaderText = getDrawableResId("selector_color_strategy_pool_header_text");
		selectorStrategyPoolHeaderBtn = getDrawableResId("selector_strategy_pool_header_btn");
		selectorTrainingTitle = getDrawableResId("selector_training_title");
		selectorColorLearnDailyBtnTxt = getDrawableResId("selector_color_learn_daily_btn_txt");
		selectorDabanshenqiText = getDrawableResId("selector_dabanshenqi_text");
		selectorMarketYdText = getDrawableResId("selector_market_yd_text");
		selectorIcKaDiejia = getDrawableResId("selector_ic_ka_diejia");
		selectorIcKaLine = getDrawableResId("selector_ic_ka_line");
		selectorIcKaSection = getDrawableResId("selector_ic_ka_section");
		selectorIcDrawBackward = getDrawableResId("selector_ic_draw_backward");
		selectorIcDrawForward = getDrawableResId("selector_ic_draw_forward");
		selectorIcDrawLineWidth = getDrawableResId("selector_ic_draw_line_width");
		selectorIcMultiJt = getDrawableResId("selector_ic_multi_jt");
		selectorIconKankanZan = getDrawableResId("selector_icon_kankan_zan");
		selectorIconKankanFavorite = getDrawableResId("selector_icon_kankan_favorite");
		selectorIcKankanInputUndo = getDrawableResId("selector_ic_kankan_input_undo");
		selectorIcKankanInputRedo = getDrawableResId("selector_ic_kankan_input_redo");
		selectorIcKankanInputText = getDrawableResId("selector_ic_kankan_input_text");
		selectorIcKankanInputEmoji = getDrawableResId("selector_ic_kankan_input_emoji");
		selectorTabFund = getDrawableResId("selector_tab_fund");
		imgIcKankanInputBold = getDrawableResId("img_ic_kankan_input_bold");
		imgIcKankanInputUnderline = getDrawableResId("img_ic_kankan_input_underline");
		imgIcKankanInputItalics = getDrawableResId("img_ic_kankan_input_italics");
		shapeSimulateTradeSubmitDisable = getDrawableResId("shape_simulate_trade_submit_disable");
		shapeBgB3Round = getDrawableResId("shape_bg_b_3_round");
		shapeBorderL2BgTransparent = getDrawableResId("shape_border_l2_bg_transparent");
		shapeBorderL2BgB1 = getDrawableResId("shape_border_l2_bg_b1");
		shapeRoundTopC1 = getDrawableResId("shape_round_top_c1");
		shapeRoundBottomB1 = getDrawableResId("shape_round_bottom_b1");
		shapeRoundBottomB2 = getDrawableResId("shape_round_bottom_b_2");
		shapeBottomLeftRound = getDrawableResId("shape_bottom_left_round");
		shapeBgB5Radius = getDrawableResId("shape_bg_b5_radius");
		shapeBgC2Radius = getDrawableResId("shape_bg_c2_radius");
		shapeBgC4Radius = getDrawableResId("shape_bg_c4_radius");
		shapeInfoTagHighlightBg = getDrawableResId("shape_info_tag_highlight_bg");
		shapeInfoTagTipBg = getDrawableResId("shape_info_tag_tip_bg");
		shapeBtnUpdateVersionRadius = getDrawableResId("shape_btn_update_version_radius");
		shapeRoundDialogBg = getDrawableResId("shape_round_dialog_bg");
		shapeRoundBankuai = getDrawableResId("shape_round_bankuai");
		shapeBgInfoCompanyDown = getDrawableResId("shape_bg_info_company_down");
		shapeBgInfoCompanyUp = getDrawableResId("shape_bg_info_company_up");
		shapeBgSimulateTopBtn = getDrawableResId("shape_bg_simulate_top_btn");
		shapeRoundLc2BtransparentR3 = getDrawableResId("shape_round_lc2_btransparent_r3");
		shapeRoundLc1BtransparentR3 = getDrawableResId("shape_round_lc1_btransparent_r3");
		shapeRoundLeftC2 = getDrawableResId("shape_round_left_c2");
		shapeRoundLeftC1 = getDrawableResId("shape_round_left_c1");
		shapeRoundRightC2 = getDrawableResId("shape_round_right_c2");
		shapeRoundRightC1 = getDrawableResId("shape_round_right_c1");
		shapeBgTransparent = getDrawableResId("shape_bg_transparent");
		shapeSearchIndex1Bg = getDrawableResId("shape_search_index_1_bg");
		shapeSearchIndexOtherBg = getDrawableResId("shape_search_index_other_bg");
		shapeBorderC5BgTransparentRadius = getDrawableResId("shape_border_c5_bg_transparent_radius");
		shapeBorderC5BgTransparent = getDrawableResId("shape_border_c5_bg_transparent");
		shapeBgC1Radius2dp = getDrawableResId("shape_bg_c1_radius_2dp");
		shapeFinancialBankDetailCardBg = getDrawableResId("shape_financial_bank_detail_card_bg");
		shapeBorderSimulateCalendar = getDrawableResId("shape_border_simulate_calendar");
		shapeBorderT1BgB1 = getDrawableResId("shape_border_t1_bg_b1");
		shapeBgC1Radius = getDrawableResId("shape_bg_c1_radius");
		shapeBgRedAlpha = getDrawableResId("shape_bg_red_alpha");
		selectorListItemBgBorderl2B1 = getDrawableResId("selector_list_item_bg_borderl2_b1");
		shapeBorderL2BgB3 = getDrawableResId("shape_border_l2_bg_b3");
		shapeMinuteTransactionRed = getDrawableResId("shape_minute_transaction_red");
		shapeMinuteTransactionGreen = getDrawableResId("shape_minute_transaction_green");
		shapeKlineTipsRed = getDrawableResId("shape_kline_tips_red");
		shapeKlineTipsGreen = getDrawableResId("shape_kline_tips_green");
		shapeRoundRed = getDrawableResId("shape_round_red");
		shapeIndSettingDetailEditbox = getDrawableResId("shape_ind_setting_detail_editbox");
		shapeBorderL8BgTransparentRadius = getDrawableResId("shape_border_l8_bg_transparent_radius");
		shapeBorder1pxL8BgTransparentRadius = getDrawableResId("shape_border_1px_l8_bg_transparent_radius");
		shapeDashLine = getDrawableResId("shape_dash_line");
		shapeBtnOptionRecordNegRadius = getDrawableResId("shape_btn_option_record_neg_radius");
		shapeChatPressSpeak = getDrawableResId("shape_chat_press_speak");
		shapeChatReleaseEnd = getDrawableResId("shape_chat_release_end");
		shapeRoundTopB2 = getDrawableResId("shape_round_top_b2");
		shapeRoundBottomB3 = getDrawableResId("shape_round_bottom_b3");
		shapeCircleC6 = getDrawableResId("shape_circle_c6");
		shapeSimulateDiaTitleBg = getDrawableResId("shape_simulate_dia_title_bg");
		shapeBgInfoCompanySame = getDrawableResId("shape_bg_info_company_same");
		shapeInfoTagFocusBg = getDrawableResId("shape_info_tag_focus_bg");
		shapeRoundRightL2 = getDrawableResId("shape_round_right_l2");
		shapeBorderC1BgC2Round = getDrawableResId("shape_border_c1_bg_c2_round");
		shapeBorderC1BgTransparentRadius = getDrawableResId("shape_border_c1_bg_transparent_radius");
		shapePageUserShare = getDrawableResId("shape_page_user_share");
		shapeBorderL2BgB1Radius = getDrawableResId("shape_border_l2_bg_b1_radius");
		shapeRoundDialogBgB1 = getDrawableResId("shape_round_dialog_bg_b1");
		shapeBgC6Radius = getDrawableResId("shape_bg_c6_radius");
		shapeAdvisorInsideSector = getDrawableResId("shape_advisor_inside_sector");
		shapeRoundBgL2 = getDrawableResId("shape_round_bg_l2");
		shapeRoundBgL2R2 = getDrawableResId("shape_round_bg_l2_r2");
		shapeSemiRoundC1Radius19dp = getDrawableResId("shape_semi_round_c1_radius_19dp");
		shapeRoundC1Radius40dp = getDrawableResId("shape_round_c1_radius_40dp");
		shapeRectL2Radius10p = getDrawableResId("shape_rect_l2_radius_10p");
		shapeGiftContentBg = getDrawableResId("shape_gift_content_bg");
		shapeRoundBgL2R2 = getDrawableResId("shape_round_bg_l2_r2");
		shapeSemiRoundC1Radius19dp = getDrawableResId("shape_semi_round_c1_radius_19dp");
		shapeRoundC1Radius40dp = getDrawableResId("shape_round_c1_radius_40dp");
		shapeRectL2Radius10p = getDrawableResId("shape_rect_l2_radius_10p");
		shapeBorderL2RadiusPx2 = getDrawableResId("shape_border_l2_radius_px2");
		shapeL2MystockselClassBg = getDrawableResId("shape_l2_mystocksel_class_bg");
		shapeBgB3Radius5dp = getDrawableResId("shape_bg_b_3_radius_5dp");
		shapeBgC5Radius2 = getDrawableResId("shape_bg_c5_radius_2");
		shapeC1StrokeRadius = getDrawableResId("shape_c1_stroke_radius");
		shapeInfoTagCatalogBg = getDrawableResId("shape_info_tag_catalog_bg");
		shapeCircleC2 = getDrawableResId("shape_circle_c2");
		shapeBorderL2BgTransparentRadius = getDrawableResId("shape_border_l2_bg_transparent_radius");
		sbCmfxProgress = getDrawableResId("sb_cmfx_progress");
		sbCmfx = getDrawableResId("sb_cmfx");
		shapeBgStrategyLockMask = getDrawableResId("shape_bg_strategy_lock_mask");
		shapeBgBszjLineFill = getDrawableResId("shape_bg_bszj_line_fill");
		indicatorSelectedRadiusKstory = getDrawableResId("indicator_selected_radius_kstory");
		indicatorUnselectedRadiusKstory = getDrawableResId("indicator_unselected_radius_kstory");
		indicatorSelectedRadiusFundHome = getDrawableResId("indicator_selected_radius_fund_home");
		indicatorUnselectedRadiusFundHome = getDrawableResId("indicator_unselected_radius_fund_home");
		shapeInfoTagStrokeL3 = getDrawableResId("shape_info_tag_stroke_l3");
		// This is looked up as a colour resource, but the id is stored rather than resolved to a
		// colour value, so callers must load it as a colour state list or colour by id.
		selectorOptionAnswerText = getColorResId("selector_option_answer_text");
		// Ripple drawables exist only from API 21 (Lollipop). On older devices these three fields
		// stay 0, so callers need their own fallback.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
			rippleForegroundClick = getDrawableResId("ripple_foreground_click");
			rippleBackgroundClick = getDrawableResId("ripple_background_click");
			rippleBackgroundClickBorderless = getDrawableResId("ripple_background_click_borderless");
		}
		imgInfoComment = getDrawableResId("img_info_comment");
		imgBtnAddOption = getDrawableResId("img_btn_add_option");
		imgBtnAddOptionQuick = getDrawableResId("img_btn_add_option_quick");
		imgBtnImportImg = getDrawableResId("img_btn_import_img");
		imgBtnImportHoldImg = getDrawableResId("img_btn_import_hold_img");
		imgOptionFundmarket = getDrawableResId("img_option_fundmarket");
		imgBtnAddOptionHold = getDrawableResId("img_btn_add_option_hold");
		imgOptionRecordBg = getDrawableResId("img_option_record_bg");
		imgQuoteZhishuUp = getDrawableResId("img_quote_zhishu_up");
		imgIndShadow = getDrawableResId("img_ind_shadow");
		imgQuoteAdd = getDrawableResId("img_quote_add");
		imgQuoteDel = getDrawableResId("img_quote_del");
		imgQuoteKlineMoreIcon = getDrawableResId("img_quote_kline_more_icon");
		imgInfoNoImage = getDrawableResId("img_info_no_image");
		imgInfoNoImageLarge = getDrawableResId("img_info_no_image_large");
		imgLoadFailed1 = getDrawableResId("img_load_failed_1");
		imgLoadFailed2 = getDrawableResId("img_load_failed_2");
		imgLoadFailedWide = getDrawableResId("img_load_failed_wide");
		imgKeyDel = getDrawableResId("img_key_del");
		imgSectorPlus = getDrawableResId("img_sector_plus");
		imgSectorMinus = getDrawableResId("img_sector_minus");
		imgQuoteRefreshLogo = getDrawableResId("img_quote_refresh_logo");
		imgTextSizeSelectPopBg = getDrawableResId("img_text_size_select_pop_bg");
		imgIconExpand = getDrawableResId("img_icon_expand");
		imgIconCollapse = getDrawableResId("img_icon_collapse");
		imgIconMore = getDrawableResId("img_icon_more");
		imgListmoreHeaderArrowLeft = getDrawableResId("img_listmore_header_arrow_left");
		imgListmoreHeaderArrowRight = getDrawableResId("img_listmore_header_arrow_right");
		iconTransfer = getDrawableResId("icon_transfer");
		imgTradeKeyboardClose = getDrawableResId("img_trade_keyboard_close");
		imgNoImageWithoutBorder = getDrawableResId("img_no_image_without_border");
		imgNoImageLargeWithoutBorder = getDrawableResId("img_no_image_large_without_border");
		imgUpdateVersionBottom = getDrawableResId("img_update_version_bottom");
		imgUpdateVersionTop = getDrawableResId("img_update_version_top");
		imgBgOptionRecordDialog = getDrawableResId("img_bg_option_record_dialog");
		imgPortraitUser = getDrawableResId("img_portrait_user");
		imgBgOptionRecordDialog = getDrawableResId("img_bg_option_record_dialog");
		imgQuoteKlineIconRight = getDrawableResId("img_quote_kline_icon_right");
		imgQuoteKlineIconLeft = getDrawableResId("img_quote_kline_icon_left");
		imgQuoteKlineIconZoomin = getDrawableResId("img_quote_kline_icon_zoomin");
		imgQuoteKlineIconZoomout = getDrawableResId("img_quote_kline_icon_zoomout");
		imgQuoteKlineIconMoveLeft = getDrawableResId("img_quote_kline_icon_move_left");
		imgQuoteKlineIconMoveRight = getDrawableResId("img_quote_kline_icon_move_right");
		imgQuoteExitFullscreen = getDrawableResId("img_quote_exit_fullscreen");
		imgQuoteEnterFullscreen = getDrawableResId("img_quote_enter_fullscreen");
		transactionClose = getDrawableResId("transaction_close");
		imgIndSetting = getDrawableResId("img_ind_setting");
		imgIndSettingAbout = getDrawableResId("img_ind_setting_about");
		imgSearchVoice = getDrawableResId("img_search_voice");
		imgChatPopLeft = getDrawableResId("img_chat_pop_left");
		imgChatMsgImageMaskLeft = getDrawableResId("img_chat_msg_image_mask_left");
		imgChatMsgImageMaskRight = getDrawableResId("img_chat_msg_image_mask_right");
		imgLoadFailedChat = getDrawableResId("img_load_failed_chat");
		imgQuoteSellbuy10Retract = getDrawableResId("img_quote_sellbuy10_retract");
		imgQuoteSellbuy10Unfold = getDrawableResId("img_quote_sellbuy10_unfold");
		imgYybFilterPopBg = getDrawableResId("img_yyb_filter_pop_bg");
		imgSylDown = getDrawableResId("img_syl_down");
		imgSylUp = getDrawableResId("img_syl_up");
		imgHaoguStarGray = getDrawableResId("img_haogu_star_gray");
		imgIconIndSettingChkbox = getDrawableResId("img_icon_ind_setting_chkbox");
		imgL2Pop = getDrawableResId("img_l2_pop");
		imgL2PopUp = getDrawableResId("img_l2_pop_up");
		imgQuoteZlddClose = getDrawableResId("img_quote_zldd_close");
		imgTipInfo = getDrawableResId("img_tip_info");
		imgIconCloseDialog = getDrawableResId("img_icon_close_dialog");
		imgStrategyCenter = getDrawableResId("img_strategy_center");
		imgFundLoan = getDrawableResId("img_fund_loan");
		imgRefund = getDrawableResId("img_refund");
		imgAdvisorStrategyIcon = getDrawableResId("img_advisor_strategy_icon");
		imgAdvisorLiveItemBg = getDrawableResId("img_advisor_live_item_bg");
		imgLoadDefaultL = getDrawableResId("img_load_default_l");
		imgLoadDefaultM = getDrawableResId("img_load_default_m");
		imgWxLoginTitle = getDrawableResId("img_wx_login_title");
		imgWxLoginTitle = getDrawableResId("img_wx_login_title");
		imgL2OptionalDel = getDrawableResId("img_l2_optional_del");
		imgL2WindgapRefresh = getDrawableResId("img_l2_windgap_refresh");
		imgL2StockselectionSave = getDrawableResId("img_l2_stockselection_save");
		imgL2StockselectionSave = getDrawableResId("img_l2_stockselection_save");
		imgL2StockselectioinMyAdd = getDrawableResId("img_l2_stockselectioin_my_add");
		imgL2StockselectionDel = getDrawableResId("img_l2_stockselection_del");
		imgL2More = getDrawableResId("img_l2_more");
		imgMyAuthorityBg = getDrawableResId("img_my_authority_bg");
		imgIconMessage = getDrawableResId("img_icon_message");
		imgIconStarSel = getDrawableResId("img_icon_star_sel");
		imgIconStarUnsel = getDrawableResId("img_icon_star_unsel");
		imgL2StocselIndFrame = getDrawableResId("img_l2_stocksel_ind_frame");
		imgL2StocselIndBg = getDrawableResId("img_l2_stocksel_ind_bg");
		imgL2RtEnterBtnBg = getDrawableResId("img_l2_rt_enter_btn_bg");
		imgIconWg = getDrawableResId("img_icon_wg");
		imgValueMoreArrow = getDrawableResId("img_value_more_arrow");
		imgBgSlidelayout = getDrawableResId("img_bg_slidelayout");
		imgIconSlideUp = getDrawableResId("img_icon_slide_up");
		iconLiveEnter = getDrawableResId("icon_live_enter");
		imgIconLock = getDrawableResId("img_icon_lock");
		imgIconLearnTrainExpand = getDrawableResId("img_icon_learn_train_expand");
		imgIconLearnTrainUnexpand = getDrawableResId("img_icon_learn_train_unexpand");
		imgListPopRight = getDrawableResId("img_list_pop_right");
		imgListPopRightUp = getDrawableResId("img_list_pop_right_up");
		imgLearnFrameDown = getDrawableResId("img_learn_frame_down");
		imgLearnFrameMiddle = getDrawableResId("img_learn_frame_middle");
		imgLearnFrameUp = getDrawableResId("img_learn_frame_up");
		imgDabanshenqiCalendar = getDrawableResId("img_dabanshenqi_calendar");
		imgDabanshenqiTip = getDrawableResId("img_dabanshenqi_tip");
		imgHushenDbsq = getDrawableResId("img_hushen_dbsq");
		imgHushenZtfx = getDrawableResId("img_hushen_ztfx");
		imgHushenLhb = getDrawableResId("img_hushen_lhb");
		imgTrainingBg = getDrawableResId("img_training_bg");
		imgSuspensionSectionBg = getDrawableResId("img_suspension_section_bg");
		imgBgTrainSummaryTop = getDrawableResId("img_bg_train_summary_top");
		imgHomeRedDot = getDrawableResId("img_home_red_dot");
		imgRadarBgTop = getDrawableResId("img_radar_bg_top");
		imgRadarBgMiddle = getDrawableResId("img_radar_bg_middle");
		imgRadarBgBottom = getDrawableResId("img_radar_bg_bottom");
		imgRadarPopBg = getDrawableResId("img_radar_pop_bg");
		imgPopWithBorder = getDrawableResId("img_pop_with_border");
		imgPopWithBorderUp = getDrawableResId("img_pop_with_border_up");
		imgIconDownJt = getDrawableResId("img_icon_down_jt");
		imgStrategyPopBg = getDrawableResId("img_strategy_pop_bg");
		imgOptionGroupPopBg = getDrawableResId("img_option_group_pop_bg");
		imgInfoNoImageNoBorderBg = getDrawableResId("img_info_no_image_no_border_bg");
		imgInfoNoImageNoBorderLargeBg = getDrawableResId("img_info_no_image_no_border_large_bg");
		imgBgCardFull = getDrawableResId("img_bg_card_full");
		imgBgCardTop = getDrawableResId("img_bg_card_top");
		imgBgCardMiddle = getDrawableResId("img_bg_card_middle");
		imgBgCardBottom = getDrawableResId("img_bg_card_bottom");
		imgBgLearnAdBar = getDrawableResId("img_bg_learn_ad_bar");
		imgBgFundItemShadow = getDrawableResId("img_bg_fund_item_shadow");
		imgIcFundClassPlay = getDrawableResId("img_ic_fund_class_play");
		imgBgFundCompany1 = getDrawableResId("img_bg_fund_company_1");
		imgBgFundCompany2 = getDrawableResId("img_bg_fund_company_2");
		imgBgFundCompany3 = getDrawableResId("img_bg_fund_company_3");
		imgBgFundManager1 = getDrawableResId("img_bg_fund_manager_1");
		imgBgFundManager2 = getDrawableResId("img_bg_fund_manager_2");
		imgBgFundManager3 = getDrawableResId("img_bg_fund_manager_3");
		imgIconNewUserGuideExit = getDrawableResId("img_icon_new_user_guide_exit");
		imgIconScrollLeftDisable = getDrawableResId("img_icon_scroll_left_disable");
		imgIconScrollRightDisable = getDrawableResId("img_icon_scroll_right_disable");
		imgBgKsTagCurrent = getDrawableResId("img_bg_ks_tag_current");
		imgBgKsTagUnselect = getDrawableResId("img_bg_ks_tag_unselect");
		imgBgKsTagCurrentRed = getDrawableResId("img_bg_ks_tag_current_red");
		imgBgKsTagCurrentGreen = getDrawableResId("img_bg_ks_tag_current_green");
		imgBgKsLhb = getDrawableResId("img_bg_ks_lhb");
		imgIconOptionEdit = getDrawableResId("img_icon_option_edit");
		imgIconOptionGuess = getDrawableResId("img_icon_option_guess");
		imgIconOptionMultistock = getDrawableResId("img_icon_option_multistock");
		imgIconOptionNews = getDrawableResId("img_icon_option_news");
		imgIconJtJbmyx = getDrawableResId("img_icon_jt_jbmyx");
		imgHomeToutiao = getDrawableResId("img_home_toutiao");
		imgHome24hRoll = getDrawableResId("img_home_24h_roll");
		imgIconQuoteMenu3min = getDrawableResId("img_icon_quote_menu_3min");
		imgIconQuoteMenuAsk = getDrawableResId("img_icon_quote_menu_ask");
		imgIconQuoteMenuBuy = getDrawableResId("img_icon_quote_menu_buy");
		imgIconQuoteMenuChouma = getDrawableResId("img_icon_quote_menu_chouma");
		imgIconQuoteMenuGroup = getDrawableResId("img_icon_quote_menu_group");
		imgIconQuoteMenuRecord = getDrawableResId("img_icon_quote_menu_record");
		imgIconQuoteMenuSell = getDrawableResId("img_icon_quote_menu_sell");
		imgIconQuoteMenuShare = getDrawableResId("img_icon_quote_menu_share");
		imgIconQuoteMenuMore = getDrawableResId("img_icon_quote_menu_more");
		imgIconQuotePopClose = getDrawableResId("img_icon_quote_pop_close");
		imgIconQuoteMenuWengu = getDrawableResId("img_icon_quote_menu_wengu");
		imgIconQuoteMenuFund = getDrawableResId("img_icon_quote_menu_fund");
		imgIconSetOption = getDrawableResId("img_icon_set_option");
		imgQuoteEnterKAnalysis = getDrawableResId("img_quote_enter_k_analysis");
		imgBgPopDrawLine = getDrawableResId("img_bg_pop_draw_line");
		imgIcDrawLineDoubleLine = getDrawableResId("img_ic_draw_line_double_line");
		imgIcDrawLineHline = getDrawableResId("img_ic_draw_line_hline");
		imgIcDrawLineJtDown = getDrawableResId("img_ic_draw_line_jt_down");
		imgIcDrawLineJtUp = getDrawableResId("img_ic_draw_line_jt_up");
		imgIcDrawLineRay = getDrawableResId("img_ic_draw_line_ray");
		imgIcDrawLineSegment = getDrawableResId("img_ic_draw_line_segment");
		imgIcDrawLineText = getDrawableResId("img_ic_draw_line_text");
		imgIcDrawLineShow = getDrawableResId("img_ic_draw_line_show");
		imgIcDrawLineHide = getDrawableResId("img_ic_draw_line_hide");
		imgIcDrawLineVline = getDrawableResId("img_ic_draw_line_vline");
		imgIcDrawLineRect = getDrawableResId("img_ic_draw_line_rect");
		imgIcDrawLineGoldenSection = getDrawableResId("img_ic_draw_line_golden_section");
		imgIcDrawDelete = getDrawableResId("img_ic_draw_delete");
		imgIcDrawText = getDrawableResId("img_ic_draw_text");
		imgIconQuoteMenuValuation = getDrawableResId("img_icon_quote_menu_valuation");
		imgKanalysisIntervalStatisticsSlider = getDrawableResId("img_kanalysis_interval_statistics_slider");
		imgIconQuoteMenuValuation = getDrawableResId("img_icon_quote_menu_valuation");
		imgIconQuoteMenuLonghu = getDrawableResId("img_icon_quote_menu_longhu");
		imgBgUserCenterShare = getDrawableResId("img_bg_user_center_share");
		imgBgStrategyCardTip = getDrawableResId("img_bg_strategy_card_tip");
		imgIcKaDiejiaUnsel = getDrawableResId("img_ic_ka_diejia_unsel");
		imgIcKaSectionUnsel = getDrawableResId("img_ic_ka_section_unsel");
		imgIcKaLineUnsel = getDrawableResId("img_ic_ka_line_unsel");
		imgIconQuoteMenuKAnalysis = getDrawableResId("img_icon_quote_menu_k_analysis");
		imgIconQuoteMenuMultiPeriod = getDrawableResId("img_icon_quote_menu_multi_period");
		imgBgRegu1 = getDrawableResId("img_bg_regu_1");
		imgBgRegu2 = getDrawableResId("img_bg_regu_2");
		imgInfoRollShareBtn = getDrawableResId("img_info_roll_share_btn");
		imgIconRollTime = getDrawableResId("img_icon_roll_time");
		imgIconVideoOfflineStart = getDrawableResId("img_icon_video_offline_start");
		imgIconVideoOfflinePause = getDrawableResId("img_icon_video_offline_pause");
		imgStrategyConditionSelectBtn = getDrawableResId("img_strategy_condition_select_btn");
		imgStrategyQuickSelectBtn = getDrawableResId("img_strategy_quick_select_btn");
		imgQuoteDianpingTag = getDrawableResId("img_quote_dianping_tag");
		imgQuoteRiskTag = getDrawableResId("img_quote_risk_tag");
		imgBtnStrategySelQuick = getDrawableResId("img_btn_strategy_sel_quick");
		imgBtnStrategySelCondition = getDrawableResId("img_btn_strategy_sel_condition");
		imgBtnStrategySelDiejia = getDrawableResId("img_btn_strategy_sel_diejia");
		imgBtnStrategySelZhanfa = getDrawableResId("img_btn_strategy_sel_zhanfa");
		imgIconKankanComment = getDrawableResId("img_icon_kankan_comment");
		imgIconKankanMoreLecture = getDrawableResId("img_icon_kankan_more_lecture");
		imgIcKankanInputImg = getDrawableResId("img_ic_kankan_input_img");
		imgIcKankanInputSearch = getDrawableResId("img_ic_kankan_input_search");
		imgIconKankanForward = getDrawableResId("img_icon_kankan_forward");
		imgIcKankanClearinput = getDrawableResId("img_ic_kankan_clearinput");
		imgBgStrategyChosenNoPermission = getDrawableResId("img_bg_strategy_chosen_no_permission");
		imgHoldBottomBoard = getDrawableResId("img_hold_bottom_board");
		imgFundListFilterClear = getDrawableResId("img_fund_list_filter_clear");
		imgIcFundHomeCmq = getDrawableResId("img_ic_fund_home_cmq");
		imgIcFundHomeRank = getDrawableResId("img_ic_fund_home_rank");
		imgIcFundHomeStock = getDrawableResId("img_ic_fund_home_stock");
		imgIcFundHomeTheme = getDrawableResId("img_ic_fund_home_theme");
		imgIcFundHomeYj = getDrawableResId("img_ic_fund_home_yj");
		imgBgFundHomeManagerRight = getDrawableResId("img_bg_fund_home_manager_right");
		imgBgFundHomeManagerSel = getDrawableResId("img_bg_fund_home_manager_sel");
		imgBgFundHomeManagerUnsel = getDrawableResId("img_bg_fund_home_manager_unsel");
		imgBgFundSearchByStock = getDrawableResId("img_bg_fund_search_by_stock");
		imgIcSectorJt = getDrawableResId("img_ic_sector_jt");
		imgQuoteTishi = getDrawableResId("img_quote_tishi");
		imgShadowKFocus = getDrawableResId("img_shadow_k_focus");
		imgBgLearnHomeTixi1 = getDrawableResId("img_bg_learn_home_tixi_1");
		imgBgLearnHomeTixi2 = getDrawableResId("img_bg_learn_home_tixi_2");
		imgIcFundHomePk = getDrawableResId("img_ic_fund_home_pk");
		imgGuideJump = getDrawableResId("img_guide_jump");
		gifHomeEmbtn = getDrawableResId("gif_home_embtn");
		gifMainLearn = getDrawableResId("gif_main_learn");
	}


	/**
	 * Resolved once when the object is built, before initColors runs. It uses a fixed resource id
	 * and does not go through the theme suffix lookup, so it does not change with the theme.
	 */
	public int defaultColor = ResUtil.getRColor(2131100043);

	public int t1Color;
	public int t2Color;
	public int t3Color;
	public int t4Color;
	public int t5Color;
	public int c1Color;
	public int c2Color;
	public int c3Color;
	public int c4Color;
	public int c5Color;
	public int c6Color;
	public int c7Color;
	public int c8Color;
	public int b1Color;
	public int b2Color;
	public int b3Color;
	public int b4Color;
	public int b5Color;
	public int b6Color;
	public int l1Color;
	public int l2Color;
	public int l3Color;
	public int l4Color;
	public int minuteLineColor;

	/**
	 * Sized to match the slots filled in initColors: 7 MA line colours (0 to 6) and 11 indicator
	 * line colours (0 to 10).
	 */
	public int[] maLineColors = new int[7];
	public int[] indLineColors = new int[11];

	public int bUnderscore1Color;
	public int bUnderscore2Color;
	public int bUnderscore3Color;
	public int bUnderscore4Color;
	public int bUnderscore5Color;
	public int bUnderscore6Color;
	public int lUnderscore1Color;
	public int lUnderscore2Color;
	public int lUnderscore3Color;
	public int lUnderscore4Color;
	public int lUnderscore5Color;
	public int lUnderscore6Color;
	public int tUnderscore1Color;
	public int nav1Color;
	public int nav2Color;
	public int nav3Color;
	public int nav4Color;
	public int nav5Color;
	public int keyTxtColor;
	public int keyBgColor;
	public int keyFitColor;
	public int keyLineColor;
	public int sortArrowColor;
	public int navBarBgColor;
	public int navBarLineColor;
	public int t1Alpha10Color;
	public int t1Alpha25Color;
	public int t2Alpha50Color;
	public int c1Alpha50Color;
	public int c3Alpha50Color;
	public int c1Alpha30Color;
	public int c1Alpha25Color;
	public int c1Alpha20Color;
	public int c1Alpha15Color;
	public int c1Alpha10Color;
	public int b3Alpha80Color;
	public int b3Alpha10Color;
	public int b1Alpha80Color;
	public int refreshRingColor;
	public int c3Alpha30Color;
	public int c3Alpha25Color;
	public int c3Alpha20Color;
	public int c3Alpha15Color;
	public int c3Alpha10Color;
	public int trendEyeBtnBg;
	public int selectorListItem;
	public int selectorListItemBgB2;
	public int selectorListItemFixedHeader;
	public int selectorAshareMoreItemColor;
	public int selectorAshareMoreItem;
	public int selectorColorGzqhTitleText;
	public int selectorLoginMoreBtn;
	public int selectorHandicapRadioBgColor;
	public int selectorHandicapRadioTextColor;
	public int selectorHandicapLonghu;
	public int selectorAlertdialogRight;
	public int selectorAlertdialogLeft;
	public int selectorAlertdialogCenter;
	public int selectorSingleAlertdialog;
	public int selectorBtnTxtT1T3;
	public int selectorBtnTxtC5T3;
	public int selectorTxtT5C1;
	public int selectorBgGray;
	public int selectorSimulateTradeOrderCw;
	public int selectorSimulateTradeSellSubmit;
	public int selectorSimulateTradeBuySubmit;
	public int selectorBgC1;
	public int selectorBtnLogin;
	public int selectorColorBuyclubHeaderText;
	public int selectorMotifPraiseTxtC5T3;
	public int selectorGroupitemFollowBg;
	public int selectorKeyboardBgFunckey;
	public int selectorKeyboardBgNormalkey;
	public int selectorTabEm;
	public int selectorLoginBtn;
	public int selectorHaoguGridItem;
	public int selectorListItemBgB1;
	public int indicatorSelectedRadius;
	public int indicatorUnselectedRadius;
	public int selectorTabMarket;
	public int selectorTabFocus;
	public int selectorTabTactics;
	public int selectorTabSelect;
	public int selectorTabLearn;
	public int selectorTabCourse;
	public int selectorColorStrategyPoolHeaderText;
	public int selectorStrategyPoolHeaderBtn;
	public int selectorTrainingTitle;
	public int selectorColorLearnDailyBtnTxt;
	public int selectorDabanshenqiText;
	public int selectorMarketYdText;
	public int selectorIcKaDiejia;
	public int selectorIcKaLine;
	public int selectorIcKaSection;
	public int selectorIcDrawBackward;
	public int selectorIcDrawForward;
	public int selectorIcDrawLineWidth;
	public int selectorIcMultiJt;
	public int selectorIconKankanZan;
	public int selectorIconKankanFavorite;
	public int selectorIcKankanInputUndo;
	public int selectorIcKankanInputRedo;
	public int selectorIcKankanInputText;
	public int selectorIcKankanInputEmoji;
	public int selectorTabFund;
	public int imgIcKankanInputBold;
	public int imgIcKankanInputUnderline;
	public int imgIcKankanInputItalics;
	public int shapeSimulateTradeSubmitDisable;
	public int shapeBgB3Round;
	public int shapeBorderL2BgTransparent;
	public int shapeBorderL2BgB1;
	public int shapeRoundTopC1;
	public int shapeRoundBottomB1;
	public int shapeRoundBottomB2;
	public int shapeBottomLeftRound;
	public int shapeBgB5Radius;
	public int shapeBgC2Radius;
	public int shapeBgC4Radius;
	public int shapeInfoTagHighlightBg;
	public int shapeInfoTagTipBg;
	public int shapeBtnUpdateVersionRadius;
	public int shapeRoundDialogBg;
	public int shapeRoundBankuai;
	public int shapeBgInfoCompanyDown;
	public int shapeBgInfoCompanyUp;
	public int shapeBgSimulateTopBtn;
	public int shapeRoundLc2BtransparentR3;
	public int shapeRoundLc1BtransparentR3;
	public int shapeRoundLeftC2;
	public int shapeRoundLeftC1;
	public int shapeRoundRightC2;
	public int shapeRoundRightC1;
	public int shapeBgTransparent;
	public int shapeSearchIndex1Bg;
	public int shapeSearchIndexOtherBg;
	public int shapeBorderC5BgTransparentRadius;
	public int shapeBorderC5BgTransparent;
	public int shapeBgC1Radius2dp;
	public int shapeFinancialBankDetailCardBg;
	public int shapeBorderSimulateCalendar;
	public int shapeBorderT1BgB1;
	public int shapeBgC1Radius;
	public int shapeBgRedAlpha;
	public int selectorListItemBgBorderl2B1;
	public int shapeBorderL2BgB3;
	public int shapeMinuteTransactionRed;
	public int shapeMinuteTransactionGreen;
	public int shapeKlineTipsRed;
	public int shapeKlineTipsGreen;
	public int shapeRoundRed;
	public int shapeIndSettingDetailEditbox;
	public int shapeBorderL8BgTransparentRadius;
	public int shapeBorder1pxL8BgTransparentRadius;
	public int shapeDashLine;
	public int shapeBtnOptionRecordNegRadius;
	public int shapeChatPressSpeak;
	public int shapeChatReleaseEnd;
	public int shapeRoundTopB2;
	public int shapeRoundBottomB3;
	public int shapeCircleC6;
	public int shapeSimulateDiaTitleBg;
	public int shapeBgInfoCompanySame;
	public int shapeInfoTagFocusBg;
	public int shapeRoundRightL2;
	public int shapeBorderC1BgC2Round;
	public int shapeBorderC1BgTransparentRadius;
	public int shapePageUserShare;
	public int shapeBorderL2BgB1Radius;
	public int shapeRoundDialogBgB1;
	public int shapeBgC6Radius;
	public int shapeAdvisorInsideSector;
	public int shapeRoundBgL2;
	public int shapeRoundBgL2R2;
	public int shapeSemiRoundC1Radius19dp;
	public int shapeRoundC1Radius40dp;
	public int shapeRectL2Radius10p;
	public int shapeGiftContentBg;
	public int shapeBorderL2RadiusPx2;
	public int shapeL2MystockselClassBg;
	public int shapeBgB3Radius5dp;
	public int shapeBgC5Radius2;
	public int shapeC1StrokeRadius;
	public int shapeInfoTagCatalogBg;
	public int shapeCircleC2;
	public int shapeBorderL2BgTransparentRadius;
	public int sbCmfxProgress;
	public int sbCmfx;
	public int shapeBgStrategyLockMask;
	public int shapeBgBszjLineFill;
	public int indicatorSelectedRadiusKstory;
	public int indicatorUnselectedRadiusKstory;
	public int indicatorSelectedRadiusFundHome;
	public int indicatorUnselectedRadiusFundHome;
	public int shapeInfoTagStrokeL3;
	public int selectorOptionAnswerText;
	public int rippleForegroundClick;
	public int rippleBackgroundClick;
	public int rippleBackgroundClickBorderless;
	public int imgInfoComment;
	public int imgBtnAddOption;
	public int imgBtnAddOptionQuick;
	public int imgBtnImportImg;
	public int imgBtnImportHoldImg;
	public int imgOptionFundmarket;
	public int imgBtnAddOptionHold;
	public int imgOptionRecordBg;
	public int imgQuoteZhishuUp;
	public int imgIndShadow;
	public int imgQuoteAdd;
	public int imgQuoteDel;
	public int imgQuoteKlineMoreIcon;
	public int imgInfoNoImage;
	public int imgInfoNoImageLarge;
	public int imgLoadFailed1;
	public int imgLoadFailed2;
	public int imgLoadFailedWide;
	public int imgKeyDel;
	public int imgSectorPlus;
	public int imgSectorMinus;
	public int imgQuoteRefreshLogo;
	public int imgTextSizeSelectPopBg;
	public int imgIconExpand;
	public int imgIconCollapse;
	public int imgIconMore;
	public int imgListmoreHeaderArrowLeft;
	public int imgListmoreHeaderArrowRight;
	public int iconTransfer;
	public int imgTradeKeyboardClose;
	public int imgNoImageWithoutBorder;
	public int imgNoImageLargeWithoutBorder;
	public int imgUpdateVersionBottom;
	public int imgUpdateVersionTop;
	public int imgBgOptionRecordDialog;
	public int imgPortraitUser;
	public int imgQuoteKlineIconRight;
	public int imgQuoteKlineIconLeft;
	public int imgQuoteKlineIconZoomin;
	public int imgQuoteKlineIconZoomout;
	public int imgQuoteKlineIconMoveLeft;
	public int imgQuoteKlineIconMoveRight;
	public int imgQuoteExitFullscreen;
	public int imgQuoteEnterFullscreen;
	public int transactionClose;
	public int imgIndSetting;
	public int imgIndSettingAbout;
	public int imgSearchVoice;
	public int imgChatPopLeft;
	public int imgChatMsgImageMaskLeft;
	public int imgChatMsgImageMaskRight;
	public int imgLoadFailedChat;
	public int imgQuoteSellbuy10Retract;
	public int imgQuoteSellbuy10Unfold;
	public int imgYybFilterPopBg;
	public int imgSylDown;
	public int imgSylUp;
	public int imgHaoguStarGray;
	public int imgIconIndSettingChkbox;
	public int imgL2Pop;
	public int imgL2PopUp;
	public int imgQuoteZlddClose;
	public int imgTipInfo;
	public int imgIconCloseDialog;
	public int imgStrategyCenter;
	public int imgFundLoan;
	public int imgRefund;
	public int imgAdvisorStrategyIcon;
	public int imgAdvisorLiveItemBg;
	public int imgLoadDefaultL;
	public int imgLoadDefaultM;
	public int imgWxLoginTitle;
	public int imgL2OptionalDel;
	public int imgL2WindgapRefresh;
	public int imgL2StockselectionSave;
	public int imgL2StockselectioinMyAdd;
	public int imgL2StockselectionDel;
	public int imgL2More;
	public int imgMyAuthorityBg;
	public int imgIconMessage;
	public int imgIconStarSel;
	public int imgIconStarUnsel;
	public int imgL2StocselIndFrame;
	public int imgL2StocselIndBg;
	public int imgL2RtEnterBtnBg;
	public int imgIconWg;
	public int imgValueMoreArrow;
	public int imgBgSlidelayout;
	public int imgIconSlideUp;
	public int iconLiveEnter;
	public int imgIconLock;
	public int imgIconLearnTrainExpand;
	public int imgIconLearnTrainUnexpand;
	public int imgListPopRight;
	public int imgListPopRightUp;
	public int imgLearnFrameDown;
	public int imgLearnFrameMiddle;
	public int imgLearnFrameUp;
	public int imgDabanshenqiCalendar;
	public int imgDabanshenqiTip;
	public int imgHushenDbsq;
	public int imgHushenZtfx;
	public int imgHushenLhb;
	public int imgTrainingBg;
	public int imgSuspensionSectionBg;
	public int imgBgTrainSummaryTop;
	public int imgHomeRedDot;
	public int imgRadarBgTop;
	public int imgRadarBgMiddle;
	public int imgRadarBgBottom;
	public int imgRadarPopBg;
	public int imgPopWithBorder;
	public int imgPopWithBorderUp;
	public int imgIconDownJt;
	public int imgStrategyPopBg;
	public int imgOptionGroupPopBg;
	public int imgInfoNoImageNoBorderBg;
	public int imgInfoNoImageNoBorderLargeBg;
	public int imgBgCardFull;
	public int imgBgCardTop;
	public int imgBgCardMiddle;
	public int imgBgCardBottom;
	public int imgBgLearnAdBar;
	public int imgBgFundItemShadow;
	public int imgIcFundClassPlay;
	public int imgBgFundCompany1;
	public int imgBgFundCompany2;
	public int imgBgFundCompany3;
	public int imgBgFundManager1;
	public int imgBgFundManager2;
	public int imgBgFundManager3;
	public int imgIconNewUserGuideExit;
	public int imgIconScrollLeftDisable;
	public int imgIconScrollRightDisable;
	public int imgBgKsTagCurrent;
	public int imgBgKsTagUnselect;
	public int imgBgKsTagCurrentRed;
	public int imgBgKsTagCurrentGreen;
	public int imgBgKsLhb;
	public int imgIconOptionEdit;
	public int imgIconOptionGuess;
	public int imgIconOptionMultistock;
	public int imgIconOptionNews;
	public int imgIconJtJbmyx;
	public int imgHomeToutiao;
	public int imgHome24hRoll;
	public int imgIconQuoteMenu3min;
	public int imgIconQuoteMenuAsk;
	public int imgIconQuoteMenuBuy;
	public int imgIconQuoteMenuChouma;
	public int imgIconQuoteMenuGroup;
	public int imgIconQuoteMenuRecord;
	public int imgIconQuoteMenuSell;
	public int imgIconQuoteMenuShare;
	public int imgIconQuoteMenuMore;
	public int imgIconQuotePopClose;
	public int imgIconQuoteMenuWengu;
	public int imgIconQuoteMenuFund;
	public int imgIconSetOption;
	public int imgQuoteEnterKAnalysis;
	public int imgBgPopDrawLine;
	public int imgIcDrawLineDoubleLine;
	public int imgIcDrawLineHline;
	public int imgIcDrawLineJtDown;
	public int imgIcDrawLineJtUp;
	public int imgIcDrawLineRay;
	public int imgIcDrawLineSegment;
	public int imgIcDrawLineText;
	public int imgIcDrawLineShow;
	public int imgIcDrawLineHide;
	public int imgIcDrawLineVline;
	public int imgIcDrawLineRect;
	public int imgIcDrawLineGoldenSection;
	public int imgIcDrawDelete;
	public int imgIcDrawText;
	public int imgIconQuoteMenuValuation;
	public int imgKanalysisIntervalStatisticsSlider;
	public int imgIconQuoteMenuLonghu;
	public int imgBgUserCenterShare;
	public int imgBgStrategyCardTip;
	public int imgIcKaDiejiaUnsel;
	public int imgIcKaSectionUnsel;
	public int imgIcKaLineUnsel;
	public int imgIconQuoteMenuKAnalysis;
	public int imgIconQuoteMenuMultiPeriod;
	public int imgBgRegu1;
	public int imgBgRegu2;
	public int imgInfoRollShareBtn;
	public int imgIconRollTime;
	public int imgIconVideoOfflineStart;
	public int imgIconVideoOfflinePause;
	public int imgStrategyConditionSelectBtn;
	public int imgStrategyQuickSelectBtn;
	public int imgQuoteDianpingTag;
	public int imgQuoteRiskTag;
	public int imgBtnStrategySelQuick;
	public int imgBtnStrategySelCondition;
	public int imgBtnStrategySelDiejia;
	public int imgBtnStrategySelZhanfa;
	public int imgIconKankanComment;
	public int imgIconKankanMoreLecture;
	public int imgIcKankanInputImg;
	public int imgIcKankanInputSearch;
	public int imgIconKankanForward;
	public int imgIcKankanClearinput;
	public int imgBgStrategyChosenNoPermission;
	public int imgHoldBottomBoard;
	public int imgFundListFilterClear;
	public int imgIcFundHomeCmq;
	public int imgIcFundHomeRank;
	public int imgIcFundHomeStock;
	public int imgIcFundHomeTheme;
	public int imgIcFundHomeYj;
	public int imgBgFundHomeManagerRight;
	public int imgBgFundHomeManagerSel;
	public int imgBgFundHomeManagerUnsel;
	public int imgBgFundSearchByStock;
	public int imgIcSectorJt;
	public int imgQuoteTishi;
	public int imgShadowKFocus;
	public int imgBgLearnHomeTixi1;
	public int imgBgLearnHomeTixi2;
	public int imgIcFundHomePk;
	public int imgGuideJump;
	public int gifHomeEmbtn;
	public int gifMainLearn;

}
