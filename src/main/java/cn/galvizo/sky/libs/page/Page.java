package cn.galvizo.sky.libs.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.page.lifecycle.PageLifecycleCallback;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

/**
 * Page基类: a support fragment shown by an EMActivity or by a parent page in a container view.
 * initView builds the content (setContentView), then initData and onPageInit run once.
 * The page is active while it is resumed and not hidden; onPageResume and onPagePause follow
 * that state, onPageDestroy runs when the fragment is destroyed.
 */
public abstract class Page extends SupportFragment implements PageHost, LifecycleProvider<FragmentEvent> {

    /**
     * BehaviorSubject replays the latest event to new subscribers, so bindToLifecycle finds the
     * right end event even when subscribing late.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private PageRecord pageRecord = null;
    private View contentView = null;
    private boolean animationEnabled = true;
    /**
     * The state last reported through onPageResume or onPagePause; only updatePageActive and
     * onPause change it.
     */
    private boolean pageActive = false;
    private boolean pageInitialized = false;
    private boolean lazyLoad = false;
    /**
     * Set for a lazy page in onViewCreated; cleared when initData first runs.
     */
    private boolean initPending = false;
    private boolean barEnabled = true;
    private Page parentPage = null;
    private String pageName = null;

    // ---------------------------------------------------------------- lifecycle

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Runs at every creation, including a re-creation from saved state.
        if (getArguments() != null) {
            readArguments(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content view is built once and kept across view destruction, so initView does not
        // run again when the view is re-created.
        if (contentView == null) {
            // onCreateView() makes a page's binding and view model first; initView's page hooks read them.
            onCreateView();
            initView();
        }
        // A view that is still attached to an old parent (page shown again) is detached first.
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // initData and onPageInit run at most once per instance, even when the view is re-created.
        if (!pageInitialized) {
            pageInitialized = true;
            // A lazy page loads its data when it first becomes active.
            if (lazyLoad) {
                initPending = true;
            } else {
                initData();
                onPageInit();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // updatePageActive checks isResumed, which is only true after super.onResume.
        updatePageActive();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        // onPagePause runs before super.onPause, while the page still counts as resumed.
        if (pageActive) {
            pageActive = false;
            onPagePause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // onPageDestroy runs before super.onDestroy, while the fragment is still fully set up.
        onPageDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updatePageActive();
    }

    /**
     * Active means resumed, not hidden and visible to the user; a change calls onPageResume or
     * onPagePause once. Child pages follow their parent.
     */
    private void updatePageActive() {
        // getUserVisibleHint lets a ViewPager mark an off-screen page inactive, and a child is
        // active only while its parent page is.
        boolean active = isResumed() && !isHidden() && getUserVisibleHint()
                && (getParentPage() == null || getParentPage().isPageActive());
        // An unchanged state fires no hooks, so each change fires exactly one series of them.
        if (active == pageActive) {
            return;
        }
        pageActive = active;
        // A lazy page loads its data before its first onPageResume.
        if (active && initPending) {
            initPending = false;
            initData();
            onPageInit();
        }
        if (active) {
            onPageResume();
            onShow();
            onPageShow();
            onPageStart();
            onPageVisible();
            onVisible();
        } else {
            onPagePause();
            onHide();
            onPageHide();
            onPageStop();
        }
        // getChildFragmentManager fails on a page that is not attached. Children are updated after
        // this page's own state is set, so they read the parent's new isPageActive.
        if (isAdded()) {
            List<Fragment> children = getChildFragmentManager().getFragments();
            for (Fragment f : children) {
                if (f instanceof Page) {
                    ((Page) f).updatePageActive();
                }
            }
        }
    }

    public boolean isVisibleToUser() {
        return getUserVisibleHint();
    }

    /**
     * False while a lazy page waits for its first activation to run initData.
     */
    public boolean getLazyLoaded() {
        // Also true for a page that is not lazy.
        return !initPending;
    }

    /**
     * Runs a lazy page's pending initData and onPageInit now.
     */
    public void lazyLoad() {
        // Does nothing when no load is pending, so initData still runs at most once.
        if (initPending) {
            initPending = false;
            initData();
            onPageInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatePageActive();
    }

    /**
     * 构建视图, 子类调用setContentView
     */
    public abstract void initView();

    /**
     * Reads the page's arguments, once at creation.
     */
    protected void readArguments(Bundle arguments) {
    }

    /**
     * Builds the content after initView, for pages that build it here.
     */
    protected void onCreateView() {
    }

    /**
     * 初始化数据, initView之后执行一次
     */
    protected void initData() {
    }

    /**
     * 视图与数据初始化后执行一次
     */
    protected void onPageInit() {
    }

    /**
     * 页面可见
     */
    protected void onPageResume() {
    }

    /**
     * 页面不可见
     */
    protected void onPagePause() {
    }

    /**
     * Further hooks run right after onPageResume, in this order, for pages that use them.
     */
    protected void onShow() {
    }

    protected void onPageShow() {
    }

    protected void onPageStart() {
    }

    protected void onPageVisible() {
    }

    protected void onVisible() {
    }

    /**
     * Further hooks run right after onPagePause.
     */
    protected void onHide() {
    }

    protected void onPageHide() {
    }

    protected void onPageStop() {
    }

    /**
     * 页面销毁
     */
    public void onPageDestroy() {
    }

    public boolean isPageActive() {
        return pageActive;
    }

    public boolean isPageVisible() {
        return pageActive;
    }

    // ---------------------------------------------------------------- content

    public void setContentView(View view) {
        this.contentView = view;
    }

    public void setContentView(int layoutId) {
        // Inflated without a parent, so the layout params of the layout's root are dropped.
        setContentView(LayoutInflater.from(getPageActivity()).inflate(layoutId, null, false));
    }

    public View getContentView() {
        return contentView;
    }

    public View getRootView() {
        return contentView;
    }

    public View findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public EMActivity getPageActivity() {
        // A page shown by createView outside a fragment manager uses its parent page's activity.
        if (getActivity() == null && parentPage != null) {
            return parentPage.getPageActivity();
        }
        // The cast throws ClassCastException when the hosting activity is not an EMActivity.
        return (EMActivity) getActivity();
    }

    /**
     * Builds this page's view for a host page that shows it outside a fragment manager (in a
     * popup, say), and initialises it as onViewCreated does.
     */
    public View createView(Page host, LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent is set before the view is built, so getPageActivity inside initView finds the
        // host's activity.
        setParentPage(host);
        View view = onCreateView(inflater, container, savedInstanceState);
        onViewCreated(view, savedInstanceState);
        return view;
    }

    public EMActivity getHostActivity() {
        return getPageActivity();
    }

    public EMActivity getPageContext() {
        return getPageActivity();
    }

    public EMActivity getEMActivity() {
        return getPageActivity();
    }

    public EMActivity getEmActivity() {
        return getPageActivity();
    }

    public EMActivity getHoldContext() {
        return getPageActivity();
    }

    public EMActivity getHostContext() {
        return getPageActivity();
    }

    public EMActivity getActivityContext() {
        return getPageActivity();
    }

    public EMActivity getAct() {
        return getPageActivity();
    }

    /**
     * The manager of this page's child pages.
     */
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    public View findViewById(int id) {
        return findView(id);
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * With lazy load, initData and onPageInit wait until the page first becomes active.
     */
    public Page setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
        return this;
    }

    /**
     * A page shown inside a parent that has its own bar turns its title bar off.
     */
    public Page setBarEnabled(boolean barEnabled) {
        this.barEnabled = barEnabled;
        return this;
    }

    public Page setShowBar(boolean show) {
        return setBarEnabled(show);
    }

    public Page setShowTitleBar(boolean show) {
        return setBarEnabled(show);
    }

    public Page setStandalone(boolean standalone) {
        return setBarEnabled(standalone);
    }

    /**
     * A page embedded in a parent page (a sub page, a child page) shows no title bar of its own.
     */
    public Page setEmbedded(boolean embedded) {
        return setBarEnabled(!embedded);
    }

    public Page setSubPage(boolean subPage) {
        return setEmbedded(subPage);
    }

    /**
     * Whether a swipe from the edge may close this page; tab pages inside a switcher turn it off.
     */
    public Page setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
        return this;
    }

    private boolean swipeBackEnabled = true;

    public Page setChildPageFlag(boolean childPage) {
        return setEmbedded(childPage);
    }

    public boolean isBarEnabled() {
        return barEnabled;
    }

    /**
     * Hands this page to an initializer such as a PageSwitcher, which then hosts its pages in this
     * page's child fragments.
     */
    public void applyInitializer(PageLifecycleCallback initializer) {
        if (initializer != null) {
            initializer.onPageBind(this);
        }
    }

    public void bindPageSwitcher(PageLifecycleCallback initializer) {
        applyInitializer(initializer);
    }

    public void registerPageSwitcher(PageLifecycleCallback initializer) {
        applyInitializer(initializer);
    }

    public void registerPager(PageLifecycleCallback initializer) {
        applyInitializer(initializer);
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // A page outside a fragment manager falls back to its activity.
        return context != null ? context : getActivity();
    }

    public boolean isDialogMode() {
        return false;
    }

    public int getEnterAnim() {
        return -1;
    }

    public int getExitAnim() {
        return -1;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public Page setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
        return this;
    }

    public void setUseThemeBackground(boolean useThemeBackground) {
    }

    public PageRecord getPageRecord() {
        return pageRecord;
    }

    public void setPageRecord(PageRecord pageRecord) {
        this.pageRecord = pageRecord;
        // setArguments throws once the state is saved, so the arguments are skipped then.
        if (pageRecord != null && pageRecord.getArguments() != null && !isStateSaved()) {
            setArguments(pageRecord.getArguments());
        }
    }

    /**
     * Adds the item to the bar; the bar's selection then shows this page (see EMActivity.showPage).
     */
    public void attachBar(Bar bar, BarItem item) {
        bar.getBarMenu().add(item);
        bar.addItem(item);
    }

    // ---------------------------------------------------------------- navigation

    public void setParentPage(Page parentPage) {
        this.parentPage = parentPage;
    }

    public Page getParentPage() {
        if (parentPage != null) {
            return parentPage;
        }
        Fragment parent = getParentFragment();
        return parent instanceof Page ? (Page) parent : null;
    }

    /**
     * The class name is both the fragment tag and the back-stack name, which lets
     * startPageWithPopTo find a page by its class.
     */
    private static String tagOf(Page page) {
        return page.getClass().getName();
    }

    /**
     * Shows the record's page as the root page in this page's child container rid.
     */
    public void showPage(int rid, PageRecord pr, boolean addStack) {
        // The record's arguments reach the page before the transaction.
        Page page = pr.getPage();
        page.setPageRecord(pr);
        // replace removes every page currently in rid.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction()
                .replace(rid, page, tagOf(page));
        if (addStack) {
            ft.addToBackStack(tagOf(page));
        }
        // The commit is allowed after the state is saved; it is then lost if the activity is
        // restored from that state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Pushes page into this page's container, hiding this page. index is the stack position
     * (-1: on top).
     */
    public void startPage(Page page, int index) {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Only positive animation ids are used, 0 meaning none: the enter animation for the push,
        // and the exit animation when it is popped.
        if (page.isAnimationEnabled() && page.getEnterAnim() > 0) {
            ft.setCustomAnimations(page.getEnterAnim(), 0, 0, page.getExitAnim() > 0 ? page.getExitAnim() : 0);
        }
        // The new page goes into this page's own container above this page, which is hidden, not
        // removed, so popping shows it again.
        ft.hide(this).add(getId(), page, tagOf(page)).addToBackStack(tagOf(page));
        ft.commitAllowingStateLoss();
    }

    /**
     * Loads the pages into this page's child container containerId, showing the one at showIndex.
     */
    public void loadChildPages(int containerId, Page[] pages, int showIndex) {
        loadMultipleRootFragment(containerId, showIndex, pages);
    }

    /**
     * Shows a loaded child page and hides the others.
     */
    public void showChildPage(Page page) {
        showHideFragment(page);
    }

    /**
     * Back was pressed while this page is on top; true when the page has handled it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Starts the given activity from this page's context.
     */
    public void launchActivity(Class<?> activityClass) {
        startActivity(new android.content.Intent(getContext(), activityClass));
    }

    public void closePage() {
        finishPage();
    }

    public void goBack() {
        finishPage();
    }

    public void popPage() {
        finishPage();
    }

    public void startPage(Page page) {
        startPage(page, -1);
    }

    public void startPage(PageRecord pr) {
        Page page = pr.getPage();
        page.setPageRecord(pr);
        // The record decides between a push onto the back stack and a replace without one.
        if (pr.isAddToBackStack()) {
            startPage(page, -1);
        } else {
            replacePage(page, false);
        }
    }

    /**
     * Starts page and removes this one.
     */
    public void startPageWithPop(Page page) {
        FragmentManager fm = getParentFragmentManager();
        // No back-stack entry, so back does not return to this page.
        fm.beginTransaction().remove(this).add(getId(), page, tagOf(page)).commitAllowingStateLoss();
    }

    /**
     * Pops the stack back to the page of class target (and that page too when includeTarget),
     * then starts page.
     */
    public void startPageWithPopTo(Page page, Class<?> target, boolean includeTarget) {
        FragmentManager fm = getParentFragmentManager();
        // The container is read before the pop, which may remove this page.
        int container = getId();
        // popBackStackImmediate pops at once, so the add below lands on the trimmed stack; a class
        // not on the stack pops nothing.
        fm.popBackStackImmediate(target.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        fm.beginTransaction().add(container, page, tagOf(page)).addToBackStack(tagOf(page)).commitAllowingStateLoss();
    }

    /**
     * Replaces this page in its container by page.
     */
    public void replacePage(Page page, boolean addToBackStack) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction().replace(getId(), page, tagOf(page));
        if (addToBackStack) {
            ft.addToBackStack(tagOf(page));
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 关闭页面: pops it when it was pushed, or finishes the activity when it is the root page (an
     * activity's page alone in its container, though showPage put it on the back stack).
     */
    public void finishPage() {
        FragmentManager fm = getParentFragmentManager();
        // A root page has no parent page and is attached to an activity.
        boolean root = getParentPage() == null && getActivity() != null;
        boolean alone = true;
        // Alone means no other fragment shares this page's container.
        for (Fragment f : fm.getFragments()) alone &= f == this || f.getId() != getId();
        // A root page alone in its container finishes the activity even with back-stack entries,
        // since a pop would leave the container empty.
        if (fm.getBackStackEntryCount() > 0 && !(root && alone)) {
            fm.popBackStack();
        } else if (root) {
            getActivity().finish();
        } else {
            // A page that is not on a back stack is removed directly.
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * The page that hosts this page's navigation: the page itself.
     */
    public Page getPageHost() {
        return this;
    }

    public Navigator getNavigator() {
        // A new Navigator on each call; it holds only the page.
        return new Navigator(this);
    }

    public Navigator getPageManager() {
        return getNavigator();
    }

    /**
     * Opens pages on top of its page's stack and tells which page is on top.
     */
    public static class Navigator {
        private final Page host;

        Navigator(Page host) {
            this.host = host;
        }

        public void open(Page page) {
            host.startPage(page, -1);
        }

        /**
         * The class of the top page of the host's stack, or null.
         */
        public Class<?> getTopPageClass() {
            if (!host.isAdded()) {
                return null;
            }
            // The top of the manager this page belongs to, not of its child pages.
            ISupportFragment top = SupportHelper.getTopFragment(host.getParentFragmentManager());
            return top == null ? null : top.getClass();
        }
    }

    // ---------------------------------------------------------------- rx lifecycle

    @NonNull
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() keeps callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends at the event that matches the one current at subscription: subscribed after RESUME,
        // it ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
