/*
 * Binds a LiveVipItem and the shared theme onto a card row: summary, strategy name, formatted
 * creation time and title, plus theme colors and a selector background. Setters and theme
 * notifications only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, reads the item and ThemeUtil.themeHolder, and writes only the view groups whose bits
 * are set. Theme bits and item bits are independent, so a new item leaves colors alone and a theme
 * change leaves texts alone, while the invalidateAll bit refreshes both.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveVipItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.RadiusFrameLayout;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemLiveVipBindingImpl extends ItemLiveVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id card_img lands in slot 8 of the nine-slot bindings array, which the
        // constructor hands to the superclass as the SimpleDraweeView; the other slots are found
        // through the layout's binding tags.
        sViewsWithIds.put(R.id.card_img, 8);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RadiusFrameLayout cardLayout;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final TextView strategyNameText;
    @NonNull
    private final TextView timeText;

    public ItemLiveVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 through 8, are mapped from the inflated tree before the private
        // constructor casts them to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLiveVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only ThemeUtil.themeHolder is registered,
        // under id 0.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[8]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Each bound view's tag is cleared once its slot is filled, so the tag no longer holds the
        // layout's binding marker.
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (RadiusFrameLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.summaryText = (TextView) bindings[4];
        this.summaryText.setTag(null);
        this.strategyNameText = (TextView) bindings[6];
        this.strategyNameText.setTag(null);
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.nameView.setTag(null);
        this.descView.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits, which loses nothing because 0x4 falls
                // inside both the 0x5 theme mask and the 0x6 item mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 155 is accepted, the same id setLiveVipItem reports. Any other id returns false
        // and changes nothing, and a value for 155 that is not a LiveVipItem fails the cast.
        if (155 == variableId) {
            setLiveVipItem((LiveVipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveVipItem(@Nullable LiveVipItem LiveVipItem) {
        this.mLiveVipItem = LiveVipItem;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass redoes the texts but skips the theme work,
            // since 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is ThemeUtil.themeHolder, registered in executeBindings; returning
                // true here makes the base class schedule a rebind.
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty; any other field id returns
        // false and schedules nothing.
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveVipItem liveVipItem = this.mLiveVipItem;
        int t3Color = 0;
        int selectorListItem = 0;
        int t1Color = 0;
        ThemeColors themeHolderColor = null;
        String liveVipItemCreateTimeString = null;
        int b1Color = 0;
        String liveVipItemSummary = null;
        String liveVipItemTitle = null;
        Drawable themeUtilGetDrawbleSelectorListItem = null;
        String liveVipItemStrategyName = null;
        long liveVipItemCreateTime = 0;
        int l2Color = 0;
        ObservableField<ThemeColors> ThemeUtil_themeHolder = null;

        // Mask 0x5 means theme or full refresh. For example, after only setLiveVipItem, dirtyFlags
        // is 0x2 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // read ThemeUtil.themeHolder
            ThemeUtil_themeHolder = ThemeUtil.themeHolder;
            // Registering again on each theme pass keeps the observer on whatever object
            // ThemeUtil.themeHolder holds now.
            updateRegistration(0, ThemeUtil_themeHolder);

            if (ThemeUtil_themeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderColor = ThemeUtil_themeHolder.get();
            }
            // With no holder or no colors, every color and the selector stay 0, and they are still
            // written below.
            if (themeHolderColor != null) {
                selectorListItem = themeHolderColor.selectorListItem;
                t1Color = themeHolderColor.t1Color;
                b1Color = themeHolderColor.b1Color;
                t3Color = themeHolderColor.t3Color;
                l2Color = themeHolderColor.l2Color;
            }

            themeUtilGetDrawbleSelectorListItem = ThemeUtil.getDrawble(selectorListItem);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves all texts null and createTime 0, so formatTime is still called,
            // with 0.
            if (liveVipItem != null) {
                liveVipItemSummary = liveVipItem.summary;
                liveVipItemStrategyName = liveVipItem.strategyName;
                liveVipItemTitle = liveVipItem.title;
                liveVipItemCreateTime = liveVipItem.createTime;
            }

            // read InfoUtils.formatTime(liveVipItem.createTime)
            liveVipItemCreateTimeString = InfoUtils.formatTime(liveVipItemCreateTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The card fill uses b1Color and its stroke uses l2Color. descView alone takes
            // t1Color, while the other texts use t3Color.
            ViewBindingAdapter.setBackground(this.container, themeUtilGetDrawbleSelectorListItem);
            this.cardLayout.setSolidColor(b1Color);
            this.cardLayout.setStrokeColor(l2Color);
            this.summaryText.setTextColor(t3Color);
            this.strategyNameText.setTextColor(t3Color);
            this.timeText.setTextColor(t3Color);
            this.nameView.setTextColor(t3Color);
            this.descView.setTextColor(t1Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Texts are written only on item or full refreshes (mask 0x6); a theme-only pass
            // leaves them as they were.
            TextViewBindingAdapter.setText(this.summaryText, liveVipItemSummary);
            TextViewBindingAdapter.setText(this.strategyNameText, liveVipItemStrategyName);
            TextViewBindingAdapter.setText(this.timeText, liveVipItemCreateTimeString);
            TextViewBindingAdapter.setText(this.descView, liveVipItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): liveVipItem
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
