/*
 * Builds the fixed list of four Android runtime permissions shown on the privacy settings screen.
 * Each is a PrivacyInfo whose code is the manifest permission name, with a display text and isOpen
 * false. initData then hands the list to a new PrivacySettingAdapter.
 */
package cn.galvizo.acg.act.my.setting;

import android.Manifest;

import cn.galvizo.acg.data.protocol.webapi.PrivacyInfo;
import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class PrivacySettingViewModel extends BaseViewModel {
    public PrivacySettingAdapter adapter;

    public List<PrivacyInfo> permissions;

    @Override
    public void initData() {
        permissions = new ArrayList<>();

        permissions.add(createPrivacyInfo(Manifest.permission.CAMERA, "允许晴川助手使用相机功能"));
        permissions.add(createPrivacyInfo(Manifest.permission.RECORD_AUDIO, "允许晴川助手使用录音(麦克风)功能"));
        permissions.add(createPrivacyInfo(Manifest.permission.READ_PHONE_STATE, "允许晴川助手查看电话信息"));
        permissions.add(createPrivacyInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE, "允许晴川助手使用内存卡(存储)功能"));
        adapter = new PrivacySettingAdapter(permissions);

    }

    private PrivacyInfo createPrivacyInfo(String code, String desc) {
        PrivacyInfo privacyInfo = new PrivacyInfo();
        privacyInfo.code = code;
        privacyInfo.name = desc;
        // Every entry starts as false; nothing in this class reads the actual permission grant
        // state.
        privacyInfo.isOpen = false;
        return privacyInfo;
    }
}
