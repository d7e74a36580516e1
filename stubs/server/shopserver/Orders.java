/*
 * Part of the stand-in backend (see ShopServer): the endpoints of ApiCommon for the cart (list,
 * select, quantity, delete; adding is in Goods), checkout (cart2 prices, cart3 creates the orders),
 * payment parameters, the user's orders (list, cancel, delete, confirm, detail, tracking, review)
 * and after-sale requests. Owns the tables cart, orders (one row per supplier; the rows of one
 * checkout share order_sn), order_goods (rec_id lines), logistics (tracking lines), returns
 * (after-sale requests, keyed by rec_id), shippings (carriers), return_addresses (per supplier).
 * Comments written here go to Goods' comments table, coupons and balances to Mine's.
 */
package shopserver;

import static shopserver.Goods.n;
import static shopserver.Goods.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import shopserver.ShopServer.Answer;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;

public final class Orders {
    private static final int PAGE = 10;
    private static final long DAY = 86400;
    /** The statuses shown by the tabs of the order list: 全部, 待付款, 待成团, 待收货, 评价. */
    private static final List<List<String>> TABS = Arrays.asList(Arrays.asList(), Arrays.asList("WAITPAY"),
            Arrays.asList("WAITGROUP"), Arrays.asList("WAITSEND", "WAITRECEIVE"), Arrays.asList("WAITCCOMMENT"));
    private static final Map<String, String> DESC = new LinkedHashMap<>();
    /** Orders in these statuses are paid and may ask for after-sale. */
    private static final List<String> PAID = Arrays.asList("WAITSEND", "WAITRECEIVE", "WAITCCOMMENT", "FINISH");
    /** After-sale statuses that are still open (counted on the Mine page, block a new request). */
    private static final List<Integer> OPEN = Arrays.asList(0, 1, 2, 3, 5, -1);
    private static final String[] NOT_RECEIVED = {"不想要了", "买错了/多买了", "未按约定时间发货", "快递一直未送到"};
    private static final String[] RECEIVED = {"商品质量问题", "商品与描述不符", "少件/漏发", "包装破损", "尺码/规格不合适"};

    static {
        String[] d = {"WAITPAY", "待付款", "WAITGROUP", "待成团", "WAITSEND", "待发货", "WAITRECEIVE", "待收货",
                "WAITCCOMMENT", "待评价", "FINISH", "已完成", "CANCEL", "已取消", "CANCELLED", "已关闭"};
        for (int i = 0; i < d.length; i += 2) {
            DESC.put(d[i], d[i + 1]);
        }
    }

    private Orders() {
    }

    static void register(ShopServer s) {
        // ---- cart
        s.on("api/cart/getCartList.html", req -> cartList(s, Account.user(s, req)));
        s.on("api/cart/AsyncUpdateCart.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonArray items;
            try {
                items = JsonParser.parseString(req.need("cart", "请选择商品")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fail("0", "参数错误");
            }
            for (JsonElement e : items) {
                cartRow(s, u, s(e.getAsJsonObject(), "id")).addProperty("selected", n(e.getAsJsonObject(), "selected") == 1 ? 1 : 0);
            }
            return new Answer("200", "操作成功", null);
        });
        s.on("api/cart/changeNum.html", req -> {
            JsonObject row = s.store.find("cart", "cart_id", req.str("id"));
            if (row == null) {
                throw new Fail("0", "购物车商品不存在");
            }
            int num = req.num("goods_num", 0);
            if (num < 1) {
                throw new Fail("0", "数量不能小于1");
            }
            if (num > n(line(s, s(row, "goods_id"), s(row, "item_id"), num), "store_count")) {
                throw new Fail("0", "库存不足");
            }
            row.addProperty("num", num);
            return new Answer("200", "修改成功", null);
        });
        s.on("api/cart/delete.html", req -> {
            JsonObject u = Account.user(s, req);
            for (String id : req.need("cart_ids", "请选择商品").split(",")) {
                s.store.table("cart").remove(cartRow(s, u, id.trim()));
            }
            return new Answer("200", "删除成功", null);
        });

        // ---- checkout and payment
        s.on("api/cart/CouponsAvailableForSettlement.html", req -> {
            JsonObject u = Account.user(s, req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : usable(s, u, settle(s, u, req, false).lines)) {
                c.addProperty("status", 0);
                c.addProperty("state_info", "可用");
                c.addProperty("date", s(c, "start").replace('-', '.') + "-" + s(c, "end").replace('-', '.'));
                c.addProperty("checked", s(c, "id").equals(req.str("coupon_id")) ? 1 : 0);
                out.add(c);
            }
            if (out.isEmpty()) {
                throw new Fail("4000", "暂无可用优惠券");
            }
            return out;
        });
        s.on("api/cart/cart2.html", req -> cart2(s, req));
        s.on("api/cart/cart3.html", req -> cart3(s, req));
        s.on("api/order/paydata.html", req -> {
            JsonObject u = Account.user(s, req);
            List<JsonObject> os = s.store.rows("orders", o -> s(o, "order_sn").equals(req.str("order_sn"))
                    && Mine.owned(o, u) && code(o).equals("WAITPAY"));
            if (os.isEmpty()) {
                throw new Fail("0", "订单不存在或已支付");
            }
            JsonObject out = new JsonObject();
            for (String f : new String[]{"goods_price", "coupon_price_pp", "coupon_price", "total_amount", "order_amount", "user_money"}) {
                out.addProperty(f, fmt(os.stream().mapToLong(o -> cents(s(o, f))).sum()));
            }
            return out;
        });
        s.on("api/pay/wxpay.html", req -> Goods.wxPay(payable(s, req.str("order_sn"))));
        s.on("api/pay/alipay.html", req -> Goods.aliPay(payable(s, req.str("order_sn"))));

        // ---- my orders
        s.on("api/order/getOrderStatusNum.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject out = new JsonObject();
            for (int t = 1; t < TABS.size(); t++) {
                List<String> codes = TABS.get(t);
                out.addProperty("order_count" + t, orders(s, u).stream().filter(o -> codes.contains(code(o))).count());
            }
            out.addProperty("order_count5", s.store.rows("returns", r -> Mine.owned(r, u) && OPEN.contains(n(r, "status"))).size());
            return out;
        });
        s.on("api/order/order_list.html", req -> {
            JsonObject u = Account.user(s, req);
            int tab = req.num("state", 0);
            List<JsonObject> rows = orders(s, u);
            if (tab > 0 && tab < TABS.size()) {
                rows.removeIf(o -> !TABS.get(tab).contains(code(o)));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(rows, req)) {
                JsonObject r = pick(o, "order_sn", "order_status_code", "total_amount", "discount_amount");
                r.addProperty("id", n(o, "order_id"));
                JsonObject sub = pick(o, "order_id", "suppliers_name");
                sub.addProperty("order_status_desc", DESC.get(code(o)));
                sub.add("goods", Store.array(goodsOf(s, o, "order_id", "goods_name", "img", "spec_key_name", "goods_num", "member_goods_price")));
                JsonArray list = new JsonArray();
                list.add(sub);
                r.add("list", list);
                out.add(r);
            }
            return out;
        });
        s.on("api/order/cancel_order_new.html", req -> {
            JsonObject o = order(s, Account.user(s, req).get("user_id").getAsString(), req.str("id"));
            if (!Arrays.asList("WAITPAY", "WAITGROUP", "WAITSEND").contains(code(o))) {
                throw new Fail("0", "订单已发货或已结束，不能取消");
            }
            cancel(s, o, req.str("reason"));
            return new Answer("200", "订单已取消", null);
        });
        s.on("api/order/order_delete.html", req -> {
            JsonObject o = order(s, Account.user(s, req).get("user_id").getAsString(), req.str("id"));
            if (!Arrays.asList("CANCEL", "FINISH", "CANCELLED").contains(code(o))) {
                throw new Fail("0", "订单未结束，不能删除");
            }
            o.addProperty("deleted", 1);
            return new Answer("200", "删除成功", null);
        });
        s.on("api/order/order_confirm.html", req -> {
            JsonObject o = order(s, Account.user(s, req).get("user_id").getAsString(), req.str("id"));
            if (!code(o).equals("WAITRECEIVE")) {
                throw new Fail("0", PAID.indexOf(code(o)) > 1 ? "订单已确认收货" : "订单尚未发货，不能确认收货");
            }
            o.addProperty("order_status_code", "WAITCCOMMENT");
            o.addProperty("confirmtime", now());
            trace(s, o, "您已确认收货，感谢您在示例商城购物");
            return new Answer("200", "确认收货成功", null);
        });
        s.on("api/order/order_detail.html", req -> detail(s, order(s, req.str("user_id"), req.str("order_id"))));
        s.on("api/order/express.html", req -> {
            JsonObject o = order(s, req.str("user_id"), req.str("order_id"));
            if (s(o, "invoice_no").isEmpty()) {
                throw new Fail("4000", "暂无物流信息");
            }
            JsonObject delivery = pick(o, "shipping_name", "invoice_no");
            delivery.addProperty("address", s(o, "consignee") + " " + s(o, "mobile") + " " + s(o, "address"));
            JsonArray lines = new JsonArray();
            for (JsonObject t : traces(s, o)) {
                JsonObject l = new JsonObject();
                l.addProperty("date", s(t, "time").substring(0, 10));
                l.addProperty("time", s(t, "time").substring(11, 16));
                l.addProperty("context", s(t, "context"));
                lines.add(l);
            }
            JsonObject out = new JsonObject();
            out.add("delivery", delivery);
            out.add("logistics", lines);
            return out;
        });
        s.on("api/order/getCommentGoodsInfo.html", req -> {
            JsonObject o = s.store.find("orders", "order_id", req.str("order_id"));
            if (o == null || n(o, "deleted") == 1) {
                throw new Fail("0", "订单不存在");
            }
            return goodsOf(s, o, "goods_name", "img", "member_goods_price");
        });
        s.on("api/order/addComment.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject o = order(s, u.get("user_id").getAsString(), req.str("order_id"));
            if (!code(o).equals("WAITCCOMMENT")) {
                throw new Fail("0", "该订单不能评价");
            }
            String content = req.need("content", "请输入评价内容");
            JsonArray files = pictures(req, "comment_" + n(o, "order_id"));
            for (JsonObject g : s.store.rows("order_goods", r -> s(r, "order_id").equals(s(o, "order_id")))) {
                JsonObject c = pick(g, "goods_id", "order_id", "rec_id", "spec_key_name");
                c.addProperty("comment_id", Math.max(s.store.nextId("comments", "comment_id"), s.store.nextId("posts", "id")));
                c.add("user_id", u.get("user_id"));
                c.addProperty("nickname", s(u, "nickname"));
                c.addProperty("headimg", s(u, "headimg"));
                c.addProperty("content", content);
                c.add("lables", new JsonArray());
                c.add("file", files.deepCopy());
                c.addProperty("praise_num", 0);
                c.addProperty("share_num", 0);
                c.addProperty("add_time", now());
                s.store.table("comments").add(c);
            }
            o.addProperty("order_status_code", "FINISH");
            o.addProperty("endtime", now());
            return new Answer("200", "评价成功", null);
        });

        // ---- after-sale
        s.on("api/order/returnGoodsPrice.html", req -> {
            JsonObject rec = rec(s, Account.user(s, req), req.str("rec_id"));
            int max = returnable(s, rec);
            if (max <= 0) {
                throw new Fail("0", "该商品已申请过售后");
            }
            JsonObject out = new JsonObject();
            out.addProperty("price", s(rec, "member_goods_price"));
            out.addProperty("max_num", max);
            return out;
        });
        s.on("api/order/returnLinkage.html", req -> {
            JsonObject o = s.store.find("orders", "order_id", req.str("order_id"));
            if (o == null || !PAID.contains(code(o))) {
                throw new Fail("0", "当前订单状态不能申请售后");
            }
            List<JsonObject> out = new ArrayList<>();
            boolean shipped = !code(o).equals("WAITSEND");
            out.add(service("仅退款", shipped ? new String[]{"未收到货", "已收到货"} : new String[]{"未收到货"}));
            if (shipped) {
                out.add(service("退款退货", new String[]{"已收到货"}));
                out.add(service("换货", new String[]{"已收到货"}));
            }
            return out;
        });
        s.on("api/order/returnGoodsAdd.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject rec = rec(s, u, req.str("rec_id"));
            JsonObject o = s.store.find("orders", "order_id", s(rec, "order_id"));
            if (!PAID.contains(code(o))) {
                throw new Fail("0", "当前订单状态不能申请售后");
            }
            int num = req.num("return_num", 0);
            if (num < 1 || num > returnable(s, rec)) {
                throw new Fail("0", "退款件数超出！");
            }
            int type = req.num("type", 0);
            if (type < 0 || type > 2 || type > 0 && code(o).equals("WAITSEND")) {
                throw new Fail("0", "商品未发货，只能申请仅退款");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", s.store.nextId("returns", "id"));
            r.add("rec_id", rec.get("rec_id"));
            r.add("order_id", rec.get("order_id"));
            r.add("user_id", u.get("user_id"));
            r.addProperty("type", type);
            r.addProperty("shipping", req.num("shipping", 0));
            r.addProperty("reason", req.need("reason", "请选择原因！"));
            r.addProperty("describe", req.need("describe", "请输入详细描述！"));
            r.addProperty("return_num", num);
            r.addProperty("return_money", fmt(cents(s(rec, "member_goods_price")) * num));
            r.add("imgs", pictures(req, "return_" + s(rec, "rec_id")));
            r.addProperty("addtime", now());
            setStatus(r, 0);
            s.store.table("returns").add(r);
            return new Answer("200", "申请成功", null);
        });
        s.on("api/order/ReturnGoodsDetail.html", req -> returnDetail(s, request(s, req)));
        s.on("api/order/CancelApply.html", req -> {
            JsonObject r = request(s, req);
            if (!OPEN.contains(n(r, "status")) || n(r, "status") == 5) {
                throw new Fail("0", "当前状态不能撤销申请");
            }
            setStatus(r, -2);
            return new Answer("200", "已撤销申请", null);
        });
        s.on("api/order/ApplyArbitrament.html", req -> {
            JsonObject r = request(s, req);
            if (n(r, "status") != -1) {
                throw new Fail("0", "商家拒绝后才能申请平台仲裁");
            }
            setStatus(r, 5);
            return new Answer("200", "已申请平台仲裁", null);
        });
        s.on("api/order/SendBack.html", req -> {
            JsonObject r = request(s, req);
            if (n(r, "type") == 0 || n(r, "status") != 1) {
                throw new Fail("0", "当前状态不能寄回商品");
            }
            JsonObject carrier = s.store.find("shippings", "shipping_id", req.str("shipping_id"));
            if (carrier == null) {
                throw new Fail("0", "请选择快递公司");
            }
            r.addProperty("invoice_no", req.need("invoice_no", "请填写物流单号"));
            r.add("shipping_name", carrier.get("shipping_name"));
            setStatus(r, 2);
            return new Answer("200", "提交成功，等待商家收货", null);
        });
        s.on("api/order/returnGoodsList.html", req -> {
            JsonObject u = Account.user(s, req);
            List<JsonObject> rows = s.store.rows("returns", r -> Mine.owned(r, u));
            rows.sort(Comparator.comparingInt((JsonObject r) -> n(r, "id")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : page(rows, req)) {
                JsonObject rec = s.store.find("order_goods", "rec_id", s(r, "rec_id"));
                JsonObject o = s.store.find("orders", "order_id", s(r, "order_id"));
                JsonObject g = pick(rec, "goods_name", "img", "spec_key_name", "member_goods_price");
                g.add("goods_num", r.get("return_num"));
                JsonObject sub = pick(o, "order_id", "suppliers_name");
                JsonArray goods = new JsonArray();
                goods.add(g);
                sub.add("goods", goods);
                JsonObject x = new JsonObject();
                x.addProperty("desc", statusText(r));
                x.addProperty("order_amount", s(r, "return_money"));
                x.addProperty("discount_amount", fmt(cents(s(rec, "member_goods_price")) * n(r, "return_num") - cents(s(r, "return_money"))));
                JsonArray list = new JsonArray();
                list.add(sub);
                x.add("list", list);
                out.add(x);
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- helpers for the tests

    /**
     * Marks the unpaid orders of an order number paid: the payment notice that Alipay or WeChat
     * would send (only tests call it; a checkout paid in full from the balance calls it too).
     * Group-buy orders wait for their group (group_buys.need) to fill.
     */
    public static void pay(ShopServer s, String orderSn, String payCode) {
        // Alipay and WeChat Pay report a payment through a signed server callback that the
        // merchant has to verify. Here nothing is verified and no paid amount is compared: the
        // order number passed in is enough to mark its unpaid orders paid.
        for (JsonObject o : s.store.rows("orders", r -> s(r, "order_sn").equals(orderSn) && code(r).equals("WAITPAY"))) {
            o.addProperty("pay_code", payCode);
            o.addProperty("paytime", now());
            String gid = s(o, "group_id");
            o.addProperty("order_status_code", gid.isEmpty() ? "WAITSEND" : "WAITGROUP");
            openShopIfGiftPack(s, o);
            if (gid.isEmpty()) {
                continue;
            }
            JsonObject g = s.store.find("group_buys", "id", gid);
            if (g != null) {
                g.addProperty("need", n(g, "need") - 1);
            }
            if (g == null || n(g, "need") <= 0) {
                if (g != null) {
                    s.store.table("group_buys").remove(g);
                }
                s.store.rows("orders", r -> s(r, "group_id").equals(gid) && code(r).equals("WAITGROUP"))
                        .forEach(r -> r.addProperty("order_status_code", "WAITSEND"));
            }
        }
    }

    /** A paid store-owner gift pack (is_yanxuan goods) makes a level-1 buyer a store owner with a shop. */
    private static void openShopIfGiftPack(ShopServer s, JsonObject o) {
        JsonObject u = s.store.find("users", "user_id", s(o, "user_id"));
        boolean pack = s.store.rows("order_goods", g -> s(g, "order_id").equals(s(o, "order_id"))).stream()
                .anyMatch(g -> n(s.store.find("goods", "goods_id", s(g, "goods_id")), "is_yanxuan") == 1);
        if (!pack || u == null || n(u, "user_level") > 1) {
            return;
        }
        u.addProperty("shop_id", s.store.nextId("shops", "shop_id"));
        u.addProperty("user_level", 2);
        Shop.open(s, u);
    }

    /** The supplier ships the order (WAITSEND → WAITRECEIVE) with a carrier and tracking number. */
    public static void ship(ShopServer s, String orderId, String shippingName, String invoiceNo) {
        JsonObject o = s.store.find("orders", "order_id", orderId);
        o.addProperty("order_status_code", "WAITRECEIVE");
        o.addProperty("shippingtime", now());
        o.addProperty("shipping_name", shippingName);
        o.addProperty("invoice_no", invoiceNo);
        trace(s, o, "【" + shippingName + "】快件已揽收，运单号：" + invoiceNo);
    }

    /** The supplier answers the open after-sale request of the line (1 agree, -1 refuse, 3 goods received, 4 refunded...). */
    public static void afterSale(ShopServer s, String recId, int status) {
        setStatus(latest(s, recId), status);
    }

    // ---------------------------------------------------------------- cart and checkout

    private static JsonObject cartRow(ShopServer s, JsonObject u, String id) throws Fail {
        JsonObject row = s.store.find("cart", "cart_id", id);
        if (row == null || !Mine.owned(row, u)) {
            throw new Fail("0", "购物车商品不存在");
        }
        return row;
    }

    /** One priced line of goods (and spec item), as carts and orders carry it. */
    private static JsonObject line(ShopServer s, String goodsId, String itemId, int num) throws Fail {
        JsonObject g = Goods.goods(goodsId);
        int gid = n(g, "goods_id");
        JsonObject spec = null;
        if (!s.store.rows("spec_goods_price", r -> n(r, "goods_id") == gid).isEmpty()) {
            spec = s.store.rows("spec_goods_price", r -> n(r, "goods_id") == gid && s(r, "item_id").equals(itemId))
                    .stream().findFirst().orElseThrow(() -> new Fail("0", "请选择规格"));
        }
        JsonObject l = pick(g, "goods_id", "goods_name", "brand_id", "cat_id", "suppliers_id", "is_on_sale");
        l.addProperty("item_id", spec == null ? 0 : n(spec, "item_id"));
        l.addProperty("img", s(spec, "spec_img").isEmpty() ? s(g, "img") : s(spec, "spec_img"));
        l.addProperty("spec_key_name", s(spec, "key_name"));
        l.addProperty("member_goods_price", spec == null ? s(g, "shop_price") : s(spec, "price"));
        l.addProperty("commission", spec == null ? s(g, "commission") : s(spec, "commission"));
        l.addProperty("store_count", spec == null ? n(g, "store_count") : n(spec, "store_count"));
        l.addProperty("goods_num", num);
        l.addProperty("suppliers_name", s(s.store.find("suppliers", "suppliers_id", n(g, "suppliers_id")), "suppliers_name"));
        return l;
    }

    private static long total(JsonObject line) {
        return cents(s(line, "member_goods_price")) * n(line, "goods_num");
    }

    private static JsonObject cartList(ShopServer s, JsonObject u) throws Fail {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        long amount = 0;
        boolean all = true;
        for (JsonObject row : s.store.rows("cart", r -> Mine.owned(r, u))) {
            if (s.store.find("goods", "goods_id", s(row, "goods_id")) == null) {
                continue;
            }
            JsonObject l = line(s, s(row, "goods_id"), s(row, "item_id"), n(row, "num"));
            JsonObject g = groups.computeIfAbsent(n(l, "suppliers_id"), k -> {
                JsonObject x = new JsonObject();
                x.addProperty("title", s(l, "suppliers_name"));
                x.addProperty("price", 0);
                x.addProperty("selected", 1);
                x.add("goodslist", new JsonArray());
                return x;
            });
            JsonObject item = pick(l, "goods_id", "goods_name", "img", "spec_key_name", "member_goods_price", "goods_num");
            item.add("id", row.get("cart_id"));
            item.addProperty("selected", n(row, "selected"));
            g.getAsJsonArray("goodslist").add(item);
            if (n(row, "selected") == 1) {
                amount += total(l);
                g.addProperty("price", g.get("price").getAsLong() + total(l));
            } else {
                g.addProperty("selected", 0);
                all = false;
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) {
            g.addProperty("price", fmt(g.get("price").getAsLong()));
            list.add(g);
        }
        JsonArray discount = new JsonArray();
        for (JsonObject c : Mine.usableCoupons(s, u)) {
            JsonObject d = pick(c, "money", "condition", "title");
            d.addProperty("type", 1);
            d.addProperty("state", amount >= cents(s(c, "condition")) ? 1 : 0);
            d.addProperty("label", s(c, "name"));
            discount.add(d);
        }
        // the red-envelope packs on sale (HsBkTkCjAct) as one row
        s.store.rows("red_packs", r -> n(r, "kind") == 1).forEach(r -> {
            JsonObject d = new JsonObject();
            d.addProperty("type", 2);
            d.addProperty("label", "红包套餐");
            d.addProperty("title", s(r, "money") + "元购" + s(r, "coupon_money") + "元组合券");
            discount.add(d);
        });
        JsonObject out = new JsonObject();
        out.addProperty("selected", all && !groups.isEmpty() ? 1 : 0);
        out.addProperty("amount", fmt(amount));
        out.add("discount", discount);
        out.add("cartList", list);
        return out;
    }

    /** What a checkout buys and pays: the lines, their coupon shares and the balance used. */
    private static final class Bill {
        final List<JsonObject> lines = new ArrayList<>();
        JsonObject coupon;
        long goods;
        long discount;
        long money;
    }

    /** Prices the selected cart rows, or the buy-now goods, with the chosen coupon and balance. */
    private static Bill settle(ShopServer s, JsonObject u, Req req, boolean withCoupon) throws Fail {
        Bill b = new Bill();
        if ("buy_now".equals(req.str("action"))) {
            JsonObject l = line(s, req.str("goods_id"), req.str("item_id"), Math.max(1, req.num("goods_num", 1)));
            l.addProperty("shop_id", req.str("shop_id"));
            b.lines.add(l);
        } else {
            for (JsonObject row : s.store.rows("cart", r -> Mine.owned(r, u) && n(r, "selected") == 1)) {
                JsonObject l = line(s, s(row, "goods_id"), s(row, "item_id"), n(row, "num"));
                l.add("cart_id", row.get("cart_id"));
                l.addProperty("shop_id", s(row, "shop_id"));
                b.lines.add(l);
            }
        }
        if (b.lines.isEmpty()) {
            throw new Fail("0", "请选择要结算的商品");
        }
        for (JsonObject l : b.lines) {
            if (n(l, "is_on_sale") != 1) {
                throw new Fail("0", s(l, "goods_name") + " 已下架");
            }
            if (n(l, "goods_num") > n(l, "store_count")) {
                throw new Fail("0", s(l, "goods_name") + " 库存不足");
            }
            b.goods += total(l);
        }
        if (withCoupon && !req.str("coupon_id").isEmpty()) {
            b.coupon = usable(s, u, b.lines).stream().filter(c -> s(c, "id").equals(req.str("coupon_id"))).findFirst()
                    .orElseThrow(() -> new Fail("0", "该优惠券不可用"));
            List<JsonObject> scope = new ArrayList<>(b.lines);
            scope.removeIf(l -> !fits(s, b.coupon, l));
            long[] shares = split(Math.min(cents(s(b.coupon, "money")), sum(scope)), scope);
            for (int i = 0; i < scope.size(); i++) {
                scope.get(i).addProperty("discount", shares[i]);
            }
            b.discount = Math.min(cents(s(b.coupon, "money")), sum(scope));
        }
        if (withCoupon && "1".equals(req.str("user_money_status"))) {
            b.money = Math.min(cents(s(u, "user_money")), b.goods - b.discount);
        }
        return b;
    }

    private static long sum(List<JsonObject> lines) {
        return lines.stream().mapToLong(Orders::total).sum();
    }

    /** Splits an amount over lines in proportion to their totals (the last takes the remainder). */
    private static long[] split(long amount, List<JsonObject> lines) {
        long[] out = new long[lines.size()];
        long all = sum(lines);
        long left = amount;
        for (int i = 0; i < out.length; i++) {
            out[i] = i == out.length - 1 ? left : all == 0 ? 0 : amount * total(lines.get(i)) / all;
            left -= out[i];
        }
        return out;
    }

    /** The brand a held coupon is limited to (0 = any goods). */
    private static int brandOf(ShopServer s, JsonObject coupon) {
        return n(s.store.find("coupons", "coupon_id", s(coupon, "coupon_id")), "brand_id");
    }

    /** Whether a held coupon applies to the line: its brand's goods, and goods of the category its use_scope names. */
    private static boolean fits(ShopServer s, JsonObject coupon, JsonObject line) {
        int brand = brandOf(s, coupon);
        JsonObject scope = s.store.find("categories", "name", s(coupon, "use_scope"));
        JsonObject cat = s.store.find("categories", "id", s(line, "cat_id"));
        while (scope != null && cat != null && n(cat, "id") != n(scope, "id")) {
            cat = s.store.find("categories", "id", s(cat, "parent_id"));
        }
        return (brand == 0 || n(line, "brand_id") == brand) && (scope == null || cat != null);
    }

    /** The user's usable coupons whose threshold the lines they apply to reach. */
    private static List<JsonObject> usable(ShopServer s, JsonObject u, List<JsonObject> lines) {
        List<JsonObject> out = Mine.usableCoupons(s, u);
        out.removeIf(c -> lines.stream().filter(l -> fits(s, c, l)).mapToLong(Orders::total).sum() < cents(s(c, "condition")));
        return out;
    }

    private static boolean brandCoupon(JsonObject coupon) {
        return s(coupon, "name").contains("品牌") || s(coupon, "coupon_type").contains("品牌");
    }

    /** The lines grouped by supplier, in the order they came. */
    private static Map<Integer, List<JsonObject>> bySupplier(Bill b) {
        Map<Integer, List<JsonObject>> out = new LinkedHashMap<>();
        b.lines.forEach(l -> out.computeIfAbsent(n(l, "suppliers_id"), k -> new ArrayList<>()).add(l));
        return out;
    }

    private static long discount(List<JsonObject> lines) {
        return lines.stream().mapToLong(l -> n(l, "discount")).sum();
    }

    private static Object cart2(ShopServer s, Req req) throws Fail {
        JsonObject u = Account.user(s, req);
        Bill b = settle(s, u, req, true);
        JsonObject out = new JsonObject();
        out.addProperty("invoice", "page/invoice_notice.html");
        JsonObject addr = s.store.rows("addresses", a -> Mine.owned(a, u)).stream()
                .max(Comparator.comparingInt(a -> n(a, "top"))).orElse(null);
        out.addProperty("address_id", addr == null ? 0 : n(addr, "id"));
        JsonArray addrs = new JsonArray();
        if (addr != null) {
            JsonObject a = pick(addr, "id", "name", "tel");
            a.addProperty("address", s(addr, "address") + " " + s(addr, "address_content"));
            addrs.add(a);
        }
        out.add("address", addrs);
        out.addProperty("user_money", fmt(cents(s(u, "user_money"))));
        JsonObject info = new JsonObject();
        int count = usable(s, u, b.lines).size();
        info.addProperty("type", b.coupon != null || count > 0 ? 1 : 0);
        info.addProperty("title", b.coupon != null ? s(b.coupon, "title") : count > 0 ? count + "张可用" : "无可用优惠券");
        out.add("couponinfo", info);
        boolean pp = b.coupon != null && brandCoupon(b.coupon);
        JsonObject price = new JsonObject();
        price.addProperty("goods_price", fmt(b.goods));
        price.addProperty("total_amount", fmt(b.goods));
        price.addProperty("order_amount", fmt(b.goods - b.discount - b.money));
        price.addProperty("pp_discount", fmt(pp ? b.discount : 0));
        price.addProperty("pt_discount", fmt(pp ? 0 : b.discount));
        price.addProperty("user_money", fmt(b.money));
        price.addProperty("shipping_price", "0");
        out.add("cartPriceInfo", price);
        JsonArray list = new JsonArray();
        bySupplier(b).forEach((sid, lines) -> {
            JsonObject g = new JsonObject();
            g.addProperty("suppliers_id", sid);
            g.addProperty("title", s(lines.get(0), "suppliers_name"));
            g.addProperty("discount", fmt(discount(lines)));
            g.addProperty("price", fmt(sum(lines) - discount(lines)));
            g.add("goodslist", Store.array(lines.stream().map(l -> pick(l, "goods_name", "img", "spec_key_name", "goods_num",
                    "member_goods_price")).collect(Collectors.toList())));
            list.add(g);
        });
        out.add("cartList", list);
        return out;
    }

    /** Creates one unpaid order per supplier under a new order number and takes what it uses. */
    private static Object cart3(ShopServer s, Req req) throws Fail {
        JsonObject u = Account.user(s, req);
        Bill b = settle(s, u, req, true);
        JsonObject addr = s.store.find("addresses", "id", req.str("address_id"));
        if (addr == null || !Mine.owned(addr, u)) {
            throw new Fail("0", "请选择收货地址");
        }
        JsonObject invoice = null;
        if ("1".equals(req.str("invoice"))) {
            invoice = new JsonObject();
            for (String f : new String[]{"invoice_type", "invoice_title", "invoice_company", "taxpayer", "invoice_mobile", "invoice_email"}) {
                invoice.addProperty(f, req.str(f));
            }
            if ("单位".equals(req.str("invoice_title")) && (req.str("invoice_company").isEmpty() || req.str("taxpayer").isEmpty())) {
                throw new Fail("0", "请填写单位名称和纳税人识别号");
            }
        }
        String groupId = "1".equals(req.str("group_state")) ? req.str("group_id") : "";
        if (!groupId.isEmpty()) {
            JsonObject g = s.store.find("group_buys", "id", groupId);
            if (g == null || n(g, "goods_id") != n(b.lines.get(0), "goods_id")) {
                throw new Fail("0", "该拼团已结束");
            }
        }
        JsonObject notes;
        try {
            notes = JsonParser.parseString(req.str("user_note")).getAsJsonObject();
        } catch (RuntimeException e) {
            notes = new JsonObject();
        }
        String sn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", s.store.nextId("orders", "order_id"));
        List<List<JsonObject>> parts = new ArrayList<>(bySupplier(b).values());
        long[] money = new long[parts.size()];
        long left = b.money;
        for (int i = 0; i < parts.size(); i++) {
            long due = sum(parts.get(i)) - discount(parts.get(i));
            money[i] = i == parts.size() - 1 ? left : Math.min(left, b.goods - b.discount == 0 ? 0 : b.money * due / (b.goods - b.discount));
            left -= money[i];
        }
        boolean pp = b.coupon != null && brandCoupon(b.coupon);
        for (int i = 0; i < parts.size(); i++) {
            List<JsonObject> lines = parts.get(i);
            JsonObject first = lines.get(0);
            JsonObject o = new JsonObject();
            o.addProperty("order_id", s.store.nextId("orders", "order_id"));
            o.addProperty("order_sn", sn);
            o.add("user_id", u.get("user_id"));
            o.addProperty("shop_id", s(first, "shop_id"));
            o.addProperty("suppliers_id", n(first, "suppliers_id"));
            o.addProperty("suppliers_name", s(first, "suppliers_name"));
            o.addProperty("order_status_code", "WAITPAY");
            long d = discount(lines);
            o.addProperty("goods_price", fmt(sum(lines)));
            o.addProperty("shipping_price", "0.00");
            o.addProperty("coupon_price_pp", fmt(pp ? d : 0));
            o.addProperty("coupon_price", fmt(pp ? 0 : d));
            o.addProperty("discount_amount", fmt(d));
            o.addProperty("user_money", fmt(money[i]));
            o.addProperty("total_amount", fmt(sum(lines)));
            o.addProperty("order_amount", fmt(sum(lines) - d - money[i]));
            o.addProperty("coupon_id", d > 0 ? s(b.coupon, "id") : "");
            o.add("consignee", addr.get("name"));
            o.add("mobile", addr.get("tel"));
            o.addProperty("address", s(addr, "address") + " " + s(addr, "address_content"));
            o.addProperty("pay_code", req.str("pay_code"));
            o.addProperty("user_note", s(notes, s(first, "suppliers_id")));
            o.add("invoice", invoice);
            o.addProperty("group_id", groupId);
            o.addProperty("addtime", now());
            s.store.table("orders").add(o);
            for (JsonObject l : lines) {
                JsonObject g = pick(l, "goods_id", "item_id", "goods_name", "img", "spec_key_name", "goods_num", "member_goods_price", "commission", "brand_id");
                g.addProperty("rec_id", s.store.nextId("order_goods", "rec_id"));
                g.add("order_id", o.get("order_id"));
                s.store.table("order_goods").add(g);
                if (l.has("cart_id")) {
                    s.store.table("cart").remove(s.store.find("cart", "cart_id", s(l, "cart_id")));
                }
            }
            restock(s, o, -1);
        }
        if (b.coupon != null) {
            JsonObject held = s.store.find("user_coupons", "id", s(b.coupon, "id"));
            held.addProperty("used", 1);
            held.addProperty("order_sn", sn);
        }
        if (b.money > 0) {
            u.addProperty("user_money", fmt(cents(s(u, "user_money")) - b.money));
            Mine.addLedger(s, u, "money", 2, "订单支付 " + sn, BigDecimal.valueOf(b.money, 2));
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_sn", sn);
        if (b.goods - b.discount - b.money == 0) {
            pay(s, sn, "balance");
            throw new Fail("0", "支付成功");
        }
        return new Answer("200", "提交订单成功", out);
    }

    /** Stock of the ordered goods and specs changes by sign × the ordered numbers. */
    private static void restock(ShopServer s, JsonObject o, int sign) {
        for (JsonObject g : s.store.rows("order_goods", r -> s(r, "order_id").equals(s(o, "order_id")))) {
            JsonObject spec = s.store.find("spec_goods_price", "item_id", s(g, "item_id"));
            for (JsonObject row : new JsonObject[]{s.store.find("goods", "goods_id", s(g, "goods_id")),
                    spec != null && s(spec, "goods_id").equals(s(g, "goods_id")) ? spec : null}) {
                if (row != null) {
                    row.addProperty("store_count", n(row, "store_count") + sign * n(g, "goods_num"));
                }
            }
        }
    }

    /** The unpaid amount of an order number for the pay SDKs: shop orders, Goods' package orders or Misc's fee orders. */
    private static JsonObject payable(ShopServer s, String sn) throws Fail {
        List<JsonObject> os = s.store.rows("orders", o -> s(o, "order_sn").equals(sn));
        if (!os.isEmpty()) {
            os.removeIf(o -> !code(o).equals("WAITPAY"));
            if (os.isEmpty()) {
                throw new Fail("0", "订单已支付或已取消");
            }
            JsonObject out = new JsonObject();
            out.addProperty("order_sn", sn);
            out.addProperty("order_amount", fmt(os.stream().mapToLong(o -> cents(s(o, "order_amount"))).sum()));
            return out;
        }
        for (String table : new String[]{"red_orders", "fan_card_orders", "fee_orders"}) {
            JsonObject o = s.store.find(table, "order_sn", sn);
            if (o != null) {
                if (n(o, "pay_status") != 0) {
                    throw new Fail("0", "订单已支付");
                }
                return o;
            }
        }
        throw new Fail("0", "订单不存在");
    }

    // ---------------------------------------------------------------- orders

    private static String code(JsonObject o) {
        return s(o, "order_status_code");
    }

    /** The user's orders that are not deleted, newest first. */
    private static List<JsonObject> orders(ShopServer s, JsonObject u) {
        List<JsonObject> rows = s.store.rows("orders", o -> Mine.owned(o, u) && n(o, "deleted") == 0);
        rows.sort(Comparator.comparingInt((JsonObject o) -> n(o, "order_id")).reversed());
        return rows;
    }

    private static JsonObject order(ShopServer s, String userId, String orderId) throws Fail {
        JsonObject o = s.store.find("orders", "order_id", orderId);
        if (o == null || !s(o, "user_id").equals(userId) || n(o, "deleted") == 1) {
            throw new Fail("0", "订单不存在");
        }
        return o;
    }

    private static List<JsonObject> goodsOf(ShopServer s, JsonObject o, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.store.rows("order_goods", r -> s(r, "order_id").equals(s(o, "order_id")))) {
            out.add(pick(g, fields));
        }
        return out;
    }

    /** Cancels: stock, coupon (once the whole order number is cancelled), balance and group place go back. */
    private static void cancel(ShopServer s, JsonObject o, String reason) {
        o.addProperty("order_status_code", "CANCEL");
        o.addProperty("cancel_reason", reason);
        o.addProperty("endtime", now());
        restock(s, o, 1);
        JsonObject u = s.store.find("users", "user_id", s(o, "user_id"));
        long money = cents(s(o, "user_money"));
        if (money > 0) {
            u.addProperty("user_money", fmt(cents(s(u, "user_money")) + money));
            Mine.addLedger(s, u, "money", 1, "订单取消退款 " + s(o, "order_sn"), BigDecimal.valueOf(money, 2));
        }
        String sn = s(o, "order_sn");
        if (s.store.rows("orders", r -> s(r, "order_sn").equals(sn) && !code(r).equals("CANCEL")).isEmpty()) {
            JsonObject held = s.store.find("user_coupons", "order_sn", sn);
            if (held != null) {
                held.addProperty("used", 0);
                held.remove("order_sn");
            }
        }
        JsonObject g = s.store.find("group_buys", "id", s(o, "group_id"));
        if (g != null && !s(o, "paytime").isEmpty()) {
            g.addProperty("need", n(g, "need") + 1);
        }
    }

    private static void trace(ShopServer s, JsonObject o, String context) {
        JsonObject t = new JsonObject();
        t.addProperty("id", s.store.nextId("logistics", "id"));
        t.add("order_id", o.get("order_id"));
        t.addProperty("time", now());
        t.addProperty("context", context);
        s.store.table("logistics").add(t);
    }

    /** The tracking lines of the order, newest first. */
    private static List<JsonObject> traces(ShopServer s, JsonObject o) {
        List<JsonObject> rows = s.store.rows("logistics", t -> s(t, "order_id").equals(s(o, "order_id")));
        rows.sort(Comparator.comparing((JsonObject t) -> s(t, "time")).thenComparingInt(t -> n(t, "id")).reversed());
        return rows;
    }

    private static JsonObject detail(ShopServer s, JsonObject o) {
        JsonObject out = pick(o, "order_id", "order_sn", "order_status_code", "addtime", "goods_price", "discount_amount",
                "user_money", "total_amount", "order_amount", "consignee", "mobile", "address");
        out.addProperty("order_status_desc", DESC.get(code(o)));
        out.addProperty("title", s(o, "suppliers_name"));
        for (String f : new String[]{"paytime", "shippingtime", "confirmtime", "endtime"}) {
            out.addProperty(f, s(o, f));
        }
        List<JsonObject> t = s(o, "invoice_no").isEmpty() ? new ArrayList<>() : traces(s, o);
        out.addProperty("logistics_data", t.isEmpty() ? "" : s(t.get(0), "context"));
        out.addProperty("return_detail", s.store.rows("returns", r -> s(r, "order_id").equals(s(o, "order_id"))
                && n(r, "status") != -2).isEmpty() ? 0 : 1);
        out.add("goods_list", Store.array(goodsOf(s, o, "order_id", "rec_id", "goods_id", "goods_name", "img", "spec_key_name",
                "goods_num", "member_goods_price")));
        return out;
    }

    // ---------------------------------------------------------------- after-sale

    /** An order line of the user's paid order. */
    private static JsonObject rec(ShopServer s, JsonObject u, String recId) throws Fail {
        JsonObject rec = s.store.find("order_goods", "rec_id", recId);
        JsonObject o = rec == null ? null : s.store.find("orders", "order_id", s(rec, "order_id"));
        if (o == null || !Mine.owned(o, u)) {
            throw new Fail("0", "订单商品不存在");
        }
        return rec;
    }

    /** How many of the line may still be returned (open and finished requests count). */
    private static int returnable(ShopServer s, JsonObject rec) {
        return n(rec, "goods_num") - s.store.rows("returns", r -> s(r, "rec_id").equals(s(rec, "rec_id"))
                && n(r, "status") != -2 && n(r, "status") != 7).stream().mapToInt(r -> n(r, "return_num")).sum();
    }

    private static JsonObject service(String title, String[] states) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        JsonArray son = new JsonArray();
        for (String st : states) {
            JsonObject x = new JsonObject();
            x.addProperty("title", st);
            JsonArray reasons = new JsonArray();
            for (String r : st.equals("未收到货") ? NOT_RECEIVED : RECEIVED) {
                reasons.add(r);
            }
            x.add("son", reasons);
            son.add(x);
        }
        o.add("son", son);
        return o;
    }

    private static JsonObject latest(ShopServer s, String recId) {
        return s.store.rows("returns", r -> s(r, "rec_id").equals(recId)).stream()
                .max(Comparator.comparingInt(r -> n(r, "id"))).orElse(null);
    }

    /** The latest after-sale request of the user's line named by rec_id. */
    private static JsonObject request(ShopServer s, Req req) throws Fail {
        JsonObject r = latest(s, req.str("rec_id"));
        if (r == null || !s(r, "user_id").equals(req.str("user_id"))) {
            throw new Fail("0", "售后申请不存在");
        }
        return r;
    }

    private static void setStatus(JsonObject r, int status) {
        r.addProperty("status", status);
        r.addProperty("status_time", System.currentTimeMillis() / 1000);
    }

    private static String statusText(JsonObject r) {
        switch (n(r, "status")) {
            case 0:
                return "等待商家审核";
            case 1:
                return n(r, "type") == 0 ? "商家已同意，等待退款" : "商家已同意，请寄回商品";
            case 2:
                return "已寄回，等待商家收货";
            case 3:
                return n(r, "type") == 2 ? "商家已收货，换货处理中" : "商家已收货，退款处理中";
            case 4:
                return "退款成功";
            case 5:
                return "平台仲裁中";
            case 6:
                return "换货完成";
            case 7:
                return "售后关闭";
            case -1:
                return "商家已拒绝";
            default:
                return "已撤销申请";
        }
    }

    /** Seconds left of a window that opened when the request reached its status. */
    private static long remaining(JsonObject r, long window) {
        long now = System.currentTimeMillis() / 1000;
        return Math.max(0, (r.has("status_time") ? (long) Goods.d(r, "status_time") : now) + window - now);
    }

    private static JsonObject returnDetail(ShopServer s, JsonObject r) {
        JsonObject rec = s.store.find("order_goods", "rec_id", s(r, "rec_id"));
        JsonObject o = s.store.find("orders", "order_id", s(r, "order_id"));
        int status = n(r, "status");
        JsonObject out = pick(r, "rec_id", "type", "status", "addtime");
        out.addProperty("status_text", statusText(r));
        out.addProperty("check_remaining_time", status == 0 ? remaining(r, 2 * DAY) : 0);
        out.addProperty("send_back_remaining_time", status == 1 ? remaining(r, 7 * DAY) : 0);
        JsonObject goods = pick(rec, "goods_name", "img");
        goods.add("price", r.get("return_money"));
        out.add("goods", goods);
        JsonObject addr = pick(s.store.find("return_addresses", "suppliers_id", s(o, "suppliers_id")), "name", "mobile", "address");
        addr.addProperty("status", n(r, "type") > 0 && status >= 1 && status <= 3 ? 1 : 0);
        out.add("return_address", addr);
        out.add("shipping", Store.array(s.store.rows("shippings", x -> true)));
        return out;
    }

    // ---------------------------------------------------------------- small things

    /** The uploaded pictures (file0, file1 ...) as {path} entries. */
    private static JsonArray pictures(Req req, String prefix) {
        JsonArray out = new JsonArray();
        req.files.keySet().stream().sorted().forEach(k -> {
            JsonObject f = new JsonObject();
            f.addProperty("path", "img/" + prefix + "_" + System.currentTimeMillis() + "_" + out.size() + ".jpg");
            out.add(f);
        });
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Req req) throws Fail {
        List<JsonObject> out = Store.page(rows, Math.max(1, req.num("page", 1)), PAGE);
        if (out.isEmpty()) {
            throw new Fail("4000", "暂无数据");
        }
        return out;
    }

    /** A new object with deep copies of the named fields the row has. */
    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row != null && row.has(f)) {
                out.add(f, row.get(f).deepCopy());
            }
        }
        return out;
    }

    private static long cents(String money) {
        try {
            return new BigDecimal(money.trim()).movePointRight(2).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
