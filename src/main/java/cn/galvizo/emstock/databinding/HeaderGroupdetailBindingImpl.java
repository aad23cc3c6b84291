/*
 * Keeps the group detail header views in step with two observable sources: the app-wide theme
 * colors in ThemeUtil.themeHolder and the view model's portfolio item. Change callbacks and
 * setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits under the lock, recomputes only the values whose bits are set, and writes them to the
 * views. The theme supplies text colors and backgrounds, while the portfolio item supplies the
 * follow label, yields, author text, follower count and head picture. Observable slot 0 is the
 * theme and slot 1 is the portfolio field, which is why the base constructor is told there are two
 * local fields.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.motif.GroupDetailItem;
import cn.galvizo.acg.act.motif.MotifGroupOverviewViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Most view references are passed to and held by the base class; this class tags them, tracks
 * dirty state and writes values into them.
 */
public class HeaderGroupdetailBindingImpl extends HeaderGroupdetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts for mapBindings to resolve.
        sIncludes = null;
        // These views are located by resource id rather than by binding tag, and are placed in
        // slots 18 and 19 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_motiflist_headerview_title, 18);
        sViewsWithIds.put(R.id.layout_motiflist_headerview_desc, 19);
    }
    /**
     * Bits of pending work: 0x1 theme changed, 0x2 portfolio field changed, 0x4 view model
     * replaced, 0x8 full rebind. It starts at -1 so every bit reads as pending until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Divider colored from the theme's line color. Like rootLayout, it is not handed to the base
     * constructor, so this class keeps the reference itself.
     */
    @NonNull
    private final android.view.View divider;

    public HeaderGroupdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects its 20 views into an array indexed by
        // binding slot, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HeaderGroupdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the number of observable slots used by updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, now that the
        // view is held in a field.
        this.titleView.setTag(null);
        this.frameLayout.setTag(null);
        this.tabBar.setTag(null);
        this.digitalText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[17];
        this.divider.setTag(null);
        this.valueLayout.setTag(null);
        this.zdfText1.setTag(null);
        this.zdfText2.setTag(null);
        this.zdfText3.setTag(null);
        this.zdfText4.setTag(null);
        this.tabBar2.setTag(null);
        this.imageView.setTag(null);
        this.relativeLayout.setTag(null);
        this.nameView.setTag(null);
        this.descView.setTag(null);
        this.countView.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind; no view is written until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks tested in executeBindings (0x9 and 0xe), so the next
                // pass recomputes the theme and portfolio values alike.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is accepted and cast to the view model type; any other id returns
        // false so the caller knows it was not consumed.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.motif.MotifGroupOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.motif.MotifGroupOverviewViewModel viewModel) {
        // Replacing the view model sets 0x4, which falls under mask 0xe. The next pass therefore
        // re-reads portfolio from the new model and moves the slot 1 registration onto it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 284 changed, then schedules the rebind.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change callbacks by the slot number given to updateRegistration: 0 for the theme
        // holder and 1 for the portfolio field. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onItemChanged((androidx.databinding.ObservableField<cn.galvizo.acg.act.motif.GroupDetailItem>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder0, int fieldId) {
        // Only a whole-object change (BR._all) counts. Returning true signals that a rebind is
        // needed; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(androidx.databinding.ObservableField<cn.galvizo.acg.act.motif.GroupDetailItem> viewModelPortfolio, int fieldId) {
        // Sets 0x2 so the next pass recomputes every portfolio-derived text without touching theme
        // colors.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // being written sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MotifGroupOverviewViewModel viewModel = mViewModel;
        // Theme values default to 0. If the holder or its current value is null, these zeros are
        // written as colors and as background resource 0.
        int ThemeUtilThemeHolder0B2 = 0;
        int ThemeUtilThemeHolder0B3 = 0;
        int ThemeUtilThemeHolder0L2 = 0;
        int ThemeUtilThemeHolder0TagBg = 0;
        int ThemeUtilThemeHolder0T1 = 0;
        int ThemeUtilThemeHolder0B1 = 0;
        int ThemeUtilThemeHolder0T3 = 0;
        int ThemeUtilThemeHolder0T5 = 0;
        String followText = null;
        String zdfText = null;
        String viewModelPortfolioDataPIcon = null;
        String viewModelPortfolioDataL = null;
        String descText = null;
        String countText = null;
        String zdfSummaryText = null;

        // Mask 0x9 means the theme changed (0x1) or a full rebind was requested (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> ThemeUtilThemeHolder0 = ThemeUtil.themeHolder;
            // Re-registering slot 0 on each recompute keeps the binding listening to the static
            // theme holder, so a new ThemeColors stored there reaches onThemeChanged.
            updateRegistration(0, ThemeUtilThemeHolder0);
            ThemeColors ThemeUtilThemeHolder0Get = null;
            if (ThemeUtilThemeHolder0 != null) {
                ThemeUtilThemeHolder0Get = ThemeUtilThemeHolder0.get();
            }
            if (ThemeUtilThemeHolder0Get != null) {
                ThemeUtilThemeHolder0B2 = ThemeUtilThemeHolder0Get.bgColorB2;
                ThemeUtilThemeHolder0B3 = ThemeUtilThemeHolder0Get.bgColorB3;
                ThemeUtilThemeHolder0L2 = ThemeUtilThemeHolder0Get.lineColorL2;
                ThemeUtilThemeHolder0TagBg = ThemeUtilThemeHolder0Get.tagBackgroundRes;
                ThemeUtilThemeHolder0T1 = ThemeUtilThemeHolder0Get.textColorT1;
                ThemeUtilThemeHolder0B1 = ThemeUtilThemeHolder0Get.bgColorB1;
                ThemeUtilThemeHolder0T3 = ThemeUtilThemeHolder0Get.textColorT3;
                ThemeUtilThemeHolder0T5 = ThemeUtilThemeHolder0Get.textColorT5;
            }
        }
        // Mask 0xe means the portfolio field changed (0x2), the view model was replaced (0x4), or
        // a full rebind was requested (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<GroupDetailItem> viewModelPortfolio = null;
            if (viewModel != null) {
                viewModelPortfolio = viewModel.portfolio;
            }
            // With a null view model this passes null, which drops any listener left on a previous
            // model's portfolio field.
            updateRegistration(1, viewModelPortfolio);
            GroupDetailItem viewModelPortfolioGet = null;
            if (viewModelPortfolio != null) {
                viewModelPortfolioGet = viewModelPortfolio.get();
            }
            boolean viewModelPortfolioDataS = false;
            int viewModelPortfolioZdf = 0;
            int viewModelPortfolioGetZdf1 = 0;
            int viewModelPortfolioGetZdf2 = 0;
            int viewModelPortfolioGetZdf3 = 0;
            int viewModelPortfolioCount = 0;
            String viewModelPortfolioGetDescText1 = null;
            String viewModelPortfolioGetDescText2 = null;
            String viewModelPortfolioGetDescText3 = null;
            // When no item is present, all numbers stay 0, followed stays false and the strings
            // stay null; the texts below are still built from those defaults.
            if (viewModelPortfolioGet != null) {
                viewModelPortfolioDataPIcon = viewModelPortfolioGet.authorHeadPic;
                viewModelPortfolioDataS = viewModelPortfolioGet.followed;
                viewModelPortfolioDataL = viewModelPortfolioGet.title;
                viewModelPortfolioGetZdf1 = viewModelPortfolioGet.dayYield;
                viewModelPortfolioGetDescText1 = viewModelPortfolioGet.authorName;
                viewModelPortfolioGetDescText2 = viewModelPortfolioGet.authorTitle;
                viewModelPortfolioCount = viewModelPortfolioGet.followsCount;
                viewModelPortfolioGetDescText3 = viewModelPortfolioGet.descText3;
                viewModelPortfolioZdf = viewModelPortfolioGet.totalYield;
                viewModelPortfolioGetZdf3 = viewModelPortfolioGet.monthYield;
                viewModelPortfolioGetZdf2 = viewModelPortfolioGet.weekYield;
            }
                if((dirtyFlags & 0xeL) != 0) {
                    // Records which branch of the followed test was taken: 0x20 when followed,
                    // 0x10 otherwise.
                    dirtyFlags |= viewModelPortfolioDataS ? 0x20L : 0x10L;
                }
            // A followed portfolio shows the unfollow label and an unfollowed one shows the follow
            // label.
            followText = this.titleView.getResources().getString(viewModelPortfolioDataS ? R.string.motif_groupdetail_unfollow : R.string.motif_groupdetail_follow);
            String maskValueViewModelPortfolioGetZdf1 = DataUtils.formatZDF(viewModelPortfolioGetZdf1);
            // Author name, author title and descText3 are joined with no separator; for example
            // "Ann", " CFO" and " 3y" give "Ann CFO 3y".
            String descText12 = viewModelPortfolioGetDescText1 + viewModelPortfolioGetDescText2;
            // The follower count is boxed and formatted into the follow_info string resource.
            countText = this.countView.getResources().getString(R.string.motif_groupdetail_follow_info, Integer.valueOf(viewModelPortfolioCount));
            zdfText = DataUtils.formatZDF(viewModelPortfolioZdf);
            String maskValueViewModelPortfolioGetZdf3 = DataUtils.formatZDF(viewModelPortfolioGetZdf3);
            String maskValueViewModelPortfolioGetZdf2 = DataUtils.formatZDF(viewModelPortfolioGetZdf2);
            descText = descText12 + viewModelPortfolioGetDescText3;
            // Day, week and month yields, each formatted by DataUtils.formatZDF, fill the three
            // arguments of yield_info in that order. Total yield goes separately to digitalText.
            zdfSummaryText = this.footerView.getResources().getString(R.string.motif_groupdetail_yield_info, maskValueViewModelPortfolioGetZdf1, maskValueViewModelPortfolioGetZdf2, maskValueViewModelPortfolioGetZdf3);
        }
        // Color sharing: T5 is used for the title, total-yield text, count and footer; T3 for the
        // four zdf labels and the description; B3 for both tab bars; B2 for the frame and relative
        // layouts.
        if ((dirtyFlags & 0x9L) != 0) {
            // The title gets tagBackgroundRes as a drawable resource id, not as a color.
            this.titleView.setBackgroundResource(ThemeUtilThemeHolder0TagBg);
            this.titleView.setTextColor(ThemeUtilThemeHolder0T5);
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B2));
            ViewBindingAdapter.setBackground(this.tabBar, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B3));
            this.digitalText.setTextColor(ThemeUtilThemeHolder0T5);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(ThemeUtilThemeHolder0L2));
            ViewBindingAdapter.setBackground(this.valueLayout, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B1));
            this.zdfText1.setTextColor(ThemeUtilThemeHolder0T3);
            this.zdfText2.setTextColor(ThemeUtilThemeHolder0T3);
            this.zdfText3.setTextColor(ThemeUtilThemeHolder0T3);
            this.zdfText4.setTextColor(ThemeUtilThemeHolder0T3);
            ViewBindingAdapter.setBackground(this.tabBar2, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B3));
            ViewBindingAdapter.setBackground(this.relativeLayout, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B2));
            this.nameView.setTextColor(ThemeUtilThemeHolder0T1);
            this.descView.setTextColor(ThemeUtilThemeHolder0T3);
            this.countView.setTextColor(ThemeUtilThemeHolder0T5);
            this.footerView.setTextColor(ThemeUtilThemeHolder0T5);
        }
        // Texts and the image are written only when the portfolio side is dirty, so a theme-only
        // change leaves them untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, followText);
            TextViewBindingAdapter.setText(this.digitalText, zdfText);
            // The author head picture string is handed to a project binding adapter together with
            // imageView.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.imageView, viewModelPortfolioDataPIcon);
            TextViewBindingAdapter.setText(this.nameView, viewModelPortfolioDataL);
            TextViewBindingAdapter.setText(this.descView, descText);
            TextViewBindingAdapter.setText(this.countView, countText);
            TextViewBindingAdapter.setText(this.footerView, zdfSummaryText);
        }
    }

}
