/*
 * Binds an indicator-setting detail screen's views to an IndSettingPresenter and a shared theme
 * holder, refreshing only the parts whose dirty bits are set. Setting the presenter, invalidating,
 * or a change on any of six registered observables sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears that mask under the object's lock and reapplies
 * each group whose bits are set. Up to seven parameter items from the presenter's list go to seven
 * included item bindings, which are invalidated, queried, given the lifecycle owner and executed
 * together with this binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.ind.IndDescriptionView;
import cn.galvizo.acg.act.quote.ind.IndSettingPresenter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * The title bar view is passed to the superclass constructor, not held in a field here; every
 * other mapped view and include is kept in the final fields below.
 */
public class ActivityIndSettingDetailBindingImpl extends ActivityIndSettingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-four binding slots are mapped from the view tree: indices 0 to 16 are views of
        // this layout and 17 to 23 are the included item bindings, matching the size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 4, the LinearLayout container, hosts seven includes of the same item layout, bound
        // to slots 17 through 23 in order; the three arrays must stay the same length and aligned
        // index by index.
        sIncludes.setIncludes(4,
            new String[]{"item_ind_setting_detail", "item_ind_setting_detail", "item_ind_setting_detail", "item_ind_setting_detail", "item_ind_setting_detail", "item_ind_setting_detail", "item_ind_setting_detail"},
            new int[]{17, 18, 19, 20, 21, 22, 23},
            new int[]{R.layout.item_ind_setting_detail, R.layout.item_ind_setting_detail, R.layout.item_ind_setting_detail, R.layout.item_ind_setting_detail, R.layout.item_ind_setting_detail, R.layout.item_ind_setting_detail, R.layout.item_ind_setting_detail});
        sViewsWithIds = null;
    }

    /**
     * Created on first need in executeBindings and then reused on every rebind, so the row keeps
     * one listener object while only its presenter reference changes.
     */
    private IndSettingClickListener mIndSettingCall;

    // views
    @NonNull
    private final LinearLayout mboundView0;  // root container
    @NonNull
    private final IndDescriptionView mboundView10;  // description view
    @NonNull
    private final View mboundView11;
    @NonNull
    private final FrameLayout mboundView12;
    @NonNull
    private final LinearLayout mboundView13;  // clickable row
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final ScrollView mboundView2;  // scroll view
    @NonNull
    private final View mboundView3;
    @NonNull
    private final LinearLayout mboundView4;  // container of the included items
    @Nullable
    private final ItemIndSettingDetailBinding viewId;  // first item included layout
    @Nullable
    private final ItemIndSettingDetailBinding viewId0;
    @Nullable
    private final ItemIndSettingDetailBinding viewId1;
    @Nullable
    private final ItemIndSettingDetailBinding viewId2;
    @Nullable
    private final ItemIndSettingDetailBinding viewId3;
    @Nullable
    private final ItemIndSettingDetailBinding viewId4;
    @Nullable
    private final ItemIndSettingDetailBinding viewId5;
    @NonNull
    private final TextView mboundView5;  // title text
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;  // description text
    @NonNull
    private final View mboundView8;
    @NonNull
    private final View mboundView9;

    /**
     * Pending-work bits: 0x1 hideAdd, 0x2 canAdd, 0x4 subtitle, 0x8 theme, 0x10 items, 0x20 title,
     * 0x40 presenter replaced, 0x80 full invalidate. Starting at -1 sets every bit until the
     * constructor's invalidateAll resets it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityIndSettingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View rootView) {
        // mapBindings walks rootView and fills a 24-slot array, which the private constructor then
        // casts into typed fields.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 24, sIncludes, sViewsWithIds));
    }

    private ActivityIndSettingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View rootView, @Nullable Object[] mapped) {
        // The 6 is the number of local observable registrations, ids 0 to 5, which onFieldChange
        // switches over and executeBindings registers through updateRegistration. Slot 1 is the
        // title bar.
        super(bindingComponent, rootView, 6, (cn.galvizo.sky.libs.bar.TitleBar) mapped[1]);

        // bind views
        this.mboundView0 = (LinearLayout) mapped[0];
        // Each mapped view's tag is cleared after lookup, removing the marker that mapping used to
        // find it.
        this.mboundView0.setTag(null);
        this.mboundView10 = (IndDescriptionView) mapped[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) mapped[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (FrameLayout) mapped[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) mapped[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) mapped[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) mapped[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) mapped[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (ScrollView) mapped[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) mapped[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) mapped[4];
        this.mboundView4.setTag(null);

        // setup included item layouts
        this.viewId = (ItemIndSettingDetailBinding) mapped[17];
        // Registering each include as a contained binding links it to this binding as its parent,
        // so a rebind requested by an item is routed through this binding.
        setContainedBinding(this.viewId);
        this.viewId0 = (ItemIndSettingDetailBinding) mapped[18];
        setContainedBinding(this.viewId0);
        this.viewId1 = (ItemIndSettingDetailBinding) mapped[19];
        setContainedBinding(this.viewId1);
        this.viewId2 = (ItemIndSettingDetailBinding) mapped[20];
        setContainedBinding(this.viewId2);
        this.viewId3 = (ItemIndSettingDetailBinding) mapped[21];
        setContainedBinding(this.viewId3);
        this.viewId4 = (ItemIndSettingDetailBinding) mapped[22];
        setContainedBinding(this.viewId4);
        this.viewId5 = (ItemIndSettingDetailBinding) mapped[23];
        setContainedBinding(this.viewId5);

        this.mboundView5 = (TextView) mapped[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) mapped[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) mapped[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) mapped[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) mapped[9];
        this.mboundView9.setTag(null);

        this.titleBar.setTag(null);
        setRootTag(rootView);
        // Runs last, after every field is assigned, because it dereferences all seven item
        // bindings and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced rather than ORed, since 0x80 alone matches every mask tested in
        // executeBindings and makes narrower pending bits redundant.
        synchronized (this) {
            mDirtyFlags = 0x80L;  // 初始脏标记
        }
        // 通知所有包含子布局失效
        viewId.invalidateAll();
        viewId0.invalidateAll();
        viewId1.invalidateAll();
        viewId2.invalidateAll();
        viewId3.invalidateAll();
        viewId4.invalidateAll();
        viewId5.invalidateAll();
        // Schedules executeBindings to run later rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The mask is read under the same lock its writers use; the item checks run outside
            // it, and a single item with pending work makes the whole binding report pending.
            if (mDirtyFlags != 0) return true;
        }
        // check included layouts
        if (viewId.hasPendingBindings()) return true;
        if (viewId0.hasPendingBindings()) return true;
        if (viewId1.hasPendingBindings()) return true;
        if (viewId2.hasPendingBindings()) return true;
        if (viewId3.hasPendingBindings()) return true;
        if (viewId4.hasPendingBindings()) return true;
        if (viewId5.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is forwarded to each item binding so they observe under the same lifecycle as
        // this one.
        super.setLifecycleOwner(owner);
        // set for included items
        this.viewId.setLifecycleOwner(owner);
        this.viewId0.setLifecycleOwner(owner);
        this.viewId1.setLifecycleOwner(owner);
        this.viewId2.setLifecycleOwner(owner);
        this.viewId3.setLifecycleOwner(owner);
        this.viewId4.setLifecycleOwner(owner);
        this.viewId5.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 hideAdd, 1
        // canAdd, 2 subtitle, 3 theme holder, 4 items, 5 title. Returning false, as for an unknown
        // id, requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSecondaryVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 4:
                return onChangeItemList((ObservableArrayList<IndSettingPresenter.ParamItem>) object, fieldId);
            case 5:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // region observable change handlers
    private boolean onChangeVisibleFlag(ObservableBoolean object, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; a notification
        // carrying a specific property id returns false and leaves the views as they are. The
        // other handlers differ only in the bit they set.
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x4L; }
            return true;
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x8L; }
            return true;
        }
        return false;
    }

    private boolean onChangeItemList(ObservableArrayList<IndSettingPresenter.ParamItem> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x10L; }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x20L; }
            return true;
        }
        return false;
    }
    // endregion

    @Override
    public void setIndSetting(@Nullable IndSettingPresenter indSetting) {
        // Bit 0x40 appears in every mask except the theme mask, so replacing the presenter
        // refreshes every presenter-driven view and re-registers its observables.
        this.mIndSetting = indSetting;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Listeners are notified with the same variable id that setVariable accepts, then a rebind
        // is requested.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask in one locked step means a change arriving while views are
        // written sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndSettingPresenter indSetting = this.mIndSetting;

        // field declarations
        int visibleFlag = 0;
        String indName = null;

        IndSettingClickListener clickListener = null;
        int secondaryVisible = 0;

        int descriptionVisibility = 0;

        ObservableBoolean visibleObs = null;
        ObservableBoolean secondaryObs = null;
        ObservableField<String> descriptionObs = null;
        String descriptionValue = null;
        ObservableArrayList<IndSettingPresenter.ParamItem> itemList = null;
        ObservableField<String> titleObs = null;
        String titleValue = null;

        int themeBg1 = 0;
        int themeBg2 = 0;
        int themeText1 = 0;
        int themeText2 = 0;
        int themeText3 = 0;
        int themeText4 = 0;
        int themeDivider = 0;

        int titleVisibility = 0;

        // load theme
        ThemeColors theme = null;
        // Colors come from the static ThemeUtil.themeHolder, not the presenter, so only 0x8 or
        // 0x80 refresh them; after a presenter swap, 0x40 & 0x88 is 0 and colors are skipped. A
        // null holder or value leaves every color at 0.
        if ((dirtyFlags & 0x88L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            updateRegistration(3, themeField);
            theme = themeField != null ? themeField.get() : null;
            if (theme != null) {
                themeBg1 = theme.contentBgColor;
                themeBg2 = theme.pageBgColor;
                themeText1 = theme.primaryTextColor;
                themeText2 = theme.secondaryTextColor;
                themeText3 = theme.titleTextColor;
                themeText4 = theme.dividerColor;
                themeDivider = theme.dividerColor;
            }
        }

        IndSettingPresenter.ParamItem itemAt6 = null;
        IndSettingPresenter.ParamItem itemAt5 = null;
        IndSettingPresenter.ParamItem itemAt4 = null;
        IndSettingPresenter.ParamItem itemAt3 = null;
        IndSettingPresenter.ParamItem itemAt2 = null;
        IndSettingPresenter.ParamItem itemAt1 = null;
        IndSettingPresenter.ParamItem itemAt0 = null;

        // handle indName and click listener
        if ((dirtyFlags & 0xC0L) != 0 && indSetting != null) {
            // Only runs for a non-null presenter under mask 0xC0; otherwise indName and
            // clickListener stay null, and the writes below clear the row's click handler.
            indName = indSetting.getIndicatorName();
            if (mIndSettingCall == null) {
                mIndSettingCall = new IndSettingClickListener();
            }
            // setValue stores the presenter in the shared listener and, since the presenter is
            // non-null here, returns the listener itself.
            clickListener = mIndSettingCall.setValue(indSetting);
        }

        // handle visible flag
        if ((dirtyFlags & 0xC1L) != 0) {
            // Mask 0xC1 matches a hideAdd change, a presenter swap or a full invalidate; a null
            // presenter leaves visibleObs null, so registration id 0 is dropped and the value
            // reads as false.
            if (indSetting != null) {
                visibleObs = indSetting.hideAdd;
            }
            updateRegistration(0, visibleObs);

            if ((dirtyFlags & 0xC1L) != 0) {
                boolean visible = visibleObs != null && visibleObs.get();
                if ((dirtyFlags & 0xC1L) != 0) {
                    dirtyFlags |= visible ? 0x2000L : 0x1000L;
                }
                // hideAdd true maps to VISIBLE, false or missing to GONE; the result drives both
                // mboundView10 and mboundView9.
                visibleFlag = visible ? View.VISIBLE : View.GONE;
            }
        }

        // handle secondary description visibility
        if ((dirtyFlags & 0xC2L) != 0) {
            if (indSetting != null) {
                // canAdd true shows the FrameLayout mboundView12; false, a null field or a null
                // presenter hides it.
                secondaryObs = indSetting.canAdd;
            }
            updateRegistration(1, secondaryObs);

            if ((dirtyFlags & 0xC2L) != 0) {
                boolean visible = secondaryObs != null && secondaryObs.get();
                if ((dirtyFlags & 0xC2L) != 0) {
                    dirtyFlags |= visible ? 0x800L : 0x400L;
                }
                secondaryVisible = visible ? View.VISIBLE : View.GONE;
            }
        }

        // handle description text visibility
        if ((dirtyFlags & 0xC4L) != 0) {
            if (indSetting != null) {
                descriptionObs = indSetting.subtitle;
            }
            updateRegistration(2, descriptionObs);

            descriptionValue = descriptionObs != null ? descriptionObs.get() : null;
            // TextUtils.isEmpty treats null and "" alike, so a missing or empty subtitle hides
            // mboundView7 and its divider mboundView8 together.
            boolean hasDesc = !TextUtils.isEmpty(descriptionValue);
            if ((dirtyFlags & 0xC4L) != 0) {
                dirtyFlags |= hasDesc ? 0x4000L : 0x8000L;
            }
            descriptionVisibility = hasDesc ? View.VISIBLE : View.GONE;
        }

        // handle item list (sub-items)
        if ((dirtyFlags & 0xD0L) != 0) {
            // Mask 0xD0 matches an items change, a presenter swap or a full invalidate.
            if (indSetting != null) {
                itemList = indSetting.items;
            }
            updateRegistration(4, itemList);

            if (itemList != null) {
                // getFromList yields null for a null list or an index past the end, so a
                // three-item list fills itemAt0 to itemAt2 and leaves itemAt3 to itemAt6 null,
                // clearing the last four rows; items past index 6 are never shown.
                itemAt5 = ViewDataBinding.getFromList(itemList, 5);
                itemAt4 = ViewDataBinding.getFromList(itemList, 4);
                itemAt3 = ViewDataBinding.getFromList(itemList, 3);
                itemAt2 = ViewDataBinding.getFromList(itemList, 2);
                itemAt1 = ViewDataBinding.getFromList(itemList, 1);
                itemAt0 = ViewDataBinding.getFromList(itemList, 0);
                itemAt6 = ViewDataBinding.getFromList(itemList, 6);
            }
        }

        // handle title visibility
        if ((dirtyFlags & 0xE0L) != 0) {
            if (indSetting != null) {
                titleObs = indSetting.title;
            }
            updateRegistration(5, titleObs);

            // As with the subtitle, a null or empty title hides mboundView5 and any other text
            // shows it.
            titleValue = titleObs != null ? titleObs.get() : null;
            boolean hasTitle = !TextUtils.isEmpty(titleValue);
            if ((dirtyFlags & 0xE0L) != 0) {
                dirtyFlags |= hasTitle ? 0x100L : 0x200L;
            }
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
        }

        // apply visibility
        if ((dirtyFlags & 0xC1L) != 0) {
            // Each write group uses the same mask as the block that computed its values, since
            // skipped locals stay at their 0 or null defaults; views outside dirty groups keep
            // their last values.
            this.mboundView10.setVisibility(visibleFlag);
            this.mboundView9.setVisibility(visibleFlag);
        }

        // apply indName and click listener
        if ((dirtyFlags & 0xC0L) != 0) {
            // The name goes to the IndDescriptionView and the listener to row mboundView13; a null
            // listener removes the row's click handler.
            this.mboundView10.setIndName(indName);
            this.mboundView13.setOnClickListener(clickListener);
        }

        // apply theme colors
        if ((dirtyFlags & 0x88L) != 0) {
            // convertColorToDrawable wraps each color int for use as a background; themeText4 and
            // themeDivider both hold dividerColor, so these lines and separators share one color.
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(themeText4));
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(themeBg1));
            this.mboundView14.setTextColor(themeText1);
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(themeDivider));
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(themeDivider));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeBg2));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeText4));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(themeBg1));
            this.mboundView5.setTextColor(themeText2);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(themeDivider));
            this.mboundView7.setTextColor(themeText2);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themeDivider));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(themeDivider));
            this.titleBar.setTitle_txt_color(themeText3);
            this.titleBar.setTitle_bottom_color(themeDivider);
        }

        // apply secondary visibility
        if ((dirtyFlags & 0xC2L) != 0) {
            this.mboundView12.setVisibility(secondaryVisible);
        }

        // bind item list to included layouts
        if ((dirtyFlags & 0xD0L) != 0) {
            // Item index i goes to the include at slot 17 + i: viewId gets item 0, viewId0 item 1,
            // through viewId5 with item 6.
            this.viewId.setItem(itemAt0);
            this.viewId0.setItem(itemAt1);
            this.viewId1.setItem(itemAt2);
            this.viewId2.setItem(itemAt3);
            this.viewId3.setItem(itemAt4);
            this.viewId4.setItem(itemAt5);
            this.viewId5.setItem(itemAt6);
        }

        // apply title text and visibility
        if ((dirtyFlags & 0xE0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, titleValue);
            this.mboundView5.setVisibility(titleVisibility);
        }

        // apply description text and visibility
        if ((dirtyFlags & 0xC4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, descriptionValue);
            this.mboundView7.setVisibility(descriptionVisibility);
            this.mboundView8.setVisibility(descriptionVisibility);
        }

        // execute included layout bindings
        ViewDataBinding.executeBindingsOn(this.viewId);
        // Each item binding runs its own pending work here, after its item was set above, so all
        // seven rows update in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(this.viewId0);
        ViewDataBinding.executeBindingsOn(this.viewId1);
        ViewDataBinding.executeBindingsOn(this.viewId2);
        ViewDataBinding.executeBindingsOn(this.viewId3);
        ViewDataBinding.executeBindingsOn(this.viewId4);
        ViewDataBinding.executeBindingsOn(this.viewId5);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // The same variable id used in setIndSetting; any other id returns false so the caller
        // knows the variable was not handled.
        if (284 == variableId) {
            setIndSetting((IndSettingPresenter) value);
        } else {
            handled = false;
        }
        return handled;
    }

    // Click listener
    public static class IndSettingClickListener implements android.view.View.OnClickListener {
        /**
         * Presenter whose onAddClick receives the click; replaced by setValue on each pass where
         * the presenter group is dirty.
         */
        private IndSettingPresenter value;

        public IndSettingClickListener setValue(IndSettingPresenter value) {
            this.value = value;
            // A null presenter yields no listener at all rather than one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's onAddClick.
            this.value.onAddClick(arg0);
        }
    }
}
