/*
 * Paints the bubble root of this popup with the current theme's fill and border colors and
 * repaints them whenever ThemeUtil.currentTheme changes. Bit 0x1 marks a theme change and 0x2 a
 * full refresh, and both trigger the same single pass in executeBindings, which takes and clears
 * the bits under the lock. The theme observable sits in local slot 0 and reports through
 * onFieldChange to onThemeChanged.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.binding.BindingAdapters;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.MaxHeightRecyclerView;

import com.cpiz.android.bubbleview.BubbleFrameLayout;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class PopMultiSortFiledBindingImpl extends PopMultiSortFiledBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The recycler view carries no binding tag, so mapBindings finds it by this id and stores
        // it in slot 1; slot 0 is the bubble root.
        viewIds.put(R.id.recycler_view, 1);
    }

    private long dirtyFlags = -1L; // 标记位用于标记是否刷新UI。

    private final BubbleFrameLayout bubbleLayout; // xml布局中最外层控件。

    public PopMultiSortFiledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private PopMultiSortFiledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaxHeightRecyclerView) bindings[1]
        );

        // 外层控件。
        this.bubbleLayout = (BubbleFrameLayout) bindings[0];

        this.bubbleLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings always
            // catches.
            dirtyFlags = 0x2L;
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
        // Reports every id as handled and stores nothing, since executeBindings reads only the
        // theme.
        return true;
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
            // Copy-and-clear under the lock keeps a theme change that arrives mid-bind for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            // 重置标记位。-- 防止重复刷新。
            this.dirtyFlags = 0;
        }

        // Both colors stay 0 when the theme field or its value is null.
        int colorBubbleRootNormal = 0;
        int colorBubbleInnerBorderNormal = 0;

        ThemeColors curThemeColors = null;
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Registering slot 0 here is what lets later theme changes reach onFieldChange.
            updateRegistration(0, themeField);
            if (themeField != null) {
                curThemeColors = themeField.get();
            }
            if (curThemeColors != null) {
                colorBubbleRootNormal = curThemeColors.bubbleFillColor;
                colorBubbleInnerBorderNormal = curThemeColors.bubbleBorderColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters
                    .setFillColor(this.bubbleLayout, colorBubbleRootNormal);

            BindingAdapters
                    .bindBubbleFrameBorderColor(this.bubbleLayout, colorBubbleInnerBorderNormal);
        }
    }

    // 主题改变监听。
    private boolean onThemeChanged(ObservableField<ThemeColors> observableField, int fieldId) {
        // Only BR._all, the id reported when the whole value is set, sets 0x1 and returns true to
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
