/*
 * Binds a financial fund info header: up to three tab names from a fund list, a selected state
 * that shows or hides some views, a level that enlarges and bolds one of the three tab texts, and
 * colors from the shared app theme. Each setter stores its value, ORs a dirty bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * and refreshes only the groups of views whose inputs changed. The theme is observed through a
 * registration at local field 0, so a theme change sets bit 0x1 and also leads to a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.financial.FinancialFundInfoLayout;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.BR;

import java.util.List;

/**
 * Concrete binding; the bindable fields mFundList, mSelected, mLevel and mCompact and the public
 * view fields come from the abstract base class.
 */
public class IncludeFinancialInfoLayoutBindingImpl extends IncludeFinancialInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps two view entries to binding slots 11 and 12; the constructor casts both slots to
        // FrameLayout and passes them to the superclass first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296925, 11);
        sViewsWithIds.put(2131297450, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final View mboundView1;

    @NonNull
    private final TextView mboundView10;

    @NonNull
    private final View mboundView2;

    @NonNull
    private final View mboundView7;

    // dirty flags: 0x1 theme, 0x2 fund list, 0x4 selected, 0x8 level, 0x20 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeFinancialInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 13 covers slots 0 through 12, every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private IncludeFinancialInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the theme holder is registered, at
        // slot 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[11]
                , (FrameLayout) bindings[12]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (WebViewEx) bindings[8]
        );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.frameFirst.setTag(null);
        this.frameSecond.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view; this also
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x20 is set, and every mask tested in executeBindings (0x21, 0x22, 0x24,
            // 0x28) includes 0x20, so a full invalidate runs every block.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one a setter marked after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by generated variable id: 262 fund list, 134 selected, 259 level, 137
        // compact; an unknown id returns false so the caller knows it was not consumed. A null
        // selected, level or compact value throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (262 == variableId) {
            setFundList((List<FinancialFundInfoLayout.FinancialFundTab>) variable);
        }
        else if (134 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (259 == variableId) {
            setLevel((Integer) variable);
        }
        else if (137 == variableId) {
            setCompact((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFundList(@Nullable List<FinancialFundInfoLayout.FinancialFundTab> FundList) {
        // Stores first, then sets bit 0x2 and schedules the rebind, so the pass that follows reads
        // the new list.
        this.mFundList = FundList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Sets only bit 0x4, so the next pass recomputes just the visibilities.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setLevel(int Level) {
        // Sets only bit 0x8, so the next pass recomputes just text sizes and bold state.
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setCompact(boolean Compact) {
        this.mCompact = Compact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty; returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<FinancialFundInfoLayout.FinancialFundTab> fundList = mFundList;
        boolean seleced = mSelected;
        int level = mLevel;
        int themeTextCommon = 0;
        int themeHighlight = 0;
        int themeSplit2 = 0;
        int themeSplit1 = 0;
        int themeTextLight = 0;
        String mFundListInteger0Name = null;
        String mFundListInteger1Name = null;
        String mFundListInteger2Name = null;
        float textFirstSize = 0f;
        int frameFirstVisibility = 0;
        float textThirdSize = 0f;
        float textSecondSize = 0f;
        boolean levelEq2 = false;
        boolean levelEq0 = false;
        FinancialFundInfoLayout.FinancialFundTab mFundListInteger0 = null;
        FinancialFundInfoLayout.FinancialFundTab mFundListInteger1 = null;
        boolean levelEq1 = false;
        int textFourthVisibility = 0;
        FinancialFundInfoLayout.FinancialFundTab mFundListInteger2 = null;

        // Runs when the fund list changed or on a full rebind (0x2 or 0x20).
        if ((dirtyFlags & 0x22L) != 0) {



                // getFromList yields null for an index past the end, so a two-tab list leaves the
                // third name null and clears textThird, and a null list clears all three texts.
                if (fundList != null) {
                    // read fundList[0]
                    mFundListInteger0 = ViewDataBinding.getFromList(fundList, 0);
                    // read fundList[1]
                    mFundListInteger1 = ViewDataBinding.getFromList(fundList, 1);
                    // read fundList[2]
                    mFundListInteger2 = ViewDataBinding.getFromList(fundList, 2);
                }


                // The text shown for each tab is its key field.
                if (mFundListInteger0 != null) {
                    // read fundList[0].name
                    mFundListInteger0Name = mFundListInteger0.key;
                }
                if (mFundListInteger2 != null) {
                    // read fundList[2].name
                    mFundListInteger2Name = mFundListInteger2.key;
                }
                if (mFundListInteger1 != null) {
                    // read fundList[1].name
                    mFundListInteger1Name = mFundListInteger1.key;
                }
        }
        // Runs on a selected change or a full rebind. When selected, frameFirst and mboundView10
        // become VISIBLE and textFourth INVISIBLE, which hides it but keeps its space; otherwise
        // the frame and mboundView10 are GONE and textFourth is VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {



            if ((dirtyFlags & 0x24L) != 0) {
                if(seleced) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read selected ? View.VISIBLE : View.GONE
                frameFirstVisibility = ((seleced) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read selected ? View.INVISIBLE : View.VISIBLE
                textFourthVisibility = ((seleced) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Runs on a level change or a full rebind. Levels 0, 1 and 2 pick textFirst, textSecond
        // and textThird; any other level, such as 3 or -1, leaves all three flags false, so every
        // text gets dimension 2131167636 and none is bold.
        if ((dirtyFlags & 0x28L) != 0) {



                // read (level) == (1)
                levelEq1 = (level) == (1);
                // read (level) == (2)
                levelEq2 = (level) == (2);
                // read (level) == (0)
                levelEq0 = (level) == (0);
            if((dirtyFlags & 0x28L) != 0) {
                if(levelEq1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(levelEq2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(levelEq0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // the text matching the current level gets the other text size
                textSecondSize = ((levelEq1) ? (textSecond.getResources().getDimension(2131167637)) : (textSecond.getResources().getDimension(2131167636)));
                textThirdSize = ((levelEq2) ? (textThird.getResources().getDimension(2131167637)) : (textThird.getResources().getDimension(2131167636)));
                textFirstSize = ((levelEq0) ? (textFirst.getResources().getDimension(2131167637)) : (textFirst.getResources().getDimension(2131167636)));
        }

        // Runs on a theme change or a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {

            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registers the holder's current object at local field 0 on each such pass, so
            // observation follows whatever ThemeUtil.themeHolder refers to now.
            updateRegistration(0, themeHolder);
            ThemeColors themeObtain = null;
            if (themeHolder != null) {
                // read Theme.get()
                themeObtain = themeHolder.get();
            }


            // With no holder or an empty holder every color stays 0, and that 0 is what gets
            // applied below.
            if (themeObtain != null) {
                // read Theme.get().tableHighlight
                themeHighlight = themeObtain.tableHighlight;
                // read Theme.get().split2
                themeSplit2 = themeObtain.split2;
                // read Theme.get().split1
                themeSplit1 = themeObtain.split1;
                // read Theme.get().textLight
                themeTextLight = themeObtain.textLight;
                // read Theme.get().textCommon
                themeTextCommon = themeObtain.textCommon;
            }
        }
        // Applies the visibilities computed above under the same mask, so frameFirst and
        // mboundView10 always change together.
        if ((dirtyFlags & 0x24L) != 0) {

            this.frameFirst.setVisibility(frameFirstVisibility);
            this.mboundView10.setVisibility(frameFirstVisibility);
            this.textFourth.setVisibility(textFourthVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // mboundView2 and mboundView7 both take split1; textFourth gets no theme color in this
            // block.
            ViewBindingAdapter.setBackground(this.frameSecond, Converters.convertColorToDrawable(themeHighlight));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeSplit2));
            this.mboundView10.setTextColor(themeTextLight);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeSplit1));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(themeSplit1));
            this.textFirst.setTextColor(themeTextCommon);
            this.textSecond.setTextColor(themeTextCommon);
            this.textThird.setTextColor(themeTextCommon);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Size and bold state for each text come from the same level flag, so the enlarged
            // text is also the bold one.
            TextViewBindingAdapter.setTextSize(this.textFirst, textFirstSize);
            cn.galvizo.acg.share.binding.BindingAdapters.bindTextBold(this.textFirst, levelEq0);
            TextViewBindingAdapter.setTextSize(this.textSecond, textSecondSize);
            cn.galvizo.acg.share.binding.BindingAdapters.bindTextBold(this.textSecond, levelEq1);
            TextViewBindingAdapter.setTextSize(this.textThird, textThirdSize);
            cn.galvizo.acg.share.binding.BindingAdapters.bindTextBold(this.textThird, levelEq2);
        }
        // A null name clears the matching text, so stale tab names do not remain after the list
        // shrinks.
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.textFirst, mFundListInteger0Name);
            TextViewBindingAdapter.setText(this.textSecond, mFundListInteger1Name);
            TextViewBindingAdapter.setText(this.textThird, mFundListInteger2Name);
        }
    }
}
