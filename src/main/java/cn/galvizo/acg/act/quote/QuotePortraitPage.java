/*
 * Shows a portrait quote screen. Its shell is the title bar, with the name, code, tag badges and
 * previous/next buttons. The body is a new QuotePage placed in the content frame for each security
 * shown. The list of securities and the shared current index live in the owning QuoteHomeAct.
 * switchToIndex wraps the requested index, writes it back to that activity and calls showGoods,
 * which replaces the content page and refreshes the header. RxBus events keep the header in step:
 * flag events toggle badges, index-text events set the name suffix, and select events overwrite
 * the current slot of the activity's list before showing the new security. canConfigureBar
 * dereferences homeAct, which is only assigned in onPageCreate, so the bar must be configured
 * after page creation.
 */
package cn.galvizo.acg.act.quote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.globalsearch.GlobalSearchAct;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.history.HistoryHelper;
import cn.galvizo.acg.helper.rxbus.GoodsFlagEvent;
import cn.galvizo.acg.helper.rxbus.GoodsSelectEvent;
import cn.galvizo.acg.helper.rxbus.IndexTextEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuotePortraitBinding;
import cn.galvizo.emstock.databinding.ViewSearchBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.PageRecord;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 行情竖屏页。
 * <p>
 * 页面自身负责标题栏、行情标签、左右切换标的等外壳行为；
 * 内容区由通用的 {@link QuotePage} 承载，通过传递 Goods / 索引实现内容复用。
 * <p>
 * 当前索引由 {@link QuoteHomeAct} 统一管理，页面通过 RxBus 事件与全局状态保持同步。
 */
public class QuotePortraitPage extends BindingPageImpl implements View.OnClickListener {
    // 页面关联的 ViewDataBinding，延迟初始化
    private PageQuotePortraitBinding binding;
    // 标题栏视图及其常用子视图（在 onConfigTitleBar 中缓存）
    private View titleBarView;
    private TextView goodsNameText;
    private TextView goodsNameSuffixText;
    /**
     * Badge views stay null until canConfigureBar looks them up, which is why the event handlers
     * null-check each one before use.
     */
    private View gdrTagView;
    private View kcbTagView;
    private View rongTagView;
    private View hgtSgtTagView;
    private View kcbFlagView;
    private TextView goodsCodeText;

    // 当前记录的是 QuoteHomeAct 中的索引
    private int currentIndex;
    // 父 Activity 对象，用来互相访问（例如行情数组、横竖屏状态）
    private QuoteHomeAct homeAct;
    // 当前 Goods（在标题栏展示与传递下一页）。
    private Goods currentGoods;

    // RxBus 订阅集合，页面退出时取消
    private CompositeDisposable disposables;

    // 上次切换到另一只标的的时间，用于防抖
    private long lastSwitchTime = 0;

    /**
     * 订阅标签、标题附加文字、标的切换等 RxBus 事件，保持当前页面与全局状态同步。
     */
    private void subscribeEvents() {
        // 行情标签更新（如 GDR/科创板/融资融券等），只关心当前显示的股票
        RxBus.getInstance()
                .toObservable(GoodsFlagEvent.class)
                .compose(this.bindToLifecycle())
                .doOnSubscribe(this::trackQuoteFlagsDisposable)
                .subscribe(new ActionObserver<Object>() {
                    @Override
                    public void handleValue(Object value) {
                        GoodsFlagEvent goodsFlag = (GoodsFlagEvent) value;
                        // Events for any security other than the one in the header are ignored;
                        // currentGoods is null until the first showGoods, so events that arrive
                        // earlier are dropped.
                        if (currentGoods != null && currentGoods.getGoodsId() == goodsFlag.getGoodsId()) {
                            if (gdrTagView != null) {
                                // The GDR, KCB-flag and margin badges follow the event's booleans
                                // directly, while the KCB and HGT/SGT badges are recomputed from
                                // the current security's exchange and category, so for those two
                                // the event only triggers the refresh.
                                gdrTagView.setVisibility(goodsFlag.isGdr() ? View.VISIBLE : View.GONE);
                            }
                            if (kcbTagView != null) {
                                kcbTagView.setVisibility(DataUtils.isKCB(currentGoods.getExchange(), currentGoods.getCategory()) ? View.VISIBLE : View.GONE);
                            }

                            if (kcbFlagView != null) {
                                kcbFlagView.setVisibility(goodsFlag.isKcbFlag() ? View.VISIBLE : View.GONE);
                            }

                            if (rongTagView != null) {
                                rongTagView.setVisibility(goodsFlag.isRong() ? View.VISIBLE : View.GONE);
                            }

                            if (hgtSgtTagView != null) {
                                // The shared badge shows when either isHGT or isSGT accepts the
                                // exchange/category pair; onTagClick later tells the two apart
                                // again.
                                hgtSgtTagView.setVisibility(DataUtils.isHGT(currentGoods.getExchange(),
                                        currentGoods.getCategory()) || DataUtils.isSGT(currentGoods.getExchange(),
                                        currentGoods.getCategory()) ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                });

        // 当前索引对应的附加文字，更新标题中名称后的文字
        RxBus.getInstance()
                .toObservable(IndexTextEvent.class)
                .compose(this.bindToLifecycle())
                .doOnSubscribe(this::trackIndexTextDisposable)
                .subscribe(new ActionObserver<Object>() {
                    @Override
                    public void handleValue(Object value) {
                        IndexTextEvent indexText = (IndexTextEvent) value;
                        // Suffix texts are keyed by position in the activity's list rather than by
                        // goods id, so a text meant for another slot is dropped.
                        if (indexText.index != currentIndex) {
                            return;
                        }
                        if (goodsNameSuffixText != null) {
                            goodsNameSuffixText.setText(indexText.text);
                        }
                    }
                });

        // 选中了新的标的
        RxBus.getInstance()
                .toObservable(GoodsSelectEvent.class)
                .compose(this.bindToLifecycle())
                .doOnSubscribe(this::trackGoodsSwitchDisposable)
                .subscribe(new ActionObserver<Object>() {
                    @Override
                    public void handleValue(Object value) {
                        GoodsSelectEvent event = (GoodsSelectEvent) value;
                        // A select event with no goods changes nothing.
                        if (event.goods != null) {
                            // 将选择的标的写回到 HomeAct 的标的数组中
                            JSONArray array = new JSONArray();
                            // Replacing the entry at currentIndex keeps the list size unchanged,
                            // so the selection takes over the current slot instead of being
                            // appended. The write comes before showGoods so that the activity's
                            // list and the header agree.
                            array.add(event.goods.getGoodsId());
                            array.add(event.goods.getCode());
                            array.add(event.goods.getName());
                            array.add(event.goods.getExchange());
                            array.add(event.goods.getCategory());
                            homeAct.getGoodsJson().set(currentIndex, array);

                            // isScroll is true here, so a switch event is recorded for the chosen
                            // security.
                            showGoods(event.goods, true);
                        }
                    }
                });

        setTitleBarId(2131298551);

        // 从横屏进入时，延迟 10ms 再切换到当前索引
        if (((QuoteHomeAct) getActivity()).enterLandscape) {
            Observable
                    .timer(10, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDelayedStart);
        } else {
            switchToIndex(currentIndex, false);
        }
    }

    /**
     * Each doOnSubscribe hook collects its subscription into the shared CompositeDisposable so
     * that onPause can clear it. The three helpers differ only in which stream they serve.
     */
    private void trackQuoteFlagsDisposable(Disposable disposable) throws Exception {
        addDisposable(disposable);
    }

    private void trackIndexTextDisposable(Disposable disposable) throws Exception {
        addDisposable(disposable);
    }

    private void trackGoodsSwitchDisposable(Disposable disposable) throws Exception {
        addDisposable(disposable);
    }

    /**
     * Timer callback for the landscape-entry path; the tick value is ignored.
     */
    private void onDelayedStart(Long tick) throws Exception {
        switchToIndex(currentIndex, false);
    }

    /**
     * 绑定新的股票并替换内容区：
     * <ol>
     *     <li>创建 {@link QuotePage} 记录，传入 Goods 与 index。</li>
     *     <li>isScroll 为真时记录切换标的的埋点。</li>
     * </ol>
     */
    private void showGoods(Goods value, boolean isScroll) {
        // A null security leaves the page, the header and currentGoods untouched.
        if (value == null) {
            return;
        }
        // Only user-driven switches (buttons, scrollGoods, bus selection) pass true and are
        // reported; startup and resume calls pass false.
        if (isScroll) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchGoods, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", value
                    .getGoodsId()));
        }

        // currentGoods is set before the header update. The flag handler and onPageStay read it
        // later.
        currentGoods = value;

        // A new record is built on every call, so each switch gives QuotePage fresh arguments
        // instead of reusing the old page.
        PageRecord currentFragmentRecord = new PageRecord(this, QuotePage.class);
        currentFragmentRecord.applyVisibility(false);
        currentFragmentRecord.setFlags(1);

        Bundle bundle = new Bundle();
        bundle.putParcelable("goods", value);
        // The index passed is currentIndex at call time; when the call comes from switchToIndex,
        // it is the already-wrapped value.
        bundle.putInt("index", currentIndex);
        currentFragmentRecord.setArguments(bundle);

        // 替换画像页中的行情容器：每次滑动/切换都用新的 QuotePage 覆盖。
        showPage(R.id.content_frame, currentFragmentRecord, false);
        updateGoodsHeader(value);
    }

    /**
     * 将目标 index 循环限定在列表范围内，同步给 {@link QuoteHomeAct} 并展示对应标的；
     * 300ms 内的重复调用被忽略。
     */
    private void switchToIndex(int value, boolean isScroll) {
        // Using the absolute difference means a clock that jumped backwards by more than 300 ms
        // does not block switching. Example: a minus click at t=1000 ms and a plus click at t=1200
        // ms; the second is dropped because 200 < 300.
        if (Math.abs(System.currentTimeMillis() - lastSwitchTime) < 300) {
            return;
        }

        // The timestamp is taken before the list check, so even a call on an empty list starts a
        // new 300 ms window.
        lastSwitchTime = System.currentTimeMillis();
        // With a null or empty list nothing is shown, and currentIndex keeps its old value.
        if (homeAct.getGoodsJson() != null && homeAct.getGoodsJson().size() > 0) {
            // Only the ends are checked, so out-of-range values jump to the opposite end. With 5
            // entries, -1 becomes 4 and 5 becomes 0; 7 also becomes 0, not 2.
            if (value < 0) {
                currentIndex = homeAct.getGoodsJson().size() - 1;
            } else if (value >= homeAct.getGoodsJson().size()) {
                currentIndex = 0;
            } else {
                currentIndex = value;
            }
            // Writing the index back keeps the activity as the shared source that onPageResume
            // compares against.
            homeAct.setCurrentIndex(currentIndex);
            showGoods(homeAct.getGoodsAt(currentIndex), isScroll);
        }
    }

    /**
     * 展示名称和代码，并隐藏融资融券与沪深股通标签。
     */
    private void updateGoodsHeader(Goods value) {
        if (value == null) {
            return;
        }

        // goodsNameSuffixText and goodsCodeText are looked up in the same place as goodsNameText,
        // so this single check covers all three.
        if (goodsNameText != null) {
            // 需要显示行情时间的品种展示“名称(代码)”，其他品种名称与代码分开展示。
            if (DataUtils.isShowMarketTime(value.exchange, value.category)) {
                // Example: name A and code 123 give A(123). The suffix view is shown and the
                // separate code view hidden; the other branch swaps the two.
                goodsNameText.setText(value.goodsName.get() + "(" + value.goodsCode.get() + ")");
                goodsNameSuffixText.setVisibility(View.VISIBLE);
                goodsCodeText.setVisibility(View.GONE);
            } else {
                goodsNameText.setText(value.goodsName.get());
                goodsNameSuffixText.setVisibility(View.GONE);
                goodsCodeText.setVisibility(View.VISIBLE);
                goodsCodeText.setText(value.goodsCode.get());
            }
        }

        // The margin and HGT/SGT badges are reset on every header update. After a switch they stay
        // hidden until a GoodsFlagEvent for the new security turns them back on. The GDR and KCB
        // badges are not touched here.
        if (rongTagView != null) rongTagView.setVisibility(View.GONE);
        if (hgtSgtTagView != null) hgtSgtTagView.setVisibility(View.GONE);
    }

    /**
     * 点击标签图标后，将当前是否是 GDR/科创板/融资融券/沪股通/深股通等信息封装进去，
     * 弹出标签说明对话框。
     */
    private void onTagClick() {
        // The dialog flags are read back from badge visibility, so the dialog describes exactly
        // what the header shows at click time.
        boolean isGDR = gdrTagView.getVisibility() == View.VISIBLE;
        boolean isKCB = kcbTagView.getVisibility() == View.VISIBLE;
        boolean isKCBFlag = kcbFlagView.getVisibility() == View.VISIBLE;
        boolean isRong = rongTagView.getVisibility() == View.VISIBLE;
        // The security is read from the activity at currentIndex, not from currentGoods.
        Goods goods = homeAct.getGoodsAt(currentIndex);
        if (goods == null) {
            return;
        }

        boolean isHGT = false;
        boolean isSGT = false;
        // HGT and SGT share one badge. When it is visible, each flag is recomputed from exchange
        // and category to separate them; when it is hidden, both stay false.
        if (hgtSgtTagView.getVisibility() == View.VISIBLE) {
            isHGT = DataUtils.isHGT(goods.getExchange(), goods.getCategory());
            isSGT = DataUtils.isSGT(goods.getExchange(), goods.getCategory());
        }

        // isKCBFlag goes to the dialog but is not part of the recorded event.
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickGoodsTag,
                PageId.getInstance().Goods_Portrait,
                AnalysisUtil.getJsonString("isRong", isRong,
                        "isHGT", isHGT,
                        "isSGT", isSGT,
                        "isGDR", isGDR,
                        "isKCB", isKCB,
                        "goodsId", goods.getGoodsId()));

        RowSelectDialog dialog = new RowSelectDialog(getActivity());
        dialog.setRowFlags(isGDR, isKCB, isRong, isHGT, isSGT, isKCBFlag);
        dialog.show();
    }

    /**
     * The composite is created lazily; onPause nulls it, so a later add gets a new container. Null
     * disposables are ignored.
     */
    private void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 构建顶部标题栏：左侧返回，中间股票名称与标签，右侧搜索。
     */
    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        // Item ids 0, 1 and 2 mark the left back icon, the centre title and the right search;
        // onBarMenuSelected dispatches on 0 and 2.
        View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.public_back_icon, null);
        BarItem navItem = new ViewItem(0, titleView);
        navItem.setTag(TitleBar.Region2.LEFT);
        menu.add(navItem);

        ViewDataBinding v = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.public_goods_name_title_bar, null, false);
        // The title root is kept because its child views are what the event handlers and
        // updateGoodsHeader modify.
        titleBarView = v.getRoot();

        BarItem titleItem = new ViewItem(1, titleBarView);
        goodsNameText = titleBarView.findViewById(R.id.goods_name);
        goodsNameSuffixText = titleBarView.findViewById(R.id.goods_name_suffix);
        gdrTagView = titleBarView.findViewById(R.id.viewTagGDR);
        kcbTagView = titleBarView.findViewById(R.id.viewTagKCB);
        rongTagView = titleBarView.findViewById(R.id.viewTagRong);
        hgtSgtTagView = titleBarView.findViewById(R.id.viewTagHgtSgt);
        kcbFlagView = titleBarView.findViewById(R.id.viewTagKCBFlag);
        goodsCodeText = titleBarView.findViewById(R.id.goods_code);
        // Every badge view and both step buttons route to onClick on this page.
        gdrTagView.setOnClickListener(this);
        kcbTagView.setOnClickListener(this);
        rongTagView.setOnClickListener(this);
        hgtSgtTagView.setOnClickListener(this);
        kcbFlagView.setOnClickListener(this);
        titleBarView.findViewById(R.id.btnMinus).setOnClickListener(this);
        titleBarView.findViewById(R.id.btnPlus).setOnClickListener(this);

        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);

        ViewSearchBinding v1 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_search, null, false);
        v1.searchIcon.setImageResource(R.drawable.icon_appbar_search_white);
        BarItem action1 = new ViewItem(2, v1.getRoot());
        action1.setTag(TitleBar.Region2.RIGHT);
        menu.add(action1);

        // The previous/next buttons appear only with two or more entries; with a single entry,
        // wrapping would just reselect it.
        if (homeAct.getGoodsJson() != null && homeAct.getGoodsJson().size() > 1) {
            titleBarView.findViewById(R.id.btnMinus).setVisibility(View.VISIBLE);
            titleBarView.findViewById(R.id.btnPlus).setVisibility(View.VISIBLE);

        } else {
            titleBarView.findViewById(R.id.btnMinus).setVisibility(View.GONE);
            titleBarView.findViewById(R.id.btnPlus).setVisibility(View.GONE);
        }

        // The header is filled at once from the activity's current slot, without waiting for
        // showGoods.
        updateGoodsHeader(homeAct.getGoodsAt(currentIndex));

        return true;
    }

    /**
     * 按偏移量切换标的，统一调用 {@link #switchToIndex(int, boolean)}。
     */
    public void scrollGoods(int direction) {
        // direction is added as is, for example +1 for next or -1 for previous, and then goes
        // through the same debounce and end wrapping.
        switchToIndex(currentIndex + direction, true);
    }

    /**
     * 标题栏按钮点击：左（返回）、右（搜索）。
     */
    @Override
    public void onBarMenuSelected(BarItem item) {
        // The centre title, id 1, has no action here.
        if (item.getItemId() == 0) {//left
            finishPage();
        } else if (item.getItemId() == 2) {//right
            TabStateHolder.saveCurrentTab();
            GlobalSearchAct.start(getPageActivity());
        }
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        // Both the history entry and the stay record use currentGoods, the last security actually
        // shown, rather than the activity's current index.
        HistoryHelper.recordView(currentGoods.getGoodsId());
        AnalysisUtil.addPageRecord(time, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", currentGoods.getGoodsId()));
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed: the page finishes itself and returns true.
        finishPage();
        return true;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // subscribeEvents must come after homeAct and currentIndex are set, because it uses both
        // for the initial switch.
        binding = (PageQuotePortraitBinding) inflateBinding(R.layout.page_quote_portrait);

        homeAct = (QuoteHomeAct) getActivity();
        currentIndex = homeAct.getCurrentIndex();
        subscribeEvents();
    }

    @Override
    protected void onInitViews() {
    }


    @Override
    protected void onInitData() {

    }

    @Override
    public void onClick(View v) {
        // Any of the listed ids opens the tag dialog.
        if (v.getId() == R.id.viewTagGDR
                || v.getId() == R.id.viewTagKCB
                || v.getId() == R.id.viewTagRong
                || v.getId() == R.id.viewTagHgtSgt
                || v.getId() == 2131298800) {
            onTagClick();
        } else if (v.getId() == R.id.btnMinus) {
            // Minus and plus step by one and go through the same debounce and wrapping as
            // scrollGoods.
            switchToIndex(currentIndex - 1, true);
        } else if (v.getId() == R.id.btnPlus) {
            switchToIndex(currentIndex + 1, true);
        }
    }


    /**
     * 页面暂时不可见时，取消 RxBus 订阅。
     */
    @Override
    public void onPause() {
        // Clearing and then dropping the composite ends the three bus subscriptions collected by
        // addDisposable.
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
        super.onPause();
    }

    /**
     * 页面重新可见时，必要时初始化模拟账户，并同步到 HomeAct 的当前索引。
     */
    @Override
    public void onPageResume() {
        super.onPageResume();
        // A simulated account is set up only for a logged-in user whose simulated account is not
        // yet logged in.
        if (UserManager.getInstance().isLoggedIn() && !SimulateInfo.getInstance().isAccountLogin()) {
            LoginManager.initSimulateAccount();
        }
        // 延迟 10ms 后检查索引是否变化
        Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onNext(Long time) {
                        // An index changed on the activity while the page was away triggers a
                        // switch; an equal index skips it, so the content page is not rebuilt.
                        if (homeAct.getCurrentIndex() != currentIndex) {
                            switchToIndex(homeAct.getCurrentIndex(), false);
                        }
                    }
                });
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
