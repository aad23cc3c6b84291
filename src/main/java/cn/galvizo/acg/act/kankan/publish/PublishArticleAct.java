/*
 * Runs the screen where a user writes and publishes one post, whose kind comes from an integer
 * type in the launching intent: 3 article, 4 external link, 5 repost, 6 video, anything else a
 * short post. initView creates the view model, reads the intent, binds the layout, and wires up
 * the editor, image grid, keyboard tracking and product targets. It then offers to restore a saved
 * draft. Publishing first validates the form. It then either uploads local images and publishes,
 * or uploads the video with a progress dialog, then the cover, then publishes. uploadedUrls holds
 * local-to-remote image mappings across attempts, and pendingDialog lets only one draft or
 * clipboard prompt open at a time.
 */
package cn.galvizo.acg.act.kankan.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import app.dialog.ButtonClickListener;
import app.dialog.ConfirmDialog;
import app.dialog.DialogHelper;
import app.dialog.ListDialog;
import app.dialog.MenuItem2;
import app.dialog.MessageDialog2;
import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.common.CommonSearchAct;
import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.gridimage.GridImageAdapter;
import cn.galvizo.acg.act.kankan.gridimage.GridImageItem;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.UploadImageResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.helper.ImagePickerApi;
import cn.galvizo.acg.helper.rxbus.RefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.upload.AliyunUploader;
import cn.galvizo.acg.helper.upload.UploadResult;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.ClipBoardUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.EMVideoUtilKt;
import cn.galvizo.acg.util.ImageUploadUtils;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.UriUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.util.VideoInfo;
import cn.galvizo.acg.widget.RichEditor;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActKankanPublishBinding;
import cn.galvizo.emstock.databinding.IncludeLayoutTitlebarItemTxtBinding;
import cn.galvizo.emstock.databinding.ItemKankanPublishProductTargetBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.SearchInputChecker;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.qingmei2.rximagepicker_extension_zhihu.ZhihuConfigurationBuilder;
import com.yalantis.ucrop.UCropActivity;

import com.qingmei2.rximagepicker.core.RxImagePicker;

import okhttp3.HttpUrl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.ResourceSubscriber;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * 发布文章
 * 通用发布页面
 */
public class PublishArticleAct extends BindingActivityImpl implements View.OnClickListener {
    private ActKankanPublishBinding binding;
    private KankanPublishViewModel viewModel;

    private InputMethodManager inputMethodManager;

    /**
     * Pixel height of the soft keyboard. It is loaded from stored settings, falling back to 300dp,
     * and updated by the global layout listener. The bottom emoji/tool panel is sized to it, and
     * scrollToCursor uses it to find the visible area above the keyboard.
     */
    private int keyboardHeight;
    private ImagePickerApi imagePicker;
    /**
     * Set by the global layout listener when the visible window frame shrinks by more than 20% of
     * the root height; cleared when it grows back.
     */
    private boolean keyboardOpen;
    /**
     * Delete/edit menu for an image tapped inside the rich editor; any previous instance is
     * cancelled before a new one is shown.
     */
    private ListDialog editorMenu;
    private ListDialog gridMenu;
    /**
     * Registered in bindClicks, so onGranted in requestVideoPermission checks it for null before
     * launching.
     */
    private ActivityResultLauncher<Void> videoPickerLauncher;
    private ActivityResultLauncher<Intent> coverPickerLauncher;
    /**
     * Maps each local image path to its uploaded remote URL. Because entries survive a failed
     * publish, a retry skips images already uploaded. getEditorHtmlContent and getImageUrlsJoined
     * read it to rewrite paths.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * src of the editor image last tapped; read by the crop flow (request 102) and by
     * removeSelectedImageFromHtml, and reset to empty after each.
     */
    private String clickedImageUrl = "";
    /**
     * Set once the user accepts a restored draft; from then on checkClipboardUrl no longer offers
     * to fill the link from the clipboard.
     */
    public boolean draftRestored;
    /**
     * Draft-restore or clipboard prompt currently on screen; their dismiss listeners set it back
     * to null, and checkClipboardUrl will not open a second prompt while it is set.
     */
    public MessageDialog2 pendingDialog = null;

    /**
     * The type travels as a string and is parsed back by parseIntentData; the optional content
     * item travels as fastjson JSON. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when starting an activity from outside an activity.
     */
    public static void start(Context activity, int type, @Nullable ContentItemModel data) {
        Intent intent = new Intent(activity, PublishArticleAct.class);
        intent.putExtra("type", type + "");
        if (data != null) {
            intent.putExtra("data", JSON.toJSONString(data));
        }
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Order matters: the view model must exist before parseIntentData writes the type and edit
     * item into it. The type must be known before setupViews, which chooses the editor placeholder
     * and grid size by type, and before checkDraftRestore, whose draft key includes the type.
     */
    @Override
    public void initView() {
        super.initView();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        viewModel = new KankanPublishViewModel();
        parseIntentData();
        binding = (ActKankanPublishBinding) bindContentView(R.layout.act_kankan_publish);
        binding.setAct(this);
        imagePicker = RxImagePicker.create(ImagePickerApi.class);
        setTitleBarId(R.id.act_publish_article_bar);

        setupViews();
        bindClicks();
        checkDraftRestore();
    }

    public void refresh() {
    }


    /**
     * Builds a back view (id 0), a centre title from getTitleText (id 1) and a "发布" text button
     * (id 2); onMenuItemSelected routes by these ids.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        LayoutInflater inflate = LayoutInflater.from(this);
        View view = inflate.inflate(R.layout.kankan_mine_back, null);
        BarItem leftItem = new ViewItem(0, view);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        BarItem centerItem = new TextItem(1, getTitleText());
        centerItem.setTag(TitleBar.Region2.CENTER);
        menu.add(centerItem);


        IncludeLayoutTitlebarItemTxtBinding txtBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.include_layout_titlebar_item_txt, null, false);
        txtBinding.titleTxt.setText("发布");
        BarItem rightItem = new ViewItem(2, txtBinding.getRoot());
        rightItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(rightItem);
        return true;
    }

    /**
     * Id 0 closes the screen and id 2 starts publishing; the centre title (id 1) has no action.
     */
    @Override
    public void onMenuItemSelected(BarItem item) {
        switch (item.getResourceId()) {
            case 0:
                finish();
                break;
            case 2:
                submitArticle();
                break;
        }
    }

    /**
     * Reports time spent on the page along with the publish type as a JSON parameter.
     */
    @Override
    protected void onPageStay(long mills) {
        super.onPageStay(mills);
        AnalysisUtil.addPageRecord(mills, getPagePageId(), AnalysisUtil.getJsonString("type", viewModel.publishType.get()));
    }

    private String getPagePageId() {
        return PageId.getInstance().Kankan_Publish;
    }

    /**
     * Executing pending bindings right away applies the type-dependent visibility of the title,
     * summary and editor. The refocus scheduled 200 ms later then picks the first visible field.
     */
    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        scheduleFocusRefresh();
    }

    /**
     * Handles three request codes from this screen: 102 is a crop of an editor image, 103 a crop
     * of a grid image, and 104 a stock picked in the search screen. Result code 96 is treated as a
     * uCrop error whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 102) {
            final String resultUri = data.getStringExtra("com.yalantis.ucrop.OutputUri");
            if (!TextUtils.isEmpty(resultUri)) {
                // String.replace swaps every occurrence of the tapped image's src for the cropped
                // file, so duplicates of the same image change together.
                String html = binding.richEditor.getHtml().replace(clickedImageUrl, resultUri);
                binding.richEditor.setHtml(html);
                clickedImageUrl = "";
                scrollEditorLater();
            }
        } else if (resultCode == RESULT_OK && requestCode == 103) {
            final String resultUri = data.getStringExtra("com.yalantis.ucrop.OutputUri");
            // The grid item is edited in place and then redrawn; selectedGridItem is cleared so a
            // later result cannot reuse it.
            if (!TextUtils.isEmpty(resultUri) && selectedGridItem != null) {
                selectedGridItem.path = resultUri;
                binding.gridImageView.refresh();
                selectedGridItem = null;
            }
        } else if (resultCode == RESULT_OK && requestCode == 104) {
            Goods data1 = data.getParcelableExtra("key_search_goods");
            if (data1 != null) {
                insertStockLink(data1);
            }
        } else if (resultCode == 96) {
            final Throwable error = com.yalantis.ucrop.UCrop.getError(data);
            Logger.log("sky-kankan", "publish->ucrop:", error.getMessage());
        }
    }


    /**
     * Two separate if-chains run on the same view id: the first covers image insertion, preview,
     * clearing and undo/redo, the second formatting, panels, tabs and navigation.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.act_publish_tied_image) {
            // The 9-image limit counts only images with alt "dachshund", the marker pickImages
            // gives content images. For example, 4 such images allow 5 more in the picker, and 9
            // stops with a toast. With empty HTML, imgs stays null and all 9 are offered.
            List<String> imgs = null;
            if (!TextUtils.isEmpty(binding.richEditor.getHtml())) {
                imgs = HtmlContentUtil.extractImageUrls(binding.richEditor.getHtml(), "dachshund");
                if (imgs != null && imgs.size() >= 9) {
                    DialogHelper.showToast(MessageFormat.format("最多添加{0}张照片", 9));
                    return;
                }
            }
            //最多九
            requestPickPermission(1, 9 - (Util.isEmpty(imgs) ? 0 : imgs.size()));
        } else if (i == R.id.act_publish_look) {
            //预览
            try {
                // Item type 4 opens the stored external link; any other type opens the content
                // detail by id. Any exception, such as from a missing edit item, is only printed.
                if (viewModel.editItem.get().getItemType() == 4) {
                    KankanHelper.openLink(this, viewModel.editItem.get().contentItem.externalLink);
                } else {
                    KankanHelper.openContentDetail(this, viewModel.editItem.get().contentItem.id, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.act_publish_tied_del) {
            // An open draft or clipboard prompt is closed first so it cannot sit under the clear
            // confirmation; the confirmation itself is not stored in pendingDialog.
            if (pendingDialog != null) {
                pendingDialog.dismiss();
                pendingDialog = null;
            }
            DialogHelper.showDialogCancelable(this, "清除编辑", "点击确认清空编辑内容", "确认", "取消", new ButtonClickListener() {
                @Override
                public void onClickConfirmBtn() {
                    resetForm();
                }

                @Override
                public void onClickCancelBtn() {

                }
            }, true);
        } else if (i == R.id.act_publish_up_del) {
            binding.richEditor.undo();
        } else if (i == R.id.act_publish_up_del_alt) {
            binding.richEditor.redo();
        }

        if (i == R.id.act_publish_up_bold) {
            focusEditorAndShow();
            //粗体
            binding.richEditor.applyBold();
        } else if (i == R.id.act_publish_up_italic) {
            focusEditorAndShow();
            //斜体
            binding.richEditor.applyItalic();
        } else if (i == R.id.act_publish_up_underline) {
            focusEditorAndShow();
            //下划线
            binding.richEditor.applyUnderline();
        } else if (i == R.id.act_kankan_choice_public) {
            // If the emoji panel is already showing, the tap returns to the editor with the
            // keyboard. Otherwise the scroll view is pinned first while the keyboard is up, so
            // hiding the keyboard and showing the panel does not resize the editor.
            if (viewModel.emojiShown.get() && viewModel.panelShown.get()) {
                focusEditorAndShow();
            } else {
                //隐藏键盘
                if (keyboardOpen) {
                    restoreEditorLayout();
                }
                hideKeyboard();
                //表情
                viewModel.panelShown.set(true);
                viewModel.toolPanelShown.set(false);
                viewModel.emojiShown.set(true);
            }
        } else if (i == R.id.sk_search_stock) { //搜索股票
            // The chosen stock comes back through onActivityResult with request code 104 and is
            // inserted by insertStockLink.
            CommonSearchAct.startForResult(this, "op_code_all_stock", "股票 - 搜索", 104);
        } else if (i == R.id.act_kankan_edtor_tab) {
            focusEditorView(binding.summaryEdit);
        } else if (i == R.id.act_kankan_preview_tab) {
            focusEditorView(binding.titleEdit);
        } else if (i == R.id.act_kankan_basic_tab) {
            focusEditorView(binding.titleEdit);
        } else if (i == R.id.item_kankan_publish_preview_placeholder) {
            focusEditorAndShow();
        } else if (i == R.id.sk_mall_troubleshoot) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Kankan_Publish_Troubleshoot, getPagePageId(), null);
            AppRouter.openRoute(this, RequestUrl.TBS_DEBUG_GUID, null);
        }
    }

    /**
     * Posting to the decor view runs the clipboard read on a later pass of the main loop, after
     * the resume work in progress finishes.
     */
    private void postClipboardCheck() {
        getWindow().getDecorView().post(() -> checkClipboardUrl());
    }

    /**
     * Every time the page is hidden, the form is auto-saved as a draft (lecturers only, see
     * saveDraft) before the keyboard is dismissed.
     */
    @Override
    protected void onPause() {
        //页面隐藏自动保存草稿
        saveDraft(null);
        hideKeyboard();
        super.onPause();
    }

    /**
     * Link posts recheck the clipboard on every resume; tbsDisabled is refreshed from whether the
     * editor runs on the X5 engine.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel.publishType.get() == 4) {//外链解析链接
            postClipboardCheck();
        }
        viewModel.tbsDisabled.set(!Util.isTbsX5Enabled(binding.richEditor));
    }

    /**
     * Grid image chosen for cropping; set from the grid menu, read by requestCropPermission, and
     * consumed by the request-103 result.
     */
    private GridImageItem selectedGridItem;

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    /**
     * When editing an existing item, a link post fills title, summary, link and its one image.
     * Every type except 4 and 5 adds the item's image URLs to the grid, and a repost (5) fills
     * nothing.
     */
    @Override
    protected void onInitData() {
        if (viewModel.editItem.get() != null && viewModel.editItem.get().contentItem != null) {
            ContentItemModel contentItem = this.viewModel.editItem.get().contentItem;
            if (viewModel.publishType.get() == 4) {
                this.viewModel.title.set(contentItem.externalLinkTitle);
                binding.richEditor.setHtml(contentItem.externalLinkSummary);
                this.viewModel.linkUrl.set(contentItem.externalLink);
                binding.gridImageView.addImage(contentItem.externalLinkImage);
            } else if (viewModel.publishType.get() != 5) {
                binding.gridImageView.addImages(contentItem.imageUrl);
            }
        }
    }


    /**
     * 提交整个文章
     */
    private void submitArticle() {
        //发布
        DialogHelper.dismissLoading();
        // Validation runs first and stops on the first failing rule; type 6 then goes through the
        // video upload chain and all other types through publishNormal.
        if (!validateForm()) return;
        if (viewModel.publishType.get() == 6) {
            //上传视频
            uploadVideo();
        } else {
            publishNormal();
        }
    }

    /**
     * Collects local images that still need uploading, uploads them, records their remote URLs,
     * then builds the final content and grid URL list and publishes. Result code 0 refreshes
     * lists, resets the form, deletes the draft and closes; -100005 means the external link could
     * not be reached.
     */
    private void publishNormal() {
        DialogHelper.showLoadingWithMessage(this, "发布中...", null);
        Logger.log("sky-kankan", "commit 1->start");
        List<String> imgList = new ArrayList<>();
        //判断是否有本地图片地址先上传
        for (String s : HtmlContentUtil.extractImageUrls(binding.richEditor.getHtml(), "dachshund")) {
            // Queued only if non-empty, not starting with http in any case, and not yet mapped.
            // For example, a cache path such as ".../kk123.jpg" left from a failed attempt is
            // skipped if it already has a URL. A path present in both editor and grid is added
            // once from each loop.
            if (!Util.isEmpty(s) && !s.toLowerCase().startsWith("http") && Util.isEmpty(uploadedUrls.get(s))) {
                imgList.add(s);
            }
        }
        for (String s : binding.gridImageView.getImgUriList()) {
            if (!Util.isEmpty(s) && !s.toLowerCase().startsWith("http") && Util.isEmpty(uploadedUrls.get(s))) {
                imgList.add(s);
            }
        }
        Logger.log("sky-kankan", "commit 2->uploadImages");
        ImageUploadUtils.uploadImages(imgList)
                .doOnNext(new Consumer<Map<String, UploadImageResponse.ImageItem>>() {
                    @Override
                    public void accept(Map<String, UploadImageResponse.ImageItem> stringStringHashMap) throws Exception {
                        for (Map.Entry<String, UploadImageResponse.ImageItem> item : stringStringHashMap.entrySet()) {
                            uploadedUrls.put(item.getKey(), item.getValue().url);
                        }
                    }
                })
                .flatMap(new Function<Map<String, UploadImageResponse.ImageItem>, ObservableSource<ApiResult>>() {
                    @Override
                    public ObservableSource<ApiResult> apply(Map<String, UploadImageResponse.ImageItem> data) throws Exception {
                        // Turns the upload map into a success result with code 0, so the next step
                        // goes on to publishing.
                        return Observable.just(new ApiResult(0));
                    }
                })
                .flatMap(new Function<ApiResult, ObservableSource<ApiResult>>() {
                    @Override
                    public ObservableSource<ApiResult> apply(ApiResult apiResult) throws Exception {
                        // A non-zero code is passed straight to onNext, which reports it as a
                        // failure.
                        if (apiResult.code != 0) {
                            return Observable.just(apiResult);
                        }
                        //修复富文本
                        String content = getEditorHtmlContent();
                        //发布文章,图片使用宫格的图片
                        String bigImgUrls = getImageUrlsJoined();
                        // Must run after the doOnNext above has filled uploadedUrls, since both
                        // the HTML rewrite and the grid URL list look up remote URLs there.
                        return viewModel.publishArticle(content, bigImgUrls, getSelectedProductIds());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.showToast("发布失败:接口异常");
                        Logger.log("sky-kankan", "commit 5->Err:", e.getMessage());
                        DialogHelper.dismissLoading();
                    }

                    @Override
                    public void onNext(ApiResult apiResult) {
                        DialogHelper.dismissLoading();
                        if (apiResult.code == 0) {
                            Logger.log("sky-kankan", "commit 2->发布成功");
                            //刷新列表,草稿删除
                            DialogHelper.showToast("发布成功");
                            // resetForm runs before finish, so the onPause auto-save triggered by
                            // closing sees the emptied form and not the published content.
                            RxBus.getInstance().post(new RefreshEvent(null, true));
                            resetForm();
                            clearDraft();
                            finish();
                        } else if (apiResult.code == -100005) {
                            DialogHelper.showToast("外链无法访问");
                            Logger.log("sky-kankan", "commit 3->外链无法访问");
                        } else {
                            DialogHelper.showToast("发布失败:" + apiResult.code);
                            Logger.log("sky-kankan", "commit 4->发布失败:" + apiResult.code);
                        }
                    }
                });
    }

    @NotNull
    private String getImageUrlsJoined() {
        StringBuffer ls = new StringBuffer();
        for (String s : binding.gridImageView.getImgUriList()) {
            if (Util.isNotEmpty(uploadedUrls.get(s))) {
                if (ls.length() > 0) {
                    ls.append(";");
                }
                ls.append(uploadedUrls.get(s));
            }
        }
        return ls.toString();
    }

    /**
     * Turns the editor HTML into the text sent to the server, or "" when the editor is empty.
     * Local image paths become remote URLs, emoji images become [emN] tokens, and stock links
     * become their plain "Name(code)" text. Every type except the article (3) is then reduced to
     * plain text.
     */
    private String getEditorHtmlContent() {
        String html = binding.richEditor.getHtml();
        if (Util.isNotEmpty(html)) {
            //替换图片路径为网络地址
            for (Map.Entry<String, String> item : uploadedUrls.entrySet()) {
                html = html.replace(item.getKey(), item.getValue());
            }
            //emoji
            Pattern p = Pattern.compile("<img\\ssrc=\\\"\\.\\./wx_emoji/em(\\d+)\\.png\\\"\\salt=\\\"emoji\\\" class=\\\"kankan_emoji\\\">", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(html);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, "[em" + m.group(1) + "]");
            }
            m.appendTail(sb);
            html = sb.toString();
            //stock
            p = Pattern.compile("<a\\shref=\\\"skstock://stock\\?codes=(\\d+)\\\" class=\\\"kankan_stock\\\">((.+?)\\(((BK\\d{4})|(\\d{6}))\\))</a>", Pattern.CASE_INSENSITIVE);
            m = p.matcher(html);
            sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, m.group(2));
            }
            m.appendTail(sb);
            //去除大于两个的换行，减少一个，裁剪空格
            html = sb.toString();//转为字符串
            // Articles keep their HTML formatting; other types go through Html.fromHtml to drop
            // markup and are trimmed.
            if (viewModel.publishType.get() != 3) {
                //除文章外 清除格式
                String s = Html.fromHtml(html).toString().trim();
                // Each run of two or more newlines loses one newline: "a\n\n\nb" becomes "a\n\nb"
                // and "a\n\nb" becomes "a\nb"; single newlines are kept.
                p = Pattern.compile("\\n{2,}", Pattern.CASE_INSENSITIVE);
                m = p.matcher(s);
                sb = new StringBuffer();
                while (m.find()) {
                    m.appendReplacement(sb, m.group().replaceFirst("\\n", ""));
                }
                m.appendTail(sb);
                html = sb.toString();//转为字符串
            }
            return html;
        }
        return "";
    }

    /**
     * 上传一个视频
     * 上传成功后上传封面，再调用接口发布
     */
    private void uploadVideo() {
        // The video URI is resolved to a file path first; if none can be found, nothing happens
        // and no message is shown. The object-storage upload emits progress. On completion the
        // cover is uploaded if it is local, addVideoContent returns an id, and publishExternalLink
        // publishes with that id.
        String realFilePath = UriUtils.getRealPathFromUri(Util.getApplicationContext(), viewModel.videoUri.get());//读取文件真实地址
        if (Util.isEmpty(realFilePath)) {
            return;
        }
        // Any earlier progress dialog is closed first, so only one is on screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ConfirmDialog(this);
        progressDialog.setTitleText(viewModel.title.get());
        progressDialog.setMessage("上传中...0%");
        progressDialog.setButtonText("取消上传");
        progressDialog.setProgress(0);
        // The dialog's button cancels both the running storage task and the stream subscription
        // via cancelUploads.
        progressDialog.setOnConfirmClickListener(v -> cancelUploads(v));
        progressDialog.show();

        AliyunUploader.uploadVideo(realFilePath)
                .doOnSubscribe(subscription -> onUploadSubscribed(subscription))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber<UploadResult>() {
                    @Override
                    public void onNext(UploadResult uploadResult) {
                        if (uploadResult != null) {
                            // The latest progress result is kept so cancelUploads and onComplete
                            // can reach its task, progress and remote directory.
                            uploadTask = uploadResult;
                            if (progressDialog != null) {
                                if (uploadResult.progress.getTotalBytes() > 0) {
                                    if (uploadResult.progress.isComplete()) {
                                        progressDialog.setProgress(100);
                                        progressDialog.setMessage("上传成功");
                                    } else {
                                        // Percentage is uploaded over total bytes, rounded and
                                        // capped at 99; for example 30 MB of 120 MB gives 25,
                                        // shown as "上传中...25%". 100 is shown only once isComplete
                                        // reports done, and the totalBytes > 0 check above avoids
                                        // a division by zero.
                                        int i1 = Math.min(99, Math.round(uploadResult.progress.getDownloadedBytes() * 1.0f / uploadResult.progress.getTotalBytes() * 100));
                                        progressDialog.setProgress(i1);
                                        progressDialog.setMessage("上传中..." + i1 + "%");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        String s = "上传失败";
                        if (t instanceof ApiException) {
                            s = ((ApiException) t).getErrorMessage();
                        }
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        uploadTask = null;
                        DialogHelper.showToast(s);
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Drops the finished task handle so a later cancel has nothing left to
                        // cancel, then logs the remote directory of the uploaded video.
                        if (uploadTask != null && uploadTask.uploadTask != null) {
                            uploadTask.uploadTask = null;
                            Logger.log("sky-kankan", "video-alioss url:", uploadTask.progress.getDirectory());
                        }
                        // Publishing continues only if the last progress result reports complete;
                        // otherwise the chain ends here with the dialog closed.
                        if (uploadTask != null && uploadTask.progress != null && uploadTask.progress.isComplete()) {
                            DialogHelper.showLoadingWithMessage(PublishArticleAct.this, "发布中...", null);
                            List<String> files = new ArrayList<>();
                            // The user's cover wins over the thumbnail taken from the video. Only
                            // a local path is uploaded; a cover that is already an http URL, such
                            // as one chosen in the cover picker, is sent as is.
                            String cover = Util.isNotEmpty(viewModel.videoCover.get()) ? viewModel.videoCover.get() : viewModel.videoCoverDefault.get();
                            if (Util.isNotEmpty(cover) && !cover.startsWith("http")) {
                                files.add(cover);
                            }
                            ImageUploadUtils.uploadImages(files)
                                    .flatMap(new Function<Map<String, UploadImageResponse.ImageItem>, ObservableSource<String>>() {
                                        @Override
                                        public ObservableSource<String> apply(Map<String, UploadImageResponse.ImageItem> stringImageItemMap) throws Exception {
                                            // Repeats the same cover choice. An http cover is used
                                            // directly, and a local one is looked up in the upload
                                            // result. If neither gives a URL, "" is emitted and
                                            // the next step turns it into result -2.
                                            String vcvr = Util.isNotEmpty(viewModel.videoCover.get()) ? viewModel.videoCover.get() : viewModel.videoCoverDefault.get();
                                            if (vcvr != null) {
                                                if (vcvr.startsWith("http")) {
                                                    viewModel.videoCoverUrl = vcvr;//已上传组装结果 不用再上传
                                                    return viewModel.addVideoContent(viewModel.videoCoverUrl, uploadTask.progress.getDirectory());
                                                } else {
                                                    if (stringImageItemMap.containsKey(vcvr) && stringImageItemMap.get(vcvr).url != null) {
                                                        viewModel.videoCoverUrl = stringImageItemMap.get(vcvr).url;
                                                        return viewModel.addVideoContent(viewModel.videoCoverUrl, uploadTask.progress.getDirectory());
                                                    }
                                                }
                                            }
                                            return Observable.just("");
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Function<String, ObservableSource<ApiResult>>() {
                                        @Override
                                        public ObservableSource<ApiResult> apply(String imgId) throws Exception {
                                            if (Util.isNotEmpty(imgId)) {
                                                return viewModel.publishExternalLink(imgId, viewModel.videoCoverUrl, getSelectedProductIds());
                                            } else {//封面上传错误
                                                // Code -2 marks a cover that could not be resolved
                                                // and is shown to the user as "发布失败:-2".
                                                return Observable.just(new ApiResult(-2));
                                            }
                                        }
                                    })
                                    .subscribe(new SimpleObserver<ApiResult>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            DialogHelper.showToast("发布失败:接口异常");
                                            Logger.log("sky-kankan", "commit 5->Err:", e.getMessage());
                                            DialogHelper.dismissLoading();

                                        }

                                        @Override
                                        public void onNext(ApiResult apiResult) {
                                            DialogHelper.dismissLoading();
                                            if (apiResult.code == 0) {
                                                Logger.log("sky-kankan", "commit 2->发布成功");
                                                //刷新列表,草稿删除
                                                DialogHelper.showToast("已提交,视频转码后自动发布");
                                                RxBus.getInstance().post(new RefreshEvent(null, true));
                                                resetForm();
                                                clearDraft();
                                                finish();
                                            } else {
                                                DialogHelper.showToast("发布失败:" + apiResult.code);
                                                Logger.log("sky-kankan", "commit 4->发布失败:" + apiResult.code);
                                            }
                                        }
                                    });

                        }
                    }
                });
    }


    /**
     * Progress dialog of the running video upload; replaced on each uploadVideo call.
     */
    private ConfirmDialog progressDialog = null;
    /**
     * Latest progress result of the video upload; null when no upload is running or after an error
     * or cancel.
     */
    private UploadResult uploadTask = null;
    /**
     * Subscription to the video upload stream, captured in onUploadSubscribed so cancelUploads can
     * stop it.
     */
    private org.reactivestreams.Subscription uploadDisposable = null;

    /**
     * Stops the storage task and the upload stream and clears both references; each step is
     * skipped when its handle is already gone.
     */
    private void cancelUploads(View v) {
        if (uploadTask != null && uploadTask.uploadTask != null) {
            uploadTask.uploadTask.cancel();
            uploadTask = null;
        }
        if (uploadDisposable != null) {
            uploadDisposable.cancel();
            uploadDisposable = null;
        }
    }


    /**
     * Saves the form under a key per publish type, so drafts of different types do not overwrite
     * each other; only lecturers save. The callback runs on every path, including when nothing is
     * saved. An empty form leaves any existing draft untouched.
     */
    private void saveDraft(DoneCallback callback) {
        if (!UserManager.getInstance().isKankanLecturer.get()) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        // For example an article draft is stored under "key_kankan_publish_edit_draft_type:3".
        String draftKey = "key_kankan_publish_edit_draft_type:" + viewModel.publishType.get();
        StringBuffer gridImgs = new StringBuffer();
        for (String s : binding.gridImageView.getImgUriList()) {
            if (Util.isNotEmpty(s)) {
                if (gridImgs.length() > 0) {
                    gridImgs.append(";");
                }
                gridImgs.append(s);
            }
        }
        // Records every product row with its selection as id|flag, comma-separated; products 11
        // selected and 12 unselected give "11|1,12|0", which applyDraft parses back.
        StringBuffer targetIds = new StringBuffer();
        for (int i = 0; i < binding.productTargetLayout.getChildCount(); i++) {
            final ItemKankanPublishProductTargetBinding binding1 = DataBindingUtil.getBinding(binding.productTargetLayout.getChildAt(i));
            if (targetIds.length() > 0) {
                targetIds.append(",");
            }
            targetIds.append(binding1.getProduct().id);
            targetIds.append("|");
            targetIds.append(binding1.isSelected() ? 1 : 0);
        }

        // A missing schedule time is stored as 0 and a missing video as "", which applyDraft
        // treats as absent.
        DraftModel draft = new DraftModel(UserManager.getInstance().getLecturerInfo().lecturerId,
                viewModel.title.get(),
                viewModel.summary.get(),
                binding.richEditor.getHtml(),
                viewModel.linkUrl.get(),
                gridImgs.toString(),
                viewModel.yuyueTime.get() != null ? viewModel.yuyueTime.get().getTime() : 0,
                viewModel.yuyueSelected.get(),
                viewModel.dashangSelected.get(),
                targetIds.toString(),
                viewModel.videoUri.get() != null ? viewModel.videoUri.get().toString() : "",
                viewModel.videoCover.get(),
                viewModel.videoCoverDefault.get(),
                viewModel.videoImgId
        );
        if (!draft.notEmpty()) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        //保存草稿
        Util.getDBHelper().putString(draftKey, draft.toJsonString());
        if (callback != null) {
            callback.onDone();
        }
    }

    /**
     * 验证各个表格数据
     */
    public boolean validateForm() {
        // Rules in order, stopping at the first failure with a toast. Title is required for types
        // 3, 4 and 6, and body for all but 5 and 6. A summary is required for 3, a valid link for
        // 4, and a usable video for 6. At least one product must be selected, and a schedule time
        // is needed when scheduling is on.
        if ((viewModel.publishType.get() == 3 || viewModel.publishType.get() == 4
                || viewModel.publishType.get() == 6)
                && Util.isEmpty(viewModel.title.get())) {
            DialogHelper.showToast("标题不能为空");
            return false;
        }
        if (Util.isEmpty(binding.richEditor.getHtml()) && viewModel.publishType.get() != 6 && viewModel.publishType.get() != 5) {//视频和转发 无需验证内容
            DialogHelper.showToast("正文不能为空");
            return false;
        }

        if (viewModel.publishType.get() == 3 && Util.isEmpty(viewModel.summary.get())) {
            DialogHelper.showToast("摘要不能为空");
            return false;
        }

        if (viewModel.publishType.get() == 4) {//外链
            // Validation also rewrites the link: it is trimmed here and, if okhttp can parse it,
            // replaced by okhttp's normalised form.
            viewModel.linkUrl.set(viewModel.linkUrl.get().trim());
            if (!SearchInputChecker.isUrl(viewModel.linkUrl.get())) {
                DialogHelper.showToast("外链格式错误");
                return false;
            }
            try {
                // HttpUrl.parse returns null for input it cannot parse. The resulting exception is
                // swallowed and the trimmed link is kept.
                viewModel.linkUrl.set(HttpUrl.parse(viewModel.linkUrl.get()).toString());
            } catch (Exception ignored) {
            }
        }

        if (viewModel.publishType.get() == 6) {
            // The video must exist, have metadata and a non-zero size. Duration is in
            // milliseconds, so under 2000 means under two seconds.
            if (Util.isEmpty(viewModel.videoUri.get()) || Util.isEmpty(viewModel.videoInfo) || viewModel.videoInfo.getFileSize() == 0) {
                DialogHelper.showToast("请选取一段有效视频");
                return false;
            }
            if (viewModel.videoInfo.getDuration() < 2000) {
                DialogHelper.showToast("视频时长过短(小于2秒)");
                return false;
            }
            // Whole megabytes by integer division. 210,000,000 bytes is 200 MB and passes, while
            // 211,812,352 bytes is 202 MB and fails.
            long l = viewModel.videoInfo.getFileSize() / 1024L / 1024L;
            if (l > 200L) {
                DialogHelper.showToast("视频文件大小不能超过200MB)");
                return false;
            }
        }
        // An empty string means no product row is selected, which also happens when the lecturer
        // has no products.
        String selectedProductIds = getSelectedProductIds();
        if (Util.isEmpty(selectedProductIds)) {
            DialogHelper.showToast("请至少选择一个目标产品发送");
            return false;
        }
        if (viewModel.yuyueSelected.get()) {
            if (viewModel.yuyueTime == null || Util.isEmpty(viewModel.yuyueTime.get())) {
                DialogHelper.showToast("请填写预约时间");
                return false;
            }
        }
        return true;
    }

    /**
     * Comma-joins the product ids of the selected target rows in layout order, or returns "" when
     * none is selected.
     */
    private String getSelectedProductIds() {
        StringBuffer targets = new StringBuffer();
        for (int i = 0; i < binding.productTargetLayout.getChildCount(); i++) {
            final ItemKankanPublishProductTargetBinding binding1 = DataBindingUtil.getBinding(binding.productTargetLayout.getChildAt(i));
            if (binding1.isSelected()) {
                if (targets.length() > 0) {
                    targets.append(",");
                }
                targets.append(binding1.getProduct().id);
            }
        }
        return targets.toString();
    }

    /**
     * Returns every field to its starting value, with tipping on again and scheduling off, and
     * clears the video state and grid. loadProductTargets then rebuilds the product rows, all
     * selected.
     */
    private void resetForm() {
        binding.richEditor.setHtml("");
        viewModel.linkUrl.set("");
        viewModel.title.set("");
        viewModel.summary.set("");
        viewModel.yuyueTime.set(null);
        viewModel.yuyueSelected.set(false);
        viewModel.dashangSelected.set(true);
        viewModel.videoUri.set(null);
        viewModel.videoCover.set("");
        viewModel.videoCoverDefault.set("");
        viewModel.videoInfo = null;
        viewModel.videoCoverUrl = "";
        viewModel.videoImgId = "";
        binding.gridImageView.reset();
        loadProductTargets();
    }

    /**
     * 清除草稿
     */
    private void clearDraft() {
        // Removes only the draft of the current publish type.
        String draftKey = "key_kankan_publish_edit_draft_type:" + viewModel.publishType.get();
        Util.getDBHelper().remove(draftKey);
    }

    /**
     * action 1 inserts into the editor, 2 adds to the grid, and 3 sets the video cover. Each
     * picked image is compressed to a new JPEG in the publish cache dir at quality 85. Body and
     * grid images are bounded by 1080×1920 and covers by 1080×650. toList waits until the picker
     * has emitted all results.
     */
    public void pickImages(final int action, final int maxNum) {
        imagePicker.pickImages(this, new ZhihuConfigurationBuilder(
                        com.qingmei2.rximagepicker_extension.MimeType.ofImage(), false)
                .maxSelectable(maxNum)
                .countable(true)
                .spanCount(4)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(new com.qingmei2.rximagepicker_extension.entity.CaptureStrategy(true,
                        Util.getApplicationContext().getPackageName() + ".emprovider"))
                .imageEngine(new com.qingmei2.rximagepicker_extension_zhihu.engine.DefaultImageEngine())
                .thumbnailScale(1.0f)
                .build()).toList().toObservable()
                .subscribe(new SimpleObserver<List<com.qingmei2.rximagepicker.entity.Result>>() {
                    @Override
                    public void onNext(List<com.qingmei2.rximagepicker.entity.Result> mediaList) {
                        // Closing the picker without a choice does nothing.
                        if (Util.isEmpty(mediaList)) return;
                        if (action == 1) {
                            //插入正文
                            for (com.qingmei2.rximagepicker.entity.Result media : mediaList) {
                                final Uri uri = media.getUri();
                                String path = UriUtils.getRealPathFromUri(PublishArticleAct.this, uri);
                                String outPath = EMFileUtils.getKankanPublishCacheDirPath() + "kk" + System.currentTimeMillis() + ".jpg";
                                BitmapUtils.compressImgReturnPath(path, outPath,
                                        false, 1080, 1920, 85, false);
                                // The "dachshund" alt is the same marker that onClick and
                                // publishNormal pass to extractImageUrls to find content images.
                                binding.richEditor.insertImageWithAlt(outPath, "dachshund");
                            }
                            scrollEditorLater();
                        } else if (action == 2) {
                            //宫格图片
                            List<String> list = new ArrayList<>();
                            for (com.qingmei2.rximagepicker.entity.Result media : mediaList) {
                                final Uri uri = media.getUri();
                                String path = UriUtils.getRealPathFromUri(PublishArticleAct.this, uri);
                                String outPath = EMFileUtils.getKankanPublishCacheDirPath() + "kk" + System.currentTimeMillis() + ".jpg";
                                BitmapUtils.compressImgReturnPath(path, outPath,
                                        false, 1080, 1920, 85, false);
                                list.add(outPath);
                            }
                            binding.gridImageView.addImages(list);
                        } else if (action == 3) {
                            // Only the first result is used as the cover even if more were
                            // returned.
                            if (Util.lengthEx(mediaList) >= 1) {
                                //封面
                                final Uri uri = mediaList.get(0).getUri();
                                String path = UriUtils.getRealPathFromUri(PublishArticleAct.this, uri);
                                String outPath = EMFileUtils.getKankanPublishCacheDirPath() + "kk" + System.currentTimeMillis() + ".jpg";
                                BitmapUtils.compressImgReturnPath(path, outPath,
                                        false, 1080, 650, 85, false);
                                viewModel.videoCover.set(outPath);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("sky-kankan", "publish error:", e.getMessage());
                    }
                });
    }

    /**
     * The 200 ms delay lets the editor lay out its new content before scrolling to its bottom.
     */
    private void scrollEditorLater() {
        binding.richEditor.postDelayed(() -> scrollEditorToBottom(), 200);
    }

    /**
     * Scrolls so the editor's bottom edge is at the top of the viewport, then gives it focus and
     * the keyboard.
     */
    private void scrollEditorToBottom() {
        binding.scrollView.scrollTo(0, binding.richEditor.getBottom());
        focusEditorAndShow();
    }


    /**
     * 恢复输入框焦点
     */
    private void refocusEditor() {
        // Focuses the first visible field in order title, summary, rich editor; which fields are
        // visible depends on the publish type through the layout bindings.
        if (binding.titleEdit.getVisibility() == View.VISIBLE) {
            focusEditorView(binding.titleEdit);
        } else if (binding.summaryEdit.getVisibility() == View.VISIBLE) {
            focusEditorView(binding.summaryEdit);
        } else if (binding.richEditor.getVisibility() == View.VISIBLE) {
            focusEditorAndShow();
        }
    }

    /**
     * Runs refocusEditor 200 ms later on the main thread; used after first layout and after the
     * draft or clipboard prompt closes.
     */
    private void scheduleFocusRefresh() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> refocusEditor(), 200, TimeUnit.MILLISECONDS);
    }


    /**
     * If the editor view already has focus while the keyboard is closed, focus is cleared first so
     * the focus request below is a real change. focusEditor places the caret inside the web
     * content, and focusEditorView handles panels and the keyboard.
     */
    private void focusEditorAndShow() {
        if (binding.richEditor.getView().isFocused() && !keyboardOpen) {
            binding.richEditor.getView().clearFocus();
        }
        //设置焦点
        binding.richEditor.focusEditor();
        focusEditorView(binding.richEditor.getView());
    }

    //加载草稿
    private void checkDraftRestore() {
        // Only lecturers have drafts. Editing an existing link item skips the draft so it does not
        // replace the item being edited.
        if (!UserManager.getInstance().isKankanLecturer.get()) {
            return;
        }
        //编辑已有外链时不加载草稿
        if (viewModel.publishType.get() == 4
                && viewModel.editItem.get() != null
                && viewModel.editItem.get().contentItem != null)
            return;
        String draftKey = "key_kankan_publish_edit_draft_type:" + viewModel.publishType.get();
        String string = Util.getDBHelper().getString(draftKey, null);
        if (string != null) {
            final DraftModel o = JSON.parseObject(string, DraftModel.class);
            // Offered only for a non-empty draft saved by the same lecturer. Confirm restores and
            // deletes the draft, and cancel deletes it too, so each draft is offered at most once.
            if (o.notEmpty() && o.lecturerId == UserManager.getInstance().getLecturerInfo().lecturerId) {
                pendingDialog = DialogHelper.showDialogCancelable(this, "加载草稿", "点击确认按钮继续上次编辑", "确认", "取消", new ButtonClickListener() {
                    @Override
                    public void onClickConfirmBtn() {
                        applyDraft(o);//更新表单
                        draftRestored = true;
                        //删除草稿
                        clearDraft();
                    }

                    @Override
                    public void onClickCancelBtn() {
                        clearDraft();
                    }
                }, true);
                // Dismissal frees pendingDialog and schedules a refocus, whichever button closed
                // the dialog.
                pendingDialog.getDialog().setOnDismissListener(dialogInterface -> onDraftDialogDismissed(dialogInterface));
            }
        }
    }


    /**
     * Requires a chosen, non-empty video. It then opens the cover picker screen with the current
     * image id, and the result arrives in handleCoverResult.
     */
    private void pickVideo() {
        if (Util.isEmpty(viewModel.videoUri.get()) || Util.isEmpty(viewModel.videoInfo) || viewModel.videoInfo.getFileSize() == 0) {
            DialogHelper.showToast("请先选择一段视频");
            return;
        }
        Intent intent = PubVideoCoverPickAct.createIntent(this, viewModel.videoImgId);
        coverPickerLauncher.launch(intent);
    }


    /**
     * Writes a saved draft back into the form. The video is restored only if the file still reads
     * with a size above zero; otherwise, or on any exception, the video fields stay as they were.
     */
    private void applyDraft(DraftModel o) {
        //表单还原 包含外链
        viewModel.title.set(o.title);
        viewModel.summary.set(o.summay);
        viewModel.linkUrl.set(o.linkUrl);
        viewModel.dashangSelected.set(o.isDashangSelect);
        viewModel.yuyueSelected.set(o.isYuyueSelect);
        if (Util.isNotEmpty(o.videoUriPath)) {
            try {
                final Uri parse = Uri.parse(o.videoUriPath);
                viewModel.videoInfo = EMVideoUtilKt.getVideoInfo(parse);
                if (viewModel.videoInfo.getFileSize() > 0) {
                    viewModel.videoUri.set(parse);
                    viewModel.videoCover.set(o.videoCover);
                    viewModel.videoImgId = o.videoImgId;
                    viewModel.videoCoverDefault.set(o.videoCoverDefault);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A timestamp of 0 means no schedule time was saved.
        if (o.yuyueTimestamp > 0) {
            viewModel.yuyueTime.set(new Date(o.yuyueTimestamp));
        }
        binding.richEditor.setHtml(o.content);
        if (Util.isNotEmpty(o.gridImgs)) {
            List<String> ls = new ArrayList<>();
            // Grid paths were joined with ';' by saveDraft and are added back in the same order.
            final String[] split = o.gridImgs.split(";");
            for (String s : split) {
                if (s != null) {
                    ls.add(s);
                }
            }
            binding.gridImageView.addImages(ls);
        }

        if (Util.isNotEmpty(o.selectTargetIds)) {
            Map<String, Boolean> mapping = new HashMap<>();
            // Each "id|flag" pair becomes id → selected; for "11|1,12|0", product 11 is selected
            // and 12 not. Malformed pairs are skipped.
            final String[] split = o.selectTargetIds.split(",");
            for (String s : split) {
                final String[] split1 = s.split("\\|");
                if (Util.lengthEx(split1) == 2) {
                    mapping.put(split1[0], "1".equals(split1[1]));
                }
            }
            for (int i = 0; i < binding.productTargetLayout.getChildCount(); i++) {
                final ItemKankanPublishProductTargetBinding binding1 = DataBindingUtil.getBinding(binding.productTargetLayout.getChildAt(i));
                // Rows whose product is not in the draft keep the selection they already have, all
                // selected after loadProductTargets.
                if (binding1.getProduct() != null && mapping.containsKey(binding1.getProduct().id)) {
                    binding1.setSelected(mapping.get(binding1.getProduct().id));
                }
            }
        }
    }

    /**
     * Frees the prompt slot and brings focus back to the first visible field.
     */
    private void onDraftDialogDismissed(DialogInterface dialogInterface) {
        pendingDialog = null;
        scheduleFocusRefresh();
    }

    /**
     * Same as for the draft prompt: frees the prompt slot and schedules a refocus.
     */
    private void onCommitDialogDismissed(DialogInterface dialogInterface) {
        pendingDialog = null;
        scheduleFocusRefresh();
    }

    /**
     * Keeps the upload subscription so cancelUploads can cancel it.
     */
    private void onUploadSubscribed(org.reactivestreams.Subscription subscription) throws Exception {
        uploadDisposable = subscription;
    }

    /**
     * Ignored when the goods is missing, has id 0 or has no name. The link text is "Name(code)",
     * such as "Foo(600000)", the form the stock pattern in getEditorHtmlContent turns back into
     * plain text.
     */
    private void insertStockLink(Goods data) {
        if (data == null || data.getGoodsId() == 0 || Util.isEmpty(data.getName())) return;
        String link = "skstock://stock?codes=" + data.getGoodsId();
        binding.richEditor.insertLink(link, MessageFormat.format("{0}({1})", data.getName(), data.getCode()));
        focusEditorAndShow();
    }


    /**
     * 上次处理的光标位置
     */
    private float lastCursorY = -1f;

    /**
     * Called on every cursor move while the keyboard is open; a repeat of the same cursor top is
     * ignored. The editor's wrap height is set to cursorBottom + 100 unless exactly 100px already
     * lies below the cursor. The view then scrolls only if the cursor line would sit outside the
     * band between the content layout's bottom and the top of keyboard plus toolbar.
     */
    private void scrollToCursor(float cursorTop, float cursorBottom, float editorHeight) {
        if (cursorTop == lastCursorY) return;
        lastCursorY = cursorTop;
        if (Float.compare(100, editorHeight - cursorBottom) != 0) {
            binding.richEditor.setEditorWrapHeightPx((int) (cursorBottom + 100));
        }
        //保证光标不要出现frame 的shadow上。
        int bottom = binding.contentLayout.getBottom();
        //滚动距离
        float y1 = binding.scrollView.getScrollY();//滚动了
        // Estimated on-screen position of the cursor plus a 100px margin. For example, editor top
        // 200, content bottom 300, scrollY 0 and cursor 400 give 1000.
        float gap = (binding.richEditor.getTop() + bottom - y1 + lastCursorY) + 100;//最少留出100px的间距
        // Lowest usable screen position. A 2000px screen with an 800px keyboard and 100px toolbar
        // gives 1100, so the gap of 1000 above needs no scroll, while a cursor at 700 gives 1300
        // and does.
        int safeBottom = DataModule.SCREEN_HEIGHT - (keyboardHeight + binding.editorToolbar.getHeight());
        if (gap > bottom && gap <= safeBottom) {
            //在屏幕内侧,避免触发滚动事件
            return;
        }
        // The 10 ms delay lets the editor's new wrap height take effect before scrolling.
        new Handler().postDelayed(() -> smoothScrollEditor(safeBottom, bottom), 10);
    }

    /**
     * Scrolls so the cursor plus its 100px margin lands on the safe bottom. With editor top 200,
     * cursor 700, safe bottom 1100 and content bottom 300, the target is 200+700+100−(1100−300) =
     * 200.
     */
    private void smoothScrollEditor(int dis, int bottom) {
        float gap = (binding.richEditor.getTop() + lastCursorY + 100) - (dis - bottom);
        binding.scrollView.smoothScrollTo(0, (int) gap);
    }

    /**
     * 自动粘贴板，查找外链的内容。
     */
    private void checkClipboardUrl() {
        String s = ClipBoardUtils.readPaste();
        if (Util.isNotEmpty(s)) {
            String regex = "https?\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9=\\-\\.\\?\\,\\'\\/\\\\\\+&amp;%\\$#_]*)?";
            Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);//对静态正则表达式进行编译
            Matcher m = p.matcher(s);//进行正则匹配
            if (m.find()) {
                //存在连接
                String url = m.group();
                String otherText = s.replaceAll(regex, " ");
                if (Util.isNotEmpty(url)) {
                    // No prompt after a draft was restored, or while another prompt is already
                    // open.
                    if (draftRestored) {
                        return;
                    }
                    if (pendingDialog != null) {
                        return;
                    }
                    pendingDialog = DialogHelper.showDialogCancelable(this, "自动填入", "系统识别到粘贴板中有外链地址，点击确认自动填入", "确认", "取消", new ButtonClickListener() {
                        @Override
                        public void onClickConfirmBtn() {
                            binding.linkEdit.setText(url);
                            String html = binding.richEditor.getHtml();
                            if (Util.isNotEmpty(html)) {
                                html += ("\n" + otherText);
                            } else {
                                html = otherText;
                            }
                            binding.richEditor.setHtml(html);
                            // The clipboard is cleared only on confirm. After a cancel, the same
                            // link is offered again on the next resume.
                            ClipBoardUtils.clear();
                        }

                        @Override
                        public void onClickCancelBtn() {

                        }
                    }, true);

                    pendingDialog.getDialog().setOnDismissListener(dialogInterface -> onCommitDialogDismissed(dialogInterface));
                }
            }
        }
    }


    /**
     * Sets the editor look and placeholder by type and wires editor callbacks. Cursor moves scroll
     * only while the keyboard is open. Format changes update the bold, italic and underline flags.
     * Tapping an image opens a delete/edit menu, and tapping a link opens its route.
     */
    private void setupEditor() {
        //设置字体大小
        binding.richEditor.setEditorFontSize(18);
        //设置字体颜色
        binding.richEditor.setEditorFontColor(ThemeUtil.getTheme().textColor);
        //设置编辑器背景颜色
        binding.richEditor.setEditorBackgroundColor(ThemeUtil.getTheme().bgColor);
        //设置编辑器内边距
        binding.richEditor.setPadding(0, 5, 0, 5);
        //设置编辑器提示文本
        if (viewModel.publishType.get() == 1
                || viewModel.publishType.get() == 2
        ) {
            // Types 1 and 2 ask for an opinion; every other type asks for body text.
            binding.richEditor.setPlaceholder("请输入你的观点");
        } else {
            binding.richEditor.setPlaceholder("请输入正文内容");
        }

        //设置文本改动监听
        binding.richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChanged(String html) {
            }

            @Override
            public void onCursorChanged(float cursorTop, float cursorBottom, float editorHeight) {

                if (keyboardOpen) {
                    scrollToCursor(cursorTop, cursorBottom, editorHeight);
                }
            }
        });

        //设置文本改动监听
        binding.titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 注册编辑器回调
        binding.richEditor.setOnDecorationChangeListener((s, list) -> {
            onStyleChanged(s, list);
        });

        binding.richEditor.setEditorContentClickListener(new RichEditor.OnContentClickListener() {
            @Override
            public void onClick() {
                focusEditorAndShow();
            }

            @Override
            public void onImageClick(String url) {
                // Remembered for the menu actions: delete removes this image from the HTML, and
                // edit crops it under request code 102.
                clickedImageUrl = url;
                ArrayList<MenuItem2> items = new ArrayList<>();
                items.add(new MenuItem2(0, "删除"));
                items.add(new MenuItem2(1, "编辑"));
                // An earlier menu still open is cancelled so only one image menu exists.
                if (editorMenu != null) {
                    if (editorMenu.getDialog() != null) {
                        editorMenu.getDialog().cancel();
                    }
                    editorMenu = null;
                }
                editorMenu = DialogHelper.showListDialog(PublishArticleAct.this, items, index -> {
                    switch (index) {
                        case 0:
                            removeSelectedImageFromHtml();
                            if (editorMenu != null && editorMenu.getDialog() != null) {
                                editorMenu.getDialog().cancel();
                            }
                            break;
                        case 1:
                            requestCropPermission(102);
                            if (editorMenu != null && editorMenu.getDialog() != null) {
                                editorMenu.getDialog().cancel();
                            }
                            break;
                        default:
                            break;
                    }
                });
                // Whatever way the menu closes, typing in the editor is turned back on.
                editorMenu.setOnDismissListener(dialogInterface -> {
                    binding.richEditor.setInputEnabled(true);
                });
            }

            @Override
            public void onLinkClick(String url) {
                AppRouter.openRoute(PublishArticleAct.this, url, null);
                binding.richEditor.setInputEnabled(true);
            }
        });

        binding.richEditor.getView().setOnFocusChangeListener((view, b) -> {
            onEditorFocusChanged(view, b);
        });
        binding.emojiPanel.setOnEmojiItemClickListener((parent, position, name, url) -> {
            onEmojiSelected(parent, position, name, url);
        });
    }

    private void onEmojiSelected(View parent, int position, String name, String url) {
        // Prefixing "../" produces the src shape that the emoji pattern in getEditorHtmlContent
        // converts to a token; for example a url of wx_emoji/em12.png becomes
        // "../wx_emoji/em12.png".
        String html = "../" + url;
        binding.richEditor.insertImage(html);
        Logger.log("sky-kankan", "input emoji-> key:", name, " value:", url);
    }

    /**
     * The formatting toolbar is visible only while the rich editor has focus.
     */
    private void onEditorFocusChanged(View view, boolean b) {
        if (b) {
            binding.editorToolbar.setVisibility(View.VISIBLE);
        } else {
            binding.editorToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * If the emoji/tool panel is up, the scroll view is pinned and all panels are hidden. Bindings
     * run at once so the panel is gone before the keyboard appears. The formatting toolbar shows
     * only when the target is the rich editor; the view then takes focus and the keyboard is
     * requested.
     */
    private void focusEditorView(View view) {
        if (binding.bottomPanel.isShown()) {
            restoreEditorLayout();
            viewModel.panelShown.set(false);
            viewModel.toolPanelShown.set(false);
            viewModel.emojiShown.set(false);
            binding.executePendingBindings();
        }
        binding.editorToolbar.setVisibility(view == binding.richEditor.getView() ? View.VISIBLE : View.GONE);
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * Pins the scroll view to its current pixel height with weight 0, so swapping keyboard and
     * panel does not resize it. resetEditorHeight undoes this, and a height of 0, before the first
     * layout, leaves the params alone.
     */
    private void restoreEditorLayout() {
        int height = binding.scrollView.getHeight();
        if (height > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.scrollView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.weight = 0;
        }
    }

    /**
     * Asks for storage and camera permissions; once granted, opens the image picker with the given
     * action and limit and hides the keyboard.
     */
    private void requestPickPermission(int i, int maxNum) {
        PermissionUtil.requestPermission(this, new PermissionUtil.PermissionUtilListener() {
                    @Override
                    public void onDenied() {
                        DialogHelper.showToast("此功能需要相册权限");
                    }

                    @Override
                    public void onGranted() {
                        pickImages(i, maxNum);
                        hideKeyboard();
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * The crop source is the tapped editor image for code 102 and the selected grid item for any
     * other code. The output is a new file in the publish cache, and the result returns to
     * onActivityResult under the same code.
     */
    private void requestCropPermission(final int requestCode) {
        PermissionUtil.requestPermission(this, new PermissionUtil.PermissionUtilListener() {
                    @Override
                    public void onDenied() {
                        DialogHelper.showToast("此功能需要相册权限");
                    }

                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(PublishArticleAct.this, UCropActivity.class);
                        intent.putExtra("filePath", requestCode == 102 ? clickedImageUrl : selectedGridItem.path);
                        String path = EMFileUtils.getKankanPublishCacheDirPath();
                        String toPic = "kk" + System.currentTimeMillis() + ".jpg";
                        intent.putExtra("outPath", path + toPic);
                        startActivityForResult(intent, requestCode);
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Collects the enum names of the active text formats and sets each toolbar flag by whether its
     * name is present.
     */
    private void onStyleChanged(String s, List list) {
        List<String> styleList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final RichEditor.TextFormat style = (RichEditor.TextFormat) list.get(i);
            styleList.add(style.name());
        }
        viewModel.boldSelected.set(styleList.contains("BOLD"));
        viewModel.underlineSelected.set(styleList.contains("UNDERLINE"));
        viewModel.italicSelected.set(styleList.contains("ITALIC"));
    }

    private void removeSelectedImageFromHtml() {
        // Removes each img tag whose src begins with the tapped URL and that is followed by a
        // <br>. The character class accepts a double quote, a single quote or a pipe around the
        // src.
        String pattern = "<img\\s.*?src=[\\\"|\\']" + clickedImageUrl + "(.*?)[\\\"|\\'].+?><br>";
        String dom = binding.richEditor.getHtml();
        String html = dom.replaceAll(pattern, "");
        clickedImageUrl = "";
        binding.richEditor.setHtml(html);
        // If only empty markup remains, the editor is fully cleared.
        if (HtmlContentUtil.isContentEmpty(binding.richEditor.getHtml())) {
            binding.richEditor.setHtml("");
        }
    }


    /**
     * Link and article posts allow 1 grid image, every other type 9.
     */
    private void setupImageGrid() {
        binding.gridImageView.setMaxSize(viewModel.publishType.get() == 4 || viewModel.publishType.get() == 3 ? 1 : 9);
        binding.gridImageView.setOnListItemClickListener(new GridImageAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position, GridImageItem item) {
                ArrayList<MenuItem2> items = new ArrayList<>();
                items.add(new MenuItem2(0, "删除"));
                items.add(new MenuItem2(1, "编辑"));
                if (gridMenu != null) {
                    if (gridMenu.getDialog() != null) {
                        gridMenu.getDialog().cancel();
                    }
                    gridMenu = null;
                }
                gridMenu = DialogHelper.showListDialog(PublishArticleAct.this, items, index -> {
                    switch (index) {
                        case 0:
                            binding.gridImageView.removeImage(position);
                            if (gridMenu != null && gridMenu.getDialog() != null) {
                                gridMenu.getDialog().cancel();
                            }
                            break;
                        case 1:
                            selectedGridItem = item;
                            requestCropPermission(103);
                            if (gridMenu != null && gridMenu.getDialog() != null) {
                                gridMenu.getDialog().cancel();
                            }
                            break;
                        default:
                            break;
                    }
                });
            }

            @Override
            public void onAddClick(int position, GridImageItem item) {
                // Only the free slots are offered; a 9-image grid holding 3 lets the picker select
                // 6.
                int remainSize = binding.gridImageView.getMaxSize() - binding.gridImageView.getImgUriList().size();
                requestPickPermission(2, remainSize);
            }

            @Override
            public void onRemoveClick(int position, GridImageItem item) {
                binding.gridImageView.removeImage(position);
            }
        });
    }

    /**
     * Hides the keyboard from whatever view holds focus; nothing happens when no view is focused.
     */
    private void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Uses the last stored keyboard height, or 300dp when none is stored (0), so the bottom panel
     * has a size before the keyboard first appears.
     */
    private void loadKeyboardHeight() {
        keyboardHeight = Util.getDBHelper().getInt("key_system_softkeyboard_height", 0);
        if (keyboardHeight == 0) {
            keyboardHeight = ResUtil.dip2px(300.0F);
        }
    }

    private void clearLinkUrl(View view) {
        viewModel.linkUrl.set("");
    }

    /**
     * On KitKat and later, makes the status bar translucent and adds a coloured bar of status-bar
     * height to the decor view. The content root fits system windows so it is padded below that
     * bar.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            View createStatusBarView = createStatusBarView(this, ThemeUtil.getTheme().statusBarColor);
            //内容根布局
            ViewGroup contentLayout = (ViewGroup) getWindow().getDecorView();
            //状态栏view添加到布局中
            contentLayout.addView(createStatusBarView);
            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }

    }

    //创建一个和状态栏一样高的矩形条
    private static View createStatusBarView(Activity activity, int color) {
        //获取状态栏高度的资源id
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Height comes from the system dimen "status_bar_height" and is used as the height of the
        // coloured bar view.
        int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        //绘制一个和状态栏一样高的矩形
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    /**
     * loadKeyboardHeight runs before applyKeyboardHeight so the bottom panel gets the stored
     * height before the listener measures the real keyboard.
     */
    private void setupViews() {
        setupEditor();
        setupStatusBar();
        setupImageGrid();
        //恢复键盘高度
        loadKeyboardHeight();
        setupKeyboardListener();
        applyKeyboardHeight();
        loadProductTargets();
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
    }

    /**
     * Builds one row per lecturer product, all selected at first; tapping a row toggles it and
     * redraws at once. Without lecturer info the list stays empty, and validateForm then refuses
     * to publish.
     */
    private void loadProductTargets() {
        binding.productTargetLayout.removeAllViews();
        if (UserManager.getInstance().getLecturerInfo() == null) return;
        int size = Util.lengthEx(UserManager.getInstance().getLecturerInfo().products);
        for (int j = 0; j < size; j++) {
            ItemKankanPublishProductTargetBinding productTargetBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_kankan_publish_product_target, binding.productTargetLayout, false);
            productTargetBinding.setProduct(UserManager.getInstance().getLecturerInfo().products.get(j));
            productTargetBinding.setSelected(true);
            productTargetBinding.getRoot().setOnClickListener(v -> {
                final ItemKankanPublishProductTargetBinding binding1 = DataBindingUtil.getBinding(v);
                binding1.setSelected(!binding1.isSelected());
                binding1.executePendingBindings();
            });
            binding.productTargetLayout.addView(productTargetBinding.getRoot());
        }
    }


    /**
     * On every layout pass, compares the visible frame bottom with the root height. A difference
     * above 20% counts as an open keyboard; for example, a 2000px root with the frame ending at
     * 1200 gives 800 > 400. That difference becomes the keyboard height.
     */
    private void setupKeyboardListener() {
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                boolean visible = heightDifference > screenHeight * 0.2d;
                if (visible) {
                    keyboardHeight = heightDifference;
                    applyKeyboardHeight();
                    // Only on the closed-to-open change: the editor returns to its weighted height
                    // and the emoji/tool panels hide, since the keyboard replaces them.
                    if (!keyboardOpen) {
                        keyboardOpen = true;
                        resetEditorHeight();
                        //隐藏当前面板
                        viewModel.panelShown.set(false);
                        viewModel.toolPanelShown.set(false);
                        viewModel.emojiShown.set(false);
                    }
                } else {
                    // On closing, the editor also returns to its weighted height.
                    if (keyboardOpen) {
                        keyboardOpen = false;
                        resetEditorHeight();
                    }
                }
            }

        });
    }


    /**
     * Makes the bottom panel as tall as the keyboard so the panel can take the keyboard's place
     * without the layout jumping; relayout is requested only when the height actually changes.
     */
    private void applyKeyboardHeight() {
        if (keyboardHeight == 0) return;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bottomPanel.getLayoutParams();
        if (layoutParams.height != keyboardHeight) {
            layoutParams.height = keyboardHeight;
            binding.bottomPanel.requestLayout();
        }
    }


    /**
     * 恢复编辑使用的配置
     */
    private void resetEditorHeight() {
        // Undoes restoreEditorLayout: height 0 with weight 100 lets the scroll view fill the space
        // left beside the keyboard or panel.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.scrollView.getLayoutParams();
        if (layoutParams.height != 0) {
            layoutParams.height = 0;
        }
        if (layoutParams.weight != 100) {
            layoutParams.weight = 100;
        }
    }


    private void setScheduledDate(Date date, View view) {
        viewModel.yuyueTime.set(date);
    }

    private void setPublishDate(Date date, View view) {
        viewModel.yuyueTime.set(date);
    }

    private void setYuyueDate(Date date, View view) {
        viewModel.yuyueTime.set(date);
    }


    private void onScheduleClickAlt(View v) {
        hideKeyboard();
        PickerDialogs.showTimePicker(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN, this, null, null, null, (date, view) -> setYuyueDate(date, view));
    }

    private void onScheduleClick(View v) {
        hideKeyboard();
        PickerDialogs.showTimePicker(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN, this, null, null, null, (date, view) -> setPublishDate(date, view));
    }

    /**
     * Turning scheduling on without a time opens the time picker. If the picker is closed without
     * a choice, the switch stays on and validateForm asks for a time.
     */
    private void toggleScheduled(View v) {
        hideKeyboard();
        viewModel.yuyueSelected.set(!viewModel.yuyueSelected.get());
        if (viewModel.yuyueSelected.get()) {
            if (viewModel.yuyueTime == null || viewModel.yuyueTime.get() == null) {
                PickerDialogs.showTimePicker(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN, this, null, null, null, (date, view) -> setScheduledDate(date, view));
            }
        }
    }

    private void toggleDashang(View v) {
        viewModel.dashangSelected.set(!viewModel.dashangSelected.get());
    }

    /**
     * Types 3, 4, 5 and 6 have their own titles; any other type, including 1 and 2, is titled as a
     * short post.
     */
    private String getTitleText() {
        switch (viewModel.publishType.get()) {
            default:
                return "发文 - 短文";
            case 3:
                return "发文 - 文章";
            case 6:
                return "发文 - 视频";
            case 4:
                return "发文 - 外链";
            case 5:
                return "转发";
        }
    }

    /**
     * The type is parsed from its string form, keeping the view model's current value if parsing
     * fails. If the content JSON cannot be parsed, the error is printed and editItem stays unset.
     */
    private void parseIntentData() {
        if (getIntent() != null) {
            viewModel.publishType.set(Util.parseInt(getIntent().getStringExtra("type"), viewModel.publishType.get()));
            if (getIntent().hasExtra("data")) {
                try {
                    String data = getIntent().getStringExtra("data");
                    viewModel.editItem.set(new KankanItemEntity(JSON.parseObject(data, ContentItemModel.class)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called by saveDraft on every path, whether or not a draft was written.
     */
    public interface DoneCallback {
        void onDone();
    }

    /**
     * A picked video is accepted only if it reports a size and has a thumbnail. The thumbnail is
     * scaled within 1080×650 and saved as a JPEG at quality 85 to become the default cover. If the
     * video is rejected or an exception occurs, the previous video stays.
     */
    private void handleVideoPicked(Uri uri) {
        if (uri != null) {
            try {
                //基础信息
                VideoInfo videoInfo = EMVideoUtilKt.getVideoInfo(uri);
                if (videoInfo.getFileSize() > 0 && videoInfo.getThumbnail() != null) {
                    viewModel.videoInfo = videoInfo;
                    String outPath = EMFileUtils.getKankanPublishCacheDirPath() + "kk" + System.currentTimeMillis() + ".jpg";
                    Bitmap scaled = BitmapUtils.scaleBitmap(videoInfo.getThumbnail(), 1080, 650);
                    BitmapUtils.saveBitmap(outPath, scaled, false, 85);
                    //封面自动
                    viewModel.videoCoverDefault.set(outPath);
                    viewModel.videoUri.set(uri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the chosen video in the system player; a null URI does nothing.
     */
    private void playVideo(Uri uri) {
        if (uri != null) {
            EMVideoUtilKt.playVideOSPlayer(this, uri);
        }
    }

    private void onPreviewVideoClick(View v) {
        playVideo(viewModel.videoUri.get());
    }

    private void onPickImageClick(View v) {
        requestVideoPermission();
    }

    private void onPickMediaClick(View v) {
        requestVideoPermission();
    }

    /**
     * Asks for storage and camera permissions, then opens the system video picker; its result
     * reaches handleVideoPicked.
     */
    private void requestVideoPermission() {
        PermissionUtil.requestPermission(this, new PermissionUtil.PermissionUtilListener() {
                    @Override
                    public void onDenied() {
                        DialogHelper.showToast("此功能需要相册权限");
                    }

                    @Override
                    public void onGranted() {
                        if (videoPickerLauncher != null) {
                            videoPickerLauncher.launch(null);
                        }
                        hideKeyboard();
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void onPickVideoClick(View v) {
        pickVideo();
    }

    private void onPickVideoClickAlt(View v) {
        pickVideo();
    }

    /**
     * Wires the form's buttons and registers both result launchers. AndroidX requires
     * registerForActivityResult before the activity reaches STARTED, which is why it happens
     * during initView.
     */
    private void bindClicks() {
        binding.yuyueTimeLayout.setOnClickListener(this::onScheduleClick);
        binding.yuyueTimeTxt.setOnClickListener(this::onScheduleClickAlt);
        binding.yuyueSwitch.setOnClickListener(this::toggleScheduled);
        binding.dashangSwitch.setOnClickListener(this::toggleDashang);
        binding.linkClearBtn.setOnClickListener(this::clearLinkUrl);
        binding.videoPickLayout.setOnClickListener(this::onPickMediaClick);
        binding.videoPickBtn.setOnClickListener(this::onPickImageClick);
        binding.videoPlayBtn.setOnClickListener(this::onPreviewVideoClick);
        binding.coverPickLayout.setOnClickListener(this::onPickVideoClick);
        binding.coverPickBtn.setOnClickListener(this::onPickVideoClickAlt);

        videoPickerLauncher = registerForActivityResult(new ActivityResultContract<Void, Uri>() {
            @NonNull
            @NotNull
            @Override
            public Intent createIntent(@NonNull @NotNull Context context, Void input) {
                return new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            }

            @Override
            public Uri parseResult(int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent intent) {
                // A cancelled pick gives null, which handleVideoPicked ignores.
                if (intent != null && resultCode == RESULT_OK) {
                    return intent.getData();
                }
                return null;
            }
        }, new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri uri) {
                handleVideoPicked(uri);
            }
        });

        coverPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                handleCoverResult(result);
            }
        });

    }

    /**
     * "+" means the user asked to choose an image, which opens the image picker for one cover
     * (action 3). Any other id becomes the cover, its URL coming from PubVideoItem.getCoverUrl.
     * uploadVideo then sends that http cover without uploading it again.
     */
    private void handleCoverResult(ActivityResult result) {
        if (RESULT_OK == result.getResultCode()
                && result.getData() != null) {
            //封面选择
            String imgId = result.getData().getStringExtra("KEY_SELECTED_IMGID");
            if (Util.isNotEmpty(imgId)) {
                if ("+".equals(imgId)) {//点击加号
                    requestPickPermission(3, 1);
                    return;
                }
                viewModel.videoImgId = imgId;
                viewModel.videoCoverUrl = PubVideoItem.getCoverUrl(imgId);
                viewModel.videoCover.set(viewModel.videoCoverUrl);
            }
        }
    }


}
