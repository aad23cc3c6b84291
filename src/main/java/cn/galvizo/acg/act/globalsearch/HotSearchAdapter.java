/*
 * Renders hot-search goods as ranked grid cells, numbering them from 1 and styling the first three
 * ranks apart from the rest. The adapter keeps the list it is given rather than a copy, so changes
 * to that list appear once the grid redraws. Clicks go to the optional GoodsClickListener with the
 * item, the whole list and its position.
 */
package cn.galvizo.acg.act.globalsearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSearchRecommendGridBinding;

import java.util.ArrayList;

public class HotSearchAdapter extends BaseAdapter {

    private ArrayList<Goods> goodsList;
    private GoodsClickListener onItemClickListener;

    public HotSearchAdapter(ArrayList<Goods> goods) {
        goodsList = goods;
    }

    public void setOnItemClickListener(GoodsClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemSearchRecommendGridBinding binding = null;

        // A recycled cell reuses the binding stored on its root view; a new cell inflates one.
        if (convertView == null) {
            binding = ItemSearchRecommendGridBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }


        binding.digitalText.setText(String.valueOf(position + 1));

        // Position 0 uses the theme's first-rank background, positions 1 and 2 use fixed images,
        // and later ranks use the theme's plain rank background with secondary text. For example,
        // position 4 shows '5' in the plain style.
        if (position == 0) {
            binding.digitalText.setTextColor(ThemeUtil.getTheme().inverseTextColor);
            binding.digitalText.setBackgroundResource(ThemeUtil.getTheme().hotSearchFirstRankBackground);
        } else if (position == 1) {
            binding.digitalText.setTextColor(ThemeUtil.getTheme().inverseTextColor);
            binding.digitalText.setBackgroundResource(R.mipmap.globel_search_hot_search_digit_back_2_1);
        } else if (position == 2) {
            binding.digitalText.setTextColor(ThemeUtil.getTheme().inverseTextColor);
            binding.digitalText.setBackgroundResource(R.mipmap.globel_search_hot_search_digit_back_3_1);
        } else {
            binding.digitalText.setTextColor(ThemeUtil.getTheme().secondaryTextColor);
            binding.digitalText.setBackgroundResource(ThemeUtil.getTheme().hotSearchRankBackground);
        }

        binding.titleText.setText(goodsList.get(position).goodsName.get());

        // Titles of the top three ranks use the primary text colour; the rest use the secondary
        // colour.
        if (position < 3) {
            binding.titleText.setTextColor(ThemeUtil.getTheme().primaryTextColor);
        } else {
            binding.titleText.setTextColor(ThemeUtil.getTheme().secondaryTextColor);
        }

        // A fresh listener is set on every bind, so a recycled cell reports its current position.
        // Clicks are ignored while no listener is set.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onGoodsClick(goodsList.get(position), goodsList, position);
                }
            }
        });
        return convertView;
    }
}
