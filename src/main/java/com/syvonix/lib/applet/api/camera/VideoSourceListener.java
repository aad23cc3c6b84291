/*
 * Reacts to the choice made on the chooseVideo bottom sheet: it runs a permission check and passes
 * the outcome to the matching album or camera action classes. Each instance serves one request,
 * and those actions read its fields to reach the activity, the callback, the action name and the
 * params.
 */
package com.syvonix.lib.applet.api.camera;

import android.Manifest;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet;
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.modules.permission.PermissionKt;

import org.json.JSONObject;

class VideoSourceListener implements BottomSheetListener {

    final VideoApi videoApi;

    final ICallback callback;

    final String action;

    final JSONObject params;

    VideoSourceListener(VideoApi videoApi, ICallback callback, String action, JSONObject params) {
        this.videoApi = videoApi;
        this.callback = callback;
        this.action = action;
        this.params = params;
    }

    @Override
    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {
    }

    @Override
    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
        // Items are told apart by comparing their titles with the localized album and camera
        // strings, so those strings must differ; the cancel item matches neither and nothing is
        // called back.
        String title = menuItem.getTitle().toString();
        if (videoApi.activity.getString(R.string.fin_applet_album).equals(title)) {
            PermissionKt.checkPermissions(videoApi.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                    , new AlbumPermissionAction(this), null, new AlbumUnauthorizedAction(this), new AlbumDisableAuthAction(this));
        } else if (videoApi.activity.getString(R.string.fin_applet_camera).equals(title)) {
            // Camera recording asks for CAMERA plus read and write storage, while the album branch
            // asks only for read storage.
            PermissionKt.checkPermissions(videoApi.activity, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, new CameraPermissionAction(this), null, new CameraUnauthorizedAction(this), new CameraDisableAuthAction(this));
        }
    }

    @Override
    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {
    }
}
