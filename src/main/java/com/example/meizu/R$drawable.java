/*
 * Holds one integer resource identifier constant; the class cannot be instantiated.
 */
package com.example.meizu;

public final class R$drawable {
    public static final int stat_sys_third_app_notify = 0x7f080954;

    private R$drawable() {
    }
}
