/*
 * Part of the stand-in backend (see ShopServer): the endpoints of ApiCommon for goods, categories,
 * brands, the home pages (navigation, banners, sections, headlines, flash sales, version check),
 * search and goods lists, goods detail (specs, add to cart, favourites, coupons, reviews, shelf)
 * and the red-envelope and fan-card packages. Tables: see stubs/server/seed/goods.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import shopserver.ShopServer.Answer;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;

final class Goods {
    private static final int PAGE = 10;
    private static ShopServer server;

    private Goods() {
    }

    static void register(ShopServer s) {
        server = s;
        // ---- home
        s.on("api/index/getnavlist.html", req -> navList());
        s.on("api/index/getIndexBanner.html", req -> req.str("nav_id").isEmpty()
                ? rows("banners", r -> s(r, "position").equals("index"))
                : rows("banners", r -> s(r, "position").equals("nav") && s(r, "nav_id").equals(req.str("nav_id"))));
        s.on("api/index/getIndexGuanggao.html", req -> rows("banners", r -> s(r, "position").equals("guanggao")));
        s.on("api/index/getActivesection.html", req -> rows("active_sections", r -> true));
        s.on("api/index/getHeadlines.html", req -> rows("headlines", r -> true));
        s.on("api/goods/flashSaleListTime.html", req -> flashTimes());
        s.on("api/goods/flashSaleListTimeGoods.html", Goods::flashGoods);
        s.on("api/index/versionCheck", req -> {
            JsonObject v = Store.copy(store().table("app_version").get(0).getAsJsonObject());
            v.addProperty("url", s.baseUrl() + s(v, "url")); // the apk is one of the server's files
            return new ShopServer.TopLevel(v, "android");
        });
        s.on("api/goods/newSelectedGoodsList.html", req -> cards(listable(g -> n(g, "is_new") == 1), ""));
        s.on("api/goods/newSelectedGoodsComment.html", req -> newGoodsReviews());
        s.on("api/ontrial/NewOntrialList.html", req -> newTrials());
        s.on("api/goods/ChooseNewProductsCate.html", req -> chooseCates());
        s.on("api/goods/ChooseNewProductsGoods.html", req -> {
            Set<Integer> cats = descendants(req.num("select_id", 0));
            List<JsonObject> list = listable(g -> req.num("select_id", 0) == 0 || cats.contains(n(g, "cat_id")));
            list.sort(Comparator.comparingInt((JsonObject g) -> n(g, "goods_id")).reversed());
            return page(list, req, g -> card(g, req.str("user_id")));
        });
        s.on("api/index/getDiscountpart.html", Goods::discountPart);
        s.on("api/goods/getNavGoodsList.html", req -> {
            JsonObject nav = store().find("navs", "id", req.str("nav_id"));
            Set<Integer> cats = descendants(nav == null ? -1 : n(nav, "hid"));
            return page(sorted(listable(g -> cats.contains(n(g, "cat_id"))), "1"), req, g -> card(g, req.str("user_id")));
        });
        s.on("api/cart/getCartCount.html", req -> {
            JsonObject out = new JsonObject();
            // the number of cart lines, as CartFra counts them, not the pieces
            out.addProperty("count", store().rows("cart", r -> s(r, "user_id").equals(req.str("user_id"))
                    && store().find("goods", "goods_id", s(r, "goods_id")) != null).size());
            return out;
        });
        // ---- search, lists, categories
        s.on("api/index/gethotSearch.html", req -> {
            JsonObject out = new JsonObject();
            JsonArray words = new JsonArray();
            store().rows("hot_search", r -> true).forEach(r -> words.add(s(r, "word")));
            out.add("search", words);
            return out;
        });
        s.on("api/goods/goodslist.html", Goods::goodsList);
        s.on("api/goods/goodsBrand.html", req -> {
            Set<Integer> cats = descendants(num(req.str("cat_id")));
            Set<Integer> ids = listable(g -> cats.contains(n(g, "cat_id"))).stream().map(g -> n(g, "brand_id")).collect(Collectors.toSet());
            return store().rows("brands", b -> cats.isEmpty() || ids.contains(n(b, "brand_id"))).stream()
                    .map(b -> idName(n(b, "brand_id"), s(b, "name"))).collect(Collectors.toList());
        });
        s.on("api/goods/guessGoodsList.html", Goods::guessList);
        s.on("api/index/ajaxClassify.html", req -> children(0, 3));
        s.on("api/goods/goodsListHotCate.html", req -> store().rows("categories",
                c -> s(c, "parent_id").equals(req.str("cat_id"))).stream()
                .map(c -> idName(n(c, "id"), s(c, "name"))).collect(Collectors.toList()));
        s.on("api/goods/goodsListHotGoods.html", req -> {
            Set<Integer> cats = descendants(num(req.str("cat_id")));
            return page(sorted(listable(g -> cats.contains(n(g, "cat_id"))), "1"), req, g -> card(g, req.str("user_id")));
        });
        // ---- goods detail
        s.on("api/goods/getGoodsData.html", req -> detail(req.str("goods_id"), req.str("user_id")));
        s.on("api/goods/getYanxuanGoodsData.html", req -> detail(req.str("goods_id"), req.str("user_id")));
        s.on("api/goods/getSupplierCoupon.html", req -> {
            JsonObject g = goods(req.str("goods_id"));
            return store().rows("coupons", c -> n(c, "brand_id") == 0 || n(c, "brand_id") == n(g, "brand_id")).stream()
                    .map(c -> coupon(c, req.str("user_id"))).collect(Collectors.toList());
        });
        s.on("api/cart/ajaxAddCart.html", Goods::addCart);
        s.on("api/goods/lingquCoupon.html", Goods::claimCoupon);
        s.on("api/shop/setUpperShelfGoods.html", req -> shelf(req, true));
        s.on("api/shop/setLowerShelfGoods.html", req -> shelf(req, false));
        s.on("api/goods/getCommentLable.html", req -> labels(req.str("goods_id")));
        s.on("api/goods/ajaxComment.html", Goods::reviews);
        s.on("api/brand/getBrandqualification.html", req -> {
            JsonObject b = brand(req.str("id"));
            JsonObject out = pick(b, "logo", "name", "businesslicense", "foodLicense");
            JsonObject lic = new JsonObject();
            lic.addProperty("licence", s(b, "licence"));
            out.add("foodLicenseData", lic);
            return out;
        });
        s.on("api/red/index.html", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("rule", "https://shop.example/rule/red.html");
            out.add("red", Store.array(rows("red_packs", r -> n(r, "kind") != 3)));
            return out;
        });
        s.on("api/red/MonthlyRed.html", req -> {
            JsonObject out = pick(monthPack(), "id", "money", "desctext", "couponlist");
            out.addProperty("rule", "https://shop.example/rule/month_red.html");
            return out;
        });
        s.on("api/cart/redBuyAddOrder.html", req -> {
            JsonObject pack = store().rows("red_packs", r -> s(r, "kind").equals(req.str("type"))).stream().findFirst()
                    .orElseThrow(() -> new Fail("0", "红包套餐不存在"));
            return pick(redOrder(req.str("user_id"), pack, ""), "order_sn");
        });
        s.on("api/red/redPay.html", req -> aliPay(redOrder(req.str("user_id"), redPack(req.str("id")), "alipay")));
        s.on("api/cart/redPay.html", req -> wxPay(redOrder(req.str("user_id"), redPack(req.str("id")), "weixinapp")));
        s.on("api/index/FanEnjoymentCard.html", req -> pick(store().table("fan_card").get(0).getAsJsonObject(), "coupon1", "coupon"));
        s.on("api/cart/FanEnjoymentCardAddOrder.html", req -> {
            JsonObject card = store().table("fan_card").get(0).getAsJsonObject();
            JsonObject order = addOrder("fan_card_orders", "FK", user(req.str("user_id")), s(card, "money"), "");
            order.addProperty("card_id", n(card, "id"));
            return new Answer("200", "下单成功", pick(order, "order_sn"));
        });
        // ---- brand store page
        s.on("api/brand/BrandData.html", req -> {
            JsonObject b = brand(req.str("id"));
            JsonObject out = pick(b, "logo", "name", "level");
            List<JsonObject> list = listable(g -> n(g, "brand_id") == n(b, "brand_id"));
            out.addProperty("goods", list.size());
            out.addProperty("buy", list.stream().mapToInt(g -> n(g, "sales_sum")).sum());
            return out;
        });
        s.on("api/brand/getBrandTodaySale.html", req -> {
            List<JsonObject> list = listable(g -> s(g, "brand_id").equals(req.str("id")));
            list.sort(Comparator.comparingDouble((JsonObject g) -> d(g, "market_price") - d(g, "shop_price")).reversed());
            if (list.isEmpty()) {
                throw new Fail("4000", "暂无数据");
            }
            JsonObject out = pick(list.get(0), "goods_id", "goods_name", "img", "shop_price");
            out.addProperty("reduce", money(d(list.get(0), "market_price") - d(list.get(0), "shop_price")));
            return List.of(out);
        });
        s.on("api/brand/getBrandCoupon.html", req -> {
            List<JsonObject> list = rows("coupons", c -> s(c, "brand_id").equals(req.str("id")));
            list.forEach(c -> c.addProperty("id", n(c, "coupon_id")));
            if (list.isEmpty()) {
                throw new Fail("4000", "暂无数据");
            }
            return list;
        });
        s.on("api/brand/goodslist.html", req -> {
            List<JsonObject> list = listable(g -> s(g, "brand_id").equals(req.str("id"))
                    && (!req.str("type").equals("1") || n(g, "is_new") == 1));
            return page(sorted(list, req.str("order")), req, g -> card(g, req.str("user_id")));
        });
    }

    // ---------------------------------------------------------------- store access

    private static Store store() {
        return server.store;
    }

    static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String field) {
        return num(s(o, field));
    }

    static double d(JsonObject o, String field) {
        return dbl(s(o, field), 0);
    }

    private static double dbl(String v, double def) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int num(String v) {
        return (int) dbl(v, 0);
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Seconds at the end of today: promotions, flash sales and open groups end then. */
    private static long endOfToday() {
        return LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Copies of the rows of a table that pass the test. */
    private static List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        return store().rows(table, test).stream().map(Store::copy).collect(Collectors.toList());
    }

    /** A new object with the named fields of the row (deep copies). */
    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                out.add(f, row.get(f).deepCopy());
            }
        }
        return out;
    }

    private static JsonObject idName(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** One page (10 rows) of the list mapped for the answer; an empty page ends paging with 4000. */
    private static List<JsonObject> page(List<JsonObject> list, Req req, Function<JsonObject, JsonObject> map) throws Fail {
        List<JsonObject> rows = Store.page(list, Math.max(1, req.num("page", 1)), PAGE);
        if (rows.isEmpty()) {
            throw new Fail("4000", "暂无数据");
        }
        return rows.stream().map(map).collect(Collectors.toList());
    }

    /** The user id of a known user, or a failure asking to log in. */
    private static String user(String uid) throws Fail {
        if (store().find("users", "user_id", uid) == null) {
            throw new Fail("0", "请先登录");
        }
        return uid;
    }

    static JsonObject goods(String id) throws Fail {
        JsonObject g = store().find("goods", "goods_id", id);
        if (g == null) {
            throw new Fail("0", "商品不存在");
        }
        return g;
    }

    private static JsonObject brand(String id) throws Fail {
        JsonObject b = store().find("brands", "brand_id", id);
        if (b == null) {
            throw new Fail("0", "品牌不存在");
        }
        return b;
    }

    /** Goods on sale that ordinary lists show (the store-owner gift packs are left out). */
    private static List<JsonObject> listable(Predicate<JsonObject> test) {
        return store().rows("goods", g -> n(g, "is_on_sale") == 1 && n(g, "is_yanxuan") == 0 && test.test(g));
    }

    /** The category and every category below it; empty for an unknown id. */
    private static Set<Integer> descendants(int cat) {
        Set<Integer> out = new HashSet<>();
        if (store().find("categories", "id", cat) == null) {
            return out;
        }
        out.add(cat);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject c : store().rows("categories", c -> out.contains(n(c, "parent_id")))) {
                grew |= out.add(n(c, "id"));
            }
        }
        return out;
    }

    /** Category tree below the parent, `depth` levels: {id, name, son[...]} with image on the leaves. */
    private static List<JsonObject> children(int parent, int depth) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store().rows("categories", c -> n(c, "parent_id") == parent)) {
            JsonObject o = idName(n(c, "id"), s(c, "name"));
            if (depth > 1) {
                o.add("son", Store.array(children(n(c, "id"), depth - 1)));
            } else {
                o.addProperty("image", s(c, "image"));
            }
            out.add(o);
        }
        return out;
    }

    /** Sort order of goods lists: 0 newest, 1 sales, 2 price ascending, 3 price descending. */
    private static List<JsonObject> sorted(List<JsonObject> list, String order) {
        Comparator<JsonObject> c;
        switch (order) {
            case "1":
                c = Comparator.comparingInt((JsonObject g) -> n(g, "sales_sum")).reversed();
                break;
            case "2":
                c = Comparator.comparingDouble(g -> d(g, "shop_price"));
                break;
            case "3":
                c = Comparator.comparingDouble((JsonObject g) -> d(g, "shop_price")).reversed();
                break;
            default:
                c = Comparator.comparingInt((JsonObject g) -> n(g, "goods_id")).reversed();
        }
        list.sort(c);
        return list;
    }

    // ---------------------------------------------------------------- goods cards

    /** The shop id of the user (store owners), or "". */
    private static String shopOf(String uid) {
        JsonObject u = store().find("users", "user_id", uid);
        return u == null || n(u, "shop_id") == 0 ? "" : s(u, "shop_id");
    }

    private static JsonObject shelfRow(String shopId, int goodsId) {
        return shopId.isEmpty() ? null : store().rows("shop_goods",
                r -> s(r, "shop_id").equals(shopId) && n(r, "goods_id") == goodsId).stream().findFirst().orElse(null);
    }

    static JsonObject shareinfo(JsonObject g, String shopId) {
        JsonObject o = new JsonObject();
        o.addProperty("share_img", s(g, "img"));
        o.addProperty("share_url", shareUrl(g, shopId));
        o.addProperty("share_title", s(g, "goods_name"));
        o.addProperty("share_describe", s(g, "goods_remark"));
        o.addProperty("img_title_label", "示例商城");
        o.addProperty("img_label", "¥" + s(g, "shop_price"));
        o.addProperty("img_time_text", "原价¥" + s(g, "market_price"));
        return o;
    }

    private static String shareUrl(JsonObject g, String shopId) {
        return "https://shop.example/goods/" + s(g, "goods_id") + ".html" + (shopId.isEmpty() ? "" : "?shop_id=" + shopId);
    }

    /** A goods card with the fields of the list beans (GoodsListBean, MainFraType1/2/3Bean, CartMayLikeBean ...). */
    static JsonObject card(JsonObject g, String uid) {
        JsonObject o = pick(g, "goods_id", "goods_name", "goods_remark", "img", "shop_price", "market_price", "commission", "sales_sum");
        String shopId = shopOf(uid);
        JsonObject shelf = shelfRow(shopId, n(g, "goods_id"));
        o.addProperty("title", s(g, "prom_title"));
        o.addProperty("titles", s(g, "goods_remark"));
        o.addProperty("original_price", s(g, "market_price"));
        o.addProperty("buy", n(g, "sales_sum"));
        o.addProperty("isonsale", shelf == null ? 0 : 1);
        o.addProperty("is_on_sale", shelf == null ? 0 : 1);
        o.addProperty("is_top", shelf == null ? 0 : n(shelf, "is_top"));
        o.addProperty("onsalenum", store().rows("shop_goods", r -> n(r, "goods_id") == n(g, "goods_id")).size());
        o.addProperty("share_sum", String.valueOf(n(g, "share_sum")));
        store().rows("coupons", c -> n(c, "brand_id") != 0 && n(c, "brand_id") == n(g, "brand_id")).stream()
                .findFirst().ifPresent(c -> o.addProperty("coupon", "券" + s(c, "money") + "元"));
        o.addProperty("share_url", shareUrl(g, shopId));
        o.add("shareinfo", shareinfo(g, shopId));
        return o;
    }

    private static List<JsonObject> cards(List<JsonObject> list, String uid) {
        return list.stream().map(g -> card(g, uid)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- home

    private static List<JsonObject> navList() {
        List<JsonObject> out = rows("navs", r -> true);
        for (JsonObject nav : out) {
            List<JsonObject> son = new ArrayList<>();
            if (n(nav, "hid") == 0) {
                store().rows("nav_icons", r -> n(r, "nav_id") == n(nav, "id")).forEach(r -> son.add(pick(r, "id", "name", "pic")));
            } else {
                Set<Integer> cats = descendants(n(nav, "hid"));
                store().rows("categories", c -> n(c, "level") == 3 && cats.contains(n(c, "id"))).forEach(c -> {
                    JsonObject o = idName(n(c, "id"), s(c, "name"));
                    o.addProperty("pic", s(c, "image"));
                    son.add(o);
                });
            }
            nav.add("son", Store.array(son));
        }
        return out;
    }

    /** Flash-sale slots of today: state 1 over, 2 running now, 3 to come. */
    private static List<JsonObject> flashTimes() {
        List<JsonObject> out = rows("flash_times", r -> true);
        int hour = LocalDateTime.now().getHour();
        for (int i = 0; i < out.size(); i++) {
            JsonObject t = out.get(i);
            int next = i + 1 < out.size() ? n(out.get(i + 1), "hour") : 24;
            int state = hour >= next ? 1 : hour >= n(t, "hour") ? 2 : 3;
            t.addProperty("state", state);
            t.addProperty("title", state == 1 ? "已开抢" : state == 2 ? "抢购中" : "即将开始");
        }
        return out;
    }

    private static Object flashGoods(Req req) throws Fail {
        JsonObject slot = store().find("flash_times", "id", req.str("id"));
        if (slot == null) {
            throw new Fail("4000", "暂无数据");
        }
        boolean started = LocalDateTime.now().getHour() >= n(slot, "hour");
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + n(slot, "hour") * 3600L;
        List<JsonObject> list = store().rows("flash_sale", r -> s(r, "time_id").equals(req.str("id")));
        String total = String.valueOf((list.size() + PAGE - 1) / PAGE);
        return page(list, req, r -> {
            JsonObject o;
            if (n(r, "type") == 1) {
                o = card(store().find("goods", "goods_id", n(r, "goods_id")), req.str("user_id"));
                o.addProperty("state", started ? 1 : 0);
                o.addProperty("datetime", String.valueOf(started ? endOfToday() : start));
            } else {
                JsonObject b = store().find("brands", "brand_id", n(r, "brand_id"));
                o = pick(r, "brand_id", "titles", "desc");
                o.addProperty("logo", s(b, "logo"));
                o.addProperty("img", s(b, "img"));
                o.addProperty("brand_name", s(b, "name"));
                o.add("list", Store.array(listable(g -> n(g, "brand_id") == n(b, "brand_id")).stream().limit(3)
                        .map(g -> pick(g, "goods_id", "goods_name", "img", "shop_price", "market_price")).collect(Collectors.toList())));
            }
            o.addProperty("type", n(r, "type"));
            o.addProperty("total_page", total);
            return o;
        });
    }

    private static List<JsonObject> newGoodsReviews() {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> list = reviewRows(g -> g != null && n(g, "is_new") == 1);
        list.removeIf(c -> files(c).isEmpty());
        for (JsonObject c : list.subList(0, Math.min(3, list.size()))) {
            JsonObject g = store().find("goods", "goods_id", n(c, "goods_id"));
            JsonObject comment = new JsonObject();
            comment.addProperty("content", s(c, "content"));
            JsonArray pics = new JsonArray();
            files(c).forEach(pics::add);
            comment.add("file", pics);
            JsonObject o = new JsonObject();
            o.add("comment", comment);
            o.add("user", author(c));
            JsonObject goods = pick(g, "goods_id", "goods_name", "img", "shop_price", "market_price");
            goods.addProperty("title", s(g, "prom_title"));
            o.add("goods", goods);
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> newTrials() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store().rows("ontrials", t -> n(t, "count") < n(t, "num"))) {
            JsonObject g = store().find("goods", "goods_id", n(t, "goods_id"));
            JsonObject o = pick(t, "id");
            o.addProperty("img", s(g, "img"));
            o.addProperty("shop_price", s(g, "shop_price"));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> chooseCates() {
        List<JsonObject> out = new ArrayList<>();
        out.add(idName(0, "全部"));
        store().rows("categories", c -> n(c, "parent_id") == 0).forEach(c -> out.add(idName(n(c, "id"), s(c, "name"))));
        return out;
    }

    /** Two best sellers of the tab's category, then four brands (those of the category first). */
    private static Object discountPart(Req req) throws Fail {
        JsonObject nav = store().find("navs", "id", req.str("nav_id"));
        if (nav == null) {
            throw new Fail("4000", "暂无数据");
        }
        Set<Integer> cats = descendants(n(nav, "hid"));
        List<JsonObject> top = sorted(listable(g -> cats.contains(n(g, "cat_id"))), "1");
        for (JsonObject g : sorted(listable(g -> !cats.contains(n(g, "cat_id"))), "1")) {
            top.add(g);
        }
        JsonArray goods = new JsonArray();
        for (JsonObject g : top.subList(0, Math.min(2, top.size()))) {
            JsonObject o = pick(g, "goods_id", "goods_name", "goods_remark", "img", "brand_id");
            o.addProperty("column_title", "人气好物");
            goods.add(o);
        }
        Map<Integer, JsonObject> brands = new LinkedHashMap<>();
        for (JsonObject g : top) {
            JsonObject b = store().find("brands", "brand_id", n(g, "brand_id"));
            if (b != null && !brands.containsKey(n(b, "brand_id")) && brands.size() < 4) {
                JsonObject o = pick(b, "brand_id", "img");
                o.addProperty("goods_id", n(g, "goods_id"));
                o.addProperty("goods_name", s(g, "goods_name"));
                o.addProperty("brand_name", s(b, "name"));
                o.addProperty("brand_logo", s(b, "logo"));
                o.addProperty("column_title", s(b, "title"));
                brands.put(n(b, "brand_id"), o);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        JsonObject first = new JsonObject();
        first.addProperty("ad_name", s(nav, "name") + "精选");
        first.add("goods", goods);
        out.add(first);
        if (brands.size() == 4) {
            JsonObject second = new JsonObject();
            second.addProperty("ad_name", "品牌特卖");
            second.add("goods", Store.array(new ArrayList<>(brands.values())));
            out.add(second);
        }
        return out;
    }

    // ---------------------------------------------------------------- search and lists

    private static Object goodsList(Req req) throws Fail {
        String word = req.str("search").trim();
        Set<Integer> cats = descendants(num(req.str("cat_id")));
        boolean anyCat = cats.isEmpty() && num(req.str("cat_id")) == 0;
        double min = dbl(req.str("minprice"), 0);
        double max = dbl(req.str("maxprice"), Double.MAX_VALUE);
        List<JsonObject> list = listable(g -> (word.isEmpty() || (s(g, "goods_name") + s(g, "goods_remark")
                + s(store().find("categories", "id", n(g, "cat_id")), "name")).contains(word))
                && (anyCat || cats.contains(n(g, "cat_id")))
                && (num(req.str("brand_id")) == 0 || n(g, "brand_id") == num(req.str("brand_id")))
                && (!req.str("type").equals("1") || n(g, "is_new") == 1)
                && d(g, "shop_price") >= min && d(g, "shop_price") <= max);
        return page(sorted(list, req.str("order")), req, g -> card(g, req.str("user_id")));
    }

    /** Goods of the categories the user keeps in the cart or favourites first, then best sellers. */
    private static Object guessList(Req req) throws Fail {
        Set<Integer> liked = new HashSet<>();
        for (String t : new String[]{"cart", "collections"}) {
            store().rows(t, r -> s(r, "user_id").equals(req.str("user_id")) && n(r, "type") <= 1).forEach(r -> {
                JsonObject g = store().find("goods", "goods_id", n(r, t.equals("cart") ? "goods_id" : "target_id"));
                if (g != null) {
                    liked.add(n(g, "cat_id"));
                }
            });
        }
        List<JsonObject> list = sorted(listable(g -> true), "1");
        list.sort(Comparator.comparingInt(g -> liked.contains(n(g, "cat_id")) ? 0 : 1));
        return page(list, req, g -> card(g, req.str("user_id")));
    }

    // ---------------------------------------------------------------- goods detail

    private static JsonObject detail(String goodsId, String uid) throws Fail {
        JsonObject g = goods(goodsId);
        int gid = n(g, "goods_id");
        String shopId = shopOf(uid);
        JsonObject o = card(g, uid);
        o.addProperty("id", gid);
        o.addProperty("price", s(g, "shop_price"));
        for (String f : new String[]{"imglist", "video", "store_count", "prom_type", "brand_id", "content_images_list", "goods_attr_list", "xuzhitext"}) {
            if (g.has(f)) {
                o.add(f, g.get(f).deepCopy());
            }
        }
        o.add("content", g.get("content_images_list").deepCopy());
        o.addProperty("datetime", String.valueOf(endOfToday()));
        o.addProperty("collect", store().rows("collections", r -> s(r, "user_id").equals(uid) && n(r, "type") == 1
                && n(r, "target_id") == gid).isEmpty() ? 0 : 1);
        JsonObject b = store().find("brands", "brand_id", n(g, "brand_id"));
        o.addProperty("brand_name", s(b, "name"));
        o.addProperty("brand_logo", s(b, "logo"));
        o.addProperty("brand_count", listable(x -> b != null && n(x, "brand_id") == n(b, "brand_id")).size());
        JsonObject sup = store().find("suppliers", "suppliers_id", n(g, "suppliers_id"));
        o.addProperty("store_name", s(sup, "suppliers_name"));
        o.addProperty("store_logo", s(sup, "logo"));
        o.addProperty("store_title", s(sup, "title"));
        o.addProperty("welfare", "店主自购省" + s(g, "commission") + "元 · 分享赚佣金");
        o.addProperty("service", "正品保障 · 七天无理由退货 · 极速退款");
        List<JsonObject> comments = reviewRows(x -> x != null && n(x, "goods_id") == gid);
        o.addProperty("comment_count", comments.size());
        JsonArray first = new JsonArray();
        JsonArray header = new JsonArray();
        for (JsonObject c : comments) {
            JsonObject a = author(c);
            if (first.size() < 2) {
                JsonObject one = pick(a, "nickname", "headimg");
                one.addProperty("content", s(c, "content"));
                first.add(one);
            }
            header.add(s(a, "headimg"));
        }
        o.add("comment", first);
        o.add("header", header);
        o.add("similar", Store.array(listable(x -> n(x, "cat_id") == n(g, "cat_id") && n(x, "goods_id") != gid).stream().limit(6)
                .map(x -> pick(x, "goods_id", "goods_name", "img", "shop_price")).collect(Collectors.toList())));
        if (n(g, "prom_type") == 6) {
            JsonObject group = new JsonObject();
            List<JsonObject> open = store().rows("group_buys", r -> n(r, "goods_id") == gid);
            group.addProperty("group_num", open.size());
            group.add("grouplist", Store.array(open.stream().map(r -> {
                JsonObject x = pick(author(r), "nickname", "headimg");
                x.addProperty("id", n(r, "id"));
                x.addProperty("title", "还差" + n(r, "need") + "人拼成");
                x.addProperty("datetime", String.valueOf(endOfToday()));
                return x;
            }).collect(Collectors.toList())));
            o.add("group", group);
        }
        o.addProperty("title", s(g, "prom_title"));
        specs(g, o);
        o.addProperty("share_url", shareUrl(g, shopId));
        return o;
    }

    /** filter_spec (spec groups with their items) and spec_goods_price (priced combinations). */
    private static void specs(JsonObject g, JsonObject out) {
        int gid = n(g, "goods_id");
        List<JsonObject> prices = store().rows("spec_goods_price", r -> n(r, "goods_id") == gid);
        if (prices.isEmpty()) {
            return;
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject it : store().rows("spec_items", r -> n(r, "goods_id") == gid)) {
            JsonObject son = new JsonObject();
            son.addProperty("item_id", n(it, "id"));
            son.addProperty("item", s(it, "item"));
            groups.computeIfAbsent(s(it, "spec"), k -> new JsonArray()).add(son);
        }
        JsonArray filter = new JsonArray();
        groups.forEach((title, son) -> {
            JsonObject x = new JsonObject();
            x.addProperty("title", title);
            x.add("son", son);
            filter.add(x);
        });
        out.add("filter_spec", filter);
        JsonArray sgp = new JsonArray();
        for (JsonObject p : prices) {
            JsonObject x = new JsonObject();
            x.addProperty("title", s(p, "key"));
            x.add("son", pick(p, "item_id", "key_name", "price", "commission", "store_count", "spec_img"));
            sgp.add(x);
        }
        out.add("spec_goods_price", sgp);
    }

    /** Reviews of the goods: the order reviews (comments) and the community posts about it
     *  (is_community 1, comment_id = the post id), newest first. Comment ids and post ids are one
     *  sequence, so a review's comment_id is the post it opens and likes under it are its own. */
    private static List<JsonObject> reviewRows(Predicate<JsonObject> goods) {
        List<JsonObject> out = rows("comments", c -> goods.test(store().find("goods", "goods_id", n(c, "goods_id"))));
        for (JsonObject p : store().rows("posts", p -> goods.test(store().find("goods", "goods_id", n(p, "goods_id"))))) {
            JsonObject r = pick(p, "user_id", "goods_id", "nickname", "headimg", "content", "file", "share_num", "title");
            r.addProperty("comment_id", n(p, "id"));
            r.addProperty("add_time", s(p, "addtime"));
            r.addProperty("is_community", 1);
            out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject c) -> s(c, "add_time")).reversed());
        return out;
    }

    /** nickname, headimg, personal_profile of the writer of a row: the user's own when known. */
    private static JsonObject author(JsonObject row) {
        JsonObject u = store().find("users", "user_id", s(row, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("nickname", u != null ? s(u, "nickname") : s(row, "nickname"));
        o.addProperty("headimg", u != null ? s(u, "headimg") : s(row, "headimg"));
        o.addProperty("personal_profile", s(u, "personal_profile"));
        return o;
    }

    /** The picture paths of a review (file holds paths or {path} objects). */
    private static List<String> files(JsonObject c) {
        List<String> out = new ArrayList<>();
        if (c.has("file") && c.get("file").isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray("file")) {
                out.add(e.isJsonObject() ? s(e.getAsJsonObject(), "path") : e.getAsString());
            }
        }
        return out;
    }

    private static List<String> lables(JsonObject c) {
        List<String> out = new ArrayList<>();
        if (c.has("lables") && c.get("lables").isJsonArray()) {
            c.getAsJsonArray("lables").forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static boolean hasLable(JsonObject c, String lable) {
        return lable.isEmpty() || lable.equals("全部") || (lable.equals("有图") ? !files(c).isEmpty() : lables(c).contains(lable));
    }

    private static List<JsonObject> labels(String goodsId) {
        List<JsonObject> comments = reviewRows(g -> g != null && s(g, "goods_id").equals(goodsId));
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("全部", comments.size());
        counts.put("有图", (int) comments.stream().filter(c -> !files(c).isEmpty()).count());
        comments.forEach(c -> lables(c).forEach(l -> counts.merge(l, 1, Integer::sum)));
        List<JsonObject> out = new ArrayList<>();
        counts.forEach((title, num) -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("num", num);
            out.add(o);
        });
        return out;
    }

    private static Object reviews(Req req) throws Fail {
        String uid = req.str("user_id");
        List<JsonObject> list = reviewRows(g -> g != null && s(g, "goods_id").equals(req.str("goods_id")));
        list.removeIf(c -> !hasLable(c, req.str("lable")));
        List<JsonObject> rows = Store.page(list, Math.max(1, req.num("page", 1)), PAGE);
        if (rows.isEmpty()) {
            throw new Fail("4000", "暂无数据");
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject o = author(c);
            String cid = s(c, "comment_id");
            o.addProperty("comment_id", n(c, "comment_id"));
            o.addProperty("content", s(c, "content"));
            o.addProperty("spec", s(c, "spec_key_name"));
            JsonObject u = store().find("users", "user_id", s(c, "user_id"));
            o.addProperty("title", n(c, "is_community") == 1 ? s(c, "title") : u != null && n(u, "user_level") > 1 ? "店主" : "买家");
            // likes (ForumPraise, table praises) are kept under the comment_id, the post a review opens as
            List<JsonObject> praises = store().rows("praises", p -> s(p, "forum_id").equals(cid));
            o.addProperty("praise", n(c, "praise_num") + praises.size());
            o.addProperty("userpraise", praises.stream().anyMatch(p -> s(p, "user_id").equals(uid)) ? 1 : 0);
            o.addProperty("share", n(c, "share_num"));
            o.addProperty("follow", store().rows("follows", f -> s(f, "user_id").equals(uid)
                    && s(f, "uid").equals(s(c, "user_id"))).isEmpty() ? 0 : 1);
            o.addProperty("is_community", n(c, "is_community"));
            JsonArray file = new JsonArray();
            files(c).forEach(p -> {
                JsonObject f = new JsonObject();
                f.addProperty("path", p);
                file.add(f);
            });
            o.add("file", file);
            out.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("commentlist", out);
        return result;
    }

    // ---------------------------------------------------------------- cart, coupons, shelf

    /** Adds the goods (and spec item) to the user's cart, or adds to the number already there. */
    private static Object addCart(Req req) throws Fail {
        String uid = user(req.str("user_id"));
        JsonObject g = goods(req.str("goods_id"));
        if (n(g, "is_on_sale") != 1) {
            throw new Fail("0", "商品已下架");
        }
        int num = req.num("goods_num", 1);
        if (num < 1) {
            throw new Fail("0", "数量不正确");
        }
        int itemId = num(req.str("item_id"));
        int stock = n(g, "store_count");
        if (!store().rows("spec_goods_price", r -> n(r, "goods_id") == n(g, "goods_id")).isEmpty()) {
            JsonObject spec = store().find("spec_goods_price", "item_id", itemId);
            if (spec == null || n(spec, "goods_id") != n(g, "goods_id")) {
                throw new Fail("0", "请选择规格");
            }
            stock = n(spec, "store_count");
        } else {
            itemId = 0;
        }
        int item = itemId;
        JsonObject row = store().rows("cart", r -> s(r, "user_id").equals(uid) && n(r, "goods_id") == n(g, "goods_id")
                && n(r, "item_id") == item).stream().findFirst().orElse(null);
        int total = num + (row == null ? 0 : n(row, "num"));
        if (total > stock) {
            throw new Fail("0", "库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("cart_id", store().nextId("cart", "cart_id"));
            row.addProperty("user_id", num(uid));
            row.addProperty("goods_id", n(g, "goods_id"));
            row.addProperty("item_id", itemId);
            row.addProperty("selected", 1);
            row.addProperty("shop_id", req.str("shop_id"));
            row.addProperty("add_time", now());
            store().table("cart").add(row);
        }
        row.addProperty("num", total);
        return new Answer("200", "加入购物车成功", null);
    }

    /** A coupon as GoodsCupoonBean shows it; lq 1 when the user holds it. */
    private static JsonObject coupon(JsonObject c, String uid) {
        JsonObject o = pick(c, "title", "coupon_type", "coupon_info", "money", "yxq");
        o.addProperty("id", n(c, "coupon_id"));
        o.addProperty("lq", store().rows("user_coupons", r -> s(r, "user_id").equals(uid)
                && n(r, "coupon_id") == n(c, "coupon_id")).isEmpty() ? 0 : 1);
        return o;
    }

    private static Object claimCoupon(Req req) throws Fail {
        String uid = user(req.str("user_id"));
        JsonObject c = store().find("coupons", "coupon_id", req.str("cid"));
        if (c == null) {
            throw new Fail("0", "优惠券不存在");
        }
        if (n(coupon(c, uid), "lq") == 1) {
            throw new Fail("0", "您已领取过该优惠券");
        }
        JsonObject row = pick(c, "coupon_id", "title", "name", "money", "condition", "desc", "use_scope");
        row.addProperty("id", store().nextId("user_coupons", "id"));
        row.addProperty("user_id", num(uid));
        row.addProperty("start", s(c, "usestarttime"));
        row.addProperty("end", s(c, "useendtime"));
        row.addProperty("used", 0);
        row.addProperty("date", LocalDate.now().toString());
        store().table("user_coupons").add(row);
        return new Answer("200", "领取成功", null);
    }

    /** Puts the goods on (or takes it off) the shelf of the owner's shop. */
    private static Object shelf(Req req, boolean up) throws Fail {
        String shopId = req.str("shop_id");
        if (num(shopId) <= 0) {
            throw new Fail("0", "您还不是店主");
        }
        JsonObject g = goods(req.str("goods_id"));
        JsonObject row = shelfRow(shopId, n(g, "goods_id"));
        if (up) {
            if (row != null) {
                throw new Fail("0", "该商品已上架");
            }
            row = new JsonObject();
            row.addProperty("id", store().nextId("shop_goods", "id"));
            row.addProperty("shop_id", num(shopId));
            row.addProperty("goods_id", n(g, "goods_id"));
            row.addProperty("is_top", 0);
            row.addProperty("add_time", now());
            store().table("shop_goods").add(row);
            return new Answer("200", "上架成功", null);
        }
        if (row == null) {
            throw new Fail("0", "该商品未上架");
        }
        store().table("shop_goods").remove(row);
        return new Answer("200", "下架成功", null);
    }

    // ---------------------------------------------------------------- red-envelope packs, fan card

    private static JsonObject monthPack() throws Fail {
        return store().rows("red_packs", r -> n(r, "kind") == 3).stream().findFirst()
                .orElseThrow(() -> new Fail("0", "暂无月卡红包"));
    }

    private static JsonObject redPack(String id) throws Fail {
        JsonObject p = store().find("red_packs", "id", id);
        if (p == null) {
            throw new Fail("0", "红包套餐不存在");
        }
        return p;
    }

    /** An unpaid order in the table, with a new order_sn. */
    private static JsonObject addOrder(String table, String prefix, String uid, String money, String payType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", store().nextId(table, "id"));
        o.addProperty("order_sn", prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", store().nextId(table, "id")));
        o.addProperty("user_id", num(uid));
        o.addProperty("order_amount", money);
        o.addProperty("pay_code", payType);
        o.addProperty("pay_status", 0);
        o.addProperty("add_time", now());
        store().table(table).add(o);
        return o;
    }

    private static JsonObject redOrder(String uid, JsonObject pack, String payType) throws Fail {
        JsonObject o = addOrder("red_orders", "HB", user(uid), s(pack, "money"), payType);
        o.addProperty("red_id", n(pack, "id"));
        return o;
    }

    /** Alipay's order string for the SDK (AliBean). */
    static JsonObject aliPay(JsonObject order) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", s(order, "order_sn"));
        biz.addProperty("total_amount", s(order, "order_amount"));
        biz.addProperty("subject", "示例商城订单");
        JsonObject out = new JsonObject();
        // The sign in this stub is the hex of the Java hashCode of biz_content, and the string
        // carries no sign_type, timestamp or version, with biz_content left unencoded. Alipay's
        // app payment expects an RSA signature, made with the merchant's private key over the
        // sorted parameters, and URL-encoded values, so Alipay's SDK would not accept this string
        // as a real order.
        out.addProperty("response", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + biz + "&sign=" + Integer.toHexString(biz.toString().hashCode()));
        return out;
    }

    /** WeChat's pay parameters for the SDK (WXBean). */
    static JsonObject wxPay(JsonObject order) {
        // WeChat's app payment request also carries appid and package (the fixed "Sign=WXPay").
        // This stub leaves both out, so a client that reads them from this answer gets nothing for
        // them.
        JsonObject r = new JsonObject();
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        r.addProperty("partnerid", "1900000000");
        // WeChat issues prepayid from its unified order call. This stub makes it up from the order
        // number, so the id names no prepaid order at WeChat.
        r.addProperty("prepayid", "wx" + s(order, "order_sn"));
        r.addProperty("noncestr", Integer.toHexString((s(order, "order_sn") + stamp).hashCode()));
        r.addProperty("timestamp", stamp);
        // The sign is the upper-case hex of a Java hashCode of order number plus amount. WeChat
        // Pay signs the sorted request parameters with the merchant's API key (MD5 or
        // HMAC-SHA256), so WeChat would reject this value.
        r.addProperty("sign", Integer.toHexString((s(order, "order_sn") + s(order, "order_amount")).hashCode()).toUpperCase());
        JsonObject out = new JsonObject();
        out.add("response", r);
        return out;
    }
}
