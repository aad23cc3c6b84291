/*
 * Keeps a bubble menu of four text items and three plain Views in step with the shared theme in
 * ThemeUtil.currentTheme and with the menuVisible flag. Setters and the theme listener only OR
 * bits into dirtyFlags and ask for a rebind, and executeBindings later takes those bits and
 * applies just the affected groups. Bit 0x1 marks a theme change, 0x2 a menuVisible change and 0x4
 * a full refresh, so theme colors run on mask 0x5 and visibility on mask 0x6. The theme observable
 * sits in local slot 0 and reaches onThemeChanged through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;

import cn.galvizo.acg.util.ThemeUtil;

import com.cpiz.android.bubbleview.BubbleFrameLayout;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class PopKGameMenuBindingImpl extends PopKGameMenuBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * The initial -1 never survives, because the constructor's invalidateAll replaces it with 0x4
     * before any binding runs.
     */
    private long dirtyFlags = -1L; // 标记位用于标记是否刷新UI。

    private final BubbleFrameLayout bubbleLayout; // xml布局中最外层控件。
    private final android.view.View firstView;
    private final android.view.View secondView;
    private final android.view.View thirdView;

    public PopKGameMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the layout's binding tags; both nulls mean no
        // included layouts and no views found by id alone.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    // 自定义构造方法。
    private PopKGameMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the theme. Slots 1, 3, 5 and 7 hold the four
        // TextViews in the parent constructor's parameter order, slot 0 is the bubble root, and 2,
        // 4 and 6 are the plain Views.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );

        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        this.fourthItem.setTag(null);

        // 外层控件。
        this.bubbleLayout = (BubbleFrameLayout) bindings[0];

        this.bubbleLayout.setTag(null);

        this.firstView = (android.view.View) bindings[2];
        this.firstView.setTag(null);

        this.secondView = (android.view.View) bindings[4];
        this.secondView.setTag(null);

        this.thirdView = (android.view.View) bindings[6];
        this.thirdView.setTag(null);

        // Tags the root with this binding so it can be looked up from the view, then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x4 alone hits both the 0x5 and 0x6 masks, so
            // every view is refreshed.
            dirtyFlags = 0x4L;
        }
        //开启数据刷新逻辑。
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 描述状态改变。
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 115, the same id setMenuVisible notifies, is accepted, and any other id returns
        // false; a null value fails the cast to primitive boolean.
        if (115 == variableId) {
            setMenuVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenuVisible(boolean menuVisible) {
        this.menuVisible = menuVisible;
        synchronized (this) {
            // Bit 0x2 reaches only the visibility block, so colors are left untouched.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(115); // 通知监听。
        super.requestRebind(); // 通知刷新。
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a setter that runs mid-bind leave fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            // 重置标记位。-- 防止重复刷新。
            this.dirtyFlags = 0;
        }

        boolean menuVisible = this.menuVisible;

        // Every color stays 0 when the theme field or its value is null, which gives transparent
        // text and separators and no item background.
        int colorBubbleRootNormal = 0;
        int colorBubbleTextNormal = 0;
        int colorBubbleBgNormal = 0;
        int viewColorNormal = 0;
        int colorBubbleInnerBorderNormal = 0;

        ThemeColors curThemeColors = null;
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Re-registering on each theme pass moves the listener if ThemeUtil.currentTheme now
            // holds a different field.
            updateRegistration(0, themeField);
            if (themeField != null) {
                curThemeColors = themeField.get();
            }
            if (curThemeColors != null) {
                colorBubbleRootNormal = curThemeColors.bubbleFillColor;
                colorBubbleTextNormal = curThemeColors.textColorPrimary;
                colorBubbleBgNormal = curThemeColors.itemBackgroundRes;
                colorBubbleInnerBorderNormal = curThemeColors.bubbleBorderColor;
                viewColorNormal = curThemeColors.dividerColor;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the third and fourth items and the second and third plain Views follow
            // menuVisible; the rest are never hidden. Example: setMenuVisible(false) sets 0x2,
            // which hits 0x6 but not 0x5, so those four views are hidden without being recolored.
            BindingAdapters.setVisible(thirdItem, menuVisible);
            BindingAdapters.setVisible(fourthItem, menuVisible);
            BindingAdapters.setVisible(secondView, menuVisible);
            BindingAdapters.setVisible(thirdView, menuVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstItem.setTextColor(colorBubbleTextNormal);
            this.firstItem.setBackgroundResource(colorBubbleBgNormal);
            this.secondItem.setTextColor(colorBubbleTextNormal);
            this.secondItem.setBackgroundResource(colorBubbleBgNormal);
            this.thirdItem.setTextColor(colorBubbleTextNormal);
            this.thirdItem.setBackgroundResource(colorBubbleBgNormal);
            this.fourthItem.setTextColor(colorBubbleTextNormal);
            this.fourthItem.setBackgroundResource(colorBubbleBgNormal);

            BindingAdapters.bindBubbleFrameBorderColor
                    (this.bubbleLayout, colorBubbleInnerBorderNormal);
            BindingAdapters.setFillColor(this.bubbleLayout, colorBubbleRootNormal);

            ViewBindingAdapter.setBackground(this.firstView
                    , Converters.convertColorToDrawable(viewColorNormal));

            ViewBindingAdapter.setBackground(this.secondView
                    , Converters.convertColorToDrawable(viewColorNormal));

            ViewBindingAdapter.setBackground(this.thirdView
                    , Converters.convertColorToDrawable(viewColorNormal));
        }
    }

    // 主题改变监听。
    private boolean onThemeChanged(ObservableField<ThemeColors> observableField, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) sets 0x1 and
        // returns true so the base class schedules a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
