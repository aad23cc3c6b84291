/*
 * Declares the views and bindable state for one hot-sector cell: three text views handed in by the
 * subclass constructor, plus the cell's position and its PanmianViewModel. The subclass must
 * implement setPosition and setModel to store these and rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IncludeHomepagePanmianHotbkBinding extends ViewDataBinding {



    @NonNull
    public final DigitalTextView valueText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final DigitalTextView zdfText;


    /**
     * Index used to pick this cell's entry; it is 0 until setPosition is called.
     */
    @Bindable
    protected int position;

    @Bindable
    protected PanmianViewModel model;


    protected IncludeHomepagePanmianHotbkBinding(Object bindingComponent, View root, int localFieldCount, DigitalTextView valueText, TextView nameText, DigitalTextView zdfText) {
        super(bindingComponent, root, localFieldCount);


        this.valueText = valueText;

        this.nameText = nameText;

        this.zdfText = zdfText;



    }


    public abstract void setPosition(int pos);


    public abstract void setModel(@Nullable PanmianViewModel vm);


}
