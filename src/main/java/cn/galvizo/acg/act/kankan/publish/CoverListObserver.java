/*
 * Subscriber that ends the cover-list stream started in PubVideoCoverPickViewModel.loadCoverList;
 * it adds nothing to NoopObserver.
 */
package cn.galvizo.acg.act.kankan.publish;

import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.sky.libs.http.ApiResult;

public final class CoverListObserver  extends NoopObserver<ApiResult> {

    CoverListObserver() {

    }
}
