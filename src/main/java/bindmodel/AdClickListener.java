package bindmodel;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data source of the binding adapters (BasePageAdapter, RecyclerViewBindAdapter, AutoPageAdapter)
 * and the indicators: the item list, the layout of each item, and a change notice that the bound
 * adapters turn into a refresh.
 */
public abstract class AdClickListener {

    public List<Object> dataList = new ArrayList<>();

    private final List<ObservableInt> changeTokens = new ArrayList<>();

    /**
     * Called for each position with its item, so one list can mix layouts.
     */
    public abstract int getLayoutId(int position, Object obj);

    /** Hook for each new row binding, before any item is bound to it. */
    public void onBindingCreated(ViewDataBinding binding) {
    }

    public void bindChangeToken(ObservableInt token) {
        // A token bound twice is still bumped only once per notice.
        if (!changeTokens.contains(token)) {
            changeTokens.add(token);
        }
    }

    public void notifyDataChanged() {
        for (ObservableInt token : changeTokens) {
            // Only the change matters, because it makes the observers fire; the count itself
            // carries no meaning.
            token.set(token.get() + 1);
        }
    }
}
