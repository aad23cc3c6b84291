/*
 * Hosts the landscape market screens in one full-screen activity. A static start method writes a
 * KEY_LAND_TYPE value and extras into the launch intent. initView reads them back, shows one of
 * four pages in R.id.fragment and requests the starting landscape side. While the activity runs,
 * orientationReset emits rotation angles that observeOrientation turns into a landscape flip or
 * into finish. onResume and onPause start and stop that source.
 */
package cn.galvizo.acg.act.market.land;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.OrientationReset;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.page.PageRecord;

import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LandRankAct extends BindingActivityImpl {

    /**
     * Starting tab position; the pages read it from the extras, which are passed on to them as
     * their arguments or bundle.
     */
    public static final String KEY_SELECT_IDX = "KEY_SELECT_IDX";
    public static final String KEY_LAND_TYPE = "KEY_LAND_TYPE";
    /**
     * True when landscape was asked for by hand; the sensor then picks either landscape side
     * instead of the stored angle.
     */
    public static final String KEY_LAND_BY_MANUAL = "KEY_LAND_BY_MANUAL";

    private OrientationReset orientationReset;


    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public void initView() {
        // The window feature and fullscreen flags go before super.initView and bindContentView,
        // since Android rejects requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.initView();

        Bundle bundle = getIntent().getExtras();

        bindContentView(R.layout.page_exchange);
        // 0 is rank tabs, 1 list-more, 2 sector rank, 3 watchlist tabs; any other value shows no
        // page. Types 0, 2 and 3 pass the whole bundle on as the page arguments.
        int landType = bundle.getInt(KEY_LAND_TYPE, 0);

        if (landType == 0) {
            PageRecord pageRecord = new PageRecord(null, LandRankPage.class);
            pageRecord.setArguments(bundle);
            showPage(R.id.fragment, pageRecord, false);
        } else if (landType == 1) {
            // These string keys must match the ones startListMore writes.
            RequestOption requestOption = bundle.getParcelable("key_request_option");
            SortDisplayOption sortDisplayOption = bundle.getParcelable("key_sortdisplay_option");

            String listTitle = bundle.getString("key_title_name");
            boolean isHk = bundle.getBoolean("keyIsHK");
            showPage(R.id.fragment, LandListMorePage.newInstance(listTitle, requestOption, sortDisplayOption, isHk), false);
        } else if (landType == 2) {
            PageRecord pageRecord = new PageRecord(null, LandSectorRankPage.class);
            pageRecord.setArguments(bundle);
            showPage(R.id.fragment, pageRecord, false);
        } else if (landType == 3) {
            PageRecord pageRecord = new PageRecord(null, LandOptionTabPage.class);
            pageRecord.setArguments(bundle);
            showPage(R.id.fragment, pageRecord, false);
        }
        // Must exist before observeOrientation, which subscribes to its register.
        orientationReset = new OrientationReset(this);
        observeOrientation();
        boolean isManual2Land = bundle.getBoolean(KEY_LAND_BY_MANUAL);
        if (isManual2Land) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            // Not manual: the angle kept in OrientationReset.mOrientation picks the side, 270
            // giving LANDSCAPE and 90 REVERSE_LANDSCAPE; any other value leaves the requested
            // orientation as it is.
            int orientation = OrientationReset.mOrientation;
            if (orientation == 270) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientation == 90) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }

    @Override
    protected void onPause() {
        // Paired with start in onResume, so orientationReset runs only while the activity is
        // resumed.
        orientationReset.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationReset.start();

    }

    /**
     * 横屏监听
     */
    private void observeOrientation() {
        // Rotations less than 200 ms apart collapse into the last one, and only values that arrive
        // while resumed pass the filter. debounce emits on RxJava's computation scheduler, so the
        // second observeOn moves onNext back to the main thread before setRequestedOrientation or
        // finish. bindUntilEvent(DESTROY) ends the subscription along with the activity.
        orientationReset.getRegister()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter(integer -> this.shouldHandle(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // 90 and 270 flip to the matching landscape side; any other angle, such as
                        // 0 or 180, finishes the activity.
                        if (integer == 90) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        } else if (integer == 270) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            Logger.log("sky-land", "setChangeListener->LandRankAct->finish");
                            finish();
                        }
                    }
                });
    }

    private boolean shouldHandle(Integer orientation) throws Exception {
        return isResumed();
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    /***
     * 启动排行标签页
     *
     * @param option 选中的标签位置
     */
    public static void startRank(EMActivity act, int option, boolean isManual) {
        // Type 0 opens LandRankPage at tab option; startOptionTab builds the same intent with type
        // 3.
        Intent starter = new Intent(act, LandRankAct.class);
        starter.putExtra(KEY_SELECT_IDX, option);
        starter.putExtra(KEY_LAND_TYPE, 0);
        starter.putExtra(KEY_LAND_BY_MANUAL, isManual);
        act.startIntentSafely(starter);
    }

    /***
     * 启动列表更多页
     */
    public static void startListMore(EMActivity act, String title, RequestOption requestOption, SortDisplayOption sortDisplayOption, boolean isHk, boolean isManual) {
        // Type 1 sends the list settings as parcelables under the keys initView reads back; it
        // sets no KEY_SELECT_IDX.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LAND_TYPE, 1);
        bundle.putString("key_title_name", title);
        bundle.putParcelable("key_request_option", requestOption);
        bundle.putParcelable("key_sortdisplay_option", sortDisplayOption);
        bundle.putBoolean("keyIsHK", isHk);
        bundle.putBoolean(KEY_LAND_BY_MANUAL, isManual);
        act.startActivityWithBundle(bundle, LandRankAct.class);
    }

    /**
     * 启动板块排行页
     */
    public static void startByCategory(EMActivity act, long category, boolean isManual) {
        // Type 2; LandSectorRankPage.initCategoryPage reads this category both to load its page
        // and to pick the highlighted tab.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LAND_TYPE, 2);
        bundle.putLong("category", category);
        bundle.putBoolean(KEY_LAND_BY_MANUAL, isManual);
        act.startActivityWithBundle(bundle, LandRankAct.class);
    }

    /**
     * 启动自选标签页
     */
    public static void startOptionTab(EMActivity act, int selectedIndex, boolean isManual) {
        Intent starter = new Intent(act, LandRankAct.class);
        starter.putExtra(KEY_SELECT_IDX, selectedIndex);
        starter.putExtra(KEY_LAND_TYPE, 3);
        starter.putExtra(KEY_LAND_BY_MANUAL, isManual);
        act.startIntentSafely(starter);
    }
}
