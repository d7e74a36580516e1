/*
 * Part of the stand-in backend (see ShopServer): the endpoints of ApiCommon for sign-in, registering,
 * passwords, inviter codes, WeChat login, the user's profile, phone and payment-password changes,
 * feedback and closing the account. Owns the tables users and feedback.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class Account {
    private Account() {
    }

    /**
     * Handlers are registered by path with s.on. Each handler returns either a ShopServer.Answer
     * (status, message, data) or a bare JsonObject, and reports an error by throwing
     * ShopServer.Fail with status "0" and a message. A user is updated by calling addProperty or
     * remove on the JsonObject that s.store.find returned, with no separate save step.
     */
    static void register(ShopServer s) {
        s.on("api/login/codepost.html", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            JsonObject u = byMobile(s, mobile);
            // The type chooses the check made before a code is sent. Type 0 needs a number that is
            // not registered, type 1 one that is, and type 3 one whose owner is the given user_id.
            // Any other type, including none, sends a code without checking.
            switch (req.str("type")) {
                case "0":
                    if (u != null) {
                        throw new ShopServer.Fail("0", "该手机号已注册");
                    }
                    break;
                case "1":
                    if (u == null) {
                        throw new ShopServer.Fail("0", "该手机号未注册");
                    }
                    break;
                case "3":
                    // user_id is stored as a number, so getAsString turns 7 into "7" before it is
                    // compared with the request text. A number owned by user 8, sent with user_id
                    // "7", fails here.
                    if (u == null || !u.get("user_id").getAsString().equals(req.str("user_id"))) {
                        throw new ShopServer.Fail("0", "手机号与账号不符");
                    }
                    break;
                default:
                    break;
            }
            // The code is made only after the type check passes, so a refused request issues none.
            s.newSmsCode(mobile);
            return new ShopServer.Answer("200", "验证码已发送", null);
        });
        s.on("api/login/login.html", req -> {
            JsonObject u = existing(s, req.need("mobile", "请输入手机号"));
            // existing has already refused unknown and closed numbers, so only the password is
            // left to check here.
            if (!req.need("password", "请输入密码").equals(u.get("password").getAsString())) {
                throw new ShopServer.Fail("0", "密码错误");
            }
            // 203 is the phone-login form of the no-inviter answer; see login.
            return login(u, "203");
        });
        s.on("api/login/loginCode.html", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            // existing runs before the code check, so an unknown or closed number fails on that
            // ground whatever code is sent.
            JsonObject u = existing(s, mobile);
            s.checkSmsCode(mobile, req.need("code", "请输入验证码"));
            return login(u, "203");
        });
        s.on("api/login/register.html", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            // The duplicate and code checks both come before newUser, so a refused registration
            // adds no row. The password is written after the row exists.
            if (byMobile(s, mobile) != null) {
                throw new ShopServer.Fail("0", "该手机号已注册");
            }
            String password = req.need("password", "请输入密码");
            s.checkSmsCode(mobile, req.need("code", "请输入验证码"));
            JsonObject u = newUser(s, mobile);
            u.addProperty("password", password);
            JsonObject r = new JsonObject();
            r.addProperty("user_id", u.get("user_id").getAsString());
            return new ShopServer.Answer("200", "注册成功", r);
        });
        s.on("api/login/forget.html", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            JsonObject u = existing(s, mobile);
            s.checkSmsCode(mobile, req.need("code", "请输入验证码"));
            // The key is a random UUID without its dashes, 32 hex characters. It is stored on the
            // user as reset_key, and forgetUpdatePassword later finds the user by it. A second
            // forget call overwrites the first key.
            String key = UUID.randomUUID().toString().replace("-", "");
            u.addProperty("reset_key", key);
            JsonObject r = new JsonObject();
            r.addProperty("key", key);
            return new ShopServer.Answer("200", "验证成功", r);
        });
        s.on("api/login/forgetUpdatePassword.html", req -> {
            // An empty key is turned away before any lookup, so no row can be matched by it.
            JsonObject u = req.str("key").isEmpty() ? null : s.store.find("users", "reset_key", req.str("key"));
            if (u == null) {
                throw new ShopServer.Fail("0", "验证已失效，请重新获取验证码");
            }
            String password = req.need("password", "请输入新密码");
            if (!password.equals(req.str("password1"))) {
                throw new ShopServer.Fail("0", "两次输入的密码不一致");
            }
            u.addProperty("password", password);
            // Removing reset_key makes the key single-use: sending it again fails at the find
            // above with the 验证已失效 message.
            u.remove("reset_key");
            return new ShopServer.Answer("200", "修改成功", null);
        });
        s.on("api/login/wechatLogin.html", req -> {
            String unionid = req.need("unionid", "微信授权失败");
            JsonObject u = s.store.find("users", "unionid", unionid);
            if (u == null) {
                // An unknown unionid is not a Fail. It returns status 203 with no data, which the
                // app answers by binding a phone through bdmobile.
                return new ShopServer.Answer("203", "请绑定手机号", null);
            }
            if (u.get("state").getAsInt() != 1) {
                throw new ShopServer.Fail("0", "账号已注销");
            }
            return login(u, "204");
        });
        // The code is checked first. Then the user is either the one owning the number or a new
        // one. A closed account is refused, as is a number already tied to a different unionid; a
        // number with the same unionid or with none may be bound.
        s.on("api/login/bdmobile.html", req -> {
            String unionid = req.need("unionid", "微信授权失败");
            String mobile = req.need("mobile", "请输入手机号");
            s.checkSmsCode(mobile, req.need("code", "请输入验证码"));
            JsonObject u = byMobile(s, mobile);
            if (u != null && u.get("state").getAsInt() != 1) {
                throw new ShopServer.Fail("0", "账号已注销");
            }
            if (u != null && !text(u, "unionid").isEmpty() && !text(u, "unionid").equals(unionid)) {
                throw new ShopServer.Fail("0", "该手机号已绑定其他微信");
            }
            // A number with no user yet gets a new row here, so binding also registers.
            if (u == null) {
                u = newUser(s, mobile);
                u.addProperty("password", "");
            }
            u.addProperty("unionid", unionid);
            if (!req.str("nickname").isEmpty()) {
                u.addProperty("nickname", req.str("nickname"));
            }
            if (!req.str("headimgurl").isEmpty()) {
                u.addProperty("headimg", req.str("headimgurl"));
            }
            // An inviter is bound only when a code is given and none is bound yet. An existing
            // inviter is never replaced.
            if (!req.str("invitation_code").isEmpty() && u.get("header_id").getAsInt() == 0) {
                bindInviter(s, u, req.str("invitation_code"));
            }
            // Unlike login, this issues the token itself and answers 200 with the full loginResult
            // even when no inviter is bound; header_state is then "0".
            u.addProperty("user_token", UUID.randomUUID().toString());
            return new ShopServer.Answer("200", "绑定成功", loginResult(u));
        });
        s.on("api/login/getHeaderData.html", req -> {
            // The answer is the inviter's nickname and headimg only, as a bare object rather than
            // an Answer.
            JsonObject h = inviter(s, req.need("yao_code", "请输入邀请码"));
            JsonObject r = new JsonObject();
            r.add("nickname", h.get("nickname"));
            r.add("headimg", h.get("headimg"));
            return r;
        });
        s.on("api/login/bindingCode.html", req -> {
            JsonObject u = user(s, req);
            // A header_id of 0 means no inviter. Once one is bound, this endpoint refuses to
            // change it.
            if (u.get("header_id").getAsInt() != 0) {
                throw new ShopServer.Fail("0", "已绑定邀请人");
            }
            bindInviter(s, u, req.need("yao_code", "请输入邀请码"));
            return new ShopServer.Answer("200", "绑定成功", null);
        });
        s.on("api/user/getuserdata.html", req -> userData(s, user(s, req)));
        s.on("api/user/updateUserHeadimg.html", req -> {
            JsonObject u = user(s, req);
            if (req.files.isEmpty()) {
                throw new ShopServer.Fail("0", "请选择图片");
            }
            // The stored path is built from the user id and the current time in milliseconds. For
            // example, user 7 gets img/head_7_ followed by the milliseconds and .png.
            u.addProperty("headimg", "img/head_" + u.get("user_id").getAsString() + "_" + System.currentTimeMillis() + ".png");
            return new ShopServer.Answer("200", "头像修改成功", null);
        });
        s.on("api/user/updateuserNickname.html", req -> set(user(s, req), "nickname", req.need("nickname", "请输入昵称")));
        s.on("api/user/updateuserWechat.html", req -> set(user(s, req), "wechat", req.need("wechat", "请输入微信号")));
        s.on("api/user/updateuserAlipay.html", req -> set(user(s, req), "alipay", req.need("alipay", "请输入支付宝账号")));
        // This uses str rather than need, so personal_profile is not held to need's check the way
        // the three fields above are.
        s.on("api/user/updateuserDesc.html", req -> set(user(s, req), "personal_profile", req.str("personal_profile")));
        s.on("api/user/feedback.html", req -> {
            JsonObject u = user(s, req);
            JsonObject f = new JsonObject();
            // The feedback id comes from nextId over the feedback table's id column.
            f.addProperty("id", s.store.nextId("feedback", "id"));
            f.add("user_id", u.get("user_id"));
            f.addProperty("text", req.need("text", "请输入您的意见"));
            f.addProperty("addtime", Mine.now());
            s.store.table("feedback").add(f);
            return new ShopServer.Answer("200", "感谢您的反馈", null);
        });
        s.on("api/user/getMobilecode.html", req -> {
            JsonObject u = user(s, req);
            String mobile = req.need("mobile", "请输入手机号");
            JsonObject other = byMobile(s, mobile);
            // The comparison is by identity. The number may be unused or the caller's own; a
            // number owned by any other user is refused.
            if (other != null && other != u) {
                throw new ShopServer.Fail("0", "该手机号已注册");
            }
            s.newSmsCode(mobile);
            return new ShopServer.Answer("200", "验证码已发送", null);
        });
        s.on("api/user/checkMobileUser.html", req -> {
            JsonObject u = user(s, req);
            // This is the check of the current number before a change. text gives "" for a missing
            // mobile, so that comparison simply fails.
            if (!req.str("mobile").equals(text(u, "mobile"))) {
                throw new ShopServer.Fail("0", "手机号与账号不符");
            }
            s.checkSmsCode(req.str("mobile"), req.need("code", "请输入验证码"));
            return new ShopServer.Answer("200", "验证成功", null);
        });
        s.on("api/user/updateMobile.html", req -> {
            JsonObject u = user(s, req);
            // The old number must match, the new one must be unused, and the code must be for the
            // new number, in that order. The caller's own current number also counts as used and
            // is refused.
            if (!req.str("oldmobile").equals(text(u, "mobile"))) {
                throw new ShopServer.Fail("0", "原手机号不正确");
            }
            String mobile = req.need("mobile", "请输入手机号");
            if (byMobile(s, mobile) != null) {
                throw new ShopServer.Fail("0", "该手机号已注册");
            }
            s.checkSmsCode(mobile, req.need("code", "请输入验证码"));
            return set(u, "mobile", mobile);
        });
        s.on("api/user/updatePaycode.html", req -> {
            JsonObject u = user(s, req);
            String code = req.need("paycode", "请输入支付密码");
            // \d{6} must match the whole string: "123456" passes, while "12345" and "12a456" fail.
            // This runs before the confirmation comparison.
            if (!code.matches("\\d{6}")) {
                throw new ShopServer.Fail("0", "支付密码为6位数字");
            }
            if (!code.equals(req.str("paycode1"))) {
                throw new ShopServer.Fail("0", "两次输入的密码不一致");
            }
            return set(u, "paycode", code);
        });
        s.on("api/Login/get_logout_info.html", req -> {
            JsonObject r = new JsonObject();
            JsonArray reasons = new JsonArray();
            // The reasons are a fixed list of five; the agreement is given as a path.
            for (String t : new String[]{"需要解绑手机号", "安全/隐私顾虑", "这是多余的账号", "在其他平台购物更方便", "其他原因"}) {
                reasons.add(t);
            }
            r.add("reason", reasons);
            r.addProperty("xieyi", "page/logout_agreement.html");
            return r;
        });
        s.on("api/Login/user_logout.html", req -> {
            JsonObject u = user(s, req);
            // The code is checked against the number on the account, not one from the request.
            s.checkSmsCode(text(u, "mobile"), req.need("code", "请输入验证码"));
            // The row is kept with state 0. user, existing, inviter and wechatLogin all require
            // state 1, so they now refuse it. Removing unionid frees that WeChat identity for a
            // later bdmobile.
            u.addProperty("state", 0);
            u.addProperty("logout_reason", req.str("reason"));
            u.remove("unionid");
            return new ShopServer.Answer("200", "账号已注销", null);
        });
    }

    /** The user named by the user_id parameter; fails when there is none or it is closed. */
    static JsonObject user(ShopServer s, ShopServer.Req req) throws ShopServer.Fail {
        // Every logged-in endpoint starts here, so a closed account (state 0) is treated as
        // missing.
        JsonObject u = s.store.find("users", "user_id", req.str("user_id"));
        if (u == null || u.get("state").getAsInt() != 1) {
            throw new ShopServer.Fail("0", "用户不存在");
        }
        return u;
    }

    static String text(JsonObject row, String field) {
        // A field that is missing or JSON null gives "", so callers can compare or test isEmpty
        // without null checks.
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static JsonObject byMobile(ShopServer s, String mobile) {
        return s.store.find("users", "mobile", mobile);
    }

    private static JsonObject existing(ShopServer s, String mobile) throws ShopServer.Fail {
        JsonObject u = byMobile(s, mobile);
        if (u == null) {
            throw new ShopServer.Fail("0", "账号不存在");
        }
        if (u.get("state").getAsInt() != 1) {
            throw new ShopServer.Fail("0", "账号已注销");
        }
        return u;
    }

    private static Object set(JsonObject u, String field, String value) {
        u.addProperty(field, value);
        return new ShopServer.Answer("200", "修改成功", null);
    }

    private static JsonObject newUser(ShopServer s, String mobile) {
        // The id comes from nextId, and the invite code pads it to five digits: id 42 gives
        // "Y00042", while 123456 gives "Y123456", since the width is only a minimum. The nickname
        // takes the last four characters of the number, so 5550123 gives 用户0123. Math.max keeps a
        // shorter number whole.
        int id = s.store.nextId("users", "user_id");
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.addProperty("headimg", "img/head_default.png");
        u.addProperty("personal_profile", "");
        u.addProperty("wechat", "");
        u.addProperty("alipay", "");
        u.addProperty("user_level", 1);
        u.addProperty("shop_id", 0);
        u.addProperty("header_id", 0);
        u.addProperty("yao_code", String.format("Y%05d", id));
        u.addProperty("shell", "0.00");
        u.addProperty("shell_pending", "0.00");
        u.addProperty("user_money", "0.00");
        u.addProperty("user_award", "0.00");
        u.addProperty("growthValue", 0);
        u.addProperty("is_cashauth", "0");
        u.addProperty("state", 1);
        // The row is added only after every field is set. Money fields are strings such as "0.00",
        // and a state of 1 marks the account active.
        s.store.table("users").add(u);
        return u;
    }

    /** A login answer; without a bound inviter, noInviter (203 phone, 204 WeChat) with the user id. */
    private static Object login(JsonObject u, String noInviter) {
        // A fresh token is stored before the inviter check, so it is replaced even when the answer
        // is the no-inviter one.
        u.addProperty("user_token", UUID.randomUUID().toString());
        if (u.get("header_id").getAsInt() == 0) {
            JsonObject r = new JsonObject();
            r.add("user_id", u.get("user_id"));
            return new ShopServer.Answer(noInviter, "请填写邀请码", r);
        }
        return new ShopServer.Answer("200", "登录成功", loginResult(u));
    }

    private static JsonObject loginResult(JsonObject u) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"user_id", "nickname", "mobile", "headimg", "user_token", "user_level", "shop_id"}) {
            r.add(f, u.get(f));
        }
        // header_state is "1" once an inviter is bound. The shop fields go through text, so they
        // are "" until bindInviter has set them.
        r.addProperty("header_state", u.get("header_id").getAsInt() == 0 ? "0" : "1");
        r.addProperty("header_shop_id", text(u, "header_shop_id"));
        r.addProperty("header_shop_code", text(u, "header_shop_code"));
        return r;
    }

    private static JsonObject inviter(ShopServer s, String code) throws ShopServer.Fail {
        JsonObject h = s.store.find("users", "yao_code", code);
        if (h == null || h.get("state").getAsInt() != 1) {
            throw new ShopServer.Fail("0", "邀请码不存在");
        }
        return h;
    }

    /** Binds the inviter; the user joins the inviter's store (or the store the inviter belongs to). */
    private static void bindInviter(ShopServer s, JsonObject u, String code) throws ShopServer.Fail {
        JsonObject h = inviter(s, code);
        // Identity comparison: a user entering their own code is refused.
        if (h == u) {
            throw new ShopServer.Fail("0", "不能填写自己的邀请码");
        }
        u.add("header_id", h.get("user_id"));
        // A user_level above 1 marks the inviter as a store owner, and the user takes the
        // inviter's shop_id and yao_code. Otherwise the user copies the inviter's header shop
        // fields. So if owner A (level 2, shop 5, code Y00001) invites B, B gets 5 and Y00001, and
        // if B then invites C, C gets the same.
        boolean owner = h.get("user_level").getAsInt() > 1;
        u.addProperty("header_shop_id", owner ? h.get("shop_id").getAsString() : text(h, "header_shop_id"));
        u.addProperty("header_shop_code", owner ? text(h, "yao_code") : text(h, "header_shop_code"));
    }

    private static JsonObject userData(ShopServer s, JsonObject u) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"user_id", "nickname", "headimg", "mobile", "personal_profile", "wechat", "user_level",
                "shop_id", "header_shop_id", "header_shop_code", "shell", "user_money", "growthValue", "is_cashauth", "info_auth"}) {
            // Only fields present on the row are copied. newUser sets no info_auth, so rows made
            // there leave it out.
            if (u.has(f)) {
                r.add(f, u.get(f));
            }
        }
        // loan repeats user_money as text, and coupon is the count from Mine.usableCoupons, given
        // as a string.
        r.addProperty("loan", text(u, "user_money"));
        r.addProperty("coupon", String.valueOf(Mine.usableCoupons(s, u).size()));
        return r;
    }
}
