/*
 * Shows the training mentor screen. On create it requests training data for the stored user_id,
 * falling back to "-1" when none is stored. On success it fills the shop and tutor QR images and
 * WeChat labels, and wires taps so that each label copies its id and each save button downloads
 * its QR image. The response is kept in trainBean so the title's right button can open the rule
 * page. The advis view opens AdviseAct.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.image.DownloadPictureUtil;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.TrainBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowImg;

public class PeiXunDaoShiAct extends TitleLayoutAct {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tutor_qrcode)
    ImageView tutorQrcode;
    @BindView(R.id.tutor_wechat)
    TextView tutorWechat;
    @BindView(R.id.shop_qrcode)
    ImageView shopQrcode;
    @BindView(R.id.shop_wechat)
    TextView shopWechat;
    @BindView(R.id.tv_save_qrcode_tutor)
    TextView tvSaveTutor;
    @BindView(R.id.tv_save_qrcode_shop)
    TextView tvSaveShop;
    /**
     * Stays null until the request succeeds. rightTvClick reads it for the rule link.
     */
    TrainBean trainBean;

    @Override
    protected int getContentId() {
        return R.layout.act_pei_xun_dao_shi;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSubscription(HttpManger.getApiCommon().getTrainingmentorshtml(PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<TrainBean>() {
            @Override
            protected void onSuccess(TrainBean bean) {
                // Stored before the listeners are wired, so a rule tap made after this point finds
                // the data.
                trainBean = bean;
                ShowImg.show(mContext, bean.getResult().getShop_qrcode(), shopQrcode);
                ShowImg.show(mContext, bean.getResult().getTutor_qrcode(), tutorQrcode);
                // The label wraps the id in a prefix and a copy hint, but the copy listeners below
                // copy only the bare id.
                tutorWechat.setText("微信号："+bean.getResult().getTutor_wechat() + "（点击复制）");
                shopWechat.setText("微信号："+bean.getResult().getShop_wechat() + "（点击复制）");
                // These listeners are attached only on success, so before the response arrives or
                // after a failed request these taps do nothing here.
                tutorWechat.setOnClickListener(view -> ClipboardUtil.copy(mContext, bean.getResult().getTutor_wechat()));
                shopWechat.setOnClickListener(view -> ClipboardUtil.copy(mContext, bean.getResult().getShop_wechat()));
                tvSaveShop.setOnClickListener(view -> DownloadPictureUtil.downloadPicture(mContext, bean.getResult().getShop_qrcode()));
                tvSaveTutor.setOnClickListener(view -> DownloadPictureUtil.downloadPicture(mContext, bean.getResult().getTutor_qrcode()));

            }
        });


    }

    @Override
    protected String setTvTitle() {
        return "培训导师";
    }

    @Override
    protected String setRightTv() {
        return "规则";
    }

    @Override
    protected void rightTvClick() {
        super.rightTvClick();
        // The rule link is only known once the training data has loaded
        if (trainBean == null || trainBean.getResult() == null) {
            return;
        }
        // The rule is passed as the "url" extra, and the page gets a fixed title.
        startActivity(new Intent(mContext, CommonWebAct.class).putExtra("url",
                trainBean.getResult().getRule()).putExtra("title", "培训导师规则"));
    }


    @OnClick(R.id.advis)
    public void onViewClicked() {
        startActivity(new Intent(mContext, AdviseAct.class));
    }
}
