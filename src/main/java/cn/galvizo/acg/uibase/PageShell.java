/*
 * A page that inflates page_shell and, if setRootPage supplied a record before initView, shows
 * that record in its fl_container; it never uses dialog mode and has no view models or setup of
 * its own.
 */
package cn.galvizo.acg.uibase;

import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.List;

public class PageShell extends BindingPageImpl {

    private PageRecord rootPage = null;

    public void setRootPage(PageRecord rootPage) {
        this.rootPage = rootPage;
    }

    @Override
    public void initView() {
        inflateBinding(R.layout.page_shell);

        // instanceof is false for null, so without setRootPage the container stays empty.
        if (rootPage instanceof PageRecord) {
            showPage(R.id.fl_container, rootPage, true);
        }
    }

    @Override
    public boolean isDialogMode() {
        return false;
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
