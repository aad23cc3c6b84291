/*
 * Supplies the cards of a ViewPager: each CardItem is inflated into a data-bound view whose layout
 * depends on its type, and the view is stored under a key (the model id, or a prefixed button text
 * for ads) so later calls can reach live views. refreshAll re-runs every live binding,
 * bindContents pushes new content into the views whose keys match, and destroyItem drops views
 * from the map as the pager discards them. Clicks flow from the bound views through a filtering
 * wrapper into the single CardListener set by setListener.
 */
package cn.galvizo.acg.act.haogu;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import cn.galvizo.acg.data.config.HaoguConfig;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaoguHomeCardAdapter extends PagerAdapter {
	/**
	 * One card: type picks the layout, haogu gives the key and model for model and news cards, and
	 * content is the bound data (an AdInfo for ad cards).
	 */
	public static class CardItem {
		public static int TYPE_MODEL = 1;
		public static int TYPE_NEWS = 2;
		public static int TYPE_AD = 3;

		public int type;
		public HaoguConfig.Haogu haogu;
		public HaoguInfo content;
	}

	public interface CardListener {
		void onModelClick(HaoguConfig.Haogu haogu, HaoguInfo.HaoguDetail detail);

		void onNewsClick(HaoguConfig.Haogu haogu, String url);

		void onModelUrlClick(HaoguConfig.Haogu haogu, HaoguInfo.StrategySummary summary);

		void onAdClick(AdvertisementsInfo ads);
	}

	private CardListener listener;
	private List<CardItem> items;
	/**
	 * Live page views by key; only pages the pager currently holds are present, so calls that walk
	 * this map skip discarded pages.
	 */
	private Map<String, View> viewsByKey;

	public HaoguHomeCardAdapter(List<CardItem> items) {
		this.items = items;
		this.viewsByKey = new HashMap<>();
	}

	public void refreshAll() {
		for (Map.Entry<String, View> it : viewsByKey.entrySet()) {
			ViewDataBinding binding = DataBindingUtil.getBinding(it.getValue());
			if (binding != null) {
				binding.invalidateAll();
			}
		}
	}

	/**
	 * Detects an ad by the runtime class of content, not by the type field.
	 */
	public boolean hasAdItem() {
		for (CardItem item : items) {
			if (item.content instanceof HaoguInfo.AdInfo) return true;
		}
		return false;
	}

	public CardItem getItem(int i) {
		// Yields null when Util.isEmpty reports no items; otherwise i must be a valid index.
		return Util.isEmpty(items) ? null : items.get(i);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// Finds the entry holding this view; the break is required because removing from the map
		// and then continuing the iteration would throw ConcurrentModificationException.
		for (Map.Entry<String, View> entry : viewsByKey.entrySet()) {
			if (entry.getValue().equals(object)) {
				viewsByKey.remove(entry.getKey());
				break;
			}
		}
	}

	public List<CardItem> getItems() {
		return this.items;
	}

	public int indexOfAd(AdvertisementsInfo advertisementsInfo) {
		// Returns the first card whose AdInfo carries the same advertisement id, or -1 when none
		// does, including when no ad card exists.
		for (int i = 0; i < items.size(); i++) {
			HaoguInfo model = items.get(i).content;
			if (model instanceof HaoguInfo.AdInfo) {
				if (((HaoguInfo.AdInfo) model).advertisement.id == advertisementsInfo.id) return i;
			}
		}
		return -1;
	}

	public void setListener(CardListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void bindContents(Map<String, HaoguInfo> contents) {
		// Keys must match those chosen in instantiateItem; entries for pages not currently
		// instantiated are ignored, and each value goes into variable 11, the same variable
		// instantiateItem fills with the card content.
		for (Map.Entry<String, HaoguInfo> item : contents.entrySet()) {
			View view = viewsByKey.get(item.getKey());
			if (view != null) {
				ViewDataBinding binding = DataBindingUtil.getBinding(view);
				binding.setVariable(11, item.getValue());
				binding.executePendingBindings();
			}
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Logger.log("qqq HaoguCardAdapter instantiateItem: " + position);
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		CardItem item = items.get(position);

		ViewDataBinding binding;
		if (item.type == CardItem.TYPE_MODEL) {
			binding = DataBindingUtil.inflate(inflater, R.layout.item_haogu_home_card_single, container, false);
			binding.setVariable(11, item.content);
			binding.setVariable(77, item.haogu);
		} else if (item.type == CardItem.TYPE_NEWS) {
			binding = DataBindingUtil.inflate(inflater, R.layout.item_haogu_home_card_multiple, container, false);
			binding.setVariable(11, item.content);
			binding.setVariable(77, item.haogu);
		} else {
			binding = DataBindingUtil.inflate(inflater, R.layout.item_haogu_home_card_ad, container, false);
			binding.setVariable(11, item.content);
		}

		// The wrapper lets the outer listener be set or replaced after views are built, and
		// filters clicks: a news click needs a non-empty url and a model-url click a non-null
		// summary before being passed on.
		binding.setVariable(176, new CardListener() {
			@Override
			public void onModelClick(HaoguConfig.Haogu haogu, HaoguInfo.HaoguDetail modelItem) {
				if (listener != null) listener.onModelClick(haogu, modelItem);
			}

			@Override
			public void onNewsClick(HaoguConfig.Haogu haogu, String url) {
				if (listener != null && Util.isNotEmpty(url)) listener.onNewsClick(haogu, url);
			}

			@Override
			public void onModelUrlClick(HaoguConfig.Haogu haogu, HaoguInfo.StrategySummary summary) {
				if (listener != null && summary != null) listener.onModelUrlClick(haogu, summary);
			}

			@Override
			public void onAdClick(AdvertisementsInfo ads) {
				if (listener != null) listener.onAdClick(ads);
			}
		});

		binding.executePendingBindings();
		View view = binding.getRoot();
		// Ad cards are keyed by their button text, other cards by the model id
		String key;
		if (item.type == CardItem.TYPE_AD) {
			key = "hg_advertise_" + ((HaoguInfo.AdInfo) item.content).advertisement.buttonText;
		} else {
			// Every type other than TYPE_AD reads haogu.id, so model and news cards need a
			// non-null haogu.
			key = item.haogu.id;
		}

		container.addView(view);
		// A view whose key is already present replaces the earlier entry, so two ads with the same
		// button text share one map entry.
		this.viewsByKey.put(key, view);
		return view;
	}
}
