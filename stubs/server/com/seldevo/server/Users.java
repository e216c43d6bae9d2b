/*
 * Registers each endpoint with BackendServer.on in the constructor as a lambda that reads request
 * fields through Call, reads or changes the shared Store directly, and returns a map or list built
 * with Store.map, or null. Follows, fans, blacklist entries and messages are walked from the end
 * of their store lists, so newest first. They skip ids not below a positive last_id and stop at
 * page_size, which defaults to 20. Failures throw ApiError with a numeric code and a message, and
 * each new feedback entry gets a service reply filed under it.
 */
package com.seldevo.server;

/*
 * Backend stand-in (stubs/server): people. Profiles and their edits, follows and fans, the blacklist,
 * the message centre (@, likes, reposts, comments, system notices) and feedback threads.
 */

import com.seldevo.server.BackendServer.ApiError;
import com.seldevo.server.BackendServer.Call;
import com.seldevo.server.Store.Edge;
import com.seldevo.server.Store.Feedback;
import com.seldevo.server.Store.Message;
import com.seldevo.server.Store.User;
import com.seldevo.server.Store.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class Users {
    private final Store store;

    Users(BackendServer b) {
        store = b.store;
        b.on("Index/userDetail", c -> {
            User u = c.num("user_id", 0) > 0 ? store.user(c.num("user_id", 0)) : c.me();
            List<Object> videos = new ArrayList<>();
            for (Video v : store.videos.values()) {
                if (!v.deleted && v.userId == u.id) {
                    videos.add(0, store.videoJson(v, c.user));
                }
            }
            List<Object> first = videos.subList(0, Math.min(12, videos.size()));
            return Store.map("detail", store.userJson(u, c.user), "video_list", first, "next_video_id",
                    videos.size() > 12 ? ((Map<?, ?>) first.get(11)).get("video_id") : -1);
        });
        b.on("User/follow", c -> {
            User me = c.me();
            User u = store.users.get(c.num("user_id", 0));
            if (u == null || u == me) {
                throw new ApiError(121, "希望关注的用户不存在");
            }
            Edge e = Store.edge(store.follows, me.id, u.id);
            if (c.num("op", 1) == 1) {
                if (e != null) {
                    throw new ApiError(119, "关注失败(之前已经关注)");
                }
                store.addEdge(store.follows, me.id, u.id);
                store.message(4, u.id, me.id, 0, "新粉丝", me.nickname + " 关注了你").action = "User.index";
                return Store.map("bonus_coin", store.mission(me, "follow_user", 10), "user_id", u.id, "isFollow", 1);
            }
            if (e == null) {
                throw new ApiError(120, "取消关注失败(之前没有关注)");
            }
            store.follows.remove(e);
            return Store.map("bonus_coin", 0, "user_id", u.id, "isFollow", 0);
        });
        b.on("User/followList", c -> Store.map("follow_list", people(c, true)));
        b.on("User/fansList", c -> Store.map("fans_list", people(c, false)));
        b.on("User/blacklist", c -> {
            List<Object> list = new ArrayList<>();
            int lastId = c.num("op", 0) == 0 ? 0 : c.num("last_id", 0);
            for (int i = store.blacklist.size() - 1; i >= 0; i--) {
                Edge e = store.blacklist.get(i);
                if (e.from == c.me().id && (lastId <= 0 || e.id < lastId) && list.size() < c.num("page_size", 20)) {
                    User u = store.users.get(e.to);
                    list.add(Store.map("blacklist_id", e.id, "black_user_id", u.id, "nickname", u.nickname,
                            "head_img", u.headImg, "user_grade", u.grade));
                }
            }
            return list;
        });
        b.on("Util/blacklistAdd", c -> {
            User me = c.me();
            User u = store.user(c.num("black_user_id", 0));
            if (u != me && !store.blocked(me.id, u.id)) {
                store.addEdge(store.blacklist, me.id, u.id);
                Edge f = Store.edge(store.follows, me.id, u.id);
                store.follows.remove(f);
            }
            return null;
        });
        b.on("Util/blacklistDel", c -> {
            store.blacklist.remove(Store.edge(store.blacklist, c.me().id, c.num("black_user_id", 0)));
            return null;
        });
        b.on("User/updateInfo", c -> {
            User u = c.me();
            for (String field : Arrays.asList("nickname", "head_img", "sex", "signature", "birthday", "city_id")) {
                String v = c.str(field);
                if (v != null) {
                    switch (field) {
                        case "nickname": u.nickname = nickname(v); break;
                        case "head_img": u.headImg = v; break;
                        case "sex": u.sex = c.num(field, 0); break;
                        case "signature": u.signature = v; break;
                        case "birthday": u.birthday = v; break;
                        default: u.cityId = c.num(field, 0);
                    }
                }
            }
            return null;
        });
        b.on("User/updateNickname", c -> {
            c.me().nickname = nickname(c.str("nickname", ""));
            return null;
        });
        b.on("User/uploadHeadimg", c -> {
            String key = c.str("key", "");
            if (!store.files.containsKey(key)) {
                throw new ApiError(101, "七牛文件资源不存在");
            }
            c.me().headImg = Store.FILES + key;
            return Store.map("bonus_coin", 0, "head_img", c.me().headImg);
        });
        b.on("Message/index", c -> {
            User me = c.me();
            List<Object> list = new ArrayList<>();
            String[] titles = {"@我的", "赞", "转发", "评论", "系统通知"};
            for (int type = 0; type < titles.length; type++) {
                Message latest = null;
                int unread = 0;
                for (Message m : store.messages) {
                    if (m.to == me.id && m.type == type) {
                        latest = m;
                        unread += m.read ? 0 : 1;
                    }
                }
                list.add(Store.map("type", type, "title", titles[type], "message_id", latest == null ? 0 : latest.id,
                        "create_time", latest == null ? "" : Store.date(latest.time), "message", latest == null ? "" : latest.text,
                        "cover_img_list", latest == null ? new ArrayList<>() : message(latest).get("cover_img_list"), "unread", unread > 0 ? 1 : 0));
            }
            return Store.map("message_list", list);
        });
        String[] kinds = {"Message/at", "Message/like", "Message/forward", "Message/comment"};
        for (int type = 0; type < kinds.length; type++) {
            final int t = type;
            b.on(kinds[type], c -> Store.map("message_list", messages(c, t)));
        }
        b.on("Message/sysMessageList", c -> messages(c, 4));
        b.on("Message/sysMessageLook", c -> {
            for (Message m : store.messages) {
                if (m.to == c.me().id && String.valueOf(m.id).equals(c.str("message_id"))) {
                    m.read = true;
                }
            }
            return null;
        });
        b.on("OpinionFeedback/feedbackList", c -> {
            List<Object> list = new ArrayList<>();
            for (Feedback f : store.feedback) {
                if (f.userId == c.me().id && f.parentId == 0 && (c.num("last_id", 0) <= 0 || f.id < c.num("last_id", 0))) {
                    boolean replied = false;
                    for (Feedback r : store.feedback) {
                        replied |= r.parentId == f.id && r.fromService;
                    }
                    list.add(0, Store.map("feedback_id", f.id, "id", f.id, "content", f.content, "image", f.image,
                            "create_time", Store.date(f.time), "reply_status", replied ? 1 : 0));
                }
            }
            return Store.map("opinion_feedback_list", list.subList(0, Math.min(list.size(), c.num("page_size", 20))));
        });
        b.on("OpinionFeedback/detail", c -> {
            List<Object> list = new ArrayList<>();
            for (Feedback f : store.feedback) {
                if ((f.id == c.num("id", 0) || f.parentId == c.num("id", 0)) && f.userId == c.me().id
                        && f.id > c.num("last_id", 0)) {
                    list.add(Store.map("id", f.id, "feedback_id", f.id, "name", f.fromService ? "客服" : c.me().nickname,
                            "content", f.content, "image", f.image,
                            "create_time", Store.date(f.time), "is_reply", f.fromService ? 1 : 0, "type", f.fromService ? 1 : 0));
                }
            }
            return Store.map("opinion_feedback_detail", list);
        });
        b.on("OpinionFeedback/feedback", c -> {
            User me = c.me();
            if (c.str("content", "").trim().isEmpty() && c.str("image", "").isEmpty()) {
                throw new ApiError(1, "请填写反馈内容");
            }
            Feedback f = feedback(me.id, c.num("parent_id", 0), c.str("content", ""), c.str("image", ""));
            if (f.parentId != 0 && store.feedback.stream().noneMatch(p -> p.id == f.parentId && p.userId == me.id)) {
                store.feedback.remove(f);
                throw new ApiError(1, "反馈不存在");
            }
            feedback(me.id, f.parentId == 0 ? f.id : f.parentId, "已收到你的反馈：" + f.content, "").fromService = true;
            return Store.map("feedback_id", f.id);
        });
    }

    private Feedback feedback(int user, int parent, String content, String image) {
        Feedback f = new Feedback();
        f.id = store.nextId++;
        f.userId = user;
        f.parentId = parent;
        f.content = content;
        f.image = image.isEmpty() || image.startsWith("http") ? image : Store.FILES + image;
        store.feedback.add(f);
        return f;
    }

    private static String nickname(String v) {
        if (v.trim().isEmpty() || v.length() > 20) {
            throw new ApiError(1, "昵称长度为1-20个字");
        }
        return v.trim();
    }

    /** One's follow list (following) or fans, newest first, paged by edge id, filtered by nickname. */
    private List<Object> people(Call c, boolean following) {
        User me = c.me();
        int lastId = c.num("last_id", 0);
        String name = c.str("nickname", "");
        List<Object> list = new ArrayList<>();
        for (int i = store.follows.size() - 1; i >= 0; i--) {
            Edge e = store.follows.get(i);
            User u = store.users.get(following ? e.to : e.from);
            if ((following ? e.from : e.to) == me.id && (lastId <= 0 || e.id < lastId) && u.nickname.contains(name)
                    && list.size() < c.num("page_size", 20)) {
                list.add(Store.map("follow_id", e.id, "user_id", u.id, "nickname", u.nickname, "head_img_url", u.headImg,
                        "head_img", u.headImg, "user_grade", u.grade,
                        "is_follow", store.follows(me.id, u.id) ? 1 : 0));
            }
        }
        return list;
    }

    private List<Object> messages(Call c, int type) {
        User me = c.me();
        List<Object> list = new ArrayList<>();
        for (int i = store.messages.size() - 1; i >= 0; i--) {
            Message m = store.messages.get(i);
            if (m.to == me.id && m.type == type && (c.num("last_id", 0) <= 0 || m.id < c.num("last_id", 0))
                    && list.size() < c.num("page_size", 20)) {
                list.add(message(m));
                m.read = true;
            }
        }
        return list;
    }

    private Map<String, Object> message(Message m) {
        User from = store.users.get(m.from);
        Video v = store.videos.get(m.videoId);
        String cover = v == null ? "" : Store.FILES + v.coverKey;
        Map<String, Object> action = Store.map("appAction", m.action, "appActionParam", v != null ? Store.map("video_id", v.id)
                : Store.map("id", m.from));
        return Store.map("message_id", m.id, "type", m.type, "user_id", m.from, "nickname", from == null ? "系统" : from.nickname,
                "head_img_url", from == null ? "" : from.headImg, "user_grade", from == null ? 0 : from.grade,
                "create_time", Store.date(m.time), "video_id", m.videoId, "title", v == null ? m.title : v.title,
                "direction", v == null ? 0 : v.direction, "message", m.text, "comment", m.comment, "status", v == null || v.deleted ? 4 : 2,
                "cover_img", cover, "cover_img_list", cover.isEmpty() ? new ArrayList<>() : Arrays.asList(cover),
                "app_action_info", action);
    }
}
