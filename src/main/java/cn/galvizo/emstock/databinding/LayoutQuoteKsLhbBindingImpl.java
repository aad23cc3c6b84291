/*
 * Binds a collapsible story card to a QuoteKsStoryViewModel and to ThemeUtil.theme. An included
 * title header gets the model's title and dateText, four views show a remark and three amounts
 * from the detail pack's longHuBoard, and the indicator, text colors and two backgrounds follow
 * the theme. Five observables are tracked as local fields 0 to 4, each with one dirty bit, while
 * 0x20 marks a new view model and 0x40 a full refresh. executeBindings tests masks of these bits,
 * reads only what the dirtied groups need, derives extra bits for null and empty cases, then
 * writes to the views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class LayoutQuoteKsLhbBindingImpl extends LayoutQuoteKsLhbBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen binding slots: the root at 0, bound views 1 to 11, the included
        // include_quote_ks_title layout at 12, and the view found by id at 13, which the
        // constructor casts to the pager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"include_quote_ks_title"}
                , new int[]{12}
                , new int[]{cn.galvizo.emstock.R.layout.include_quote_ks_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298050, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the sale-dep amount string, colored by getColorByPoM.
     */
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the org amount string, colored by getColorByPoM.
     */
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    /**
     * Plain views 5 and 8 only receive a background built from the theme's l2Color.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the ranger amount string, colored by getColorByPoM.
     */
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x40, which
     * every group mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public LayoutQuoteKsLhbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutQuoteKsLhbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches the five observables handled in onFieldChange. Slot 11
        // becomes circleIndicator and slot 13 the pager.
        super(bindingComponent, root, 5
                , (cn.galvizo.acg.widget.CircleIndicator) bindings[11]
                , (cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager) bindings[13]
        );
        this.circleIndicator.setTag(null);
        // The included header is kept in mboundView12 and attached as a contained binding, so it
        // is invalidated, lifecycle-scoped and executed alongside this binding.
        this.mboundView12 = (cn.galvizo.emstock.databinding.IncludeQuoteKsTitleBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x40: that single bit satisfies every mask in
            // executeBindings, so all groups are recomputed, and the header is invalidated too.
            mDirtyFlags = 0x40L;
        }
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding as well.
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids map to bits: 0 theme 0x1, 1 dateText 0x2, 2 detail 0x4, 3 title 0x8, 4 isExpanded
     * 0x10. The ids are the ones given to updateRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeDetailPack((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel>) object, fieldId);
            case 3:
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4:
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all notifications set a bit, and each handler below follows the same rule with
        // its own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> ObservableText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailPack(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel> ObservableDetailPack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.CharSequence> titleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 287 is the only accepted variable id. Other ids return false without side effects, and a
        // value that is not a QuoteKsStoryViewModel fails the cast.
        if (287 == variableId) {
            setViewModel((QuoteKsStoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuoteKsStoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every group mask except 0x41. A new view model therefore rereads
            // dateText, detail, title and isExpanded and recolors the amounts, but does not
            // reapply the theme-only indicator and text colors.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits that remain for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double viewModelDetailPackLongHuBoardOrgAmount = 0;
        java.lang.String viewModelDetailPackLongHuBoardGetRemark = null;
        double viewModelDetailPackLongHuBoardSaleDepAmount = 0;
        cn.galvizo.acg.data.protocol.webapi.kstory.LongHuBoardModel viewModelDetailPackLongHuBoard = null;
        boolean viewModelDetailPackIsNull = false;
        boolean viewModelDetailPackLongHuBoardRemarkUtilIsEmpty = false;
        double viewModelDetailPackLongHuBoardRangerAmount = 0;
        int colorOrgAmount = 0;
        int colorSaleDepAmount = 0;
        int themeDataIndicatorSelectedRadiusKstory = 0;
        int themeDataIndicatorUnselectedRadiusKstory = 0;
        java.lang.String viewModelDetailPackLongHuBoardGetSaleDepAmountDataUtilsFormatKStoryAmount = null;
        java.lang.String viewModelDetailPackLongHuBoardGetRangerAmountDataUtilsFormatKStoryAmount = null;
        int colorRangerAmount = 0;
        cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel viewModel = mViewModel;
        int themeDataT1Color = 0;
        int themeDataL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme = null;
        java.lang.String viewModelDetailPackLongHuBoardGetOrgAmountDataUtilsFormatKStoryAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
        java.lang.String viewModelDateTextGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeData = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel> viewModelDetail = null;
        cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel viewModelDetailPack = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitle = null;
        java.lang.CharSequence titleText = null;
        androidx.databinding.ObservableBoolean flag = null;
        boolean flagGet = false;

        // Mask 0x65 reads the theme when the theme, detail, view-model or full-refresh bit is set,
        // because the amount colors computed later need themeData even when only the detail
        // changed.
        if ((dirtyFlags & 0x65L) != 0) {
                // read ThemeUtil.theme
                ThemeTheme = ThemeUtil.theme;
                updateRegistration(0, ThemeTheme);

                if (ThemeTheme != null) {
                        // read ThemeUtil.theme.get()
                        themeData = ThemeTheme.get();
                }
                // Indicator radii and the t1 and l2 colors are extracted only for a theme change
                // or full refresh. With a null theme they stay 0.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (themeData != null) {
                                // read theme.indicatorSelectedRadiusKstory
                                themeDataIndicatorSelectedRadiusKstory = themeData.indicatorSelectedRadiusKstory;
                                // read theme.t1Color
                                themeDataT1Color = themeData.t1Color;
                                // read theme.l2Color
                                themeDataL2Color = themeData.l2Color;
                                // read theme.indicatorUnselectedRadiusKstory
                                themeDataIndicatorUnselectedRadiusKstory = themeData.indicatorUnselectedRadiusKstory;
                        }
                }
        }
        // 0x7f is any of the seven source bits, and each group below narrows this to the bits it
        // depends on.
        if ((dirtyFlags & 0x7fL) != 0) {



                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.dateText
                            viewModelDateText = viewModel.dateText;
                        }
                        // Re-registering on each pass moves the listener to the current model's
                        // dateText. With no view model the slot gets null and the header's date
                        // title is set to null.
                        updateRegistration(1, viewModelDateText);

                        if (viewModelDateText != null) {
                            // read ViewModel.dateText.get()
                            viewModelDateTextGet = viewModelDateText.get();
                        }
                }
                if ((dirtyFlags & 0x65L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.detail
                            viewModelDetail = viewModel.detail;
                        }
                        // Detail is registered under 0x65, so a theme change also reruns this
                        // block and recolors the amounts with the new theme.
                        updateRegistration(2, viewModelDetail);

                        if (viewModelDetail != null) {
                            // read ViewModel.detail.get()
                            viewModelDetailPack = viewModelDetail.get();
                        }
                        // Whether the pack is null decides the derived bits. Null sets 0x100,
                        // 0x1000 and 0x4000, while a present pack sets 0x80, 0x800 and 0x2000,
                        // which later gate formatting of the ranger, org and sale-dep amounts.
                        if ((dirtyFlags & 0x64L) != 0) {
                                // read ViewModel.detail == null
                                viewModelDetailPackIsNull = (viewModelDetailPack) == (null);
                                if((dirtyFlags & 0x64L) != 0) {
                                        if(viewModelDetailPackIsNull) {
                                                dirtyFlags |= 0x100L;
                                                dirtyFlags |= 0x1000L;
                                                dirtyFlags |= 0x4000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x80L;
                                                dirtyFlags |= 0x800L;
                                                dirtyFlags |= 0x2000L;
                                        }
                                }
                        }
                        if (viewModelDetailPack != null) {
                                // read ViewModel.detail.longHuBoard
                                viewModelDetailPackLongHuBoard = viewModelDetailPack.longHuBoard;
                        }
                        // The remark is only read on a detail, view-model or full-refresh pass.
                        // Util.isEmpty on it picks bit 0x400 for empty and 0x200 otherwise, and
                        // the same boolean later swaps in the placeholder.
                        if ((dirtyFlags & 0x64L) != 0) {
                                if(viewModelDetailPackLongHuBoard!=null) {
                                        // read ViewModel.detail.longHuBoard.remark
                                        viewModelDetailPackLongHuBoardGetRemark = viewModelDetailPackLongHuBoard.remark;
                                }
                                    // read Util.isEmpty(ViewModel.detail.longHuBoard.remark)
                                    viewModelDetailPackLongHuBoardRemarkUtilIsEmpty = cn.galvizo.acg.util.Util.isEmpty(viewModelDetailPackLongHuBoardGetRemark);
                                if((dirtyFlags & 0x64L) != 0) {
                                        if(viewModelDetailPackLongHuBoardRemarkUtilIsEmpty) {
                                                dirtyFlags |= 0x400L;
                                        }
                                        else {
                                                dirtyFlags |= 0x200L;
                                        }
                                }
                        }
                        // If the pack or its longHuBoard is missing, the three amounts stay 0, and
                        // getColorByPoM is still called with 0 and the current themeData.
                        if(viewModelDetailPackLongHuBoard!=null) {
                                // read ViewModel.detail.longHuBoard.saleDepAmount
                                viewModelDetailPackLongHuBoardSaleDepAmount = viewModelDetailPackLongHuBoard.saleDepAmount;
                                // read ViewModel.detail.longHuBoard.orgAmount
                                viewModelDetailPackLongHuBoardOrgAmount = viewModelDetailPackLongHuBoard.orgAmount;
                                // read ViewModel.detail.longHuBoard.rangerAmount
                                viewModelDetailPackLongHuBoardRangerAmount = viewModelDetailPackLongHuBoard.rangerAmount;
                        }


                        // read ColorUtils.getColorByPoM(theme, ViewModel.detail.longHuBoard.saleDepAmount)
                        colorSaleDepAmount = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeData, viewModelDetailPackLongHuBoardSaleDepAmount);
                        // read ColorUtils.getColorByPoM(theme, ViewModel.detail.longHuBoard.orgAmount)
                        colorOrgAmount = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeData, viewModelDetailPackLongHuBoardOrgAmount);
                        // read ColorUtils.getColorByPoM(theme, ViewModel.detail.longHuBoard.rangerAmount)
                        colorRangerAmount = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeData, viewModelDetailPackLongHuBoardRangerAmount);
                }
            // Title text is refreshed only for a title change (0x8), a new view model or a full
            // refresh.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        titleText = viewModelTitle.get();
                    }
            }
            // isExpanded follows the same pattern with bit 0x10, and with no view model flagGet
            // stays false.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isExpanded
                        flag = viewModel.isExpanded;
                    }
                    updateRegistration(4, flag);

                if (flag != null) {
                    // read ViewModel.isExpanded.get()
                    flagGet = flag.get();
                }
            }
        }
        // Bit 0x80 is set only for a non-null pack, and the raw amount is multiplied by 10000
        // before formatting. For example, rangerAmount 1.5 is formatted as 15000.0, and a pack
        // without longHuBoard formats 0.0.
        if ((dirtyFlags & 0x80L) != 0) {
                // read DataUtils.formatKStoryAmount(ViewModel.detail.longHuBoard.rangerAmount * 10000)
                viewModelDetailPackLongHuBoardGetRangerAmountDataUtilsFormatKStoryAmount = cn.galvizo.acg.util.DataUtils.formatKStoryAmount(viewModelDetailPackLongHuBoardRangerAmount * 10000.0);
        }
        // Applies the same 10000 scaling to saleDepAmount, gated by the 0x2000 bit of a non-null
        // pack.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read DataUtils.formatKStoryAmount(ViewModel.detail.longHuBoard.saleDepAmount * 10000)
                viewModelDetailPackLongHuBoardGetSaleDepAmountDataUtilsFormatKStoryAmount = cn.galvizo.acg.util.DataUtils.formatKStoryAmount(viewModelDetailPackLongHuBoardSaleDepAmount * 10000.0);
        }
        // Runs after the remark was read, so "--" replaces an empty remark just before it is
        // written to mboundView2.
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModelDetailPackLongHuBoardRemarkUtilIsEmpty) {
                        viewModelDetailPackLongHuBoardGetRemark = "--";
                }
        }
        // Applies the same scaling to orgAmount, gated by 0x800.
        if ((dirtyFlags & 0x800L) != 0) {
                // read DataUtils.formatKStoryAmount(ViewModel.detail.longHuBoard.orgAmount * 10000)
                viewModelDetailPackLongHuBoardGetOrgAmountDataUtilsFormatKStoryAmount = cn.galvizo.acg.util.DataUtils.formatKStoryAmount(viewModelDetailPackLongHuBoardOrgAmount * 10000.0);
        }
        // A null pack never set 0x80, 0x800 or 0x2000, so the three strings are still null at this
        // point and are filled here.
        if ((dirtyFlags & 0x64L) != 0) {
                // without detail data every amount shows a placeholder
                if (viewModelDetailPackIsNull) {
                        viewModelDetailPackLongHuBoardGetRangerAmountDataUtilsFormatKStoryAmount = "--";
                        viewModelDetailPackLongHuBoardGetOrgAmountDataUtilsFormatKStoryAmount = "--";
                        viewModelDetailPackLongHuBoardGetSaleDepAmountDataUtilsFormatKStoryAmount = "--";
                }
        }
        // Theme values reach the views only on a theme change or full refresh. The indicator
        // drawables come from the two radius fields, t1Color goes to five text views, and l2Color
        // becomes the background drawable of views 5 and 8.
        if ((dirtyFlags & 0x41L) != 0) {
                circleIndicator.setCi_drawable(themeDataIndicatorSelectedRadiusKstory);
                circleIndicator.setCi_drawable_unselected(themeDataIndicatorUnselectedRadiusKstory);
                this.mboundView1.setTextColor(themeDataT1Color);
                this.mboundView2.setTextColor(themeDataT1Color);
                this.mboundView3.setTextColor(themeDataT1Color);
                ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(themeDataL2Color));
                this.mboundView6.setTextColor(themeDataT1Color);
                ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themeDataL2Color));
                this.mboundView9.setTextColor(themeDataT1Color);
        }
        // Title and date reach the included header through separate setters under separate masks,
        // so a date change does not reset the title text.
        if ((dirtyFlags & 0x68L) != 0) {
                this.mboundView12.setText(titleText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                this.mboundView12.setTitle(viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // Hands the isExpanded value for the root layout to
                // BindingAdapters.bindGoneUnless.
                BindingAdapters.bindGoneUnless(mboundView0, flagGet);
        }
        // Amount colors are reapplied under 0x65, covering both a new theme and new detail data.
        if ((dirtyFlags & 0x65L) != 0) {
                this.mboundView10.setTextColor(colorSaleDepAmount);
                this.mboundView4.setTextColor(colorOrgAmount);
                this.mboundView7.setTextColor(colorRangerAmount);
        }
        // Texts are written under 0x64 only, so a theme change recolors the amounts without
        // rewriting their text.
        if ((dirtyFlags & 0x64L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView10, viewModelDetailPackLongHuBoardGetSaleDepAmountDataUtilsFormatKStoryAmount);
                TextViewBindingAdapter.setText(this.mboundView2, viewModelDetailPackLongHuBoardGetRemark);
                TextViewBindingAdapter.setText(this.mboundView4, viewModelDetailPackLongHuBoardGetOrgAmountDataUtilsFormatKStoryAmount);
                TextViewBindingAdapter.setText(this.mboundView7, viewModelDetailPackLongHuBoardGetRangerAmountDataUtilsFormatKStoryAmount);
        }
        // Runs the included header's pending bindings in this same pass, after its setText and
        // setTitle calls above.
        executeBindingsOn(mboundView12);
    }

    /**
     * Holds the included header binding taken from slot 12, assigned once in the constructor.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteKsTitleBinding mboundView12;
}
