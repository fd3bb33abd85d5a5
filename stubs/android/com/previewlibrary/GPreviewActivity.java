// Stand-in for ZoomPreviewPicture (com.previewlibrary), not the library's code: written from the app's calls.
package com.previewlibrary;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.ZoomMediaLoader;
import com.previewlibrary.view.BasePhotoFragment;
import java.util.ArrayList;

/** Pages through the images GPreviewBuilder passed, one BasePhotoFragment (or the given subclass) each. */
public class GPreviewActivity extends FragmentActivity {
    private TextView indicator;

    /**
     * getBounds and getVideoUrl are never read, so pages open and close without the zoom from the
     * thumbnail's on-screen bounds that ZoomPreviewPicture animates.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Parcelable> items = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        if (items == null) items = new ArrayList<>();
        Class<? extends BasePhotoFragment> type = (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(GPreviewBuilder.KEY_FRAGMENT);
        if (type == null) type = BasePhotoFragment.class;
        final ArrayList<Parcelable> list = items;
        final Class<? extends BasePhotoFragment> fragmentType = type;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager);
        indicator = new TextView(this);
        indicator.setTextColor(0xFFFFFFFF);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override public Fragment getItem(int i) { return BasePhotoFragment.getInstance(fragmentType, (IThumbViewInfo) list.get(i)); }
            @Override public int getCount() { return list.size(); }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { showIndex(position, list.size()); }
        });
        int index = getIntent().getIntExtra(GPreviewBuilder.KEY_INDEX, 0);
        pager.setCurrentItem(index, false);
        showIndex(index, list.size());
    }

    private void showIndex(int index, int count) { indicator.setText(count > 1 ? (index + 1) + "/" + count : ""); }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
    }
}
