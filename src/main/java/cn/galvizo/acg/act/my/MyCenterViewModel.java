/*
 * Holds the observable state behind the personal-center screen and loads what fills it. initData
 * creates every field. loadPersonalCenter stamps each request with a start time, and
 * parseIfCurrent turns replies to older requests into errors. Current replies reach applyDetail on
 * the main thread, which updates detail, hasAuth and the auth grid. Cache clearing runs its
 * deletions on an io thread and resets the shown size on the main thread. Ad lookups go through
 * AdManager slots.
 */
package cn.galvizo.acg.act.my;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;

import cn.galvizo.acg.act.message.PushOptionsHelper;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.personalcenter.PersonalCenterResponse;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCenterViewModel extends BaseViewModel
{

    /**
     * These fields and the adapter stay null until initData creates them, so the loaders and
     * applyDetail depend on it having run first.
     */
    public AuthGridAdapter authAdapter;
    public ObservableBoolean authVisible;
    public ObservableBoolean isLogged;
    public ObservableField<String> userName;
    public ObservableBoolean isNormal;
    public ObservableField<String> vipTitle;

    public ObservableField<String> versionName;
    public ObservableField<String> cacheSize;
    public ObservableField<PersonalCenterResponse.Detail> detail;
    public ObservableField<AdvertisementsInfo> adInfo;
    public ObservableField<AdvertisementsInfo> shareAd;
    public ObservableBoolean hasAuth;

    /**
     * Start time of the newest personal-center request. parseIfCurrent compares each reply's own
     * captured time against it.
     */
    private long requestTime;

    public MyCenterViewModel()
    {

    }


    // 仅处理最近一次请求的结果
    private ObservableSource parseIfCurrent(long requestTime, HttpRequest request) throws Exception
    {
        // Example: a request starts at 1000 and a second one at 2000, so the field now holds 2000.
        // When the first reply arrives with 1000, it becomes an ApiException(-1) "stale data"
        // error instead of being parsed.
        if (requestTime != this.requestTime)
        {
            return Observable.error(new ApiException(-1, "过期数据"));
        }

        return Util.parseWebResponse(request, PersonalCenterResponse.class);
    }

    /**
     * Must run on the main thread because it notifies the grid adapter. hasAuth mirrors whether
     * authList has entries, and the adapter receives the same list reference.
     */
    private void applyDetail(PersonalCenterResponse response) throws Exception
    {
        detail.set(response.detail);

        hasAuth.set(Util.isNotEmpty(response.detail.authList));
        authAdapter.setItems(response.detail.authList);
        authAdapter.notifyDataSetChanged();
    }

    /**
     * 截取图片链接
     */
    public static List<String> toImageUrls(List<AdvertisementsInfo> list)
    {
        // Returns null, not an empty list, for null or empty input. Otherwise it gives one URL per
        // ad, in list order.
        if (Util.isEmpty(list))
        {
            return null;
        }

        List<String> res = new ArrayList<>();
        for (AdvertisementsInfo info : list)
        {
            res.add(info.imageUrl);
        }

        return res;
    }

    /**
     * 清除缓存
     */
    public void clearCache(EMActivity act)
    {
        // The loading dialog is dismissed only in onNext, after the deletions finish.
        DialogHelper.showLoadingWithMessage(act, "正在删除缓存...", new LoadingDialog.CancelCallback()
        {
            @Override
            public void onCancelProgressDialog()
            {

            }
        });

        // Deletes the app's file directory and clears the image pipeline caches on an io thread.
        // The emitted "0" only signals completion.
        Observable.<String>create(emitter -> {
            FileUtils2.deleteFileOfDir(EMFileUtils.getEMAPPFilePath());

            Fresco.getImagePipelineFactory();
            ImagePipelineFactory.getInstance().getImagePipeline().clearCaches();

            emitter.onNext("0");
            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>()
                {
                    @Override
                    public void onNext(String s)
                    {
                        DialogHelper.dismissLoading();
                        // The shown size is set to fixed text rather than measured again.
                        cacheSize.set("0 M");
                        DialogHelper.showToast("删除成功");
                    }
                });
    }

    /**
     * 分享广告内容
     */
    public AdvertisementsInfo getShareFriendsAd()
    {
        // Only the first ad of the share-friends slot is used. Returns null when the slot has
        // none.
        List<AdvertisementsInfo> list = AdManager.getAds("mycenter_sharefriends");
        if (Util.isEmpty(list))
        {
            return null;
        }

        return list.get(0);
    }

    /**
     * 加载推广内容信息
     */
    public void loadAdvertisements(Observer<List<AdvertisementsInfo>> s)
    {
        // Each value from trackTimer is ignored and replaced by the current xuanchuan ad list. The
        // list is read on a computation thread and delivered to s on the main thread.
        trackTimer(AppContextHolder.get())
                .observeOn(Schedulers.computation())
                .flatMap(new Function<Integer, ObservableSource<List<AdvertisementsInfo>>>()
                {
                    @Override
                    public ObservableSource<List<AdvertisementsInfo>> apply(Integer value) throws Exception
                    {
                        return Observable.just(AdManager.getAds("xuanchuan"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 获取个人中心详情
     */
    public void loadPersonalCenter(Observer s)
    {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("config/PersonalCenter/Index");
        // Kept in a local so the flatMap below checks this request's own time, even after a later
        // call has moved the field on.
        long requestTime = System.currentTimeMillis();
        this.requestTime = requestTime;

        requestWithTagThird(request, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(new Function<HttpRequest, ObservableSource<PersonalCenterResponse>>()
                {
                    @Override
                    public ObservableSource<PersonalCenterResponse> apply(HttpRequest result) throws Exception
                    {
                        return parseIfCurrent(requestTime, result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<PersonalCenterResponse>()
                {
                    @Override
                    public void accept(PersonalCenterResponse response) throws Exception
                    {
                        applyDetail(response);
                    }
                })
                .subscribe(s);
    }

    public void observeUnread(Observer s)
    {
        PushOptionsHelper.fetchOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    @Override
    public void initData()
    {
        authVisible = new ObservableBoolean(false);
        userName = new ObservableField<>();
        isLogged = new ObservableBoolean(false);
        vipTitle = new ObservableField<>();
        isNormal = new ObservableBoolean(true);
        cacheSize = new ObservableField<>();
        // The version text is the build's version name prefixed with V.
        versionName = new ObservableField<>("V" + DataModule.G_APK_VERSION_NAME);
        adInfo = new ObservableField<>();
        hasAuth = new ObservableBoolean(false);
        authAdapter = new AuthGridAdapter();
        detail = new ObservableField<>();
        // shareAd is read once here, and nothing in this class sets it again.
        shareAd = new ObservableField<>(getShareFriendsAd());
    }


}
