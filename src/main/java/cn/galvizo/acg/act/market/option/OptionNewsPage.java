/*
 * A GeneralNewsPage whose view model is an OptionGoodsRequest scoped either to all items or to one
 * group id. newInstance packs the scope flag and the group id into the builder's extra data.
 * onPageCreate copies them into the model, with the model's own values as defaults when a key is
 * missing. refreshForGroup later resets the model, applies a new scope and URL, and reloads.
 */
package cn.galvizo.acg.act.market.option;

import android.os.Bundle;

import cn.galvizo.acg.act.info.general.GeneralNewsModel;
import cn.galvizo.acg.act.info.general.GeneralNewsPage;

public class OptionNewsPage extends GeneralNewsPage {

    public static OptionNewsPage newInstance(String url, String pathId, boolean isTypeAll, long groupId) {
        OptionNewsPage newsPage = new OptionNewsPage();

        Bundle args = new Bundle();
        args.putBoolean("key_is_type_all", isTypeAll);
        args.putLong("key_group_id", groupId);

        GeneralNewsArgsBuilder builder = new GeneralNewsArgsBuilder();
        builder.setApiPath(url)
                .setPageId(pathId)
                .setEnablePtr(true)
                .setLoadMore(true)
                .setExtraData(args);

        newsPage.setArguments(builder.toBundle());
        return newsPage;
    }

    @Override
    protected GeneralNewsModel createViewModel() {
        return new OptionGoodsRequest();
    }

    public void refreshForGroup(String url, boolean isAll, long groupId) {
        // Resources are released and the model is reset before the new scope is applied, so rows
        // from the old group are not mixed with the new results.
        releaseResources();

        OptionGoodsRequest viewModel = (OptionGoodsRequest) this.viewModel;
        // The model can be null before the page is created; the URL is still updated and a reload
        // requested.
        if (viewModel != null) {
            viewModel.reset();
            viewModel.useAllGoods = isAll;
            viewModel.groupId = groupId;
            // The loading flag is set and the adapter notified so the cleared list and the loading
            // state show before the data arrives.
            viewModel.loading.set(true);
            viewModel.adapter.notifyDataSetChanged();
        }

        setApiPath(url);
        refreshData();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // Forces a refresh for this page, and the refresh-success state is turned off.
        forceRefresh = true;
        binding.refreshLayout.setShowRefreshSuccresState(false);

        if (getArguments() != null && getArguments().containsKey(KEY_EXTRA_DATA)) {
            Bundle extraBundle = getArguments().getBundle(KEY_EXTRA_DATA);
            if (extraBundle != null) {
                OptionGoodsRequest vm = (OptionGoodsRequest) viewModel;
                vm.useAllGoods = extraBundle.getBoolean("key_is_type_all", vm.useAllGoods);
                vm.groupId = extraBundle.getLong("key_group_id", vm.groupId);
            }
        }
    }

    @Override
    protected boolean shouldCollapseHeader() {
        return false;
    }
}
