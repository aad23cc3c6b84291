/*
 * Takes content shared into the app by another app and turns shared text into a draft article.
 * Both the first intent (receiveData) and a later one sent to a running instance (receiveNewData)
 * go to handleShareIntent. That method lets ReceiveShareUtils parse the intent and then finishes
 * the activity. For text shares, the first http(s) URL found becomes the external link and the
 * remaining text becomes the summary. The draft then either opens the publish screen at once or is
 * parked in KankanHelper.pendingPublishContent for later.
 */
package cn.galvizo.acg.act.receiveshare;

import android.content.Context;
import android.content.Intent;

import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.act.kankan.publish.PublishArticleAct;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ActivityUtils;
import cn.galvizo.acg.util.ReceiveShareUtils;
import cn.galvizo.acg.util.Util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 接收分享处理
 */
public class ReceiveShareAct extends BindingActivityImpl {

    @Override
    protected void onInitViews() {
    }

    @Override
    public void initView() {
        super.initView();
    }

    public void handleShareIntent(Intent intent) {
        // finish() runs right after the intent is handed over, so the callback opens screens from
        // the top activity or the application context rather than from this activity.
        ReceiveShareUtils.handleShare(this, intent, new ReceiveShareUtils.OnShareDataOkListener() {
            @Override
            public void OnHandleOk(int contentType, List<String> imagePaths, String title, String text) {
                if (contentType == ReceiveShareUtils.TYPE_TEXT) {
                    try {
                        ContentItemModel contentItemModel = new ContentItemModel();
                        contentItemModel.externalLinkTitle = title;
                        if (Util.isNotEmpty(text)) {
                            String regex = "https?\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9=\\-\\.\\?\\,\\'\\/\\\\\\+&amp;%\\$#_]*)?";
                            Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                            Matcher m = p.matcher(text);
                            if (m.find()) {
                                String url = m.group();
                                contentItemModel.externalLink = url;
                                contentItemModel.externalLinkSummary = text.replaceAll(regex, " ");
                            }
                        }
                        // A lecturer publishes at once with type code 4. With no lecturer info the
                        // draft is stashed; if info exists but the flag is false, the draft is
                        // dropped.
                        if (UserManager.getInstance().isKankanLecturer.get()) {
                            Context topAct = ActivityUtils.getTopAct();
                            PublishArticleAct.start(topAct != null ? topAct : Util.getApplicationContext(), 4, contentItemModel);
                        } else if (UserManager.getInstance().getKankanLecturerInfo() == null) {
                            KankanHelper.pendingPublishContent = contentItemModel;
                        }
                    } catch (Exception ex) {
                        // Any failure while building or routing the draft is only printed, and the
                        // share is ignored.
                        ex.printStackTrace();
                    }
                } else if (contentType == ReceiveShareUtils.TYPE_IMAGE) {

                }
            }
        });
        finish();
    }


    @Override
    public void receiveData(Intent data) {
        super.receiveData(data);
        handleShareIntent(data);
    }

    @Override
    protected void receiveNewData(Intent intent) {
        super.receiveNewData(intent);
        handleShareIntent(intent);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitData() {

    }
}
