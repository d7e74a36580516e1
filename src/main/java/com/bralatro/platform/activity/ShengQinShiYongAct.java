/*
 * Screen that loads an item's details and the user's stored address for the oid and item_id passed
 * in the intent, then lets the user pick another address, toggle the isTibu flag and submit.
 * onCreate sets up the isTibu toggle and then requests the data. The address row and the con
 * button get their click listeners only after that reply arrives, so taps before then do nothing.
 * The submit sends oid, user_id, item_id, isTibu as "1" or "0" and addressId, shows the server
 * message and finishes the activity.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.ShiYConfirmBean;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class ShengQinShiYongAct extends TitleLayoutAct {


    @BindView(R.id.add_name_phone)
    TextView addNamePhone;
    @BindView(R.id.add_detail_add)
    TextView addDetailAdd;
    @BindView(R.id.lly_address)
    LinearLayout llyAddress;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.tv_gvge)
    TextView tvGvge;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_tibu)
    ImageView ivTibu;
    @BindView(R.id.lly_tibu)
    LinearLayout llyTibu;
    @BindView(R.id.con)
    TextView con;

    


    /**
     * Address id sent on submit; it stays empty unless the server returns a non-zero address_id or
     * the user picks an address in AddressAct.
     */
    String addressId = "";
    /**
     * Toggled by the lly_tibu row and sent as "1" when true, "0" when false; starts false.
     */
    boolean isTibu = false;

    @Override
    protected String setTvTitle() {
        return "申请试用";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_sheng_qin_shi_yong;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tap flips isTibu and swaps the checkbox image together, so the image and the flag
        // always match.
        llyTibu.setOnClickListener(view -> {
            if (!isTibu) {
                ivTibu.setImageResource(R.mipmap.check_sel_red);
                isTibu = true;
            } else {
                ivTibu.setImageResource(R.mipmap.check_nor_red);
                isTibu = false;
            }
        });

        // user_id falls back to "-1" when nothing is stored, the same value SettingsAct writes on
        // logout.
        addSubscription(HttpManger.getApiCommon().getOntrialapplydatahtml(getIntent().getStringExtra("oid"), PreferenceUtil.getString("user_id", "-1"), getIntent().getStringExtra("item_id"))
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<ShiYConfirmBean>() {
                    @Override
                    protected void onSuccess(ShiYConfirmBean shiYConfirmBean) {
                        // When address_id is 0 the address views and addressId are left unchanged.
                        if (shiYConfirmBean.getResult().getAddress_id() != 0) {
                            addNamePhone.setText(shiYConfirmBean.getResult().getName() + " " + shiYConfirmBean.getResult().getTel());
                            addDetailAdd.setText(shiYConfirmBean.getResult().getAddress());
                            // The int id becomes a string by concatenation, so 12 becomes "12".
                            addressId = shiYConfirmBean.getResult().getAddress_id() + "";
                        }
                        // Request code 333 must match the check in onActivityResult.
                        llyAddress.setOnClickListener(view -> startActivityForResult(new Intent(mContext, AddressAct.class).putExtra(AddressAct.isChoosAddress, true), 333));
                        Glide.with(mContext).load(shiYConfirmBean.getResult().getImg()).into(img);
                        goodsName.setText(shiYConfirmBean.getResult().getGoods_name());
                        tvGvge.setText(shiYConfirmBean.getResult().getKey_name());
                        // The price is turned into text by concatenating it with an empty string.
                        tvPrice.setText(shiYConfirmBean.getResult().getPrice() + "");
                        con.setOnClickListener(view -> {
                            // addressId and isTibu are read at tap time, so a later address pick
                            // or toggle is included in the request.
                            addSubscription(HttpManger.getApiCommon().getOntrialapplyaddhtml(getIntent().getStringExtra("oid"), PreferenceUtil.getString("user_id", "-1"), getIntent().getStringExtra("item_id"), isTibu ? "1" : "0", addressId)
                                            .compose(RxUtils.rxSchedulerHelper()),
                                    new BaseObserver<BaseBean>() {
                                        @Override
                                        protected void onSuccess(BaseBean baseBean) {
                                            ToastUtil.show(baseBean.msg);
                                            AppManager.getAppManager().finishActivity();
                                        }
                                    });
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 444 for request 333 is accepted; any other result, including a
        // cancelled pick, keeps the current address.
        if (requestCode == 333 && resultCode == 444) {
            // The picked id arrives as the string extra "id" and replaces addressId; the name and
            // detailadd extras replace the shown text.
            addressId = data.getStringExtra("id");
            addNamePhone.setText(data.getStringExtra("name"));
            addDetailAdd.setText(data.getStringExtra("detailadd"));
            Log.e("addid", data.getStringExtra("id"));

        }
    }
}
