/*
 * Bottom popup offering a cancel button and four publish options. Each option opens the publish
 * screen with a fixed type number (1, 3, 4 or 6) and no further data, then dismisses the popup.
 * The binding is taken from the content view after the super constructor, and the click listeners
 * are wired to it straight away.
 */
package cn.galvizo.acg.act.kankan;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.kankan.publish.PublishArticleAct;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopKankanHomePublishBinding;

public class KankanPublishPop extends BaseBottomPopupWindow {
    private PopKankanHomePublishBinding binding;

    public KankanPublishPop(Context activity) {
        super(activity);
        // Binds to the view built from pop_kankan_home_publish, so the buttons below come from
        // that layout.
        binding = DataBindingUtil.bind(getContentView());
        initClickListeners();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_kankan_home_publish);
    }

    public void initClickListeners() {
        // Click handling goes through Util.singleClick.
        Util.singleClick(binding.btnCancel, this::onCancelClick);
        Util.singleClick(binding.btnArticle, this::onPublishType1Click);
        Util.singleClick(binding.btnVideo, this::onPublishType3Click);
        Util.singleClick(binding.btnLink, this::onPublishType4Click);
        Util.singleClick(binding.btnVideoLink, this::onPublishType6Click);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onPublishType1Click(View v) {
        // The screen is started before dismiss, so the popup closes as the publish screen opens.
        PublishArticleAct.start(getContext(), 1, null);
        dismiss();
    }

    private void onPublishType3Click(View v) {
        PublishArticleAct.start(getContext(), 3, null);
        dismiss();
    }

    private void onPublishType4Click(View v) {
        PublishArticleAct.start(getContext(), 4, null);
        dismiss();
    }

    private void onPublishType6Click(View v) {
        PublishArticleAct.start(getContext(), 6, null);
        dismiss();
    }
}
