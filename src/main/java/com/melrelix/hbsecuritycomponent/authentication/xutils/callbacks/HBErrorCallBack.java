/*
 * Base for callbacks that report only failure, with an untyped payload.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.callbacks;

public abstract class HBErrorCallBack {


    public HBErrorCallBack() {

    }

    public abstract void onFailure(Object obj);

}
