/*
 * Keeps the chat screen's views colored from the shared theme held in ThemeUtil.themeHolder. The
 * constructor maps the inflated layout into a 23-slot array, passes the typed views to the
 * superclass, keeps six more in private fields and then calls invalidateAll. State lives in the
 * bit set mDirtyFlags: invalidateAll sets bit 0x2, and a theme notification arriving through
 * onFieldChange and onThemeChanged sets bit 0x1. executeBindings takes and clears the bits under
 * the object lock, then re-reads the theme and pushes its colors into the views;
 * hasPendingBindings reports true while any bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.EmojiPagerLayout;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActOnlineServiceBindingImpl extends ActOnlineServiceBinding {
	
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.input_layout, 10);
        viewIdToIndex.put(R.id.smiley_pager, 11);
        viewIdToIndex.put(R.id.smiley_indicator, 12);
        viewIdToIndex.put(R.id.smiley_send, 13);
        viewIdToIndex.put(R.id.smiley_add, 14);
        viewIdToIndex.put(R.id.micphone, 15);
        viewIdToIndex.put(R.id.smiley, 16);
        viewIdToIndex.put(R.id.input_text, 17);
        viewIdToIndex.put(R.id.more_layout, 18);
        viewIdToIndex.put(R.id.send_layout, 19);
        viewIdToIndex.put(R.id.send, 20);
        viewIdToIndex.put(R.id.add, 21);
        viewIdToIndex.put(R.id.switch_layout, 22);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * spacerView, headerLayout, backIcon and the two side labels are read only by executeBindings,
     * which sets their theme colors; rootLayout is only tag-cleared.
     */
    @NonNull
    private final View spacerView;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final TextView leftText;
    @NonNull
    private final TextView rightText;

    /**
     * mapBindings returns 23 entries, one per slot, using viewIdToIndex for id-matched views; with
     * includedLayouts null, no nested layout bindings are pulled in.
     */
    public ActOnlineServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdToIndex));
    }
    private ActOnlineServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register, and slot 0 is the
        // theme holder registered in executeBindings. The casts fix each slot's view type, so a
        // layout with a different view class at a slot fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (EditText) bindings[5]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[17]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[10]
            , (EmojiPagerLayout) bindings[18]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[12]
            , (LinearLayout) bindings[22]
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            , (TextView) bindings[9]
            );
        this.inputEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spacerView = (View) bindings[3];
        this.spacerView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[4];
        this.headerLayout.setTag(null);
        this.backIcon = (ImageView) bindings[6];
        this.backIcon.setTag(null);
        this.leftText = (TextView) bindings[7];
        this.leftText.setTag(null);
        this.rightText = (TextView) bindings[8];
        this.rightText.setTag(null);
        this.chatList.setTag(null);
        this.titleBar.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so every field above is assigned before the first rebind is
        // requested; it also replaces the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }
    /**
     * Assigns rather than ORs, so a pending theme bit is dropped; 0x2 alone still passes the 0x3
     * test in executeBindings, so the theme is re-read anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use, so a bit set on another thread is seen.
     * The answer is true for any nonzero value, including the 0x2 left by invalidateAll before the
     * first executeBindings.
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
     * No variable is stored: the argument is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    /**
     * Only slot 0, the theme holder registered in executeBindings, is handled; any other slot
     * returns false, which tells the library no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the theme bit 0x1 and returns true; a change
     * reported for any other property id is ignored.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so bits set while this pass runs stay set for
     * the next one. With 0x1 or 0x2 set, it reads the theme once, registers slot 0 on the holder
     * and copies nine color fields. If the holder or its value is null, all nine stay 0, and 0 is
     * what the views receive.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Theme_t2Color = 0;
        ThemeColors ThemeJavaLangObjectNull = null;
        int ThemeJavaLangObjectNullT1Color = 0;
        int ThemeJavaLangObjectNullB2Color = 0;
        int ThemeJavaLangObjectNullB1Color = 0;
        int ThemeJavaLangObjectNullT3Color = 0;
        int ThemeJavaLangObjectNullL2Color = 0;
        int ThemeJavaLangObjectNullT5Color = 0;
        int ThemeJavaLangObjectNullC5Color = 0;
        int ThemeTitleBarBgColor = 0;
        ObservableField<ThemeColors> Theme = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read Theme
                    Theme = ThemeUtil.themeHolder;
                    // Registering on every pass follows ThemeUtil.themeHolder if it now points at
                    // another object, so later changes to that object call onFieldChange with slot
                    // 0.
                    updateRegistration(0, Theme);

                    if (Theme != null) {
                        // read Theme.get()
                        ThemeJavaLangObjectNull = Theme.get();
                    }

                if((dirtyFlags & 0x3L) != 0) {
                    if(ThemeJavaLangObjectNull != null) {
                        // read Theme.get().t2Color
                        Theme_t2Color = ThemeJavaLangObjectNull.t2Color;
                        // read Theme.get().t1Color
                        ThemeJavaLangObjectNullT1Color = ThemeJavaLangObjectNull.t1Color;
                        // read Theme.get().b2Color
                        ThemeJavaLangObjectNullB2Color = ThemeJavaLangObjectNull.b2Color;
                        // read Theme.get().b1Color
                        ThemeJavaLangObjectNullB1Color = ThemeJavaLangObjectNull.b1Color;
                        // read Theme.get().t3Color
                        ThemeJavaLangObjectNullT3Color = ThemeJavaLangObjectNull.t3Color;
                        // read Theme.get().l2Color
                        ThemeJavaLangObjectNullL2Color = ThemeJavaLangObjectNull.l2Color;
                        // read Theme.get().t5Color
                        ThemeJavaLangObjectNullT5Color = ThemeJavaLangObjectNull.t5Color;
                        // read Theme.get().c5Color
                        ThemeJavaLangObjectNullC5Color = ThemeJavaLangObjectNull.c5Color;
                        // read Theme.get().titleBarBgColor
                        ThemeTitleBarBgColor = ThemeJavaLangObjectNull.titleBarBgColor;
                    }
                }
        }
        // Uses the same 0x3 test as the read block, so views are only touched when the colors were
        // just read. Example: a theme notification leaves 0x1, and 0x1 & 0x3 = 0x1, so every view
        // below is repainted.
        if ((dirtyFlags & 0x3L) != 0) {

            this.inputEdit.setTextColor(ThemeJavaLangObjectNullT1Color);
            // Background colors go through convertColorToDrawable to become drawables, while text
            // colors are set as plain ints.
            ViewBindingAdapter.setBackground(this.spacerView, Converters.convertColorToDrawable(ThemeJavaLangObjectNullL2Color));
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(ThemeJavaLangObjectNullB1Color));
            ViewBindingAdapter.setBackground(this.backIcon, Converters.convertColorToDrawable(ThemeJavaLangObjectNullC5Color));
            this.leftText.setTextColor(ThemeJavaLangObjectNullT3Color);
            this.rightText.setTextColor(ThemeJavaLangObjectNullT3Color);
            ViewBindingAdapter.setBackground(this.chatList, Converters.convertColorToDrawable(ThemeJavaLangObjectNullB2Color));
            // The title bar gets text, bottom-line and background colors; its bottom-line color,
            // l2Color, is shared with spacerView.
            this.titleBar.setTitle_txt_color(ThemeJavaLangObjectNullT5Color);
            this.titleBar.setTitle_bottom_color(ThemeJavaLangObjectNullL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeTitleBarBgColor));
            this.hintText.setTextColor(Theme_t2Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
