/*
 * Shows a recharge screen with a banner, a single-tab indicator, a three-column grid of fixed
 * amounts and a phone number field. Tapping an amount makes it the only selected item and at once
 * posts a recharge request with the saved user id, the typed number and that amount. A successful
 * reply opens PayFeeAct with the returned order number. The contacts entry asks for READ_CONTACTS,
 * opens the contact picker under request code 0, and onActivityResult copies the chosen contact's
 * first phone number into the field; the other entries only show a toast.
 */
package com.bralatro.platform.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.TopUpAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.FeeBean;
import com.bralatro.platform.bean.TopUpBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.BannerPresenter;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @description 充值中心
 */
public class TopUpAct extends TitleLayoutAct {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lly_indi)
    LinearLayout llyIndi;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.et_ph)
    EditText etPh;

    @Override
    protected int getContentId() {
        return R.layout.act_top_up;
    }

    @Override
    protected String setTvTitle() {
        return "充值中心";
    }

    @Override
    protected int setRightIv() {
        return -1;
    }

    @Override
    protected int getUrlPos() {
        return 1;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter = new BannerPresenter(llyIndi, banner, mContext);
        ((BannerPresenter) presenter).getRechargeBanner();
        // Fixed amounts from 10 to 500; getTv1 of the tapped item supplies the amount sent in the
        // request.
        List<TopUpBean> list = new ArrayList<>();
        list.add(new TopUpBean("10", "10"));
        list.add(new TopUpBean("20", "20"));
        list.add(new TopUpBean("30", "30"));
        list.add(new TopUpBean("50", "50"));
        list.add(new TopUpBean("100", "100"));
        list.add(new TopUpBean("200", "200"));
        list.add(new TopUpBean("300", "300"));
        list.add(new TopUpBean("500", "500"));

        TopUpAdp topUpAdp = new TopUpAdp();
        rv.setAdapter(topUpAdp);
        // Three columns, so the eight amounts lay out in rows of 3, 3 and 2.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        topUpAdp.setNewData(list);
        topUpAdp.setOnItemClickListener((adapter, view, position) -> {
            // Clears every flag before setting the tapped one, so exactly one item shows as
            // selected.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSel(false);
            }
            list.get(position).setSel(true);
            adapter.notifyDataSetChanged();

            // The progress indicator is dismissed in both onSuccess and onFail.
            progress.show();
            // user_id falls back to "-1" when nothing is stored, and the phone number is sent
            // exactly as typed.
            addSubscription(HttpManger.getApiCommon().getTel_rechargehtml(PreferenceUtil.getString("user_id", "-1"),
                    etPh.getText().toString(),
                    list.get(position).getTv1())
                    .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<FeeBean>() {
                @Override
                protected void onSuccess(FeeBean feeBean) {
                    progress.dismiss();
                    // The order number from the reply is passed to PayFeeAct under the "sn" extra.
                    startActivity(new Intent(mContext, PayFeeAct.class).putExtra("sn", feeBean.getResult().getOrder_sn()));
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    progress.dismiss();
                }
            });
        });
        rv.setNestedScrollingEnabled(false);

        List<String> strings = new ArrayList<>();
        strings.add("充话费");
        Indicator indicator = new Indicator();
        indicator.comRedNoViewpager(mContext, strings, indi, true);
        // The handler is empty, so selecting the only tab does nothing.
        indicator.setHandleSeleted(p -> {

        });
    }


    @OnClick({R.id.lly_hwfz, R.id.lly_qbi, R.id.lly_jwybka, R.id.lly_video, R.id.lly_game, R.id.lly_jcyupzxp, R.id.lly_contracts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_contracts:
                // Requests READ_CONTACTS at runtime; only when it is granted does the picker open,
                // with request code 0, which onActivityResult matches.
                AndPermission.with(mContext)
                        .runtime()
                        .permission("android.permission.READ_CONTACTS")
                        .onGranted(permissions -> {
                            // Contacts permission is allowed.
                            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                        })
                        .onDenied(permissions -> {
                            // Contacts permission is not allowed.
                            ToastUtil.show("权限被拒绝！");
                        })
                        .start();
                break;
            case R.id.lly_jcyupzxp:
                ToastUtil.show("功能开发中，敬请期待~");
                break;
            case R.id.lly_game:
                ToastUtil.show("功能开发中，敬请期待~");

                break;
            case R.id.lly_video:
                ToastUtil.show("功能开发中，敬请期待~");

                break;
            case R.id.lly_jwybka:
                ToastUtil.show("功能开发中，敬请期待~");

                break;
            case R.id.lly_qbi:
                ToastUtil.show("功能开发中，敬请期待~");

                break;
            case R.id.lly_hwfz:
                ToastUtil.show("功能开发中，敬请期待~");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the contact picker, is handled; a cancelled pick gives null data
        // and returns early.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            String[] phoneContacts = getPhoneContacts(data.getData());
            // No cursor, or a contact with no phone number, leaves the field unchanged.
            if (phoneContacts == null || phoneContacts[1] == null) {
                return;
            }
            // Strips dashes and spaces, so "123-456 7890" becomes "1234567890".
            etPh.setText(phoneContacts[1].replace("-", "").replace(" ", ""));
        }
    }

    //得到手机通讯录联系人信息
    private String[] getPhoneContacts(Uri uri) {
        // Returns {name, number}, or null when the contact query gives no cursor. The number is
        // the first phone row whose CONTACT_ID matches the picked contact's _ID; if there is no
        // such row, contact[1] stays null.
        String contactNumber = null;
        String contactName = null;
        String[] contact = new String[2];
        // 得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            // 取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contactName = cursor.getString(nameFieldColumnIndex);
            contact[0] = contactName;
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers sit in their own table, so a second query looks them up by the contact
            // id read above.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contactNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contact[1] = contactNumber;
                }
                // Each cursor is closed once it has been read.
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

}
