package cn.galvizo.emstock;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Lookup tables that map layout resource names to their ids and binding variable ids to their
 * names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds the table in its own nested class so that it is built only when this class is first
   * used, by the JVM's class initialization, and not when the outer mapper is loaded.
   */
  private static class LayoutIdHolder {
    /**
     * The capacity 1139 is a sizing hint. HashMap rounds it up to a power of two, 2048, and with
     * the default load factor of 0.75 it will not resize until it holds more than 1536 entries.
     * Keys are case-sensitive strings. A repeated put with the same key silently replaces the
     * earlier id.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(1139);

    /**
     * Adds one alphabetical run of entries, from page_sector_stock_land through
     * view_zxg_stock_pop. The trailing 3 in the name marks it as one of several fill steps. Each
     * call writes into the shared static map, so calling it again only overwrites the same keys
     * with the same values.
     */
    private static void fillLayoutIds3() {
      // Every key follows the form "layout/" + resource name + "_0". Lookups must use that exact
      // string. A bare resource name, or one without the "_0" suffix, will not match any key. Each
      // value is the R.layout constant for the same resource name, so renaming a layout file means
      // changing both the key text and the constant.
      layoutIds.put("layout/page_sector_stock_land_0", R.layout.page_sector_stock_land);
      layoutIds.put("layout/page_sgt_0", R.layout.page_sgt);
      layoutIds.put("layout/page_shell_0", R.layout.page_shell);
      layoutIds.put("layout/page_shuju_0", R.layout.page_shuju);
      layoutIds.put("layout/page_simulate_ag_transations_0", R.layout.page_simulate_ag_transations);
      layoutIds.put("layout/page_simulate_hg_transations_0", R.layout.page_simulate_hg_transations);
      layoutIds.put("layout/page_simulate_home_0", R.layout.page_simulate_home);
      layoutIds.put("layout/page_simulate_query_list_0", R.layout.page_simulate_query_list);
      layoutIds.put("layout/page_strategy_ccjl_0", R.layout.page_strategy_ccjl);
      layoutIds.put("layout/page_strategy_chosen_0", R.layout.page_strategy_chosen);
      layoutIds.put("layout/page_strategy_custom_0", R.layout.page_strategy_custom);
      layoutIds.put("layout/page_strategy_detail_0", R.layout.page_strategy_detail);
      layoutIds.put("layout/page_strategy_group_0", R.layout.page_strategy_group);
      layoutIds.put("layout/page_strategy_home_0", R.layout.page_strategy_home);
      layoutIds.put("layout/page_strategy_list_pop_0", R.layout.page_strategy_list_pop);
      layoutIds.put("layout/page_strategy_operation_0", R.layout.page_strategy_operation);
      layoutIds.put("layout/page_strategy_preselect_0", R.layout.page_strategy_preselect);
      layoutIds.put("layout/page_strategy_stock_pool_0", R.layout.page_strategy_stock_pool);
      layoutIds.put("layout/page_suspension_analyze_0", R.layout.page_suspension_analyze);
      layoutIds.put("layout/page_system_0", R.layout.page_system);
      layoutIds.put("layout/page_tick_detail_0", R.layout.page_tick_detail);
      layoutIds.put("layout/page_tip_tomorrow_0", R.layout.page_tip_tomorrow);
      layoutIds.put("layout/page_trade_0", R.layout.page_trade);
      layoutIds.put("layout/page_train_summary_0", R.layout.page_train_summary);
      layoutIds.put("layout/page_training_0", R.layout.page_training);
      layoutIds.put("layout/page_user_0", R.layout.page_user);
      layoutIds.put("layout/page_windgap_0", R.layout.page_windgap);
      layoutIds.put("layout/page_xsb_home_0", R.layout.page_xsb_home);
      layoutIds.put("layout/page_xsb_sub_0", R.layout.page_xsb_sub);
      layoutIds.put("layout/page_ying_ye_bu_0", R.layout.page_ying_ye_bu);
      layoutIds.put("layout/page_zhanfa_0", R.layout.page_zhanfa);
      layoutIds.put("layout/page_zijin_0", R.layout.page_zijin);
      layoutIds.put("layout/pager_fund_home_top_btns_0", R.layout.pager_fund_home_top_btns);
      layoutIds.put("layout/pager_kankan_home_lecture_list_0", R.layout.pager_kankan_home_lecture_list);
      layoutIds.put("layout/pager_learn_home_tixi_0", R.layout.pager_learn_home_tixi);
      layoutIds.put("layout/pager_quote_stock_pop_goods_0", R.layout.pager_quote_stock_pop_goods);
      layoutIds.put("layout/pop_bubble_home_menu_item_0", R.layout.pop_bubble_home_menu_item);
      layoutIds.put("layout/pop_bubble_tips_0", R.layout.pop_bubble_tips);
      layoutIds.put("layout/pop_draw_line_0", R.layout.pop_draw_line);
      layoutIds.put("layout/pop_fund_set_option_0", R.layout.pop_fund_set_option);
      layoutIds.put("layout/pop_kankan_home_jinghua_0", R.layout.pop_kankan_home_jinghua);
      layoutIds.put("layout/pop_kankan_home_publish_0", R.layout.pop_kankan_home_publish);
      layoutIds.put("layout/pop_learn_home_menu_0", R.layout.pop_learn_home_menu);
      layoutIds.put("layout/pop_multi_kline_ind_0", R.layout.pop_multi_kline_ind);
      layoutIds.put("layout/pop_multi_kline_period_0", R.layout.pop_multi_kline_period);
      layoutIds.put("layout/pop_multi_stock_setting_0", R.layout.pop_multi_stock_setting);
      layoutIds.put("layout/pop_option_group_0", R.layout.pop_option_group);
      layoutIds.put("layout/pop_optional_field_edit_add_0", R.layout.pop_optional_field_edit_add);
      layoutIds.put("layout/pop_optional_goods_edit_menu_0", R.layout.pop_optional_goods_edit_menu);
      layoutIds.put("layout/pop_paint_color_0", R.layout.pop_paint_color);
      layoutIds.put("layout/pop_paint_line_width_0", R.layout.pop_paint_line_width);
      layoutIds.put("layout/pop_paint_text_size_0", R.layout.pop_paint_text_size);
      layoutIds.put("layout/pop_photo_view3_0", R.layout.pop_photo_view3);
      layoutIds.put("layout/pop_quote_bottom_menu_0", R.layout.pop_quote_bottom_menu);
      layoutIds.put("layout/pop_quote_chart_opration_0", R.layout.pop_quote_chart_opration);
      layoutIds.put("layout/pop_quote_footerbar_items_0", R.layout.pop_quote_footerbar_items);
      layoutIds.put("layout/pop_quote_land_inds_0", R.layout.pop_quote_land_inds);
      layoutIds.put("layout/pop_quote_set_option_0", R.layout.pop_quote_set_option);
      layoutIds.put("layout/pop_quote_share_0", R.layout.pop_quote_share);
      layoutIds.put("layout/pop_quote_sub_inds_0", R.layout.pop_quote_sub_inds);
      layoutIds.put("layout/pop_strategy_custom_select_0", R.layout.pop_strategy_custom_select);
      layoutIds.put("layout/pop_syl_history_chart_0", R.layout.pop_syl_history_chart);
      layoutIds.put("layout/pop_text_select_0", R.layout.pop_text_select);
      layoutIds.put("layout/pop_video_offline_lone_press_0", R.layout.pop_video_offline_lone_press);
      layoutIds.put("layout/pop_wxyb_filter_0", R.layout.pop_wxyb_filter);
      // This key starts with "quote_" rather than "pop_" even though it ends in "_pop". It sorts
      // here because the run is ordered by the full resource name.
      layoutIds.put("layout/quote_function_switcher_pop_0", R.layout.quote_function_switcher_pop);
      layoutIds.put("layout/segment_four_0", R.layout.segment_four);
      layoutIds.put("layout/segment_six_0", R.layout.segment_six);
      layoutIds.put("layout/segment_three_0", R.layout.segment_three);
      layoutIds.put("layout/segment_two_0", R.layout.segment_two);
      layoutIds.put("layout/toast_layout_0", R.layout.toast_layout);
      layoutIds.put("layout/v_simulate_deal_title_0", R.layout.v_simulate_deal_title);
      layoutIds.put("layout/v_simulate_order_title_0", R.layout.v_simulate_order_title);
      layoutIds.put("layout/v_simulate_positions_title_0", R.layout.v_simulate_positions_title);
      layoutIds.put("layout/v_simulate_query_calendar_0", R.layout.v_simulate_query_calendar);
      layoutIds.put("layout/v_simulate_transfer_flow_title_0", R.layout.v_simulate_transfer_flow_title);
      layoutIds.put("layout/video_ad_frame_0", R.layout.video_ad_frame);
      layoutIds.put("layout/video_ctrl_0", R.layout.video_ctrl);
      layoutIds.put("layout/video_settings_0", R.layout.video_settings);
      layoutIds.put("layout/video_speed_0", R.layout.video_speed);
      layoutIds.put("layout/view_back_0", R.layout.view_back);
      layoutIds.put("layout/view_back_close_0", R.layout.view_back_close);
      layoutIds.put("layout/view_bg_b2_0", R.layout.view_bg_b2);
      layoutIds.put("layout/view_browser_back_0", R.layout.view_browser_back);
      layoutIds.put("layout/view_browser_close_0", R.layout.view_browser_close);
      layoutIds.put("layout/view_bubble_textview_0", R.layout.view_bubble_textview);
      layoutIds.put("layout/view_cmfb_title_0", R.layout.view_cmfb_title);
      layoutIds.put("layout/view_draw_tools_0", R.layout.view_draw_tools);
      layoutIds.put("layout/view_financial_fund_rate_0", R.layout.view_financial_fund_rate);
      layoutIds.put("layout/view_financial_fund_title_0", R.layout.view_financial_fund_title);
      layoutIds.put("layout/view_financial_fund_zdf_0", R.layout.view_financial_fund_zdf);
      layoutIds.put("layout/view_flow_recommend_hknorth_0", R.layout.view_flow_recommend_hknorth);
      layoutIds.put("layout/view_flow_recommend_wxyb_0", R.layout.view_flow_recommend_wxyb);
      layoutIds.put("layout/view_font_select_0", R.layout.view_font_select);
      layoutIds.put("layout/view_fs_chart_0", R.layout.view_fs_chart);
      layoutIds.put("layout/view_fund_my_edit_0", R.layout.view_fund_my_edit);
      layoutIds.put("layout/view_groupdetail_title_0", R.layout.view_groupdetail_title);
      layoutIds.put("layout/view_home_embtn_0", R.layout.view_home_embtn);
      layoutIds.put("layout/view_home_title_0", R.layout.view_home_title);
      layoutIds.put("layout/view_home_titlebar_img_0", R.layout.view_home_titlebar_img);
      layoutIds.put("layout/view_home_titlebar_img_point_0", R.layout.view_home_titlebar_img_point);
      layoutIds.put("layout/view_home_titlebar_user_0", R.layout.view_home_titlebar_user);
      layoutIds.put("layout/view_info_load_more_0", R.layout.view_info_load_more);
      layoutIds.put("layout/view_info_load_more_b2_0", R.layout.view_info_load_more_b2);
      layoutIds.put("layout/view_info_load_more_no_fail_0", R.layout.view_info_load_more_no_fail);
      layoutIds.put("layout/view_loading_progress_0", R.layout.view_loading_progress);
      layoutIds.put("layout/view_megatrend_explain_0", R.layout.view_megatrend_explain);
      layoutIds.put("layout/view_menu_close_0", R.layout.view_menu_close);
      layoutIds.put("layout/view_menu_history_0", R.layout.view_menu_history);
      layoutIds.put("layout/view_menu_icon_0", R.layout.view_menu_icon);
      layoutIds.put("layout/view_menu_icon_image_view_0", R.layout.view_menu_icon_image_view);
      layoutIds.put("layout/view_menu_icon_text_0", R.layout.view_menu_icon_text);
      layoutIds.put("layout/view_menu_text_0", R.layout.view_menu_text);
      layoutIds.put("layout/view_msgcenter_box_0", R.layout.view_msgcenter_box);
      layoutIds.put("layout/view_multi_period_home_title_0", R.layout.view_multi_period_home_title);
      layoutIds.put("layout/view_multistock_0", R.layout.view_multistock);
      layoutIds.put("layout/view_option_group_edit_titleitem_0", R.layout.view_option_group_edit_titleitem);
      layoutIds.put("layout/view_optionpicker_custom_0", R.layout.view_optionpicker_custom);
      layoutIds.put("layout/view_pop_quote_dapan_0", R.layout.view_pop_quote_dapan);
      layoutIds.put("layout/view_pulldown_header_0", R.layout.view_pulldown_header);
      layoutIds.put("layout/view_quote_chart_tabbar_0", R.layout.view_quote_chart_tabbar);
      layoutIds.put("layout/view_quote_home_title_0", R.layout.view_quote_home_title);
      layoutIds.put("layout/view_quote_k_analysis_title_0", R.layout.view_quote_k_analysis_title);
      layoutIds.put("layout/view_radio_button_0", R.layout.view_radio_button);
      layoutIds.put("layout/view_rank_list_top_title_0", R.layout.view_rank_list_top_title);
      layoutIds.put("layout/view_refresh_0", R.layout.view_refresh);
      layoutIds.put("layout/view_refresh_margin_right_0", R.layout.view_refresh_margin_right);
      layoutIds.put("layout/view_resonance_0", R.layout.view_resonance);
      layoutIds.put("layout/view_search_0", R.layout.view_search);
      layoutIds.put("layout/view_sector_more_home_title_0", R.layout.view_sector_more_home_title);
      layoutIds.put("layout/view_slide_webview_layout_0", R.layout.view_slide_webview_layout);
      layoutIds.put("layout/view_strategy_ccjl_title_0", R.layout.view_strategy_ccjl_title);
      layoutIds.put("layout/view_strategy_detail_title_0", R.layout.view_strategy_detail_title);
      layoutIds.put("layout/view_strategy_pool_home_menu_filter_0", R.layout.view_strategy_pool_home_menu_filter);
      layoutIds.put("layout/view_tickdetail_title_0", R.layout.view_tickdetail_title);
      layoutIds.put("layout/view_timepicker_custom_0", R.layout.view_timepicker_custom);
      layoutIds.put("layout/view_title_guzhidai_0", R.layout.view_title_guzhidai);
      layoutIds.put("layout/view_titlebar_menu_more_0", R.layout.view_titlebar_menu_more);
      layoutIds.put("layout/view_zxg_stock_pop_0", R.layout.view_zxg_stock_pop);
    }
  }

  /**
   * Maps binding variable ids to their names. Like the layout table, it is built the first time
   * this nested class is used.
   */
  private static class BindingVariables {
    /**
     * The capacity 292 equals the number of entries, ids 0 through 291, so the backing arrays
     * never need to grow while the static block runs. The ids are put in ascending order, so each
     * put lands at the end of SparseArray's sorted key array and does not shift earlier entries.
     */
    static final SparseArray<String> variableNames = new SparseArray<>(292);

    static {
      // Id 0 is "_all". The other names follow in alphabetical order, ids 1 to 291, with no gaps.
      // Adding a name in the middle of the alphabet moves every later name to a new id, so the ids
      // here must stay in step with the ids the bindings use. A put on an id that is already
      // present replaces its name.
      variableNames.put(0, "_all");
      variableNames.put(1, "added");
      variableNames.put(2, "amountSH");
      variableNames.put(3, "amountSZ");
      variableNames.put(4, "amountTotal");
      // "lable" and "label*" are separate names with separate ids. Lookups match the spelling
      // exactly.
      variableNames.put(5, "arrowIcon");
      variableNames.put(6, "bgIcon");
      variableNames.put(7, "btnListener");
      variableNames.put(8, "btnText");
      variableNames.put(9, "buttonText");
      variableNames.put(10, "canShowDate");
      variableNames.put(11, "card");
      variableNames.put(12, "category");
      variableNames.put(13, "checkId");
      variableNames.put(14, "checked");
      variableNames.put(15, "clickCallback");
      variableNames.put(16, "clickHandler");
      variableNames.put(17, "clickListener");
      variableNames.put(18, "code");
      variableNames.put(19, "colors");
      variableNames.put(20, "columnSize");
      variableNames.put(21, "confirmBtnEnable");
      // "modle" is a name of its own, apart from "model" and "models" at 185 and 186.
      variableNames.put(22, "content");
      variableNames.put(23, "controlLabel");
      variableNames.put(24, "countOneScreen");
      variableNames.put(25, "curChannel");
      variableNames.put(26, "curGroupId");
      variableNames.put(27, "curIdx");
      variableNames.put(28, "curOptionSelectGroup");
      variableNames.put(29, "curSelected");
      variableNames.put(30, "curSelectedGroupId");
      variableNames.put(31, "currItem");
      variableNames.put(32, "current");
      variableNames.put(33, "currentName");
      variableNames.put(34, "currentSize");
      variableNames.put(35, "currentWidth");
      variableNames.put(36, "data");
      variableNames.put(37, "dataInit");
      variableNames.put(38, "dataTime");
      variableNames.put(39, "date");
      variableNames.put(40, "dateRange");
      variableNames.put(41, "dateStr");
      variableNames.put(42, "dateText");
      variableNames.put(43, "dateTips");
      variableNames.put(44, "decimalFormat");
      variableNames.put(45, "defaultTitle");
      variableNames.put(46, "desc");
      variableNames.put(47, "directionUp");
      variableNames.put(48, "displayFollow");
      variableNames.put(49, "displayTag");
      variableNames.put(50, "dividerColor");
      variableNames.put(51, "downJtVisibility");
      variableNames.put(52, "downloadStr");
      variableNames.put(53, "duration");
      variableNames.put(54, "endColor");
      variableNames.put(55, "errTip");
      variableNames.put(56, "event");
      variableNames.put(57, "eventHandler");
      variableNames.put(58, "exchange");
      variableNames.put(59, "expand");
      variableNames.put(60, "expandListener");
      variableNames.put(61, "expandSubModel");
      variableNames.put(62, "fieldModel");
      variableNames.put(63, "fixedCount");
      variableNames.put(64, "fixedWidth");
      variableNames.put(65, "funcBtnData");
      variableNames.put(66, "fund");
      variableNames.put(67, "fundListItem");
      variableNames.put(68, "fundType");
      variableNames.put(69, "ggtAmount");
      variableNames.put(70, "ggtInFlow");
      variableNames.put(71, "goods");
      variableNames.put(72, "goodsCache");
      variableNames.put(73, "goodsList");
      variableNames.put(74, "goodsListener");
      variableNames.put(75, "groupId");
      variableNames.put(76, "handler");
      variableNames.put(77, "haogu");
      variableNames.put(78, "hasMultiItems");
      variableNames.put(79, "hasPermission");
      variableNames.put(80, "hgtAmount");
      variableNames.put(81, "hgtInFlow");
      variableNames.put(82, "hideAddDelBtn");
      variableNames.put(83, "hideFundType");
      variableNames.put(84, "hideSecondValue");
      variableNames.put(85, "hideTopDivideLine");
      variableNames.put(86, "highlight");
      variableNames.put(87, "highlightKey");
      variableNames.put(88, "highlightKeys");
      // "subTitle" here and "subtitle" at 256 differ only in case. They are two variables with two
      // ids.
      variableNames.put(89, "holdData");
      variableNames.put(90, "icon");
      variableNames.put(91, "iconImg");
      variableNames.put(92, "iconNum");
      variableNames.put(93, "idx");
      variableNames.put(94, "image");
      variableNames.put(95, "imgFowardListener");
      variableNames.put(96, "imgListener");
      variableNames.put(97, "imgResId");
      variableNames.put(98, "imgUrl");
      variableNames.put(99, "indData");
      variableNames.put(100, "indName");
      variableNames.put(101, "index");
      variableNames.put(102, "indexName");
      variableNames.put(103, "inputStr");
      variableNames.put(104, "invisible");
      variableNames.put(105, "isAdd");
      variableNames.put(106, "isAdded");
      variableNames.put(107, "isAddedOption");
      variableNames.put(108, "isAddedOptional");
      variableNames.put(109, "isAddedToOptional");
      variableNames.put(110, "isBottom");
      variableNames.put(111, "isBuy");
      variableNames.put(112, "isClose");
      variableNames.put(113, "isDragging");
      variableNames.put(114, "isEdit");
      variableNames.put(115, "isEditStatus");
      variableNames.put(116, "isEmpty");
      variableNames.put(117, "isExpandItem");
      variableNames.put(118, "isFirst");
      variableNames.put(119, "isFirstColumn");
      variableNames.put(120, "isFirstRow");
      // "viewmodel" and "viewModel" at 284 differ only in case, and so are distinct entries, as
      // are "isLv2" at 139 and "islv2" at 154. Uppercase letters sort before lowercase in this
      // ordering, which is why each capitalized form comes first.
      variableNames.put(121, "isFund");
      variableNames.put(122, "isGroupLast");
      variableNames.put(123, "isHistoryData");
      variableNames.put(124, "isHold");
      variableNames.put(125, "isLarge");
      variableNames.put(126, "isLast");
      variableNames.put(127, "isLastColumn");
      variableNames.put(128, "isLastInGroup");
      variableNames.put(129, "isLastItem");
      variableNames.put(130, "isLastLine");
      variableNames.put(131, "isLastMinute");
      variableNames.put(132, "isLeft");
      variableNames.put(133, "isLive");
      variableNames.put(134, "isLoadWebFailed");
      variableNames.put(135, "isLoading");
      variableNames.put(136, "isLoadingData");
      variableNames.put(137, "isLoadingWeb");
      variableNames.put(138, "isLocked");
      variableNames.put(139, "isLv2");
      variableNames.put(140, "isOneMinuteLastItem");
      variableNames.put(141, "isOption");
      variableNames.put(142, "isRequestingData");
      variableNames.put(143, "isSelect");
      variableNames.put(144, "isSelectGroupInd");
      variableNames.put(145, "isSelectInd");
      variableNames.put(146, "isSelected");
      variableNames.put(147, "isSell");
      variableNames.put(148, "isSh");
      variableNames.put(149, "isShowMore");
      variableNames.put(150, "isShowPaint");
      variableNames.put(151, "isShowPop");
      variableNames.put(152, "isTop");
      variableNames.put(153, "isWifi");
      variableNames.put(154, "islv2");
      variableNames.put(155, "item");
      variableNames.put(156, "itemClickListener");
      variableNames.put(157, "itemListener");
      variableNames.put(158, "itemName");
      variableNames.put(159, "itemResId");
      variableNames.put(160, "items");
      variableNames.put(161, "label1");
      variableNames.put(162, "label2");
      variableNames.put(163, "label3");
      variableNames.put(164, "labelIcon");
      variableNames.put(165, "labelName");
      variableNames.put(166, "labelSH");
      variableNames.put(167, "labelSZ");
      variableNames.put(168, "labelText");
      variableNames.put(169, "labelTotal");
      variableNames.put(170, "lable");
      variableNames.put(171, "lastValueParams");
      variableNames.put(172, "layoutWidth");
      variableNames.put(173, "leftBg");
      variableNames.put(174, "leftStr");
      variableNames.put(175, "leftTabName");
      variableNames.put(176, "listener");
      variableNames.put(177, "loading");
      variableNames.put(178, "lstFuncBtn");
      variableNames.put(179, "lstIndexs");
      variableNames.put(180, "lstOptions");
      variableNames.put(181, "maskNumber");
      variableNames.put(182, "maskPhone");
      variableNames.put(183, "maxInputCount");
      variableNames.put(184, "menuListener");
      variableNames.put(185, "model");
      variableNames.put(186, "models");
      variableNames.put(187, "modle");
      variableNames.put(188, "moduleName");
      variableNames.put(189, "monsterClickListener");
      variableNames.put(190, "msg");
      variableNames.put(191, "msgCount");
      variableNames.put(192, "name");
      variableNames.put(193, "nameColor");
      variableNames.put(194, "news");
      variableNames.put(195, "noDataStr");
      variableNames.put(196, "noDataText");
      variableNames.put(197, "note");
      variableNames.put(198, "notifyOfflineDownload");
      variableNames.put(199, "onClickListener");
      variableNames.put(200, "optionalBtnLister");
      variableNames.put(201, "params");
      variableNames.put(202, "position");
      variableNames.put(203, "price");
      variableNames.put(204, "product");
      variableNames.put(205, "progress");
      variableNames.put(206, "progressText");
      variableNames.put(207, "recommendGoodsItem");
      variableNames.put(208, "recordItem");
      variableNames.put(209, "relativePos");
      variableNames.put(210, "requestType");
      variableNames.put(211, "rightStr");
      variableNames.put(212, "rightTabName");
      variableNames.put(213, "rightText");
      variableNames.put(214, "rollModel");
      variableNames.put(215, "rowItemlistener");
      variableNames.put(216, "searchAdapter");
      variableNames.put(217, "searchKey");
      variableNames.put(218, "searchList");
      variableNames.put(219, "secondValueParams");
      variableNames.put(220, "section");
      variableNames.put(221, "sectionData");
      variableNames.put(222, "sectionName");
      variableNames.put(223, "selectCell");
      variableNames.put(224, "selectIndName");
      variableNames.put(225, "selectTabIndex");
      variableNames.put(226, "selectTradeDate");
      variableNames.put(227, "selected");
      variableNames.put(228, "selectedGroupId");
      variableNames.put(229, "selectedIdx");
      variableNames.put(230, "sgtAmount");
      variableNames.put(231, "sgtInFlow");
      variableNames.put(232, "show");
      variableNames.put(233, "showAttentionBtn");
      variableNames.put(234, "showDefaultLineWidthIcon");
      variableNames.put(235, "showDivider");
      variableNames.put(236, "showFundType");
      variableNames.put(237, "showGroupInd");
      variableNames.put(238, "showMsgTime");
      variableNames.put(239, "showNameOnly");
      variableNames.put(240, "showNewNotify");
      variableNames.put(241, "showNoData");
      variableNames.put(242, "showQQ");
      variableNames.put(243, "showRegu");
      variableNames.put(244, "showTime");
      variableNames.put(245, "showTitlebar");
      variableNames.put(246, "showViewCount");
      variableNames.put(247, "showWx");
      variableNames.put(248, "showWxFriends");
      variableNames.put(249, "showZhuanyuanUnread");
      variableNames.put(250, "sortItemEvent");
      variableNames.put(251, "starCount");
      variableNames.put(252, "starIndex");
      variableNames.put(253, "subTag");
      variableNames.put(254, "subTitle");
      variableNames.put(255, "subject");
      variableNames.put(256, "subtitle");
      variableNames.put(257, "tab");
      variableNames.put(258, "tabEvent");
      variableNames.put(259, "tabIndex");
      variableNames.put(260, "tabListener");
      variableNames.put(261, "tabText");
      variableNames.put(262, "tabs");
      variableNames.put(263, "tag");
      variableNames.put(264, "text");
      variableNames.put(265, "textColor");
      variableNames.put(266, "textSize");
      variableNames.put(267, "time");
      variableNames.put(268, "timeStr");
      variableNames.put(269, "timeText");
      variableNames.put(270, "tip");
      variableNames.put(271, "tipColor");
      variableNames.put(272, "title");
      variableNames.put(273, "titles");
      variableNames.put(274, "totalImgCount");
      variableNames.put(275, "type");
      variableNames.put(276, "typeName");
      variableNames.put(277, "upJtVisibility");
      variableNames.put(278, "url");
      variableNames.put(279, "value");
      variableNames.put(280, "value1");
      variableNames.put(281, "value2");
      variableNames.put(282, "value3");
      variableNames.put(283, "viewMode");
      variableNames.put(284, "viewModel");
      variableNames.put(285, "viewTag");
      variableNames.put(286, "viewmodel");
      variableNames.put(287, "vm");
      variableNames.put(288, "width");
      // The three "yied" names end the table. Any name added after "yiedSelf" alphabetically would
      // take id 292, which is beyond the initial capacity and makes SparseArray grow its arrays.
      variableNames.put(289, "yiedAvg");
      variableNames.put(290, "yiedHs");
      variableNames.put(291, "yiedSelf");
    }
  }

}
