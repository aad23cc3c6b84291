/*
 * Shows the course covers in a cover flow above the article list of the selected course. initView
 * creates the view model, binds the layout, and then runs setupViews before setupListeners, which
 * needs the empty view made by setupViews. onInitData fetches the course list, fills the cover
 * adapter, and either loads articles for the current cover or scrolls to the course named in the
 * "name" extra. Selecting or tapping covers calls loadArticles, which shows cached articles first
 * and then the server list if that course is still current. Tapping an article checks the course
 * lock, marks the article read and opens its route.
 */
package cn.galvizo.acg.act.my.class100;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.class100.Class100ArticlesResponse;
import cn.galvizo.acg.data.protocol.webapi.class100.Class100Course;
import cn.galvizo.acg.data.protocol.webapi.class100.Class100CourseListResponse;
import cn.galvizo.acg.data.protocol.webapi.class100.Class100ReadResponse;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActClass100Binding;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.coverflow.CoverFlow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Class100Act extends BindingActivityImpl
{

    private ActClass100Binding binding;
    /**
     * Owns both adapters and the isEmpty flag. It is created in initView, so every helper below
     * assumes initView has run.
     */
    private Class100ViewModel presenter;

    /**
     * Course name taken from the "name" intent extra. onInitData scrolls to the first cover whose
     * name matches it, ignoring case.
     */
    private String courseName;
    private InfoEmptyViewBinding emptyBinding;

    /**
     * Returns null when p is past the end of the cover list, as reported by getItemAt.
     */
    private Class100Course getCourseAt(int p)
    {
        Class100CoverAdapter.CoverItem item = presenter.coverAdapter.getItemAt(p);
        return item == null ? null : item.course;
    }

    /**
     * Returns null while the cover list is empty, so callers can tell that no course is loaded.
     */
    private Class100Course getCurrentCourse()
    {
        if (presenter.coverAdapter.getItemCount() > 0)
        {
            return getCourseAt(binding.coverFlow.getCurrentItemPos());
        }

        return null;
    }

    /**
     * Returns -1 when no course is current.
     */
    private int getCurrentCourseId()
    {
        Class100Course course = getCurrentCourse();
        return course == null ? -1 : course.id;
    }

    private void setupViews()
    {
        // Attaches the cover adapter to the cover flow before any listeners are set.
        presenter.coverAdapter.bindToRecyclerView(binding.coverFlow);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(presenter.listAdapter);
        // 改写事件
        binding.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);

        // 默认空页面
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.info_empty_view, null, false);
        // The empty view's visibility follows presenter.isEmpty, which both course-list error
        // handlers set to true.
        emptyBinding.setEmptyVisible(presenter.isEmpty);
        presenter.listAdapter.setEmptyView(emptyBinding.getRoot());
    }

    /**
     * Uses emptyBinding from setupViews, which is why initView calls setupViews first.
     */
    private void setupListeners()
    {
        // 空白页面点击重新加载
        emptyBinding.getRoot().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap on the empty page retries the articles when a course exists. Otherwise it
                // fetches the whole course list again and loads articles for the course at the
                // current cover position.
                Class100Course course = getCurrentCourse();
                if (course != null)
                {
                    loadArticles(course.id);
                } else
                {
                    presenter.fetchCourseList(new Observer<Class100CourseListResponse>()
                    {
                        @Override
                        public void onSubscribe(Disposable d)
                        {

                        }

                        @Override
                        public void onNext(Class100CourseListResponse response)
                        {
                            presenter.coverAdapter.replaceCourses(response.detail);
                            presenter.coverAdapter.notifyDataSetChanged();
                            loadArticles(getCurrentCourseId());
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            DialogHelper.showToast("课程列表获取失败");
                            presenter.isEmpty.set(true);
                        }

                        @Override
                        public void onComplete()
                        {

                        }
                    });
                }
            }
        });

        presenter.coverAdapter.setOnItemClickListener(new Class100CoverAdapter.CoverItemClickListener()
        {
            @Override
            public void onItemClick(Class100CoverAdapter.CoverItem item, int pos)
            {
                // Tapping the centred cover reloads its articles. Tapping any other cover only
                // scrolls the flow to it.
                if (pos == binding.coverFlow.getCurrentItemPos())
                {
                    loadArticles(getCourseAt(pos).id);
                } else
                {
                    binding.coverFlow.scrollToItem(pos);
                }
            }
        });

        binding.coverFlow.setOnPageChangeListener(new CoverFlow.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int oldP, int newP)
            {

                // Loads articles for the newly selected cover and records a course-selection event
                // with its id.
                int courseId = getCourseAt(newP).id;
                loadArticles(courseId);

                AnalysisUtil.addEventRecord(EventId.getInstance().Class100_SelectCourse, PageId.getInstance().Class100_Home,
                        AnalysisUtil.getJsonString("courseId", courseId));
            }
        });

        presenter.listAdapter.setOnItemClickListener(new Class100ListAdapter.ArticleClickListener()
        {
            @Override
            public void onItemClick(Class100ListAdapter.ArticleItem item)
            {

                Class100Course course = presenter.findCourse(item.courseId);
                // A course not found by the presenter, or marked locked, blocks the article with a
                // toast before any read request or navigation.
                if (course == null || course.isLocked)
                {
                    DialogHelper.showToast(getString(R.string.c100_err3));
                    return;

                }

                // 标记已读
                if (!item.read.get())
                {
                    presenter.readArticle(item.article.id, new Observer<Class100ReadResponse>()
                    {
                        @Override
                        public void onSubscribe(Disposable d)
                        {

                        }

                        @Override
                        public void onNext(Class100ReadResponse response)
                        {
                            item.read.set(true);
                            updateCourses(response.detail);
                        }

                        @Override
                        public void onError(Throwable e)
                        {

                        }

                        @Override
                        public void onComplete()
                        {

                        }
                    });
                }

                // 进入详情
                AppRouter.openRoute(Class100Act.this, item.article.url, PageId.getInstance().Class100_Home);

                // The article is opened and logged without waiting for the read request, whose
                // reply arrives later.
                AnalysisUtil.addEventRecord(EventId.getInstance().Class100_ReadArticle, PageId.getInstance().Class100_Home,
                        AnalysisUtil.getJsonString(
                                "articleId", item.article.id,
                                "url", item.article.url));

            }
        });

    }


    /**
     * Rebuilding the CoverItems refreshes each cover's locked flag, because CoverItem copies
     * isLocked when it is created.
     */
    private void updateCourses(List<Class100Course> courses)
    {
        presenter.coverAdapter.replaceCourses(courses);
        presenter.coverAdapter.notifyDataSetChanged();
    }


    @Override
    public void initView()
    {
        super.initView();

        presenter = new Class100ViewModel();

        setUseThemeBackground(false);
        // The content layout must be bound before setTitleBarId and setupViews, since both use its
        // views.
        binding = (ActClass100Binding) bindContentView(R.layout.act_class100);
        setTitleBarId(R.id.bar);

        // Without the extra, courseName stays null and onInitData skips the name search.
        if (getIntent().hasExtra("name"))
        {
            courseName = getIntent().getStringExtra("name");
        }

        setupViews();

        setupListeners();
    }

    /**
     * Shows the presenter's cached articles for courseId as soon as the request is subscribed,
     * then replaces them with the server list.
     */
    public void loadArticles(int courseId)
    {
        presenter.fetchArticles(courseId, new Observer<Class100ArticlesResponse>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                presenter.listAdapter.setArticles(courseId, presenter.getArticles(courseId));
                presenter.listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(Class100ArticlesResponse response)
            {
                // Drops a reply for a course the user has left. For example, request course 3,
                // swipe to course 5, and course 3's reply is ignored.
                if (courseId != getCurrentCourseId())
                {
                    return;
                }

                presenter.listAdapter.setArticles(courseId, response.detail);
                presenter.listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e)
            {
                // On failure, the cached list shown in onSubscribe stays in place.
                DialogHelper.showToast("获取失败");
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu)
    {
        // The back view is item id 0. onMenuItemSelected finishes the activity when an item with
        // resource id 0 is chosen.
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_bar_back, null);
        BarItem left = new ViewItem(0, customView);
        left.setTag(TitleBar.Region2.LEFT);
        menu.add(left);

        BarItem center = new TextItem(1, "星河股票100讲");
        center.setTag(TitleBar.Region2.CENTER);
        menu.add(center);

        return true;
    }


    @Override
    public void onMenuItemSelected(BarItem item)
    {
        super.onMenuItemSelected(item);

        if (item.getResourceId() == 0)
        {
            finish();
        }
    }

    @Override
    protected void onInitViews()
    {

    }

    @Override
    protected void onPageStay(long milliseconds)
    {
        super.onPageStay(milliseconds);
        // Reports the time spent on the page under the Class100 home page id.
        AnalysisUtil.addPageRecord(milliseconds, PageId.getInstance().Class100_Home, null);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so the cover scale is recomputed each time the screen comes back.
        binding.coverFlow.updateScale();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers()
    {
        // The presenter is the only view model handed to the base activity here.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(presenter);
        return list;
    }

    @Override
    protected void onInitData()
    {
        // Initial course fetch. An error shows a toast and sets isEmpty so the empty page appears.
        presenter.fetchCourseList(new Observer<Class100CourseListResponse>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(Class100CourseListResponse response)
            {
                presenter.coverAdapter.replaceCourses(response.detail);
                presenter.coverAdapter.notifyDataSetChanged();

                // 跳到指定位置
                final int position;
                // Scans the covers in order for the first name equal to courseName, ignoring case.
                // position stays -1 when there is no name, no covers or no match.
                if (Util.isNotEmpty(courseName) && Util.isNotEmpty(presenter.coverAdapter.getData()))
                {
                    int targetPos = -1;
                    for (int i = 0; i < presenter.coverAdapter.getData().size(); i++)
                    {
                        Class100CoverAdapter.CoverItem item = presenter.coverAdapter.getItem(i);
                        if (courseName.equalsIgnoreCase(item.course.name))
                        {
                            targetPos = i;
                            break;
                        }
                    }
                    position = targetPos;
                } else
                {
                    position = -1;
                }

                if (position == -1)
                {
                    // With no target, articles load for the cover currently in the centre. This is
                    // -1 when the list came back empty.
                    loadArticles(getCurrentCourseId());
                } else
                {
                    // The scroll is posted 100 ms later instead of running right after
                    // notifyDataSetChanged, and this branch does not call loadArticles itself.
                    binding.coverFlow.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            binding.coverFlow.scrollToItem(position);
                        }
                    }, 100);
                }

            }

            @Override
            public void onError(Throwable e)
            {
                DialogHelper.showToast("课程列表获取失败");
                presenter.isEmpty.set(true);
            }

            @Override
            public void onComplete()
            {

            }
        });

    }

}
