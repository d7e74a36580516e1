/*
 * Screen for reviewing an order: it loads the goods for the order id in the intent extra "id",
 * shows the first item's image, price and name, and sends a multipart review when the title bar's
 * right-hand text is tapped. Images come from PictureSelector with request code 121, and
 * onActivityResult rebuilds both piclist and files from each result. The submit request carries
 * user_id, order_id, the typed content and one part per file in files. After a successful submit
 * the server message is shown and the activity is finished.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.HttpUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GridImageAdapter;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.CommentFoodInfoBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CommentReleaseAct extends TitleLayoutAct {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.et_detail)
    EditText etDetail;
    private GridImageAdapter adp;
    /**
     * Current picker selection. It is handed back to the picker so earlier picks appear
     * preselected, and it is replaced with a new list on each picker result.
     */
    List<LocalMedia> piclist = new ArrayList<>();
    /**
     * Compressed image files kept index-aligned with piclist. The delete listener removes by the
     * same position, so both lists must keep the same order and size.
     */
    List<File> files = new ArrayList<>();

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, with a camera entry and compression on. The limit
            // of 6 matches adp.setSelectMax(6), and 121 must match the request code checked in
            // onActivityResult.
            PictureSelector.create(CommentReleaseAct.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .compress(true)
                    .synOrAsy(false)
                    .maxSelectNum(6)
                    .selectionMedia(piclist)
                    .forResult(121);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rv1_init();
        // The same "id" extra is sent as order_id on submit, so the goods shown and the review
        // sent refer to one order.
        addSubscription(HttpManger.getApiCommon().getGetcommentgoodsinfohtml(getIntent().getStringExtra("id")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CommentFoodInfoBean>() {
            @Override
            protected void onSuccess(CommentFoodInfoBean bean) {
                // Only the first result item is shown. An empty result leaves the header views
                // blank, but the submit handler below is still attached.
                if (bean.getResult().size() > 0) {
                    Glide.with(mContext).load(bean.getResult().get(0).getImg()).into(img);
                    price.setText("¥" + bean.getResult().get(0).getMember_goods_price());
                    name.setText(bean.getResult().get(0).getGoods_name());
                }
                // The submit handler is attached only inside this success callback. Each tap
                // starts a new request, because nothing here blocks a second tap while one is in
                // flight.
                rightv.setOnClickListener(view -> {

                    Map<String, RequestBody> map = new HashMap<>();
                    // When no user id is stored, "-1" is sent.
                    map.put("user_id", HttpUtil.toRequestTextBody(PreferenceUtil.getString("user_id", "-1")));
                    map.put("order_id", HttpUtil.toRequestTextBody(getIntent().getStringExtra("id")));
                    map.put("content", HttpUtil.toRequestTextBody(etDetail.getText().toString()));
                    // Builds one body per entry in files; with no images chosen this adds nothing
                    // and only the text fields are sent.
                    Map<String, RequestBody> requestBodyMap = HttpUtil.toRequestImgBody(files);
                    map.putAll(requestBodyMap);
                    addSubscription(HttpManger.getApiCommon().getaddComment(map).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean bean) {
                            ToastUtil.show(bean.msg);
                            // The screen closes only from onSuccess.
                            AppManager.getAppManager().finishActivity();
                        }
                    });
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves piclist and files unchanged.
        if (resultCode == RESULT_OK && requestCode == 121) {
            // The picker returns the whole selection, including earlier picks, so the lists are
            // replaced rather than appended to.
            piclist = PictureSelector.obtainMultipleResult(data);
            adp.setList(piclist);
            adp.notifyDataSetChanged();
            // the selection holds the full list, so rebuild the files from it
            files.clear();
            for (int i = 0; i < piclist.size(); i++) {
                // Uses the compressed path that compress(true) produces; picking 3 images gives a
                // files list of size 3, in picker order.
                files.add(new File(piclist.get(i).getCompressPath()));
            }
        }
    }

    /**
     * Sets up a 4-column image grid. It runs before the goods request in onCreate, and
     * onActivityResult relies on adp having been created here.
     */
    public void rv1_init() {
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        adp = new GridImageAdapter(this, onAddPicClickListener);
        adp.setSelectMax(6);
        adp.setList(piclist);
        adp.setDeleteResourse(R.drawable.upload);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adp);
        adp.setOndeleteClickListener((position, bean) -> {
            // Drops the file at the tapped position to keep files aligned with the grid; the bean
            // argument is not used.
            files.remove(position);
        });

        // Clears the picker's cache directory each time the screen is set up, so compressed files
        // from earlier runs are removed before new ones are made.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_comment_release;
    }

    @Override
    protected String setTvTitle() {
        return "评价";
    }

    @Override
    protected String setRightTv() {
        return "发布";
    }
}
