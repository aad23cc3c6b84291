/*
 * Binds one comment item row: a time text and a content text taken from the item, plus colors from
 * the shared theme. setItem stores the item, sets dirty bit 0x2 and requests a rebind; a theme
 * change observed at local field 0 sets bit 0x1. executeBindings takes and clears the bits and
 * updates only the views whose inputs changed. Whether an item is set at all is passed to
 * bindGoneUnless for the root row.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.fivestarband.home.FreshCommentItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

import java.text.SimpleDateFormat;

public class IncludeFivestarBandHdjpItemBindingImpl extends IncludeFivestarBandHdjpItemBinding {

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

  // dirty flags: 0x1 theme, 0x2 item, 0x4 all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public IncludeFivestarBandHdjpItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root row, the time text and the content text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IncludeFivestarBandHdjpItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (DigitalTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is in both masks 0x6 and 0x5 tested in executeBindings, so a full invalidate runs
      // every block.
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
    // 155 is the only variable id handled; any other id returns false.
    if (155 == variableId) {
      setItem((FreshCommentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FreshCommentItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onThemeFieldChange(ObservableField<ThemeColors> Theme,
      int fieldId) {
    // Only a whole-object change marks the theme dirty; returning true makes the base class
    // schedule a rebind.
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
    // Copies and clears the flags under the lock so a concurrent setItem leaves its bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FreshCommentItem item = mItem;
    String itemTimeText = null;
    SimpleDateFormat mFormatHM = null;
    String itemContent = null;
    boolean itemInt0Visible = false;
    int themeTextLight = 0;
    int themeTextCommon = 0;
    int themeForegroundRipple = 0;
    long itemTime = 0;

    if ((dirtyFlags & 0x6L) != 0) {



        // With a null item, content stays null and the time stays 0, and 0 is still passed to
        // DateUtils.formatInfoDate, so the time text is whatever that method returns for 0.
        if (item != null) {
            // read item.content
            itemContent = item.content;
            // read item.time
            itemTime = item.commentTime;
        }

        // read DateUtils.mFormatHM
        mFormatHM = DateUtils.mFormatHM;
        itemTimeText = DateUtils.formatInfoDate(itemTime, mFormatHM);


            // read item != null
            itemInt0Visible = (item != null);
    }

    // Runs on a theme change or a full rebind; registering at slot 0 follows the holder's current
    // object, and missing theme data leaves every color at 0.
    if ((dirtyFlags & 0x5L) != 0) {

        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors themeObtain = null;
        if (themeHolder != null) {
            // read Theme.get()
            themeObtain = themeHolder.get();
        }


        if (themeObtain != null) {
                // read Theme.get().textLight
                themeTextLight = themeObtain.textLight;
                // read Theme.get().textCommon
                themeTextCommon = themeObtain.textCommon;
                // read Theme.get().foregroundRipple
                themeForegroundRipple = themeObtain.foregroundRipple;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

            // Row visibility depends only on whether an item is set, not on its fields.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView0, itemInt0Visible);
            TextViewBindingAdapter.setText(this.mboundView1, itemTimeText);
            TextViewBindingAdapter.setText(this.mboundView2, itemContent);
    }
    if ((dirtyFlags & 0x5L) != 0) {

            // The root row gets the ripple color, the time text textLight and the content text
            // textCommon.
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.mboundView0, themeForegroundRipple);
            this.mboundView1.setTextColor(themeTextLight);
            this.mboundView2.setTextColor(themeTextCommon);
    }
  }
}
