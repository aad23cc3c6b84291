/*
 * A container page that hosts three child pages in one view (new training, training summary and
 * excellent training) and switches between them with a radio group. onPageCreate inflates the
 * layout and creates the children, then subscribes to PageOpenEvent on the RxBus. Events aimed at
 * this page class check the matching radio button. Type 1 also resets the summary page's tab and
 * passes on the event's modules. The subscription's disposable is kept so that a later subscribe
 * or onPageDestroy can dispose it.
 */
package cn.galvizo.acg.act.learn.train;

import android.widget.RadioGroup;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.PageOpenEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageTrainingBinding;
import cn.galvizo.sky.libs.page.Page;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TrainingPage extends BindingPageImpl {
    private PageTrainingBinding binding;
    /**
     * The index order is fixed at 0 new training, 1 summary, 2 excellent training; both the radio
     * listener and the event handler depend on it.
     */
    private Page[] pages = new Page[3];

    private Disposable eventDisposable;

    private void initPages() {
        pages[0] = new TrainNewPage();
        pages[0].setStandalone(false);

        pages[1] = new TrainSummaryPage();
        pages[1].setStandalone(false);

        pages[2] = new ExcellentTrainingPage();
        pages[2].setStandalone(false);

        // Adds all three children to the container and shows the one at index 0 first.
        loadChildPages(R.id.container, pages, 0);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches no case is ignored, and the visible child stays the
                // same.
                switch (checkedId) {
                    case R.id.rb_pk:
                        showChildPage(pages[2]);
                        break;
                    case R.id.rb_training:
                        showChildPage(pages[1]);
                        break;
                    case R.id.rb_train_new:
                        showChildPage(pages[0]);
                        break;
                }
            }
        });
    }

    private void subscribeEvents() {
        // The previous subscription is disposed first, so calling this again does not stack a
        // second subscriber on the bus.
        disposeEvents();

        // 收到发给本页的跳转事件时切换到对应标签
        RxBus.getDefault().toObservable(PageOpenEvent.class).subscribe(new ActionObserver<PageOpenEvent>() {
            @Override
            public void handleValue(PageOpenEvent t) {
                // Only events whose pageClass equals this exact runtime class are handled; events
                // for other pages pass through untouched.
                if (TrainingPage.this.getClass().equals(t.pageClass)) {
                    switch (t.type) {
                        case 0:
                            binding.radioGroup.check(R.id.rb_train_new);
                            break;
                        case 1:
                            if (t instanceof PageOpenEvent) {
                                // The cast relies on initPages having put a TrainSummaryPage at
                                // index 1.
                                TrainSummaryPage summaryPage = (TrainSummaryPage) pages[1];
                                // If the summary page has not been created yet, selectTab does
                                // nothing because its header is still null, while the modules are
                                // still passed on.
                                summaryPage.selectTab(0);
                                PageOpenEvent pageOpenEvent = t;
                                summaryPage.showModules(pageOpenEvent.modules, pageOpenEvent.selectIndex);
                            }
                            // Checking the radio button fires the checked-change listener, which
                            // is what actually shows the child page.
                            binding.radioGroup.check(R.id.rb_training);
                            break;
                        case 2:
                            binding.radioGroup.check(R.id.rb_pk);

                            break;
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that disposeEvents can cancel this subscription on destroy or before
                // subscribing again.
                eventDisposable = d;
            }
        });
    }

    private void disposeEvents() {
        if (null != eventDisposable && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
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

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Learning_Training_Home, null);
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageTrainingBinding) inflateBinding(R.layout.page_training);
        initPages();

        subscribeEvents();
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        disposeEvents();
    }

}
