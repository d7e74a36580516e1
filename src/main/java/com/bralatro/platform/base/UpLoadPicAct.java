/*
 * Lets the user pick up to setMaxNum images, shown in a four-column grid. It keeps the compressed
 * image files and a width/height string for them. Tapping "add" opens the picker with request code
 * 121. onActivityResult rebuilds both lists from the selection. A delete in the grid drops a file
 * and rebuilds the string. After each change onPicsChanged lets subclasses react.
 */
package com.bralatro.platform.base;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.library.utlis.Log;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class UpLoadPicAct extends TitleLayoutAct {
    RecyclerView rv;
    protected List<LocalMedia> piclist = new ArrayList<>();
    public List<File> files = new ArrayList<>();
    /**
     * Has the form [{"width":w,"height":h},...] in file order; it stays "" until the first
     * selection.
     */
    protected String widthAndHeightStr = "";

    private GridImageAdapter adp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rv = findViewById(R.id.rv);
        rv1_init();
    }


    /**
     * inJustDecodeBounds reads only the image header, so no pixels are allocated. An unreadable
     * file gives -1 for both values.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 121 is handled; anything else is ignored.
        switch (resultCode) {

            case RESULT_OK:
                switch (requestCode) {
                    case 121:
                        // The picker was given the current list as preselection, so the result
                        // holds the whole new selection, and it replaces piclist.
                        piclist = PictureSelector.obtainMultipleResult(data);
                        adp.setList(piclist);
                        adp.notifyDataSetChanged();
                        StringBuilder e = new StringBuilder();
                        // files is rebuilt from scratch so it matches piclist index for index.
                        files.clear();
                        for (int i = 0; i < piclist.size(); i++) {
                            files.add(new File(piclist.get(i).getCompressPath()));
                            Log.e("upload", "宽为" + getImageWidthHeight(piclist.get(i).getCompressPath())[0] + "#####高为" + getImageWidthHeight(piclist.get(i).getCompressPath())[1] + "____位置" + i);

                            // The first entry gets no leading comma, so two images give
                            // [{...},{...}].
                            if (i == 0) {
                                e.append(getStr(getImageWidthHeight(piclist.get(i).getCompressPath())[0] + "", getImageWidthHeight(piclist.get(i).getCompressPath())[1] + ""));

                            } else {
                                e.append("," + getStr(getImageWidthHeight(piclist.get(i).getCompressPath())[0] + "", getImageWidthHeight(piclist.get(i).getCompressPath())[1] + ""));

                            }

                        }
                        widthAndHeightStr = "[" + e.toString() + "]";
                        Log.e("str", widthAndHeightStr);
                        onPicsChanged();
                        break;
                }
                break;
        }
    }

    protected void onPicsChanged() {

    }

    public void rv1_init() {
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        adp = new GridImageAdapter(this, onAddPicClickListener);
        adp.setSelectMax(setMaxNum());
        adp.setList(piclist);
        adp.setDeleteResourse(R.drawable.upload);

        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adp);
        adp.setOndeleteClickListener((position, v) -> {

            // files changes here, and widthAndHeightStr is rebuilt from the remaining files.
            files.remove(position);
            StringBuilder e = new StringBuilder();
            for (int i = 0; i < files.size(); i++) {
                // Bounds are read again from each remaining file's path.
                int[] wh = getImageWidthHeight(files.get(i).getPath());
                e.append((i == 0 ? "" : ",") + getStr(wh[0] + "", wh[1] + ""));
            }
            widthAndHeightStr = "[" + e.toString() + "]";
            onPicsChanged();
        });

    }

    /**
     * Default limit of 6, used both by the grid adapter and by the picker.
     */
    protected int setMaxNum() {
        return 6;
    }


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Allows the camera, compresses the chosen images, and preselects the images already
            // chosen.
            PictureSelector.create(UpLoadPicAct.this)

                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .compress(true)
                    .synOrAsy(false)
                    .maxSelectNum(setMaxNum())// 最大图片选择数量
                    .selectionMedia(piclist)
                    .forResult(121);

        }
    };

    /**
     * Builds one JSON object as text, for example ("1080","720") becomes
     * {"width":1080,"height":720}.
     */
    private String getStr(String a, String b) {
        return "{\"width\":" + a + ",\"height\":" + b + "}";
    }

}
