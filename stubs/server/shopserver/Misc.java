/*
 * Part of the stand-in backend (see ShopServer): the endpoints of ApiCommon for the promotions
 * (today's rush, overseas buying, brand flash sales, group buys, the 9.9 sale, regional specialties,
 * invite-fans goods, broken-size clearance), daily sign-in and reward-money coupons, the trial
 * centre, headlines, stories, notices, the business school and its lessons, the message centre,
 * share URLs, agreement pages, phone top-ups and the health section.
 * Owns the tables misc_banners (place = the screen), rush, brand_sales (day 0 today, 1 tomorrow),
 * optimum, group_goods, nine_sale, overseas, locations, specialties, invite_goods, breakcode,
 * size_classes, sign_logs (date, or days_ago in the seed), trial_applies (state 0 waiting, 1 won,
 * 2 lost), articles (kind story/notice/novice/zhibo/sike/school, cat = lesson tab), school_classes,
 * misc_pages, share_pages (the share URL list, in the order of the screens' getUrlPos),
 * fee_orders (top-up and consultation orders), health_tools, health_cats.
 * Reads goods, brands, specs, headlines, ontrials and group_buys (Goods), users (Account),
 * addresses and exchange_coupons (Mine), posts and their likes, comments and follows (Social),
 * orders and order_goods (Orders). Signing adds to users.user_award (with an award ledger line),
 * exchanging takes from it and adds to user_coupons; applying for a trial counts in ontrials.count.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import shopserver.ShopServer.Answer;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;

final class Misc {
    private static final int PAGE = 10;
    private static final List<String> TOP_UP = Arrays.asList("10", "20", "30", "50", "100", "200", "300", "500");
    private static ShopServer server;

    private Misc() {
    }

    static void register(ShopServer s) {
        server = s;
        String[][] banners = {{"api/goods/getTodayRobberyBanner.html", "robbery"}, {"api/specialty/getOverseasBanner.html", "overseas"},
                {"api/group/getGroupBanner.html", "group"}, {"api/specialty/nineSpecialSaleBanner.html", "nine"},
                {"api/specialty/getSpecialtyBanner.html", "specialty"}, {"api/specialty/InvitePowderEnjoymentBanner.html", "invite"},
                {"api/specialty/getBreakcodeBanner.html", "breakcode"}, {"api/sign/getSignBanner.html", "sign"},
                {"api/index/getHeadlinesBanner.html", "headlines"}, {"api/index/getStoryBanner.html", "story"},
                {"api/index/getShangXueYuanBanner.html", "school"}, {"api/index/getNoviceBanner.html", "novice"},
                {"api/index/getZhiboBanner.html", "zhibo"}, {"api/index/getSikeBanner.html", "sike"},
                {"api/index/getNoticeBanner.html", "notice"}, {"api/Recharge/getRechargeBanner.html", "recharge"},
                {"api/health/getHealthBanner.html", "health"}, {"api/health/getHealthConsultationBanner.html", "consultation"}};
        for (String[] b : banners) {
            s.on(b[0], req -> rows("misc_banners", r -> s(r, "place").equals(b[1])).stream().map(r -> {
                r.remove("place");
                return r;
            }).collect(Collectors.toList()));
        }

        // ---- today's rush, overseas, brand sales, group buys, 9.9
        s.on("api/goods/OptimumSelectionGoodsList.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows("optimum", r -> true)) {
                JsonArray list = new JsonArray();
                for (JsonElement id : o.getAsJsonArray("goods_ids")) {
                    JsonObject g = onSale(id.getAsString());
                    if (g != null) {
                        list.add(Goods.card(g, req.str("user_id")));
                    }
                }
                JsonObject x = new JsonObject();
                x.addProperty("name", s(o, "name"));
                x.addProperty("cat_id", s(o, "cat_id"));
                x.add("list", list);
                out.add(x);
            }
            return out;
        });
        s.on("api/group/getTodayGroupList.html", req -> page(listed("goods", g -> n(g, "prom_type") == 6), req, g -> {
            JsonObject o = Goods.card(g, req.str("user_id"));
            JsonObject info = store().find("group_goods", "goods_id", n(g, "goods_id"));
            o.addProperty("groupMembersNum", info == null ? 2 : n(info, "members"));
            o.addProperty("goodsNum", info == null ? n(g, "sales_sum") : n(info, "sold"));
            o.addProperty("titles", info == null ? s(g, "goods_remark") : s(info, "titles"));
            JsonArray header = new JsonArray();
            store().rows("group_buys", r -> n(r, "goods_id") == n(g, "goods_id")).forEach(r -> header.add(s(r, "headimg")));
            o.add("header", header);
            return o;
        }));
        s.on("api/group/getGroupNotice.html", req -> store().rows("group_buys", r -> true).stream().map(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", s(r, "nickname") + "正在拼" + s(store().find("goods", "goods_id", n(r, "goods_id")), "goods_name")
                    + "，还差" + n(r, "need") + "人成团");
            return o;
        }).collect(Collectors.toList()));
        s.on("api/goods/RobbingMadlyList.html", req -> {
            List<JsonObject> list = listed("rush", r -> true);
            list.addAll(store().rows("brand_sales", r -> n(r, "day") == 0));
            return page(list, req, r -> r.has("goods_id") ? rushGoods(r, req.str("user_id")) : rushBrand(r, req.str("user_id")));
        });
        s.on("api/goods/RobbingMadlyNoticeList.html", Misc::tomorrowBrands);
        s.on("api/specialty/getBrandGroupListTomorrow.html", Misc::tomorrowBrands);
        s.on("api/specialty/getBrandGroupListIng.html", req -> {
            List<JsonObject> list = store().rows("brand_sales", r -> n(r, "day") == 0 && !brandGoods(n(r, "brand_id")).isEmpty());
            return page(list, req, r -> {
                JsonObject b = store().find("brands", "brand_id", n(r, "brand_id"));
                JsonObject o = brandHead(b, r);
                o.add("list", Store.array(brandGoods(n(b, "brand_id")).stream()
                        .map(g -> pick(g, "goods_id", "goods_name", "img", "shop_price", "commission")).collect(Collectors.toList())));
                return o;
            });
        });
        s.on("api/specialty/getOverseasList.html", req -> page(listed("overseas",
                r -> req.str("type").isEmpty() || s(r, "type").equals(req.str("type"))), req, r -> Goods.card(goodsOf(r), req.str("user_id"))));
        s.on("api/specialty/nineSpecialSaleList.html", req -> page(listed("nine_sale", r -> true), req, r -> nineCard(r, req.str("user_id"))));
        s.on("api/specialty/nineSpecialSaleLowPrice.html", req -> listed("nine_sale", r -> true).stream()
                .map(r -> nineCard(r, req.str("user_id")))
                .sorted(Comparator.comparingDouble((JsonObject o) -> d(o, "shop_price")).thenComparing(o -> -n(o, "goodsNum")))
                .limit(3).collect(Collectors.toList()));

        // ---- regional specialties, invite-fans goods, broken-size clearance
        s.on("api/specialty/getLocations.html", req -> rows("locations", r -> true).stream()
                .map(r -> pick(r, "locationID", "nameCN")).collect(Collectors.toList()));
        s.on("api/specialty/getSpecialtyList.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : rows("locations", r -> true)) {
                List<JsonObject> goods = specialtyGoods(n(l, "locationID"), req.str("user_id"));
                if (!goods.isEmpty()) {
                    l.add("goods", Store.array(goods));
                    out.add(l);
                }
            }
            return out;
        });
        s.on("api/specialty/getLocationsSpecialtyList.html", req -> {
            JsonObject l = store().find("locations", "locationID", req.str("locationID"));
            if (l == null) {
                throw new Fail("0", "地区不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("img", s(l, "img"));
            out.add("goods", Store.array(page(specialtyGoods(n(l, "locationID"), req.str("user_id")), req, g -> g)));
            return out;
        });
        s.on("api/specialty/InvitePowderEnjoymentMustPush.html", req -> {
            JsonObject r = listed("invite_goods", x -> n(x, "must_push") == 1).stream().findFirst()
                    .orElseThrow(() -> new Fail("4000", "暂无数据"));
            JsonObject c = Goods.card(goodsOf(r), req.str("user_id"));
            JsonObject goods = pick(c, "goods_id", "goods_name", "shop_price", "img", "shareinfo");
            goods.addProperty("titles", s(r, "titles"));
            goods.addProperty("promotion", s(r, "promotion"));
            goods.addProperty("datetime", String.valueOf(endOfToday()));
            JsonObject coupon = new JsonObject();
            coupon.addProperty("money", s(r, "coupon_money"));
            coupon.addProperty("time", d(r, "coupon_money") > 0 ? 1 : 0);
            coupon.addProperty("datetime", String.valueOf(endOfToday()));
            JsonObject out = new JsonObject();
            out.add("goods", goods);
            out.add("coupon", coupon);
            return out;
        });
        s.on("api/specialty/InvitePowderEnjoymentList.html", req -> page(listed("invite_goods", r -> true), req, r -> {
            JsonObject o = Goods.card(goodsOf(r), req.str("user_id"));
            o.addProperty("titles", s(r, "titles"));
            o.addProperty("share_sum", s(r, "share_sum"));
            return o;
        }));
        s.on("api/specialty/setShareSuccess.html", req -> {
            JsonObject r = store().find("invite_goods", "goods_id", req.str("goods_id"));
            if (r == null) {
                throw new Fail("0", "该商品不在邀粉专享中");
            }
            r.addProperty("share_sum", n(r, "share_sum") + 1);
            return pick(r, "share_sum");
        });
        s.on("api/specialty/getBreakcodeScreen.html", req -> {
            Map<String, JsonArray> byLetter = new TreeMap<>();
            Set<Integer> seen = new HashSet<>();
            for (JsonObject r : listed("breakcode", r -> true)) {
                JsonObject b = store().find("brands", "brand_id", n(goodsOf(r), "brand_id"));
                if (b != null && seen.add(n(b, "brand_id"))) {
                    JsonObject x = pick(b, "name", "logo");
                    x.addProperty("id", n(b, "brand_id"));
                    byLetter.computeIfAbsent(s(r, "letter"), k -> new JsonArray()).add(x);
                }
            }
            JsonArray brands = new JsonArray();
            byLetter.forEach((letter, list) -> {
                JsonObject x = new JsonObject();
                x.addProperty("name", letter);
                x.add("brand", list);
                brands.add(x);
            });
            JsonObject out = new JsonObject();
            out.add("size", Store.array(rows("size_classes", r -> true)));
            out.add("brandlist", brands);
            return out;
        });
        s.on("api/specialty/getBreakcodeGoodsList.html", req -> {
            Set<String> sizes = csv(req.str("size"));
            Set<String> brands = csv(req.str("brand_id"));
            double min = num(req.str("min"), 0);
            double max = num(req.str("max"), Double.MAX_VALUE);
            List<JsonObject> list = listed("breakcode", r -> {
                JsonObject g = goodsOf(r);
                boolean sizeOk = sizes.isEmpty();
                for (JsonElement e : r.getAsJsonArray("sizes")) {
                    sizeOk |= sizes.contains(e.getAsString());
                }
                return sizeOk && (brands.isEmpty() || brands.contains(s(g, "brand_id")))
                        && d(g, "shop_price") >= min && d(g, "shop_price") <= max;
            });
            Comparator<JsonObject> price = Comparator.comparingDouble(r -> d(goodsOf(r), "shop_price"));
            if (req.str("price_sort").equals("1")) {
                list.sort(price);
            } else if (req.str("price_sort").equals("2")) {
                list.sort(price.reversed());
            }
            return page(list, req, r -> Goods.card(goodsOf(r), req.str("user_id")));
        });
        s.on("api/specialty/recommendDiscountPart.html", req -> {
            JsonArray goods = new JsonArray();
            Set<Integer> seen = new HashSet<>();
            for (JsonObject r : listed("breakcode", r -> true)) {
                JsonObject g = goodsOf(r);
                JsonObject b = store().find("brands", "brand_id", n(g, "brand_id"));
                if (b != null && goods.size() < 2 && seen.add(n(b, "brand_id"))) {
                    JsonObject x = pick(g, "brand_id", "goods_name");
                    x.addProperty("brand_logo", s(b, "logo"));
                    x.addProperty("column_title", s(r, "column_title"));
                    goods.add(x);
                }
            }
            JsonObject out = new JsonObject();
            out.add("goods", goods);
            return out;
        });

        // ---- daily sign-in and reward-money coupons, share URLs
        s.on("api/sign/index.html", req -> {
            JsonObject u = Account.user(s, req);
            boolean signed = signDates(u).contains(LocalDate.now().toString());
            int streak = streak(u, signed ? LocalDate.now() : LocalDate.now().minusDays(1));
            JsonObject out = pick(u, "user_award", "nickname", "headimg");
            out.addProperty("sign", signed ? 1 : 0);
            out.addProperty("days", signed ? (streak - 1) % 30 + 1 : streak % 30);
            out.addProperty("signRule", s(store().find("misc_pages", "type", "sign_rule"), "url"));
            return out;
        });
        s.on("api/sign/sign.html", req -> {
            JsonObject u = Account.user(s, req);
            if (signDates(u).contains(LocalDate.now().toString())) {
                throw new Fail("0", "今天已经签到过了，明天再来吧");
            }
            int day = streak(u, LocalDate.now().minusDays(1)) % 30 + 1;
            BigDecimal money = new BigDecimal("0.50").add(new BigDecimal("0.10").multiply(BigDecimal.valueOf(day - 1))).min(new BigDecimal("2.00"));
            JsonObject log = new JsonObject();
            log.addProperty("id", store().nextId("sign_logs", "id"));
            log.add("user_id", u.get("user_id"));
            log.addProperty("date", LocalDate.now().toString());
            log.addProperty("money", Mine.fmt(money));
            store().table("sign_logs").add(log);
            u.addProperty("user_award", Mine.fmt(Mine.amount(u, "user_award").add(money)));
            Mine.addLedger(s, u, "award", 1, day == 1 ? "每日签到" : "连续签到" + day + "天", money);
            JsonObject out = pick(log, "money");
            out.add("user_award", u.get("user_award"));
            return new Answer("200", "签到成功，获得" + Mine.fmt(money) + "元奖励金", out);
        });
        s.on("api/sign/coupon.html", req -> rows("exchange_coupons", c -> s(c, "kind").equals("award")).stream()
                .map(c -> pick(c, "id", "money", "title", "titles", "award")).collect(Collectors.toList()));
        s.on("api/sign/exchangeCoupon.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject c = store().find("exchange_coupons", "id", req.str("id"));
            if (c == null || !s(c, "kind").equals("award")) {
                throw new Fail("0", "请选择要兑换的优惠券");
            }
            BigDecimal cost = new BigDecimal(s(c, "award"));
            if (Mine.amount(u, "user_award").compareTo(cost) < 0) {
                throw new Fail("0", "奖励金不足，多签到几天再来兑换吧");
            }
            u.addProperty("user_award", Mine.fmt(Mine.amount(u, "user_award").subtract(cost)));
            Mine.addLedger(s, u, "award", 2, "兑换" + s(c, "title"), cost);
            JsonObject held = pick(c, "title", "money", "condition", "use_scope");
            held.addProperty("id", store().nextId("user_coupons", "id"));
            held.add("user_id", u.get("user_id"));
            held.addProperty("name", s(c, "title"));
            held.addProperty("money", s(c, "money"));
            held.addProperty("desc", s(c, "titles"));
            held.addProperty("start", LocalDate.now().toString());
            held.addProperty("end", LocalDate.now().plusDays(n(c, "days")).toString());
            held.addProperty("used", 0);
            store().table("user_coupons").add(held);
            return new Answer("200", "兑换成功，优惠券已放入您的账户", null);
        });
        s.on("api/index/getShareUrl.html", req -> {
            JsonObject u = store().find("users", "user_id", req.str("user_id"));
            String query = u == null ? "" : "?code=" + s(u, "yao_code") + (n(u, "shop_id") > 0 ? "&shop_id=" + s(u, "shop_id") : "");
            return rows("share_pages", p -> true).stream().map(p -> "https://shop.example/share/" + s(p, "page") + ".html" + query)
                    .collect(Collectors.toList());
        });

        // ---- trial centre and applications
        s.on("api/ontrial/OntrialList.html", req -> {
            List<JsonObject> list = store().rows("ontrials", t -> !s(t, "time").isEmpty() && daysLeft(t) >= 0);
            if (list.isEmpty()) {
                throw new Fail("4000", "暂无数据");
            }
            return list.stream().map(t -> trialRow(t, null)).collect(Collectors.toList());
        });
        s.on("api/ontrial/myOntrialApply.html", req -> {
            JsonObject u = Account.user(s, req);
            String state = req.str("state").isEmpty() ? "0" : req.str("state");
            List<JsonObject> list = store().rows("trial_applies", a -> Mine.owned(a, u) && s(a, "state").equals(state)
                    && store().find("ontrials", "id", n(a, "oid")) != null);
            list.sort(Comparator.comparingInt((JsonObject a) -> n(a, "id")).reversed());
            return page(list, req, a -> trialRow(store().find("ontrials", "id", n(a, "oid")), a));
        });
        s.on("api/ontrial/goodsInfo.html", req -> {
            JsonObject t = trial(req.str("id"));
            JsonObject g = goodsOf(t);
            JsonObject o = pick(g, "goods_id", "goods_name", "img", "imglist", "shop_price", "goods_attr_list");
            o.addProperty("id", n(t, "id"));
            o.addProperty("title", s(t, "title"));
            o.addProperty("price", s(t, "price"));
            o.addProperty("num", n(t, "num"));
            o.addProperty("count", n(t, "count"));
            o.addProperty("time", timeLeft(t));
            JsonArray images = g.has("content_images_list") ? g.getAsJsonArray("content_images_list").deepCopy() : new JsonArray();
            o.add("content", images);
            o.add("content_images_list", images.deepCopy());
            JsonArray header = new JsonArray();
            for (JsonObject a : store().rows("trial_applies", a -> n(a, "oid") == n(t, "id"))) {
                header.add(s(store().find("users", "user_id", s(a, "user_id")), "headimg"));
            }
            o.add("header", header);
            trialSpecs(t, g, o);
            return o;
        });
        s.on("api/ontrial/OntrialApplyData.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject t = trial(req.str("oid"));
            JsonObject g = goodsOf(t);
            JsonObject out = new JsonObject();
            JsonObject a = defaultAddress(u);
            out.addProperty("address_id", a == null ? 0 : n(a, "id"));
            if (a != null) {
                out.add("name", a.get("name"));
                out.add("tel", a.get("tel"));
                out.addProperty("address", s(a, "address") + " " + s(a, "address_content"));
            }
            out.addProperty("img", s(g, "img"));
            out.addProperty("goods_name", s(g, "goods_name"));
            out.addProperty("key_name", trialItem(t, req.str("item_id")));
            out.addProperty("price", s(t, "price"));
            return out;
        });
        s.on("api/ontrial/OntrialApplyAdd.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject t = trial(req.str("oid"));
            if (daysLeft(t) < 0) {
                throw new Fail("0", "该试用已结束");
            }
            if (n(t, "count") >= n(t, "num")) {
                throw new Fail("0", "试用名额已满");
            }
            if (!store().rows("trial_applies", a -> Mine.owned(a, u) && n(a, "oid") == n(t, "id")).isEmpty()) {
                throw new Fail("0", "您已申请过该试用");
            }
            String keyName = trialItem(t, req.str("item_id"));
            // the address the user chose, else the default one
            JsonObject address = req.str("address_id").isEmpty() ? defaultAddress(u) : store().find("addresses", "id", req.str("address_id"));
            if (address == null) {
                throw new Fail("0", "请先添加收货地址");
            }
            if (!Mine.owned(address, u)) {
                throw new Fail("0", "收货地址不存在");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", store().nextId("trial_applies", "id"));
            a.addProperty("oid", n(t, "id"));
            a.add("user_id", u.get("user_id"));
            a.addProperty("item_id", req.num("item_id", 0));
            a.addProperty("key_name", keyName);
            a.addProperty("substitutes", req.num("substitutes", 0));
            a.addProperty("address_id", n(address, "id"));
            a.addProperty("state", 0);
            a.addProperty("createTime", Mine.now());
            store().table("trial_applies").add(a);
            t.addProperty("count", n(t, "count") + 1);
            return new Answer("200", "申请成功，请等待公布结果", null);
        });

        // ---- headlines, stories, notices, business school, lessons
        s.on("api/index/getHeadlinesList.html", req -> page(byDate(rows("headlines", r -> true)), req, r -> r));
        s.on("api/index/getStoryList.html", req -> page(articles("story", ""), req, r -> r));
        s.on("api/index/getNoticeList.html", req -> {
            List<JsonObject> list = articles("notice", "");
            if (list.isEmpty()) {
                throw new Fail("4000", "暂无数据");
            }
            return list;
        });
        s.on("api/index/getNoviceList.html", req -> page(articles("novice", req.str("type")), req, r -> r));
        s.on("api/index/getZhiboList.html", req -> page(articles("zhibo", req.str("type")), req, r -> r));
        s.on("api/index/getSikeList.html", req -> page(articles("sike", req.str("type")), req, r -> r));
        s.on("api/index/getShangXueYuanNewsList.html", req -> page(articles("school", ""), req, r -> r));
        s.on("api/index/getShangXueYuanNewsImg.html", req -> {
            JsonObject u = store().find("users", "user_id", req.str("user_id"));
            List<JsonObject> school = articles("school", "");
            JsonObject user = new JsonObject();
            user.addProperty("headimg", s(u, "headimg"));
            user.addProperty("nickname", u == null ? "游客" : s(u, "nickname"));
            user.addProperty("info", "商学院共" + school.size() + "门课程，快来学习吧");
            JsonObject out = new JsonObject();
            out.add("user", user);
            out.add("class", Store.array(rows("school_classes", r -> true)));
            out.add("list", Store.array(school.stream().limit(4).map(r -> pick(r, "news_title", "news_pic", "url")).collect(Collectors.toList())));
            return out;
        });

        // ---- message centre, trade messages, interactions
        s.on("api/index/MyNewsIndex.html", req -> {
            JsonObject u = Account.user(s, req);
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> trade = tradeMessages(u);
            out.add(latest(trade.isEmpty() ? null : trade.get(0), "content", "date"));
            List<JsonObject> talk = new ArrayList<>();
            for (String state : new String[]{"0", "1", "2"}) {
                talk.addAll(interactions(u, state));
            }
            talk.sort(Comparator.comparing((JsonObject m) -> s(m, "date")).reversed());
            talk.forEach(m -> m.addProperty("content", s(m, "nickname") + s(m, "content")));
            out.add(latest(talk.isEmpty() ? null : talk.get(0), "content", "date"));
            for (List<JsonObject> list : List.of(articles("notice", ""), byDate(rows("headlines", r -> true)), articles("story", ""), articles("school", ""))) {
                out.add(latest(list.isEmpty() ? null : list.get(0), "news_title", "date"));
            }
            return out;
        });
        s.on("api/index/TransactionLogistics.html", req -> {
            Map<String, JsonArray> byDate = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject m : tradeMessages(Account.user(s, req))) {
                byDate.computeIfAbsent(s(m, "date").length() >= 10 ? s(m, "date").substring(0, 10) : s(m, "date"), k -> new JsonArray())
                        .add(pick(m, "order_id", "title", "content", "img"));
            }
            List<JsonObject> days = new ArrayList<>();
            byDate.forEach((date, list) -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", date);
                o.add("list", list);
                days.add(o);
            });
            return page(days, req, d -> d);
        });
        s.on("api/index/getCommentMe.html", req -> {
            List<JsonObject> list = interactions(Account.user(s, req), req.str("state"));
            if (list.isEmpty()) {
                throw new Fail("4000", "暂无数据");
            }
            return list;
        });

        // ---- agreement pages
        s.on("api/index/getxieyi.html", req -> {
            JsonObject p = store().find("misc_pages", "type", req.str("type"));
            if (p == null || !(req.str("type").equals("0") || req.str("type").equals("1"))) {
                throw new Fail("0", "协议不存在");
            }
            return pick(p, "url", "news_title");
        });

        // ---- top-ups and the health section
        s.on("api/juheapi/tel_recharge.html", req -> {
            JsonObject u = Account.user(s, req);
            String tel = req.str("tel").replace(" ", "");
            if (!tel.matches("1\\d{10}")) {
                throw new Fail("0", "请输入正确的手机号码");
            }
            if (!TOP_UP.contains(req.str("money"))) {
                throw new Fail("0", "请选择充值金额");
            }
            JsonObject o = feeOrder(u, "tel", req.str("money") + ".00");
            o.addProperty("tel", tel);
            o.addProperty("money", req.str("money"));
            return new Answer("200", "下单成功", pick(o, "order_sn"));
        });
        s.on("api/juheapi/wxpay.html", req -> Goods.wxPay(unpaidFee(req.str("order_sn"))));
        s.on("api/juheapi/alipay.html", req -> Goods.aliPay(unpaidFee(req.str("order_sn"))));
        s.on("api/health/getHealthTools.html", req -> rows("health_tools", r -> true));
        s.on("api/health/getHealthCategory.html", req -> rows("health_cats", r -> true).stream()
                .map(r -> pick(r, "id", "name")).collect(Collectors.toList()));
        s.on("api/health/getHealthCategoryGoodsList.html", req -> {
            Set<Integer> cats = new HashSet<>();
            for (JsonObject c : store().rows("health_cats", c -> req.str("id").isEmpty() || s(c, "id").equals(req.str("id")))) {
                c.getAsJsonArray("cats").forEach(e -> cats.add(e.getAsInt()));
            }
            List<JsonObject> list = store().rows("goods", g -> n(g, "is_on_sale") == 1 && cats.contains(n(g, "cat_id")));
            return page(list, req, g -> Goods.card(g, req.str("user_id")));
        });
        s.on("api/health/HealthConsultationAdd.html", req -> {
            JsonObject u = Account.user(s, req);
            String info = req.need("info", "请描述您的健康问题");
            JsonObject o = feeOrder(u, "health", "19.90");
            o.addProperty("sex", req.str("sex"));
            o.addProperty("birthday", req.str("birthday"));
            o.addProperty("info", info);
            o.addProperty("pictures", req.files.size());
            return new Answer("200", "提交成功", pick(o, "order_sn"));
        });
    }

    // ---------------------------------------------------------------- store access

    private static Store store() {
        return server.store;
    }

    private static String s(JsonObject o, String field) {
        return Goods.s(o, field);
    }

    private static int n(JsonObject o, String field) {
        return Goods.n(o, field);
    }

    private static double d(JsonObject o, String field) {
        return Goods.d(o, field);
    }

    private static double num(String v, double def) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Copies of the rows of a table that pass the test. */
    private static List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        return store().rows(table, test).stream().map(Store::copy).collect(Collectors.toList());
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row != null && row.has(f)) {
                out.add(f, row.get(f).deepCopy());
            }
        }
        return out;
    }

    /** One page (10 rows) mapped for the answer; an empty page ends the app's paging with 4000. */
    private static List<JsonObject> page(List<JsonObject> list, Req req, Function<JsonObject, JsonObject> map) throws Fail {
        List<JsonObject> rows = Store.page(list, Math.max(1, req.num("page", 1)), PAGE);
        if (rows.isEmpty()) {
            throw new Fail("4000", "暂无数据");
        }
        return rows.stream().map(map).collect(Collectors.toList());
    }

    private static Set<String> csv(String v) {
        return Arrays.stream(v.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
    }

    private static long endOfToday() {
        return LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static List<JsonObject> byDate(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject r) -> s(r, "date")).reversed());
        return list;
    }

    // ---------------------------------------------------------------- goods of the promotions

    /** The goods if it is on sale, else null. */
    private static JsonObject onSale(String id) {
        JsonObject g = store().find("goods", "goods_id", id);
        return g != null && n(g, "is_on_sale") == 1 ? g : null;
    }

    private static JsonObject goodsOf(JsonObject row) {
        return store().find("goods", "goods_id", n(row, "goods_id"));
    }

    /** The rows of a promotion table whose goods are on sale. */
    private static List<JsonObject> listed(String table, Predicate<JsonObject> test) {
        return store().rows(table, r -> onSale(s(r, "goods_id")) != null && test.test(r));
    }

    private static List<JsonObject> brandGoods(int brandId) {
        return store().rows("goods", g -> n(g, "brand_id") == brandId && n(g, "is_on_sale") == 1 && n(g, "is_yanxuan") == 0);
    }

    /** A today's-rush goods row (TodayHotBean type 1): the card with the rush stock and the share sold. */
    private static JsonObject rushGoods(JsonObject r, String uid) {
        JsonObject o = Goods.card(goodsOf(r), uid);
        o.addProperty("type", 1);
        o.addProperty("goods_num", n(r, "goods_num"));
        o.addProperty("store_count", n(r, "store_count"));
        o.addProperty("ratio", String.valueOf(n(r, "store_count") == 0 ? 100 : n(r, "goods_num") * 100 / n(r, "store_count")));
        return o;
    }

    /** A today's-rush brand row (TodayHotBean type 2) with up to three of its goods. */
    private static JsonObject rushBrand(JsonObject r, String uid) {
        List<JsonObject> goods = brandGoods(n(r, "brand_id"));
        JsonObject b = store().find("brands", "brand_id", n(r, "brand_id"));
        JsonObject o = goods.isEmpty() ? new JsonObject() : Goods.card(goods.get(0), uid);
        o.addProperty("type", 2);
        o.addProperty("brand_id", n(r, "brand_id"));
        o.addProperty("brand_name", s(b, "name"));
        o.addProperty("logo", s(b, "logo"));
        o.addProperty("img", s(b, "img"));
        o.addProperty("title", s(r, "title"));
        o.add("list", Store.array(goods.stream().limit(3)
                .map(g -> pick(g, "goods_id", "goods_name", "img", "shop_price", "market_price")).collect(Collectors.toList())));
        return o;
    }

    private static JsonObject brandHead(JsonObject b, JsonObject sale) {
        JsonObject o = pick(b, "brand_id", "logo", "img", "desc");
        o.addProperty("brand_name", s(b, "name"));
        o.addProperty("title", s(sale, "title"));
        return o;
    }

    /** Tomorrow's brand sales (TodayHot2Bean) with their start time. */
    private static Object tomorrowBrands(Req req) throws Fail {
        String day = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM月dd日"));
        List<JsonObject> list = store().rows("brand_sales", r -> n(r, "day") == 1);
        return page(list, req, r -> {
            JsonObject o = brandHead(store().find("brands", "brand_id", n(r, "brand_id")), r);
            o.addProperty("start_date", day + " " + String.format("%02d:00", n(r, "hour")) + "开抢");
            return o;
        });
    }

    /** A 9.9 sale row (BuyTogetherBean): the sale price, the goods' own price as the old one, the buyers (shown from groupMembersNum). */
    private static JsonObject nineCard(JsonObject r, String uid) {
        JsonObject g = goodsOf(r);
        JsonObject o = Goods.card(g, uid);
        o.addProperty("shop_price", s(r, "price"));
        o.addProperty("market_price", s(g, "shop_price"));
        o.addProperty("original_price", s(g, "shop_price"));
        o.getAsJsonObject("shareinfo").addProperty("img_label", "¥" + s(r, "price"));
        o.getAsJsonObject("shareinfo").addProperty("img_time_text", "原价¥" + s(g, "shop_price"));
        o.addProperty("goodsNum", n(r, "sold"));
        o.addProperty("groupMembersNum", n(r, "sold"));
        o.add("header", new JsonArray());
        return o;
    }

    private static List<JsonObject> specialtyGoods(int locationId, String uid) {
        return listed("specialties", r -> n(r, "locationID") == locationId).stream().map(r -> {
            JsonObject o = Goods.card(goodsOf(r), uid);
            o.addProperty("label", s(r, "label"));
            return o;
        }).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- sign-in

    /** The days the user signed on (seed rows may give days_ago instead of a date). */
    private static Set<String> signDates(JsonObject u) {
        return store().rows("sign_logs", r -> Mine.owned(r, u)).stream()
                .map(r -> r.has("date") ? s(r, "date") : LocalDate.now().minusDays(n(r, "days_ago")).toString())
                .collect(Collectors.toSet());
    }

    /** How many days in a row the user signed, counting back from the given day. */
    private static int streak(JsonObject u, LocalDate from) {
        Set<String> dates = signDates(u);
        int k = 0;
        while (dates.contains(from.minusDays(k).toString())) {
            k++;
        }
        return k;
    }

    // ---------------------------------------------------------------- trials

    private static JsonObject trial(String id) throws Fail {
        JsonObject t = store().find("ontrials", "id", id);
        if (t == null || goodsOf(t) == null) {
            throw new Fail("0", "试用活动不存在");
        }
        return t;
    }

    private static long daysLeft(JsonObject t) {
        try {
            return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(s(t, "time")));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String timeLeft(JsonObject t) {
        long days = daysLeft(t);
        return days < 0 ? "已结束" : days == 0 ? "今天" : days + "天";
    }

    /** A ShiYongBean row for the trial, with the user's application when given. */
    private static JsonObject trialRow(JsonObject t, JsonObject apply) {
        JsonObject g = goodsOf(t);
        JsonObject o = pick(t, "id", "title", "price", "num", "count");
        o.addProperty("goods_name", s(g, "goods_name"));
        o.addProperty("img", s(g, "img"));
        o.addProperty("shop_price", s(g, "shop_price"));
        o.addProperty("time", timeLeft(t));
        o.addProperty("ontrialTime", s(t, "time"));
        if (apply != null) {
            o.addProperty("key_name", s(apply, "key_name"));
            o.addProperty("createTime", s(apply, "createTime"));
        }
        return o;
    }

    /** The priced spec rows a trial offers: its own item, or all of the goods' items. */
    private static List<JsonObject> trialPrices(JsonObject t) {
        return store().rows("spec_goods_price", r -> n(r, "goods_id") == n(t, "goods_id")
                && (n(t, "item_id") == 0 || n(r, "item_id") == n(t, "item_id")));
    }

    /** The spec name of the item chosen for the trial ("默认" for goods without specs); fails for an item it doesn't offer. */
    private static String trialItem(JsonObject t, String itemId) throws Fail {
        List<JsonObject> prices = trialPrices(t);
        if (prices.isEmpty() && num(itemId, 0) == 0) {
            return "默认";
        }
        for (JsonObject p : prices) {
            if (s(p, "item_id").equals(itemId)) {
                return s(p, "key_name");
            }
        }
        throw new Fail("0", "请选择规格");
    }

    /** filter_spec and spec_goods_price of the trial (GoodsDetailBean), priced at the trial price. */
    private static void trialSpecs(JsonObject t, JsonObject g, JsonObject out) {
        List<JsonObject> prices = trialPrices(t);
        JsonArray sgp = new JsonArray();
        JsonArray filter = new JsonArray();
        Set<String> used = new HashSet<>();
        for (JsonObject p : prices) {
            used.addAll(Arrays.asList(s(p, "key").split("_")));
            JsonObject son = pick(p, "item_id", "key_name", "commission", "store_count", "spec_img");
            son.addProperty("price", s(t, "price"));
            JsonObject x = new JsonObject();
            x.addProperty("title", s(p, "key"));
            x.add("son", son);
            sgp.add(x);
        }
        if (prices.isEmpty()) {
            JsonObject son = new JsonObject();
            son.addProperty("item_id", 0);
            son.addProperty("key_name", "默认");
            son.addProperty("price", s(t, "price"));
            son.addProperty("store_count", Math.max(0, n(t, "num") - n(t, "count")));
            son.addProperty("spec_img", s(g, "img"));
            JsonObject x = new JsonObject();
            x.addProperty("title", "");
            x.add("son", son);
            sgp.add(x);
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject it : store().rows("spec_items", r -> n(r, "goods_id") == n(g, "goods_id") && used.contains(s(r, "id")))) {
            JsonObject son = new JsonObject();
            son.addProperty("item_id", n(it, "id"));
            son.addProperty("item", s(it, "item"));
            groups.computeIfAbsent(s(it, "spec"), k -> new JsonArray()).add(son);
        }
        groups.forEach((title, son) -> {
            JsonObject x = new JsonObject();
            x.addProperty("title", title);
            x.add("son", son);
            filter.add(x);
        });
        out.add("filter_spec", filter);
        out.add("spec_goods_price", sgp);
    }

    /** The user's default address (or the first one), or null. */
    private static JsonObject defaultAddress(JsonObject u) {
        List<JsonObject> list = store().rows("addresses", a -> Mine.owned(a, u));
        return list.stream().filter(a -> n(a, "top") == 1).findFirst().orElse(list.isEmpty() ? null : list.get(0));
    }

    // ---------------------------------------------------------------- articles and messages

    /** Articles of a kind (and lesson tab, when given), newest first, as ToutiaoBean/CommerceSchoolBean rows. */
    private static List<JsonObject> articles(String kind, String cat) {
        List<JsonObject> list = rows("articles", r -> s(r, "kind").equals(kind) && (cat.isEmpty() || s(r, "cat").equals(cat)));
        list.forEach(r -> r.addProperty("datetime", s(r, "date")));
        return byDate(list);
    }

    /** A MessInBean row: the newest entry's title and date, or a placeholder. */
    private static JsonObject latest(JsonObject m, String titleField, String dateField) {
        JsonObject o = new JsonObject();
        o.addProperty("title", m == null ? "暂无消息" : s(m, titleField));
        o.addProperty("date", m == null ? "" : s(m, dateField));
        return o;
    }

    /** Messages about the user's orders (placed, paid, shipped, received, finished or cancelled), newest first. */
    private static List<JsonObject> tradeMessages(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store().rows("orders", o -> Mine.owned(o, u) && n(o, "deleted") == 0)) {
            boolean cancelled = s(o, "order_status_code").startsWith("CANCEL");
            String[][] steps = {{"addtime", "订单已提交", "您的订单已提交，请尽快完成支付"},
                    {"paytime", "支付成功", "您的订单已支付成功，商家正在备货"},
                    {"shippingtime", "订单已发货", "您的订单已发货，请留意物流信息"},
                    {"confirmtime", "已确认收货", "您已确认收货，欢迎评价商品"},
                    {"endtime", cancelled ? "订单已取消" : "交易完成", cancelled ? "您的订单已取消" : "您的订单已完成，感谢您的支持"}};
            JsonObject line = store().rows("order_goods", r -> n(r, "order_id") == n(o, "order_id")).stream().findFirst().orElse(null);
            for (String[] step : steps) {
                if (!s(o, step[0]).isEmpty()) {
                    JsonObject m = new JsonObject();
                    m.addProperty("order_id", s(o, "order_id"));
                    m.addProperty("title", step[1]);
                    m.addProperty("content", step[2] + "（订单号" + s(o, "order_sn") + "）");
                    m.addProperty("img", s(line, "img"));
                    m.addProperty("date", s(o, step[0]));
                    out.add(m);
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject m) -> s(m, "date")).reversed());
        return out;
    }

    /**
     * The interactions of a HuDsMessFra tab (HuDsMessBean), newest first: 0 comments on the user's posts
     * (type 2) and replies to the user's comments (type 3 with the comment answered), 1 likes of the
     * user's posts and comments, 2 new followers, 3 platform notices (type 1).
     */
    private static List<JsonObject> interactions(JsonObject u, String state) {
        String me = s(u, "user_id");
        List<JsonObject> out = new ArrayList<>();
        switch (state) {
            case "0":
                for (JsonObject c : store().rows("post_comments", c -> !s(c, "user_id").equals(me))) {
                    JsonObject to = n(c, "for_reply_id") == 0 ? null : store().find("post_comments", "id", n(c, "for_reply_id"));
                    JsonObject post = store().find("posts", "id", n(c, "forum_id"));
                    if (to != null && s(to, "user_id").equals(me)) {
                        out.add(message(3, s(c, "user_id"), s(c, "addtime"), s(c, "content"), u, s(to, "content")));
                    } else if (to == null && post != null && s(post, "user_id").equals(me)) {
                        out.add(message(2, s(c, "user_id"), s(c, "addtime"), s(c, "content"), null, null));
                    }
                }
                break;
            case "1":
                for (JsonObject p : store().rows("praises", p -> !s(p, "user_id").equals(me))) {
                    JsonObject post = store().find("posts", "id", n(p, "forum_id"));
                    if (post != null && s(post, "user_id").equals(me)) {
                        out.add(message(3, s(p, "user_id"), s(p, "addtime"), "赞了你的帖子", u, s(post, "title")));
                    }
                }
                for (JsonObject p : store().rows("comment_praises", p -> !s(p, "user_id").equals(me))) {
                    JsonObject c = store().find("post_comments", "id", n(p, "reply_id"));
                    if (c != null && s(c, "user_id").equals(me)) {
                        out.add(message(3, s(p, "user_id"), s(p, "addtime"), "赞了你的评论", u, s(c, "content")));
                    }
                }
                break;
            case "2":
                for (JsonObject f : store().rows("follows", f -> s(f, "uid").equals(me))) {
                    out.add(message(3, s(f, "user_id"), s(f, "addtime"), "关注了你", null, null));
                }
                break;
            case "3":
                for (JsonObject a : articles("notice", "")) {
                    JsonObject m = new JsonObject();
                    m.addProperty("type", 1);
                    m.addProperty("nickname", "平台通知");
                    m.addProperty("date", s(a, "date"));
                    m.addProperty("content", s(a, "news_title"));
                    out.add(m);
                }
                break;
            default:
                break;
        }
        out.sort(Comparator.comparing((JsonObject m) -> s(m, "date")).reversed());
        return out;
    }

    private static JsonObject message(int type, String fromId, String date, String content, JsonObject replyUser, String replyContent) {
        JsonObject from = store().find("users", "user_id", fromId);
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("nickname", s(from, "nickname"));
        m.addProperty("headimg", s(from, "headimg"));
        m.addProperty("date", date);
        m.addProperty("content", content);
        JsonArray reply = new JsonArray();
        if (replyUser != null) {
            JsonObject r = new JsonObject();
            r.addProperty("nickname", s(replyUser, "nickname"));
            r.addProperty("content", replyContent);
            reply.add(r);
        }
        m.add("reply", reply);
        return m;
    }

    // ---------------------------------------------------------------- top-up and consultation orders

    /** A new unpaid fee order (table fee_orders) of the user. */
    private static JsonObject feeOrder(JsonObject u, String kind, String amount) {
        int id = store().nextId("fee_orders", "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("order_sn", "F" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", id));
        o.add("user_id", u.get("user_id"));
        o.addProperty("kind", kind);
        o.addProperty("order_amount", amount);
        o.addProperty("pay_status", 0);
        o.addProperty("add_time", Mine.now());
        store().table("fee_orders").add(o);
        return o;
    }

    private static JsonObject unpaidFee(String sn) throws Fail {
        JsonObject o = sn.isEmpty() ? null : store().find("fee_orders", "order_sn", sn);
        if (o == null) {
            throw new Fail("0", "订单不存在");
        }
        if (n(o, "pay_status") == 1) {
            throw new Fail("0", "订单已支付");
        }
        return o;
    }
}
