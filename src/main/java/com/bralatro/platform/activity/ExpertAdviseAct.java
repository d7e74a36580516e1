/*
 * Builds the expert-consultation form: a banner loaded through BannerPresenter, a two-option sex
 * toggle, a year-month-day birth-date picker, a free-text field and up to five pictures handled by
 * UpLoadPicAct. Tapping tvPay packs these into multipart text and image bodies and posts them
 * through HttpManger. On success it opens PayFeeAct2 with the order_sn read from the JSON reply.
 * The sex field and the text of tvBirth are the shared state that the listeners write and the pay
 * handler reads, and setTimePic must have built pvTime before the birth row is tapped.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.utlis.DateUtil;
import com.ralnoren.library.utlis.HttpUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.base.UpLoadPicAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.BannerPresenter;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ExpertAdviseAct extends UpLoadPicAct {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lly_indi)
    LinearLayout llyIndi;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.lly_boy)
    LinearLayout llyBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.lly_girl)
    LinearLayout llyGirl;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.lly_birth)
    LinearLayout llyBirth;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pic_num)
    TextView picNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Sent as the "sex" part and starts at "1", matching the llyBoy row. Each row's listener
     * rewrites it and swaps the two check icons, so only one row shows as selected.
     */
    private String sex="1";
    @Override
    protected int getContentId() {
        return R.layout.act_expert_advise;
    }

    @Override
    protected int setMaxNum() {
        // Caps the picture count at 5, and onPicsChanged also reads this value for the counter
        // text.
        return 5;
    }

    @Override
    protected String setTvTitle() {
        return "专家咨询";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BannerPresenter(llyIndi, banner, mContext);
        ((BannerPresenter) presenter).getHealthconsult();

        llyBoy.setOnClickListener(v -> {
            sex="1";
            ivBoy.setImageResource(R.mipmap.check_sel_red);
            ivGirl.setImageResource(R.mipmap.check_nor_red);
        });
        llyGirl.setOnClickListener(v -> {
            sex="0";
            ivGirl.setImageResource(R.mipmap.check_sel_red);
            ivBoy.setImageResource(R.mipmap.check_nor_red);
        });
        setTimePic();
        llyBirth.setOnClickListener(v -> {
            pvTime.show();
        });
        // Created once and captured by the click lambda. It is cleared on every tap so that parts
        // from an earlier attempt, such as image bodies for pictures since removed, are not sent
        // again.
        Map map=new HashMap<>();
        tvPay.setOnClickListener(v -> {
            // The dialog is dismissed in both onSuccess and onFail, so every finished request
            // closes it.
            progress.show();
            map.clear();
            // Falls back to "-1" when no user_id is stored in preferences.
            map.put("user_id",HttpUtil.toRequestTextBody(PreferenceUtil.getString("user_id", "-1")));
            map.put("sex",HttpUtil.toRequestTextBody(sex));
            // Sends whatever tvBirth shows, which is a yyyy-MM-dd date only after the picker has
            // been used.
            map.put("birthday",HttpUtil.toRequestTextBody(tvBirth.getText().toString()));
            map.put("info",HttpUtil.toRequestTextBody(etDetail.getText().toString()));
            // Adds the image parts built from the inherited files list.
            map.putAll(HttpUtil.toRequestImgBody(files));
            addSubscription(HttpManger.getApiCommon().getHealthconsultationaddhtml(map).compose(RxUtils.rxSchedulerHelper()),new BaseJsonObserver<String>() {
                @Override
                protected void onSuccess(String s) {
                    showSucMsg(s);
                    progress.dismiss();
                    // Reads order_sn from the reply JSON and passes it to PayFeeAct2 as the "sn"
                    // extra; this activity is not finished and stays beneath it.
                    String order_sn = getJsonValue(s, "order_sn");
                    startActivity(new Intent(mContext,PayFeeAct2.class).putExtra("sn",order_sn));
                }

                @Override
                public void onFail(String e) {
                    super.onFail(e);
                    progress.dismiss();
                }
            });
        });
    }
    TimePickerView pvTime;

    /**
     * Builds the date picker and stores it in pvTime without showing it; onCreate calls this
     * before wiring llyBirth, whose listener only calls show().
     */
    private void setTimePic() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based: (1900, 0, 1) is 1 Jan 1900. The range ends at the current
        // date.
        startDate.set(1900, 0, 1);
        endDate.setTime(new Date());
        // The type flags show the year, month and day columns and hide hour, minute and second, so
        // only the first three labels appear. The selectable range runs from startDate to today,
        // and the initial selection is today.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the chosen date's epoch millis with the pattern yyyy-MM-dd, so 20 May
                // 1990 is shown as "1990-05-20".
                tvBirth.setText(DateUtil.timeStamp2Date(date.getTime(),"yyyy-MM-dd"));
            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .setTitleSize(15)
                .setSubCalSize(15)
                .setSubmitColor(Color.parseColor("#000000"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#000000"))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    @Override
    protected void onPicsChanged() {
        // With two pictures picked this shows "2/5 (每张不超过10M)".
        picNum.setText(files.size() + "/" + setMaxNum() +" (每张不超过10M)");
    }
}
