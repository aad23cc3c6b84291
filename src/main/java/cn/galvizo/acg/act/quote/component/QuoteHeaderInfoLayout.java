/*
 * Shows the portrait quote header for one goods item. setGoods stores the goods in a
 * QuoteHeaderViewModel, inflates a data-binding header chosen from the goods' exchange and
 * category, and requests guessing data. The constructor subscribes to QuoteTypeChangedEvent on
 * RxBus and writes each event's type into the view model's selected index. bindGoods and hideGoods
 * switch headerVisible for the chart cursor, and refreshOrderBook only fetches while it is false.
 * The fetch fills the buy and sell levels of quotePageVM's repository, so setQuotePageVM must run
 * first; release ends the subscription and the view model.
 */
package cn.galvizo.acg.act.quote.component;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.QuoteTypeChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareBinding;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareHkBinding;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareXsbBinding;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderDefaultBinding;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderIndexBinding;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderKzzBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.page.Page;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuoteHeaderInfoLayout extends FrameLayout {
    /**
     * Created once in initViewModel. Every header layout inflated later binds to this same
     * instance, and the tips listener and the RxBus handler read it too.
     */
    private QuoteHeaderViewModel viewModel;

    private Page containerPage;
    private StockNewsViewModel quotePageVM;

    /**
     * Captured in onSubscribe of the RxBus subscription. It stays active until release disposes
     * it.
     */
    private Disposable periodDisposable;
    private Disposable extraDisposable;

    /**
     * The constructor context. It is used for every inflate and is cast to EMActivity when a guess
     * link is opened.
     */
    private Context context;

    public QuoteHeaderInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViewModel(context, attrs);
    }

    public QuoteHeaderInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewModel(context, attrs);
    }

    /**
     * Removes the previous children first, so a repeated setGoods replaces the header instead of
     * stacking a second one. The tips listener is built on every call but attached only to the HK,
     * A and type 8 layouts.
     */
    private void inflateByQuoteType(int exchange, long category) {
        int type = DataUtils.getQuoteType(exchange, category);
        removeAllViews();
        QuoteHeaderInfoTipsLayout.OnItemClickListener2 tipsListener = new QuoteHeaderInfoTipsLayout.OnItemClickListener2() {
            @Override
            public void onItemClick(@NotNull List<QuoteHeaderInfoTipsView.TipItem> tipsItems, int position) {
                // An empty or null tip list makes the tap do nothing.
                if (Util.isEmpty(tipsItems)) {
                    return;
                }

                Goods goods = tipsItems.get(position).getGoods();

                // The analytics record holds the goods id of the current header and the goods id
                // that was tapped.
                String date = AnalysisUtil.getJsonString(
                        "goodsId", viewModel.currentGoods2.get().getGoodsId(),
                        "open", goods.getGoodsId()
                );
                AnalysisUtil.addEventRecord(
                        EventId.getInstance().Goods_ClickHeaderRelatedGoodsBar,
                        PageId.getInstance().Goods_Portrait,
                        date);

                // This assumes the view's context is a QuoteHomeAct; any other host throws
                // ClassCastException here.
                QuoteHomeAct act = (QuoteHomeAct) QuoteHeaderInfoLayout.this.getContext();
                // The extra holds the goods id of the page that opened this one through a tips
                // tap, or 0. Example: page 600 opens page 601 with extra 600; on 601, tapping 600
                // finishes 601 and goes back instead of stacking a third page.
                int source_tipsView_goodsId = act.getExtraData().getInt("extra_data_key_source_tips_goods_click", 0);
                if (source_tipsView_goodsId == goods.getGoodsId()) {
                    act.finish();
                    return;
                }

                Bundle extras = new Bundle();

                // Passing the current goods id lets the new page detect a tap back to this goods,
                // as checked above.
                extras.putInt("extra_data_key_source_tips_goods_click", viewModel.currentGoods2.get().getGoodsId());

                // The whole tip list is passed with the tapped position, so the new page receives
                // every tip goods, not only the tapped one.
                List<Goods> goods1 = new ArrayList<>();
                for (QuoteHeaderInfoTipsView.TipItem tipItem : tipsItems) {
                    goods1.add(tipItem.getGoods());
                }

                QuoteHomeAct.launchWithExtras(QuoteHeaderInfoLayout.this.getContext(), goods1, position, extras);
            }
        };
        // header layout is chosen by quote type
        if (type == 1) {
            // Inside type 1 the checks run in order: isXSB, then isHK, then isA, then the default
            // layout. The xsb and default bindings use their own setter names; only the HK and A
            // layouts get the tips listener.
            if (DataUtils.isXSB(exchange, category)) {
                IncludeQuoteHeaderAshareXsbBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_ashare_xsb, this, true);
                binding.setQuoteInfo(viewModel);
            } else if (DataUtils.isHK(exchange, category)) {
                IncludeQuoteHeaderAshareHkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_ashare_hk, this, true);
                binding.setViewModel(viewModel);
                binding.tipsLayout.setItemClickListener(tipsListener);
            } else if (DataUtils.isA(exchange, category)) {
                IncludeQuoteHeaderAshareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_ashare, this, true);
                binding.setViewModel(viewModel);
                binding.tipsLayout.setItemClickListener(tipsListener);
            } else {
                IncludeQuoteHeaderDefaultBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_default, this, true);
                binding.setQuoteViewModel(viewModel);
            }
        } else if (type == 2) {
            // The index header also wires tradeStatusView to openGuessLink through
            // Util.singleClick.
            IncludeQuoteHeaderIndexBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_index, this, true);
            // The generic branches bind the view model through variable id 284 instead of a typed
            // setter.
            binding.setVariable(284, viewModel);
            Util.singleClick(binding.tradeStatusView, this::openGuessLink);
        } else if (type == 3) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_bk, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 4) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_fjjj, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 5) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_etf, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 6) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_lof_cet, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 7) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_zq, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 8) {
            IncludeQuoteHeaderKzzBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_kzz, this, true);
            binding.setVariable(284, viewModel);
            binding.tipsLayout.setItemClickListener(tipsListener);
        } else if (type == 9) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_shszhg, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 10) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_dji, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 11) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_zgg, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 12) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_gzqh, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 13) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_wh, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 14) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_gjqh, this, true);
            binding.setVariable(284, viewModel);
        } else if (type == 15) {
            // Type 15 reuses the default layout. A type outside 1 to 15 inflates nothing, which
            // leaves the layout empty after removeAllViews.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_quote_header_default, this, true);
            binding.setVariable(284, viewModel);
        }
    }

    /**
     * The attrs argument is not read.
     */
    private void initViewModel(@NonNull Context context, AttributeSet attrs) {
        this.context = context;

        viewModel = new QuoteHeaderViewModel();
        // 订阅K线周期切换事件
        RxBus.getDefault()
                .toObservable(QuoteTypeChangedEvent.class)
                .subscribe(new ActionObserver<QuoteTypeChangedEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept here so that release can unsubscribe. Without
                        // that, the bus would keep a reference to this view.
                        periodDisposable = d;
                    }

                    @Override
                    public void handleValue(QuoteTypeChangedEvent value) {
                        Logger.log("qqq " + QuoteHeaderInfoLayout.class.getSimpleName(), "QuotePeriodEvent " + value.type);
                        viewModel.selectedIndex.set(value.type);

                        // K线 盘口类型切换，标志复位
                        if (viewModel.headerVisible.get() && !QuoteUtil.isKlineType(value.type)) {
                            resetKlineFlag();
                        }
                    }
                });
    }

    public void setContainerPage(Page containerPage) {
        this.containerPage = containerPage;
    }

    /**
     * The repository's bkGoods is handed to the header view model. refreshOrderBook later writes
     * to quotePageVM.newsRepo, so this call must come before any refresh.
     */
    public void setQuotePageVM(StockNewsViewModel viewModel) {
        quotePageVM = viewModel;
        this.viewModel.banKuaiGoods = quotePageVM.newsRepo.bkGoods;
    }

    /**
     * The goods is stored before inflating, so the new bindings read it at once. Guessing
     * visibility is updated right away and again on each result of the guessing request. The goods
     * must be non-null, because its exchange and category are read.
     */
    public void setGoods(Goods goods) {
        viewModel.setGoods(goods);
        viewModel.updateGuessingVisible();
        inflateByQuoteType(goods.getExchange(), goods.getCategory());

        viewModel.requestGuessing(new SimpleObserver() {
            @Override
            public void onNext(Object o) {
                viewModel.updateGuessingVisible();
            }
        });
    }

    /**
     * Nothing happens when there is no guessing advert. When no goods is current, the analytics
     * record uses goods id 0.
     */
    private void openGuessLink(View v) {
        if (viewModel.guessingAdvert.get() != null) {
            AppRouter.openRoute(
                    (EMActivity) context,
                    viewModel.guessingAdvert.get().linkUrl,
                    PageId.getInstance().Goods_Portrait
            );
            AnalysisUtil.addEventRecord(
                    EventId.getInstance().Goods_ClickGuessBtn,
                    PageId.getInstance().Goods_Portrait,
                    AnalysisUtil.getJsonString(
                            "goodsId", getCurrentGoods() != null ? getCurrentGoods().getGoodsId() : 0,
                            "url", viewModel.guessingAdvert.get().linkUrl
                    ));
        }
    }

    public Goods getCurrentGoods() {
        return viewModel.currentGoods2.get();
    }

    public void onAttach() {

    }

    /**
     * Each disposable is disposed only when still live and is then cleared, so a second release
     * call does nothing harmful.
     */
    public void release() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }

        if (periodDisposable != null && !periodDisposable.isDisposed()) {
            periodDisposable.dispose();
        }
        periodDisposable = null;

        if (extraDisposable != null && !extraDisposable.isDisposed()) {
            extraDisposable.dispose();
        }
        extraDisposable = null;
    }

    /** The view model's requests stop here; onResume starts it again. */
    public void onStop() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    public void onResume() {
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    /**
     * The header shows the cursor goods only when the selected index is a K-line type. For a type
     * 1 goods with a previous goods, the values under keys 1032 and -24 are copied from
     * getLastGoods before the goods is published. The goods may be null, and it is still set.
     */
    public void bindGoods(Goods goods) {
        QuoteHeaderViewModel viewModel = this.viewModel;
        viewModel.headerVisible.set(QuoteUtil.isKlineType(viewModel.selectedIndex.get()));

        if (goods != null && DataUtils.getQuoteType(goods.exchange, goods.category) == 1
                && viewModel.getLastGoods() != null) {
            goods.setValue(1032, viewModel.getLastGoods().getValue(1032));
            goods.setValue(-24, viewModel.getLastGoods().getValue(-24));
        }

        viewModel.currentGoods2.set(goods);
    }

    /**
     * No goods selected on the chart: the K-line header is hidden until bindGoods shows one again.
     */
    public void hideGoods() {
        viewModel.headerVisible.set(false);
    }

    /*
        在盘口类型下调用本函数，行情联网此时会再次发送请求
        如果是在K线类型下则不会管本函数调用内容
     */
    public void refreshOrderBook() {
        // While headerVisible is true the header shows a cursor goods, so no request is made.
        if (viewModel == null) {
            return;
        }
        if (viewModel.headerVisible != null && viewModel.headerVisible.get()) {
            return;
        }

        viewModel.requestHeader(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                // A non-zero code or missing data is ignored, and the current levels stay as they
                // are.
                if (apiResult.code != 0 || apiResult.data == null) {
                    return;
                }
                Goods data = (Goods) apiResult.data;

                // 更新五档
                List<GoodsInfo> buyData = QuoteUtil.getBuyData(data, !viewModel.deepLevel);
                List<GoodsInfo> sellData = QuoteUtil.getSellData(data, !viewModel.deepLevel);

                // Each list is cleared and then refilled, so the levels are replaced rather than
                // appended. A single notifyChange after both lists are filled lets observers
                // redraw once.
                quotePageVM.newsRepo.buyLevels.clear();
                quotePageVM.newsRepo.buyLevels.addAll(buyData);
                quotePageVM.newsRepo.sellLevels.clear();
                quotePageVM.newsRepo.sellLevels.addAll(sellData);
                quotePageVM.newsRepo.levelUpdateFlag.notifyChange();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /*
        恢复头部信息的K线和盘口切换标志
        当切换周期是ACG事件总线会调用
     */
    public void resetKlineFlag() {
        // Hiding the header before restoreGoods means the restored goods is shown in the
        // non-cursor state.
        viewModel.headerVisible.set(false);
        viewModel.restoreGoods();
    }
}
