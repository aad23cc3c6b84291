/*
 * Binds one message item to a layout whose root frame wraps the shared message content include and
 * takes its background drawable from the theme. Setters and theme notifications OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears them, passes handler and
 * msg to the include only when their bits are set, and sets the root background only for theme or
 * full invalidation. The theme field is observed in local slot 0, and the include is flushed at
 * the end.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter;
import cn.galvizo.acg.act.kankan.msg.KankanMsgItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemKankanMsgSingleBindingImpl extends ItemKankanMsgSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and, directly inside it, the include's binding at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_item_kankan_msg_content"},
            new int[] {1},
            new int[] {R.layout.include_item_kankan_msg_content});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemKankanMsgSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemKankanMsgSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, filled by updateRegistration(0, ...) during binding.
        super(bindingComponent, root, 1
            );
        this.mboundView1 = (cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, so the first pass binds listener, item and
        // background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        // The include tracks its own flags, so invalidating this binding does not reach it without
        // this call.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own mask is zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched by value; an unknown id returns false and changes nothing.
        if (155 == variableId) {
            setMsg((KankanMsgItem) variable);
        }
        else if (176 == variableId) {
            setHandler((KankanMsgAdapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMsg(@Nullable KankanMsgItem Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // 0x2 is tested only by the 0xa mask, so a msg change leaves the background alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setHandler(@Nullable KankanMsgAdapter.ItemClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the include observes lifecycle-aware data as this binding
        // does.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value notification marks the theme dirty; returning true asks the base
        // binding for a rebind.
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
            // Reading and zeroing in one locked block means bits set by a setter during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.kankan.msg.KankanMsgItem msg = this.mMsg;
        cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter.ItemClickListener handler = this.mHandler;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int bgsrc = 0;

        // Example: setMsg alone gives 0x2, and 0x2 & 0x9 is 0, so the theme is skipped and only
        // setItem runs.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.currentTheme
                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                // With no theme, bgsrc stays 0 and the root's background resource is cleared.
                if (theme != null) {
                    // read Theme.imgBgCardFull
                    bgsrc = theme.imgBgCardFull;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setListener(handler);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setItem(msg);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setBackgroundResource(bgsrc);
        }
        // Makes the include apply its new item and listener immediately.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): msg
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
