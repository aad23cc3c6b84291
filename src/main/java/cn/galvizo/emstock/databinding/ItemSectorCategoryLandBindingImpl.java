/*
 * Binds one GoodsListItem into a row with a name text view and a header cell view. It keeps the
 * name's text and colour, and the header's cells and default text colour, in step with the item,
 * the shared ThemeUtil theme holder and the goods' observable name. setItem and the two observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and redraws only the views whose inputs changed. Bit 0x1 marks a theme change,
 * 0x2 a name change, 0x4 a new item and 0x8 a full refresh, while 0x10 and 0x20 are added during a
 * pass to pick the name colour.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public class ItemSectorCategoryLandBindingImpl extends ItemSectorCategoryLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297856, 3);
        sViewsWithIds.put(2131297246, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemSectorCategoryLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slot 0 is the root, 1 and 2 are the name and header
        // views, and 3 and 4 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSectorCategoryLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding watches: local field 0 is the theme
        // holder and 1 is the goods name, matching the slots used in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 2
            , (AutoShrinkTextView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (FixedHeaderItemView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views.
        this.nameView.setTag(null);
        this.headerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view is set once even before an item is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x8 alone passes every mask test in
                // executeBindings and so covers all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setItem, a field change or invalidateAll means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 221, the same id setItem reports through notifyPropertyChanged, is accepted; any
        // other id returns false and changes nothing.
        if (221 == variableId) {
            setItem((GoodsListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GoodsListItem Item) {
        // The item is stored before the bit is set, so the pass started by requestRebind sees it.
        // A null item is allowed and is bound as no goods, with goods id 0 used for the checking
        // lookup.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings; an
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all), as ObservableField.set sends, marks the theme
        // dirty; any other property id returns false.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> Name, int fieldId) {
        // Same rule as onThemeChanged, applied to the goods name field.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so changes that arrive while this pass runs
        // set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem item = this.mItem;
        int nameColor = 0;
        ThemeColors theme;
        int t1Color;
        // The theme is read here only for a theme change or a full refresh (0x9). After a new item
        // alone, t1Color stays 0 at this point and is read later only if the name colour needs it.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> viewModelThemeHolder = ThemeUtil.themeHolder;
            // Keeps local field 0 registered on the current theme holder, so later theme changes
            // reach onThemeChanged.
            updateRegistration(0, viewModelThemeHolder);
            if (viewModelThemeHolder != null) {
                theme = viewModelThemeHolder.get();
            } else {
                theme = null;
            }
            if (theme != null) {
                t1Color = theme.t1Color;
            } else {
                t1Color = 0;
            }
        } else {
            theme = null;
            t1Color = 0;
        }
        boolean viewModelIsOnChecking;
        String NameGet;
        if ((dirtyFlags & 0xfL) != 0) {
            Goods ItemGetGoods2;
            if (item != null) {
                ItemGetGoods2 = item.getGoods();
            } else {
                ItemGetGoods2 = null;
            }
            // 0xd: the name colour depends on the theme, the item and a full refresh, but not on a
            // name change alone.
            long checkFlags = dirtyFlags & 0xdL;
            if (checkFlags != 0) {
                // With no item or no goods, goods id 0 is looked up.
                int goodsId = ItemGetGoods2 != null ? ItemGetGoods2.getGoodsId() : 0;
                viewModelIsOnChecking = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsId);
                if (checkFlags != 0) {
                    // 0x20: colour from the stop resource, 0x10: colour from the theme
                    if (viewModelIsOnChecking) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            } else {
                viewModelIsOnChecking = false;
            }
            // 0xe: the name text is read again when the name field, the item or everything
            // changed.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> NameGoodsName;
                if (ItemGetGoods2 != null) {
                    NameGoodsName = ItemGetGoods2.goodsName;
                } else {
                    NameGoodsName = null;
                }
                // Moves local field 1 to the current goods' name field, so edits to that name
                // reach onNameChanged and rebind the text.
                updateRegistration(1, NameGoodsName);
                if (NameGoodsName != null) {
                    NameGet = NameGoodsName.get();
                } else {
                    NameGet = null;
                }
            } else {
                NameGet = null;
            }
        } else {
            viewModelIsOnChecking = false;
            NameGet = null;
        }
        // Example: after setItem alone, dirtyFlags is 0x4, so the first block skipped the theme
        // and t1Color is 0. A goods not in OptionGoodsManager adds 0x10, and this block reads the
        // theme, so the name gets theme.t1Color instead of 0.
        if ((dirtyFlags & 0x10L) != 0) {
            ObservableField<ThemeColors> viewModelThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, viewModelThemeHolder);
            if (viewModelThemeHolder != null) {
                theme = viewModelThemeHolder.get();
            }
            if (theme != null) {
                t1Color = theme.t1Color;
            }
        }
        long colorFlags = dirtyFlags & 0xdL;
        if (colorFlags != 0) {
            // A checked goods (the 0x20 case) takes its colour through the name view; otherwise it
            // takes t1Color, or 0 if no theme was available.
            nameColor = viewModelIsOnChecking ? getColorFromResource(this.nameView, 2131100480) : t1Color;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, NameGet);
        }
        if (colorFlags != 0) {
            this.nameView.setTextColor(nameColor);
        }
        // 0xc: header cell contents follow only the item or a full refresh, not theme or name
        // changes.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindCellContent(this.headerView, item);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full refresh, since the count is fixed at one cell.
            BindingAdapters.bindFixedCellCount(this.headerView, 1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs only when the first block read the theme (0x9), so t1Color here is never the
            // unread 0 left after setItem alone.
            this.headerView.setCellDefaultTextColor(t1Color);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
