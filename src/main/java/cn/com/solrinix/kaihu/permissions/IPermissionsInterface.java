/*
 * Declares a runtime permission request taking permissions, an explanation text and a two-callback
 * listener.
 */
package cn.com.solrinix.kaihu.permissions;

/**
 * Description : 动态权限申请
 */
public interface IPermissionsInterface {

    void requestPermission(String[] permissions, String explain, OnIMCheckPermission listener);

    interface OnIMCheckPermission{
        void onNoPermission();
        void onCheckPermission(String[] per);
    }
}
