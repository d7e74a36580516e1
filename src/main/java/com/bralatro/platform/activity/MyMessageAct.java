/*
 * Runs the message center. It hides the push-activity row unless a stored flag allows it, fetches
 * the user's message index once and writes up to six title and date pairs into fixed rows. Taps on
 * each row open that row's own screen. Row taps arrive through two handlers: a no-argument one for
 * trade logistics, and a view-based one that switches on the tapped id.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.MessInBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class MyMessageAct extends TitleLayoutAct {

    @BindView(R.id.date1)
    TextView date1;
    @BindView(R.id.layout_my_msg_must_push_activity)
    LinearLayout layoutPushActivity;
    @BindView(R.id.date2)
    TextView date2;
    @BindView(R.id.date3)
    TextView date3;
    @BindView(R.id.date4)
    TextView date4;
    @BindView(R.id.date5)
    TextView date5;
    @BindView(R.id.date6)
    TextView date6;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;

    @Override
    protected int getContentId() {
        return R.layout.act_my_message;
    }

    @Override
    protected String setTvTitle() {
        return "我的消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        

        // The isidmvh preference defaults to false, so the row stays hidden until that flag has
        // been stored as true; while gone it can't be tapped, though its click binding remains.
        if (!PreferenceUtil.getBoolean("isidmvh",false)) {
            layoutPushActivity.setVisibility(View.GONE);
        }

        // An absent user_id is sent as "-1".
        addSubscription(HttpManger.getApiCommon()

                .getMynewsindexhtml(PreferenceUtil.getString("user_id", "-1"))

                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<MessInBean>() {
            @Override
            protected void onSuccess(MessInBean bean) {
                // Row n shows result entry n-1; rows past the end of the result keep whatever the
                // layout gave them.
                sets(tv1,date1,bean,0);
                sets(tv2,date2,bean,1);
                sets(tv3,date3,bean,2);
                sets(tv4,date4,bean,3);
                sets(tv5,date5,bean,4);
                sets(tv6,date6,bean,5);


            }
        });

    }

    /**
     * Trade logistics has its own no-argument handler, so the view-based switch below has no case
     * for it.
     */
    @OnClick({R.id.lly_trade_logi})
    public void onViewClicked() {

        startActivity(new Intent(this, TradeLogistcAct.class));

    }

    /**
     * Fills one row only when the result has an entry at index i; with four entries, for example,
     * the calls for i = 4 and 5 return without touching rows five and six.
     */
    private void sets(TextView tv1, TextView date1, MessInBean bean, int i) {
        if (bean.getResult().size() > i) {
            tv1.setText(bean.getResult().get(i).getTitle());
            date1.setText(bean.getResult().get(i).getDate());
        }
    }

    @OnClick({R.id.llu_huds,R.id.layout_my_msg_notice,R.id.layout_my_msg_must_push_activity, R.id.layout_my_msg_official_website, R.id.layout_my_msg_community_dynamics,R.id.lly1,R.id.lly3,R.id.lly_my_property})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_my_msg_must_push_activity:
                startActivity(new Intent(mContext, SuiCaiAct.class));
                break;
            case R.id.layout_my_msg_official_website:
                // The headline screen is shared by two rows and learns which feed to show from its
                // type extra: "0" here and "3" for lly1.
                startActivity(new Intent(this, TouTiaoAct.class).putExtra(TouTiaoAct.type, "0"));
                break;
            case R.id.layout_my_msg_community_dynamics:
                startActivity(new Intent(mContext, CommunityAct.class));
                break;
            case R.id.layout_my_msg_notice:
                startActivity(new Intent(mContext, NoticeAct.class));
                break;
            case R.id.lly_my_property:
                startActivity(new Intent(mContext, YuEAct.class));
                break;

            case R.id.lly3:
                startActivity(new Intent(this, CommerceSchoolAct.class));
                break;
            case R.id.lly1:
                startActivity(new Intent(this, TouTiaoAct.class).putExtra(TouTiaoAct.type, "3"));
                break;
            case R.id.llu_huds:
                startActivity(new Intent(this, HuDsMessAct.class));
                break;

        }
    }
}
