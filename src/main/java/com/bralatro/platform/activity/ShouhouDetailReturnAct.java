/*
 * Shows the return step of an after-sales request, using data handed over as a sticky
 * ReturnGoodsEvent instead of fetching it. Registering with EventBus in initView delivers that
 * sticky event at once to getReturnInfo, which fills data before initData runs. When a return
 * address is present (status 1), initData shows it, starts a countdown, allows copying and
 * forwards data to ReturnGoodsAct in a new sticky event. Otherwise it shows the empty-address view
 * and disables copying. cancelApply and the countdown both read data, so they depend on it being
 * set.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.event.ReturnGoodsEvent;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.ShouhouDetailBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.AlertDialogUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.TimeUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouhouDetailReturnAct extends TitleLayoutAct {
    @BindView(R.id.btn_shouhou_detail_cancel)
    SuperButton btnCancel;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.img_item_shouhou_detail)
    ImageView imgGoods;
    @BindView(R.id.tv_item_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_item_price)
    TextView tvPrice;
    @BindView(R.id.tv_shouhou_detail_addtime)
    TextView tvAddTime;
    @BindView(R.id.tv_shouhou_detail_return)
    TextView tvReturn;
    @BindView(R.id.tv_name)
    TextView tvAddressName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddressDetail;
    @BindView(R.id.tv_address_empty)
    TextView tvAddressEmpty;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Set only by getReturnInfo. It stays null when no sticky event was posted; initData is then
     * skipped and the layout stays as inflated.
     */
    private ShouhouDetailBean.ResultBean data;
    /**
     * Built only in the address branch of initData, as name, mobile and address joined by
     * newlines.
     */
    private StringBuilder sbAddress;

    @Override
    protected void initView() {
        super.initView();
        //注册event
        EventBus.getDefault().register(this);
        if (data != null) {
            initData();
        }
    }

    private void initData() {
        Glide.with(mContext).load(data.getGoods().getImg()).into(imgGoods);
        tvGoodsName.setText(data.getGoods().getGoods_name());
        tvPrice.setText("¥" + data.getGoods().getPrice());
        tvAddTime.setText(data.getAddtime());
        btnCancel.setOnClickListener(view -> cancelApply());

        // Status 1 is the only value that enables the return button, the countdown and copying.
        if (data.getReturn_address().getStatus() == 1) {
            tvReturn.setBackgroundResource(R.drawable.shape_red);
            tvReturn.setClickable(true);
            tvAddressName.setText(data.getReturn_address().getName());
            tvMobile.setText(data.getReturn_address().getMobile());
            tvAddressDetail.setText(data.getReturn_address().getAddress());
            addSubscription(
                    Observable.interval(0, 60, TimeUnit.SECONDS).compose(RxUtils.rxSchedulerHelper()),
                    new BaseHandleObserver<Long>() {
                        @Override
                        public void onNext(Long o) {
                            // Same minute-step countdown as the detail screen. With 3600 seconds
                            // left, the ticks show 3600, 3540, 3480.
                            int nowTime = (int) (Math.abs(data.getSend_back_remaining_time()) - o * 60L);
                            setTime(nowTime);
                        }
                    });
            tvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post comes before startActivity so that the next screen can receive data
                    // as a sticky event.
                    EventBus.getDefault().postSticky(new ReturnGoodsEvent(data));
                    startActivity(new Intent(mContext, ReturnGoodsAct.class));
                }
            });
            sbAddress = new StringBuilder();
            sbAddress.append(data.getReturn_address().getName()).append("\n")
                    .append(data.getReturn_address().getMobile()).append("\n")
                    .append(data.getReturn_address().getAddress());
            tvCopy.setBackgroundResource(R.drawable.stroke1_red);
            tvCopy.setTextColor(Color.parseColor("#E72410"));
            // Copying is enabled here and disabled in the else branch, so a click cannot reach
            // onViewClicked when sbAddress was never built.
            tvCopy.setEnabled(true);
        } else {
            layoutAddress.setVisibility(View.GONE);
            tvAddressEmpty.setVisibility(View.VISIBLE);
            tvCopy.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_copy})
    public void onViewClicked(View view) {
        // Only tv_copy is routed here, through the debouncing listener in the binding.
        switch (view.getId()) {
            case R.id.tv_copy:
                ClipboardUtil.copy(mContext, sbAddress.toString());
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getReturnInfo(ReturnGoodsEvent event) {
        // A null event leaves any earlier data unchanged.
        if (event != null) {
            data = event.getResult();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from being delivered to this
        // screen once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentId() {
        return R.layout.act_shouhou_detail_return;
    }

    @Override
    protected String setTvTitle() {
        return "售后详情";
    }

    /**
     * 撤销申请
     */
    private void cancelApply() {
        AlertDialogUtils.twoChoiceDialog(mContext, "提示", "您确定要撤销申请？",
                new AlertDialogUtils.TwoChoiceInterface() {
                    @Override
                    public void onPositiveButton() {
                        addSubscription(
                                HttpManger.getApiCommon().cancelApply(PreferenceUtil.getString("user_id", "-1"), data.getRec_id() + "").
                                        compose(RxUtils.rxSchedulerHelper()),
                                new BaseObserver<BaseBean>() {
                                    @Override
                                    protected void onSuccess(BaseBean bean) {
                                        ToastUtil.show(bean.msg);
                                        AppManager.getAppManager().finishActivity();
                                    }
                                });
                    }

                    @Override
                    public void onNegativeButton() {

                    }
                });
    }

    /**
     * 倒计时
     */
    private void setTime(int i) {
        // secondToDay must return at least three entries, used in order for day, hour and minute.
        String[] strMin = TimeUtils.secondToDay(i);
        tvDay.setText(strMin[0]);
        tvHour.setText(strMin[1]);
        tvMinute.setText(strMin[2]);
    }
}
