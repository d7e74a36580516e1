package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatro.platform.activity.AllCommentsAct;
import com.bralatro.platform.activity.GoodsBuyedAct;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.activity.GuanZhuAndFansAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.ReleaseSucAct;
import com.bralatro.platform.activity.ReleaseTieZiAct;
import com.bralatro.platform.activity.SearchAct;
import com.bralatro.platform.activity.TieZiDetailAct;
import com.bralatro.platform.activity.UserZhuYeAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** Issue 17: community feeds, posts, comments, publishing, homepages, follows (J87–J96). */
public class CommunityTest extends ScreensBase {

    private int praises(int post) {
        return server.store.rows("praises", p -> p.get("forum_id").getAsInt() == post).size();
    }

    private int follows(int who, int whom) {
        return server.store.rows("follows", f -> f.get("user_id").getAsInt() == who && f.get("uid").getAsInt() == whom).size();
    }

    @Test
    public void communityTabsOwnersSeeCircle() {
        MainActivity main = mainTab("13800000002", 1);
        String s = shown(main);
        assertTrue(s, s.contains("关注|推荐|社群圈|"));
        click(main, R.id.lly_release_tiezi);
        assertEquals("ReleaseTieZiAct", nextName(main));
        click(main, R.id.iv_my_zhuye);
        assertEquals("UserZhuYeAct", nextName(main));
        assertFalse(shown(mainTab("13800000001", 1)).contains("社群圈"));
    }

    @Test
    public void followedFeedLikeShareComment() {
        MainActivity main = mainTab("13800000001", 1);
        String post = "面霜用了一周的真实感受";
        click(inRow(main, post, R.id.lly_like));
        assertEquals(0, praises(2));
        assertEquals("赞", text(inRow(main, post, R.id.tv_like)));
        click(inRow(main, post, R.id.lly_like));
        assertEquals(1, praises(2));
        assertEquals("1", text(inRow(main, post, R.id.tv_like)));
        click(inRow(main, post, R.id.lly_share));
        assertEquals(6, server.store.find("posts", "id", 2).get("share_num").getAsInt());
        assertEquals("6", text(inRow(main, post, R.id.tv_share)));
        click(inRow(main, post, R.id.lly_comment));
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("comment", false));
    }

    @Test
    public void recommendFeedCategoriesAndLikes() {
        MainActivity main = mainTab("13800000001", 1);
        String s = shown(main);
        assertTrue(s, s.contains("推荐|美食|美妆|穿搭|家居|") && s.contains("周末野餐清单") && s.contains("免费试用"));
        click(inRow(main, "免费试用", R.id.lly_2));
        assertEquals("ShiYongCenterAct", nextName(main));
        click(inRow(main, "周末野餐清单", R.id.lly_like));
        assertEquals(1, praises(5));
        assertEquals("1", text(inRow(main, "周末野餐清单", R.id.tv_like_num)));
        click(open(intent(TieZiDetailAct.class, "id", "5")), R.id.lly_like);
        assertEquals("0", text(inRow(main, "周末野餐清单", R.id.tv_like_num)));
        click(withText(main, "美食"));
        s = shown(main);
        assertTrue(s, s.contains("每日坚果真的好吃") && !s.contains("周末野餐清单"));
        click(inRow(main, "每日坚果真的好吃", 0));
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void ownersCircleBulletinAndFriendsBuying() {
        MainActivity main = mainTab("13800000002", 1);
        String s = shown(main);
        assertTrue(s, s.contains("【社群】本周爆款推荐") && s.contains("赚"));
        click(inRow(main, "官方公告", R.id.lly_gsgk));
        s = shown(next(main));
        assertTrue(s, s.contains("社群公告") && s.contains("【公告】五一大促店主须知"));
        click(inRow(main, "好友在买", R.id.lly_sell));
        s = shown(next(main));
        assertTrue(s, s.contains("好友在买") && s.contains("果园记 赣南脐橙 新鲜当季"));
    }

    @Test
    public void readPostFollowCollectCommentAndLikeComment() {
        login("13800000001", "123456");
        TieZiDetailAct post = open(intent(TieZiDetailAct.class, "id", "2"));
        String s = shown(post);
        assertTrue(s, s.contains("面霜用了一周的真实感受") && s.contains("赞·1") && s.contains("敏感肌可以用吗？"));
        TextView follow = post.findViewById(R.id.tv_grvu);
        click(follow);
        assertEquals("+关注", text(follow));
        assertEquals(0, follows(1, 2));
        click(follow);
        assertEquals("已关注", text(follow));
        click(post, R.id.lly_coll);
        assertEquals("已收藏·1", text(post.findViewById(R.id.tv_coll_num)));
        assertEquals(1, server.store.rows("collections", c -> c.get("type").getAsInt() == 2 && c.get("target_id").getAsInt() == 2).size());
        EditText box = post.findViewById(R.id.et_fa_bu);
        box.setText("干皮可以放心用");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals("发布评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(post).contains("干皮可以放心用"));
        click(inRow(post, "敏感肌可以用吗？", R.id.lly_zj));
        assertEquals("1", text(inRow(post, "敏感肌可以用吗？", R.id.tv_zj_count)));
        assertEquals(1, server.store.rows("comment_praises", c -> c.get("reply_id").getAsInt() == 3).size());
    }

    @Test
    public void publishPostWithPicture() throws Exception {
        MainActivity main = mainTab("13800000001", 1);
        click(main, R.id.lly_release_tiezi);
        ReleaseTieZiAct form = next(main);
        click(form.rightv);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        pickPicture(form, 40, 30);
        ((EditText) form.findViewById(R.id.et_ti)).setText("阳台小花园");
        ((EditText) form.findViewById(R.id.et_content)).setText("多肉和绿萝都长得很好");
        click(form.rightv);
        assertEquals("阳台小花园", server.store.find("posts", "id", 9).get("title").getAsString());
        assertTrue(server.store.find("posts", "id", 9).get("file").toString().contains("\"width\":40,\"height\":30"));
        ReleaseSucAct done = next(form);
        click(done, R.id.to_order);
        assertTrue(shown(next(done)).contains("多肉和绿萝都长得很好"));
    }

    @Test
    public void pickGoodsForPostThroughSearch() throws Exception {
        login("13800000001", "123456");
        ReleaseTieZiAct form = open(intent(ReleaseTieZiAct.class));
        click(form, R.id.tv_add_good);
        GoodsBuyedAct bought = next(form);
        assertTrue(shown(bought).contains("沁颜 玻尿酸保湿面霜 50g"));
        click(bought, R.id.et_sear);
        SearchAct search = next(bought);
        EditText word = search.findViewById(R.id.et_sear);
        word.setText("面霜");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsListAct list = next(search);
        click(inRow(list, "沁颜 玻尿酸保湿面霜 50g", R.id.item));
        assertTrue(list.isFinishing() && search.isFinishing() && bought.isFinishing() && !form.isFinishing());
        assertEquals("沁颜 玻尿酸保湿面霜 50g", text(form.findViewById(R.id.goods_name)));
        pickPicture(form, 10, 10);
        ((EditText) form.findViewById(R.id.et_ti)).setText("面霜回购");
        ((EditText) form.findViewById(R.id.et_content)).setText("第三瓶了");
        click(form.rightv);
        assertEquals(4, server.store.find("posts", "id", 9).get("goods_id").getAsInt());
    }

    @Test
    public void allCommentsReplyAndLike() {
        login("13800000001", "123456");
        TieZiDetailAct post = open(intent(TieZiDetailAct.class, "id", "1"));
        click(post, R.id.lly_all_com);
        AllCommentsAct all = next(post);
        assertTrue(shown(all).contains("回复 李店长：真的推荐，已经回购好几次了"));
        click(inRow(all, "看着就很香！", R.id.item));
        EditText box = all.findViewById(R.id.et_content);
        assertEquals("回复 李店长:", box.getHint().toString());
        box.setText("谢谢推荐");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(all).contains("回复 李店长：谢谢推荐"));
        assertEquals(1, server.store.rows("post_comments", c -> c.get("for_reply_id").getAsInt() == 1
                && c.get("user_id").getAsInt() == 1 && c.get("content").getAsString().equals("谢谢推荐")).size());
        click(inRow(all, "看着就很香！", R.id.lly_zj));
        assertEquals("0", text(inRow(all, "看着就很香！", R.id.tv_zj_count)));
        assertEquals(0, server.store.rows("comment_praises", c -> c.get("reply_id").getAsInt() == 1).size());
    }

    @Test
    public void ownHomepageCountsAndLinks() {
        MainActivity main = mainTab("13800000001", 1);
        click(main, R.id.iv_my_zhuye);
        UserZhuYeAct me = next(main);
        String s = shown(me);
        assertTrue(s, s.contains("张小美") && s.contains("发布心得") && s.contains("周末野餐清单") && s.contains("每日坚果真的好吃"));
        assertEquals("2|1|7", text(me.findViewById(R.id.tv_grvu)) + "|" + text(me.findViewById(R.id.tv_fans))
                + "|" + text(me.findViewById(R.id.tv_like_and_share)));
        String[] targets = {"MyGuanZhuAct", "GuanZhuAndFansAct", "MyCollectionAct", "UserInfoAct", "ReleaseTieZiAct"};
        int[] ids = {R.id.lly_guanzhu, R.id.lly_fans, R.id.lly_colls, R.id.tv_zilc};
        for (int i = 0; i < ids.length; i++) {
            click(me, ids[i]);
            assertEquals(targets[i], nextName(me));
        }
        click(inRow(me, "发布心得", R.id.lly_2));
        assertEquals(targets[4], nextName(me));
    }

    @Test
    public void othersHomepageFollowToggles() {
        MainActivity main = mainTab("13800000003", 1);
        click(inRow(main, "开店一个月的小感悟", R.id.iv_head_img));
        UserZhuYeAct him = next(main);
        assertTrue(shown(him).contains("李店长"));
        TextView follow = him.findViewById(R.id.tv_zilc);
        assertEquals("+关注", text(follow));
        click(follow);
        assertEquals("已关注", text(follow));
        assertEquals(1, follows(3, 2));
        click(follow);
        assertEquals("+关注", text(follow));
        assertEquals(0, follows(3, 2));
    }

    @Test
    public void fansAndFollowLists() {
        login("13800000001", "123456");
        UserZhuYeAct me = open(intent(UserZhuYeAct.class, "uid", "1"));
        click(me, R.id.lly_fans);
        GuanZhuAndFansAct fans = next(me);
        assertTrue(shown(fans).contains("我的粉丝|李店长|优选好物小店|已关注|"));
        click(inRow(fans, "李店长", R.id.tv_btn));
        assertEquals("+关注", text(inRow(fans, "李店长", R.id.tv_btn)));
        assertEquals(0, follows(1, 2));
        UserZhuYeAct him = open(intent(UserZhuYeAct.class, "uid", "4"));
        click(him, R.id.lly_fans);
        assertTrue(shown(next(him)).contains("TA的粉丝|张小美|"));
        click(him, R.id.lly_guanzhu);
        assertTrue(shown(next(him)).contains("TA的关注|李店长|"));
        click(me, R.id.lly_guanzhu);
        String s = shown(next(me));
        assertTrue(s, s.contains("关注的人|社群好友|赵小粉|已关注|") && s.contains("李店长|优选好物小店|+关注|"));
    }
}
