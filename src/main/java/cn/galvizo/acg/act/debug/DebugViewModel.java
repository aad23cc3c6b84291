/*
 * Backs a debug settings screen with observable fields. initData creates them and fills them from
 * DebugConfig. applyEnvType loads seven host fields either from a fixed preset or, for the custom
 * environment, from the stored overrides. The fields stay null until initData runs, so it must
 * come before any other use.
 */
package cn.galvizo.acg.act.debug;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.uibase.BaseViewModel;

public class DebugViewModel extends BaseViewModel {

    /**
     * Created empty in initData and not set anywhere in this class.
     */
    public ObservableField<String> envTitle;
    public ObservableField<String> hostBs;
    public ObservableField<String> hostBsSecondary;
    public ObservableField<String> hostSecureBs;
    public ObservableField<String> hostWebApi;
    public ObservableField<String> hostWebStatic;
    public ObservableField<String> hostWebAnalysis;
    public ObservableField<String> hostIm;
    /**
     * Loaded once from DebugConfig in initData; edits here are not written back by this class.
     */
    public ObservableField<String> haoguId;
    public ObservableField<String> haoguName;
    public ObservableField<String> haoguType;
    public ObservableBoolean userDebug;
    public ObservableField<String> searchText;
    /**
     * Plain int, not observable; the switch in applyEnvType handles 0 to 3.
     */
    public int envType;
    /**
     * True only while envType is 2, as set by applyEnvType.
     */
    public ObservableBoolean isPreEnv;


    /**
     * For a type outside 0 to 3 no case matches, so envType and isPreEnv change but the host
     * fields keep their previous values.
     */
    public void applyEnvType(int type) {
        envType = type;
        isPreEnv.set(envType == 2);
        // 0 线上 1 开发 2 自定义(读取保存的配置) 3 Pre
        switch (type) {
            case 0: //线上
                hostBs.set("http://bs.m.finapp.example/");
                hostBsSecondary.set("http://l2.m.finapp.example/");
                hostSecureBs.set("https://appsecure.finapp.example/");
                hostWebApi.set("https://webapp.finapp.example/");
                hostWebStatic.set("https://appstatic.finapp.example/");
                hostWebAnalysis.set("https://mstat.finapp.example/UserAnalysis/");
                hostIm.set("kf.m.finapp.example");
                break;
            case 1: //开发
                hostBs.set("http://dev.m.finapp.example/");
                hostBsSecondary.set("http://dev.m.finapp.example/");
                hostSecureBs.set("http://appsecuredev.finapp.example/");
                hostWebApi.set("http://mobilelan.finapp.example/webapp/");
                hostWebStatic.set("http://mobilelan.finapp.example/static/");
                hostWebAnalysis.set("http://mobilelan.finapp.example/mstat/UserAnalysis/");
                hostIm.set("dev.m.finapp.example");
                break;
            // With no saved overrides, each DebugConfig getter returns its default, and all seven
            // defaults equal the case 3 values, so after DebugConfig.reset custom shows the same
            // hosts as Pre.
            case 2: //自定义
                hostBs.set(DebugConfig.getHostBs());
                hostBsSecondary.set(DebugConfig.getHostBsSecondary());
                hostSecureBs.set(DebugConfig.getHostSecureBs());
                hostWebApi.set(DebugConfig.getHostWebApi());
                hostWebStatic.set(DebugConfig.getHostWebStatic());
                hostWebAnalysis.set(DebugConfig.getHostWebAnalysis());
                hostIm.set(DebugConfig.getHostIm());
                break;
            case 3: //Pre
                hostBs.set("http://pre.m.finapp.example/");
                hostBsSecondary.set("http://pre.m.finapp.example/");
                hostSecureBs.set("https://apptradepre.finapp.example/");
                hostWebApi.set("http://mobiletest.finapp.example/webapp/");
                hostWebStatic.set("http://mobiletest.finapp.example/appstatic/");
                hostWebAnalysis.set("http://mobiletest.finapp.example/mstat/UserAnalysis/");
                hostIm.set("dev.m.finapp.example");
                break;
        }
    }


    /**
     * The host fields start empty and get their values only from the applyEnvType call at the end.
     */
    @Override
    public void initData() {
        envTitle = new ObservableField<>();

        hostBs = new ObservableField<>();
        hostBsSecondary = new ObservableField<>();
        hostSecureBs = new ObservableField<>();
        hostWebApi = new ObservableField<>();
        hostWebStatic = new ObservableField<>();
        hostWebAnalysis = new ObservableField<>();
        hostIm = new ObservableField<>();

        envType = DebugConfig.getHostType();
        // Must exist before the applyEnvType call below, which calls isPreEnv.set and would throw
        // on null.
        isPreEnv = new ObservableBoolean(false);

        haoguId = new ObservableField<>(DebugConfig.getHaoguId());
        haoguName = new ObservableField<>(DebugConfig.getHaoguName());
        haoguType = new ObservableField<>(DebugConfig.getHaoguType());

        // Starts from the in-memory flag (DataModule.G_USER_DEBUG), not from the stored user_debug
        // value.
        userDebug = new ObservableBoolean(DebugConfig.isDebugMode());
        searchText = new ObservableField<>("");

        // envType is assigned again here with the same stored value.
        applyEnvType(DebugConfig.getHostType());
    }
}
