package com.galvizo.kaihusdk.face.model;

import org.json.JSONObject;

/**
 * Face-quality thresholds of one quality level, as read from the quality file.
 */
public class QualityConfig {
    private final JSONObject values;

    QualityConfig(JSONObject values) {
        this.values = values;
    }

    private float get(String key) {
        return (float) values.optDouble(key);
    }

    public float getBlur() { return get("blur"); }
    public float getMinIllum() { return get("minIllum"); }
    public float getMaxIllum() { return get("maxIllum"); }
    public float getLeftEyeOcclusion() { return get("leftEyeOcclusion"); }
    public float getRightEyeOcclusion() { return get("rightEyeOcclusion"); }
    public float getNoseOcclusion() { return get("noseOcclusion"); }
    public float getMouseOcclusion() { return get("mouthOcclusion"); }
    public float getLeftContourOcclusion() { return get("leftContourOcclusion"); }
    public float getRightContourOcclusion() { return get("rightContourOcclusion"); }
    public float getChinOcclusion() { return get("chinOcclusion"); }
    public float getPitch() { return get("pitch"); }
    public float getYaw() { return get("yaw"); }
    public float getRoll() { return get("roll"); }
}
