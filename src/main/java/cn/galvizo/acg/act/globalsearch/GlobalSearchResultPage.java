/*
 * Shows one category of search results as a list; the category's type code comes from the factory
 * arguments. newInstance stores the type and a shared loading flag on the view model before the
 * page is created. onPageCreate inflates the layout, rereads the type from the arguments and wires
 * up the adapter, divider, empty view and touch listeners. The hosting page feeds in results
 * through updateResults. A tap, or a drag past the touch slop, hides the host activity's keyboard.
 */
package cn.galvizo.acg.act.globalsearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.webapi.globalsearch.GlobalSearchListModel;
import cn.galvizo.acg.helper.callback.ReadStateStore;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageGlobalSearchResultListBinding;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchResultPage extends BindingPageImpl {

    private PageGlobalSearchResultListBinding binding;
    private EmptyViewSimpleBinding emptyBinding;

    /**
     * Created together with the page, so newInstance can set the type and loading flag before
     * onPageCreate runs.
     */
    private GlobalSearchResultsViewModel viewModel = new GlobalSearchResultsViewModel();
    private GlobalSearchResultDivider divider;

    /**
     * Each call builds a listener with its own start point, so the list and the container track
     * their gestures separately. Returning true on ACTION_DOWN claims the gesture so the later
     * events reach this listener; every other event returns false.
     */
    private View.OnTouchListener createTouchListener(){
        int mTouchSlop = new ViewConfiguration().getScaledTouchSlop();
        return new View.OnTouchListener() {
            float lastX = 0;
            float lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    // A move beyond the slop counts as a drag and hides the keyboard; this can
                    // fire on several move events within one drag.
                    if (Math.abs(event.getX()-lastX) > mTouchSlop
                            || Math.abs(event.getY()-lastY) > mTouchSlop) {
                        ((GlobalSearchAct) getHostActivity()).hideKeyboard();
                    }

                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    // On release or cancel, only a gesture that stayed within the slop, a tap,
                    // hides the keyboard, since drags were already handled during the moves. The
                    // host activity must be a GlobalSearchAct, or the cast throws.
                    if (Math.abs(event.getX()-lastX) > mTouchSlop
                            || Math.abs(event.getY()-lastY) > mTouchSlop) {
                    } else {
                        ((GlobalSearchAct) getHostActivity()).hideKeyboard();
                    }

                }
                return false;
            }

        };
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives the empty type; this overwrites the value newInstance set
            // directly.
            viewModel.categoryCode = bundle.getString("key_page_type", "");
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<BaseViewModel>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        // divider exists only after setupRecyclerView has run, so a theme change must not arrive
        // before onPageCreate. The divider and all rows are redrawn in the new colours.
        divider.updateTheme();
        viewModel.adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(viewModel.adapter);

        divider = new GlobalSearchResultDivider(getHostActivity());
        binding.recyclerView.addItemDecoration(divider);

        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.empty_view_simple, null, false);
        emptyBinding.getRoot().setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
        // The empty view binds to whichever flag setEmptyStateFlag installed, so it follows the
        // loading state the hosting page controls.
        emptyBinding.setLoading(viewModel.loading);

        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        // Load-more is off because results arrive as whole lists through updateResults.
        viewModel.adapter.setEnableLoadMore(false);

        binding.recyclerView.setOnTouchListener(createTouchListener());
        binding.container.setOnTouchListener(createTouchListener());


    }

    public static GlobalSearchResultPage newInstance(String pageType, ObservableBoolean b) {
        GlobalSearchResultPage fragment = new GlobalSearchResultPage();
        Bundle bundle = new Bundle();
        bundle.putString("key_page_type", pageType);
        fragment.setArguments(bundle);
        fragment.setEmptyStateFlag(b);

        // Set directly as well as through the arguments, so getPageType works before onPageCreate has
        // read the bundle.
        fragment.viewModel.categoryCode = pageType;

        return fragment;
    }


    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(-2);
        binding = (PageGlobalSearchResultListBinding) inflateBinding(R.layout.page_global_search_result_list);

        readArguments();

        setupRecyclerView();
    }


    public String getPageType() {
        return viewModel != null ? viewModel.categoryCode : "";
    }

    @Override
    public void onStop() {
        super.onStop();

        // Persists the read state in the background each time the page stops.
        ReadStateStore.getInstance().saveAsync();
    }

    public void updateResults(GlobalSearchListModel model, String keyword, List<String> keywordHistory) {
        // Returns quietly if it is called before the view model or its adapter exists.
        if (viewModel == null || viewModel.adapter == null) {
            return;
        }

        viewModel.adapter.setKeyword(keyword);
        viewModel.adapter.setKeywordHistory(keywordHistory);
        // A null model is passed straight through; this is how non-current tabs receive their
        // empty result.
        viewModel.updateItems(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the view model's flag with the caller's instance. It must run before
     * setupRecyclerView so the empty view binds to this same flag.
     */
    public void setEmptyStateFlag(ObservableBoolean b) {
        viewModel.loading = b;
    }
}
