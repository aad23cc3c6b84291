package com.galvizo.securitysdk;

public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int ctrade_bg_subtitle_default_repeat_red = 2131230952;
		public static final int ctrade_btn_back = 2131230958;
		public static final int ctrade_btn_backoff = 2131230960;
		public static final int ctrade_btn_backon = 2131230961;
		public static final int ctrade_btn_close = 2131230972;
		public static final int ctrade_btn_closeoff = 2131230973;
		public static final int ctrade_btn_closeon = 2131230974;
		public static final int ctrade_icon = 2131231123;
		public static final int ctrade_titlebar = 2131231246;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 2131755045;
		public static final int ctrade_trade = 2131755205;
	}

	public static final class id {
		private id() {
		}

		public static final int c_block = 2131296556;
		public static final int dataBinding = 2131296678;
		public static final int ll_title_parent = 2131297929;
		public static final int onAttachStateChangeListener = 2131298029;
		public static final int onDateChanged = 2131298030;
		public static final int textWatcher = 2131298511;
		public static final int title_btn_back = 2131298540;
		public static final int title_btn_return = 2131298542;
		public static final int title_content = 2131298543;
		public static final int title_text = 2131298548;
		public static final int title_textcontent = 2131298549;
		public static final int webview = 2131299492;
		public static final int webview_progress = 2131299496;
		public static final int wv_ctrade = 2131299506;
	}

	public static final class layout {
		private layout() {
		}

		public static final int sdk_webview_activity = 2131494141;
		public static final int sdk_webview_bridge_activity = 2131494142;
	}
}
