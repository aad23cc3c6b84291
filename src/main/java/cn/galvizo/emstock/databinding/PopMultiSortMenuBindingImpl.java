/*
 * Colors a two-option bubble popup from ThemeUtil.currentTheme and swaps which text gets the
 * primary color according to checked. The setter and theme listener supply bits 0x1 (theme), 0x2
 * (checked) and 0x4 (full refresh), and executeBindings then adds bits 0x8 to 0x40 to its own copy
 * to choose which text colors to read. Backgrounds and bubble colors run on mask 0x5 and text
 * colors on 0x7. The theme observable in slot 0 reports through onFieldChange to onThemeChanged.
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

public class PopMultiSortMenuBindingImpl extends PopMultiSortMenuBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L; // 标记位用于标记是否刷新UI。

    private final BubbleFrameLayout bubbleLayout; // xml布局中最外层控件。
    private final View view;

    public PopMultiSortMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    // 自定义构造方法。
    private PopMultiSortMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 1 are the two TextViews in the parent's parameter order, slot 0 is the
        // bubble root, and slot 2 is the plain View filled with dividerColor.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );

        this.firstText.setTag(null);
        this.secondText.setTag(null);

        // 外层控件。
        this.bubbleLayout = (BubbleFrameLayout) bindings[0];

        this.bubbleLayout.setTag(null);

        this.view = (View) bindings[2];
        this.view.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 121, the one setChecked notifies, is accepted; null passes the cast, but a
        // non-Boolean value throws.
        if (121 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 0x2 reaches the text-color block (0x7) but not the background and bubble block
            // (0x5).
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(121); // 通知监听。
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
            dirtyFlags = this.dirtyFlags;
            // 重置标记位。-- 防止重复刷新。
            this.dirtyFlags = 0;
        }

        Boolean checked = this.checked;
        boolean isChecked = false;

        int colorBubbleRootNormal = 0;
        int itemBackgroundRes = 0;
        int colorTextSelect = 0;
        int colorTextCancel = 0;
        int colorBubbleInnerBorderNormal = 0;
        int viewColorNormal = 0;

        ThemeColors curThemeColors = null;
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                curThemeColors = themeField.get();
            }
            if (curThemeColors != null) {
                colorBubbleRootNormal = curThemeColors.bubbleFillColor;
                itemBackgroundRes = curThemeColors.itemBackgroundRes;
                colorBubbleInnerBorderNormal = curThemeColors.bubbleBorderColor;
                viewColorNormal = curThemeColors.dividerColor;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null checked into false.
            isChecked = ViewDataBinding.safeUnbox(checked);
            // 根据选中状态标记需要读取的文字颜色。
            if (isChecked) {
                // Each branch sets one bit of 0x30 and one of 0x48, so both colors are always
                // read. Example: when checked is true, 0x10|0x40 is set; 0x10 hits 0x30 and 0x40
                // hits 0x48.
                dirtyFlags |= 0x10L | 0x40L;
            } else {
                dirtyFlags |= 0x8L | 0x20L;
            }
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // The theme is fetched again because this block can run on a checked change alone,
            // when the 0x5 block skipped reading it.
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                curThemeColors = themeField.get();
            }
            if ((dirtyFlags & 0x30L) != 0 && curThemeColors != null) {
                colorTextSelect = curThemeColors.textColorPrimary;
            }
            if ((dirtyFlags & 0x48L) != 0 && curThemeColors != null) {
                colorTextCancel = curThemeColors.textColorSecondary;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // firstText takes textColorPrimary when checked, and secondText takes it otherwise;
            // the other text gets textColorSecondary. With checked null, firstText shows the
            // secondary color, and both stay 0 if there is no theme.
            this.firstText.setTextColor(isChecked ? colorTextSelect :
                    colorTextCancel);
            this.secondText.setTextColor(isChecked ? colorTextCancel :
                    colorTextSelect);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Backgrounds, bubble colors and the divider depend only on the theme, so a checked
            // change leaves them alone.
            this.firstText.setBackgroundResource(itemBackgroundRes);
            this.secondText.setBackgroundResource(itemBackgroundRes);

            BindingAdapters
                    .bindBubbleFrameBorderColor(this.bubbleLayout, colorBubbleInnerBorderNormal);
            BindingAdapters
                    .setFillColor(this.bubbleLayout, colorBubbleRootNormal);

            ViewBindingAdapter.setBackground(this.view
                    , Converters.convertColorToDrawable(viewColorNormal));
        }
    }

    // 主题改变监听。
    private boolean onThemeChanged(ObservableField<ThemeColors> observableField, int fieldId) {
        // Only BR._all sets 0x1, which hits both 0x5 and 0x7, so backgrounds and text colors
        // refresh together.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
