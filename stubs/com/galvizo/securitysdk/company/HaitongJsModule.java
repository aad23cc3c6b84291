// Stand-in for the broker's JsBridge module ("ht"): the broker's sign-in service can't be had, so auth() starts no sign-in and the module exposes no methods to the page.
package com.galvizo.securitysdk.company;

public class HaitongJsModule {

    public static void auth() {
    }
}
