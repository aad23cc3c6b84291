package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/include_layout_titlebar_item_txt, with the views its callers read.
 */
public abstract class IncludeLayoutTitlebarItemTxtBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView itemText;

    @NonNull
    public final android.widget.ListView listView;

    @NonNull
    public final android.widget.LinearLayout llHeaderSlidetabContent;

    @NonNull
    public final android.widget.LinearLayout llSearch;

    @NonNull
    public final android.widget.TextView noteInput;

    @NonNull
    public final android.widget.CheckBox quickNoteFour;

    @NonNull
    public final android.widget.CheckBox quickNoteOne;

    @NonNull
    public final android.widget.CheckBox quickNoteThree;

    @NonNull
    public final android.widget.CheckBox quickNoteTwo;

    @NonNull
    public final android.view.View stokcAdd;

    @NonNull
    public final android.widget.TextView text;

    @NonNull
    public final android.widget.TextView titleTxt;

    @NonNull
    public final android.widget.TextView tvHeaderPinned;

    /**
     * Both variables are typed Object, so any value is accepted. The getters return null until a
     * setter runs.
     */
    @Bindable
    protected Object mQuoteRecord;

    @Bindable
    protected Object mViewModel;

    /**
     * The check boxes arrive in the order quickNoteFour, One, Three, Two. All four are CheckBox,
     * so reordering them compiles but mismatches the views.
     */
    protected IncludeLayoutTitlebarItemTxtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemText
        , android.widget.ListView listView
        , android.widget.LinearLayout llHeaderSlidetabContent
        , android.widget.LinearLayout llSearch
        , android.widget.TextView noteInput
        , android.widget.CheckBox quickNoteFour
        , android.widget.CheckBox quickNoteOne
        , android.widget.CheckBox quickNoteThree
        , android.widget.CheckBox quickNoteTwo
        , android.view.View stokcAdd
        , android.widget.TextView text
        , android.widget.TextView titleTxt
        , android.widget.TextView tvHeaderPinned) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = itemText;
        this.listView = listView;
        this.llHeaderSlidetabContent = llHeaderSlidetabContent;
        this.llSearch = llSearch;
        this.noteInput = noteInput;
        this.quickNoteFour = quickNoteFour;
        this.quickNoteOne = quickNoteOne;
        this.quickNoteThree = quickNoteThree;
        this.quickNoteTwo = quickNoteTwo;
        this.stokcAdd = stokcAdd;
        this.text = text;
        this.titleTxt = titleTxt;
        this.tvHeaderPinned = tvHeaderPinned;
    }

    /**
     * The subclass stores the value and marks the binding dirty.
     */
    public abstract void setQuoteRecord(@Nullable Object quoteRecord);

    @Nullable
    public Object getQuoteRecord() {
        return mQuoteRecord;
    }

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludeLayoutTitlebarItemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeLayoutTitlebarItemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeLayoutTitlebarItemTxtBinding>inflateInternal(inflater, R.layout.include_layout_titlebar_item_txt, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeLayoutTitlebarItemTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeLayoutTitlebarItemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the root element of the XML are not applied.
        return ViewDataBinding.<IncludeLayoutTitlebarItemTxtBinding>inflateInternal(inflater, R.layout.include_layout_titlebar_item_txt, null, false, component);
    }
}
