/*
 * Lists promotional material items of one type taken from the fragment arguments. A row's share
 * action copies its text, with HTML stripped, to the clipboard. Once storage permission is granted
 * it saves all of the item's files through SavePics and then opens a bottom dialog that can launch
 * another app. The dialog and the SavePics helper are created once in initView and released in
 * onDestroy.
 */
package com.bralatro.platform.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.SuCaiAdp;
import com.bralatro.platform.bean.SuCaiBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.HtmlRegexpUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.SavePics;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class SuCaiFra extends RefreshQuickFragment<SuCaiBean.ResultBean, SuCaiAdp> {


    private SavePics savePics;
    private List<String> listpic = new ArrayList<>();
    BaseBottomDialog baseBottomDialog;

    /**
     * The type is stored under "type", which getData sends with every page request.
     */
    public static SuCaiFra newInstance(String type) {

        Bundle bundle = new Bundle();

        SuCaiFra fra = new SuCaiFra();
        bundle.putString("type", type);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_su_cai;
    }

    @Override
    public void initView() {
        super.initView();
        // The dialog must exist before any click, because the save callback shows it.
        createDialog();
        savePics = new SavePics();


    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.lly_yijmfaqr:

                // Empty content is skipped, so the clipboard is left untouched for items without
                // text.
                if(!TextUtils.isEmpty(getItemDataByPosition(position).getContent())){
                    ClipboardUtil.copy(mContext, HtmlRegexpUtils.filterHtml(getItemDataByPosition(position).getContent()));
                }
                // The pictures are only saved after WRITE_EXTERNAL_STORAGE is granted. A denial
                // shows a toast and nothing is saved, though the text may already have been
                // copied.
                AndPermission.with(mContext)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .onDenied(permissions -> {
                            // Storage permission are not allowed.
                            ToastUtil.show("需要权限！");
                        })
                        .onGranted(permissions -> {

                            progress.show();
                            // Cleared first so paths from an earlier share don't get saved again
                            // with this item's files.
                            listpic.clear();
                            for (int i = 0; i < getItemDataByPosition(position).getFile().size(); i++) {
                                listpic.add(getItemDataByPosition(position).getFile().get(i).getPath());
                            }

                            // The success callback is set before saving starts, so it is in place
                            // when SavePics reports completion and the share dialog opens.
                            savePics.setSaceSuc(new SavePics.saveSuc() {
                                @Override
                                public void onSaveSuc() {
                                    baseBottomDialog.show(getFragmentManager());
                                }
                            });

                            // The progress dialog shown above is handed to SavePics along with the
                            // collected paths.
                            savePics.savePics(listpic,mContext,progress);

                        })
                        .start();

                break;
        }
    }

    private void createDialog() {
        // Dims the screen behind the sheet to half. The view listener wires the buttons each time
        // the dialog's view is created.
        baseBottomDialog = BottomDialog.create(getFragmentManager())
                .setLayoutRes(R.layout.dia_share_sucai)
                .setDimAmount(0.5f)
                .setViewListener(v -> {
                    v.findViewById(R.id.cancel).setOnClickListener(view -> baseBottomDialog.dismiss());
                    // Dismisses the sheet, then starts the named component's launcher activity as
                    // the main entry in a new task, the same way a home-screen tap would.
                    v.findViewById(R.id.lly_wx).setOnClickListener(view -> {
                        Intent intent = new Intent();
                        ToastUtil.show("打开微信中...");
                        baseBottomDialog.dismiss();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivityForResult(intent, 0);
                    });
                });
    }


    @Override
    protected void getData() {
        // With no arguments an empty type is sent. The user id defaults to "-1" and the page index
        // is sent as a string.
        addSubscription(HttpManger.getApiCommon().getGetmateriallisthtml(
                getArguments() == null ? "" : getArguments().getString("type"),
                PreferenceUtil.getString("user_id", "-1"),
                mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<SuCaiBean>() {
            @Override
            protected void onSuccess(SuCaiBean suCaiBean) {
                miv.getListDataSuc(suCaiBean.getResult());
            }

            @Override
            protected void onNoData(String erroe) {
                super.onNoData(erroe);
                miv.getListNoData();
            }

            @Override
            public void onFail(String code) {
                super.onFail(code);
                miv.getListDataEor();
            }
        });
    }

    @Override
    protected SuCaiAdp initAdapter() {
        return new SuCaiAdp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the SavePics helper created in initView once the fragment is destroyed.
        savePics.release();
    }
}
