/*
 * Defines a fixed table of int constants, one per string name, and nothing else: no state, no
 * methods, no way to create an instance, and nothing that maps a number back to a name or to text.
 * Every field is a static final int set from a literal, so the Java compiler copies each value
 * into any class that reads it, and a changed number reaches compiled callers only after they are
 * recompiled. All values are distinct, and except for the last seven fields they rise in the same
 * order as the names sort.
 */
package cn.galvizo.trade2;

/**
 * Declared final with only static members, so it serves purely as a namespace for the constants;
 * it cannot be subclassed, and the private constructor at the end blocks instances.
 */
public final class R$string {
    /**
     * Lowest value in the class. In the sorted run, names order by character code with capitals
     * before lower case, so this all-capitals name comes ahead of every lower-case name and takes
     * the starting value 2131755008.
     */
    public static final int BACKING_RUNING = 2131755008;
    /**
     * Start of a dense run: the abc_ names take every value from 2131755009 to 2131755035, 27
     * fields for 27 numbers, leaving no unused number between any two neighbours in this group.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_menu_alt_shortcut_label = 2131755017;
    public static final int abc_menu_ctrl_shortcut_label = 2131755018;
    public static final int abc_menu_delete_shortcut_label = 2131755019;
    public static final int abc_menu_enter_shortcut_label = 2131755020;
    public static final int abc_menu_function_shortcut_label = 2131755021;
    public static final int abc_menu_meta_shortcut_label = 2131755022;
    public static final int abc_menu_shift_shortcut_label = 2131755023;
    public static final int abc_menu_space_shortcut_label = 2131755024;
    public static final int abc_menu_sym_shortcut_label = 2131755025;
    public static final int abc_prepend_shortcut_label = 2131755026;
    public static final int abc_search_hint = 2131755027;
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    /**
     * The numbering is not dense across groups: it jumps from 2131755035 to 2131755045, so no
     * field uses the nine values 2131755036 to 2131755044, and a field's value cannot be worked
     * out from its position in the list.
     */
    public static final int app_name = 2131755045;
    public static final int appbar_scrolling_view_behavior = 2131755047;
    public static final int bottom_sheet_behavior = 2131755065;
    public static final int bzj = 2131755083;
    public static final int character_counter_pattern = 2131755090;
    public static final int confirmRecorderVideo = 2131755113;
    /**
     * With the last seven fields included, the ctrade_ names cover every value from 2131755115 to
     * 2131755205 without a gap: ctrade_app_name fills 2131755115 just below this field's
     * 2131755116, and ctrade_cancel fills 2131755117 between this field and ctrade_choose_broker.
     */
    public static final int ctrade_broker = 2131755116;
    public static final int ctrade_choose_broker = 2131755118;
    /**
     * Another dense run of 73 fields, 2131755119 through 2131755191. Order is by character, not by
     * numeric value: ctrade_edt_letter_000 (2131755120) comes before ctrade_edt_letter_1
     * (2131755121), and ctrade_edt_letter_123 before ctrade_edt_letter_2, because '0' sorts before
     * '1' and '1' before '2'.
     */
    public static final int ctrade_edt_letter_0 = 2131755119;
    public static final int ctrade_edt_letter_000 = 2131755120;
    public static final int ctrade_edt_letter_1 = 2131755121;
    public static final int ctrade_edt_letter_123 = 2131755122;
    public static final int ctrade_edt_letter_2 = 2131755123;
    public static final int ctrade_edt_letter_3 = 2131755124;
    public static final int ctrade_edt_letter_300 = 2131755125;
    public static final int ctrade_edt_letter_4 = 2131755126;
    public static final int ctrade_edt_letter_5 = 2131755127;
    public static final int ctrade_edt_letter_6 = 2131755128;
    public static final int ctrade_edt_letter_600 = 2131755129;
    public static final int ctrade_edt_letter_601 = 2131755130;
    public static final int ctrade_edt_letter_7 = 2131755131;
    public static final int ctrade_edt_letter_8 = 2131755132;
    public static final int ctrade_edt_letter_9 = 2131755133;
    /**
     * Each single-letter name is followed directly by its 1-suffixed name, since a name that
     * extends another sorts right after it: ctrade_edt_letter_a is 2131755134,
     * ctrade_edt_letter_a1 is 2131755135, and ctrade_edt_letter_abc at 2131755136 comes next
     * because '1' sorts before 'b'.
     */
    public static final int ctrade_edt_letter_a = 2131755134;
    public static final int ctrade_edt_letter_a1 = 2131755135;
    public static final int ctrade_edt_letter_abc = 2131755136;
    public static final int ctrade_edt_letter_b = 2131755137;
    public static final int ctrade_edt_letter_b1 = 2131755138;
    public static final int ctrade_edt_letter_c = 2131755139;
    public static final int ctrade_edt_letter_c1 = 2131755140;
    public static final int ctrade_edt_letter_d = 2131755141;
    public static final int ctrade_edt_letter_d1 = 2131755142;
    /**
     * The word-style names delete, low, ok, point and up sit inside the letter run where their
     * characters place them, so delete (2131755143) falls between d1 (2131755142) and e
     * (2131755144).
     */
    public static final int ctrade_edt_letter_delete = 2131755143;
    public static final int ctrade_edt_letter_e = 2131755144;
    public static final int ctrade_edt_letter_e1 = 2131755145;
    public static final int ctrade_edt_letter_f = 2131755146;
    public static final int ctrade_edt_letter_f1 = 2131755147;
    public static final int ctrade_edt_letter_g = 2131755148;
    public static final int ctrade_edt_letter_g1 = 2131755149;
    public static final int ctrade_edt_letter_h = 2131755150;
    public static final int ctrade_edt_letter_h1 = 2131755151;
    public static final int ctrade_edt_letter_i = 2131755152;
    public static final int ctrade_edt_letter_i1 = 2131755153;
    public static final int ctrade_edt_letter_j = 2131755154;
    public static final int ctrade_edt_letter_j1 = 2131755155;
    public static final int ctrade_edt_letter_k = 2131755156;
    public static final int ctrade_edt_letter_k1 = 2131755157;
    public static final int ctrade_edt_letter_l = 2131755158;
    public static final int ctrade_edt_letter_l1 = 2131755159;
    public static final int ctrade_edt_letter_low = 2131755160;
    public static final int ctrade_edt_letter_m = 2131755161;
    public static final int ctrade_edt_letter_m1 = 2131755162;
    public static final int ctrade_edt_letter_n = 2131755163;
    public static final int ctrade_edt_letter_n1 = 2131755164;
    public static final int ctrade_edt_letter_o = 2131755165;
    public static final int ctrade_edt_letter_o1 = 2131755166;
    public static final int ctrade_edt_letter_ok = 2131755167;
    public static final int ctrade_edt_letter_p = 2131755168;
    public static final int ctrade_edt_letter_p1 = 2131755169;
    public static final int ctrade_edt_letter_point = 2131755170;
    public static final int ctrade_edt_letter_q = 2131755171;
    public static final int ctrade_edt_letter_q1 = 2131755172;
    public static final int ctrade_edt_letter_r = 2131755173;
    public static final int ctrade_edt_letter_r1 = 2131755174;
    public static final int ctrade_edt_letter_s = 2131755175;
    public static final int ctrade_edt_letter_s1 = 2131755176;
    public static final int ctrade_edt_letter_t = 2131755177;
    public static final int ctrade_edt_letter_t1 = 2131755178;
    public static final int ctrade_edt_letter_u = 2131755179;
    public static final int ctrade_edt_letter_u1 = 2131755180;
    public static final int ctrade_edt_letter_up = 2131755181;
    public static final int ctrade_edt_letter_v = 2131755182;
    public static final int ctrade_edt_letter_v1 = 2131755183;
    public static final int ctrade_edt_letter_w = 2131755184;
    public static final int ctrade_edt_letter_w1 = 2131755185;
    public static final int ctrade_edt_letter_x = 2131755186;
    public static final int ctrade_edt_letter_x1 = 2131755187;
    public static final int ctrade_edt_letter_y = 2131755188;
    public static final int ctrade_edt_letter_y1 = 2131755189;
    public static final int ctrade_edt_letter_z = 2131755190;
    public static final int ctrade_edt_letter_z1 = 2131755191;
    /**
     * Continues straight on from ctrade_edt_letter_z1 at 2131755191; the next value, 2131755193,
     * belongs to ctrade_help near the end of the class, whose name sorts between this one and
     * ctrade_kaihu_message.
     */
    public static final int ctrade_enter = 2131755192;
    public static final int ctrade_kaihu_message = 2131755194;
    public static final int ctrade_loading_startapp = 2131755195;
    public static final int ctrade_look = 2131755196;
    public static final int ctrade_navi_btntxt_switch = 2131755197;
    public static final int ctrade_quit = 2131755198;
    public static final int ctrade_recommend_broker = 2131755199;
    /**
     * The numbering skips from 2131755199 to 2131755204 here; the four values in between,
     * 2131755200 to 2131755203, belong to ctrade_settings and the three ctrade_string_ help fields
     * placed at the end of the class.
     */
    public static final int ctrade_title_name = 2131755204;
    public static final int ctrade_trade = 2131755205;
    public static final int dbp_scale = 2131755210;
    /**
     * Unprefixed edt_letter_ names take every value from 2131755221 to 2131755268, 48 fields in
     * all. They are distinct from the ctrade_edt_letter_ constants, e.g. edt_letter_a is
     * 2131755238 while ctrade_edt_letter_a is 2131755134, so a comparison by value never matches
     * one against the other. The two sets are not mirrors either: this one has 002, 603, backspace
     * and close, and no 1-suffixed letters.
     */
    public static final int edt_letter_0 = 2131755221;
    public static final int edt_letter_000 = 2131755222;
    public static final int edt_letter_002 = 2131755223;
    public static final int edt_letter_1 = 2131755224;
    public static final int edt_letter_123 = 2131755225;
    public static final int edt_letter_2 = 2131755226;
    public static final int edt_letter_3 = 2131755227;
    public static final int edt_letter_300 = 2131755228;
    public static final int edt_letter_4 = 2131755229;
    public static final int edt_letter_5 = 2131755230;
    public static final int edt_letter_6 = 2131755231;
    public static final int edt_letter_600 = 2131755232;
    public static final int edt_letter_601 = 2131755233;
    public static final int edt_letter_603 = 2131755234;
    public static final int edt_letter_7 = 2131755235;
    public static final int edt_letter_8 = 2131755236;
    public static final int edt_letter_9 = 2131755237;
    public static final int edt_letter_a = 2131755238;
    public static final int edt_letter_abc = 2131755239;
    public static final int edt_letter_b = 2131755240;
    public static final int edt_letter_backspace = 2131755241;
    public static final int edt_letter_c = 2131755242;
    public static final int edt_letter_close = 2131755243;
    public static final int edt_letter_d = 2131755244;
    public static final int edt_letter_delete = 2131755245;
    public static final int edt_letter_e = 2131755246;
    public static final int edt_letter_f = 2131755247;
    public static final int edt_letter_g = 2131755248;
    public static final int edt_letter_h = 2131755249;
    public static final int edt_letter_i = 2131755250;
    public static final int edt_letter_j = 2131755251;
    public static final int edt_letter_k = 2131755252;
    public static final int edt_letter_l = 2131755253;
    public static final int edt_letter_m = 2131755254;
    public static final int edt_letter_n = 2131755255;
    public static final int edt_letter_o = 2131755256;
    public static final int edt_letter_ok = 2131755257;
    public static final int edt_letter_p = 2131755258;
    public static final int edt_letter_q = 2131755259;
    public static final int edt_letter_r = 2131755260;
    public static final int edt_letter_s = 2131755261;
    public static final int edt_letter_t = 2131755262;
    public static final int edt_letter_u = 2131755263;
    public static final int edt_letter_v = 2131755264;
    public static final int edt_letter_w = 2131755265;
    public static final int edt_letter_x = 2131755266;
    public static final int edt_letter_y = 2131755267;
    public static final int edt_letter_z = 2131755268;
    public static final int end_session = 2131755272;
    /**
     * The fin_applet_ names run from 2131755298 to 2131755396 but with gaps, for instance no field
     * uses 2131755304 or 2131755308, so within this group a value cannot be found by counting
     * lines either.
     */
    public static final int fin_applet_about = 2131755298;
    public static final int fin_applet_add_phone_contact_to_exist_contact = 2131755299;
    public static final int fin_applet_album = 2131755300;
    public static final int fin_applet_api_name_check_failed = 2131755301;
    public static final int fin_applet_api_param_url_check_failed = 2131755302;
    public static final int fin_applet_api_url_is_invalid = 2131755303;
    public static final int fin_applet_app_id_is_invalid = 2131755305;
    public static final int fin_applet_app_id_not_found_message = 2131755306;
    public static final int fin_applet_app_id_not_found_title = 2131755307;
    public static final int fin_applet_app_key_is_invalid = 2131755309;
    public static final int fin_applet_app_not_ass_bind_message = 2131755310;
    public static final int fin_applet_app_not_ass_bind_title = 2131755311;
    public static final int fin_applet_applet_info = 2131755316;
    public static final int fin_applet_applet_pay_expire_message = 2131755317;
    public static final int fin_applet_applet_pay_expire_title = 2131755318;
    public static final int fin_applet_basic_not_exist_message = 2131755319;
    public static final int fin_applet_basic_not_exist_title = 2131755320;
    public static final int fin_applet_bind_not_found_message = 2131755321;
    public static final int fin_applet_bind_not_found_title = 2131755322;
    public static final int fin_applet_bind_pay_expire_message = 2131755323;
    public static final int fin_applet_bind_pay_expire_title = 2131755324;
    public static final int fin_applet_camera = 2131755325;
    public static final int fin_applet_cancel = 2131755326;
    public static final int fin_applet_check_network_then_start_applet = 2131755327;
    public static final int fin_applet_confirm = 2131755330;
    public static final int fin_applet_cooperation_terminated_message = 2131755331;
    public static final int fin_applet_cooperation_terminated_title = 2131755332;
    public static final int fin_applet_create_new_phone_contact = 2131755333;
    public static final int fin_applet_domain_certificate_expired = 2131755338;
    public static final int fin_applet_domain_certificate_verify_failed = 2131755339;
    public static final int fin_applet_download_tbs_plugin_failed = 2131755340;
    public static final int fin_applet_download_tbs_plugin_failed_with_retry = 2131755341;
    public static final int fin_applet_downloading_tbs_plugin = 2131755342;
    public static final int fin_applet_framework_load_failed = 2131755343;
    public static final int fin_applet_get_video_failed = 2131755345;
    public static final int fin_applet_image = 2131755347;
    public static final int fin_applet_loading_failed_tip = 2131755351;
    public static final int fin_applet_mop_sdk_fingerprint_check_fail_message = 2131755354;
    public static final int fin_applet_mop_sdk_fingerprint_check_fail_title = 2131755355;
    public static final int fin_applet_more_menu_back_to_home = 2131755356;
    public static final int fin_applet_more_menu_feedback_and_complaint = 2131755357;
    public static final int fin_applet_more_menu_forward = 2131755358;
    public static final int fin_applet_network_is_not_connected = 2131755360;
    public static final int fin_applet_organ_status_invalid_message = 2131755363;
    public static final int fin_applet_organ_status_invalid_title = 2131755364;
    public static final int fin_applet_pull_down_pulling_tip = 2131755365;
    public static final int fin_applet_pull_down_refreshing_tip = 2131755366;
    public static final int fin_applet_pull_down_will_refresh_tip = 2131755367;
    public static final int fin_applet_router_url_scheme = 2131755370;
    public static final int fin_applet_save_failed = 2131755371;
    public static final int fin_applet_save_image = 2131755372;
    public static final int fin_applet_save_video = 2131755373;
    public static final int fin_applet_saved_into_directory = 2131755374;
    public static final int fin_applet_service_exception_message = 2131755375;
    public static final int fin_applet_service_exception_title = 2131755376;
    public static final int fin_applet_service_unavailable_message = 2131755377;
    public static final int fin_applet_service_unavailable_title = 2131755378;
    public static final int fin_applet_share_element = 2131755379;
    public static final int fin_applet_subject_info = 2131755380;
    public static final int fin_applet_take_photo = 2131755381;
    public static final int fin_applet_take_video = 2131755382;
    public static final int fin_applet_tbs_plugin_is_disabled = 2131755383;
    public static final int fin_applet_the_server_does_not_support_the_API = 2131755384;
    public static final int fin_applet_unzip_failed = 2131755392;
    public static final int fin_applet_version = 2131755394;
    public static final int fin_applet_version_description = 2131755395;
    public static final int fin_applet_video = 2131755396;
    /**
     * After the fin_applet_ group the values spread out widely, from 2131755396 to 2131755588
     * here, yet they still rise with name order, so this name sorts after every fin_applet_ name
     * and before menu_settings.
     */
    public static final int login_progress = 2131755588;
    public static final int menu_settings = 2131755635;
    public static final int no_onlines = 2131755695;
    public static final int password_toggle_content_description = 2131755712;
    public static final int path_password_eye = 2131755713;
    public static final int path_password_eye_mask_strike_through = 2131755714;
    public static final int path_password_eye_mask_visible = 2131755715;
    public static final int path_password_strike_through = 2131755716;
    public static final int rationale_ask_again = 2131755818;
    public static final int rationale_im_camera = 2131755819;
    public static final int rationale_im_record = 2131755820;
    public static final int rationale_im_stroage = 2131755821;
    public static final int rationale_im_video = 2131755822;
    public static final int search_menu_title = 2131755836;
    public static final int server_connect_error = 2131755845;
    public static final int session_end = 2131755846;
    public static final int sessioning_reqite = 2131755847;
    /**
     * Mixed-case names follow character order too: startRecorderVideo (2131755908),
     * status_bar_notification_info_overflow (2131755910) and stopRecorderVideo (2131755923)
     * interleave because 'r' sorts before 't' in star/stat and 'a' before 'o' in sta/sto.
     */
    public static final int startRecorderVideo = 2131755908;
    public static final int status_bar_notification_info_overflow = 2131755910;
    public static final int stopRecorderVideo = 2131755923;
    /**
     * The str_ names fill every value from 2131755924 to 2131755965, 42 fields with no unused
     * number between them.
     */
    public static final int str_accept = 2131755924;
    public static final int str_account = 2131755925;
    public static final int str_account_input_hint = 2131755926;
    public static final int str_againlogin = 2131755927;
    public static final int str_appkey = 2131755928;
    public static final int str_back = 2131755929;
    public static final int str_call = 2131755930;
    public static final int str_calling = 2131755931;
    public static final int str_cancel = 2131755932;
    public static final int str_dialog_title_protip = 2131755933;
    public static final int str_endsession = 2131755934;
    public static final int str_enterroom_failed = 2131755935;
    public static final int str_exit = 2131755936;
    public static final int str_exitresume = 2131755937;
    public static final int str_isSavepass = 2131755938;
    public static final int str_lggin_failed = 2131755939;
    public static final int str_login = 2131755940;
    public static final int str_login_failed = 2131755941;
    public static final int str_menu = 2131755942;
    public static final int str_msgchatlist = 2131755943;
    public static final int str_networkcheck = 2131755944;
    public static final int str_notifitcation = 2131755945;
    public static final int str_pause = 2131755946;
    public static final int str_refuse = 2131755947;
    public static final int str_resume = 2131755948;
    public static final int str_returncode_bussiness = 2131755949;
    public static final int str_returncode_disconnect = 2131755950;
    public static final int str_returncode_offline = 2131755951;
    public static final int str_returncode_requestcancel = 2131755952;
    public static final int str_returncode_requestrefuse = 2131755953;
    public static final int str_returncode_timeout = 2131755954;
    public static final int str_save = 2131755955;
    public static final int str_send = 2131755956;
    public static final int str_serverip = 2131755957;
    public static final int str_serveripinput = 2131755958;
    public static final int str_serverlink_close = 2131755959;
    public static final int str_serverport = 2131755960;
    public static final int str_serverportinput = 2131755961;
    public static final int str_setting = 2131755962;
    public static final int str_switchcamera = 2131755963;
    public static final int str_targetwrong = 2131755964;
    public static final int str_user_offline = 2131755965;
    public static final int title_activity_login = 2131755990;
    public static final int title_activity_video = 2131755991;
    public static final int title_settings_dialog = 2131755992;
    public static final int total_debt = 2131755995;
    public static final int total_fund = 2131755996;
    /**
     * Highest values in the class; with 2131755008 as the lowest, every value here lies in a span
     * of 1024 numbers, 2131755008 through 2131756031.
     */
    public static final int vidio_titel_right_retry = 2131756030;
    public static final int vidio_title_text = 2131756031;
    /**
     * From here on the fields are out of order by value: each of the last seven takes a number the
     * sorted run leaves unused, e.g. 2131755200 sits between ctrade_recommend_broker (2131755199)
     * and ctrade_title_name (2131755204). Any reliance on ascending order holds only up to the
     * field above.
     */
    public static final int ctrade_settings = 2131755200;
    public static final int ctrade_help = 2131755193;
    /**
     * Takes 2131755115, just below ctrade_broker (2131755116), which makes it the lowest ctrade_
     * value.
     */
    public static final int ctrade_app_name = 2131755115;
    /**
     * These three help-text fields fill 2131755201 to 2131755203, the rest of the gap that
     * ctrade_settings opens at 2131755200.
     */
    public static final int ctrade_string_file_help_text = 2131755201;
    public static final int ctrade_string_help_text = 2131755202;
    public static final int ctrade_string_phone_help_text = 2131755203;
    /**
     * Fills 2131755117, the one value between ctrade_broker and ctrade_choose_broker; after it no
     * number from 2131755115 to 2131755205 is left unused.
     */
    public static final int ctrade_cancel = 2131755117;

    /**
     * Private and empty, so no code outside the class can create an instance; the type is used
     * only through its static constants.
     */
    private R$string() {
    }
}
