/*
 * Part of the stand-in backend (see ShopServer): the endpoints of ApiCommon for the user's own
 * things: addresses, coupons, reward money, shells (贝壳), balance and withdrawals, growth value,
 * collections, store visitors and the Mine page's ads. Owns the tables addresses, user_coupons (coupons
 * held by users), exchange_coupons, shell_buttons, ledgers, money_entries, withdrawals, collections,
 * visits, mine_pages, mine_ads.
 * Balances live on the user row (users: shell, shell_pending, user_money, user_award, growthValue);
 * every change of them is written to ledgers (kind shell/shelling/help/award/money/growth,
 * type 1 income, 2 spend).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mine {
    private Mine() {
    }

    static void register(ShopServer s) {
        // Addresses
        s.on("api/user/UserAddressList.html", req -> {
            JsonObject u = Account.user(s, req);
            List<JsonObject> rows = s.store.rows("addresses", a -> owned(a, u));
            rows.sort(Comparator.comparingInt((JsonObject a) -> -a.get("top").getAsInt()).thenComparingInt(a -> -a.get("id").getAsInt()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) {
                JsonObject r = Store.copy(a);
                r.remove("user_id");
                r.addProperty("addr", Account.text(a, "address") + " " + Account.text(a, "address_content"));
                out.add(r);
            }
            return page(out, req);
        });
        s.on("api/user/addAddress.html", req -> {
            JsonObject u = Account.user(s, req);
            String name = req.need("name", "请输入收货人姓名");
            String tel = req.need("tel", "请输入手机号");
            if (!tel.matches("1\\d{10}")) {
                throw new ShopServer.Fail("0", "请输入正确的手机号");
            }
            String address = req.need("address", "请选择所在地区");
            String content = req.need("address_content", "请输入详细地址");
            JsonObject a = req.str("id").isEmpty() ? null : s.store.find("addresses", "id", req.str("id"));
            boolean isNew = a == null;
            if (isNew) {
                a = new JsonObject();
                a.addProperty("id", s.store.nextId("addresses", "id"));
                a.add("user_id", u.get("user_id"));
            } else if (!owned(a, u)) {
                throw new ShopServer.Fail("0", "地址不存在");
            }
            boolean first = s.store.rows("addresses", r -> owned(r, u)).isEmpty();
            int top = "1".equals(req.str("top")) || first ? 1 : 0;
            if (top == 1) {
                s.store.rows("addresses", r -> owned(r, u)).forEach(r -> r.addProperty("top", 0));
            }
            a.addProperty("name", name);
            a.addProperty("tel", tel);
            a.addProperty("address", address);
            a.addProperty("address_content", content);
            a.addProperty("top", top);
            if (isNew) {
                s.store.table("addresses").add(a);
            }
            return new ShopServer.Answer("200", isNew ? "添加成功" : "修改成功", null);
        });
        s.on("api/user/addressDel.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject a = s.store.find("addresses", "id", req.str("id"));
            if (a == null || !owned(a, u)) {
                throw new ShopServer.Fail("0", "地址不存在");
            }
            s.store.table("addresses").remove(a);
            return new ShopServer.Answer("200", "删除成功", null);
        });

        // Coupons: type 1 usable, 2 not yet valid, 3 used or expired
        s.on("api/user/coupon.html", req -> {
            JsonObject u = Account.user(s, req);
            String today = LocalDate.now().toString();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : heldCoupons(s, u)) {
                int status = couponStatus(c, today);
                if (String.valueOf(status + 1).equals(req.str("type"))) {
                    JsonObject r = c;
                    r.addProperty("status", status);
                    r.addProperty("state_info", new String[]{"未使用", "未生效", "已失效"}[status]);
                    r.addProperty("usestarttime", c.get("start").getAsString().replace('-', '.'));
                    r.addProperty("useendtime", c.get("end").getAsString().replace('-', '.'));
                    r.addProperty("date", r.get("usestarttime").getAsString() + "-" + r.get("useendtime").getAsString());
                    out.add(r);
                }
            }
            if (out.isEmpty()) {
                throw new ShopServer.Fail("4000", "暂无数据");
            }
            return out;
        });

        // Reward money ledger and shells
        s.on("api/sign/userAward.html", req -> ledger(s, req, "award", req.str("type")));
        s.on("api/user/userShell.html", req -> ledger(s, req, "shell", req.str("type")));
        s.on("api/user/userShelling.html", req -> ledger(s, req, "shelling", null));
        s.on("api/user/HelpredEnvelope.html", req -> ledger(s, req, "help", null));
        s.on("api/user/shellData.html", req -> {
            JsonObject u = Account.user(s, req);
            BigDecimal help = BigDecimal.ZERO;
            for (JsonObject l : s.store.rows("ledgers", l -> owned(l, u) && "help".equals(l.get("kind").getAsString()))) {
                help = help.add(new BigDecimal(l.get("money").getAsString()));
            }
            JsonObject r = new JsonObject();
            r.addProperty("account", fmt(amount(u, "shell").add(amount(u, "shell_pending"))));
            r.addProperty("user_shell", fmt(amount(u, "shell")));
            r.addProperty("account_entry", fmt(amount(u, "shell_pending")));
            r.addProperty("red_envelopes", fmt(help));
            return r;
        });
        s.on("api/goods/EverybodySelling.html", req -> {
            List<JsonObject> goods = s.store.rows("goods", g -> true);
            goods.sort(Comparator.comparingInt((JsonObject g) -> -intOf(g, "sales_sum")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goods) {
                out.add(goodsCard(g));
            }
            return page(out, req);
        });
        s.on("api/index/getSell.html", req -> pageOf(s, "sell"));
        s.on("api/user/ShellButtonList.html", req -> Store.array(s.store.rows("shell_buttons", b -> true)));
        s.on("api/user/shellCoupon.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.store.rows("exchange_coupons", c -> "shell".equals(c.get("kind").getAsString()))) {
                JsonObject r = new JsonObject();
                for (String f : new String[]{"id", "money", "title", "titles", "award"}) {
                    r.add(f, c.get(f));
                }
                out.add(r);
            }
            return out;
        });
        s.on("api/user/exchangeShellCoupon.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject c = s.store.find("exchange_coupons", "id", req.str("id"));
            if (c == null || !"shell".equals(c.get("kind").getAsString())) {
                throw new ShopServer.Fail("0", "请选择优惠券");
            }
            BigDecimal cost = new BigDecimal(c.get("award").getAsString());
            take(u, "shell", cost, "贝壳币不足");
            addLedger(s, u, "shell", 2, "兑换" + c.get("title").getAsString(), cost);
            giveCoupon(s, u, c);
            return new ShopServer.Answer("200", "兑换成功", null);
        });
        s.on("api/user/shellGiving.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject to = s.store.find("users", "mobile", req.need("mobile", "收款账号不能为空"));
            if (to == null || to.get("state").getAsInt() != 1) {
                throw new ShopServer.Fail("0", "收款账号不存在");
            }
            if (to == u) {
                throw new ShopServer.Fail("0", "不能转给自己");
            }
            BigDecimal money = positive(req.need("money", "转账金额不能为空"));
            take(u, "shell", money, "贝壳币不足");
            to.addProperty("shell", fmt(amount(to, "shell").add(money)));
            addLedger(s, u, "shell", 2, "转账给" + to.get("nickname").getAsString(), money);
            addLedger(s, to, "shell", 1, u.get("nickname").getAsString() + "转入", money);
            return new ShopServer.Answer("200", "转账成功", null);
        });

        // Balance, identity check, withdrawal
        s.on("api/user/getUserMoneyData.html", req -> {
            JsonObject u = Account.user(s, req);
            BigDecimal entry = BigDecimal.ZERO;
            for (JsonObject e : s.store.rows("money_entries", e -> owned(e, u))) {
                entry = entry.add(new BigDecimal(e.get("commission").getAsString()));
            }
            JsonObject r = new JsonObject();
            r.addProperty("money", fmt(amount(u, "user_money").add(entry)));
            r.addProperty("user_money", fmt(amount(u, "user_money")));
            r.addProperty("entry", fmt(entry));
            return r;
        });
        s.on("api/user/getEntryUserMoneyList.html", req -> {
            JsonObject u = Account.user(s, req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.store.rows("money_entries", e -> owned(e, u))) {
                JsonObject r = Store.copy(e);
                r.remove("user_id");
                out.add(0, r);
            }
            return page(out, req);
        });
        s.on("api/user/getUserMoneyLog.html", req -> ledger(s, req, "money", null));
        s.on("api/user/updateUserInfoAuth.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject auth = new JsonObject();
            auth.addProperty("user_name", req.need("user_name", "姓名不能为空"));
            String id = req.str("IDcard").trim();
            if (!id.matches("\\d{17}[\\dXx]")) {
                throw new ShopServer.Fail("0", "身份证号有误");
            }
            auth.addProperty("IDcard", id);
            auth.addProperty("bank_number", req.need("bank_number", "银行卡号不能为空"));
            auth.addProperty("bank_name", req.need("bank_name", "开户行名称不能为空"));
            auth.addProperty("province", req.need("province", "银行卡地区不能为空"));
            auth.addProperty("city", req.str("city"));
            u.add("info_auth", auth);
            u.addProperty("is_cashauth", "1");
            return new ShopServer.Answer("200", "认证成功", null);
        });
        s.on("api/user/getWithdrawalInfo.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject r = new JsonObject();
            r.addProperty("user_money", fmt(amount(u, "user_money")));
            r.addProperty("wechat", Account.text(u, "wechat"));
            r.addProperty("alipay", Account.text(u, "alipay"));
            return r;
        });
        s.on("api/user/addWithdrawals.html", req -> {
            JsonObject u = Account.user(s, req);
            if (!"1".equals(Account.text(u, "is_cashauth"))) {
                throw new ShopServer.Fail("0", "请先完成实名认证");
            }
            BigDecimal money = positive(req.need("money", "请输入金额"));
            if (money.compareTo(BigDecimal.TEN) < 0) {
                throw new ShopServer.Fail("0", "最小提现金额为10元");
            }
            String way = "2".equals(req.str("arrival_way")) ? "微信" : "支付宝";
            String account = req.need("account_bank", "请绑定" + way + "账号");
            take(u, "user_money", money, "提现金额超出可提现金额");
            JsonObject w = new JsonObject();
            w.addProperty("id", s.store.nextId("withdrawals", "id"));
            w.add("user_id", u.get("user_id"));
            w.addProperty("money", fmt(money));
            w.addProperty("arrival_way", req.str("arrival_way"));
            w.addProperty("account_bank", account);
            w.addProperty("addtime", now());
            s.store.table("withdrawals").add(w);
            addLedger(s, u, "money", 2, "提现到" + way, money);
            return new ShopServer.Answer("200", "提现申请已提交", null);
        });

        // The Mine page's two ad images, as BannerBean rows
        s.on("api/user/getAdvertisementBanner.html", req -> Store.array(s.store.rows("mine_ads", r -> true)));

        // Growth value
        s.on("api/user/getGrowthValue.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject r = new JsonObject();
            r.addProperty("growthValue", u.get("growthValue").getAsString());
            r.addProperty("growthValue_url", pageOf(s, "growth").get("url").getAsString());
            return r;
        });
        s.on("api/user/getGrowthValueList.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : ledgerRows(s, Account.user(s, req), "growth", null)) {
                JsonObject r = new JsonObject();
                r.add("info", l.get("info"));
                r.addProperty("growthvalue", (l.get("type").getAsInt() == 1 ? "+" : "-") + l.get("money").getAsString());
                r.add("create_time", l.get("date"));
                out.add(r);
            }
            return page(out, req);
        });

        // Collections: type 1 goods, 2 posts; collecting again removes (answered with 203)
        s.on("api/goods/collect_goods.html", req -> toggle(s, req, 1, req.str("goods_id"), "goods", "goods_id"));
        s.on("api/forum/collectForum.html", req -> toggle(s, req, 2, req.str("id"), "posts", "id"));
        s.on("api/user/usercollectCate.html", req -> {
            Map<String, JsonObject> cats = new LinkedHashMap<>();
            for (JsonObject g : collected(s, Account.user(s, req), 1, "goods", "goods_id")) {
                JsonObject c = s.store.find("categories", "id", Account.text(g, "cat_id"));
                if (c != null) {
                    JsonObject r = new JsonObject();
                    r.add("id", c.get("id"));
                    r.add("name", c.get("name"));
                    cats.put(c.get("id").getAsString(), r);
                }
            }
            if (cats.isEmpty()) {
                throw new ShopServer.Fail("4000", "暂无数据");
            }
            return new ArrayList<>(cats.values());
        });
        s.on("api/user/usercollect.html", req -> {
            JsonObject u = Account.user(s, req);
            List<JsonObject> out = new ArrayList<>();
            if ("2".equals(req.str("type"))) {
                for (JsonObject p : collected(s, u, 2, "posts", "id")) {
                    out.add(postCard(s, p, u));
                }
            } else {
                for (JsonObject g : collected(s, u, 1, "goods", "goods_id")) {
                    if (req.str("cat_id").isEmpty() || req.str("cat_id").equals(Account.text(g, "cat_id"))) {
                        JsonObject r = new JsonObject();
                        r.add("goods_id", g.get("goods_id"));
                        r.add("goods_name", g.get("goods_name"));
                        r.add("img", g.get("img"));
                        r.add("member_goods_price", g.get("shop_price"));
                        out.add(r);
                    }
                }
            }
            return page(out, req);
        });

        // Store visitors
        s.on("api/shop/MyVisitorData.html", req -> {
            String shop = req.str("shop_id");
            int[] today = visitCounts(s, shop, 0);
            int[] yesterday = visitCounts(s, shop, 1);
            JsonObject r = new JsonObject();
            r.addProperty("visitorsToday", String.valueOf(today[0]));
            r.addProperty("visitorsTodays", change(today[0], yesterday[0]));
            r.addProperty("todayVisits", String.valueOf(today[1]));
            r.addProperty("todayVisitss", change(today[1], yesterday[1]));
            r.addProperty("rule", pageOf(s, "visitor_rule").get("url").getAsString());
            return r;
        });
        s.on("api/shop/TodayVisitorsList.html", req -> {
            List<JsonObject> out = visitors(s, req.str("shop_id"), 0);
            if (out.isEmpty()) {
                throw new ShopServer.Fail("4000", "暂无数据");
            }
            return out;
        });
        s.on("api/shop/HistoryVisitorsList.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (int d = 1; d <= 30; d++) {
                List<JsonObject> arr = visitors(s, req.str("shop_id"), d);
                if (!arr.isEmpty()) {
                    JsonObject day = new JsonObject();
                    day.addProperty("date", LocalDate.now().minusDays(d).toString());
                    day.add("arr", Store.array(arr));
                    out.add(day);
                }
            }
            if (out.isEmpty()) {
                throw new ShopServer.Fail("4000", "暂无数据");
            }
            return out;
        });
    }

    /** Whether the row belongs to the user (ids compared as text). */
    static boolean owned(JsonObject row, JsonObject u) {
        return Account.text(row, "user_id").equals(u.get("user_id").getAsString());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The user's coupons that can be used today. */
    static List<JsonObject> usableCoupons(ShopServer s, JsonObject u) {
        String today = LocalDate.now().toString();
        List<JsonObject> out = heldCoupons(s, u);
        out.removeIf(c -> couponStatus(c, today) != 0);
        return out;
    }

    /**
     * Copies of the user's coupons; a row claimed from a coupon template (coupon_id, table coupons)
     * takes the template's title, money, condition and dates.
     */
    private static List<JsonObject> heldCoupons(ShopServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.store.rows("user_coupons", c -> owned(c, u))) {
            JsonObject c = Store.copy(row);
            JsonObject t = row.has("coupon_id") ? s.store.find("coupons", "coupon_id", row.get("coupon_id").getAsString()) : null;
            if (t != null) {
                for (String f : new String[]{"title", "name", "money", "condition", "desc", "use_scope"}) {
                    if (!c.has(f)) {
                        c.add(f, t.get(f));
                    }
                }
                if (!c.has("start")) {
                    c.add("start", t.get("usestarttime"));
                    c.add("end", t.get("useendtime"));
                }
            }
            if (!c.has("used")) {
                c.addProperty("used", 0);
            }
            out.add(c);
        }
        return out;
    }

    /** 0 usable, 1 not yet valid, 2 used or expired. */
    private static int couponStatus(JsonObject c, String today) {
        if (c.get("used").getAsInt() == 1 || c.get("end").getAsString().compareTo(today) < 0) {
            return 2;
        }
        return c.get("start").getAsString().compareTo(today) > 0 ? 1 : 0;
    }

    /** Gives the user a coupon made from an exchange_coupons row, valid for its days from today. */
    private static void giveCoupon(ShopServer s, JsonObject u, JsonObject from) {
        JsonObject c = new JsonObject();
        c.addProperty("id", s.store.nextId("user_coupons", "id"));
        c.add("user_id", u.get("user_id"));
        c.add("title", from.get("title"));
        c.add("name", from.get("title"));
        c.addProperty("money", from.get("money").getAsString());
        c.add("condition", from.get("condition"));
        c.add("desc", from.get("titles"));
        c.add("use_scope", from.get("use_scope"));
        c.addProperty("start", LocalDate.now().toString());
        c.addProperty("end", LocalDate.now().plusDays(from.get("days").getAsInt()).toString());
        c.addProperty("used", 0);
        s.store.table("user_coupons").add(c);
    }

    static BigDecimal amount(JsonObject u, String field) {
        String v = Account.text(u, field);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal positive(String text) throws ShopServer.Fail {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            if (v.signum() > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the failure below
        }
        throw new ShopServer.Fail("0", "请输入正确的金额");
    }

    /** Takes the amount from the user's balance field, failing with msg when it is not enough. */
    private static void take(JsonObject u, String field, BigDecimal v, String msg) throws ShopServer.Fail {
        if (amount(u, field).compareTo(v) < 0) {
            throw new ShopServer.Fail("0", msg);
        }
        u.addProperty(field, fmt(amount(u, field).subtract(v)));
    }

    /** Records a ledger line (type 1 income, 2 spend) for the user. */
    static void addLedger(ShopServer s, JsonObject u, String kind, int type, String info, BigDecimal v) {
        JsonObject l = new JsonObject();
        l.addProperty("id", s.store.nextId("ledgers", "id"));
        l.add("user_id", u.get("user_id"));
        l.addProperty("kind", kind);
        l.addProperty("type", type);
        l.addProperty("info", info);
        l.addProperty("money", fmt(v));
        l.addProperty("date", now());
        s.store.table("ledgers").add(l);
    }

    /** The user's ledger lines of a kind (and type, when given), newest first. */
    private static List<JsonObject> ledgerRows(ShopServer s, JsonObject u, String kind, String type) {
        List<JsonObject> rows = s.store.rows("ledgers", l -> owned(l, u)
                && kind.equals(l.get("kind").getAsString()) && (type == null || type.equals(l.get("type").getAsString())));
        rows.sort(Comparator.comparing((JsonObject l) -> l.get("date").getAsString()).thenComparingInt(l -> l.get("id").getAsInt()).reversed());
        return rows;
    }

    /** A page of ledger lines as JiLuBean/MnXiBean rows; reward money carries award instead of money. */
    private static Object ledger(ShopServer s, ShopServer.Req req, String kind, String type) throws ShopServer.Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : ledgerRows(s, Account.user(s, req), kind, type == null || type.isEmpty() ? null : type)) {
            JsonObject r = new JsonObject();
            r.add("info", l.get("info"));
            r.addProperty("award".equals(kind) ? "award" : "money", (l.get("type").getAsInt() == 1 ? "+" : "-") + l.get("money").getAsString());
            r.add("date", l.get("date"));
            out.add(r);
        }
        return page(out, req);
    }

    /** Page `page` of 10 rows; past the end answers 4000, which ends the app's paging. */
    private static List<JsonObject> page(List<JsonObject> rows, ShopServer.Req req) throws ShopServer.Fail {
        List<JsonObject> p = Store.page(rows, req.num("page", 1), 10);
        if (p.isEmpty()) {
            throw new ShopServer.Fail("4000", "暂无数据");
        }
        return p;
    }

    private static JsonObject pageOf(ShopServer s, String key) {
        JsonObject p = s.store.find("mine_pages", "key", key);
        JsonObject r = new JsonObject();
        r.add("url", p.get("url"));
        r.add("news_title", p.get("news_title"));
        return r;
    }

    private static int intOf(JsonObject row, String field) {
        String v = Account.text(row, field);
        return v.matches("-?\\d+") ? Integer.parseInt(v) : 0;
    }

    /** A goods row as a CartMayLikeBean item. */
    private static JsonObject goodsCard(JsonObject g) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"goods_id", "goods_name", "img", "shop_price", "commission", "shareinfo"}) {
            if (g.has(f)) {
                r.add(f, g.get(f));
            }
        }
        r.addProperty("original_price", g.has("market_price") ? g.get("market_price").getAsString() : "0.00");
        r.addProperty("buy", intOf(g, "sales_sum"));
        if (!r.has("shareinfo")) {
            JsonObject share = new JsonObject();
            share.add("share_img", g.get("img"));
            share.addProperty("share_url", "page/goods_" + g.get("goods_id").getAsString() + ".html");
            share.addProperty("share_describe", Account.text(g, "goods_remark"));
            share.add("share_title", g.get("goods_name"));
            share.addProperty("img_title_label", "¥" + Account.text(g, "shop_price"));
            share.addProperty("img_label", Account.text(g, "goods_remark"));
            share.addProperty("img_time_text", "");
            r.add("shareinfo", share);
        }
        return r;
    }

    /** A post row as a SocialSub1Bean item for the user. */
    private static JsonObject postCard(ShopServer s, JsonObject p, JsonObject u) {
        JsonObject r = new JsonObject();
        r.add("id", p.get("id"));
        r.addProperty("type", 0);
        r.addProperty("title", Account.text(p, "title"));
        r.addProperty("praise_num", s.store.rows("praises", x -> Account.text(x, "forum_id").equals(p.get("id").getAsString())).size());
        boolean liked = !s.store.rows("praises", x -> Account.text(x, "forum_id").equals(p.get("id").getAsString())
                && Account.text(x, "user_id").equals(u.get("user_id").getAsString())).isEmpty();
        r.addProperty("praise", liked ? 1 : 0);
        JsonObject author = s.store.find("users", "user_id", Account.text(p, "user_id"));
        JsonObject user = new JsonObject();
        user.addProperty("user_id", author == null ? 0 : author.get("user_id").getAsInt());
        user.addProperty("nickname", author == null ? "" : Account.text(author, "nickname"));
        user.addProperty("headimg", author == null ? "" : Account.text(author, "headimg"));
        r.add("user", user);
        JsonArray files = new JsonArray();
        if (p.has("file") && p.get("file").isJsonArray()) {
            for (JsonElement f : p.getAsJsonArray("file")) {
                JsonObject fo = f.isJsonObject() ? Store.copy(f.getAsJsonObject()) : new JsonObject();
                if (!f.isJsonObject()) {
                    fo.addProperty("path", f.getAsString());
                }
                if (!fo.has("width") || !fo.has("height")) {
                    fo.addProperty("width", 1);
                    fo.addProperty("height", 1);
                }
                files.add(fo);
            }
        }
        r.add("file", files);
        return r;
    }

    /** The rows of the target table the user has collected (type 1 goods, 2 posts), newest first. */
    private static List<JsonObject> collected(ShopServer s, JsonObject u, int type, String table, String key) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = s.store.rows("collections", c -> owned(c, u) && c.get("type").getAsInt() == type);
        rows.sort(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed());
        for (JsonObject c : rows) {
            JsonObject t = s.store.find(table, key, c.get("target_id").getAsString());
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    private static Object toggle(ShopServer s, ShopServer.Req req, int type, String id, String table, String key) throws ShopServer.Fail {
        JsonObject u = Account.user(s, req);
        if (id.isEmpty() || s.store.find(table, key, id) == null) {
            throw new ShopServer.Fail("0", type == 1 ? "商品不存在" : "帖子不存在");
        }
        List<JsonObject> have = s.store.rows("collections", c -> owned(c, u)
                && c.get("type").getAsInt() == type && c.get("target_id").getAsString().equals(id));
        if (!have.isEmpty()) {
            s.store.table("collections").remove(have.get(0));
            return new ShopServer.Answer("203", "已取消收藏", null);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", s.store.nextId("collections", "id"));
        c.add("user_id", u.get("user_id"));
        c.addProperty("type", type);
        c.addProperty("target_id", Integer.parseInt(id));
        c.addProperty("addtime", now());
        s.store.table("collections").add(c);
        return new ShopServer.Answer("200", "收藏成功", null);
    }

    /** The shop's visits of the day `daysAgo` days before today. */
    private static List<JsonObject> visits(ShopServer s, String shop, int daysAgo) {
        return s.store.rows("visits", v -> v.get("shop_id").getAsString().equals(shop) && v.get("days_ago").getAsInt() == daysAgo);
    }

    /** {distinct visitors, visits} of a day. */
    private static int[] visitCounts(ShopServer s, String shop, int daysAgo) {
        List<JsonObject> v = visits(s, shop, daysAgo);
        return new int[]{(int) v.stream().map(x -> x.get("user_id").getAsString()).distinct().count(), v.size()};
    }

    /** Percent change against the day before, e.g. "50" or "-20". */
    private static String change(int today, int before) {
        return before == 0 ? (today == 0 ? "0" : "100") : String.valueOf((today - before) * 100 / before);
    }

    /** One TodayFkBean row per visitor of the day (latest first), with the goods they looked at. */
    private static List<JsonObject> visitors(ShopServer s, String shop, int daysAgo) {
        Map<String, List<JsonObject>> byUser = new LinkedHashMap<>();
        List<JsonObject> rows = visits(s, shop, daysAgo);
        rows.sort(Comparator.comparing((JsonObject v) -> v.get("time").getAsString()).reversed());
        for (JsonObject v : rows) {
            byUser.computeIfAbsent(v.get("user_id").getAsString(), k -> new ArrayList<>()).add(v);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byUser.entrySet()) {
            JsonObject who = s.store.find("users", "user_id", e.getKey());
            JsonArray goods = new JsonArray();
            for (JsonObject v : e.getValue()) {
                JsonObject g = s.store.find("goods", "goods_id", v.get("goods_id").getAsString());
                if (g != null && goods.size() < 3) {
                    JsonObject gr = new JsonObject();
                    gr.add("goods_name", g.get("goods_name"));
                    gr.addProperty("goods_remark", Account.text(g, "goods_remark"));
                    gr.add("img", g.get("img"));
                    goods.add(gr);
                }
            }
            if (who == null || goods.size() == 0) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.add("nickname", who.get("nickname"));
            r.add("headimg", who.get("headimg"));
            r.addProperty("identity", shop.equals(Account.text(who, "header_shop_id")) ? 1 : 0);
            r.addProperty("title", e.getValue().get(0).get("time").getAsString() + " 浏览了" + e.getValue().size() + "次");
            r.addProperty("highvalue", e.getValue().size() >= 3 ? 1 : 0);
            r.add("goods", goods);
            out.add(r);
        }
        return out;
    }
}
