/*
 * Binds a cover cell to a Class100CoverAdapter.CoverItem. The SimpleDraweeView gets the item's
 * course cover through BindingAdapters.bindImageUriExt, and an ImageView is shown or hidden by the
 * item's locked ObservableBoolean. setItem and the flag's change callback set bits in mDirtyFlags
 * and request a rebind, while executeBindings clears the bits under the lock and updates only the
 * affected views. The bits are 0x1 locked, 0x2 item and 0x4 full rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemClass100CoverBindingImpl extends ItemClass100CoverBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemClass100CoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Reserves one observable slot, used for the locked flag, and hands bindings[1] to the
     * superclass as cover.
     */
    private ItemClass100CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.cover.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Field initializers such as mDirtyFlags run before this body, so the 0x4 set here
        // replaces the all-ones starting value.
        invalidateAll();
    }

    /**
     * 0x4 lies in both masks, 0x6 and 0x7, so it rebinds the image and the lock view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 155, the one setItem notifies, is accepted. Any other id returns false, and a value
     * of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.my.class100.Class100CoverAdapter.CoverItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.my.class100.Class100CoverAdapter.CoverItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * Slot 0 is the locked flag registered in executeBindings; changes on any other slot are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean visible, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemVisibleFlagVISIBLEItemVisibleFlagGONE = 0;
        // field currentView.item
        cn.galvizo.acg.act.my.class100.Class100CoverAdapter.CoverItem item = mItem;
        // field currentView.item.course.cover
        java.lang.String itemCourseCover = null;
        // field visible - flag from visibleFlag
        boolean itemVisibleFlag = false;
        // field currentView.item.visibleFlag
        androidx.databinding.ObservableBoolean itemVisibleFlag1 = null;
        // field currentView.item.course
        cn.galvizo.acg.data.protocol.webapi.class100.Class100Course itemCourse = null;

        // 0x7 is any bit. Reading locked and registering slot 0 happen on every pass, so the
        // listener moves to each new item's flag.
        if ((dirtyFlags & 0x7L) != 0) {

            // The cover URL is recomputed only for an item change or a full rebind; a null item or
            // course leaves it null and bindImageUriExt receives null.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read currentView.item.course
                        itemCourse = item.course;
                    }

                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemCourse != null) {
                        // read currentView.item.course.cover
                        itemCourseCover = itemCourse.cover;
                    }
                }
            }
            if (item != null) {
                // read currentView.item.visibleFlag
                itemVisibleFlag1 = item.locked;
            }
            updateRegistration(0, itemVisibleFlag1);

            // A null item or flag reads as false, so the lock view becomes GONE.
            if (itemVisibleFlag1 != null) {
                // read visible - flag from visibleFlag
                itemVisibleFlag = itemVisibleFlag1.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(itemVisibleFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read visible - flag from visibleFlag ? View.VISIBLE : View.GONE
                itemVisibleFlagVISIBLEItemVisibleFlagGONE = ((itemVisibleFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.cover, itemCourseCover);
        }
        // Runs on every pass because 0x7 covers all three bits, so a lone locked change still
        // updates the view.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(itemVisibleFlagVISIBLEItemVisibleFlagGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
