package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * Binds layout/item_fund_strategysel_strategy: the section's title and summary, its first two
 * funds on the cards (a card without a fund is hidden), the choice mark when the state is true.
 */
public class ItemFundStrategyselStrategyBindingImpl extends ItemFundStrategyselStrategyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 to 8 are views, while 9 and 10 are the card bindings included inside
        // views 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(5
            , new String[] {"item_fund_simple_info"}
            , new int[] {9}
            , new int[] {cn.galvizo.emstock.R.layout.item_fund_simple_info});
        sIncludes.setIncludes(6
            , new String[] {"item_fund_simple_info"}
            , new int[] {10}
            , new int[] {cn.galvizo.emstock.R.layout.item_fund_simple_info});
        sViewsWithIds = null;
    }

    public ItemFundStrategyselStrategyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFundStrategyselStrategyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 1, 2, 3, then cards 9 and 10, then 7 and 8, matching the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ItemFundSimpleInfoBinding) bindings[9]
            , (ItemFundSimpleInfoBinding) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Only slots 0 to 8 are cleared. Slots 9 and 10 hold bindings, not views, and casting them
        // to View would throw.
        for (int i : new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8}) ((View) bindings[i]).setTag(null);
        // Registers each card as contained in this binding, so its rebinds are driven from this
        // binding.
        setContainedBinding(cardFundpickFirst);
        setContainedBinding(cardFundpickSecond);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. executeBindings does not test bits, so any
                // nonzero value rebinds all views.
                mDirtyFlags = 0x4L;
        }
        cardFundpickFirst.invalidateAll();
        cardFundpickSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A card is queried only if the flags are clear. The second card is skipped when the first
        // is pending.
        return cardFundpickFirst.hasPendingBindings() || cardFundpickSecond.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts no id. Callers must use the typed setters.
        return false;
    }

    public void setPickSection(@Nullable FundPickSection pickSection) {
        this.mPickSection = pickSection;
        synchronized(this) {
            // Each setter has its own bit, but every pass still rebinds everything.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setSelectedState(@Nullable Object selectedState) {
        this.mSelectedState = selectedState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a setter called during binding schedules another pass.
            mDirtyFlags = 0;
        }
        FundPickSection section = mPickSection;
        titleView.setText(section == null ? null : section.title);
        subtitleView.setText(section == null ? null : section.summary);
        ItemFundSimpleInfoBinding[] cards = {cardFundpickFirst, cardFundpickSecond};
        for (int i = 0; i < cards.length; i++) {
            // With two funds both cards get one. With one fund the second card gets null. A null
            // section or list gives null to both.
            boolean has = section != null && section.fundList != null && i < section.fundList.size();
            cards[i].setFundModel(has ? section.fundList.get(i) : null);
        }
        // The mark is gone unless the state equals Boolean.TRUE.
        selectView.setVisibility(Boolean.TRUE.equals(mSelectedState) ? View.VISIBLE : View.GONE);
        // The theme is read once per pass. With no theme, the background and text colours stay as
        // before.
        ThemeColors theme = ThemeUtil.getTheme();
        if (theme != null) {
            getRoot().setBackgroundColor(theme.backgroundColor);
            titleView.setTextColor(theme.textColor);
            subtitleView.setTextColor(theme.t3Color);
            routerRead.setTextColor(theme.highlightColor);
            itemReadmoreCardLastConclusion.setTextColor(theme.highlightColor);
        }
        // The cards run after their models are set, so they show the new funds in this same pass.
        executeBindingsOn(cardFundpickFirst);
        executeBindingsOn(cardFundpickSecond);
    }
    // dirty flag: 0x1 pickSection, 0x2 selectedState, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
