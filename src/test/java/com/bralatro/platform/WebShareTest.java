/*
 * Robolectric tests that launch the app's screens against the test server in server and check web
 * pages, sharing, customer service and push notifications. Each test signs in or sets stored
 * preferences, opens an activity from an Intent, taps views by their text and then reads back
 * state. That state is the URL the WebView shadow last loaded, the clipboard, the latest dialog or
 * toast, rows in the server store, or the next started activity or service. Work that finishes
 * later is waited for by idling the main looper in bounded sleep loops. MainActivity.isStoreer is
 * a static that two tests set, so it is cleared after every test.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.BuyTogetherAct;
import com.bralatro.platform.activity.FuwuBaoZhangAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.OrderDetailAct;
import com.bralatro.platform.activity.login.LoginAct;
import com.bralatro.platform.activity.login.StartAct;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.bean.BuyTogetherBean;
import com.bralatro.platform.service.YwbIntentService;
import com.bralatro.platform.service.YwbPushService;
import com.bralatro.platform.utils.PreferenceUtil;
import com.igexin.sdk.GTIntentService;
import com.qiyukf.unicorn.api.ServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Customer service, share sheet, title-bar share, web pages, push. */
public class WebShareTest extends AppTestBase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * when the subtree has none; a plain View fails the loop condition at once and falls through
     * to null.
     */
    private static WebView webOf(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webOf(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * Reads the URL of the last loadUrl call that the Robolectric shadow recorded; no page is
     * actually fetched.
     */
    private static String page(Activity act) {
        return shadowOf(webOf(act.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static String title(Activity act) {
        return ((TextView) act.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void loginAgreementLinkOpensItsPage() {
        // With the stored agreement flag false, the test expects setup to show a dialog whose tips
        // text carries clickable links.
        PreferenceUtil.put("agreement", false);
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_content);
        Spanned text = (Spanned) tips.getText();
        // Clicks the first clickable span, which the assertions below expect to be the user
        // agreement link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tips);
        // Robolectric only records the started intent, so the web activity is launched from it
        // explicitly.
        Intent next = shadowOf(login).getNextStartedActivity();
        CommonWebAct web = open(CommonWebAct.class, next);
        assertEquals("示例用户服务协议", title(web));
        assertEquals("http://api.example/api/index/newsdata.html?news_id=51", page(web));
    }

    @Test
    public void eachWebTypeLoadsItsPage() {
        login("13800000001", "123456");
        // TYPE chooses the page: 0 to 3 give fixed titles and server pages (2 and 3 taken from
        // mine_pages rows), and 4 loads the url extra with the title bar hidden.
        CommonWebAct agreement = open(CommonWebAct.class, new Intent().putExtra(CommonWebAct.TYPE, 0));
        assertEquals("用户服务协议", title(agreement));
        assertEquals(server.baseUrl() + "page/agreement.html", page(agreement));
        CommonWebAct privacy = open(CommonWebAct.class, new Intent().putExtra(CommonWebAct.TYPE, 1));
        assertEquals("隐私政策", title(privacy));
        assertEquals(server.baseUrl() + "page/privacy.html", page(privacy));
        CommonWebAct shells = open(CommonWebAct.class, new Intent().putExtra(CommonWebAct.TYPE, 2));
        assertEquals("贝壳攻略", title(shells));
        // The expected URL is the base URL plus the url column of the mine_pages row whose key is
        // sell.
        assertEquals(server.baseUrl() + server.store.find("mine_pages", "key", "sell").get("url").getAsString(), page(shells));
        CommonWebAct growth = open(CommonWebAct.class, new Intent().putExtra(CommonWebAct.TYPE, 3));
        assertEquals("我的成长值", title(growth));
        assertEquals(server.baseUrl() + server.store.find("mine_pages", "key", "growth").get("url").getAsString(), page(growth));
        CommonWebAct farm = open(CommonWebAct.class,
                new Intent().putExtra(CommonWebAct.TYPE, 4).putExtra("url", "https://pasture.example/"));
        assertEquals("https://pasture.example/", page(farm));
        assertEquals(View.GONE, farm.findViewById(R.id.layout_title).getVisibility());
    }

    @Test
    public void titleBarSharesThePageUrl() {
        login("13800000001", "123456");
        FuwuBaoZhangAct act = open(FuwuBaoZhangAct.class, new Intent());
        // The title-bar share opens the share sheet; copyLink taps its copy entry and clip() reads
        // what was copied.
        tap(act, "分享");
        copyLink();
        // Only the prefix is fixed; the code value is not asserted.
        assertTrue(clip().startsWith("https://shop.example/share/index.html?code="));
    }

    @Test
    public void titleBarShareFallsBackWhenTheListIsShort() {
        login("13800000001", "123456");
        BuyTogetherAct act = open(BuyTogetherAct.class, new Intent().putExtra("type", "1")); // 9.9特卖, index 17
        tap(act, "分享");
        copyLink();
        assertTrue(clip().startsWith("https://shop.example/share/nine.html"));

        server.store.table("share_pages").remove(17); // now the list ends before index 17
        tap(act, "分享");
        copyLink();
        // With that entry gone, the share link falls back to the bare site root with no path.
        assertEquals("https://shop.example", clip());
    }

    @Test
    public void ownerSharesAGoodsAndListsIt() throws Exception {
        login("13800000002", "123456");
        MainActivity.isStoreer = PreferenceUtil.getBoolean("isidmvh", false); // as MainActivity sets it
        BuyTogetherAct act = open(BuyTogetherAct.class, new Intent().putExtra("type", "1"));
        // Rows are read from the adapter after the goods list has loaded; the casts require the
        // data items to be ResultBean.
        BuyTogetherBean.ResultBean first = (BuyTogetherBean.ResultBean) act.mAdapter.getData().get(0);
        BuyTogetherBean.ResultBean second = (BuyTogetherBean.ResultBean) act.mAdapter.getData().get(1);

        // Row indexes count data rows only; tapShare adds the header count.
        Dialog sheet = tapShare(act, 0);
        assertEquals("赚" + first.getCommission(), ((TextView) sheet.findViewById(R.id.tv_dialog_share_commission)).getText().toString());
        // For a store owner the listing toggle starts selected, so sharing also lists the goods in
        // the owner's shop.
        assertTrue(sheet.findViewById(R.id.img_share_dialog_grounding).isSelected());
        tap(sheet, "微信好友"); // no WeChat here: the SDK sends nothing
        assertFalse(sheet.isShowing());
        // Checks the server's shop_goods table, so this proves the share went through the listing
        // request.
        assertTrue(listed(first.getGoods_id()));

        sheet = tapShare(act, 1);
        // Deselecting the toggle shares without listing: the copied link is the goods' own
        // share_url and no shop_goods row is added.
        click(sheet.findViewById(R.id.img_share_dialog_grounding)); // share without listing
        copyLink();
        assertEquals(second.getShareinfo().getShare_url(), clip());
        assertFalse(listed(second.getGoods_id()));
    }

    /**
     * Native graphics mode lets real bitmaps be decoded so their pixels can be compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterCarriesTheGoodsAndItsQrCode() throws Exception {
        login("13800000002", "123456");
        // Set directly here instead of from preferences; forgetOwner clears it after the test.
        MainActivity.isStoreer = true;
        BuyTogetherAct act = open(BuyTogetherAct.class, new Intent().putExtra("type", "1"));
        BuyTogetherBean.ResultBean first = (BuyTogetherBean.ResultBean) act.mAdapter.getData().get(0);
        // Saving the picture from the share sheet opens the poster dialog, read back as the latest
        // dialog.
        tap(tapShare(act, 0), "保存图片");
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) poster.findViewById(R.id.goods_name)).getText().toString().endsWith(first.getGoods_name()));
        assertNotNull(((ImageView) poster.findViewById(R.id.img_create_share_img)).getDrawable());
        ImageView goods = poster.findViewById(R.id.goods_iv);
        // The goods image arrives later: polls up to 200 times, 20 ms apart (about 4 s), idling
        // the main looper each round until a BitmapDrawable is set.
        for (int i = 0; i < 200 && !(goods.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            idle();
        }
        // Decodes the served picture so its top-left pixel can be compared with pixel (1,1) of the
        // shown bitmap.
        Bitmap served = BitmapFactory.decodeStream(new URL(first.getShareinfo().getShare_img()).openStream());
        assertEquals(served.getPixel(0, 0), ((BitmapDrawable) goods.getDrawable()).getBitmap().getPixel(1, 1));
        // Saving from the poster is expected to toast success and close the poster.
        tap(poster, "保存图片");
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(poster.isShowing());
    }

    /** Taps the share button of a row and waits for the picture load that opens the sheet. */
    private static Dialog tapShare(BuyTogetherAct act, int row) throws InterruptedException {
        // Robolectric lays out no RecyclerView children until a measure and layout pass, and
        // without one findViewHolderForAdapterPosition finds no holder; an exact 480 by 2000 pass
        // creates holders for the first rows.
        RecyclerView rv = act.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        // Remembered so that a dialog shown earlier is not mistaken for the share sheet.
        Dialog before = ShadowDialog.getLatestDialog();
        // Adapter positions include header rows, so with one header, row 0 is position 1.
        tap(rv.findViewHolderForAdapterPosition(act.mAdapter.getHeaderLayoutCount() + row).itemView, "分享");
        // Up to 200 rounds of idle and a 20 ms sleep, about 4 s, before giving up.
        for (int i = 0; i < 200; i++) {
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a new, non-null dialog that is showing counts as the sheet.
            if (d != before && d != null && d.isShowing()) {
                return d;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the share sheet did not open");
    }

    /**
     * True when shop_goods has any row with shop_id 1 and this goods_id.
     */
    private static boolean listed(int goodsId) {
        return !server.store.rows("shop_goods", r -> r.get("shop_id").getAsInt() == 1
                && r.get("goods_id").getAsInt() == goodsId).isEmpty();
    }

    @After
    public void forgetOwner() {
        MainActivity.isStoreer = false; // a static of MainActivity: not left to other tests
    }

    private static void copyLink() {
        tap(ShadowDialog.getLatestDialog(), "复制链接");
    }

    @Test
    public void customerServiceOpensWithTheSignedInUser() {
        login("13800000001", "123456");
        OrderDetailAct order = open(OrderDetailAct.class, new Intent().putExtra("id", "1"));
        // Contact support starts the customer-service SDK's chat activity, whose extras decide the
        // texts checked below.
        tap(order, "联系客服");
        Intent next = shadowOf(order).getNextStartedActivity();
        ServiceActivity chat = open(ServiceActivity.class, next);
        // Joins the text of every TextView in the window, one per line, so the checks need no view
        // ids.
        String shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("示例商城客服"));
        assertTrue(shown, shown.contains("来自：订单详情页"));
        // The visitor is expected to be the nickname of user_id 1 in the server store.
        assertTrue(shown, shown.contains("访客：" + server.store.find("users", "user_id", 1).get("nickname").getAsString()));
    }

    private static String texts(View v) {
        // Starts with this view's own text if it is a TextView, then appends its children depth
        // first; a view that is not a group adds only its own text.
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void pushMessageBecomesANotification() {
        // Launching the start screen is expected to start YwbPushService; Robolectric records the
        // service start instead of running it.
        Robolectric.buildActivity(StartAct.class).setup();
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(YwbPushService.class.getName(), push.getComponent().getClassName());
        // Running the push service's start command is expected in turn to start YwbIntentService.
        Robolectric.buildService(YwbPushService.class, push).create().startCommand(0, 1);
        Intent pid = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(YwbIntentService.class.getName(), pid.getComponent().getClassName());

        // Builds the intent the push SDK would deliver, a message action with id m1 and the
        // payload as UTF-8 bytes, and handles it on this thread.
        Robolectric.buildIntentService(YwbIntentService.class, new Intent(app(), YwbIntentService.class)
                .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_MESSAGE)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, "m1")
                .putExtra(GTIntentService.EXTRA_PAYLOAD, "您的订单已发货".getBytes(StandardCharsets.UTF_8))).handleIntent();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("您的订单已发货", shadowOf(n).getContentText());
        // The shadow exposes the intent saved in the notification's PendingIntent, which is
        // expected to open StartAct.
        assertEquals(StartAct.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
