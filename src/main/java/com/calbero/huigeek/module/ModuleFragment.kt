/*
 * Shows the 应用 tab: a data-bound layout with a configured title bar, a two-image auto-scrolling
 * banner and a click handler that opens ApplyTabActivity. onCreateView inflates the binding into
 * mDataBinding, and onViewCreatedOkWithDataBinding later casts it back to FragmentModuleBinding to
 * wire the banner and click listener. onStart and onStop use mBannerView, so they depend on that
 * setup having already assigned it.
 */
package com.calbero.huigeek.module

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.FragmentModuleBinding
import com.calbero.huigeek.module.apply.ApplyTabActivity
import com.calbero.huigeek.ui.BaseFragment
import com.calbero.huigeek.ui.banner.GlideLoader
import com.youth.banner.Banner
import org.jetbrains.anko.internals.AnkoInternals

/**
 *
 *
 * 应用
 *
 */
class ModuleFragment : BaseFragment() {

    /**
     * Assigned only in onViewCreatedOkWithDataBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBannerView: Banner

    companion object {
        /**
         * Stores the container id on the new instance before returning it.
         */
        fun newInstance(containerId: Int): ModuleFragment {
            return ModuleFragment().apply {
                mContainerId = containerId
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_module
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false so the fragment's returned root is added by the fragment manager,
        // not here.
        mDataBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)

        val root = (mDataBinding as FragmentModuleBinding).root
        val titleBar = root.findViewById(R.id.title_bar) as TitleBar
        // Runs the override below, which calls super before setting title, title color and a
        // transparent divider.
        setTitleBar(titleBar)
        return (mDataBinding as FragmentModuleBinding).root
    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
        val binding = (mDataBinding as FragmentModuleBinding)
        mBannerView = binding.bannerView
        mBannerView.setImages(listOf(R.drawable.banner1, R.drawable.banner2))
        mBannerView.setImageLoader(GlideLoader())
        // Five seconds (5000 ms) between slides.
        mBannerView.setDelayTime(5000)
        // Empty listener, so taps on banner images do nothing.
        mBannerView.setOnBannerListener { }
        mBannerView.start()

        // Any view in the layout bound to onClick starts ApplyTabActivity with no extras.
        binding.onClick = View.OnClickListener {
            AnkoInternals.internalStartActivity(context, ApplyTabActivity::class.java, arrayOf())
        }

    }

    override fun setTitleBar(titleBar: TitleBar) {
        super.setTitleBar(titleBar)
        titleBar.apply {
            setTitle("应用")
            setTitleColor(mContext.compatColor(R.color.C7))
            setDividerColor(Color.TRANSPARENT)
        }
    }

    override fun onStart() {
        super.onStart()
        // Resumes sliding each time the fragment becomes visible again.
        mBannerView.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        // Pauses sliding while the fragment is stopped.
        mBannerView.stopAutoPlay()
    }

}
