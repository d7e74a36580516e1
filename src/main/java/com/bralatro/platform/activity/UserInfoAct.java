/*
 * Shows and edits either the signed-in user's profile or their shop's data on one screen, chosen
 * by the isUser extra. "0" hides the user section and loads shop data; any other value hides the
 * shop section and loads the profile. Row clicks open either ChangeInfoAct for a text field or
 * PictureSelector for an image, each with its own request code. onActivityResult dispatches on
 * that code. Picked images go to a multipart upload whose success shows the cropped local file,
 * while text edits copy the value ChangeInfoAct returns into the matching label. The user id and
 * token come from PreferenceUtil, and shop_id is filled only after the shop data request succeeds.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.HttpUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.ShopDataBean;
import com.bralatro.platform.bean.UserBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UserInfoAct extends TitleLayoutAct {
    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_jmjx)
    TextView tvJmjx;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_jxuk)
    TextView tvStoreJxuk;
    @BindView(R.id.iv_store_img)
    RoundedImageView ivStoreImg;
    @BindView(R.id.iv_code_img)
    RoundedImageView ivCodeImg;
    @BindView(R.id.iv_dmvk_img)
    ImageView ivDmvkImg;
    @BindView(R.id.lly_store_name)
    LinearLayout llyStoreName;
    @BindView(R.id.lly_store_jxuk)
    LinearLayout llyStoreJxuk;
    @BindView(R.id.lly_user)
    LinearLayout llyUser;
    @BindView(R.id.lly_store)
    LinearLayout llyStore;


    /**
     * Request codes must stay distinct, since onActivityResult tells picker results and
     * ChangeInfoAct results apart only by this value: 111 and 777 to 999 lead to uploads, 222 to
     * 666 to text edits.
     */
    private int headImg_req_code=111;
    private int reqCodeNick=222;
    private int reqCodeJmjx=333;
    private int reqCodeWx=444;
    private int reqCodeStoreNmae=555;
    private int reqCodeStoreJxuk=666;
    private int img_store=777;
    private int img_dmvk=888;
    private int img_qrcode=999;

    /**
     * Shop id as text, empty until getStoreInfo succeeds; sent as the "id" extra when editing the
     * shop name or tvStoreJxuk text.
     */
    private String shop_id="";
    /**
     * Intent extra key. The launcher must put a non-null value here, because setTvTitle and
     * onCreate call equals on it directly; "0" selects shop mode.
     */
    public static String isUser="isuser";
    @Override
    protected String setTvTitle() {
        // Same "0" test as onCreate, so the title and the visible section always agree.
        if (getIntent().getStringExtra(isUser).equals("0")){
            return "店铺资料";
        }
        return "个人资料";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one section is fetched; the hidden one keeps its layout defaults.
        if (getIntent().getStringExtra(isUser).equals("0")){
            llyUser.setVisibility(View.GONE);
            getStoreInfo();
        }else {
            llyStore.setVisibility(View.GONE);
            getUserInfo();
        }

    }

    @Override
    protected int getContentId() {
        return R.layout.act_user_info;
    }


    /**
     * Text rows open ChangeInfoAct with a type code: "0" nick, "1" wechat, "2" the tvJmjx text,
     * and "3" and "4" the shop name and tvStoreJxuk text. The last two also carry shop_id, and
     * their rows respond only after getStoreInfo re-enables them.
     */
    @OnClick({R.id.lly_head_img, R.id.lly_nick_name, R.id.lly_jm_jx, R.id.lly_wx, R.id.lly_address, R.id.lly_store_name, R.id.lly_store_jxuk, R.id.lly_store_img, R.id.lly_code_img, R.id.lly_dmvk_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_head_img:
                picSelect(headImg_req_code);
                break;
            case R.id.lly_nick_name:
                toAct("0", reqCodeNick);
                //跳转到修改昵称
                break;
            case R.id.lly_jm_jx:
                //修改简介
                toAct("2", reqCodeJmjx);
                break;
            case R.id.lly_wx:
                //跳转到修改微信号
                toAct("1", reqCodeWx);
                break;
            case R.id.lly_address:
                // Address editing has no request code, so nothing on this screen refreshes when
                // AddressAct returns.
                startActivity(new Intent(this, AddressAct.class));
                break;
            case R.id.lly_store_name:
                //修改店铺名称
               startActivityForResult(new Intent(this,ChangeInfoAct.class).putExtra("id",shop_id).putExtra("type","3"),reqCodeStoreNmae);
                break;
            case R.id.lly_store_jxuk:
                //修改店铺介绍
                startActivityForResult(new Intent(this,ChangeInfoAct.class).putExtra("id",shop_id).putExtra("type","4"),reqCodeStoreJxuk);
                break;
            case R.id.lly_store_img:
                //修改店头像
                picSelect(img_store);
                break;
            case R.id.lly_code_img:
                //更换店铺二维码
                picSelect(img_qrcode);
                break;
            case R.id.lly_dmvk_img:
                //店铺铺码微卡
                picSelectDmvk(img_dmvk);
                break;
        }
    }

    /**
     * Only the personal fields use this helper, so no shop id is sent; the edited value comes back
     * through onActivityResult under code.
     */
    private void toAct(String type, int code) {
        startActivityForResult(new Intent(this,ChangeInfoAct.class).putExtra("type",type),code);
    }

    /**
     * Reads the profile with the stored user id and token (each "-1" if absent). On success it
     * fills the nickname, tvJmjx and wechat labels and the head image.
     */
    private void getUserInfo() {
        addSubscription(HttpManger.getApiCommon().getGetuserdatahtml(PreferenceUtil.getString("user_id", "-1"),
                PreferenceUtil.getString("user_token", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<UserBean>() {
            @Override
            protected void onSuccess(UserBean msg) {
                tvNick.setText(msg.getResult().getNickname());
                tvJmjx.setText(msg.getResult().getPersonal_profile());
                tvWx.setText(msg.getResult().getWechat());
                Glide.with(mContext).load(msg.getResult().getHeadimg()).into(ivHeadImg);
            }
        });
    }

    /**
     * Disables the shop name and tvStoreJxuk rows first, so they cannot open ChangeInfoAct with an
     * empty shop_id, and re-enables them once the response arrives.
     */
    private void getStoreInfo() {
        llyStoreName.setClickable(false);
        llyStoreJxuk.setClickable(false);
        addSubscription(HttpManger.getApiCommon().getGetshopdatahtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper())

                , new BaseHandleObserver2<ShopDataBean>() {
                    @Override
                    protected void onSuccess(ShopDataBean msg) {
                        // Concatenation turns the id into the string form used as an Intent extra.
                        shop_id=msg.getResult().getShop_id()+"";
                        llyStoreName.setClickable(true);
                        llyStoreJxuk.setClickable(true);
                        tvStoreName.setText(msg.getResult().getShop_title());
                        tvStoreJxuk.setText(msg.getResult().getShop_desc());
                        // Three images load from the returned URLs: the QR code, the shop picture
                        // and the ivDmvkImg image.
                        Glide.with(mContext).load(msg.getResult().getQrcode()).into(ivCodeImg);
                        Glide.with(mContext).load(msg.getResult().getPict_url()).into(ivStoreImg);
                        Glide.with(mContext).load(msg.getResult().getShop_recruitment()).into(ivDmvkImg);
                    }
                });
    }


    /**
     * 打开相册
     *
     * @param code
     */
    private void picSelect(int code) {
        // Single-image gallery pick with cropping, showing a circular dimmed overlay and no crop
        // frame or grid; the result returns to onActivityResult under code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(code);
    }

    /**
     * 打开相册
     *
     * @param code
     */
    private void picSelectDmvk(int code) {
        // Crops at a 9:3 width-to-height ratio; for example, a 900-pixel-wide crop is 300 pixels
        // tall.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(9,3)
                .forResult(code);
    }

    /**
     * Last picker result for each image target. obtainMultipleResult replaces each list as a
     * whole, and only element 0 is used because selection is single.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    List<LocalMedia> shopRecLis = new ArrayList<>();
    List<LocalMedia> qrcodLis = new ArrayList<>();
    List<LocalMedia> shopHeadImg = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image branches do not check resultCode and act only when the returned list is
        // non-empty. getCutPath is the cropped file's path, used both as the upload file and as
        // the preview source.
        if (requestCode == headImg_req_code) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // The dialog shown here is dismissed by the upload's success or failure callback.
                progress.show();
                reqChangeHeadImg(new File(selectList.get(0).getCutPath()), selectList.get(0).getCutPath());
                //更换头像

            }
        }
        if (requestCode==img_store){
            shopHeadImg = PictureSelector.obtainMultipleResult(data);
            if (shopHeadImg.size() > 0) {
                progress.show();
                reqChangeShopHeadImg(new File(shopHeadImg.get(0).getCutPath()), shopHeadImg.get(0).getCutPath());
                //更换店铺头像

            }
        }
        if (requestCode==img_qrcode){
            qrcodLis = PictureSelector.obtainMultipleResult(data);
            if (qrcodLis.size() > 0) {
                progress.show();
                reqChangeQR_code(new File(qrcodLis.get(0).getCutPath()), qrcodLis.get(0).getCutPath());
            }
        }
        if (requestCode==img_dmvk){
            shopRecLis = PictureSelector.obtainMultipleResult(data);
            if (shopRecLis.size() > 0) {
                progress.show();
                reqChangeDmVk(new File(shopRecLis.get(0).getCutPath()), shopRecLis.get(0).getCutPath());
            }
        }
        // Text edits apply only on RESULT_OK, so cancelling ChangeInfoAct leaves the labels
        // unchanged; each code reads its own extra key.
        if (resultCode==RESULT_OK){
            if (requestCode==reqCodeNick){
                tvNick.setText(data.getStringExtra("nick"));
            }
            if (requestCode==reqCodeJmjx){
                tvJmjx.setText(data.getStringExtra("des"));
            }
            if (requestCode == reqCodeWx) {
                tvWx.setText(data.getStringExtra("wx"));
            }
            if (requestCode == reqCodeStoreNmae) {
                tvStoreName.setText(data.getStringExtra("storename"));
            }
            if (requestCode == reqCodeStoreJxuk) {
                tvStoreJxuk.setText(data.getStringExtra("storedes"));
            }
        }
    }


    /**
     * 更换头像
     */
    private void reqChangeHeadImg(File file, String url) {
        // Multipart parts: user_id and user_token as text, plus the image parts built from file.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", HttpUtil.toRequestTextBody(PreferenceUtil.getString("user_id", "-1")));
        map.put("user_token", HttpUtil.toRequestTextBody(PreferenceUtil.getString("user_token", "-1")));
        map.putAll(HttpUtil.toRequestImgBody(file));
        addSubscription(HttpManger.getApiCommon().getUpdateheadimghtml(map).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean msg) {
                progress.dismiss();
                ToastUtil.show(msg.msg);
                // Shows the local cropped file rather than a server URL, and stores that local
                // path under the "head_img" preference.
                Glide.with(mContext).load(url).into(ivHeadImg);
                PreferenceUtil.put("head_img", url);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // The dismiss is needed in addition to super.onFail because the dialog was opened
                // before the request started.
                progress.dismiss();
            }
        });
    }

    /**
     * 更改二维码
     *
     * @param file
     */
    private void reqChangeQR_code(File file, String url) {
        Map<String, RequestBody> map = new HashMap<>();
        // The shop id part comes from this Activity's "id" Intent extra, not from shop_id.
        map.put("shop_id", HttpUtil.toRequestTextBody(getIntent().getStringExtra("id")));
        map.putAll(HttpUtil.toRequestImgBody(file));
        addSubscription(HttpManger.getApiCommon().getupdateQrcode(map).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean msg) {
                progress.dismiss();
                ToastUtil.show(msg.msg);
                // Success swaps in the cropped local file; failure only closes the dialog.
                Glide.with(mContext).load(url).into(ivCodeImg);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                progress.dismiss();
            }
        });

    }

    /**
     * 修改店铺头像
     *
     * @param file
     * @param url
     */
    private void reqChangeShopHeadImg(File file, String url) {
        Map<String, RequestBody> map = new HashMap<>();
        // Same "id" Intent extra source as the QR upload.
        map.put("shop_id", HttpUtil.toRequestTextBody(getIntent().getStringExtra("id")));
        map.putAll(HttpUtil.toRequestImgBody(file));
        addSubscription(HttpManger.getApiCommon().getStoreupdatePictUrl(map).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean msg) {
                progress.dismiss();
                ToastUtil.show(msg.msg);
                // The shop picture view shows the cropped local file once the server accepts it.
                Glide.with(mContext).load(url).into(ivStoreImg);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                progress.dismiss();
            }
        });
    }

    /**
     * 店铺铺码微卡
     *
     * @param file
     * @param url
     */
    private void reqChangeDmVk(File file, String url) {
        Map<String, RequestBody> map = new HashMap<>();
        // Same shop id source and part layout as the other shop uploads, sent through
        // getUpdateShopRecruitment.
        map.put("shop_id", HttpUtil.toRequestTextBody(getIntent().getStringExtra("id")));
        map.putAll(HttpUtil.toRequestImgBody(file));
        addSubscription(HttpManger.getApiCommon().getUpdateShopRecruitment(map).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean msg) {
                progress.dismiss();
                ToastUtil.show(msg.msg);
                // Updates the ivDmvkImg view from the local cropped path after a successful
                // upload.
                Glide.with(mContext).load(url).into(ivDmvkImg);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                progress.dismiss();
            }
        });
    }

}
