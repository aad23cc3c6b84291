/*
 * Shows the About screen: it displays the version string and opens the legal and history pages in
 * the in-app browser. Most of those taps, and the time spent on the page, are logged through
 * AnalysisUtil. The title bar has a back item with id 0 and a title item with id 1. Tapping the
 * title repeatedly opens the debug screen.
 */
package cn.galvizo.acg.act.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.debug.DebugAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityAboutBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import java.util.List;

//关于我们
public class AboutAct extends BindingActivityImpl implements View.OnClickListener {

  private ActivityAboutBinding binding;

  /**
   * Filled with the version name and then the build date, for example a build time of 0 yields
   * "Build(-)".
   */
  private final String versionFormat = "V%s  Build(%s)";

  public static void start(Context context) {
    Intent intent = new Intent(context, AboutAct.class);
    context.startActivity(intent);
  }

  @Override
  public void initView() {
    super.initView();
    binding = (ActivityAboutBinding) bindContentView(R.layout.activity_about);
    setTitleBarId(R.id.titlebar);
    String buildDate = "-";
    long milli = DataModule.G_APKBUILDTIME;
    // A non-positive build time leaves the dash in place instead of formatting it as a date.
    if (milli > 0) {
      buildDate = DateUtils.formatInfoDate(milli, DateUtils.mFormatDotDay);
    }
    binding.tvVersion.setText(String.format(versionFormat, DataModule.G_APK_VERSION_NAME, buildDate));
    binding.itemRiskWarning.setOnClickListener(this);
    binding.itemUserAgreement.setOnClickListener(this);
    binding.itemPrivacy.setOnClickListener(this);
    binding.itemUpdateHistory.setOnClickListener(this);
  }

  @Override
  protected void onInitViews() {

  }

  @Override
  protected void onInitData() {

  }

  @Override
  public List<BaseViewModel> getLifecycleHelpers() {
    return null;
  }

  /**
   * The back view gets resource id 0 and the title gets id 1; onMenuItemSelected switches on these
   * ids.
   */
  @Override
  public boolean onConfigTitleBar(Bar bar, BarMenu menu) {

    View inflate = LayoutInflater.from(this).inflate(R.layout.item_title_back_btn, null);
    BarItem back = new ViewItem(0, inflate);
    back.setTag(TitleBar.Region2.LEFT);
    menu.add(back);

    BarItem title = new TextItem(1, "关于我们");

    title.setTag(TitleBar.Region2.CENTER);
    menu.add(title);

    return true;
  }

  @Override
  public void onMenuItemSelected(BarItem item) {
    // Id 0 closes the screen; id 1 counts taps on the title toward opening the debug screen.
    switch (item.getResourceId()) {
      case 0:
        finish();
        break;
      case 1:
        long now = System.currentTimeMillis();
        // The first tap only starts the count and records its time.
        if (clickCount == 0) {
          clickCount++;
          lastClickTime = now;
        } else {
          long diff = now - lastClickTime;
          // Each tap must come less than 2000 ms after the previous one; taps at 0, 1500, 3000,
          // 4500 and 6000 ms reach 5 and open DebugAct, after which both fields reset.
          if (diff < 2000) {
            clickCount++;
            lastClickTime = now;
            if (clickCount >= 5) {
              DialogHelper.showToast("进入调试界面");
              clickCount = 0;
              lastClickTime = 0;
              DebugAct.start(this);
            }
          } else {
            // A slow tap restarts the sequence with itself counted as the first tap, not zero.
            clickCount = 1;
            lastClickTime = now;
          }
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  protected void onPageStay(long duration) {
    super.onPageStay(duration);
    // Reports how long the page stayed visible under the About page id.
    AnalysisUtil.addPageRecord(duration, PageId.getInstance().Settings_Abount, null);
  }

  /**
   * Risk warning, user agreement and privacy each open a page and log a click event; update
   * history only opens its page and logs nothing.
   */
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.item_risk_warning) {
      BrowserAct.startWithPageId(this, RequestUrl.ABOUNT_WARNING, PageId.getInstance().Settings_Abount);
      AnalysisUtil.addEventRecord(EventId.getInstance().About_ClickRisk, PageId.getInstance().Settings_Abount,
          AnalysisUtil.getJsonString());
    } else if (v.getId() == R.id.item_user_agreement) {
      BrowserAct.startWithPageId(this, RequestUrl.ABOUNT_AGREENMENT, PageId.getInstance().Settings_Abount);
      AnalysisUtil.addEventRecord(EventId.getInstance().About_ClickProtocol, PageId.getInstance().Settings_Abount,
          AnalysisUtil.getJsonString());
    } else if (v.getId() == R.id.item_privacy) {
      BrowserAct.startWithPageId(this, RequestUrl.ABOUNT_PRIVACY, PageId.getInstance().Settings_Abount);
      AnalysisUtil.addEventRecord(EventId.getInstance().About_ClickPrivacy, PageId.getInstance().Settings_Abount,
          "");
    } else if (v.getId() == R.id.item_update_history) {

      BrowserAct.startWithPageId(this, RequestUrl.ABOUNT_UPDATE_HISTORY,
          PageId.getInstance().Settings_Abount);
    }

  }

  /**
   * Tap-counter state for the hidden debug entry; both fields start at 0 with each new activity
   * instance.
   */
  int clickCount;
  long lastClickTime;
}
