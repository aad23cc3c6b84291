/*
 * Adapter for video category headers that keeps one selection in an ObservableField shared with
 * every row's binding, so rows can react when the selection changes without a rebind. A row click
 * goes to selectCategory, which ignores null or an equal category (same name and tagCode), stores
 * the new one, and calls the listener. updateCategories swaps the data and restores the selection
 * by tagCode through selectCategoryByKey, which sets the field directly without calling the
 * listener. getSelectedPosition maps the selection back to an index.
 */
package cn.galvizo.acg.act.learn.video;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemOfLearnCombatVideoCategoryHeaderBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LearnCombatVideoCategoryHeaderAdapter extends BaseDatabindingQuickAdapter<VideoCategory, BaseViewHolder> {

    /**
     * 选中的项
     */
    public ObservableField<VideoCategory> selectedCategory = new ObservableField<>();

    /**
     * 选中的回调
     */
    public CategorySelectListener categoryListener = null;

    public LearnCombatVideoCategoryHeaderAdapter(List<VideoCategory> data) {
        super(R.layout.item_of_learn_combat_video_category_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCategory item) {
        ItemOfLearnCombatVideoCategoryHeaderBinding binding = DataBindingUtil.getBinding(helper.itemView);

        binding.setCategory(item);
        // Every row gets the same observable, so a single set on it reaches all visible rows.
        binding.setVideoObservable(selectedCategory);
        binding.getRoot().setOnClickListener(v -> onCategoryClick(item, v));
        binding.executePendingBindings();
    }

    public interface CategorySelectListener {
        void onCategorySelected(VideoCategory category);
    }

    public static boolean isSameCategory(VideoCategory categoryA, VideoCategory categoryB) {
        // Both name and tagCode must match, and a null on either side gives false, so a null
        // selection never equals a category.
        return categoryA != null && categoryB != null && categoryA.name.equals(categoryB.name) && categoryA.tagCode.equals(categoryB.tagCode);
    }

    private void onCategoryClick(VideoCategory item, View view) {
        selectCategory(item);
    }

    public int getSelectedPosition(){
        // Returns 0 when nothing is selected, the list is empty, or no tagCode matches, so 0
        // cannot tell a match at the top from no match.
        if (selectedCategory.get() == null || Util.isEmpty(getData())) {
            return 0;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (selectedCategory.get().tagCode != null && selectedCategory.get().tagCode.equals(getData().get(i).tagCode)) {
                return i;
            }
        }
        return 0;
    }

    public void selectCategory(VideoCategory category){
        if (category == null) {
            return;
        }
        // Re-clicking the current category does nothing, so the listener fires only on a real
        // change.
        if (isSameCategory(selectedCategory.get(), category)) {
            return;
        }
        selectedCategory.set(category);
        if (categoryListener != null) {
            categoryListener.onCategorySelected(category);
        }
    }

    public void setCategoryListener(CategorySelectListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public void updateCategories(List<VideoCategory> list) {
        getData().clear();
        // The data list is changed in place; no notify call is made here.
        getData().addAll(list);
        // Keeps the old selection's tagCode as the key, or passes null so the first category is
        // chosen.
        selectCategoryByKey(selectedCategory.get() == null ? null : selectedCategory.get().tagCode);
    }

    public void selectCategoryByKey(String key) {
        if (Util.isNotEmpty(getData())) {
            // A null key picks the first category, e.g. after the first load when nothing was
            // selected.
            if (key == null) {
                selectedCategory.set(getData().get(0));
            } else {
                // The loop does not stop at the first match, so with duplicate tagCodes the last
                // matching entry wins.
                for (VideoCategory menu : getData()) {
                    if (menu.tagCode.equals(key)) {
                        selectedCategory.set(menu);
                    }
                }
                // Falls back to the first entry only when nothing was selected before; if no key
                // matches, an existing selection is kept.
                if (selectedCategory.get() == null) {
                    selectedCategory.set(getData().get(0));
                }
            }
        }
    }
}
