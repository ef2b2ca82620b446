// Stand-in for the app's backend server: answers every ApiService call from in-memory state seeded by seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {
    public static final class User {
        public String name, mobile, password, token, status, sessionId;
        public int memberId, wallet;
        public String acHolderName, accountNo, ifscCode, bankName, branchName, paytmNo, googlePayNo, phonePayNo;
    }

    public static final class Bid {
        public String mobile, gameName, marketName, number, date;
        public int marketId, amount;
    }

    // kind "deposit" or "withdraw"; ref is the txn id, UTR or screenshot file name.
    public static final class FundRequest {
        public String mobile, kind, method, ref, status;
        public int amount;
    }

    public static final class State {
        public Map<String, User> users = new LinkedHashMap<>();
        public List<String> blockedDevices = new ArrayList<>();
        public JsonArray delhiMarkets, mumbaiMarkets, winners;
        public JsonObject pannas, delhiCharts, mumbaiCharts, settings, homeData, payment;
        public String storeVersion;
        public List<Bid> bids = new ArrayList<>();
        public List<FundRequest> fundRequests = new ArrayList<>();
    }

    public State state;
    private final Gson gson = new Gson();
    private HttpServer http;
    private int counter;

    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        s.reset();
        s.listen(0);
        return s;
    }

    // Answers on that port of 127.0.0.1 (0: a free one), with the state kept.
    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    // Reloads the state from the start.seed file if set, else seed.json (project dir first, then the class path).
    public synchronized void reset() throws IOException {
        Path p = Paths.get(System.getProperty("user.dir"), "stubs", "server", "seed.json");
        InputStream in = System.getProperty("start.seed") != null ? Files.newInputStream(Paths.get(System.getProperty("start.seed"))) : Files.exists(p) ? Files.newInputStream(p) : BackendServer.class.getResourceAsStream("/server/seed.json");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { state = gson.fromJson(r, State.class); }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] in = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (!"POST".equals(ex.getRequestMethod())) {
            // The store page HomeUpdateTask reads; any other GET is a reachability check.
            out = (path.endsWith("/store/apps/details") ? "<html><body><div><div>Current Version</div><span><span>"
                    + state.storeVersion + "</span></span></div></body></html>" : "OK").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> files = new HashMap<>();
            JsonObject reply;
            synchronized (this) {
                try {
                    JsonObject body = ct != null && ct.startsWith("multipart/") ? multipart(in, ct, files)
                            : in.length == 0 ? new JsonObject() : JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    reply = answer(path.substring(path.lastIndexOf('/') + 1), body, files);
                } catch (RuntimeException e) {
                    reply = result("error", "Invalid request");
                }
            }
            if (reply == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) { ex.sendResponseHeaders(200, -1); ex.close(); return; }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private JsonObject answer(String method, JsonObject b, Map<String, String> files) {
        switch (method) {
            case "login": return login(b);
            case "register": {
                String mobile = str(b, "mobile");
                if (state.users.containsKey(mobile)) return result("error", "Mobile number already registered");
                User u = new User();
                u.name = str(b, "name"); u.mobile = mobile; u.password = str(b, "password"); u.status = "Pending";
                u.memberId = state.users.values().stream().mapToInt(x -> x.memberId).max().orElse(100) + 1;
                u.token = "token-" + u.memberId;
                state.users.put(mobile, u);
                return result("success", "Registration successful. Please login.");
            }
            case "checkDevice":
                return state.blockedDevices.contains(str(b, "uuid"))
                        ? result("blocked", "Your device is blocked. Please contact Admin.") : result("ok", null);
            case "checkSession": {
                User u = member(b);
                if (u == null) return result("token_mismatch", "You are logged in on another device.");
                return "Inactive".equals(u.status) ? result("inactive", "Your account is inactive. Please contact Admin.")
                        : result("Pending".equals(u.status) ? "pending" : "valid", null);
            }
            case "getGameSettings": return state.settings;
            case "getSupportLink": return obj("supportLink", state.settings.get("supportLink"));
            case "fetchWinners": return obj("winners", state.winners);
            case "fetchHomeData": return state.homeData;
            case "fetchDelhiMarkets": return obj("marketList", markets(state.delhiMarkets, true));
            case "fetchMumbaiMarkets": return obj("marketList", markets(state.mumbaiMarkets, false));
            case "getPannaList": {
                JsonArray all = new JsonArray();
                JsonObject r = new JsonObject();
                for (String k : new String[]{"single", "double", "triple"}) {
                    JsonArray list = new JsonArray();
                    for (JsonElement n : state.pannas.getAsJsonArray(k)) list.add(obj("number", n));
                    r.add(k + "PannaList", list);
                    all.addAll(list);
                }
                for (String k : new String[]{"halfSangamList", "fullSangamOpenList", "fullSangamCloseList", "fullSangamList"}) r.add(k, all);
                return r;
            }
            case "delhiResult": case "mumbaiResult": {
                JsonObject charts = method.equals("delhiResult") ? state.delhiCharts : state.mumbaiCharts;
                JsonElement list = charts.get(str(b, "market_id"));
                JsonObject r = result("success", list == null ? "No Result Declared Yet..." : null);
                r.add(method, list == null ? new JsonArray() : list);
                return r;
            }
            case "processPassportPhoto": {
                String image = files.values().stream().findFirst().orElse(null);
                if (image == null) return result("error", "Please upload a photo");
                JsonObject r = result("success", "Photo processed");
                r.addProperty("image", image);
                return r;
            }
            default: break;
        }
        // Everything below is member-bound: a bad token ends the session.
        User u = member(b);
        if (u == null) return result("error", "Session expired");
        switch (method) {
            case "getWallet": return wallet(new JsonObject(), u);
            case "getProfile": {
                JsonObject p = gson.toJsonTree(u).getAsJsonObject();
                p.addProperty("memberName", u.name);
                p.addProperty("memberMobile", u.mobile);
                for (String k : new String[]{"name", "mobile", "memberId", "password", "token", "sessionId", "status", "wallet"}) p.remove(k);
                JsonObject r = wallet(result("success", null), u);
                r.add("profileData", p);
                return r;
            }
            case "getBids": {
                JsonArray bids = new JsonArray();
                for (int i = state.bids.size() - 1; i >= 0; i--) // newest first
                    if (state.bids.get(i).mobile.equals(u.mobile)) bids.add(gson.toJsonTree(state.bids.get(i)));
                return obj("bids", bids);
            }
            case "getPaymentDetails": return state.payment;
            case "update": {
                if (b.has("old_password")) {
                    if (!str(b, "old_password").equals(u.password)) return result("error", "Old password is incorrect");
                    u.password = str(b, "member_password");
                    return result("success", "Password changed successfully");
                }
                if (b.has("ac_holder_name")) {
                    u.acHolderName = str(b, "ac_holder_name"); u.accountNo = str(b, "account_no"); u.ifscCode = str(b, "ifsc_code");
                    u.bankName = str(b, "bank_name"); u.branchName = str(b, "branch_name");
                    return result("success", "Bank details updated successfully");
                }
                u.paytmNo = str(b, "paytm_no"); u.googlePayNo = str(b, "google_pay_no"); u.phonePayNo = str(b, "phone_pay_no");
                return result("success", "UPI details updated successfully");
            }
            case "addFund": case "qrPayment": case "submitUtr": case "uploadScreenshot": {
                String ref = method.equals("submitUtr") ? str(b, "utr") : method.equals("uploadScreenshot") ? files.keySet().stream().findFirst().orElse(null) : str(b, "txn_id");
                if (ref == null || ref.isEmpty()) return result("error", "Payment reference missing");
                fund(u, "deposit", method, ref, b.get("amount").getAsInt());
                return wallet(result("success", "Deposit request submitted. It will be added after verification."), u);
            }
            case "withdraw": {
                int amount = b.get("amount").getAsInt();
                int min = state.settings.get("minWithdrawl").getAsInt(), max = state.settings.get("maxWithdrawl").getAsInt();
                if (amount < min || amount > max) return result("error", "Withdraw amount must be between ₹" + min + " and ₹" + max);
                if (amount > u.wallet) return result("error", "Insufficient wallet balance");
                u.wallet -= amount;
                fund(u, "withdraw", method, null, amount);
                return wallet(result("success", "Withdraw request submitted"), u);
            }
            case "placeDelhiJodiBet": case "placeDelhiHarufBet": case "placeDelhiCrossingBet": case "placeDelhiCopyPasteBet":
            case "placeBet": case "placeBetMulti": case "placePanna":
                return bet(method, b, u);
            default: return null;
        }
    }

    private JsonObject login(JsonObject b) {
        User u = state.users.get(str(b, "username"));
        if (u == null || !u.password.equals(str(b, "password"))) return result("error", "Invalid mobile number or password");
        if ("Inactive".equals(u.status)) return result("error", "Your account is inactive. Please contact Admin.");
        u.token = "token-" + u.memberId + "-" + (++counter);
        u.sessionId = "session-" + counter;
        JsonObject r = result("Pending".equals(u.status) ? "pending" : "success", "Login successful");
        r.addProperty("token", u.token);
        r.addProperty("memberId", u.memberId);
        r.addProperty("memberName", u.name);
        r.addProperty("mobile", u.mobile);
        r.addProperty("sessionId", u.sessionId);
        r.addProperty("memberStatus", u.status);
        return wallet(r, u);
    }

    // Checks the market is open, the wallet covers every bid, then records them and takes the amount.
    private JsonObject bet(String method, JsonObject b, User u) {
        boolean delhi = method.startsWith("placeDelhi");
        JsonObject market = null;
        for (JsonElement m : delhi ? state.delhiMarkets : state.mumbaiMarkets)
            if (m.getAsJsonObject().get("marketId").getAsInt() == b.get("market_id").getAsInt()) market = m.getAsJsonObject();
        if (market == null || !open(market, delhi)) return result("error", "Market is closed");
        List<Bid> bids = new ArrayList<>();
        String delhiGame = method.replace("placeDelhi", "").replace("Bet", "").replace("CopyPaste", "Copy Paste");
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            String game = e.getKey().equals("mumbai_betting") ? str(b, "game_name") : e.getKey().endsWith("andar") ? "Andar Haruf"
                    : e.getKey().endsWith("bahar") ? "Bahar Haruf" : delhiGame;
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                String number = null; int amount = 0;
                for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
                    if (f.getKey().toLowerCase().contains("number")) number = f.getValue().getAsString();
                    if (f.getKey().toLowerCase().contains("amount")) amount = f.getValue().getAsInt();
                }
                bids.add(bid(u, market, game, number, amount));
            }
        }
        if (b.has("bet_number_sangam_one"))
            bids.add(bid(u, market, str(b, "game_name"), str(b, "bet_number_sangam_one") + "-" + str(b, "bet_number_sangam_second"), b.get("bet_amount").getAsInt()));
        int total = bids.stream().mapToInt(x -> x.amount).sum();
        if (bids.isEmpty() || bids.stream().anyMatch(x -> x.amount <= 0)) return result("error", "Enter a valid bet amount");
        if (total > u.wallet) return result("error", "Insufficient wallet balance");
        u.wallet -= total;
        state.bids.addAll(bids);
        return wallet(result("success", "Bet placed successfully"), u);
    }

    private static Bid bid(User u, JsonObject market, String game, String number, int amount) {
        Bid bid = new Bid();
        bid.mobile = u.mobile; bid.marketId = market.get("marketId").getAsInt(); bid.marketName = str(market, "marketName");
        bid.gameName = game; bid.number = number; bid.amount = amount;
        bid.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
        return bid;
    }

    private void fund(User u, String kind, String method, String ref, int amount) {
        FundRequest f = new FundRequest();
        f.mobile = u.mobile; f.kind = kind; f.method = method; f.ref = ref; f.amount = amount; f.status = "pending";
        state.fundRequests.add(f);
    }

    // A market takes bets while its seed status is Active and the clock (HH:mm) is before its closing time.
    private static boolean open(JsonObject m, boolean delhi) {
        return "Active".equals(str(m, "marketStatus")) && now().compareTo(str(m, delhi ? "marketTime" : "marketClosetime")) < 0;
    }

    private static JsonArray markets(JsonArray seed, boolean delhi) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            boolean open = open(m, delhi);
            String msg = !open ? "Betting Closed" : !delhi && now().compareTo(str(m, "marketOpentime")) >= 0 ? "Close Time Bet Run!" : "Betting Running";
            m.addProperty("marketStatus", open ? "Active" : "Closed");
            m.addProperty(delhi ? "message" : "msg", msg);
            list.add(m);
        }
        return list;
    }

    private static String now() { return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")); }

    // The user named by member_id/Memberid whose auth_token matches, else null.
    private User member(JsonObject b) {
        String id = b.has("member_id") ? str(b, "member_id") : str(b, "Memberid");
        for (User u : state.users.values())
            if (String.valueOf(u.memberId).equals(id) && u.token != null && u.token.equals(str(b, "auth_token"))) return u;
        return null;
    }

    // Multipart fields go into the returned object; each file part's name -> base64 bytes into files.
    private static JsonObject multipart(byte[] in, String contentType, Map<String, String> files) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(in, StandardCharsets.ISO_8859_1);
        JsonObject fields = new JsonObject();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), data = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) files.put(file.group(1), Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.ISO_8859_1)));
            else if (name.find()) fields.addProperty(name.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject result(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static JsonObject wallet(JsonObject o, User u) {
        o.addProperty("wallet", u.wallet);
        return o;
    }
}
