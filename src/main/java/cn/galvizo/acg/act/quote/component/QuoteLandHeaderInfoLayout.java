/*
 * Shows the landscape quote header for one goods item. setGoods stores the goods in a
 * GoodsComponent and inflates a layout chosen by quote type, falling back to the default landscape
 * layout. The layout is bound to the view model and the current event handler. RxBus
 * QuoteTypeChangedEvent and setChartType both write the selected chart position.
 * setKPageCrossAimData watches a cursor's selected goods: while one is shown the view model is
 * enabled and shows it, and refreshOrderBook does nothing. Clearing the cursor, pausing the page
 * or removing the callback restores the real goods. A refresh copies buy and sell levels into
 * quotePageVM's repository, so setQuotePageVM must be called first.
 */
package cn.galvizo.acg.act.quote.component;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.act.quote.xt.cursor.CursorModel;
import cn.galvizo.acg.helper.rxbus.QuoteTypeChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class QuoteLandHeaderInfoLayout extends FrameLayout {
    private GoodsComponent viewModel;

    private StockNewsViewModel quotePageVM;
    private QuoteLandscapePage.GoodsNavListener eventHandler;

    private ViewDataBinding binding;

    private Disposable periodDisposable;

    /**
     * Created on the first setKPageCrossAimData call and reused afterwards, so
     * removeCrossAimCallback can remove the same instance.
     */
    private Observable.OnPropertyChangedCallback crossAimCallback;
    /**
     * True only between showCrossAim and hideCrossAim. refreshOrderBook checks it.
     */
    private boolean crossAimShowing = false;

    public QuoteLandHeaderInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViewModel();
    }

    /**
     * Within type 1, anything that is neither xsb nor HK gets the ashare layout. Type 15 and any
     * unknown type keep the default layout.
     */
    private void inflateHeader(Goods goods) {
        int type = DataUtils.getQuoteType(goods.exchange, goods.category);
        removeAllViews();

        // header layout is chosen by quote type
        int layout = R.layout.include_quote_header_default_landscape;
        if (type == 1) {
            if (DataUtils.isXSB(goods.exchange, goods.category)) {
                layout = R.layout.include_quote_header_ashare_xsb_landscape;
            } else if (DataUtils.isHK(goods.exchange, goods.category)) {
                layout = R.layout.include_quote_header_ashare_hk_landscape;
            } else {
                layout = R.layout.include_quote_header_ashare_landscape;
            }
        } else if (type == 2) {
            layout = R.layout.include_quote_header_index_landscape;
        } else if (type == 3) {
            layout = R.layout.include_quote_header_bk_landscape;
        } else if (type == 4) {
            layout = R.layout.include_quote_header_fjjj_landscape;
        } else if (type == 5) {
            layout = R.layout.include_quote_header_etf_landscape;
        } else if (type == 6) {
            layout = R.layout.include_quote_header_lof_cet_landscape;
        } else if (type == 7) {
            layout = R.layout.include_quote_header_zq_landscape;
        } else if (type == 8) {
            layout = R.layout.include_quote_header_kzz_landscape;
        } else if (type == 9) {
            layout = R.layout.include_quote_header_shszhg_landscape;
        } else if (type == 10) {
            layout = R.layout.include_quote_header_dji_landscape;
        } else if (type == 11) {
            layout = R.layout.include_quote_header_zgg_landscape;
        } else if (type == 12) {
            layout = R.layout.include_quote_header_gzqh_landscape;
        } else if (type == 13) {
            layout = R.layout.include_quote_header_wh_landscape;
        } else if (type == 14) {
            layout = R.layout.include_quote_header_gjqh_landscape;
        }

        // The event handler is read only here, when the layout is inflated, so setEventHandler
        // must come before setGoods for the header to receive it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout, this, true);
        binding.setVariable(284, viewModel);
        binding.setVariable(76, eventHandler);
    }

    private void initViewModel() {
        viewModel = new GoodsComponent();

        // 订阅K线周期切换事件
        RxBus.getDefault()
                .toObservable(QuoteTypeChangedEvent.class)
                .subscribe(new ActionObserver<QuoteTypeChangedEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept here so that release can end the subscription.
                        periodDisposable = d;
                    }

                    @Override
                    public void handleValue(QuoteTypeChangedEvent value) {
                        viewModel.selectedPosition.set(value.type);
                    }
                });
    }

    public void setEventHandler(QuoteLandscapePage.GoodsNavListener eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setQuotePageVM(StockNewsViewModel viewModel) {
        quotePageVM = viewModel;
    }

    public void setGoods(Goods goods) {
        viewModel.setGoods(goods);
        inflateHeader(goods);
    }

    public Goods getBackGoods() {
        return viewModel.getGoods();
    }

    public Goods getCurrentGoods() {
        return viewModel.goods.get();
    }

    public void onAttach() {

    }

    public void release() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }

        if (periodDisposable != null && !periodDisposable.isDisposed()) {
            periodDisposable.dispose();
        }
        periodDisposable = null;
    }

    /** A paused page shows the real goods again, not the cursor's. */
    public void onPagePause() {
        hideCrossAim();
    }

    /** The view model's requests stop; onResume starts it again. */
    public void onPageStop() {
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
     * This writes the same field as the RxBus handler, so whichever comes last wins.
     */
    public void setChartType(int chartType) {
        viewModel.selectedPosition.set(chartType);
    }

    /**
     * A null cursor or a null selectedGoods field hides the cross aim and registers nothing.
     * Otherwise the callback shows each new selected goods and hides the cross aim when the
     * selection becomes null.
     */
    public void setKPageCrossAimData(CursorModel cursor) {
        if (cursor == null || cursor.selectedGoods == null) {
            hideCrossAim();
            return;
        }

        if (crossAimCallback == null) {
            crossAimCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (cursor.selectedGoods.get() != null) {
                        showCrossAim(cursor.selectedGoods.get());
                    } else {
                        hideCrossAim();
                    }
                }
            };
        }
        cursor.selectedGoods.addOnPropertyChangedCallback(crossAimCallback);
    }

    /**
     * The view model is enabled before the goods is updated, so the bound header switches to the
     * cursor state along with the new goods.
     */
    public void showCrossAim(Goods goods) {
        crossAimShowing = true;

        viewModel.enabled.set(true);
        viewModel.updateGoods(goods);
    }

    /**
     * This is used by onPagePause, by removeCrossAimCallback and by the null-cursor paths, and it
     * also clears the gate in refreshOrderBook.
     */
    public void hideCrossAim() {
        crossAimShowing = false;

        viewModel.enabled.set(false);
        viewModel.restoreGoods();
    }

    /**
     * The cross aim is hidden even when there is no field or callback to remove.
     */
    public void removeCrossAimCallback(ObservableField<Goods> goods) {
        if (goods != null && crossAimCallback != null) {
            goods.removeOnPropertyChangedCallback(crossAimCallback);
        }
        hideCrossAim();
    }

    // 十字光标显示时不刷新盘口
    public void refreshOrderBook() {
        if (crossAimShowing) {
            return;
        }
        if (viewModel != null) {
            viewModel.requestData(new SimpleObserver<ApiResult>() {
                @Override
                public void onNext(ApiResult r) {
                    // A non-zero code or missing data is ignored, and the current levels stay.
                    if (r.code != 0 || r.data == null) {
                        return;
                    }
                    Goods data = (Goods) r.data;

                    // 更新五档
                    List<GoodsInfo> buyData = QuoteUtil.getBuyData(data, !viewModel.deepLevel);
                    List<GoodsInfo> sellData = QuoteUtil.getSellData(data, !viewModel.deepLevel);

                    // The lists are cleared and then refilled, so the levels are replaced rather
                    // than appended. A single notifyChange lets observers redraw once after both
                    // lists change.
                    quotePageVM.newsRepo.buyLevels.clear();
                    quotePageVM.newsRepo.buyLevels.addAll(buyData);
                    quotePageVM.newsRepo.sellLevels.clear();
                    quotePageVM.newsRepo.sellLevels.addAll(sellData);
                    quotePageVM.newsRepo.levelUpdateFlag.notifyChange();
                }
            });
        }
    }

    public GoodsComponent getViewModel() {
        return viewModel;
    }
}
