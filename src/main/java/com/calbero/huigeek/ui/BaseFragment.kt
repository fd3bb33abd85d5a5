/*
 * Base fragment that inflates the layout from getContentView and, in onViewCreated, calls one of
 * two abstract hooks depending on whether a subclass has set mDataBinding. It keeps the attaching
 * Context and a destroyed flag that is false from onActivityCreated until onDestroy. A Handler
 * runs posted work only while the fragment is still added. It also provides keyboard helpers and
 * common title-bar styling, which requires the host activity to be a BaseActivity.
 */
package com.calbero.huigeek.ui

import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Handler
import android.support.annotation.CallSuper
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.util.hasKitKat
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R

abstract class BaseFragment : Fragment() {
    var mContainerId: Int = 0
    lateinit var mContext: Context
    /**
     * Null selects the plain onViewCreatedOk path; a subclass that supplies a binding before
     * onViewCreated gets onViewCreatedOkWithDataBinding instead.
     */
    protected open var mDataBinding: ViewDataBinding? = null
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    protected val handler: Handler = Handler()

    protected var destroyed: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtils.i("fragment: "+javaClass.simpleName+" onActivityCreated()")
        destroyed = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentView(), container, false)
    }

    /**
     * Subclasses must call super to get the shared styling. The as cast throws ClassCastException
     * if the host is not a BaseActivity. Immersive mode is set only when that activity asks for it
     * and the device is KitKat or newer.
     */
    @CallSuper
    open fun setTitleBar(titleBar: TitleBar) {
        val activity = getActivity() as BaseActivity
        if (activity.isNeedImmersive() && hasKitKat()) {
            titleBar.isImmersive = true
        }
        titleBar.dividerColor = mContext.compatColor(R.color.A1)
        titleBar.titleColor = mContext.compatColor(R.color.C7)
        titleBar.titleSize = 18f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments take priority: a fragment created with arguments never sees its saved state
        // here, and saved state is passed only when arguments are null.
        val argsBundle: Bundle? = arguments ?: savedInstanceState
        // The data-binding hook receives no view, so such subclasses must reach their views
        // through the binding.
        if (mDataBinding == null) onViewCreatedOk(view, argsBundle) else onViewCreatedOkWithDataBinding(argsBundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("fragment: "+javaClass.simpleName+" onDestroy()")
        destroyed = true
    }

    protected fun postRunnable(runnable: Runnable) {
        handler.post {
            // Checked when the runnable runs rather than when it is posted, so work queued before
            // the fragment is removed is silently dropped.
            if (isAdded) {
                runnable.run()
            }
        }
    }

    protected fun postDelayed(runnable: Runnable, delay: Long) {
        handler.postDelayed({
            if (isAdded) {
                runnable.run()
            }
        }, delay)
    }

    // requireView() as MeFragment calls it; support-library 28's Fragment has no such method
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")

    protected abstract fun getContentView(): Int

    abstract fun onViewCreatedOk(view: View, savedInstanceState: Bundle?)

    abstract fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?)

    protected fun showKeyboard(isShow: Boolean) {
        val activity = getActivity()
        if (activity != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view there is nothing to target, so the keyboard is forced on
            // through toggleSoftInput. Otherwise it is shown for the focused view.
            if (isShow) {
                if (activity.getCurrentFocus() == null) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } else {
                    imm.showSoftInput(activity.getCurrentFocus(), 0)
                }
            } else {
                // Hiding needs a window token, so this does nothing when no view has focus; use
                // hideKeyboard(view) in that case.
                if (activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }

    protected fun hideKeyboard(view: View) {
        val activity = getActivity()
        if (activity != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
