/*
 * Binds one row of an offline video download list: a VideoOfflineItem and the shared
 * ThemeUtil.themeHolder colours drive a cover image, title, speed and size text, a progress bar
 * chart and a start or pause icon. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bit mask matches. Each observable it reads is registered under a
 * local field id from 0 to 5, so a later change to that observable comes back through
 * onFieldChange and marks its own bit.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoBasicModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.video.offline.VideoOfflineItem;
import cn.galvizo.emstock.BR;

public class ItemVideoOfflineDownloadingBindingImpl extends ItemVideoOfflineDownloadingBinding {

    /**
     * No included layouts and no id-only views are declared, so both of these are passed to
     * mapBindings as null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final cn.galvizo.acg.widget.DashView dashView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView speedView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView sizeView;

    /**
     * Bits of pending work: 0x01 percent, 0x02 theme holder, 0x04 total size, 0x08 downloaded
     * size, 0x10 speed, 0x20 local field 5, 0x40 item, 0x80 full rebind; the starting -1 is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoOfflineDownloadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 8 views from root into an array, and the private constructor casts
        // each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVideoOfflineDownloadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable fields, ids 0 to 5, used by updateRegistration; array
        // indexes 4 and 5 become the parent's imageView and progressChart.
        super(bindingComponent, root, 6
            , (ImageView) bindings[4]
            , (cn.galvizo.acg.widget.chart.HBarPercentChartView) bindings[5]
            );
        this.imageView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.dashView = (cn.galvizo.acg.widget.DashView) bindings[1];
        this.dashView.setTag(null);
        this.coverView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.coverView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.speedView = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.speedView.setTag(null);
        this.sizeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.sizeView.setTag(null);
        this.progressChart.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings set every view, theme colours
        // included, even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask in executeBindings except 0x300
                // contains 0x80, and the 0xe2 block then adds 0x100 or 0x200, so a full rebind
                // runs every block.
                mDirtyFlags = 0x80L;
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
        // Only the id that setItem also passes to notifyPropertyChanged is accepted; any other id
        // returns false so the caller knows this layout has no such variable.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.video.offline.VideoOfflineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.video.offline.VideoOfflineItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x40 is in every item mask but not in 0x82, so a new item rebinds text, images,
            // chart and icon and leaves the theme colours alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; case 5 receives
        // the item.isDownloading observable, which is registered under id 5.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPercent((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeItemTotalSize((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeItemDownloadedSize((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onChangeItemSpeed((androidx.databinding.ObservableLong) object, fieldId);
            case 5 :
                return onChangeItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPercent(androidx.databinding.ObservableInt ItemPercent, int fieldId) {
        // The observable primitives notify with BR._all when set, which marks bit 0x1 here; any
        // other field id is ignored and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTotalSize(androidx.databinding.ObservableLong ItemTotalSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDownloadedSize(androidx.databinding.ObservableLong ItemDownloadedSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSpeed(androidx.databinding.ObservableLong ItemSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(androidx.databinding.ObservableBoolean ItemChecked, int fieldId) {
        // Bit 0x20 is in the 0xe2 and 0xe0 masks, so a change to the observable under id 5
        // refreshes the download icon and the speed view's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives while the views are
            // updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoOfflineItem item = mItem;
        ThemeColors themeThemeHolderGet = null;
        int t1Color = 0;
        int b2Color = 0;
        int t3Color = 0;
        int l2Color = 0;
        int selectorListItem = 0;
        int c5Color = 0;

        // 0x82 is the theme bit or a full rebind; with no holder, or a holder whose value is null,
        // all six colours stay 0 and are still applied.
        if ((dirtyFlags & 0x82L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
            // Registering under id 1 makes a later theme switch reach onChangeThemeThemeHolder and
            // set 0x2.
            updateRegistration(1, themeThemeHolder);

            if (themeThemeHolder != null) {
                themeThemeHolderGet = themeThemeHolder.get();
            }
            if (themeThemeHolderGet != null) {
                t1Color = themeThemeHolderGet.t1Color;
                b2Color = themeThemeHolderGet.b2Color;
                t3Color = themeThemeHolderGet.t3Color;
                l2Color = themeThemeHolderGet.l2Color;
                selectorListItem = themeThemeHolderGet.selectorListItem;
                c5Color = themeThemeHolderGet.c5Color;
            }
        }

        String itemTitle = null;
        String videoBasicCoverImg = null;
        String speedText = null;
        boolean itemIsDownloading = false;
        boolean notChecked = false;
        int itemPercent = 0;
        String sizeText = null;

        // 0xff covers every bit a setter, callback or invalidateAll can set, so this block is
        // skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: item.percent.set(40) sets 0x1; 0x1 & 0xc1 is nonzero, so only this block
            // and the setLeftPercent call at the end run.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt percent = null;
                if (item != null) {
                    // read item.percent
                    percent = item.percent;
                }
                // With no item this registers null, which drops the earlier registration for id 0,
                // so a replaced item's percent stops causing rebinds.
                updateRegistration(0, percent);

                if (percent != null) {
                    itemPercent = percent.get();
                }
            }
            // Total and downloaded size share one mask, 0xcc, so a change to either rebuilds the
            // whole text; a missing observable counts as 0.
            if ((dirtyFlags & 0xccL) != 0) {
                ObservableLong totalSize = null;
                ObservableLong downloadedSize = null;
                if (item != null) {
                    totalSize = item.totalSize;
                    downloadedSize = item.downloadedSize;
                }
                updateRegistration(2, totalSize);
                updateRegistration(3, downloadedSize);

                long totalSizeGet = totalSize != null ? totalSize.get() : 0L;
                long downloadedSizeGet = downloadedSize != null ? downloadedSize.get() : 0L;
                String totalSizeText = VideoOfflineItem.formatSize(totalSizeGet);
                // The size text becomes formatSize(downloaded), then "/", then formatSize(total).
                String downloadedSizeText = VideoOfflineItem.formatSize(downloadedSizeGet) + "/";
                // downloaded/total
                sizeText = downloadedSizeText + totalSizeText;
            }
            // Only a new item or a full rebind reaches here: checked is a plain field and the
            // title comes from a getter, neither is observed, so changing item.checked alone does
            // not refresh the dash view.
            if ((dirtyFlags & 0xc0L) != 0) {
                boolean checked = false;
                VideoBasicModel videoBasic = null;
                if (item != null) {
                    checked = item.checked;
                    videoBasic = item.videoBasic;
                    itemTitle = item.getTitle();
                }
                // dashView is handed notChecked, so its visibility follows the inverse of
                // item.checked.
                notChecked = !checked;
                videoBasicCoverImg = videoBasic != null ? videoBasic.coverImg : null;
            }
            // Example: item.speed changes and sets 0x10; 0x10 & 0xd0 is nonzero but 0x10 & 0xe2 is
            // zero, so only the speed text is redrawn.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableLong itemSpeed = null;
                if (item != null) {
                    // read item.speed
                    itemSpeed = item.speed;
                }
                updateRegistration(4, itemSpeed);

                // A null speed observable formats as 0; the text is the formatted size followed by
                // "/s".
                speedText = VideoOfflineItem.formatSize(itemSpeed != null ? itemSpeed.get() : 0L) + "/s";
            }
            // The mask holds the theme bit because the icon picked from this state is a theme
            // value, so a theme switch re-reads the state to choose the icon again.
            if ((dirtyFlags & 0xe2L) != 0) {
                ObservableBoolean isDownloading = null;
                if (item != null) {
                    // read item.isDownloading
                    isDownloading = item.isDownloading;
                }
                updateRegistration(5, isDownloading);

                if (isDownloading != null) {
                    itemIsDownloading = isDownloading.get();
                }
                if (itemIsDownloading) {
                    // 0x100 and 0x200 never enter mDirtyFlags; they live only in this local copy
                    // to tell the block below which theme icon to read.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        int imgIconVideoOfflineStart = 0;
        int imgIconVideoOfflinePause = 0;
        // Reached only after the 0xe2 block ran; one icon is read and the other stays 0, and the
        // choice below uses only the one that was read.
        if ((dirtyFlags & 0x300L) != 0) {
            ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(1, themeThemeHolder);

            if (themeThemeHolder != null) {
                themeThemeHolderGet = themeThemeHolder.get();
            }
            if ((dirtyFlags & 0x100L) != 0 && themeThemeHolderGet != null) {
                imgIconVideoOfflineStart = themeThemeHolderGet.imgIconVideoOfflineStart;
            }
            if ((dirtyFlags & 0x200L) != 0 && themeThemeHolderGet != null) {
                imgIconVideoOfflinePause = themeThemeHolderGet.imgIconVideoOfflinePause;
            }
        }

        int downloadIcon = 0;
        if ((dirtyFlags & 0xe2L) != 0) {
            // pause icon while downloading, start icon otherwise
            downloadIcon = itemIsDownloading ? imgIconVideoOfflinePause : imgIconVideoOfflineStart;
        }

        if ((dirtyFlags & 0xe2L) != 0) {
            BindingAdapters.bindImageSrc(this.imageView, downloadIcon);
        }
        // Theme colours are pushed only on 0x82, so item changes never touch them; c5Color is
        // shared by the speed text and the chart's left side.
        if ((dirtyFlags & 0x82L) != 0) {
            this.container.setBackgroundResource(selectorListItem);
            this.dashView.setLineColor(l2Color);
            this.titleView.setTextColor(t1Color);
            this.speedView.setTextColor(c5Color);
            this.sizeView.setTextColor(t3Color);
            this.progressChart.setLeftColor(c5Color);
            this.progressChart.setRightColor(b2Color);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.bindGoneUnless(this.dashView, notChecked);
            BindingAdapters.bindImageUriExt(this.coverView, videoBasicCoverImg);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.speedView, speedText);
        }
        // Uses 0xe0, not 0xe2: a theme-only change recomputes itemIsDownloading for the icon but
        // leaves the speed view's visibility as it was.
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.bindInvisibleUnless(this.speedView, itemIsDownloading);
        }
        if ((dirtyFlags & 0xccL) != 0) {
            TextViewBindingAdapter.setText(this.sizeView, sizeText);
        }
        // setLeftPercent gets 0 when there is no item or no percent observable.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.progressChart.setLeftPercent(itemPercent);
        }
    }
}
