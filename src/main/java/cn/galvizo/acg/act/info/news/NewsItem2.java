/*
 * Wraps a News record as a multi-type list entry. The constructor builds a Goods for the first
 * security, seeded from the quote cache unless its id is Hong Kong, plus one Goods per security.
 * getItemType maps the news template to a view type unless setItemType has fixed one.
 */
package cn.galvizo.acg.act.info.news;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.GoodsCache;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsItem2 implements MultiItemEntity, NewsItem {
	private News news;
	private Goods goods;
	/**
	 * Null when the news lacks securities, names or codes, so callers null-check it before
	 * notifying.
	 */
	private ObservableField<Goods> goodsObservable;
	private List<Goods> goodsList;
	private int itemType = 0;
	private boolean typeFixed = false;


	private boolean checked = false;

	@Override
	public News getNews() { return news; }
	@Override
	public Goods getGoods() { return goods; }
	@Override
	public ObservableField<Goods> getGoodsField(){
		return goodsObservable;
	}
	@Override
	public void setNews(News value) { news = value; }

	@Override
	public void setRead(boolean value) { checked = value; }

	public List<Goods> getGoodsList() {
		return goodsList;
	}

	/**
	 * Picks the drawable by the sign of field 84: positive means up, zero or missing means same,
	 * negative means down. Long.parseLong throws on text that is not an integer.
	 */
	public Drawable getChangeDrawable(ThemeColors tm){

		if(goods==null){
			return ThemeUtil.getDrawble(tm.shapeBgInfoCompanySame);
		}else{
			String strChg = goods.getValue(84);
			if (TextUtils.isEmpty(strChg)) {
				return ThemeUtil.getDrawble(tm.shapeBgInfoCompanySame);
			} else {
				long chg = Long.parseLong(strChg);
				if (chg > 0) {
					return ThemeUtil.getDrawble(tm.shapeBgInfoCompanyUp);
				} else if (chg == 0) {
					return ThemeUtil.getDrawble(tm.shapeBgInfoCompanySame);
				} else {
					return ThemeUtil.getDrawble(tm.shapeBgInfoCompanyDown);
				}
			}
		}
	}


	public NewsItem2() {
	}

	public NewsItem2(News source) {
		news = source;
		goodsList = new ArrayList<>();
		// All three lists must be non-empty; the loop indexes names and codes by the securities
		// index, so they must be at least as long as securities.
		if (source.getSecurities() != null && source.getSecurities().size() > 0
				&& source.getSecurityNames() != null && source.getSecurityNames().size() > 0
				&& source.getSecurityCodes() != null && source.getSecurityCodes().size() > 0) {

			goods = new Goods(source.getSecurities().get(0), source.getSecurityNames().get(0), source.getSecurityCodes().get(0));
			// Hong Kong goods skip the cache lookup and keep only id, name and code.
			if(!DataUtils.isHK(goods.getGoodsId())) {
				goods.setData(GoodsCache.getGoods(goods.getGoodsId()));
			}

			goodsObservable = new ObservableField<>(goods);

			for (int i = 0; i < source.getSecurities().size(); i++) {
				goodsList.add(new Goods(source.getSecurities().get(i), source.getSecurityNames().get(i), source.getSecurityCodes().get(i)));
			}
		}


	}

	@Override
	public String getId() {
		return news == null ? "" : news.getId();
	}

	/**
	 * Maps a template id to a view type; template 2 maps to -1.
	 */
	public static final SparseArray<Integer> TYPE_MAP = new SparseArray<>();
	static {
		TYPE_MAP.put(1, 0);
		TYPE_MAP.put(4, 1);

		TYPE_MAP.put(2, -1);

		TYPE_MAP.put(6, 2);
		TYPE_MAP.put(7, 3);
		TYPE_MAP.put(8, 4);
		TYPE_MAP.put(9, 7);
		TYPE_MAP.put(10, 8);
		TYPE_MAP.put(11, 9);
		TYPE_MAP.put(12, 10);
		TYPE_MAP.put(13, 11);
		TYPE_MAP.put(14, 12);
	}

	@Override
	public int getItemType() {
		if(typeFixed){
			return itemType;
		}
		else if (this.news != null && this.news.getTemplate() != null) {
			// The first supported template wins: if only 7 is supported, templates [5, 7] give
			// type 3. A supported template missing from the map falls back to itemType, which is 0
			// by default.
			for (int type : this.news.getTemplate()) {
				if(InfoUtils.isTemplateSupport(type)) {
					return TYPE_MAP.get(type, itemType);
				}
			}
		}
		return itemType;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * Once called, the type stays fixed and the news template is no longer consulted.
	 */
	public void setItemType(int itemType) {
		typeFixed = true;
		this.itemType = itemType;
	}

}
