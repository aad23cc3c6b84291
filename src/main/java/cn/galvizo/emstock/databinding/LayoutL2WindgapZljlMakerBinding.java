/*
 * Stores references to a bubble layout and two numeric text views after handing the observed field
 * count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

import com.cpiz.android.bubbleview.BubbleLinearLayout;

public abstract class LayoutL2WindgapZljlMakerBinding extends ViewDataBinding {

    @NonNull
    public final BubbleLinearLayout bubbleLayout;
    @NonNull
    public final DigitalTextView upText;
    @NonNull
    public final DigitalTextView downText;
    

    protected LayoutL2WindgapZljlMakerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BubbleLinearLayout bubbleLayout
        , DigitalTextView upText
        , DigitalTextView downText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.upText = upText;
        this.downText = downText;
    }
}
