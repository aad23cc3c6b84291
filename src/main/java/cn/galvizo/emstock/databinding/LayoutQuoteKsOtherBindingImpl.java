/*
 * Binds a layout with an included title bar, three radio buttons in a segment group and a pager.
 * It applies theme colors to the group, and writes the view model's title plus a fixed resource
 * string into the title bar. Two observables are watched: the static theme field in slot 0 and the
 * model's title in slot 1. Their callbacks and setViewModel only set dirty bits and request a
 * rebind. executeBindings then recomputes only the values whose mask matches, and finally flushes
 * the included binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutQuoteKsOtherBindingImpl extends LayoutQuoteKsOtherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are seven slots: 0 is the root, 1 is the segment group, 2 is the included title
        // bar under root slot 0, and 3 to 6 are views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_quote_ks_title"}, new int[]{2}, new int[]{R.layout.include_quote_ks_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // These entries set the slots: rb_year goes to 3, rb_ann to 4 and rb_selling to 5. The
        // constructor then passes slot 4 as radioFirst, slot 3 as radioSecond and slot 5 as
        // radioThird.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.rb_year, 3);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.rb_ann, 4);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.rb_selling, 5);
        sViewsWithIds.put(2131298050, 6);
    }

    // views
    @NonNull
    private final LinearLayout container;

    /**
     * This field is taken from slot 2 after the super call. It must be assigned before the
     * invalidateAll call at the end of the constructor, because invalidateAll uses it.
     */
    @Nullable
    private final IncludeQuoteKsTitleBinding titleBinding;

    /**
     * The initial -1 is overwritten by the constructor's invalidateAll, which sets only the all
     * bit.
     */
    private long mDirtyFlags = -1;

    public LayoutQuoteKsOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutQuoteKsOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager) bindings[6]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[5]
                , (cn.galvizo.acg.widget.SegmentGroup) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // The tags that mapBindings used to find these views are cleared; setRootTag then tags the
        // root with this binding.
        this.segmentGroup.setTag(null);

        titleBinding = (IncludeQuoteKsTitleBinding) bindings[2];
        setContainedBinding(titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all bit and is included in every mask below, so the next pass rewrites
            // the colors, the title and the fixed text.
            mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the updateRegistration calls: slot 0 is the theme field and slot 1 is
        // the title field.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all sets a bit; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.CharSequence> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included title bar observes with the same lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 287 is accepted; any other id returns false without a change.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 triggers the title read (mask 0xe) but not the theme colors (mask 0x9).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so bits set by callbacks during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        int ThemeC1CColor = 0;
        int ThemeT5Color = 0;
        java.lang.CharSequence ViewModelTitleValue = null;
        int ThemeT1Color = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTitle = null;
        cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel ViewModel = viewModel;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeValue = null;

        // 0x9 means the theme changed or all is dirty. For example, a theme switch sets 0x1: 0x1 &
        // 0x9 is nonzero, so the colors are recomputed, while 0x1 & 0xe and 0x1 & 0x8 are zero, so
        // the title and the fixed text are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // read Theme
            Theme = cn.galvizo.acg.util.ThemeUtil.theme;
            // Registering the static field ties slot 0 to it, so storing a new value there calls
            // onChangeTheme.
            updateRegistration(0, Theme);

            if (Theme != null) {
                // read Theme.value
                ThemeValue = Theme.get();
            }

            // With no theme value, all three colors stay 0 and are passed on as 0.
            if (ThemeValue != null) {
                ThemeT1Color = ThemeValue.t1Color;
                ThemeC1CColor = ThemeValue.c1Color;
                ThemeT5Color = ThemeValue.t5Color;
            }
        }
        // 0xe means the title value changed, a new model was set, or all is dirty.
        if ((dirtyFlags & 0xeL) != 0) {
            if (ViewModel != null) {
                // read ViewModel.title
                ViewModelTitle = ViewModel.title;
            }
            // The slot-1 listener follows the current model's title field; a null model drops it.
            updateRegistration(1, ViewModelTitle);
            if (ViewModelTitle != null) {
                ViewModelTitleValue = ViewModelTitle.get();
            }
        }
        // The fixed text comes from a string resource and is set only under the all bit, that is,
        // at construction or after an explicit invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleBinding.setText(getRoot().getResources().getString(R.string.quote_ks_other_title));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The CharSequence is turned into a String; null stays null.
            this.titleBinding.setTitle(ViewModelTitleValue != null ? ViewModelTitleValue.toString() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindSegmentGroupColors(this.segmentGroup, ThemeC1CColor, ThemeC1CColor, ThemeT5Color, ThemeT1Color, 0);
        }
        // This runs after the setters on the title bar, so its new text and title take effect in
        // this pass.
        executeBindingsOn(titleBinding);
    }
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
