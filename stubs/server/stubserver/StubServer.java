// Stand-in for the app's server (not the real one): HTTP front end on the JDK HttpServer.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
  public static final int PORT = 18089;
  public static final String BASE = "http://127.0.0.1:" + PORT;
  private static StubServer running;

  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private final HttpServer http;
  private final ExecutorService pool;
  final Store store = new Store();
  private final Map<String, Integer> hits = new ConcurrentHashMap<>();
  private final Map<String, Map<String, String>> last = new ConcurrentHashMap<>();

  static final class Part {
    String name, fileName, type;
    byte[] data;
  }

  private StubServer() throws IOException {
    store.load();
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
    pool = Executors.newFixedThreadPool(4);
    http.setExecutor(pool);
    http.createContext("/", ex -> {
      try {
        handle(ex);
      } catch (Throwable t) {
        t.printStackTrace();
        try {
          send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
      } finally {
        ex.close();
      }
    });
    http.start();
  }

  public static synchronized StubServer start() {
    if (running == null) {
      try {
        running = new StubServer();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return running;
  }

  public synchronized void reset() {
    synchronized (store) {
      store.load();
    }
    hits.clear();
    last.clear();
  }

  /** Tests: the version file served next (reset() restores the seed's). */
  public void setVersion(String version, boolean enforced, String compatVersion) {
    synchronized (store) {
      store.seed.put("version", Map.of("version", version, "content", "", "enforced", enforced, "compatVersion", compatVersion));
    }
  }

  /** Tests: a slow network, the APK sent in 16 KB pieces with this pause before each. */
  public volatile int apkPieceDelayMs;

  /** Tests: the APK sent chunked, with no Content-Length. */
  public volatile boolean apkWithoutLength;

  public void expireTokens() {
    synchronized (store) {
      store.tokens.clear();
    }
  }

  public void stop() {
    synchronized (StubServer.class) {
      http.stop(0);
      pool.shutdownNow();
      if (running == this) running = null;
    }
  }

  public List<Map<String, Object>> applications() {
    synchronized (store) {
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> a : store.apps) out.add(new LinkedHashMap<>(a));
      return out;
    }
  }

  public List<Map<String, Object>> tasks() {
    synchronized (store) {
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> t : store.tasks) out.add(new LinkedHashMap<>(t));
      return out;
    }
  }

  public List<Map<String, Object>> reminders(String email) {
    synchronized (store) {
      var u = store.byEmail(email);
      List<Map<String, Object>> out = new ArrayList<>();
      for (var r : store.reminders)
        if (u != null && u.get("userId").equals(r.get("userId"))) out.add(new LinkedHashMap<>(r));
      return out;
    }
  }

  public Map<String, Object> user(String email) {
    synchronized (store) {
      var u = store.byEmail(email);
      return u == null ? null : new LinkedHashMap<>(u);
    }
  }

  public int hits(String path) {
    return hits.getOrDefault(norm(path), 0);
  }

  public Map<String, String> lastParams(String path) {
    return last.get(norm(path));
  }

  private static String norm(String p) {
    return p.startsWith("/ftsp/") ? p.substring(5) : p;
  }

  public static void main(String[] args) throws InterruptedException {
    start();
    System.out.println("stub server on " + BASE + "/ftsp/");
    Thread.currentThread().join();
  }

  private void count(String key, Map<String, String> p) {
    hits.merge(key, 1, Integer::sum);
    last.put(key, Collections.unmodifiableMap(new LinkedHashMap<>(p)));
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    String rawQuery = ex.getRequestURI().getRawQuery();
    if (path.startsWith("/portal/download/")) {
      String range = ex.getRequestHeaders().getFirst("Range");
      count(path, range == null ? Map.of() : Map.of("Range", range));
      if (path.endsWith(".json")) {
        Object v;
        synchronized (store) {
          v = store.seed.get("version");
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(v).getBytes(StandardCharsets.UTF_8));
      } else if (path.endsWith(".apk")) sendApk(ex);
      else send(ex, 404, "text/plain", "not found".getBytes());
      return;
    }
    if (path.equals("/portal/agreement.html")) {
      count(path, Map.of());
      send(ex, 200, "text/html;charset=UTF-8", AGREEMENT.getBytes(StandardCharsets.UTF_8));
      return;
    }
    if (path.startsWith("/ftsp/files/")) {
      count(path, Map.of());
      Object[] f;
      synchronized (store) {
        f = store.files.get(path.substring("/ftsp/files/".length()));
      }
      if (f == null) send(ex, 404, "text/plain", "not found".getBytes());
      else send(ex, 200, (String) f[1], (byte[]) f[0]);
      return;
    }
    String route = norm(path);
    if (!route.startsWith("/api/")) {
      send(ex, 404, "text/plain", "not found".getBytes());
      return;
    }
    Map<String, String> p = new LinkedHashMap<>();
    List<Part> parts = new ArrayList<>();
    String action = parseQuery(rawQuery, p);
    readBody(ex, p, parts);
    if (route.endsWith("attendance.do")) route = route + "?" + (action == null ? "" : action);
    count(route, p);
    if (route.endsWith("attendance.do?")) count(norm(path), p);
    String token = ex.getRequestHeaders().getFirst("token");
    Map<String, Object> env = new LinkedHashMap<>();
    synchronized (store) {
      try {
        Object data;
        String outToken = token == null || token.isEmpty() ? null : token;
        if (route.equals("/api/app/user/login")) {
          var u = store.checkLogin(p);
          outToken = store.issue(u);
          data = store.bean(u, null);
        } else if (route.equals("/api/app/user/refreshToken")) {
          outToken = store.issue(store.checkLogin(p));
          data = new LinkedHashMap<>();
        } else {
          String uid = token == null ? null : store.tokens.get(token);
          if (uid == null || !store.users.containsKey(uid)) throw new Store.ApiError("-5001", "token已过期");
          data = store.call(route, store.users.get(uid), p, parts);
        }
        env.put("success", true);
        env.put("code", 0);
        env.put("errCode", null);
        env.put("message", "");
        env.put("token", outToken);
        env.put("data", data == null ? new LinkedHashMap<>() : data);
      } catch (Store.ApiError e) {
        env.put("success", false);
        env.put("code", 1);
        env.put("errCode", e.code);
        env.put("message", e.getMessage() == null ? "" : e.getMessage());
        env.put("token", null);
        env.put("data", null);
      }
    }
    send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
  }

  private static String parseQuery(String raw, Map<String, String> p) {
    String action = null;
    if (raw == null || raw.isEmpty()) return null;
    for (String kv : raw.replace('?', '&').split("&")) {
      if (kv.isEmpty()) continue;
      int i = kv.indexOf('=');
      String k = dec(i < 0 ? kv : kv.substring(0, i));
      if (i < 0) {
        if (action == null) action = k;
        continue;
      }
      p.put(k, dec(kv.substring(i + 1)));
    }
    return action;
  }

  private static String dec(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }

  private static void readBody(HttpExchange ex, Map<String, String> p, List<Part> parts) throws IOException {
    byte[] body;
    try (InputStream in = ex.getRequestBody()) {
      body = in.readAllBytes();
    }
    if (body.length == 0) return;
    String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
    String text = new String(body, StandardCharsets.UTF_8);
    if (ct.startsWith("multipart/")) {
      String b = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
      multipart(body, b, p, parts);
    } else if (ct.contains("json") || text.trim().startsWith("{")) {
      try {
        JsonElement el = GSON.fromJson(text, JsonElement.class);
        if (el.isJsonObject()) {
          for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
          }
        }
      } catch (RuntimeException ignored) {
      }
    } else parseQuery(text.replace("?", "%3F"), p);
  }

  private static void multipart(byte[] body, String boundary, Map<String, String> p, List<Part> parts) {
    byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(body, delim, 0);
    while (pos >= 0) {
      int start = pos + delim.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
      start += 2;
      int next = indexOf(body, delim, start);
      if (next < 0) break;
      int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (hdrEnd < 0 || hdrEnd > next) break;
      String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
      byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
      String name = attr(headers, "name"), fn = attr(headers, "filename");
      if (fn == null) p.put(name == null ? "" : name, new String(content, StandardCharsets.UTF_8));
      else {
        Part part = new Part();
        part.name = name;
        part.fileName = fn;
        part.data = content;
        part.type = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1");
        if (part.type.equals(headers)) part.type = "application/octet-stream";
        parts.add(part);
      }
      pos = next;
    }
  }

  private static String attr(String headers, String key) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
    return m.find() ? m.group(1) : null;
  }

  private static int indexOf(byte[] a, byte[] b, int from) {
    outer:
    for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
      for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
      return i;
    }
    return -1;
  }

  private static final String AGREEMENT = """
      <!DOCTYPE html>
      <html><head><meta charset="utf-8"><title>服务协议</title></head>
      <body><h1>服务协议</h1>
      <p>本协议是您与本公司之间就使用本应用所订立的协议。使用本应用即表示您同意本协议。</p>
      <p>1. 您应妥善保管账号和密码，因您保管不善造成的损失由您自行承担。</p>
      <p>2. 您在本应用中提交的考勤、申请和审批信息仅用于公司内部办公管理，本公司不会向第三方提供。</p>
      <p>3. 您不得利用本应用从事违反法律法规或公司规章制度的活动。</p>
      <p>4. 本公司可根据需要修改本协议，修改后的协议在应用内公布后生效。</p>
      </body></html>
      """;

  private void sendApk(HttpExchange ex) throws IOException {
    byte[] apk;
    synchronized (store) {
      apk = store.apk;
    }
    int total = apk.length, from = 0, to = total - 1;
    String range = ex.getRequestHeaders().getFirst("Range");
    ex.getResponseHeaders().set("Accept-Ranges", "bytes");
    if (range != null && range.startsWith("bytes=")) {
      String[] r = range.substring(6).split("-", -1);
      try {
        from = Integer.parseInt(r[0].trim());
        if (r.length > 1 && !r[1].trim().isEmpty()) to = Math.min(total - 1, Integer.parseInt(r[1].trim()));
      } catch (NumberFormatException e) {
        from = 0;
      }
      if (from >= total) {
        ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
        send(ex, 416, "application/octet-stream", new byte[0]);
        return;
      }
      ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
      sendApk(ex, 206, Arrays.copyOfRange(apk, from, to + 1));
    } else sendApk(ex, 200, apk);
  }

  private void sendApk(HttpExchange ex, int code, byte[] body) throws IOException {
    int delay = apkPieceDelayMs;
    if (delay <= 0 && !apkWithoutLength || ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
      send(ex, code, "application/vnd.android.package-archive", body);
      return;
    }
    ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
    ex.sendResponseHeaders(code, apkWithoutLength ? 0 : body.length);
    try (OutputStream out = ex.getResponseBody()) {
      for (int i = 0; i < body.length; i += 16384) {
        Thread.sleep(Math.max(delay, 0));
        out.write(body, i, Math.min(16384, body.length - i));
        out.flush();
      }
    } catch (IOException | InterruptedException e) {
      // the client stopped reading (download paused)
    }
  }

  private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
      ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
      ex.sendResponseHeaders(code, -1);
      return;
    }
    ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}
