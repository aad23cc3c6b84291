/*
 * Activity where the user sets a new password using an SMS code. viewModel.smsCountdown works as a
 * state value. sendSmsCode sets 1 on subscribe and 3 after a successful send with a 60-second
 * countdown. loadImageCaptcha sets 2 while a picture captcha is needed. Failures and the end of
 * the countdown set 0. A new send is allowed only in states 0 and 2. Status and error text goes
 * into viewModel.imageCode, while submission checks use toasts.
 */
package cn.galvizo.acg.act.my.setting

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import app.dialog.DialogHelper
import app.dialog.ImageCodeDialog
import cn.galvizo.acg.data.protocol.webapi.sms.VerifyImgCodeResponse
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.share.m.allNotEmpty
import cn.galvizo.acg.share.m.isEmptyValue
import cn.galvizo.acg.share.model.UserManager
import cn.galvizo.acg.share.setSingleClickListener
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.BitmapUtils
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActResetEmaccountPwdBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.http.ApiResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic

/**
 *  重置密码 - 重置账号密码
 */
class ResetEMAccountPwdAct : BindingActivityImpl() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ResetEMAccountPwdAct::class.java))
        }
    }

    /**
     * Created on first use; the same instance is bound to the layout and returned from
     * getLifecycleHelpers.
     */
    private val viewModel: PasswordResetViewModel by lazy {
        PasswordResetViewModel()
    }

    //绑定视图
    private lateinit var binding: ActResetEmaccountPwdBinding

    override fun initView() {
        super.initView()
        // Must run before any access to binding below; bindViews relies on it being set.
        binding = bindContentView(R.layout.act_reset_emaccount_pwd) as ActResetEmaccountPwdBinding
        val userManager = UserManager.getInstance()
        binding.tvAccount1.text = userManager.accountMap["1"]
        binding.tvAccount2.text = userManager.accountMap["2"]

        binding.viewModel = viewModel
        setTitleBarId(R.id.tb_top)
        bindViews()

    }

    override fun onInitData() {
    }

    override fun onInitViews() {

    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf(viewModel)
    }

    /**
     *  控件点击事件绑定
     */
    private fun bindViews() {
        binding.btnGetVerifyNo.setSingleClickListener {
            sendSmsCode()
            //发送短信验证码
        }

        // When the countdown ends, state goes back to 0 so the get-code button works again.
        binding.countdownButton.setCountDownTimerListener {
            viewModel.smsCountdown.set(0)
        }

        binding.tvConfirm.setSingleClickListener {
            //确认修改密码
            submitNewPassword()

        }
    }

    /**
     * 验证输入的新密码，提交执行修改密码
     */
    private fun submitNewPassword() {
        // Submission is refused while viewModel.apiContext is empty; the toast tells the user to
        // get a code first.
        if (viewModel.apiContext.isEmptyValue()) {
            DialogHelper.showToast("请获取验证码")
            return
        }

        // Only the length is checked. A null field gives a null length, which is not 6, so it is
        // rejected too.
        if (viewModel.password.get()?.length != 6 || viewModel.confirmPassword.get()?.length != 6) {
            DialogHelper.showToast("密码请输入6位数字")
            return
        }

        if (viewModel.password.get() != viewModel.confirmPassword.get()) {
            DialogHelper.showToast("两次输入密码不一致")
            return
        }

        // A null code counts as length 0. For example, "123" fails and "1234" passes.
        if ((viewModel.activeCode.get()?.length ?: 0) < 4) {
            DialogHelper.showToast("验证码输入错误")
            return
        }

        // onSubscribe clears the status text and shows loading; onNext and onError hide it. Code 0
        // finishes the activity. Any other code puts the server message into imageCode.
        viewModel.updatePassword(object : Observer<ApiResult> {
            override fun onNext(t: ApiResult) {
                DialogHelper.dismissLoading()
                if (t.code == 0) {
                    DialogHelper.showToast("修改密码成功")
                    finish()
                } else {
                    viewModel.imageCode.set(t.message)
                }
            }

            override fun onError(e: Throwable) {
                DialogHelper.dismissLoading()
                viewModel.imageCode.set("修改失败,请重试")
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                viewModel.imageCode.set("")
                DialogHelper.showLoading(this@ResetEMAccountPwdAct, null)
            }
        })
    }

    /**
     * Key of the last picture captcha. It is sent back with the user's input when the captcha
     * dialog is confirmed.
     */
    private var imgKey: String = ""

    /**
     * Called with no arguments from the button, and with the key and typed text after a captcha.
     */
    private fun sendSmsCode(imgKey: String? = null, imgCode: String? = null) {
        // Ignores taps while a send is in flight (1) or the countdown runs (3). State 2 is let
        // through so the captcha retry can send.
        if (!arrayOf(0, 2).contains(viewModel.smsCountdown.get())) {
            return
        }

        viewModel.sendSmsCode(object : SimpleObserver<ApiResult>() {
            override fun onError(e: Throwable) {
                viewModel.smsCountdown.set(0)
                viewModel.imageCode.set("发送验证码失败,请重试")
            }

            override fun onSubscribe(d: Disposable) {
                viewModel.imageCode.set("")
                viewModel.smsCountdown.set(1)
            }

            override fun onNext(t: ApiResult) {
                // Code 101 switches to the picture captcha flow instead of starting the countdown.
                when (t.code) {
                    0 -> {
                        viewModel.smsCountdown.set(3)
                        binding.countdownButton.setCountdownTime(60000)
                    }
                    101 -> {
                        loadImageCaptcha()
                    }
                    else -> {
                        viewModel.smsCountdown.set(0)
                        viewModel.imageCode.set(t.message)
                    }
                }
            }
        }, imgKey, imgCode)
    }

    /**
     * Created on first need and reused for later captchas.
     */
    private var imageCodeDialog: ImageCodeDialog? = null

    /**
     * 获取图片验证码
     */
    private fun loadImageCaptcha() {
        viewModel.fetchImageCode(object : SimpleObserver<ApiResult>() {
            override fun onError(e: Throwable) {
                viewModel.imageCode.set("发送验证码失败，请重试")
                viewModel.smsCountdown.set(0)
            }

            override fun onSubscribe(d: Disposable) {
                viewModel.imageCode.set("")
                // State 2 also lets the later sendSmsCode call from the dialog pass its state
                // check.
                viewModel.smsCountdown.set(2)
            }

            override fun onNext(t: ApiResult) {
                val imgCode = t.data as VerifyImgCodeResponse.ImgCode
                try {
                    // If the image or key is empty, no dialog is shown and the state stays 2.
                    if (allNotEmpty(imgCode.image, imgCode.key)) {
                        this@ResetEMAccountPwdAct.imgKey = imgCode.key!!
                        // The image arrives as Base64. A decode or bitmap failure lands in the
                        // catch, which resets the state to 0.
                        val bitmap = BitmapUtils.bytes2Bimap(Base64.decode(imgCode.image, Base64.NO_WRAP))
                        showImageCodeDialog(bitmap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    viewModel.imageCode.set("发送验证码失败，请重试")
                    viewModel.smsCountdown.set(0)
                }
            }
        })
    }

    private fun showImageCodeDialog(bitmap: Bitmap) {
        if (imageCodeDialog == null) {
            imageCodeDialog = ImageCodeDialog(this, object : ImageCodeDialog.ImageCodeListener {
                // Empty input keeps the dialog open with a toast. Otherwise the dialog closes and
                // the send is retried with the stored key and the typed text.
                override fun onConfirm(inputStr: String, dialog: ImageCodeDialog) {
                    if (TextUtils.isEmpty(inputStr)) {
                        DialogHelper.showToast(ResUtil.getRString(R.string.st_please_enter_the_authentication_code))
                        return
                    }
                    dialog.dismiss()

                    sendSmsCode(imgKey, inputStr)
                }

                // Cancelling fetches a fresh captcha rather than ending the flow.
                override fun onCancel() {
                    loadImageCaptcha()
                }
            })
        }

        // Updates the image on every call, so a reused dialog shows the newest captcha.
        imageCodeDialog?.setImage(bitmap)
        imageCodeDialog?.show()
    }

    /**
     * Item ids matter: the back view uses id 0, which onMenuItemSelected maps to goBack. The title
     * uses id 1, which has no action.
     */
    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val leftView = LayoutInflater.from(this).inflate(R.layout.item_title_defalut_return, null)

        val leftItem = ViewItem(0, leftView).also {
            it.tag = TitleBar.Region2.LEFT
        }
        menu.add(leftItem)


        val titleItem = TextItem(1, "修改密码").also {
            it.tag = TitleBar.Region2.CENTER
        }
        menu.add(titleItem)

        return true
    }

    //标题栏的点击事件
    override fun onMenuItemSelected(menuitem: BarItem) {
        when (menuitem.resourceId) {
            0 -> {
                goBack()
            }
        }
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    override fun onPageStay(enterTimeStamp: Long) {
        super.onPageStay(enterTimeStamp)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
