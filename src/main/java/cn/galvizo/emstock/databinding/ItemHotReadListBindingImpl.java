/*
 * Binds a hot-read list row to a ReDuListResponse.ReDuItem, three view flags and the shared theme.
 * Each setter stores its variable, sets one bit in mDirtyFlags (0x2 showIndicator, 0x4 item, 0x8
 * collapsed, 0x10 extraText) and requests a rebind. A theme change sets 0x1, and invalidateAll
 * sets 0x20. executeBindings takes and clears the bits, then updates only the views whose inputs
 * are dirty: item texts and icon, theme colors and backgrounds, and the visibility of mboundView1,
 * mboundView11 and extraTextView.
 */
package cn.galvizo.emstock.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.focus.ReDuListResponse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemHotReadListBindingImpl extends ItemHotReadListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final DigitalTextView mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final DigitalTextView mboundView6;
    @NonNull
    private final FrameLayout mboundView9;

    static {
        sIncludes = null;
        // content_layout and statusLayout have ids but no bound values. Listing them here makes
        // mapBindings place them at indexes 12 and 13 of the 14-slot array, so they can be handed
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.statusLayout, 13);
    }


    public ItemHotReadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 14 slots, from the root at index 0 up to
        // the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHotReadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the registration on ThemeUtil.themeHolder. Array
        // indexes 7, 3, 12, 13, 2 and 8 become the named views of the superclass, in that order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[8]
            );
        // Tags are cleared on each bound view after mapBindings has used them; contentLayout and
        // statusLayout are left as they are.
        this.iconView.setTag(null);
        this.backgroundLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (DigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.extraTextView.setTag(null);
        this.zanCountView.setTag(null);
        setRootTag(root);
        // Starts the first pass with 0x20, which selects every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects every branch, so it replaces the initial all-ones value.
                mDirtyFlags = 0x20L;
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
        // The ids match those each setter passes to notifyPropertyChanged. The two boolean
        // variables are unboxed from Boolean, so null for id 152 or 122 throws
        // NullPointerException. An unknown id returns false and changes nothing.
        if (152 == variableId) {
            setShowIndicator((Boolean) variable);
        }
        else if (155 == variableId) {
            setReDuItem((cn.galvizo.acg.data.protocol.webapi.focus.ReDuListResponse.ReDuItem) variable);
        }
        else if (122 == variableId) {
            setCollapsed((Boolean) variable);
        }
        else if (42 == variableId) {
            setExtraText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtraText(@Nullable String ExtraText) {
        // Null is allowed and is passed to extraTextView and to Util.isNotEmpty as is on the next
        // pass.
        this.mExtraText = ExtraText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setCollapsed(boolean Collapsed) {
        this.mCollapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setReDuItem(@Nullable ReDuListResponse.ReDuItem ReDuItem) {
        // A null item is allowed: title, summary and time source become null or 0, both counts
        // show "0", and the drawable for isZan false is used.
        this.mReDuItem = ReDuItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setShowIndicator(boolean ShowIndicator) {
        this.mShowIndicator = ShowIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-field change (BR._all) of the theme marks bit 0x1; other field ids return
        // false.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during the pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showIndicator = mShowIndicator;
        cn.galvizo.acg.data.protocol.webapi.focus.ReDuListResponse.ReDuItem reDuItem = mReDuItem;
        boolean collapsed = mCollapsed;
        java.lang.String extraText = mExtraText;
        int themeT;
        int themeV;
        int themeX0;
        int themeA;
        int themeZ;
        int themeG3;
        // A successful theme read breaks out of the labeled block past the defaults. If the theme
        // is not dirty, the holder is null or it holds no colors, all six values fall through to
        // 0.
        readTheme: {
            if ((dirtyFlags & 0x21L) != 0L) {
                ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
                // Listening on slot 0 makes a later set on this field call onChangeTheme and mark
                // 0x1.
                updateRegistration(0, theme);
                ThemeColors themeColors;
                if (theme != null) {
                    themeColors = theme.get();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    themeG3 = themeColors.timelineDotBgRes;
                    themeT = themeColors.t;
                    themeV = themeColors.v;
                    themeX0 = themeColors.hotReadItemBgRes;
                    themeA = themeColors.A;
                    themeZ = themeColors.z;
                    break readTheme;
                }
            }
            themeA = 0;
            themeZ = 0;
            themeG3 = 0;
            themeV = 0;
            themeX0 = 0;
            themeT = 0;
        }
        // 0x24 means the item changed or a full refresh is due.
        long reDuItemFlags = dirtyFlags & 0x24L;
        String reDuItemSummary;
        Drawable zanDrawable;
        String clickNumText;
        String zanNumText;
        String reDuItemTitle;
        String reDuItemPublishTime;
        if (reDuItemFlags != 0L) {
            long zanNum;
            long clickNum;
            boolean isZan;
            long publishTime;
            if (reDuItem != null) {
                zanNum = reDuItem.zanNum;
                reDuItemTitle = reDuItem.title;
                publishTime = reDuItem.publishTime;
                clickNum = reDuItem.clickNum;
                isZan = reDuItem.isZan;
                reDuItemSummary = reDuItem.summary;
            } else {
                isZan = false;
                publishTime = 0L;
                reDuItemSummary = null;
                reDuItemTitle = null;
                zanNum = 0L;
                clickNum = 0L;
            }
            if (reDuItemFlags != 0L) {
                dirtyFlags |= isZan ? 0x80L : 0x40L;
            }
            // Counts become plain decimal text, so zanNum 1234 becomes "1234". The publish time
            // goes through DateUtils.formatInfoDate with the "HH:mm" pattern.
            zanNumText = String.valueOf(zanNum);
            reDuItemPublishTime = DateUtils.formatInfoDate(publishTime, "HH:mm");
            clickNumText = String.valueOf(clickNum);
            Context context;
            int zanDrawableId;
            // isZan picks one of two drawable resource ids, resolved through AppCompatResources
            // with iconView's context.
            if (isZan) {
                context = iconView.getContext();
                zanDrawableId = 2131231424;
            } else {
                context = iconView.getContext();
                zanDrawableId = 2131231422;
            }
            zanDrawable = AppCompatResources.getDrawable(context, zanDrawableId);
        } else {
            reDuItemPublishTime = null;
            zanDrawable = null;
            zanNumText = null;
            clickNumText = null;
            reDuItemSummary = null;
            reDuItemTitle = null;
        }
        long collapsedFlags = dirtyFlags & 0x28L;
        // notCollapsed and hasExtraText are computed only when their variable or a full refresh is
        // dirty. Otherwise they stay false, but then they are also not applied below.
        boolean notCollapsed = collapsedFlags != 0L ? !collapsed : false;
        long extraTextFlags = dirtyFlags & 0x30L;
        boolean hasExtraText = extraTextFlags != 0L ? Util.isNotEmpty(extraText) : false;
        // Item texts and the icon are written only for a new item or a full refresh.
        if ((dirtyFlags & 0x24L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, zanDrawable);
            TextViewBindingAdapter.setText(this.mboundView10, reDuItemPublishTime);
            TextViewBindingAdapter.setText(this.mboundView4, reDuItemTitle);
            TextViewBindingAdapter.setText(this.mboundView5, reDuItemSummary);
            TextViewBindingAdapter.setText(this.mboundView6, clickNumText);
            TextViewBindingAdapter.setText(this.zanCountView, zanNumText);
        }
        // Theme values apply on a theme change or a full refresh. With no theme colors every value
        // is 0, so setBackgroundResource(0) removes both backgrounds and each text color becomes
        // 0, which is fully transparent.
        if ((dirtyFlags & 0x21L) != 0) {

                this.backgroundLayout.setBackgroundResource(themeX0);
                this.mboundView10.setTextColor(themeZ);
                // themeA is a color integer, wrapped by Converters.convertColorToDrawable into a
                // drawable before it becomes mboundView11's background.
                ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(themeA));
                this.mboundView4.setTextColor(themeT);
                this.mboundView5.setTextColor(themeV);
                this.mboundView6.setTextColor(themeV);
                this.mboundView9.setBackgroundResource(themeG3);
                this.extraTextView.setTextColor(themeV);
                this.zanCountView.setTextColor(themeV);
        }
        if ((dirtyFlags & 0x22L) != 0L) {

                // mboundView1's visibility follows showIndicator through
                // VisibilityUtils.bindGoneUnless.
                VisibilityUtils.bindGoneUnless(this.mboundView1, showIndicator);
        }
        if (collapsedFlags != 0L) {

                // mboundView11 gets the negated collapsed flag, so its visibility follows
                // collapsed being false.
                VisibilityUtils.bindInvisibleUnless(this.mboundView11, notCollapsed);
        }
        if (extraTextFlags != 0L) {

                // Text and visibility both come from the same extraText value read at the start of
                // the pass.
                TextViewBindingAdapter.setText(this.extraTextView, extraText);
                VisibilityUtils.bindGoneUnless(this.extraTextView, hasExtraText);
        }
    }

}
