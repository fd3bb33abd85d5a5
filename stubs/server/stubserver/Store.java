// Stand-in for the app's server (not the real one): in-memory state, seed, people, messages, attendance.
package stubserver;

import static stubserver.StubServer.GSON;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

class Store {
  static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
  static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
  static final String[] CP = ("id mtNo userId name englishName birthday birthdayMonth birthdayDay cons age gender nation political "
      + "bloodType hobby maritalStatus registerType address domicile wagesCard idCard pcId arcId photo school education "
      + "educationDegree educationDate speciality entryDate regularDate layoutTerm qualification attendanceNumber email depId "
      + "depName depHeader isDepHeader positionId positionName duty directlyLeader userNo qq areaId area roleCode openid "
      + "weiXinNo workAddress workAddressFloor workAddressUnit workDate assets mobilePhone contacts isDisable disableDate "
      + "quiteDate delFlag enterpriseId enterpriseName").split(" ");

  @SuppressWarnings("serial")
  static class ApiError extends RuntimeException {
    final String code;

    ApiError(String code, String msg) {
      super(msg);
      this.code = code;
    }
  }

  Map<String, Object> seed;
  final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
  final List<Map<String, Object>> deps = new ArrayList<>();
  final Map<String, Set<String>> frequent = new HashMap<>();
  final List<Map<String, Object>> apps = new ArrayList<>(), tasks = new ArrayList<>(), reminders = new ArrayList<>();
  final Map<String, List<Map<String, Object>>> remind = new HashMap<>();
  final Map<String, String> tokens = new HashMap<>();
  final Map<String, Object[]> files = new HashMap<>();
  final Map<String, Map<String, Object>> confirms = new LinkedHashMap<>();
  byte[] apk;
  LocalDate today;
  int seq;
  final Apps flow = new Apps(this);
  private final SecureRandom rnd = new SecureRandom();

  // ---------- helpers ----------
  static Map<String, Object> m(Object... kv) {
    Map<String, Object> r = new LinkedHashMap<>();
    for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
    return r;
  }

  static String s(Object o) {
    if (o == null) return "";
    if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
    return String.valueOf(o);
  }

  static Map<String, Object> pick(Map<String, ?> src, String keys, Object... kv) {
    var r = m(kv);
    for (String k : keys.split(" ")) r.put(k, g(src, k));
    return r;
  }

  static String g(Map<String, ?> m, String k) {
    return m == null ? "" : s(m.get(k));
  }

  String co(String k) {
    return s(map(seed.get("company")).get(k));
  }

  static String fmt(double d) {
    if (Math.abs(d - Math.rint(d)) < 1e-9) return String.valueOf((long) Math.rint(d));
    return String.valueOf(Math.round(d * 100) / 100.0).replaceAll("0+$", "");
  }

  static double num(Object o) {
    try {
      return Double.parseDouble(s(o).trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  @SuppressWarnings("unchecked")
  static List<Map<String, Object>> list(Object o) {
    return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> map(Object o) {
    return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
  }

  String clock;

  String now() {
    return clock != null ? clock : LocalDateTime.now().format(DT);
  }

  static LocalDateTime dt(String s) {
    try {
      s = s.trim();
      if (s.length() >= 16) return LocalDateTime.parse(s.substring(0, 16), DT);
      if (s.length() >= 10) return LocalDate.parse(s.substring(0, 10), D).atStartOfDay();
    } catch (RuntimeException ignored) {
    }
    return null;
  }

  static boolean has(String hay, String needle) {
    return hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
  }

  String id(String prefix) {
    return prefix + (++seq);
  }

  String rel(String v) {
    if (v == null || !v.startsWith("@d")) return v;
    int sp = v.indexOf(' ');
    String off = sp < 0 ? v.substring(2) : v.substring(2, sp);
    return today.plusDays(Long.parseLong(off.replace("+", ""))).format(D) + (sp < 0 ? "" : v.substring(sp));
  }

  static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> p) {
    int idx = Math.max(1, (int) num(p.getOrDefault("pageIndex", "1")));
    int size = (int) num(p.getOrDefault("pageSize", "10"));
    if (size <= 0) size = 10;
    int from = Math.min(all.size(), (idx - 1) * size), to = Math.min(all.size(), from + size);
    return m("list", new ArrayList<>(all.subList(from, to)), "total", all.size(), "pageIndex", idx, "pageSize", size);
  }

  // ---------- seed ----------
  void load() {
    String path = System.getProperty("stub.seed", "stubs/server/seed.json");
    Path f = Paths.get(path);
    try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
      seed = GSON.fromJson(r, new TypeToken<Map<String, Object>>() {
      }.getType());
    } catch (IOException e) {
      throw new IllegalStateException("stub server: cannot read seed " + f.toAbsolutePath(), e);
    }
    today = LocalDate.now();
    seq = 1000;
    users.clear();
    deps.clear();
    frequent.clear();
    apps.clear();
    tasks.clear();
    reminders.clear();
    remind.clear();
    tokens.clear();
    files.clear();
    confirms.clear();
    for (Map<String, Object> d : list(seed.get("departments"))) deps.add(new LinkedHashMap<>(d));
    for (var d : deps) d.put("depLevel", level(d));
    for (var u : list(seed.get("users"))) {
      Map<String, Object> c = new LinkedHashMap<>();
      u.forEach((k, v) -> c.put(k, v instanceof String ? rel((String) v) : v));
      users.put(g(c, "userId"), c);
      Set<String> fr = new LinkedHashSet<>();
      for (Object o : (List<?>) c.getOrDefault("frequent", List.of())) fr.add(s(o));
      frequent.put(g(c, "userId"), fr);
      c.remove("frequent");
    }
    int size = (int) num(map(seed.get("apk")).getOrDefault("size", 65536.0));
    apk = new byte[Math.max(16, size)];
    byte[] head = {'P', 'K', 3, 4};
    for (int i = 0; i < apk.length; i++) apk[i] = i < 4 ? head[i] : (byte) (i * 31 + (i >> 8) * 7);
    LocalDate prev = today.minusMonths(1).withDayOfMonth(1);
    for (String uid : users.keySet()) confirmFor(uid, prev.getYear(), prev.getMonthValue());
    for (var a : list(seed.get("applications"))) flow.seedApp(a);
  }

  private int level(Map<String, Object> d) {
    int l = 1;
    var cur = d;
    while (cur != null && !g(cur, "parentDepId").isEmpty() && l < 20) {
      cur = dep(g(cur, "parentDepId"));
      l++;
    }
    return l;
  }

  Map<String, Object> dep(String id) {
    for (var d : deps) if (g(d, "depId").equals(id)) return d;
    return null;
  }

  Map<String, Object> rootDep() {
    for (var d : deps) if (g(d, "parentDepId").isEmpty()) return d;
    return deps.get(0);
  }

  Map<String, Object> byEmail(String email) {
    for (var u : users.values()) if (g(u, "email").equalsIgnoreCase(email)) return u;
    return null;
  }

  Map<String, Object> leaderOf(String uid) {
    var u = users.get(uid);
    return u == null ? null : users.get(g(u, "leader"));
  }

  /** Head of the department right under the company that holds uid (the company's head where that is uid). */
  Map<String, Object> depHead(String uid) {
    var d = dep(g(users.get(uid), "depId"));
    while (d != null && num(d.get("depLevel")) > 2) d = dep(g(d, "parentDepId"));
    var h = d == null ? null : users.get(g(d, "header"));
    return h == null || uid.equals(h.get("userId")) ? users.get(g(rootDep(), "header")) : h;
  }

  /** The approval steps (node code and approver) of a kind's flow for applicant uid; a step without an approver is left out. */
  List<Map<String, Object>> steps(String kind, String uid) {
    List<Map<String, Object>> r = new ArrayList<>();
    String prev = uid;
    for (var d : list(map(seed.get("flows")).getOrDefault(kind, List.of(m("code", "", "role", "leaders"))))) {
      String role = g(d, "role");
      List<Map<String, Object>> who = new ArrayList<>();
      if (role.equals("leaders"))
        for (var l = leaderOf(uid); l != null && !uid.equals(l.get("userId")) && who.size() < 10; l = leaderOf(g(l, "userId"))) who.add(l);
      else if (role.equals("leader")) who.add(leaderOf(uid));
      else if (role.equals("depHead")) who.add(depHead(uid));
      else if (role.equals("superior")) who.add(leaderOf(prev));
      else for (var x : users.values())
        if (((List<?>) x.getOrDefault("roles", List.of())).contains(role)) {
          who.add(x);
          break;
        }
      for (var x : who)
        if (x != null && !uid.equals(x.get("userId"))) r.add(m("code", g(d, "code"), "userId", prev = g(x, "userId")));
    }
    return r;
  }

  boolean stayOver(String cityId, double cost, double sumDays, double days, double userNum) {
    var c = city(cityId);
    double std = num(map(seed.get("hotelStandard")).getOrDefault(c == null ? "3" : g(c, "type"), 300.0));
    double allowed = std * (Math.max(1, sumDays) + Math.max(0, days) * (Math.max(1, userNum) - 1));
    return cost > allowed + 1e-6;
  }

  boolean mealsOver(double days, double meal, double traffic) {
    var ds = map(seed.get("dailyStandard"));
    days = Math.max(1, days);
    return meal > num(ds.get("meals")) * days + 1e-6 || traffic > num(ds.get("traffic")) * days + 1e-6;
  }

  String nameOf(String uid) {
    var u = users.get(uid);
    return u == null ? "" : g(u, "name");
  }

  Map<String, Object> checkLogin(Map<String, String> p) {
    String email = p.getOrDefault("email", p.getOrDefault("loginName", "")).trim();
    var u = byEmail(email);
    if (u == null || !g(u, "password").equals(p.getOrDefault("password", p.getOrDefault("passWord", ""))))
      throw new ApiError("00020000014", "账号或密码错误，请重新输入！");
    return u;
  }

  String issue(Map<String, Object> u) {
    byte[] b = new byte[16];
    rnd.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    tokens.put(sb.toString(), g(u, "userId"));
    return sb.toString();
  }

  // ---------- beans ----------
  Map<String, Object> bean(Map<String, Object> u, String viewer) {
    Map<String, Object> r = new LinkedHashMap<>();
    var co = map(seed.get("company"));
    for (String f : CP) r.put(f, g(u, f));
    String uid = g(u, "userId");
    var d = dep(g(u, "depId"));
    r.put("id", uid);
    r.put("mtNo", g(co, "mtNo"));
    r.put("enterpriseId", g(co, "enterpriseId"));
    r.put("enterpriseName", g(co, "enterpriseName"));
    r.put("depName", d == null ? "" : g(d, "depName"));
    r.put("depHeader", d == null ? "" : nameOf(g(d, "header")));
    r.put("directlyLeader", nameOf(g(u, "leader")));
    r.put("isDisable", "N");
    r.put("delFlag", "0");
    String b = g(u, "birthday");
    if (b.length() == 10) {
      r.put("birthdayMonth", String.valueOf(Integer.parseInt(b.substring(5, 7))));
      r.put("birthdayDay", String.valueOf(Integer.parseInt(b.substring(8, 10))));
      r.put("age", String.valueOf(Period.between(LocalDate.parse(b), today).getYears()));
    }
    r.put("isRegular", Boolean.TRUE.equals(u.get("isRegular")));
    r.put("isCommonContacter", viewer != null && frequent.getOrDefault(viewer, Set.of()).contains(uid));
    r.put("isTitle", false);
    return r;
  }

  Map<String, Object> person(Map<String, Object> u) {
    var d = dep(g(u, "depId"));
    return pick(u, "name positionName bankDeposit bankDepositName bankProvince bankCity wagesCard", "id", g(u, "userId"), "userName", g(u, "name"),
        "depName", d == null ? "" : g(d, "depName"),
        "type", "user", "attendanceNum", g(u, "attendanceNumber"), "createUser", "");
  }

  boolean matches(Map<String, Object> u, String q) {
    if (q == null || q.trim().isEmpty()) return true;
    q = q.trim();
    return has(g(u, "name"), q) || has(g(u, "pinyin"), q) || has(g(u, "email"), q) || has(g(u, "mobilePhone"), q);
  }

  List<Map<String, Object>> subDeps(String depId) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (var d : deps) if (g(d, "parentDepId").equals(depId)) r.add(d);
    return r;
  }

  List<Map<String, Object>> members(String depId) {
    List<Map<String, Object>> r = new ArrayList<>();
    for (var u : users.values()) if (g(u, "depId").equals(depId)) r.add(u);
    return r;
  }

  List<Map<String, Object>> usersUnder(String depId) {
    List<Map<String, Object>> r = new ArrayList<>(members(depId));
    for (var d : subDeps(depId)) r.addAll(usersUnder(g(d, "depId")));
    return r;
  }

  Map<String, Object> orgNode(Map<String, Object> d, String viewer) {
    String id = g(d, "depId");
    List<Object> subs = new ArrayList<>(), mem = new ArrayList<>();
    for (var sd : subDeps(id)) subs.add(orgNode(sd, viewer));
    for (var u : members(id)) mem.add(bean(u, viewer));
    return m("depId", id, "depName", g(d, "depName"), "depLevel", d.get("depLevel"), "memberCount", usersUnder(id).size(),
        "parentDepId", g(d, "parentDepId"), "subDepList", subs, "members", mem);
  }

  // ---------- dispatch ----------
  Object call(String route, Map<String, Object> u, Map<String, String> p, List<StubServer.Part> parts) {
    String uid = g(u, "userId");
    switch (route) {
      case "/api/app/user/getHomePage":
        return flow.home(u);
      case "/api/app/user/selectEventsByUserId":
        return events(uid, p.get("start"), p.get("end"));
      case "/api/app/user/updateUserPassword": {
        if (!g(u, "password").equals(p.getOrDefault("oldPassword", "")))
          throw new ApiError("000016", "原密码输入错误，请重新输入");
        String np = p.getOrDefault("newPassword", "");
        if (np.isEmpty()) throw new ApiError("000017", "新密码不能为空");
        u.put("password", np);
        return m();
      }
      case "/api/app/user/updateUserInformation": {
        if (p.containsKey("weixinNo")) u.put("weiXinNo", p.get("weixinNo"));
        if (p.containsKey("weiXinNo")) u.put("weiXinNo", p.get("weiXinNo"));
        if (p.containsKey("mobilePhone")) u.put("mobilePhone", p.get("mobilePhone"));
        if (p.containsKey("maritalStatus")) u.put("maritalStatus", p.get("maritalStatus"));
        return bean(u, uid);
      }
      case "/api/app/user/uploadPhoto": {
        if (parts.isEmpty()) throw new ApiError("000018", "请选择要上传的图片");
        String url = store(parts.get(0));
        u.put("photo", url);
        return m("photo", url);
      }
      case "/api/app/apply/uploadFile": {
        if (parts.isEmpty()) throw new ApiError("000018", "请选择要上传的文件");
        StubServer.Part f = parts.get(0);
        for (StubServer.Part x : parts) if ("file".equals(x.name)) f = x;
        String url = store(f);
        String fn = p.getOrDefault("fileName", "");
        return m("fileName", fn.isEmpty() ? f.fileName : fn, "picName", url);
      }
      case "/api/app/message/getTaskAndMessgaeCount":
        return messageSummary(uid);
      case "/api/app/message/getSendMessgaeList": {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (var r : reminders) if (uid.equals(r.get("userId"))) mine.add(0, r);
        mine.sort((a, b) -> g(b, "messageTime").compareTo(g(a, "messageTime")));
        return page(mine, p);
      }
      case "/api/app/message/updateSendMessgaeIsRead": {
        String rd = p.getOrDefault("readDate", now());
        for (var r : reminders)
          if (uid.equals(r.get("userId")) && g(r, "messageTime").compareTo(rd) <= 0) r.put("isRead", "1");
        return m();
      }
      case "/api/app/message/selectMySendMessageList":
        return remindOf(uid);
      case "/api/app/message/updateMySendMessage":
        return updateRemind(uid, p);
      case "/api/app/personal/selectDepDirectoriesTreeList":
        return orgNode(rootDep(), uid);
      case "/api/app/personal/selectContactsUserList": {
        List<Object> r = new ArrayList<>();
        for (String f : frequent.getOrDefault(uid, Set.of())) if (users.containsKey(f)) r.add(bean(users.get(f), uid));
        return r;
      }
      case "/api/app/personal/searchDirectoriesList": {
        List<Object> r = new ArrayList<>();
        String q = p.getOrDefault("searchName", "");
        if (!q.trim().isEmpty()) for (Map<String, Object> x : users.values()) if (matches(x, q)) r.add(bean(x, uid));
        return r;
      }
      case "/api/app/personal/setFrequentContacts":
      case "/api/app/personal/cancelFrequentContacts": {
        String c = p.getOrDefault("contactsUserId", "");
        if (!users.containsKey(c)) throw new ApiError("000019", "联系人不存在");
        Set<String> fr = frequent.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (route.endsWith("setFrequentContacts")) fr.add(c);
        else fr.remove(c);
        return m();
      }
      case "/api/app/statistics/queryStatisticsList":
        return flow.statTree(u);
      case "/api/app/statistics/searchStatisticsList":
        return flow.statSearch(u, p.getOrDefault("searchName", ""));
      case "/api/app/work/attendance.do?findDetail":
        return confirmDetail(uid, p);
      case "/api/app/work/attendance.do?confirm": {
        var c = findConfirm(uid, p);
        if (!"0".equals(c.get("confirm"))) throw new ApiError("000021", "该月考勤已确认");
        c.put("confirm", "1");
        c.put("isRead", "1");
        c.put("confirmTime", now());
        return m();
      }
      case "/api/app/apply/condition/getAvailableYearDays":
        return m("availableYearDays", fmt(flow.availableYearHours(uid)));
      case "/api/app/apply/condition/getWorkTime":
        return workTime();
      case "/api/app/apply/condition/getLeaveType": {
        List<Object> r = new ArrayList<>();
        for (var t : list(seed.get("leaveTypes"))) r.add(leaveType(t));
        return r;
      }
      case "/api/app/apply/condition/personalLeave": {
        var t = leaveTypeById(p.getOrDefault("id", ""));
        if (t == null) throw new ApiError("000022", "请假类型不存在");
        return m("message", g(t, "policy"));
      }
      case "/api/app/apply/condition/calculateLeaveTimes":
      case "/api/app/apply/condition/calculateLeaveTimesWithSpecial": {
        LocalDateTime a = dt(p.getOrDefault("startTime", "")), b = dt(p.getOrDefault("endTime", ""));
        if (a == null || b == null) throw new ApiError("000023", "请选择开始时间和结束时间");
        if (b.isBefore(a)) throw new ApiError("000024", "结束时间必须大于开始时间");
        double h = route.endsWith("WithSpecial") && "1".equals(p.get("flag"))
            ? 8.0 * (Duration.between(a.toLocalDate().atStartOfDay(), b.toLocalDate().atStartOfDay()).toDays() + 1)
            : workHours(a, b);
        return m("days", fmt(h), "sum", fmt(h / 8));
      }
      case "/api/app/apply/changeTaskIsRead": {
        String t = p.getOrDefault("taskId", p.getOrDefault("ruTaskId", ""));
        for (var x : tasks) if (t.equals(x.get("ruTaskId"))) x.put("isRead", "1");
        for (var c : confirms.values()) if (t.equals(c.get("ruTaskId"))) c.put("isRead", "1");
        return m();
      }
      case "/api/app/apply/queryCityList": {
        List<Object> r = new ArrayList<>();
        for (var c : list(seed.get("cities")))
          r.add(pick(c, "id cityId name tags type", "createDate", "2018-01-01 00:00:00", "createUser", "admin"));
        return r;
      }
      case "/api/app/apply/company": {
        List<Object> r = new ArrayList<>();
        String q = p.getOrDefault("nameLike", "").trim();
        for (var c : list(seed.get("companies")))
          if (has(g(c, "companyName"), q)) r.add(pick(c, "id companyName licenseCode"));
        return r;
      }
      case "/api/app/apply/province":
        return new ArrayList<>(map(seed.get("provinces")).keySet());
      case "/api/app/apply/city": {
        Object l = map(seed.get("provinces")).get(p.getOrDefault("province", ""));
        return l instanceof List ? l : new ArrayList<>();
      }
      case "/api/app/apply/visitlist": {
        List<Object> r = new ArrayList<>();
        for (var c : list(seed.get("customers")))
          r.add(pick(c, "id customer address"));
        return r;
      }
      case "/api/app/apply/authUserList": {
        List<Object> r = new ArrayList<>();
        for (var x : users.values()) if (matches(x, p.get("searchName"))) r.add(person(x));
        return r;
      }
      case "/api/app/apply/selectreimbursementCopyDepsAndUsers": {
        List<Object> us = new ArrayList<>();
        for (var x : users.values()) {
          var d = dep(g(x, "depId"));
          us.add(m("id", g(x, "userId"), "name", g(x, "name"), "positionName", g(x, "positionName"), "photo", g(x, "photo"),
              "mtNo", co("mtNo"), "check", false, "userName", (d == null ? "" : g(d, "depName") + " ") + g(x, "positionName")));
        }
        return m("depList", orgNode(rootDep(), uid), "userList", us);
      }
      case "/api/app/apply/getLeaderUserList": {
        List<Object> r = new ArrayList<>();
        String cur = p.getOrDefault("applyUserId", uid);
        if (!users.containsKey(cur)) cur = uid;
        for (var l = leaderOf(cur); l != null && r.size() < 20; l = leaderOf(g(l, "userId"))) r.add(person(l));
        return r;
      }
      case "/api/app/apply/travelStay":
        return m("standard", stayOver(p.getOrDefault("cityId", ""), num(p.get("cost")), num(p.get("sumDays")), num(p.get("days")),
            num(p.get("userNum"))) ? "超标" : "正常");
      case "/api/app/apply/travelMeals":
        return m("standard", mealsOver(num(p.get("days")), num(p.get("meal")), num(p.get("traffic"))) ? "超标" : "正常");
      default:
        return flow.call(route, u, p);
    }
  }

  private String store(StubServer.Part f) {
    String ext = f.fileName == null ? "" : f.fileName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
    String name = id("f") + ext;
    String type = f.type;
    if (type == null || type.isEmpty() || type.equals("application/octet-stream"))
      type = ext.matches("(?i)\\.jpe?g") ? "image/jpeg" : ext.equalsIgnoreCase(".png") ? "image/png" : "application/octet-stream";
    files.put(name, new Object[]{f.data, type});
    return StubServer.BASE + "/ftsp/files/" + name;
  }

  Map<String, Object> city(String id) {
    for (var c : list(seed.get("cities")))
      if (g(c, "id").equals(id) || g(c, "cityId").equals(id) || g(c, "name").equals(id)) return c;
    return null;
  }

  Map<String, Object> workTime() {
    var w = map(seed.get("workTime"));
    return pick(w, "amStartTime amEndTime pmStartTime pmEndTime");
  }

  Map<String, Object> leaveTypeById(String id) {
    for (var t : list(seed.get("leaveTypes"))) if (g(t, "id").equals(id) || g(t, "code").equals(id)) return t;
    return null;
  }

  Map<String, Object> leaveType(Map<String, Object> t) {
    var co = map(seed.get("company"));
    return pick(t, "id code name days isFixDays", "realName", g(t, "name"), "sortNo", (int) num(t.get("sortNo")), "isAvailable", "1", "areaId", "", "scope", "all",
        "remark", g(t, "policy"), "createUser", "admin", "enterpriseId", g(co, "enterpriseId"), "userId", "",
        "createDate", m("date", 1, "day", 1, "hours", 0, "minutes", 0, "month", 0, "seconds", 0, "time", 1514736000000L,
            "timezoneOffset", -480, "year", 118));
  }

  double workHours(LocalDateTime a, LocalDateTime b) {
    var w = workTime();
    LocalTime[] t = new LocalTime[4];
    String[] k = {"amStartTime", "amEndTime", "pmStartTime", "pmEndTime"};
    for (int i = 0; i < 4; i++) t[i] = LocalTime.parse(s(w.get(k[i])));
    long min = 0;
    for (LocalDate d = a.toLocalDate(); !d.isAfter(b.toLocalDate()); d = d.plusDays(1)) {
      if (d.getDayOfWeek().getValue() >= 6) continue;
      for (int i = 0; i < 4; i += 2) {
        LocalDateTime s0 = d.atTime(t[i]), e0 = d.atTime(t[i + 1]);
        LocalDateTime s1 = a.isAfter(s0) ? a : s0, e1 = b.isBefore(e0) ? b : e0;
        if (e1.isAfter(s1)) min += Duration.between(s1, e1).toMinutes();
      }
    }
    return min / 60.0;
  }

  // ---------- messages ----------
  List<Object> messageSummary(String uid) {
    var todo = flow.todo(uid);
    int unreadTodo = 0;
    for (var t : todo) if (!"1".equals(t.get("isRead"))) unreadTodo++;
    var first = todo.isEmpty() ? null : todo.get(0);
    Map<String, Object> lastR = null;
    int unreadR = 0;
    for (var r : reminders)
      if (uid.equals(r.get("userId"))) {
        if (lastR == null || g(r, "messageTime").compareTo(g(lastR, "messageTime")) >= 0) lastR = r;
        if (!"1".equals(r.get("isRead"))) unreadR++;
      }
    return List.of(
        m("title", "待办", "content", first == null ? "暂无待办事项" : g(first, "userName") + "的" + g(first, "title"),
            "messageTime", first == null ? "" : g(first, "applyTime"), "unreadCount", unreadTodo),
        m("title", "提醒", "content", lastR == null ? "暂无提醒消息" : g(lastR, "content"),
            "messageTime", lastR == null ? "" : g(lastR, "messageTime"), "unreadCount", unreadR));
  }

  void remindUser(String uid, String applyId, String type, String title, String content, String pic) {
    reminders.add(m("id", id("msg"), "userId", uid, "applyId", applyId, "title", title, "type", type, "content", content,
        "messageTime", now(), "picUrl", pic, "isRead", "0", "ruTaskId", "", "code", ""));
  }

  List<Map<String, Object>> remindOf(String uid) {
    return remind.computeIfAbsent(uid, k -> GSON.fromJson(GSON.toJson(seed.get("remindSettings")),
        new TypeToken<List<Map<String, Object>>>() {
        }.getType()));
  }

  Object updateRemind(String uid, Map<String, String> p) {
    String id = p.getOrDefault("id", ""), v = "1".equals(p.get("isSend")) ? "1" : "0";
    boolean found = false;
    for (var r : remindOf(uid)) {
      if (g(r, "id").equals(id)) {
        found = true;
        r.put("isSend", v);
        for (var c : list(r.get("userReminderList"))) c.put("isSend", v);
        if ("all".equals(r.get("type")))
          for (var o : remindOf(uid)) {
            if (!"boardroom".equals(o.get("type"))) o.put("isSend", v);
            if (!"boardroom".equals(o.get("type"))) for (Map<String, Object> c : list(o.get("userReminderList"))) c.put("isSend", v);
          }
      }
      for (var c : list(r.get("userReminderList")))
        if (g(c, "id").equals(id)) {
          found = true;
          c.put("isSend", v);
        }
    }
    if (!found) throw new ApiError("000025", "提醒设置不存在");
    return m();
  }

  // ---------- attendance ----------
  List<Object> events(String uid, String start, String end) {
    LocalDateTime a = dt(start == null ? "" : start), b = dt(end == null ? "" : end);
    if (a == null || b == null) throw new ApiError("000026", "请选择查询日期");
    List<Object> r = new ArrayList<>();
    for (LocalDate d = a.toLocalDate(); !d.isAfter(b.toLocalDate()); d = d.plusDays(1)) {
      var e = event(uid, d);
      if (e != null) r.add(e);
    }
    return r;
  }

  Map<String, Object> event(String uid, LocalDate d) {
    var u = users.get(uid);
    var at = map(seed.get("attendance"));
    int shift = new ArrayList<>(users.keySet()).indexOf(uid);
    int dom = ((d.getDayOfMonth() + shift - 1) % 28) + 1;
    boolean work = d.getDayOfWeek().getValue() < 6, past = d.isBefore(today);
    String[] c = flow.dayContents(uid, d);
    boolean any = !String.join("", c).isEmpty();
    if (!(work && past) && !any) return null;
    String am = g(at, "amIn"), pm = g(at, "pmOut"), af = "正常", pf = "正常";
    if (!work || !past) {
      am = "--";
      pm = "--";
    } else if (inList(at.get("absentDays"), dom)) {
      am = "--";
      pm = "--";
      af = "旷工";
      pf = "旷工";
    } else {
      if (inList(at.get("lateDays"), dom)) {
        am = g(at, "lateIn");
        af = "迟到";
      }
      if (inList(at.get("earlyDays"), dom)) {
        pm = g(at, "earlyOut");
        pf = "早退";
      }
      if (inList(at.get("lateOutDays"), dom)) pm = g(at, "lateOut");
    }
    for (var rp : flow.repairsOn(uid, d)) {
      String time = s(map(rp.get("p")).get("repairTime"));
      String hm = time.length() >= 16 ? time.substring(11, 16) + ":00" : "--";
      if ("1".equals(map(rp.get("p")).get("checkingInRepairType"))) {
        pm = hm;
        pf = "正常";
      } else {
        am = hm;
        af = "正常";
      }
    }
    if (!c[0].isEmpty() || !c[2].isEmpty()) {
      if (!"正常".equals(af)) af = "正常";
      if (!"正常".equals(pf)) pf = "正常";
    }
    String ds = d.format(D);
    return m("id", "ev" + uid + ds.replace("-", ""), "name", g(u, "name"), "depName", s(map(dep(g(u, "depId"))).get("depName")),
        "chechingDate", ds, "calendar", ds, "amCheckTime", ds, "amCheckingDate", am, "amCheckingFlag", af, "pmCheckTime", ds,
        "pmCheckingDate", pm, "pmCheckingFlag", pf, "checkNum", am.equals("--") || pm.equals("--") ? "1" : "2",
        "createTime", ds + " 23:00:00", "remark", "", "flag", "正常".equals(af) && "正常".equals(pf) ? "0" : "1",
        "leaveContent", c[0], "overtimeContent", c[1], "travelContent", c[2], "gooutContent", c[3], "repairContent", c[4]);
  }

  private static boolean inList(Object l, int v) {
    if (!(l instanceof List)) return false;
    for (Object o : (List<?>) l) if ((int) num(o) == v) return true;
    return false;
  }

  Map<String, Object> confirmFor(String uid, int y, int mo) {
    String id = "ac" + uid + String.format("%04d%02d", y, mo);
    return confirms.computeIfAbsent(id, k -> m("id", k, "userId", uid, "year", String.valueOf(y), "month", String.valueOf(mo), "confirm", "0",
        "isRead", "0", "ruTaskId", "tk" + k, "createTime", LocalDate.of(y, mo, 1).plusMonths(1).atTime(9, 0).format(DT)));
  }

  Map<String, Object> findConfirm(String uid, Map<String, String> p) {
    String id = p.getOrDefault("id", "");
    if (!id.isEmpty()) {
      var c = confirms.get(id);
      if (c == null || !uid.equals(c.get("userId"))) throw new ApiError("000027", "考勤确认记录不存在");
      return c;
    }
    int y = (int) num(p.get("year")), mo = (int) num(p.get("month"));
    if (y < 2000 || mo < 1 || mo > 12) throw new ApiError("000028", "请选择考勤月份");
    return confirmFor(uid, y, mo);
  }

  Map<String, Object> confirmDetail(String uid, Map<String, String> p) {
    var c = findConfirm(uid, p);
    var u = users.get(uid);
    YearMonth ym = YearMonth.of((int) num(c.get("year")), (int) num(c.get("month")));
    int late = 0, early = 0, absent = 0, workDays = 0;
    for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()); d = d.plusDays(1)) {
      if (d.getDayOfWeek().getValue() < 6) workDays++;
      var e = d.isBefore(today) ? event(uid, d) : null;
      if (e == null) continue;
      if ("迟到".equals(e.get("amCheckingFlag"))) late++;
      if ("早退".equals(e.get("pmCheckingFlag"))) early++;
      if ("旷工".equals(e.get("amCheckingFlag"))) absent++;
    }
    Map<String, Double> lv = flow.leaveByCode(uid, ym);
    double leaveDays = 0;
    for (double h : lv.values()) leaveDays += h / 8;
    var d = dep(g(u, "depId"));
    var r = pick(c, "confirm year month", "lockDate", ym.plusMonths(1).atDay(10).format(D), "userId", uid, "userName", g(u, "name"), "depId", g(u, "depId"),
        "depName", d == null ? "" : g(d, "depName"), "positionName", g(u, "positionName"), "orgName", co("enterpriseName"),
        "idCard", "", "note", "", "entryDate", g(u, "entryDate"),
        "lateCount", String.valueOf(late), "earlyCount", String.valueOf(early), "absentDays", String.valueOf(absent),
        "repaireCount", String.valueOf(flow.count(uid, "repair", ym, "2")), "overtimeHours", fmt(flow.sumHours(uid, "overtime", ym, "2")),
        "travelDays", fmt(flow.travelDays(uid, ym, "2")), "leaveHours", fmt(lv.getOrDefault("shijia", 0.0) + lv.getOrDefault("ty_shijia", 0.0)),
        "transferHours", fmt(lv.getOrDefault("tiaoxiu", 0.0)), "sickDays", fmt(lv.getOrDefault("bingjia", 0.0) / 8),
        "annualLeaveDays", fmt(lv.getOrDefault("nianjia", 0.0) / 8), "weddingDays", fmt(lv.getOrDefault("hunjia", 0.0) / 8),
        "babyBirthDays", fmt(lv.getOrDefault("chanjia", 0.0) / 8), "careBabyBirthDays", fmt(lv.getOrDefault("peichanjia", 0.0) / 8),
        "funeralDays", fmt(lv.getOrDefault("sangjia", 0.0) / 8), "abortionDays", fmt(lv.getOrDefault("liuchanjia", 0.0) / 8),
        "babyCheckDays", fmt(lv.getOrDefault("chanjianjia", 0.0) / 8), "totalAbsentDays", String.valueOf(absent),
        "workDays", String.valueOf(workDays), "acturalWorkDays", fmt(Math.max(0, workDays - absent - leaveDays)), "festivalDays", "0",
        "yearSickDays", fmt(flow.yearLeaveHours(uid, "bingjia", ym.getYear()) / 8));
    return r;
  }
}
