/*
 * Shows the signed-in user's addresses one page at a time and lets the user add or edit one. When
 * the screen is opened as a chooser, the user can also pick an address. Each page is requested
 * with the stored user id and token and the base class's current page index, and the outcome goes
 * to the base list view. Adding and editing open AddressAddOrEditAct under request code 111, and a
 * RESULT_OK reply reloads the list. When picking, the chosen address is returned with result code
 * 444 and the screen closes.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.AddressAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.AddressBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class AddressAct extends TitleLayoutActWithRefrash {

    /**
     * Intent extra key. When the boolean stored under it is true, tapping a row returns that
     * address. Otherwise a row tap does nothing.
     */
    public static String isChoosAddress = "isChoosAddress";

    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * 获取 contentId
     *
     * @return
     */
    @Override
    protected int getContentId() {
        return R.layout.act_address;
    }

    /**
     * 设置 toolbar title
     *
     * @return
     */
    @Override
    protected String setTvTitle() {
        return "地址管理";
    }

    @Override
    public void initViewww() {
        super.initViewww();
        // Type "0" opens the editor in add mode. Its reply comes back through onActivityResult
        // under request 111.
        tvAdd.setOnClickListener(view -> startActivityForResult(new Intent(AddressAct.this,
                AddressAddOrEditAct.class).putExtra(AddressAddOrEditAct.type, "0"), 111));
    }

    @Override
    protected void getData() {
        // If a preference is missing, both id and token fall back to "-1". The page index is sent
        // as text, so page 2 goes out as "2".
        addSubscription(HttpManger.getApiCommon().getUseraddresslisthtml(PreferenceUtil.getString("user_id", "-1"), PreferenceUtil.getString("user_token", "-1"), mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<AddressBean>() {
                    @Override
                    protected void onSuccess(AddressBean addressBean) {
                        // Success, empty result and failure each call a different list callback,
                        // so the base list can show rows, an empty state or an error state.
                        miv.getListDataSuc(addressBean.getResult());
                    }

                    @Override
                    protected void onNoData(String msg) {
                        super.onNoData(msg);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        miv.getListDataEor();
                    }
                });
    }

    /**
     * 设置BaseQuickAdapter
     *
     * @return
     */
    @Override
    protected BaseQuickAdapter initAdapter() {
        return new AddressAdp();
    }

    /**
     * 设置item点击
     */
    @Override
    protected void onItemClick(View view, int position) {
        if (getIntent().getBooleanExtra(isChoosAddress, false)) {
            // The cast assumes every adapter item is an AddressBean.ResultBean.
            AddressBean.ResultBean resultBean = (AddressBean.ResultBean) getItemDataByPosition(position);
            // The name extra joins name and phone with one space, so name X and tel 1234 give "X
            // 1234". The id is sent as text.
            setResult(444, new Intent().putExtra("name", resultBean.getName() + " " + resultBean.getTel())
                    .putExtra("detailadd", resultBean.getAddr())
                    .putExtra("id", resultBean.getId() + ""));
            AppManager.getAppManager().finishActivity();
        }
    }

    /**
     * 设置item子view点击
     */
    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            // Only taps on the lly_img child open the editor. Other child views are ignored.
            case R.id.lly_img:
                AddressBean.ResultBean resultBean = (AddressBean.ResultBean) getItemDataByPosition(position);

                // Type "1" opens the editor in edit mode. The editor fills the form from the
                // serialized "bean" extra and uses "id" to save or delete.
                startActivityForResult(new Intent(mContext, AddressAddOrEditAct.class).putExtra("id", resultBean.getId() + "")
                        .putExtra("bean", resultBean)
                        .putExtra(AddressAddOrEditAct.type, "1"), 111);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            // The editor sets RESULT_OK after both a save and a delete, so either one reloads the
            // list. Leaving the editor without saving keeps the current list.
            if (resultCode == RESULT_OK) {
                refreshData();
            }
        }
    }
}
