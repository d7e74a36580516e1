/*
 * Opens each news, school and message screen with data from the test server and checks what it
 * shows and where a tap leads. Screens come from ScreenTestBase's open, optionally with an extra,
 * and shown gives their visible texts joined with " | ". target() reads the next started intent
 * back as the class name plus its url or type extra, for example "TouTiaoAct 3". Each tap is
 * followed by exactly one read, so the starts and the reads stay paired.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.CommerceSchoolAct;
import com.bralatro.platform.activity.HuDsMessAct;
import com.bralatro.platform.activity.MyMessageAct;
import com.bralatro.platform.activity.NoticeAct;
import com.bralatro.platform.activity.OrderDetailAct;
import com.bralatro.platform.activity.TodayHotAct;
import com.bralatro.platform.activity.TouTiaoAct;
import com.bralatro.platform.activity.TradeLogistcAct;
import com.bralatro.platform.fragment.HuDsMessFra;
import com.bralatro.platform.utils.PreferenceUtil;

import org.junit.Test;

/** Headlines and stories, the business school and its lessons, the message centre, notices, trade and interaction messages. */
public class MessagesSchoolTest extends ScreenTestBase {

    /** The next started screen's class name and its "url" or "type" extra. */
    private static String target(Activity a) {
        // getNextStartedActivity consumes the intent, so each call reads a different start.
        Intent i = shadowOf(a).getNextStartedActivity();
        // url is preferred when present, and with neither extra only the class name is returned.
        String extra = i.hasExtra("url") ? i.getStringExtra("url") : i.getStringExtra("type");
        return target(i) + (extra == null ? "" : " " + extra);
    }
    @Test
    public void headlinesAndStoriesOpenTheirArticles() {
        user1();
        // Type 0 is the headline list and type 3 the stories list, the same values the school
        // tiles open with.
        TouTiaoAct news = open(TouTiaoAct.class, TouTiaoAct.type, "0");
        String s = shown(news);
        // The first headline must appear before the second, so the list keeps the server's order.
        assertTrue(s, s.indexOf("新人专享：首单立减10元 | 新用户首次下单立减10元 | 2024-03-01") < s.indexOf("春季焕新季 全场包邮"));
        click(inRow(root(news), "新人专享", R.id.item));
        // Only the web screen and an http url are checked for a headline row.
        assertTrue(target(news).startsWith("CommonWebAct http"));
        TouTiaoAct stories = open(TouTiaoAct.class, TouTiaoAct.type, "3");
        assertTrue(shown(stories).contains("宝妈开店半年，月入过万的秘密 | 从自用省钱到分享赚钱 | 3560人已学"));
        click(inRow(root(stories), "退休教师", R.id.item));
        // A story row opens the web page for its own id.
        assertEquals("CommonWebAct https://shop.example/story/2.html", target(stories));
    }

    @Test
    public void businessSchoolOpensItsLessonsAndSetsTheReminder() {
        user1();
        CommerceSchoolAct a = open(CommerceSchoolAct.class);
        View root = root(a);
        String s = shown(root);
        assertTrue(s, s.contains("张小美 | 商学院共4门课程，快来学习吧") && s.contains("直播课堂") && s.contains("爆款文案模板合集 | 文案课"));
        String[] tiles = {"直播课堂", "新手入门", "邀约私课", "店主故事"};
        String[] opens = {"TodayHotAct 3", "TodayHotAct 1", "TodayHotAct 4", "TouTiaoAct 3"};
        // Each tile opens the list and type at the same index, for example the third tile opens
        // TodayHotAct with type 4.
        for (int k = 0; k < 4; k++) {
            tap(root, tiles[k]);
            assertEquals(opens[k], target(a));
        }
        tap(root, "头条");
        assertEquals("TouTiaoAct 0", target(a));
        click(inRow(root, "节日营销日历", R.id.item));
        assertEquals("CommonWebAct https://shop.example/school/3.html", target(a));
        tap(root, "学习提醒");
        // The reminder button both sets the alertLearn preference and schedules an alarm with the
        // AlarmManager.
        assertTrue(PreferenceUtil.getBoolean("alertLearn", false));
        assertNotNull(shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void lessonListsShowEachTabsLessons() {
        user1();
        TodayHotAct novice = open(TodayHotAct.class, TodayHotAct.type, "1");
        // Each tab of the lesson screen is a fragment, and their views are gathered in the
        // manager's order, which the index checks below rely on.
        View[] tabs = novice.getSupportFragmentManager().getFragments().stream().map(f -> f.getView()).toArray(View[]::new);
        assertTrue(shown(tabs[0]).contains("新手第一课：认识你的小店"));
        // The second tab holds only its own lessons, not the first tab's.
        assertTrue(shown(tabs[1]).contains("朋友圈文案怎么写") && !shown(tabs[1]).contains("新手第一课"));
        assertTrue(shown(tabs[2]).contains("社群运营的高阶玩法"));
        // The third tab is selected, as a user would, before its row is clicked.
        tab(novice, "高阶秘籍");
        click(inRow(tabs[2], "社群运营", R.id.item));
        assertEquals("CommonWebAct https://shop.example/novice/4.html", target(novice));
        assertTrue(shown(open(TodayHotAct.class, TodayHotAct.type, "3")).contains("直播带货话术拆解 | 周老师 | 金牌店主"));
        TodayHotAct invite = open(TodayHotAct.class, TodayHotAct.type, "4");
        assertTrue(shown(invite).contains("邀约秘籍：团队裂变方法"));
        tab(invite, "邀约秘籍");
        click(inRow(root(invite), "邀约秘籍：", R.id.item));
        assertEquals("CommonWebAct https://shop.example/sike/3.html", target(invite));
    }

    @Test
    public void messageCentreShowsTheLatestOfEachKindAndOpensThem() {
        user1();
        MyMessageAct a = open(MyMessageAct.class);
        View root = root(a);
        String s = shown(root);
        assertTrue(s, s.contains("您的订单已提交，请尽快完成支付（订单号202405100930120001）") && s.contains("赵小粉赞了你的帖子")
                && s.contains("五一假期发货安排公告") && s.contains("爆款文案模板合集"));
        // The must-push block stays hidden for this user.
        assertEquals(View.GONE, root.findViewById(R.id.layout_my_msg_must_push_activity).getVisibility());
        String[] rows = {"交易物流", "互动消息", "示例商城公告", "商学院", "店主故事", "星河头条"};
        String[] opens = {"TradeLogistcAct", "HuDsMessAct", "NoticeAct", "CommerceSchoolAct", "TouTiaoAct 3", "TouTiaoAct 0"};
        // Each row opens the screen at the same index, and only the last two carry a type extra.
        for (int k = 0; k < rows.length; k++) {
            tap(root, rows[k]);
            assertEquals(opens[k], target(a));
        }
    }

    @Test
    public void noticesOpenTheirPages() {
        NoticeAct a = open(NoticeAct.class);
        // Notices appear newest first, each followed by its date.
        assertTrue(shown(a).contains("五一假期发货安排公告 | 2024-04-28 | 关于防范诈骗的重要提醒 | 2024-04-10"));
        click(inRow(root(a), "关于防范诈骗", R.id.item));
        assertEquals("CommonWebAct https://shop.example/notice/2.html", target(a));
    }

    @Test
    public void tradeMessagesPageByDayAndOpenTheOrder() {
        user1();
        TradeLogistcAct a = open(TradeLogistcAct.class);
        String s = shown(a);
        assertTrue(s, s.contains("交易物流 | 2024-05-10 | 订单已提交"));
        // The newest date occurs only once in the text, so it is shown as a day header and not
        // repeated.
        assertTrue(s, s.contains("2024-04-15 | 订单已取消") && s.indexOf("2024-05-10") == s.lastIndexOf("2024-05-10"));
        click(inRow(root(a), "订单已取消", R.id.item));
        // The tapped row's order id is passed in the id extra.
        assertEquals("6", started(a, OrderDetailAct.class).getStringExtra("id"));
    }

    @Test
    public void interactionTabsShowCommentsLikesFollowsAndNotices() {
        user1();
        HuDsMessAct a = open(HuDsMessAct.class);
        String[] tabs = {"评论与@", "获赞与分享", "新增关注", "通知"};
        String[] expect = {"李店长 | 2024-05-01 10:02 | 看着就很香！", "赵小粉 | 2024-05-01 12:00 | 赞了你的帖子", "关注了你", ""};
        for (int k = 0; k < 4; k++) {
            tap(root(a), tabs[k]);
            // Tabs are matched to fragments by their type argument, which is the tab index as a
            // string, not by their position in the manager.
            String type = "" + k;
            View tab = a.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HuDsMessFra && type.equals(f.getArguments().getString("type"))).findFirst().get().getView();
            // The fourth tab expects an empty string, which any text contains, so only its row
            // count checks it.
            assertTrue(tabs[k] + shown(tab), shown(tab).contains(expect[k]));
            // a platform notice (type 1) shows only its button: one row for each of the two notices
            assertTrue(k < 3 || ((RecyclerView) tab.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        }
    }
}
