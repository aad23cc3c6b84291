/*
 * Binds one selectable stock row: name, code and change text with theme colours, a check image
 * that follows the row's selected flag, and two click targets. Five observable slots are watched:
 * the theme holder (0), the state's goods field (1), the goods name (2), the selected flag (3) and
 * the goods code (4). Each change sets its own low bit in mDirtyFlags. setHotStock, setPosition
 * and setListener set 0x20, 0x40 and 0x80, and invalidateAll sets 0x100. executeBindings snapshots
 * the bits and writes only the views whose mask is hit, while clicks go through onItemClick.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.option.OptionPage;
import cn.galvizo.acg.act.market.option.selection.OptionItemState;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeOptionHotStockItemBindingImpl extends IncludeOptionHotStockItemBinding implements ClickListener.ViewClickCallback  {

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
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final DigitalTextView mboundView3;
  @NonNull
  private final FrameLayout mboundView4;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback25;
  @Nullable
  private final View.OnClickListener mCallback26;

  public IncludeOptionHotStockItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six views are mapped: the row layout, the name, code and change text views, the frame that
    // toggles the check, and the check image handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IncludeOptionHotStockItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five observable slots, ids 0 to 4, matching the cases in onFieldChange.
    super(bindingComponent, root, 5
        , (ImageView) bindings[5]
        );
    this.mbImage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (DigitalTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback25 = new ClickListener(this, 2);
    mCallback26 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 alone forces every view write, because each mask tested before a write in
      // executeBindings includes it.
      mDirtyFlags = 0x100L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids must match the updateRegistration calls in executeBindings; an unknown id is
    // reported as unchanged.
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onStockChanged((ObservableField<Goods>) object, fieldId);
      case 2 :
        return onGoodsNameChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onSelectedChanged((ObservableBoolean) object, fieldId);
      case 4 :
        return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtilthemeHolder, int fieldId) {
    // Like the other four handlers, this one sets its slot's bit only for a whole-value change
    // (BR._all).
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onStockChanged(ObservableField<Goods> OptionItemStategoods, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onGoodsNameChanged(ObservableField<String> GoodsGoodsName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onSelectedChanged(ObservableBoolean OptionItemStateselected, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onGoodsCodeChanged(ObservableField<String> GoodsGoodsCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 207, 93 and 17 are the ids the three setters announce. setPosition unboxes its argument, so
    // a null Integer passed for id 93 throws NullPointerException.
    if (207 == variableId) {
      setHotStock((OptionItemState) variable);
    }
    else if (93 == variableId) {
      setPosition((Integer) variable);
    }
    else if (17 == variableId) {
      setListener((OptionPage.ItemSelectListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHotStock(@Nullable OptionItemState HotStock) {
    // 0x20 is in every view mask except the theme-only 0x101. Binding a new state therefore
    // recomputes the name, code, change text and colour, the row visibility and the check image.
    this.mHotStock = HotStock;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(207);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    // Bit 0x40 is in no mask in executeBindings, so storing the position changes no view. The
    // value is read when a click arrives.
    this.mPosition = Position;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable OptionPage.ItemSelectListener Listener) {
    // Bit 0x80 is likewise unused by executeBindings.
    this.mListener = Listener;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OptionItemState hotStock = mHotStock;
    // 0x123 means the change colour and the theme must be re-read: the theme, the goods or the row
    // state changed, or a full pass is due.
    long themeDirty = dirtyFlags & 0x123L;
    ThemeColors theme;
    int nameColor;
    int rippleColor;
    int codeColor;
    if (themeDirty != 0L) {
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        if (themeHolder != null) {
            theme = themeHolder.get();
        } else {
            theme = null;
        }
        // Name, code and ripple colours depend only on the theme, so they are taken only on theme
        // or full passes. A null theme leaves all three at 0.
        if ((dirtyFlags & 0x101L) != 0L && theme != null) {
            nameColor = theme.t1Color;
            rippleColor = theme.b4Color;
            codeColor = theme.subTextColor;
        } else {
            rippleColor = 0;
            codeColor = 0;
            nameColor = 0;
        }
    } else {
        rippleColor = 0;
        codeColor = 0;
        theme = null;
        nameColor = 0;
    }

    boolean hotStockNotNull;
    String goodsNameGet;
    String zdfText;
    int zdColor;
    String goodsCodeGet;
    Drawable checkDrawable;
    if ((dirtyFlags & 0x13fL) != 0L) {
        // When no state object is bound, this false value makes bindGoneUnless hide the whole row.
        hotStockNotNull = (dirtyFlags & 0x120L) != 0L && hotStock != null;
        // 0x137 covers every change that can alter the goods object or its fields. The chain is
        // re-read and slot 1 is re-registered to the current goods field, so binding another state
        // moves the observation to its item.
        if ((dirtyFlags & 0x137L) != 0L) {
            ObservableField<Goods> goods1;
            if (hotStock != null) {
                // read hotStock.goods
                goods1 = hotStock.goods;
            } else {
                goods1 = null;
            }
            updateRegistration(1, goods1);
            Goods goods;
            if (goods1 != null) {
                // read hotStock.goods.get()
                goods = goods1.get();
            } else {
                goods = null;
            }
            // Example: a name-only change (0x4) reads the new name here, and only the name view is
            // written, because the masks for change text, code and colours all miss 0x4.
            if ((dirtyFlags & 0x126L) != 0L) {
                ObservableField<String> gGoodsName;
                if (goods != null) {
                    gGoodsName = goods.goodsName;
                } else {
                    gGoodsName = null;
                }
                // Slots 2 and 4 follow the current Goods object. When goods is null they are
                // passed null and the text becomes null.
                updateRegistration(2, gGoodsName);
                if (gGoodsName != null) {
                    goodsNameGet = gGoodsName.get();
                } else {
                    goodsNameGet = null;
                }
            } else {
                goodsNameGet = null;
            }
            zdfText = (dirtyFlags & 0x122L) != 0L ? DataUtils.formatZDF(goods, 85) : null;
            // Uses themeDirty rather than a mask of its own, so the change colour follows both the
            // theme and the goods.
            zdColor = themeDirty != 0L ? ColorUtils.getColorByZD(theme, goods, 84) : 0;
            if ((dirtyFlags & 0x132L) != 0L) {
                ObservableField<String> gGoodsCode;
                if (goods != null) {
                    gGoodsCode = goods.goodsCode;
                } else {
                    gGoodsCode = null;
                }
                updateRegistration(4, gGoodsCode);
                if (gGoodsCode != null) {
                    goodsCodeGet = gGoodsCode.get();
                } else {
                    goodsCodeGet = null;
                }
            } else {
                goodsCodeGet = null;
            }
        } else {
            goodsCodeGet = null;
            zdColor = 0;
            goodsNameGet = null;
            zdfText = null;
        }
        // 0x128 covers the selected flag, the row state and a full pass.
        long selectedDirty = dirtyFlags & 0x128L;
        if (selectedDirty != 0L) {
            ObservableBoolean selected;
            if (hotStock != null) {
                // read hotStock.selected
                selected = hotStock.selected;
            } else {
                selected = null;
            }
            updateRegistration(3, selected);
            boolean isSelected;
            if (selected != null) {
                isSelected = selected.get();
            } else {
                isSelected = false;
            }
            if (selectedDirty != 0L) {
                dirtyFlags |= isSelected ? 1024L : 512L;
            }
            // checked / unchecked check box drawable
            checkDrawable = AppCompatResources.getDrawable(mbImage.getContext(), isSelected ? 2131232072 : 2131232073);
        } else {
            checkDrawable = null;
        }
    } else {
        checkDrawable = null;
        goodsCodeGet = null;
        hotStockNotNull = false;
        zdColor = 0;
        goodsNameGet = null;
        zdfText = null;
    }
    // batch finished
    if ((dirtyFlags & 0x128L) != 0L) {
        ViewBindingAdapter.setBackground(this.mbImage, checkDrawable);
    }
    if ((dirtyFlags & 0x101L) != 0L) {
        BindingAdapters.bindForegroundRippleColor(this.mboundView0, rippleColor);
        this.mboundView1.setTextColor(nameColor);
        this.mboundView2.setTextColor(codeColor);
    }
    // Listeners are attached only on the full pass the constructor requests. Later passes never
    // replace them.
    if ((dirtyFlags & 0x100L) != 0L) {
        this.mboundView0.setOnClickListener(mCallback26);
        this.mboundView4.setOnClickListener(mCallback25);
    }
    if ((dirtyFlags & 0x120L) != 0L) {
        BindingAdapters.bindGoneUnless(this.mboundView0, hotStockNotNull);
    }
    if ((dirtyFlags & 0x126L) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView1, goodsNameGet);
    }
    if ((dirtyFlags & 0x132L) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView2, goodsCodeGet);
    }
    // The change view's colour and text have separate masks. Colour also follows the theme (0x1);
    // text does not.
    if ((dirtyFlags & 0x123L) != 0L) {
        this.mboundView3.setTextColor(zdColor);
    }
    if ((dirtyFlags & 0x122L) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView3, zdfText);
    }
  }

  @Override
  public final void onItemClick(int sourceId , View view) {
    switch(sourceId) {
        case 1: {
            // Position and listener are read at click time, so the latest values win even if no
            // rebind has run yet. A null listener drops the click.
            int position = mPosition;
            OptionPage.ItemSelectListener listener = mListener;
            if (listener != null) {
                listener.onOpenQuote(position);
            }
            break;
        }
        case 2: {
            int position = mPosition;
            OptionPage.ItemSelectListener listener = mListener;
            if (listener != null) {
                listener.onToggleCheck(position);
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
