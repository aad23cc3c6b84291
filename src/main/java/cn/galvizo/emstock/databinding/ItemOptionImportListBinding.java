package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.option.importimage.OptionImportListAdapter;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import androidx.databinding.Bindable;

/**
 * Base of ItemOptionImportListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemOptionImportListBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final DigitalTextView codeText;

    @NonNull
    public final AutoShrinkTextView delayText;

    @NonNull
    public final LinearLayout layoutValue;

    @NonNull
    public final TextView hkText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView usText;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final DigitalTextView etQuantity;

    @NonNull
    public final AutoShrinkTextView etPrice;

    /**
     * Bound through setListItem or its alias setItem; both reach the same variable.
     */
    @Bindable
    protected OptionImportListAdapter.ImportItem listItem;

    protected ItemOptionImportListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkbox
        , DigitalTextView codeText
        , AutoShrinkTextView delayText
        , LinearLayout layoutValue
        , TextView hkText
        , TextView nameText
        , TextView usText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.codeText = codeText;
        this.delayText = delayText;
        this.layoutValue = layoutValue;
        this.hkText = hkText;
        this.nameText = nameText;
        this.usText = usText;
        // cbSelect, etQuantity and etPrice are the same view objects as checkbox, codeText and
        // delayText under a second name; a write through either name changes the one view.
        this.cbSelect = checkbox;
        this.etQuantity = codeText;
        this.etPrice = delayText;
    }

    public abstract void setListItem(@Nullable OptionImportListAdapter.ImportItem ListItem);

    /**
     * Forwards to setListItem, so binding under the name "item" sets listItem.
     */
    public void setItem(@Nullable OptionImportListAdapter.ImportItem value) {
        setListItem(value);
    }
}
