/*
 * Part of the stand-in backend (see ShopServer): the endpoints of ApiCommon for store owners: the
 * upgrade page and gift packs, my store, its shelf order (pin to top), profile, orders, fans,
 * earnings, materials (素材) and the training mentor. Owns the tables shops (store profiles),
 * shop_pages (key = upgrade/mentor/fans_rule), owner_benefits, fan_cards, shop_banners (by type),
 * materials (classid 1 今日必推, 2 商品素材, 3 营销素材, 4 官方动态), material_banners and
 * material_shares; seeds shop_goods, the shelf that Goods lists and unlists. A shop's orders are
 * Orders' orders placed in it (shop_id, else the buyer's header_shop_id); its fans are the users
 * whose header_shop_id is the shop (exclusive: invited by the owner himself).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Shop {
    /** Order statuses that count as paid (sales and commission). */
    private static final List<String> PAID = Arrays.asList("WAITGROUP", "WAITSEND", "WAITRECEIVE", "WAITCCOMMENT", "FINISH");
    /** The tabs of the shop's order list: 全部, 待付款, 待收货, 已完成. */
    private static final List<List<String>> TABS = Arrays.asList(Arrays.asList(), Arrays.asList("WAITPAY"),
            Arrays.asList("WAITGROUP", "WAITSEND", "WAITRECEIVE"), Arrays.asList("WAITCCOMMENT", "FINISH"));
    private static final Map<String, String> DESC = new LinkedHashMap<>();

    static {
        String[] d = {"WAITPAY", "待付款", "WAITGROUP", "待成团", "WAITSEND", "待发货", "WAITRECEIVE", "待收货",
                "WAITCCOMMENT", "待评价", "FINISH", "已完成", "CANCEL", "已取消", "CANCELLED", "已关闭"};
        for (int i = 0; i < d.length; i += 2) {
            DESC.put(d[i], d[i + 1]);
        }
    }

    private Shop() {
    }

    static void register(ShopServer s) {
        // Upgrade page and gift packs
        s.on("api/user/UpgradingShopManager.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject r = new JsonObject();
            r.addProperty("banner", text(pageOf(s, "upgrade"), "pic"));
            r.addProperty("wechat", text(u, "wechat").isEmpty() ? 0 : 1);
            JsonObject user = new JsonObject();
            user.addProperty("nickname", text(u, "nickname"));
            user.addProperty("headimg", text(u, "headimg"));
            user.addProperty("growthValue", num(u, "growthValue"));
            r.add("user", user);
            r.add("quanyi", s.store.table("owner_benefits"));
            r.add("yanxuan", Store.array(cards(s, Store.page(packs(s), 1, 3), u)));
            r.add("fans", s.store.table("fan_cards"));
            List<JsonObject> goods = s.store.rows("goods", g -> num(g, "is_on_sale") == 1 && num(g, "is_yanxuan") == 0);
            goods.sort(Comparator.comparingInt((JsonObject g) -> num(g, "sales_sum")).reversed());
            r.add("goods", Store.array(cards(s, Store.page(goods, 1, 3), u)));
            return r;
        });
        s.on("api/user/getYanxuanGoods.html", req -> Social.page(req, cards(s, packs(s), Account.user(s, req))));
        s.on("api/user/getRecommendYanxuanGoods.html", req -> Social.noData(cards(s, Store.page(packs(s), 1, 2), Account.user(s, req))));

        // My store
        s.on("api/shop/getShopData.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject shop = ownShop(s, u);
            String id = text(shop, "shop_id");
            JsonObject r = new JsonObject();
            for (String f : new String[]{"shop_id", "shop_title", "shop_desc", "pict_url", "qrcode", "shop_recruitment"}) {
                r.add(f, shop.get(f));
            }
            r.addProperty("today_sales", String.valueOf(orders(s, id).stream()
                    .filter(o -> text(o, "addtime").startsWith(LocalDate.now().toString())).count()));
            r.addProperty("tutor_img", text(mentor(s, u), "headimg"));
            r.addProperty("MonthSales", fmt(commission(s, paid(s, id, LocalDate.now().toString().substring(0, 7)))));
            r.addProperty("CumulativeSales", fmt(commission(s, paid(s, id, ""))));
            r.addProperty("shell", text(u, "shell"));
            r.addProperty("user_money", text(u, "user_money"));
            r.addProperty("user_level", num(u, "user_level"));
            r.addProperty("level_name", num(u, "user_level") >= 3 ? "高级店主" : "店主");
            List<JsonObject> fans = fans(s, id, 0);
            r.addProperty("fans", fans.size());
            JsonArray heads = new JsonArray();
            fans.stream().limit(3).forEach(f -> heads.add(text(f, "headimg")));
            r.add("fanslist", heads);
            r.addProperty("code", text(u, "yao_code"));
            return r;
        });
        s.on("api/shop/shopOrderStateNum.html", req -> {
            List<JsonObject> orders = orders(s, shop(s, req.str("shop_id")).get("shop_id").getAsString());
            JsonObject r = new JsonObject();
            for (int t = 1; t < TABS.size(); t++) {
                List<String> codes = TABS.get(t);
                r.addProperty("order_count" + t, orders.stream().filter(o -> codes.contains(text(o, "order_status_code"))).count());
            }
            int open = 0;
            for (JsonObject o : orders) {
                for (JsonObject g : items(s, o)) {
                    open += s.store.rows("returns", x -> text(x, "rec_id").equals(text(g, "rec_id"))
                            && Arrays.asList(0, 1, 2, 3, 5, -1).contains(num(x, "status"))).size();
                }
            }
            r.addProperty("order_count4", open);
            return r;
        });
        s.on("api/shop/bannerList.html", req -> s.store.rows("shop_banners", b -> text(b, "type").equals(req.str("type"))));
        s.on("api/shop/AccumulatedIncome.html", req -> {
            List<JsonObject> paid = paid(s, shop(s, req.str("shop_id")).get("shop_id").getAsString(), "");
            JsonObject r = new JsonObject();
            r.addProperty("money", fmt(commission(s, paid)));
            r.addProperty("sales", fmt(paid.stream().map(o -> money(o, "order_amount")).reduce(BigDecimal.ZERO, BigDecimal::add)));
            return r;
        });
        s.on("api/shop/getSalesthisMonthMoney.html", req -> {
            String month = LocalDate.now().toString().substring(0, 7);
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            List<JsonObject> paid = paid(s, shop(s, req.str("shop_id")).get("shop_id").getAsString(), month);
            paid.sort(Comparator.comparing((JsonObject o) -> text(o, "addtime")).reversed());
            for (JsonObject o : paid) {
                byDay.computeIfAbsent(text(o, "addtime").substring(0, 10), k -> new ArrayList<>()).add(o);
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
                JsonObject r = new JsonObject();
                r.addProperty("date", e.getKey());
                r.addProperty("amount", fmt(e.getValue().stream().map(o -> money(o, "order_amount")).reduce(BigDecimal.ZERO, BigDecimal::add)));
                r.addProperty("money", fmt(commission(s, e.getValue())));
                out.add(r);
            }
            return Social.page(req, out);
        });
        s.on("api/shop/Trainingmentors.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject m = mentor(s, u);
            JsonObject page = pageOf(s, "mentor");
            JsonObject r = new JsonObject();
            r.addProperty("tutor_wechat", text(m, "wechat"));
            r.addProperty("tutor_qrcode", text(m, "qrcode"));
            r.addProperty("shop_wechat", text(u, "wechat"));
            r.addProperty("shop_qrcode", num(u, "shop_id") > 0 ? text(ownShop(s, u), "qrcode") : "");
            r.addProperty("text", text(page, "text"));
            r.addProperty("rule", text(page, "rule"));
            return r;
        });

        // Shelf: listing and unlisting are Goods' (table shop_goods); pinned goods come first
        s.on("api/shop/shopGoodslist.html", req -> {
            JsonObject shop = shop(s, req.str("shop_id"));
            List<JsonObject> rows = shelf(s, text(shop, "shop_id"));
            rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "is_top")).thenComparingInt(r -> num(r, "top_seq"))
                    .thenComparingInt(r -> num(r, "id")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject g = s.store.find("goods", "goods_id", text(row, "goods_id"));
                if (g != null) {
                    out.add(Goods.card(g, text(shop, "user_id")));
                }
            }
            return Social.page(req, out);
        });
        s.on("api/shop/Roofplacement.html", req -> {
            JsonObject shop = shop(s, req.str("shop_id"));
            JsonObject row = shelf(s, text(shop, "shop_id")).stream().filter(r -> text(r, "goods_id").equals(req.str("goods_id")))
                    .findFirst().orElseThrow(() -> new ShopServer.Fail("0", "该商品未上架"));
            if (num(row, "is_top") == 1) {
                row.addProperty("is_top", 0);
                throw new ShopServer.Fail("203", "已取消置顶");
            }
            row.addProperty("is_top", 1);
            row.addProperty("top_seq", s.store.nextId("shop_goods", "top_seq"));
            return new ShopServer.Answer("200", "置顶成功", null);
        });

        // Store profile
        s.on("api/shop/updateShopTitle.html", req -> set(shop(s, req.str("shop_id")), "shop_title", req.need("shop_title", "请输入店铺名称")));
        s.on("api/shop/updateShopDesc.html", req -> set(shop(s, req.str("shop_id")), "shop_desc", req.str("shop_desc").trim()));
        s.on("api/shop/updatePictUrl.html", req -> picture(s, req, "pict_url"));
        s.on("api/shop/updateQrcode.html", req -> picture(s, req, "qrcode"));
        s.on("api/shop/updateShopRecruitment.html", req -> picture(s, req, "shop_recruitment"));

        // Shop orders
        s.on("api/shop/shopOrderList.html", req -> {
            JsonObject shop = shop(s, req.str("shop_id"));
            int tab = req.num("state", 0);
            List<JsonObject> rows = orders(s, text(shop, "shop_id"));
            if (tab > 0 && tab < TABS.size()) {
                rows.removeIf(o -> !TABS.get(tab).contains(text(o, "order_status_code")));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : Social.page(req, rows)) {
                JsonObject r = new JsonObject();
                r.add("id", o.get("order_id"));
                for (String f : new String[]{"order_sn", "order_status_code", "order_amount", "discount_amount"}) {
                    r.addProperty(f, text(o, f));
                }
                int buystate = text(o, "user_id").equals(text(shop, "user_id")) ? 1 : 0;
                r.addProperty("buystate", buystate);
                r.addProperty("user_id", text(o, "user_id"));
                JsonObject sub = new JsonObject();
                sub.add("order_id", o.get("order_id"));
                sub.addProperty("order_status_desc", DESC.getOrDefault(text(o, "order_status_code"), ""));
                sub.addProperty("date", text(o, "addtime"));
                sub.add("goods", lines(s, o));
                JsonArray list = new JsonArray();
                list.add(sub);
                r.add("list", list);
                out.add(r);
            }
            return out;
        });

        // Fans
        s.on("api/shop/getExclusiveFansData.html", req -> {
            JsonObject shop = shop(s, req.str("shop_id"));
            JsonObject owner = s.store.find("users", "user_id", text(shop, "user_id"));
            List<JsonObject> fans = fans(s, text(shop, "shop_id"), 1);
            BigDecimal money = BigDecimal.ZERO;
            for (JsonObject f : fans) {
                money = money.add(commission(s, fanOrders(s, shop, f)));
            }
            JsonObject r = new JsonObject();
            r.addProperty("code", owner == null ? "" : text(owner, "yao_code"));
            r.addProperty("rule", text(pageOf(s, "fans_rule"), "rule"));
            r.addProperty("money", fmt(money));
            r.addProperty("fans_num", String.valueOf(fans.size()));
            return r;
        });
        s.on("api/shop/getShopFansList.html", req -> {
            JsonObject shop = shop(s, req.str("shop_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : fans(s, text(shop, "shop_id"), req.num("type", 0))) {
                List<JsonObject> orders = fanOrders(s, shop, f);
                JsonObject r = new JsonObject();
                r.add("user_id", f.get("user_id"));
                r.addProperty("nickname", text(f, "nickname"));
                r.addProperty("headimg", text(f, "headimg"));
                r.addProperty("title", "累计订单" + orders.size() + "笔");
                r.addProperty("personal_profile", text(f, "personal_profile"));
                r.addProperty("money", fmt(commission(s, orders)));
                r.addProperty("type", text(f, "header_id").equals(text(shop, "user_id")) ? 1 : 2);
                out.add(r);
            }
            return Social.page(req, out);
        });
        s.on("api/shop/getFansData.html", req -> {
            JsonObject shop = shop(s, req.str("shop_id"));
            JsonObject f = fan(s, shop, req.str("user_id"));
            List<JsonObject> orders = fanOrders(s, shop, f);
            JsonObject r = new JsonObject();
            r.addProperty("headimg", text(f, "headimg"));
            r.addProperty("nickname", text(f, "nickname"));
            r.addProperty("order_num", orders.size());
            r.addProperty("money", fmt(orders.stream().map(o -> money(o, "order_amount")).reduce(BigDecimal.ZERO, BigDecimal::add)));
            return r;
        });
        s.on("api/shop/getFansOrderList.html", req -> {
            JsonObject shop = shop(s, req.str("shop_id"));
            String fan = text(fan(s, shop, req.str("user_id")), "user_id");
            List<JsonObject> orders = orders(s, text(shop, "shop_id"));
            orders.removeIf(o -> !text(o, "user_id").equals(fan));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : Social.page(req, orders)) {
                JsonObject r = new JsonObject();
                r.addProperty("title", "订单号：" + text(o, "order_sn"));
                r.addProperty("date", text(o, "addtime"));
                r.addProperty("order_status_desc", DESC.getOrDefault(text(o, "order_status_code"), ""));
                r.addProperty("amount", text(o, "order_amount"));
                r.addProperty("discount", text(o, "discount_amount"));
                r.add("goods", lines(s, o));
                out.add(r);
            }
            return out;
        });
        s.on("api/shop/getPreferentialGoodsList.html", req -> {
            JsonObject shop = shop(s, req.str("shop_id"));
            List<JsonObject> goods = s.store.rows("goods", g -> num(g, "is_on_sale") == 1 && num(g, "is_yanxuan") == 0);
            goods.sort(Comparator.comparing((JsonObject g) -> ratio(g)).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goods) {
                JsonObject r = Goods.card(g, text(shop, "user_id"));
                r.addProperty("ratio", ratio(g).setScale(0, RoundingMode.HALF_UP).toPlainString());
                r.addProperty("goodsNum", num(g, "sales_sum"));
                r.addProperty("store_count", num(g, "store_count"));
                out.add(r);
            }
            return Social.page(req, out);
        });
        s.on("api/shop/getFansRankingList.html", req -> {
            shop(s, req.str("shop_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.store.table("shops")) {
                JsonObject shop = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("shop_title", text(shop, "shop_title"));
                r.addProperty("pict_url", text(shop, "pict_url"));
                r.addProperty("fans_num", fans(s, text(shop, "shop_id"), 0).size());
                out.add(r);
            }
            out.sort(Comparator.comparingInt((JsonObject r) -> r.get("fans_num").getAsInt()).reversed());
            return Social.page(req, out);
        });

        // Materials
        s.on("api/material/bannerList.html", req -> s.store.table("material_banners"));
        s.on("api/material/getTodayMaterialList.html", req -> {
            List<JsonObject> list = materials(s, "1");
            Set<String> sharers = new LinkedHashSet<>();
            for (JsonObject m : list) {
                sharers.addAll(sharers(s, m));
            }
            JsonObject r = new JsonObject();
            r.addProperty("sharecount", sharers.size());
            r.add("headerlist", heads(s, sharers));
            JsonArray items = new JsonArray();
            for (JsonObject m : Social.page(req, list)) {
                JsonObject item = material(s, m);
                item.add("id", m.get("id"));
                items.add(item);
            }
            r.add("list", items);
            return r;
        });
        s.on("api/material/getMaterialList.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : materials(s, req.str("classid"))) {
                out.add(material(s, m));
            }
            return Social.page(req, out);
        });
        s.on("api/material/getMaterialShareAdd.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject m = s.store.find("materials", "id", req.str("id"));
            if (m == null) {
                throw new ShopServer.Fail("0", "素材不存在");
            }
            JsonObject share = new JsonObject();
            share.addProperty("id", s.store.nextId("material_shares", "id"));
            share.add("material_id", m.get("id"));
            share.add("user_id", u.get("user_id"));
            share.addProperty("addtime", Mine.now());
            s.store.table("material_shares").add(share);
            return new ShopServer.Answer("200", "分享成功", null);
        });
        s.on("api/material/getMyMaterialList.html", req -> {
            JsonObject u = Account.user(s, req);
            List<JsonObject> shares = s.store.rows("material_shares", x -> Mine.owned(x, u));
            shares.sort(Comparator.comparingInt((JsonObject x) -> num(x, "id")).reversed());
            Set<String> ids = new LinkedHashSet<>();
            shares.forEach(x -> ids.add(text(x, "material_id")));
            List<JsonObject> out = new ArrayList<>();
            for (String id : ids) {
                JsonObject m = s.store.find("materials", "id", id);
                if (m != null) {
                    JsonObject item = material(s, m);
                    JsonObject g = s.store.find("goods", "goods_id", text(m, "goods_id"));
                    JsonArray goods = new JsonArray();
                    if (g != null) {
                        JsonObject gr = new JsonObject();
                        for (String f : new String[]{"goods_name", "shop_price", "img"}) {
                            gr.addProperty(f, text(g, f));
                        }
                        goods.add(gr);
                    }
                    item.addProperty("status", g == null ? 1 : 2);
                    item.add("goods", goods);
                    out.add(item);
                }
            }
            JsonObject r = new JsonObject();
            r.add("list", Store.array(Social.page(req, out)));
            return r;
        });
    }

    private static String text(JsonObject row, String field) {
        return Account.text(row, field);
    }

    private static int num(JsonObject row, String field) {
        return Social.num(row, field);
    }

    private static BigDecimal money(JsonObject row, String field) {
        String v = text(row, field);
        return v.matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(v) : BigDecimal.ZERO;
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject pageOf(ShopServer s, String key) {
        JsonObject p = s.store.find("shop_pages", "key", key);
        return p == null ? new JsonObject() : p;
    }

    /** The store-owner gift packs (YanXuan goods), best sellers first. */
    private static List<JsonObject> packs(ShopServer s) {
        List<JsonObject> packs = s.store.rows("goods", g -> num(g, "is_on_sale") == 1 && num(g, "is_yanxuan") == 1);
        packs.sort(Comparator.comparingInt((JsonObject g) -> num(g, "sales_sum")).reversed());
        return packs;
    }

    private static List<JsonObject> cards(ShopServer s, List<JsonObject> goods, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        goods.forEach(g -> out.add(Goods.card(g, text(u, "user_id"))));
        return out;
    }

    /** The shop of the id; fails when there is none. */
    private static JsonObject shop(ShopServer s, String id) throws ShopServer.Fail {
        JsonObject shop = id.isEmpty() ? null : s.store.find("shops", "shop_id", id);
        if (shop == null) {
            JsonObject owner = id.isEmpty() || id.equals("0") ? null : s.store.find("users", "shop_id", id);
            if (owner == null) {
                throw new ShopServer.Fail("0", "店铺不存在");
            }
            return ownShop(s, owner);
        }
        return shop;
    }

    /** The owner's shop, opened with default details the first time it is asked for. */
    private static JsonObject ownShop(ShopServer s, JsonObject u) throws ShopServer.Fail {
        if (num(u, "shop_id") <= 0) {
            throw new ShopServer.Fail("0", "您还不是店主");
        }
        JsonObject shop = s.store.find("shops", "shop_id", text(u, "shop_id"));
        return shop == null ? open(s, u) : shop;
    }

    /** Opens the shop of the user's shop_id with default details: his nickname and avatar, no pictures yet. */
    static JsonObject open(ShopServer s, JsonObject u) {
        JsonObject shop = new JsonObject();
        shop.add("shop_id", u.get("shop_id"));
        shop.add("user_id", u.get("user_id"));
        shop.addProperty("shop_title", text(u, "nickname") + "的小店");
        shop.addProperty("shop_desc", "");
        shop.addProperty("pict_url", text(u, "headimg"));
        shop.addProperty("qrcode", "");
        shop.addProperty("shop_recruitment", "");
        s.store.table("shops").add(shop);
        return shop;
    }

    private static Object set(JsonObject shop, String field, String value) {
        shop.addProperty(field, value);
        return new ShopServer.Answer("200", "修改成功", null);
    }

    private static Object picture(ShopServer s, ShopServer.Req req, String field) throws ShopServer.Fail {
        JsonObject shop = shop(s, req.str("shop_id"));
        if (req.files.isEmpty()) {
            throw new ShopServer.Fail("0", "请选择图片");
        }
        shop.addProperty(field, "img/upload/shop_" + text(shop, "shop_id") + "_" + field + "_" + System.currentTimeMillis() + ".png");
        return new ShopServer.Answer("200", "上传成功", null);
    }

    /** The owner's mentor: the store owner who invited him, else the platform's mentor (shop_pages "mentor"). */
    private static JsonObject mentor(ShopServer s, JsonObject u) {
        JsonObject h = s.store.find("users", "user_id", text(u, "header_id"));
        if (h != null && h != u && num(h, "shop_id") > 0) {
            JsonObject m = new JsonObject();
            m.addProperty("headimg", text(h, "headimg"));
            m.addProperty("wechat", text(h, "wechat"));
            JsonObject shop = s.store.find("shops", "shop_id", text(h, "shop_id"));
            m.addProperty("qrcode", shop == null ? "" : text(shop, "qrcode"));
            return m;
        }
        return pageOf(s, "mentor");
    }

    private static List<JsonObject> shelf(ShopServer s, String shopId) {
        return s.store.rows("shop_goods", r -> text(r, "shop_id").equals(shopId));
    }

    /** The shop's fans (type 1 exclusive: invited by the owner, 2 ordinary, 0 both), newest first. */
    private static List<JsonObject> fans(ShopServer s, String shopId, int type) {
        JsonObject owner0 = s.store.find("users", "shop_id", shopId);
        String owner = owner0 == null ? "" : text(owner0, "user_id");
        List<JsonObject> fans = s.store.rows("users", u -> text(u, "header_shop_id").equals(shopId) && !text(u, "user_id").equals(owner)
                && (type == 0 || (type == 1) == text(u, "header_id").equals(owner)));
        fans.sort(Comparator.comparingInt((JsonObject u) -> num(u, "user_id")).reversed());
        return fans;
    }

    private static JsonObject fan(ShopServer s, JsonObject shop, String userId) throws ShopServer.Fail {
        JsonObject f = s.store.find("users", "user_id", userId);
        if (f == null || !text(f, "header_shop_id").equals(text(shop, "shop_id"))) {
            throw new ShopServer.Fail("0", "该用户不是您的粉丝");
        }
        return f;
    }

    private static List<JsonObject> fanOrders(ShopServer s, JsonObject shop, JsonObject fan) {
        List<JsonObject> out = paid(s, text(shop, "shop_id"), "");
        out.removeIf(o -> !text(o, "user_id").equals(text(fan, "user_id")));
        return out;
    }

    /** The orders placed in the shop (its shop_id, or the buyer's shop when none was sent), newest first. */
    private static List<JsonObject> orders(ShopServer s, String shopId) {
        List<JsonObject> rows = s.store.rows("orders", o -> {
            String sid = text(o, "shop_id");
            if (num(o, "shop_id") <= 0) {
                sid = text(s.store.find("users", "user_id", text(o, "user_id")), "header_shop_id");
            }
            return sid.equals(shopId);
        });
        rows.sort(Comparator.comparingInt((JsonObject o) -> num(o, "order_id")).reversed());
        return rows;
    }

    /** The shop's paid orders, of the month "yyyy-MM" (or all for ""). */
    private static List<JsonObject> paid(ShopServer s, String shopId, String month) {
        List<JsonObject> rows = orders(s, shopId);
        rows.removeIf(o -> !paid(o) || !text(o, "addtime").startsWith(month));
        return rows;
    }

    static boolean paid(JsonObject order) {
        return PAID.contains(text(order, "order_status_code"));
    }

    /** The order's goods lines (Orders' order_goods). */
    static List<JsonObject> items(ShopServer s, JsonObject order) {
        return s.store.rows("order_goods", g -> text(g, "order_id").equals(text(order, "order_id")));
    }

    private static BigDecimal commission(ShopServer s, List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            for (JsonObject g : items(s, o)) {
                sum = sum.add(money(g, "commission").multiply(BigDecimal.valueOf(num(g, "goods_num"))));
            }
        }
        return sum;
    }

    private static JsonArray lines(ShopServer s, JsonObject o) {
        JsonArray goods = new JsonArray();
        for (JsonObject g : items(s, o)) {
            JsonObject r = new JsonObject();
            r.addProperty("order_id", text(o, "order_id"));
            for (String f : new String[]{"goods_name", "img", "spec_key_name", "goods_num", "member_goods_price"}) {
                r.add(f, g.get(f));
            }
            r.addProperty("commission", fmt(money(g, "commission").multiply(BigDecimal.valueOf(num(g, "goods_num")))));
            goods.add(r);
        }
        return goods;
    }

    /** Commission as a percentage of the price. */
    private static BigDecimal ratio(JsonObject g) {
        BigDecimal price = money(g, "shop_price");
        return price.signum() == 0 ? BigDecimal.ZERO : money(g, "commission").multiply(BigDecimal.valueOf(100)).divide(price, 2, RoundingMode.HALF_UP);
    }

    /** The materials of a class, newest first. */
    private static List<JsonObject> materials(ShopServer s, String classid) {
        List<JsonObject> rows = s.store.rows("materials", m -> text(m, "classid").equals(classid));
        rows.sort(Comparator.comparing((JsonObject m) -> text(m, "addtime")).thenComparingInt(m -> num(m, "id")).reversed());
        return rows;
    }

    private static Set<String> sharers(ShopServer s, JsonObject m) {
        Set<String> out = new LinkedHashSet<>();
        List<JsonObject> shares = s.store.rows("material_shares", x -> text(x, "material_id").equals(text(m, "id")));
        for (int i = shares.size() - 1; i >= 0; i--) {
            out.add(text(shares.get(i), "user_id"));
        }
        return out;
    }

    private static JsonArray heads(ShopServer s, Set<String> userIds) {
        JsonArray a = new JsonArray();
        for (String id : userIds) {
            JsonObject u = s.store.find("users", "user_id", id);
            if (u != null && a.size() < 4) {
                a.add(text(u, "headimg"));
            }
        }
        return a;
    }

    /** A material as a SuCaiBean row; share_num and header come from its shares. */
    private static JsonObject material(ShopServer s, JsonObject m) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"title", "content", "proposal"}) {
            r.addProperty(f, text(m, f));
        }
        int shares = s.store.rows("material_shares", x -> text(x, "material_id").equals(text(m, "id"))).size();
        r.addProperty("share_num", shares);
        r.add("header", heads(s, sharers(s, m)));
        r.add("file", m.has("file") ? m.get("file").deepCopy() : new JsonArray());
        JsonObject user = new JsonObject();
        user.addProperty("nickname", text(m, "nickname"));
        user.addProperty("headimg", text(m, "headimg"));
        r.add("user", user);
        return r;
    }
}
