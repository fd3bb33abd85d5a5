/*
 * Serves as the base for the app's screens and runs a fixed onCreate sequence. That sequence
 * restores login and token data from the saved bundle, checks the launch arguments through
 * checkBundleArgs, then builds the loading dialog, sets the layout from contentViewResId, makes
 * the status bar transparent, registers with EventBus and hands control to onCreateOk. The login
 * bean and the RetrofitClient token are written into the outgoing bundle on save and read back on
 * recreation, so both survive the process being recycled. Activity results and permission results
 * go to listeners matched by request code. It also hides the soft keyboard on taps outside a
 * focused EditText, manages one loading dialog and one message dialog, and adds or replaces
 * BaseFragment instances in their containers.
 */
package com.calbero.huigeek.ui

import android.annotation.TargetApi
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.annotation.LayoutRes
import android.support.annotation.RequiresApi
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.calbero.android.library.application.ActivityCollector
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.util.hasKitKat
import com.calbero.android.library.util.hasLollipop
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.login.LoginActivity
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.network.TokenDisabledEvent

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set to true at the end of onDestroy and read only by isDestroyedCompatible on devices below
     * API 17.
     */
    private var destroyed: Boolean = false
    /**
     * Created once in onCreate by initProgressDialog and left null if the dialog has no window, in
     * which case setLoadingIndicator shows nothing.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Indices into the two-element array that getLocationInWindow fills: slot 0 holds x and slot 1
     * holds y.
     */
    private var xIndex: Int = 0
    private val yIndex: Int = 1
    /**
     * When false, taps no longer hide the soft keyboard, but touch events are still dispatched
     * normally.
     */
    var dispatchTouchEvent = true
    /**
     * Every listener whose requestCode matches is called, so several listeners may react to one
     * result.
     */
    var mOnActivityResultListeners: MutableList<OnActivityResultListener> = ArrayList()
    var mOnRequestPermissionListeners: MutableList<OnRequestPermissionListener> = ArrayList()

    /**
     * Holds the activity only weakly, so a queued message does not keep it alive. Any message
     * finishes the activity if it is still reachable.
     */
    private class FinishActivityHandler(activity: BaseActivity) : Handler() {

        val mActivityReference: WeakReference<BaseActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = mActivityReference.get()
            activity?.finish()
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val finishActivityHandler = FinishActivityHandler(this)
        LogUtils.d(javaClass.simpleName + " onCreate")
        // 首先去原先的数据包里找到包含的参数
        val fragArgs = if (intent != null) intent.extras else null
        // Activity被系统回收/重建后
        if (savedInstanceState != null) {
            handleSavedInstanceState(savedInstanceState)
        }
        // 如果当前Activity现存数据状态未清理，则直接清理
        if (shouldClearCacheInMemory()) {
            cacheInMemoryCleared()
        } else {
            // Activity被正常启动或Activity被系统回收/重建后，参数优先顺序：原数据包中的参数，然后才是bundle中的参数
            val bundle = fragArgs ?: savedInstanceState
            if (!checkBundleArgs(bundle)) {
                // The finish is posted to the main looper, so it runs after onCreate returns, and
                // no layout, dialog or EventBus registration is set up for this launch.
                finishActivityHandler.sendEmptyMessage(0)
            } else {
                initProgressDialog()
                setThemePreSetContentView()
                // 设置布局
                setContentView(contentViewResId)
                setImmersiveStatusBar()
                // 注册EventBus
                EventBus.getDefault().register(this)
                setThemePostSetContentView()
                // Receives the bundle chosen above, which may be the intent extras rather than
                // saved state despite the parameter name.
                onCreateOk(bundle)
            }
        }
    }

    /**
     * Not open, so it always returns true. Both setImmersiveStatusBar and initToDefaultMode
     * consult it.
     */
    fun isNeedImmersive(): Boolean {
        return true
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun setImmersiveStatusBar() {
        if (isNeedImmersive()) {
            // On API 19–20 only the translucent status flag is set. On Lollipop and later, the
            // translucent flags are cleared, content is laid out behind the status bar and the bar
            // background is drawn transparent. Below KitKat nothing changes.
            when {
                hasKitKat() && !hasLollipop() ->
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                hasLollipop() -> {
                    window.let {
                        it.clearFlags(
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                        val decorView = it.decorView
                        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        it.statusBarColor = Color.TRANSPARENT
                    }
                }
            }
        }
    }

    /**
     * Subclasses return false to reject the launch arguments, which finishes the activity before
     * any layout is set.
     */
    protected open fun checkBundleArgs(bundle: Bundle?): Boolean {
        return true
    }

    /**
     * 设置页面主题,在setContentView方法之前
     */
    protected fun setThemePreSetContentView() {

    }

    /**
     * 设置页面主题,在setContentView方法之后
     */
    protected fun setThemePostSetContentView() {

    }

    @get:LayoutRes
    protected abstract val contentViewResId: Int

    /**
     * 是否需要清理现场
     */
    private fun shouldClearCacheInMemory(): Boolean {
        return false
    }

    /**
     * The dialog is only created here, not shown. If the dialog has no window, the field is reset
     * to null so later calls to setLoadingIndicator do nothing.
     */
    private fun initProgressDialog() {
        if (progressDialog?.isShowing == true) {
            return
        }

        if (!isFinishing) {
            progressDialog = AlertDialog.Builder(this).create()
            progressDialog?.window?.let {
                it.setGravity(Gravity.CENTER)
                progressDialog?.window?.setBackgroundDrawable(ColorDrawable())
            } ?: run {
                progressDialog = null
            }
        }
    }


    override fun onStart() {
        LogUtils.d(javaClass.simpleName + " onStart")
        super.onStart()
    }

    /**
     * 处理现场恢复数据
     */
    protected fun handleSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            LogUtils.d("savedInstanceState = $savedInstanceState")
            // Read only for the log line below.
            val sysApplicationUserName = savedInstanceState.getString(EXTRA_SYSTEM_APPLICATION_USER_NAME)
            // 恢复登录数据
            if (savedInstanceState.containsKey("gLoginBean") && gLoginBean == null) {
                try {
                    gLoginBean = GsonBuilder().create().fromJson(
                            savedInstanceState.getString("gLoginBean"), ContactsPeopleBean::class.java)
                    gLoginBean?.userId?.let { RetrofitClient.sUserId = it }
                } catch (e: JsonSyntaxException) {
                }
            }
            // The token is taken from the bundle only when the live token is empty, so a current
            // token is never overwritten. A missing key yields an empty string.
            if (RetrofitClient.sToken.isEmpty()) {
                RetrofitClient.sToken = savedInstanceState.getString("token") ?: ""
            }
            LogUtils.i(javaClass.simpleName + " handleSavedInstanceState - sysApplicationUserName = " + sysApplicationUserName)
        }
    }

    /**
     * Writes the same "gLoginBean" and "token" keys that handleSavedInstanceState reads. The bean
     * key is written only when a login bean exists.
     */
    protected fun saveOutState(outState: Bundle) {
        gLoginBean?.let {
            outState.putString("gLoginBean", GsonBuilder().create().toJson(it))
        }
        outState.putString("token", RetrofitClient.sToken)
        LogUtils.d("saveOutState - $outState")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        LogUtils.d(javaClass.simpleName + " onSaveInstanceState(Bundle outState)")
        saveOutState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        LogUtils.d(javaClass.simpleName + " onSaveInstanceState(Bundle outState)")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onRestart() {
        LogUtils.d(javaClass.simpleName + " onRestart")
        super.onRestart()
    }

    override fun onAttachFragment(fragment: Fragment) {
        LogUtils.d(javaClass.simpleName + " onAttachFragment")
        super.onAttachFragment(fragment)
    }

    override fun onResume() {
        LogUtils.d(javaClass.simpleName + " onResume")
        super.onResume()
    }

    protected abstract fun onCreateOk(savedInstanceState: Bundle?)

    override fun onPause() {
        LogUtils.d(javaClass.simpleName + " onPause")
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d(javaClass.simpleName + " onStop")
    }

    override fun onDestroy() {
        LogUtils.d(javaClass.simpleName + " onDestroy")
        // 删除EventBus监听
        EventBus.getDefault().unregister(this)
        // The loading and message dialogs are dismissed before the activity is torn down so their
        // windows do not outlive the activity.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        if (mMessageDialog?.isShowing == true) {
            mMessageDialog?.dismiss()
        }
        super.onDestroy()
        destroyed = true
    }

    /**
     * super runs first, then each registered listener with a matching request code gets the result
     * code and data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        for (listener in mOnActivityResultListeners) {
            if (listener.requestCode() == requestCode)
                listener.onActivityResult(resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (listener in mOnRequestPermissionListeners) {
            if (listener.requestCode() == requestCode) {
                // An empty grantResults array (an interrupted request) calls onFail; onSuccees runs
                // only when at least one entry is reported and every entry is PERMISSION_GRANTED.
                val granted = grantResults.isNotEmpty() && grantResults.none { it != PERMISSION_GRANTED }
                if (granted)
                    listener.onSuccees()
                else
                    listener.onFail()
            }
        }
    }

    fun addOnRequestPermissionListener(listener: OnRequestPermissionListener) {
        mOnRequestPermissionListeners.add(listener)
    }

    fun addOnActivityResultListener(listener: OnActivityResultListener) {
        mOnActivityResultListeners.add(listener)
    }

    /**
     * Wraps the lambda in a listener that reports the given request code, so the callback fires
     * only for that code.
     */
    fun addOnActivityResultListener(requestCode: Int, callback: (resultCode: Int, data: Intent?) -> Unit) {
        mOnActivityResultListeners.add(
                object : OnActivityResultListener {
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        callback(resultCode, data)
                    }

                    override fun requestCode(): Int {
                        return requestCode
                    }
                }
        )
    }

    /**
     * Only ACTION_DOWN is inspected. If the focused view is not an EditText, isShouldHideKeyboard
     * returns true, so any tap hides the keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (dispatchTouchEvent && ev.action == MotionEvent.ACTION_DOWN && currentFocus != null) {
            //判断是否要销毁软键盘
            if (isShouldHideKeyboard(currentFocus, ev)) {
                WidgetUtil.hideInputPad(this)
            }
        }
        // An IllegalArgumentException from normal dispatch is logged, and the event is reported as
        // not handled.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            LogUtils.e("缩放异常" + e.message)
            e.printStackTrace()
            false
        }

    }

    /**
     * 如果焦点是Edittext，而且触摸区域是在控件外部的话就隐藏软键盘
     */
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        // Any focused view other than an EditText always counts as a reason to hide the keyboard.
        if (v !is EditText) return true
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        val left = location[xIndex]
        val top = location[yIndex]
        val bottom = top + v.height
        val right = left + v.width
        // The bounds are strict. For an EditText at left 100 with width 200, rawX 150 is inside,
        // but rawX 100 counts as outside, so focus is cleared and true is returned.
        return if (event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom) {
            // 触摸区域是在控件内部
            false
        } else {
            // 触摸区域是在控件外部
            v.clearFocus()
            true
        }
    }

    fun cacheInMemoryCleared() {
        LogUtils.i("+++++++++++++++++系统被回收+++++++++++++++++")
    }

    /**
     * Showing requires that the dialog exists, is not already showing and the activity is not
     * finishing. The dialog is made non-cancelable and its layout is set after show(). Passing
     * false when nothing is showing does nothing.
     */
    open fun setLoadingIndicator(active: Boolean) {
        if (active) {
            progressDialog?.let {
                if (!it.isShowing && !isFinishing) {
                    it.setCancelable(false)
                    it.show()
                    it.setContentView(R.layout.loading_dialog)
                }
            }
        } else {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        }

    }


    /**
     * Delivered on the main thread. A new non-cancelable dialog is built for each event, so the
     * confirm button is its only way out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTokenDisabledEvent(tokenDisabledEvent: TokenDisabledEvent) {
        if (!isFinishing) {
            val dialogView = layoutInflater.inflate(R.layout.view_message_dialog, null)
            val messageDialog = AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create()
            val tvMessage = dialogView.findViewById(R.id.tv_message) as TextView
            tvMessage.text = "您的登录已经失效，请重新登录！"
            val tvConfirm = dialogView.findViewById(R.id.tv_confirm) as TextView
            // Confirm closes the dialog, starts LoginActivity, then calls
            // ActivityCollector.finishAllExpectLogin.
            tvConfirm.setOnClickListener {
                messageDialog.dismiss()
                startActivity<LoginActivity>()
                ActivityCollector.finishAllExpectLogin()
            }
            messageDialog.show()
        }
    }

    fun toastMessage(@StringRes strId: Int) {
        toastMessage(getString(strId))
    }

    fun toastMessage(message: String) {
        ToastUtils.showToast(this, message)
    }

    /**
     * With no focused view, showing forces a soft-input toggle. Hiding does nothing unless some
     * view has focus.
     */
    protected fun showKeyboard(isShow: Boolean) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isShow) {
            if (currentFocus == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            } else {
                imm.showSoftInput(currentFocus, 0)
            }
        } else {
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Focus is requested at once, but the keyboard is shown 200 ms later and only if the view is
     * still focused, or when no view was given.
     */
    protected fun showKeyboardDelayed(focus: View?) {
        focus?.requestFocus()
        Handler(mainLooper).postDelayed({
            if (focus == null || focus.isFocused) {
                showKeyboard(true)
            }
        }, 200)
    }


    /**
     * On API 17 and later, the platform isDestroyed is used. Below that, the destroyed flag set in
     * onDestroy or isFinishing decides.
     */
    fun isDestroyedCompatible(): Boolean {
        return if (Build.VERSION.SDK_INT >= 17) {
            isDestroyedCompatible17()
        } else {
            destroyed || super.isFinishing()
        }
    }

    private var mMessageDialog: Dialog? = null
    private var mTvMessage: TextView? = null

    /**
     * The dialog and its views are built on the first call and reused afterwards. An empty message
     * builds the dialog but does not show it.
     */
    fun showMsgDialog(message: String) {
        if (mMessageDialog == null) {
            val dialogView = layoutInflater.inflate(R.layout.view_message_dialog, null)
            mTvMessage = dialogView.findViewById(R.id.tv_message) as TextView
            val tvConfirm = dialogView.findViewById(R.id.tv_confirm) as TextView
            tvConfirm.setOnClickListener { mMessageDialog?.dismiss() }
            mMessageDialog = AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create()
        }
        if (!TextUtils.isEmpty(message)) {
            mTvMessage?.text = message
            mMessageDialog?.show()
        }

    }

    @TargetApi(17)
    private fun isDestroyedCompatible17(): Boolean {
        return super.isDestroyed()
    }

    companion object {

        private val EXTRA_SYSTEM_APPLICATION_USER_NAME = "sysApplicationUserName"
    }

    /**
     * Wraps one fragment in a list and returns the first element of the result, which is the same
     * fragment.
     */
    fun addFragment(fragment: BaseFragment): BaseFragment {
        val fragments = ArrayList<BaseFragment>()
        fragments.add(fragment)
        return addFragments(fragments)[0]
    }

    /**
     * All fragments go into one transaction. Each is tagged with its class simple name, so an
     * existing fragment with that tag is removed before the new one is added to its mContainerId.
     * Commit exceptions are ignored, and the list is returned either way.
     */
    fun addFragments(fragments: List<BaseFragment>): List<BaseFragment> {
        val addedFragments = mutableListOf<BaseFragment>()
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        for (i in 0 until fragments.size) {
            val fragment = fragments[i]
            val id = fragment.mContainerId
            val tag = fragment.javaClass.simpleName
            val fragment2 = fm.findFragmentByTag(tag)
            if (null == fragment2) {
                transaction.add(id, fragment, tag)
            } else {
                transaction.remove(fragment2)
                transaction.add(id, fragment, tag)
            }
            // Keeps the returned list in the same order as the input.
            addedFragments.add(i, fragment)
        }
        try {
            transaction.commitAllowingStateLoss()
        } catch (ignore: Exception) {
        }

        return addedFragments
    }

    protected fun displayHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * The menu key goes to onMenuKeyDown, which returns false here, so the key is reported as not
     * consumed. All other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_MENU -> return onMenuKeyDown()
        }
        return super.onKeyDown(keyCode, event)
    }

    protected fun onMenuKeyDown(): Boolean {
        return false
    }


    private fun invokeFragmentManagerNoteStateNotSaved() {
    }

    /**
     * 切换Fragment
     */
    protected fun switchFragmentContent(fragment: BaseFragment) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        transaction.replace(fragment.mContainerId, fragment)
        try {
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun isCompatible(apiLevel: Int): Boolean {
        return Build.VERSION.SDK_INT >= apiLevel
    }

    /**
     * Applies the shared title bar look: immersive padding on KitKat and later, a left button that
     * triggers onBackPressed, and colors taken from resources.
     */
    protected fun initToDefaultMode(titleBar: TitleBar) {
        // 设置沉浸模式
        if (isNeedImmersive() && hasKitKat()) {
            titleBar.setImmersive(true)
        }
        titleBar.setLeftClickListener(View.OnClickListener { this@BaseActivity.onBackPressed() })
        // 分割线颜色
        titleBar.setDividerColor(compatColor(baseContext, R.color.A1))
        // 标题颜色
        titleBar.setTitleColor(compatColor(baseContext, R.color.C7))
        // 文本按钮颜色
        titleBar.setActionTextColor(compatColor(baseContext, R.color.C7))
        // 标题字体大小
        titleBar.setTitleSize(18f)
    }


}
