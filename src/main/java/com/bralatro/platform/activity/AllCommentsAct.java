/*
 * Shows a paged list of comments on the item whose "id" extra opened the screen, and lets the user
 * post from one text field either a new comment on that item or a reply to a single comment. The
 * done action on the keyboard picks the path from reply_id: empty means forumReply, anything else
 * means userReply. Each request sends the current user from preferences, or "-1" when none is
 * stored. After a successful post the list reloads through refreshData. Taps on a row's praise
 * area send a praise request and change that row's praise fields in memory.
 */
package com.bralatro.platform.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.KeyboardUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.AllCommentAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.AllCommentBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 全部评论
 */

public class AllCommentsAct extends TitleLayoutActWithRefrash<AllCommentBean.ResultBean, AllCommentAdp>{
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * An empty value sends the text as a comment on the item. Tapping a row sets this to that
     * row's id, and a successful reply sets it back to empty.
     */
    private String reply_id="";

    @Override
    protected void getData() {
        // Requests page mCurrentIndex of comments for the item id. The results go to miv, which
        // fills the list, shows it as empty, or shows it as failed.
        addSubscription(HttpManger.getApiCommon().getCommentreplylisthtml(getIntent().getStringExtra("id"), PreferenceUtil.getString("user_id","-1"),mCurrentIndex+"")
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<AllCommentBean>() {
                    @Override
                    protected void onSuccess(AllCommentBean bean) {
                        miv.getListDataSuc(bean.getResult());
                    }

                    @Override
                    protected void onNoData(String message) {
                        // The base observer's handling runs first, and then the list is marked as
                        // having no data.
                        super.onNoData(message);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        miv.getListDataEor();
                    }
                });
    }


    @Override
    public void initViewww() {
        super.initViewww();

        // Only the done action is consumed, by returning true. Other editor actions return false
        // and keep their default handling.
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE){
                // Empty text only shows a toast and sends nothing. Text made of spaces is not
                // empty, so it is still sent.
                if(!etContent.getText().toString().isEmpty()){
                    // TextUtils.isEmpty treats both null and "" as comment mode, so only a row tap
                    // that sets reply_id switches to reply mode.
                    if(TextUtils.isEmpty(reply_id)){
                        //评论论坛

                        forumReply();
                    }else {
                        //回复用户

                       userReply();
                    }
                }else {
                    ToastUtil.show("请输内容！");
                }
                return true;
            }
            return false;
        });
    }

    @Override
    protected AllCommentAdp initAdapter() {

        return new AllCommentAdp();
    }

    /**
     * 论坛评论
     */
    private void forumReply(){
        // The progress dialog opens before the request, and both callbacks close it.
        progress.show();
        addSubscription(HttpManger.getApiCommon().getForumcommentaddhtml(getIntent().getStringExtra("id"), PreferenceUtil.getString("user_id","-1"),
                etContent.getText().toString()).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean response) {
                ToastUtil.show(response.msg);
                KeyboardUtil.hideKeyboard( mContext, etContent);
                // The field is cleared only on success, so a failed post keeps the typed text for
                // another try.
                etContent.setText("");
                progress.dismiss();
                refreshData();
            }
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                progress.dismiss();
            }
        });
    }

    /**
     * 回复用户
     */
    private void userReply(){
        // Sends both the item id and reply_id, which ties the reply to the tapped comment.
        addSubscription(HttpManger.getApiCommon().getForumcommentreplyaddhtml(getIntent().getStringExtra("id"),reply_id+"",PreferenceUtil.getString("user_id","-1"),
                etContent.getText().toString())
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean response) {
                ToastUtil.show(response.msg);
                KeyboardUtil.hideKeyboard( mContext, etContent);
                refreshData();
                etContent.setText("");
                // Clearing reply_id and restoring the hint puts the field back in comment mode. On
                // failure neither changes, so the next done action sends the same reply again.
                reply_id="";
                etContent.setHint("写评论...");
                progress.dismiss();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                progress.dismiss();
            }
        });
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()){
            case R.id.item:
                // A row tap opens the keyboard, empties the field, and puts the comment author's
                // nickname in the hint before storing that row's id for userReply.
                KeyboardUtil.showKeyboard(mContext, etContent);
                etContent.setText("");
                etContent.setHint("回复 "+getItemDataByPosition(position).getNickname()+":");
                reply_id=getItemDataByPosition(position).getId()+"";
                break;
            case R.id.lly_zj:
                // Sends a praise for the tapped row's comment id together with the current user
                // id.
                addSubscription(HttpManger.getApiCommon().getForumcommentpraisehtml(getItemDataByPosition(position).getId()+"",PreferenceUtil.getString("user_id","-1"))
                                .compose(RxUtils.rxSchedulerHelper())
                        , new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean bean) {
                                // On success the row is updated locally instead of refetched:
                                // praise becomes 1 and the count goes up by one, for example from
                                // 4 to 5.
                                getItemDataByPosition(position).setPraise(1);
                                getItemDataByPosition(position).setPraise_num(getItemDataByPosition(position).getPraise_num()+1);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void getFailBean(BaseBean t) {
                                // A failure body with code "203" undoes the praise: praise becomes
                                // 0 and the count drops by one, for example from 5 to 4. Any other
                                // code leaves the row unchanged.
                                if(t.code.equals("203")){
                                    getItemDataByPosition(position).setPraise(0);
                                    getItemDataByPosition(position).setPraise_num(getItemDataByPosition(position).getPraise_num()-1);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            // This is empty and does not call super, so the base observer's
                            // failure handling never runs for praise requests.
                            @Override
                            public void onFail(String msg) {
                            }
                        });
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.act_all_comments;
    }

    @Override
    protected String setTvTitle() {
        return "全部评论";
    }
}
