package com.melrelix.authentication;

public final class R {
    private R(){}
    public static final class string {
        //apk软件名称
        public static final int app_name = 2131755045;

        private string() { }
    }
}
