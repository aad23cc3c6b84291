package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



/**
 * Binds layout/item_daily_live: one course of a day (title, time, teacher, download state, its tag), set under 185.
 */
public class ItemDailyLiveBindingImpl extends ItemDailyLiveBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemDailyLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0, bottom line at 1, cover at 2, and the five text views at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDailyLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView0.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        this.bottomLine.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags are 0x1 download state, 0x2 item and 0x4 full invalidation; all three fall
                // inside the 0x7 mask read when binding.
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
        // Only id 185, the item, is handled; download state has no id here.
        if (185 == variableId) {
            setItem((cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x1 and rebinds, but unlike setItem sends no property-change notice.
     */
    public void setDownloadStatus(@Nullable Object downloadStatus) {
        this.mDownloadStatus = downloadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object downloadStatus = mDownloadStatus;
        cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo item = mItem;
        // Any one flag rebinds all five texts, since 0x7 covers every flag; bottomLine and
        // coverImage are not set here.
        if ((dirtyFlags & 0x7L) != 0) {
            // read item.title, item.getTime(), item.getTeacherStr(), item.getTagName() and the download state
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item == null ? null : item.title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, item == null ? null : item.getTime());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, item == null ? null : item.getTeacherStr());
            // A non-null state shows its toString; null clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, downloadStatus == null ? null : downloadStatus.toString());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, item == null ? null : item.getTagName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
