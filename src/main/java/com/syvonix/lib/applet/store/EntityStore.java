/*
 * Base of the file-backed stores: an entity is turned into Gson JSON, passed through the license
 * service's encode call and written as text to a file named by the entity's key under the app
 * files directory. Reads reverse this, reading the file, decoding it and handing the text to the
 * subclass's deserialize. Subclasses supply the folder path, the key and deserialization, and
 * fileFor joins the fixed store root, that path and the id into the file location.
 */
package com.syvonix.lib.applet.store;

import android.content.Context;

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.google.gson.Gson;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class EntityStore<T> {

    private final Context context;
    private final Gson gson = CommonKt.getGSon();
    @NotNull
    private final String storeDir = "/finapplet/store";

    public EntityStore(@NotNull Context context) {
        this.context = context;
    }

    @NotNull
    public abstract String getStorePath();

    @NotNull
    public abstract String keyOf(@NotNull T entity);

    @Nullable
    public abstract T deserialize(@NotNull String json);

    private String buildPath(@NotNull String id) {
        return getStorePath() + "/" + id;
    }

    @NotNull
    public String serialize(@NotNull T entity) {
        String result = gson.toJson(entity);
        return result;
    }

    /**
     * Creates missing parent folders and then an empty file so the following write has a target;
     * any exception, including the checked IOException createNewFile can throw, is rethrown
     * unchanged through rethrow.
     */
    protected final void ensureFile(@NotNull File f) {
        try {
            File parent = f.getParentFile();
            if (parent == null || !parent.exists()) {
                if (parent != null) {
                    parent.mkdirs();
                }
            }
            if (!f.exists()) {
                f.createNewFile();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Calls remove with each file name in the store folder rather than deleting directly, so
     * subclass overrides of remove, which drop caches or counts, run for every entry; a missing
     * folder does nothing.
     */
    public final void clearAll() {
        File folder = new File(context.getFilesDir(), storeDir + getStorePath());
        if (!folder.isDirectory()) {
            return;
        }

        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                remove(name);
            }
        }
    }

    @NotNull
    protected final String decodeContent(@NotNull String content) {
        String decoded = FinoChatSDKCoreClient.getInstance().finoLicenseService().decodeSMContent(content, content.length());
        return decoded;
    }

    protected final Gson getGson() {
        return gson;
    }

    public void save(@NotNull T entity) {
        File file = fileFor(keyOf(entity));
        ensureFile(file);
        FilesKt.writeText(file, encodeContent(serialize(entity)), Charsets.UTF_8);
    }

    public void remove(@NotNull String id) {
        File file = fileFor(id);
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    @NotNull
    protected final String encodeContent(@NotNull String content) {
        String encoded = FinoChatSDKCoreClient.getInstance().finoLicenseService()
                .encodeSMContent(content, content.length());
        return encoded;
    }

    @NotNull
    protected final File fileFor(@NotNull String id) {
        String path = buildPath(id);
        // Example: path /applet and id abc give finapplet/store//applet/abc under filesDir;
        // java.io.File collapses the doubled slash, so this names a file inside the same folder
        // clearAll lists.
        return new File(context.getFilesDir(), storeDir + "/" + path);
    }

    @Nullable
    public T load(@NotNull String id) {
        T entity = null;
        // An empty id returns null without touching disk, since fileFor would then name the store
        // folder itself rather than a file.
        if (!id.isEmpty()) {
            File storeFile = fileFor(id);
            if (storeFile.exists()) {
                entity = deserialize(decodeContent(FilesKt.readText(storeFile, Charsets.UTF_8)));
            }
        }
        return entity;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
