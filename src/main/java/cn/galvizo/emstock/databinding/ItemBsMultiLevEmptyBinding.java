/*
 * Declares the holder for a row of three texts with no quote. The three DigitalTextView fields are
 * fixed at construction. text and compact are bindable values that subclasses store, mark dirty
 * and rebind through the abstract setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemBsMultiLevEmptyBinding extends ViewDataBinding {

    @NonNull
    public final DigitalTextView firstText;

    @NonNull
    public final DigitalTextView secondText;

    @NonNull
    public final DigitalTextView thirdText;

    @Bindable
    protected String text;
    @Bindable
    protected boolean compact;

    protected ItemBsMultiLevEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DigitalTextView firstText
        , DigitalTextView secondText
        , DigitalTextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * The implementation below puts this string into secondText only.
     */
    public abstract void setText(@Nullable String Text);

    public abstract void setCompact(boolean Compact);

}
