/*
 * Hosts an MVP screen inside a shared layout, with a TitleBar above a frame container that holds
 * the subclass content. setContentView(int) inflates that shell once, styles the title bar and
 * hands it to setTitleBar. It then fills the container from the binding a subclass sets in
 * inflateContentViewDataBinding or, when none is set, by inflating getContentViewResId().
 */
package com.calbero.huigeek.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import com.calbero.android.library.util.BuildsKt;
import com.calbero.android.library.widget.TitleBar;
import com.calbero.huigeek.R;
import com.calbero.huigeek.mvp.BaseMvpActivity;
import com.calbero.huigeek.mvp.BaseMvpPresenter;
import com.calbero.huigeek.mvp.BaseMvpView;

/**
 * 带默认TitleBar的MVPActivity，子布局放入标题栏下方的容器中
 */
public abstract class DefaultTitleBarActivity<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
        extends BaseMvpActivity<V, P> {

    public FrameLayout getContainer() {
        return mFlChildContentViewContainer;
    }

    private FrameLayout mFlChildContentViewContainer;

    @Override
    protected void onCreateAndAttachViewOk(Bundle savedInstanceState) {
        // Runs once the MVP base reports the view is ready; the hooks fire in the order below and
        // each does nothing unless overridden.
        init();
    }

    public void init() {
        getIntentParams();
        initView();
        setListener();
        initData();
    }

    public void getIntentParams() {

    }

    public void initView() {

    }

    public void setListener() {

    }

    public void initData() {

    }

    @Override
    public void setContentView(int layoutResId) {
        // The shell is inflated only on the first call; later calls reuse the container, and the
        // title bar is restyled each time.
        if (mFlChildContentViewContainer == null) {
            super.setContentView(R.layout.activity_default_title_bar);
            mFlChildContentViewContainer = (FrameLayout) super.findViewById(R.id.view_layout);
        }
        initTitleView();
        inflateContentViewDataBinding();
        if (mDataBinding == null) {
            // Inflated against the container so FrameLayout params apply, but attached only by
            // setContentView(View).
            View childContentView = getLayoutInflater().inflate(getContentViewResId(), mFlChildContentViewContainer, false);
            setContentView(childContentView);
        } else {
            setContentView(mDataBinding.getRoot());
        }
    }

    protected ViewDataBinding mDataBinding;

    protected void inflateContentViewDataBinding() {

    }

    @Override
    public void setContentView(View view) {

        // Needs setContentView(int) to have run first to find the container; old children are
        // removed so it holds a single view.
        mFlChildContentViewContainer.removeAllViews();
        mFlChildContentViewContainer.addView(view);
    }

    public void navBackClick() {
        this.onBackPressed();
    }

    protected void initTitleView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        if (isNeedImmersive() && BuildsKt.hasKitKat()) {
            titleBar.setImmersive(true);
        }

        titleBar.setLeftImageResource(R.drawable.nav_arrow_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                navBackClick();
            }
        });
        titleBar.setDividerColor(getResources().getColor(R.color.A1));
        titleBar.setTitleColor(ContextCompat.getColor(this,android.R.color.white));
        titleBar.setTitleSize(18f);
        // Called after the defaults so a subclass can change any of them.
        setTitleBar(titleBar);
    }

    protected abstract void setTitleBar(TitleBar titleBar);

}
