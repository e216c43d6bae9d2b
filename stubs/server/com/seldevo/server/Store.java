package com.seldevo.server;

/*
 * The backend stand-in's data (stubs/server): users and tokens, SMS codes, videos, comments, follows,
 * blacklist, music, categories, topics, messages, feedback, coin state and the stored files; the JSON
 * views of them that the app's entities read; the Qiniu upload tokens and the uploads they allow; and
 * the seed made at start (tiny generated images, videos and audio, no downloads).
 */

import com.seldevo.server.BackendServer.ApiError;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class Store {
    static final String FILES = "https://api.backend.example/file/";
    static final String BUCKET = "seldevo";
    private static final String ACCESS_KEY = "backend-ak";
    private final byte[] secret = new byte[20];
    final SecureRandom random = new SecureRandom();

    static class User {
        int id, grade = 1, coin, sex, cityId, bindInviteTime, lastOnlineReward, signInCount, redPacket; // redPacket in fen
        String mobile, password, nickname, headImg = "", signature = "", birthday = "", payPassword, lastSignIn = "";
        long created = now();
        final Map<Integer, String[]> third = new TreeMap<>();   // type -> {openid, nickname}
        final Map<Integer, String[]> burse = new TreeMap<>();   // type -> {real_name, account}
        final Set<Integer> disliked = new LinkedHashSet<>(), musicFav = new LinkedHashSet<>();
        final Set<String> missionsDone = new LinkedHashSet<>();
    }

    static class Video {
        int id, userId, direction, duration, views, shares, categoryId, musicId, sourceId;
        String title, key, coverKey, location = "";
        long time = now();
        boolean deleted;
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<Integer> subjects = new ArrayList<>(), atUsers = new ArrayList<>();
    }

    static class Comment {
        int id, videoId, userId, parentId;
        String text;
        long time = now();
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    static class Edge {
        int id, from, to;
    }

    static class Message {
        int id, type, to, from, videoId;
        String title, text, comment = "", action = "openAppIndex";
        long time = now();
        boolean read;
    }

    static class Feedback {
        int id, userId, parentId;
        String content, image;
        boolean fromService;
        long time = now();
    }

    static class Resource {
        int id, userId, direction, type;
        String key;
        long time = now();
    }

    /** A release of the app as its makers publish it (BackendServer.publishRelease); Util/appUpdate offers it. */
    static class Release {
        int code;
        String name, describe, key;
    }

    /** An advert: a popup of the home screen, for guests or for logged-in users, or a card of the recommend feed. */
    static class Advert {
        int id;
        boolean forUsers;
        String title, imageKey, url;
    }

    /** The app lists at most this many earlier comments of a reply: the first ones and the last. */
    static final int THREAD_SHOWN = 3;

    static class Blob {
        final String type;
        final byte[] data;

        Blob(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    int nextId = 1;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, Video> videos = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Edge> follows = new ArrayList<>(), blacklist = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<Resource> resources = new ArrayList<>();
    final List<Advert> adverts = new ArrayList<>(), feedAdverts = new ArrayList<>();
    /** Each device's last activity (Index/updateActiveTime), in seconds. */
    final Map<String, Long> activeTimes = new HashMap<>();
    /** The new-year event runs until then (seconds); meanwhile an invited friend fills the inviter's red packet. */
    long newYearEnd = now() + 86400 * 15;
    final Map<Integer, Map<String, Object>> music = new LinkedHashMap<>();
    final Map<Integer, String> categories = new LinkedHashMap<>(), subjects = new LinkedHashMap<>();
    final List<String> hotWords = new ArrayList<>();
    /** By viewer ("user 1", "device abc"): the hot videos handed out since the last refresh. By device id: a guest's dislikes. */
    final Map<String, Set<Integer>> seen = new HashMap<>(), guestDisliked = new HashMap<>();
    final Map<String, Blob> files = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
    Release release;

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- users, tokens, SMS codes

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) {
            throw new ApiError(121, "用户不存在");
        }
        return u;
    }

    User addUser(String mobile, String password, String nickname) {
        User u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname != null ? nickname : "用户" + (mobile != null && mobile.length() > 4
                ? mobile.substring(mobile.length() - 4) : String.valueOf(u.id));
        u.headImg = image("head/" + u.id + ".png", new Color(70 + u.id * 37 % 150, 120, 200));
        users.put(u.id, u);
        message(4, u.id, 0, 0, "欢迎加入", "欢迎 " + u.nickname + "，发布你的第一个视频吧");
        return u;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    /** Makes a new code for this purpose and mobile and writes it to the log, where a run reads it. */
    void sendCode(String purpose, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ApiError(108, "手机号码错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + mobile, code);
        BackendServer.log("SMS " + purpose + " " + mobile + " code " + code);
    }

    void checkCode(String mobile, String code, String... purposes) {
        for (String p : purposes) {
            if (code != null && code.equals(smsCodes.get(p + ":" + mobile))) {
                smsCodes.remove(p + ":" + mobile);
                return;
            }
        }
        throw new ApiError(112, "验证码错误或已过期");
    }

    boolean follows(int from, int to) {
        return edge(follows, from, to) != null;
    }

    boolean blocked(int from, int to) {
        return edge(blacklist, from, to) != null;
    }

    static Edge edge(List<Edge> edges, int from, int to) {
        for (Edge e : edges) {
            if (e.from == from && e.to == to) {
                return e;
            }
        }
        return null;
    }

    Edge addEdge(List<Edge> edges, int from, int to) {
        Edge e = new Edge();
        e.id = nextId++;
        e.from = from;
        e.to = to;
        edges.add(e);
        return e;
    }

    Message message(int type, int to, int from, int videoId, String title, String text) {
        Message m = new Message();
        m.id = nextId++;
        m.type = type;
        m.to = to;
        m.from = from;
        m.videoId = videoId;
        m.title = title;
        m.text = text;
        messages.add(m);
        return m;
    }

    /** Coin for a mission the first time it is done on a day; 0 after that. */
    int mission(User u, String mission, int coin) {
        if (!u.missionsDone.add(mission + ":" + date(now()).substring(0, 10))) {
            return 0;
        }
        u.coin += coin;
        return coin;
    }

    // ---- JSON views

    Map<String, Object> userJson(User u, User viewer) {
        int fans = 0, following = 0;
        for (Edge e : follows) {
            fans += e.to == u.id ? 1 : 0;
            following += e.from == u.id ? 1 : 0;
        }
        return map("user_id", u.id, "user_name", u.mobile == null ? "" : u.mobile, "nickname", u.nickname,
                "head_img", u.headImg, "head_img_url", u.headImg, "user_grade", u.grade, "mobile", u.mobile == null ? "" : u.mobile,
                "apply", 0, "coin", u.coin, "sex", u.sex, "birthday", u.birthday, "signature", u.signature,
                "city_id", u.cityId, "city", u.cityId == 0 ? "" : Extras.cityName(u.cityId), "constellation_name", "",
                "fans_total", fans, "follow_total", following, "create_time", u.created,
                "is_follow", viewer != null && follows(viewer.id, u.id) ? 1 : 0,
                "in_blacklist", viewer != null && blocked(viewer.id, u.id) ? 1 : 0,
                "sign_in_status", u.lastSignIn.equals(date(now()).substring(0, 10)) ? 1 : 0,
                "bind_invitation_code_time", u.bindInviteTime, "is_competition_contestants", 0, "status", 1);
    }

    Map<String, Object> userBrief(User u) {
        return map("user_id", u.id, "nickname", u.nickname, "head_img", u.headImg, "head_img_url", u.headImg,
                "user_grade", u.grade);
    }

    Map<String, Object> subjectJson(int id) {
        List<String> covers = new ArrayList<>();
        int total = 0, plays = 0;
        for (Video v : videos.values()) {
            if (!v.deleted && v.subjects.contains(id)) {
                total++;
                plays += v.views;
                covers.add(FILES + v.coverKey);
            }
        }
        return map("subject_id", id, "subject_name", subjects.get(id), "video_total", total, "video_play_total", plays,
                "video_cover_img_list", covers, "cover_img", covers.isEmpty() ? "" : covers.get(0),
                "activities", new ArrayList<>());
    }

    /** One superset object serves every video entity the app reads. */
    Map<String, Object> videoJson(Video v, User viewer) {
        User u = users.get(v.userId);
        String url = FILES + v.key, cover = FILES + v.coverKey;
        boolean landscape = v.direction == 3 || v.direction == 4; // entity.Direction
        int commentTotal = 0;
        Comment best = null;
        for (Comment c : comments.values()) {
            if (c.videoId == v.id) {
                commentTotal++;
                best = !c.likes.isEmpty() && (best == null || c.likes.size() > best.likes.size()) ? c : best;
            }
        }
        List<Object> at = new ArrayList<>(), subjectList = new ArrayList<>();
        for (int id : v.atUsers) {
            at.add(userBrief(user(id)));
        }
        for (int id : v.subjects) {
            subjectList.add(subjectJson(id));
        }
        Map<String, Object> m = map("video_id", v.id, "user_id", v.userId, "nickname", u.nickname, "head_img", u.headImg,
                "head_img_url", u.headImg, "user_grade", u.grade, "title", v.title, "key", v.key,
                "cover_img", cover, "cover_img_list", Arrays.asList(cover), "cover_imgs", Arrays.asList(cover),
                "direction", v.direction, "width", landscape ? 1280 : 720, "height", landscape ? 720 : 1280,
                "duration", v.duration, "duration_text", String.format("%02d:%02d", v.duration / 60, v.duration % 60),
                "create_time", date(v.time), "time", v.time, "location", v.location,
                "private_video_down_url_list", Arrays.asList(url), "public_video_down_url", url, "play_url", url,
                "share_url", "https://api.backend.example/share/" + v.id, "brief_share_url", "https://api.backend.example/s/" + v.id,
                "user_view_total", v.views, "user_like_total", v.likes.size(), "user_share_total", v.shares,
                "user_comment_total", commentTotal, "user_video_like", viewer != null && v.likes.contains(viewer.id) ? 1 : 0,
                "user_follow", viewer != null && follows(viewer.id, v.userId) ? 1 : 0,
                "user_blacklist", viewer != null && blocked(viewer.id, v.userId) ? 1 : 0,
                "at_user_list", at, "at_user_count", at.size(), "subject_list", subjectList, "activities", new ArrayList<>(),
                "best_comment", best == null ? null : commentJson(best, viewer), "process_status", 1, "status", 2,
                "is_activity", 0, "recommend", 0, "is_competition_production", 0, "is_competition_contestants", 0,
                "source_link_id", v.sourceId, "bgmusic_id", v.musicId);
        Video src = videos.get(v.sourceId);
        if (src != null) {
            User su = users.get(src.userId);
            m.putAll(map("source_user_id", su.id, "source_nickname", su.nickname, "source_user_nickname", su.nickname,
                    "source_user_head_img", su.headImg, "source_title", src.title,
                    "source_user_follow", viewer != null && follows(viewer.id, su.id) ? 1 : 0,
                    "source_user_blacklist", viewer != null && blocked(viewer.id, su.id) ? 1 : 0));
        }
        return m;
    }

    /** The comments a reply answers, the first first. */
    List<Comment> thread(Comment c) {
        List<Comment> out = new ArrayList<>();
        for (Comment p = comments.get(c.parentId); p != null; p = comments.get(p.parentId)) {
            out.add(0, p);
        }
        return out;
    }

    /** A reply carries its thread's length (row_num) and, of a longer thread than THREAD_SHOWN, only the first and the last. */
    Map<String, Object> commentJson(Comment c, User viewer) {
        User u = users.get(c.userId);
        Video v = videos.get(c.videoId);
        List<Object> parents = new ArrayList<>();
        List<String> parentIds = new ArrayList<>();
        List<Comment> thread = thread(c);
        for (int i = 0; i < thread.size(); i++) {
            Comment p = thread.get(i);
            User pu = users.get(p.userId);
            parentIds.add(String.valueOf(p.id));
            if (thread.size() <= THREAD_SHOWN || i < THREAD_SHOWN - 1 || i == thread.size() - 1) {
                parents.add(map("comment_id", p.id, "user_id", pu.id, "nickname", pu.nickname, "head_img", pu.headImg,
                        "comment", p.text, "video_comment", p.text, "create_time", date(p.time), "is_author", p.userId == v.userId ? 1 : 0));
            }
        }
        Map<String, Object> m = map("comment_id", c.id, "user_id", u.id, "nickname", u.nickname, "head_img", u.headImg,
                "user_grade", u.grade, "comment", c.text, "video_comment", c.text, "create_time", date(c.time),
                "like_total", c.likes.size(), "user_comment_like", viewer != null && c.likes.contains(viewer.id) ? 1 : 0,
                "is_author", c.userId == v.userId ? 1 : 0, "parent_id", c.parentId);
        m.put("user", map("user_id", u.id, "nickname", u.nickname, "head_img", u.headImg, "user_grade", u.grade,
                "user_comment_like", m.get("user_comment_like")));
        m.put("full_parent_id_detail", map("full_parent_ids", parentIds, "parent_comment_list", parents, "row_num", thread.size()));
        return m;
    }

    /** Videos a viewer may see, newest first: not deleted, not disliked, not by a user either side blocked. */
    List<Video> visible(User viewer) {
        List<Video> out = new ArrayList<>();
        for (Video v : videos.values()) {
            if (!v.deleted && (viewer == null || !viewer.disliked.contains(v.id) && !blocked(viewer.id, v.userId)
                    && !blocked(v.userId, viewer.id))) {
                out.add(0, v);
            }
        }
        return out;
    }

    // ---- files and Qiniu uploads

    String image(String key, Color color) {
        BufferedImage img = new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 72, 128);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(key, new Blob("image/png", out.toByteArray()));
        return FILES + key;
    }

    /** A minimal MP4: ftyp, an empty mdat and a moov whose mvhd gives the length in seconds. */
    void video(String key, int seconds) {
        ByteBuffer mvhd = ByteBuffer.allocate(108);
        mvhd.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(seconds * 1000).putInt(0x10000).putShort((short) 0x100);
        mvhd.position(mvhd.position() + 10);
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) {
            mvhd.putInt(m);
        }
        mvhd.position(mvhd.position() + 24);
        mvhd.putInt(1);
        ByteBuffer mp4 = ByteBuffer.allocate(24 + 8 + 8 + 108);
        mp4.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(8).put("mdat".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).put(mvhd.array());
        files.put(key, new Blob("video/mp4", mp4.array()));
    }

    /**
     * A silent MP3 of the given length, as the app's music cutter reads it: an ID3v2.4 tag with the
     * title, then MPEG-1 Layer III frames (32 kbit/s, 44.1 kHz, mono, 104 bytes each, 1152 samples).
     */
    void mp3(String key, String title, float seconds) {
        byte[] name = title.getBytes(StandardCharsets.UTF_8);
        int frames = (int) Math.ceil(seconds * 44100 / 1152), tag = 11 + name.length;
        ByteBuffer b = ByteBuffer.allocate(10 + tag + frames * 104);
        b.put("ID3".getBytes(StandardCharsets.US_ASCII)).put(new byte[]{4, 0, 0}).putInt((tag >> 7) << 8 | tag & 0x7F)
                .put("TIT2".getBytes(StandardCharsets.US_ASCII)).putInt(1 + name.length).putShort((short) 0).put((byte) 3).put(name);
        for (int i = 0; i < frames; i++) {
            b.put(new byte[]{(byte) 0xFF, (byte) 0xFB, 0x10, (byte) 0xC4}).position(b.position() + 100);
        }
        files.put(key, new Blob("audio/mpeg", b.array()));
    }

    /**
     * An upload token in Qiniu's shape, AK:sign:policy, whose policy scope binds the key and whose
     * returnBody is what the upload answers, with $(key) and $(etag) filled.
     */
    Map<String, Object> uploadToken(String folder, String ext) {
        String key = folder + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        String policy = Base64.getUrlEncoder().encodeToString(BackendServer.GSON.toJson(map("scope", BUCKET + ":" + key,
                "deadline", now() + 3600, "returnBody", "{\"ret\":\"success\",\"key\":\"$(key)\",\"hash\":\"$(etag)\"}"))
                .getBytes(StandardCharsets.UTF_8));
        return map("token", ACCESS_KEY + ":" + sign(policy) + ":" + policy, "key", key,
                "domain", FILES.substring(0, FILES.length() - 1), "head_img_domain", FILES.substring(0, FILES.length() - 1));
    }

    private String sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The token's policy, or a 401 the SDK reports as a bad token. */
    private Map<?, ?> policy(String token) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(sign(t[2]))) {
            throw new ApiError(401, "bad token");
        }
        return BackendServer.GSON.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), Map.class);
    }

    /** The key the token allows. */
    private String allowedKey(String token, String key) {
        Map<?, ?> policy = policy(token);
        if (((Number) policy.get("deadline")).longValue() < now()) {
            throw new ApiError(401, "expired token");
        }
        String scope = (String) policy.get("scope");
        String bound = scope.contains(":") ? scope.substring(scope.indexOf(':') + 1) : null;
        if (bound != null && key != null && !bound.equals(key)) {
            throw new ApiError(403, "key doesn't match with scope");
        }
        return bound != null ? bound : key;
    }

    Map<String, Object> formUpload(String token, String key, byte[] data, String fileName) {
        key = allowedKey(token, key);
        if (key == null) {
            key = hash(data);
        }
        return store(token, key, data, fileName);
    }

    /** Keeps the file and answers the token's returnBody for it. */
    private Map<String, Object> store(String token, String key, byte[] data, String fileName) {
        String name = (key + fileName).toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        files.put(key, new Blob(type, data));
        BackendServer.log("stored " + key + " (" + data.length + " bytes)");
        String body = (String) policy(token).get("returnBody");
        return BackendServer.GSON.fromJson(body.replace("$(key)", key).replace("$(etag)", hash(data)), Map.class);
    }

    /** Publishes a release and serves its package (a zip that names its version); code 0 withdraws it. */
    void publish(int code, String name, String describe) throws IOException {
        BackendServer.log("release " + code + " " + name);
        release = null;
        if (code <= 0) {
            return;
        }
        Release r = new Release();
        r.code = code;
        r.name = name;
        r.describe = describe;
        r.key = "release/seldevo-" + name + ".apk";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Code: " + code + "\nVersion-Name: " + name + "\n").getBytes(StandardCharsets.UTF_8));
        }
        files.put(r.key, new Blob("application/vnd.android.package-archive", out.toByteArray()));
        release = r;
    }

    /** mkblk (ctx null) and bput: appends a chunk to a block and answers its context and CRC32. */
    Map<String, Object> putBlock(String token, String ctx, byte[] chunk) {
        allowedKey(token, null);
        ByteArrayOutputStream block = ctx == null ? new ByteArrayOutputStream() : blocks.get(ctx);
        if (block == null) {
            throw new ApiError(701, "bad ctx");
        }
        block.write(chunk, 0, chunk.length);
        String next = UUID.randomUUID().toString();
        blocks.put(next, block);
        CRC32 crc = new CRC32();
        crc.update(chunk);
        return map("ctx", next, "checksum", hash(chunk), "crc32", crc.getValue(), "offset", block.size(),
                "host", "https://upload.qiniup.com");
    }

    Map<String, Object> makeFile(String token, String key, String contexts) {
        key = allowedKey(token, key);
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (String ctx : contexts.split(",")) {
            ByteArrayOutputStream block = blocks.remove(ctx.trim());
            if (block == null) {
                throw new ApiError(701, "bad ctx");
            }
            all.writeBytes(block.toByteArray());
        }
        byte[] data = all.toByteArray();
        return store(token, key != null ? key : hash(data), data, "");
    }

    /**
     * This gives the URL-safe Base64 of the bare SHA-1 digest, with no padding, for the etag, the
     * block checksum and the default key. That differs from Qiniu's etag, which puts a 0x16 byte
     * before the SHA-1 of a file of up to one 4 MB block, and a 0x96 byte before the SHA-1 of the
     * blocks' SHA-1s for a larger file. So the hashes and the keys made from them differ from
     * those the service would give for the same bytes.
     */
    private static String hash(byte[] data) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer to the SDK's zone query: this machine's upload hosts (stubs/server/hosts). */
    Map<String, Object> zoneInfo(String ak) {
        Map<String, Object> hosts = map("main", Arrays.asList("upload.qiniup.com"), "backup", Arrays.asList("up.qiniup.com"));
        return map("ttl", 86400, "up", map("acc", hosts, "src", hosts, "old_acc", hosts, "old_src", hosts));
    }

    // ---- seed

    /** A new video, kept once its topics and @-ed users check out. */
    Video newVideo(User u, String title, String key, String coverKey, int direction, int seconds) {
        Video v = new Video();
        v.id = nextId++;
        v.userId = u.id;
        v.title = title;
        v.key = key;
        v.coverKey = coverKey;
        v.direction = direction;
        v.duration = seconds;
        return v;
    }

    /** A few users, videos with covers and files, music, categories, topics, hot words and adverts. */
    static Store seeded() {
        Store s = new Store();
        s.random.nextBytes(s.secret);
        String[] cats = {"搞笑", "音乐", "舞蹈", "美食"};
        for (String c : cats) {
            s.categories.put(s.nextId++, c);
        }
        for (String t : new String[]{"旅行", "日常", "挑战"}) {
            s.subjects.put(s.nextId++, t);
        }
        Integer[] catIds = s.categories.keySet().toArray(new Integer[0]);
        Integer[] subjectIds = s.subjects.keySet().toArray(new Integer[0]);
        Color[] colors = {new Color(220, 80, 60), new Color(60, 160, 90), new Color(60, 110, 210), new Color(230, 180, 40)};
        String[][] people = {{"13800000001", "小明"}, {"13800000002", "小红"}, {"13800000003", "阿杰"}};
        int n = 0;
        for (String[] p : people) {
            User u = s.addUser(p[0], "123456", p[1]);
            // 阿杰 has been online for an hour, so his online award is due (the period is 300 s)
            u.lastOnlineReward = p[1].equals("阿杰") ? (int) now() - 3600 : 0;
            for (int i = 0; i < 3; i++, n++) {
                s.image("cover/seed" + n + ".png", colors[n % colors.length]);
                s.video("video/seed" + n + ".mp4", 5 + n);
                Video v = s.newVideo(u, p[1] + "的视频" + (i + 1), "video/seed" + n + ".mp4", "cover/seed" + n + ".png", n % 3 == 2 ? 3 : 1, 5 + n);
                v.time -= 3600 * (9 - n);
                v.categoryId = catIds[n % catIds.length];
                v.subjects.add(subjectIds[n % subjectIds.length]);
                s.videos.put(v.id, v);
            }
        }
        String[][] songs = {{"晴天小调", "乐队A"}, {"夜的节拍", "乐队B"}, {"海边", "乐队C"}, {"奔跑", "乐队A"}};
        for (int i = 0; i < songs.length; i++) {
            int id = s.nextId++;
            s.mp3("music/" + id + ".mp3", songs[i][0], 5.0f);
            s.music.put(id, map("music_id", id, "name", songs[i][0], "author", songs[i][1], "duration", 5.0f,
                    "down_url", FILES + "music/" + id + ".mp3", "genre", 1 + i % 2, "mood", 1 + i % 3, "tempo", 1 + i % 2));
        }
        s.hotWords.addAll(Arrays.asList("旅行", "美食", "小明", "舞蹈"));
        for (boolean users : new boolean[]{false, true}) {
            Advert a = new Advert();
            a.id = s.nextId++;
            a.forUsers = users;
            a.title = users ? "#" + s.subjects.get(subjectIds[0]) + "# 视频大赛" : "新人福利";
            a.imageKey = "ad/" + a.id + ".png";
            s.image(a.imageKey, users ? new Color(200, 60, 130) : new Color(240, 140, 30));
            a.url = users ? "https://coin.app.example/h5/#/?id=" + subjectIds[0] : "https://coin.app.example/#/stock-invite";
            s.adverts.add(a);
        }
        Advert card = new Advert();
        card.id = s.nextId++;
        card.title = "看视频领金币";
        card.imageKey = "ad/" + card.id + ".png";
        s.image(card.imageKey, new Color(250, 200, 40));
        card.url = "https://coin.app.example/#/stock-income";
        s.feedAdverts.add(card);
        return s;
    }
}
