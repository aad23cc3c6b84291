/*
 * Binds one group list row from a GroupDetailItem and two flags. It fills the image, the
 * description, an author-and-date line, two yield figures with their colors and a follow action,
 * and paints the row from the shared theme holder. The setters for the item, highlighted and
 * showArrow set bits 1, 2 and 3 of mDirtyFlags. The theme holder, registered as local field 0,
 * sets bit 0 through onFieldChange. executeBindings takes and clears the bits under the lock,
 * derives only the values whose inputs changed, and writes each group of views under its own mask.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.motif.GroupDetailItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemGrouplistBindingImpl extends ItemGrouplistBinding  {

    /**
     * Both tables are null, so mapBindings places all eleven views by binding index; slot 0 is
     * cast to the root RelativeLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bits 0-3: theme, item, highlighted, showArrow; bit 4: rebind all;
    // higher bits record which branch each derived value took
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mLayoutRoot;

    public ItemGrouplistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGrouplistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves a single listener slot, used for the theme holder. The ten
        // child views go to the base class in the order its constructor takes them.
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (SimpleDraweeView) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.actionView.setTag(null);
        this.arrowView.setTag(null);
        this.iconView.setTag(null);
        this.backgroundView.setTag(null);
        this.mLayoutRoot = (RelativeLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.firstChangeView.setTag(null);
        this.subtitleView.setTag(null);
        this.extraView.setTag(null);
        this.secondChangeView.setTag(null);
        // setRootTag lets the binding be found from its root view. invalidateAll schedules the
        // first full pass with bit 4 alone, replacing the all-ones start value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in every input mask used by executeBindings, so setting it alone forces
                // a full refresh.
                mDirtyFlags = 0x10L;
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
        // Ids 185, 48 and 49 select item, highlighted and showArrow; the two flags arrive boxed
        // and are unboxed by the casts. Any other id returns false.
        if (185 == variableId) {
            setItem((GroupDetailItem) variable);
        }
        else if (48 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (49 == variableId) {
            setShowArrow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GroupDetailItem Item) {
        // Each setter stores its value and then sets its bit under the lock: item bit 1,
        // highlighted bit 2, showArrow bit 3. It then notifies observers of its variable id and
        // asks for a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setShowArrow(boolean ShowArrow) {
        this.mShowArrow = ShowArrow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme holder, is ever registered, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // A BR._all change, as sent by ObservableField.set, marks bit 0. Other property ids are
        // ignored.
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
        // Copy and clear under the lock, so a change made during this pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so the whole pass works from one consistent set of
        // values.
        GroupDetailItem item = mItem;
        boolean highlighted = mHighlighted;
        boolean showArrow = mShowArrow;
        ColorStateList actionTextColorRes = null;
        String itemIcon;
        String itemName;
        long itemTime;
        String itemDesc;
        String itemActionStr;
        boolean itemNotFollowed;
        int itemFirstZdf;
        int itemSecondZdf;
        String firstChangeStr;
        boolean itemHasArrow;
        String secondChangeStr;
        // 0x1b is every input bit except highlighted, which only drives the action view's
        // visibility.
        if ((dirtyFlags & 0x1bL) != 0) {
            long itemFlags = dirtyFlags & 0x12L;
            // Item fields are re-read for bits 1 or 4. A null item gives null texts, time 0 and
            // followed false.
            if (itemFlags != 0) {
                boolean itemFollowed;
                if (item != null) {
                    itemIcon = item.image;
                    itemName = item.authorName;
                    itemTime = item.createTime;
                    itemDesc = item.title;
                    itemFollowed = item.followed;
                } else {
                    itemTime = 0;
                    itemIcon = null;
                    itemName = null;
                    itemDesc = null;
                    itemFollowed = false;
                }
                if (itemFlags != 0) {
                    // Followed sets 0x100 and 0x1000, and not followed sets 0x80 and 0x800. These
                    // only mark the branch taken.
                    if (itemFollowed) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: followed true picks the already-follow string and makes itemNotFollowed
                // false, which disables the action view below. Followed false picks the follow
                // string and leaves the view enabled.
                itemActionStr = actionView.getResources().getString(itemFollowed ? R.string.motif_groupdetail_already_follow : R.string.motif_groupdetail_follow);
                itemNotFollowed = !itemFollowed;
            } else {
                itemTime = 0;
                itemActionStr = null;
                itemIcon = null;
                itemName = null;
                itemDesc = null;
                itemNotFollowed = false;
            }
            // Yields are also read for the theme bit, because their text colors depend on both the
            // theme and the value. The text itself is formatted only when bits 1 or 4 are set.
            if ((dirtyFlags & 0x13L) != 0) {
                if (item != null) {
                    itemFirstZdf = item.totalYield;
                    itemSecondZdf = item.dayYield;
                } else {
                    itemSecondZdf = 0;
                    itemFirstZdf = 0;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    firstChangeStr = DataUtils.formatZDF(itemFirstZdf);
                    secondChangeStr = DataUtils.formatZDF(itemSecondZdf);
                } else {
                    firstChangeStr = null;
                    secondChangeStr = null;
                }
            } else {
                firstChangeStr = null;
                secondChangeStr = null;
                itemSecondZdf = 0;
                itemFirstZdf = 0;
            }
            long arrowFlags = dirtyFlags & 0x1aL;
            if (arrowFlags != 0) {
                // bit 2 of the item flags allows the arrow
                itemHasArrow = ((item != null ? item.flags : 0) & 2) > 0;
                if (arrowFlags != 0) {
                    dirtyFlags |= itemHasArrow ? 0x40L : 0x20L;
                }
            } else {
                itemHasArrow = false;
            }
        } else {
            firstChangeStr = null;
            secondChangeStr = null;
            itemActionStr = null;
            itemIcon = null;
            itemName = null;
            itemDesc = null;
            itemHasArrow = false;
            itemSecondZdf = 0;
            itemFirstZdf = 0;
            itemTime = 0;
            itemNotFollowed = false;
        }
        String dateText;
        if ((dirtyFlags & 0x12L) != 0) {
            // A null item still formats time 0. The author name and the formatted date fill the
            // two arguments of motif_grouplist_create_info, in that order.
            String formattedTime = DateUtils.formatInfoDate(itemTime, DateUtils.mFormatDayY_M_D);
            dateText = dateView.getResources().getString(R.string.motif_grouplist_create_info, itemName, formattedTime);
        } else {
            dateText = null;
        }
        long highlightFlags = dirtyFlags & 0x14L;
        int actionVisibility;
        // Runs for bits 2 or 4. Highlighted true sets 0x4000 and shows the action view; false sets
        // 0x2000 and hides it with GONE.
        if (highlightFlags != 0) {
            if (highlightFlags != 0) {
                dirtyFlags |= highlighted ? 0x4000L : 0x2000L;
            }
            actionVisibility = highlighted ? View.VISIBLE : View.GONE;
        } else {
            actionVisibility = 0;
        }
        int l2Color;
        int secondChangeColor;
        int imgInfoNoImage;
        int selectorGroupitemFollowBg;
        int t4Color;
        int firstChangeColor;
        Drawable backgroundRes;
        int t1Color;
        // The theme holder is re-registered on slot 0 whenever the theme or the item changes. Its
        // colors are read once, for both the styling and the yield colors.
        if ((dirtyFlags & 0x13L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            ThemeColors themeColors;
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            // Styling values need only bits 0 or 4. Through ThemeUtil, the list-item selector
            // becomes a Drawable and the praise-text selector a ColorStateList.
            if ((dirtyFlags & 0x11L) != 0) {
                int selectorListItem;
                int selectorMotifPraiseTxtC5T3;
                if (themeColors != null) {
                    t4Color = themeColors.t4Color;
                    l2Color = themeColors.l2Color;
                    selectorListItem = themeColors.selectorListItem;
                    selectorMotifPraiseTxtC5T3 = themeColors.selectorMotifPraiseTxtC5T3;
                    imgInfoNoImage = themeColors.imgInfoNoImage;
                    t1Color = themeColors.t1Color;
                    selectorGroupitemFollowBg = themeColors.selectorGroupitemFollowBg;
                } else {
                    selectorGroupitemFollowBg = 0;
                    t4Color = 0;
                    l2Color = 0;
                    selectorListItem = 0;
                    selectorMotifPraiseTxtC5T3 = 0;
                    imgInfoNoImage = 0;
                    t1Color = 0;
                }
                backgroundRes = ThemeUtil.getDrawble(selectorListItem);
                actionTextColorRes = ThemeUtil.getColorStateList(selectorMotifPraiseTxtC5T3);
            } else {
                backgroundRes = null;
                l2Color = 0;
                imgInfoNoImage = 0;
                t1Color = 0;
                selectorGroupitemFollowBg = 0;
                t4Color = 0;
            }
            // getColorByZD receives the theme, which may be null, and the raw yield. A new yield
            // or a new theme therefore recolors each figure.
            firstChangeColor = ColorUtils.getColorByZD(themeColors, itemFirstZdf);
            secondChangeColor = ColorUtils.getColorByZD(themeColors, itemSecondZdf);
        } else {
            actionTextColorRes = null;
            backgroundRes = null;
            t1Color = 0;
            selectorGroupitemFollowBg = 0;
            t4Color = 0;
            imgInfoNoImage = 0;
            firstChangeColor = 0;
            l2Color = 0;
            secondChangeColor = 0;
        }
        long arrowFlags = dirtyFlags & 0x1aL;
        int arrowVisibility;
        if (arrowFlags != 0) {
            // Only the local copy is overwritten, never mShowArrow. Example: setShowArrow(true)
            // with item flags 4 gives 4 & 2 = 0, so the arrow is GONE; with flags 2 it is VISIBLE.
            if (!itemHasArrow) {
                showArrow = false;
            }
            if (arrowFlags != 0) {
                dirtyFlags |= showArrow ? 0x400L : 0x200L;
            }
            arrowVisibility = showArrow ? View.VISIBLE : View.GONE;
        } else {
            arrowVisibility = 0;
        }
        // Theme styling is written for bits 0 or 4: the action view's background and text colors,
        // the icon's placeholder and failure images, a color drawable for backgroundView and the
        // row background.
        if ((dirtyFlags & 0x11L) != 0) {
            this.actionView.setBackgroundResource(selectorGroupitemFollowBg);
            this.actionView.setTextColor(actionTextColorRes);
            BindingAdapters.bindFailureImage(this.iconView, imgInfoNoImage);
            BindingAdapters.bindPlaceholderImage(this.iconView, imgInfoNoImage);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(l2Color));
            ViewBindingAdapter.setBackground(this.mLayoutRoot, backgroundRes);
            this.dateView.setTextColor(t4Color);
            this.titleView.setTextColor(t1Color);
            this.subtitleView.setTextColor(t1Color);
            this.extraView.setTextColor(t1Color);
        }
        // Item content is written for bits 1 or 4. The action view is enabled only while the item
        // is not followed.
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionView.setEnabled(itemNotFollowed);
            TextViewBindingAdapter.setText(this.actionView, itemActionStr);
            BindingAdapters.bindImageUri(this.iconView, itemIcon);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.firstChangeView, firstChangeStr);
            TextViewBindingAdapter.setText(this.subtitleView, itemDesc);
            TextViewBindingAdapter.setText(this.secondChangeView, secondChangeStr);
        }
        // Each remaining group has its own mask, so a lone highlighted, showArrow or theme change
        // touches only its own views.
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionView.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.arrowView.setVisibility(arrowVisibility);
        }
        // Yield colors are rewritten when either the theme or the item changes.
        if ((dirtyFlags & 0x13L) != 0) {
            this.firstChangeView.setTextColor(firstChangeColor);
            this.secondChangeView.setTextColor(secondChangeColor);
        }
    }
}
