/*
 * Builds and wires the app's share sheet. One of the setData or setShareData methods stores the
 * share values first, then showShareDia creates a bottom dialog whose buttons copy the link, share
 * it as a web page through Share, or save pictures. The mode argument decides the extras: mode 0
 * also prepares a poster dialog filled with price, name, labels, product image and a QR code of
 * the link, which can be sent as a WeChat image or written to the gallery. Modes other than 0 save
 * the stored string list through SavePics. When a toggle is selected, each button also sends the
 * goods id and the stored shop id to a server request (groundingShop).
 */
package com.bralatro.platform.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.kprogresshud.KProgressHUD;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.DimensUtils;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.ralnoren.library.utlis.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.yanzhenjie.permission.AndPermission;
import com.bralatro.platform.App;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.http.HttpManger;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShowDialog {

    /**
     * Poster layout inflated in mode 0; its child views are looked up again each time the poster
     * is filled.
     */
    private View shareImgView;
    /**
     * Thumbnail attached to web page shares; replaced by the app logo if it is still null when
     * showShareDia runs.
     */
    private Bitmap thumbBp;
    /**
     * String list handed to SavePics when saving in modes other than 0; only the overload that
     * also takes the progress HUD sets it.
     */
    private List<String> list;
    /**
     * Only setShareData sets labelTitle, label1, label2, commission and goodsId, so the other
     * setters leave earlier values or null in them.
     */
    private String shareUrl, title, des, goods_name, goods_pri, labelTitle, label1, label2, commission, goodsId, imgUrl;
    private SavePics savePics;
    /**
     * Poster dialog built in mode 0 and shown later from the save button.
     */
    private Dialog shareImgDialog;
    /**
     * HUD shown before SavePics starts and passed to it so the save can report progress.
     */
    private KProgressHUD progress;
    /**
     * Kept in a field so the button handlers inside the view listener can dismiss the sheet they
     * belong to.
     */
    private BaseBottomDialog baseBottomDialog;


    /**
     * Wraps a view in a title-less dialog that fills the width and wraps its height. The 20 dp
     * side margin is divided by the screen width because horizontalMargin is a fraction, not
     * pixels; e.g. 60 px on a 1080 px wide screen gives about 0.056.
     */
    public static Dialog showFillWxD(Activity context, View payView) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(payView);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the current attributes first keeps the window's other settings, so only width,
        // height and margin change.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.horizontalMargin = UIUtil.dip2px(context, 20) / (float) ScreenUtil.captureScreenweigth(context);
        window.setBackgroundDrawable(context.getResources().getDrawable(R.color.zx));
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Builds the share sheet for the given mode and returns it; this code never calls show on it.
     * A setter must fill the fields first, because the handlers read them when tapped.
     */
    public BaseBottomDialog showShareDia(int mode, FragmentManager fragmentManager, Context mContext) {

        if (mode == 0) {//分享图片
            // In mode 0 the poster dialog is built now, but it is filled and shown only when the
            // save button is tapped.
            shareImgDialog = showFillWxD((Activity) mContext, (shareImgView = View.inflate(mContext, R.layout.layout_create_share_img, null)));
            shareImgView.findViewById(R.id.close).setOnClickListener(view -> shareImgDialog.dismiss());
            LinearLayout linearLayout = shareImgView.findViewById(R.id.lly_pic_view);
            LinearLayout share_wx = shareImgView.findViewById(R.id.lly_share_to_wx);
            LinearLayout share_save = shareImgView.findViewById(R.id.lly_save);
            // The close button is hidden while Snapshot makes a bitmap from the picture layout, so
            // it is left out of the image if it lies inside that layout. The bitmap goes to the
            // session scene, then the dialog closes and the button is shown again.
            share_wx.setOnClickListener(view -> {
                shareImgView.findViewById(R.id.close).setVisibility(View.INVISIBLE);
                Snapshot snapshot = new Snapshot(linearLayout);
                Bitmap bitmap = snapshot.apply();
                sharePicture(bitmap, SendMessageToWX.Req.WXSceneSession);
                shareImgDialog.dismiss();
                shareImgView.findViewById(R.id.close).setVisibility(View.VISIBLE);
            });
            // Saving the poster follows the same steps and writes the bitmap to the gallery, named
            // after the current time in milliseconds.
            share_save.setOnClickListener(view -> {
                shareImgView.findViewById(R.id.close).setVisibility(View.INVISIBLE);
                Snapshot snapshot = new Snapshot(linearLayout);
                Bitmap bitmap = snapshot.apply();
                saveBmp2Gallery(bitmap, System.currentTimeMillis() + "", mContext);
                shareImgDialog.dismiss();
                shareImgView.findViewById(R.id.close).setVisibility(View.VISIBLE);
            });
        }

        if (null == thumbBp) {
            thumbBp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_logo);//分享后默认的logo图片
        }

        return baseBottomDialog = BottomDialog.create(fragmentManager).setLayoutRes(R.layout.dia_share)
                .setDimAmount(0.5f)
                .setViewListener(v -> {
                    LinearLayout lly_wx = v.findViewById(R.id.lly_wx);
                    LinearLayout lly_fri = v.findViewById(R.id.lly_fri);
                    LinearLayout lly_copy = v.findViewById(R.id.lly_copy);
                    LinearLayout savePic = v.findViewById(R.id.save_pic);
                    TextView tv_dialog_share = v.findViewById(R.id.tv_dialog_share);
                    TextView tv_dialog_share_commission = v.findViewById(R.id.tv_dialog_share_commission);
                    ImageView img_share_dialog_grounding = v.findViewById(R.id.img_share_dialog_grounding);
                    LinearLayout layout_share_dialog_grounding = v.findViewById(R.id.layout_share_dialog_grounding);

                    // The commission line is filled only for a non-empty value other than "0";
                    // e.g. "5" gives "赚5", while null, "" or "0" keep the layout's text.
                    if (!TextUtils.isEmpty(commission)) {
                        if (!TextUtils.equals(commission, "0")) {
                            tv_dialog_share_commission.setText("赚" + commission);
                        }
                    }

                    //店主分享商品时可选择同时上架
                    if (!TextUtils.isEmpty(goodsId)) {
                        // The toggle is shown only for a non-empty goodsId while
                        // MainActivity.isStoreer is true. It starts selected, so sharing also
                        // calls groundingShop unless the user turns it off.
                        if (MainActivity.isStoreer) {
                            layout_share_dialog_grounding.setVisibility(View.VISIBLE);
                            img_share_dialog_grounding.setSelected(true);
                            // Each tap flips the selected state that every share handler checks
                            // before calling groundingShop.
                            img_share_dialog_grounding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (img_share_dialog_grounding.isSelected()) {
                                        img_share_dialog_grounding.setSelected(false);
                                    } else {
                                        img_share_dialog_grounding.setSelected(true);
                                    }
                                }
                            });
                        }
                    }

                    // This text view only closes the sheet.
                    tv_dialog_share.setOnClickListener(view -> baseBottomDialog.dismiss());

                    // Copies the link, calls groundingShop if the toggle is selected, then closes
                    // the sheet.
                    lly_copy.setOnClickListener(view -> {
                        String shareUrl = this.shareUrl;
                        ClipboardUtil.copy(mContext, shareUrl);
                        if (img_share_dialog_grounding.isSelected()) {
                            groundingShop(goodsId);
                        }
                        baseBottomDialog.dismiss();
                    });

                    // Both share buttons follow the same order: an optional groundingShop call,
                    // dismiss, then Share.shareWebpageWithThumb with a fixed fallback text when
                    // des is empty. They differ only in the boolean passed first.
                    lly_fri.setOnClickListener(view -> {
                        if (img_share_dialog_grounding.isSelected()) {
                            groundingShop(goodsId);
                        }
                        baseBottomDialog.dismiss();
                        Share.shareWebpageWithThumb(false, TextUtils.isEmpty(des) ? "动动手指，玩赚轻创业" : des, title, shareUrl, thumbBp);
                    });
                    lly_wx.setOnClickListener(view -> {
                        if (img_share_dialog_grounding.isSelected()) {
                            groundingShop(goodsId);
                        }
                        baseBottomDialog.dismiss();
                        Share.shareWebpageWithThumb(true, TextUtils.isEmpty(des) ? "动动手指，玩赚轻创业" : des, title, shareUrl, thumbBp);
                    });

                    // Mode 2 never shows the save button; every other mode shows it here, though
                    // mode 3 hides it again below.
                    if (mode != 2) {
                        savePic.setVisibility(View.VISIBLE);
                        savePic.setOnClickListener(view -> {
                            if (img_share_dialog_grounding.isSelected()) {
                                groundingShop(goodsId);
                            }
                            baseBottomDialog.dismiss();
                            // Mode 0 fills and shows the poster; other modes save the stored
                            // string list instead.
                            if (mode == 0) {//分享图片
                                shareImgDialog.show();

                                TextView price = shareImgView.findViewById(R.id.tv_share_dialog_price);

                                // The currency sign is removed from the stored field itself, so
                                // later taps see the stripped value. goods_pri must be non-null at
                                // this point.
                                if (this.goods_pri.contains("¥")) {
                                    this.goods_pri = this.goods_pri.replace("¥", "");
                                }

                                SpannableString span = new SpannableString(this.goods_pri);

                                // Only the digits before the decimal point are enlarged by 1.2;
                                // e.g. "¥12.50" becomes "12.50" with "12" enlarged, while "12"
                                // without a point stays plain.
                                if (this.goods_pri.contains(".")) {
                                    int length = this.goods_pri.indexOf(".");
                                    span.setSpan(new RelativeSizeSpan(1.2f), 0, length, 0);
                                }
                                price.setText(span);

                                ImageView goods_iv = shareImgView.findViewById(R.id.goods_iv);

                                // The product image is a square as wide as the screen minus
                                // DimensUtils.dipToPx(96); e.g. if that is 288 px on a 1080 px
                                // wide screen, the square is 792 by 792.
                                int width = ScreenUtil.captureScreenweigth(((Activity) mContext)) - DimensUtils.dipToPx(mContext, 96);

                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,
                                        width);
                                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                                goods_iv.setLayoutParams(layoutParams);
                                Glide.with(mContext)
                                        .load(imgUrl)
                                        .into(goods_iv);
                                // This loads the same URL center-cropped into the same view, and
                                // Glide replaces the earlier request on that target with it.
                                ShowImg.show(mContext, imgUrl, shareImgView.findViewById(R.id.goods_iv));
                                ((ImageView) shareImgView.findViewById(R.id.img_create_share_img)).setImageBitmap(
                                        CodeCreator.createQRCode(this.shareUrl, 200, 200, null        // 这里传一个Bitmap作为logo
                                        ));
                                TextView goods_name = shareImgView.findViewById(R.id.goods_name);
                                // With a labelTitle, the label is placed before the name with two
                                // spaces, and only the label part gets red text on a light
                                // background; e.g. "Hot" colors characters 0 to 3.
                                if (!TextUtils.isEmpty(labelTitle)) {
                                    SpannableString mS = new SpannableString(labelTitle + "  " + this.goods_name);
                                    mS.setSpan(new ForegroundColorSpan(Color.parseColor("#E72410")), 0,
                                            labelTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    mS.setSpan(new BackgroundColorSpan(Color.parseColor("#FFE7E4")), 0,
                                            labelTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    goods_name.setText(mS);
                                } else {
                                    goods_name.setText(this.goods_name);
                                }

                                TextView img_share_label1 = shareImgView.findViewById(R.id.tv_share_img_label1);
                                TextView img_share_label2 = shareImgView.findViewById(R.id.tv_share_img_label2);

                                // Empty labels are hidden. Their text is still set below, so a
                                // hidden label holds the empty or null value.
                                if (TextUtils.isEmpty(label1)) {
                                    img_share_label1.setVisibility(View.GONE);
                                }

                                if (TextUtils.isEmpty(label2)) {
                                    img_share_label2.setVisibility(View.GONE);
                                }

                                img_share_label1.setText(label1);
                                img_share_label2.setText(label2);

                            } else {
                                // Saving the list needs the runtime storage permission; a denial
                                // only shows a toast.
                                AndPermission.with(mContext)
                                        .runtime()
                                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                        .onDenied(permissions -> ToastUtil.show("需要权限！,请先打开权限"))
                                        .onGranted((List<String> permissions) -> {
                                            progress.show();
                                            // A new SavePics is made for each save and kept in the
                                            // field so release can reach it; its success callback
                                            // is empty.
                                            savePics = new SavePics();
                                            savePics.savePics(list, mContext, progress);
                                            savePics.setSaceSuc(() -> {
                                            });
                                        })
                                        .start();
                            }
                        });
                    }
                    // Mode 3 keeps only the two share buttons and the close text.
                    if (mode == 3) {
                        lly_copy.setVisibility(View.GONE);
                        savePic.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Sets the fields a mode 0 poster needs, but not labels, commission or goodsId.
     */
    public void setData(Bitmap thumbBp, String shareUrl, String des, String title, String goods_name, String
            goods_pri, String imgUrl) {
        this.thumbBp = thumbBp;
        this.shareUrl = shareUrl;
        this.title = title;
        this.des = des;
        this.goods_name = goods_name;
        this.goods_pri = goods_pri;
        this.imgUrl = imgUrl;
    }

    /**
     * Copies every share field from the bean, including those that control the commission line and
     * the goods toggle.
     */
    public void setShareData(Bitmap thumbBp, ShareDataBean shareData) {
        this.thumbBp = thumbBp;
        this.shareUrl = shareData.getShareUrl();
        this.title = shareData.getTitle();
        this.des = shareData.getDes();
        this.goods_name = shareData.getGoodsName();
        this.goods_pri = shareData.getGoodsPrice();
        this.imgUrl = shareData.getImgUrl();
        this.labelTitle = shareData.getLabelTitle();
        this.label1 = shareData.getLabel1();
        this.label2 = shareData.getLabel2();
        this.commission = shareData.getCommission();
        this.goodsId = shareData.getGoodsId();
    }

    /**
     * Sets the fields for saving a string list; the progress HUD is shown and handed to SavePics
     * when saving.
     */
    public void setData(Bitmap thumbBp, String shareUrl, String des, String title, List<String> list, KProgressHUD progress) {
        this.thumbBp = thumbBp;
        this.shareUrl = shareUrl;
        this.title = title;
        this.des = des;
        this.list = list;
        this.progress = progress;
    }

    /**
     * Sets only the link and the texts, keeping any earlier thumbnail and goods values.
     */
    public void setData(String shareUrl, String des, String title) {
        this.shareUrl = shareUrl;
        this.title = title;
        this.des = des;
    }

    /**
     * Sends a bitmap as a WeChat image message through App.mWxApi, with flag as the target scene.
     * A 200 by 200 scaled copy is PNG-encoded as the thumbnail data.
     */
    private void sharePicture(Bitmap bitmap, final int flag) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        // The source bitmap is recycled once the thumbnail exists, so callers must not draw it
        // afterwards.
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share";
        req.message = msg;
        req.scene = flag;
        App.mWxApi.sendReq(req);
    }

    /**
     * bitmap转为PNG格式的byte数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 to DCIM/Camera/<picName>.jpg on external storage.
     * It then inserts the image into the media store, asks the media scanner to index the file and
     * shows a toast.
     */
    private static void saveBmp2Gallery(Bitmap bmp, String picName, Context mContext) {
        String fileName = null;
        File file = null;
        //系统相册目录
        String galleryPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;

        // 文件输出流
        FileOutputStream out = null;

        try {
            file = new File(galleryPath, picName + ".jpg");
            fileName = file.toString();
            out = new FileOutputStream(fileName);

            // 压缩文件
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);

        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            // The stream is closed here whether or not compressing threw.
            try {
                if (out != null) {

                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The media store insert works from the bitmap itself, not from the written file.
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmp, fileName, null);

        // 通知图库更新
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        Uri uri = Uri.fromFile(file);
        scannerIntent.setData(uri);
        mContext.sendBroadcast(scannerIntent);
        ToastUtil.show("图片保存成功");
    }

    /**
     * Frees SavePics resources; does nothing if no list save was ever started.
     */
    public void release() {
        if (null != savePics) {
            savePics.release();
        }
    }


    /**
     * Sends the saved shop id, or "-1" when none is stored, together with the goods id; success
     * and failure are both ignored.
     */
    private void groundingShop(String goodsId) {
        String userId = PreferenceUtil.getString("shopid", "-1");
        HttpManger.getApiCommon().getSetuppershelfgoodshtml(userId, goodsId).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {

                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }
}
