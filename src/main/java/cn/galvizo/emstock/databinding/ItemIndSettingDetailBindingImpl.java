/*
 * Binds one IndSettingPresenter.ParamItem and the app theme to a row of five views: a root
 * LinearLayout, a prefix TextView, an EditText for the value, a label TextView and an icon
 * ImageView. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits and updates only the views whose mask
 * overlaps them. Text typed into the EditText flows back into item.value through the inverse
 * listener, and an icon click reaches item.onRemoveClick through a reused ClickListener. Theme
 * colors come from the shared ThemeUtil.themeHolder.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.ind.IndSettingPresenter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemIndSettingDetailBindingImpl extends ItemIndSettingDetailBinding {

  /**
   * Both stay null, so mapBindings gets no included layouts and no extra id-to-index map.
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
  private final LinearLayout mboundView0;
  /**
   * Shows item.prefix and is hidden when that prefix is null or empty.
   */
  @NonNull
  private final TextView mboundView1;
  /**
   * Shows the text of item.label.
   */
  @NonNull
  private final TextView mboundView3;
  // listeners
  private ClickListener mItemOnItemClickAndroidViewViewOnClickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
      // Runs after each text change in the EditText and copies the text into item.value. mItem is
      // read at call time, so this follows whichever item is bound now. Nothing happens when the
      // item or its value field is null.
      @Override
      public void onChange() {
          // Inverse of item.value
          //         is item.value.set((java.lang.String) callbackArg_0)
          String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
          // item
          IndSettingPresenter.ParamItem item = mItem;
          // item != null
          boolean itemJavaLangObjectNull = false;
          // item.value
          ObservableField<String> itemValue = null;
          // item.value != null
          boolean itemValueJavaLangObjectNull = false;

          itemJavaLangObjectNull = (item) != (null);
          if (itemJavaLangObjectNull) {

              itemValue = item.value;

              itemValueJavaLangObjectNull = (itemValue) != (null);
              if (itemValueJavaLangObjectNull) {

                  // Setting item.value also notifies this binding through slot 2, which marks bit
                  // 0x4 and rebinds the input with the text it already holds.
                  itemValue.set(callbackArg_0);
              }
          }
      }
  };
  /**
   * Bits are 0x1 theme, 0x2 item.prefix, 0x4 item.value, 0x8 item.label, 0x10 item.editable, 0x20
   * the item variable and 0x40 full invalidation. The field starts at -1 (every bit) until the
   * constructor's invalidateAll narrows it to 0x40.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings collects the layout's five bound views into an array indexed 0 to 4, and the
   * private constructor then casts each one.
   */
  public ItemIndSettingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemIndSettingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 4 is the icon and index 2 the EditText. The count 5 is the number of observable slots,
    // matching local field ids 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5
        , (ImageView) bindings[4]
        , (EditText) bindings[2]
        );
    this.icon.setTag(null);
    this.input.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so theme colors apply even before setItem is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Only 0x40 is set, yet every mask tested in executeBindings includes 0x40, so this
            // one bit rebinds every view. It is also the only bit that reinstalls the inverse text
            // listener.
            mDirtyFlags = 0x40L;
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
    // 284 is the same id that setItem notifies with. Any other id returns false and changes
    // nothing, and a non-ParamItem value fails the cast with ClassCastException.
    if (284 == variableId) {
      setItem((IndSettingPresenter.ParamItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable IndSettingPresenter.ParamItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Masks 0x60, 0x62, 0x64, 0x68 and 0x70 all include 0x20, so a new item refreshes the
      // listener, watcher, visibilities and all three texts.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are the slots passed to updateRegistration: 0 theme, 1 prefix, 2 value, 3
    // label, 4 editable. A true result reports the binding as dirty, and unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeItemValue((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeItemTitle((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeItemSelected((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
    // Only a whole-object change (BR._all, as ObservableField.set reports) marks the theme dirty.
    // Notifications for a single property id are ignored, and the four handlers below follow the
    // same rule.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemSubtitle(ObservableField<String> ItemSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemValue(ObservableField<String> ItemValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemSubtitleJavaLangStringEmptyViewGONEViewVISIBLE = 0;
    Drawable itemIconImageBindingDrawableRefTheme = null;
    String itemSubtitleGet = null;
    String itemTitleGet = null;
    TextWatcher itemTextWatcher = null;
    String itemValueGet = null;
    ClickListener itemOnItemClickAndroidViewViewOnClickListener = null;
    ObservableField<ThemeColors> themeAttrs = null;
    ObservableField<String> itemSubtitle = null;
    ObservableField<String> itemValue = null;
    ObservableField<String> itemTitle = null;
    ObservableBoolean itemSelected = null;
    int apply = 0;
    ThemeColors colors = null;
    int boolean21View8View0 = 0;
    int shapeIndSettingDetailEditbox = 0;
    int t1Color = 0;
    int imgIconIndSettingChkbox = 0;
    boolean itemSubtitleJavaLangStringEmpty = false;
    boolean itemSelectedGet = false;
    // mItem is read once, so every branch below works on the same item reference.
    IndSettingPresenter.ParamItem item = mItem;
    boolean boolean1 = false;

    // Theme branch, run for bit 0x1 or on full invalidation. Re-registering slot 0 on every run
    // keeps the binding listening to the object currently in themeHolder.
    if ((dirtyFlags & 0x41L) != 0) {

        themeAttrs = ThemeUtil.themeHolder;
        updateRegistration(0, themeAttrs);

        if (themeAttrs != null) {
            // read Theme.get()
            colors = themeAttrs.get();
        }

        // With no theme colors the three ints stay 0; setBackgroundResource(0) then removes the
        // EditText background, and getDrawble is still called with 0.
        if (colors != null) {
            // read Theme.get().shapeIndSettingDetailEditbox
            shapeIndSettingDetailEditbox = colors.shapeIndSettingDetailEditbox;
            // read Theme.get().t1Color
            t1Color = colors.t1Color;
            // read Theme.get().imgIconIndSettingChkbox
            imgIconIndSettingChkbox = colors.imgIconIndSettingChkbox;
        }

            // read ThemeUtil.getDrawble(Theme.get().imgIconIndSettingChkbox)
            itemIconImageBindingDrawableRefTheme = ThemeUtil.getDrawble(imgIconIndSettingChkbox);
    }
    // 0x7e covers every item-related bit from 0x2 to 0x40. Each inner mask adds 0x60, so a new
    // item or a full invalidation refreshes all of them.
    if ((dirtyFlags & 0x7eL) != 0) {


        // Runs only when the item variable changes or on full invalidation. The single
        // ClickListener is created on first use and rebound to the new item; a null item leaves
        // the icon with a null listener and a null watcher.
        if ((dirtyFlags & 0x60L) != 0) {

                // read item
                itemOnItemClickAndroidViewViewOnClickListener = ((item) != (null)) ? (((mItemOnItemClickAndroidViewViewOnClickListener == null) ? (mItemOnItemClickAndroidViewViewOnClickListener = new ClickListener()) : mItemOnItemClickAndroidViewViewOnClickListener).setValue(item)) : null;
                if (item != null) {
                    // read item.watcher
                    itemTextWatcher = item.watcher;
                }
                // Example: setItem(null) sets 0x20, so the root row becomes GONE, and the texts
                // read below all become null.
                boolean1 = (item) == (null);
            if((dirtyFlags & 0x60L) != 0) {
                if(boolean1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read item == null ? View.GONE : View.VISIBLE
                boolean21View8View0 = ((boolean1) ? (View.GONE) : (View.VISIBLE));
        }
        // Prefix branch, run for bit 0x2, 0x20 or 0x40. Slot 1 is pointed at the current item's
        // prefix field, or at null when there is no item.
        if ((dirtyFlags & 0x62L) != 0) {

                if (item != null) {
                    // read item.prefix
                    itemSubtitle = item.prefix;
                }
                updateRegistration(1, itemSubtitle);


                if (itemSubtitle != null) {
                    // read item.prefix.get()
                    itemSubtitleGet = itemSubtitle.get();
                }


                // read TextUtils.isEmpty(item.prefix.get())
                itemSubtitleJavaLangStringEmpty = TextUtils.isEmpty(itemSubtitleGet);
            // Example: a prefix of "" or null makes isEmpty true, so mboundView1 becomes GONE; any
            // other text makes it VISIBLE.
            if((dirtyFlags & 0x62L) != 0) {
                if(itemSubtitleJavaLangStringEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read TextUtils.isEmpty(item.prefix.get()) ? View.GONE : View.VISIBLE
                itemSubtitleJavaLangStringEmptyViewGONEViewVISIBLE = ((itemSubtitleJavaLangStringEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Value branch for slot 2. Both typed text (through the inverse listener) and direct sets
        // of item.value arrive here as bit 0x4.
        if ((dirtyFlags & 0x64L) != 0) {

                if (item != null) {
                    // read item.value
                    itemValue = item.value;
                }
                updateRegistration(2, itemValue);


                if (itemValue != null) {
                    // read item.value.get()
                    itemValueGet = itemValue.get();
                }
        }
        // Label branch for slot 3, read the same way as the prefix; a missing item or label leaves
        // the text null.
        if ((dirtyFlags & 0x68L) != 0) {

                if (item != null) {
                    // read item.label
                    itemTitle = item.label;
                }
                updateRegistration(3, itemTitle);


                if (itemTitle != null) {
                    // read item.label.get()
                    itemTitleGet = itemTitle.get();
                }
        }
        // Editable branch for slot 4. Example: editable true gives VISIBLE for the icon, while
        // false or a missing item gives GONE.
        if ((dirtyFlags & 0x70L) != 0) {

                if (item != null) {
                    // read item.editable
                    itemSelected = item.editable;
                }
                updateRegistration(4, itemSelected);


                if (itemSelected != null) {
                    // read item.editable.get()
                    itemSelectedGet = itemSelected.get();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(itemSelectedGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.editable.get() ? View.VISIBLE : View.GONE
                apply = ((itemSelectedGet) ? (View.VISIBLE) : (View.GONE));
        }
    }

    // Theme results go to the icon, the input and both TextViews in one block, so they change
    // together.
    if ((dirtyFlags & 0x41L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icon, itemIconImageBindingDrawableRefTheme);
            this.input.setBackgroundResource(shapeIndSettingDetailEditbox);
            this.input.setTextColor(t1Color);
            this.mboundView1.setTextColor(t1Color);
            this.mboundView3.setTextColor(t1Color);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        this.icon.setVisibility(apply);
    }
    // The click listener, text watcher and root visibility depend only on which item is bound, not
    // on its observable fields.
    if ((dirtyFlags & 0x60L) != 0) {

        this.icon.setOnClickListener(itemOnItemClickAndroidViewViewOnClickListener);
        BindingAdapters.bindTextWatcher(this.input, itemTextWatcher);
        this.mboundView0.setVisibility(boolean21View8View0);
    }
    // Pushes item.value into the EditText; the inverse listener installed below carries text the
    // other way.
    if ((dirtyFlags & 0x64L) != 0) {

        TextViewBindingAdapter.setText(this.input, itemValueGet);
    }
    // Installed only when bit 0x40 is set, which includes the constructor's first pass. No
    // before-change or on-change callbacks are given; only the inverse listener runs after each
    // change.
    if ((dirtyFlags & 0x40L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, itemSubtitleGet);
        this.mboundView1.setVisibility(itemSubtitleJavaLangStringEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, itemTitleGet);
    }
  }
  // Listener Stub Implementations
  public static class ClickListener implements View.OnClickListener{
        /**
         * Holds the item whose onRemoveClick runs when the icon is clicked; a single instance is
         * reused as items change.
         */
        private IndSettingPresenter.ParamItem value;
        /**
         * Returns null for a null item, so the icon is never given a listener without an item to
         * call.
         */
        public ClickListener setValue(IndSettingPresenter.ParamItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRemoveClick(arg0);
        }

    }

}
