/*
 * Holds one integer resource identifier constant; the class cannot be instantiated.
 */
package com.example.huawei;

public final class R$string {
    public static final int app_name = 0x7f100025;

    private R$string() {
    }
}
