/*
 * Maps this module's layout resource ids to their data-binding classes, and converts between
 * layout tags, layout ids and binding-property ids. A call to getDataBinder turns the resource id
 * into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of two switch methods
 * by the block that id falls in, and the chosen case checks the root view's tag before
 * constructing the matching binding class. getLayoutId runs the other way, from a tag string back
 * to the resource id, and convertBrIdToString reads names from a fixed table. All tables are
 * static and filled once, so each layout must appear consistently in the constants, the lookup
 * array, a switch case and the tag map.
 */
package com.calbero.huigeek;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.calbero.huigeek.databinding.ActivityAddMealsTrafficBindingImpl;
import com.calbero.huigeek.databinding.ActivityAddRoomBindingImpl;
import com.calbero.huigeek.databinding.ActivityAddTrafficBindingImpl;
import com.calbero.huigeek.databinding.ActivityApplyStatisticBindingImpl;
import com.calbero.huigeek.databinding.ActivityApplyTabBindingImpl;
import com.calbero.huigeek.databinding.ActivityAttendanceConfirmDetailBindingImpl;
import com.calbero.huigeek.databinding.ActivityAttendanceConfirmationBindingImpl;
import com.calbero.huigeek.databinding.ActivityAttendanceRecordBindingImpl;
import com.calbero.huigeek.databinding.ActivityCcBindingImpl;
import com.calbero.huigeek.databinding.ActivityCommonContactBindingImpl;
import com.calbero.huigeek.databinding.ActivityContractPeopleBindingImpl;
import com.calbero.huigeek.databinding.ActivityLeaveApplyBindingImpl;
import com.calbero.huigeek.databinding.ActivityLoginBindingImpl;
import com.calbero.huigeek.databinding.ActivityMealsIndoorTrafficBindingImpl;
import com.calbero.huigeek.databinding.ActivityOfficeBusinessApplyBindingImpl;
import com.calbero.huigeek.databinding.ActivityOverTimeApplyBindingImpl;
import com.calbero.huigeek.databinding.ActivityPasswordModifyBindingImpl;
import com.calbero.huigeek.databinding.ActivityPatchCardApplyBindingImpl;
import com.calbero.huigeek.databinding.ActivityPayeeBindingImpl;
import com.calbero.huigeek.databinding.ActivityPersonInfoBindingImpl;
import com.calbero.huigeek.databinding.ActivityRegularizationApplyBindingImpl;
import com.calbero.huigeek.databinding.ActivityReimburseBaseBindingImpl;
import com.calbero.huigeek.databinding.ActivityRemindSettingBindingImpl;
import com.calbero.huigeek.databinding.ActivityResignationApplyBindingImpl;
import com.calbero.huigeek.databinding.ActivitySearchBindingImpl;
import com.calbero.huigeek.databinding.ActivitySettingsBindingImpl;
import com.calbero.huigeek.databinding.ActivityTravelApplyBindingImpl;
import com.calbero.huigeek.databinding.ActivityTravelDateBindingImpl;
import com.calbero.huigeek.databinding.ActivityVisitCustomerSearchBindingImpl;
import com.calbero.huigeek.databinding.FragmentHomeBindingImpl;
import com.calbero.huigeek.databinding.FragmentMeBindingImpl;
import com.calbero.huigeek.databinding.FragmentMessageBindingImpl;
import com.calbero.huigeek.databinding.FragmentModuleBindingImpl;
import com.calbero.huigeek.databinding.ItemLeaveInfoBindingImpl;
import com.calbero.huigeek.databinding.ItemOfficialbusinessInfoBindingImpl;
import com.calbero.huigeek.databinding.ItemOvertimeInfoBindingImpl;
import com.calbero.huigeek.databinding.ItemPatchcardInfoBindingImpl;
import com.calbero.huigeek.databinding.ItemReimburseCitySearchBindingImpl;
import com.calbero.huigeek.databinding.ItemTravelIndoorTrafficBindingImpl;
import com.calbero.huigeek.databinding.ItemTravelInfoBindingImpl;
import com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBindingImpl;
import com.calbero.huigeek.databinding.ItemTravelReimburseRoomBindingImpl;
import com.calbero.huigeek.databinding.ItemTravelReimburseTrafficBindingImpl;
import com.calbero.huigeek.databinding.ItemTravelReimburseUserSearchBindingImpl;
import com.calbero.huigeek.databinding.LayoutApplyReasonEtBindingImpl;
import com.calbero.huigeek.databinding.LayoutAttendanceInfoBindingImpl;
import com.calbero.huigeek.databinding.LayoutStatisticListHeaderBindingImpl;
import com.calbero.huigeek.databinding.ListItemDepartmentBarBindingImpl;
import com.calbero.huigeek.databinding.ListItemDepartmentBindingImpl;
import com.calbero.huigeek.databinding.ListItemStatisticLeaveBindingImpl;
import com.calbero.huigeek.databinding.ListItemStatisticSearchBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemCcUserBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemCityTrafficBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemCohabitPeopleBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemContactTitleBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemContractPeopleBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemMessageBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemRemindMessageBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemSearchApplicantPayeeResultBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemTobeDoneMessageBindingImpl;
import com.calbero.huigeek.databinding.RecyclerItemVisitCustomerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override returns null, or 0 for the int-returning one, when given a layout, tag or id it
 * has no entry for. The exceptions are thrown only when a layout listed here arrives with a
 * missing tag, or with a tag that does not match the expected string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 61 with no gaps, in alphabetical order of layout name. Zero is never
     * used because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
     * "not listed here". The values also drive the block split: ids 1 to 50 are handled by
     * internalGetViewDataBinding0 and 51 to 61 by internalGetViewDataBinding1, so renumbering a
     * constant can move the method its case has to live in.
     */
    private static final int LAYOUT_ACTIVITYADDMEALSTRAFFIC = 1;
    private static final int LAYOUT_ACTIVITYADDROOM = 2;
    private static final int LAYOUT_ACTIVITYADDTRAFFIC = 3;
    private static final int LAYOUT_ACTIVITYAPPLYSTATISTIC = 4;
    private static final int LAYOUT_ACTIVITYAPPLYTAB = 5;
    private static final int LAYOUT_ACTIVITYATTENDANCECONFIRMDETAIL = 6;
    private static final int LAYOUT_ACTIVITYATTENDANCECONFIRMATION = 7;
    private static final int LAYOUT_ACTIVITYATTENDANCERECORD = 8;
    private static final int LAYOUT_ACTIVITYCC = 9;
    private static final int LAYOUT_ACTIVITYCOMMONCONTACT = 10;
    private static final int LAYOUT_ACTIVITYCONTRACTPEOPLE = 11;
    private static final int LAYOUT_ACTIVITYLEAVEAPPLY = 12;
    private static final int LAYOUT_ACTIVITYLOGIN = 13;
    private static final int LAYOUT_ACTIVITYMEALSINDOORTRAFFIC = 14;
    private static final int LAYOUT_ACTIVITYOFFICEBUSINESSAPPLY = 15;
    private static final int LAYOUT_ACTIVITYOVERTIMEAPPLY = 16;
    private static final int LAYOUT_ACTIVITYPASSWORDMODIFY = 17;
    private static final int LAYOUT_ACTIVITYPATCHCARDAPPLY = 18;
    private static final int LAYOUT_ACTIVITYPAYEE = 19;
    private static final int LAYOUT_ACTIVITYPERSONINFO = 20;
    private static final int LAYOUT_ACTIVITYREGULARIZATIONAPPLY = 21;
    private static final int LAYOUT_ACTIVITYREIMBURSEBASE = 22;
    private static final int LAYOUT_ACTIVITYREMINDSETTING = 23;
    private static final int LAYOUT_ACTIVITYRESIGNATIONAPPLY = 24;
    private static final int LAYOUT_ACTIVITYSEARCH = 25;
    private static final int LAYOUT_ACTIVITYSETTINGS = 26;
    private static final int LAYOUT_ACTIVITYTRAVELAPPLY = 27;
    private static final int LAYOUT_ACTIVITYTRAVELDATE = 28;
    private static final int LAYOUT_ACTIVITYVISITCUSTOMERSEARCH = 29;
    /**
     * The fragment layouts take ids 30 to 33. Like every id below 51, they are routed to
     * internalGetViewDataBinding0, because (30 - 1) / 50 and (33 - 1) / 50 both equal 0.
     */
    private static final int LAYOUT_FRAGMENTHOME = 30;
    private static final int LAYOUT_FRAGMENTME = 31;
    private static final int LAYOUT_FRAGMENTMESSAGE = 32;
    private static final int LAYOUT_FRAGMENTMODULE = 33;
    private static final int LAYOUT_ITEMLEAVEINFO = 34;
    private static final int LAYOUT_ITEMOFFICIALBUSINESSINFO = 35;
    private static final int LAYOUT_ITEMOVERTIMEINFO = 36;
    private static final int LAYOUT_ITEMPATCHCARDINFO = 37;
    private static final int LAYOUT_ITEMREIMBURSECITYSEARCH = 38;
    private static final int LAYOUT_ITEMTRAVELINDOORTRAFFIC = 39;
    private static final int LAYOUT_ITEMTRAVELINFO = 40;
    private static final int LAYOUT_ITEMTRAVELREIMBURSEMEALSTRAFFIC = 41;
    private static final int LAYOUT_ITEMTRAVELREIMBURSEROOM = 42;
    private static final int LAYOUT_ITEMTRAVELREIMBURSETRAFFIC = 43;
    private static final int LAYOUT_ITEMTRAVELREIMBURSEUSERSEARCH = 44;
    private static final int LAYOUT_LAYOUTAPPLYREASONET = 45;
    private static final int LAYOUT_LAYOUTATTENDANCEINFO = 46;
    private static final int LAYOUT_LAYOUTSTATISTICLISTHEADER = 47;
    private static final int LAYOUT_LISTITEMDEPARTMENT = 48;
    private static final int LAYOUT_LISTITEMDEPARTMENTBAR = 49;
    /**
     * Id 50 is the last one in the first block: (50 - 1) / 50 = 49 / 50 = 0. That is why its case
     * is the final case of internalGetViewDataBinding0.
     */
    private static final int LAYOUT_LISTITEMSTATISTICLEAVE = 50;
    /**
     * Id 51 is the first one in the second block: (51 - 1) / 50 = 1. That is why its case opens
     * internalGetViewDataBinding1 rather than closing the first method.
     */
    private static final int LAYOUT_LISTITEMSTATISTICSEARCH = 51;
    private static final int LAYOUT_RECYCLERITEMCCUSER = 52;
    private static final int LAYOUT_RECYCLERITEMCITYTRAFFIC = 53;
    private static final int LAYOUT_RECYCLERITEMCOHABITPEOPLE = 54;
    private static final int LAYOUT_RECYCLERITEMCONTACTTITLE = 55;
    private static final int LAYOUT_RECYCLERITEMCONTRACTPEOPLE = 56;
    private static final int LAYOUT_RECYCLERITEMMESSAGE = 57;
    private static final int LAYOUT_RECYCLERITEMREMINDMESSAGE = 58;
    private static final int LAYOUT_RECYCLERITEMSEARCHAPPLICANTPAYEERESULT = 59;
    private static final int LAYOUT_RECYCLERITEMTOBEDONEMESSAGE = 60;
    /**
     * This is the highest local id. A new layout given 62 would still land in block 1, since (62 -
     * 1) / 50 = 1. At 101, (101 - 1) / 50 = 2 would reach a methodIndex that getDataBinder's
     * switch has no case for, and the call would return null.
     */
    private static final int LAYOUT_RECYCLERITEMVISITCUSTOMER = 61;

    /**
     * Translates R.layout resource ids, which are large and not contiguous, into the dense local
     * ids above so the switch methods can dispatch on small values. The constructor argument only
     * sizes the initial storage for the entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

    static {
        // Runs once, during class initialization, before any override can read the array. Each put
        // pairs one resource id with one local constant. SparseIntArray keeps a single value per
        // key, so if two layouts ever shared a resource id, the later put would silently replace
        // the earlier one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_add_meals_traffic, LAYOUT_ACTIVITYADDMEALSTRAFFIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_add_room, LAYOUT_ACTIVITYADDROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_add_traffic, LAYOUT_ACTIVITYADDTRAFFIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_apply_statistic, LAYOUT_ACTIVITYAPPLYSTATISTIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_apply_tab, LAYOUT_ACTIVITYAPPLYTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_attendance_confirm_detail, LAYOUT_ACTIVITYATTENDANCECONFIRMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_attendance_confirmation, LAYOUT_ACTIVITYATTENDANCECONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_attendance_record, LAYOUT_ACTIVITYATTENDANCERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_cc, LAYOUT_ACTIVITYCC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_common_contact, LAYOUT_ACTIVITYCOMMONCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_contract_people, LAYOUT_ACTIVITYCONTRACTPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_leave_apply, LAYOUT_ACTIVITYLEAVEAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_meals_indoor_traffic, LAYOUT_ACTIVITYMEALSINDOORTRAFFIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_office_business_apply, LAYOUT_ACTIVITYOFFICEBUSINESSAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_over_time_apply, LAYOUT_ACTIVITYOVERTIMEAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_password_modify, LAYOUT_ACTIVITYPASSWORDMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_patch_card_apply, LAYOUT_ACTIVITYPATCHCARDAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_payee, LAYOUT_ACTIVITYPAYEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_regularization_apply, LAYOUT_ACTIVITYREGULARIZATIONAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_reimburse_base, LAYOUT_ACTIVITYREIMBURSEBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_remind_setting, LAYOUT_ACTIVITYREMINDSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_resignation_apply, LAYOUT_ACTIVITYRESIGNATIONAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_travel_apply, LAYOUT_ACTIVITYTRAVELAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_travel_date, LAYOUT_ACTIVITYTRAVELDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.activity_visit_customer_search, LAYOUT_ACTIVITYVISITCUSTOMERSEARCH);
        // The four fragment layouts are registered in the same way as the activity layouts. A
        // layout left out of this block makes getDataBinder return null for it even though a
        // switch case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.fragment_me, LAYOUT_FRAGMENTME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.fragment_module, LAYOUT_FRAGMENTMODULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_leave_info, LAYOUT_ITEMLEAVEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_officialbusiness_info, LAYOUT_ITEMOFFICIALBUSINESSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_overtime_info, LAYOUT_ITEMOVERTIMEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_patchcard_info, LAYOUT_ITEMPATCHCARDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_reimburse_city_search, LAYOUT_ITEMREIMBURSECITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_travel_indoor_traffic, LAYOUT_ITEMTRAVELINDOORTRAFFIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_travel_info, LAYOUT_ITEMTRAVELINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_travel_reimburse_meals_traffic, LAYOUT_ITEMTRAVELREIMBURSEMEALSTRAFFIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_travel_reimburse_room, LAYOUT_ITEMTRAVELREIMBURSEROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_travel_reimburse_traffic, LAYOUT_ITEMTRAVELREIMBURSETRAFFIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.item_travel_reimburse_user_search, LAYOUT_ITEMTRAVELREIMBURSEUSERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.layout_apply_reason_et, LAYOUT_LAYOUTAPPLYREASONET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.layout_attendance_info, LAYOUT_LAYOUTATTENDANCEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.layout_statistic_list_header, LAYOUT_LAYOUTSTATISTICLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.list_item_department, LAYOUT_LISTITEMDEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.list_item_department_bar, LAYOUT_LISTITEMDEPARTMENTBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.list_item_statistic_leave, LAYOUT_LISTITEMSTATISTICLEAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.list_item_statistic_search, LAYOUT_LISTITEMSTATISTICSEARCH);
        // From here on, the recycler item layouts map to local ids 52 to 61. All of them are
        // dispatched to internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_cc_user, LAYOUT_RECYCLERITEMCCUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_city_traffic, LAYOUT_RECYCLERITEMCITYTRAFFIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_cohabit_people, LAYOUT_RECYCLERITEMCOHABITPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_contact_title, LAYOUT_RECYCLERITEMCONTACTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_contract_people, LAYOUT_RECYCLERITEMCONTRACTPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_message, LAYOUT_RECYCLERITEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_remind_message, LAYOUT_RECYCLERITEMREMINDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_search_applicant_payee_result, LAYOUT_RECYCLERITEMSEARCHAPPLICANTPAYEERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_tobe_done_message, LAYOUT_RECYCLERITEMTOBEDONEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calbero.huigeek.R.layout.recycler_item_visit_customer, LAYOUT_RECYCLERITEMVISITCUSTOMER);
    }

    /**
     * Builds the binding for local ids 1 to 50. For each layout, the root view's tag must equal
     * the exact string "layout/<name>_0". A match returns a new binding constructed from the
     * component and view. Any other tag, including a non-String object for which equals is false,
     * throws IllegalArgumentException naming the layout and the tag received. The tag is never
     * null here because getDataBinder rejects a null tag first.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
        // Every case ends in either a return or a throw, so no case falls through into the next
        // one.
        switch(internalId) {
            case  LAYOUT_ACTIVITYADDMEALSTRAFFIC: {
                // Calling equals on the literal, not on tag, means this comparison never
                // dereferences tag. For example, a tag of "layout/activity_add_room_0" arriving
                // with local id 1 fails here and is reported as invalid for
                // activity_add_meals_traffic.
                if ("layout/activity_add_meals_traffic_0".equals(tag)) {
                    // A new binding is created on every successful call; this mapper keeps no
                    // reference to it and does no caching.
                    return new ActivityAddMealsTrafficBindingImpl(component, view);
                }
                // The message names the layout the id was resolved to, not the layout the tag
                // belongs to. It appends the received tag through string concatenation, so the
                // tag's toString appears in the text.
                throw new IllegalArgumentException("The tag for activity_add_meals_traffic is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDROOM: {
                if ("layout/activity_add_room_0".equals(tag)) {
                    return new ActivityAddRoomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_room is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDTRAFFIC: {
                if ("layout/activity_add_traffic_0".equals(tag)) {
                    return new ActivityAddTrafficBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_traffic is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAPPLYSTATISTIC: {
                if ("layout/activity_apply_statistic_0".equals(tag)) {
                    return new ActivityApplyStatisticBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_statistic is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAPPLYTAB: {
                if ("layout/activity_apply_tab_0".equals(tag)) {
                    return new ActivityApplyTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYATTENDANCECONFIRMDETAIL: {
                if ("layout/activity_attendance_confirm_detail_0".equals(tag)) {
                    return new ActivityAttendanceConfirmDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_attendance_confirm_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYATTENDANCECONFIRMATION: {
                if ("layout/activity_attendance_confirmation_0".equals(tag)) {
                    return new ActivityAttendanceConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_attendance_confirmation is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYATTENDANCERECORD: {
                if ("layout/activity_attendance_record_0".equals(tag)) {
                    return new ActivityAttendanceRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_attendance_record is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCC: {
                if ("layout/activity_cc_0".equals(tag)) {
                    return new ActivityCcBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cc is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOMMONCONTACT: {
                if ("layout/activity_common_contact_0".equals(tag)) {
                    return new ActivityCommonContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTRACTPEOPLE: {
                if ("layout/activity_contract_people_0".equals(tag)) {
                    return new ActivityContractPeopleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contract_people is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLEAVEAPPLY: {
                if ("layout/activity_leave_apply_0".equals(tag)) {
                    return new ActivityLeaveApplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_leave_apply is invalid. Received: " + tag);
            }
            // For local id 13, getDataBinder computes (13 - 1) / 50 = 0 and routes the call to
            // this method. The root view must then carry "layout/activity_login_0", or the call
            // throws.
            case  LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMEALSINDOORTRAFFIC: {
                if ("layout/activity_meals_indoor_traffic_0".equals(tag)) {
                    return new ActivityMealsIndoorTrafficBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_meals_indoor_traffic is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOFFICEBUSINESSAPPLY: {
                if ("layout/activity_office_business_apply_0".equals(tag)) {
                    return new ActivityOfficeBusinessApplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_office_business_apply is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOVERTIMEAPPLY: {
                if ("layout/activity_over_time_apply_0".equals(tag)) {
                    return new ActivityOverTimeApplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_over_time_apply is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPASSWORDMODIFY: {
                if ("layout/activity_password_modify_0".equals(tag)) {
                    return new ActivityPasswordModifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_password_modify is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPATCHCARDAPPLY: {
                if ("layout/activity_patch_card_apply_0".equals(tag)) {
                    return new ActivityPatchCardApplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_patch_card_apply is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYEE: {
                if ("layout/activity_payee_0".equals(tag)) {
                    return new ActivityPayeeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payee is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPERSONINFO: {
                if ("layout/activity_person_info_0".equals(tag)) {
                    return new ActivityPersonInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREGULARIZATIONAPPLY: {
                if ("layout/activity_regularization_apply_0".equals(tag)) {
                    return new ActivityRegularizationApplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_regularization_apply is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREIMBURSEBASE: {
                if ("layout/activity_reimburse_base_0".equals(tag)) {
                    return new ActivityReimburseBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reimburse_base is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREMINDSETTING: {
                if ("layout/activity_remind_setting_0".equals(tag)) {
                    return new ActivityRemindSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_remind_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRESIGNATIONAPPLY: {
                if ("layout/activity_resignation_apply_0".equals(tag)) {
                    return new ActivityResignationApplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_resignation_apply is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGS: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRAVELAPPLY: {
                if ("layout/activity_travel_apply_0".equals(tag)) {
                    return new ActivityTravelApplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_travel_apply is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRAVELDATE: {
                if ("layout/activity_travel_date_0".equals(tag)) {
                    return new ActivityTravelDateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_travel_date is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVISITCUSTOMERSEARCH: {
                if ("layout/activity_visit_customer_search_0".equals(tag)) {
                    return new ActivityVisitCustomerSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_visit_customer_search is invalid. Received: " + tag);
            }
            // Local id 30. A view tagged "layout/fragment_me_0" reaching this case throws, because
            // each case accepts only the single tag string of its own layout.
            case  LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTME: {
                if ("layout/fragment_me_0".equals(tag)) {
                    return new FragmentMeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMESSAGE: {
                if ("layout/fragment_message_0".equals(tag)) {
                    return new FragmentMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMODULE: {
                if ("layout/fragment_module_0".equals(tag)) {
                    return new FragmentModuleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_module is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLEAVEINFO: {
                if ("layout/item_leave_info_0".equals(tag)) {
                    return new ItemLeaveInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_leave_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMOFFICIALBUSINESSINFO: {
                if ("layout/item_officialbusiness_info_0".equals(tag)) {
                    return new ItemOfficialbusinessInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_officialbusiness_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMOVERTIMEINFO: {
                if ("layout/item_overtime_info_0".equals(tag)) {
                    return new ItemOvertimeInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_overtime_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPATCHCARDINFO: {
                if ("layout/item_patchcard_info_0".equals(tag)) {
                    return new ItemPatchcardInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_patchcard_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMREIMBURSECITYSEARCH: {
                if ("layout/item_reimburse_city_search_0".equals(tag)) {
                    return new ItemReimburseCitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reimburse_city_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRAVELINDOORTRAFFIC: {
                if ("layout/item_travel_indoor_traffic_0".equals(tag)) {
                    return new ItemTravelIndoorTrafficBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_travel_indoor_traffic is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRAVELINFO: {
                if ("layout/item_travel_info_0".equals(tag)) {
                    return new ItemTravelInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_travel_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRAVELREIMBURSEMEALSTRAFFIC: {
                if ("layout/item_travel_reimburse_meals_traffic_0".equals(tag)) {
                    return new ItemTravelReimburseMealsTrafficBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_travel_reimburse_meals_traffic is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRAVELREIMBURSEROOM: {
                if ("layout/item_travel_reimburse_room_0".equals(tag)) {
                    return new ItemTravelReimburseRoomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_travel_reimburse_room is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRAVELREIMBURSETRAFFIC: {
                if ("layout/item_travel_reimburse_traffic_0".equals(tag)) {
                    return new ItemTravelReimburseTrafficBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_travel_reimburse_traffic is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRAVELREIMBURSEUSERSEARCH: {
                if ("layout/item_travel_reimburse_user_search_0".equals(tag)) {
                    return new ItemTravelReimburseUserSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_travel_reimburse_user_search is invalid. Received: " + tag);
            }
            // The layout_apply_reason_et case follows the same rule. The expected tag keeps the
            // layout name exactly, including its "_et" suffix, followed by "_0".
            case  LAYOUT_LAYOUTAPPLYREASONET: {
                if ("layout/layout_apply_reason_et_0".equals(tag)) {
                    return new LayoutApplyReasonEtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_apply_reason_et is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATTENDANCEINFO: {
                if ("layout/layout_attendance_info_0".equals(tag)) {
                    return new LayoutAttendanceInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_attendance_info is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTATISTICLISTHEADER: {
                if ("layout/layout_statistic_list_header_0".equals(tag)) {
                    return new LayoutStatisticListHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_statistic_list_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMDEPARTMENT: {
                if ("layout/list_item_department_0".equals(tag)) {
                    return new ListItemDepartmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_department is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMDEPARTMENTBAR: {
                if ("layout/list_item_department_bar_0".equals(tag)) {
                    return new ListItemDepartmentBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_department_bar is invalid. Received: " + tag);
            }
            // Local id 50 is the last case in this method. getDataBinder never routes id 51 or
            // higher here.
            case  LAYOUT_LISTITEMSTATISTICLEAVE: {
                if ("layout/list_item_statistic_leave_0".equals(tag)) {
                    return new ListItemStatisticLeaveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_statistic_leave is invalid. Received: " + tag);
            }
        }
        // Reached only for an id that matches no case above. With the current tables, every id
        // that getDataBinder routes to this method has a case, so this null acts as a fallback.
        return null;
    }

    /**
     * Applies the same tag check and construction as internalGetViewDataBinding0, but for local
     * ids 51 to 61: the list_item_statistic_search layout and the ten recycler_item layouts.
     */
    private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            // Id 51 reaches this method because (51 - 1) / 50 = 1. If this constant were
            // renumbered below 51 without moving its case to the other method, the call would fall
            // through that method's switch and return null.
            case  LAYOUT_LISTITEMSTATISTICSEARCH: {
                if ("layout/list_item_statistic_search_0".equals(tag)) {
                    return new ListItemStatisticSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_statistic_search is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCCUSER: {
                if ("layout/recycler_item_cc_user_0".equals(tag)) {
                    return new RecyclerItemCcUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_cc_user is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCITYTRAFFIC: {
                if ("layout/recycler_item_city_traffic_0".equals(tag)) {
                    return new RecyclerItemCityTrafficBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_city_traffic is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCOHABITPEOPLE: {
                if ("layout/recycler_item_cohabit_people_0".equals(tag)) {
                    return new RecyclerItemCohabitPeopleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_cohabit_people is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCONTACTTITLE: {
                if ("layout/recycler_item_contact_title_0".equals(tag)) {
                    return new RecyclerItemContactTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_contact_title is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCONTRACTPEOPLE: {
                if ("layout/recycler_item_contract_people_0".equals(tag)) {
                    return new RecyclerItemContractPeopleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_contract_people is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMMESSAGE: {
                if ("layout/recycler_item_message_0".equals(tag)) {
                    return new RecyclerItemMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_message is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMREMINDMESSAGE: {
                if ("layout/recycler_item_remind_message_0".equals(tag)) {
                    return new RecyclerItemRemindMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_remind_message is invalid. Received: " + tag);
            }
            // Local id 59: (59 - 1) / 50 = 58 / 50 = 1. The call comes here, and the root view's
            // tag must be "layout/recycler_item_search_applicant_payee_result_0".
            case  LAYOUT_RECYCLERITEMSEARCHAPPLICANTPAYEERESULT: {
                if ("layout/recycler_item_search_applicant_payee_result_0".equals(tag)) {
                    return new RecyclerItemSearchApplicantPayeeResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_search_applicant_payee_result is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMTOBEDONEMESSAGE: {
                if ("layout/recycler_item_tobe_done_message_0".equals(tag)) {
                    return new RecyclerItemTobeDoneMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_tobe_done_message is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMVISITCUSTOMER: {
                if ("layout/recycler_item_visit_customer_0".equals(tag)) {
                    return new RecyclerItemVisitCustomerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_visit_customer is invalid. Received: " + tag);
            }
        }
        // Returned for ids outside 51 to 61, matching the fallback in the first block.
        return null;
    }

    /**
     * Handles a layout whose binding has a single root view. It resolves the local id, validates
     * the tag, then hands the call to one of the two switch methods, which does the tag comparison
     * and construction.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a resource id that was never put, so layouts from other
        // modules, or any unknown int, come back as 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0, or anything not positive, skips the tag read and the dispatch entirely.
        // Unknown layouts therefore return null without touching the view.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be listed here. A null tag throws
            // RuntimeException before any switch, which is why the internal methods can treat the
            // tag as non-null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each internal lookup method handles a block of 50 layouts
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Worked examples: local id 1 gives (1 - 1) / 50 = 0 and goes to the first method;
            // local id 61 gives 60 / 50 = 1 and goes to the second. No id in the current table
            // yields more than 1, so cases 0 and 1 cover every listed layout.
            switch(methodIndex) {
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, and for any methodIndex
        // other than 0 or 1.
        return null;
    }

    /**
     * Handles a layout bound across several root views. Every path returns null: a null or empty
     * array, an unknown layout, and a listed layout whose first view has a tag. The only other
     * outcome is a RuntimeException when a listed layout's first view has no tag. No binding is
     * constructed here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check comes before views[0] is indexed, so a null or empty array returns null
        // instead of throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the remaining views in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The reverse of the tag check. Given a tag such as "layout/activity_login_0", it returns the
     * R.layout id of activity_login. Both null and any string missing from the map give 0, the
     * same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP produces.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, so the map is
        // built on the first call and reused afterwards.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing key is turned
        // into 0 explicitly.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name stored for a binding-property id, or null when the SparseArray has no entry
     * for it. Any id outside 0 to 7 therefore returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As with the layout map, reading sKeys here initializes InnerBrLookup on first use.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call containing two mappers: the data-binding library's base
     * adapters mapper and the library module's mapper. The list's initial size matches those two
     * entries.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Each mapper is instantiated fresh on every call; this method keeps no reference to
        // either one.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper of the com.calbero.android.library module, which owns its own layouts and is not
        // covered by the tables in this class.
        result.add(new com.calbero.android.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names for binding-property ids 0 to 7. As a nested class with only static state,
     * it is initialized separately from the outer class, on the first access to sKeys.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            // Id 0 is "_all", the name the data-binding library uses for a change that covers
            // every property. Ids 1 to 7 are single named properties, each reported by
            // convertBrIdToString under the string stored here.
            sKeys.put(0, "_all");
            sKeys.put(1, "showConfirmBtn");
            sKeys.put(2, "onClick");
            sKeys.put(3, "data");
            sKeys.put(4, "meetingData");
            sKeys.put(5, "pushData");
            sKeys.put(6, "model");
            sKeys.put(7, "viewMode");
        }
    }

    /**
     * A tag-to-resource-id map used only by getLayoutId. Its keys must match, character for
     * character, the strings the switch cases compare against. A key spelled differently would
     * make getLayoutId return 0 for a layout that getDataBinder still accepts.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The constructor argument is only an initial capacity; the HashMap grows as entries are
         * added, which changes speed but not lookup results.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

        static {
            // Each put pairs the "_0" tag with the same R.layout constant that
            // INTERNAL_LAYOUT_ID_LOOKUP uses. Passing getLayoutId's result to getDataBinder
            // therefore reaches the case that accepts that very tag. For example,
            // "layout/activity_add_meals_traffic_0" leads to local id 1 and the first case.
            sKeys.put("layout/activity_add_meals_traffic_0", com.calbero.huigeek.R.layout.activity_add_meals_traffic);
            sKeys.put("layout/activity_add_room_0", com.calbero.huigeek.R.layout.activity_add_room);
            sKeys.put("layout/activity_add_traffic_0", com.calbero.huigeek.R.layout.activity_add_traffic);
            sKeys.put("layout/activity_apply_statistic_0", com.calbero.huigeek.R.layout.activity_apply_statistic);
            sKeys.put("layout/activity_apply_tab_0", com.calbero.huigeek.R.layout.activity_apply_tab);
            sKeys.put("layout/activity_attendance_confirm_detail_0", com.calbero.huigeek.R.layout.activity_attendance_confirm_detail);
            sKeys.put("layout/activity_attendance_confirmation_0", com.calbero.huigeek.R.layout.activity_attendance_confirmation);
            sKeys.put("layout/activity_attendance_record_0", com.calbero.huigeek.R.layout.activity_attendance_record);
            sKeys.put("layout/activity_cc_0", com.calbero.huigeek.R.layout.activity_cc);
            sKeys.put("layout/activity_common_contact_0", com.calbero.huigeek.R.layout.activity_common_contact);
            sKeys.put("layout/activity_contract_people_0", com.calbero.huigeek.R.layout.activity_contract_people);
            sKeys.put("layout/activity_leave_apply_0", com.calbero.huigeek.R.layout.activity_leave_apply);
            sKeys.put("layout/activity_login_0", com.calbero.huigeek.R.layout.activity_login);
            sKeys.put("layout/activity_meals_indoor_traffic_0", com.calbero.huigeek.R.layout.activity_meals_indoor_traffic);
            sKeys.put("layout/activity_office_business_apply_0", com.calbero.huigeek.R.layout.activity_office_business_apply);
            sKeys.put("layout/activity_over_time_apply_0", com.calbero.huigeek.R.layout.activity_over_time_apply);
            sKeys.put("layout/activity_password_modify_0", com.calbero.huigeek.R.layout.activity_password_modify);
            sKeys.put("layout/activity_patch_card_apply_0", com.calbero.huigeek.R.layout.activity_patch_card_apply);
            sKeys.put("layout/activity_payee_0", com.calbero.huigeek.R.layout.activity_payee);
            sKeys.put("layout/activity_person_info_0", com.calbero.huigeek.R.layout.activity_person_info);
            sKeys.put("layout/activity_regularization_apply_0", com.calbero.huigeek.R.layout.activity_regularization_apply);
            sKeys.put("layout/activity_reimburse_base_0", com.calbero.huigeek.R.layout.activity_reimburse_base);
            sKeys.put("layout/activity_remind_setting_0", com.calbero.huigeek.R.layout.activity_remind_setting);
            sKeys.put("layout/activity_resignation_apply_0", com.calbero.huigeek.R.layout.activity_resignation_apply);
            sKeys.put("layout/activity_search_0", com.calbero.huigeek.R.layout.activity_search);
            sKeys.put("layout/activity_settings_0", com.calbero.huigeek.R.layout.activity_settings);
            sKeys.put("layout/activity_travel_apply_0", com.calbero.huigeek.R.layout.activity_travel_apply);
            sKeys.put("layout/activity_travel_date_0", com.calbero.huigeek.R.layout.activity_travel_date);
            sKeys.put("layout/activity_visit_customer_search_0", com.calbero.huigeek.R.layout.activity_visit_customer_search);
            sKeys.put("layout/fragment_home_0", com.calbero.huigeek.R.layout.fragment_home);
            sKeys.put("layout/fragment_me_0", com.calbero.huigeek.R.layout.fragment_me);
            sKeys.put("layout/fragment_message_0", com.calbero.huigeek.R.layout.fragment_message);
            sKeys.put("layout/fragment_module_0", com.calbero.huigeek.R.layout.fragment_module);
            sKeys.put("layout/item_leave_info_0", com.calbero.huigeek.R.layout.item_leave_info);
            sKeys.put("layout/item_officialbusiness_info_0", com.calbero.huigeek.R.layout.item_officialbusiness_info);
            sKeys.put("layout/item_overtime_info_0", com.calbero.huigeek.R.layout.item_overtime_info);
            sKeys.put("layout/item_patchcard_info_0", com.calbero.huigeek.R.layout.item_patchcard_info);
            sKeys.put("layout/item_reimburse_city_search_0", com.calbero.huigeek.R.layout.item_reimburse_city_search);
            sKeys.put("layout/item_travel_indoor_traffic_0", com.calbero.huigeek.R.layout.item_travel_indoor_traffic);
            sKeys.put("layout/item_travel_info_0", com.calbero.huigeek.R.layout.item_travel_info);
            sKeys.put("layout/item_travel_reimburse_meals_traffic_0", com.calbero.huigeek.R.layout.item_travel_reimburse_meals_traffic);
            sKeys.put("layout/item_travel_reimburse_room_0", com.calbero.huigeek.R.layout.item_travel_reimburse_room);
            sKeys.put("layout/item_travel_reimburse_traffic_0", com.calbero.huigeek.R.layout.item_travel_reimburse_traffic);
            sKeys.put("layout/item_travel_reimburse_user_search_0", com.calbero.huigeek.R.layout.item_travel_reimburse_user_search);
            sKeys.put("layout/layout_apply_reason_et_0", com.calbero.huigeek.R.layout.layout_apply_reason_et);
            sKeys.put("layout/layout_attendance_info_0", com.calbero.huigeek.R.layout.layout_attendance_info);
            sKeys.put("layout/layout_statistic_list_header_0", com.calbero.huigeek.R.layout.layout_statistic_list_header);
            sKeys.put("layout/list_item_department_0", com.calbero.huigeek.R.layout.list_item_department);
            sKeys.put("layout/list_item_department_bar_0", com.calbero.huigeek.R.layout.list_item_department_bar);
            sKeys.put("layout/list_item_statistic_leave_0", com.calbero.huigeek.R.layout.list_item_statistic_leave);
            // This entry belongs to local id 51, the start of the second dispatch block. Entry
            // order inside the map has no effect, since HashMap looks values up by key.
            sKeys.put("layout/list_item_statistic_search_0", com.calbero.huigeek.R.layout.list_item_statistic_search);
            sKeys.put("layout/recycler_item_cc_user_0", com.calbero.huigeek.R.layout.recycler_item_cc_user);
            sKeys.put("layout/recycler_item_city_traffic_0", com.calbero.huigeek.R.layout.recycler_item_city_traffic);
            sKeys.put("layout/recycler_item_cohabit_people_0", com.calbero.huigeek.R.layout.recycler_item_cohabit_people);
            sKeys.put("layout/recycler_item_contact_title_0", com.calbero.huigeek.R.layout.recycler_item_contact_title);
            sKeys.put("layout/recycler_item_contract_people_0", com.calbero.huigeek.R.layout.recycler_item_contract_people);
            sKeys.put("layout/recycler_item_message_0", com.calbero.huigeek.R.layout.recycler_item_message);
            sKeys.put("layout/recycler_item_remind_message_0", com.calbero.huigeek.R.layout.recycler_item_remind_message);
            sKeys.put("layout/recycler_item_search_applicant_payee_result_0", com.calbero.huigeek.R.layout.recycler_item_search_applicant_payee_result);
            sKeys.put("layout/recycler_item_tobe_done_message_0", com.calbero.huigeek.R.layout.recycler_item_tobe_done_message);
            sKeys.put("layout/recycler_item_visit_customer_0", com.calbero.huigeek.R.layout.recycler_item_visit_customer);
        }
    }
}
