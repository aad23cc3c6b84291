/*
 * Reports the result of the create-pack request made by the step-3 page. On failure it closes the
 * loading dialog and shows a toast with the reason. On a zero result code it keeps the loading
 * dialog up for five seconds, then closes the creating activity and opens the detail page.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Handler
import android.os.Looper
import cn.galvizo.acg.act.fund.pack.detail.FundPackDetailAct
import cn.galvizo.sky.libs.http.ApiException
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.acg.helper.rx.RequestObserver
import app.dialog.DialogHelper

class CreateSubscriber(private val page: FundPackCreateStep3Page) : RequestObserver<ApiResult>() {

    override fun onError(e: Throwable) {
        DialogHelper.dismissLoading()

        if (e is ApiException) {
            DialogHelper.showToast("创建失败:${e.errorMessage}")
        } else {
            DialogHelper.showToast("创建失败:服务器异常")
        }
    }

    override fun onNext(t: ApiResult) {
        if (t.code == 0) {
            // The 5000 ms delay is posted to the main looper, so navigation runs on the UI thread
            // whatever thread onNext arrives on.
            Handler(Looper.getMainLooper()).postDelayed({
                navigateToDetail(page, t)
            }, 5000)
        } else {
            DialogHelper.dismissLoading()
            DialogHelper.showToast("创建失败:组合Id未生成")
        }
    }

    /**
     * 打开组合详情页
     */
    private fun navigateToDetail(page: FundPackCreateStep3Page, t: ApiResult) {
        DialogHelper.dismissLoading()
        DialogHelper.showToast("创建成功")
        // Finishes the creating activity, then opens the detail page with the
        // returned data as the pack id.
        page.act.finish()
        FundPackDetailAct.start(page.act, t.data.toString(), "")
    }
}
