/*
 * Fragment page that shows the roll feed with pinned date headers, pull-to-refresh and load-more.
 * onCreateView inflates the binding and installs the layout manager, the refresh header and a
 * PinnedHeaderItemDecoration keyed on item type 0, the header type. onInitViews then gives the
 * model's adapter its empty view and hands the model to the layout binding. Load results refresh
 * the adapter, jump to the top on a full flush and update the load-more state. A back press first
 * closes an image popup if one is showing, fading it out before removing it from the window.
 */
package cn.galvizo.acg.act.info.news.roll;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.info.news.BaseNewsViewModel;
import cn.galvizo.acg.act.info.news.NewsChildPage;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.InfoPtrLayout;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageRollBinding;

import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class RollPage extends NewsChildPage<RollNewsModel>
{
    private PhotoDraweeView photoView;
    private View popupView;

    private PageRollBinding binding;

    private PinnedHeaderItemDecoration headerDecoration;

    private void setupRecyclerView()
    {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        // The pull header shows the model's last-update time once the view model exists, and the
        // default text before then.
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity())
        {
            @Override
            public String getLastUpdateTime()
            {
                if (viewModel != null)
                {
                    return viewModel.getLastUpdateTime();
                }
                return super.getLastUpdateTime();
            }
        });

        // Pinned headers
        OnHeaderClickAdapter headerAdapter = new OnHeaderClickAdapter()
        {

            // Header clicks are turned off in the builder below, so this listener does nothing.
            @Override
            public void onHeaderClick(View headView, int onHeaderId, int position)
            {

            }
        };

        // Builder(0) pins items of type 0, which are the date header rows RollAdapter registers.
        PinnedHeaderItemDecoration.Builder builder = new PinnedHeaderItemDecoration
                .Builder(0);
        headerDecoration = builder
                .setDividerId(0)
                .enableDivider(false)
                .disableHeaderClick(true)
                .setHeaderClickListener(headerAdapter)
                .create();

        binding.recyclerView.addItemDecoration(headerDecoration);
    }

    // Whether the image preview popup is currently shown
    private boolean isPopupShown()
    {
        // Both a set popup view and View.isShown are needed; isShown also requires the view and
        // all of its ancestors to be visible.
        return popupView != null && popupView.isShown();
    }

    public static RollPage newInstance()
    {
        RollPage page = new RollPage();
        page.setArguments(new ArgsBuilder().setPageId(PageId.getInstance().Info_News_Roll).toBundle());
        return page;
    }
    
    private void setupViews() {
        bindPtrListener(binding.refreshLayout);
    }

    @Override
    protected RollNewsModel createViewModel()
    {
        return new RollNewsModel();
    }

    @Override
    protected void onPageResult(BaseNewsViewModel.NewsLoadResult loadResult)
    {
        viewModel.refreshAdapter();
        // The list jumps to the top only when both flush flags are set and the grouped list has
        // items, so load-more results keep the scroll position.
        if (loadResult.isDetailFlush() && loadResult.isFlush2() && Util.isNotEmpty(viewModel.getItems())) {
            binding.recyclerView.scrollToPosition(0);
        }

        updateLoadMoreState(viewModel.getAdapter(), loadResult);
    }

    @Override
    protected void onInitViews()
    {
        // The adapter is not bound to the RecyclerView here; setRollData hands the whole model to
        // the layout binding.
        viewModel.adapter.get().setEmptyView(emptyView);
        binding.setRollData(viewModel);

        setupViews();
    }

    public void dismissPopup()
    {
        if (isPopupShown())
        {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(300);
            // fillAfter keeps the view fully transparent from the end of the fade until it is
            // removed.
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // The image is cleared before the popup view is removed from the window
                    // manager.
                    photoView.setImageURI("");
                    getHostActivity().getWindowManager().removeView(popupView);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
            popupView.findViewById(R.id.white).startAnimation(alphaAnimation);
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers()
    {
        List<BaseViewModel> temp = new ArrayList<>();
        temp.add(viewModel);
        return temp;
    }

    @Override
    public boolean onBackPressed()
    {
        // While the popup is visible, a back press only starts its fade-out and reports the event
        // as handled.
        if (isPopupShown())
        {
            dismissPopup();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void applyTheme()
    {
        super.applyTheme();
        // notifyDataSetChanged makes each row go through convert and bindRollItem again, which
        // re-reads the current theme for the time colour.
        if (binding.recyclerView.getAdapter() != null)
        {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateView()
    {
        super.onCreateView();
        binding = (PageRollBinding) inflateBinding(R.layout.page_roll);
        setupRecyclerView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected InfoPtrLayout getPtrLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected View getHeaderView() {
        // The empty frame serves as the header view for the base page.
        return binding.emptyFrame;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
