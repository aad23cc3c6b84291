package cn.galvizo.acg.fix3rd;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.components.MarkerView;

/**
 * Chart marker whose content is a data-binding layout; subclasses read the binding through
 * getbinding() and fill it in refreshContent.
 */
public class BindingMarkerView extends MarkerView {

    private final ViewDataBinding binding;

    public BindingMarkerView(Context context, int layoutResource) {
        super(context, 0);
        // Attached to this view (true), so the binding's root becomes the marker's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutResource, this, true);
    }

    /**
     * Typed as the base binding, so a subclass needs its layout's binding type to reach its views.
     */
    public ViewDataBinding getbinding() {
        return binding;
    }
}
