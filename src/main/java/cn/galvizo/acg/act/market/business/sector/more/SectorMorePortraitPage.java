/*
 * Hosts the sector detail inside SectorMoreHomeAct, which holds the list of sectors and the
 * current index. initView reads that index and shows the matching sector as a fresh SectorMorePage
 * in page_content, with the Goods passed as "goods". The title bar's left and right switches move
 * through the sectors with wrap-around and a 300 ms throttle, and write the new index back to the
 * activity. On resume the page rereads the index and switches if it changed. The bar also offers
 * back, a multi-stock view built from the content page's view model, and sharing a screenshot as a
 * PNG.
 */
package cn.galvizo.acg.act.market.business.sector.more;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.multistock.MultiStockActivity;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.history.HistoryHelper;
import cn.galvizo.acg.helper.social.ShareManager;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.SharePop;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageSectorMorePortraitBinding;
import cn.galvizo.emstock.databinding.ViewMenuIconImageViewBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.capture.ShareImageLoader;
import cn.galvizo.sky.libs.device.capture.callback.ShareImageCallback;
import cn.galvizo.sky.libs.page.PageRecord;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SectorMorePortraitPage extends BindingPageImpl implements View.OnClickListener {
    private PageSectorMorePortraitBinding pageBinding;
    /**
     * Set by casting getHoldContext in initView, so this page only works inside SectorMoreHomeAct.
     */
    private SectorMoreHomeAct homeAct;
    private Goods goods;
    /**
     * Position in homeAct's goods array; kept equal to homeAct's index by switchGoods.
     */
    private int currentIndex;
    /**
     * Time of the last accepted switch, used for the 300 ms throttle.
     */
    private long lastSwitchTime = 0;
    /**
     * The page currently shown; bar item 2 reads its view model.
     */
    private SectorMorePage contentPage;
    private View titleBarView;
    private TextView titleTextView;

    @Override
    protected void onInitData() {

    }

    private void captureScreenshot(EMActivity activity, ShareImageCallback imageCallback) {
        // Passes failure and success on to the caller; onComplete is dropped.
        ShareImageLoader.INSTANCE.load(activity, new ShareImageCallback() {
            @Override
            public void onFail(Throwable e) {
                imageCallback.onFail(e);
            }

            @Override
            public void onSuccess(Bitmap screenshot) {
                imageCallback.onSuccess(screenshot);
            }

            @Override
            public void onComplete() {
            }
        });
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
        super.initView();
        pageBinding = (PageSectorMorePortraitBinding) inflateBinding(R.layout.page_sector_more_portrait);
        homeAct = (SectorMoreHomeAct) getHoldContext();
        // Read before initPage so the first switchGoods opens the sector the activity points at.
        currentIndex = homeAct.getIndex();
        initPage();
    }

    private String getPageId() {
        return PageId.getInstance().Market_Sector_More;
    }

    private void initPage() {
        setTitleBarId(R.id.sub_title_bar);
        switchGoods(currentIndex);
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        // Bar items are identified by id: 0 on the left, 1 the centre title with switches, 2
        // tb_item_main on the right, and 3 the share icon. onBarMenuSelected dispatches on these
        // ids.
        View titleBarView = LayoutInflater.from(getHoldContext()).inflate(R.layout.include_titlebar_business, null);
        BarItem item = new ViewItem(0, titleBarView);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        // Kept in a field so updateTitle can change the title text later. Both switch arrows route
        // to onClick.
        this.titleBarView = DataBindingUtil.inflate(LayoutInflater.from(getHoldContext()), R.layout.include_titlebar_business_2, null, false).getRoot();
        ViewItem vi = new ViewItem(1, this.titleBarView);
        titleTextView = this.titleBarView.findViewById(R.id.m_title);
        this.titleBarView.findViewById(R.id.left_switch).setOnClickListener(this);
        this.titleBarView.findViewById(R.id.right_switch).setOnClickListener(this);
        vi.setTag(TitleBar.Region2.CENTER);
        menu.add(vi);

        View root = LayoutInflater.from(getHoldContext()).inflate(R.layout.tb_item_main, null);
        item = new ViewItem(2, root);
        item.setTag(TitleBar.Region2.RIGHT);
        menu.add(item);

        ViewMenuIconImageViewBinding bd = ViewMenuIconImageViewBinding.inflate(LayoutInflater.from(getHoldContext()));
        bd.setIconRes(R.drawable.ic_titlebar_share);
        bd.icon.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.x28), 0, ResUtil.getRDimensionPixelSize(R.dimen.x67), 0);
        item = new ViewItem(3, bd.getRoot());
        item.setTag(TitleBar.Region2.RIGHT);
        menu.add(item);

        // The arrows show only when there are at least two sectors to move between.
        if (homeAct.getGoodsArray() != null && homeAct.getGoodsArray().size() > 1) {
            this.titleBarView.findViewById(R.id.left_switch).setVisibility(View.VISIBLE);
            this.titleBarView.findViewById(R.id.right_switch).setVisibility(View.VISIBLE);
        } else {
            this.titleBarView.findViewById(R.id.left_switch).setVisibility(View.GONE);
            this.titleBarView.findViewById(R.id.right_switch).setVisibility(View.GONE);
        }
        // updateTitle does nothing while titleTextView is null, so the title is set again once
        // this bar view exists.
        updateTitle(homeAct.getGoods(currentIndex));

        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            closePage();
        } else if (item.getResourceId() == 2) {
            // Acts only when the content page's first lifecycle helper is a SectorMoreViewModel.
            // Its request options and sector id then open the multi-stock screen.
            if (contentPage != null && contentPage.getLifecycleHelpers().size() > 0 && (contentPage.getLifecycleHelpers().get(0) instanceof cn.galvizo.acg.act.market.business.sector.more.SectorMoreViewModel)) {
                SectorMoreViewModel viewModel = (SectorMoreViewModel) contentPage.getLifecycleHelpers().get(0);
                RequestOption requestOption = viewModel.createOption();
                MultiStockActivity.startWithRequest(getHoldContext(), "", requestOption, null, false, 0, viewModel.goods.getGoodsId());
            }
        } else if (item.getResourceId() == 3) {
            SharePop pop = new SharePop(getHoldContext());
            pop.setPopupGravity(Gravity.BOTTOM);
            //分享
            captureScreenshot(getHoldContext(), new ShareImageCallback() {
                @Override
                public void onFail(@NotNull Throwable e) {
                    DialogHelper.showToast("分享失败");
                }

                @Override
                public void onSuccess(@NotNull Bitmap screenshot) {
                    // The current time in the file name gives each share its own file in the temp
                    // directory.
                    String savePath = EMFileUtils.getTempSaveDirPath() + "sectore_more_page_share" + System.currentTimeMillis() + ".png";
                    Bitmap bmp = BitmapUtils.createShareImgWithORCode(screenshot);
                    BitmapUtils.deleteAndSaveBitmap(savePath, bmp,  true,70);
                    // Both bitmaps are recycled once the image is saved, since only the file path
                    // is passed on from here.
                    if (!bmp.isRecycled()) {
                        bmp.recycle();
                    }
                    if (!screenshot.isRecycled()) {
                        screenshot.recycle();
                    }
                    // If the file was not written, no share popup is shown.
                    if (!new File(savePath).exists()) {
                        return;
                    }
                    pop.setShareImagePath(savePath);
                    // Only success shows a toast; a failed share is silent.
                    pop.setOnShareClickListener(title -> ShareManager.shareImage(getHoldContext(), title, new ShareManager.ShareCallback() {
                        @Override
                        public void onSuccess(String channel) {
                            DialogHelper.showToast("分享成功");
                        }

                        @Override
                        public void onFail(String channel) {

                        }
                    }, savePath));
                    pop.showPopupWindow();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    protected void onPageStay(long timeInSec) {
        super.onPageStay(timeInSec);
        // Uses the goods set by the last showGoodsPage, recording it in view history and logging
        // the stay time under "bkid".
        HistoryHelper.recordView(goods.getGoodsId());
        AnalysisUtil.addPageRecord(timeInSec, getPageId(), AnalysisUtil.getJsonString("bkid", goods.getGoodsId()));
    }

    private void switchGoods(int index) {
        // Calls within 300 ms of the last accepted switch are ignored; for example, two taps 200
        // ms apart switch only once. Math.abs also covers the clock moving backwards.
        if (Math.abs(System.currentTimeMillis() - lastSwitchTime) < 300) {
            return;
        }

        // The timestamp is stored before the empty-array check, so even a rejected call starts a
        // new throttle window.
        lastSwitchTime = System.currentTimeMillis();
        if (homeAct.getGoodsArray() == null || homeAct.getGoodsArray().size() <= 0)
            return;

        // Wraps around: with five sectors, index -1 becomes 4 and index 5 becomes 0.
        if (index < 0) {
            currentIndex = homeAct.getGoodsArray().size() - 1;
        } else if (index >= homeAct.getGoodsArray().size()) {
            currentIndex = 0;
        } else {
            currentIndex = index;
        }
        // Written back so the activity and the resume check agree on the shown sector.
        homeAct.setIndex(currentIndex);
        Goods goods = homeAct.getGoods(currentIndex);
        showGoodsPage(goods);
    }

    private void showGoodsPage(Goods goods) {
        if (goods == null) return;
        AnalysisUtil.addEventRecord(EventId.getInstance().Market_Sector_More_SwitchBtn, getPageId(), AnalysisUtil.getJsonString("bkid", goods.getGoodsId()));
        this.goods = goods;
        // Each switch builds a new SectorMorePage, which creates its own view model from the
        // "goods" argument set below.
        contentPage = new SectorMorePage();
        PageRecord pr = new PageRecord(this, contentPage);
        pr.applyVisibility(false);
        pr.setFlags(1);
        Bundle args = new Bundle();
        args.putParcelable("goods", this.goods);
        pr.setArguments(args);
        showPage(R.id.page_content, pr, false);
        updateTitle(goods);
    }

    private void updateTitle(Goods goods) {
        if (goods == null) return;
        if (titleTextView != null) {
            // goodsName is an observable field; its current value becomes the title.
            titleTextView.setText(goods.goodsName.get());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_switch) {
            switchGoods(currentIndex - 1);
        } else if (view.getId() == R.id.right_switch) {
            switchGoods(currentIndex + 1);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back always closes this page and consumes the event.
        closePage();
        return true;
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // 延迟10ms后同步当前索引
        Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        //索引变化时切换板块
                        if (homeAct.getIndex() != currentIndex) {
                            switchGoods(homeAct.getIndex());
                        }
                    }
                });

    }
}
