/*
 * Sends a feedback text to the server and closes the screen once the server accepts it. The send
 * button is wired in onCreate and relies on btn being set when super.onCreate returns. The request
 * carries the text as typed and the stored user id, or "-1" when no id is stored. The success
 * toast shows the server's message.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class AdviseAct extends TitleLayoutAct {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    protected int getContentId() {
        return R.layout.act_advise;
    }

    @Override
    protected String setTvTitle() {
        return "意见反馈";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tap starts a new request. The text is not checked here, so an empty field is sent
        // as an empty string.
        btn.setOnClickListener(view ->
                addSubscription(HttpManger.getApiCommon().getFeedbackhtml(et.getText().toString(), PreferenceUtil.getString("user_id","-1"))
                                .compose(RxUtils.rxSchedulerHelper()),
                        new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                ToastUtil.show(baseBean.msg);
                                AppManager.getAppManager().finishActivity();
                            }
                        }));

    }


}
