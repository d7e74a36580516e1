/*
 * Shows a two-pane category browser: the left list holds top-level categories, and the right
 * three-column grid holds each second-level category followed by its third-level items. Both lists
 * are filled from one network response. Tapping a left row jumps the grid to that category's first
 * entry, and scrolling the grid re-selects the left row that owns the first visible entry. curPos
 * and lastPos track the selected left row, and isNeedUpDateLeft gates the scroll listener so a
 * tap-driven jump does not also drive the left list. An optional "hid" extra preselects a category
 * by id.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.ClassLeftAdp;
import com.bralatro.platform.adapter.ClassRightAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.ClassificationBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.MultipleItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */

public class GoodsClassificationAct extends TitleLayoutAct {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lly_sear)
    LinearLayout llySear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Shared by the left adapter and both listeners; selection is stored as a flag on each bean
     * rather than in the adapter.
     */
    List<ClassificationBean.ResultBean> listLeft = new ArrayList<>();
    /**
     * -1 means there is no previous selection; it is overwritten from curPos before use.
     */
    private int lastPos = -1;
    /**
     * Starts at 0 to match the default case, where the first left row is the one marked selected.
     */
    private int curPos = 0;
    /**
     * While true, grid scrolling updates the left selection; a tap clears it for the duration of
     * its programmatic jump.
     */
    private boolean isNeedUpDateLeft = true;
    // 要预先选中的左侧分类 id，-1 表示不指定
    private int hid;

    @Override
    protected int getContentId() {
        return R.layout.act_goods_classification;
    }

    @Override
    protected void initView() {
        super.initView();
        // -1 is both the default and the "no preselection" value, so an intent without "hid" falls
        // through to selecting row 0.
        hid = getIntent().getIntExtra("hid",-1);

        ivBack.setOnClickListener(view -> AppManager.getAppManager().finishActivity());
        tvCancel.setOnClickListener(view -> AppManager.getAppManager().finishActivity());
        llySear.setOnClickListener(view -> startActivity(new Intent(GoodsClassificationAct.this,SearchAct.class)));

        ClassLeftAdp classLeftAdp = new ClassLeftAdp();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv1.setAdapter(classLeftAdp);
        rv1.setLayoutManager(linearLayoutManager);

        List<MultipleItem2> lm = new ArrayList<>();
        ClassRightAdp classRightAdp = new ClassRightAdp(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        // The lookup reads lm, which is still empty here; it is filled in onSuccess before the
        // adapter receives it.
        classRightAdp.setSpanSizeLookup((gridLayoutManager1, i) -> lm.get(i).getSpanSize());
        rv2.setLayoutManager(gridLayoutManager);
        rv2.setAdapter(classRightAdp);

        // The click and scroll listeners are only registered inside onSuccess, so before the
        // response arrives, tapping a left row or scrolling the grid does nothing.
        addSubscription(HttpManger.getApiCommon().getAjaxclassifyhtml().compose(RxUtils.rxSchedulerHelper()),new BaseObserver<ClassificationBean>(){
            @Override
            protected void onSuccess(ClassificationBean data) {
                listLeft.clear();

                // Appends grid entries depth-first (each second-level category, then its children)
                // so grid positions match the counts computed by getPos.
                for(int i=0;i<data.getResult().size();i++){
                    listLeft.add(data.getResult().get(i));
                    for(int j=0;j<data.getResult().get(i).getSon().size();j++){
                        lm.add(new MultipleItem2(1, 3,i, data.getResult().get(i).getSon().get(j)));
                        for(int k=0;k<data.getResult().get(i).getSon().get(j).getSon().size();k++){
                            lm.add(new MultipleItem2(2, 1,i, data.getResult().get(i).getSon().get(j).getSon().get(k)));
                        }
                    }
                }

                classLeftAdp.setNewData(listLeft);
                classRightAdp.setNewData(lm);

                // Initial selection is set whenever there is at least one category. With no
                // category, no left row is marked.
                if(data.getResult().size()>0){
                    // If no category id equals hid, no row is marked and curPos stays 0.
                    if(hid!=-1){
                        for(int i=0;i<listLeft.size();i++){
                            if(listLeft.get(i).getId()==hid){
                                listLeft.get(i).setSel(true);
                                curPos = i;
                                isNeedUpDateLeft = false;
                                // 右侧列表滚动到该分类下的第一项
                                gridLayoutManager.scrollToPositionWithOffset(getPos(data,i),0);
                                moveToCenter(i,linearLayoutManager,rv1);
                                break;
                            }
                        }
                    }else
                        listLeft.get(0).setSel(true);

                    // One refresh after the flags are set, covering both the hid path and the
                    // default path.
                    classLeftAdp.notifyDataSetChanged();
                }

                classLeftAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clears the flag so the onScrolled callbacks caused by the jump below do
                        // not re-select a row from the grid position.
                        isNeedUpDateLeft = false;
                        lastPos = curPos;
                        curPos = position;
                        if(lastPos!=-1){
                            // Unmarks the previously selected row so only one left row stays
                            // marked.
                            listLeft.get(lastPos).setSel(false);
                        }
                        listLeft.get(position).setSel(true);
                        adapter.notifyDataSetChanged();
                        // Stops any ongoing fling first; otherwise its remaining motion could
                        // carry the grid away from the jump target.
                        rv2.stopScroll();
                        gridLayoutManager.scrollToPositionWithOffset(getPos(data,position),0);
                        moveToCenter(position,linearLayoutManager,rv1);
                        isNeedUpDateLeft = true;

                    }
                });


                rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if(isNeedUpDateLeft){
                            // The first visible grid entry's parent index decides the selected
                            // left row; the left list is refreshed and recentred only when that
                            // index changes.
                            MultipleItem2 multipleItem2 = lm.get(gridLayoutManager.findFirstVisibleItemPosition());
                            lastPos = curPos;
                            curPos = multipleItem2.getParentPos();
                            if(lastPos!=curPos){
                                listLeft.get(lastPos).setSel(false);
                                listLeft.get(curPos).setSel(true);
                                classLeftAdp.notifyDataSetChanged();
                                moveToCenter(curPos,linearLayoutManager,rv1);
                            }
                        }
                    }
                });


            }
        });
    }

    /**
     * Returns the grid index where top-level category position begins by counting every entry
     * before it: for each earlier category, one per son plus that son's own sons. Example: if
     * category 0 has sons with 2 and 0 children, getPos(data, 1) = (1+2) + (1+0) = 4.
     */
    private int getPos(ClassificationBean data, int position) {
        int totalPos = 0;
        for(int i=0;i<position;i++){
            for(int j = 0;j<data.getResult().get(i).getSon().size();j++){
                totalPos++;
                totalPos += data.getResult().get(i).getSon().get(j).getSon().size();
            }
        }

        return totalPos;
    }

    /**
     * Works only if the target row is currently laid out, because getChildAt takes an index
     * relative to the first visible row; otherwise nothing scrolls. Scrolls by the row's top minus
     * half the list height, so the row's top lands at the middle: top 800 in a 1000-high list
     * scrolls by 300.
     */
    private void moveToCenter(int mCurrentIndex, LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        View childAt = recyclerView.getChildAt(mCurrentIndex - layoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            int y = (childAt.getTop() - (recyclerView.getHeight() / 2));
            recyclerView.smoothScrollBy(0, y);
        }
    }


}
