/*
 * Shows a shop's ranking of exclusive fans: the top three ranks sit in a podium header, and the
 * rest are in a paged list. setHeaderView looks up the podium views once, and onSuccess fills them
 * through bindHead, but only on the first page. On that page the first three entries are removed
 * before the list is handed to miv, so no entry appears twice. Later pages go to the list
 * unchanged. When there is no data, the header is removed so that an empty podium does not stay on
 * screen.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.InviteFan2Adp;
import com.bralatro.platform.bean.InviteFan2Bean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.ShowImg;

import java.util.List;

/**
 * 邀请专属粉丝：排行榜
 */

public class InviteFans2Fra extends RefreshQuickFragment {


    /**
     * getData also accepts missing arguments and then sends an empty shop id.
     */
    public static InviteFans2Fra newInstance(String shop_id) {

        Bundle args = new Bundle();
        InviteFans2Fra fragment = new InviteFans2Fra();
        args.putString("shop_id", shop_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    protected void getData() {
        addSubscription(
                HttpManger.getApiCommon().getGetfansrankinglisthtml(
                        getArguments() == null ? "" : getArguments().getString("shop_id"),
                        "" + mCurrentIndex).compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<InviteFan2Bean>() {

                    @Override
                    protected void onSuccess(InviteFan2Bean bean) {
                        // Page 1 fills the podium. Entry 0 goes to the slot-2 views, entry 1 to
                        // slot 1 and entry 2 to slot 3.
                        if (mCurrentIndex == 1) {
                            //第一页
                            bindHead(bean.getResult(), 0, v21, v22, img2, tvNick2, tvInviteNum2, flHead2);
                            bindHead(bean.getResult(), 1, v11, v12, img1, tvNick1, tvInviteNum1, flHead1);
                            bindHead(bean.getResult(), 2, v31, v32, im3, tvNick3, tvInviteNum3, flHead3);

                            // Removing index 0 three times drops the first three ranks. With 5
                            // entries, only ranks 4 and 5 reach the list. With 3 or fewer, all of
                            // them are already in the header, so the list gets an empty list.
                            if (bean.getResult().size() > 3) {
                                bean.getResult().remove(0);
                                bean.getResult().remove(0);
                                bean.getResult().remove(0);
                                miv.getListDataSuc(bean.getResult());
                            } else {
                                bean.getResult().clear();
                                miv.getListDataSuc(bean.getResult());
                            }
                        } else {
                            // Pages after the first carry no podium entries, so the list takes
                            // them whole.
                            miv.getListDataSuc(bean.getResult());
                        }
                    }

                    @Override
                    protected void onNoData(String msg) {
                        super.onNoData(msg);
                        miv.getListNoData();
                        // Removing the header means a refresh that returns no data also clears the
                        // podium.
                        mAdapter.removeAllHeaderView();
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        miv.getListDataEor();
                    }
                });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new InviteFan2Adp();
    }

    /**
     * These are the podium views, in three slots. They are null until setHeaderView runs, and
     * bindHead depends on them.
     */
    private ImageView v11;
    private ImageView v12;
    private FrameLayout flHead1;
    private TextView tvInviteNum1;
    private TextView tvNick1;
    private RoundedImageView img1;
    private FrameLayout flHead2;
    private TextView tvInviteNum2;
    private TextView tvNick2;
    private RoundedImageView img2;
    private ImageView v21;
    private ImageView v22;
    private FrameLayout flHead3;
    private TextView tvInviteNum3;
    private TextView tvNick3;
    private RoundedImageView im3;
    private ImageView v31;
    private ImageView v32;

    @Override
    protected int getContentViewId() {
        return R.layout.fra_invite_fans2;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_invite_fans2;
    }

    @Override
    protected void setHeaderView(View head) {
        v11 = head.findViewById(R.id.v11);
        v12 = head.findViewById(R.id.v12);
        v21 = head.findViewById(R.id.v21);
        v22 = head.findViewById(R.id.v22);
        v31 = head.findViewById(R.id.v31);
        v32 = head.findViewById(R.id.v32);
        img1 = head.findViewById(R.id.img1);
        img2 = head.findViewById(R.id.img2);
        im3 = head.findViewById(R.id.im3);
        tvNick1 = head.findViewById(R.id.tv_nick1);
        tvNick2 = head.findViewById(R.id.tv_nick2);
        tvNick3 = head.findViewById(R.id.tv_nick3);
        tvInviteNum1 = head.findViewById(R.id.tv_invite_num1);
        tvInviteNum2 = head.findViewById(R.id.tv_invite_num2);
        tvInviteNum3 = head.findViewById(R.id.tv_invite_num3);
        flHead1 = head.findViewById(R.id.fl_head1);
        flHead2 = head.findViewById(R.id.fl_head2);
        flHead3 = head.findViewById(R.id.fl_head3);
    }

    /**
     * Fills one podium slot from entry pos. If the list is too short, for example 2 entries with
     * pos 2, the slot's views become INVISIBLE rather than GONE, so the space stays and the other
     * slots keep their places.
     */
    private void bindHead(List<InviteFan2Bean.ResultBean> result, int pos, View v1, View v2, ImageView img, TextView nick, TextView num, FrameLayout frameLayout) {

        if (result.size() > pos) {
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            ShowImg.show(mContext, result.get(pos).getPict_url(), img);
            nick.setText(result.get(pos).getShop_title());
            // Shows the fan count inside the text, so 12 gives "邀请12个专属粉丝".
            num.setText("邀请" + result.get(pos).getFans_num() + "个专属粉丝");
        } else {
            v1.setVisibility(View.INVISIBLE);
            v2.setVisibility(View.INVISIBLE);
            frameLayout.setVisibility(View.INVISIBLE);
        }
    }


}
