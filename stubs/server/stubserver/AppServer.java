// Stand-in for the app's backend (Config.NETWORK.BASE_URL .../sjzq/ and CHECK_URL .../appsystem/), written
// from the app's callers: JDK HttpServer on 127.0.0.1, state in memory, answers as in the app's Retrofit services.
package stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.Json.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.ToIntFunction;

public final class AppServer {
    /** Start-up settings; a running server reads them live. */
    public static final class Settings {
        public volatile int showAd;
        public volatile int showProduct;
        /** The sleep window, as minutes of the day; it wraps past midnight when start > end. */
        public volatile int sleepStart = 21 * 60;
        public volatile int sleepEnd = 9 * 60;
        /** Where tasks.tsv and categories.txt are. */
        public volatile Path dataDir = Paths.get("stubs/server");

        /** Reads showad, showProduct, sleepStart, sleepEnd ("HH:mm"); data files sit beside the file. */
        public static Settings load(Path file) throws IOException {
            Properties p = new Properties();
            try (Reader r = Files.newBufferedReader(file, UTF_8)) {
                p.load(r);
            }
            Settings s = new Settings();
            s.showAd = Integer.parseInt(p.getProperty("showad", "0").trim());
            s.showProduct = Integer.parseInt(p.getProperty("showProduct", "0").trim());
            s.sleepStart = minutes(p.getProperty("sleepStart", "21:00"));
            s.sleepEnd = minutes(p.getProperty("sleepEnd", "09:00"));
            s.dataDir = file.toAbsolutePath().getParent();
            return s;
        }
    }

    /** One line of tasks.tsv. */
    record Task(int id, String name, String des, int amount, int limite, boolean daily, String kind) {
    }

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String NO_USER = "用户不存在";
    private static final Set<String> USER_PATHS = Set.of("user/info", "user/bind", "user/invite", "sleep/start",
            "sleep/end", "task/list", "task/sign", "task/reward", "task/randGold", "task/redPacket/check",
            "task/redPacket/get", "analyse/sleepRecords", "ad/reward");

    private final HttpServer http;
    private final Settings settings;
    private final List<Task> tasks = new ArrayList<>();
    private final Map<Integer, String> categories = new LinkedHashMap<>();
    private final Map<String, UserState> users = new LinkedHashMap<>();
    private final Set<String> rewardTrans = new HashSet<>();
    private final AtomicLong clockOffset = new AtomicLong();
    private final Random random = new Random();
    private int nextShowId = 100001;
    private long nextSession = 1;

    private AppServer(int port, Settings settings) throws IOException {
        this.settings = settings;
        for (String[] f : rows(settings.dataDir.resolve("tasks.tsv"))) {
            tasks.add(new Task(Integer.parseInt(f[0]), f[1], f[2], Integer.parseInt(f[3]), Integer.parseInt(f[4]),
                    f[5].equals("1"), f[6]));
        }
        for (String[] f : rows(settings.dataDir.resolve("categories.txt"))) {
            categories.put(Integer.parseInt(f[0]), f[1]);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static AppServer start(int port, Settings settings) throws IOException {
        return new AppServer(port, settings);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/sjzq/";
    }

    public String checkUrl() {
        return "http://127.0.0.1:" + port() + "/appsystem/";
    }

    public String rewardUrl() {
        return baseUrl() + "ad/reward";
    }

    public void stop() {
        http.stop(0);
    }

    public void setShowAd(int showAd) {
        settings.showAd = showAd;
    }

    public void setShowProduct(int showProduct) {
        settings.showProduct = showProduct;
    }

    /** Sets the sleep window as minutes of the day, e.g. 21 * 60 and 9 * 60. */
    public void setSleepWindow(int startMinute, int endMinute) {
        settings.sleepStart = startMinute;
        settings.sleepEnd = endMinute;
    }

    /** Moves the server's clock forward (or back) by ms; every time the server reads goes through now(). */
    public void advanceClock(long ms) {
        clockOffset.addAndGet(ms);
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset.get();
    }

    /** Args: [port (default 18080)] [settings file (default stubs/server/server.properties)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/server.properties");
        AppServer s = start(port, Files.exists(file) ? Settings.load(file) : new Settings());
        System.out.println("BASE_URL  " + s.baseUrl());
        System.out.println("CHECK_URL " + s.checkUrl());
        System.out.println("REWARD    " + s.rewardUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Map<String, Object> out;
        try {
            synchronized (this) {
                out = route(ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()));
            }
            if (out == null) {
                code = 404;
                out = fail("not found");
            }
        } catch (RuntimeException e) {
            code = 500;
            out = fail("服务器错误: " + e);
        }
        byte[] body = Json.write(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return q;
    }

    private Map<String, Object> route(String path, Map<String, String> q) {
        if (path.equals("/appsystem/check")) return obj("showad", settings.showAd, "showProduct", settings.showProduct);
        if (!path.startsWith("/sjzq/")) return null;
        String p = path.substring("/sjzq/".length());
        switch (p) {
            case "user/register":
                return obj("status", 0, "data", user(register()));
            case "analyse/answerNumRank":
                return rank(u -> u.rankSleepCount);
            case "analyse/dwphRank":
                return rank(UserState::level);
            case "category/findByName": {
                String name = q.getOrDefault("name", "").trim();
                List<Object> found = new ArrayList<>();
                categories.forEach((id, n) -> {
                    if (n.contains(name)) found.add(obj("id", id, "name", n));
                });
                return obj("status", 0, "data", found);
            }
            default:
                if (!USER_PATHS.contains(p)) return null;
        }
        String id = q.getOrDefault("user_id", "").trim();
        UserState u = users.get(id);
        if (u == null && p.equals("user/info")) {
            u = users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(id)).findFirst().orElse(null);
        }
        if (u == null) return fail(NO_USER);
        return switch (p) {
            case "user/info" -> obj("status", 0, "data", user(u));
            case "user/bind" -> bind(u, q.getOrDefault("code", ""));
            case "user/invite" -> invite(u, q.getOrDefault("code", "").trim());
            case "sleep/start" -> startSleep(u);
            case "sleep/end" -> endSleep(u);
            case "task/list" -> taskList(u);
            case "task/sign" -> signData(u);
            case "task/reward" -> reward(u, q.getOrDefault("task_id", ""));
            case "task/randGold" -> {
                int gold = 10 + random.nextInt(91);
                u.pay(gold);
                yield obj("status", 0, "gold", gold, "data", user(u));
            }
            case "task/redPacket/check" -> obj("status", 0, "state", u.redPacketTaken ? 1 : 0);
            case "task/redPacket/get" -> {
                if (u.redPacketTaken) yield fail("新人红包已领取");
                u.redPacketTaken = true;
                int gold = 1000 + random.nextInt(9001);
                u.pay(gold);
                yield obj("status", 0, "reward", gold, "data", user(u));
            }
            case "analyse/sleepRecords" -> sleepRecords(u);
            default -> adReward(u, q.getOrDefault("extra", "").trim(), q.getOrDefault("trans_id", ""));
        };
    }

    private static Map<String, Object> fail(String msg) {
        return obj("status", 1, "msg", msg);
    }

    // ---- users ----

    private UserState register() {
        UserState u = new UserState();
        do u.userId = randomText("0123456789abcdef", 16); while (users.containsKey(u.userId));
        do u.inviteCode = randomText("ABCDEFGHJKMNPQRSTUVWXYZ23456789", 6); while (codeTaken(u.inviteCode));
        u.showId = nextShowId++;
        u.userName = "用户" + u.showId;
        u.createTime = DATE_TIME.format(nowTime());
        users.put(u.userId, u);
        count(u, "register");
        return u;
    }

    private boolean codeTaken(String code) {
        return users.values().stream().anyMatch(x -> x.inviteCode.equals(code));
    }

    private String randomText(String alphabet, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    private Map<String, Object> bind(UserState u, String code) {
        if (code.isEmpty()) return fail("授权失败，请重试");
        if (u.openId == null) count(u, "bind");
        u.openId = "o" + sha256(code).substring(0, 27);
        u.loginType = 1;
        return obj("status", 0, "msg", "绑定成功", "data", user(u));
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> invite(UserState u, String code) {
        if (code.isEmpty()) return fail("邀请码不能为空");
        if (u.beInviteCode != null) return fail("您已经填写过邀请码了");
        if (u.inviteCode.equalsIgnoreCase(code)) return fail("不能填写自己的邀请码");
        UserState inviter = users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(code)).findFirst()
                .orElse(null);
        if (inviter == null) return fail("邀请码不存在");
        u.beInviteCode = inviter.inviteCode;
        inviter.inviteTotal++;
        count(inviter, "invite");
        count(u, "write_invite");
        return obj("status", 0, "msg", "填写成功", "data", user(u));
    }

    /** The user as the app's model/User reads it, with the live sleep-window and sign fields. */
    private Map<String, Object> user(UserState u) {
        LocalDateTime t = nowTime();
        boolean in = inWindow(t);
        LocalDate today = t.toLocalDate();
        Map<String, Object> m = obj("id", (long) u.showId, "user_id", u.userId, "user_name", u.userName,
                "show_id", u.showId, "inviteCode", u.inviteCode, "beInviteCode", u.beInviteCode,
                "create_time", u.createTime, "level", u.level(), "energy", u.energy, "max_energy", u.maxEnergy,
                "balance", u.balance, "total_amount", u.totalAmount, "continueSign", continueSign(u, today),
                "totalSign", u.totalSign, "inviteTotal", u.inviteTotal,
                "isSignIn", today.equals(u.lastSignDay) ? 1 : 0, "last_reward", u.lastReward,
                "openId", u.openId, "loginType", u.loginType, "anaytise_id", u.sessionId,
                "lastSleepStartTime", u.sleepStart, "lastSleepEndTime", u.sleepEnd);
        m.put("isInSleepTime", in);
        m.put("inSleepTime", in);
        m.put("showTime", msUntil(t, in ? settings.sleepEnd : settings.sleepStart));
        m.put("startTime", hhmm(settings.sleepStart));
        m.put("endTime", hhmm(settings.sleepEnd));
        m.put("sleepTips", "睡眠时间 " + hhmm(settings.sleepStart) + "-" + hhmm(settings.sleepEnd) + "，睡满可获得更多金币");
        m.put("rankSleepCount", u.rankSleepCount);
        m.put("rankSleepTime", u.rankSleepTime);
        m.put("sleepTotal", u.sleepDays.size());
        return m;
    }

    private Map<String, Object> rank(ToIntFunction<UserState> key) {
        List<Object> list = users.values().stream().sorted(Comparator.comparingInt(key).reversed())
                .map(this::user).collect(ArrayList::new, ArrayList::add, ArrayList::addAll);
        return obj("status", 0, "data", list);
    }

    // ---- sleep ----

    private Map<String, Object> startSleep(UserState u) {
        LocalDateTime t = nowTime();
        if (u.sessionId != null) return obj("status", 1, "msg", "正在睡觉中，请先结束睡觉", "user", user(u));
        if (!inWindow(t)) {
            long left = msUntil(t, settings.sleepStart) / 60000;
            return obj("status", 1, "msg", "睡眠时间 " + hhmm(settings.sleepStart) + " 开启，还有" + left / 60 + "小时"
                    + left % 60 + "分钟", "user", user(u));
        }
        u.sessionId = "s" + nextSession++;
        u.sleepStart = now();
        u.sleepEnd = null;
        return obj("status", 0, "msg", "开始睡觉，祝你好梦", "user", user(u));
    }

    private Map<String, Object> endSleep(UserState u) {
        if (u.sessionId == null) return obj("status", 1, "msg", "还没有开始睡觉", "user", user(u));
        long end = now();
        int minutes = (int) Math.max(0, (end - u.sleepStart) / 60000);
        UserState.SleepDay day = u.sleepDays.computeIfAbsent(nowTime().toLocalDate(), d -> new UserState.SleepDay());
        if (day.createTime == null) day.createTime = DATE_TIME.format(nowTime());
        day.minutes += minutes;
        int gold = 10 + 2 * minutes;
        u.pay(gold);
        u.sessionId = null;
        u.sleepEnd = end;
        u.rankSleepCount++;
        u.rankSleepTime += minutes;
        count(u, "sleep");
        if (minutes >= 360) count(u, "sleep6h");
        return obj("status", 0, "msg", "睡了" + minutes + "分钟，获得" + gold + "金币", "gold", gold, "user", user(u));
    }

    private Map<String, Object> sleepRecords(UserState u) {
        LocalDate today = nowTime().toLocalDate();
        List<Object> list = new ArrayList<>();
        u.sleepDays.subMap(today.minusDays(6), true, today, true)
                .forEach((d, s) -> list.add(obj("create_time", s.createTime, "sleepTime", s.minutes)));
        return obj("status", list.isEmpty() ? 2 : 0, "data", list);
    }

    // ---- tasks and sign-in ----

    private UserState.Progress progress(UserState u, Task t) {
        UserState.Progress p = u.tasks.computeIfAbsent(t.id(), k -> new UserState.Progress());
        LocalDate today = nowTime().toLocalDate();
        if (t.daily() && !today.equals(p.day)) {
            p.day = today;
            p.count = 0;
            p.paid = false;
        }
        return p;
    }

    private int finishCount(UserState u, Task t) {
        return Math.min(t.limite(), t.kind().equals("gold") ? u.totalAmount : progress(u, t).count);
    }

    private int state(UserState u, Task t) {
        return progress(u, t).paid ? 1 : finishCount(u, t) >= t.limite() ? 0 : 2;
    }

    /** Counts one more of kind on the user's tasks of that kind. */
    private void count(UserState u, String kind) {
        for (Task t : tasks) if (t.kind().equals(kind)) progress(u, t).count++;
    }

    private Map<String, Object> taskList(UserState u) {
        List<Object> achi = new ArrayList<>(), day = new ArrayList<>();
        for (Task t : tasks) {
            (t.daily() ? day : achi).add(obj("taskId", t.id(), "taskName", t.name(), "des", t.des(),
                    "amount", t.amount(), "limite", t.limite(), "finishCount", finishCount(u, t), "state", state(u, t)));
        }
        return obj("status", 0, "achi", achi, "day", day);
    }

    private Map<String, Object> reward(UserState u, String taskId) {
        Task t = tasks.stream().filter(x -> String.valueOf(x.id()).equals(taskId.trim())).findFirst().orElse(null);
        if (t == null) return fail("任务不存在");
        int state = state(u, t);
        if (state == 1) return fail("奖励已领取");
        if (state == 2) return fail("任务还未完成");
        progress(u, t).paid = true;
        u.pay(t.amount());
        return obj("status", 0, "reward", t.amount(), "msg", "领取成功，获得" + t.amount() + "金币", "data", user(u));
    }

    private int continueSign(UserState u, LocalDate today) {
        return u.lastSignDay != null && !u.lastSignDay.isBefore(today.minusDays(1)) ? u.streak : 0;
    }

    private Map<String, Object> signData(UserState u) {
        LocalDate today = nowTime().toLocalDate();
        int n = Math.min(continueSign(u, today), u.signs.size());
        List<Object> list = new ArrayList<>();
        for (long[] s : u.signs.subList(u.signs.size() - n, u.signs.size())) list.add(obj("date", s[0], "reward", (int) s[1]));
        return obj("status", 0, "has_sign", today.equals(u.lastSignDay) ? 1 : 0, "data", list);
    }

    /** The ad network's reward callback: no extra is today's sign-in, "task_id=3" a watched task video. */
    private Map<String, Object> adReward(UserState u, String extra, String transId) {
        if (!transId.isEmpty() && !rewardTrans.add(transId)) return obj("status", 0, "msg", "重复的回调");
        if (extra.equals("task_id=3")) {
            count(u, "video");
            return obj("status", 0);
        }
        if (!extra.isEmpty()) return fail("未知的奖励");
        LocalDate today = nowTime().toLocalDate();
        if (today.equals(u.lastSignDay)) return obj("status", 0, "msg", "今日已签到");
        u.streak = continueSign(u, today) + 1;
        u.lastSignDay = today;
        u.totalSign++;
        int day = (u.streak - 1) % 7 + 1;
        int reward = day == 7 ? 1000 : 100 * day;
        u.lastReward = String.valueOf(reward);
        u.signs.add(new long[]{now(), reward});
        u.pay(reward);
        count(u, "sign");
        for (Task t : tasks) {
            if (t.kind().equals("streak")) progress(u, t).count = Math.max(progress(u, t).count, u.streak);
        }
        return obj("status", 0);
    }

    // ---- time ----

    private LocalDateTime nowTime() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(now()), ZONE);
    }

    private boolean inWindow(LocalDateTime t) {
        int m = t.getHour() * 60 + t.getMinute();
        int s = settings.sleepStart, e = settings.sleepEnd;
        return s == e || (s < e ? m >= s && m < e : m >= s || m < e);
    }

    /** ms from t to the next time the clock shows minuteOfDay. */
    private static long msUntil(LocalDateTime t, int minuteOfDay) {
        LocalDateTime next = t.toLocalDate().atTime(minuteOfDay / 60, minuteOfDay % 60);
        if (!next.isAfter(t)) next = next.plusDays(1);
        return Duration.between(t, next).toMillis();
    }

    private static String hhmm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Tab-separated rows of a data file, without blank lines and # comments. */
    private static List<String[]> rows(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t"));
        }
        return rows;
    }
}
