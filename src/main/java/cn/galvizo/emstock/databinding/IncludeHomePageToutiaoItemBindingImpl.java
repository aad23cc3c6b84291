/*
 * Binds one home-page news item to a row. The row is hidden when no InformationDto is set, and the
 * image view shows only when the item has an image URL. The title text takes the item title, and
 * titleView shows the formatted time. Setters and the two observable callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and writes
 * only the affected values. Colors and drawables come from the shared ThemeUtil.theme field, and
 * the title color switches to the theme's t3Color while the item's isRead flag is true.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.home.InformationDto;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

/**
 * Dirty bits: 0x1 isRead changed, 0x2 theme changed, 0x4 information set, 0x8 full invalidation.
 * The bits 0x10 and 0x20 are set only inside executeBindings, where they choose the unread or read
 * title color.
 */
public class IncludeHomePageToutiaoItemBindingImpl extends IncludeHomePageToutiaoItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public IncludeHomePageToutiaoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array indexed 0 to 3, which the
        // private constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeHomePageToutiaoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable ids are reserved here: 0 for isRead and 1 for the theme, as
        // onFieldChange expects. bindings[3] becomes the inherited titleView.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-invalidation bit only. 0x8 falls
                // inside the masks 0xa, 0xc and 0xf, so each group of views is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and callbacks use to write the flags.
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
        // Only id 155 is accepted and routed to setInformation; any other id returns false.
        if (155 == variableId) {
            setInformation((cn.galvizo.acg.data.protocol.webapi.home.InformationDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInformation(@Nullable cn.galvizo.acg.data.protocol.webapi.home.InformationDto Information) {
        this.information = Information;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read the title, image URL, time and isRead of the
            // new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the item's isRead flag and id 1 is the shared theme, matching the
        // registrations in executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onInfoReadChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onInfoReadChanged(androidx.databinding.ObservableBoolean InfoRead, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; any other field id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving mid-binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String informationImageUrl = null;
        long informationTime = 0;
        java.lang.String informationTitle = null;
        boolean informationNotNull = false;
        boolean hasImage = false;
        java.lang.String informationDate = null;
        InformationDto information = this.information;
        int listItemSelector = 0;
        int placeholderImage = 0;
        int failureImage = 0;
        ThemeColors theme = null;
        ObservableBoolean informationIsReadField = null;
        int titleColor = 0;
        int t3Color = 0;
        boolean informationIsRead = false;
        ObservableField<ThemeColors> themeField = null;

        // 0xa means a theme change (0x2) or full invalidation (0x8); only then are the selector,
        // placeholder, failure image and t3Color read.
        if ((dirtyFlags & 0xaL) != 0) {
                themeField = ThemeUtil.theme;
                // Registering under local id 1 routes later theme changes to onThemeChanged.
                updateRegistration(1, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }

                if (theme != null) {
                    // read theme.selectorListItem
                    listItemSelector = theme.selectorListItem;
                    // read theme.imgInfoNoImage
                    placeholderImage = theme.imgInfoNoImage;
                    // read theme.imgLoadFailed1
                    failureImage = theme.imgLoadFailed1;
                    // read theme.t3Color
                    t3Color = theme.t3Color;
                }
        }
        // 0xf covers all four causes. The read state must be known on every pass because the title
        // color depends on both the theme and isRead.
        if (((dirtyFlags & 0xfL) != 0)) {

            // 0xc means the item was set or everything is invalid. With a null item,
            // Util.isNotEmpty receives null and InfoUtils.formatDate receives 0.
            if ((dirtyFlags & 0xcL) != 0) {
                if (information != null) {
                    // read information.imageUrl
                    informationImageUrl = information.imageUrl;
                    // read information.time
                    informationTime = information.time;
                    // read information.title
                    informationTitle = information.title;
                }
                informationNotNull = (information) != null;
                // read Util.isNotEmpty(information.imageUrl)
                hasImage = Util.isNotEmpty(informationImageUrl);
                // read InfoUtils.formatDate(information.time)
                informationDate = InfoUtils.formatDate(informationTime);
            }
            // isRead is re-read even when only the theme changed, since the title color below
            // needs it.
            if (information != null) {
                // read information.isRead
                informationIsReadField = information.isRead;
            }
            // Registers the current isRead field as local id 0, so setting it later calls
            // onInfoReadChanged and sets bit 0x1.
            updateRegistration(0, informationIsReadField);


            if (informationIsReadField != null) {
                // read information.isRead.get()
                informationIsRead = informationIsReadField.get();
            }
            // Chooses the color branch for the next block: 0x20 when the item is read, or 0x10
            // when it is unread, null, or has no isRead field.
            if((dirtyFlags & 0xfL) != 0) {
                if(informationIsRead) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Re-reads the theme because the 0xa block may have been skipped. For example, with only
        // isRead changed (dirty 0x1), the theme was not fetched above.
        if ((dirtyFlags & 0x30L) != 0) {
                themeField = ThemeUtil.theme;
                updateRegistration(1, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }

                // Unread items use t1Color for the title.
                if ((dirtyFlags & 0x10L) != 0 && theme != null) {
                    // read theme.t1Color
                    titleColor = theme.t1Color;
                }
                if ((dirtyFlags & 0x20L) != 0 && theme != null) {
                    // read theme.t3Color
                    t3Color = theme.t3Color;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // read items are shown in the secondary text color
            if (informationIsRead) {
                titleColor = t3Color;
            }
        }

        // Content writes: the whole row becomes gone without an item, and the image view becomes
        // gone when the URL is empty.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindGoneUnless(this.mboundView0, informationNotNull);
            BindingAdapters.bindGoneUnless(this.mboundView1, hasImage);
            BindingAdapters.bindImageUriExt(this.mboundView1, informationImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, informationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, informationDate);
        }
        // titleView, which holds the date, takes t3Color whether or not the item is read.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setBackgroundResource(listItemSelector);
            BindingAdapters.bindPlaceholderImage(this.mboundView1, placeholderImage);
            BindingAdapters.bindFailureImage(this.mboundView1, failureImage);
            this.titleView.setTextColor(t3Color);
        }
        // The title color is applied on every pass. For example, if isRead alone turns true (dirty
        // 0x1), the 0xa block is skipped, 0x20 is set, t3Color is read in the 0x30 block, and it
        // is copied into titleColor before this write.
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView2.setTextColor(titleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
