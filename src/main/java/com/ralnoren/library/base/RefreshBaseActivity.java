/*
 * Abstract activity base for a paged list, where a SwipeRefreshLayout wraps a RecyclerView driven
 * by a BaseQuickAdapter that the subclass builds. refreshData resets the page counter and calls
 * the subclass getData, and load-more calls getData again. The IRefreshBaseView callbacks then
 * branch on whether the counter is still at the first page. Depending on that, they replace or
 * append data, or show the error, no-data or end-of-list states.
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
import com.ralnoren.library.R;
import com.ralnoren.library.iView.IRefreshBaseView;
import com.ralnoren.library.presenter.BasePresenter;

import java.util.List;

public abstract class RefreshBaseActivity<D, E extends BaseQuickAdapter<D, BaseViewHolder>, T extends BasePresenter> extends BaseMvpActivity<T> implements IRefreshBaseView {
    private static final int INIT_INDEX = 1;
    /**
     * Starts at 1 and is reset to 1 by refreshData. Each successful load adds one, so getData can
     * read it as the next page number.
     */
    protected int mCurrentIndex = INIT_INDEX;
    private SwipeRefreshLayout mSwipeLayout;
    protected RecyclerView mRv;
    protected E mAdapter;
    private View mErrorView;
    private View mNoDataView;
    private View mLoadingView;
    protected RecyclerView.LayoutManager mLayoutManager;

    /**
     * ** 加载布局 ** 如果需要自定布局需要布局需要包含SwipeRefreshLayout和RecyclerView id 分别是： swipeLayout rv
     */
    @Override
    protected int getContentId() {
        return R.layout.fragment_refresh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up after super.onCreate returns, and the first load starts right after.
        initViewww();
        refreshData();

    }


    public void initViewww() {
        mSwipeLayout = findViewById(R.id.swipeLayout);
        mRv = findViewById(R.id.rv);
        if (getLayoutManager() == null) {
            // A null getLayoutManager result selects a vertical LinearLayoutManager.
            mLayoutManager = new LinearLayoutManager(this);
        } else {
            mLayoutManager = getLayoutManager();
        }
        mAdapter = initAdapter();
        mRv.setLayoutManager(mLayoutManager);
        mAdapter.bindToRecyclerView(mRv);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses getData, and by then the counter already points past the last
                // loaded page.
                getData();
            }
        }, mRv);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(view, position);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(view, position);
        });

        mSwipeLayout.setOnRefreshListener(() -> {
            // Load-more is switched off during a pull-to-refresh so that the two do not both call
            // getData.
            mAdapter.setEnableLoadMore(false);
            refreshData();
        });

        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.green));

        int errorShowViewId = getErrorShowViewId();
        // -1 selects the default layout. Inflating against the list's parent with attachToRoot
        // false gives matching layout params without adding the view.
        mErrorView = getLayoutInflater().inflate(errorShowViewId == -1 ? R.layout.error_view : errorShowViewId, (ViewGroup) mRv.getParent(), false);

        mErrorView.setOnClickListener(view -> {
            // Tapping the error view restarts from the first page.
            refreshData();
        });


        int noDataShowViewId = getNoDataShowViewId();
        mNoDataView = getLayoutInflater().inflate(noDataShowViewId == -1 ? R.layout.no_data_view : noDataShowViewId, (ViewGroup) mRv.getParent(), false);


    }

    /**
     * ** 请求数据 **
     */
    protected abstract void getData();

    //获取列表适配器的Item 为下标
    protected D getItemDataByPosition(int position) {
        return mAdapter.getData().get(position);
    }


    protected void onItemChildClick(View view, int position) {
    }


    protected void onItemClick(View view, int position) {
    }


    /**
     * ** 列表数据成功回调 **
     *
     * @param data 数据
     */
    @Override
    public void getListDataSuc(List data) {
        // Example: after refreshData the counter is 1, so the first list replaces the adapter data
        // and the counter becomes 2. The next load-more appends its data and makes the counter 3.
        if (mCurrentIndex == INIT_INDEX) {
            mAdapter.setNewData(data);
            showData();
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();

        }
        mCurrentIndex++;

    }

    /**
     * ** 列表数据网络异常回调 **
     */
    @Override
    public void getListDataEor() {
        // A first-page failure shows the error view, while a later failure lets the adapter offer
        // a load-more retry.
        if (mCurrentIndex == INIT_INDEX) {
            showGetDataErrorView();
        } else {
            mAdapter.loadMoreFail();
        }

    }

    /**
     * ** 列表数据无数据回调 **
     */
    @Override
    public void getListNoData() {
        // No data on the first page means an empty list, while on a later page it ends load-more.
        if (mCurrentIndex == INIT_INDEX) {
            showNoDataView();
        } else {
            mAdapter.loadMoreEnd();
        }

    }

    /**
     * ** 显示错误界面 **
     */
    protected void showGetDataErrorView() {
        // Clearing the data lets the adapter show the empty view that is set next.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mErrorView);
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * ** 错误提示界面id * R.layout */
    protected int getErrorShowViewId() {
        return -1;
    }

    /**
     * ** 显示无数据界面 **
     */
    protected void showNoDataView() {
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mNoDataView);
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * ** 无数据提示界面id * R.layout */
    protected int getNoDataShowViewId() {
        return -1;
    }

    /**
     * ** 初始化适配器 **
     */
    protected abstract E initAdapter();

    /**
     * ** layoutManager,默认LinearLayoutManager **
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected void showData() {
        // Keeps load-more off when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mSwipeLayout.setRefreshing(false);
    }

    protected void refreshData() {
        mAdapter.setEnableLoadMore(false);
        mSwipeLayout.setRefreshing(true);
        // The counter is reset before getData, so getData and the callbacks that follow see the
        // first page.
        mCurrentIndex = INIT_INDEX;
        getData();
    }
}
