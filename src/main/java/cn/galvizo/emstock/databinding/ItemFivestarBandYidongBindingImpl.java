/*
 * Binds a stock-pool row that shows a stock's name, code, price, change and date, a comment, and
 * either a collapsed or an expanded layout. setPoolStockInfo, setExpanded and theme notifications
 * only set bits in mDirtyFlags (0x2, 0x4 and 0x1; invalidateAll uses 0x8) and request a rebind,
 * and executeBindings consumes them. Price and change colors depend on both the theme and the
 * stock, so they are recomputed when either changes. Visibility and line limits depend only on the
 * expanded flag, while the comment text depends on both the stock info and the flag. Bits 0x10 and
 * 0x20 are set locally to choose the collapsed or expanded comment.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.PoolStockInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * @Description View Data ItemFivestarBandYidongBinding Binding Impl
 */
public class ItemFivestarBandYidongBindingImpl extends ItemFivestarBandYidongBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * layoutMiddle and dividerTop carry ids but no bound expressions, so mapBindings finds them by
   * id and stores them at slots 14 and 15, after the 14 bound views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layoutMiddle, 14);
    sViewsWithIds.put(R.id.dividerTop, 15);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final View mboundView13;
  @NonNull
  private final AutoShrinkDigitalTextView mboundView4;
  @NonNull
  private final DigitalTextView mboundView6;
  @NonNull
  private final TextView mboundView8;

  private long mDirtyFlags = -1L;

  public ItemFivestarBandYidongBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots: 0 to 13 for bound views and 14 to 15 for the two id-only views.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ItemFivestarBandYidongBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[10]
        , (DigitalTextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (AutoShrinkDigitalTextView) bindings[5]
        , (View) bindings[15]
        , (View) bindings[12]
    );
    // The tag reset skips layoutMiddle and dividerTop, which were found by id rather than by a
    // layout tag.
    this.layoutLeft.setTag(null);
    this.layoutExpand.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView13 = (View) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView4 = (AutoShrinkDigitalTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (DigitalTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.textDate.setTag(null);
    this.textComment.setTag(null);
    this.textName.setTag(null);
    this.textChange.setTag(null);
    this.dividerBottom.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the theme holder registered in executeBindings, is observed.
    switch (localFieldId) {
      case 0:
        return onThemeChanged((ObservableField<ThemeColors>) object,
            fieldId);
      default:
    }
    return false;
  }

  private boolean onThemeChanged(
      ObservableField<ThemeColors> ThemeChanged,
      int fieldId) {
    // Only a whole-value change counts. Returning true makes the base class schedule a rebind that
    // sees bit 0x1.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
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
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 falls inside every check that writes a view (0x9, 0xa, 0xb, 0xc, 0xe), so this one bit
      // refreshes the whole row.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 155 is the pool stock info and 59 the expanded flag; other ids return false. A null for id
    // 59 fails unboxing with NullPointerException, and a value of the wrong type fails the cast.
    if (155 == variableId) {
      setPoolStockInfo((PoolStockInfo) variable);
    } else if (59 == variableId) {
      setExpanded((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPoolStockInfo(@Nullable PoolStockInfo PoolStockInfo) {
    this.mPoolStockInfo = PoolStockInfo;
    synchronized (this) {
      // 0x2 refreshes the stock texts, the date, the change colors and the comment, but not
      // visibility or the line limit.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized (this) {
      // 0x4 refreshes visibility, the line limit and the comment text only; theme and stock reads
      // are skipped.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under one lock keeps changes made during this pass for the
    // next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mExpandedTextComment = null;
    String poolStockInfoStockLocalGoodsStockName = null;
    String poolStockInfoStockLocalGoodsChangeZDF = null;
    String expandedComment = null;
    int themeHolderGetT1Color = 0;
    int themeHolderGetT3Color = 0;
    PoolStockInfo poolStockInfo = mPoolStockInfo;
    int themeHolderGetL2Color = 0;
    ThemeColors themeHolderGet = null;
    int poolStockInfoStockLocalGoodsColor = 0;
    int themeHolderGetRippleForegroundClick = 0;
    String poolStockInfoStockCode = null;
    boolean mExpanded = this.mExpanded;
    String poolStockInfoStockLocalGoodsChangePX = null;
    String poolStockInfoComment = null;
    int mExpandedTextComment3 = 0;
    boolean mExpandedTextComment1 = false;
    String poolStockInfoGetDisplayDate = null;

    // Example: setExpanded(true) alone leaves dirtyFlags 0x4, so this block and all theme and
    // stock reads are skipped.
    if ((dirtyFlags & 0xbL) != 0) {
      // read ThemeUtil.themeHolder
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      // Keeps local field 0 observing the current ThemeUtil.themeHolder so its later changes reach
      // onThemeChanged.
      this.updateRegistration(0, themeHolder);
      if (themeHolder != null) {
        // read ThemeUtil.themeHolder.get()
        themeHolderGet = themeHolder.get();
      }

      // A null pool stock info leaves the stock, and everything read from it, null.
      StockInfo poolStockInfoStock = null;
      if (poolStockInfo != null) {
        // read poolStockInfo.stock
        poolStockInfoStock = poolStockInfo.stock;
      }

      if ((dirtyFlags & 0x9L) != 0) {

        if (themeHolderGet != null) {
          // read ThemeUtil.themeHolder.get().t1Color
          themeHolderGetT1Color = themeHolderGet.t1Color;
          // read ThemeUtil.themeHolder.get().rippleForegroundClick
          themeHolderGetRippleForegroundClick = themeHolderGet.rippleForegroundClick;
          // read ThemeUtil.themeHolder.get().t3Color
          themeHolderGetT3Color = themeHolderGet.t3Color;
          // read ThemeUtil.themeHolder.get().l2Color
          themeHolderGetL2Color = themeHolderGet.l2Color;
        }
      }

      if ((dirtyFlags & 0xaL) != 0) {

        if (poolStockInfoStock != null) {
          // read poolStockInfo.stock.code
          poolStockInfoStockCode = poolStockInfoStock.code;
          // read poolStockInfo.stock.name
          poolStockInfoStockLocalGoodsStockName = poolStockInfoStock.name;
        }
      }

      // localGoods is read whenever this block runs, because the change color computed after it
      // needs the goods even on a theme-only pass.
      Goods poolStockInfoStockLocalGoods = null;
      if (poolStockInfoStock != null) {
        // read poolStockInfo.stock.localGoods
        poolStockInfoStockLocalGoods = poolStockInfoStock.localGoods;
      }

      // The signed change and the price are reformatted only for new stock info or a full refresh,
      // and the helpers receive localGoods even when it is null.
      if ((dirtyFlags & 0xaL) != 0) {
        // read DataUtils.formatZDFWithSign(poolStockInfo.stock.localGoods, 85)
        poolStockInfoStockLocalGoodsChangeZDF = DataUtils
            .formatZDFWithSign(poolStockInfoStockLocalGoods, 85);
        // read DataUtils.formatPrice(poolStockInfo.stock.localGoods, 6)
        poolStockInfoStockLocalGoodsChangePX = DataUtils
            .formatPrice(poolStockInfoStockLocalGoods, 6);
      }

      // read ColorUtils.getColorByZD(ThemeUtil.themeHolder.get(), poolStockInfo.stock.localGoods, 84)
      poolStockInfoStockLocalGoodsColor = ColorUtils
          .getColorByZD(themeHolderGet, poolStockInfoStockLocalGoods, 84);

      if ((dirtyFlags & 0xaL) != 0) {

        if (poolStockInfo != null) {
          // read poolStockInfo.getDisplayDate()
          poolStockInfoGetDisplayDate = poolStockInfo.getDisplayDate();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {


      if ((dirtyFlags & 0xeL) != 0) {

        // Exactly one of 0x20 (expanded) or 0x10 (collapsed) is added, which tells the 0x30 block
        // which comment form to build.
        if (mExpanded) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }


      if ((dirtyFlags & 0xcL) != 0) {
        if (mExpanded) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      // Collapsed rows get a true flag for layoutLeft and dividerBottom and a one-line comment.
      // Expanded rows get a false flag and a 10000-line limit.
      if ((dirtyFlags & 0xcL) != 0) {
        if (mExpanded) {
          mExpandedTextComment1 = false;
        } else {
          mExpandedTextComment1 = true;
        }

        if (mExpanded) {
          mExpandedTextComment3 = 10000;
        } else {
          mExpandedTextComment3 = 1;
        }
      }
    }

    // This block runs whenever 0xe was set, since one of 0x10 or 0x20 was then added. The raw
    // comment stays null when the stock info is null.
    if ((dirtyFlags & 0x30L) != 0) {

      if (poolStockInfo != null) {
        // read poolStockInfo.comment
        poolStockInfoComment = poolStockInfo.comment;
      }

      if ((dirtyFlags & 0x20L) != 0) {
        // the expanded comment is prefixed twice with the same string resource
        expandedComment = this.textComment.getResources().getString(R.string.em_space)
            + this.textComment.getResources().getString(R.string.em_space)
            + poolStockInfoComment;
      }
    }

    if ((dirtyFlags & 0xeL) != 0) {
      // Expanded picks the prefixed comment and collapsed the raw one.
      mExpandedTextComment = mExpanded ?
          expandedComment
          :
          poolStockInfoComment;
    }

    // Only the expanded flag or a full refresh reaches this block. layoutLeft and dividerBottom
    // get the collapsed flag and layoutExpand the expanded flag through bindGoneUnless.
    if ((dirtyFlags & 0xcL) != 0) {

      BindingAdapters
          .bindGoneUnless(this.layoutLeft, mExpandedTextComment1);
      BindingAdapters
          .bindGoneUnless(this.layoutExpand, mExpanded);
      this.textComment.setMaxLines(mExpandedTextComment3);
      BindingAdapters
          .bindGoneUnless(this.dividerBottom, mExpandedTextComment1);
    }
    // Theme colors: the inner ConstraintLayout gets the ripple and mboundView13 the l2 background.
    // The date view and name use t1, and the remaining texts use t3.
    if ((dirtyFlags & 0x9L) != 0) {

      BindingAdapters
          .bindForeground(this.mboundView1, themeHolderGetRippleForegroundClick);
      this.mboundView11.setTextColor(themeHolderGetT3Color);
      ViewBindingAdapter.setBackground(this.mboundView13,
          Converters
              .convertColorToDrawable(themeHolderGetL2Color));
      this.mboundView6.setTextColor(themeHolderGetT1Color);
      this.mboundView8.setTextColor(themeHolderGetT3Color);
      this.textDate.setTextColor(themeHolderGetT3Color);
      this.textComment.setTextColor(themeHolderGetT3Color);
      this.textName.setTextColor(themeHolderGetT1Color);
    }
    // Example: a theme change alone (0x1) recolors mboundView4 and textChange but leaves their
    // texts, since 0xa is zero.
    if ((dirtyFlags & 0xbL) != 0) {

      this.mboundView4.setTextColor(poolStockInfoStockLocalGoodsColor);
      this.textChange.setTextColor(poolStockInfoStockLocalGoodsColor);
    }
    // mboundView4 shows the formatted price, mboundView6 the display date, textDate the stock
    // code, textName the stock name and textChange the signed change.
    if ((dirtyFlags & 0xaL) != 0) {

      TextViewBindingAdapter
          .setText(this.mboundView4, poolStockInfoStockLocalGoodsChangePX);
      TextViewBindingAdapter
          .setText(this.mboundView6, poolStockInfoGetDisplayDate);
      TextViewBindingAdapter
          .setText(this.textDate, poolStockInfoStockCode);
      TextViewBindingAdapter
          .setText(this.textName, poolStockInfoStockLocalGoodsStockName);
      TextViewBindingAdapter
          .setText(this.textChange, poolStockInfoStockLocalGoodsChangeZDF);
    }
    // The comment text follows either new stock info or a new expanded flag, so either one updates
    // it.
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter
          .setText(this.textComment, mExpandedTextComment);
    }
  }
}
