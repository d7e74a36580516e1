/*
 * Shows paged comments for one goods item, with a header of comment labels that act as filters.
 * Tapping a label marks it selected, stores its title in lable and refreshes, so getData sends
 * that title with the next request. Row buttons open the full post, toggle a like, or copy the
 * text and save the images before offering a share dialog.
 */
package com.bralatro.platform.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.TieZiDetailAct;
import com.bralatro.platform.adapter.GoodsComTypeAdp;
import com.bralatro.platform.adapter.GoodsCommentAdp;
import com.bralatro.platform.bean.GoodsCommentBean;
import com.bralatro.platform.bean.LableBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.HtmlRegexpUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.SavePics;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class GoodsCommentFra extends RefreshQuickFragment {

    /**
     * Reused on each download and cleared before the tapped comment's paths are added.
     */
    private List<String> listpic = new ArrayList<>();

    private SavePics savePics;
    /**
     * Built once in initView and shown after the images are saved.
     */
    private BaseBottomDialog baseBottomDialog;

    RecyclerView rvType;
    ImageView ivExpand;

    /**
     * Title of the selected label. It is empty until one is tapped and is sent with every comment
     * request.
     */
    String lable = "";

    /**
     * The goods id is stored under "id" and read back for both the label request and the comment
     * request.
     */
    public static GoodsCommentFra newInstance(String goods_id) {
        Bundle bundle = new Bundle();

        GoodsCommentFra fra = new GoodsCommentFra();
        bundle.putString("id", goods_id);
        fra.setArguments(bundle);
        return fra;
    }


    @Override
    protected int getHeaderViewId() {
        return R.layout.h_goods_com;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_goods_comment;
    }

    @Override
    public void initView() {
        super.initView();

        // Chips wrap across lines and are centered, and scrolling is off so the header list does
        // not scroll on its own.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setScrollingEnabled(false)
                .setGravityResolver(position -> Gravity.CENTER)
                .build();
        rvType.setLayoutManager(chipsLayoutManager);

        GoodsComTypeAdp goodsComTypeAdp = new GoodsComTypeAdp();
        rvType.setAdapter(goodsComTypeAdp);

        // Turning off nested scrolling and touch focus keeps the header list from taking scroll or
        // focus from the outer comment list.
        rvType.setNestedScrollingEnabled(false);
        rvType.setFocusableInTouchMode(false);

        addSubscription(HttpManger.getApiCommon().getGetcommentlablehtml(getArguments() == null ? "" : getArguments().getString("id"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<LableBean>() {
            @Override
            protected void onSuccess(LableBean tBaseBeanlist) {
                // The click listener is set only after labels arrive, and it works on this
                // response's list.
                goodsComTypeAdp.setNewData(tBaseBeanlist.getResult());
                goodsComTypeAdp.setOnItemClickListener((adapter, view, position) -> {
                    // Clearing every flag before setting one keeps a single label selected at a
                    // time.
                    for (int i = 0; i < tBaseBeanlist.getResult().size(); i++) {
                        tBaseBeanlist.getResult().get(i).setSel(false);
                    }
                    tBaseBeanlist.getResult().get(position).setSel(true);
                    goodsComTypeAdp.notifyDataSetChanged();

                    lable = tBaseBeanlist.getResult().get(position).getTitle();

                    // Reloads the comment list so getData runs with the new lable.
                    refreshData();
                });
            }
        });

        // SavePics and the dialog are created here so they exist before any download click.
        savePics = new SavePics();

        createDialog();
    }


    @Override
    protected void getData() {
        // The fixed "1" and the label text are sent along with the goods id, the stored user id
        // (default "-1") and the page index.
        addSubscription(HttpManger.getApiCommon().getAjaxcommenthtml(getArguments() == null ? "" : getArguments().getString("id"),
                PreferenceUtil.getString("user_id", "-1"),
                "1",
                lable + "",
                mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GoodsCommentBean>() {
            @Override
            protected void onSuccess(GoodsCommentBean tBaseBeanlist) {
                // A success response with an empty comment list is shown as no data rather than as
                // an empty page.
                if (tBaseBeanlist.getResult().getCommentlist().size() == 0) {
                    miv.getListNoData();
                } else {
                    miv.getListDataSuc(tBaseBeanlist.getResult().getCommentlist());
                }
            }

            @Override
            protected void onNoData(String noDataTip) {
                super.onNoData(noDataTip);
                miv.getListNoData();
            }

            @Override
            public void onFail(String eMsg) {
                super.onFail(eMsg);
                miv.getListDataEor();
            }
        });
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        // The row is cast to a comment bean, and every branch below reads it.
        GoodsCommentBean.ResultBean.CommentlistBean commentlistBean = (GoodsCommentBean.ResultBean.CommentlistBean) getItemDataByPosition(position);

        if (view.getId() == R.id.lly_read_all) {
            // Opens the full post view, keyed by the comment id.
            startActivity(new Intent(mContext, TieZiDetailAct.class).putExtra("id", commentlistBean.getComment_id() + ""));

        } else if (view.getId() == R.id.lly_like) {
            addSubscription(HttpManger.getApiCommon().getForumpraisehtml(commentlistBean.getComment_id() + "", PreferenceUtil.getString("user_id", "-1"))
                    .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                @Override
                protected void onSuccess(BaseBean tBaseBeanlist) {

                    // On success the like is counted locally: the flag is set and the count goes
                    // up by one, so 4 becomes 5, without a reload.
                    commentlistBean.setUserpraise(1);
                    commentlistBean.setPraise(commentlistBean.getPraise() + 1);
                    mAdapter.notifyDataSetChanged();

                }


                @Override
                public void getFailBean(BaseBean baseBean) {
                    // 203 表示已点过赞，此时取消点赞
                    if (baseBean.code.equals("203")) {
                        // Undo mirrors the success path: the flag is cleared and the count goes
                        // down by one, so 5 becomes 4.
                        commentlistBean.setUserpraise(0);
                        commentlistBean.setPraise(commentlistBean.getPraise() - 1);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // Any other failure leaves the row unchanged.
                @Override
                public void onFail(String eMsg) {

                }
            });
        } else if (view.getId() == R.id.lly_download) {

            // The text is copied with its HTML stripped, and only when there is any. This happens
            // before the permission check, so it runs even if storage access is denied.
            if (!TextUtils.isEmpty(commentlistBean.getContent())) {
                ClipboardUtil.copy(mContext, HtmlRegexpUtils.filterHtml(commentlistBean.getContent()));
            }

            AndPermission.with(mContext)
                    .runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .onDenied(permissions -> {
                        ToastUtil.show("需要权限！");
                    })
                    .onGranted(permissions -> {

                        // The same progress view is passed to savePics below.
                        progress.show();

                        // Paths are gathered in the same order as the comment's files.
                        listpic.clear();
                        for (int i = 0; i < commentlistBean.getFile().size(); i++) {
                            listpic.add(commentlistBean.getFile().get(i).getPath());
                        }

                        // The listener is set before saving starts, so the share dialog opens once
                        // the save reports success.
                        savePics.setSaceSuc(() -> {

                            baseBottomDialog.show(getFragmentManager());

                        });

                        savePics.savePics(listpic, mContext, progress);
                    })
                    .start();
        } else if (view.getId() == R.id.lly_share) {

        }
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new GoodsCommentAdp();
    }

    @Override
    protected void setHeaderView(View headerView) {
        // rvType is read in initView, so it has to be assigned here before that.
        rvType = headerView.findViewById(R.id.rv_type);
        ivExpand = headerView.findViewById(R.id.iv_expand);
    }

    /**
     * Builds the bottom dialog once. Its view listener wires the cancel button and the external
     * app button each time the dialog view is bound.
     */
    private void createDialog() {
         baseBottomDialog = BottomDialog.create(getFragmentManager())
                 .setLayoutRes(R.layout.dia_share_sucai)
                 .setDimAmount(0.5f)
                 .setViewListener(new BottomDialog.ViewListener() {
                     @Override
                     public void bindView(View v) {

                         v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {
                                 baseBottomDialog.dismiss();
                             }
                         });

                         // 打开微信
                         v.findViewById(R.id.lly_wx).setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {
                                 // Dismisses the dialog first, then starts the external app's
                                 // launcher activity named by the ComponentName in a new task.
                                 Intent intent = new Intent();
                                 baseBottomDialog.dismiss();
                                 ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                 intent.setAction(Intent.ACTION_MAIN);
                                 intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                 intent.setComponent(cop);
                                 startActivityForResult(intent, 0);
                             }
                         });
                     }
                 });
    }
}
