/*
 * Part of the stand-in backend (see ShopServer): the endpoints of ApiCommon for the community:
 * feeds, posts, publishing, likes, comments and replies, homepages, follows, fans and friends, the
 * owners' bulletin and what friends buy. Owns the tables posts (share_num kept on the row; user_id
 * 0 = an official post carrying its own nickname/headimg; bulletin 1 = owners' bulletin),
 * post_classes (all 1 = shows every post), forum_banners, forum_promos (trial/group-buy entries of
 * the recommend feed), praises {forum_id, user_id}, post_comments, comment_praises {reply_id,
 * user_id} and follows {user_id follows uid}; like counts are counted from praises. Friends are
 * the users one invited and one's inviter. Post collections live in Mine's collections.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Social {
    private Social() {
    }

    static void register(ShopServer s) {
        // Feeds
        s.on("api/forum/ForumListFollow.html", req -> {
            String me = Account.user(s, req).get("user_id").getAsString();
            return page(req, cards2(s, newest(s.store.rows("posts", p -> follows(s, me, text(p, "user_id")))), me));
        });
        s.on("api/community/bannerList.html", req -> s.store.table("forum_banners"));
        s.on("api/community/getComClass.html", req -> s.store.table("post_classes"));
        s.on("api/community/getComList.html", req -> {
            String cls = req.str("classid");
            JsonObject c = s.store.find("post_classes", "id", cls);
            boolean all = cls.isEmpty() || (c != null && num(c, "all") == 1);
            List<JsonObject> posts = newest(s.store.rows("posts", p -> num(p, "bulletin") == 0
                    && (all || cls.equals(text(p, "classid")))));
            List<JsonObject> out = cards1(s, page(req, posts), req.str("user_id"));
            if (req.num("page", 1) == 1) {
                for (JsonObject promo : s.store.rows("forum_promos", x -> cls.equals(text(x, "classid")))) {
                    out.add(Math.min(out.size(), num(promo, "position")), promo(s, promo));
                }
            }
            return out;
        });
        s.on("api/forum/ForumRelevantPosts.html", req -> {
            JsonObject post = post(s, req.str("id"));
            return page(req, cards1(s, newest(s.store.rows("posts", p -> p != post && num(p, "bulletin") == 0
                    && text(p, "classid").equals(text(post, "classid")))), req.str("user_id")));
        });
        s.on("api/forum/ForumListUid.html", req -> page(req, cards1(s, newest(s.store.rows("posts",
                p -> num(p, "bulletin") == 0 && text(p, "user_id").equals(req.str("uid")))), req.str("user_id"))));
        s.on("api/forum/getCommunityBulletin.html", req -> {
            List<JsonObject> rows = cards2(s, newest(s.store.rows("posts", p -> num(p, "bulletin") == 1)), req.str("user_id"));
            return noData(rows.subList(0, Math.min(3, rows.size())));
        });
        s.on("api/forum/getCommunityBulletinList.html", req -> page(req, cards2(s,
                newest(s.store.rows("posts", p -> num(p, "bulletin") == 1)), req.str("user_id"))));
        s.on("api/forum/getCommunityFriendsBuy.html", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : friendsBought(s, Account.user(s, req), "")) {
                if (out.size() < 6) {
                    out.add(Goods.card(g, req.str("user_id")));
                }
            }
            return out;
        });
        s.on("api/forum/getCommunityFriendsBuyClass.html", req -> {
            Set<String> tops = new LinkedHashSet<>();
            for (JsonObject g : friendsBought(s, Account.user(s, req), "")) {
                tops.add(topCategory(s, text(g, "cat_id")));
            }
            List<JsonObject> out = new ArrayList<>();
            for (String id : tops) {
                JsonObject c = s.store.find("categories", "id", id);
                if (c != null) {
                    JsonObject r = new JsonObject();
                    r.add("id", c.get("id"));
                    r.add("name", c.get("name"));
                    out.add(r);
                }
            }
            return noData(out);
        });
        s.on("api/forum/getCommunityFriendsBuyList.html", req -> {
            JsonObject u = Account.user(s, req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : friendsBought(s, u, req.str("class_id"))) {
                JsonObject r = Goods.card(g, req.str("user_id"));
                r.addProperty("specialSale", num(g, "prom_type") > 0 ? 1 : 0);
                JsonArray comments = new JsonArray();
                for (JsonObject c : s.store.rows("comments", c -> text(c, "goods_id").equals(text(g, "goods_id")))) {
                    JsonObject cr = new JsonObject();
                    cr.addProperty("content", text(c, "content"));
                    JsonObject who = s.store.find("users", "user_id", text(c, "user_id"));
                    cr.addProperty("headimg", text(c, "headimg").isEmpty() && who != null ? text(who, "headimg") : text(c, "headimg"));
                    comments.add(cr);
                }
                r.add("comment", comments);
                out.add(r);
            }
            return page(req, out);
        });

        // A post, likes, shares, comments
        s.on("api/forum/ForumData.html", req -> {
            JsonObject p = post(s, req.str("id"));
            String me = req.str("user_id");
            JsonObject r = card(s, p, me);
            r.addProperty("content", text(p, "content"));
            r.addProperty("addtime", text(p, "addtime"));
            r.addProperty("share_url", shareUrl(text(p, "id")));
            r.addProperty("comment_num", comments(s, p).size());
            r.addProperty("share_num", num(p, "share_num"));
            List<JsonObject> collects = s.store.rows("collections", c -> num(c, "type") == 2 && text(c, "target_id").equals(text(p, "id")));
            r.addProperty("collect", collects.stream().anyMatch(c -> text(c, "user_id").equals(me)) ? 1 : 0);
            r.addProperty("collect_num", collects.size());
            r.addProperty("follow_state", follows(s, me, text(p, "user_id")) ? 1 : 0);
            r.add("goods", postGoods(s, p, me));
            JsonArray list = new JsonArray();
            for (JsonObject c : comments(s, p)) {
                if (list.size() < 5) {
                    JsonObject cr = comment(s, c, me);
                    cr.add("addtime", cr.remove("reply_date"));
                    cr.add("userpraise", cr.remove("praise"));
                    list.add(cr);
                }
            }
            r.add("comment", list);
            return r;
        });
        s.on("api/forum/ForumPraise.html", req -> {
            JsonObject u = Account.user(s, req);
            String id = req.str("forum_id");
            // a goods review's comment_id is the post it opens: posts and reviews share one id sequence
            if (s.store.find("posts", "id", id) == null && s.store.find("comments", "comment_id", id) == null) {
                throw new ShopServer.Fail("0", "帖子不存在");
            }
            return toggle(s, "praises", "forum_id", id, u);
        });
        s.on("api/forum/setShareAdd.html", req -> {
            Account.user(s, req);
            JsonObject p = post(s, req.str("id"));
            p.addProperty("share_num", num(p, "share_num") + 1);
            return new ShopServer.Answer("200", "分享成功", null);
        });
        s.on("api/forum/CommentReplylist.html", req -> {
            JsonObject p = post(s, req.str("forum_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : comments(s, p)) {
                out.add(comment(s, c, req.str("user_id")));
            }
            return page(req, out);
        });
        s.on("api/forum/ForumCommentAdd.html", req -> addComment(s, req, null));
        s.on("api/forum/ForumCommentReplyAdd.html", req -> {
            JsonObject to = s.store.find("post_comments", "id", req.str("for_reply_id"));
            if (to == null) {
                throw new ShopServer.Fail("0", "评论不存在");
            }
            return addComment(s, req, to);
        });
        s.on("api/forum/ForumCommentPraise.html", req -> {
            JsonObject u = Account.user(s, req);
            JsonObject c = s.store.find("post_comments", "id", req.str("reply_id"));
            if (c == null) {
                throw new ShopServer.Fail("0", "评论不存在");
            }
            return toggle(s, "comment_praises", "reply_id", text(c, "id"), u);
        });

        // Publishing: title, content, up to 9 pictures (file0..file8) with their sizes, goods
        s.on("api/forum/ForumAdd.html", req -> {
            JsonObject u = Account.user(s, req);
            String title = req.need("title", "请输入标题");
            String content = req.need("content", "请输入内容");
            List<String> parts = new ArrayList<>();
            for (String name : req.files.keySet()) {
                if (name.startsWith("file")) {
                    parts.add(name);
                }
            }
            if (parts.isEmpty()) {
                throw new ShopServer.Fail("0", "请至少上传一张图片");
            }
            if (parts.size() > 9) {
                throw new ShopServer.Fail("0", "最多上传9张图片");
            }
            parts.sort(Comparator.comparingInt(n -> n.substring(4).matches("\\d+") ? Integer.parseInt(n.substring(4)) : 0));
            String goodsId = req.str("goods_id");
            if (!goodsId.isEmpty() && s.store.find("goods", "goods_id", goodsId) == null) {
                throw new ShopServer.Fail("0", "商品不存在");
            }
            JsonArray sizes = new JsonArray();
            try {
                sizes = JsonParser.parseString(req.str("fileWH")).getAsJsonArray();
            } catch (RuntimeException ignored) {
                // no sizes sent: pictures count as square
            }
            int id = Math.max(s.store.nextId("posts", "id"), s.store.nextId("comments", "comment_id"));
            JsonArray files = new JsonArray();
            for (int i = 0; i < parts.size(); i++) {
                JsonObject f = new JsonObject();
                f.addProperty("path", "img/upload/forum_" + id + "_" + i + ".jpg");
                JsonObject wh = i < sizes.size() && sizes.get(i).isJsonObject() ? sizes.get(i).getAsJsonObject() : new JsonObject();
                f.addProperty("width", wh.has("width") ? wh.get("width").getAsInt() : 1);
                f.addProperty("height", wh.has("height") ? wh.get("height").getAsInt() : 1);
                f.addProperty("type", 1);
                files.add(f);
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.add("user_id", u.get("user_id"));
            p.addProperty("classid", s.store.table("post_classes").size() == 0 ? 0
                    : s.store.table("post_classes").get(0).getAsJsonObject().get("id").getAsInt());
            p.addProperty("bulletin", 0);
            p.addProperty("title", title);
            p.addProperty("content", content);
            p.addProperty("goods_id", goodsId.isEmpty() ? 0 : Integer.parseInt(goodsId));
            p.add("file", files);
            p.addProperty("share_num", 0);
            p.addProperty("addtime", Mine.now());
            s.store.table("posts").add(p);
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            return new ShopServer.Answer("200", "发布成功", r);
        });

        // Homepages and follows
        s.on("api/user/getuserDataOntrial.html", req -> homepage(s, Account.user(s, req), req.str("user_id")));
        s.on("api/forum/getuserDataOntrial.html", req -> {
            JsonObject him = s.store.find("users", "user_id", req.str("uid"));
            if (him == null) {
                throw new ShopServer.Fail("0", "用户不存在");
            }
            return homepage(s, him, req.str("user_id"));
        });
        s.on("api/follow/uidFollow.html", req -> {
            JsonObject u = Account.user(s, req);
            String uid = req.str("uid");
            if (s.store.find("users", "user_id", uid) == null) {
                throw new ShopServer.Fail("0", "用户不存在");
            }
            if (uid.equals(u.get("user_id").getAsString())) {
                throw new ShopServer.Fail("0", "不能关注自己");
            }
            List<JsonObject> have = s.store.rows("follows", f -> text(f, "user_id").equals(req.str("user_id")) && text(f, "uid").equals(uid));
            if (!have.isEmpty()) {
                s.store.table("follows").remove(have.get(0));
                throw new ShopServer.Fail("203", "已取消关注");
            }
            JsonObject f = new JsonObject();
            f.add("user_id", u.get("user_id"));
            f.addProperty("uid", Integer.parseInt(uid));
            f.addProperty("addtime", Mine.now());
            s.store.table("follows").add(f);
            return new ShopServer.Answer("200", "关注成功", null);
        });
        s.on("api/follow/myFansList.html", req -> page(req, people(s, fans(s, Account.user(s, req).get("user_id").getAsString()), req.str("user_id"))));
        s.on("api/follow/myFollowList.html", req -> page(req, people(s, following(s, Account.user(s, req).get("user_id").getAsString()), req.str("user_id"))));
        s.on("api/follow/HisFansList.html", req -> page(req, people(s, fans(s, req.str("uid")), req.str("user_id"))));
        s.on("api/follow/HisFollowList.html", req -> page(req, people(s, following(s, req.str("uid")), req.str("user_id"))));
        s.on("api/follow/myFriendsList.html", req -> {
            JsonObject u = Account.user(s, req);
            String me = u.get("user_id").getAsString();
            Set<String> ids = new LinkedHashSet<>();
            if (!text(u, "header_id").equals(me) && num(u, "header_id") > 0) {
                ids.add(text(u, "header_id"));
            }
            for (JsonObject f : s.store.rows("users", x -> text(x, "header_id").equals(me) && !text(x, "user_id").equals(me))) {
                ids.add(text(f, "user_id"));
            }
            List<JsonObject> out = people(s, new ArrayList<>(ids), me);
            for (JsonObject r : out) {
                if (r.get("follow_state").getAsInt() == 1 && follows(s, r.get("user_id").getAsString(), me)) {
                    r.addProperty("follow_state", 2);
                }
            }
            return page(req, out);
        });
    }

    static String text(JsonObject row, String field) {
        return Account.text(row, field);
    }

    static int num(JsonObject row, String field) {
        String v = text(row, field);
        return v.matches("-?\\d+") ? Integer.parseInt(v) : 0;
    }

    /** Page `page` of 10 rows; an empty page fails with 4000 (that ends the app's paging). */
    static <T> List<T> page(ShopServer.Req req, List<T> rows) throws ShopServer.Fail {
        return noData(Store.page(rows, req.num("page", 1), 10));
    }

    static <T> List<T> noData(List<T> rows) throws ShopServer.Fail {
        if (rows.isEmpty()) {
            throw new ShopServer.Fail("4000", "暂无数据");
        }
        return rows;
    }

    static String shareUrl(String id) {
        return "https://shop.example/forum/" + id + ".html";
    }

    private static JsonObject post(ShopServer s, String id) throws ShopServer.Fail {
        JsonObject p = id.isEmpty() ? null : s.store.find("posts", "id", id);
        if (p == null) {
            throw new ShopServer.Fail("0", "帖子不存在");
        }
        return p;
    }

    private static List<JsonObject> newest(List<JsonObject> posts) {
        posts.sort(Comparator.comparing((JsonObject p) -> text(p, "addtime")).thenComparingInt(p -> num(p, "id")).reversed());
        return posts;
    }

    /** The post's author: the user, or the post's own name and picture for official posts. */
    private static JsonObject author(ShopServer s, JsonObject p) {
        JsonObject u = s.store.find("users", "user_id", text(p, "user_id"));
        JsonObject r = new JsonObject();
        r.addProperty("user_id", num(p, "user_id"));
        r.addProperty("nickname", text(u == null ? p : u, "nickname"));
        r.addProperty("headimg", text(u == null ? p : u, "headimg"));
        r.addProperty("profile", u == null ? text(p, "profile") : text(u, "personal_profile"));
        return r;
    }

    private static boolean liked(ShopServer s, String table, String key, JsonObject row, String userId) {
        return !s.store.rows(table, x -> text(x, key).equals(text(row, "id")) && text(x, "user_id").equals(userId)).isEmpty();
    }

    /** Fields every post shape shares. */
    private static JsonObject card(ShopServer s, JsonObject p, String me) {
        JsonObject r = new JsonObject();
        r.add("id", p.get("id"));
        r.addProperty("title", text(p, "title"));
        r.addProperty("praise", liked(s, "praises", "forum_id", p, me) ? 1 : 0);
        r.addProperty("praise_num", s.store.rows("praises", x -> text(x, "forum_id").equals(text(p, "id"))).size());
        r.add("user", author(s, p));
        r.add("file", p.has("file") ? p.get("file").deepCopy() : new JsonArray());
        return r;
    }

    /** Posts as SocialSub1Bean rows (type 0 = a post). */
    private static List<JsonObject> cards1(ShopServer s, List<JsonObject> posts, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            JsonObject r = card(s, p, me);
            r.addProperty("type", 0);
            r.getAsJsonObject("user").remove("profile");
            out.add(r);
        }
        return out;
    }

    /** Posts as SocialSub2Bean rows (goods only when the post has one). */
    private static List<JsonObject> cards2(ShopServer s, List<JsonObject> posts, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            JsonObject r = card(s, p, me);
            r.addProperty("content", text(p, "content"));
            r.addProperty("share_url", shareUrl(text(p, "id")));
            r.addProperty("share_num", num(p, "share_num"));
            r.addProperty("comment_num", comments(s, p).size());
            JsonArray goods = postGoods(s, p, me);
            if (goods.size() > 0) {
                r.add("goods", goods);
            }
            out.add(r);
        }
        return out;
    }

    private static JsonArray postGoods(ShopServer s, JsonObject p, String me) {
        JsonArray a = new JsonArray();
        JsonObject g = s.store.find("goods", "goods_id", text(p, "goods_id"));
        if (g != null) {
            a.add(Goods.card(g, me));
        }
        return a;
    }

    /** A trial or group-buy entry of the recommend feed (type 1 trial, 3 group buy) with live counts. */
    private static JsonObject promo(ShopServer s, JsonObject promo) {
        JsonObject r = Store.copy(promo);
        r.remove("id");
        r.remove("classid");
        r.remove("position");
        int n = 0;
        if (num(promo, "type") == 1) {
            for (JsonElement t : s.store.table("ontrials")) {
                n += num(t.getAsJsonObject(), "count");
            }
        } else {
            JsonArray header = new JsonArray();
            for (JsonObject g : s.store.rows("group_buys", g -> true)) {
                header.add(text(g, "headimg"));
                n++;
            }
            r.add("header", header);
        }
        r.addProperty("number", String.valueOf(n));
        return r;
    }

    private static List<JsonObject> comments(ShopServer s, JsonObject p) {
        List<JsonObject> rows = s.store.rows("post_comments", c -> text(c, "forum_id").equals(text(p, "id")));
        rows.sort(Comparator.comparingInt((JsonObject c) -> num(c, "id")).reversed());
        return rows;
    }

    /** A comment as an AllCommentBean row; a reply starts with the name it answers. */
    private static JsonObject comment(ShopServer s, JsonObject c, String me) {
        JsonObject u = s.store.find("users", "user_id", text(c, "user_id"));
        JsonObject r = new JsonObject();
        r.add("id", c.get("id"));
        r.addProperty("nickname", u == null ? "" : text(u, "nickname"));
        r.addProperty("headimg", u == null ? "" : text(u, "headimg"));
        JsonObject to = num(c, "for_reply_id") == 0 ? null : s.store.find("post_comments", "id", text(c, "for_reply_id"));
        JsonObject toUser = to == null ? null : s.store.find("users", "user_id", text(to, "user_id"));
        r.addProperty("content", (toUser == null ? "" : "回复 " + text(toUser, "nickname") + "：") + text(c, "content"));
        r.addProperty("reply_date", text(c, "addtime"));
        r.addProperty("praise", liked(s, "comment_praises", "reply_id", c, me) ? 1 : 0);
        r.addProperty("praise_num", s.store.rows("comment_praises", x -> text(x, "reply_id").equals(text(c, "id"))).size());
        return r;
    }

    private static Object addComment(ShopServer s, ShopServer.Req req, JsonObject to) throws ShopServer.Fail {
        JsonObject u = Account.user(s, req);
        JsonObject p = post(s, req.str("forum_id"));
        String content = req.need("content", "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("id", s.store.nextId("post_comments", "id"));
        c.add("forum_id", p.get("id"));
        c.add("user_id", u.get("user_id"));
        c.addProperty("for_reply_id", to == null ? 0 : to.get("id").getAsInt());
        c.addProperty("content", content);
        c.addProperty("addtime", Mine.now());
        s.store.table("post_comments").add(c);
        return new ShopServer.Answer("200", to == null ? "评论成功" : "回复成功", null);
    }

    /** Likes, or (answered with code 203) unlikes, the post or comment with the id. */
    private static Object toggle(ShopServer s, String table, String key, String id, JsonObject u) throws ShopServer.Fail {
        String me = u.get("user_id").getAsString();
        List<JsonObject> have = s.store.rows(table, x -> text(x, key).equals(id) && text(x, "user_id").equals(me));
        if (!have.isEmpty()) {
            s.store.table(table).remove(have.get(0));
            throw new ShopServer.Fail("203", "已取消点赞");
        }
        JsonObject x = new JsonObject();
        x.addProperty(key, Integer.parseInt(id));
        x.add("user_id", u.get("user_id"));
        x.addProperty("addtime", Mine.now());
        s.store.table(table).add(x);
        return new ShopServer.Answer("200", "点赞成功", null);
    }

    static boolean follows(ShopServer s, String who, String whom) {
        return !s.store.rows("follows", f -> text(f, "user_id").equals(who) && text(f, "uid").equals(whom)).isEmpty();
    }

    private static List<String> fans(ShopServer s, String uid) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : s.store.rows("follows", f -> text(f, "uid").equals(uid))) {
            out.add(0, text(f, "user_id"));
        }
        return out;
    }

    private static List<String> following(ShopServer s, String uid) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : s.store.rows("follows", f -> text(f, "user_id").equals(uid))) {
            out.add(0, text(f, "uid"));
        }
        return out;
    }

    /** Users as GuanZhuBean rows; follow_state says whether the viewer follows each. */
    private static List<JsonObject> people(ShopServer s, List<String> ids, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = s.store.find("users", "user_id", id);
            if (u != null) {
                JsonObject r = new JsonObject();
                r.add("user_id", u.get("user_id"));
                r.addProperty("nickname", text(u, "nickname"));
                r.addProperty("headimg", text(u, "headimg"));
                r.addProperty("personal_profile", text(u, "personal_profile"));
                r.addProperty("follow_state", follows(s, viewer, id) ? 1 : 0);
                out.add(r);
            }
        }
        return out;
    }

    private static JsonObject homepage(ShopServer s, JsonObject u, String viewer) {
        String id = u.get("user_id").getAsString();
        int praiseShare = 0;
        for (JsonObject p : s.store.rows("posts", p -> text(p, "user_id").equals(id))) {
            praiseShare += s.store.rows("praises", x -> text(x, "forum_id").equals(text(p, "id"))).size() + num(p, "share_num");
        }
        JsonObject r = new JsonObject();
        r.addProperty("nickname", text(u, "nickname"));
        r.addProperty("headimg", text(u, "headimg"));
        r.addProperty("personal_profile", text(u, "personal_profile"));
        r.addProperty("collection", String.valueOf(s.store.rows("collections", c -> text(c, "user_id").equals(id)).size()));
        r.addProperty("fans", String.valueOf(fans(s, id).size()));
        r.addProperty("follow", String.valueOf(following(s, id).size()));
        r.addProperty("praiseShare", String.valueOf(praiseShare));
        r.addProperty("follow_state", follows(s, viewer, id) ? 1 : 0);
        return r;
    }

    private static String topCategory(ShopServer s, String catId) {
        JsonObject c = s.store.find("categories", "id", catId);
        while (c != null && num(c, "parent_id") != 0) {
            c = s.store.find("categories", "id", text(c, "parent_id"));
        }
        return c == null ? "" : text(c, "id");
    }

    /** Goods the user's friends (invitees and inviter) bought, latest order first, in a top category. */
    private static List<JsonObject> friendsBought(ShopServer s, JsonObject u, String topCat) {
        String me = u.get("user_id").getAsString();
        Set<String> friends = new LinkedHashSet<>();
        friends.add(text(u, "header_id"));
        for (JsonObject f : s.store.rows("users", x -> text(x, "header_id").equals(me))) {
            friends.add(text(f, "user_id"));
        }
        friends.remove(me);
        List<JsonObject> orders = s.store.rows("orders", o -> friends.contains(text(o, "user_id")) && Shop.paid(o));
        orders.sort(Comparator.comparing((JsonObject o) -> text(o, "add_time")).reversed());
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            for (JsonObject item : Shop.items(s, o)) {
                JsonObject g = s.store.find("goods", "goods_id", text(item, "goods_id"));
                if (g != null && (topCat.isEmpty() || topCat.equals(topCategory(s, text(g, "cat_id"))))) {
                    goods.putIfAbsent(text(g, "goods_id"), g);
                }
            }
        }
        return new ArrayList<>(goods.values());
    }
}
