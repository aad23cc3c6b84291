/*
 * Hosts a web view that loads the KANDIAN URL and turns the date reported by its page script into
 * the shared date hint. The web view is paused, resumed and destroyed along with this page. Each
 * resume or script date change rewrites the hint from the last reported timestamp.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.longhulist;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageKanDianBinding;

import java.util.Date;
import java.util.List;

public class KanDianPage extends BindingPageImpl {
    private ObservableField<String> dateField;
    private PageKanDianBinding pageBinding;
    /**
     * Last timestamp reported by the script. It is zero until the first report, which leaves the
     * hint empty.
     */
    private long lastTimestamp;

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

    @Override
    public void initView() {
        super.initView();
        pageBinding = (PageKanDianBinding) inflateBinding(R.layout.page_kan_dian);
        setupWebView();
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // Releases the web view together with the page.
        pageBinding.webViewLayout.destroy();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        pageBinding.webViewLayout.resume();
        updateDateText();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        pageBinding.webViewLayout.pause();
    }

    public KanDianPage setDateField(ObservableField<String> dateField) {
        this.dateField = dateField;
        return this;
    }

    private void setupWebView() {
        // Height changes requested by script are turned off before the URL is loaded, and the
        // script listener is registered after the load starts.
        pageBinding.webViewLayout.getWebView().setCanChangeHeightByJs(false);
        pageBinding.webViewLayout.loadUrl(RequestUrl.KANDIAN);
        pageBinding.webViewLayout.setOnJsListener(new EMJavascriptObject.JsListenerAdapter() {
            @Override
            public void onLonghuDateChanged(long timestamp) {
                // Stored so later resumes can rebuild the hint without waiting for another script
                // callback.
                lastTimestamp = timestamp;
                updateDateText();
            }
        });
    }

    private void updateDateText() {
        // There is no resumed check here, so a script callback writes the hint whenever it
        // arrives. A timestamp on the current day gives info_update_time; any other day gives
        // info_refer_time.
        if (dateField == null) {
            return;
        }

        if (lastTimestamp == 0) {
            dateField.set("");
            return;
        }

        String udf = DateUtils.getFormat("M月d日").format(new Date(lastTimestamp));
        if (DateUtils.isToday(lastTimestamp)) {
            dateField.set(ResUtil.getRes().getString(R.string.info_update_time, udf));
        } else {
            dateField.set(ResUtil.getRes().getString(R.string.info_refer_time, udf));
        }
    }
}
