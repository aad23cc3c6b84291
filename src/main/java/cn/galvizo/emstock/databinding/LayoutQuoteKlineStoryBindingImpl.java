/*
 * Binds the story layout to a QuoteKsStoryViewModel and the shared theme, and hosts five included
 * section bindings that all receive the same model. Setters, theme changes, the model's isEmpty,
 * isSelected and isExpanded flags, and changes reported by the includes each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock, then
 * reads the colors and the three flags only when their masks match. It picks drawables for two
 * arrow images from the flags and writes only the affected views. The includes are invalidated,
 * given the lifecycle owner and executed from here in a fixed order.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InterceptVScrollFramelayout;
import cn.galvizo.emstock.BR;

public class LayoutQuoteKlineStoryBindingImpl extends LayoutQuoteKlineStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 to 7 are tagged views, 8 to 12 the five includes in the
        // order listed, and 13 and 14 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_quote_ks_lhb", "layout_quote_ks_market_review", "layout_quote_ks_fund_flow", "layout_quote_ks_finance", "layout_quote_ks_other"},
            new int[] {8, 9, 10, 11, 12},
            new int[] {cn.galvizo.emstock.R.layout.layout_quote_ks_lhb,
                cn.galvizo.emstock.R.layout.layout_quote_ks_market_review,
                cn.galvizo.emstock.R.layout.layout_quote_ks_fund_flow,
                cn.galvizo.emstock.R.layout.layout_quote_ks_finance,
                cn.galvizo.emstock.R.layout.layout_quote_ks_other});
        sViewsWithIds = new SparseIntArray();
        // Neither view has a binding expression; both are still collected so the base class can
        // expose them as scrollLayout and recyclerView.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.scrollLayout, 13);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView7;

    public LayoutQuoteKlineStoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-element array once; the private constructor below unpacks it by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutQuoteKlineStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 matches slots 0 to 8 in onFieldChange. Slots reach the base class in its parameter
        // order, so finance comes from slot 11 and fundFlow from slot 10 even though the include
        // list names lhb first.
        super(bindingComponent, root, 9
            , (LayoutQuoteKsFinanceBinding) bindings[11]
            , (LayoutQuoteKsFundFlowBinding) bindings[10]
            , (LinearLayout) bindings[1]
            , (InterceptVScrollFramelayout) bindings[13]
            , (LayoutQuoteKsLhbBinding) bindings[8]
            , (LayoutQuoteKsMarketReviewBinding) bindings[9]
            , (LayoutQuoteKsOtherBinding) bindings[12]
            , (RecyclerView) bindings[14]
            );
        setContainedBinding(this.financeBinding);
        setContainedBinding(this.fundFlowBinding);
        // rootLayout is slot 1, an inner LinearLayout, not the view root held in mboundView0.
        this.rootLayout.setTag(null);
        setContainedBinding(this.lhbBinding);
        setContainedBinding(this.marketReviewBinding);
        setContainedBinding(this.otherBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Each include is invalidated too, so the executeBindingsOn calls at the end of the next
        // pass rebind it fully.
        lhbBinding.invalidateAll();
        marketReviewBinding.invalidateAll();
        fundFlowBinding.invalidateAll();
        financeBinding.invalidateAll();
        otherBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lhbBinding.hasPendingBindings()) {
            return true;
        }
        if (marketReviewBinding.hasPendingBindings()) {
            return true;
        }
        if (fundFlowBinding.hasPendingBindings()) {
            return true;
        }
        if (financeBinding.hasPendingBindings()) {
            return true;
        }
        if (otherBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (287 == variableId) {
            setStory((QuoteKsStoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStory(@Nullable QuoteKsStoryViewModel Story) {
        this.story = Story;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lhbBinding.setLifecycleOwner(lifecycleOwner);
        marketReviewBinding.setLifecycleOwner(lifecycleOwner);
        fundFlowBinding.setLifecycleOwner(lifecycleOwner);
        financeBinding.setLifecycleOwner(lifecycleOwner);
        otherBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLhbBinding((LayoutQuoteKsLhbBinding) object, fieldId);
            case 1 :
                return onChangeOtherBinding((LayoutQuoteKsOtherBinding) object, fieldId);
            case 2 :
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
            case 3 :
                return onChangeFlagB((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFinanceBinding((LayoutQuoteKsFinanceBinding) object, fieldId);
            case 5 :
                return onChangeFlagA((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeMarketReviewBinding((LayoutQuoteKsMarketReviewBinding) object, fieldId);
            case 7 :
                return onChangeFundFlowBinding((LayoutQuoteKsFundFlowBinding) object, fieldId);
            case 8 :
                return onChangeFlagC((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLhbBinding(LayoutQuoteKsLhbBinding LhbBinding, int fieldId) {
        // Include bits 0x1, 0x2, 0x10, 0x40 and 0x80 appear in no mask of executeBindings; each
        // include is rebound by executeBindingsOn at the end of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtherBinding(LayoutQuoteKsOtherBinding OtherBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinanceBinding(LayoutQuoteKsFinanceBinding FinanceBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The method named FlagB handles slot 3, the isEmpty flag, and marks 0x8; FlagA handles
     * isSelected (0x20) and FlagC handles isExpanded (0x100).
     */
    private boolean onChangeFlagB(ObservableBoolean FlagB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the isSelected read (mask 0x624) and, through it, the image in
     * mboundView2.
     */
    private boolean onChangeFlagA(ObservableBoolean FlagA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarketReviewBinding(LayoutQuoteKsMarketReviewBinding MarketReviewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFundFlowBinding(LayoutQuoteKsFundFlowBinding FundFlowBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches only the isExpanded read (mask 0x700) and the visibility of mboundView4.
     */
    private boolean onChangeFlagC(ObservableBoolean FlagC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change made during this pass
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on a single model even if setStory runs
        // meanwhile.
        QuoteKsStoryViewModel story = this.story;
        ThemeColors colors = null;
        int colorsB1Color = 0;
        int colorsB2Color = 0;

        // Background colors are refreshed on a theme change (0x4) or a full invalidate (0x400); a
        // null holder or value leaves both colors at 0.
        if ((dirtyFlags & 0x404L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            updateRegistration(2, themeField);
            if (themeField != null) {
                colors = themeField.get();
            }
            if (colors != null) {
                colorsB1Color = colors.b1Color;
                colorsB2Color = colors.b2Color;
            }
        }
        boolean storyIsEmpty = false;
        boolean storyIsSelected = false;
        boolean storyIsExpanded = false;
        // 0x72c is the union of the three flag masks below, so the whole block is skipped when
        // nothing a flag depends on has changed.
        if ((dirtyFlags & 0x72cL) != 0) {
            // isEmpty is re-read on its own change, a new story, a full invalidate or a theme
            // change, since its false-branch drawable comes from the theme.
            if ((dirtyFlags & 0x60cL) != 0) {
                ObservableBoolean story_isEmpty = null;
                if (story != null) {
                    story_isEmpty = story.isEmpty;
                }
                updateRegistration(3, story_isEmpty);
                if (story_isEmpty != null) {
                    storyIsEmpty = story_isEmpty.get();
                }
                if (storyIsEmpty) {
                    // 0x1000 and 0x800 exist only in the local copy and record the branch; 0x800
                    // later requests the theme drawable for mboundView3.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Same pattern for isSelected; the theme bit is included because its false branch also
            // uses a theme drawable.
            if ((dirtyFlags & 0x624L) != 0) {
                ObservableBoolean story_isSelected = null;
                if (story != null) {
                    story_isSelected = story.isSelected;
                }
                updateRegistration(5, story_isSelected);
                if (story_isSelected != null) {
                    storyIsSelected = story_isSelected.get();
                }
                if (storyIsSelected) {
                    // 0x2000 later requests the theme drawable for mboundView2.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // isExpanded has no theme dependency, so its mask 0x700 leaves out bit 0x4.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableBoolean story_isExpanded = null;
                if (story != null) {
                    story_isExpanded = story.isExpanded;
                }
                updateRegistration(8, story_isExpanded);
                if (story_isExpanded != null) {
                    storyIsExpanded = story_isExpanded.get();
                }
            }
        }
        // theme drawables are only needed for the "false" branches of the arrow images
        Drawable scrollLeftDisableDrawable = null;
        Drawable imageLeftDrawable = null;
        // 0x2800 is 0x2000 | 0x800. The holder is read and registered again because colors is
        // still null when the first theme block was skipped, for example on a story change alone.
        if ((dirtyFlags & 0x2800L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            updateRegistration(2, themeField);
            if (themeField != null) {
                colors = themeField.get();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // With no theme value, 0 is passed to getDrawble; what that returns is up to
                // ThemeUtil.
                scrollLeftDisableDrawable = ThemeUtil.getDrawble(colors != null ? colors.imgIconScrollLeftDisable : 0);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                imageLeftDrawable = ThemeUtil.getDrawble(colors != null ? colors.imgIconScrollRightDisable : 0);
            }
        }
        // Example: isEmpty true gives the fixed resource drawable, while isEmpty false keeps the
        // theme's imgIconScrollRightDisable drawable from above. When the mask misses, the value
        // is reset to null and is also not applied below.
        long emptyFlags = dirtyFlags & 0x60cL;
        if (emptyFlags != 0) {
            if (storyIsEmpty) {
                imageLeftDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), 2131232005);
            }
        } else {
            imageLeftDrawable = null;
        }
        long selectedFlags = dirtyFlags & 0x624L;
        // Chosen the same way for mboundView2: isSelected true gives a fixed resource drawable
        // from that view's context, false gives the theme's imgIconScrollLeftDisable drawable.
        // Example: a story change with isSelected false sets 0x2000, so the block above fetches
        // that drawable and it is applied here.
        Drawable imageRightDrawable = selectedFlags != 0
                ? (storyIsSelected ? AppCompatResources.getDrawable(mboundView2.getContext(), 2131232002) : scrollLeftDisableDrawable)
                : null;

        // Only a new story or a full invalidate pushes the model into the includes; finance takes
        // it through setStory, the other four through setViewModel.
        if ((dirtyFlags & 0x600L) != 0) {
            this.financeBinding.setStory(story);
            this.fundFlowBinding.setViewModel(story);
            this.lhbBinding.setViewModel(story);
            this.marketReviewBinding.setViewModel(story);
            this.otherBinding.setViewModel(story);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // rootLayout and mboundView0 share the b1 color; the four plain views in slots 4 to 7
            // take b2.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorsB1Color));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorsB1Color));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(colorsB2Color));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(colorsB2Color));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(colorsB2Color));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(colorsB2Color));
        }
        if (selectedFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, imageRightDrawable);
        }
        if (emptyFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, imageLeftDrawable);
        }
        // mboundView4 also gets a b2 background above; here its visibility follows isExpanded.
        if ((dirtyFlags & 0x700L) != 0) {
            BindingAdapters.bindGoneUnless(this.mboundView4, storyIsExpanded);
        }
        // Includes are executed after this binding's own views, in the same order they were
        // invalidated.
        executeBindingsOn(lhbBinding);
        executeBindingsOn(marketReviewBinding);
        executeBindingsOn(fundFlowBinding);
        executeBindingsOn(financeBinding);
        executeBindingsOn(otherBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
