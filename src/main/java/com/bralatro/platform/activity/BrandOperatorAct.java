/*
 * Shows a brand's logo and name, and reveals up to two licence rows based on flags from
 * getGetbrandqualificationhtml, which is queried with the intent's "shop_id". Each row opens
 * ZiZhiAct when tapped.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.BrandQualification;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.ShowImg;

public class BrandOperatorAct extends TitleLayoutAct {
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.lly1)
    LinearLayout lly1;
    @BindView(R.id.lly2)
    LinearLayout lly2;

    @Override
    protected int getContentId() {
        return R.layout.act_brand_operator;
    }

    @Override
    protected String setTvTitle() {
        return "品牌经营商";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This listener is set before any data arrives and passes no extras. Only the lly2
        // listener passes a title and URL.
        lly1.setOnClickListener(view -> {
            startActivity(new Intent(this,ZiZhiAct.class));
        });
        // The "shop_id" extra is passed as is. If it is absent, getStringExtra yields null.
        addSubscription(HttpManger.getApiCommon().getGetbrandqualificationhtml(getIntent().getStringExtra("shop_id"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BrandQualification>() {
            @Override
            protected void onSuccess(BrandQualification brandQualification) {
                ShowImg.show(mContext, brandQualification.getResult().getLogo(), ivBrand);
                tvBrandName.setText(brandQualification.getResult().getName());
                // A flag value of 1 makes the row visible. Any other value leaves it in its layout
                // state.
                if (brandQualification.getResult().getBusinesslicense() == 1) {
                    lly1.setVisibility(View.VISIBLE);
                }
                if (brandQualification.getResult().getFoodLicense() == 1) {
                    lly2.setVisibility(View.VISIBLE);
                    // The listener is set only when the food licence flag is 1, and it reads the
                    // licence URL from the response that arrived.
                    lly2.setOnClickListener(view -> {
                        startActivity(new Intent(mContext, ZiZhiAct.class).putExtra("title", "商家食品经营许可证")
                                .putExtra("url", brandQualification.getResult().getFoodLicenseData().getLicence()));
                    });
                }
            }
        });
    }


}
