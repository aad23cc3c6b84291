/*
 * Binds one node of a list row: a date in titleView, a price with a change text in valueView, and
 * a dash view and a line view, all colored from the shared theme holder. A FengkouStrongItem comes
 * in through setNode or setVariable, which sets a dirty bit and requests a rebind. Whole-object
 * changes of ThemeUtil.themeHolder reach onFieldChange and set another bit. executeBindings later
 * takes and clears the bits under the lock, then recomputes and writes only the views whose masks
 * match. Setters can therefore run at any time, and the views change in a single later pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.godeye_look.FengkouStrongItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DashView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemFengkouFullviewStartnodeBindingImpl extends ItemFengkouFullviewStartnodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // flag 0 (0x1L): theme holder, flag 1 (0x2L): node, flag 2 (0x4L): invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings finds the 5 views of this layout and returns them in an array that the private
     * constructor unpacks by index.
     */
    public ItemFengkouFullviewStartnodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable slots, and only slot 0 (the theme holder)
     * is used. The setTag(null) calls clear the tags that mapBindings used to find the views.
     * invalidateAll at the end makes the first pass compute everything.
     */
    private ItemFengkouFullviewStartnodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (DashView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        this.dashView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.lineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which every mask in executeBindings includes, so the next pass refreshes
     * all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or field change until executeBindings clears the bits.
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
     * Only id 185 is handled, and its value must be a FengkouStrongItem or the cast throws. Any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setNode((FengkouStrongItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies id 185 and schedules a rebind; the views change only in the later
     * executeBindings.
     */
    @Override
    public void setNode(@Nullable FengkouStrongItem Node) {
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks the theme bit, and returning true lets the base class rebind.
     */
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Masks: 0x5 is theme or all, 0x6 is node or all, and 0x7 is any. Worked case: after setNode
     * alone the bits are 0x2, so the texts, dash visibility, value color and line background are
     * redone, and the dash and title colors stay. After a theme change alone the bits are 0x1, so
     * the texts are skipped and all colors are redone using the current node's sign.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a setter called during this pass sets fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FengkouStrongItem node = mNode;
        int dashVisibility = 0;
        int lineColor;
        int dateColor;
        int valueColor;
        int lineBgColor;
        long date;
        String valueText;

        if ((dirtyFlags & 0x7L) != 0) {
                // Re-registers slot 0 on each pass, so the binding follows whatever object
                // ThemeUtil.themeHolder holds now.
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                int changeSign = (node != null) ? node.getChangeSign() : 0;
                ThemeColors themeHolderGet = (themeHolder != null) ? themeHolder.get() : null;

                // Line and date colors come straight from the theme and stay 0 when there is no
                // theme.
                if ((dirtyFlags & 0x5L) != 0 && themeHolderGet != null) {
                        lineColor = themeHolderGet.l3Color;
                        dateColor = themeHolderGet.t3Color;
                } else {
                        dateColor = 0;
                        lineColor = 0;
                }

                // These two colors depend on both the theme and the node's sign, so they are
                // computed whenever any bit is set. A null node counts as sign 0.
                valueColor = ColorUtils.getColorByPoM(themeHolderGet, changeSign);
                lineBgColor = ColorUtils.getSubColorByPoM(themeHolderGet, changeSign);

                long nodeDirty = dirtyFlags & 0x6L;
                if (nodeDirty != 0) {
                        int change;
                        boolean isFirst;
                        int price;
                        // With no node, date, change and price fall back to 0 and isFirst to
                        // false, so the dash stays visible.
                        if (node != null) {
                                change = node.getChange();
                                isFirst = node.isFirst;
                                price = node.price;
                                date = node.date;
                        } else {
                                date = 0L;
                                change = 0;
                                isFirst = false;
                                price = 0;
                        }
                        if (nodeDirty != 0) {
                                dirtyFlags |= isFirst ? 0x10L : 0x8L;
                        }

                        String zdfText = DataUtils.formatZDF(change);
                        // the first node hides its dash line
                        dashVisibility = isFirst ? View.INVISIBLE : View.VISIBLE;
                        // valueView shows the formatted price, one separator character, and then
                        // the formatted change.
                        String priceText = DataUtils.formatPrice(price, 0, 1L) + "\u3000";
                        valueText = priceText + zdfText;
                } else {
                        valueText = null;
                        date = 0L;
                }
        } else {
                valueText = null;
                dateColor = 0;
                valueColor = 0;
                lineBgColor = 0;
                date = 0L;
                lineColor = 0;
        }
        long nodeDirty = dirtyFlags & 0x6L;
        // The date text is built only when the node bit or the full bit is set, and "--" is passed
        // as the third argument.
        String dateText = nodeDirty != 0 ? DateUtils.formatInfoDate(date, DateUtils.mFormatDayM_D, "--") : null;
        if (nodeDirty != 0) {
            this.dashView.setVisibility(dashVisibility);
            TextViewBindingAdapter.setText(this.titleView, dateText);
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.dashView.setLineColor(lineColor);
            this.titleView.setTextColor(dateColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.valueView.setTextColor(valueColor);
            // Apart from the view, only the 1 and lineBgColor are passed here; every other
            // argument is a constant.
            Drawables.setViewBackground(this.lineView, 1, lineBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 0);
        }
    }

}
