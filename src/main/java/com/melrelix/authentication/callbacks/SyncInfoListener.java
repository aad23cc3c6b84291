/*
 * Single-method callback with no arguments or result, asking for user information.
 */
package com.melrelix.authentication.callbacks;

public interface SyncInfoListener {
    void getUserInfo();
}
