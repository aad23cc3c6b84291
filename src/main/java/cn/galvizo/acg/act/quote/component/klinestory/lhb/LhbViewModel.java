/*
 * Holds a page's bindable state: an expansion flag and goods list created in initData, plus a
 * story-detail field that the owning page injects.
 */
package cn.galvizo.acg.act.quote.component.klinestory.lhb;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;

public class LhbViewModel extends BaseViewModel {

	public ObservableBoolean expanded;
	public ObservableArrayList<Goods> goodsList;
	/**
	 * initData does not create this; it stays null until QuoteKsLhbPage.setStoryDetail assigns it.
	 */
	public ObservableField<KStoryDetailPackModel> storyDetail;

	@Override
	public void initData() {
		expanded = new ObservableBoolean(false);
		goodsList = new ObservableArrayList<>();
	}

}
