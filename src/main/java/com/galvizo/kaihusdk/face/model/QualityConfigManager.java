package com.galvizo.kaihusdk.face.model;

import android.content.Context;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the face-quality levels from the app's asset quality_config.json (a JSON array, one object
 * per level) and holds the level last read.
 */
public class QualityConfigManager {

    private static final String QUALITY_FILE = "quality_config.json";
    private static final QualityConfigManager INSTANCE = new QualityConfigManager();

    private QualityConfig config;

    private QualityConfigManager() {
    }

    public static QualityConfigManager getInstance() {
        return INSTANCE;
    }

    /** Reads the given level; on a missing file, bad JSON or unknown level the config is null. */
    public void readQualityFile(Context context, int qualityLevel) {
        config = null;
        try (InputStream in = context.getAssets().open(QUALITY_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            JSONArray levels = new JSONArray(out.toString("UTF-8"));
            config = new QualityConfig(levels.getJSONObject(qualityLevel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
