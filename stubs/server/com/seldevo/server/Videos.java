/*
 * Registers its endpoints with BackendServer.on in the constructor, each reading request fields
 * through Call and working on the shared Store's videos, comments, subjects, resources and
 * uploaded files. Feeds first gather a list of Video objects, then turn a slice of it into JSON
 * through page or after; after starts just past the entry whose id equals the given last id. The
 * hot feed also records in Store.seen what each user or device has been handed, and clears that
 * set when a request carries no last_id. Unknown or deleted ids, repeated likes and bad input
 * throw ApiError with numeric codes.
 */
package com.seldevo.server;

/*
 * Backend stand-in (stubs/server): videos. Feeds (hot, recommend, followed, nearby, category, topic),
 * detail with next/previous in its context, likes, dislikes, views, shares, reposts, reports, deletion,
 * comments and replies, upload tokens and publishing, the long-video library, topics and search.
 */

import com.seldevo.server.BackendServer.ApiError;
import com.seldevo.server.BackendServer.Call;
import com.seldevo.server.Store.Comment;
import com.seldevo.server.Store.Resource;
import com.seldevo.server.Store.User;
import com.seldevo.server.Store.Video;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Videos {
    private final Store store;

    Videos(BackendServer b) {
        store = b.store;
        b.on("Index/hot", this::hot);
        b.on("Index/recommend", c -> {
            List<Video> list = store.visible(c.user);
            list.removeIf(v -> c.num("last_time", 0) > 0 && v.time >= c.num("last_time", 0));
            return Store.map("video_list", page(c, list, c.num("page", 1) - 1, 10));
        });
        b.on("Index/subscribeVideoList", c -> {
            User me = c.me();
            List<Video> list = new ArrayList<>();
            for (Video v : store.visible(me)) {
                if (store.follows(me.id, v.userId)) {
                    list.add(v);
                }
            }
            List<Object> out = after(c, list, c.num("next_video_id", 0), c.num("page_size", 10));
            return Store.map("video_list", out, "next_video_id", out.size() < c.num("page_size", 10) ? 0 : last(out));
        });
        b.on("Index/nearVideoList", c -> {
            List<Video> list = new ArrayList<>();
            for (Video v : store.visible(c.user)) {
                if (!v.location.isEmpty() && v.location.equals(c.str("location", ""))) {
                    list.add(v);
                }
            }
            return Store.map("video_list", after(c, list, c.num("last_id", 0), c.num("page_size", 10)));
        });
        b.on("Index/videoListByCategory", c -> Store.map("video_list",
                after(c, filter(c.user, "category", c.num("category_id", 0)), c.num("op", 0) == 0 ? 0 : c.num("last_id", 0), c.num("page_size", 10))));
        b.on("index/subjectVideoList", c -> {
            List<Object> out = after(c, filter(c.user, "subject", c.num("subject_id", 0)), c.num("last_id", 0), c.num("page_size", 10));
            for (Object o : out) {
                ((Map<String, Object>) o).put("subject_video_id", ((Map<?, ?>) o).get("video_id"));
            }
            return Store.map("video_list", out);
        });
        b.on("Index/userVideoList", c -> {
            int user = c.num("user_id", c.user != null ? c.user.id : 0);
            List<Object> out = after(c, filter(c.user, "user", user), c.num("next_video_id", 0), 12);
            return Store.map("video_list", out, "next_video_id", out.size() < 12 ? -1 : last(out));
        });
        b.on("User/VideoList", c -> Store.map("video_list", after(c, filter(c.user, "user", c.me().id), c.num("last_id", 0), 12)));
        b.on("Index/atUserList", c -> Store.map("at_user_list", store.videoJson(video(c), c.user).get("at_user_list")));
        b.on("Index/detail", this::detail);
        b.on("Video/like", c -> {
            User me = c.me();
            Video v = video(c);
            if (c.num("op", 1) == 1) {
                if (!v.likes.add(me.id)) {
                    throw new ApiError(118, "不能重复点赞");
                }
                if (v.userId != me.id) {
                    store.message(1, v.userId, me.id, v.id, "赞", me.nickname + " 赞了你的视频");
                }
                return Store.map("bonus_coin", store.mission(me, "video_like", 10));
            }
            v.likes.remove(me.id);
            return Store.map("bonus_coin", 0);
        });
        b.on("Util/videoDislike", c -> {
            // a guest's are kept by the device id, as the guest's hot list is (hot)
            (c.user != null ? c.user.disliked : store.guestDisliked.computeIfAbsent(c.device, k -> new HashSet<>())).add(video(c).id);
            return null;
        });
        b.on("Video/del", c -> {
            Video v = video(c);
            if (v.userId != c.me().id) {
                throw new ApiError(1, "只能删除自己的视频");
            }
            v.deleted = true;
            return null;
        });
        b.on("video/viewCallBack", c -> {
            video(c).views++;
            return null;
        });
        b.on("video/shareCallBack", c -> {
            if (c.num("video_id", 0) > 0) {
                video(c).shares++;
            }
            return Store.map("bonus_coin", c.user == null ? 0 : store.mission(c.user, "share_video_reads", 20));
        });
        b.on("User/watchVideo", c -> Store.map("bonus_coin", store.mission(c.me(), "watch_video", 10)));
        b.on("Video/forward", c -> {
            User me = c.me();
            Video src = video(c);
            Video v = store.newVideo(me, c.str("title", src.title), src.key, src.coverKey, src.direction, src.duration);
            v.sourceId = src.id;
            topics(c, v);
            store.message(2, src.userId, me.id, v.id, "转发", me.nickname + " 转发了你的视频");
            return null;
        });
        b.on("Util/report", c -> {
            BackendServer.log("report type " + c.str("type") + " id " + c.str("content_id") + ": " + c.str("report_reason", "")
                    + " " + c.str("report_desc", ""));
            return null;
        });
        b.on("Index/comments", c -> {
            Video v = video(c);
            List<Comment> list = new ArrayList<>();
            for (Comment cm : store.comments.values()) {
                if (cm.videoId == v.id) {
                    list.add(0, cm);
                }
            }
            List<Comment> hot = new ArrayList<>();
            for (Comment cm : list) {
                if (!cm.likes.isEmpty()) {
                    hot.add(cm);
                }
            }
            hot.sort(Comparator.comparingInt((Comment cm) -> -cm.likes.size()));
            int lastId = c.num("last_id", 0);
            List<Object> page = new ArrayList<>(), hotList = new ArrayList<>();
            for (Comment cm : list) {
                if ((lastId <= 0 || cm.id < lastId) && page.size() < 20) {
                    page.add(store.commentJson(cm, c.user));
                }
            }
            for (Comment cm : hot.subList(0, Math.min(3, hot.size()))) {
                hotList.add(store.commentJson(cm, c.user));
            }
            Map<String, Object> best = hot.isEmpty() ? null : store.commentJson(hot.get(0), c.user);
            if (best != null) {
                best.put("is_best_comment", true);
            }
            return Store.map("best_comments", best, "hot_comment_list", lastId > 0 ? new ArrayList<>() : hotList,
                    "comment_list", page, "comment_total", list.size());
        });
        b.on("Video/comment", c -> {
            User me = c.me();
            Video v = video(c);
            String text = c.str("video_comment", "").trim();
            if (text.isEmpty()) {
                throw new ApiError(117, "评论不能为空");
            }
            if (text.length() > 30) {
                throw new ApiError(116, "评论长度不能超过30个字");
            }
            Comment cm = new Comment();
            cm.id = store.nextId++;
            cm.videoId = v.id;
            cm.userId = me.id;
            cm.text = text;
            Comment parent = store.comments.get(c.num("parent_id", 0));
            if (c.num("parent_id", 0) > 0 && (parent == null || parent.videoId != v.id)) {
                throw new ApiError(115, "视频评论不存在");
            }
            cm.parentId = parent == null ? 0 : parent.id;
            store.comments.put(cm.id, cm);
            for (int to : parent == null ? new int[]{v.userId} : new int[]{v.userId, parent.userId}) {
                if (to != me.id) {
                    store.message(3, to, me.id, v.id, "评论", me.nickname + " 评论了你的视频").comment = text;
                }
            }
            return Store.map("comment_id", cm.id);
        });
        b.on("VideoComment/like", c -> {
            if (!comment(c).likes.add(c.me().id)) {
                throw new ApiError(118, "不能重复点赞");
            }
            return null;
        });
        b.on("VideoComment/cancelLike", c -> {
            comment(c).likes.remove(c.me().id);
            return null;
        });
        b.on("index/betweenComments", c -> {
            // the earlier comments a reply's row leaves out (Store.commentJson): those between the first ones and the last
            List<Object> list = new ArrayList<>();
            List<Comment> thread = store.thread(comment(c));
            for (int i = Store.THREAD_SHOWN - 1; i < thread.size() - 1 && thread.size() > Store.THREAD_SHOWN; i++) {
                list.add(store.commentJson(thread.get(i), c.user));
            }
            return Store.map("comment_list", list);
        });
        b.on("Video/uploadToken", c -> {
            c.me();
            return store.uploadToken("video", ".mp4");
        });
        b.on("Video/coverImgUploadToken", c -> {
            c.me();
            Map<String, Object> t = store.uploadToken("cover", ".jpg");
            t.put("token_list", Arrays.asList(Store.map("token", t.get("token"), "key", t.get("key")),
                    store.uploadToken("cover", ".jpg")));
            return t;
        });
        b.on("User/uploadHeadimgToken", c -> {
            c.me();
            return store.uploadToken("head", ".jpg");
        });
        b.on("OpinionFeedback/imageUpdateToken", c -> {
            c.me();
            return store.uploadToken("feedback", ".jpg");
        });
        b.on("User/uploadIdCardImgToken", c -> {
            c.me();
            return store.uploadToken("idcard", ".jpg");
        });
        b.on("Video/upload", this::publish);
        b.on("Resource/upload", c -> {
            String key = c.str("data", "");
            if (!store.files.containsKey(key)) {
                throw new ApiError(101, "七牛文件资源不存在");
            }
            Resource r = new Resource();
            r.id = store.nextId++;
            r.userId = c.me().id;
            r.key = key;
            r.direction = c.num("direction", 0);
            r.type = c.num("type", 0);
            store.resources.add(r);
            return Store.map("resource_id", r.id);
        });
        b.on("Resource/videoList", c -> {
            List<Object> list = new ArrayList<>();
            for (Resource r : store.resources) {
                if (r.userId == c.me().id && (c.num("op", 0) == 0 || r.id < c.num("last_id", 0))) {
                    list.add(0, resourceJson(r));
                }
            }
            return Store.map("video_list", list.subList(0, Math.min(list.size(), c.num("page_size", 20))));
        });
        b.on("Resource/videoDel", c -> {
            store.resources.remove(resource(c));
            return null;
        });
        b.on("Index/resourceVideoDetail", c -> resourceJson(resource(c)));
        b.on("Subject/newRow", c -> Store.map("subject_detail", Store.map("subject_id", subject(c.str("subject_name", "")),
                "subject_name", c.str("subject_name"))));
        b.on("Index/subjectList", this::subjects);
        b.on("Index/selectSubjectList", this::subjects);
        b.on("Index/hotSearchSubject", c -> hotSubjects());
        b.on("Subject/videoPutHotSubject", c -> hotSubjects());
        b.on("Subject/activitySubject", c -> Store.map("subject_list", new ArrayList<>()));
        b.on("Index/search", this::search);
    }

    /**
     * Recommended feed: a refresh starts over, more pages hand out what this viewer (or device) hasn't had since.
     * The feed adverts close it, after its last video, as the list's end items (video_id 0, VideoListPlayer.viewTypeEnd).
     */
    private Object hot(Call c) {
        List<Video> list = store.visible(c.user);
        Set<Integer> guestDislikes = c.user == null ? store.guestDisliked.getOrDefault(c.device, Set.of()) : Set.of();
        list.removeIf(v -> guestDislikes.contains(v.id));
        list.sort(Comparator.comparingInt((Video v) -> -v.likes.size() - v.views));
        if (c.str("order_sort") != null) {
            int from = Math.max(0, c.num("order_sort", 0));
            List<Object> out = page(c, list, 0, 10, from);
            return Store.map("video_list", out, "next_order_sort", from + out.size() < list.size() ? from + out.size() : 0);
        }
        Set<Integer> seen = store.seen.computeIfAbsent(c.user != null ? "user " + c.user.id : "device " + c.device, k -> new HashSet<>());
        if (c.str("last_id") == null) {
            seen.clear();
        }
        List<Object> out = new ArrayList<>();
        for (Video v : list) {
            if (out.size() < 10 && seen.add(v.id)) {
                out.add(store.videoJson(v, c.user));
            }
        }
        if (!out.isEmpty() && list.stream().allMatch(v -> seen.contains(v.id))) {
            for (Store.Advert a : store.feedAdverts) {
                out.add(Store.map("video_id", 0, "ad_id", a.id, "title", a.title, "cover_img", Store.FILES + a.imageKey, "url", a.url));
            }
        }
        return Store.map("video_list", out, "next_order_sort", out.isEmpty() ? 0 : seen.size());
    }

    private Object detail(Call c) {
        Video v = store.videos.get(c.num("video_id", 0));
        if (v == null || v.deleted) {
            throw new ApiError(104, "视频不存在或已下架");
        }
        List<Video> context = c.num("user_id", 0) > 0 ? filter(c.user, "user", c.num("user_id", 0))
                : c.num("subject_id", 0) > 0 ? filter(c.user, "subject", c.num("subject_id", 0))
                : c.num("category_id", 0) > 0 ? filter(c.user, "category", c.num("category_id", 0))
                : c.num("message_id", 0) > 0 && c.user != null ? messageVideos(c.user, c.num("type", -1)) : store.visible(c.user);
        int i = context.indexOf(v);
        Map<String, Object> m = store.videoJson(v, c.user);
        m.put("next_video_id", i >= 0 && i + 1 < context.size() ? context.get(i + 1).id : 0);
        m.put("prev_video_id", i > 0 ? context.get(i - 1).id : 0);
        List<Object> line = new ArrayList<>();
        for (Video src = store.videos.get(v.sourceId); src != null; src = store.videos.get(src.sourceId)) {
            line.add(store.userBrief(store.users.get(src.userId)));
        }
        m.put("forward_line_user_list", line);
        return Store.map("video_detail", m);
    }

    private Object publish(Call c) {
        User me = c.me();
        String key = c.str("key", "");
        List<String> covers = c.list("cover_imgs");
        String cover = c.str("cover_img", covers.isEmpty() ? "" : covers.get(0));
        if (!store.files.containsKey(key) || !store.files.containsKey(cover)) {
            throw new ApiError(101, "七牛文件资源不存在");
        }
        if (c.str("title", "").length() > 55) {
            throw new ApiError(102, "视频标题过长");
        }
        for (Video v : store.videos.values()) {
            if (!v.deleted && v.key.equals(key)) {
                throw new ApiError(103, "视频资源已存在");
            }
        }
        Video v = store.newVideo(me, c.str("title", ""), key, cover, c.num("direction", 0), seconds(store.files.get(key).data));
        v.location = c.str("location", "");
        v.musicId = c.num("bgmusic_id", 0);
        v.sourceId = c.num("source_link_id", 0);
        topics(c, v);
        return Store.map("video_id", v.id);
    }

    /** Topics by id and new topics by name, and the users @-ed, who get a message; checked before v is kept. */
    private Video topics(Call c, Video v) {
        List<Integer> ids = new ArrayList<>(), at = new ArrayList<>();
        for (String id : c.list("subject_ids")) {
            if (!id.matches("\\d+") || !store.subjects.containsKey(Integer.parseInt(id))) {
                throw new ApiError(124, "视频发表中主题选择错误");
            }
            ids.add(Integer.parseInt(id));
        }
        for (String id : c.list("at_user_ids")) {
            if (!id.matches("\\d+") || !store.users.containsKey(Integer.parseInt(id))) {
                throw new ApiError(123, "视频发表中@用户错误");
            }
            at.add(Integer.parseInt(id));
        }
        for (String name : c.list("subject_list")) {
            ids.add(subject(name));
        }
        store.videos.put(v.id, v);
        v.subjects.addAll(ids);
        v.atUsers.addAll(at);
        for (int id : at) {
            store.message(0, id, v.userId, v.id, "@我", store.users.get(v.userId).nickname + " 在视频中@了你");
        }
        return v;
    }

    private int subject(String name) {
        name = name.replace("#", "").trim();
        if (name.isEmpty() || name.length() > 50) {
            throw new ApiError(122, "主题字数限于不少于1个且不多于50个字");
        }
        for (Map.Entry<Integer, String> e : store.subjects.entrySet()) {
            if (e.getValue().equals(name)) {
                return e.getKey();
            }
        }
        store.subjects.put(store.nextId, name);
        return store.nextId++;
    }

    private Object subjects(Call c) {
        String name = c.str("subject_name", "").replace("#", "");
        List<Object> list = new ArrayList<>();
        for (int id : store.subjects.keySet()) {
            if (store.subjects.get(id).contains(name) && (c.num("last_id", 0) <= 0 || id > c.num("last_id", 0))
                    && list.size() < c.num("page_size", 20)) {
                list.add(store.subjectJson(id));
            }
        }
        return Store.map("subject_list", list);
    }

    private Object hotSubjects() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : store.subjects.keySet()) {
            list.add(store.subjectJson(id));
        }
        list.sort(Comparator.comparingInt(m -> -(Integer) m.get("video_total")));
        return Store.map("subject_list", list, "hot_subject_list", list);
    }

    private Object search(Call c) {
        String word = c.str("word", "");
        int type = c.num("type", 0), page = c.num("page", 1);
        List<Object> users = new ArrayList<>(), videos = new ArrayList<>();
        if (type != 2) {
            for (User u : store.users.values()) {
                if (!word.isEmpty() && u.nickname.contains(word)) {
                    Map<String, Object> m = store.userJson(u, c.user);
                    m.put("user_follow", m.get("is_follow"));
                    users.add(m);
                }
            }
        }
        if (type != 1) {
            for (Video v : store.visible(c.user)) {
                if (!word.isEmpty() && v.title.contains(word)) {
                    videos.add(store.videoJson(v, c.user));
                }
            }
        }
        int size = type == 0 ? 5 : 20, from = (page - 1) * size;
        return Store.map("last_id", String.valueOf(page), "user_list", users.subList(Math.min(from, users.size()),
                Math.min(from + size, users.size())), "video_list", videos.subList(Math.min(from, videos.size()),
                Math.min(from + size, videos.size())));
    }

    private List<Video> filter(User viewer, String by, int id) {
        if (by.equals("user")) {
            return userVideos(id);
        }
        List<Video> out = new ArrayList<>();
        for (Video v : store.visible(viewer)) {
            if (by.equals("category") ? v.categoryId == id : v.subjects.contains(id)) {
                out.add(v);
            }
        }
        return out;
    }

    /** The videos of one's messages (of one kind when type is given), newest message first. */
    private List<Video> messageVideos(User me, int type) {
        List<Video> out = new ArrayList<>();
        for (Store.Message m : store.messages) {
            Video v = store.videos.get(m.videoId);
            if (m.to == me.id && (type < 0 || m.type == type) && v != null && !v.deleted && !out.contains(v)) {
                out.add(0, v);
            }
        }
        return out;
    }

    private List<Video> userVideos(int user) {
        List<Video> out = new ArrayList<>();
        for (Video v : store.videos.values()) {
            if (!v.deleted && v.userId == user) {
                out.add(0, v);
            }
        }
        return out;
    }

    /** The videos after the one with id lastId (all from the start when it is 0 or unknown). */
    private List<Object> after(Call c, List<Video> list, int lastId, int size) {
        int from = 0;
        for (int i = 0; lastId > 0 && i < list.size(); i++) {
            from = list.get(i).id == lastId ? i + 1 : from;
        }
        return page(c, list, 0, size, from);
    }

    private List<Object> page(Call c, List<Video> list, int page, int size) {
        return page(c, list, page, size, 0);
    }

    private List<Object> page(Call c, List<Video> list, int page, int size, int offset) {
        List<Object> out = new ArrayList<>();
        for (int i = offset + Math.max(0, page) * size; i < list.size() && out.size() < size; i++) {
            out.add(store.videoJson(list.get(i), c.user));
        }
        return out;
    }

    private static int last(List<Object> out) {
        return out.isEmpty() ? 0 : (Integer) ((Map<?, ?>) out.get(out.size() - 1)).get("video_id");
    }

    private Video video(Call c) {
        Video v = store.videos.get(c.num("video_id", 0));
        if (v == null || v.deleted) {
            throw new ApiError(104, "视频不存在或已下架");
        }
        return v;
    }

    private Comment comment(Call c) {
        Comment cm = store.comments.get(c.num("comment_id", 0));
        if (cm == null) {
            throw new ApiError(115, "视频评论不存在");
        }
        return cm;
    }

    private Resource resource(Call c) {
        for (Resource r : store.resources) {
            if (r.id == c.num("resource_id", 0)) {
                return r;
            }
        }
        throw new ApiError(104, "视频不存在或已下架");
    }

    /**
     * The length in whole seconds of an uploaded video, read as the app's players read it: the header
     * of a clip of the short-video stand-in (fps, frame count) or an MP4's movie header (mvhd); 0 for other files.
     */
    private static int seconds(byte[] d) {
        ByteBuffer b = ByteBuffer.wrap(d);
        if (d.length >= 28 && b.getInt(0) == 0x504C5356) {
            return b.getInt(24) / Math.max(1, b.getInt(12));
        }
        String text = new String(d, StandardCharsets.ISO_8859_1);
        int v = text.indexOf("mvhd") + 4;
        if (v < 8 || !text.startsWith("ftyp", 4) || v + 20 > d.length || d[v] == 1 && v + 32 > d.length) {
            return 0;
        }
        long scale = b.getInt(v + (d[v] == 1 ? 20 : 12)) & 0xffffffffL;
        long length = d[v] == 1 ? b.getLong(v + 24) : b.getInt(v + 16) & 0xffffffffL;
        return scale == 0 ? 0 : (int) (length / scale);
    }

    private Map<String, Object> resourceJson(Resource r) {
        String url = Store.FILES + r.key;
        int duration = seconds(store.files.get(r.key).data);
        return Store.map("resource_id", r.id, "process_status", 1, "create_time", Store.date(r.time), "duration", duration,
                "duration_text", String.format("%02d:%02d", duration / 60, duration % 60), "direction", r.direction,
                "cover_img_list", new ArrayList<>(), "is_production", r.type,
                "play_url", url, "private_video_down_url_list", Arrays.asList(url), "nickname", store.users.get(r.userId).nickname,
                "share_url", url, "is_competition_production", 0, "production_title", "", "production_composer", "",
                "production_author", store.users.get(r.userId).nickname);
    }
}
