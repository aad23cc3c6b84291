/*
 * Activity that hosts a SectorRankPage: initView sets the content layout and wraps the page in a
 * PageRecord. The record carries the launching intent's extras as arguments, and the page is shown
 * in R.id.content. The other hooks are empty and no lifecycle view models are returned.
 */
package cn.galvizo.acg.act.market.business.sector;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.List;

public class SectorAty extends BindingActivityImpl {
  @Override
  public void initView() {
    super.initView();
    setContentView(2131493046);

    PageRecord pr = new PageRecord(null, SectorRankPage.class);
    pr.setArguments(getIntent().getExtras());
    pr.applyVisibility(false);
    showPage(R.id.content, pr, true);
  }

  @Override
  protected void onInitViews() {

  }

  @Override
  public List<BaseViewModel> getLifecycleHelpers() {
    return null;
  }

  @Override
  protected void onInitData() {

  }
}
