/*
 * Fetches one UpStorerBean for the stored user id and fills this screen from it. The screen has a
 * user header, four rows from getQuanyi(), three product slots each from getYanxuan() and
 * getGoods(), three rows from getFans(), and a banner. Every view is filled and every click target
 * is wired inside the request's onSuccess callback, so until a response arrives the layout shows
 * only its own defaults. The four set...Info helpers share one pattern: given a list and a fixed
 * slot index, they fill that slot's views only when the list is long enough to have that index.
 * The view fields are assigned by UpgradeDianVhFra_ViewBinding and set back to null by its unbind.
 */
package com.bralatro.platform.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.ralnoren.library.base.BaseFragment;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.DianZhuZhaoMuAct;
import com.bralatro.platform.activity.DianZhuZhaoMuWebAct;
import com.bralatro.platform.activity.FansZunXiangAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.InviteFriendsOpenStoreAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.MyChengZhangZhiAct;
import com.bralatro.platform.activity.UserInfoAct;
import com.bralatro.platform.bean.UpStorerBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.List;

public class UpgradeDianVhFra extends BaseFragment {
    /**
     * Each field's declared type has to match the view with that id in fra_upgrade_dian_vh,
     * because the binding casts the found view to this type.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_ifvhvi)
    TextView tvIfvhvi;
    @BindView(R.id.lly_ifvhvi)
    LinearLayout llyIfvhvi;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.iv_qryi1)
    ImageView ivQryi1;
    @BindView(R.id.tv_qryi1_1)
    TextView tvQryi11;
    @BindView(R.id.tv_qryi1_2)
    TextView tvQryi12;
    @BindView(R.id.iv_qryi2)
    ImageView ivQryi2;
    @BindView(R.id.tv_qryi2_1)
    TextView tvQryi21;
    @BindView(R.id.tv_qryi2_2)
    TextView tvQryi22;
    @BindView(R.id.iv_qryi3)
    ImageView ivQryi3;
    @BindView(R.id.tv_qryi3_1)
    TextView tvQryi31;
    @BindView(R.id.tv_qryi3_2)
    TextView tvQryi32;
    @BindView(R.id.iv_qryi4)
    ImageView ivQryi4;
    @BindView(R.id.tv_qryi4_1)
    TextView tvQryi41;
    @BindView(R.id.tv_qryi4_2)
    TextView tvQryi42;
    @BindView(R.id.sb_yjxr_more)
    SuperButton sbYjxrMore;
    @BindView(R.id.iv_yjxr1)
    ImageView ivYjxr1;
    @BindView(R.id.tv_yjxr1_name)
    TextView tvYjxr1Name;
    @BindView(R.id.tv_yjxr1_pri)
    TextView tvYjxr1Pri;
    @BindView(R.id.iv_yjxr2)
    ImageView ivYjxr2;
    @BindView(R.id.tv_yjxr2_name)
    TextView tvYjxr2Name;
    @BindView(R.id.tv_yjxr2_pri)
    TextView tvYjxr2Pri;
    @BindView(R.id.iv_yjxr3)
    ImageView ivYjxr3;
    @BindView(R.id.tv_yjxr3_name)
    TextView tvYjxr3Name;
    @BindView(R.id.tv_yjxr3_pri)
    TextView tvYjxr3Pri;
    @BindView(R.id.sb_fan_more)
    SuperButton sbFanMore;
    @BindView(R.id.iv_fan1)
    ImageView ivFan1;
    @BindView(R.id.tv_fans1)
    TextView tvFans1;
    @BindView(R.id.iv_fan2)
    ImageView ivFan2;
    @BindView(R.id.tv_fan2)
    TextView tvFan2;
    @BindView(R.id.iv_fan3)
    ImageView ivFan3;
    @BindView(R.id.tv_fan3)
    TextView tvFan3;
    @BindView(R.id.sb_normal_more)
    SuperButton sbNormalMore;
    @BindView(R.id.iv_nor1)
    ImageView ivNor1;
    @BindView(R.id.tv_nor1_1)
    TextView tvNor11;
    @BindView(R.id.tv_nor1_2)
    TextView tvNor12;
    @BindView(R.id.iv_nor2)
    ImageView ivNor2;
    @BindView(R.id.tv_nor2_1)
    TextView tvNor21;
    @BindView(R.id.tv_nor2_2)
    TextView tvNor22;
    @BindView(R.id.iv_nor3)
    ImageView ivNor3;
    @BindView(R.id.iv_tv3_1)
    TextView ivTv31;
    @BindView(R.id.iv_tv3_2)
    TextView ivTv32;
    @BindView(R.id.sb_to_wx)
    SuperButton sbToWx;
    @BindView(R.id.llywx1)
    TextView llywx1;
    @BindView(R.id.llywx2)
    LinearLayout llywx2;
    /**
     * The field name differs from its id, tv_upgrade_contact; the binding looks the view up by the
     * id.
     */
    @BindView(R.id.tv_upgrade_contact)
    TextView tvContact;

    /**
     * The bundle is empty, and nothing in this class reads arguments back.
     */
    public static UpgradeDianVhFra newInstance() {
        Bundle bundle = new Bundle();
        UpgradeDianVhFra fra = new UpgradeDianVhFra();
        fra.setArguments(bundle);
        return fra;
    }


    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_upgrade_dian_vh;
    }

    @Override
    protected void processLogic() {
        // When no "user_id" is stored, "-1" is sent as the id. The code that follows runs only in
        // onSuccess, and this class defines no failure handling of its own, so a failed request
        // leaves every view as the layout set it.
        addSubscription(HttpManger.getApiCommon().getUpgradingshopmanagerhtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<UpStorerBean>() {
            @Override
            protected void onSuccess(UpStorerBean bean) {
                name.setText(bean.getResult().getUser().getNickname());
                // Concatenating with "" makes a String, so the CharSequence overload of setText is
                // used; a bare int would select setText(int) and be treated as a string resource
                // id.
                tvIfvhvi.setText(bean.getResult().getUser().getGrowthValue()+"");
                Glide.with(mContext).load(bean.getResult().getUser().getHeadimg()).into(img);
                // Slots 0 to 3 map to list indexes 0 to 3. With a two-item list, only the first
                // two rows are filled and rows 3 and 4 keep their layout content.
                setQryiInfo(ivQryi1,tvQryi11,tvQryi12, bean.getResult().getQuanyi(), 0);
                setQryiInfo(ivQryi2,tvQryi21,tvQryi22, bean.getResult().getQuanyi(), 1);
                setQryiInfo(ivQryi3,tvQryi31,tvQryi32, bean.getResult().getQuanyi(), 2);
                setQryiInfo(ivQryi4,tvQryi41,tvQryi42, bean.getResult().getQuanyi(), 3);
                // For getYanxuan() and getGoods(), slots past the end of the list are cleared
                // rather than left as they were. For example, an empty list blanks all three
                // slots.
                setYjxrInfo(ivYjxr1,tvYjxr1Name,tvYjxr1Pri, bean.getResult().getYanxuan(), 0);
                setYjxrInfo(ivYjxr2,tvYjxr2Name,tvYjxr2Pri, bean.getResult().getYanxuan(), 1);
                setYjxrInfo(ivYjxr3,tvYjxr3Name,tvYjxr3Pri, bean.getResult().getYanxuan(), 2);
                setFansInfo(ivFan1,tvFans1, bean.getResult().getFans(), 0);
                setFansInfo(ivFan2,tvFan2, bean.getResult().getFans(), 1);
                setFansInfo(ivFan3,tvFan3, bean.getResult().getFans(), 2);
                setGoodsInfo(ivNor1,tvNor11,tvNor12, bean.getResult().getGoods(), 0);
                setGoodsInfo(ivNor2,tvNor21,tvNor22, bean.getResult().getGoods(), 1);
                setGoodsInfo(ivNor3,ivTv31,ivTv32, bean.getResult().getGoods(), 2);
                // banner height is a quarter of the screen width
                img2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.captureScreenweigth(getActivity())/4));
                Glide.with(mContext).load(bean.getResult().getBanner()).into(img2);
                // Tapping the banner always opens DianZhuZhaoMuWebAct, whatever image was loaded.
                img2.setOnClickListener(view -> {
                    startActivity(new Intent(mContext,DianZhuZhaoMuWebAct.class));
                });
                // Only when getWechat() is 0 are llywx1 and llywx2 made visible and sbToWx given a
                // click action. For any other value, this code changes neither, so they keep the
                // visibility the layout gave them.
                if (bean.getResult().getWechat() == 0){
                    llywx1.setVisibility(View.VISIBLE);
                    llywx2.setVisibility(View.VISIBLE);
                    sbToWx.setOnClickListener(view -> {
                        startActivity(new Intent(mContext,UserInfoAct.class).putExtra(UserInfoAct.isUser,"1"));
                    });
                }
                // Assumes the host activity is MainActivity; any other host makes the cast throw
                // when the button is tapped. Tab 0 of its bottomBar is selected.
                sbNormalMore.setOnClickListener(view -> {
                    ((MainActivity)getActivity()).bottomBar.setCurrentItem(0);
                });
                sbYjxrMore.setOnClickListener(view -> {
                    startActivity(new Intent(mContext,DianZhuZhaoMuAct.class));
                });
                tvContact.setOnClickListener(view -> {
                    startActivity(new Intent(mContext,InviteFriendsOpenStoreAct.class));
                });
                sbFanMore.setOnClickListener(view -> {
                    startActivity(new Intent(mContext,FansZunXiangAct.class));
                });
                llyIfvhvi.setOnClickListener(view -> {
                    startActivity(new Intent(mContext,MyChengZhangZhiAct.class));
                });
            }
        });
    }

    /**
     * Has no else branch, so a slot beyond the list keeps whatever it showed before. It attaches
     * no click action.
     */
    final void setQryiInfo(ImageView iv,TextView tv1,TextView tv2, List<UpStorerBean.ResultBean.QuanyiBean> quanyi, int pos){
        if (quanyi.size() > pos){
            Glide.with(mContext).load(quanyi.get(pos).getImg()).into(iv);
            tv1.setText(quanyi.get(pos).getTitle());
            tv2.setText(quanyi.get(pos).getDesc());
        }
    }
    /**
     * Despite its name, the quanyi parameter holds the goods list. When pos is in range, the price
     * gets a "¥" prefix, and tapping the image opens GoodsDetailAct with type "0" and the goods id
     * as a String. The lambda reads quanyi and pos when tapped, which works because both are never
     * reassigned. In the else branch, loading "" and setting empty text blank the slot, but a
     * click listener set by an earlier call stays on iv.
     */
    final void setGoodsInfo(ImageView iv,TextView tv1,TextView tv2, List<UpStorerBean.ResultBean.GoodsBean> quanyi, int pos){
        if (quanyi.size() > pos){
            Glide.with(mContext).load(quanyi.get(pos).getImg()).into(iv);
            tv1.setText(quanyi.get(pos).getGoods_name());
            tv2.setText("¥"+quanyi.get(pos).getShop_price());
            iv.setOnClickListener(view -> {
                startActivity(new Intent(mContext,GoodsDetailAct.class).putExtra("type","0").putExtra("id",""+quanyi.get(pos).getGoods_id()));
            });

        }else {
            Glide.with(mContext).load("").into(iv);
            tv1.setText("");
            tv2.setText("");
        }
    }

    /**
     * Same as setGoodsInfo, but it reads getYanxuan() items and passes type "2" to GoodsDetailAct.
     */
    final void setYjxrInfo(ImageView iv,TextView tv1,TextView tv2, List<UpStorerBean.ResultBean.YanxuanBean> quanyi, int pos){
        if (quanyi.size() > pos){
            Glide.with(mContext).load(quanyi.get(pos).getImg()).into(iv);
            tv1.setText(quanyi.get(pos).getGoods_name());
            tv2.setText("¥"+quanyi.get(pos).getShop_price());
            iv.setOnClickListener(view -> {
                startActivity(new Intent(mContext,GoodsDetailAct.class).putExtra("type","2").putExtra("id",""+quanyi.get(pos).getGoods_id()));
            });
        }else {
            Glide.with(mContext).load("").into(iv);
            tv1.setText("");
            tv2.setText("");
        }
    }
    /**
     * Fills one image and one title; like setQryiInfo, it leaves out-of-range slots untouched and
     * sets no click action.
     */
    final void setFansInfo(ImageView iv,TextView tv1, List<UpStorerBean.ResultBean.FansBean> quanyi, int pos){
        if (quanyi.size() > pos){
            Glide.with(mContext).load(quanyi.get(pos).getImg()).into(iv);
            tv1.setText(quanyi.get(pos).getTitle());
        }
    }

}
