package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.live.LiveTextUtil;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;
import cn.galvizo.acg.share.binding.BindingAdapters;

/**
 * Binds one featured live room row: cover, title, heat, latest content and the lock.
 */
public class ItemViewpagerListvieDetailBindingImpl extends ItemViewpagerListvieDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemViewpagerListvieDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: index 0 is the root LinearLayout, 1 to 5 are the cover, title, heat, content
        // and lock views. There are no included layouts and no views mapped by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemViewpagerListvieDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked here. Only setRoom and
        // setUnPurchase mark bits dirty.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags that mapBindings matched leaves each view's tag free for other
        // code.
        this.mboundView0.setTag(null);
        this.coverView.setTag(null);
        this.titleText.setTag(null);
        this.heatText.setTag(null);
        this.contentText.setTag(null);
        this.lockView.setTag(null);
        setRootTag(root);
        // Runs a full pass at once, so a row shows its defaults even before a room is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, 0x5 and 0x6, so a full pass runs every block. Assigning
                // instead of OR-ing loses nothing, since 0x4 already reaches every block.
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
        if (cn.galvizo.emstock.BR.room == variableId) {
            // A value of any other type throws ClassCastException here.
            setRoom((LiveRoomListItem) variable);
        }
        else if (cn.galvizo.emstock.BR.unPurchase == variableId) {
            setUnPurchase((Boolean) variable);
        }
        else {
            // Ids this layout does not declare return false, so callers can tell the variable is
            // not bound here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoom(@Nullable LiveRoomListItem Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.galvizo.emstock.BR.room);
        super.requestRebind();
    }

    public void setUnPurchase(@Nullable Boolean UnPurchase) {
        this.mUnPurchase = UnPurchase;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.galvizo.emstock.BR.unPurchase);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock. A setter running during the pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomListItem room = mRoom;
        // A null unPurchase unboxes to false.
        boolean unPurchase = androidx.databinding.ViewDataBinding.safeUnbox(mUnPurchase);
        java.lang.String roomLiveRoomPic = null;
        java.lang.String roomTitle = null;
        java.lang.String roomFreshContent = null;
        int roomHeatDegree = 0;
        long roomFreshContentTime = 0;
        java.lang.String heatText = null;
        java.lang.String contentText = null;

        // Mask 0x5 means the room bit or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
                // With no room the defaults stay: null pic, title and content, heat 0 and time 0.
                // The formatters still run on those values.
                if (room != null) {
                    roomLiveRoomPic = room.liveRoomPic;
                    roomTitle = room.title;
                    roomFreshContent = room.freshContent;
                    roomHeatDegree = room.heatDegree;
                    roomFreshContentTime = room.freshContentTime;
                }
                heatText = LiveTextUtil.formatHeat(roomHeatDegree);
                contentText = LiveTextUtil.formatTimeText(roomFreshContentTime, roomFreshContent);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindImageUriExt(this.coverView, roomLiveRoomPic);
            TextViewBindingAdapter.setText(this.titleText, roomTitle);
            TextViewBindingAdapter.setText(this.heatText, heatText);
            TextViewBindingAdapter.setText(this.contentText, contentText);
        }
        // Mask 0x6 means the unPurchase bit or a full invalidation. A room change alone leaves the
        // lock as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindGoneUnless(this.lockView, unPurchase);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): unPurchase
        flag 2 (0x4L): null
    flag mapping end*/
}
