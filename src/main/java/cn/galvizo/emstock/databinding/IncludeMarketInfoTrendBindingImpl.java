package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel;
import cn.galvizo.acg.data.protocol.webapi.home.InformationDto;
import cn.galvizo.acg.data.protocol.webapi.home.MarketAnalyzeDto;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/include_market_info_trend from the market info view model: the 大势 headline (firstInformation's
 * title) and the position score and advice of the market analysis (MarketInfoViewModel.getCwText/getCwDetail).
 * Dirty bits: 0x1 theme, 0x2 firstInformation, 0x4 marketAnalyze, 0x8 marketInfo, 0x10 invalidate-all.
 */
public class IncludeMarketInfoTrendBindingImpl extends IncludeMarketInfoTrendBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView headlineText;
    @NonNull
    private final TextView cwText;
    @NonNull
    private final TextView cwDetailText;

    public IncludeMarketInfoTrendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private IncludeMarketInfoTrendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (cn.galvizo.acg.act.home.layout.TrendJudgementLayout) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bothTrendEntry.setTag(null);
        this.megatrendJudgeEntry.setTag(null);
        this.megatrendFundamentalsEntry.setTag(null);
        this.singleTrendEntry.setTag(null);
        this.tvSingleTrendTitle.setTag(null);
        this.tvSingleTrendTag.setTag(null);
        this.noTrendHint.setTag(null);
        this.llDashiInfo.setTag(null);
        this.trendView.setTag(null);
        this.headlineText = (TextView) bindings[10];
        this.headlineText.setTag(null);
        this.cwText = (TextView) bindings[11];
        this.cwText.setTag(null);
        this.cwDetailText = (TextView) bindings[12];
        this.cwDetailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setMarketInfo(@Nullable MarketInfoViewModel marketInfo) {
        this.mMarketInfo = marketInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketInfoViewModel marketInfo = mMarketInfo;
        ObservableField<InformationDto> firstInformation = marketInfo != null ? marketInfo.getFirstInformation() : null;
        ObservableField<MarketAnalyzeDto> marketAnalyze = marketInfo != null ? marketInfo.getMarketAnalyze() : null;

        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
            if (theme != null) {
                this.headlineText.setTextColor(theme.t1Color);
                this.cwText.setTextColor(theme.t1Color);
                this.cwDetailText.setTextColor(theme.t3Color);
                this.megatrendJudgeEntry.setTextColor(theme.t1Color);
                this.megatrendFundamentalsEntry.setTextColor(theme.t1Color);
                this.tvSingleTrendTitle.setTextColor(theme.t1Color);
                this.tvSingleTrendTag.setTextColor(theme.t3Color);
                this.noTrendHint.setTextColor(theme.t3Color);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, firstInformation);
            InformationDto info = firstInformation != null ? firstInformation.get() : null;
            TextViewBindingAdapter.setText(this.headlineText, info != null ? info.title : "--");
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, marketAnalyze);
            MarketAnalyzeDto analyze = marketAnalyze != null ? marketAnalyze.get() : null;
            TextViewBindingAdapter.setText(this.cwText, MarketInfoViewModel.getCwText(analyze));
            TextViewBindingAdapter.setText(this.cwDetailText, MarketInfoViewModel.getCwDetail(analyze));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
