/*
 * Search screen with two chip lists, stored search history and server hot searches, that opens
 * GoodsListAct with a chosen or typed term. initView wires the lists. getAndSetHis loads history
 * from the greenDAO table and installs the keyboard search and clear-all handlers.
 * addHisToDatabase records a new term in both the table and the in-memory list. Every launch
 * forwards this screen's isChoosGoods extra, or false when it is absent.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.KeyboardUtil;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.App;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.SearchAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.HotSearchBean;
import com.bralatro.platform.bean.SearchBean;
import com.bralatro.platform.gd.DaoSession;
import com.bralatro.platform.gd.SearchBeanDao;
import com.bralatro.platform.http.HttpManger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class SearchAct extends TitleLayoutAct {
    /**
     * Intent extra key, read from this screen's intent and passed on unchanged to GoodsListAct.
     */
    public static String isChoosGoods = "isChoosGoods";
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.et_sear)
    EditText etSear;
    @BindView(R.id.tv_delete)
    ImageView tvDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Taken from the App in getAndSetHis; addHisToDatabase needs that to have run first.
     */
    DaoSession daoSession;
    /**
     * History rows, highest primary key first; getAndSetHis replaces this field with the query
     * result.
     */
    public List<SearchBean> searHisBeans = new ArrayList<>();
    public List<SearchBean> searHotBeans = new ArrayList<>();

    SearchAdp searchAdp1, searchAdp2;

    @Override
    protected void initView() {
        super.initView();

        tvCancel.setOnClickListener(view -> AppManager.getAppManager().finishActivity());

        // The names cross over: searchAdp1 sits on rv2 and holds hot searches, and searchAdp2 sits
        // on rv1 and holds history.
        searchAdp1 = rvInit(rv2);
        searchAdp2 = rvInit(rv1);
        getAndSetHis();
        // Must follow getAndSetHis, which replaces searHisBeans with a new list, so the adapter
        // gets the loaded list and not the empty initial one.
        searchAdp2.setNewData(searHisBeans);
        getHotSearh();

        // Clicks map the position back to the list that fed each adapter, so each list must match
        // what its adapter shows.
        searchAdp1.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(SearchAct.this, GoodsListAct.class).putExtra(isChoosGoods, getIntent().getBooleanExtra(isChoosGoods, false)).putExtra("name", searHotBeans.get(position).getName())));
        searchAdp2.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(SearchAct.this, GoodsListAct.class).putExtra(isChoosGoods, getIntent().getBooleanExtra(isChoosGoods, false)).putExtra("name", searHisBeans.get(position).getName())));
    }

    private void getHotSearh() {
        addSubscription(HttpManger.getApiCommon().getGethotsearchhtml().compose(RxUtils.rxSchedulerHelper()), new BaseObserver<HotSearchBean>() {
            @Override
            protected void onSuccess(HotSearchBean bean) {
                // Each hot term is wrapped in a SearchBean and appended to searHotBeans.
                for (int i = 0; i < bean.getResult().getSearch().size(); i++) {
                    searHotBeans.add(new SearchBean(bean.getResult().getSearch().get(i)));
                }
                searchAdp1.setNewData(searHotBeans);
            }
        });
    }

    private void getAndSetHis() {
        daoSession = ((App) getApplication()).getDaoSession();
        SearchBeanDao searchBeanDao = daoSession.getSearchBeanDao();
        // Descending primary key puts the highest id first, which matches addHisToDatabase placing
        // new terms at index 0.
        Query<SearchBean> searchBeanQuery = searchBeanDao.queryBuilder().orderDesc(searchBeanDao.getPkProperty()).build();
        searHisBeans.clear();
        searHisBeans = searchBeanQuery.list();

        for (int v = 0; v < searHisBeans.size(); v++) {
            Log.e("sar", "postion:" + v + "====" + searHisBeans.get(v).getName() + "====" + searHisBeans.get(v).getId());
        }

        etSear.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled and consumed by returning true; other
            // actions return false. An empty box shows a toast and records nothing.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!etSear.getText().toString().isEmpty()) {
                    // The term is recorded before GoodsListAct opens, and the keyboard is hidden
                    // afterwards.
                    addHisToDatabase();
                    mContext.startActivity(new Intent(mContext, GoodsListAct.class).putExtra(isChoosGoods, getIntent().getBooleanExtra(isChoosGoods, false)).putExtra("name", etSear.getText().toString()));
                    KeyboardUtil.hideKeyboard(mContext, etSear);
                } else
                    ToastUtil.show("请输入搜索内容！");
                return true;
            }
            return false;
        });
        tvDelete.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("确定删除吗？").setPositiveButton("确定", (dialog, which) -> {
                // Removes every stored history row, but only after the user confirms; cancel just
                // dismisses the dialog.
                searchBeanDao.deleteAll();
                // keep the in-memory history in step with the cleared table and the adapter
                searHisBeans.clear();
                searchAdp2.setNewData(searHisBeans);
            }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.show();
        });
    }

    /**
     * Records the box's text unless an entry with exactly the same name exists, case and spaces
     * included. Example: with history ["shoes"], entering "shoes" adds nothing, while "hat" is
     * inserted into the table and placed at index 0, above "shoes".
     */
    public void addHisToDatabase() {
        boolean isInclude = false;
        if (searHisBeans.size() > 0) {
            for (int i = 0; i < searHisBeans.size(); i++) {
                if (searHisBeans.get(i).getName().equals(etSear.getText().toString())) {
                    isInclude = true;
                    break;
                }
            }
        }
        // An empty history and a new term take the same path: insert into the table, add at index
        // 0, then redraw.
        if (searHisBeans.size() <= 0) {
            daoSession.getSearchBeanDao().insertInTx(new SearchBean(etSear.getText().toString()));
            searHisBeans.add(0, new SearchBean(etSear.getText().toString()));
            searchAdp2.notifyDataSetChanged();
        } else if (!isInclude) {
            daoSession.getSearchBeanDao().insertInTx(new SearchBean(etSear.getText().toString()));
            searHisBeans.add(0, new SearchBean(etSear.getText().toString()));
            searchAdp2.notifyDataSetChanged();
        }
    }

    private SearchAdp rvInit(RecyclerView recyclerView) {
        ChipsLayoutManager chipsLayoutManager =
                ChipsLayoutManager.newBuilder(mContext)
                        .setScrollingEnabled(false)
                        .setGravityResolver(position -> Gravity.CENTER)
                        .build();
        // Neither nested scrolling nor the chips layout's own scrolling is on, and every chip row
        // is centred.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(chipsLayoutManager);
        SearchAdp searchAdp = new SearchAdp();
        recyclerView.setAdapter(searchAdp);
        return searchAdp;
    }

    @Override
    protected int getContentId() {
        return R.layout.act_search;
    }
}
