package com.bralatro.platform;

import static com.bralatro.platform.OrdersTest.follow;
import static com.bralatro.platform.OrdersTest.open;
import static com.bralatro.platform.OrdersTest.str;
import static com.bralatro.platform.OrdersTest.tap;
import static com.bralatro.platform.OrdersTest.texts;
import static com.bralatro.platform.OrdersTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bralatro.platform.activity.AddressAct;
import com.bralatro.platform.activity.AddressAddOrEditAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J73–J74: the address list, choosing an address, adding, editing and deleting one. */
@Config(qualifiers = "w400dp-h8000dp")
public class AddressTest extends AppTestBase {

    @Before
    public void user() {
        login("13800000001", "123456");
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Opens the region picker once the region list is parsed and picks the first city's district. */
    private static void pickRegion(Activity a, int district) throws Exception {
        for (int i = 0; i < 100 && !"城市选择".equals(titleOf(ShadowDialog.getLatestDialog())); i++) {
            Thread.sleep(20);
            idle();
            tap(a, R.id.lly_address);
        }
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker[] wheels = new NumberPicker[3];
        collect(OrdersTest.root(picker), wheels, new int[1]);
        wheels[2].setValue(district);
        tap(picker, "确定");
    }

    private static String titleOf(Dialog d) {
        return d != null && d.isShowing() && texts(d).contains("|城市选择|") ? "城市选择" : "";
    }

    private static void collect(android.view.View v, NumberPicker[] out, int[] n) {
        if (v instanceof NumberPicker) {
            out[n[0]++] = (NumberPicker) v;
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out, n);
            }
        }
    }

    // ---- J73

    @Test
    public void chooseModeReturnsTheTappedAddress() {
        AddressAct a = open(AddressAct.class, new Intent().putExtra(AddressAct.isChoosAddress, true));
        assertTrue(texts(a), texts(a).contains("|默认|张小美 13800000001|广东省 深圳市 南山区 粤海街道 科技园南区8栋1201|编辑|张妈妈 13900001111|"));
        tap(a, "张妈妈 13900001111");
        assertEquals(444, shadowOf(a).getResultCode());
        Intent back = shadowOf(a).getResultIntent();
        assertEquals("2", back.getStringExtra("id"));
        assertEquals("湖南省 长沙市 岳麓区 望月湖街道 望月小区3栋502", back.getStringExtra("detailadd"));
        assertTrue(a.isFinishing());
    }

    // ---- J74

    @Test
    public void addDefaultAddressChecksNameAndPhone() throws Exception {
        AddressAct list = open(AddressAct.class);
        tap(list, "新增地址");
        AddressAddOrEditAct a = (AddressAddOrEditAct) follow(list);
        tap(a, "保存");
        assertEquals("请选择所在地区", toast());
        pickRegion(a, 1);
        assertEquals("北京市 北京市 朝阳区", ((TextView) a.findViewById(R.id.tv_add)).getText().toString());
        type(a, R.id.et_phone, "13911112222");
        type(a, R.id.et_detail_add, "三里屯SOHO 2号楼");
        tap(a, "保存");
        assertEquals("请输入收货人姓名", toast());
        type(a, R.id.et_name, "王小丫");
        type(a, R.id.et_phone, "1391111");
        tap(a, "保存");
        assertEquals("请输入正确的手机号", toast());
        assertNull(server.store.find("addresses", "name", "王小丫"));

        type(a, R.id.et_phone, "13911112222");
        tap(a, R.id.iv_default);
        tap(a, "保存");
        assertEquals("添加成功", toast());
        assertEquals("1", str("addresses", "name", "王小丫", "top"));
        assertEquals("0", str("addresses", "id", 1, "top"));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(texts(list).contains("|默认|王小丫 13911112222|北京市 北京市 朝阳区 三里屯SOHO 2号楼|"));
    }

    @Test
    public void editThenDeleteAddress() throws Exception {
        AddressAct list = open(AddressAct.class);
        tap(list, "编辑");
        AddressAddOrEditAct a = (AddressAddOrEditAct) follow(list);
        assertTrue(texts(a).contains("|修改地址|") && texts(a).contains("|张小美|13800000001|广东省 深圳市 南山区 粤海街道|"));
        type(a, R.id.et_detail_add, "科技园南区9栋808");
        tap(a, "保存");
        assertEquals("修改成功", toast());
        assertEquals("科技园南区9栋808", str("addresses", "id", 1, "address_content"));

        tap(list, "编辑");
        a = (AddressAddOrEditAct) follow(list);
        tap(a, "删除地址");
        assertEquals("删除成功", toast());
        assertNull(server.store.find("addresses", "id", 1));
    }
}
