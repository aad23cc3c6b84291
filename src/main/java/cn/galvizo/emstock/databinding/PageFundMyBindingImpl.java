/*
 * Keeps the views of a fund list page in step with a FundMyViewModel and with the theme held in
 * ThemeUtil.themeHolder. Setting the model, or a change in any of the four observed values (the
 * fund list, the hasSelection flag, the theme field and the sort mode), sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock, rereads
 * only the inputs whose bits are set, and re-registers the observables it read. It then pushes
 * colors, enabled state and visibilities to the views. Each group of view updates is guarded by a
 * mask of its own input bit and the invalidate-all bit, plus the model bit for every group except
 * the theme group.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.my.FundMyViewModel;
import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class PageFundMyBindingImpl extends PageFundMyBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Two keys are mapped to binding slots 14 and 15, which the constructor hands to the base
        // class as the LinearLayout and the RecyclerView; executeBindings sets no values on those
        // two views.
        sViewsWithIds.put(2131298203, 14);
        sViewsWithIds.put(2131297873, 15);
    }

    // bit 0x1 fund items, 0x2 loading, 0x4 theme, 0x8 sort mode, 0x10 model, 0x20 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    /**
     * mapBindings walks the root's view tree and fills a 16-slot array, indexes 0 to 15, which the
     * private constructor then casts into fields.
     */
    public PageFundMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PageFundMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 in
        // onFieldChange and updateRegistration; each cast must match the index mapBindings
        // assigned, or a ClassCastException is thrown.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[13]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[9]
        );
        this.textHeader.setTag(null);
        this.viewSeparator.setTag(null);
        this.layoutHeader.setTag(null);
        this.listHeaderFixed.setTag(null);
        this.layoutEmptyState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar.setTag(null);
        this.textFooter.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Construction ends with every group marked dirty, so the first executeBindings pass fills
        // all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 sits in every guard mask that
            // executeBindings uses (0x31, 0x32, 0x38 and 0x24). That single bit already forces
            // every group to rebind.
            mDirtyFlags = 0x20L;
        }
        // This only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including invalidate-all, counts as pending; there are no included
            // layouts to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 287 is the only variable id this binding accepts; any other id is ignored and reported
        // with false.
        if (287 == variableId) {
            setMyModel((cn.galvizo.acg.act.fund.my.FundMyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyModel(@Nullable cn.galvizo.acg.act.fund.my.FundMyViewModel MyModel) {
        // The field is written outside the lock and only the flag is guarded. Bit 0x10 is in the
        // list, selection and sort masks but not in the theme mask 0x24, so a new model rereads
        // its own values without reapplying the theme colors.
        this.mMyModel = MyModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings: 0 is the
        // list, 1 is hasSelection, 2 is the theme and 3 is the sort mode. Returning true marks the
        // change as one that needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMyModelFundItems((androidx.databinding.ObservableList<cn.galvizo.acg.act.fund.my.FundOptionItem>) object, fieldId);
            case 1:
                return onChangeMyModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 3:
                return onChangeMyModelSortMode((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyModelFundItems(androidx.databinding.ObservableList<cn.galvizo.acg.act.fund.my.FundOptionItem> MyModelFundItems, int fieldId) {
        // Only a BR._all notification dirties the list bit; a change reported under any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMyModelLoading(androidx.databinding.ObservableBoolean MyModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMyModelSortMode(androidx.databinding.ObservableInt MyModelSortMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while the
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every group in this pass works from the same
        // model.
        FundMyViewModel myModel = mMyModel;
        int myModelSortMode = 0;
        boolean myModelSortModeIsOne = false;
        boolean myModelSortModeIsTwo = false;
        boolean myModelFundItemsIsEmpty = false;
        boolean myModelFundItemsIsNotEmpty = false;
        boolean myModelLoading = false;
        // The outer mask 0x3b joins the list, selection, sort, model and invalidate-all bits. Only
        // the theme bit is left out, because theme values come from ThemeUtil and not from the
        // model.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableList<FundOptionItem> myModelFundItems = myModel != null ? myModel.fundItems : null;
                // Re-registering slot 0 moves the listener to the current list, or drops it when
                // the model is null, so the list of a replaced model no longer triggers rebinds.
                updateRegistration(0, myModelFundItems);
                myModelFundItemsIsEmpty = Util.isEmpty(myModelFundItems);
                myModelFundItemsIsNotEmpty = Util.isNotEmpty(myModelFundItems);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // The value kept in myModelLoading is read from the model's hasSelection field; a
                // null model or a null field leaves it false.
                ObservableBoolean myModelLoading1 = myModel != null ? myModel.hasSelection : null;
                updateRegistration(1, myModelLoading1);
                if (myModelLoading1 != null) {
                    myModelLoading = myModelLoading1.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // A null model or a null sortMode field leaves the mode at 0, which keeps both
                // arrows visible.
                ObservableInt myModelSortMode1 = myModel != null ? myModel.sortMode : null;
                updateRegistration(3, myModelSortMode1);
                if (myModelSortMode1 != null) {
                    myModelSortMode = myModelSortMode1.get();
                }
                myModelSortModeIsOne = myModelSortMode == 1;
                myModelSortModeIsTwo = myModelSortMode == 2;
                // Bits 0x400 to 0x2000 lie above the six stored flags and exist only in this local
                // copy; they record which way each comparison went, and the mode-three check below
                // reads them.
                dirtyFlags |= myModelSortModeIsOne ? 0x2000L : 0x1000L;
                dirtyFlags |= myModelSortModeIsTwo ? 0x800L : 0x400L;
            }
        }
        int headerBackgroundColor = 0;
        int textColorPrimary = 0;
        int imgListmoreHeaderArrowRight = 0;
        int imgListmoreHeaderArrowLeft = 0;
        int buttonAccentColor = 0;
        int subTextColor = 0;
        int headerTextColor = 0;
        int buttonFillColor = 0;
        int dividerColor = 0;
        int titleBarBackgroundColor = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            // Theme colors come from the static ThemeUtil.themeHolder rather than the model, and
            // slot 2 is registered to it so that a theme switch sets bit 0x4.
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(2, themeHolder);
            ThemeColors themeHolderGet = themeHolder != null ? themeHolder.get() : null;
            // With no theme, every color and resource id stays 0, and setBackgroundResource(0)
            // then removes the arrow images instead of loading one.
            if (themeHolderGet != null) {
                imgListmoreHeaderArrowRight = themeHolderGet.imgListmoreHeaderArrowRight;
                buttonFillColor = themeHolderGet.buttonFillColor;
                dividerColor = themeHolderGet.dividerColor;
                imgListmoreHeaderArrowLeft = themeHolderGet.imgListmoreHeaderArrowLeft;
                headerTextColor = themeHolderGet.headerTextColor;
                headerBackgroundColor = themeHolderGet.headerBackgroundColor;
                subTextColor = themeHolderGet.subTextColor;
                textColorPrimary = themeHolderGet.textColorPrimary;
                buttonAccentColor = themeHolderGet.buttonAccentColor;
                titleBarBackgroundColor = themeHolderGet.titleBarBackgroundColor;
            }
        }
        // Once the sort bits have been handled, 0x1000 or 0x400 is always set, because no mode
        // equals both 1 and 2; otherwise this is false. Example: mode 3 makes isOne and isTwo
        // false, so 0x1000 and 0x400 are set, this is true, and both arrows hide. Mode 1 hides
        // only the right arrow.
        boolean myModelSortModeIsThree = (dirtyFlags & 0x1400L) != 0 && myModelSortMode == 3;
        int arrowLeftVisibility = View.VISIBLE;
        int arrowRightVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x38L) != 0) {
            // the left arrow hides for sort mode 2 or 3, the right one for sort mode 1 or 3
            boolean hideArrowLeft = myModelSortModeIsTwo || myModelSortModeIsThree;
            boolean hideArrowRight = myModelSortModeIsOne || myModelSortModeIsThree;
            dirtyFlags |= hideArrowLeft ? 0x80L : 0x40L;
            dirtyFlags |= hideArrowRight ? 0x200L : 0x100L;
            // INVISIBLE rather than GONE keeps each arrow's space in the layout, so hiding one
            // arrow does not shift its neighbours.
            arrowLeftVisibility = hideArrowLeft ? View.INVISIBLE : View.VISIBLE;
            arrowRightVisibility = hideArrowRight ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            this.textHeader.setTextColor(textColorPrimary);
            // Builds the header's background from buttonFillColor and buttonAccentColor, which sit
            // at two places in a long positional argument list, with the same dimension resource
            // read twice. The remaining arguments are zero or null, so any edit here must keep
            // every position where it is.
            Drawables.setDrawable(this.textHeader, 0, buttonFillColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.textHeader.getResources().getDimension(2131166543), 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, buttonAccentColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    this.textHeader.getResources().getDimension(2131166543), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 0);
            // Colors are wrapped as ColorDrawables; the separator takes the header background
            // color, while the two divider views below share dividerColor.
            ViewBindingAdapter.setBackground(this.viewSeparator, Converters.convertColorToDrawable(headerBackgroundColor));
            this.mboundView10.setBackgroundResource(imgListmoreHeaderArrowLeft);
            this.mboundView11.setBackgroundResource(imgListmoreHeaderArrowRight);
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(dividerColor));
            this.mboundView4.setTextColor(headerTextColor);
            this.mboundView5.setTextColor(subTextColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBackgroundColor));
            this.titleBar.setTitle_txt_color(textColorPrimary);
            this.textFooter.setTextColor(subTextColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The add-to-favorites header is enabled only while a fund is checked; with no model it stays
            // disabled.
            this.textHeader.setEnabled(myModelLoading);
        }
        // Guarded by the list, model and invalidate-all bits; both flags used here come from the
        // single list read above.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.bindGoneUnless(this.layoutHeader, myModelFundItemsIsEmpty);
            BindingAdapters.bindInvisibleUnless(this.listHeaderFixed, myModelFundItemsIsNotEmpty);
            BindingAdapters.bindInvisibleUnless(this.layoutEmptyState, myModelFundItemsIsNotEmpty);
        }
        // Outside the sort group the visibility locals keep their VISIBLE defaults but are not
        // applied, so an unrelated change never resets the arrows.
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView10.setVisibility(arrowLeftVisibility);
            this.mboundView11.setVisibility(arrowRightVisibility);
        }
    }
}
