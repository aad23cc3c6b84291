/*
 * Binds the rate chart page to the app theme and to the loading flag of its
 * StockFundDiscountViewModel. The loading flag shows or hides the progress bar, sets the
 * imageView's bottom margin and chooses between the theme's play-down and play-up icons. The theme
 * colours the segment group and the value text. Setters and change handlers set dirty bits, and
 * executeBindings takes and clears those bits, then updates only the affected views. Clicks on
 * imageView go to onItemClick, which forwards them to quoteData.onBackClick.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import cn.galvizo.acg.act.quote.StockFundDiscountViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageRateCnBindingImpl extends PageRateCnBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The four radio buttons and the chart have ids but no bound expressions. They fill slots
        // 5 to 9, so the constructor does not clear their tags.
        sViewsWithIds.put(R.id.rb_3, 5);
        sViewsWithIds.put(R.id.rb_6, 6);
        sViewsWithIds.put(R.id.rb_12, 7);
        sViewsWithIds.put(R.id.rb_1, 8);
        sViewsWithIds.put(R.id.chart_view, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public PageRateCnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PageRateCnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: 0 is the theme, 1 is the loading flag used for the
        // icon and margin, and 2 is the loading flag used for the progress bar.
        super(bindingComponent, root, 3
                , (android.widget.ProgressBar) bindings[3]
                , (cn.galvizo.sky.libs.chart.ChartView) bindings[9]
                , (cn.galvizo.acg.widget.SegmentGroup) bindings[1]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        // initialize fields
        this.progressBar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.segmentGroup.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x10 is part of masks 0x11, 0x1f, 0x1b, 0x1a, 0x1c and 0x10. The 0x60 block is
            // reached because the 0x1b block then sets 0x20 or 0x40.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // 284 is the BR id for quoteData. Any other id is reported as not set.
        if (284 == variableId) {
            setQuoteData((cn.galvizo.acg.act.quote.StockFundDiscountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuoteData(@Nullable StockFundDiscountViewModel quoteData) {
        this.quoteData = quoteData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 both end up observing the same quoteData.loading object. One change to it
        // therefore sets both 0x2 and 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeFirstBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSecondBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstBoolean(androidx.databinding.ObservableBoolean FirstBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondBoolean(androidx.databinding.ObservableBoolean SecondBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared under the lock, so changes made during this
            // pass schedule a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        StockFundDiscountViewModel quoteData = this.quoteData;
        int mainTextColor = 0;
        int segmentBorderColor = 0;
        int segmentCheckedColor = 0;
        int segmentUncheckedColor = 0;
        ThemeColors tval = null;

        // 0x11 means the theme changed or everything was invalidated. With a null theme, all four
        // colours stay 0.
        if ((dirtyFlags & 0x11L) != 0) {
            // read theme
            ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
            updateRegistration(0, theme);
            if (theme != null) {
                tval = theme.get();
            }
            if (tval != null) {
                mainTextColor = tval.mainTextColor;
                segmentCheckedColor = tval.segmentCheckedColor;
                segmentBorderColor = tval.segmentBorderColor;
                segmentUncheckedColor = tval.segmentUncheckedColor;
            }
        }
        boolean quoteDataFundLoad = false;
        int minutePageOprateBtnsBottom = 0;
        boolean quoteDataShowPb = false;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b covers the theme, the loading flag in slot 1, quoteData and invalidate-all. The
            // theme is included because the icon drawable depends on it through 0x20 and 0x40.
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableBoolean fundLoad = null;
                if (quoteData != null) {
                    // read quoteData.fundLoad
                    fundLoad = quoteData.loading;
                }
                updateRegistration(1, fundLoad);
                if (fundLoad != null) {
                    quoteDataFundLoad = fundLoad.get();
                }
                // This records on the local copy which icon is needed: 0x40 when loading and 0x20
                // when not.
                if (quoteDataFundLoad) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    // 0x1a leaves out the theme bit, because the margin depends only on the
                    // loading value.
                    minutePageOprateBtnsBottom = AppUtil.getMinutePageOprateBtnsBottom(quoteDataFundLoad, false, 0);
                }
            }
            // 0x1c covers slot 2, quoteData and invalidate-all. A null quoteData or a null flag
            // leaves the progress-bar flag false.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean showPb = null;
                if (quoteData != null) {
                    // read quoteData.showPb
                    showPb = quoteData.loading;
                }
                updateRegistration(2, showPb);
                if (showPb != null) {
                    quoteDataShowPb = showPb.get();
                }
            }
        }
        Drawable playUpDrawable = null;
        Drawable playDownDrawable = null;
        // The theme is read again here because this block can run without the 0x11 block, for
        // example when only loading changed. Only the drawable for the current branch is built.
        if ((dirtyFlags & 0x60L) != 0) {
            // read theme
            ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
            updateRegistration(0, theme);
            if (theme != null) {
                tval = theme.get();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                playUpDrawable = ThemeUtil.getDrawble(tval != null ? tval.playUpIcon : 0);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                playDownDrawable = ThemeUtil.getDrawble(tval != null ? tval.playDownIcon : 0);
            }
        }
        Drawable imageDrawable = null;
        if ((dirtyFlags & 0x1bL) != 0) {
            // For example, loading true sets 0x40, builds playDownIcon and picks it here, while
            // false picks playUpIcon. The other drawable stays null.
            imageDrawable = quoteDataFundLoad ? playDownDrawable : playUpDrawable;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindGoneUnless(this.progressBar, quoteDataShowPb);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindLayoutMarginBottom(this.imageView, minutePageOprateBtnsBottom);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on an invalidate-all pass, because the same listener
            // object stays valid for later passes.
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageDrawable);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The same main text colour is passed to the segment group and to valueText.
            BindingAdapters.bindSegmentGroupColors(this.segmentGroup, segmentBorderColor, segmentCheckedColor, segmentUncheckedColor, mainTextColor, 0);
            this.valueText.setTextColor(mainTextColor);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        cn.galvizo.acg.act.quote.StockFundDiscountViewModel quoteData = this.quoteData;

        // When no view model is set, the click is ignored.
        boolean quoteDataNotNull = (quoteData) != (null);
        if (quoteDataNotNull) {
            quoteData.onBackClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): quoteData.fundLoad
        flag 2 (0x4L): quoteData.showPb
        flag 3 (0x8L): quoteData
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): quoteData.fundLoad is false
        flag 6 (0x40L): quoteData.fundLoad is true
    flag mapping end*/
}
