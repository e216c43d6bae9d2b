/*
 * The constructor hands BackendServer.on one handler per API path, and each handler returns a
 * result, returns null, or throws ApiError with a numeric code and a message. SMS codes are sent
 * and checked through Store.sendCode and Store.checkCode under a purpose name, and the
 * pay-password handlers pass checkCode two purposes, setPay and forgetPay. Logging in by SMS or by
 * a third-party openid creates a user when none matches, and every login answers with a token from
 * Store.login and the user's JSON. User.third holds an openid and nickname pair per type (0 QQ, 1
 * WeChat, any other Weibo), and User.burse a real name and account pair per type. The WeChat
 * payout account takes its account from the type 1 binding. Passwords need at least 6 characters,
 * and pay passwords 6 to 16.
 */
package com.seldevo.server;

/*
 * Backend stand-in (stubs/server): accounts. Registration and login by password, SMS or a third-party
 * account, tokens, SMS codes (made per request, written to the log), password and phone changes,
 * third-party and payout bindings, pay password.
 */

import com.seldevo.server.BackendServer.ApiError;
import com.seldevo.server.BackendServer.Call;
import com.seldevo.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Accounts {
    private final Store store;

    Accounts(BackendServer b) {
        store = b.store;
        b.on("UserAccount/registerSms", c -> {
            if (store.userByMobile(c.str("mobile")) != null) {
                throw new ApiError(111, "手机号码已被注册");
            }
            store.sendCode("register", c.str("mobile"));
            return null;
        });
        b.on("UserAccount/register", c -> {
            String mobile = c.str("mobile");
            if (store.userByMobile(mobile) != null) {
                throw new ApiError(111, "手机号码已被注册");
            }
            password(c.str("password"));
            store.checkCode(mobile, c.str("sms_code"), "register");
            return Store.map("user_id", store.addUser(mobile, c.str("password"), null).id);
        });
        b.on("UserAccount/mobileRegisterStatus", c ->
                Store.map("mobile_register_status", store.userByMobile(c.str("mobile")) != null ? 1 : -1));
        b.on("UserAccount/loginByPwd", c -> {
            User u = store.userByMobile(c.str("mobile"));
            if (u == null || u.password == null || !u.password.equals(c.str("password"))) {
                throw new ApiError(114, "账号名或密码错误");
            }
            return login(u);
        });
        b.on("UserAccount/loginSms", c -> {
            store.sendCode("login", c.str("mobile"));
            return null;
        });
        b.on("UserAccount/loginBySms", c -> {
            String mobile = c.str("mobile");
            store.checkCode(mobile, c.str("sms_code"), "login");
            User u = store.userByMobile(mobile);
            return login(u != null ? u : store.addUser(mobile, null, null));
        });
        b.on("UserAccount/thirdLogin", c -> {
            int type = c.num("type", 0);
            String openid = c.str("openid", "");
            if (openid.isEmpty() || c.str("access_token", "").isEmpty()) {
                throw new ApiError(107, "第三方授权无效");
            }
            for (User u : store.users.values()) {
                if (u.third.containsKey(type) && u.third.get(type)[0].equals(openid)) {
                    return login(u);
                }
            }
            User u = store.addUser(null, null, thirdName(type) + "用户" + (store.nextId));
            u.third.put(type, new String[]{openid, u.nickname});
            return login(u);
        });
        b.on("UserAccount/forgetSms", c -> {
            known(c.str("mobile"));
            store.sendCode("forget", c.str("mobile"));
            return null;
        });
        b.on("UserAccount/updatePwd", c -> {
            User u = known(c.str("mobile"));
            password(c.str("password"));
            store.checkCode(u.mobile, c.str("sms_code"), "forget");
            u.password = c.str("password");
            return null;
        });
        b.on("Util/checkToken", c -> Store.map("status", store.userByToken(c.str("access_token")) != null ? 1 : 0));
        b.on("Util/checkApplyStatus", c -> Store.map("status", 0, "url", ""));
        b.on("User/updatePwdSms", c -> {
            store.sendCode("updatePwd", c.me().mobile);
            return null;
        });
        b.on("User/updatePwd", c -> {
            User u = c.me();
            password(c.str("password"));
            if (!c.str("password").equals(c.str("confirm_password"))) {
                throw new ApiError(113, "两次密码不一致");
            }
            store.checkCode(u.mobile, c.str("sms_code"), "updatePwd");
            u.password = c.str("password");
            return null;
        });
        b.on("User/updateMobileSms", c -> {
            c.me();
            if (store.userByMobile(c.str("mobile")) != null) {
                throw new ApiError(111, "手机号码已被注册");
            }
            store.sendCode("updateMobile", c.str("mobile"));
            return null;
        });
        b.on("User/updateMobile", c -> {
            User u = c.me();
            if (!c.str("old_mobile", "").equals(u.mobile) || u.password == null || !u.password.equals(c.str("password"))) {
                throw new ApiError(114, "账号名或密码错误");
            }
            store.checkCode(c.str("mobile"), c.str("sms_code"), "updateMobile");
            u.mobile = c.str("mobile");
            return null;
        });
        b.on("User/bindMobileSms", c -> {
            c.me();
            if (store.userByMobile(c.str("mobile")) != null) {
                throw new ApiError(111, "手机号码已被注册");
            }
            store.sendCode("bindMobile", c.str("mobile"));
            return null;
        });
        b.on("User/bindMobile", c -> {
            User u = c.me();
            password(c.str("password"));
            store.checkCode(c.str("mobile"), c.str("sms_code"), "bindMobile");
            u.mobile = c.str("mobile");
            u.password = c.str("password");
            return Store.map("bonus_coin", store.mission(u, "bind_mobile", 100), "bonus_source", "bonus_source_bind_mobile");
        });
        b.on("User/thirdAccountBindInfo", c -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String[]> e : c.me().third.entrySet()) {
                // The app reads "name" as the real name of the account's payout binding (WeChat, type 1 in both lists).
                String[] payout = e.getKey() == 1 ? c.me().burse.get(1) : null;
                list.add(Store.map("type", e.getKey(), "name", payout != null ? payout[0] : "", "third_nickname", e.getValue()[1]));
            }
            return Store.map("bind_info", list);
        });
        b.on("User/bindThirdAccount", c -> {
            bindThird(c, c.num("type", 0));
            return null;
        });
        b.on("User/bindWechat", c -> {
            bindThird(c, 1);
            return null;
        });
        b.on("User/unbindThirdAccountSmsCode", c -> {
            store.sendCode("unbindThird", phone(c.me()));
            return null;
        });
        b.on("User/unbindThirdAccount", c -> {
            User u = c.me();
            store.checkCode(u.mobile, c.str("sms_code"), "unbindThird");
            u.third.remove(c.num("type", -1));
            return null;
        });
        b.on("User/deviceTokenRecord", c -> null);
        b.on("User/whetherSetPayPwdAndMobile", c -> Store.map("mobile", c.me().mobile != null ? 1 : 0,
                "pay_password", c.me().payPassword != null ? 1 : 0));
        b.on("User/whetherSetPayPwd", c -> Store.map("set_status", c.me().payPassword != null ? 1 : 0));
        b.on("User/burseAccountBindInfo", c -> {
            User u = c.me();
            return Store.map("alipay", burse(u, 0), "wechat", burse(u, 1));
        });
        b.on("User/bindBurseAccount", c -> {
            // A WeChat payout account (type 1) is the WeChat account bound to the user; the app sends no account for it.
            String[] weChat = c.num("type", 0) == 1 ? c.me().third.get(1) : null;
            String account = weChat != null ? weChat[1] : c.str("account", "");
            if (account.isEmpty() || c.str("real_name", "").isEmpty()) {
                throw new ApiError(1, "请填写姓名和账号");
            }
            c.me().burse.put(c.num("type", 0), new String[]{c.str("real_name"), account});
            return null;
        });
        b.on("User/unbindBurseAccountSmsCode", c -> {
            store.sendCode("unbindBurse", phone(c.me()));
            return null;
        });
        b.on("User/unbindBurseAccount", c -> {
            User u = c.me();
            store.checkCode(u.mobile, c.str("sms_code"), "unbindBurse");
            u.burse.remove(c.num("type", -1));
            return null;
        });
        b.on("User/setPayPwdSms", c -> payCode(c, "setPay"));
        b.on("User/forgetPayPwdSms", c -> payCode(c, "forgetPay"));
        b.on("User/setPayPwd", c -> payPassword(c, c.me(), "setPay", "forgetPay"));
        b.on("User/editPayPwd", c -> payPassword(c, c.me(), "setPay", "forgetPay"));
        b.on("User/forgetPayPwd", c -> {
            User u = c.me();
            if (!c.str("mobile", "").equals(u.mobile)) {
                throw new ApiError(108, "手机号码错误");
            }
            return payPassword(c, u, "forgetPay", "setPay");
        });
    }

    private Object login(User u) {
        return Store.map("access_token", store.login(u), "user", store.userJson(u, u));
    }

    private User known(String mobile) {
        User u = store.userByMobile(mobile);
        if (u == null) {
            throw new ApiError(107, "用户不存在或者已禁用");
        }
        return u;
    }

    private static void password(String p) {
        if (p == null || p.length() < 6) {
            throw new ApiError(113, "密码格式错误(6位以及6位以上)");
        }
    }

    private static String phone(User u) {
        if (u.mobile == null) {
            throw new ApiError(108, "请先绑定手机号");
        }
        return u.mobile;
    }

    private void bindThird(Call c, int type) {
        User u = c.me();
        String openid = c.str("openid", "");
        for (User other : store.users.values()) {
            if (other != u && other.third.containsKey(type) && other.third.get(type)[0].equals(openid)) {
                throw new ApiError(1, "该账号已绑定其他用户");
            }
        }
        if (openid.isEmpty()) {
            throw new ApiError(1, "授权失败");
        }
        u.third.put(type, new String[]{openid, thirdName(type) + "用户"});
    }

    private static String thirdName(int type) {
        return type == 0 ? "QQ" : type == 1 ? "微信" : "微博";
    }

    private static Object burse(User u, int type) {
        String[] b = u.burse.get(type);
        return b == null ? null : Store.map("type", type, "real_name", b[0], "account", b[1]);
    }

    private Object payCode(Call c, String purpose) {
        User u = c.me();
        String mobile = c.str("mobile", u.mobile);
        if (mobile == null || !mobile.equals(u.mobile)) {
            throw new ApiError(108, "手机号码错误");
        }
        store.sendCode(purpose, mobile);
        return null;
    }

    private Object payPassword(Call c, User u, String... purposes) {
        String p = c.str("pay_password", "");
        if (p.length() < 6 || p.length() > 16) {
            throw new ApiError(113, "支付密码为6-16位");
        }
        if (!p.equals(c.str("confirm_pay_password"))) {
            throw new ApiError(113, "两次密码不一致");
        }
        store.checkCode(phone(u), c.str("sms_code"), purposes);
        u.payPassword = p;
        return null;
    }
}
