/*
 * Binds one message row: a LinearLayout root with a theme background and click handler, a
 * DigitalTextView showing the message time as HH:mm, and a TextView showing the display content in
 * a colour that depends on whether the item is read. Setters and observable callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views the bits cover. The item's isRead flag and
 * ThemeUtil.themeHolder are observed as local fields 0 and 1, so a change in either recolours the
 * row, and clicks reach the listener through onItemClick.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter;
import cn.galvizo.acg.act.kankan.msg.KankanMsgItem;
import cn.galvizo.acg.data.protocol.webapi.kankan.MessageItemModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeItemKankanMsgContentBindingImpl extends IncludeItemKankanMsgContentBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DigitalTextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Bits: 0x1 isRead changed, 0x2 theme changed, 0x4 item set, 0x8 listener set, 0x10 full
     * rebind; 0x20 and 0x40 are set only inside executeBindings for the unread and read colour
     * branches. Starting at -1 marks everything pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public IncludeItemKankanMsgContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeItemKankanMsgContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, item.isRead and ThemeUtil.themeHolder.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough: each block in executeBindings either tests a mask containing
            // it or is reached through the 0x20/0x40 bit it causes, so every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 155 and 176 are the same ids setItem and setListener pass to notifyPropertyChanged; any
        // other id returns false so the caller knows the variable was not taken.
        if (155 == variableId) {
            setItem((KankanMsgItem) variable);
        } else if (176 == variableId) {
            setListener((KankanMsgAdapter.ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable KankanMsgItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable KankanMsgAdapter.ItemClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // No block in executeBindings tests 0x8, because the listener is read only when a
            // click arrives and is not bound to a view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 is item.isRead, 1 is ThemeUtil.themeHolder.
        // Only whole-object changes (BR._all) mark dirty; anything else returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemIsRead((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeThemeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemIsRead(ObservableBoolean ItemIsRead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThemeThemeHolder(ObservableField<ThemeColors> ThemeThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemMessageCreateTimeIn = null;
        CharSequence itemDisplayContentMessageOutputContent = null;
        int rootLayoutAndroidColorSelectorListItemThemeThem = 0;
        int itemIsContentColorTitleTitleColor1 = 0;
        KankanMsgItem item = this.item;
        ThemeColors themeThemeHolderGet = null;
        int mboundView2AndroidColorTextPrimaryThemeThemeHolder = 0;
        ObservableBoolean itemIsRead1 = null;
        ObservableField<ThemeColors> themeThemeHolder = null;
        boolean itemIsReadGet = false;

        // 0x12 means theme changed or full rebind; this reads the background and the t3Color used
        // for the time text.
        if ((dirtyFlags & 0x12L) != 0) {

            // read ThemeUtil.themeHolder
            themeThemeHolder = ThemeUtil.themeHolder;
            // Re-registering keeps local field 1 on the current holder so its changes reach
            // onChangeThemeThemeHolder.
            updateRegistration(1, themeThemeHolder);


            if (themeThemeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeThemeHolderGet = themeThemeHolder.get();
            }


            if (themeThemeHolderGet != null) {
                // read ThemeUtil.themeHolder.get().selectorListItem
                rootLayoutAndroidColorSelectorListItemThemeThem = themeThemeHolderGet.selectorListItem;
                // read ThemeUtil.themeHolder.get().t3Color
                itemIsContentColorTitleTitleColor1 = themeThemeHolderGet.t3Color;
            }
        }
        // 0x17 covers everything that can change the content colour: isRead, theme, item or full
        // rebind.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                MessageItemModel itemMessage = null;
                if (item != null) {
                    // read item.getDisplayContent()
                    itemDisplayContentMessageOutputContent = item.getDisplayContent();
                    itemMessage = item.message;
                }
                // A null item or message formats time 0L rather than skipping, so the time view is
                // rewritten whenever the item changes.
                itemMessageCreateTimeIn = DateUtils.formatInfoDate(((itemMessage) != (null)) ? (itemMessage.createTime) : (0L), "HH:mm");
            }

            if (item != null) {
                // read item.isRead
                itemIsRead1 = item.isRead;
            }
            // Registration follows the current item; with a null item or isRead, null is
            // registered and the read state stays false.
            updateRegistration(0, itemIsRead1);


            if (itemIsRead1 != null) {
                // read item.isRead.get()
                itemIsReadGet = itemIsRead1.get();
            }
            if((dirtyFlags & 0x17L) != 0) {
                // Picks one colour branch, read setting 0x40 and unread 0x20, so only the needed
                // theme colour is fetched below.
                if(itemIsReadGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: setting an unread item gives dirty 0x4, adds 0x20, and here reads t1Color for
        // the content text; a read item adds 0x40 and reads t3Color instead.
        if ((dirtyFlags & 0x60L) != 0) {

                // read ThemeUtil.themeHolder
                themeThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(1, themeThemeHolder);


            if (themeThemeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeThemeHolderGet = themeThemeHolder.get();
            }


            if ((dirtyFlags & 0x20L) != 0) {

                    if (themeThemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().t1Color
                        mboundView2AndroidColorTextPrimaryThemeThemeHolder = themeThemeHolderGet.t1Color;
                    }
            }
            if ((dirtyFlags & 0x40L) != 0) {

                    if (themeThemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().t3Color
                        itemIsContentColorTitleTitleColor1 = themeThemeHolderGet.t3Color;
                    }
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {

                // Read items show content in t3Color, the same as the time; unread ones keep the
                // t1Color picked above.
                if(itemIsReadGet) {
                        mboundView2AndroidColorTextPrimaryThemeThemeHolder = itemIsContentColorTitleTitleColor1;
                }
        }
        // Background and time colour are applied only on theme change or full rebind, not when
        // only the item changes.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView0.setBackgroundResource(rootLayoutAndroidColorSelectorListItemThemeThem);
            this.mboundView1.setTextColor(itemIsContentColorTitleTitleColor1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemMessageCreateTimeIn);
            TextViewBindingAdapter.setText(this.mboundView2, itemDisplayContentMessageOutputContent);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.mboundView2.setTextColor(mboundView2AndroidColorTextPrimaryThemeThemeHolder);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Item and listener are read when the click happens, so the latest values from setItem and
        // setListener apply without a rebind; a null listener makes the click do nothing, and a
        // null item is passed through as is.
        KankanMsgItem item = this.item;
        KankanMsgAdapter.ItemClickListener listener = this.listener;

        int listenerJavaLangObjectNull = 0;

        listenerJavaLangObjectNull = ((listener) != (null)) ? 1 : 0;
        if (listenerJavaLangObjectNull != 0) {




            listener.onItemClick(item);
        }
    }
}
