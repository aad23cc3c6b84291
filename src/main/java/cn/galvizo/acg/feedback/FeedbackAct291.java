/*
 * Feedback screen where the user picks a feedback type, fills in content and contact, attaches up
 * to five images and submits. Images come from the camera or gallery after a permission request,
 * are compressed and read on a single background thread into pendingImageBytes, then stored on the
 * main thread into the next of five slots chosen by the view model's batchSize counter. Submitting
 * with no images sends the text directly; otherwise each slot goes to
 * FeedbackViewModel.uploadImage, and the upload callback set in initView then submits the text
 * with the uploaded images. The view model's uploading flag blocks repeat submits and is cleared
 * when a result comes back.
 */
package cn.galvizo.acg.feedback;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.config.CommonConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.feedback.m.ImageSourceDialog;
import cn.galvizo.acg.feedback.n.FeedbackViewModel;
import cn.galvizo.acg.feedback.utils.GrowableByteBuffer;
import cn.galvizo.acg.feedback.utils.ImageUtils;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.UriUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityFeedbackXBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.video.permission.PermissionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 反馈页
 */
public class FeedbackAct291 extends BindingActivityImpl {

    private ActivityFeedbackXBinding binding;
    private FeedbackViewModel feedbackViewModel;

    //0 正常 1：拍照 2：相册
    private int imageSource;
    /**
     * Set by requestImagePermission and used by onRequestPermissionsResult, which forwards the
     * system result to it.
     */
    private PermissionHelper permissionHelper;

    //图片数据
    public byte[] image1Bytes;
    public byte[] image2Bytes;
    public byte[] image3Bytes;
    public byte[] image4Bytes;
    public byte[] image5Bytes;
    /**
     * Most recent image bytes: written by readImageFile on the executor thread, then stored into
     * the next image slot by showPreviewImage on the main thread.
     */
    public byte[] pendingImageBytes;
    /**
     * Length of the last file read in full; reset to 0 at the start of each readImageFile call.
     */
    public long imageLength;
    /**
     * One worker thread, so picked images are compressed and read one after another in arrival
     * order.
     */
    Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Created along with the activity, so previews posted here run on the main thread that built
     * it.
     */
    Handler handler = new Handler();

    /**
     * The view model is created before bindListeners and setUploadCallback, since the listeners
     * and the callback all use feedbackViewModel.
     */
    @Override
    public void initView() {
        super.initView();
        binding = (ActivityFeedbackXBinding) this.bindContentView(R.layout.activity_feedback_x);

        feedbackViewModel = new FeedbackViewModel();
        bindListeners();
        feedbackViewModel.setUploadCallback((success, images) -> onUploadResult(success, images));
        setTitleBarId(R.id.id_root_layout);
    }

    /**
     * The sendLayout view opens the image source dialog, and titleText acts as the submit button.
     */
    private void bindListeners() {
        binding.typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onFeedbackTypeChanged(group, checkedId);
        });

        binding.sendLayout.setOnClickListener(view -> {
            onAddImageClick(view);
        });

        binding.titleText.setOnClickListener(view -> {
            onSubmitClick(view);
        });
    }

    /**
     * Called when the view model reports image uploads; on success contact and content are read
     * again and sent with the uploaded images list, and on failure uploading is cleared so the
     * user can submit again.
     */
    private void onUploadResult(boolean success, List images) {
        if (success) {
            String contact = binding.contactEdit.getText().toString().trim();
            String text = binding.contentEdit.getText().toString().trim();
            feedbackViewModel.submitFeedback(images, contact, text, feedbackViewModel.maxImages.get(), (success1, msg) -> {
                onImageUploadFeedbackSubmitted(success1, msg);
            });
        } else {
            DialogHelper.showToast("上传图片失败！请重试");
            feedbackViewModel.uploading.set(false);
        }
    }

    /**
     * Maps the checked radio to a type label and a maxImages value (problem 6, advice 7, others 1)
     * and records the label as an analytics event; an unknown id keeps the problem label and
     * leaves maxImages unchanged.
     */
    private void onFeedbackTypeChanged(RadioGroup group, int id) {
        String feedbackType = "问题反馈";
        switch (id) {
            case R.id.radio_problem:
                feedbackType = "问题反馈";
                feedbackViewModel.maxImages.set(6);
                break;
            case R.id.radio_advice:
                feedbackType = "产品建议";
                feedbackViewModel.maxImages.set(7);
                break;
            case R.id.radio_others:
                feedbackType = "其它";
                feedbackViewModel.maxImages.set(1);
                break;
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().Feedback_ClickFeedbackType, PageId.getInstance().Feedback_Home, AnalysisUtil.getJsonString("type", feedbackType));
    }

    private void onAddImageClick(View view) {
        showImageSourceDialog();
    }

    private void onSubmitClick(View view) {
        // The uploading flag ignores repeat taps while a submission is in flight.
        if (feedbackViewModel.uploading.get()) {
            return;
        }
        String contact = binding.contactEdit.getText().toString().trim();
        boolean noImages = hasNoImages();
        // Without images the contact field must be non-empty, otherwise nothing is sent.
        if (noImages && TextUtils.isEmpty(contact)) {
            DialogHelper.showToast("请填写内容或上传图片");
            return;
        }

        // Set before any network call; showSubmitResult, or a failed upload in onUploadResult,
        // clears it again.
        feedbackViewModel.uploading.set(true);
        // The text-only path sends null images and returns early, so the analytics event below is
        // recorded only for submissions with images.
        if (noImages) {
            String text = binding.contentEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(contact)) {
                feedbackViewModel.submitFeedback(null, contact, text, feedbackViewModel.maxImages.get(), (success, msg) -> onTextOnlySubmitResult(success, msg));
            }
            return;
        } else {
            DialogHelper.showToast("上传图片并提交中...");
            // All five slots are passed in order, including any still null; the outcome arrives
            // through the upload callback set in initView.
            feedbackViewModel.uploadImage(image1Bytes);
            feedbackViewModel.uploadImage(image2Bytes);
            feedbackViewModel.uploadImage(image3Bytes);
            feedbackViewModel.uploadImage(image4Bytes);
            feedbackViewModel.uploadImage(image5Bytes);
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().Financial_SwitchLineType, PageId.getInstance().Feedback_Home, null);
    }

    /**
     * True only when every one of the five slots is null or zero-length.
     */
    private boolean hasNoImages() {
        return (image1Bytes == null || image1Bytes.length == 0)
                && (image2Bytes == null || image2Bytes.length == 0)
                && (image3Bytes == null || image3Bytes.length == 0)
                && (image4Bytes == null || image4Bytes.length == 0)
                && (image5Bytes == null || image5Bytes.length == 0);
    }

    /**
     * source follows the imageSource field: 1 is camera, 2 is gallery.
     */
    private void onImageSourceSelected(int source) {
        imageSource = source;
        requestImagePermission();
    }

    /**
     * Asks for CAMERA when the source is 1 and READ_EXTERNAL_STORAGE otherwise; granting opens the
     * source, denying closes the page.
     */
    private void requestImagePermission() {
        permissionHelper = PermissionHelper.with(this).onGranted(this::openImageSource).onDenied(this::finish)
                .request(imageSource == 1 ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Any source other than 1 or 2 opens nothing.
     */
    private void openImageSource() {
        if (imageSource == 1) {
            ImageUtils.launchCamera(this);
        } else if (imageSource == 2) {
            ImageUtils.pickImage(this);
        }
    }

    private void showImageSourceDialog() {
        ImageSourceDialog imageSourceDialog = new ImageSourceDialog(this, R.style.dialog_custom);
        imageSourceDialog.setListener(source -> {
            onImageSourceSelected(source);
        });
        imageSourceDialog.show();
    }

    /**
     * Builds a three-part title bar; the ids 0 (back view), 1 (title text) and 2 (history view)
     * are the values onMenuItemSelected checks.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        //标题栏左侧按钮
        View leftBarView = LayoutInflater.from(this).inflate(R.layout.layout_back_title, null);
        BarItem leftBarItem = new ViewItem(0, leftBarView);
        leftBarItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftBarItem);

        //标题栏中间按钮标题
        BarItem barItem = new TextItem(1, "意见反馈");
        barItem.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem);

        //标题栏右侧按钮
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.feedback_activity_home, null, false);
        View rightBarView = viewDataBinding.getRoot();
        TextView tv = rightBarView.findViewById(R.id.id_tv_history);
        tv.setText("我的反馈");
        BarItem rightBarItem = new ViewItem(2, rightBarView);
        rightBarItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(rightBarItem);

        return true;
    }

    /**
     * Id 0 closes the page, id 2 opens the feedback history page and records a click event, and
     * any other id only reaches the superclass.
     */
    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        int id = item.getResourceId();
        if (id == 0) {
            FeedbackAct291.this.finish();
        } else if (id == 2) {
            //获取历史反馈列表地址
            String feedback_history_url = "ymstock/my-feedback/index.html?token={token}";
            // Any exception while reading the configured path leaves the default relative path in
            // place.
            try {
                feedback_history_url = CommonConfig.getInstance().functionModule.my_feedback_history;
            } catch (Exception e) {
            }
            // A null or empty configured path skips navigation, yet the click event below is still
            // recorded; a non-empty one is appended to RequestUrl.webStaticHost.
            if (!TextUtils.isEmpty(feedback_history_url)) {
                BrowserAct.startWithPageId(FeedbackAct291.this, RequestUrl.webStaticHost + feedback_history_url, null);
            }

            AnalysisUtil.addEventRecord(EventId.getInstance().Feedback_ClickFeedbackHistory, PageId.getInstance().Feedback_Home, null);
        }
    }

    @Override
    protected void onPageStay(long stay) {
        super.onPageStay(stay);
        AnalysisUtil.addPageRecord(stay, PageId.getInstance().Feedback_Home, null);
    }


    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(feedbackViewModel);
    }

    /**
     * 本地文件读取为bytes
     *
     * @param path 本地全路径
     * @return 文件不存在或读取失败时返回 false
     */
    public boolean readImageFile(String path) {
        // imageLength is cleared first, so a failed or empty read never reports the previous
        // image's length.
        long length = 0;
        imageLength = 0;

        File file = createFileWithParents(path);
        boolean exist = file != null && file.exists();

        if (!exist) {
            return false;
        }
        length = file.length();

        // An empty file returns true but stores nothing, so pendingImageBytes keeps the previous
        // read's bytes.
        if (length <= 0) {
            return true;
        }

        FileInputStream fis = null;
        GrowableByteBuffer buffer = new GrowableByteBuffer();
        try {
            fis = new FileInputStream(file);

            // Reads in 65,536-byte chunks; a 150,000-byte file typically takes reads of 65,536,
            // 65,536 and 18,928 bytes before read returns -1.
            byte[] readBuf = new byte[64 * 1024];
            int readBytes;
            while ((readBytes = fis.read(readBuf)) > 0) {
                buffer.append(readBuf, readBytes);
            }
            // Set only after the whole file is buffered, so an IOException part-way leaves
            // pendingImageBytes unchanged and returns false.
            pendingImageBytes = buffer.data;
            imageLength = length;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            //释放
            if (fis != null) {
                // A failure while closing is only logged and does not change the return value.
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 读取文件的绝对路径为file，必要时创建上级目录
     *
     * @param path
     * @return file，出错时为 null
     */
    public static File createFileWithParents(String path) {
        File file = null;
        try {
            // For "/a/b/c.jpg", dir is "/a/b" and fileName is "c.jpg"; a path with no slash makes
            // substring(0, -1) throw, and the catch turns that into a null return, as it does for
            // a null path.
            String dir = path.substring(0, path.lastIndexOf("/"));
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            File sdcardDir = new File(dir);
            // Creates any missing parent directories; the mkdirs result is not checked.
            if (!sdcardDir.exists()) sdcardDir.mkdirs();

            file = new File(sdcardDir, fileName);
        } catch (Exception e) {
        }
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery result adds no image.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        String picPath = "";
        // Request code 1 is the camera capture, read from a fixed file in the external cache
        // directory; it runs before the null check because it needs nothing from the returned
        // Intent.
        if (requestCode == 1) {
            picPath = getExternalCacheDir() + ImageUtils.capturePath;
            processImageAsync(picPath);
        }
        if (data == null) {
            return;
        }
        // Request code 2 resolves the picked Uri to a file path before processing.
        if (requestCode == 2) {
            Uri imageUri = data.getData();
            picPath = UriUtils.getRealPathFromUri(this, imageUri);
            processImageAsync(picPath);
        }
    }

    /**
     * Hands the path to the single-thread executor so compression and file reads stay off the main
     * thread.
     */
    private void processImageAsync(String path) {
        executor.execute(() -> loadAndCompressImage(path));
    }

    private void loadAndCompressImage(String path) {
        final String compressedPath = ImageUtils.compressToCache(this, path, Bitmap.CompressFormat.JPEG);
        // The boolean result is ignored; the decode below works on whatever pendingImageBytes
        // holds, and a null value makes data.length throw into the empty catch.
        readImageFile(compressedPath);
        try {
            byte[] data = pendingImageBytes;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Only bytes that decode to a bitmap count: batchSize goes up by one and is mirrored
            // into the observable count before the preview is posted to the main thread.
            if (bitmap != null) {
                feedbackViewModel.batchSize += 1;
                feedbackViewModel.count.set(feedbackViewModel.batchSize);
                handler.post(() -> showPreviewImage(bitmap));
            }
        } catch (Exception e) {

        }
    }

    /**
     * batchSize picks the slot, so the first image goes to image1Bytes and micIcon and the third
     * to image3Bytes and pictureIcon; once batchSize passes 5, no slot is filled and no preview
     * appears.
     */
    private void showPreviewImage(Bitmap bitmap) {
        if (feedbackViewModel.batchSize == 1) {
            image1Bytes = pendingImageBytes;
            binding.micIcon.setVisibility(View.VISIBLE);
            binding.micIcon.setImageBitmap(bitmap);
        } else if (feedbackViewModel.batchSize == 2) {
            image2Bytes = pendingImageBytes;
            binding.emojiIcon.setVisibility(View.VISIBLE);
            binding.emojiIcon.setImageBitmap(bitmap);
        } else if (feedbackViewModel.batchSize == 3) {
            image3Bytes = pendingImageBytes;
            binding.pictureIcon.setVisibility(View.VISIBLE);
            binding.pictureIcon.setImageBitmap(bitmap);
        } else if (feedbackViewModel.batchSize == 4) {
            image4Bytes = pendingImageBytes;
            binding.cameraIcon.setVisibility(View.VISIBLE);
            binding.cameraIcon.setImageBitmap(bitmap);
        } else if (feedbackViewModel.batchSize == 5) {
            image5Bytes = pendingImageBytes;
            binding.keyboardIcon.setVisibility(View.VISIBLE);
            binding.keyboardIcon.setImageBitmap(bitmap);
        }
    }

    /**
     * 跳转到意见反馈页面.
     *
     * @param context
     */
    public static void start(EMActivity context) {
        Intent intent = new Intent(context, FeedbackAct291.class);
        context.startIntentSafely(intent);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Forwards the result to the helper built in requestImagePermission so its granted or denied
     * action runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onImageUploadFeedbackSubmitted(boolean success, String msg) {
        showSubmitResult(success, msg);
    }

    private void onTextOnlySubmitResult(boolean success, String msg) {
        showSubmitResult(success, msg);
    }

    /**
     * On success the server message is replaced by a fixed thank-you and the page closes; on
     * failure a non-empty message is shown as received and an empty one becomes a generic retry
     * prompt; uploading is cleared in every case.
     */
    private void showSubmitResult(boolean success, String msg) {
        if (success) {
            msg = "提交成功，感谢反馈！";
        } else if (TextUtils.isEmpty(msg)){
            msg = "提交失败！请重试";
        }

        DialogHelper.showToast(msg);
        if (success) {
            finish();
        }
        feedbackViewModel.uploading.set(false);
    }
}
