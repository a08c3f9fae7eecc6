// Part of the stand-in for the app's own backend service (see StubBackend): every endpoint the
// app's ApiRequests names, doing the real work on the in-memory records of Model. Replies use the
// app's envelope {"status","msg","result"}: status 1 is success, anything else a refusal whose msg
// the app shows. Parameter and field names are the ones the app's requests and beans use.
package stub.backend;

import stub.backend.Model.ChatMsg;
import stub.backend.Model.Comment;
import stub.backend.Model.Device;
import stub.backend.Model.Event;
import stub.backend.Model.Place;
import stub.backend.Model.Story;
import stub.backend.Model.Subject;
import stub.backend.Model.SysMsg;
import stub.backend.Model.User;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stub.backend.Json.obj;

final class Api {
    record Reply(int status, String msg, Object result) {
    }

    interface Handler {
        Reply handle(Req r, User me);
    }

    private record Route(boolean login, Handler handler) {
    }

    static final String LOGIN_FIRST = "请先登录";
    private static final double NEAR_METERS = 500;        // the explore map draws a 500 m circle
    private static final double SAME_PLACE_METERS = 500;  // same name within this = same place
    private static final double LABEL_NEAR_METERS = 1000; // label suggestions and event labels
    private static final String[] COLORS = {"#F5A623", "#4A90E2", "#7ED321", "#D0021B", "#9013FE", "#50E3C2"};

    private final Media media;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private long lastTime;

    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>(); // sid -> userinfoid, -1 = guest
    private final Map<String, String> smsCodes = new HashMap<>();  // "phone/type" -> code
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Place> places = new LinkedHashMap<>();
    private final Map<Integer, Story> stories = new LinkedHashMap<>();
    private final Map<Integer, Subject> subjects = new LinkedHashMap<>();
    private final Map<Integer, Event> events = new LinkedHashMap<>();
    private final List<SysMsg> sysMsgs = new ArrayList<>();
    private final List<ChatMsg> chats = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Map<String, Object>> playLog = new ArrayList<>();
    private final List<Map<String, Object>> pushLog = new ArrayList<>();
    private final List<Map<String, Object>> shareLog = new ArrayList<>();

    Api(Media media) {
        this.media = media;
        // account
        on("common/load", false, this::load);
        on("account/smscode", false, this::smsCode);
        on("account/add", false, this::register);
        on("account/updatepwd", false, this::resetPassword);
        on("account/login", false, this::login);
        on("account/socialaccount", false, this::socialLogin);
        on("account/update", true, this::profile);
        on("account/followgreatuser", true, this::followGreatUsers);
        on("account/greatuser", false, this::greatUsers);
        // home and labels
        on("common/index", false, this::index);
        on("common1_0_4/index", false, this::square);
        on("common1_0_4/follow", true, this::followFeed);
        on("common/labels", false, this::labels);
        on("common/event", false, this::event);
        // stories
        on("story/label", false, this::suggestLabels);
        on("story/detail", false, this::storyDetail);
        on("story/comment", true, this::comment);
        on("story/list", false, this::storyList);
        on("story/new", true, this::newStory);
        on("story/attitude", true, this::like);
        on("story/favourite", true, this::favourite);
        on("story/share", false, this::share);
        on("story/impeach", true, this::impeach);
        on("story/delete", true, this::deleteStory);
        on("stat/play", false, this::play);
        // places
        on("place/explore", false, this::explore);
        on("place/show", false, this::placeShow);
        on("place/arrived", true, this::arrived);
        on("place/search", false, this::search);
        on("place/follow", true, this::followPlace);
        on("place/followlist", true, this::followedPlaces);
        on("place/update", true, this::updatePlace);
        // users and messages
        on("user/show", false, this::userShow);
        on("user/follow", true, this::followUser);
        on("user/me", true, (r, me) -> ok(userCard(me, true)));
        on("user/userlist", true, this::userList);
        on("user/update", true, this::userUpdate);
        on("user/msglist", true, this::sysMessages);
        on("user/usermsglist", true, this::conversations);
        on("user/userchatlist", true, this::chat);
        on("user/usermsg", true, this::sendMessage);
        on("user/blacklist", true, this::blacklist);
        on("stat/push", false, this::push);
        on("public/feedback", false, this::feedback);
        // subjects
        on("subject/new", true, this::newSubject);
        on("subject/list", false, this::subjectList);
        on("subject/detail", false, this::subjectDetail);
        on("subject/user", true, this::mySubjects);
    }

    private void on(String func, boolean login, Handler h) {
        routes.put(func, new Route(login, h));
    }

    List<String> endpoints() {
        return List.copyOf(routes.keySet());
    }

    /** Handles one call; null when func is no endpoint. */
    synchronized Reply call(String func, Req r) {
        Route route = routes.get(func);
        if (route == null) {
            return null;
        }
        User me = caller(r);
        if (route.login() && me == null) {
            return fail(LOGIN_FIRST);
        }
        return route.handler().handle(r, me);
    }

    /** Adds an event (there is no API call that creates one); returns its eventid. */
    synchronized int addEvent(String name, String description, String label, String placename, double lat, double lng) {
        Event e = new Event();
        e.id = next("event");
        e.name = nz(name);
        e.desc = nz(description);
        e.label = nz(label);
        e.placename = nz(placename);
        e.lat = lat;
        e.lng = lng;
        events.put(e.id, e);
        return e.id;
    }

    // ---------------------------------------------------------------- helpers

    private static Reply ok(Object result) {
        return new Reply(1, "ok", result == null ? Map.of() : result);
    }

    private static Reply ok() {
        return ok(null);
    }

    private static Reply fail(String msg) {
        return new Reply(0, msg, Map.of());
    }

    private int next(String kind) {
        return seq.merge(kind, 1, Integer::sum);
    }

    /** Milliseconds now, strictly increasing so that "newest first" is well defined. */
    private long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static String nz(String s) {
        return s == null ? "" : s.trim();
    }

    private String url(String rel) {
        return media.url(rel);
    }

    private String newSid(int userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        sessions.put(sb.toString(), userId);
        return sb.toString();
    }

    private String session(User u) {
        if (u.sid == null) {
            u.sid = newSid(u.id);
        }
        return u.sid;
    }

    /** The logged-in caller: userinfoid must name a user and sid must be one of that user's sessions. */
    private User caller(Req r) {
        int id = r.i("userinfoid", -1);
        Integer bound = sessions.get(r.s("sid"));
        return id > 0 && bound != null && bound == id ? users.get(id) : null;
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User bySocial(int type, String uid) {
        return users.values().stream().filter(u -> u.uidtype == type && u.uid.equals(uid)).findFirst().orElse(null);
    }

    private static String name(User u) {
        return u == null ? "" : !u.nickname.isEmpty() ? u.nickname : "用户" + u.id;
    }

    private static String ids(Collection<Integer> ids) {
        return ids.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    private List<Integer> followers(User u) {
        return users.values().stream().filter(x -> x.following.contains(u.id)).map(x -> x.id).toList();
    }

    private long storyCount(Predicate<Story> p) {
        return stories.values().stream().filter(p).count();
    }

    private static int hot(Story s) {
        return s.plays + 3 * s.likes.size() + 5 * s.comments.size() + 3 * s.favs.size() + 2 * s.shares;
    }

    private static final Comparator<Story> NEWEST = Comparator.comparingLong((Story s) -> s.created).reversed();
    private static final Comparator<Story> HOTTEST = Comparator.comparingInt(Api::hot).reversed().thenComparing(NEWEST);

    private List<Object> storyList(Predicate<Story> p, Comparator<Story> order) {
        return stories.values().stream().filter(p).sorted(order).map(this::story).collect(Collectors.toList());
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static String coord(double d) {
        return java.math.BigDecimal.valueOf(d).toPlainString();
    }

    /** Labels as a clean comma list: split on commas (either width) and blanks, no repeats. */
    static String cleanLabels(String raw) {
        Set<String> out = new LinkedHashSet<>();
        for (String l : nz(raw).split("[,，\\s]+")) {
            if (!l.isBlank()) {
                out.add(l.trim());
            }
        }
        return String.join(",", out);
    }

    private static List<String> labelsOf(Story s) {
        return s.labels.isEmpty() ? List.of() : List.of(s.labels.split(","));
    }

    private void notify(int toId, User from, int action, String args, String content, String image) {
        if (from != null && from.id == toId) {
            return;
        }
        SysMsg m = new SysMsg();
        m.id = next("sysmsg");
        m.toId = toId;
        m.fromId = from == null ? -1 : from.id;
        m.type = !image.isEmpty() ? 2 : from != null ? 1 : 0;
        m.action = action;
        m.args = args;
        m.content = content;
        m.image = image;
        m.created = now();
        sysMsgs.add(m);
    }

    // ---------------------------------------------------------------- JSON shapes

    /** The Story shape shared by every story list (never a "status" key: the app's player owns it). */
    private Map<String, Object> story(Story s) {
        User a = users.get(s.userId);
        Place p = places.get(s.placeId);
        return obj("storyid", s.id, "userinfoid", s.userId, "username", name(a), "headurl", url(a == null ? "" : a.head),
                "title", s.title, "description", s.desc, "labels", s.labels, "imageurl", url(s.image),
                "audiourl", url(s.audio), "audiolength", s.audioLength, "playcount", s.plays,
                "attitudecount", s.likes.size(), "commentcount", s.comments.size(), "favouritecount", s.favs.size(),
                "sharecount", s.shares, "hotnum", hot(s), "createdate", s.created,
                "placeid", s.placeId, "placename", p == null ? "" : p.name, "placedesc", p == null ? "" : p.desc,
                "latitude", coord(s.lat), "longitude", coord(s.lng), "subjectid", s.subjectId);
    }

    private Map<String, Object> noStory() {
        return obj("storyid", 0, "userinfoid", 0, "username", "", "headurl", "", "title", "", "description", "",
                "labels", "", "imageurl", "", "audiourl", "", "audiolength", "0", "playcount", 0, "attitudecount", 0,
                "commentcount", 0, "favouritecount", 0, "sharecount", 0, "hotnum", 0, "createdate", 0L,
                "placeid", 0, "placename", "", "placedesc", "", "latitude", "0", "longitude", "0", "subjectid", 0);
    }

    private Map<String, Object> userCard(User u, boolean withMessageCounts) {
        Map<String, Object> m = obj("userinfoid", u.id, "username", name(u), "nickname", name(u),
                "headurl", url(u.head), "bigimgurl", url(u.cover), "description", u.status, "status", u.status,
                "sex", u.sex, "label", u.label, "verified", u.verified,
                "storycount", storyCount(s -> s.userId == u.id), "followercount", followers(u).size(),
                "friendcount", u.following.size(), "greatimgurl", url(u.cover), "createdate", u.created);
        if (withMessageCounts) {
            m.put("sysmsgcount", sysMsgs.stream().filter(x -> x.toId == u.id).count());
            m.put("usermsgcount", chats.stream().filter(x -> x.toId == u.id).count());
        }
        return m;
    }

    /** The id sets the app keeps (mydata). */
    private Map<String, Object> mydata(User u) {
        return obj("story_favourite", ids(stories.values().stream().filter(s -> s.favs.contains(u.id)).map(s -> s.id).toList()),
                "story_attitude", ids(stories.values().stream().filter(s -> s.likes.contains(u.id)).map(s -> s.id).toList()),
                "place_follow", ids(u.followedPlaces), "user_follow", ids(followers(u)),
                "user_friend", ids(u.following), "user_blacklist", ids(u.blacklist));
    }

    private String placeImage(Place p) {
        if (!p.image.isEmpty()) {
            return p.image;
        }
        return stories.values().stream().filter(s -> s.placeId == p.id && !s.image.isEmpty())
                .sorted(NEWEST).map(s -> s.image).findFirst().orElse("");
    }

    private Map<String, Object> placeJson(Place p) {
        return obj("placeid", p.id, "placename", p.name, "description", p.desc, "placedesc", p.desc,
                "imageurl", url(placeImage(p)), "latitude", coord(p.lat), "longitude", coord(p.lng), "owner", p.owner,
                "storycount", storyCount(s -> s.placeId == p.id),
                "followercount", users.values().stream().filter(u -> u.followedPlaces.contains(p.id)).count());
    }

    private Map<String, Object> subjectItem(Subject s) {
        User host = users.get(s.hostId);
        Story seed = stories.get(s.storyId);
        return obj("subjectid", s.id, "name", s.name, "description", s.desc, "pv", s.pv, "subjectgroupid", s.groupId,
                "storycount", storyCount(x -> x.subjectId == s.id), "imageurl", seed == null ? "" : url(seed.image),
                "userinfoid", s.hostId, "username", name(host), "createdate", s.created);
    }

    private static Map<String, Object> topic(int action, String args, String name, String imageurl) {
        return obj("action", action, "args", args, "name", name, "imageurl", imageurl);
    }

    private int subjectHot(Subject s) {
        return s.pv + 10 * (int) storyCount(x -> x.subjectId == s.id);
    }

    // ---------------------------------------------------------------- account

    private Reply load(Req r, User me) {
        Device d = devices.get(r.s("appuserid"));
        if (d == null) {
            d = new Device();
            d.appuserid = String.valueOf(next("device"));
            devices.put(d.appuserid, d);
        }
        for (String k : List.of("key", "apptoken", "version", "net", "imei", "model", "os", "resolution", "jailbroken")) {
            if (r.has(k)) {
                d.info.put(k, r.s(k));
            }
        }
        User u = null;
        if (r.has("username") && r.has("userpwd")) {
            User p = byPhone(r.s("username"));
            u = p != null && p.pwd.equals(r.s("userpwd")) ? p : null;
        }
        if (u == null && r.has("uid") && r.i("uidtype", -1) > 0) {
            u = bySocial(r.i("uidtype", -1), r.s("uid"));
        }
        String sid = r.s("sid");
        Integer bound = sessions.get(sid);
        if (u != null && (bound == null || bound != u.id)) {
            sid = session(u);
        } else if (u == null && (bound == null || bound != -1)) {
            sid = newSid(-1); // a guest session
        }
        String apkUrl = media.apkUrl();
        String apkVersion = "";
        if (!apkUrl.isEmpty()) {
            String file = media.apk().getFileName().toString();
            apkVersion = System.getProperty("stub.backend.apkversion", file.replaceFirst("(?i)\\.apk$", ""));
        }
        return ok(obj("sid", sid, "appuserid", d.appuserid, "userinfoid", u == null ? -1 : u.id,
                "appversion", apkVersion, "versiontype", 1, "versionurl", apkUrl, "appversiontype", 1,
                "dataversion", "1", "serverimageurl", media.base(), "serveraudiourl", media.base(),
                "adurl", "", "adurl_android", "", "mydata", u == null ? null : mydata(u)));
    }

    private Reply smsCode(Req r, User me) {
        String phone = r.s("phone");
        int type = r.i("type", 0);
        if (!phone.matches("\\+?[0-9]{5,20}")) {
            return fail(phone.isEmpty() ? "请输入手机号" : "手机号格式不正确");
        }
        if (type == 0 && byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (type == 1 && byPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "/" + type, code);
        return ok(obj("code", code));
    }

    /** True, and the code used up, when code is the last one sent to phone for type. */
    private boolean takeCode(String phone, int type, String code) {
        String key = phone + "/" + type;
        if (!code.isEmpty() && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    private Reply register(Req r, User me) {
        String phone = r.s("phone");
        if (phone.isEmpty() || r.s("pwd").isEmpty()) {
            return fail("请输入手机号和密码");
        }
        if (byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!takeCode(phone, 0, r.s("code"))) {
            return fail("验证码错误");
        }
        User u = new User();
        u.id = next("user");
        u.phone = phone;
        u.pwd = r.s("pwd");
        u.created = now();
        users.put(u.id, u);
        // The app keeps the sid it got from common/load after registering: that sid is now this user's.
        String sid = r.s("sid");
        if (sid.isEmpty()) {
            sid = newSid(u.id);
        }
        sessions.put(sid, u.id);
        u.sid = sid;
        return ok(obj("userinfoid", u.id, "sid", sid));
    }

    private Reply resetPassword(Req r, User me) {
        User u = byPhone(r.s("phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (r.s("pwd").isEmpty()) {
            return fail("请输入新密码");
        }
        if (!takeCode(u.phone, 1, r.s("code"))) {
            return fail("验证码错误");
        }
        u.pwd = r.s("pwd");
        return ok(obj("userinfoid", u.id));
    }

    private Reply login(Req r, User me) {
        User u = byPhone(r.s("phone"));
        if (r.s("phone").isEmpty() || r.s("pwd").isEmpty()) {
            return fail("请输入手机号和密码");
        }
        if (u == null || !u.pwd.equals(r.s("pwd"))) {
            return fail("手机号或密码错误");
        }
        u.sid = newSid(u.id);
        return ok(obj("sid", u.sid, "userinfoid", u.id, "username", u.phone, "nickname", name(u),
                "headurl", url(u.head), "mydata", mydata(u)));
    }

    private Reply socialLogin(Req r, User me) {
        String uid = r.s("uid");
        int type = r.i("type", 1);
        if (uid.isEmpty()) {
            return fail("第三方账号信息不完整");
        }
        User u = bySocial(type, uid);
        if (u == null) {
            u = new User();
            u.id = next("user");
            u.uid = uid;
            u.uidtype = type;
            u.nickname = r.s("nickname");
            u.head = r.s("headurl");
            u.sex = r.i("sex", 0) == 1 ? 1 : 0;
            u.created = now();
            users.put(u.id, u);
        }
        u.sid = newSid(u.id);
        return ok(obj("userinfoid", u.id, "sid", u.sid, "headurl", url(u.head), "username", name(u),
                "nickname", name(u), "mydata", mydata(u)));
    }

    /** The after-register profile form: nickname, sex, label, optional image headimg. */
    private Reply profile(Req r, User me) {
        if (r.has("nickname")) {
            if (r.s("nickname").codePointCount(0, r.s("nickname").length()) > 16) {
                return fail("昵称太长");
            }
            me.nickname = r.s("nickname");
        }
        if (r.has("sex")) {
            me.sex = r.i("sex", 0) == 1 ? 1 : 0;
        }
        if (r.params.containsKey("label")) {
            me.label = cleanLabels(r.s("label"));
        }
        Req.Upload img = r.files.get("headimg");
        if (img != null && img.data().length > 0) {
            media.delete(me.head);
            me.head = media.save(img, "img");
        }
        return ok(obj("userinfoid", me.id, "headurl", url(me.head), "nickname", name(me)));
    }

    private Reply userUpdate(Req r, User me) {
        if (!r.has("type")) {
            return profile(r, me); // the other body this endpoint gets (after registering)
        }
        String content = r.s("content");
        int len = content.codePointCount(0, content.length());
        Req.Upload img = r.files.get("img");
        switch (r.i("type", -1)) {
            case 0 -> {
                if (content.isEmpty() || len > 8) {
                    return fail(content.isEmpty() ? "昵称不能为空" : "昵称不能超过8个字");
                }
                me.nickname = content;
            }
            case 1 -> {
                if (len > 140) {
                    return fail("签名不能超过140个字");
                }
                me.status = content;
            }
            case 2, 3 -> {
                if (img == null || img.data().length == 0) {
                    return fail("请上传图片");
                }
                boolean head = r.i("type", -1) == 2;
                media.delete(head ? me.head : me.cover);
                String rel = media.save(img, "img");
                if (head) {
                    me.head = rel;
                } else {
                    me.cover = rel;
                }
            }
            default -> {
                return fail("未知的修改类型");
            }
        }
        return ok(obj("userinfoid", me.id, "headurl", url(me.head), "bigimgurl", url(me.cover)));
    }

    private Reply followGreatUsers(Req r, User me) {
        Matcher m = Pattern.compile("-?\\d+").matcher(r.s("idlist"));
        while (m.find()) {
            User u = users.get(Integer.parseInt(m.group()));
            if (u != null && u.id != me.id && me.following.add(u.id)) {
                notify(u.id, me, 2, String.valueOf(me.id), name(me) + " 关注了你", "");
            }
        }
        return ok(obj("user_friend", ids(me.following)));
    }

    /** type 1: users with stories, most first; type 0: newest users; no type: users to follow. */
    private Reply greatUsers(Req r, User me) {
        String type = r.s("type");
        Comparator<User> byStories = Comparator.comparingLong((User u) -> storyCount(s -> s.userId == u.id)).reversed()
                .thenComparing(Comparator.comparingInt((User u) -> followers(u).size()).reversed());
        List<User> list;
        if (type.equals("1")) {
            list = users.values().stream().filter(u -> storyCount(s -> s.userId == u.id) > 0).sorted(byStories).toList();
        } else if (type.equals("0")) {
            list = users.values().stream().filter(u -> me == null || u.id != me.id)
                    .sorted(Comparator.comparingLong((User u) -> u.created).reversed()).toList();
        } else {
            list = users.values().stream().filter(u -> me == null || (u.id != me.id && !me.following.contains(u.id)))
                    .sorted(byStories).toList();
        }
        return ok(obj("data", list.stream().limit(50).map(u -> userCard(u, false)).toList()));
    }

    // ---------------------------------------------------------------- home, labels, events

    private Reply index(Req r, User me) {
        List<Story> hot = stories.values().stream().sorted(HOTTEST).toList();
        List<Story> newest = stories.values().stream().sorted(NEWEST).limit(10).toList();
        List<Object> banner = hot.stream().filter(s -> !s.image.isEmpty()).limit(5)
                .map(s -> (Object) topic(3, String.valueOf(s.id), s.title, url(s.image))).toList();
        List<Object> hotSubjects = subjects.values().stream()
                .sorted(Comparator.comparingInt(this::subjectHot).reversed()).limit(6).map(this::subjectTopic).toList();
        List<Object> newSubjects = subjects.values().stream()
                .sorted(Comparator.comparingLong((Subject s) -> s.created).reversed()).limit(6).map(this::subjectTopic).toList();
        List<Object> hotUsers = users.values().stream().filter(u -> storyCount(s -> s.userId == u.id) > 0)
                .sorted(Comparator.comparingLong((User u) -> storyCount(s -> s.userId == u.id)).reversed()).limit(8)
                .map(u -> (Object) topic(2, String.valueOf(u.id), name(u), url(u.head))).toList();
        List<Object> newUsers = users.values().stream().sorted(Comparator.comparingLong((User u) -> u.created).reversed())
                .limit(8).map(u -> (Object) topic(2, String.valueOf(u.id), name(u), url(u.head))).toList();
        List<Object> storyItems = newest.stream()
                .map(s -> (Object) topic(3, s.id + "," + url(s.audio) + "," + s.id, s.title, url(s.image))).toList();
        return ok(obj("data", List.of(obj("code", "index_banner", "data", banner),
                obj("code", "index_subject", "data", hotSubjects), obj("code", "index_subject2", "data", newSubjects),
                obj("code", "index_hotuser", "data", hotUsers), obj("code", "index_newestuser", "data", newUsers),
                obj("code", "index_story", "data", storyItems))));
    }

    private Object subjectTopic(Subject s) {
        Story seed = stories.get(s.storyId);
        return topic(6, s.groupId + "," + COLORS[s.id % COLORS.length], s.name, seed == null ? "" : url(seed.image));
    }

    private Reply square(Req r, User me) {
        List<Object> data = stories.values().stream().sorted(NEWEST).limit(100).map(s -> {
            User a = users.get(s.userId);
            Place p = places.get(s.placeId);
            return (Object) obj("storyid", s.id, "name", s.title, "username", name(a), "headurl", url(a == null ? "" : a.head),
                    "placename", p == null ? "" : p.name, "labels", s.labels, "imageurl", url(s.image),
                    "action", 3, "args", String.valueOf(s.id));
        }).toList();
        return ok(obj("data", data));
    }

    private Reply followFeed(Req r, User me) {
        return ok(obj("data", storyList(s -> me.following.contains(s.userId) || me.followedPlaces.contains(s.placeId), NEWEST)));
    }

    private Reply labels(Req r, User me) {
        Map<String, Integer> count = new HashMap<>();
        stories.values().forEach(s -> labelsOf(s).forEach(l -> count.merge(l, 1, Integer::sum)));
        int max = count.values().stream().max(Integer::compare).orElse(1);
        List<Object> data = count.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .limit(30)
                .map(e -> (Object) obj("name", e.getKey(), "count", e.getValue(),
                        "style", e.getValue() * 3 >= max * 2 ? 3 : e.getValue() * 3 >= max ? 2 : 1))
                .toList();
        return ok(obj("data", data));
    }

    private Reply suggestLabels(Req r, User me) {
        Double lat = r.d("latitude");
        Double lng = r.d("longitude");
        String placename = r.s("placename");
        Map<String, Integer> score = new HashMap<>();
        for (Story s : stories.values()) {
            Place p = places.get(s.placeId);
            boolean near = (lat != null && lng != null && distance(lat, lng, s.lat, s.lng) <= LABEL_NEAR_METERS)
                    || (!placename.isEmpty() && p != null && p.name.equals(placename));
            labelsOf(s).forEach(l -> score.merge(l, near ? 10 : 1, Integer::sum));
        }
        String advice = score.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .limit(10).map(Map.Entry::getKey).collect(Collectors.joining(","));
        String eventLabels = lat == null || lng == null ? "" : events.values().stream()
                .filter(e -> !e.label.isEmpty() && distance(lat, lng, e.lat, e.lng) <= LABEL_NEAR_METERS)
                .map(e -> e.label).distinct().collect(Collectors.joining(","));
        return ok(obj("advicelabel", advice, "eventlabel", eventLabels));
    }

    private Reply event(Req r, User me) {
        Event e = events.get(r.i("eventid", -1));
        if (e == null) {
            return fail("活动不存在");
        }
        Predicate<Story> tagged = s -> !e.label.isEmpty() && labelsOf(s).contains(e.label);
        String image = stories.values().stream().filter(tagged).filter(s -> !s.image.isEmpty()).sorted(NEWEST)
                .map(s -> url(s.image)).findFirst().orElse("");
        return ok(obj("eventid", e.id, "name", e.name, "description", e.desc, "imageurl", image,
                "storylist", storyList(tagged, NEWEST), "placename", e.placename,
                "latitude", coord(e.lat), "longitude", coord(e.lng), "label", e.label));
    }

    // ---------------------------------------------------------------- stories

    private Story storyArg(Req r) {
        return stories.get(r.i("storyid", -1));
    }

    private Reply storyDetail(Req r, User me) {
        Story s = storyArg(r);
        if (s == null) {
            return fail("故事不存在");
        }
        Map<String, Object> m = story(s);
        List<Object> comments = new ArrayList<>();
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            Comment c = s.comments.get(i);
            User a = users.get(c.userId);
            comments.add(obj("commentid", c.id, "storyid", s.id, "userinfoid", c.userId, "username", name(a),
                    "headurl", url(a == null ? "" : a.head), "content", c.content, "createdate", c.created));
        }
        m.put("commentlist", comments);
        return ok(m);
    }

    private Reply comment(Req r, User me) {
        Story s = storyArg(r);
        if (s == null) {
            return fail("故事不存在");
        }
        String text = r.s("comment");
        if (text.isEmpty()) {
            return fail("评论不能为空");
        }
        Comment c = new Comment();
        c.id = next("comment");
        c.storyId = s.id;
        c.userId = me.id;
        c.content = text;
        c.created = now();
        s.comments.add(c);
        notify(s.userId, me, 3, String.valueOf(s.id), name(me) + " 评论了你的故事《" + s.title + "》：" + text, "");
        return ok(obj("commentid", c.id, "commentcount", s.comments.size()));
    }

    /** type 1: the user's stories; type 2: the stories the user favourited. */
    private Reply storyList(Req r, User me) {
        int uid = r.i("touserinfoid", -1) > 0 ? r.i("touserinfoid", -1) : r.i("userinfoid", -1);
        if (!users.containsKey(uid)) {
            return fail(uid > 0 ? "用户不存在" : LOGIN_FIRST);
        }
        return ok(obj("data", r.i("type", 1) == 2
                ? storyList(s -> s.favs.contains(uid), NEWEST)
                : storyList(s -> s.userId == uid, NEWEST)));
    }

    private Reply newStory(Req r, User me) {
        Req.Upload audio = r.files.get("audio");
        Req.Upload img = r.files.get("img");
        Double lat = r.d("latitude");
        Double lng = r.d("longitude");
        String placename = r.s("placename");
        if (audio == null || audio.data().length == 0) {
            return fail("请先录制音频");
        }
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return fail("缺少位置信息");
        }
        if (placename.isEmpty()) {
            return fail("缺少地点名称");
        }
        int subjectId = r.i("subjectid", -1);
        if (subjectId > 0 && !subjects.containsKey(subjectId)) {
            return fail("话题不存在");
        }
        Place place = places.values().stream()
                .filter(p -> p.name.equalsIgnoreCase(placename) && distance(p.lat, p.lng, lat, lng) <= SAME_PLACE_METERS)
                .findFirst().orElse(null);
        if (place == null) {
            place = new Place();
            place.id = next("place");
            place.name = placename;
            place.lat = lat;
            place.lng = lng;
            place.owner = me.id;
            place.created = now();
            places.put(place.id, place);
        }
        Story s = new Story();
        s.id = next("story");
        s.userId = me.id;
        s.placeId = place.id;
        s.subjectId = Math.max(subjectId, 0);
        s.title = r.s("title");
        s.desc = r.s("desc");
        s.labels = cleanLabels(r.s("label"));
        s.audioLength = r.has("audiolength") ? r.s("audiolength") : "0";
        s.lat = lat;
        s.lng = lng;
        s.audio = media.save(audio, "audio");
        s.image = img == null || img.data().length == 0 ? "" : media.save(img, "img");
        s.created = now();
        stories.put(s.id, s);
        return ok(obj("storyid", s.id, "placeid", place.id));
    }

    /** type 0 like (idempotent), 1 unlike. */
    private Reply like(Req r, User me) {
        Story s = storyArg(r);
        if (s == null) {
            return fail("故事不存在");
        }
        if (r.i("type", 0) == 1) {
            s.likes.remove(me.id);
        } else if (s.likes.add(me.id)) {
            notify(s.userId, me, 3, String.valueOf(s.id), name(me) + " 赞了你的故事《" + s.title + "》", "");
        }
        return ok(obj("attitudecount", s.likes.size()));
    }

    /** type 0 add, 1 cancel. */
    private Reply favourite(Req r, User me) {
        Story s = storyArg(r);
        if (s == null) {
            return fail("故事不存在");
        }
        if (r.i("type", 0) == 1) {
            s.favs.remove(me.id);
        } else {
            s.favs.add(me.id);
        }
        return ok(obj("favouritecount", s.favs.size()));
    }

    private Reply share(Req r, User me) {
        Story s = storyArg(r);
        if (s == null) {
            return fail("故事不存在");
        }
        s.shares++;
        shareLog.add(obj("storyid", s.id, "type", r.i("type", 0), "userinfoid", me == null ? -1 : me.id, "createdate", now()));
        return ok(obj("sharecount", s.shares));
    }

    /** Reports a comment: touserinfoid (its author), targetid (commentid), targettype, type. */
    private Reply impeach(Req r, User me) {
        int target = r.i("targetid", -1);
        Comment c = stories.values().stream().flatMap(s -> s.comments.stream()).filter(x -> x.id == target)
                .findFirst().orElse(null);
        if (c == null) {
            return fail("举报的评论不存在");
        }
        if (c.userId == me.id) {
            return fail("不能举报自己的评论");
        }
        reports.add(obj("userinfoid", me.id, "touserinfoid", r.i("touserinfoid", c.userId), "targetid", target,
                "targettype", r.s("targettype"), "type", r.s("type"), "createdate", now()));
        return new Reply(1, "举报成功", Map.of());
    }

    private Reply deleteStory(Req r, User me) {
        Story s = storyArg(r);
        if (s == null) {
            return fail("故事不存在");
        }
        if (s.userId != me.id) {
            return fail("只能删除自己的故事");
        }
        stories.remove(s.id);
        media.delete(s.audio);
        media.delete(s.image);
        return ok();
    }

    private Reply play(Req r, User me) {
        Story s = storyArg(r);
        if (s == null) {
            return fail("故事不存在");
        }
        s.plays++;
        playLog.add(obj("storyid", s.id, "userinfoid", me == null ? -1 : me.id, "length", r.s("length"), "createdate", now()));
        return ok(obj("playcount", s.plays));
    }

    // ---------------------------------------------------------------- places

    /** type 0: all stories, hottest first; type 1: stories near longitude/latitude, nearest first. */
    private Reply explore(Req r, User me) {
        if (r.i("type", 0) != 1) {
            return ok(obj("data", storyList(s -> true, HOTTEST)));
        }
        Double lat = r.d("latitude");
        Double lng = r.d("longitude");
        if (lat == null || lng == null) {
            return fail("缺少位置信息");
        }
        if (Math.abs(lat) > 90 && Math.abs(lng) <= 90) { // sent the other way round
            Double t = lat;
            lat = lng;
            lng = t;
        }
        double la = lat;
        double ln = lng;
        return ok(obj("data", storyList(s -> distance(la, ln, s.lat, s.lng) <= NEAR_METERS,
                Comparator.comparingDouble((Story s) -> distance(la, ln, s.lat, s.lng)))));
    }

    private Reply placeShow(Req r, User me) {
        Place p = places.get(r.i("placeid", -1));
        if (p == null) {
            return fail("地点不存在");
        }
        Map<String, Object> m = placeJson(p);
        m.put("isarrived", me != null && me.arrived.contains(p.id) ? 1 : 0);
        m.put("hotteststorylist", storyList(s -> s.placeId == p.id, HOTTEST));
        m.put("neweststorylist", storyList(s -> s.placeId == p.id, NEWEST));
        return ok(m);
    }

    private Reply arrived(Req r, User me) {
        Place p = places.get(r.i("placeid", -1));
        if (p == null) {
            return fail("地点不存在");
        }
        if (r.i("type", 0) == 1) {
            me.arrived.remove(p.id);
        } else {
            me.arrived.add(p.id);
        }
        return ok(obj("isarrived", me.arrived.contains(p.id) ? 1 : 0));
    }

    private Reply followPlace(Req r, User me) {
        Place p = places.get(r.i("placeid", -1));
        if (p == null) {
            return fail("地点不存在");
        }
        if (r.i("type", 0) == 1) {
            me.followedPlaces.remove(p.id);
        } else {
            me.followedPlaces.add(p.id);
        }
        return ok(obj("place_follow", ids(me.followedPlaces)));
    }

    private Reply followedPlaces(Req r, User me) {
        return ok(obj("data", me.followedPlaces.stream().map(places::get).filter(Objects::nonNull)
                .map(this::placeJson).toList()));
    }

    /** type 1: description from content; type 2: image from file img. Owner only. */
    private Reply updatePlace(Req r, User me) {
        Place p = places.get(r.i("placeid", -1));
        if (p == null) {
            return fail("地点不存在");
        }
        if (p.owner != me.id) {
            return fail("只有地点的创建者可以修改");
        }
        int type = r.i("type", 1);
        if (type == 2) {
            Req.Upload img = r.files.get("img");
            if (img == null || img.data().length == 0) {
                return fail("请上传图片");
            }
            media.delete(p.image);
            p.image = media.save(img, "img");
        } else {
            if (r.s("content").length() > 140) {
                return fail("描述不能超过140个字");
            }
            p.desc = r.s("content");
        }
        return ok(obj("placeid", p.id, "description", p.desc, "imageurl", url(placeImage(p))));
    }

    /** keyword: free text, or "label," (trailing comma) for the stories with that label. */
    private Reply search(Req r, User me) {
        String kw = r.s("keyword");
        if (kw.endsWith(",") || kw.endsWith("，")) {
            Set<String> wanted = Set.of(cleanLabels(kw).split(","));
            return ok(obj("place", null, "user", null,
                    "storylist", storyList(s -> labelsOf(s).stream().anyMatch(wanted::contains), NEWEST)));
        }
        if (kw.isEmpty()) {
            return ok(obj("place", null, "user", null, "storylist", List.of()));
        }
        String k = kw.toLowerCase(Locale.ROOT);
        Predicate<String> hit = t -> t != null && t.toLowerCase(Locale.ROOT).contains(k);
        Place place = places.values().stream().filter(p -> p.name.equalsIgnoreCase(kw)).findFirst()
                .orElse(places.values().stream().filter(p -> hit.test(p.name)).findFirst().orElse(null));
        User user = users.values().stream().filter(u -> name(u).equalsIgnoreCase(kw)).findFirst()
                .orElse(users.values().stream().filter(u -> hit.test(name(u))).findFirst().orElse(null));
        return ok(obj("place", place == null ? null : placeJson(place), "user", user == null ? null : userCard(user, false),
                "storylist", storyList(s -> hit.test(s.title) || hit.test(s.desc) || hit.test(s.labels)
                        || hit.test(places.get(s.placeId) == null ? "" : places.get(s.placeId).name), HOTTEST)));
    }

    // ---------------------------------------------------------------- users and messages

    private Reply userShow(Req r, User me) {
        int id = r.i("touserinfoid", -1) > 0 ? r.i("touserinfoid", -1) : r.i("userinfoid", -1);
        User u = users.get(id);
        if (u == null) {
            return fail("用户不存在");
        }
        Map<String, Object> m = userCard(u, false);
        m.put("hotteststorylist", storyList(s -> s.userId == u.id, HOTTEST));
        m.put("neweststorylist", storyList(s -> s.userId == u.id, NEWEST));
        return ok(m);
    }

    /** type 0 follow, 1 unfollow. */
    private Reply followUser(Req r, User me) {
        User u = users.get(r.i("followid", -1));
        if (u == null) {
            return fail("用户不存在");
        }
        if (u.id == me.id) {
            return fail("不能关注自己");
        }
        if (r.i("type", 0) == 1) {
            me.following.remove(u.id);
        } else if (me.following.add(u.id)) {
            notify(u.id, me, 2, String.valueOf(me.id), name(me) + " 关注了你", "");
        }
        return ok(obj("followercount", followers(u).size()));
    }

    /** type 0: the users I follow; type 1: my followers. */
    private Reply userList(Req r, User me) {
        Collection<Integer> ids = r.i("type", 0) == 1 ? followers(me) : me.following;
        return ok(obj("data", ids.stream().map(users::get).filter(Objects::nonNull).map(u -> userCard(u, false)).toList()));
    }

    /** type 0 add to my blacklist, 1 remove. */
    private Reply blacklist(Req r, User me) {
        User u = users.get(r.i("touserinfoid", -1));
        if (u == null) {
            return fail("用户不存在");
        }
        if (u.id == me.id) {
            return fail("不能拉黑自己");
        }
        if (r.i("type", 0) == 1) {
            me.blacklist.remove(u.id);
        } else {
            me.blacklist.add(u.id);
        }
        return ok(obj("user_blacklist", ids(me.blacklist)));
    }

    private Reply sysMessages(Req r, User me) {
        List<Object> data = new ArrayList<>();
        for (int i = sysMsgs.size() - 1; i >= 0; i--) {
            SysMsg m = sysMsgs.get(i);
            if (m.toId == me.id) {
                User from = users.get(m.fromId);
                data.add(obj("messageid", m.id, "msgtype", m.type, "userinfoid", m.fromId, "username", name(from),
                        "headurl", url(from == null ? "" : from.head), "content", m.content, "imageurl", url(m.image),
                        "action", m.action, "args", m.args, "createdate", m.created, "isread", m.read ? 1 : 0));
            }
        }
        return ok(obj("data", data));
    }

    /** My conversations, latest first: one row per other party with the last message. */
    private Reply conversations(Req r, User me) {
        Map<Integer, Object> rows = new LinkedHashMap<>();
        for (int i = chats.size() - 1; i >= 0; i--) {
            ChatMsg c = chats.get(i);
            if (c.fromId != me.id && c.toId != me.id) {
                continue;
            }
            int other = c.fromId == me.id ? c.toId : c.fromId;
            if (!rows.containsKey(other)) {
                User o = users.get(other);
                long unread = chats.stream().filter(x -> x.fromId == other && x.toId == me.id && !x.read).count();
                rows.put(other, obj("msguserinfoid", other, "sendername", name(o), "headurl", url(o == null ? "" : o.head),
                        "msg", c.msg, "createdate", c.created, "unreadcount", unread));
            }
        }
        return ok(obj("data", new ArrayList<>(rows.values())));
    }

    /** The messages between me and touserinfoid, oldest first; those to me are marked read. */
    private Reply chat(Req r, User me) {
        int other = r.i("touserinfoid", -1);
        if (!users.containsKey(other)) {
            return fail("用户不存在");
        }
        List<Object> data = new ArrayList<>();
        for (ChatMsg c : chats) {
            if ((c.fromId == me.id && c.toId == other) || (c.fromId == other && c.toId == me.id)) {
                if (c.toId == me.id) {
                    c.read = true;
                }
                User from = users.get(c.fromId);
                data.add(obj("msgid", c.id, "userinfoid", c.fromId, "touserinfoid", c.toId, "username", name(from),
                        "headurl", url(from == null ? "" : from.head), "msg", c.msg, "createdate", c.created));
            }
        }
        return ok(obj("data", data));
    }

    /** Sends msg (or content) to touserinfoid. */
    private Reply sendMessage(Req r, User me) {
        User to = users.get(r.i("touserinfoid", -1));
        String text = r.has("msg") ? r.s("msg") : r.s("content");
        if (to == null) {
            return fail("用户不存在");
        }
        if (to.id == me.id) {
            return fail("不能给自己发私信");
        }
        if (text.isEmpty()) {
            return fail("消息不能为空");
        }
        if (to.blacklist.contains(me.id)) {
            return fail("对方已将你加入黑名单");
        }
        ChatMsg c = new ChatMsg();
        c.id = next("chat");
        c.fromId = me.id;
        c.toId = to.id;
        c.msg = text;
        c.created = now();
        chats.add(c);
        return ok(obj("msgid", c.id));
    }

    private Reply push(Req r, User me) {
        int id = r.i("messageid", -1);
        sysMsgs.stream().filter(m -> m.id == id && me != null && m.toId == me.id).forEach(m -> m.read = true);
        pushLog.add(obj("messageid", id, "msgtype", r.i("msgtype", -1), "userinfoid", me == null ? -1 : me.id, "createdate", now()));
        return ok();
    }

    private Reply feedback(Req r, User me) {
        if (r.s("content").isEmpty()) {
            return fail("请填写反馈内容");
        }
        feedback.add(obj("userinfoid", me == null ? -1 : me.id, "appuserid", r.s("appuserid"), "content", r.s("content"),
                "createdate", now()));
        return ok();
    }

    // ---------------------------------------------------------------- subjects

    /** storyid (seed story, optional), name, desc; the misspelt usernaem is not needed. */
    private Reply newSubject(Req r, User me) {
        String name = r.s("name").replaceAll("^#+|#+$", "").trim();
        if (name.isEmpty()) {
            return fail("请输入话题名称");
        }
        int storyId = r.i("storyid", -1);
        if (storyId > 0 && !stories.containsKey(storyId)) {
            return fail("故事不存在");
        }
        Subject s = new Subject();
        s.id = next("subject");
        s.groupId = s.id; // no call makes groups: each subject heads its own group
        s.hostId = me.id;
        s.storyId = Math.max(storyId, 0);
        s.name = name;
        s.desc = r.s("desc");
        s.created = now();
        subjects.put(s.id, s);
        return ok(obj("subjectid", s.id));
    }

    /** subjectgroupid (optional): that group's subjects, else all. */
    private Reply subjectList(Req r, User me) {
        String group = r.s("subjectgroupid");
        int groupId = r.i("subjectgroupid", 0);
        List<Subject> list = subjects.values().stream().filter(s -> group.isEmpty() || s.groupId == groupId).toList();
        return ok(obj("subjectgroupid", group.isEmpty() ? 0 : groupId,
                "hottestlist", list.stream().sorted(Comparator.comparingInt(this::subjectHot).reversed()
                        .thenComparing(Comparator.comparingLong((Subject s) -> s.created).reversed())).map(this::subjectItem).toList(),
                "newestlist", list.stream().sorted(Comparator.comparingLong((Subject s) -> s.created).reversed())
                        .map(this::subjectItem).toList(),
                "subjectbannerlist", List.of()));
    }

    private Reply subjectDetail(Req r, User me) {
        Subject s = subjects.get(r.i("subjectid", -1));
        if (s == null) {
            return fail("话题不存在");
        }
        s.pv++;
        User host = users.get(s.hostId);
        Story seed = stories.get(s.storyId);
        Map<String, Object> m = subjectItem(s);
        m.put("headurl", url(host == null ? "" : host.head));
        m.put("storyinfo", seed == null ? noStory() : story(seed));
        m.put("hotteststorylist", storyList(x -> x.subjectId == s.id, HOTTEST));
        m.put("neweststorylist", storyList(x -> x.subjectId == s.id, NEWEST));
        return ok(m);
    }

    private Reply mySubjects(Req r, User me) {
        Comparator<Subject> newest = Comparator.comparingLong((Subject s) -> s.created).reversed();
        return ok(obj("publishlist", subjects.values().stream().filter(s -> s.hostId == me.id).sorted(newest)
                        .map(this::subjectItem).toList(),
                "joinlist", subjects.values().stream()
                        .filter(s -> stories.values().stream().anyMatch(x -> x.subjectId == s.id && x.userId == me.id))
                        .sorted(newest).map(this::subjectItem).toList()));
    }
}
