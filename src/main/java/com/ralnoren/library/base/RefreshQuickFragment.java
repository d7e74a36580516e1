/*
 * Fragment counterpart of the paging list: processLogic looks up the views in mRootView, builds
 * the adapter, then calls refreshData for page 1. Results arrive through getListDataSuc,
 * getListNoData or getListDataEor, and mCurrentIndex decides whether they replace the list or
 * extend it. Unlike the activity, refreshData calls getData before getOtherData, the swipe
 * listener has no extra hook, and getItemDataByPosition reads rows from the adapter.
 */
package com.ralnoren.library.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralnoren.library.R;
import com.ralnoren.library.iView.IRefreshBaseView;
import com.ralnoren.library.view.CustomLoadMoreView;
import com.ralnoren.library.view.VpSwipeRefreshLayout;

import java.util.List;

public abstract class RefreshQuickFragment<D, E extends BaseQuickAdapter<D, BaseViewHolder>> extends BaseFragment implements IRefreshBaseView {
    protected VpSwipeRefreshLayout mSwipeLayout;
    protected RecyclerView mRv;
    protected E mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected IRefreshBaseView miv = this;
    /**
     * Page number the next getData call should fetch; refreshData resets it to INIT_INDEX and each
     * success raises it by one.
     */
    protected int mCurrentIndex = INIT_INDEX;
    private static final int INIT_INDEX = 1;
    private View mErrorView;
    protected View mNoDataView;
    private View mLoadingView;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_refresh;
    }

    @Override
    protected void processLogic() {
        // initView must come first, because refreshData dereferences mAdapter and, when swipe is
        // on, mSwipeLayout.
        initView();
        refreshData();
    }

    public void initView() {
        if (isSwipRefrash()) {
            mSwipeLayout = mRootView.findViewById(R.id.swipeLayout);
        }
        mRv = mRootView.findViewById(R.id.rv);
        // A null result falls back to a vertical LinearLayoutManager; otherwise getLayoutManager
        // is called a second time and that instance is used.
        if (getLayoutManager() == null) {
             mLayoutManager = new LinearLayoutManager(mContext);
        }else {
            mLayoutManager = getLayoutManager();
        }
        mAdapter = initAdapter();
        mRv.setLayoutManager(mLayoutManager);
        // The header stays visible when the error or no-data view fills the empty slot.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.bindToRecyclerView(mRv);
        if (isLoadmore()) {
            // The footer calls getData, which reads mCurrentIndex for the page to load.
            mAdapter.setOnLoadMoreListener(this::getData, mRv);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            // setCusLoad is called twice; a non-null result replaces the CustomLoadMoreView.
            if (setCusLoad() != null) {
                mAdapter.setLoadMoreView(setCusLoad());
            }
        }
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(view, position);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(view, position);
        });
        if (isSwipRefrash()) {
            mSwipeLayout.setOnRefreshListener(() -> {
                mAdapter.setEnableLoadMore(false);
                refreshData();
            });
        }
        // -1 means no header; here setHeaderView receives the view before it is added to the
        // adapter.
        if (getHeaderViewId() != -1) {
            View view = getLayoutInflater().inflate(getHeaderViewId(), (ViewGroup) mRv.getParent(), false);
            setHeaderView(view);
            mAdapter.addHeaderView(view);
        }
        if (isSwipRefrash()) {
            mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.red));
        }
        int i = getErrorShowViewId();
        // -1 falls back to error_view; tapping the error view reruns refreshData.
        mErrorView = getLayoutInflater().inflate(i == -1 ? R.layout.error_view : i, (ViewGroup) mRv.getParent(), false);
        mErrorView.setOnClickListener(v -> {
            refreshData();
        });
        int s = getNoDataShowViewId();
        mNoDataView = getLayoutInflater().inflate(s == -1 ? R.layout.empty_view : s, (ViewGroup) mRv.getParent(), false);
    }

    @Override
    public void getListDataSuc(List list) {
        // Example: the first page succeeds, so the list is replaced and the index becomes 2; a
        // footer load then appends page 2 and the index becomes 3.
        if (mCurrentIndex == INIT_INDEX) {
            mAdapter.setNewData(list);
            showData();
        } else {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        }
        ++mCurrentIndex;
    }

    @Override
    public void getListDataEor() {
        if (mCurrentIndex == INIT_INDEX) {
            showGetDataErrorView();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getListNoData() {
        // An empty first page shows mNoDataView; an empty later page ends the footer.
        if (mCurrentIndex == INIT_INDEX) {
            showNoDataView();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    protected void showGetDataErrorView() {
        // Clearing the data lets the adapter show the error view in its empty slot.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mErrorView);
        if (isSwipRefrash()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * 展示没有数据
     */
    protected void showNoDataView() {
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mNoDataView);
        if (isSwipRefrash()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * 展示有数据
     */
    protected void showData() {
        // Applied only after the first page; with the default hook, load-more is turned off if
        // that page does not fill the list.
        if (setDisableLoadMoreIfNotFullPage()) {
            mAdapter.disableLoadMoreIfNotFullPage();
        }
        if (isSwipRefrash()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    protected D getItemDataByPosition(int possition) {
        // The position indexes the adapter's data list directly; an index outside it throws
        // IndexOutOfBoundsException from List.get.
        return mAdapter.getData().get(possition);
    }

    /**
     * 刷新数据,第一次进来时次方法自动调用
     */
    protected void refreshData() {
        // Load-more is off so the footer cannot fetch a later page while the index returns to the
        // first page.
        mAdapter.setEnableLoadMore(false);
        if (isSwipRefrash()) {
            mSwipeLayout.setRefreshing(true);
        }

        mCurrentIndex = INIT_INDEX;
        // 如果需要刷新的时候做一些额外的操作比如网络请求，子类可以重写以下方法
        if (isImmediaGetLoadMoreDta()) { // 默认可以获取数据，有些业务不需要
            getData();
        }
        getOtherData();

    }


    /**
     * This creates a new adapter and uses getLayoutManager(), falling back to a vertical
     * LinearLayoutManager when it returns null.
     */
    protected void setRv() {
        // The new adapter gets no header, click listeners or setHeaderAndEmpty, and load-more is
        // enabled whatever isLoadmore returns.
        mAdapter = initAdapter();
        mLayoutManager = getLayoutManager() == null ? new LinearLayoutManager(mContext) : getLayoutManager();
        mRv.setLayoutManager(mLayoutManager);
        mAdapter.bindToRecyclerView(mRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this::getData, mRv);
        if (isSwipRefrash()) {
            // Swipe now calls refreshData directly; refreshData still turns load-more off itself.
            mSwipeLayout.setOnRefreshListener(this::refreshData);
        }
        // Always applied here, unlike showData, which checks setDisableLoadMoreIfNotFullPage.
        mAdapter.disableLoadMoreIfNotFullPage();
    }

    protected abstract void getData();

    protected abstract E initAdapter();

    protected void getOtherData() {
        //如果需要刷新的时候做一些额外的操作比如网络请求，子类可以重写此方法
    }


    protected boolean isSwipRefrash() {
        return true;
    }

    protected boolean isLoadmore() {
        return true;
    }

    protected boolean isImmediaGetLoadMoreDta() {
        return true;
    }

    protected LoadMoreView setCusLoad() {
        return null;
    }

    /**
     * The three layout hooks use -1 to mean the default layout, or no header for getHeaderViewId.
     */
    protected int getErrorShowViewId() {
        return -1;
    }

    protected int getNoDataShowViewId() {
        return -1;
    }

    protected int getHeaderViewId() {
        return -1;
    }


    protected boolean setDisableLoadMoreIfNotFullPage() {
        return true;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected void setHeaderView(View headerView) {

    }

    protected void onItemClick(View view, int i) {

    }

    protected void onItemChildClick(View view, int i) {

    }
}
