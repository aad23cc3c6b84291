/*
 * Screen for editing the user's option groups: each row can be renamed through an input dialog or
 * reordered by dragging its sort handle, and both edits act on the group list and adapter held by
 * groupModel. Leaving the screen, by back press or by the title bar's left item, first calls
 * groupModel.submit and finishes only once that call completes or fails. The static start method
 * opens the screen but ignores repeat requests that arrive within 800 ms of the last accepted one.
 */
package cn.galvizo.acg.act.market.option;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogHelper;
import app.dialog.InputDialog;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageOptiongroupEditBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import com.melrelix.authentication.beans.Result;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OptionGroupEditAct extends BindingActivityImpl {

    /**
     * Created in initView and shared by the list, the rename dialog and the lifecycle helpers, so
     * every other method here assumes initView has already run.
     */
    private OptionGroupEditModel groupModel;
    private PageOptiongroupEditBinding binding;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Static, so the debounce in start spans every launch in the process; it starts at 0, so the
     * first request always passes.
     */
    private static long lastClickTime;

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void initView() {
        super.initView();
        // The binding must exist before the model is attached to it and before initRecyclerView
        // reads binding.optionList.
        binding = (PageOptiongroupEditBinding) bindContentView(R.layout.page_optiongroup_edit);
        groupModel = new OptionGroupEditModel();
        binding.setViewModel(groupModel);
        setTitleBarId(R.id.act_group_edit_title);

        initRecyclerView();
    }

    @Override
    public void onBackPressedSupport() {
        // Back does not close the page directly; it goes through the same submit step as the title
        // bar's left item.
        submitAndFinish();
    }

    /**
     * Results delivered to onNext are ignored; the page closes on either terminal event, so a
     * failed submit still leaves the screen and the edits are not retried.
     */
    private void submitAndFinish() {
        groupModel.submit(new Observer<cn.galvizo.sky.libs.http.ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(cn.galvizo.sky.libs.http.ApiResult result) {
            }

            @Override
            public void onComplete() {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }
        });
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.optionList.setLayoutManager(layoutManager);
        groupModel.adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // pos is the row's position when the drag ends, so this logs the group now sitting
                // there.
                Logger.log("sky-option_group_edit", "onItemDragEnd:", groupModel.groups.get(pos).groupName);
                AnalysisUtil.addEventRecord(EventId.getInstance().OptionalGroupEdit_DragItem, PageId.getInstance().Optional_GroupEdit, null);
            }
        });
        // Receives taps on child views that the adapter registers with addOnClickListener, which
        // in its convert is only the name view.
        groupModel.adapter.setOnItemChildClickListener((baseQuickAdapter, view, pos) -> this.onItemChildClick(baseQuickAdapter, view, pos));

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(groupModel.adapter);
        // Rows can be dragged only up and down.
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.optionList);
        // With the last argument false, a drag starts by touching the sort handle view rather than
        // by long-pressing the row.
        groupModel.adapter.enableDragItem(itemTouchHelper, R.id.act_group_edit_item_sort, false);

        binding.optionList.setAdapter(groupModel.adapter);
    }


    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        // Taps on any other child view are ignored.
        if (view.getId() == R.id.act_group_edit_item_name) {
            Logger.log("sky-option_group_edit", "onItemEdit:", groupModel.groups.get(pos).groupName);

            InputDialog dialog = new InputDialog(this, new InputDialog.OnInputListener() {
                @Override
                public void onConfirm(String input, InputDialog dialog) {
                    // The name is measured and stored trimmed, so surrounding spaces never count:
                    // "  ab " is checked and saved as "ab".
                    int length = Util.lengthEx(input.trim());
                    // On a failed check the method returns before dismiss, so the dialog stays
                    // open with the user's text.
                    if (length == 0) {
                        DialogHelper.showToast("分组名不能为空");
                        return;
                    }
                    if (length > 6) {
                        DialogHelper.showToast("分组名长度超出上限");
                        return;
                    }
                    // pos was captured when the dialog opened; the new name is written into the
                    // model's group object only, and this screen calls submit only when it is
                    // left.
                    OptionGroup optionGroup = groupModel.groups.get(pos);
                    optionGroup.groupName = input.trim();

                    dialog.dismiss();
                    groupModel.adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancel() {

                }
            });

            dialog.setTitle("重命名");
            dialog.setTitleGravity(Gravity.CENTER);
            dialog.setButtons("取消", "确认");
            dialog.setButtonColors(ThemeUtil.getTheme().D, ThemeUtil.getTheme().u);
            // Places the dialog at the top center, offset by a dimension resource.
            dialog.setPosition(Gravity.CENTER | Gravity.TOP, ResUtil.getRDimensionPixelSize(2131166627));
            dialog.setHint("请输入自选分组名称");
            dialog.setInputText(groupModel.groups.get(pos).groupName);
            // Caps typing at 6 characters, the same bound the confirm check applies to the
            // measured length.
            dialog.setMaxLength(6);
            dialog.setCancelable(true);
            // Back can cancel the dialog, but a tap outside it cannot.
            dialog.setCanceledOnTouchOutside(false);

            dialog.show();

            AnalysisUtil.addEventRecord(EventId.getInstance().OptionalGroupEdit_EditName, PageId.getInstance().Optional_GroupEdit, null);
        }
    }


    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // A custom view goes in the left region with id 0, which onMenuItemSelected treats as the
        // close action; item 1 is the centered title text.
        View view = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem item = new ViewItem(0, view);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        item = new TextItem(1, "设置分组");
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);
        return true;
    }


    @Override
    public void onMenuItemSelected(BarItem item) {
        // Only the left item with id 0 reacts; tapping the title item does nothing.
        if (item.getResourceId() == 0) {
            submitAndFinish();
        }
    }

    public static void start(EMActivity act) {
        // Requests within 800 ms of the last accepted one are dropped: an open at 10000 ms sets
        // lastClickTime, a call at 10500 ms (delta 500) returns, and one at 10900 ms (delta 900)
        // opens the page.
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;

        // 800ms 内的重复打开请求直接忽略
        if (delta < 800) {
            return;
        }

        // Updated only for accepted requests, so dropped calls do not extend the window.
        lastClickTime = now;

        Intent intent = new Intent(act, OptionGroupEditAct.class);
        act.startIntentSafely(intent);
    }

    @Override
    protected void onPageStay(long durationMillis) {
        super.onPageStay(durationMillis);

        AnalysisUtil.addPageRecord(durationMillis, PageId.getInstance().Optional_GroupEdit, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> dataAdapters = new ArrayList<>();
        dataAdapters.add(groupModel);
        return dataAdapters;
    }
}
