/*
 * Opens the system document picker limited to one video; VideoSourceListener runs it once
 * read-storage permission is granted for the album choice.
 */
package com.syvonix.lib.applet.api.camera;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AlbumPermissionAction implements Function0<Unit> {

    final VideoSourceListener listener;

    AlbumPermissionAction(VideoSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        String[] mimeTypes = {"video/*"};
        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.setType("video/*");
        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        // Request code 1 must match the album branch of VideoApi.onActivityResult, which processes
        // the picked URI.
        listener.videoApi.activity.startActivityForResult(pickIntent, 1);
        return null;
    }
}
