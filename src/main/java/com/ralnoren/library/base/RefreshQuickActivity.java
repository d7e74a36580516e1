/*
 * Activity base that wires a swipe-to-refresh layout and a RecyclerView to a BaseQuickAdapter and
 * pages through a list that starts at page 1. onCreate builds the views and adapter, then
 * refreshData resets the page counter and asks the subclass's getData for the first page. The
 * subclass reports back through getListDataSuc, getListNoData or getListDataEor. mCurrentIndex is
 * the shared state: at page 1 a result replaces the list or shows the error or empty view, and
 * above it a result appends rows or updates the load-more footer. Overridable hooks with -1, null
 * or true defaults switch features and choose layouts.
 */
package com.ralnoren.library.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralnoren.library.R;
import com.ralnoren.library.iView.IRefreshBaseView;
import com.ralnoren.library.view.CustomLoadMoreView;

import java.util.List;

/**
 * 自动分页功能
 */
public abstract class RefreshQuickActivity<D, E extends BaseQuickAdapter<D, BaseViewHolder>> extends BaseActivity implements IRefreshBaseView {
    protected SwipeRefreshLayout mSwipeLayout;
    protected RecyclerView mRv;
    public E mAdapter;
    View mHeaderView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected IRefreshBaseView miv = this;
    /**
     * Page number the next getData call should fetch; refreshData resets it to INIT_INDEX and each
     * successful result raises it by one.
     */
    protected int mCurrentIndex = INIT_INDEX;
    private static final int INIT_INDEX = 1;
    protected View mErrorView, mNoDataView;
    private View mLoadingView;

    @Override
    protected int getContentId() {
        return R.layout.fragment_refresh;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViewww must run before refreshData, because refreshData dereferences mAdapter and,
        // when swipe is on, mSwipeLayout.
        initViewww();
        refreshData();
    }

    public void initViewww() {
        if (isSwipRefrash()) {
            mSwipeLayout = findViewById(R.id.swipeLayout);
        }
        mRv = findViewById(R.id.rv);

        mAdapter = initAdapter();
        // getLayoutManager is called twice; the first result is kept unless the second call
        // returns null, in which case a vertical LinearLayoutManager replaces it.
        mLayoutManager = getLayoutManager();
        mRv.setLayoutManager(mLayoutManager);
        if (getLayoutManager() == null) {
            mLayoutManager = new LinearLayoutManager(this);
            mRv.setLayoutManager(mLayoutManager);
        }

        // Lets the adapter show the header together with the empty view, so a header stays visible
        // when the error or no-data view is set.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.bindToRecyclerView(mRv);
        if (isLoadmore()) {
            // The footer calls getData directly, and getData reads mCurrentIndex for the page,
            // e.g. 2 after the first page succeeded.
            mAdapter.setOnLoadMoreListener(this::getData, mRv);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            // setCusLoad is called twice; a non-null result overrides the CustomLoadMoreView set
            // just above.
            if (setCusLoad() != null) {
                mAdapter.setLoadMoreView(setCusLoad());
            }
        }

        // -1 means no header; otherwise the layout is inflated against the list's parent without
        // attaching, added to the adapter, then handed to setHeaderView.
        if (getHeaderViewId() != -1) {
            mHeaderView = getLayoutInflater().inflate(getHeaderViewId(), (ViewGroup) mRv.getParent(), false);
            mAdapter.addHeaderView(mHeaderView);
            setHeaderView(mHeaderView);
        }

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(view, position);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(view, position);
        });
        if (isSwipRefrash()) {
            mSwipeLayout.setOnRefreshListener(() -> {
                // Load-more is switched off so the footer cannot ask for a later page while the
                // index goes back to the first page; setSwip runs after the reload has been
                // started.
                mAdapter.setEnableLoadMore(false);
                refreshData();
                setSwip();
            });
            mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.red));
        }

        int errorShowViewId = getErrorShowViewId();
        // A hook value of -1 falls back to the library's error_view layout; tapping the error view
        // reruns refreshData.
        mErrorView = getLayoutInflater().inflate(errorShowViewId == -1 ? R.layout.error_view : errorShowViewId, (ViewGroup) mRv.getParent(), false);
        mErrorView.setOnClickListener(v -> {
            refreshData();
        });
        int i = getNoDataShowViewId();
        mNoDataView = getLayoutInflater().inflate(i == -1 ? R.layout.empty_view : i, (ViewGroup) mRv.getParent(), false);
    }

    @Override
    public void getListDataSuc(List list) {
        // A result at INIT_INDEX replaces the list; a later page is appended and the footer's
        // loading state ends. Example: the first page succeeds and the index becomes 2; the
        // footer's getData then loads page 2, and success makes it 3.
        if (mCurrentIndex == INIT_INDEX) {
            mAdapter.setNewData(list);
            showData();
        } else {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        }
        ++mCurrentIndex;

    }

    /**
     * The index is left unchanged, so a retry requests the same page again: at page 1 the error
     * view is shown, and on a later page the footer shows its failed state.
     */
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
        // An empty first page shows mNoDataView; an empty later page marks the footer as having no
        // more data.
        if (mCurrentIndex == INIT_INDEX) {
            showNoDataView();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    protected void showGetDataErrorView() {
        // Clearing the data lets the adapter show its empty-view slot, which here holds the error
        // view.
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
        // Runs only after a first-page result; with the default hook, load-more is disabled when
        // that page does not fill the list.
        if (isDisableLoadMoreIfNotFullPage()) {
            mAdapter.disableLoadMoreIfNotFullPage();
        }
        if (isSwipRefrash()) {
            mSwipeLayout.setRefreshing(false);
        }

    }

    /**
     * 刷新数据,第一次进来时次方法自动调用
     */
    public void refreshData() {
        mAdapter.setEnableLoadMore(false);
        if (isSwipRefrash()) {
            mSwipeLayout.setRefreshing(true);
        }
        mCurrentIndex = INIT_INDEX;
        // 如果需要刷新的时候做一些额外的操作比如网络请求，子类可以重写以下方法
        getOtherData();
        // When the hook returns false, nothing loads the list until the subclass calls getData
        // itself.
        if (isImmediaGetLoadMoreDta()) { // 默认可以获取数据，有些业务不需要
            getData();
        }
    }

    /**
     * This rebinds using the current mLayoutManager and always enables load-more with the default
     * footer. The new adapter gets the child-click listener too (row share buttons).
     */
    protected void setRv() {
        // Binds whatever mAdapter holds at call time; the item-click listener, header and
        // setCusLoad footer are not applied here, and isLoadmore is not checked.
        mRv.setLayoutManager(mLayoutManager);
        mAdapter.bindToRecyclerView(mRv);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(view, position));
        mAdapter.setOnLoadMoreListener(this::getData, mRv);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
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

    protected LoadMoreView setCusLoad() {//自定义加载更多视图
        return null;
    }

    /**
     * The three layout hooks use -1 to mean the default layout, or no header for getHeaderViewId.
     */
    protected int getErrorShowViewId() {//获取失败视图
        return -1;
    }

    protected int getNoDataShowViewId() {//没有数据视图
        return -1;
    }

    protected int getHeaderViewId() {//头部视图
        return -1;
    }

    protected boolean isDisableLoadMoreIfNotFullPage() {//默认不满一页时禁用加载更多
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

    protected void setSwip() {

    }

}
