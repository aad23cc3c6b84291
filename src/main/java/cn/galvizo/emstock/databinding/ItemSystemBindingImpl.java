/*
 * Binds one SystemItem and the shared theme colors onto a card: a title, an introduction, an icon
 * image, a dash line and four class rows, each with a name, a name color, an icon and a
 * visibility. Setters and the theme callback only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then reads and applies only
 * the groups whose bits are set. Theme colors come from the static ThemeUtil.themeHolder, which
 * each theme pass re-reads and registers as observed field 0, so a theme switch redoes the colors
 * without re-reading the item.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.learn.SystemItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

public class ItemSystemBindingImpl extends ItemSystemBinding  {

    /**
     * Both static tables are null, so mapBindings builds the view array only from the views tagged
     * in the layout, with no included layouts and no views looked up by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView classNameTextView;
    @NonNull
    private final android.widget.ImageView classIconView;
    @NonNull
    private final android.widget.TextView classNameTextView2;
    @NonNull
    private final android.widget.ImageView classIconView2;
    @NonNull
    private final android.widget.TextView classNameTextView3;
    @NonNull
    private final android.widget.ImageView classIconView3;
    @NonNull
    private final android.widget.TextView classNameTextView4;
    @NonNull
    private final android.widget.ImageView classIconView4;

    /**
     * Collects the 17 tagged views into an array whose indices the private constructor casts to
     * fixed view types, so a change to the layout's tags must be matched by the indices there.
     */
    public ItemSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the only observable this binding watches is the
     * theme holder at local id 0. mapBindings found each view by its layout tag, and each tag is
     * cleared once the view is held in a field. The root is then tagged with this binding and the
     * first full bind is scheduled.
     */
    private ItemSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.DashView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.dashView.setTag(null);
        this.iconImage.setTag(null);
        this.classLayout0.setTag(null);
        this.classLayout1.setTag(null);
        this.classLayout2.setTag(null);
        this.classLayout3.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.classNameTextView = (android.widget.TextView) bindings[10];
        this.classNameTextView.setTag(null);
        this.classIconView = (android.widget.ImageView) bindings[12];
        this.classIconView.setTag(null);
        this.classNameTextView2 = (android.widget.TextView) bindings[13];
        this.classNameTextView2.setTag(null);
        this.classIconView2 = (android.widget.ImageView) bindings[15];
        this.classIconView2.setTag(null);
        this.classNameTextView3 = (android.widget.TextView) bindings[16];
        this.classNameTextView3.setTag(null);
        this.classIconView3 = (android.widget.ImageView) bindings[6];
        this.classIconView3.setTag(null);
        this.classNameTextView4 = (android.widget.TextView) bindings[7];
        this.classNameTextView4.setTag(null);
        this.classIconView4 = (android.widget.ImageView) bindings[9];
        this.classIconView4.setTag(null);
        this.introductionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, which both masks in
        // executeBindings (0x5 and 0x6) contain, so the first pass sets every view.
        invalidateAll();
    }

    /**
     * Bit 0x4 has no variable of its own and stands for "everything". Assigning instead of OR-ing
     * drops any bits already pending, which is harmless because 0x4 already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, read under the same lock that the setters and callbacks
     * write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 155 belongs to this layout and is routed to setSystemItem; any other id returns
     * false so the caller can tell the variable was not taken. For id 155 a null is passed
     * through, while an object of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setSystemItem((SystemItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so the next executeBindings re-reads every item value but skips the theme
     * colors; notifyPropertyChanged(155) tells listeners on this binding that the variable
     * changed.
     */
    @Override
    public void setSystemItem(@Nullable SystemItem SystemItem) {
        this.mSystemItem = SystemItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable changes. Only local field 0, the theme
     * holder, is ever registered, so any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the theme bit only for BR._all, the id an ObservableField reports when its value is
     * set; returning true tells the base class that a rebind is needed.
     */
    private boolean onThemeChanged(ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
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
        // Snapshot and clear the bits under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        int classVisible0 = 0;
        int classVisible1 = 0;
        int classVisible2 = 0;
        java.lang.String classNameTag1 = null;
        java.lang.String classNameTag0 = null;
        java.lang.String icon = null;
        int classIcon0 = 0;
        int classIcon1 = 0;
        int classVisible3 = 0;
        int titleColor = 0;
        java.lang.String introduction = null;
        int classNameColor2 = 0;
        int imgLoadFailed1 = 0;
        int img_placeholder = 0;
        java.lang.String classNameTag2 = null;
        int classNameColor1 = 0;
        int classIcon2 = 0;
        java.lang.String classNameTag3 = null;
        int classNameColor3 = 0;
        int color_bg_pressed = 0;
        int classIcon3 = 0;
        int color_dash = 0;
        int color_default = 0;
        int classNameColor0 = 0;
        // mSystemItem is read once, so the whole pass works on one item even if setSystemItem runs
        // meanwhile.
        cn.galvizo.acg.data.protocol.webapi.learn.SystemItem systemItem = mSystemItem;
        int color_bg = 0;
        int t3 = 0;
        ObservableField<ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors colorsTheme = null;

        // 0x5 is the theme bit or the full-invalidate bit. If themeHolder or its value is null,
        // every color stays 0 and is still applied further down.
        if ((dirtyFlags & 0x5L) != 0) {

                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                // Registering on each pass keeps the listener attached to whichever
                // ObservableField ThemeUtil.themeHolder holds now, even if that static field has
                // been replaced since the last pass.
                updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    colorsTheme = themeHolder.get();
                }

                if (colorsTheme != null) {
                    color_bg = colorsTheme.colorBgCard;
                    color_bg_pressed = colorsTheme.colorBgPressed;
                    color_dash = colorsTheme.colorDash;
                    imgLoadFailed1 = colorsTheme.imgLoadFailed;
                    t3 = colorsTheme.t3;
                    img_placeholder = colorsTheme.imgPlaceholder;
                    color_default = colorsTheme.colorDefault;
                }
        }
        // 0x6 is the item bit or the full-invalidate bit. A null item leaves every string null and
        // every int 0, so the views below get empty text, text color 0 and visibility 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (systemItem != null) {
                    // read systemItem.getClassNameColor(1)
                    classNameColor1 = systemItem.getClassNameColor(1);
                    // read systemItem.getClassVisible(2)
                    classVisible2 = systemItem.getClassVisible(2);
                    // read systemItem.icon
                    icon = systemItem.getIcon();
                    // read systemItem.getClassNameColor(0)
                    classNameColor0 = systemItem.getClassNameColor(0);
                    // read systemItem.getClassName(1)
                    classNameTag1 = systemItem.getClassName(1);
                    // read systemItem.getClassIcon(3)
                    classIcon3 = systemItem.getClassIcon(3);
                    // read systemItem.getClassVisible(1)
                    classVisible1 = systemItem.getClassVisible(1);
                    // read systemItem.getClassIcon(1)
                    classIcon1 = systemItem.getClassIcon(1);
                    // read systemItem.getClassName(2)
                    classNameTag2 = systemItem.getClassName(2);
                    // read systemItem.getClassVisible(0)
                    classVisible0 = systemItem.getClassVisible(0);
                    // read systemItem.getClassIcon(0)
                    classIcon0 = systemItem.getClassIcon(0);
                    // read systemItem.title
                    title = systemItem.getTitle();
                    // read systemItem.getClassNameColor(3)
                    classNameColor3 = systemItem.getClassNameColor(3);
                    // read systemItem.getClassIcon(2)
                    classIcon2 = systemItem.getClassIcon(2);
                    // read systemItem.getClassName(0)
                    classNameTag0 = systemItem.getClassName(0);
                    // read systemItem.getClassName(3)
                    classNameTag3 = systemItem.getClassName(3);
                    // read systemItem.getClassVisible(3)
                    classVisible3 = systemItem.getClassVisible(3);
                    // read systemItem.titleColor
                    titleColor = systemItem.getTitleColor();
                    // read systemItem.introduction
                    introduction = systemItem.introduction;
                    // read systemItem.getClassNameColor(2)
                    classNameColor2 = systemItem.getClassNameColor(2);
                }
        }
        // The theme pass sets the dash line color, the icon's placeholder and failure images, the
        // root card background and the introduction's text color t3.
        if ((dirtyFlags & 0x5L) != 0) {

                this.dashView.setLineColor(color_dash);
                cn.galvizo.acg.share.binding.BindingAdapters.setPlaceholderImage(this.iconImage, img_placeholder);
                cn.galvizo.acg.share.binding.BindingAdapters.setFailureImage(this.iconImage, imgLoadFailed1);
                // card background: outline in the dash color, themed fill for the normal and pressed states
                cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.rootLayout, 0, null, color_dash, 0.5F, 0, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F
                        , 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null
                        , null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F
                        , 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null
                        , null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F
                        , 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null
                        , null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F
                        , 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null
                        , null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F
                        , 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null
                        , null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F
                        , 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null
                        , null, null, 0, null, color_default, 0.5F, 0, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F
                        , 0.0F, color_bg_pressed, color_bg, color_bg, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null
                        , null, null, null, null, null, null, null, 0
                        );
                this.introductionView.setTextColor(t3);
        }
        // Row visibility follows the index directly: classLayout0 to classLayout3 use
        // getClassVisible(0) to getClassVisible(3). The name and icon views take other indices.
        // classNameTextView shows name and color 1 with icon 2, classNameTextView2 shows 2 with
        // icon 3, classNameTextView3 shows 3 with icon 0, and classNameTextView4 shows 0 with icon
        // 1. Keep this mapping in step with the layout when editing either side.
        if ((dirtyFlags & 0x6L) != 0) {

                cn.galvizo.acg.share.binding.BindingAdapters.setImageUrl(this.iconImage, icon);
                // The getClassVisible values go straight to setVisibility, so they must be
                // View.VISIBLE, INVISIBLE or GONE.
                this.classLayout0.setVisibility(classVisible0);
                this.classLayout1.setVisibility(classVisible1);
                this.classLayout2.setVisibility(classVisible2);
                this.classLayout3.setVisibility(classVisible3);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextView, classNameTag1);
                this.classNameTextView.setTextColor(classNameColor1);
                cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.classIconView, classIcon2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextView2, classNameTag2);
                this.classNameTextView2.setTextColor(classNameColor2);
                cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.classIconView2, classIcon3);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextView3, classNameTag3);
                this.classNameTextView3.setTextColor(classNameColor3);
                cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.classIconView3, classIcon0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextView4, classNameTag0);
                this.classNameTextView4.setTextColor(classNameColor0);
                cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.classIconView4, classIcon1);
                // The introduction is read from the item's public introduction field, while the
                // title and its color come from getters.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introductionView, introduction);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
                this.titleView.setTextColor(titleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): systemItem
        flag 2 (0x4L): null
    flag mapping end*/
}
