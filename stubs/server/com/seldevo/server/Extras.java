/*
 * Registers handlers with the BackendServer through on(path, handler). Each handler reads the
 * Call's user, version, device and numeric parameters, then either returns maps and lists built
 * with Store.map or throws ApiError with a code and a message. All state lives in the server's
 * shared Store, and handlers change it directly: coins, sign-in streaks, mission records keyed by
 * tag and date, music favourites, video likes and device activity times. Handlers that also serve
 * guests test c.user for null, while those that change a user's data go through c.me(). Banners,
 * the event list and event detail all build their entries with activity(), and cityName() reverses
 * the ids that cityId() hands out in the address tree.
 */
package com.seldevo.server;

/*
 * Backend stand-in (stubs/server): the rest. Start-up config and update check, categories, hot words,
 * banners, the city tree, background music and favourites, the music-contest host, coin missions,
 * daily sign-in, the online-time reward, invitation codes and events with their ranking.
 */

import com.seldevo.server.BackendServer.ApiError;
import com.seldevo.server.BackendServer.Call;
import com.seldevo.server.Store.User;
import com.seldevo.server.Store.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Extras {
    private static final String[] PROVINCES = {"北京", "上海"};
    private static final String[][] CITIES = {{"东城区", "西城区"}, {"黄浦区", "徐汇区"}};
    /** The tags the app knows the missions by (AppTextUtils.getCoinIndexResponse, CoinPresenter.dispatchMission, CoinActivity). */
    private static final String[] MISSIONS = {"sign_in", "share_video_reads", "watch_video", "video_like", "follow_user",
            "open_message_push", "bind_mobile", "bind_invitation_code", "invite_register"};
    private static final String[] MISSION_TITLES = {"每日签到", "分享视频", "观看视频", "点赞视频", "关注用户", "开启消息推送",
            "绑定手机号", "填写邀请码", "邀请好友"};
    private static final int[] MISSION_COINS = {10, 20, 10, 10, 10, 50, 100, 200, 200};
    /** Coins halve, then clear, these many days after a device's last activity (BaseActivity's decrease plan). */
    private static final int[] DECR_DAYS = {7, 15}, DECR_PERCENTS = {50, 100};
    /** What each friend invited during the new-year event puts in the inviter's red packet, in fen. */
    private static final int NEW_YEAR_INVITE_PACKET = 800;
    private static final int ONLINE_PERIOD = 300;
    private final Store store;

    Extras(BackendServer b) {
        store = b.store;
        b.on("Util/appInit", c -> Store.map("app_status", 0, "exist_unread_message", c.user != null && store.messages.stream()
                        .anyMatch(m -> m.to == c.user.id && !m.read) ? 1 : 0, "music_match_entry", "", "music_match_ico", "",
                "music_match_api_domain", "https://api.service.example", "music_match_h5_domain", "", "app_start_page_image", "",
                "app_start_page_url", "", "bind_invitation_code_time", c.user == null ? 0 : c.user.bindInviteTime,
                "last_login", c.user == null ? 0 : 1, "activities", Store.map("new_year", Store.map("end_time",
                        String.valueOf(store.newYearEnd), "index_popup", Store.map("money", c.user == null || c.user.redPacket == 0 ? ""
                                : String.format("%.2f", c.user.redPacket / 100.0), "url", "https://coin.app.example/#/stock-invite")))));
        b.on("AppEvents/onShowIndex", c -> Store.map("app_status", 0));
        b.on("Util/appUpdate", c -> {
            int code = c.version != null && c.version.matches("\\d+") ? Integer.parseInt(c.version) : 1;
            Store.Release r = store.release;
            if (r != null && r.code > code) {
                // the app offers an update only while the envelope's latest_api_version differs from api_version
                c.latest = r.name;
                return Store.map("app_version", r.name, "app_version_code", r.code, "update_describe", r.describe,
                        "down_url", Store.FILES + r.key, "update_type", 1);
            }
            return Store.map("app_version", "1.0", "app_version_code", code, "update_describe", "已是最新版本",
                    "down_url", "", "update_type", 1);
        });
        b.on("Index/updateActiveTime", c -> {
            // the call is the device's activity, a guest's as a user's; the plan counts its days from that activity
            store.activeTimes.put(String.valueOf(c.device), Store.now());
            List<Object> plan = new ArrayList<>();
            for (int i = 0; i < DECR_DAYS.length; i++) {
                plan.add(Store.map("decr_date", DECR_DAYS[i], "decr_percent", DECR_PERCENTS[i]));
            }
            return Store.map("active_time", store.activeTimes.get(String.valueOf(c.device)), "decr_plan", plan);
        });
        b.on("Category/categoryList", c -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> e : store.categories.entrySet()) {
                List<String> covers = new ArrayList<>();
                for (Video v : store.visible(c.user)) {
                    if (v.categoryId == e.getKey() && covers.size() < 3) {
                        covers.add(Store.FILES + v.coverKey);
                    }
                }
                list.add(Store.map("id", e.getKey(), "category_id", e.getKey(), "name", e.getValue(), "cover_img_list", covers));
            }
            return list;
        });
        b.on("Index/hotSearchWord", c -> {
            List<Object> list = new ArrayList<>();
            for (String w : store.hotWords) {
                list.add(Store.map("word", w, "flag", list.isEmpty() ? Arrays.asList("热") : new ArrayList<>()));
            }
            return Store.map("hot_list", list);
        });
        b.on("Advertising/searchBanner", c -> Store.map("ad_list", banners()));
        b.on("Advertising/productionBanner", c -> Store.map("ad_list", banners()));
        b.on("Advertising/subjectBanner", c -> banners());
        b.on("Advertising/coinIndexBanner", c -> banners().get(0));
        b.on("Advertising/coinMall", c -> banners().get(0));
        b.on("Advertising/recommendCoinBanner", c -> banners().get(0));
        b.on("Advertising/indexActivity", c -> advert(true));
        b.on("advertising/indexActivityNotLogin", c -> advert(false));
        b.on("AddressLibrary/all", c -> {
            List<Object> provinces = new ArrayList<>();
            for (int p = 0; p < PROVINCES.length; p++) {
                List<Object> cities = new ArrayList<>();
                for (int i = 0; i < CITIES[p].length; i++) {
                    cities.add(Store.map("address_id", cityId(p, i), "name", CITIES[p][i], "districts", new ArrayList<>()));
                }
                provinces.add(Store.map("address_id", (p + 1) * 100, "name", PROVINCES[p], "districts",
                        Arrays.asList(Store.map("address_id", cityId(p), "name", PROVINCES[p] + "市", "districts", cities))));
            }
            return Store.map("districts", provinces);
        });
        b.on("Bgmusic/category", c -> Store.map("genre", names("流行", "摇滚"), "mood", names("欢快", "安静", "伤感"),
                "tempo", names("快", "慢")));
        b.on("Bgmusic/index", c -> music(c, false));
        b.on("Bgmusic/collectList", c -> music(c, true));
        b.on("Bgmusic/collect", c -> {
            int id = c.num("music_id", 0);
            if (!store.music.containsKey(id)) {
                throw new ApiError(1, "音乐不存在");
            }
            if (c.num("op", 1) == 1) {
                c.me().musicFav.add(id);
            } else {
                c.me().musicFav.remove(id);
            }
            return null;
        });
        b.on("api/v1/user/getopus", c -> {
            Video v = store.videos.get(c.num("opus_id", 0));
            if (v == null) {
                throw new ApiError(404, "作品不存在");
            }
            User u = store.users.get(v.userId);
            return Store.map("opus_id", v.id, "opus_title", v.title, "opus_author", u.nickname, "opus_compose", u.nickname,
                    "vote", v.likes.size(), "zcode", String.valueOf(v.id), "match_id", 1, "identity", 0, "resume", u.signature,
                    "school", "", "department", "");
        });
        b.on("api/v1/user/vote", c -> {
            Video v = store.videos.get(c.num("zcode", 0));
            if (v == null) {
                throw new ApiError(404, "作品不存在");
            }
            v.likes.add(c.me().id);
            return Store.map("vote", v.likes.size());
        });
        b.on("Coin/index", c -> coinIndex(c.me()));
        b.on("User/signIn", c -> {
            User u = c.me();
            String today = Store.date(Store.now()).substring(0, 10);
            if (today.equals(u.lastSignIn)) {
                throw new ApiError(1, "今天已经签到");
            }
            u.signInCount = u.signInCount % 7 + 1;
            u.lastSignIn = today;
            int coin = store.mission(u, "sign_in", 10 * u.signInCount);
            return Store.map("bonus_coin", coin, "coin", coin, "new_mission_explain", "已连续签到" + u.signInCount + "天");
        });
        b.on("User/onlineRewardBegin", c -> online(c.me(), false));
        b.on("User/onlineReward", c -> online(c.me(), true));
        b.on("User/openMessagePush", c -> Store.map("bonus_coin", store.mission(c.me(), "open_message_push", MISSION_COINS[5]),
                "user_id", c.me().id, "isFollow", 0));
        b.on("User/bindInvitationCode", c -> {
            User u = c.me();
            User inviter = store.users.get(c.num("invitation_code", 0));
            if (inviter == null || inviter == u) {
                throw new ApiError(1, "邀请码无效");
            }
            if (u.bindInviteTime != 0) {
                throw new ApiError(1, "已经填写过邀请码");
            }
            u.bindInviteTime = (int) Store.now();
            inviter.coin += MISSION_COINS[8];
            inviter.redPacket += Store.now() < store.newYearEnd ? NEW_YEAR_INVITE_PACKET : 0;
            return Store.map("bonus_coin", store.mission(u, "bind_invitation_code", MISSION_COINS[7]), "bind_invitation_code_time", u.bindInviteTime);
        });
        // the app appends "?seldevo=userIndex&uid=…" to it, so it has no query of its own
        b.on("User/shareCodeUrl", c -> Store.map("url", "https://coin.app.example/#/stock-invite/" + c.me().id));
        b.on("Activity/getList", c -> {
            int page = Math.max(1, c.num("page", 1)), size = Math.max(1, c.num("page_size", 10));
            List<Object> all = new ArrayList<>();
            for (int id : store.subjects.keySet()) {
                all.add(activity(id));
            }
            int last = Math.max(1, (all.size() + size - 1) / size);
            return Store.map("total", all.size(), "per_page", String.valueOf(size), "current_page", page, "last_page", last,
                    "data", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        });
        b.on("Activity/detail", c -> {
            int id = c.num("activity_id", 0);
            if (!store.subjects.containsKey(id)) {
                throw new ApiError(1, "活动不存在");
            }
            List<Video> ranked = new ArrayList<>();
            for (Video v : store.visible(c.user)) {
                if (v.subjects.contains(id)) {
                    ranked.add(v);
                }
            }
            ranked.sort(Comparator.comparingInt((Video v) -> -v.likes.size()));
            List<Object> top = new ArrayList<>();
            Object mine = null;
            for (int i = 0; i < ranked.size(); i++) {
                Video v = ranked.get(i);
                Map<String, Object> r = Store.map("video_name", v.title, "video_id", v.id, "video_direction", v.direction,
                        "popular_value", String.valueOf(v.likes.size()), "ranking", i + 1);
                top.add(r);
                mine = mine == null && c.user != null && v.userId == c.user.id ? r : mine;
            }
            Map<String, Object> m = activity(id);
            m.putAll(Store.map("image", m.get("cover_image"), "activity_details", "发布带 #" + store.subjects.get(id) + " 的视频参加",
                    "subject_id", id, "subject_name", store.subjects.get(id), "top", top.subList(0, Math.min(10, top.size())),
                    "user_top_info", mine));
            return m;
        });
    }

    /** The place's name as the app's picker shows it: a city (the second level, which the picker chooses) or a district under it. */
    static String cityName(int id) {
        for (int p = 0; p < CITIES.length; p++) {
            if (cityId(p) == id) {
                return PROVINCES[p] + "市";
            }
            for (int i = 0; i < CITIES[p].length; i++) {
                if (cityId(p, i) == id) {
                    return PROVINCES[p] + " " + CITIES[p][i];
                }
            }
        }
        return "";
    }

    private static int cityId(int province) {
        return (province + 1) * 100 + 1;
    }

    private static int cityId(int province, int i) {
        return (province + 1) * 10000 + i + 1;
    }

    private static List<Object> names(String... names) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(Store.map("id", i + 1, "name", names[i]));
        }
        return list;
    }

    /** The home popup advert kept for users or for guests, as AdvertisingEntity reads it; null when there is none. */
    private Object advert(boolean users) {
        for (Store.Advert a : store.adverts) {
            if (a.forUsers == users) {
                return Store.map("ad_id", a.id, "image", Store.FILES + a.imageKey, "url", a.url, "title", a.title);
            }
        }
        return null;
    }

    /** Banners: one per topic, its picture the cover of its newest video, its link the topic's event. */
    private List<Map<String, Object>> banners() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : store.subjects.keySet()) {
            Map<String, Object> a = activity(id);
            list.add(Store.map("ad_id", id, "image", a.get("cover_image"), "url", a.get("h5_url") + "h5/#/?id=" + id, "title", a.get("title")));
        }
        return list;
    }

    private Map<String, Object> activity(int subject) {
        List<?> covers = (List<?>) store.subjectJson(subject).get("video_cover_img_list");
        return Store.map("activity_id", subject, "activity_status", 1, "title", "#" + store.subjects.get(subject) + "# 视频大赛",
                "cover_image", covers.isEmpty() ? "" : covers.get(covers.size() - 1),
                "h5_url", "https://coin.app.example/", "start_time", Store.date(Store.now() - 86400 * 7),
                "end_time", Store.date(Store.now() + 86400 * 7));
    }

    private Object music(Call c, boolean favourites) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : store.music.values()) {
            int id = (Integer) m.get("music_id");
            boolean fav = c.user != null && c.user.musicFav.contains(id);
            if ((!favourites || fav) && id > c.num("last_id", 0) && match(c, m, "genre") && match(c, m, "mood") && match(c, m, "tempo")) {
                Map<String, Object> out = Store.map("is_collect", fav ? 1 : 0, "id", id);
                out.putAll(m);
                list.add(out);
            }
        }
        if (favourites) {
            c.me();
        }
        return Store.map("bgmusic_list", list);
    }

    private static boolean match(Call c, Map<String, Object> m, String field) {
        return c.num(field, 0) <= 0 || m.get(field).equals(c.num(field, 0));
    }

    private Object coinIndex(User u) {
        String today = Store.date(Store.now()).substring(0, 10);
        List<Object> missions = new ArrayList<>(), signIns = new ArrayList<>();
        Object signIn = null, invite = null;
        for (int i = 0; i < MISSIONS.length; i++) {
            boolean done = u.missionsDone.contains(MISSIONS[i] + ":" + today) || i == 6 && u.mobile != null
                    || i == 7 && u.bindInviteTime != 0;
            Map<String, Object> m = Store.map("mission_id", i + 1, "title", MISSION_TITLES[i], "mission_explain",
                    "+" + MISSION_COINS[i] + "金币", "mission_tag", MISSIONS[i], "status", done ? 2 : 0,
                    "status_text", done ? "已完成" : "去完成", "coin", MISSION_COINS[i], "bonus_coin", MISSION_COINS[i],
                    "sign_in_day", u.signInCount, "new_mission_explain", "");
            missions.add(m);
            signIn = i == 0 ? m : signIn;
            invite = i == 7 ? m : invite;
        }
        for (int day = 1; day <= 7; day++) {
            signIns.add(Store.map("mission_id", 100 + day, "title", "第" + day + "天", "sign_in_day", day, "coin", 10 * day,
                    "bonus_coin", 10 * day, "status", day <= u.signInCount ? 1 : 0, "status_text", day <= u.signInCount ? "已签" : ""));
        }
        int todayCoin = 0;
        for (int i = 0; i < MISSIONS.length; i++) {
            todayCoin += u.missionsDone.contains(MISSIONS[i] + ":" + today) ? MISSION_COINS[i] : 0;
        }
        int rank = 1;
        for (User other : store.users.values()) {
            rank += other.coin > u.coin ? 1 : 0;
        }
        return Store.map("coin", u.coin, "today_coin", todayCoin, "today_top", "第" + rank + "名", "coin_to_price",
                String.format("%.2f", u.coin / 1000.0), "sign_in_count", u.signInCount, "mission_list", missions,
                "sign_in_list", signIns, "signIn", signIn, "bindInvitationCode", invite,
                "invitation_article", Arrays.asList("邀请好友填写你的邀请码 " + u.id + "，双方都得金币"));
    }

    /** The online-time reward: begin starts a period, claiming pays once the period has run. */
    private Object online(User u, boolean claim) {
        long now = Store.now();
        if (u.lastOnlineReward == 0) {
            u.lastOnlineReward = (int) now;
        }
        long left = u.lastOnlineReward + ONLINE_PERIOD - now;
        int coin = 0;
        if (claim) {
            if (left > 0) {
                throw new ApiError(1, "还需在线" + left + "秒");
            }
            coin = 20;
            u.coin += coin;
            u.lastOnlineReward = (int) now;
            left = ONLINE_PERIOD;
        }
        return Store.map("coin", coin, "next", Math.max(0, left), "nextCoin", 20L, "last", (long) u.lastOnlineReward);
    }
}
