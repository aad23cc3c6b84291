package cn.galvizo.libempushxinge;

/**
 * Holds compile-time int constants naming string resources; each value is an Android resource
 * identifier meant for calls such as Context.getString or Resources.getString, not the text
 * itself. Because they are static final primitives set from literals, they are inlined into any
 * class that reads them, so changing a value here does not reach already compiled callers until
 * those are rebuilt.
 */
public final class R$string {
  /**
   * Constants are listed alphabetically by name and their values rise in that same order, so a new
   * entry should keep both orderings in step with the rest.
   */
  public static final int abc_action_bar_home_description = 0x7f100001;
  
  public static final int abc_action_bar_up_description = 0x7f100002;
  
  public static final int abc_action_menu_overflow_description = 0x7f100003;
  
  public static final int abc_action_mode_done = 0x7f100004;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f100005;
  
  public static final int abc_activitychooserview_choose_application = 0x7f100006;
  
  public static final int abc_capital_off = 0x7f100007;
  
  public static final int abc_capital_on = 0x7f100008;
  
  public static final int abc_menu_alt_shortcut_label = 0x7f100009;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f10000b;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f10000c;
  
  public static final int abc_menu_function_shortcut_label = 0x7f10000d;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f10000e;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f10000f;
  
  public static final int abc_menu_space_shortcut_label = 0x7f100010;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f100011;
  
  public static final int abc_prepend_shortcut_label = 0x7f100012;
  
  public static final int abc_search_hint = 0x7f100013;
  
  public static final int abc_searchview_description_clear = 0x7f100014;
  
  public static final int abc_searchview_description_query = 0x7f100015;
  
  public static final int abc_searchview_description_search = 0x7f100016;
  
  public static final int abc_searchview_description_submit = 0x7f100017;
  
  public static final int abc_searchview_description_voice = 0x7f100018;
  
  public static final int abc_shareactionprovider_share_with = 0x7f100019;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;
  
  public static final int abc_toolbar_collapse_description = 0x7f10001b;
  
  /**
   * Values are not contiguous: the previous constant is 0x7f10001b and this one is 0x7f100025, so
   * code must never derive one identifier by adding an offset to another.
   */
  public static final int app_name = 0x7f100025;
  
  public static final int appbar_scrolling_view_behavior = 0x7f100027;
  
  public static final int bottom_sheet_behavior = 0x7f100039;
  
  public static final int brvah_app_name = 0x7f10003a;
  
  /**
   * The load end, load failed and loading entries each carry their own separate value even though
   * their names share a prefix, so callers must refer to each by name rather than step from one to
   * the next.
   */
  public static final int brvah_load_end = 0x7f10003b;
  
  public static final int brvah_load_failed = 0x7f10003c;
  
  public static final int brvah_loading = 0x7f10003d;
  
  public static final int character_counter_content_description = 0x7f100051;
  
  public static final int character_counter_pattern = 0x7f100052;
  
  public static final int expand_button_title = 0x7f100110;
  
  public static final int fab_transformation_scrim_behavior = 0x7f100112;
  
  public static final int fab_transformation_sheet_behavior = 0x7f100113;
  
  public static final int fragmentation_stack_help = 0x7f100193;
  
  public static final int fragmentation_stack_view = 0x7f100194;
  
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1001b5;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7f10028b;
  
  public static final int password_toggle_content_description = 0x7f1002c0;
  
  public static final int path_password_eye = 0x7f1002c1;
  
  public static final int path_password_eye_mask_strike_through = 0x7f1002c2;
  
  public static final int path_password_eye_mask_visible = 0x7f1002c3;
  
  public static final int path_password_strike_through = 0x7f1002c4;
  
  public static final int search_menu_title = 0x7f10033c;
  
  public static final int status_bar_notification_info_overflow = 0x7f100386;
  
  public static final int summary_collapsed_preference_list = 0x7f1003c0;
  
  public static final int system_default_channel = 0x7f1003c3;
  
  public static final int v7_preference_off = 0x7f1003fb;
  
  /**
   * Last and highest constant in the class, at 0x7f1003fc.
   */
  public static final int v7_preference_on = 0x7f1003fc;
  
  /**
   * The private empty constructor blocks instantiation, and the final class cannot be subclassed,
   * so the constants are only ever reached through the class name.
   */
  private R$string() {}
}
