/*
 * Shows one user's attendance for a month in a paged calendar, the record of the selected day in a
 * list below it, and entry points to several kinds of application. Month data is fetched once per
 * month, stored in mDataMap and marked on the calendar. After that, the calendar and the day list
 * are refreshed together through updateUiData. mCurrentDate is the shared cursor: it is set from
 * the intent, from a pager swipe or from the month picker, and it decides which month is loaded
 * and which arrows are shown. attendanceBean holds the last selected day's record, and every goTo
 * method reads it to pre-fill its application form.
 */
package com.calbero.huigeek.home.attendance

import android.databinding.DataBindingUtil
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.andview.refreshview.utils.LogUtils
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityAttendanceRecordBinding
import com.calbero.huigeek.databinding.LayoutAttendanceInfoBinding
import com.calbero.huigeek.module.apply.leave.LeaveApplyActivity
import com.calbero.huigeek.module.apply.leave.LeaveParamsBean
import com.calbero.huigeek.module.apply.leave.WorkTimeBean
import com.calbero.huigeek.module.apply.officebusiness.OfficeBusinessApplyActivity
import com.calbero.huigeek.module.apply.officebusiness.OfficeBusinessParamsBean
import com.calbero.huigeek.module.apply.overtime.OverTimeApplyActivity
import com.calbero.huigeek.module.apply.overtime.OverTimeParamsBean
import com.calbero.huigeek.module.apply.overtime.PatchCardParamsBean
import com.calbero.huigeek.module.apply.patchcard.PatchCardApplyActivity
import com.calbero.huigeek.module.apply.travel.TravelApplyActivity
import com.calbero.huigeek.module.apply.travel.TravelApplyParamsBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.BottomSheetPickerDialog
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import com.calbero.huigeek.util.formatStringToDate
import com.ldf.calendar.Utils
import com.ldf.calendar.component.CalendarAttr
import com.ldf.calendar.component.CalendarViewAdapter
import com.ldf.calendar.interf.OnSelectDateListener
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.MonthPager
import org.jetbrains.anko.dip
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt

/**
 * Screen with no presenter: the EmptyContract types are only used to satisfy the base activity,
 * and all loading is done here through RetrofitClient.
 */
class AttendanceRecordActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    override var mPresenter: EmptyContract.Presenter? = null

    override val contentViewResId: Int = R.layout.activity_attendance_record

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("查看考勤")
    }

    private lateinit var mBinding: ActivityAttendanceRecordBinding

    private var attendanceBean: AttendanceBean? = null

    private var mIsInit: Boolean = false

    /**
     * 存储当前日历列表
     */
    private var mCurrentCalendars: ArrayList<com.ldf.calendar.view.Calendar>? = null

    /**
     * Month cache keyed by year followed by month with no separator, so year Y and month 5 give
     * "Y5". Each value maps a day key in yyyy-M-d form to that day's record; a month present here
     * is never requested again.
     */
    private val mDataMap: MutableMap<String, HashMap<String, AttendanceBean>> = mutableMapOf()
    /**
     * 标记数据
     */
    private val mMarkData: HashMap<String, String> = HashMap()

    /**
     * 当前选择对象
     */
    private var mCurrentDate: CalendarDate? = null
    /**
     * Set in initCalendarView before initMonthPager attaches it, and later used by updateUiData
     * and onPageSelected, so both depend on initView having run.
     */
    private lateinit var mCalendarAdapter: CalendarViewAdapter


    private lateinit var mOnSelectedDateListener: OnSelectDateListener

    /**
     * 选择月份
     */
    private var mTimePvMonth: TimePickerView? = null
    /**
     * Created on the first tap of the apply button and reused afterwards, so its item list and
     * handlers are built only once.
     */
    internal var mApplyDialog: BottomSheetPickerDialog? = null
    /**
     * Keeps the binding in both the base field and the typed mBinding, and fixes the calendar
     * pager height at 270dp converted to pixels for the device.
     */
    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        mBinding = mDataBinding as ActivityAttendanceRecordBinding
        mBinding.viewCalendar.setViewHeight(dip(270))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Order matters here: initCurrentDate must set mCurrentDate and the month title before the
     * calendar and pager are created.
     */
    override fun initView() {
        mBinding.rvAttendanceOfDay.setHasFixedSize(true)
        mBinding.rvAttendanceOfDay.layoutManager = LinearLayoutManager(this)
        initCurrentDate()
        initCalendarView()
    }

    /**
     * Relies on initView having filled mCurrentDate; if that month is already cached, this only
     * refreshes the UI.
     */
    override fun initData() {
        // 获取堰日期考勤数据
        mCurrentDate?.let { getAttendanceDataForMonth(it) }
    }

    override fun setListener() {
        // One listener is shared by the three month controls and dispatches on the view id. The
        // arrows only move the pager one page, and onPageSelected then does the loading.
        mBinding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.tv_last_month -> {
                    // 上个月
                    mBinding.viewCalendar.currentItem = mBinding.viewCalendar.currentPosition - 1
                }
                R.id.tv_next_month -> {
                    // 下个月
                    mBinding.viewCalendar.currentItem = mBinding.viewCalendar.currentPosition + 1
                }
                R.id.tv_month -> {
                    // 选择月份
                    showStartTimePicker()
                }
            }
        }
    }

    /**
     * 初始化日历View
     */
    private fun initCalendarView() {
        // Selecting a day only rebuilds the day list, because the month's data is already in
        // mDataMap when the calendar shows it. Tapping a day of a neighbouring month asks the
        // pager to move by that offset.
        mOnSelectedDateListener = object : OnSelectDateListener {

            override fun onSelectOtherMonth(offset: Int) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                mBinding.viewCalendar.selectOtherMonth(offset)
            }

            override fun onSelectDate(date: CalendarDate) {
                setAttendanceInfoAdapter(date)
            }
        }

        // 使用自定义绘制效果
        mCalendarAdapter = CalendarViewAdapter(
                this,
                mOnSelectedDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                CustomDayView(this, R.layout.item_attendance_day)
        )

        // The day list has a single row at most, so scrolling to position 0 resets it whenever the
        // calendar switches between its display types.
        mCalendarAdapter.setOnCalendarTypeChangedListener(object : CalendarViewAdapter.OnCalendarTypeChanged {
            override fun onCalendarTypeChanged(it: CalendarAttr.CalendarType?) {
                // 切换日历效果时，滚动顶部
                mBinding.rvAttendanceOfDay.scrollToPosition(0)
            }
        })

        initMonthPager()
    }

    /**
     * 显示选择日期的考勤信息
     *
     * @param date
     */
    private fun setAttendanceInfoAdapter(date: CalendarDate) {
        // The lookup only finds a record when date.toString() matches the yyyy-M-d keys written in
        // getAttendanceDataForMonth. On success the record also becomes attendanceBean for the
        // apply actions.
        val dateStr = date.toString()
        // If the month is not cached or has no record for the day, attendanceBean becomes null,
        // and every goTo method then falls back to its empty or default form.
        val data = mDataMap["" + date.year + date.month]
        attendanceBean = data?.get(dateStr)
        mBinding.rvAttendanceOfDay.adapter =
                object : BindingAdapter<AttendanceBean, LayoutAttendanceInfoBinding>(
                        if (attendanceBean != null) {
                            listOf(attendanceBean!!)
                        } else {
                            // A day without a record still shows one row: its date is reparsed
                            // from yyyy-M-d and written as yyyy-MM-dd, so month 5 day 3 becomes
                            // "05" and "03".
                            listOf(
                                    AttendanceBean(
                                            chechingDate = formatDateToString("yyyy-MM-dd", formatStringToDate("yyyy-M-d", dateStr))
                                    )
                            )
                        }
                ) {
                    override fun onViewHolderBindOk(binding: LayoutAttendanceInfoBinding, position: Int) {
                        LogUtils.i(binding.data.toString())

                        // Check-in and check-out times are shown only for days flagged by
                        // isShowExpTag; every other row shows "--" for both.
                        if (binding.data!!.isShowExpTag) {
                            binding.tvCheckIn.text = binding.data!!.amCheckingDate
                            binding.tvCheckOut.text = binding.data!!.pmCheckingDate
                        } else {
                            binding.tvCheckIn.text = "--"
                            binding.tvCheckOut.text = "--"
                        }
                    }
                }
        val calendar = Calendar.getInstance()
        // The confirm-button check uses the displayed month (mCurrentDate), not the tapped day.
        // The fallback values are only used when mCurrentDate is null.
        calendar.set(mCurrentDate?.year ?: 2019, (mCurrentDate?.month ?: 1) - 1, mCurrentDate?.day ?: 1)
        val mayCalendar = Calendar.getInstance()

        // Calendar months are zero-based. Months on or before this fixed cutoff never show the
        // confirm button.
        mayCalendar.set(2019, 4, 1, 0, 0, 0)
        //判断当前日期是否晚于2019年5月1日
        val after = calendar.after(mayCalendar)
        if (after) {
            // Moves to midnight on the first day of the following month. Because Calendar is
            // lenient, month index 11 plus 1 rolls over into January of the next year. The button
            // appears only once the current time is past that point, that is, after the displayed
            // month has ended.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)
            calendar.set(Calendar.DATE, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            //下个月1号已过才显示考勤确认按钮
            if (Calendar.getInstance().after(calendar)) {
                mBinding.btnAttendanceConfirm.visibility = View.VISIBLE
            } else {
                mBinding.btnAttendanceConfirm.visibility = View.GONE
            }
        } else {
            mBinding.btnAttendanceConfirm.visibility = View.GONE
        }

        // Rebound every time a day is shown, so the click always sends the year and month of the
        // currently displayed month, with an empty applyId.
        mBinding.btnAttendanceConfirm.setOnClickListener {
            AttendanceConfirmActivity.start(
                    this@AttendanceRecordActivity, applyId = "",
                    year = mCurrentDate?.year.toString(), month = mCurrentDate?.month.toString()
            )
        }
        // The dialog is built once, but each goTo method reads attendanceBean when it is tapped,
        // so the form is pre-filled from whichever day was selected last.
        mBinding.btnApply.setOnClickListener {
            // 跳转提交申请
            if (mApplyDialog == null) {
                mApplyDialog = BottomSheetPickerDialog(this)
                mApplyDialog?.setItemsTextColor(R.color.C12)
                // The item index chooses the target: 0 overtime, 1 leave, 2 travel, 3 office
                // business, 4 patch card, in the order of the labels listed here.
                mApplyDialog?.addItems(listOf<String>("加班", "请假", "差旅", "公出", "考勤补签")) { dialog, which ->
                    when (which) {
                        0 ->
                           goToOverTime()

                        1 ->
                           goToLeave()
                        2 ->
                            goToTravel()

                        3 ->
                            goToOfficeBusiness()

                        4 ->
                            goToPatchCard()
                    }

                    // Dismissed after every choice, including the ones that first wait on a
                    // network request.
                    dialog.dismiss()
                }
            }

            mApplyDialog?.show()
        }

    }

    /**
     * Fetches the work schedule before opening the patch-card form, so the form opens only after
     * the request succeeds; on error only a toast is shown.
     */
    internal fun goToPatchCard() {
        RetrofitClient.instance.postAsync(
                "/api/app/apply/condition/getWorkTime",
                emptyMap<String, String>(),
                object : SubObserver<WorkTimeBean>("/api/app/apply/condition/getWorkTime") {
            override fun onSuccess(workTimeBean: WorkTimeBean) {
                val patchcard = PatchCardParamsBean()
                // A morning exception, alone or together with an afternoon one, pre-fills the
                // morning start time with type "0". An afternoon-only exception uses the afternoon
                // end time with type "1". With no exceptions, or no record, the form opens empty.
                if (attendanceBean?.isExpAm == true && attendanceBean?.isExpPm == true) {
                    patchcard.attendanceTime = attendanceBean?.chechingDate + " " + workTimeBean.amStartTime
                    patchcard.patchcardType = "0"
                    PatchCardApplyActivity.start(this@AttendanceRecordActivity, patchcard)
                } else if (attendanceBean?.isExpAm == true) {
                    patchcard.attendanceTime = attendanceBean?.chechingDate + " " + workTimeBean.amStartTime

                    patchcard.patchcardType = "0"
                    PatchCardApplyActivity.start(this@AttendanceRecordActivity, patchcard)
                } else if (attendanceBean?.isExpPm == true) {
                    patchcard.attendanceTime = attendanceBean?.chechingDate + " " + workTimeBean.pmEndTime
                    patchcard.patchcardType = "1"
                    PatchCardApplyActivity.start(this@AttendanceRecordActivity, patchcard)
                } else {
                    PatchCardApplyActivity.start(this@AttendanceRecordActivity, null)
                }
            }

            override fun onError(e: ApiException) {
                toastMessage(e.message)
            }
        })
    }

    /**
     * Like goToPatchCard, this waits for the work schedule and then turns the day's exceptions
     * into a time range for the form.
     */
    internal fun goToOfficeBusiness() {
        RetrofitClient.instance.postAsync(
                "/api/app/apply/condition/getWorkTime",
                emptyMap<String, String>(),
                object : SubObserver<WorkTimeBean>("/api/app/apply/condition/getWorkTime") {

            override fun onSuccess(workTimeBean: WorkTimeBean) {
                val officeBusiness = OfficeBusinessParamsBean()
                // Both halves abnormal gives the full day from amStartTime to pmEndTime. A
                // morning-only exception gives amStartTime to amEndTime, and an afternoon-only one
                // gives pmStartTime to pmEndTime. Each value is parsed as "yyyy-MM-dd HH:mm" from
                // chechingDate plus the schedule time.
                if (attendanceBean?.isExpAm == true && attendanceBean?.isExpPm == true) {
                    officeBusiness.startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                            attendanceBean?.chechingDate + " " + workTimeBean.amStartTime)
                    officeBusiness.endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                            attendanceBean?.chechingDate + " " + workTimeBean.pmEndTime)

                    OfficeBusinessApplyActivity.start(this@AttendanceRecordActivity, officeBusiness)
                } else if (attendanceBean?.isExpAm == true) {
                    officeBusiness.startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                            attendanceBean?.chechingDate + " " + workTimeBean.amStartTime
                    )
                    officeBusiness.endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                            attendanceBean?.chechingDate + " " + workTimeBean.amEndTime
                    )
                    OfficeBusinessApplyActivity.start(this@AttendanceRecordActivity, officeBusiness)
                } else if (attendanceBean?.isExpPm == true) {
                    officeBusiness.startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                            attendanceBean?.chechingDate + " " + workTimeBean.pmStartTime
                    )
                    officeBusiness.endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                            attendanceBean?.chechingDate + " " + workTimeBean.pmEndTime
                    )
                    OfficeBusinessApplyActivity.start(this@AttendanceRecordActivity, officeBusiness)
                } else {
                    OfficeBusinessApplyActivity.start(
                            this@AttendanceRecordActivity,
                            officeBusinessParamsBean = null
                    )
                }
            }

            override fun onError(e: ApiException) {
                toastMessage(e.message)
            }
        })
    }

    /**
     * No request is made here. Any exception on the selected day pre-fills a one-day trip that
     * starts and ends on chechingDate; otherwise the form opens empty.
     */
    internal fun goToTravel() {
        if (attendanceBean?.isExpAm == true || attendanceBean?.isExpPm == true) {
            val travel = TravelApplyParamsBean()
            travel.startDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(attendanceBean?.chechingDate)
            travel.endDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(attendanceBean?.chechingDate)
            TravelApplyActivity.start(this, travel)
        } else {
            TravelApplyActivity.start(this, null)
        }
    }

    /**
     * The expTag code follows the table below. When the code is "0", the computed dates are
     * dropped and the form opens with no parameters.
     */
    internal fun goToLeave() {
        val leaveParams = LeaveParamsBean()
        leaveParams.expTag = if (attendanceBean?.isExpAm == true && attendanceBean?.isExpPm == true) {
            //        		上午异常带出"1"、
            //        		下午异常带出"2"、
            //        		上下午异常带出"3"、
            //        		无异常带出"0"、
            "3"
        } else if (attendanceBean?.isExpAm == true) {
            "1"
        } else if (attendanceBean?.isExpPm == true) {
            "2"
        } else {
            "0"
        }

        // The range is always 09:00 to 18:00 on chechingDate. A null record uses the fixed default
        // date, and a date string that fails to parse falls back to the same default in the catch.
        try {
            leaveParams.startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse((attendanceBean?.chechingDate
                    ?: "2019-01-01") + " 09:00")
            leaveParams.endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse((attendanceBean?.chechingDate
                    ?: "2019-01-01") + " 18:00")
        } catch (e: Exception) {
            leaveParams.startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse("2019-01-01 09:00")
            leaveParams.endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse("2019-01-01 18:00")
        }

        // 无异常时不带参数跳转
        if (leaveParams.expTag == "0") {
            LeaveApplyActivity.start(this, null)
        } else {
            LeaveApplyActivity.start(this, leaveParams)
        }
    }


    /**
     * Picks the overtime range in order: first by comparing the two check times, then by a late
     * afternoon check-out, and otherwise an empty range. The form is opened in every case.
     */
    internal fun goToOverTime() {
        val overWorkTime = OverTimeParamsBean()
        //判断最晚打卡时间是否大于最早打卡时间
        if (attendanceBean != null &&
                attendanceBean?.pmCheckTime.toString() > attendanceBean?.amCheckTime.toString()) {
            overWorkTime.startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                    attendanceBean?.amCheckTime + " 19:00")
            overWorkTime.endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                    attendanceBean?.pmCheckTime + " " + attendanceBean?.pmCheckingDate)
            OverTimeApplyActivity.start(this, overWorkTime)
        } else if (attendanceBean != null &&
                attendanceBean?.pmCheckingDate != "--" && attendanceBean?.pmCheckingDate!! >= "21:00:00") {
            //判断最晚打卡时间是否大于21:00
            overWorkTime.startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                    attendanceBean?.chechingDate + " 19:00")
            overWorkTime.endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(
                    attendanceBean?.chechingDate + " " + attendanceBean?.pmCheckingDate)
            OverTimeApplyActivity.start(this, overWorkTime)
        } else {
            // Null dates are still passed in a non-null params object, unlike the other goTo
            // methods, which pass null.
            overWorkTime.startDate = null
            overWorkTime.endDate = null
            OverTimeApplyActivity.start(this, overWorkTime)
        }
    }

    /**
     * Year and month come from the intent as strings and are applied only when both are non-empty;
     * otherwise the default CalendarDate() is kept. toInt expects plain digits.
     */
    private fun initCurrentDate() {
        val year = intent.getStringExtra("year") ?: ""
        val month = intent.getStringExtra("month") ?: ""

        mCurrentDate = CalendarDate()
        if (year.isNotEmpty() && month.isNotEmpty()) {
            mCurrentDate?.setYear(year.toInt())
            mCurrentDate?.setMonth(month.toInt())
        }

        mBinding.tvMonth.text = getString(R.string.home_attendance_month, mCurrentDate?.year, mCurrentDate?.month)
    }

    /**
     * The pager starts at MonthPager.CURRENT_DAY_INDEX. Every page change then goes through
     * onPageSelected, which is the only pager path that loads month data.
     */
    private fun initMonthPager() {
        mBinding.viewCalendar.adapter = mCalendarAdapter
        mBinding.viewCalendar.currentItem = MonthPager.CURRENT_DAY_INDEX
        mBinding.viewCalendar.setPageTransformer(false, object : ViewPager.PageTransformer {
            override fun transformPage(page: View, position: Float) {
                // Fades pages by distance from the centre: position 0 gives alpha 1, ±0.75 gives
                // sqrt(0.25) = 0.5, and ±1 gives 0.
                page.alpha = sqrt((1 - Math.abs(position)).toDouble()).toFloat()
            }
        })

        mBinding.viewCalendar.addOnPageChangeListener(object : MonthPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mCurrentCalendars = mCalendarAdapter.pagers
                if (mCurrentCalendars != null) {
                    // The adapter reuses a small set of page views, so the page index is reduced
                    // modulo their count. For example, with 3 pagers, position 7 maps to index 1.
                    val calendarDate = mCurrentCalendars!![position % mCurrentCalendars!!.size].seedDate
                    // A seed date in the month of a fresh CalendarDate() is swapped for that
                    // default object, so the current month keeps the default value instead of the
                    // page's seed date.
                    mCurrentDate = calendarDate.takeIf { (it.year != CalendarDate().year) || (it.month != CalendarDate().month) }
                            ?: CalendarDate()

                    mBinding.tvMonth.text = getString(R.string.home_attendance_month, calendarDate.year, calendarDate.month)
                    mCurrentDate?.run { getAttendanceDataForMonth(this) }

                    // Must run after mCurrentDate is updated, since the arrow visibility is
                    // computed from it.
                    showLastOrNext()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Hides the previous arrow on the picker's first month and the next arrow on its last month,
     * so the arrows stop at the same limits as the month picker.
     */
    private fun showLastOrNext() {
        val startDate = getStartDate()
        controlLastOrNext(startDate, mBinding.tvLastMonth)
        val endDate = getEndDate()
        controlLastOrNext(endDate, mBinding.tvNextMonth)
    }

    private fun controlLastOrNext(date: Calendar, view: TextView) {
        mCurrentDate?.run {
            // Calendar.MONTH is zero-based, hence the +1 before comparing with CalendarDate's
            // month. Nothing changes while mCurrentDate is null.
            if (this.year == date[Calendar.YEAR] && this.month == date[Calendar.MONTH] + 1) {
                view.visibility = View.INVISIBLE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 请求指定日期的数据
     *
     * @param date
     */
    private fun getAttendanceDataForMonth(date: CalendarDate) {
        // A cached month skips the request and refreshes the UI right away; otherwise the whole
        // month is requested once and then cached.
        val year = date.year
        val month = date.month

        if (mDataMap.containsKey("" + year + month)) {
            updateUiData(date)
            return
        }

        // Zero-pads the month so the range is well formed: month 9 becomes "09", while 10 stays
        // "10".
        val monthStr = if (month < 10) {
            "0$month"
        } else {
            month.toString()
        }

        // 获取月考勤数据
        val startTime = "$year-$monthStr-01"
        // The end day is the month's length from Utils.getMonthDays, so a 30-day month ends on
        // "-30".
        val endTime = "$year-$monthStr-${Utils.getMonthDays(year, month)}"

        setLoadingIndicator(true)

        RetrofitClient.instance.postAsync(
                "/api/app/user/selectEventsByUserId",
                mapOf<String, String>("start" to startTime, "end" to endTime),
                object : SubObserver<List<AttendanceBean>>("/api/app/user/selectEventsByUserId") {
                    // Each record is re-keyed by its date in yyyy-M-d form, so a later record with
                    // the same day replaces an earlier one. Flagged days are added to mMarkData,
                    // which keeps entries from every month fetched and is passed whole to
                    // Utils.setMarkData.
                    override fun onSuccess(t: List<AttendanceBean>) {
                        setLoadingIndicator(false)
                        val monthDataMap: HashMap<String, AttendanceBean> = HashMap()
                        t.forEach {
                            val dateStr = formatDateToString("yyyy-M-d", formatStringToDate("yyyy-M-d", it.chechingDate))
                            monthDataMap[dateStr] = it
                            // 填充数据
                            if (it.isShowExpTag) {
                                mMarkData[dateStr] = ""
                            }
                        }
                        // Stored before updateUiData so the day lookup in setAttendanceInfoAdapter
                        // finds this month.
                        mDataMap["" + year + month] = monthDataMap

                        Utils.setMarkData(mMarkData)
                        updateUiData(date)
                    }

                    // On failure nothing is cached, so the next visit to this month requests it
                    // again.
                    override fun onError(e: ApiException) {
                        setLoadingIndicator(false)
                        toastMessage(e.message)
                    }
                })

    }

    /**
     * 显示选择月份
     */
    private fun showStartTimePicker() {
        // build is given the existing picker and its result is stored back. The picker is limited
        // to getStartDate through getEndDate.
        mTimePvMonth = build(mTimePvMonth, this, object : TimePickerView.OnTimeSelectListener {

            override fun onTimeSelect(date: Date?, v: View?) {
                // 选择后更新数据
                val calendar = Calendar.getInstance()
                calendar.time = date
                val year = calendar[Calendar.YEAR]
                // 月份
                val month = calendar[Calendar.MONTH] + 1
                mBinding.tvMonth.text = getString(R.string.home_attendance_month, year, month)
                val calendarDate = CalendarDate(year, month, 1)
                // Uses the same current-month rule as onPageSelected: picking the current month
                // keeps the default CalendarDate() rather than day 1.
                mCurrentDate = calendarDate.takeIf { (it.year != CalendarDate().year) || (it.month != CalendarDate().month) }
                        ?: CalendarDate()

                // 如果已经请求了当前日期的数据，则直接取出
                if (mDataMap.containsKey("" + year + month)) {
                    mCurrentDate?.run { updateUiData(this) }
                } else {
                    mCurrentDate?.run { getAttendanceDataForMonth(this) }
                }

                // The title, data and arrows are updated here directly, because choosing a month
                // in the picker does not go through onPageSelected.
                showLastOrNext()
            }
        }, getStartDate(), getEndDate(), Calendar.getInstance(), 2, false, false, null, null)
        // 初始时间
        val calendar = Calendar.getInstance()
        // The picker opens on the displayed month, keeping the day and time of the current moment.
        if (mCurrentDate != null) {
            calendar.set(Calendar.YEAR, mCurrentDate!!.year)
            calendar.set(Calendar.MONTH, mCurrentDate!!.month - 1)
        }
        mTimePvMonth?.setDate(calendar)
        mTimePvMonth?.show(true)
    }

    /**
     * Both refreshes are needed: the calendar redraws its marks for the month, and the list
     * re-reads the day record from mDataMap.
     */
    private fun updateUiData(date: CalendarDate) {
        // 刷新日历状态
        mCalendarAdapter.notifyDataChanged(date)
        // 刷新考勤列表状态
        setAttendanceInfoAdapter(date)
    }

    /**
     * Lower bound shared by the month picker and the previous-month arrow, parsed from a fixed
     * constant.
     */
    private fun getStartDate(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = formatStringToDate("yyyy-MM-dd", "2015-01-01")
        return calendar
    }

    private fun getEndDate(): Calendar {
        val calendar = Calendar.getInstance()
        // The upper bound is five years after the current moment, for example one year's index
        // plus 5; it is shared by the picker and the next-month arrow.
        calendar[Calendar.YEAR] += 5

        return calendar
    }


}
