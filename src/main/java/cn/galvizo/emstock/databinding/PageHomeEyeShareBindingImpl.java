/*
 * Binds a MarketInfoViewModel and the shared theme holder to a home-page layout, driving text,
 * colors, visibility and a RecyclerView's data and adapter. Setting the model, or a change in any
 * of its four observed fields or in the theme, only ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views that
 * depend on them. Bits 0x1 to 0x40 mean a source changed, while bits 0x80 to 0x4000 are set only
 * in the pass's local copy, to record whether a value was null or empty. Each observable sits in
 * one of five listener slots, and its later changes come back through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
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
import cn.galvizo.emstock.R;

public class PageHomeEyeShareBindingImpl extends PageHomeEyeShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings stores them at indices 13
        // to 18 of the 19-slot array, after the expression-bound views at 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_layout, 13);
        sViewsWithIds.put(R.id.layout_status, 14);
        sViewsWithIds.put(R.id.layout_value, 15);
        sViewsWithIds.put(R.id.recycler_layout, 16);
        sViewsWithIds.put(R.id.footer_layout, 17);
        sViewsWithIds.put(R.id.line_center, 18);
    }
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mNameText;
    @NonNull
    private final TextView mValueText;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final ImageView mIconImage;
    @NonNull
    private final RelativeLayout mContainer;
    @NonNull
    private final TextView mSubTitleText;
    @NonNull
    private final TextView mStatusText;

    /**
     * Bit layout: 0x1 rankText, 0x2 fengKouList, 0x4 theme, 0x8 goodsPriceText, 0x10
     * secondInformation, 0x20 model variable set, 0x40 full invalidate. The initial -1 is
     * overwritten with 0x40 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;
    public PageHomeEyeShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total number of views in the layout, so the bindings array is indexed 0 to 18
        // and index 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PageHomeEyeShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable listener slots, matching localFieldId 0 to 4 in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 5
            , (cn.galvizo.acg.act.home.layout.EyeStareLayout) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each bound view, for the views held by
        // the base class and by this class alike.
        this.shareImage.setTag(null);
        this.footerLayout.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[11];
        this.mNameText.setTag(null);
        this.mValueText = (android.widget.TextView) bindings[12];
        this.mValueText.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mIconImage = (android.widget.ImageView) bindings[3];
        this.mIconImage.setTag(null);
        this.mContainer = (android.widget.RelativeLayout) bindings[4];
        this.mContainer.setTag(null);
        this.mSubTitleText = (android.widget.TextView) bindings[8];
        this.mSubTitleText.setTag(null);
        this.mStatusText = (android.widget.TextView) bindings[9];
        this.mStatusText.setTag(null);
        this.listView.setTag(null);
        this.lineBottom.setTag(null);
        this.lineTop.setTag(null);

        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x40 is part of every mask in
                // executeBindings and already forces every branch to run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change not yet bound, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the binding id of the marketInfo variable
        if (185 == variableId) {
            setMarketInfo((MarketInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarketInfo(@Nullable MarketInfoViewModel MarketInfo) {
        // The model is stored before the flag is raised, so the rebind reads the new model. Bit
        // 0x20 enters every model-dependent branch but not the theme branch, whose mask is 0x44.
        this.mMarketInfo = MarketInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding itself that the variable changed, separate from the view
        // refresh that requestRebind schedules.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to its handler by listener slot; slot 2 is the global theme holder, and
        // the other slots are fields of the model.
        switch (localFieldId) {
            case 0 :
                return onChangeMarketInfoRankText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMarketInfoFengKouList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.home.FengKouDto>) object, fieldId);
            case 2 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 3 :
                return onChangeMarketInfoGoodsPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMarketInfoSecondInformation((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.home.InformationDto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarketInfoRankText(androidx.databinding.ObservableField<java.lang.String> MarketInfoRankText, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id
        // returns false and causes no rebind. The four handlers below follow the same rule with
        // their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarketInfoFengKouList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.home.FengKouDto> MarketInfoFengKouList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarketInfoGoodsPriceText(androidx.databinding.ObservableField<java.lang.String> MarketInfoGoodsPriceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarketInfoSecondInformation(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.home.InformationDto> MarketInfoSecondInformation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketInfoViewModel marketInfo = this.mMarketInfo;
        ObservableField<String> marketInfoRankText = null;
        String marketInfoRankTextGetValue = null;
        boolean marketInfoRankTextJavaLangObjectNull = false;
        ObservableArrayList<FengKouDto> marketInfoFengKouList = null;
        boolean marketInfoFengKouListIsEmpty = false;
        int marketInfoFengKouListVisibility = 0;
        ObservableField<String> marketInfoGoodsPriceText = null;
        String marketInfoGoodsPriceTextGetValue = null;
        boolean marketInfoGoodsPriceTextJavaLangObjectNull = false;
        ObservableField<InformationDto> marketInfoSecondInformation = null;
        InformationDto marketInfoSecondInformationGetValue = null;
        String marketInfoSecondInformationTitle = null;
        boolean marketInfoSecondInformationTitleIsEmpty = false;
        int marketInfoSecondInformationVisibility = 0;
        HomepageFengKouAdapter marketInfoFengKouAdapter = null;
        ObservableField<ThemeColors> theme = null;
        ThemeColors themeGetValue = null;
        int imgValueMoreArrow = 0;
        int t1Color = 0;
        int t3Color = 0;
        int paddingSpaceColor = 0;
        CharSequence marketInfoRankTextHtml = null;
        CharSequence marketInfoGoodsPriceTextHtml = null;
        CharSequence marketInfoRankTextDisplay = null;
        CharSequence marketInfoGoodsPriceTextDisplay = null;

        // 0x7b covers every source bit except theme (0x4), so a theme-only change skips all model
        // reads.
        if ((dirtyFlags & 0x7bL) != 0) {

            // 0x61 means invalidate, a new model, or rankText itself changed. For example, a pass
            // with only 0x8 (goodsPriceText) set skips this block and leaves mValueText untouched.
            if ((dirtyFlags & 0x61L) != 0) {
                if (marketInfo != null) {
                    // read marketInfo.rankText
                    marketInfoRankText = marketInfo.getRankText();
                }
                // Points slot 0 at the current rankText field, or at null when there is no model,
                // so a field from a replaced model no longer drives rebinds.
                updateRegistration(0, marketInfoRankText);

                if (marketInfoRankText != null) {
                    // read marketInfo.rankText.get()
                    marketInfoRankTextGetValue = marketInfoRankText.get();
                }

                // read (marketInfo.rankText.get()) == (null)
                marketInfoRankTextJavaLangObjectNull = (marketInfoRankTextGetValue) == (null);
                // Records the null case as 0x100 and the non-null case as 0x80 in the local flags.
                // 0x80 later gates Html.fromHtml, so a null string is never parsed.
                if (marketInfoRankTextJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (marketInfo != null) {
                    // read marketInfo.fengKouList
                    marketInfoFengKouList = marketInfo.getFengKouList();
                }
                updateRegistration(1, marketInfoFengKouList);

                // read Util.isEmpty(marketInfo.fengKouList)
                marketInfoFengKouListIsEmpty = Util.isEmpty(marketInfoFengKouList);
                if (marketInfoFengKouListIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // An empty list hides mContainer with GONE, which takes the view out of the layout
                // rather than leaving blank space.
                marketInfoFengKouListVisibility = marketInfoFengKouListIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (marketInfo != null) {
                    // read marketInfo.goodsPriceText
                    marketInfoGoodsPriceText = marketInfo.getGoodsPriceText();
                }
                updateRegistration(3, marketInfoGoodsPriceText);

                if (marketInfoGoodsPriceText != null) {
                    // read marketInfo.goodsPriceText.get()
                    marketInfoGoodsPriceTextGetValue = marketInfoGoodsPriceText.get();
                }

                // read (marketInfo.goodsPriceText.get()) == (null)
                marketInfoGoodsPriceTextJavaLangObjectNull = (marketInfoGoodsPriceTextGetValue) == (null);
                if (marketInfoGoodsPriceTextJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // The title is read only when the model, its ObservableField and that field's value
            // all exist; otherwise a null title is passed to Util.isEmpty.
            if ((dirtyFlags & 0x70L) != 0) {
                if (marketInfo != null) {
                    // read marketInfo.secondInformation
                    marketInfoSecondInformation = marketInfo.getSecondInformation();
                }
                updateRegistration(4, marketInfoSecondInformation);

                if (marketInfoSecondInformation != null) {
                    // read marketInfo.secondInformation.get()
                    marketInfoSecondInformationGetValue = marketInfoSecondInformation.get();
                }

                if (marketInfoSecondInformationGetValue != null) {
                    // read marketInfo.secondInformation.get().title
                    marketInfoSecondInformationTitle = marketInfoSecondInformationGetValue.title;
                }

                // read Util.isEmpty(marketInfo.secondInformation.get().title)
                marketInfoSecondInformationTitleIsEmpty = Util.isEmpty(marketInfoSecondInformationTitle);
                if (marketInfoSecondInformationTitleIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // This result controls footerLayout, so a missing or empty title hides the whole
                // footer and not just the text.
                marketInfoSecondInformationVisibility = marketInfoSecondInformationTitleIsEmpty ? View.GONE : View.VISIBLE;
            }
                // The adapter is re-read only when the model is set or everything is invalidated,
                // never on a list or text change.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (marketInfo != null) {
                        // read marketInfo.fengKouAdapter
                        marketInfoFengKouAdapter = marketInfo.getFengKouAdapter();
                    }
                }
        }

        if ((dirtyFlags & 0x44L) != 0) {

            // The theme comes from the static ThemeUtil.themeHolder rather than the model.
            // Registering it in slot 2 lets a theme swap raise 0x4 and recolor every view.
            theme = ThemeUtil.themeHolder;

                updateRegistration(2, theme);

                if (theme != null) {
                    themeGetValue = theme.get();
                }
                // If the holder or its value is null, all four stay 0: text colors become
                // transparent, the line backgrounds become transparent drawables, and the image
                // resource id is 0.
                if (themeGetValue != null) {
                    paddingSpaceColor = themeGetValue.paddingSpaceColor;
                    t1Color = themeGetValue.t1Color;
                    t3Color = themeGetValue.t3Color;
                    imgValueMoreArrow = themeGetValue.imgValueMoreArrow;
                }
        }

        // 0x80 is set only in this pass, and only when rankText was re-read and found non-null.
        if ((dirtyFlags & 0x80L) != 0) {
                // read Html.fromHtml(marketInfo.rankText.get())
                marketInfoRankTextHtml = Html.fromHtml(marketInfoRankTextGetValue);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read Html.fromHtml(marketInfo.goodsPriceText.get())
                marketInfoGoodsPriceTextHtml = Html.fromHtml(marketInfoGoodsPriceTextGetValue);
        }
        // Worked case: a null rankText shows "--", while "<b>12</b>" shows a bold "12". The mask
        // matches the one that computed the null flag, so the flag is never stale here.
        if ((dirtyFlags & 0x61L) != 0) {
                // read (marketInfo.rankText.get()) == (null) ? ("--") : (Html.fromHtml(marketInfo.rankText.get()))
                marketInfoRankTextDisplay = marketInfoRankTextJavaLangObjectNull ? "--" : marketInfoRankTextHtml;
        }
        // The same rule as rankText, using bits 0x4000 and 0x2000: a null goodsPriceText shows
        // "--", and any other value is shown as parsed HTML.
        if ((dirtyFlags & 0x68L) != 0) {
                // read (marketInfo.goodsPriceText.get()) == (null) ? ("--") : (Html.fromHtml(marketInfo.goodsPriceText.get()))
                marketInfoGoodsPriceTextDisplay = marketInfoGoodsPriceTextJavaLangObjectNull ? "--" : marketInfoGoodsPriceTextHtml;
        }

        // Theme colors: t1Color goes to the name, title and subtitle texts, and t3Color to the
        // value and status texts. Both images get the same arrow resource, and both divider lines
        // get paddingSpaceColor.
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapters.bindImageSrc(this.shareImage, imgValueMoreArrow);
            this.mNameText.setTextColor(t1Color);
            this.mValueText.setTextColor(t3Color);
            this.mTitleText.setTextColor(t1Color);
            BindingAdapters.bindImageSrc(this.mIconImage, imgValueMoreArrow);
            this.mSubTitleText.setTextColor(t1Color);
            this.mStatusText.setTextColor(t3Color);
            ViewBindingAdapter.setBackground(this.lineBottom, Converters.convertColorToDrawable(paddingSpaceColor));
            ViewBindingAdapter.setBackground(this.lineTop, Converters.convertColorToDrawable(paddingSpaceColor));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The footer visibility and mTitleText are set together, so a hidden footer also has
            // its title cleared to the null or empty value.
            this.footerLayout.setVisibility(marketInfoSecondInformationVisibility);
            TextViewBindingAdapter.setText(this.mTitleText, marketInfoSecondInformationTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // mValueText shows the rank, or "--" when the rank string is null.
            TextViewBindingAdapter.setText(this.mValueText, marketInfoRankTextDisplay);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The container visibility and the RecyclerView data are updated in the same pass, so
            // an empty list is still handed to the RecyclerView while its container is hidden.
            this.mContainer.setVisibility(marketInfoFengKouListVisibility);
            BindingAdapters.bindRecyclerData(this.listView, marketInfoFengKouList);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // mStatusText shows the goods price, or "--" when the price string is null.
            TextViewBindingAdapter.setText(this.mStatusText, marketInfoGoodsPriceTextDisplay);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // This runs after bindRecyclerData in a pass where both apply, and it runs only when
            // the model or the whole binding changed.
            BindingAdapters.bindRecyclerAdapter(this.listView, marketInfoFengKouAdapter);
        }
    }
}
