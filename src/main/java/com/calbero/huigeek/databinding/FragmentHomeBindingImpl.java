/*
 * Concrete binding for the home layout. It gathers the views into a slot array and passes them to
 * the parent constructor. On each binding pass it copies texts from the HomeDataBean into the
 * count, year-day and statistics views and sets one shared click listener on fifteen views.
 * Pending work is a bit mask guarded by the instance lock: setData sets 0x1, setOnClick sets 0x2
 * and invalidateAll sets 0x4, and each then requests a rebind. executeBindings takes and clears
 * the mask, so a data change never re-registers listeners and a listener change never rereads the
 * bean.
 */
package com.calbero.huigeek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.R;

/**
 * 主页
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 19 to 34 are views found by id; slots 0 to 18 are the nineteen views that carry
     * bindings, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_titlebar, 19);
        sViewsWithIds.put(R.id.srl_home, 20);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.layout_loading, 21);
        sViewsWithIds.put(R.id.nsv_home, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(com.calbero.huigeek.release.R.id.iv_header, 24);
        sViewsWithIds.put(R.id.year_days, 25);
        sViewsWithIds.put(R.id.cl_common_entrance, 26);
        sViewsWithIds.put(R.id.common_entrance, 27);
        sViewsWithIds.put(R.id.line_common_entrance, 28);
        sViewsWithIds.put(R.id.ll_wait, 29);
        sViewsWithIds.put(R.id.line_data_statistics, 30);
        sViewsWithIds.put(R.id.ll_count_leave, 31);
        sViewsWithIds.put(R.id.ll_count_overtime, 32);
        sViewsWithIds.put(R.id.ll_count_travel, 33);
        sViewsWithIds.put(R.id.ll_count_bleave, 34);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Has no public field; it shows the task-count text and is hidden whenever the bean says not
     * to show it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 is the slot count, covering indices 0 to 34 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order; many slots are TextViews, so
        // a misplaced index would compile and bind the wrong view.
        super(bindingComponent, root, 0
                , (android.support.constraint.ConstraintLayout) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[24]
                , (com.weavey.loading.lib.LoadingLayout) bindings[21]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[30]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[29]
                , (android.support.v4.widget.NestedScrollView) bindings[22]
                , (android.widget.FrameLayout) bindings[19]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[20]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[25]
        );
        // Clears the mapping tags on all nineteen bound views, then tags the root; invalidateAll
        // last schedules the first full pass.
        this.countBleave.setTag(null);
        this.countLeave.setTag(null);
        this.countOvertime.setTag(null);
        this.countTravel.setTag(null);
        this.dataStatistics.setTag(null);
        this.llLookAttendance.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBleave.setTag(null);
        this.tvCountBleave.setTag(null);
        this.tvCountLeave.setTag(null);
        this.tvCountOvertime.setTag(null);
        this.tvCountTravel.setTag(null);
        this.tvLeave.setTag(null);
        this.tvPatchCard.setTag(null);
        this.tvReimburse.setTag(null);
        this.tvTravel.setTag(null);
        this.tvWait.setTag(null);
        this.tvYearDays.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x1 or 0x2 bit, which is harmless because 0x4
            // alone selects both branches in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, for example after setData until the next pass
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 goes to setData and id 2 to setOnClick; other ids report false, and a value of the
        // wrong class throws ClassCastException at the cast.
        if (3 == variableId) {
            setData((com.calbero.huigeek.home.HomeDataBean) variable);
        } else if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calbero.huigeek.home.HomeDataBean Data) {
        this.mData = Data;
        // The bean is stored before the bit is set, so a pass that sees 0x1 reads this bean.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock lets setters that run during this pass mark
        // bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String dataStatisticsAndroidStringHomeDataStatisticDataMonth = null;
        java.lang.String dataLeavelDays = null;
        java.lang.String dataOverTimeCount = null;
        java.lang.String dataGetAvailableYearDay = null;
        com.calbero.huigeek.home.HomeDataBean data = mData;
        int dataIsShowTaskCountViewVISIBLEViewGONE = 0;
        java.lang.String dataTravelDays = null;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean dataIsShowTaskCount = false;
        java.lang.String dataMonth = null;
        java.lang.String dataGoOutTimes = null;
        java.lang.String dataShowTaskCount = null;

        // Mask 0x5 means the bean changed or a full refresh is pending. For example, setData
        // leaves 0x1, and 0x1 & 0x5 is nonzero, so the bean is read, the task-count visibility is
        // derived and the statistics string is formatted.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean nothing is read, so the defaults above decide the texts and the
                // visibility.
                if (data != null) {
                    // read data.leavelDays
                    dataLeavelDays = data.getLeavelDays();
                    // read data.overTimeCount
                    dataOverTimeCount = data.getOverTimeCount();
                    // read data.availableYearDay
                    dataGetAvailableYearDay = data.getAvailableYearDay();
                    // read data.travelDays
                    dataTravelDays = data.getTravelDays();
                    // read data.month
                    dataMonth = data.getMonth();
                    // read data.goOutTimes
                    dataGoOutTimes = data.getGoOutTimes();
                    // read data.isShowTaskCount
                    dataIsShowTaskCount = data.isShowTaskCount();
                    // read data.showTaskCount()
                    dataShowTaskCount = data.showTaskCount();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(dataIsShowTaskCount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read @{data.isShowTaskCount() ? View.VISIBLE : View.GONE}
                dataIsShowTaskCountViewVISIBLEViewGONE = ((dataIsShowTaskCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read @{@string/home_data_statistic(data.month)}
                dataStatisticsAndroidStringHomeDataStatisticDataMonth = dataStatistics.getResources().getString(R.string.home_data_statistic, dataMonth);
        }
        // Mask 0x6 means a new listener or a full refresh. For example, setOnClick leaves 0x2, and
        // 0x2 & 0x6 is nonzero, so the fifteen views below get the same listener, while 0x2 & 0x5
        // is zero and no text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            this.countBleave.setOnClickListener(onClick);
            this.countLeave.setOnClickListener(onClick);
            this.countOvertime.setOnClickListener(onClick);
            this.countTravel.setOnClickListener(onClick);
            this.llLookAttendance.setOnClickListener(onClick);
            this.tvBleave.setOnClickListener(onClick);
            this.tvCountBleave.setOnClickListener(onClick);
            this.tvCountLeave.setOnClickListener(onClick);
            this.tvCountOvertime.setOnClickListener(onClick);
            this.tvCountTravel.setOnClickListener(onClick);
            this.tvLeave.setOnClickListener(onClick);
            this.tvPatchCard.setOnClickListener(onClick);
            this.tvReimburse.setOnClickListener(onClick);
            this.tvTravel.setOnClickListener(onClick);
            this.tvWait.setOnClickListener(onClick);
        }
        // Uses the same 0x5 condition as the read block, so every value written here was computed
        // above in this pass. The statistics label gets the home_data_statistic string, resolved
        // from dataStatistics' resources with the month as its argument.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataStatistics, dataStatisticsAndroidStringHomeDataStatisticDataMonth);
            // The text and the visibility of this view both come from the bean: isShowTaskCount
            // true gives VISIBLE, while false or a null bean gives GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataShowTaskCount);
            this.mboundView4.setVisibility(dataIsShowTaskCountViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountBleave, dataGoOutTimes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountLeave, dataLeavelDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountOvertime, dataOverTimeCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountTravel, dataTravelDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearDays, dataGetAvailableYearDay);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
