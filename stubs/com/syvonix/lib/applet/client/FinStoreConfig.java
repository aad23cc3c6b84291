package com.syvonix.lib.applet.client;

/**
 * Plain stand-in for the mini-program container's store settings (the container is a host
 * program that is not in this build): it keeps what the broker initializers pass.
 */
public class FinStoreConfig {

	public final String sdkKey, sdkSecret, apiServer, apmServer, apiPrefix, fingerprint, encryptionType;

	public FinStoreConfig(String sdkKey, String sdkSecret, String apiServer, String apmServer, String apiPrefix,
			String fingerprint, String encryptionType) {
		this.sdkKey = sdkKey;
		this.sdkSecret = sdkSecret;
		this.apiServer = apiServer;
		this.apmServer = apmServer;
		this.apiPrefix = apiPrefix;
		this.fingerprint = fingerprint;
		this.encryptionType = encryptionType;
	}
}
