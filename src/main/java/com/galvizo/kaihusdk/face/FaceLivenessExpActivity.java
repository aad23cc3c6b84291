/*
 * Runs a face liveness check on top of the platform's FaceLivenessActivity and passes the chosen
 * face image back through a static callback. Callers fill the static actions and callBack fields
 * before launching. onCreate turns actions into livenessList, builds the detection config from
 * that list and then initializes the SDK with a license picked by the host package name. When
 * liveness completes, the top-ranked source image's base64 goes into bmpStr and is passed to
 * callBack.faceFinish. On timeout, a dialog that cannot be cancelled lets the user retry or
 * return, and returning also reports bmpStr.
 */
package com.galvizo.kaihusdk.face;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.galvizo.kaihusdk.OpenAccountActivity;
import com.galvizo.kaihusdk.face.model.QualityConfig;
import com.galvizo.kaihusdk.face.model.QualityConfigManager;
import com.galvizo.kaihusdk.face.widget.TimeoutDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeoutDialog.OnTimeoutDialogClickListener {

    private Context mContext;
    /**
     * Action descriptors supplied by the caller before launch; each element is read for an integer
     * motionType.
     */
    public static JSONArray actions;
    /**
     * Receives the final result; when it is null, completion and return only finish the activity.
     */
    public static FaceCallBack callBack;
    /**
     * Base64 of the chosen source image, or empty; it is reset in onCreate and at the start of
     * getBestImage, so an earlier run's image is not reported.
     */
    public static String bmpStr = "";

    private TimeoutDialog mTimeoutDialog;

    /**
     * Defaults passed to the SDK unless initLicense replaces them for a matching package name.
     */
    public String licenseID = "FACE_LICENSE_ID_DEFAULT";
    public String licenseFileName = "idl-license.faceexample-face-android-1";
    /**
     * Static, and rebuilt by addActionLive on every onCreate; setFaceConfig hands this same list
     * to the SDK config.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();

    /**
     * Maps each motionType to LivenessTypeEnum by index modulo the enum's size, so with N values a
     * motionType of N + 1 selects the second value. If actions is null or an entry has no
     * motionType, the exception is caught and only the types read before it are kept. If none were
     * read, the list falls back to Eye, Mouth, HeadRight and HeadUp.
     */
    private void addActionLive() {
        List<Integer> actionList = new ArrayList<>();
        int type;
        try {
            for (int i = 0; i < actions.length(); i++) {
                type = actions.getJSONObject(i).getInt("motionType");
                actionList.add(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (actionList.size() > 0) {
            livenessList.clear();
            int totleNumberOfActions = LivenessTypeEnum.values().length;

            for (int i = 0; i < actionList.size(); i++) {
                livenessList.add(LivenessTypeEnum.values()[actionList.get(i) % totleNumberOfActions]);
            }
        } else {
            livenessList.clear();
            livenessList.add(LivenessTypeEnum.Eye);
            livenessList.add(LivenessTypeEnum.Mouth);
            livenessList.add(LivenessTypeEnum.HeadRight);
            livenessList.add(LivenessTypeEnum.HeadUp);
        }
    }

    /**
     * The config must be applied before the SDK is initialized; if no quality config can be
     * loaded, the toast is shown and initialize is skipped entirely. Success or failure of
     * initialize is only logged, on the UI thread.
     */
    private void initLicense() {
        boolean isSuccess = setFaceConfig();
        if (!isSuccess) {
            Toast.makeText(mContext,"初始化失败 = json配置文件解析出错", Toast.LENGTH_SHORT).show();
            return;
        }

        if (OpenAccountActivity.packageName.equals("cn.galvizo.pf")) {
        }

        // The host app's package name selects the license ID and file; any other name keeps the
        // defaults.
        if (OpenAccountActivity.packageName.equals("cn.galvizo.level2")) {
            licenseID = "FACE_LICENSE_ID_LEVEL2";
            licenseFileName = "idl-license-zy.face-android";
        }

        if (OpenAccountActivity.packageName.equals("cn.galvizo.emstock")) {
            licenseID = "FACE_LICENSE_ID_EMSTOCK";
            licenseFileName = "idl-license-jdb.face-android";
        }

        FaceSDKManager.getInstance().initialize(mContext, licenseID, licenseFileName,
                new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "初始化成功");
                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "初始化失败 = " + errCode + " " + errMsg);
                            }
                        });
                    }
                });
    }

    /**
     * Copies the thresholds from quality file 0 into the shared FaceConfig and adds fixed capture
     * settings. When no quality config is loaded it returns false before touching the config.
     */
    private boolean setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        QualityConfigManager manager = QualityConfigManager.getInstance();
        manager.readQualityFile(mContext.getApplicationContext(), 0);
        QualityConfig qualityConfig = manager.getConfig();

        if (qualityConfig == null) {
            return false;
        }

        // 模糊度
        config.setBlurnessValue(qualityConfig.getBlur());
        // 最小光照阈值
        config.setBrightnessValue(qualityConfig.getMinIllum());
        // 最大光照阈值
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum());
        // 左眼遮挡阈值
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
        // 右眼遮挡阈值
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
        // 鼻子遮挡阈值
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
        // 嘴巴遮挡阈值
        config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
        // 左脸颊遮挡阈值
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
        // 右脸颊遮挡阈值
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
        // 下巴遮挡阈值
        config.setOcclusionChinValue(qualityConfig.getChinOcclusion());
        // 头部姿态 (角度)
        config.setHeadPitchValue(qualityConfig.getPitch());
        config.setHeadYawValue(qualityConfig.getYaw());
        config.setHeadRollValue(qualityConfig.getRoll());


        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setEyeClosedValue(0.7f);
        config.setCacheImageNum(3);
        // livenessList must already be built here, which is why onCreate runs addActionLive before
        // initLicense.
        config.setLivenessTypeList(livenessList);
        // Non-random order makes the user perform the actions in the same order as they appear in
        // actions.
        config.setLivenessRandom(false);
        config.setSound(true);

        config.setScale(1.0f);/*设置float.与setCacheImageNum配合使用*/
        config.setCropHeight(640);/**设置int,最优质量照片高度*/
        config.setCropWidth(480);/**设置int,最优质量照片宽度*/
        config.setEnlargeRatio(1.5f); /**设置float,人脸抠图比例*/
        config.setSecType(0);/**设置int,传入后台的活体图片质量策略*/
        config.setTimeDetectModule(15000);/**做活体的超时时间，单位：毫秒*/
        config.setFaceFarRatio(Float.valueOf(0.4f));/**达到检测阈值的清晰度检测图占屏幕比例*/
        config.setFaceClosedRatio(Float.valueOf(1.0f));/**达到最优筛选阈值的清晰度检测图占屏幕比例*/
        // Writes the modified config back so the SDK detection uses these values.
        FaceSDKManager.getInstance().setFaceConfig(config);

        return true;
    }

    /**
     * 显示对话框
     */
    private void showMessageDialog() {
        mTimeoutDialog = new TimeoutDialog(this);
        mTimeoutDialog.setDialogListener(this);
        // Neither an outside tap nor back dismisses the dialog, so the flow continues only through
        // onRecollect or onReturn.
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        // Calls onPause directly to pause the liveness screen while the dialog is shown;
        // onRecollect calls onResume to continue.
        onPause();
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the toast and for the quality-file read in setFaceConfig.
        mContext = this;
        bmpStr = "";
        // Order matters: the action list must exist before initLicense passes it into the config.
        addActionLive();
        initLicense();
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
            HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap,
            int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        // An image is picked only for an OK status together with mIsCompletion from the base
        // activity.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // Shows the background view behind the dialog when the layout has one; onRecollect
            // hides it again.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
        }
    }

    /**
     * 获取采集的最优图像
     *
     * @param base64ImageCropMap 抠图序列
     * @param base64ImageSrcMap 原图序列
     */
    private void getBestImage(final HashMap<String, ImageInfo> base64ImageCropMap, final HashMap<String, ImageInfo> base64ImageSrcMap) {

        bmpStr = "";
        List<Map.Entry<String, ImageInfo>> orderImageList = new ArrayList<>();

        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            // 按key第三段数值降序排序
            orderImageList  = new ArrayList<>(base64ImageCropMap.entrySet());
            Collections.sort(orderImageList, new Comparator<Map.Entry<String, ImageInfo>>() {
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String[] o1Keys = o1.getKey().split("_");
                    String[] o2Keys = o2.getKey().split("_");
                    return Float.valueOf(o2Keys[2]).compareTo(Float.valueOf(o1Keys[2]));
                }
            });
        }

        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> orderSrcImageList = new ArrayList<>(base64ImageSrcMap.entrySet());
            // 按key第三段数值降序排序，取第一张
            Collections.sort(orderSrcImageList, new Comparator<Map.Entry<String, ImageInfo>>() {
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String[] o1Keys = o1.getKey().split("_");
                    String[] o2Keys = o2.getKey().split("_");
                    return Float.valueOf(o2Keys[2]).compareTo(Float.valueOf(o1Keys[2]));
                }
            });

            // After the descending sort, the first entry has the highest value. If the source map
            // is null or empty, bmpStr stays empty and that empty string is what gets reported.
            bmpStr = orderSrcImageList.get(0).getValue().getBase64();
        }

        // The result is reported before finish, and finish runs even when no callback is set.
        if (callBack != null) {
            callBack.faceFinish(bmpStr);
        }
        finish();
    }

    /**
     * 提示框监听事件
     */
    @Override
    public void onRecollect() {
        // Dismisses the dialog, hides the background and resumes, so the user can perform the
        // actions again.
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        onResume();
    }

    @Override
    public void onReturn() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }

        // Returning after a timeout reports the current bmpStr, which is empty unless an image was
        // already chosen.
        if (callBack != null) {
            callBack.faceFinish(bmpStr);
        }
        finish();
    }


    /**
     * Implemented by the launcher; retData is a base64 image or an empty string.
     */
    public interface FaceCallBack{
        void faceFinish(String retData);
    }
}
