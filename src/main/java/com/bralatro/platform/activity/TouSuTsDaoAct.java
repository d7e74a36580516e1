/*
 * Shows a complaint screen with a horizontal row of four default channel items and a submit
 * button. Tapping the button waits half a second, shows a success toast and closes the activity,
 * with no request made.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.TbSuTongDaoAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.TbSuTongDaoBean;

import java.util.ArrayList;
import java.util.List;

public class TouSuTsDaoAct extends TitleLayoutAct {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    protected int getContentId() {
        return R.layout.act_tou_su_ts_dao;
    }

    @Override
    protected String setTvTitle() {
        return "投诉通道";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //水平线性管理器
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(TouSuTsDaoAct.this);
        //设置为水平布局
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The horizontal manager lays the four items side by side in one scrolling row instead of
        // stacking them.
        rv.setLayoutManager(layoutManager2);
        TbSuTongDaoAdp adp = new TbSuTongDaoAdp();
        List<TbSuTongDaoBean> list = new ArrayList<>();
        list.add(new TbSuTongDaoBean());
        list.add(new TbSuTongDaoBean());
        list.add(new TbSuTongDaoBean());
        list.add(new TbSuTongDaoBean());
        rv.setAdapter(adp);
        adp.setNewData(list);

        // new Handler() binds to the calling thread's looper, and the click arrives on the main
        // thread, so the toast and finish run there after 500 ms. Each tap schedules its own
        // delayed task.
        btn.setOnClickListener(v ->new Handler().postDelayed(() -> {
            ToastUtil.show("投诉内容提交成功");
            finish();
        },500));
    }

}
