/*
 * Exposes the mini app file APIs through one module: apis() advertises the event names, and
 * invokeSync and invoke route each event to the matching method of a single FileModuleHandler
 * built in the constructor. Only writeFileSync and readFileSync have a synchronous path; every
 * other event goes through the callback-based invoke. Activity results go to the base class first
 * and then to the handler. A handler method that starts another activity, such as the file
 * chooser, therefore gets its result back through this same object.
 */
package com.syvonix.lib.applet.api.file;

import android.content.Context;
import android.content.Intent;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi2;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.interfaces.ICallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件module
 */
public final class FileModule extends BaseApi2 {

    /**
     * Created once and shared by the sync, async and activity-result paths, so a request started
     * in invoke and its later onActivityResult reach the same handler instance.
     */
    private final FileModuleHandler fileHandler;

    public FileModule(@NotNull Context context, @NotNull ApiListener apiListener) {
        super(context);

        fileHandler = new FileModuleHandler(context, this, apiListener);
    }

    @NotNull
    @Override
    public String[] apis() {
        // These names must match the case labels in invokeSync and invoke; a name listed here but
        // missing from the switch falls through to the default branch.
        return new String[]{
                "saveFile",
                "removeSavedFile",
                "getFileInfo",
                "getSavedFileList",
                "getSavedFileInfo",
                "openDocument",
                "chooseMessageFile",
                "fileToBase64",
                "writeFileSync",
                "writeFile",
                "readFileSync",
                "readFile"};
    }

    @Nullable
    @Override
    public String invokeSync(@NotNull String event, @NotNull JSONObject param) throws JSONException {
        FinAppTrace.d("FileModule", "invoke(sync) event=" + event + " param=" + param);
        // Only the two synchronous events return a value; for example, event "readFile" falls to
        // default and yields null.
        switch (event) {
            case "writeFileSync":
                return fileHandler.writeFileSync(event, param);
            case "readFileSync":
                return fileHandler.readFileSync(event, param);
            default:
                return null;
        }
    }

    @Override
    public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
        FinAppTrace.d("FileModule", "invoke(async) event=" + event + " param=" + param);
        // Some event names reach a differently named handler method: chooseMessageFile calls
        // chooseFile and fileToBase64 calls readFileContent. writeFileSync and readFileSync have
        // no case here, so calling them asynchronously ends in callback.onFail().
        switch (event) {
            case "saveFile":
                fileHandler.saveFile(event, param, callback);
                return;
            case "removeSavedFile":
                fileHandler.removeSavedFile(param, callback);
                return;
            case "getFileInfo":
                fileHandler.getFileInfo(param, callback);
                return;
            case "getSavedFileList":
                fileHandler.getSavedFileList(callback);
                return;
            case "getSavedFileInfo":
                fileHandler.getSavedFileInfo(param, callback);
                return;
            case "openDocument":
                fileHandler.openDocument(param, callback);
                return;
            case "chooseMessageFile":
                fileHandler.chooseFile(event, param, callback);
                return;
            case "fileToBase64":
                fileHandler.readFileContent(param, callback);
                return;
            case "writeFile":
                fileHandler.writeFile(event, param, callback);
                return;
            case "readFile":
                fileHandler.readFile(event, param, callback);
                return;
            default:
                callback.onFail();
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data,
                                 @NotNull ICallback callback) {
        // Base handling runs before the handler, and both receive the same callback.
        super.onActivityResult(requestCode, resultCode, data, callback);
        fileHandler.onActivityResult(requestCode, resultCode, data, callback);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }
}
