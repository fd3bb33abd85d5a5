/*
 * Binds the settings screen's views to two RemindBean values and one click listener, tracking
 * pending work in a bit mask. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the mask under the object lock and
 * updates only the views whose inputs changed. The push bean drives the all-push checkbox and the
 * visibility of three reminder views, the meeting bean drives the meeting checkbox, and one
 * listener is shared by seven clickable views. invalidateAll sets a single bit that every update
 * mask includes, forcing a full pass.
 */
package com.calbero.huigeek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.huigeek.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * No layouts are included here, so the view mapping gets no include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views are found by id into slots 11 and 12; slots 0 to 10 are filled from views
     * that carry binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_push, 11);
        sViewsWithIds.put(R.id.tv_bottom, 12);
    }

    /**
     * Pending-update bits: 0x1 push data, 0x2 click listener, 0x4 meeting data, 0x8 everything.
     * Starting at -1 keeps every bit dirty until the constructor's invalidateAll narrows the mask
     * to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree once into a 13-slot array, then hands that array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because none of the bound values is watched for its own changes. Each
        // cast must match the view type found at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.CheckBox) bindings[3]
                , (android.support.constraint.ConstraintLayout) bindings[2]
                , (com.weavey.loading.lib.LoadingLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
        );
        // Only the eleven tagged views have their tags cleared; the two views mapped by id carry
        // no binding tag.
        this.btnAppUpdate.setTag(null);
        this.cbAllPush.setTag(null);
        this.cbRemindMeeting.setTag(null);
        this.clRemind.setTag(null);
        this.layoutLoading.setTag(null);
        this.llRemindApply.setTag(null);
        this.remindApply.setTag(null);
        this.tvLeave.setTag(null);
        this.tvOvertime.setTag(null);
        this.tvServiceAgreement.setTag(null);
        this.tvTravel.setTag(null);
        // Stores this binding on the root so it can be looked up from the view; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any single bits, which loses nothing because 0x8
            // is part of every mask tested in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 5, 2 and 4 are the same ids each setter passes to notifyPropertyChanged. Any other
        // id returns false so the caller knows nothing was set, and a value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setPushData((com.calbero.huigeek.me.settings.RemindBean) variable);
        } else if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else if (4 == variableId) {
            setMeetingData((com.calbero.huigeek.me.settings.RemindBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPushData(@Nullable com.calbero.huigeek.me.settings.RemindBean PushData) {
        this.mPushData = PushData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first and a rebind is requested; the views themselves change only
        // when executeBindings runs.
        notifyPropertyChanged(5);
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
    public void setMeetingData(@Nullable com.calbero.huigeek.me.settings.RemindBean MeetingData) {
        this.mMeetingData = MeetingData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask together under the lock means a setter running during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbero.huigeek.me.settings.RemindBean PushData = mPushData;
        android.view.View.OnClickListener OnClick = mOnClick;
        com.calbero.huigeek.me.settings.RemindBean MeetingData = mMeetingData;

        int pushDataVisibleGoneTvLeaveAndroidVisibleInvisible = 0;
        boolean meetingDataIsSend2 = false;
        boolean pushDataIsSend20 = false;

        // 0x9 means push data or a full refresh. Example: after setPushData alone the mask is 0x1,
        // so this block and the checkbox and visibility block run, while the listener block (0xa)
        // and the meeting block (0xc) are skipped. A null bean leaves the value false, which
        // unchecks the box and hides the views.
        if ((dirtyFlags & 0x9L) != 0) {


            if (PushData != null) {
                // read pushData.isSend_2()
                pushDataIsSend20 = PushData.isSent(); // RemindBean names it isSent()
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (pushDataIsSend20) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read pushData.isSend_2() ? VISIBLE : GONE
            pushDataVisibleGoneTvLeaveAndroidVisibleInvisible = pushDataIsSend20 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {



            if (MeetingData != null) {
                // read meetingData.isSend_2()
                meetingDataIsSend2 = MeetingData.isSent(); // RemindBean names it isSent()
            }
        }

        // 0xa means listener or full refresh. The listener is passed on as is, so a null one
        // clears the click listener on all seven views.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnAppUpdate.setOnClickListener(OnClick);
            this.cbAllPush.setOnClickListener(OnClick);
            this.cbRemindMeeting.setOnClickListener(OnClick);
            this.tvLeave.setOnClickListener(OnClick);
            this.tvOvertime.setOnClickListener(OnClick);
            this.tvServiceAgreement.setOnClickListener(OnClick);
            this.tvTravel.setOnClickListener(OnClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAllPush, pushDataIsSend20);
            // GONE rather than INVISIBLE, so the three reminder views take no space while push is
            // off.
            this.clRemind.setVisibility(pushDataVisibleGoneTvLeaveAndroidVisibleInvisible);
            this.llRemindApply.setVisibility(pushDataVisibleGoneTvLeaveAndroidVisibleInvisible);
            this.remindApply.setVisibility(pushDataVisibleGoneTvLeaveAndroidVisibleInvisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The meeting checkbox follows only the meeting bean, plus full refreshes through the
            // 0x8 bit in 0xc.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRemindMeeting, meetingDataIsSend2);
        }
    }
}
