// Stand-in for the inspection platforms the app uploads to over HTTP (none can be had here): the
// SOAP data service of 示例伙伴 (check_login, getHTData, UploadHTData), the 宁波 task platform
// (login, task list, test start, data, finish) and the 浙江 supervision service
// (TestOfReinforcementCover). Every answer is computed from the request and its own store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves three fixed sets of endpoints from one JDK HttpServer, each behind the shared Handler,
 * which reads the whole body as UTF-8, turns any RuntimeException into a JSON failure and picks
 * text/xml or JSON by the answer's first character. State sits in the public maps and lists, which
 * the constructor seeds. Data calls are accepted only with a key or token that an earlier login
 * call to this same instance issued.
 */
public class InspectionHttpServer {
    private static final String SOAP_NS = "http://jcdataservice.platform.example/";

    // 示例伙伴: customer, then account and password
    public final Map<String, String[]> soapCustomers = new LinkedHashMap<>();
    // task numbers of each customer, "ph_num$$commission$$project"
    public final Map<String, List<String>> soapTasks = new LinkedHashMap<>();
    public final List<String> soapKeys = Collections.synchronizedList(new ArrayList<String>());
    public final List<Map<String, String>> soapUploads = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    // 宁波: user and password, issued tokens, tasks, tests by serial number
    public final Map<String, String> nbUsers = new LinkedHashMap<>();
    public final Map<String, String> nbTokens = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    public final List<JsonObject> nbTasks = new ArrayList<>();
    public final Map<String, JsonObject> nbTests = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());

    // 浙江监管: detection organisation and its token, received uploads
    public final Map<Integer, String> zjOrgs = new LinkedHashMap<>();
    public final List<JsonObject> zjUploads = Collections.synchronizedList(new ArrayList<JsonObject>());

    private final HttpServer server;

    public InspectionHttpServer(int port) throws IOException {
        soapCustomers.put("HN0371", new String[]{"tester", "ht2026"});
        soapTasks.put("HN0371", new ArrayList<>(List.of("PH2026120001$$WT2026-118$$东区教学楼", "PH2026120002$$WT2026-119$$西区宿舍楼")));
        nbUsers.put("nbtester", "nb2026");
        nbTasks.add(task("RW20261201", "YP-001", "C30柱", "301", "保护层厚度", "3层柱", "宁波南站"));
        nbTasks.add(task("RW20261202", "YP-002", "C35梁", "301", "保护层厚度", "4层梁", "宁波南站"));
        nbTasks.add(task("RW20261203", "YP-003", "C30板", "302", "钢筋间距", "5层板", "宁波南站"));
        zjOrgs.put(3301, "ZJ-3301-TOKEN");

        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/jcdataservice/jcDataService", new Handler() {
            @Override
            String answer(HttpExchange exchange, String body) {
                return soap(body);
            }
        });
        server.createContext("/sunlandapi/admin/yh/login", new Handler() {
            @Override
            String answer(HttpExchange exchange, String body) {
                return nbLogin(form(body));
            }
        });
        server.createContext("/nbjtzj/api/testtask/getTaskList", new Handler() {
            @Override
            String answer(HttpExchange exchange, String body) {
                return nbTaskList(exchange.getRequestHeaders().getFirst("x-authorization"), json(body));
            }
        });
        server.createContext("/api/test/", new Handler() {
            @Override
            String answer(HttpExchange exchange, String body) {
                return nbTest(exchange.getRequestURI().getPath(), json(body));
            }
        });
        server.createContext("/api/JDCJ/TestOfReinforcementCover", new Handler() {
            @Override
            String answer(HttpExchange exchange, String body) {
                return zjUpload(json(body));
            }
        });
    }

    private static JsonObject task(String number, String sample, String sampleName, String itemCode, String itemName, String part, String project) {
        JsonObject task = new JsonObject();
        task.addProperty("jy_rwbh", number);
        task.addProperty("jy_rwcjrq", "2026-12-01");
        task.addProperty("jy_ypbh", sample);
        task.addProperty("jy_ypmc", sampleName);
        task.addProperty("jy_ypsl", "1");
        task.addProperty("jy_jcxmdm", itemCode);
        task.addProperty("jy_jcxmmc", itemName);
        task.addProperty("jy_jgbw", part);
        task.addProperty("jc_gcxmmc", project);
        task.addProperty("jy_jccs", "1");
        return task;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    // ------------------------------------------------------------------ SOAP

    private String soap(String request) {
        Matcher method = Pattern.compile("<Body[^>]*>\\s*<(?:\\w+:)?(\\w+)[\\s>]").matcher(request.replaceAll("<(/?)\\w+:Body", "<$1Body"));
        if (!method.find()) {
            return fault("Client", "no method");
        }
        Map<String, String> in = new LinkedHashMap<>();
        Matcher property = Pattern.compile("<(?:\\w+:)?(\\w+)(?:\\s[^>]*)?>([^<]*)</(?:\\w+:)?\\1>").matcher(request);
        while (property.find()) {
            in.put(property.group(1), unescape(property.group(2)));
        }
        String name = method.group(1);
        String[] customer = soapCustomers.get(in.get("customer_id"));
        String result;
        if (name.equals("check_login")) {
            // A right account gets a new key; a wrong one gets none.
            result = "";
            if (customer != null && customer[0].equals(in.get("user_account")) && customer[1].equals(in.get("user_password"))) {
                result = in.get("customer_id") + "-K" + (soapKeys.size() + 1);
                soapKeys.add(result);
            }
        } else if (name.equals("getHTData")) {
            if (customer == null || !soapKeys.contains(in.get("key"))) {
                return fault("Client", "随机码无效");
            }
            StringBuilder list = new StringBuilder("<list>");
            for (String task : soapTasks.get(in.get("customer_id"))) {
                String[] parts = task.split("\\$\\$");
                if ((in.get("wt_num") == null || parts[1].equals(in.get("wt_num")))
                        && (in.get("gc_num") == null || parts[2].equals(in.get("gc_num")))) {
                    list.append("<ph_num>").append(task).append("</ph_num>");
                }
            }
            result = list.append("</list>").toString();
        } else if (name.equals("UploadHTData")) {
            if (customer == null || !soapKeys.contains(in.get("key"))) {
                result = "随机码无效";
            } else if (!hasTask(in.get("customer_id"), in.get("ph_num"))) {
                result = "喷码编号不存在";
            } else {
                soapUploads.add(in);
                result = "回弹数据上传成功";
            }
        } else {
            return fault("Client", "unknown method " + name);
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><ns:" + name + "Response xmlns:ns=\"" + SOAP_NS + "\"><return>" + escape(result)
                + "</return></ns:" + name + "Response></soap:Body></soap:Envelope>";
    }

    private boolean hasTask(String customer, String phNum) {
        for (String task : soapTasks.get(customer)) {
            if (task.startsWith(phNum + "$$")) {
                return true;
            }
        }
        return false;
    }

    private static String fault(String code, String text) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>" + escape(text)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    // ------------------------------------------------------------------ 宁波

    private String nbLogin(Map<String, String> in) {
        JsonObject out = new JsonObject();
        String user = in.get("loginname");
        if (user == null || !in.getOrDefault("password", "").equals(nbUsers.get(user))) {
            out.addProperty("success", false);
            out.addProperty("msg", "用户名或密码错误");
            return out.toString();
        }
        String token = "NB-" + user + "-" + (nbTokens.size() + 1);
        nbTokens.put(token, user);
        out.addProperty("success", true);
        out.addProperty("msg", "登录成功");
        out.addProperty("token", token);
        JsonObject data = new JsonObject();
        data.addProperty("loginname", user);
        data.addProperty("name", user);
        out.add("data", data);
        return out.toString();
    }

    private String nbTaskList(String token, JsonObject in) {
        JsonObject out = new JsonObject();
        if (token == null || !nbTokens.containsKey(token)) {
            out.addProperty("success", false);
            return out.toString();
        }
        JsonArray tasks = new JsonArray();
        for (JsonObject task : nbTasks) {
            if (!in.has("jy_jcxmdm") || task.get("jy_jcxmdm").getAsString().equals(in.get("jy_jcxmdm").getAsString())) {
                tasks.add(task);
            }
        }
        out.addProperty("success", true);
        out.add("data", tasks);
        return out.toString();
    }

    private String nbTest(String path, JsonObject in) {
        JsonObject out = new JsonObject();
        String token = in.has("token") ? in.get("token").getAsString() : null;
        if (token == null || !nbTokens.containsKey(token)) {
            out.addProperty("success", false);
            out.addProperty("msg", "登录已失效");
            return out.toString();
        }
        String serial = in.has("jy_lsh") && !in.get("jy_lsh").isJsonNull() ? in.get("jy_lsh").getAsString() : "";
        if (path.endsWith("postRebarTestStart.action")) {
            String taskNumber = in.has("jy_rwbh") ? in.get("jy_rwbh").getAsString() : "";
            boolean known = false;
            for (JsonObject task : nbTasks) {
                known |= task.get("jy_rwbh").getAsString().equals(taskNumber);
            }
            if (!known || nbTests.containsKey(serial)) {
                out.addProperty("success", false);
                out.addProperty("msg", known ? "流水号重复" : "任务不存在");
                return out.toString();
            }
            JsonObject test = new JsonObject();
            test.add("head", in);
            test.add("data", new JsonArray());
            nbTests.put(serial, test);
            JsonObject data = new JsonObject();
            data.addProperty("jy_lsh", serial);
            out.add("data", data);
        } else if (path.endsWith("postRebarData.action") || path.endsWith("postRebarFinish.action")) {
            JsonObject test = nbTests.get(serial);
            if (test == null) {
                out.addProperty("success", false);
                out.addProperty("msg", "流水号不存在");
                return out.toString();
            }
            if (path.endsWith("postRebarData.action")) {
                test.getAsJsonArray("data").add(in);
            } else {
                test.add("finish", in);
            }
        } else {
            out.addProperty("success", false);
            out.addProperty("msg", "未知接口");
            return out.toString();
        }
        out.addProperty("success", true);
        return out.toString();
    }

    // ------------------------------------------------------------------ 浙江监管

    private String zjUpload(JsonObject in) {
        JsonObject out = new JsonObject();
        int org = in.has("DetectionOrgId") ? in.get("DetectionOrgId").getAsInt() : 0;
        String token = in.has("Token") && !in.get("Token").isJsonNull() ? in.get("Token").getAsString() : "";
        boolean accepted = token.equals(zjOrgs.get(org)) && in.has("RctData");
        if (accepted) {
            zjUploads.add(in);
        }
        out.addProperty("status", accepted);
        out.addProperty("message", accepted ? "上传成功" : "Token或机构无效");
        return out.toString();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static JsonObject json(String body) {
        JsonElement element = new JsonParser().parse(body.isEmpty() ? "{}" : body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private abstract static class Handler implements HttpHandler {
        abstract String answer(HttpExchange exchange, String body);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            String answer;
            try {
                answer = answer(exchange, new String(body.toByteArray(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                answer = "{\"success\":false,\"status\":false,\"msg\":\"" + e + "\"}";
            }
            boolean xml = answer.startsWith("<");
            exchange.getResponseHeaders().set("Content-Type", (xml ? "text/xml" : "application/json") + ";charset=utf-8");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The status is 200 even when the answer is a SOAP fault, whereas SOAP 1.1 over HTTP
            // sends faults with status 500.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
