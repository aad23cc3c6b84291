/*
 * Binds one bottom-menu row: it shows the menu item's icon, label and new-item badge, colors the
 * row from ThemeUtil.theme, and forwards taps to the listener. Setters record dirty bits and
 * request a rebind. executeBindings takes and clears those bits and updates the theme group (0x9),
 * the item group (0xa) and, on a full invalidate only, the click wiring (0x8). Taps go through a
 * ClickListener back into onItemClick, which reads the current listener and item at click time.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

import cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ItemFundBottomMenuPopBindingImpl extends ItemFundBottomMenuPopBinding implements ClickListener.ViewClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no id-only views, so mapBindings finds all four views by their tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

  public ItemFundBottomMenuPopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots 0 to 3: the root layout, the icon, the title and the badge image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemFundBottomMenuPopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
    this.icon.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 1);
    // The click callback is built just before this, so the first pass, which carries bit 0x8, can
    // attach it to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 is in every group mask (0x9, 0xa, 0x8), so a full invalidate refreshes all of
            // them and rewires the click.
            mDirtyFlags = 0x8L;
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
    // Returns false for ids this layout does not declare.
    if (162 == variableId) {
            setMenuItem((FinancialFundBottomMenuPop.MenuItem) variable);
    }
    else if (183 == variableId) {
            setListener((FinancialFundBottomMenuPop.OnItemClickListener) variable);
    }
    else {
            variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMenuItem(@Nullable FinancialFundBottomMenuPop.MenuItem MenuItem) {
          this.mMenuItem = MenuItem;
        synchronized(this) {
                // Bit 0x2 reruns the item group: icon, label, row visibility and badge.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
      }
  @Override
  public void setListener(@Nullable FinancialFundBottomMenuPop.OnItemClickListener Listener) {
          this.mListener = Listener;
        synchronized(this) {
                // No group mask includes 0x4, so setting a listener changes no view; onItemClick
                // reads mListener when the tap happens, so the new listener applies on the next
                // tap.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
      }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
        return onObservableChanged((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onObservableChanged(ObservableField<ThemeColors> object, int fieldId) {
    switch (fieldId) {
        case BR._all : {
            synchronized(this) {
                    // A theme swap notifies with BR._all and marks bit 0x1, which reruns the
                    // background and title color.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener
    FinancialFundBottomMenuPop.OnItemClickListener listener = mListener;
    // menuItem
    FinancialFundBottomMenuPop.MenuItem menuItem = mMenuItem;

    // A tap with no listener does nothing; the menu item is passed on as is, even when it is null.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {

        listener.onItemClick(menuItem);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // t.skinBottomMenuItemBg
    int tSkinBottomMenuItemBg = 0;
    // menuItem.icon
    int menuItemIcon = 0;
    // menuItem.title
    String menuItemTitle = null;
    // t.colorSecondaryText
    int tColorSecondaryText = 0;
    // isNewItem(menuItem)
    boolean isNewItem = false;
    // menuItem
    FinancialFundBottomMenuPop.MenuItem menuItem = mMenuItem;
    // menuItem != null
    boolean menuItemJavaLangObjectNull = false;
    // t
    ThemeColors t = null;

    if ((dirtyFlags & 0x9L) != 0) {
        ObservableField<ThemeColors> theme = ThemeUtil.theme;
        // Re-registered on each theme pass, so slot 0 follows the current ThemeUtil.theme.
        updateRegistration(0, theme);
        if (theme != null) {
            t = theme.get();
        }
        if (t != null) {
            // read t.skinBottomMenuItemBg
            tSkinBottomMenuItemBg = t.selectorListItem;
            // read t.colorSecondaryText
            tColorSecondaryText = t.t2Color;
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // With a null menu item, the icon stays 0 and the title stays null, and the row is hidden
        // by the visibility binding.
        menuItemJavaLangObjectNull = (menuItem) != (null);
        isNewItem = FinancialFundBottomMenuPop.isNewItem(menuItem);
        if (menuItemJavaLangObjectNull) {
            menuItemTitle = menuItem.label;
            menuItemIcon = menuItem.icon;
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

        BindingAdapters.setImageRes(this.icon, menuItemIcon);
        // The whole row is hidden when there is no menu item, so an empty slot leaves no blank
        // row.
        BindingAdapters.setVisible(this.mboundView0, menuItemJavaLangObjectNull);
        BindingAdapters.setVisible(this.mboundView3, isNewItem);
        TextViewBindingAdapter.setText(this.title, menuItemTitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // With no theme value, the background resource and the text color are both 0.
        this.mboundView0.setBackgroundResource(tSkinBottomMenuItemBg);
        this.title.setTextColor(tColorSecondaryText);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Attached only on a full invalidate; the one callback object serves every later tap.
        this.mboundView0.setOnClickListener(mCallback2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): menuItem
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
