/*
 * Tests the community tab of MainActivity and the post, comment, homepage and follow screens,
 * checking visible text through shown and server rows through count or find. Most tests open tab 1
 * as a given user with mainTab, find a list row by its text with inRow, act on one of its views,
 * then read the same row again. Navigation is checked by the class name of the next started
 * activity, or by following into it with follow. Owner 13800000002 is the user shown the 社群圈 tab.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatro.platform.activity.AllCommentsAct;
import com.bralatro.platform.activity.GoodsBuyedAct;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.activity.GuanZhuAndFansAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.MyCollectionAct;
import com.bralatro.platform.activity.ReleaseSucAct;
import com.bralatro.platform.activity.ReleaseTieZiAct;
import com.bralatro.platform.activity.SearchAct;
import com.bralatro.platform.activity.TieZiDetailAct;
import com.bralatro.platform.activity.UserZhuYeAct;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Community feeds, posts, comments, publishing, homepages, follows. */
public class CommunityTest extends ScreensBase {

    @Test
    public void communityTabsOwnersSeeCircle() {
        MainActivity main = mainTab("13800000002", 1);
        // The owner sees three tabs including 社群圈, while user 1 does not.
        assertTrue(shown(main).contains("关注|推荐|社群圈|"));
        StoreOwnerTest.opens(main, "发帖", "ReleaseTieZiAct");
        targets(main, R.id.iv_my_zhuye, "UserZhuYeAct");
        StoreOwnerTest.opens(main, "我的消息", "MyMessageAct");
        assertFalse(shown(mainTab("13800000001", 1)).contains("社群圈"));
    }

    @Test
    public void followedFeedLikeShareComment() {
        MainActivity main = mainTab("13800000001", 1);
        String post = "面霜用了一周的真实感受";
        // User 1 has already liked this post, so the first tap removes the like (label 赞, no
        // praises row) and the second restores it (1|1).
        click(inRow(main, post, R.id.lly_like));
        assertEquals("赞|0", text(inRow(main, post, R.id.tv_like)) + "|" + count("praises", "forum_id", "2"));
        click(inRow(main, post, R.id.lly_like));
        assertEquals("1|1", text(inRow(main, post, R.id.tv_like)) + "|" + count("praises", "forum_id", "2"));
        // After one share, both the label and the post's share_num read 6.
        click(inRow(main, post, R.id.lly_share));
        assertEquals("6|6", text(inRow(main, post, R.id.tv_share)) + "|" + server.store.find("posts", "id", 2).get("share_num"));
        click(inRow(main, post, R.id.lly_comment));
        // The comment button opens the post with the comment extra set to true.
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("comment", false));
    }

    @Test
    public void recommendFeedCategoriesAndLikes() {
        MainActivity main = mainTab("13800000001", 1);
        tab(main, "推荐");
        String s = shown(main);
        assertTrue(s, s.contains("推荐|美食|美妆|穿搭|家居|") && s.contains("周末野餐清单"));
        // The 免费试用 entry in the header row starts ShiYongCenterAct.
        click(inRow(main, "免费试用", R.id.lly_2));
        assertEquals("ShiYongCenterAct", nextName(main));
        click(inRow(main, "周末野餐清单", R.id.lly_like));
        assertEquals("1|1", text(inRow(main, "周末野餐清单", R.id.tv_like_num)) + "|" + count("praises", "forum_id", "5"));
        // The detail button already shows the feed's like (赞·1), so tapping it takes the like
        // back. The feed row must drop to 0 without being reloaded.
        tap(open(TieZiDetailAct.class, "id", "5"), "赞·1"); // the post tells the feed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the feed's row change animates in
        assertEquals("0", text(inRow(main, "周末野餐清单", R.id.tv_like_num)));
        // The 美食 category leaves out the picnic post, and the nuts post opens its detail with id
        // "1".
        click(withText(main, "美食"));
        assertFalse(shown(main).contains("周末野餐清单"));
        click(inRow(main, "每日坚果真的好吃", 0));
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void ownersCircleBulletinAndFriendsBuying() {
        MainActivity main = mainTab("13800000002", 1);
        assertTrue(shown(main).contains("【社群】本周爆款推荐"));
        tab(main, "社群圈");
        // Each 查看更多 opens a fuller list. The friends-buying list shows the earning per item, such
        // as 赚4.00.
        tap(inRow(main, "官方公告", 0), "查看更多");
        assertTrue(shown(follow(main)).contains("【公告】五一大促店主须知"));
        tap(inRow(main, "好友在买", 0), "查看更多");
        assertTrue(shown(follow(main)).contains("果园记 赣南脐橙 新鲜当季|赚4.00|"));
    }

    @Test
    public void readPostFollowCollectCommentAndLikeComment() {
        login("13800000001", "123456");
        TieZiDetailAct post = open(TieZiDetailAct.class, "id", "2");
        assertTrue(shown(post).contains("面霜用了一周的真实感受"));
        StoreOwnerTest.opens(post, "沁颜 玻尿酸保湿面霜 50g", "GoodsDetailAct");
        targets(post, R.id.iv_head_img2, "UserZhuYeAct");
        StoreOwnerTest.opens(post, "全部评论（ 1）", "AllCommentsAct");
        // tv_grvu is read after each tap: 已关注 unfollows user 2 and removes the follows row, and
        // +关注 follows again.
        TextView follow = post.findViewById(R.id.tv_grvu);
        tap(post, "已关注");
        assertEquals("+关注|0", text(follow) + "|" + count("follows", "user_id", "1", "uid", "2"));
        tap(post, "+关注");
        assertEquals("已关注", text(follow));
        // Collecting turns 收藏·0 into 已收藏·1 and adds one collections row for target 2.
        // MyCollectionAct then lists this post ahead of the older one.
        tap(post, "收藏·0");
        assertEquals("已收藏·1|1", text(post.findViewById(R.id.tv_coll_num)) + "|" + count("collections", "type", "2", "target_id", "2"));
        assertTrue(shown(open(MyCollectionAct.class)).contains("面霜用了一周的真实感受|李店长|1|每日坚果真的好吃|张小美|2|"));
        EditText box = post.findViewById(R.id.et_fa_bu);
        // The comment is sent through the keyboard's send action, and idle lets the new comment
        // reach the list.
        box.setText("干皮可以放心用");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertTrue(shown(post).contains("干皮可以放心用"));
        // Liking the reply 敏感肌可以用吗？ adds a comment_praises row for reply 3.
        click(inRow(post, "敏感肌可以用吗？", R.id.lly_zj));
        assertEquals("1|1", text(inRow(post, "敏感肌可以用吗？", R.id.tv_zj_count)) + "|" + count("comment_praises", "reply_id", "3"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishPostWithPicture() throws Exception {
        MainActivity main = mainTab("13800000001", 1);
        tap(main, "发帖");
        ReleaseTieZiAct form = follow(main);
        // With an empty title, the post is refused before any picture is needed.
        tap(form, "发布");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        addPicture(form, 40, 30);
        fill(form, "阳台小花园", "多肉和绿萝都长得很好");
        assertTrue(server.store.find("posts", "id", 15).toString().contains("\"width\":40,\"height\":30")); // post ids follow the seed reviews (9–14)
        ReleaseSucAct done = follow(form);
        tap(done, "查看帖子");
        assertTrue(shown(follow(done)).contains("阳台小花园"));
    }

    @Test
    public void pickGoodsForPostThroughSearch() throws Exception {
        login("13800000001", "123456");
        ReleaseTieZiAct form = open(ReleaseTieZiAct.class);
        tap(form, "添加商品");
        GoodsBuyedAct bought = follow(form);
        tap(bought, "搜索商品");
        SearchAct search = follow(bought);
        EditText word = search.findViewById(R.id.et_sear);
        word.setText("面霜");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsListAct list = follow(search);
        click(inRow(list, "沁颜 玻尿酸保湿面霜 50g", R.id.item));
        // Picking a product closes the list, search and bought-goods screens together and leaves
        // the form holding the chosen product.
        assertTrue(list.isFinishing() && search.isFinishing() && bought.isFinishing() && !form.isFinishing());
        assertEquals("沁颜 玻尿酸保湿面霜 50g", text(form.findViewById(R.id.goods_name)));
        addPicture(form, 10, 10);
        fill(form, "面霜回购", "第三瓶了");
        // The new post, id 15, stores goods_id 4 for the face cream.
        assertEquals(4, server.store.find("posts", "id", 15).get("goods_id").getAsInt());
    }

    @Test
    public void allCommentsReplyAndLike() {
        login("13800000001", "123456");
        TieZiDetailAct post = open(TieZiDetailAct.class, "id", "1");
        tap(post, "全部评论（ 2）");
        AllCommentsAct all = follow(post);
        // Tapping a comment turns the box into a reply to its author. After one reply is sent, the
        // hint returns to 写评论..., so the next text becomes a comment on the post with for_reply_id
        // 0.
        click(inRow(all, "看着就很香！", R.id.item));
        EditText box = all.findViewById(R.id.et_content);
        assertEquals("回复 李店长:", box.getHint().toString());
        box.setText("谢谢推荐");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertTrue(shown(all).contains("回复 李店长：谢谢推荐"));
        assertEquals(1, count("post_comments", "for_reply_id", "1", "content", "谢谢推荐"));
        box.setText("下午茶也很合适");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("a comment on the post, not a reply", 1, count("post_comments", "forum_id", "1", "for_reply_id", "0", "content", "下午茶也很合适"));
        assertEquals("写评论...", box.getHint().toString());
        // User 1 has already liked this comment, so the tap takes the like away (0|0).
        click(inRow(all, "看着就很香！", R.id.lly_zj));
        assertEquals("0|0", text(inRow(all, "看着就很香！", R.id.tv_zj_count)) + "|" + count("comment_praises", "reply_id", "1"));
    }

    @Test
    public void ownHomepageCountsAndLinks() {
        MainActivity main = mainTab("13800000001", 1);
        click(main, R.id.iv_my_zhuye);
        UserZhuYeAct me = follow(main);
        // The own homepage shows 2 followed, 1 fan and 7 likes and shares.
        assertTrue(shown(me).contains("张小美|") && shown(me).contains("2|关注|1|粉丝|7|获赞与分享|"));
        // The calls take label and class-name pairs, one started screen per label.
        StoreOwnerTest.opens(me, "关注", "MyGuanZhuAct", "粉丝", "GuanZhuAndFansAct", "收藏", "MyCollectionAct", "个人资料", "UserInfoAct");
        StoreOwnerTest.opens(me, "消息", "HuDsMessAct");
        click(inRow(me, "发布心得", R.id.lly_2));
        assertEquals("ReleaseTieZiAct", nextName(me));
    }

    @Test
    public void othersHomepageFollowToggles() {
        MainActivity main = mainTab("13800000003", 1);
        tab(main, "推荐");
        // User 3 opens user 2's homepage by tapping the avatar on a recommended post.
        click(inRow(main, "开店一个月的小感悟", R.id.iv_head_img));
        UserZhuYeAct him = follow(main);
        TextView follow = him.findViewById(R.id.tv_zilc);
        assertTrue(shown(him).contains("李店长|") && text(follow).equals("+关注"));
        // Each tap flips both the button text and the follows row for user 3 following user 2.
        tap(him, "+关注");
        assertEquals("已关注|1", text(follow) + "|" + count("follows", "user_id", "3", "uid", "2"));
        tap(him, "已关注");
        assertEquals("+关注|0", text(follow) + "|" + count("follows", "user_id", "3", "uid", "2"));
    }

    @Test
    public void fansAndFollowLists() {
        login("13800000001", "123456");
        UserZhuYeAct me = open(UserZhuYeAct.class, "uid", "1");
        tap(me, "粉丝");
        GuanZhuAndFansAct fans = follow(me);
        assertTrue(shown(fans).contains("我的粉丝|李店长|优选好物小店|已关注|"));
        // Unfollowing from the fan list changes only that row's button and removes the follows
        // row.
        tap(inRow(fans, "李店长", 0), "已关注");
        assertEquals("+关注|0", text(inRow(fans, "李店长", R.id.tv_btn)) + "|" + count("follows", "user_id", "1", "uid", "2"));
        // Another user's homepage titles its lists TA的粉丝 and TA的关注, while the own follow list
        // groups people and shows each one's follow state.
        UserZhuYeAct him = open(UserZhuYeAct.class, "uid", "4");
        tap(him, "粉丝");
        assertTrue(shown(follow(him)).contains("TA的粉丝|张小美|"));
        tap(him, "关注");
        assertTrue(shown(follow(him)).contains("TA的关注|李店长|"));
        tap(me, "关注");
        String s = shown(follow(me));
        assertTrue(s, s.contains("关注的人|社群好友|赵小粉|已关注|") && s.contains("李店长|优选好物小店|+关注|"));
    }
    /** Types the title and body of the post form and publishes it. */
    private static void fill(ReleaseTieZiAct form, String title, String body) {
        ((EditText) form.findViewById(R.id.et_ti)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText(body);
        // Publishing starts the success screen, which callers follow or check through the stored
        // post.
        tap(form, "发布");
    }
}
