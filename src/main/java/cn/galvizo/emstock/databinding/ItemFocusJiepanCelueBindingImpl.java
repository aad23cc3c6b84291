/*
 * Fills a live-room row with a picture, title, heat and time texts, up to three tags, a lock icon
 * and a pair of dividers, and restyles it from the shared theme. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind; a theme change arrives through onFieldChange and
 * sets bit 0x1. executeBindings snapshots and clears the flags and applies only the view groups
 * whose masks match, and every mask includes 0x80, the bit invalidateAll sets, so a forced pass
 * redoes everything. The three tag rows are child bindings: invalidation, pending checks,
 * lifecycle owner and execution are all passed down to them.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.live.LiveTextUtil;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;

import java.util.List;

public class ItemFocusJiepanCelueBindingImpl extends ItemFocusJiepanCelueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    static {
        // Thirteen binding slots; the view in slot 6 hosts three includes of the tag layout, which
        // fill slots 9, 10 and 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(6, 
            new String[] {"item_celue_tag", "item_celue_tag", "item_celue_tag"},
            new int[] {9, 10, 11},
            new int[] {R.layout.item_celue_tag, R.layout.item_celue_tag, R.layout.item_celue_tag});
        // One view is located by its id rather than by a binding tag and is placed in slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297915, 12);
    }
    
    public ItemFocusJiepanCelueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemFocusJiepanCelueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 for the theme holder and 1 to 3 for the tag rows, matching the
        // cases in onFieldChange. Slot 12, passed on as contentLayout, is exposed but never
        // touched by executeBindings.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (cn.galvizo.emstock.databinding.ItemCelueTagBinding) bindings[9]
            , (cn.galvizo.emstock.databinding.ItemCelueTagBinding) bindings[10]
            , (cn.galvizo.emstock.databinding.ItemCelueTagBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Each captured view's tag is cleared, removing the marker mapBindings used to locate it.
        this.pictureView.setTag(null);
        // Makes each tag row a child of this binding, so its pending work is run by
        // executeBindingsOn at the end of this binding's pass.
        setContainedBinding(this.tagOne);
        setContainedBinding(this.tagTwo);
        setContainedBinding(this.tagThree);
        this.tagContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; invalidateAll narrows this to 0x80, which every
        // group mask in executeBindings contains, so the first pass binds all views and registers
        // the theme holder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so a forced pass also redraws every tag row.
        tagOne.invalidateAll();
        tagTwo.invalidateAll();
        tagThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's own flags; it is released before the three children
        // are asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagOne.hasPendingBindings()) {
            return true;
        }
        if (tagTwo.hasPendingBindings()) {
            return true;
        }
        if (tagThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the ones the setters pass to notifyPropertyChanged: 155 item, 128 selected,
        // 138 showIcon. Any other id returns false, and a null value for either boolean id throws
        // on unboxing.
        if (155 == variableId) {
            setItem((LiveRoomListItem) variable);
        }
        else if (128 == variableId) {
            setSelected((boolean) variable);
        }
        else if (138 == variableId) {
            setShowIcon((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x20 matches only mask 0xa0; for example setSelected(true) alone leaves flags 0x20,
        // so the next pass redoes just the divider visibility and skips the theme, item and
        // lock-icon groups.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setShowIcon(boolean ShowIcon) {
        // Bit 0x40 matches only mask 0xc0, the lock icon's visibility.
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable LiveRoomListItem Item) {
        // Bit 0x10 matches mask 0x90, redoing picture, title, heat, time and tag texts while the
        // theme colors are left as they are.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the three tag rows observe with the same owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        tagOne.setLifecycleOwner(lifecycleOwner);
        tagTwo.setLifecycleOwner(lifecycleOwner);
        tagThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onTagBChanged((cn.galvizo.emstock.databinding.ItemCelueTagBinding) object, fieldId);
            case 2 :
                return onTagCChanged((cn.galvizo.emstock.databinding.ItemCelueTagBinding) object, fieldId);
            case 3 :
                return onTagDChanged((cn.galvizo.emstock.databinding.ItemCelueTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Only BR._all, the id an ObservableField reports when its whole value is replaced, is
        // handled; any other id is ignored.
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTagBChanged(cn.galvizo.emstock.databinding.ItemCelueTagBinding TagBChanged, int fieldId) {
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTagCChanged(cn.galvizo.emstock.databinding.ItemCelueTagBinding TagCChanged, int fieldId) {
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTagDChanged(cn.galvizo.emstock.databinding.ItemCelueTagBinding TagDChanged, int fieldId) {
        switch (fieldId) {
            case cn.galvizo.emstock.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so the whole pass works from one set of values; a null
        // source leaves colors and resources at 0 and strings at null.
        LiveRoomListItem item = mItem;
        boolean selected = mSelected;
        boolean showIcon = mShowIcon;
        int themeItemBackground = 0;
        int themeLockIcon = 0;
        int themeHeatTextColor = 0;
        int themeTimeTextColor = 0;
        int themeLineColor = 0;
        int themeTitleTextColor = 0;
        String tagsGet0 = null;
        String tagsGet1 = null;
        String tagsGet2 = null;
        String itemTitle = null;
        String itemLiveRoomPic = null;
        String heatText = null;
        String timeText = null;
        boolean notSelected = false;

        // A theme change or a forced pass lands here, and updateRegistration keeps slot 0
        // listening to the current holder.
        if ((dirtyFlags & 0x81L) != 0) {
            // registered so that a theme change rebinds the colors
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeColors;
            updateRegistration(0, themeHolder);
            ThemeColors themeHolderGet = null;
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            if (themeHolderGet != null) {
                themeTitleTextColor = themeHolderGet.titleTextColor;
                themeLockIcon = themeHolderGet.lockIcon;
                themeTimeTextColor = themeHolderGet.timeTextColor;
                themeLineColor = themeHolderGet.lineColor;
                themeItemBackground = themeHolderGet.itemBackground;
                themeHeatTextColor = themeHolderGet.heatTextColor;
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
            List<String> tags = null;
            int itemHeatDegree = 0;
            long itemFreshContentTime = 0;
            String itemFreshContent = null;
            // A null item leaves heat 0, time 0 and a null fresh content, which are still passed
            // to the formatters, and null title, picture and tags.
            if (item != null) {
                itemFreshContentTime = item.freshContentTime;
                tags = item.tags;
                itemHeatDegree = item.heatDegree;
                itemTitle = item.title;
                itemLiveRoomPic = item.liveRoomPic;
                itemFreshContent = item.freshContent;
            }
            // getFromList yields null for an index past the end, so a list of one tag, e.g. ["A"],
            // gives tagOne "A" and null for the other two; a null list leaves all three null.
            if (tags != null) {
                tagsGet1 = ViewDataBinding.getFromList(tags, 1);
                tagsGet2 = ViewDataBinding.getFromList(tags, 2);
                tagsGet0 = ViewDataBinding.getFromList(tags, 0);
            }
            heatText = LiveTextUtil.formatHeat(itemHeatDegree);
            timeText = LiveTextUtil.formatTimeText(itemFreshContentTime, itemFreshContent);
        }
        // notSelected is derived once so the two dividers always get opposite visibility.
        if ((dirtyFlags & 0xa0L) != 0) {
            notSelected = !selected;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.pictureView, itemLiveRoomPic);
            this.tagOne.setTagText(tagsGet0);
            this.tagTwo.setTagText(tagsGet1);
            this.tagThree.setTagText(tagsGet2);
            TextViewBindingAdapter.setText(this.mboundView4, heatText);
            TextViewBindingAdapter.setText(this.mboundView5, timeText);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // With no theme value every resource and color stays 0: setBackgroundResource(0)
            // removes the background and a text color of 0 is fully transparent.
            this.mboundView0.setBackgroundResource(themeItemBackground);
            VisibilityUtils.setImageSrc(this.mboundView3, themeLockIcon);
            this.mboundView4.setTextColor(themeHeatTextColor);
            this.mboundView5.setTextColor(themeTimeTextColor);
            // Both dividers take the same line color, converted to a ColorDrawable.
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themeLineColor));
            this.titleView.setTextColor(themeTitleTextColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The lock icon's image comes from the theme block, but its visibility depends on
            // showIcon alone.
            VisibilityUtils.setVisible(this.mboundView3, showIcon);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // selected true hides the first divider and shows the second; false does the reverse.
            VisibilityUtils.setVisible(this.mboundView7, notSelected);
            VisibilityUtils.setVisible(this.mboundView8, selected);
        }

        // The tag rows run last, after their texts were set above, so new tag texts are applied
        // within this same pass.
        executeBindingsOn(tagOne);
        executeBindingsOn(tagTwo);
        executeBindingsOn(tagThree);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): tagB
        flag 2 (0x4L): tagC
        flag 3 (0x8L): tagD
        flag 4 (0x10L): item
        flag 5 (0x20L): selected
        flag 6 (0x40L): showIcon
        flag 7 (0x80L): null
    flag mapping end*/
}
