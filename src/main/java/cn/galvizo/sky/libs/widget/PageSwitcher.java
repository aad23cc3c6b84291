/*
 * Swipes between Page fragments through an inner FragmentPagerAdapter. Pages and titles are
 * parallel lists kept index-aligned; pageIds maps each title to the hash code of its page for item
 * ids, and titleSnapshot holds the titles as they were at the last refresh so moved or removed
 * pages can be detected. No adapter exists until onAttach or onPageBind supplies a
 * FragmentManager, and the add, insert and remove methods change only the lists, so callers
 * refresh with notifyAdapterChanged. A switchable flag blocks swiping, and listeners are mirrored
 * so notifyPageSelected can fire them by hand.
 */
package cn.galvizo.sky.libs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.lifecycle.PageLifecycleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageSwitcher extends ViewPager implements PageLifecycleCallback {

    /**
     * Shows the switcher's pages in the order of titles, reading PageSwitcher's own lists on every
     * call, so list changes reach the pager only after notifyDataSetChanged.
     */
    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object arg2) {
            super.destroyItem(container, position, arg2);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int index) {
            return pages.get(index);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags the fragments it adds with this id, so using the hash code
            // recorded under the title keeps a page's id fixed when it moves; every title needs an
            // entry in pageIds, since a missing one unboxes null and throws.
            return PageSwitcher.this.pageIds.get(getPageTitle(position));
        }

        /**
         * Compares the page's current index in titles with its index at the last refresh: the same
         * index gives POSITION_UNCHANGED, a new index is returned as is, and a title no longer
         * present gives POSITION_NONE so the pager drops that page.
         */
        @Override
        public int getItemPosition(Object object) {
            Page page = (Page) object;
            String fTitle = page.getPageName();
            int fPosition = titleSnapshot.indexOf(fTitle);
            int length = getCount();
            int index = -1;

            for (int i = 0; i < length; i++) {
                if (getPageTitle(i).equals(fTitle)) {
                    index = i;
                    break;
                }
            }

            // Example: snapshot A,B,C and current titles B,A,C give index 1 against snapshot index
            // 0 for page A, so 1 is returned.
            if (index != -1 && index == fPosition) {
                return POSITION_UNCHANGED;
            } else if (index != -1) {
                return index;
            } else {
                return POSITION_NONE;
            }
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return titles == null ? null : titles.get(index);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void notifyDataSetChanged() {
            // super runs first because the pager calls getItemPosition during it, which must still
            // compare against the old snapshot; only after that are the current titles recorded.
            super.notifyDataSetChanged();
            PageSwitcher.this.titleSnapshot.clear();
            for (int i = 0; i < getCount(); i++) {
                PageSwitcher.this.titleSnapshot.add((String) getPageTitle(i));
            }
        }
    }

    /**
     * Passed as the smooth-scroll flag by setCurrentItem(int).
     */
    private boolean isAnimation = true;
    private List<Page> pages = new ArrayList<Page>();
    private Map<CharSequence, Integer> pageIds = new HashMap<CharSequence, Integer>();
    private List<CharSequence> titles = new ArrayList<CharSequence>();
    // for updating adapter
    private List<String> titleSnapshot = new ArrayList<String>();

    private PageAdapter adapter = null;

    private FragmentManager fragmentManager = null;
    private Page parentPage = null;

    private boolean switchable = true;

    private int selectedIndex = -1;

    public PageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives every page the current parent, builds the adapter on the first call with the
     * FragmentManager at hand (later calls only notify, so the first manager stays in use), and
     * keeps all pages alive off screen; ViewPager raises a limit below one to its default.
     */
    private void updateAdapter() {
        if (parentPage != null) {
            for (int i = 0; i < pages.size(); i++) {
                Page p = pages.get(i);
                p.setParentPage(parentPage);
            }
        }

        if (adapter == null) {
            adapter = new PageAdapter(fragmentManager);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        setOffscreenPageLimit(pages.size());
    }

    @Override
    public void onAttach(EMActivity act) {
        // Without a parent page, the activity's fragment manager hosts the pages.
        fragmentManager = act.getFragmentMgr();
        updateAdapter();
    }

    @Override
    public void onPageBind(Page page) {
        // Nested in a Page, the switcher hosts its pages in that page's child fragment manager and
        // makes that page their parent.
        parentPage = page;
        fragmentManager = page.getChildFragmentManager();
        updateAdapter();
    }

    /**
     * Appends page and title in step; the page's name becomes the title's string, which getPageAt
     * and removePage match on. The adapter is not refreshed here, and a null title throws at
     * toString.
     */
    public void addPage(Page page, CharSequence title) {
        if (page == null)
            return;
        if (parentPage != null) {
            page.setParentPage(parentPage);
        }
        page.setPageName(title.toString());
        pages.add(page);
        titles.add(title);
        this.pageIds.put(title, page.hashCode());
    }

    public Page getCurrentPage() {
        return getPageAt(getCurrentItem());
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * Same as addPage but at position, which must be from 0 to the page count; both lists shift
     * together so they stay aligned.
     */
    public void insertPage(Page page, CharSequence title, int position) {
        if (page == null)
            return;
        if (parentPage != null) {
            page.setParentPage(parentPage);
        }
        page.setPageName(title.toString());
        pages.add(position, page);
        titles.add(position, title);
        this.pageIds.put(title, page.hashCode());
    }

    /**
     * Resolves through the title at index and returns the first page in pages whose name matches,
     * so with duplicate titles the earlier page wins; null if none matches.
     */
    public Page getPageAt(int index) {
        String pageTitle = titles.get(index).toString();
        for (Page page : pages) {
            if (page.getPageName().equals(pageTitle)) {
                return page;
            }
        }
        return null;
    }

    public Page getPage(int index) {
        return getPageAt(index);
    }

    public CharSequence getPageTitle(int index) {
        return getTitleAt(index);
    }

    /**
     * Puts the pages in the order of the given titles; titles not in the list keep their order
     * after the listed ones. The adapter is refreshed.
     */
    public void resortPages(List<String> order) {
        List<Page> sortedPages = new ArrayList<Page>();
        List<CharSequence> sortedTitles = new ArrayList<CharSequence>();
        if (order != null) {
            for (String name : order) {
                // indexOf calls name.equals on each title, which is false for titles that are
                // CharSequences other than String, hence the fallback comparing toString.
                int i = titles.indexOf(name);
                if (i < 0) {
                    for (int k = 0; k < titles.size(); k++) {
                        if (titles.get(k).toString().equals(name)) {
                            i = k;
                            break;
                        }
                    }
                }
                // A name listed twice is placed once. Example: titles A,B,C and order C,X,A give
                // C,A,B, since X matches nothing and B keeps its place after the listed ones.
                if (i >= 0 && !sortedTitles.contains(titles.get(i))) {
                    sortedTitles.add(titles.get(i));
                    sortedPages.add(pages.get(i));
                }
            }
        }
        for (int i = 0; i < titles.size(); i++) {
            if (!sortedTitles.contains(titles.get(i))) {
                sortedTitles.add(titles.get(i));
                sortedPages.add(pages.get(i));
            }
        }
        // The lists are refilled in place and pageIds is untouched, so each page keeps its item id
        // while its position changes.
        pages.clear();
        pages.addAll(sortedPages);
        titles.clear();
        titles.addAll(sortedTitles);
        notifyAdapterChanged();
    }

    public CharSequence getTitleAt(int index) {
        // Empty until the adapter exists, even when titles have already been added.
        return adapter == null ? "" : adapter.getPageTitle(index);
    }

    public boolean isSwitchable() {
        return switchable;
    }

    public void notifyAdapterChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void removePage(Page page) {
        // The title is matched by the page's name; like addPage, this leaves the adapter refresh
        // to notifyAdapterChanged.
        if (page != null && pages.remove(page)) {
            titles.remove(page.getPageName());
            pageIds.remove(page.getPageName());
        }
    }

    public void setTitles(List<? extends CharSequence> titles) {
        // A list of another size is ignored so titles stay aligned with pages; the adapter is
        // refreshed either way, and page names are not changed here.
        if (titles != null && titles.size() == this.titles.size()) {
            this.titles.clear();
            this.titles.addAll(titles);
        }
        notifyAdapterChanged();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When not switchable the pager neither intercepts nor handles drags, so touches go to the
        // children only.
        if (!isSwitchable()) {
            return false;
        }
        // Any exception from the pager's own intercept logic is printed and treated as not
        // intercepting, so the event still reaches the children.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSwitchable()) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        // Routes the one-argument form through isAnimation so callers without a flag get the
        // configured scrolling.
        super.setCurrentItem(item, isAnimation);
    }

    public void setIsAnimation(boolean isAnimation) {
        this.isAnimation = isAnimation;
    }

    public void setOnPageSwitchListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    /**
     * Mirror of the listeners registered with the pager, kept so notifyPageSelected can reach
     * them; add and remove keep it in step with the pager's own list.
     */
    private List<OnPageChangeListener> switchListeners;

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
        if (switchListeners == null) {
            switchListeners = new ArrayList<OnPageChangeListener>();
        }
        switchListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        super.removeOnPageChangeListener(listener);
        if (switchListeners != null) {
            switchListeners.remove(listener);
        }
    }

    /**
     * Tells the page-change listeners that index is selected, also when it already is.
     */
    public void notifyPageSelected(int index) {
        if (switchListeners != null) {
            // Iterates over a copy so a listener may add or remove listeners during its callback.
            for (OnPageChangeListener listener : new ArrayList<OnPageChangeListener>(switchListeners)) {
                listener.onPageSelected(index);
            }
        }
    }

    public void setSwitchable(boolean switchable) {
        this.switchable = switchable;
    }
}
