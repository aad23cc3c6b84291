/*
 * Splits the model's index goods list into pages of three, one ViewPager page per group. Each page
 * inflates its own binding, fills it with up to three index data entries that the model looks up
 * by goods id, and forwards chart taps to the listener given through setListener. The page count
 * and page contents are both read from model.indexGoodsList, so the two stay in step only while
 * that list is unchanged.
 */
package cn.galvizo.acg.act.home.panmian;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.PagerAdapter;

import cn.galvizo.emstock.databinding.LayoutPanmianIndexsBinding;

import java.util.List;

public class IndexChartAdapter extends PagerAdapter {
    private PanmianModel model;

    private PanmianLayout.OnIndexClickListener listener;

    public IndexChartAdapter(PanmianModel model) {
        this.model = model;
    }

    public void setListener(PanmianLayout.OnIndexClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last group still gets a page: 7 goods give ceil(2.33) = 3 pages,
        // and an empty list gives 0.
        return (int) Math.ceil(model.indexGoodsList.size() * 1.0f / 3);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutPanmianIndexsBinding binding = LayoutPanmianIndexsBinding.inflate(LayoutInflater.from(container.getContext()));
        binding.setIndexList(createPageItems(position));
        // The listener field is read when a tap happens, not when the page is built, so a listener
        // set after instantiation still receives taps.
        binding.setOnIndexClick(index -> listener.onIndexClick(index));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the root view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    // Three index charts per page
    private List<ObservableField<PanmianModel.IndexData>> createPageItems(int page) {
        List<ObservableField<PanmianModel.IndexData>> index = new ObservableArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The bounds check makes the last page shorter: with 7 goods, page 2 adds only index
            // 6.
            if (model.indexGoodsList.size() > page * 3 + i)
                index.add(model.getIndexData(model.indexGoodsList.get(page * 3 + i).getGoodsId()));
        }

        return index;
    }
}
