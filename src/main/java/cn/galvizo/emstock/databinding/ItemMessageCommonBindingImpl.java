/*
 * Binds one message list row, taking theme colours from the shared ThemeUtil.theme observable, the
 * item's time and message title, and the row position, which drives the visibility of three
 * decorative views. Setters and the theme listener each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the view groups whose inputs changed. The theme observable is registered as local field 0 on
 * each theme pass, so its later changes come back through onFieldChange. The constructor must map
 * and untag all eight views before invalidateAll schedules the first full bind.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemMessageCommonBindingImpl extends ItemMessageCommonBinding  {

    /**
     * Both lookup tables are null: there are no included layouts and no views bound by id, so each
     * view here is reached only by its index in the mapBindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 to mboundView7 mirror bindings[1] to bindings[7]. Views 1 and 2 carry text, 3 to
     * 6 take the theme's l2Color as background, 7 takes it as line colour, and 5, 6 and 7 also get
     * a position-derived flag.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.DashView mboundView7;

    public ItemMessageCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks root and collects the bound views into an array by index, so the count
        // 8 must cover indices 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMessageCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields; only index 0, the theme
        // observable, is ever registered.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.DashView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // invalidateAll must come last: it replaces the all-ones initial mDirtyFlags with the
        // full-refresh bit 0x8 and schedules the first bind only after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x8 alone makes every mask tested
                // in executeBindings (0x9, 0xa, 0xc) non-zero, so all inputs are re-read.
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
        // Ids are the same numbers the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. For id 209 the Integer is unboxed into setPosition's
        // int, so a null value throws NullPointerException.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.message.MessageAdapter.MessageListItem) variable);
        }
        else if (209 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.message.MessageAdapter.MessageListItem Item) {
        // The item is stored before its bit is set, so any bind that sees 0x2 also sees the new
        // item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderTheme, int fieldId) {
        // Only whole-object notifications mark the theme dirty; a change reported for a specific
        // field id returns false and causes no rebind.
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
        // Copying and zeroing the flags under the lock means a setter running during binding sets
        // fresh bits that survive to the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.message.MessageAdapter.MessageListItem item = this.item;
        java.lang.String itemTime = null;
        int position = this.position;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderTheme = null;
        boolean positionThird = false;
        int theme_t1Color = 0;
        int theme_l2Color = 0;
        boolean positionSecond = false;
        java.lang.String itemMessageTitle = null;
        boolean boolPositionEq4 = false;
        cn.galvizo.acg.data.protocol.webapi.push.MessageItem itemMessage = null;
        boolean positionFirstOrFourth = false;
        boolean positionThirdOrFourth = false;
        boolean positionFirstOrSecond = false;
        boolean positionFirst = false;
        int theme_selectorListItemBgB1 = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeGetValue = null;

        // 0x9 is the theme bit or the full-refresh bit. If ThemeUtil.theme or its value is null,
        // all three colours stay 0, so the row gets resource id 0 as background and colour 0 for
        // text and lines.
        if ((dirtyFlags & 0x9L) != 0) {

                // read themeHolder.theme
                themeHolderTheme = cn.galvizo.acg.util.ThemeUtil.theme;

                // Registering on each theme pass keeps the listener on whatever observable
                // ThemeUtil.theme holds now.
                updateRegistration(0, themeHolderTheme);

                if (themeHolderTheme != null) {
                    // read themeHolder.theme.get()
                    themeHolderThemeGetValue = themeHolderTheme.get();
                }

                if (themeHolderThemeGetValue != null) {
                    // read themeHolder.theme.get().t1Color
                    theme_t1Color = themeHolderThemeGetValue.t1Color;
                    // read themeHolder.theme.get().l2Color
                    theme_l2Color = themeHolderThemeGetValue.l2Color;
                    // read themeHolder.theme.get().selectorListItemBgB1
                    theme_selectorListItemBgB1 = themeHolderThemeGetValue.selectorListItemBgB1;
                }
        }
        // 0xa is the item bit or the full refresh. A null item or a null message leaves the time
        // or title null, and that null is what reaches setText.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.time
                    itemTime = item.time;
                    // read item.message
                    itemMessage = item.message;
                }

                if (itemMessage != null) {
                    // read item.message.title
                    itemMessageTitle = itemMessage.title;
                }
        }
        // 0xc is the position bit or the full refresh. The three comparisons are recorded as
        // paired local bits 0x10 to 0x200 that live only in this call and never reach mDirtyFlags.
        if ((dirtyFlags & 0xcL) != 0) {

                // read position == 3
                positionThird = (position) == (3);
                // read position == 2
                positionSecond = (position) == (2);
                // read position == 1
                positionFirst = (position) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(positionThird) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(positionSecond) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(positionFirst) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x110 means position is not 1 or not 3, which holds for every position, so position == 4
        // is evaluated whenever the 0xc block ran.
        if ((dirtyFlags & 0x110L) != 0) {

                // read position == 4
                boolPositionEq4 = (position) == (4);
        }
        // Position 4 gives firstOrFourth true, thirdOrFourth true and firstOrSecond false.
        // Position 1 gives true, false, true; 2 gives false, false, true; 3 gives false, true,
        // false. Any other value, such as 0, gives all false.
        if ((dirtyFlags & 0xcL) != 0) {

                // read position == 1 ? true : boolPositionEq4
                positionFirstOrFourth = (positionFirst) ? (true) : (boolPositionEq4);
                // read position == 3 ? true : boolPositionEq4
                positionThirdOrFourth = (positionThird) ? (true) : (boolPositionEq4);
                // read position == 2 ? true : position == 1
                positionFirstOrSecond = (positionSecond) ? (true) : (positionFirst);
        }
        // Views are written only after all values are computed, and each group uses its inputs'
        // mask, so a change to item alone touches neither colours nor visibility.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setBackgroundResource(theme_selectorListItemBgB1);
            this.mboundView1.setTextColor(theme_t1Color);
            this.mboundView2.setTextColor(theme_t1Color);
            // convertColorToDrawable wraps the int colour in a ColorDrawable so that a plain
            // colour can serve as a background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_l2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_l2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_l2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_l2Color));
            this.mboundView7.setLineColor(theme_l2Color);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMessageTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView5 receives first-or-fourth, mboundView6 receives third-or-fourth and
            // mboundView7 receives first-or-second, as computed above.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.mboundView5, positionFirstOrFourth);
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.mboundView6, positionThirdOrFourth);
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.mboundView7, positionFirstOrSecond);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder.theme
        flag 1 (0x2L): item
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): position != 1
        flag 5 (0x20L): position == 1
        flag 6 (0x40L): position != 2
        flag 7 (0x80L): position == 2
        flag 8 (0x100L): position != 3
        flag 9 (0x200L): position == 3
    flag mapping end*/
}
