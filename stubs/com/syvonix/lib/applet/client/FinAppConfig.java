package com.syvonix.lib.applet.client;

import java.util.List;

/**
 * Plain stand-in for the mini-program container's settings (the container is a host program that
 * is not in this build): the stores and menu switches the broker initializers set.
 */
public class FinAppConfig {

	public List<FinStoreConfig> storeConfigs;
	public UIConfig uiConfig;

	public static class UIConfig {
		public boolean hideBackHome, hideFeedbackAndComplaints, hideForwardMenu;

		public void setHideBackHome(boolean hide) {
			hideBackHome = hide;
		}

		public void setHideFeedbackAndComplaints(boolean hide) {
			hideFeedbackAndComplaints = hide;
		}

		public void setHideForwardMenu(boolean hide) {
			hideForwardMenu = hide;
		}
	}

	public static class Builder {
		private final FinAppConfig config = new FinAppConfig();

		public Builder setFinStoreConfigs(List<FinStoreConfig> configs) {
			config.storeConfigs = configs;
			return this;
		}

		public Builder setUiConfig(UIConfig uiConfig) {
			config.uiConfig = uiConfig;
			return this;
		}

		public FinAppConfig build() {
			return config;
		}
	}
}
