package com.bralatro.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.OrderConfirmAct;
import com.bralatro.platform.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Screen helpers for the goods, cart and payment tests: open, find by text, tap, follow, pay. */
public abstract class ShopUiTest extends AppTestBase {

    @Before
    public void resetStatics() {
        MainActivity.isStoreer = false;
        OrderConfirmAct.isFap = "0";
        OrderConfirmAct.fapType = "0";
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(Object o, int id) {
        return text(root(o).findViewById(id));
    }

    /** The list row that shows the text. */
    static View row(Object o, String text) {
        View row = find(o, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    static void clickIn(Object o, String text, int id) {
        click(row(o, text), id);
    }

    /** Hands the result the callee set back to the caller that started it for a result. */
    static void result(Activity caller, Intent request, Activity callee) {
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** The view of the bottom sheet (dialog fragment) showing last in the activity or its fragments. */
    static View sheet(FragmentActivity a) {
        DialogFragment d = sheet(a.getSupportFragmentManager());
        return d.getDialog().getWindow().getDecorView();
    }

    private static DialogFragment sheet(FragmentManager fm) {
        DialogFragment out = null;
        for (Fragment f : fm.getFragments()) {
            DialogFragment child = sheet(f.getChildFragmentManager());
            if (child != null) {
                out = child;
            } else if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                out = (DialogFragment) f;
            }
        }
        return out;
    }

    /** Waits for work on other threads (picture loads, the pay SDK) to post back. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int k = 0; k < 150 && !done.getAsBoolean(); k++) {
            Thread.sleep(100);
            idle();
        }
    }

    static List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        return server.store.rows(table, test);
    }

    static int n(JsonObject o, String f) {
        return o.get(f).getAsInt();
    }

    static String s(JsonObject o, String f) {
        return o.get(f).getAsString();
    }

    /** The pay notice of Alipay or WeChat for an order number, as the server would get it. */
    static void pay(String orderSn) {
        synchronized (server) {
            shopserver.Orders.pay(server, orderSn, "weixinapp");
        }
    }

    /** WeChat hands its pay result (errCode 0 paid, -1 failed) to the app's WXPayEntryActivity. */
    static void wechatResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        MMessageActV2.send(new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        follow(next().putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG));
    }
}
