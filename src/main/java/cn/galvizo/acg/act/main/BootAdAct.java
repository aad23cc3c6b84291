/*
 * Shows a boot advertisement from an image file already saved on disk, with an optional skip
 * button and a one-second countdown that closes the page on its own. launch packs the ad info and
 * show type into a bundle, and initView binds the layout before setupViews reads them back. The
 * page finishes at once if the info or the image is missing. The timeout, the skip button and a
 * routed ad click all end in closeWithRecord, which stops the timer, logs the page visit and
 * finishes.
 */
package cn.galvizo.acg.act.main;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galvizo.acg.R;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.BootAdInfo;
import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.sky.libs.device.FileUtils2;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 启动页广告页面
 */

public class BootAdAct extends BindingActivityImpl {
    /**
     * Captured on subscribe so closeWithRecord can stop the timer; reset to null after disposal.
     */
    private Disposable countdownDisposable;
    /**
     * Seconds left, seeded from adInfo.countDown and lowered on each tick; the skip event reports
     * its value at that moment as "time".
     */
    private int countdown;
    private BootAdInfo adInfo;
    /**
     * Read from the "key_type" extra, which overwrites this default, and only forwarded to
     * analytics.
     */
    private int showType = 1;
    /**
     * Taken once the ad is about to show; closeWithRecord passes it as the visit start.
     */
    private long pageStartTime;

    @Override
    public int getEnterAnim() {
        return R.anim.anim_fade_in;
    }

    @Override
    public int getExitAnim() {
        return 0;
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back leaves skip, a routed click or the timeout as the only ways out.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        setBgColor(-2);

        bindContentView(R.layout.act_bootad);

        setupViews();
    }

    private void setupViews() {
        Bundle bundle = getIntent().getExtras();
        adInfo = (BootAdInfo) bundle.getSerializable("key_info");
        showType = bundle.getInt("key_type");

        if (adInfo == null) {
            finish();
            return;
        }

        // The file name is derived from the image URL, so the image must already sit in the boot
        // ad directory under that name; if no drawable is produced, the page closes without
        // recording a show.
        String bootAdDirPath = EMFileUtils.getBootAdDirPath();
        String fileNameFromUrl = FileUtils2.getFileNameFromUrl(adInfo.image);
        Drawable drawable = BitmapUtils.createDrawable(bootAdDirPath + fileNameFromUrl);

        if (drawable == null) {
            finish();
            return;
        }

        countdown = adInfo.countDown;
        pageStartTime = DateUtils.getTimestampFixed();

        TextView skip = findViewById(R.id.skip);
        skip.setVisibility(adInfo.canSkip ? View.VISIBLE : View.GONE);
        ImageView adImg;
        // A full-type ad uses the large image, and any other type reveals the icon layout instead.
        if (adInfo.type == BootAdInfo.TYPE_FULL) {
            adImg = findViewById(R.id.adImg);
        } else {
            findViewById(R.id.adiconLay).setVisibility(View.VISIBLE);
            adImg = findViewById(R.id.adIcon);
        }

        adImg.setVisibility(View.VISIBLE);
        // setBackground exists only from API 16, so older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            adImg.setBackground(drawable);
        } else {
            adImg.setBackgroundDrawable(drawable);
        }

        adImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdClick();
            }
        });

        // With countDown 5 the button reads "5 跳过", then 4, 3, 2 and 1 one second apart, and the
        // fifth tick brings countdown to 0 and closes the page.
        skip.setText(countdown + " 跳过");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWithRecord();
                AnalysisUtil.addEventRecord(EventId.getInstance().BootAd_Jump, PageId.getInstance().Main_BootAd,
                        AnalysisUtil.getJsonString("id",adInfo.id,
                                "time",countdown, "type", adInfo.type, "showType", showType));
            }
        });

        /* 开始倒计时*/
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Storing the handle at subscription, before any tick, lets a skip in the
                        // first second still cancel the timer.
                        countdownDisposable = disposable;
                    }
                })
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onNext(Long o) {
                        // Ticks arrive on the main thread because of observeOn, so the text can be
                        // updated directly.
                        --countdown;
                        if (countdown <= 0) {
                            closeWithRecord();
                            return;
                        }
                        TextView skip = findViewById(R.id.skip);
                        skip.setText(countdown + " 跳过");
                    }
                });

        // Reached only when the info and image were both present, so early exits are not counted
        // as shown.
        BootAdManager.getInstance().recordAdShown(adInfo.id);
    }

    private void onAdClick() {
        boolean succeed = AppRouter.openRoute(this, adInfo.url, PageId.getInstance().Main_BootAd);
        // A failed route leaves the ad on screen and the countdown running.
        if (succeed) {
            closeWithRecord();

            AnalysisUtil.addEventRecord(EventId.getInstance().BootAd_Click, PageId.getInstance().Main_BootAd,
                        AnalysisUtil.getJsonString("id",adInfo.id,"type", adInfo.type, "showType", showType));
        }
    }

    /**
     * Disposing first stops a later tick from calling this again after finish.
     */
    private void closeWithRecord() {
        disposeCountdown();

        JSONObject jo = new JSONObject();
        jo.put("id", adInfo.id);
        jo.put("type", adInfo.type);
        jo.put("showType", showType);

        AnalysisUtil.addPageRecord(pageStartTime,PageId.getInstance().Main_BootAd, jo.toString());

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keys here must match those read in setupViews.
     */
    public static void launch(BindingActivityImpl activity, BootAdInfo adInfo, int showType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_info", adInfo);
        bundle.putInt("key_type", showType);

        activity.startActivityWithBundle(bundle, BootAdAct.class);
    }

    private void disposeCountdown() {
        // The check lets repeated calls pass through harmlessly.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = null;
    }
}
