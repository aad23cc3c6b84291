/*
 * Binds a layout of text views, a divider, a segment group and a CmfbLandView to theme colors and
 * to a KLineTitleViewModel. Six observables are watched in slots 0 to 5: the static theme field,
 * the model's pageIndex and four of its string fields. Each change callback and setViewModel sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits,
 * rereads only the values whose own bit, the model bit or the all bit is set, and then pushes
 * colors, sizes and texts to the views under the same masks.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutQuoteLandCmBindingImpl extends LayoutQuoteLandCmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 13 come from ids: 11 is the container, the view with id secondRadio at slot
        // 12 becomes radioFirst, and thirdRadio at slot 13 becomes radioSecond. Slots 0 to 10 are
        // found by tag.
        sViewsWithIds.put(2131297446, 11);
        sViewsWithIds.put(R.id.secondRadio, 12);
        sViewsWithIds.put(R.id.thirdRadio, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView priceView;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textView1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textView3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textView6;

    /**
     * The initial -1 is replaced with the all bit when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public LayoutQuoteLandCmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutQuoteLandCmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six observable slots, matching the cases 0 to 5 in onFieldChange. The
        // superclass views come from slots 1, 11, 12, 13 and 6.
        super(bindingComponent, root, 6
                , (cn.galvizo.acg.act.quote.component.CmfbLandView) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (cn.galvizo.acg.widget.SegmentGroup) bindings[6]
        );
        // Each tag is cleared once its view has been taken from the array; setRootTag then tags
        // the root with this binding.
        this.cmfbView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.priceView.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.textView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.textView1.setTag(null);
        this.textView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.textView2.setTag(null);
        this.textView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.textView3.setTag(null);
        this.textView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.textView4.setTag(null);
        this.textView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.textView5.setTag(null);
        this.textView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.textView6.setTag(null);
        this.segmentGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the all bit and is part of every mask in executeBindings, so the next pass
            // recomputes all colors, sizes and texts.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases must match the updateRegistration slots: 0 is the theme, 1 is pageIndex, 2
        // is titleText, 3 is subtitleText, 4 is primaryText and 5 is secondaryText.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeTextTwo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeTextThree((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeTextFour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeTextSix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all sets a bit; a report for any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        // Bit 0x2 reaches only the cmfbView height write, which uses mask 0xc2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each of the text callbacks sets one bit, and that bit reaches exactly one text view: 0x4
     * goes to textView2, 0x8 to textView3, 0x10 to textView5 and 0x20 to priceView.
     */
    private boolean onChangeTextTwo(androidx.databinding.ObservableField<java.lang.String> TextTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextThree(androidx.databinding.ObservableField<java.lang.String> TextThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextFour(androidx.databinding.ObservableField<java.lang.String> TextFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextSix(androidx.databinding.ObservableField<java.lang.String> TextSix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 287 is accepted; any other id returns false without a change.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.component.KLineTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.KLineTitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every model mask, since each one includes 0xc0, but not in the theme mask
            // 0x81. A new model therefore rereads all six model values without recoloring
            // anything.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeB6Color = 0;
        java.lang.String ViewModelTextSix1 = null;
        int LandViewModelCount = 0;
        int ThemeT3Color = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTextFour = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTextTwo = null;
        int ThemeL2Color = 0;
        java.lang.String ViewModelTextTwo1 = null;
        int ThemeC1CColor = 0;
        int ThemeT5Color = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTextSix = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTextThree = null;
        androidx.databinding.ObservableInt ViewModelCount = null;
        // These defaults are what reaches the views when the model or a field is null: 0 for the
        // size and color values, and null for the texts.
        int ViewModelMarginTop = 0;
        cn.galvizo.acg.act.quote.component.KLineTitleViewModel ViewModel = viewModel;
        java.lang.String ViewModelTextFour1 = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeValue = null;
        java.lang.String ViewModelTextThree1 = null;

        // 0x81 means the theme changed or all is dirty; a theme change on its own leaves every
        // model value unread.
        if ((dirtyFlags & 0x81L) != 0) {
            // read Theme
            Theme = cn.galvizo.acg.util.ThemeUtil.theme;
            // Registering the static theme field in slot 0 makes a new stored value call
            // onChangeTheme.
            updateRegistration(0, Theme);

            if (Theme != null) {
                // read Theme.value
                ThemeValue = Theme.get();
            }

            if (ThemeValue != null) {
                ThemeB6Color = ThemeValue.b6Color;
                ThemeT3Color = ThemeValue.t3Color;
                ThemeL2Color = ThemeValue.l2Color;
                ThemeT5Color = ThemeValue.t5Color;
                ThemeC1CColor = ThemeValue.c1Color;
            }
        }
        // 0xfe is every bit except the theme bit, so this whole block is skipped on a pure theme
        // change. For example, when secondaryText changes the flags are 0x20: 0x20 & 0xfe is
        // nonzero, and only the 0xe0 branch below matches, so only priceView's text is rewritten.
        if ((dirtyFlags & 0xfeL) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.count
                    ViewModelCount = ViewModel.pageIndex;
                }
                // updateRegistration points slot 1 at the current model's pageIndex, or drops it
                // when that is null, so a replaced model's field stops triggering rebinds.
                updateRegistration(1, ViewModelCount);
                if (ViewModelCount != null) {
                    LandViewModelCount = ViewModelCount.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.textTwo
                    ViewModelTextTwo = ViewModel.titleText;
                }
                updateRegistration(2, ViewModelTextTwo);
                if (ViewModelTextTwo != null) {
                    ViewModelTextTwo1 = ViewModelTextTwo.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.textThree
                    ViewModelTextThree = ViewModel.subtitleText;
                }
                updateRegistration(3, ViewModelTextThree);
                if (ViewModelTextThree != null) {
                    ViewModelTextThree1 = ViewModelTextThree.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.textFour
                    ViewModelTextFour = ViewModel.primaryText;
                }
                updateRegistration(4, ViewModelTextFour);
                if (ViewModelTextFour != null) {
                    ViewModelTextFour1 = ViewModelTextFour.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.textSix
                    ViewModelTextSix = ViewModel.secondaryText;
                }
                updateRegistration(5, ViewModelTextSix);
                if (ViewModelTextSix != null) {
                    ViewModelTextSix1 = ViewModelTextSix.get();
                }
            }
            // lineHeight is a plain field with no registration, so a new value is picked up only
            // when setViewModel or invalidateAll sets 0x40 or 0x80.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.marginTop
                    ViewModelMarginTop = ViewModel.lineHeight;
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The int read from pageIndex is passed as the height argument; with a null model it
            // is 0.
            cn.galvizo.acg.share.binding.BindingAdapters.bindLayoutHeight(this.cmfbView, LandViewModelCount);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindLayoutMarginTop(this.cmfbView, ViewModelMarginTop);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Converters turns each int color into a ColorDrawable for the backgrounds. With no
            // theme value, every color passed here is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeB6Color));
            this.priceView.setTextColor(ThemeT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeL2Color));
            this.textView1.setTextColor(ThemeC1CColor);
            this.textView2.setTextColor(ThemeC1CColor);
            this.textView4.setTextColor(ThemeT3Color);
            this.textView5.setTextColor(ThemeT3Color);
            this.textView6.setTextColor(ThemeT3Color);
            cn.galvizo.acg.share.binding.BindingAdapters.bindSegmentGroupColors(this.segmentGroup, ThemeC1CColor, ThemeC1CColor, ThemeT5Color, ThemeT3Color, 0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // secondaryText goes to priceView. TextViewBindingAdapter.setText skips the update
            // when the text is unchanged, so repeated passes with the same string leave the view
            // alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, ViewModelTextSix1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, ViewModelTextTwo1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, ViewModelTextThree1);
        }
        // primaryText goes to textView5, titleText to textView2 and subtitleText to textView3;
        // textView1 and textView4 receive only colors.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, ViewModelTextFour1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel.textTwo
        flag 3 (0x8L): viewModel.textThree
        flag 4 (0x10L): viewModel.textFour
        flag 5 (0x20L): viewModel.textSix
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all
    flag mapping end*/
}
