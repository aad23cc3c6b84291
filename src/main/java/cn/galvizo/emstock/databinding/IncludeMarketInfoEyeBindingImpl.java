package cn.galvizo.emstock.databinding;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.home.HomepageFengKouAdapter;
import cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel;
import cn.galvizo.acg.data.protocol.webapi.home.FengKouDto;
import cn.galvizo.acg.data.protocol.webapi.home.InformationDto;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/include_market_info_eye from the market info view model: the strong-sector price text and the
 * panorama rank text (html, "--" while none), the fengkou list's adapter and data, and the second headline, whose
 * row shows only with a title.
 * Dirty bits: 0x1 theme, 0x2 goodsPriceText, 0x4 rankText, 0x8 fengKouList, 0x10 secondInformation,
 * 0x20 marketInfo, 0x40 invalidate-all.
 */
public class IncludeMarketInfoEyeBindingImpl extends IncludeMarketInfoEyeBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView strongTitle;
    @NonNull
    private final TextView strongText;
    @NonNull
    private final TextView panoramaTitle;
    @NonNull
    private final TextView panoramaText;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final TextView footerText;

    public IncludeMarketInfoEyeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, null));
    }

    private IncludeMarketInfoEyeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (cn.galvizo.acg.act.home.layout.EyeStareLayout) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.entryLayout.setTag(null);
        this.rlStrong.setTag(null);
        this.entrySeparator.setTag(null);
        this.rlPanorama.setTag(null);
        this.listLayout.setTag(null);
        this.rvFengkou.setTag(null);
        this.moreIndicator.setTag(null);
        this.emptyLayout.setTag(null);
        this.fengkouView.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.strongTitle = (TextView) bindings[11];
        this.strongTitle.setTag(null);
        this.strongText = (TextView) bindings[12];
        this.strongText.setTag(null);
        this.panoramaTitle = (TextView) bindings[13];
        this.panoramaTitle.setTag(null);
        this.panoramaText = (TextView) bindings[14];
        this.panoramaText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[15];
        this.footerLayout.setTag(null);
        this.footerText = (TextView) bindings[16];
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
            mDirtyFlags |= 0x20L;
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
        ObservableField<String> goodsPriceText = null;
        ObservableField<String> rankText = null;
        ObservableArrayList<FengKouDto> fengKouList = null;
        ObservableField<InformationDto> secondInformation = null;
        HomepageFengKouAdapter fengKouAdapter = null;
        if (marketInfo != null) {
            goodsPriceText = marketInfo.getGoodsPriceText();
            rankText = marketInfo.getRankText();
            fengKouList = marketInfo.getFengKouList();
            secondInformation = marketInfo.getSecondInformation();
            fengKouAdapter = marketInfo.getFengKouAdapter();
        }

        if ((dirtyFlags & 0x41L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
            if (theme != null) {
                this.titleText.setTextColor(theme.t1Color);
                this.strongTitle.setTextColor(theme.t1Color);
                this.panoramaTitle.setTextColor(theme.t1Color);
                this.strongText.setTextColor(theme.t3Color);
                this.panoramaText.setTextColor(theme.t3Color);
                this.emptyLayout.setTextColor(theme.t3Color);
                this.footerText.setTextColor(theme.t1Color);
                ViewBindingAdapter.setBackground(this.entrySeparator, Converters.convertColorToDrawable(theme.l2Color));
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            updateRegistration(1, goodsPriceText);
            String text = goodsPriceText != null ? goodsPriceText.get() : null;
            TextViewBindingAdapter.setText(this.strongText, text == null ? "--" : Html.fromHtml(text));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            updateRegistration(2, rankText);
            String text = rankText != null ? rankText.get() : null;
            TextViewBindingAdapter.setText(this.panoramaText, text == null ? "--" : Html.fromHtml(text));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.rvFengkou, fengKouAdapter);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            updateRegistration(3, fengKouList);
            BindingAdapters.bindRecyclerData(this.rvFengkou, fengKouList);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            updateRegistration(4, secondInformation);
            InformationDto info = secondInformation != null ? secondInformation.get() : null;
            String title = info != null ? info.title : null;
            this.footerLayout.setVisibility(Util.isEmpty(title) ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.footerText, title);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
