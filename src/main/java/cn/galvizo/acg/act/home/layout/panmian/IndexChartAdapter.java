/*
 * Pages the index list of the panmian view model, three to a page. Each page inflates one bound
 * layout whose items are the model's shared state fields, and item clicks are forwarded to the
 * listener given to setListener.
 */
package cn.galvizo.acg.act.home.layout.panmian;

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
    private PanmianViewModel model;
    private PanmianLayout.IndexClickListener listener;

    public IndexChartAdapter(PanmianViewModel model) {
        this.model = model;
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last page still shows: 7 indexes give ceil(7/3) = 3 pages.
        return (int) Math.ceil(model.indexGoods.size() * 1.0f / 3f);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutPanmianIndexsBinding binding = LayoutPanmianIndexsBinding.inflate(LayoutInflater.from(container.getContext()));
        binding.setItems(buildPageItems(position));
        // The index reported by the page layout is passed on unchanged; no page offset is added
        // here.
        binding.setListener((index) -> {
            onIndexClicked(index);
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    private List<ObservableField<PanmianViewModel.IndexState>> buildPageItems(int position) {
        List<ObservableField<PanmianViewModel.IndexState>> fields = new ObservableArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Page p covers indexes 3p to 3p+2. With 7 indexes, page 2 covers 6 to 8, but only
            // index 6 exists, so that page gets one item.
            int index = position * 3 + i;
            if (model.indexGoods.size() > index) {
                fields.add(model.getIndexStateField(model.indexGoods.get(index).getGoodsId()));
            }
        }
        return fields;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void onIndexClicked(int position) {
        // setListener must have been called before the first click, because the listener is used
        // without a null check.
        listener.onItemClick(position);
    }

    public void setListener(PanmianLayout.IndexClickListener listener) {
        this.listener = listener;
    }
}
