/*
 * Permission rationale hook that shows nothing and immediately resumes the pending request through
 * the executor.
 */
package cn.galvizo.acg.util;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 不弹出说明，直接继续权限请求
 */
public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        executor.execute();
    }

}
