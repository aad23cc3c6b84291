package com.galvizo.securitysdk.network;

/**
 * Decides whether SocketRequset tries a failed send again: up to maxRetries attempts.
 */
public class SocketRetryHandler {
	private final int maxRetries;

	public SocketRetryHandler(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	public boolean retryRequest(Exception exception, int executionCount) {
		return executionCount <= maxRetries;
	}
}
