/*
 * Binds one expert-node row. Date, title, result and yoy text come from a YeJiExpertNodeModel,
 * while text colors and a plain View's background come from ThemeUtil.themeHolder. The setters and
 * the theme listener only set bits in mDirtyFlags and request a rebind; executeBindings then
 * snapshots those bits and updates only the views they affect. Bit 0x1 marks a theme change, 0x2 a
 * new node and 0x4 a full refresh.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.kstory.YeJiExpertNodeModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

public class ItemQuoteKsYjygBindingImpl extends ItemQuoteKsYjygBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views 1 to 4 receive, in order, the publish date, the title, the result and the yoy text.
     */
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    public ItemQuoteKsYjygBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of bound views; mapBindings returns them indexed 0 to 5, in the order
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemQuoteKsYjygBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // Starts with every bit set; invalidateAll below narrows it to 0x4, which every mask in
        // executeBindings contains, so the first pass writes all views.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 155 is the same id that setExpertNode reports through notifyPropertyChanged; any other
        // id leaves the binding untouched and returns false.
        if (155 == variableId) {
            setExpertNode((cn.galvizo.acg.data.protocol.webapi.kstory.YeJiExpertNodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpertNode(@Nullable cn.galvizo.acg.data.protocol.webapi.kstory.YeJiExpertNodeModel ExpertNode) {
        // The model is only stored, not observed, so edits to its fields show up only after this
        // setter is called again or the binding is invalidated.
        this.mExpertNode = ExpertNode;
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
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // ObservableField.set reports its change as BR._all, so replacing the theme passes this
        // check; other field ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YeJiExpertNodeModel expertNode = mExpertNode;
        double expertNodeYoy = 0.0;
        ThemeColors themeHolderThemeColors = null;
        int themeTextColor = 0;
        int placeHolderId = 0;
        java.lang.String expertNodeTitle = null;
        java.lang.String timeStr = null;
        java.lang.String yaoYOStr = null;
        java.lang.String expertNodeResult = null;
        boolean expertNodeResultIsNotEmpty = false;
        int expertNodeResultColor = 0;
        int resultTextColor = 0;

        // 0x5 matches a theme change or a full refresh; after setExpertNode alone the flags are
        // 0x2, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registers the holder in slot 0 so that a later themeHolder.set reaches
            // onThemeChanged; with no theme both colors stay 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderThemeColors = themeHolder.get();
            }
            if (themeHolderThemeColors != null) {
                themeTextColor = themeHolderThemeColors.t1Color;
                placeHolderId = themeHolderThemeColors.l2Color;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                long expertNodePublishDate = 0;
                // With no node, a yoy of 0.0 and a publish date of 0 are still formatted, while
                // the title stays null.
                if (expertNode != null) {
                    expertNodeTitle = expertNode.title;
                    expertNodeYoy = expertNode.yoy;
                    expertNodePublishDate = expertNode.publishDate;
                }
                yaoYOStr = DataUtils.formatDecimal(Double.valueOf(expertNodeYoy), "0.00");
                timeStr = DateUtils.formatInfoDate(expertNodePublishDate, "yyyy-MM-dd");
                // The sign is appended to the formatted number as is; the value is not scaled
                // here.
                yaoYOStr = (yaoYOStr) + ("%");
            }

            // The result is read on every dirty pass, theme-only passes included, because
            // mboundView3's color depends on both the result and the theme.
            if (expertNode != null) {
                expertNodeResult = expertNode.result;
            }
            expertNodeResultIsNotEmpty = Util.isNotEmpty(expertNodeResult);
            // 0x10 marks a non-empty result and 0x8 an empty one; these bits exist only in the
            // local copy and choose which color source is read below.
            if((dirtyFlags & 0x7L) != 0) {
                if(expertNodeResultIsNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(expertNodeResultIsNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // without a result the text color falls back to the theme color
        if ((dirtyFlags & 0x8L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderThemeColors = themeHolder.get();
            }
            if (themeHolderThemeColors != null) {
                themeTextColor = themeHolderThemeColors.t1Color;
            }
        }

        // Trace: a non-empty result on a node-only pass leaves the flags at 0x2|0x10, so
        // getResultColor supplies the color and the 0x8 theme lookup is skipped.
        if ((dirtyFlags & 0x10L) != 0 && expertNode != null) {
            expertNodeResultColor = expertNode.getResultColor();
        }

        if ((dirtyFlags & 0x6L) != 0) {
            if (!expertNodeResultIsNotEmpty) {
                // An empty result shows this placeholder, leading spaces included.
                expertNodeResult = "      --";
            }
        }
        else {
            // On a theme-only pass the text is dropped but never written, since the setText calls
            // below need 0x6.
            expertNodeResult = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // A non-empty result uses its own color; otherwise the theme's t1Color, read under
            // 0x8, is used.
            resultTextColor = expertNodeResultIsNotEmpty ? expertNodeResultColor : themeTextColor;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView3 is left out here because its color comes from resultTextColor below.
            this.mboundView1.setTextColor(themeTextColor);
            this.mboundView2.setTextColor(themeTextColor);
            this.mboundView4.setTextColor(themeTextColor);
            // placeHolderId holds a color value, which is turned into a drawable for the
            // background.
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(placeHolderId));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, timeStr);
            TextViewBindingAdapter.setText(this.mboundView2, expertNodeTitle);
            TextViewBindingAdapter.setText(this.mboundView3, expertNodeResult);
            TextViewBindingAdapter.setText(this.mboundView4, yaoYOStr);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setTextColor(resultTextColor);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
