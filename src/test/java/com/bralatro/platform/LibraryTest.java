/*
 * Exercises the shared library's behaviour through real screens and the test server: finishing
 * screens through the app's activity stack, routing an answer in BaseObserver by its code, and
 * replacing, appending and ending a paged list. Outcome records which of its three callbacks fired
 * as a string. outcome() subscribes it on the app's schedulers and idles, so the answer is
 * delivered before the string is read.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.GoodsBuyedAct;
import com.bralatro.platform.activity.SearchAct;
import com.bralatro.platform.activity.login.LoginAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.http.HYRetrofit;
import com.ralnoren.library.utlis.RxUtils;

import io.reactivex.Observable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.http.GET;
import retrofit2.http.Url;
import shopserver.ShopServer;

/** The library rules the jobs rest on: the activity stack, the answer dispatch, list paging. */
public class LibraryTest extends AppTestBase {

    /** Any path of the server, read as a plain envelope. */
    interface AnyPath {
        @GET
        Observable<BaseBean> get(@Url String path);
    }

    /** Records which BaseObserver branch an answer reached. */
    static class Outcome<T extends BaseBean> extends BaseObserver<T> {
        /**
         * Holds the branch and its detail, for example "success 200", and stays null if no
         * callback ran.
         */
        String got;

        @Override
        protected void onSuccess(T t) {
            got = "success " + t.code;
        }

        @Override
        protected void onNoData(String msg) {
            got = "nodata " + msg;
        }

        @Override
        public void onFail(String msg) {
            got = "fail " + msg;
        }
    }

    private static <T extends BaseBean> String outcome(Observable<T> call) {
        // The same scheduler transformer the app uses is applied, so delivery is posted the way
        // the app's own calls are, and idle lets it arrive before got is read.
        Outcome<T> o = call.compose(RxUtils.rxSchedulerHelper()).subscribeWith(new Outcome<>());
        idle();
        return o.got;
    }

    @Test
    public void appManagerFinishesTheTopScreenAndExitsAll() {
        login("13800000001", "123456");
        SearchAct search = Robolectric.buildActivity(SearchAct.class).setup().get();
        GoodsBuyedAct picker = Robolectric.buildActivity(GoodsBuyedAct.class).setup().get();
        tap(picker, "取消");
        // Cancel finishes only the picker on top, and the search screen below it stays open.
        assertTrue(picker.isFinishing());
        assertFalse(search.isFinishing());

        PreferenceUtil.put("agreement", false);
        LoginAct loginAct = Robolectric.buildActivity(LoginAct.class).setup().get();
        // Declining the agreement dialog on a fresh LoginAct finishes that screen and also the
        // SearchAct opened earlier, so it closes every open screen.
        tap(ShadowDialog.getLatestDialog(), "不同意");
        assertTrue(loginAct.isFinishing());
        assertTrue(search.isFinishing());
    }

    /**
     * The field is static because JUnit makes a new instance for each test, while the shared
     * server keeps its routes.
     */
    private static boolean registered;

    @Test
    public void observerDispatchesOnTheAnswerCode() {
        if (!registered) { // one server per JVM: its extra route is added once
            server.on("test/modified", req -> new ShopServer.Answer("201", "修改成功", null));
            registered = true;
        }
        AnyPath any = HYRetrofit.getRetrofitInstance(server.baseUrl()).create(AnyPath.class);
        // Both 200 and the added route's 201 reach onSuccess. The goods query for page 99 reaches
        // onNoData with its message. A wrong password passes the server's message to onFail. The
        // apk path ends in onFail with the generic network message instead of a server message.
        assertEquals("success 200", outcome(HttpManger.getApiCommon().getLoginhtml("13800000001", "123456")));
        assertEquals("success 201", outcome(any.get("test/modified")));
        assertEquals("nodata 暂无数据", outcome(HttpManger.getApiCommon().getGoGoodslisthtml(
                "1", "", "0", "", "", "0", "", "", "99")));
        assertEquals("fail 密码错误", outcome(HttpManger.getApiCommon().getLoginhtml("13800000001", "bad")));
        assertEquals("fail 网络异常,请重试", outcome(any.get("files/app.apk")));
    }

    @Test
    public void listPagesReplaceAppendAndEnd() {
        login("13800000001", "123456");
        GoodsBuyedAct act = Robolectric.buildActivity(GoodsBuyedAct.class).setup().get();
        idle();
        RecyclerView rv = act.findViewById(R.id.rv);
        // Page 1 holds ten rows, and the first row is kept to prove that later pages are appended
        // rather than swapped in.
        assertEquals(10, act.mAdapter.getData().size());
        Object first = act.mAdapter.getData().get(0);

        scrollToEnd(rv); // page 2, short: appended
        int total = act.mAdapter.getData().size();
        // The second page is shorter than ten rows, so the total lands strictly between 10 and 20.
        assertTrue(total > 10 && total < 20);
        assertEquals(first, act.mAdapter.getData().get(0));
        scrollToEnd(rv); // page 3 is empty (4000): load-more ends
        assertEquals(total, act.mAdapter.getData().size());
        // Once a page comes back empty, the list size stays the same and the end-of-list footer
        // becomes visible.
        assertEquals(View.VISIBLE, act.findViewById(R.id.load_more_load_end_view).getVisibility());

        act.refreshData(); // as a pull or a tap on the error view does: page 1 replaces the list
        idle();
        // Exactly ten rows again shows that the appended page was dropped, not kept under the new
        // first page.
        assertEquals(10, act.mAdapter.getData().size());
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Scrolling to the last item brings the load-more footer into view.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle(); // the footer binds and asks for the next page
        idle(); // the answer is laid out
    }
}
