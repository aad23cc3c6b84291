/*
 * Binds a header layout of ten mapped views, four of which are child bindings of one item layout
 * included twice in each of two rows. On a full invalidation, executeBindings fills the four items
 * with icon, title, subtitle and position. When the theme changes it recolours the container,
 * label and button from ThemeUtil.themeHolder, and it then runs each child's pending bindings.
 * mDirtyFlags uses 0x1 for the theme, 0x2 to 0x10 for the four child handlers and 0x20 for a full
 * invalidation. Lifecycle owner, invalidation and the pending check are all passed on to the four
 * children.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderFeedbackListBindingImpl extends HeaderFeedbackListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIndexes;
    static {
        // Ten slots match the count given to mapBindings. Slot 1 includes two item layouts bound
        // into slots 6 and 7, and slot 2 includes two into slots 8 and 9. The parallel arrays give
        // each include's layout name, target slot and layout resource.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1, 
            new String[] {"include_feedback_quick_question_item", "include_feedback_quick_question_item"},
            new int[] {6, 7},
            new int[] {R.layout.include_feedback_quick_question_item, R.layout.include_feedback_quick_question_item});
        includedLayouts.setIncludes(2, 
            new String[] {"include_feedback_quick_question_item", "include_feedback_quick_question_item"},
            new int[] {8, 9},
            new int[] {R.layout.include_feedback_quick_question_item, R.layout.include_feedback_quick_question_item});
        // No view here is located by id alone, so the id-to-slot table stays null.
        sparseIndexes = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout firstQuestionRow;
    @NonNull
    private final android.widget.LinearLayout secondQuestionRow;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.widget.TextView buttonText;

    public HeaderFeedbackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sparseIndexes));
    }
    private HeaderFeedbackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 reserves observer slots 0 to 4, matching the cases in onFieldChange.
        // Slots 6 to 9 already hold item bindings built by mapBindings from the includes, and slot
        // 3 is the container LinearLayout.
        super(bindingComponent, root, 5
            , (cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding) bindings[6]
            , (cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding) bindings[7]
            , (cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding) bindings[8]
            , (cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstQuestionRow = (android.widget.LinearLayout) bindings[1];
        this.firstQuestionRow.setTag(null);
        this.secondQuestionRow = (android.widget.LinearLayout) bindings[2];
        this.secondQuestionRow.setTag(null);
        this.questionContainer.setTag(null);
        this.labelText = (android.widget.TextView) bindings[4];
        this.labelText.setTag(null);
        this.buttonText = (android.widget.TextView) bindings[5];
        this.buttonText.setTag(null);
        // Marks each item as contained in this binding, so a rebind requested by an item is routed
        // through this parent.
        setContainedBinding(this.quickQuestionOne);
        setContainedBinding(this.quickQuestionTwo);
        setContainedBinding(this.quickQuestionThree);
        setContainedBinding(this.quickQuestionFour);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is inside both masks read by executeBindings (0x20 and 0x21), so the next pass
            // sets the fixed item content and the theme colours. Each child is invalidated as
            // well, so it repaints fully when executeBindingsOn reaches it.
            mDirtyFlags = 0x20L;
        }
        quickQuestionOne.invalidateAll();
        quickQuestionTwo.invalidateAll();
        quickQuestionThree.invalidateAll();
        quickQuestionFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flags, so pending work in any one item
        // keeps the whole header pending.
        if (quickQuestionOne.hasPendingBindings()) {
            return true;
        }
        if (quickQuestionTwo.hasPendingBindings()) {
            return true;
        }
        if (quickQuestionThree.hasPendingBindings()) {
            return true;
        }
        if (quickQuestionFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, so setting a variable on this binding has no effect.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme field registered in executeBindings. Slots 1 to 4 go to the four
        // item handlers, each of which sets its own bit from 0x2 up to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder(((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object), fieldId);
            case 1 :
                return onChangeQuickQuestionTwo(((cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding) object), fieldId);
            case 2 :
                return onChangeQuickQuestionThree(((cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding) object), fieldId);
            case 3 :
                return onChangeQuickQuestionFour(((cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding) object), fieldId);
            case 4 :
                return onChangeQuickQuestionFive(((cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and it returns true so the base class
        // schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickQuestionTwo(cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding QuickQuestionTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickQuestionThree(cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding QuickQuestionThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickQuestionFour(cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding QuickQuestionFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickQuestionFive(cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBinding QuickQuestionFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every item, so LiveData observed inside an item follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        quickQuestionOne.setLifecycleOwner(lifecycleOwner);
        quickQuestionTwo.setLifecycleOwner(lifecycleOwner);
        quickQuestionThree.setLifecycleOwner(lifecycleOwner);
        quickQuestionFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change that arrives during this pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeHolder = null;
        int themeHolderCardBackgroundRes = 0;
        int themeHolderButtonTextColor = 0;
        int themeHolderSecondaryTextColor = 0;
        int themeHolderButtonBackgroundRes = 0;

        // Mask 0x21 is the theme bit or the full-invalidation bit. A theme-only change gives flags
        // 0x1, which passes here but fails the 0x20 test below, so item icons and texts are not
        // reloaded.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read ThemeHolder
                    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    // Re-registered on each pass so slot 0 follows the current field. With no
                    // field or no value, every resource id and colour stays 0.
                    updateRegistration(0, themeHolderField);
                    if (themeHolderField != null) {
                        themeHolder = themeHolderField.get();
                    }
                    // read ThemeHolder.cardBackgroundRes
                    themeHolderCardBackgroundRes = (themeHolder!=null) ? themeHolder.cardBackgroundRes : 0;
                    // read ThemeHolder.buttonTextColor
                    themeHolderButtonTextColor = (themeHolder!=null) ? themeHolder.buttonTextColor : 0;
                    // read ThemeHolder.secondaryTextColor
                    themeHolderSecondaryTextColor = (themeHolder!=null) ? themeHolder.secondaryTextColor : 0;
                    // read ThemeHolder.buttonBackgroundRes
                    themeHolderButtonBackgroundRes = (themeHolder!=null) ? themeHolder.buttonBackgroundRes : 0;
        }
        // Runs only when bit 0x20 is set. The icons, strings and positions come from fixed
        // resources and constants, so theme changes skip this block.
        if ((dirtyFlags & 0x20L) != 0) {

                // Each item gets a drawable loaded from a fixed resource id, a title string, a
                // subtitle string and a position. The four positions run 2, 3, 4 and 5 in item
                // order.
                this.quickQuestionOne.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231623));
                this.quickQuestionOne.setSubtitle(getRoot().getResources().getString(R.string.fb_question_subtitle_type1));
                this.quickQuestionOne.setTitle(getRoot().getResources().getString(R.string.fb_question_title_type1));
                this.quickQuestionOne.setPosition(2);
                this.quickQuestionTwo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231622));
                this.quickQuestionTwo.setSubtitle(getRoot().getResources().getString(R.string.fb_question_subtitle_type2));
                this.quickQuestionTwo.setTitle(getRoot().getResources().getString(R.string.fb_question_title_type2));
                this.quickQuestionTwo.setPosition(3);
                this.quickQuestionThree.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231620));
                this.quickQuestionThree.setSubtitle(getRoot().getResources().getString(R.string.fb_question_subtitle_type3));
                this.quickQuestionThree.setTitle(getRoot().getResources().getString(R.string.fb_question_title_type3));
                this.quickQuestionThree.setPosition(4);
                this.quickQuestionFour.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231624));
                this.quickQuestionFour.setSubtitle(getRoot().getResources().getString(R.string.fb_question_subtitle_type4));
                this.quickQuestionFour.setTitle(getRoot().getResources().getString(R.string.fb_question_title_type4));
                this.quickQuestionFour.setPosition(5);
                // The container tag becomes Integer 1 here, after the constructor had cleared it
                // to null.
                this.questionContainer.setTag(Integer.valueOf(1));
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // With no theme the resource id is 0, and setBackgroundResource(0) removes the
                // container and button backgrounds. Colour 0 makes the label and button text fully
                // transparent.
                this.questionContainer.setBackgroundResource(themeHolderCardBackgroundRes);
                this.labelText.setTextColor(themeHolderSecondaryTextColor);
                this.buttonText.setBackgroundResource(themeHolderButtonBackgroundRes);
                this.buttonText.setTextColor(themeHolderButtonTextColor);
        }
        // Children bind last, so the values set on them above are applied in this same pass. Each
        // call runs that child's pending bindings.
        executeBindingsOn(quickQuestionOne);
        executeBindingsOn(quickQuestionTwo);
        executeBindingsOn(quickQuestionThree);
        executeBindingsOn(quickQuestionFour);
    }
}
