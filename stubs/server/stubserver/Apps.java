// Stand-in for the app's server (not the real one): applications, approval flow, lists, counts, reimbursement.
package stubserver;

import static stubserver.StubServer.GSON;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static stubserver.Store.*;

/**
 * Answers /api/app/apply/ routes by reading and changing the application and task maps in the
 * shared Store, and throws refusals as ApiError. An application starts at status 13. submit sets
 * status 1, takes a flow of steps from Store.steps and opens a task for the first step's user, or
 * passes the application at once if the flow is empty. doApprove closes the acting task, adds an
 * opinion, then opens the next step, finishes with status 2 or 4, or sends the application back.
 * cancel finishes it with status 0. Lists, counts and detail views read the same maps.
 */
class Apps {
  private final Store st;
  static final Map<String, String> TYPE = Map.of("leave", "请假申请", "overtime", "加班申请", "goOut", "公出申请", "repair", "考勤补签申请",
      "travel", "差旅申请", "reimburse", "差旅报销申请", "regular", "转正申请", "quit", "离职申请");
  static final Map<String, String> STATUS = Map.of("0", "已撤销", "1", "审批中", "2", "已通过", "3", "已驳回", "4", "未通过", "13", "拟稿");
  static final Set<String> LIVE = Set.of("1", "2"), DONE = Set.of("2");

  Apps(Store st) {
    this.st = st;
  }

  static ApiError err(String msg) {
    return new ApiError("000029", msg);
  }

  Object call(String route, Map<String, Object> u, Map<String, String> p) {
    String uid = g(u, "userId");
    if (!route.startsWith("/api/app/apply/")) throw new ApiError("000404", "接口不存在：" + route);
    switch (route.substring(route.lastIndexOf('/') + 1)) {
      case "addLeave": return add("leave", u, p);
      case "addOvertime": return add("overtime", u, p);
      case "addGoOut": return add("goOut", u, p);
      case "addCheckInRepair": return add("repair", u, p);
      case "addTravel": return add("travel", u, p);
      case "goToLeavePage", "lookLeavePage": return detail("leave", uid, p);
      case "goToOverTimePage", "lookOverTimePage": return detail("overtime", uid, p);
      case "goToGoOutPage", "lookGoOutPage": return detail("goOut", uid, p);
      case "lookCheckInRepair": return detail("repair", uid, p);
      case "goToTravelPage", "lookTravelPage": return detail("travel", uid, p);
      case "goToRegularApply", "lookRegularApply": return detail("regular", uid, p);
      case "goToQiutApply", "lookQiutApply": return detail("quit", uid, p);
      case "goToReimbursementForm", "lookReimbursementForm": return detail("reimburse", uid, p);
      case "approveLeave", "approveOvertime", "approveGoOut", "approvalCheckInRepair", "approveTravel", "approvalQuit",
          "approveReimbursementApply": return approve(u, p, "resultStatus");
      case "approveRegular": return approve(u, p, "approveStatus");
      case "cancelLeave", "cancelOverTime", "cancelGoOut", "cancelCheckInRepair", "cancelTravel", "cancelRegular", "cancelQuit",
          "cancelReimbursementForm": return cancel(u, p);
      case "editAccessory": {
        var a = own(uid, p.get("id"), p.get("applyInfoId"));
        map(a.get("p")).put("accessoryList", p.getOrDefault("accessoryList", "[]"));
        return m();
      }
      case "queryToDoTaskList": return page(todo(uid), p);
      case "queryMyApplyList": return page(mine(uid, p.getOrDefault("applyType", "")), p);
      case "queryMyFinishList": return page(finished(uid, p.getOrDefault("applyType", "")), p);
      case "myTravelList": return myTravels(uid);
      case "getSavedReimbursementForm": {
        var a = own(uid, p.get("applyId"), p.get("applyInfoId"));
        if (!"reimburse".equals(a.get("kind"))) throw err("申请类型不符");
        return formOut(a);
      }
      case "addReimbursementApply": return saveReimb(u, p, true);
      case "saveReimbursementApply": return saveReimb(u, p, false);
      case "deleteReimbursementApply": {
        var a = own(uid, p.get("applyId"), p.get("applyInfoId"), taskApp(p.get("taskId")));
        if (!"reimburse".equals(a.get("kind")) || !Set.of("13", "3", "0").contains(g(a, "status")))
          throw err("只能删除草稿或被驳回的报销申请");
        st.tasks.removeIf(t -> a.get("applyId").equals(t.get("applyId")));
        st.apps.remove(a);
        return m();
      }
    }
    throw new ApiError("000404", "接口不存在：" + route);
  }

  // ---------- lookup ----------
  Map<String, Object> find(String... keys) {
    for (String k : keys)
      if (k != null && !k.trim().isEmpty())
        for (var a : st.apps) if (k.equals(a.get("applyId")) || k.equals(a.get("infoId"))) return a;
    return null;
  }

  String taskApp(String taskId) {
    for (var t : st.tasks) if (t.get("ruTaskId").equals(taskId)) return g(t, "applyId");
    return null;
  }

  Map<String, Object> own(String uid, String... keys) {
    var a = find(keys);
    if (a == null) throw err("申请不存在");
    if (!uid.equals(a.get("userId"))) throw err("只能操作本人的申请");
    return a;
  }

  Map<String, Object> openTask(Map<String, Object> a, String uid) {
    for (var t : st.tasks)
      if (Boolean.TRUE.equals(t.get("open")) && a.get("applyId").equals(t.get("applyId")) && uid.equals(t.get("userId"))) return t;
    return null;
  }

  // ---------- create / submit ----------
  Map<String, Object> fields(String kind, Map<String, String> p) {
    Map<String, Object> f = new LinkedHashMap<>();
    String reason = p.getOrDefault("reason", "");
    f.put("reason", reason);
    switch (kind) {
      case "leave": {
        var t = st.leaveTypeById(p.getOrDefault("leaveApplyTypeId", ""));
        if (t == null) throw err("请选择请假类型");
        LocalDateTime a = time(p, "startTime", "请选择开始时间"), b = time(p, "endTime", "请选择结束时间");
        if (!b.isAfter(a)) throw err("结束时间必须大于开始时间");
        String code = g(t, "code");
        double h = num(p.get("days"));
        if (h <= 0) h = Set.of("hunjia", "sangjia", "chanjia", "peichanjia", "liuchanjia").contains(code)
            ? 8.0 * (ChronoUnit.DAYS.between(a.toLocalDate(), b.toLocalDate()) + 1) : st.workHours(a, b);
        if (h <= 0) throw err("请勿在非工作日请假");
        if ("1".equals(g(t, "isFixDays")) && num(t.get("days")) > 0 && h > num(t.get("days")))
          throw err("您的请假时间已超过" + g(t, "name") + "的假期上限");
        f.putAll(m("startTime", a.format(DT), "endTime", b.format(DT), "leaveApplyTypeId", g(t, "id"), "leaveTypeCode", code,
            "leaveType", g(t, "name"), "hours", h, "accessoryList", p.getOrDefault("accessoryList", "[]")));
        break;
      }
      case "overtime":
      case "goOut": {
        LocalDateTime a = time(p, "startTime", "请选择开始时间"), b = time(p, "endTime", "请选择结束时间");
        if (!b.isAfter(a)) throw err("结束时间必须大于开始时间");
        if (reason.isEmpty()) throw err(kind.equals("goOut") ? "请输入公出事由" : "请输入加班原因");
        double h = Math.round(ChronoUnit.MINUTES.between(a, b) / 30.0) / 2.0;
        f.putAll(m("startTime", a.format(DT), "endTime", b.format(DT), "hours", h));
        if (kind.equals("overtime")) {
          f.putAll(m("fromAddress", p.getOrDefault("fromAddress", ""), "toAddress", p.getOrDefault("toAddress", ""),
              "cost", num(p.get("cost")), "vehicle", p.getOrDefault("vehicle", "")));
        } else {
          String type = p.getOrDefault("type", "NORMAL");
          if (!Set.of("NORMAL", "VISIT").contains(type)) throw err("请选择公出类型");
          if (p.getOrDefault("address", "").isEmpty()) throw err("请输入公出地点");
          if (type.equals("VISIT") && p.getOrDefault("customerIds", "").isEmpty()) throw err("请选择客户");
          f.putAll(m("address", p.get("address"), "type", type, "customerIds", p.getOrDefault("customerIds", ""),
              "customerNames", p.getOrDefault("customerNames", "")));
        }
        break;
      }
      case "repair": {
        String type = p.getOrDefault("checkingInRepairType", "");
        if (!Set.of("0", "1").contains(type)) throw err("请选择补签类型");
        LocalDateTime a = time(p, "repairTime", "请选择补签时间");
        if (reason.isEmpty()) throw err("请输入补签原因");
        f.putAll(m("checkingInRepairType", type, "repairTime", a.format(DT)));
        break;
      }
      case "travel": {
        LocalDateTime a = time(p, "startTime", "请选择开始时间"), b = time(p, "endTime", "请选择结束时间");
        if (b.isBefore(a)) throw err("结束时间不能早于开始时间");
        if (p.getOrDefault("fromCity", "").isEmpty() || p.getOrDefault("toCity", "").isEmpty()) throw err("请输入始发地和目的地");
        long days = (long) num(p.get("days"));
        if (days <= 0) days = ChronoUnit.DAYS.between(a.toLocalDate(), b.toLocalDate()) + 1;
        f.putAll(m("startTime", a.format(D), "endTime", b.format(D), "fromCity", p.get("fromCity"), "toCity", p.get("toCity"),
            "vehicle", p.getOrDefault("vehicle", ""), "days", days));
        break;
      }
      default:
        f.putAll(p);
    }
    return f;
  }

  private static LocalDateTime time(Map<String, String> p, String key, String msg) {
    LocalDateTime t = dt(p.getOrDefault(key, ""));
    if (t == null) throw err(msg);
    return t;
  }

  Map<String, Object> create(String kind, String uid, Map<String, Object> f) {
    var a = m("applyId", st.id("ap"), "infoId", st.id("in"), "kind", kind, "type", TYPE.get(kind), "userId", uid,
        "status", "13", "createTime", st.now(), "applyTime", st.now(), "approver", "", "p", f,
        "opinions", new ArrayList<>(), "handled", new ArrayList<>());
    st.apps.add(a);
    return a;
  }

  Object add(String kind, Map<String, Object> u, Map<String, String> p) {
    String uid = g(u, "userId"), id = p.getOrDefault("id", "").trim();
    Map<String, Object> f = fields(kind, p), a;
    if (!id.isEmpty()) {
      a = own(uid, id);
      if (!kind.equals(a.get("kind")) || !Set.of("3", "13").contains(g(a, "status"))) throw err("只有被驳回的申请才能重新提交");
      map(a.get("p")).putAll(f);
    } else a = create(kind, uid, f);
    submit(a, u);
    return m("applyId", a.get("applyId"));
  }

  void submit(Map<String, Object> a, Map<String, Object> u) {
    closeTasks(a);
    a.put("applyTime", st.now());
    a.put("status", "1");
    opinion(a, u, "提交申请", "5", m());
    a.put("flow", st.steps(g(a, "kind"), g(a, "userId")));
    if (!step(a, 0)) finish(a, "2");
  }

  /** Hands the application to step i of its flow; false when the flow has no such step. */
  boolean step(Map<String, Object> a, int i) {
    var f = list(a.get("flow"));
    if (i < 0 || i >= f.size()) return false;
    a.put("step", i);
    newTask(a, g(f.get(i), "userId"), "1");
    return true;
  }

  static int stepOf(Map<String, Object> a) {
    return (int) num(a.get("step"));
  }

  /** The node code of the step the application stands at. */
  static String code(Map<String, Object> a) {
    var f = list(a.get("flow"));
    return stepOf(a) < f.size() ? g(f.get(stepOf(a)), "code") : "";
  }

  Map<String, Object> newTask(Map<String, Object> a, String uid, String status) {
    var t = m("ruTaskId", st.id("tk"), "applyId", a.get("applyId"), "userId", uid, "status", status, "isRead", "0",
        "open", true, "createTime", st.now());
    st.tasks.add(t);
    a.put("approver", "1".equals(status) ? uid : "");
    return t;
  }

  void closeTasks(Map<String, Object> a) {
    for (var t : st.tasks) if (a.get("applyId").equals(t.get("applyId"))) t.put("open", false);
    a.put("approver", "");
  }

  void finish(Map<String, Object> a, String status) {
    closeTasks(a);
    a.put("status", status);
    a.put("finishTime", st.now());
  }

  void opinion(Map<String, Object> a, Map<String, Object> u, String text, String status, Map<String, Object> data) {
    list(a.get("opinions")).add(m("approveId", g(u, "userId"), "approveName", g(u, "name"), "approveTime", st.now(),
        "opinion", text, "photo", g(u, "photo"), "mtNo", st.co("mtNo"), "status", status,
        "resultStatus", status, "data", data));
  }

  void remind(Map<String, Object> a, Map<String, Object> by, String title, String content) {
    String k = g(a, "kind");
    st.remindUser(g(a, "userId"), g(a, "applyId"), k, TYPE.get(k) + title, content, g(by, "photo"));
  }

  // ---------- approve / cancel ----------
  Object approve(Map<String, Object> u, Map<String, String> p, String statusKey) {
    String uid = g(u, "userId"), tid = p.getOrDefault("ruTaskId", "");
    Map<String, Object> task = null;
    for (var t : st.tasks) if (t.get("ruTaskId").equals(tid)) task = t;
    if (task == null || !Boolean.TRUE.equals(task.get("open"))) {
      var a0 = find(p.get("applyInfoId"), p.get("applyId"));
      task = a0 == null ? null : openTask(a0, uid);
    }
    if (task == null || !Boolean.TRUE.equals(task.get("open")) || !uid.equals(task.get("userId")) || !"1".equals(task.get("status")))
      throw new ApiError("000032", "该待办已处理或您无权审批");
    int rs = (int) num(p.get(statusKey));
    var a = find(g(task, "applyId"));
    if (rs < 2 || rs > 6) throw new ApiError("000033", "审批结果无效");
    String op = p.getOrDefault("opinion", "").trim();
    if (op.isEmpty() && rs != 2 && rs != 6 && rs != 4) throw err("您的审批意见尚未填写，请完善");
    doApprove(a, task, u, rs, op.isEmpty() ? "同意" : op, p);
    return m();
  }

  void doApprove(Map<String, Object> a, Map<String, Object> task, Map<String, Object> u, int rs, String op, Map<String, String> p) {
    String uid = g(u, "userId"), kind = g(a, "kind"), lead = p.getOrDefault("approvalLeader", "");
    boolean reimb = kind.equals("reimburse");
    // 领导特批 on the finance step (or a transfer) hands the task to the chosen leader as a step of its own
    boolean special = reimb && (rs == 5 || rs == 2 && !lead.isEmpty() && code(a).equals("cw"));
    if (special && !st.users.containsKey(lead)) throw err("请选择转批领导");
    task.put("open", false);
    task.put("doneTime", st.now());
    list(a.get("handled")).add(m("userId", uid, "time", st.now()));
    var data = m("opinion", op);
    var f = map(a.get("p"));
    for (Map.Entry<String, String> e : p.entrySet()) {
      String k = e.getKey(), v = e.getValue();
      if (v == null || v.isEmpty() || v.equals("-1")) continue;
      if (kind.equals("regular") && k.matches("contractNature|contractPeriod|effectiveDate|delayMonth|resultStatus|regularDate|isChangeSalary0?")) data.put(k, v);
      if (kind.equals("quit") && k.matches("status\\d+|param\\d+|quitDate")) data.put(k, v);
      if ((kind.equals("regular") || kind.equals("quit")) && !k.matches("ruTaskId|applyInfoId|opinion|approveStatus|userId|id|status\\d+|param\\d+")
          && !(kind.equals("quit") && k.equals("resultStatus"))) f.put(k, v);
      if (reimb && k.matches("reportCost|reportRemark")) f.put(k, v);
      if (reimb && k.matches("copyUserIds|copyDepIds")) f.put(k, new ArrayList<>(Arrays.asList(v.split(","))));
    }
    String disp = reimb && rs == 4 ? "12" : reimb && rs == 5 ? "10" : reimb && rs == 6 ? "11" : String.valueOf(rs);
    opinion(a, u, op, disp, data);
    String name = g(u, "name"), tn = TYPE.get(kind);
    if (rs == 2 || rs == 6 || (reimb && rs == 5)) {
      if (special) list(a.get("flow")).add(stepOf(a) + 1, m("code", "ldtp", "userId", lead));
      if (step(a, stepOf(a) + 1)) {
        remind(a, u, "审批进度", name + "已同意您的" + tn + "，等待" + st.nameOf(g(a, "approver")) + "审批");
      } else {
        finish(a, "2");
        remind(a, u, "已通过", "您的" + tn + "已审批通过（" + name + "：" + op + "）");
      }
    } else if (rs == 4 && reimb) {
      finish(a, "2");
      remind(a, u, "已付款", "您的" + tn + "已付款");
    } else if (rs == 3) {
      // 驳回至上一级 returns the task to the step before this one
      if (!(reimb && "approvalUser".equals(p.get("rejectType")) && step(a, stepOf(a) - 1))) {
        a.put("status", "3");
        newTask(a, g(a, "userId"), "3");
      }
      remind(a, u, "被驳回", name + "驳回了您的" + tn + "：" + op);
    } else if (rs == 4) {
      finish(a, "4");
      remind(a, u, "未通过", name + "未通过您的" + tn + "：" + op);
    }
  }

  Object cancel(Map<String, Object> u, Map<String, String> p) {
    String uid = g(u, "userId");
    var a = own(uid, p.get("applyId"), p.get("applyInfoId"), taskApp(p.get("taskId")));
    if (!Set.of("1", "3", "13").contains(g(a, "status"))) throw err("当前状态不能撤销");
    finish(a, "0");
    opinion(a, u, "撤销申请", "0", m());
    remind(a, u, "已撤销", "您已撤销" + TYPE.get(g(a, "kind")));
    return m();
  }

  void seedApp(Map<String, Object> def) {
    String kind = g(def, "kind"), uid = g(def, "userId");
    var u = st.users.get(uid);
    if (u == null || !TYPE.containsKey(kind)) return;
    Map<String, String> p = new LinkedHashMap<>();
    map(def.get("fields")).forEach((k, v) -> p.put(k, st.rel(s(v))));
    LocalDateTime at = dt(st.rel(s(def.getOrDefault("at", st.today.format(D) + " 09:00"))));
    st.clock = at.format(DT);
    try {
      var a = create(kind, uid, fields(kind, p));
      a.put("createTime", st.clock);
      submit(a, u);
      for (int i = 1; Boolean.TRUE.equals(def.get("approveAll")) && "1".equals(a.get("status")) && i < 10; i++) {
        st.clock = at.plusHours(i).format(DT);
        var ap = st.users.get(g(a, "approver"));
        doApprove(a, openTask(a, g(ap, "userId")), ap, 2, "同意", Map.of());
      }
    } finally {
      st.clock = null;
    }
  }

  // ---------- detail ----------
  Object detail(String kind, String viewer, Map<String, String> p) {
    var a = find(p.get("applyId"), p.get("id"), p.get("applyInfoId"));
    if (a == null) throw err("申请不存在");
    if (!kind.equals(a.get("kind"))) throw err("申请类型不符");
    Map<String, Object> f = map(a.get("p")), au = st.users.get(g(a, "userId"));
    var r = base(a, viewer);
    YearMonth ym = ym(a);
    String uid = g(a, "userId");
    switch (kind) {
      case "leave": {
        String code = g(f, "leaveTypeCode");
        double h = num(f.get("hours"));
        boolean hourly = Set.of("shijia", "tiaoxiu", "ty_shijia").contains(code);
        var t = st.leaveTypeById(code);
        Object acc;
        try {
          acc = GSON.fromJson(g(f, "accessoryList"), List.class);
        } catch (RuntimeException e) {
          acc = null;
        }
        r.putAll(pick(f, "startTime endTime reason leaveApplyTypeId leaveType", "leaveTypeCode", code, "days", h, "leaveDays",
            hourly ? fmt(h) + "小时" : fmt(h / 8) + "天", "leaveTime", g(f, "startTime") + " 至 " + g(f, "endTime"),
            "monthLeavelDays", fmt(sum(uid, "leave", ym, LIVE)) + "小时", "yearLeavelDays", fmt(yearLeaveHours(uid, null, ym.getYear())) + "小时",
            "isFixDays", t == null ? "0" : g(t, "isFixDays"), "leaveApplyId", g(a, "applyId"), "accessoryList", acc == null ? List.of() : acc));
        break;
      }
      case "overtime":
        r.putAll(pick(f, "startTime endTime reason fromAddress toAddress vehicle", "cost", num(f.get("cost")),
            "overTime", fmt(num(f.get("hours"))), "monthCount", fmt(sum(uid, "overtime", ym, LIVE))));
        break;
      case "goOut":
        r.putAll(pick(f, "startTime endTime reason address type customerIds customerNames", "goOutTime", fmt(num(f.get("hours"))), "times",
            fmt(sum(uid, "goOut", ym, LIVE)), "count", String.valueOf(count(uid, "goOut", ym, LIVE))));
        break;
      case "repair":
        r.putAll(m("reason", g(f, "reason"), "repairTime", g(f, "repairTime"), "repairType", g(f, "checkingInRepairType")));
        break;
      case "travel":
        r.putAll(pick(f, "startTime endTime reason fromCity toCity vehicle", "fromProvince", "", "toProvince", "", "days", (int) num(f.get("days")),
            "travelTime", g(f, "startTime") + " 至 " + g(f, "endTime")));
        break;
      case "regular": {
        var task = openTask(a, viewer);
        boolean approving = task != null && "1".equals(task.get("status"));
        String code = approving ? code(a) : "";
        int sum = 0;
        String[] n = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten"};
        for (String x : n) {
          r.put("myAssess" + x, s(f.get("myAssess" + x)));
          r.put("superAssess" + x, s(f.get("superAssess" + x)));
          sum += (int) num(f.get("myAssess" + x));
        }
        var d = st.dep(g(au, "depId"));
        r.putAll(pick(f, "plan question suggest workResults regularTime", "code", code, "isFirstApprove",
            code.equals("first") ? "1" : "0", "applyInfoId", g(a, "infoId"),
            "applyStatus", g(a, "status"), "applyStatusName", STATUS.get(g(a, "status")), "entryDate", g(au, "entryDate"),
            "firstDepId", g(au, "depId"), "firstDepName", d == null ? "" : g(d, "depName"), "isFirstDep", 1,
            "layoutTerm", (int) num(au.getOrDefault("layoutTerm", "3")), "layoutTermStr", s(au.getOrDefault("layoutTerm", "3")) + "个月",
            "positionId", g(au, "positionId"), "sumAssess", sum, "summaryUser", g(au, "name"),
            "writeDate", g(a, "createTime").substring(0, 10), "yxIsShow", 0));
        for (String k : new String[]{"contractNature", "contractPeriod", "effectiveDate", "delayMonth", "resultStatus", "regularDate",
            "isChangeSalary", "isChangeSalary0"})
          r.put(k, g(f, k));
        break;
      }
      case "quit": {
        var task = openTask(a, viewer);
        boolean approving = task != null && "1".equals(task.get("status"));
        String code = approving ? code(a) : "";
        r.putAll(m("code", code, "applyInfoId", g(a, "infoId"), "createUserName", g(au, "name"), "postitionName", g(au, "positionName"),
            "email", g(au, "email")));
        for (String k : new String[]{"reasonContent", "handoverMatters", "expectedDate", "quitDate", "quitReason", "quitType", "contactNumber",
            "sbgmDate", "gjjgmDate", "salaryDate"})
          r.put(k, g(f, k));
        break;
      }
      case "reimburse":
        reimbDetail(a, viewer, r);
        break;
    }
    return r;
  }

  Map<String, Object> base(Map<String, Object> a, String viewer) {
    var au = st.users.get(g(a, "userId"));
    Map<String, Object> d = st.dep(g(au, "depId")), t = openTask(a, viewer);
    String rt = t == null ? "" : g(t, "ruTaskId"), st0 = g(a, "status");
    List<Object> ops = new ArrayList<>(list(a.get("opinions")));
    String ap = g(a, "approver");
    if ("1".equals(st0) && !ap.isEmpty()) {
      var x = st.users.get(ap);
      ops.add(m("approveId", ap, "approveName", g(x, "name"), "approveTime", "", "opinion", "", "photo", g(x, "photo"),
          "mtNo", st.co("mtNo"), "status", "1", "resultStatus", "1", "data", m()));
    }
    return pick(a, "infoId applyTime userId", "id", g(a, "applyId"), "ruTaskId", rt, "taskId", rt, "userName", g(au, "name"), "mtNo", st.co("mtNo"),
        "photo", g(au, "photo"),
        "approveName", st.nameOf(ap), "opinions", ops, "createDate", g(a, "createTime"), "createUser", g(au, "name"),
        "status", st0, "statusName", STATUS.getOrDefault(st0, ""), "depId", g(au, "depId"), "depName", d == null ? "" : g(d, "depName"),
        "positionName", g(au, "positionName"), "level", 0, "sortNo", 0, "procInstId", g(a, "infoId"),
        "enterpriseId", st.co("enterpriseId"));
  }

  // ---------- lists ----------
  String[] period(Map<String, Object> a) {
    var f = map(a.get("p"));
    if ("repair".equals(a.get("kind"))) return new String[]{g(f, "repairTime"), g(f, "repairTime")};
    if ("reimburse".equals(a.get("kind"))) {
      var ai = map(map(f.get("form")).get("applyInfo"));
      return new String[]{g(ai, "startDate"), g(ai, "endDate")};
    }
    if (f.containsKey("startTime")) return new String[]{g(f, "startTime"), g(f, "endTime")};
    return new String[]{g(a, "createTime"), g(a, "createTime")};
  }

  YearMonth ym(Map<String, Object> a) {
    LocalDateTime t = dt(period(a)[0]);
    return YearMonth.from(t == null ? dt(g(a, "createTime")) : t);
  }

  String summary(Map<String, Object> a) {
    var f = map(a.get("p"));
    String[] pe = period(a);
    switch (g(a, "kind")) {
      case "leave": return g(f, "leaveType") + " " + pe[0] + " 至 " + pe[1] + "，共" + fmt(num(f.get("hours"))) + "小时";
      case "overtime": return "加班 " + pe[0] + " 至 " + pe[1] + "，共" + fmt(num(f.get("hours"))) + "小时";
      case "goOut": return g(f, "address") + " " + pe[0] + " 至 " + pe[1];
      case "repair": return ("1".equals(f.get("checkingInRepairType")) ? "下班签退 " : "上班签到 ") + pe[0];
      case "travel": return g(f, "fromCity") + "→" + g(f, "toCity") + " " + pe[0] + " 至 " + pe[1];
      case "reimburse": return "差旅报销 " + pe[0] + " 至 " + pe[1] + "，合计" + fmt(total(map(map(f.get("form")).get("applyInfo")))) + "元";
      default: return s(f.getOrDefault("quitReason", f.getOrDefault("workResults", TYPE.get(g(a, "kind")))));
    }
  }

  Map<String, Object> item(Map<String, Object> a, Map<String, Object> t) {
    String stt = t != null ? g(t, "status") : g(a, "status");
    String[] pe = period(a);
    return pick(a, "applyTime userId createTime", "id", g(a, "applyId"), "applyInfoId", g(a, "infoId"), "status", stt,
        "statusName", t != null && "1".equals(stt) ? "待审批" : STATUS.getOrDefault(stt, ""), "isRead", t == null ? "1" : g(t, "isRead"),
        "regularStatus", "", "ruTaskId", t == null ? "" : g(t, "ruTaskId"), "startTime", pe[0], "endTime", pe[1],
        "userName", st.nameOf(g(a, "userId")), "title", TYPE.get(g(a, "kind")), "content", summary(a),
        "type", TYPE.get(g(a, "kind")), "sceneType", "");
  }

  Map<String, Object> confirmItem(Map<String, Object> c) {
    YearMonth ym = YearMonth.of((int) num(c.get("year")), (int) num(c.get("month")));
    boolean done = !"0".equals(c.get("confirm"));
    return pick(c, "id isRead ruTaskId userId createTime", "applyInfoId", g(c, "id"), "applyTime", g(c, "createTime"), "status", done ? "2" : "1",
        "statusName", done ? "已确认" : "未确认", "regularStatus", "", "startTime", ym.atDay(1).format(D), "endTime", ym.atEndOfMonth().format(D),
            "userName", st.nameOf(g(c, "userId")), "title", ym.getYear() + "年" + ym.getMonthValue() + "月考勤确认", "type", "考勤确认",
        "content", "请确认" + ym.getMonthValue() + "月份考勤汇总", "sceneType", "");
  }

  private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l, String key) {
    Collections.reverse(l);
    l.sort((x, y) -> g(y, key).compareTo(g(x, key)));
    return l;
  }

  List<Map<String, Object>> todo(String uid) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (var t : st.tasks)
      if (Boolean.TRUE.equals(t.get("open")) && uid.equals(t.get("userId"))) {
        var a = find(g(t, "applyId"));
        if (a != null) r.add(m("i", item(a, t), "k", g(t, "createTime")));
      }
    for (var c : st.confirms.values())
      if (uid.equals(c.get("userId")) && "0".equals(c.get("confirm"))) r.add(m("i", confirmItem(c), "k", g(c, "createTime")));
    List<Map<String, Object>> out = new ArrayList<>();
    for (var x : newestFirst(r, "k")) out.add(map(x.get("i")));
    return out;
  }

  List<Map<String, Object>> mine(String uid, String type) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (var a : st.apps) if (uid.equals(a.get("userId"))) r.add(item(a, openTask(a, uid)));
    for (var c : st.confirms.values()) if (uid.equals(c.get("userId"))) r.add(confirmItem(c));
    r.removeIf(x -> !type.isEmpty() && !type.equals(x.get("type")));
    return newestFirst(r, "applyTime");
  }

  List<Map<String, Object>> finished(String uid, String type) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (var a : st.apps) {
      String last = null;
      for (var h : list(a.get("handled"))) if (uid.equals(h.get("userId"))) last = g(h, "time");
      if (last != null) r.add(m("i", item(a, openTask(a, uid)), "k", last));
    }
    for (var c : st.confirms.values())
      if (uid.equals(c.get("userId")) && !"0".equals(c.get("confirm"))) r.add(m("i", confirmItem(c), "k", g(c, "confirmTime")));
    List<Map<String, Object>> out = new ArrayList<>();
    for (var x : newestFirst(r, "k"))
      if (type.isEmpty() || type.equals(map(x.get("i")).get("type"))) out.add(map(x.get("i")));
    return out;
  }

  // ---------- counts ----------
  List<Map<String, Object>> of(String uid, String kind, YearMonth ym, Set<String> sts) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (var a : st.apps)
      if (uid.equals(a.get("userId")) && kind.equals(a.get("kind")) && sts.contains(g(a, "status")) && (ym == null || ym.equals(ym(a))))
        r.add(a);
    return r;
  }

  double sum(String uid, String kind, YearMonth ym, Set<String> sts) {
    double h = 0;
    for (var a : of(uid, kind, ym, sts)) h += num(map(a.get("p")).get(kind.equals("travel") ? "days" : "hours"));
    return h;
  }

  int count(String uid, String kind, YearMonth ym, String status) {
    return of(uid, kind, ym, Set.of(status)).size();
  }

  int count(String uid, String kind, YearMonth ym, Set<String> sts) {
    return of(uid, kind, ym, sts).size();
  }

  double sumHours(String uid, String kind, YearMonth ym, String status) {
    return sum(uid, kind, ym, Set.of(status));
  }

  double travelDays(String uid, YearMonth ym, String status) {
    return sum(uid, "travel", ym, Set.of(status));
  }

  Map<String, Double> leaveByCode(String uid, YearMonth ym) {
    Map<String, Double> r = new HashMap<>();
    for (var a : of(uid, "leave", ym, DONE))
      r.merge(s(map(a.get("p")).get("leaveTypeCode")), num(map(a.get("p")).get("hours")), Double::sum);
    return r;
  }

  double yearLeaveHours(String uid, String code, int year) {
    double h = 0;
    for (var a : of(uid, "leave", null, LIVE))
      if (ym(a).getYear() == year && (code == null || code.equals(map(a.get("p")).get("leaveTypeCode")))) h += num(map(a.get("p")).get("hours"));
    return h;
  }

  double availableYearHours(String uid) {
    return Math.max(0, num(st.users.get(uid).get("annualLeaveHours")) - yearLeaveHours(uid, "nianjia", st.today.getYear()));
  }

  Map<String, Object> home(Map<String, Object> u) {
    String uid = g(u, "userId");
    YearMonth ym = YearMonth.from(st.today);
    return m("month", String.valueOf(ym.getMonthValue()), "taskCount", String.valueOf(todo(uid).size()),
        "overTimeCount", fmt(sum(uid, "overtime", ym, LIVE)), "leavelDays", fmt(sum(uid, "leave", ym, LIVE)),
        "goOutTimes", fmt(sum(uid, "goOut", ym, LIVE)), "travelDays", fmt(8 * sum(uid, "travel", ym, LIVE)),
        "availableYearDays", fmt(availableYearHours(uid)));
  }

  String[] dayContents(String uid, LocalDate d) {
    String[] c = {"", "", "", "", ""};
    String[] kinds = {"leave", "overtime", "travel", "goOut", "repair"};
    for (var a : st.apps) {
      if (!uid.equals(a.get("userId")) || !LIVE.contains(g(a, "status"))) continue;
      int i = Arrays.asList(kinds).indexOf(g(a, "kind"));
      if (i < 0) continue;
      String[] pe = period(a);
      LocalDateTime s0 = dt(pe[0]), e0 = dt(pe[1]);
      if (s0 == null || e0 == null || d.isBefore(s0.toLocalDate()) || d.isAfter(e0.toLocalDate())) continue;
      var f = map(a.get("p"));
      String txt = i == 0 ? g(f, "leaveType") + " " + pe[0] + " 至 " + pe[1] : i == 2 ? summary(a) : i == 4 ? "补签：" + summary(a)
          : pe[0].substring(11) + "-" + pe[1].substring(11) + " " + (i == 1 ? "加班" + fmt(num(f.get("hours"))) + "小时" : g(f, "address"));
      if ("1".equals(a.get("status"))) txt += "（审批中）";
      c[i] = c[i].isEmpty() ? txt : c[i] + "；" + txt;
    }
    return c;
  }

  List<Map<String, Object>> repairsOn(String uid, LocalDate d) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (var a : of(uid, "repair", null, DONE))
      if (s(map(a.get("p")).get("repairTime")).startsWith(d.format(D))) r.add(a);
    return r;
  }

  // ---------- statistics ----------
  Map<String, Object> member(Map<String, Object> x) {
    String uid = g(x, "userId");
    YearMonth ym = YearMonth.from(st.today);
    var d = st.dep(g(x, "depId"));
    double cost = 0;
    for (var a : of(uid, "overtime", ym, LIVE)) cost += num(map(a.get("p")).get("cost"));
    return pick(x, "name email depId", "userId", uid, "department", d == null ? "" : g(d, "depName"), "position", g(x, "positionName"),
        "superior", st.nameOf(g(x, "leader")), "overTimeCountSum", String.valueOf(count(uid, "overtime", ym, LIVE)), "overTimesSum", fmt(sum(uid, "overtime", ym, LIVE)),
        "overTimeCostSum", fmt(cost), "leaveSum", fmt(sum(uid, "leave", ym, LIVE)), "yearLeaveDays", fmt(availableYearHours(uid) / 8),
        "travelSum", fmt(sum(uid, "travel", ym, LIVE)), "gooutCountSum", String.valueOf(count(uid, "goOut", ym, LIVE)),
        "gooutTimesSum", fmt(sum(uid, "goOut", ym, LIVE)));
  }

  Map<String, Object> statNode(Map<String, Object> d) {
    String id = g(d, "depId");
    List<Object> subs = new ArrayList<>(), mem = new ArrayList<>();
    for (var sd : st.subDeps(id)) subs.add(statNode(sd));
    for (var x : st.members(id)) mem.add(member(x));
    return m("depId", id, "depLevel", d.get("depLevel"), "depName", g(d, "depName"), "memberCount", String.valueOf(st.usersUnder(id).size()),
        "members", mem, "parentDepId", g(d, "parentDepId"), "subDepList", subs);
  }

  Object statTree(Map<String, Object> u) {
    var d = st.dep(g(u, "depId"));
    if ("Y".equals(u.get("isDepHeader"))) return statNode(d);
    return pick(d, "depId depName parentDepId", "depLevel", d.get("depLevel"), "memberCount", "1",
        "members", List.of(member(u)), "subDepList", List.of());
  }

  Object statSearch(Map<String, Object> u, String q) {
    List<Object> r = new ArrayList<>();
    var scope = "Y".equals(u.get("isDepHeader")) ? st.usersUnder(g(u, "depId")) : List.of(u);
    for (var x : scope) if (st.matches(x, q)) r.add(member(x));
    return r;
  }

  // ---------- reimbursement ----------
  Object myTravels(String uid) {
    Set<String> used = new HashSet<>();
    for (var a : st.apps)
      if ("reimburse".equals(a.get("kind")) && !"0".equals(a.get("status")) && !"4".equals(a.get("status")))
        used.add(s(map(map(a.get("p")).get("form")).get("reimbursementApplyId")));
    Map<String, Object> u = st.users.get(uid), d = st.dep(g(u, "depId"));
    List<Object> r = new ArrayList<>();
    for (var a : of(uid, "travel", null, DONE)) {
      if (used.contains(g(a, "applyId"))) continue;
      var f = map(a.get("p"));
      r.add(pick(u, "depId positionName photo bankDeposit bankDepositName bankProvince bankCity wagesCard", "id", g(a, "applyId"), "infoId", g(a,
          "infoId"), "bussinessApplyId", g(a, "applyId"), "reimbursementApplyId", g(a, "applyId"),
          "userId", uid, "userName", g(u, "name"), "depName", d == null ? "" : g(d, "depName"),
          "startDate", g(f, "startTime"), "endDate", g(f, "endTime"), "days", (int) num(f.get("days")),
          "reason", g(f, "reason"), "fromCity", g(f, "fromCity"), "toCity", g(f, "toCity"), "fromProvince", "", "toProvince", "",
          "vehicle", g(f, "vehicle"), "travelTime", g(f, "startTime") + " 至 " + g(f, "endTime"), "status", "2", "statusName", "已通过",
          "flowStatus", "2", "flowId", "", "flowInfoId", g(a, "infoId"), "isReimbursement", "0", "level", 0, "sortNo", 0, "procInstId", g(a, "infoId"),
          "taskId", "", "createUser", g(u, "name"), "approveName", "", "mtNo", st.co("mtNo"), "opinions", List.of()));
    }
    return r;
  }

  Object saveReimb(Map<String, Object> u, Map<String, String> p, boolean submit) {
    String uid = g(u, "userId");
    Map<String, Object> form;
    try {
      form = map(GSON.fromJson(p.getOrDefault("json", ""), Map.class));
    } catch (RuntimeException e) {
      throw err("报销单格式错误");
    }
    if (form.isEmpty()) throw err("报销单内容为空");
    var ai = map(form.get("applyInfo"));
    if (g(ai, "startDate").isEmpty() || g(ai, "endDate").isEmpty()) throw err("请选择差旅日期信息");
    if (submit && g(ai, "receiptor").isEmpty()) throw err("领款人未填写");
    standards(ai);
    String id = g(form, "id");
    var a = id.isEmpty() ? null : find(id);
    if (a != null) {
      if (!uid.equals(a.get("userId")) || !"reimburse".equals(a.get("kind")) || !Set.of("3", "13").contains(g(a, "status")))
        throw err("该报销申请不能修改");
      map(a.get("p")).put("form", form);
    } else a = create("reimburse", uid, m("form", form));
    Map<String, Object> t;
    if (submit) {
      submit(a, u);
      t = st.users.containsKey(g(a, "approver")) ? openTask(a, g(a, "approver")) : null;
    } else {
      closeTasks(a);
      a.put("status", "13");
      t = newTask(a, uid, "13");
    }
    return m("applyId", g(a, "applyId"), "taskId", t == null ? "" : g(t, "ruTaskId"));
  }

  /** The over-standard state of the stays and of the meals and city traffic, worked out from the form's items. */
  void standards(Map<String, Object> ai) {
    var sum = map(ai.get("applyInfoTravel"));
    boolean stay = false;
    for (var x : list(ai.get("applyTravelStayList"))) {
      int n = 1;
      for (String c : g(x, "cohabitUserId").split(",")) if (!c.isBlank()) n++;
      stay |= st.stayOver(g(x, "city"), num(x.get("cost")), num(x.get("days")), num(x.get("cohabitDays")), n);
    }
    double meal = 0, traffic = 0;
    var meals = list(ai.get("applyTravelMealsList"));
    for (var x : meals) {
      for (var y : list(x.get("mealList"))) meal += num(y.get("mealCost"));
      for (var y : list(x.get("cityTrafficList"))) traffic += num(y.get("traffic"));
    }
    sum.put("stayStandard", stay ? "超标" : "");
    sum.put("mealsStandard", meals.isEmpty() ? "" : st.mealsOver(num(ai.get("days")), meal, traffic) ? "超标" : "正常");
    ai.put("applyInfoTravel", sum);
  }

  static double total(Map<String, Object> ai) {
    var t = map(ai.get("applyInfoTravel"));
    double v = 0;
    for (String k : new String[]{"trafficCost", "trafficInsurance", "trafficExpressage", "otherCost", "stayCost", "mealsCost", "mealsTraffic"})
      v += num(t.get(k));
    return v;
  }

  Map<String, Object> applyInfoOut(Map<String, Object> a, Map<String, Object> in) {
    Map<String, Object> r = new LinkedHashMap<>();
    for (String k : ("applyId type startDate endDate reason expenseMonth payee purchaserName bankProvince bankCity writeDate receiptor wagesCard "
        + "bankDeposit bankDepositName depName flowStatus id positionName receiptorName receiptorRemark reportRemark reportStandard standard "
        + "standardRemark sumRemark sumStandard userId").split(" ")) r.put(k, "");
    for (String k : "days reportCost reportNum standardCost standardNum sumCost sumNum".split(" ")) r.put(k, 0);
    r.put("type", "ExpenseApplyTravel");
    Map<String, Object> sum = new LinkedHashMap<>();
    for (String k : "trafficCost trafficInsurance trafficExpressage otherCost trafficNum stayDays stayCost stayNum mealsDays mealsCost mealsTraffic mealsNum".split(" "))
      sum.put(k, 0);
    sum.put("stayStandard", "");
    sum.put("mealsStandard", "");
    in.forEach((k, v) -> {
      if (v != null) r.put(k, v);
    });
    sum.putAll(map(in.get("applyInfoTravel")));
    r.put("applyInfoTravel", sum);
    for (String k : new String[]{"applyTravelMealsList", "applyTravelStayList", "applyTravelTrafficList"}) r.put(k, new ArrayList<>(list(in.get(k))));
    List<Map<String, Object>> stays = new ArrayList<>();
    for (var x : list(in.get("applyTravelStayList"))) {
      Map<String, Object> y = new LinkedHashMap<>(x);
      var c = st.city(g(x, "city"));
      y.putIfAbsent("cityName", c == null ? g(x, "city") : g(c, "name"));
      List<String> names = new ArrayList<>();
      for (String id : g(x, "cohabitUserId").split(",")) if (st.users.containsKey(id)) names.add(st.nameOf(id));
      y.putIfAbsent("cohabitUserName", String.join(",", names));
      stays.add(y);
    }
    r.put("applyTravelStayList", stays);
    Map<String, Object> f = map(a.get("p")), au = st.users.get(g(a, "userId"));
    var d = st.dep(g(au, "depId"));
    r.putAll(m("applyId", g(a, "applyId"), "id", g(a, "infoId"), "userId", g(a, "userId"), "depName", d == null ? "" : g(d, "depName"),
        "positionName", g(au, "positionName"), "receiptorName", st.nameOf(g(in, "receiptor")), "flowStatus", g(a, "status"),
        "sumCost", total(in), "reportCost", f.containsKey("reportCost") ? num(f.get("reportCost")) : total(in), "reportRemark", g(f, "reportRemark")));
    return r;
  }

  Map<String, Object> formOut(Map<String, Object> a) {
    var form = map(GSON.fromJson(GSON.toJson(map(a.get("p")).get("form")), Map.class));
    var au = st.users.get(g(a, "userId"));
    var d = st.dep(g(au, "depId"));
    var r = m("id", g(a, "applyId"), "applyId", g(a, "applyId"), "userId", g(a, "userId"), "userName", g(au, "name"),
        "depName", d == null ? "" : g(d, "depName"), "positionName", g(au, "positionName"),
        "reimbursementApplyId", g(form, "reimbursementApplyId"));
    r.put("applyInfo", applyInfoOut(a, map(form.get("applyInfo"))));
    return r;
  }

  void reimbDetail(Map<String, Object> a, String viewer, Map<String, Object> r) {
    Map<String, Object> form = formOut(a), ai = map(form.get("applyInfo")), sum = map(ai.get("applyInfoTravel"));
    Map<String, Object> f = map(a.get("p")), au = st.users.get(g(a, "userId")), vu = st.users.get(viewer);
    var t = openTask(a, viewer);
    boolean approving = t != null && "1".equals(t.get("status"));
    List<String> cu = new ArrayList<>(), cd = new ArrayList<>(), names = new ArrayList<>();
    for (Object o : list(f.get("copyUserIds"))) if (st.users.containsKey(s(o))) {
      cu.add(s(o));
      names.add(st.nameOf(s(o)));
    }
    for (Object o : list(f.get("copyDepIds"))) if (st.dep(s(o)) != null) {
      cd.add(s(o));
      names.add(g(st.dep(s(o)), "depName"));
    }
    List<String> both = new ArrayList<>(cu);
    both.addAll(cd);
    double traffic = num(sum.get("trafficCost")) + num(sum.get("trafficInsurance")) + num(sum.get("trafficExpressage")) + num(sum.get("otherCost"));
    var d = st.dep(g(au, "depId"));
    Map<String, Object> draft = new LinkedHashMap<>();
    for (String k : ("applyInfoId approvalLeader approvalLeaderName approvalUserHeadImg approveId approveName approveTime createDate createUser "
        + "flowInfoId flowStatus id isDraft opinion resultStatus ruTaskId ruTaskName statusName").split(" ")) draft.put(k, "");
    r.putAll(m("applyId", g(a, "applyId"), "reimbursementApplyId", g(form, "reimbursementApplyId"), "applyInfo", ai, "applyInfoTravel", sum,
        "approvalLeaderName", st.nameOf(g(a, "approver")), "copyDepIds", cd, "copyUserIds", cu, "copyUserAndDepIds", both,
        "copyUserNames", String.join(",", names), "cwName", "", "depHeaderName", d == null ? "" : st.nameOf(g(d, "header")),
        "draftOpinion", draft, "isCW", approving && code(a).equals("cw"), "isHistory", false, "isDepHeader", "Y".equals(vu.get("isDepHeader")),
        "isHaveLast", approving && stepOf(a) > 0, "isLDTP", "", "isLastNode", approving && stepOf(a) == list(a.get("flow")).size() - 1,
        "mealsSum", (int) Math.round(num(sum.get("mealsCost")) + num(sum.get("mealsTraffic"))), "moneyChinese", rmb(total(ai)),
        "reportCostIsNull", "", "ruTaskName", approving ? "审批" : "", "staySum", num(sum.get("stayCost")), "trafficSum", traffic,
        "attendanceNum", g(au, "attendanceNumber")));
  }

  static String rmb(double v) {
    long c = Math.round(v * 100), y = c / 100;
    String dg = "零壹贰叁肆伍陆柒捌玖", un = "元拾佰仟万拾佰仟亿拾佰仟";
    StringBuilder sb = new StringBuilder();
    String ys = Long.toString(y);
    boolean zero = false;
    for (int i = 0; i < ys.length() && y > 0; i++) {
      int dd = ys.charAt(i) - '0', pos = ys.length() - 1 - i;
      if (dd == 0) zero = true;
      else {
        if (zero) sb.append('零');
        zero = false;
        sb.append(dg.charAt(dd));
        if (pos % 4 != 0) sb.append(un.charAt(pos));
      }
      if (pos % 4 == 0 && pos > 0 && !ys.substring(Math.max(0, i - 3), i + 1).matches("0+")) sb.append(un.charAt(pos));
    }
    if (y > 0) sb.append('元');
    int j = (int) (c / 10 % 10), f = (int) (c % 10);
    if (j == 0 && f == 0) return (y == 0 ? "零元" : sb) + "整";
    if (j > 0) sb.append(dg.charAt(j)).append('角');
    else if (y > 0) sb.append('零');
    if (f > 0) sb.append(dg.charAt(f)).append('分');
    return sb.toString();
  }
}
