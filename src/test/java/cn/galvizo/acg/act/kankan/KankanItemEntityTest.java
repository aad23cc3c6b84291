package cn.galvizo.acg.act.kankan;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanContentListResponse;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.HttpRequest;

/**
 * The kankan feed: a content-list reply, read by the app's parser, becomes feed rows with trimmed text, each laid
 * out by its kind: a link, a link to an app video, a repost of such a video, a repost with nothing reposted.
 */
@RunWith(RobolectricTestRunner.class)
public class KankanItemEntityTest {

    /**
     * Each row's layout type follows from the post's type and its link.
     */
    @Test
    public void contentReplyBecomesRowsLaidOutByKind() {
        HttpRequest reply = new HttpRequest();
        reply.setJsonBody("{\"result\":{\"code\":0},\"detail\":["
                + "{\"id\":1,\"type\":4,\"summary\":\"  早评 \\u3000\",\"externalLink\":\"https://k.stockapp.example/a\"},"
                + "{\"id\":2,\"type\":4,\"externalLink\":\"https://k.stockapp.example/v?videosource=appvideo\"},"
                + "{\"id\":3,\"type\":5,\"additionalContent\":{\"id\":2,\"type\":4,\"title\":\" 视频 \","
                + "\"externalLink\":\"https://k.stockapp.example/v?videosource=appvideo\"}},"
                + "{\"id\":4,\"type\":5}]}");
        List<ContentItemModel> posts = Util.parseWebResponse(reply, KankanContentListResponse.class).blockingFirst().detail;
        List<Integer> layouts = new ArrayList<>();
        for (ContentItemModel post : posts) {
            layouts.add(new KankanItemEntity(post).getItemType());
        }
        // A link is 1, an app-video link 4, a repost of one 5, and a repost without
        // additionalContent 0.
        assertEquals(List.of(1, 4, 5, 0), layouts);
        assertEquals("早评", posts.get(0).summary_emoji.toString());
        assertEquals("视频", posts.get(2).additionalContent.title_emoji.toString());
        // Post 2 is served with type 4 and must read as TYPE_VIDEO after parsing.
        assertEquals(ContentItemModel.TYPE_VIDEO, posts.get(1).type);
    }
}
