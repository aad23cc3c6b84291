/*
 * Parses the page's JSON request into capture settings and carries them between screens as a
 * Parcelable. The String constructor runs setValue, which maps the type text to a call type and
 * fills in defaults, and then chooses permissions from that call type. Later the same object picks
 * the fragment to open, the bean that encodes the result, and the DealH5Request that sends it
 * back. A call type of -1 means the type was not recognised, and the methods that branch on it
 * stop early.
 */
package cn.com.solrinix.kaihu.h5request;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragmentIntent;
import cn.com.solrinix.kaihu.fragment.previewvideo.PreviewVideoDataBean;
import cn.com.solrinix.kaihu.fragment.recordvideo.RecordVideoFragmentIntent;
import cn.com.solrinix.kaihu.fragment.takepicture.TakePictureFragmentIntent;
import cn.com.solrinix.kaihu.log.AppLog;
import cn.com.solrinix.kaihu.permissions.PermissionsManager;
import cn.com.solrinix.sdk.kaihu.R;

import org.json.JSONException;
import org.json.JSONObject;

//携带h5请求信息的传输bean对象
public class KhDataBean implements Parcelable, IDataBean {

    /**
     * Rebuilds through the Parcel constructor, which reads the fields in the same order that
     * writeToParcel writes them.
     */
    public static final Creator<KhDataBean> CREATOR = new Creator<KhDataBean>() {
        @Override
        public KhDataBean createFromParcel(Parcel in) {
            return new KhDataBean(in);
        }

        @Override
        public KhDataBean[] newArray(int size) {
            return new KhDataBean[size];
        }
    };
    private String addDefaultBGImageView;
    public static final String BANKCARD = "bankcard";
    public static final String IDCARD_FRONT = "idcard-front";
    public static final String IDCARD_BEHIND = "idcard-behind";
    /**
     * Stays -1 until setValue recognises a type; the no-argument constructor sets TYPE_ANY_CHAT
     * instead.
     */
    private int callType = -1;
    final String PICTURE = "picture";
    final String VIDEO = "video";
    final String VIDEO_OLD = "video-old";
    final String FRONT = "front";
    final String BEHIND = "behind";
    private int maxLongTime;
    private float ratio;
    private String callback;
    private String direction;
    private String pictype;
    private String permissionTips;
    private String titleString;
    private String videoText;
    private String position;
    /**
     * Set only by setPermissionStringAndTips or when read from a Parcel.
     */
    private String[] perms;
    private PreviewVideoDataBean previewVideoDataBean;

    public String getTipsText() {
        return tipsText;
    }

    private String tipsText;

    //是否需要显示照片类型
    public boolean isHavePictype() {
        // False only for picture and video-old; true for every other value, including -1 and
        // TYPE_ANY_CHAT.
        return !(callType == TYPE_PICTURE || callType == TYPE_VIDEO_OLD);
    }

    public String getPictype() {
        return pictype;
    }

    public String getTitleString() {
        return titleString;
    }

    public String getPosition() {
        return position;
    }

    public String getVideoText() {
        return videoText;
    }

    public KhDataBean() {
        callType = TYPE_ANY_CHAT;
    }

    //根据传来的数据构造bean对象
    public KhDataBean(String value, Context context) {
        setValue(value);
        setPermissionStringAndTips(context);
    }

    /**
     * Order must match writeToParcel exactly. addDefaultBGImageView, titleString and position are
     * not written, so a copy read from a Parcel has them null.
     */
    protected KhDataBean(Parcel in) {
        callType = in.readInt();
        maxLongTime = in.readInt();
        ratio = in.readFloat();
        callback = in.readString();
        direction = in.readString();
        perms = in.createStringArray();
        permissionTips = in.readString();
        previewVideoDataBean = in.readParcelable(PreviewVideoDataBean.class.getClassLoader());
        tipsText = in.readString();
        videoText = in.readString();
        pictype = in.readString();
    }

    //        根据权限来设置相关的请求权限以及提示语言
    private void setPermissionStringAndTips(Context context) {
        int callType = getCallType();
        // For an unrecognised type, perms and permissionTips stay null.
        if (callType == -1) {
            return;
        }
//        需要判断后台是调用需要用录像录音权限      
        if (callType == TYPE_VIDEO) {
            perms = PermissionsManager.VIDEO_PERMISSION;
            permissionTips = context.getString(R.string.rationale_im_video);
        } else { //需要调用录像 拍照权限  
            // Every recognised type other than TYPE_VIDEO, including video-old, gets the camera
            // permission set.
            perms = PermissionsManager.CAMERA_PERMISSION;
            permissionTips = context.getString(R.string.rationale_im_camera);
        }

    }

    //                1.拍摄照片， 2拍摄视频  
    private void setValue(String value) {
        // For {"callback":"cb","type":"video"}, this yields callType 4, both default prompts,
        // ratio 1, direction "behind" and maxLongTime 0.
        try {
            // json格式字符串转化为json对象
            JSONObject jsonObject = new JSONObject(value);
            // The callback and type keys are required; a missing key throws JSONException, which
            // is rethrown as KhDataArgumentException. The other keys fall back to defaults, such
            // as "behind" for direction and 0 for maxLongTime.
            String callbackValue = jsonObject.getString("callback");
            String typeValue = jsonObject.getString("type");
            String directionValue = jsonObject.optString("direction", BEHIND);
            String pictypeValue = jsonObject.optString("pictype"); // 照片类型
            int maxLongTimeValue = jsonObject.optInt("maxLongTime");
            String tipsTextValue = jsonObject.optString("tipsText");
            String videoText = jsonObject.optString("videoText");
            String ratio = jsonObject.optString("ratio");
            this.pictype = pictypeValue;
            position = jsonObject.optString("position");
            titleString = jsonObject.optString("titleString");
            addDefaultBGImageView = jsonObject.optString("addDefaultBGImageView");
            // Any type other than these three leaves callType at -1.
            if (typeValue != null) {
                if (typeValue.equals(PICTURE)) {
                    callType = TYPE_PICTURE;
                } else if (typeValue.equals(VIDEO)) {
                    callType = TYPE_VIDEO;
                } else if (typeValue.equals(VIDEO_OLD)) {
                    callType = TYPE_VIDEO_OLD;
                }
            }
            setTipsText(tipsTextValue);
            // The default prompt applies to both video types when tipsText is empty; photos keep
            // the empty string.
            if (TextUtils.isEmpty(tipsTextValue)) {
                if (callType == TYPE_VIDEO || callType == TYPE_VIDEO_OLD) {
                    setTipsText("请将您的头部、肩部与轮廓区域贴合,请在录制时大声朗读“本人自愿开户”");
                }
            }
            
            setVideoText(videoText);
            
            // Unlike tipsText, this default applies only to TYPE_VIDEO, not to video-old.
            if (TextUtils.isEmpty(videoText) && callType == TYPE_VIDEO) {
                setVideoText("请用普通话朗读|本人自愿开户");
            }

            float ratio1;
            
            // A missing ratio means 1. Otherwise, "0.75" for example parses to 0.75f, and
            // non-numeric text throws NumberFormatException, which the catch below does not cover.
            if (TextUtils.isEmpty(ratio)) {
                ratio1 = 1;
            } else {
                ratio1 = Float.parseFloat(ratio);
            }
            
            setRatio(ratio1);
            
            setCallback(callbackValue);
            setDirection(directionValue);
            setMaxLongTime(maxLongTimeValue);
        } catch (JSONException e) {
            AppLog.i("TAGlog", e.getMessage());
            throw new KhDataArgumentException("解析数据异常");
        }
    }

    public int getCallType() {
        return callType;
    }

    public String[] getPerms() {
        return perms;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public boolean getIsBehindCameraDirection() {
        String direction = getDirection();
        if (direction == null)
            return false;
        // True only for exactly "behind"; "front", null or any other text gives false.
        return !direction.equals(FRONT) && direction.equals(BEHIND);
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setMaxLongTime(int maxLongTime) {
        this.maxLongTime = maxLongTime;
    }


    public String getCallback() {
        return callback;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public int getMaxLongTime() {
        return maxLongTime;
    }

    public float getRatio() {
        return ratio;
    }

    public void setPreviewVideoDataBean(PreviewVideoDataBean previewVideoData) {
        this.previewVideoDataBean = previewVideoData;
    }

    public PreviewVideoDataBean getPreviewVideoDataBean() {
        return previewVideoDataBean;
    }

    public void setVideoText(String videoText) {
        this.videoText = videoText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public String getPermissionTips() {
        return permissionTips;
    }
    
    //生成调取相册fragment   只支持拍摄照片  和  视频
    public BaseFragmentIntent getFragmentIntent() {
        BaseFragmentIntent fragmentIntent;
        int callType = getCallType();
        // An unrecognised type yields null.
        if (callType == -1) {
            return null;
        }
        Bundle bundle = new Bundle();
        // Only TYPE_PICTURE opens the photo fragment. Every other type, including video-old and
        // TYPE_ANY_CHAT, opens the video recorder with this bean stored under "RECORDVIDEO".
        if (callType == 0) {
//            拍照
            bundle.putParcelable("PICTRUEBEAN", this);
            fragmentIntent = new TakePictureFragmentIntent(bundle);
        } else {
//            录视频
            bundle.putParcelable("RECORDVIDEO", this);
            fragmentIntent = new RecordVideoFragmentIntent(bundle);
        }

        return fragmentIntent;
    }

    //创建照片或者视频的处理类
    public BaseMultimediaBean multimediaBeanFactoryCreate(String mMultimediaSrc) {
        int callType = getCallType();
        if (callType == -1) {
            return null;
        }

        // Only TYPE_VIDEO gets a VideoBean; video-old and every other known type are encoded as
        // pictures, and -1 yields null.
        if (callType == TYPE_VIDEO) {
            return new VideoBean(mMultimediaSrc);
        } else {
            return new PictureBean(mMultimediaSrc);
        }
    }

    //创建数据处理类
    public DealH5Request getDealH5Request(Activity activity) {
        // Each call builds a new DealH5Request bound to this bean and the given activity.
        return new DealH5Request(this, activity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of the Parcel constructor, so a new field must go at the
        // same position in both.
        dest.writeInt(callType);
        dest.writeInt(maxLongTime);
        dest.writeFloat(ratio);
        dest.writeString(callback);
        dest.writeString(direction);
        dest.writeStringArray(perms);
        dest.writeString(permissionTips);
        dest.writeParcelable(previewVideoDataBean, flags);
        dest.writeString(tipsText);
        dest.writeString(videoText);
        dest.writeString(pictype);
    }

    public String getAddDefaultBGImageView() {
        return addDefaultBGImageView;
    }

    /**
     * Unchecked, so callers of the String constructor need not declare it; it surfaces there when
     * the JSON is bad.
     */
    public static class KhDataArgumentException extends IllegalArgumentException {
        public KhDataArgumentException(String s) {
            super(s);
        }
    }
}
