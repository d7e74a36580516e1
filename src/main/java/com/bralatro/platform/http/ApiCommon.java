/*
 * Declares, as one Retrofit interface, the HTTP endpoints this client calls on its back end:
 * banners and notices, goods, cart and checkout, orders and after-sales, payments and top-ups,
 * shop management, forum and follow lists, sign-in, login and account settings. Retrofit turns
 * each annotated method into a request. The path is resolved against the base URL of the Retrofit
 * instance, parameters become query strings, form fields or multipart parts, and the response body
 * is converted into the declared bean or into a raw String. The interface holds no state and each
 * call builds a fresh Observable. Scheduling, subscription, paging counters and the reuse of ids
 * between calls are left to the caller.
 */
package com.bralatro.platform.http;

import com.ralnoren.library.bean.BaseBean;
import com.bralatro.platform.base.PhoneVerifyBean;
import com.bralatro.platform.base.ShiYConfirmBean;
import com.bralatro.platform.base.SuiCaiStoreBean;
import com.bralatro.platform.bean.ActiveSectionBean;
import com.bralatro.platform.bean.AddressBean;
import com.bralatro.platform.bean.AliBean;
import com.bralatro.platform.bean.AllCommentBean;
import com.bralatro.platform.bean.AreaFoodsBean;
import com.bralatro.platform.bean.AreaFoodsDeBean;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.BrandDataBean;
import com.bralatro.platform.bean.BrandQualification;
import com.bralatro.platform.bean.BrandsCupoonsBean;
import com.bralatro.platform.bean.BrandsHaiBean;
import com.bralatro.platform.bean.BrandsTodayBean;
import com.bralatro.platform.bean.BuyTogetherBean;
import com.bralatro.platform.bean.Cart2Bean;
import com.bralatro.platform.bean.Cart3Bean;
import com.bralatro.platform.bean.CartCounyBean;
import com.bralatro.platform.bean.CartGoodsBean;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.CheckDelivaryBean;
import com.bralatro.platform.bean.ClassificationBean;
import com.bralatro.platform.bean.CommentFoodInfoBean;
import com.bralatro.platform.bean.CommerceSchoolBean;
import com.bralatro.platform.bean.CommerceSchoolImgBean;
import com.bralatro.platform.bean.CommuBean;
import com.bralatro.platform.bean.CupoonDvHrBean;
import com.bralatro.platform.bean.CurMonthBean;
import com.bralatro.platform.bean.DaiRuZhangBean;
import com.bralatro.platform.bean.DiscountRecommendBean;
import com.bralatro.platform.bean.DrMa2Bean;
import com.bralatro.platform.bean.DuanMaBrandsBean;
import com.bralatro.platform.bean.DvHrListBean;
import com.bralatro.platform.bean.FanDetailBean;
import com.bralatro.platform.bean.FanDetailLisBean;
import com.bralatro.platform.bean.FanEnjoymentBean;
import com.bralatro.platform.bean.FansManageBean;
import com.bralatro.platform.bean.FeeBean;
import com.bralatro.platform.bean.FlasSaleTimeBean;
import com.bralatro.platform.bean.GoodsBuyedBean;
import com.bralatro.platform.bean.GoodsCommentBean;
import com.bralatro.platform.bean.GoodsCupoonBean;
import com.bralatro.platform.bean.GoodsDetailBean;
import com.bralatro.platform.bean.GoodsGvGeSubBean;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.bean.GroupBannerBean;
import com.bralatro.platform.bean.GroupTodayBean;
import com.bralatro.platform.bean.GrowValueBean;
import com.bralatro.platform.bean.GrowthValueBean;
import com.bralatro.platform.bean.GuanZhuBean;
import com.bralatro.platform.bean.HeaderDtaBean;
import com.bralatro.platform.bean.HealthyToolBean;
import com.bralatro.platform.bean.HeanLineBean;
import com.bralatro.platform.bean.HisFkBean;
import com.bralatro.platform.bean.HotCategrBean;
import com.bralatro.platform.bean.HotSearchBean;
import com.bralatro.platform.bean.HsBkBean;
import com.bralatro.platform.bean.HsBkBean2;
import com.bralatro.platform.bean.HuDsMessBean;
import com.bralatro.platform.bean.InviteFan2Bean;
import com.bralatro.platform.bean.InviteFans1Bean;
import com.bralatro.platform.bean.JiLuBean;
import com.bralatro.platform.bean.LableBean;
import com.bralatro.platform.bean.LocationBean;
import com.bralatro.platform.bean.LogInBean;
import com.bralatro.platform.bean.LogoutReasonBean;
import com.bralatro.platform.bean.MainFraType1Bean;
import com.bralatro.platform.bean.MainFraType2Bean;
import com.bralatro.platform.bean.MainFraType3Bean;
import com.bralatro.platform.bean.MainSub3DiscountBean;
import com.bralatro.platform.bean.MessInBean;
import com.bralatro.platform.bean.MnXiBean;
import com.bralatro.platform.bean.MyColl1Bean;
import com.bralatro.platform.bean.MyCupoonsBean;
import com.bralatro.platform.bean.MyFkBene;
import com.bralatro.platform.bean.MyFriendsListBean;
import com.bralatro.platform.bean.MySuCaiBean;
import com.bralatro.platform.bean.NaviBean;
import com.bralatro.platform.bean.NaviHaoHuoBean;
import com.bralatro.platform.bean.OptimumSelectionBean;
import com.bralatro.platform.bean.OrderBean;
import com.bralatro.platform.bean.OrderDataBean;
import com.bralatro.platform.bean.OrderDetailBean;
import com.bralatro.platform.bean.PingDaningBean;
import com.bralatro.platform.bean.RegisterBean;
import com.bralatro.platform.bean.ReturnBean;
import com.bralatro.platform.bean.ReturngoodspriceBena;
import com.bralatro.platform.bean.ShareSuccessBean;
import com.bralatro.platform.bean.ShareUrlBean;
import com.bralatro.platform.bean.ShellBean;
import com.bralatro.platform.bean.ShellDataBean;
import com.bralatro.platform.bean.ShiYongBean;
import com.bralatro.platform.bean.ShopDataBean;
import com.bralatro.platform.bean.ShouHouLisBean;
import com.bralatro.platform.bean.ShouhouDetailBean;
import com.bralatro.platform.bean.SignIndexBena;
import com.bralatro.platform.bean.SocialHotSellBean;
import com.bralatro.platform.bean.SocialSub1Bean;
import com.bralatro.platform.bean.SocialSub2Bean;
import com.bralatro.platform.bean.StoreOrderBean;
import com.bralatro.platform.bean.SuCaiBean;
import com.bralatro.platform.bean.Sub2ShiyongBean;
import com.bralatro.platform.bean.TieziDetailBean;
import com.bralatro.platform.bean.TodayBiTBean;
import com.bralatro.platform.bean.TodayFkBean;
import com.bralatro.platform.bean.TodayHot2Bean;
import com.bralatro.platform.bean.TodayHotBean;
import com.bralatro.platform.bean.ToutiaoBean;
import com.bralatro.platform.bean.TraLogicBean;
import com.bralatro.platform.bean.TrainBean;
import com.bralatro.platform.bean.UpStorerBean;
import com.bralatro.platform.bean.UserBean;
import com.bralatro.platform.bean.WXBean;
import com.bralatro.platform.bean.XnPPinCeBean;
import com.bralatro.platform.bean.XxyiBean;
import com.bralatro.platform.bean.ZhuyeBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiCommon {
    /*
    获取版本更新相关数据
     */
    @GET("api/index/versionCheck")
    Observable<String> getversionCheck();

    /**
     * This is the only method here with an absolute URL, so Retrofit ignores the configured base
     * URL for it. Changing the base URL, for example between test and live hosts, leaves this call
     * pointed at the same host. It takes no parameters, so every request is identical, and the
     * reply is parsed as the shared BaseBean rather than a dedicated type. Unlike getversionCheck
     * just above, which returns Observable<String>, this result arrives already converted. A
     * converter able to build BaseBean from the body must therefore be registered, or the call
     * fails when it is created.
     */
    @GET("https://api.platform.example/api/index/sign_check")
    Observable<BaseBean> getSign();

    /*
    分类数据
     */
    @GET("api/index/ajaxClassify.html")
    Observable<ClassificationBean> getAjaxclassifyhtml();

    /*
    广告
     */
    @GET("api/user/getAdvertisementBanner.html")
    Observable<BannerBean> getAdvertisementBanner();

    /*
    获取首页 banner
     */
    @GET("api/index/getIndexBanner.html")
    Observable<BannerBean> getGetindexbannerhtml();

    /*
    获取 首页 咨讯公告
     */
    @GET("api/index/getNoticeBanner.html")
    Observable<BannerBean> getNoticeBanner();

    /**
     * The notice endpoints return different types. getNoticeBanner is parsed as BannerBean, while
     * this list reuses ToutiaoBean, the same type returned by the headline, story and novice
     * lists. Unlike those three, it sends neither user_id nor page. The request is therefore the
     * same on every call, and the client cannot ask for a further page through this method.
     * Whatever slice the server returns is all a caller gets.
     */
    @GET("api/index/getNoticeList.html")
    Observable<ToutiaoBean> getNoticeList();

    /*
    获取首页 意见反馈
     */
    @FormUrlEncoded
    @POST("api/user/feedback.html")
    Observable<BaseBean> getFeedbackhtml(
            @Field("text") String text,
            @Field("user_id") String user_id
    );

    /*
    获取首页 banner（按导航）
     */
    @GET("api/index/getIndexBanner.html")
    Observable<BannerBean> getGetindexbannerhtml(@Query("nav_id") String nav_id);

    /*
    今日抢购 banner
     */
    @GET("api/goods/getTodayRobberyBanner.html")
    Observable<BannerBean> getGettodayrobberybannerhtml();


    /*
    今日抢购 预告列表
     */
    @GET("api/goods/RobbingMadlyNoticeList.html")
    Observable<TodayHot2Bean> getRobbingmadlynoticelisthtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    获取首页 头条资讯banner
     */
    @GET("api/index/getHeadlinesBanner.html")
    Observable<BannerBean> getGetheadlinesbannerhtml();

    /*
    获取首页 头条资讯
     */
    @GET("api/index/getHeadlines.html")
    Observable<HeanLineBean> getGetheadlineshtml();

    /*
    获取头条资讯 list
     */
    @GET("api/index/getHeadlinesList.html")
    Observable<ToutiaoBean> getGetheadlineslisthtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    获取故事 banner
     */
    @GET("api/index/getStoryBanner.html")
    Observable<BannerBean> getGetstorybannerhtml();

    /*
    获取故事 list
     */
    @GET("api/index/getStoryList.html")
    Observable<ToutiaoBean> getGetstorylisthtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    获取 电商学院
     */
    @GET("api/index/getSikeBanner.html")
    Observable<BannerBean> getGetsikebannerhtml();

    /*
    获取 电商学院 list
    */
    @GET("api/index/getSikeList.html")
    Observable<CommerceSchoolBean> getGetsikelisthtml(
            @Query("user_id") String user_id,
            @Query("type") String type,
            @Query("page") String page
    );

    /*
    获取 直播 list
    */
    @GET("api/index/getZhiboList.html")
    Observable<CommerceSchoolBean> getGetzhibolisthtml(
            @Query("user_id") String user_id,
            @Query("type") String type,
            @Query("page") String page
    );

    /*
   获取 直播 banner
   */
    @GET("api/index/getZhiboBanner.html")
    Observable<BannerBean> getGetzhibobannerhtml();


    /*
   获取 商学院 banner
   */
    @GET("api/index/getShangXueYuanBanner.html")
    Observable<BannerBean> getGetshangxueyuanbannerhtml();

    /*
    获取 商学院 list
    */
    @GET("api/index/getShangXueYuanNewsList.html")
    Observable<CommerceSchoolBean> getGetshangxueyuannewslisthtml(
            @Query("page") String page
    );

    /*
    获取 商学院 顶部图片
    */
    @GET("api/index/getShangXueYuanNewsImg.html")
    Observable<CommerceSchoolImgBean> getGetshangxueyuannewsimghtml(@Query("user_id") String user_id);

    /*
    获取新人专场 banner
     */
    @GET("api/index/getNoviceBanner.html")
    Observable<BannerBean> getGetnovicebannerhtml();

    /*
    获取新人专场 list
    */
    @GET("api/index/getNoviceList.html")
    Observable<ToutiaoBean> getGetnovicelisthtml(
            @Query("user_id") String user_id,
            @Query("type") String type,
            @Query("page") String page
    );

    /*
    sell
     */
    @GET("api/index/getSell.html")
    Observable<ShellBean> getGetsellhtml();

    /*
  首页广告
    */
    @GET("api/index/getIndexGuanggao.html")
    Observable<BannerBean> getGetindexguanggaohtml();

    /*
    获取协议
     */
    @GET("api/index/getxieyi.html")
    Observable<XxyiBean> getGetxieyihtml(@Query("type") String type);

    /*
    活动专区
     */
    @GET("api/index/getActivesection.html")
    Observable<ActiveSectionBean> getGetactivesectionhtml();

    /*
    获取 分享链接
     */
    @GET("api/index/getShareUrl.html")
    Observable<ShareUrlBean> getGetshareurlhtml(@Query("user_id") String user_id);

    /**
     * Takes no arguments, and it is the only method in the interface that yields NaviBean. Three
     * other methods accept a nav_id query value: the getGetindexbannerhtml overload,
     * getGetnavgoodslisthtml and getDiscountpart. When that value is null, Retrofit drops nav_id
     * from their URLs. For the banner overload, this makes the request identical to the
     * no-argument getGetindexbannerhtml, since both hit the same path.
     */
    @GET("api/index/getnavlist.html")
    Observable<NaviBean> getGetnavlisthtml();

    /*
    导航商品列表
     */
    @GET("api/goods/getNavGoodsList.html")
    Observable<MainFraType3Bean> getGetnavgoodslisthtml(
            @Query("user_id") String user_id,
            @Query("nav_id") String nav_id,
            @Query("page") String page
    );

    @GET("api/index/gethotSearch.html")
    Observable<HotSearchBean> getGethotsearchhtml();

    /*
    我的消息 首页
     */
    @GET("api/index/MyNewsIndex.html")
    Observable<MessInBean> getMynewsindexhtml(@Query("user_id") String user_id);

    /*
    获取 订单状态数量
    */
    @GET("api/order/getOrderStatusNum.html")
    Observable<String> getGetorderstatusnumhtml(@Query("user_id") String user_id);

    /*
    获取 订单列表
    */
    @GET("api/order/order_list.html")
    Observable<OrderBean> getOrder_listhtml(
            @Query("user_id") String user_id,
            @Query("state") String state,
            @Query("user_token") String user_token,
            @Query("page") String page
    );


    /*
    获取 评价商品信息
    */
    @GET("api/order/getCommentGoodsInfo.html")
    Observable<CommentFoodInfoBean> getGetcommentgoodsinfohtml(@Query("order_id") String order_id);

    /*
    提交评价
     */
    @Headers("header:img")
    @Multipart
    @POST("api/order/addComment.html")
    Observable<BaseBean> getaddComment(@PartMap Map<String, RequestBody> params);

    /*
    物流相关
    */
    @GET("api/order/express.html")
    Observable<CheckDelivaryBean> getExpresshtml(@Query("order_id") String order_id, @Query("user_id") String user_id);

    /*
    获取售后 接口
    */
    @GET("api/order/returnLinkage.html")
    Observable<ReturnBean> getReturnlinkagehtml(@Query("order_id") String order_id);


    /*
    退货价格相关
    */
    @FormUrlEncoded
    @POST("api/order/returnGoodsPrice.html")
    Observable<ReturngoodspriceBena> getReturngoodspricehtml(@Field("rec_id") String rec_id, @Field("order_id") String order_id, @Field("user_id") String user_id, @Field("goods_num") String goods_num);

    /*
    退货相关
    */
    @Headers("header:img")
    @Multipart
    @POST("api/order/returnGoodsAdd.html")
    Observable<BaseBean> getreturnGoodsAdd(@PartMap Map<String, RequestBody> params);

    /*
    返回退款退货清单
    */
    @GET("api/order/returnGoodsList.html")
    Observable<ShouHouLisBean> getReturngoodslisthtml(@Query("user_id") String user_id, @Query("page") String page);


    /*
    提交退货商品的物流信息
    */
    @FormUrlEncoded
    @POST("api/order/SendBack.html")
    Observable<BaseBean> sendBack(@Field("user_id") String user_id, @Field("rec_id") String rec_id, @Field("invoice_no") String invoice_no, @Field("shipping_id") String shipping_id);

    /*
    我的售后详情
    */
    @FormUrlEncoded
    @POST("api/order/ReturnGoodsDetail.html")
    Observable<ShouhouDetailBean> returnGoodsDetail(@Field("user_id") String user_id, @Field("rec_id") String rec_id);

    /*
    申请仲裁
    */
    @FormUrlEncoded
    @POST("api/order/ApplyArbitrament.html")
    Observable<BaseBean> applyArbitrament(@Field("user_id") String user_id, @Field("rec_id") String rec_id);

    /*
    撤销退款申请
    */
    @FormUrlEncoded
    @POST("api/order/CancelApply.html")
    Observable<BaseBean> cancelApply(@Field("user_id") String user_id, @Field("rec_id") String rec_id);

    /**
     *个人 转赠积分
     */
    @FormUrlEncoded
    @POST("api/user/shellGiving.html")
    Observable<BaseBean> shellGiving(@Field("user_id") String user_id,@Field("mobile") String mobile,@Field("money") String amount);

    /*
    获取个人 分销列表
     */
    @GET("api/user/ShellButtonList.html")
    Observable<DvHrListBean> getShellbuttonlisthtml(
            @Query("user_id") String user_id
    );

    /*
    获取个人 福利券
     */
    @GET("api/user/shellCoupon.html")
    Observable<CupoonDvHrBean> getShellcouponhtml(
            @Query("user_id") String user_id
    );

    /*
     兑换 福利券
     */
    @FormUrlEncoded
    @POST("api/user/exchangeShellCoupon.html")
    Observable<BaseBean> getExchangeshellcouponhtml(
            @Field("user_id") String user_id,
            @Field("id") String id
    );

    /*
    舒币记录
     */
    @GET("api/user/userShelling.html")
    Observable<JiLuBean> getUsershellinghtml(
            @Query("user_id") String user_id,
            @Query("user_token") String user_token,
            @Query("page") String page
    );

    /*
    售币记录
     */
    @GET("api/user/userShell.html")
    Observable<JiLuBean> getUsershellhtml(
            @Query("user_id") String user_id,
            @Query("user_token") String user_token,
            @Query("type") String type,
            @Query("page") String page
    );

    /*
    获取 积分数量
     */
    @GET("api/user/shellData.html")
    Observable<ShellDataBean> getShelldatahtml(
            @Query("user_id") String user_id,
            @Query("user_token") String user_token
    );

    /*
    成长值
     */
    @GET("api/user/getGrowthValue.html")
    Observable<GrowthValueBean> getGetgrowthvaluehtml(
            @Query("user_id") String user_id,
            @Query("user_token") String user_token
    );

    /*
    成长值 明细
     */
    @GET("api/user/getGrowthValueList.html")
    Observable<GrowValueBean> getGrowthValueList(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    使用红包
     */
    @FormUrlEncoded
    @POST("api/red/redPay.html")
    Observable<AliBean> getRedpayhtml(
            @Field("user_id") String user_id,
            @Field("id") String id,
            @Field("paytype") String paytype
    );

    /*
    使用红包(充值)
     */
    @FormUrlEncoded
    @POST("api/cart/redPay.html")
    Observable<WXBean> getRedpayhtml2(
            @Field("user_id") String user_id,
            @Field("id") String id,
            @Field("paytype") String paytype
    );

    /*
    当月红包
     */
    @GET("api/red/index.html")
    Observable<HsBkBean> getredIndexhtml(
            @Query("user_id") String user_id
    );

    /*
    领取当月红包
     */
    @GET("api/red/MonthlyRed.html")
    Observable<HsBkBean2> getMonthlyredhtml(
            @Query("user_id") String user_id
    );


    /*
    点击 评论管理
     */
    @GET("api/index/getCommentMe.html")
    Observable<HuDsMessBean> getGetcommentmehtml(
            @Query("user_id") String user_id,
            @Query("state") String state
    );

    /*
    加入购物车
     */
    @FormUrlEncoded
    @POST("api/cart/ajaxAddCart.html")
    Observable<BaseBean> getAjaxaddcarthtml(
            @Field("user_id") String user_id,
            @Field("goods_id") String goods_id,
            @Field("goods_num") String goods_num,
            @Field("item_id") String item_id,
            @Field("shop_id") String shop_id
    );

    /*
   微信分享成功 接口
    */
    @FormUrlEncoded
    @POST("api/specialty/setShareSuccess.html")
    Observable<ShareSuccessBean> inviteZhuanxiangShare(@Field("goods_id") String goods_id);

    /*
商品详情  供应详情
 */
    @GET("api/goods/getGoodsData.html")
    Observable<GoodsDetailBean> getGetgoodsdatahtml(@Query("goods_id") String goods_id, @Query("user_id") String user_id);

    /*
    收藏商品
     */
    @FormUrlEncoded
    @POST("api/goods/collect_goods.html")
    Observable<BaseBean> getCollect_goodshtml(
            @Field("user_id") String user_id,
            @Field("goods_id") String goods_id
    );


    /*
    余额
     */
    @GET("api/user/getUserMoneyData.html")
    Observable<String> getGetusermoneydatahtml(@Query("user_id") String user_id);

    /*
    待入账余额
     */
    @GET("api/user/getEntryUserMoneyList.html")
    Observable<DaiRuZhangBean> getGetentryusermoneylisthtml(@Query("user_id") String user_id, @Query("page") String page);

    /*
    余额 详情
     */
    @GET("api/user/getUserMoneyLog.html")
    Observable<MnXiBean> getGetusermoneyloghtml(@Query("user_id") String user_id, @Query("page") String page);

    /*
    获取 可提现金额 提现银行卡
     */
    @GET("api/user/getWithdrawalInfo.html")
    Observable<String> getGetwithdrawalinfohtml(@Query("user_id") String user_id);


    /*
    提现
     */
    @FormUrlEncoded
    @POST("api/user/addWithdrawals.html")
    Observable<BaseBean> getAddwithdrawalshtml(
            @Field("user_id") String user_id,
            @Field("money") String money,
            @Field("arrival_way") String arrival_way,
            @Field("account_bank") String account_bank
    );

    /*
    严选商品详情
     */
    @GET("api/goods/getYanxuanGoodsData.html")
    Observable<GoodsDetailBean> getGetyanxuangoodsdatahtml(@Query("user_id") String user_id, @Query("goods_id") String goods_id);

    /*
    严选商品列表
     */
    @GET("api/user/getYanxuanGoods.html")
    Observable<GoodsListBean> getGetyanxuangoodshtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    推荐严选商品
     */
    @GET("api/user/getRecommendYanxuanGoods.html")
    Observable<GoodsListBean> getGetrecommendyanxuangoodshtml(@Query("user_id") String user_id);

    /*
    体验任务 提交申请 接口
     */
    @FormUrlEncoded
    @POST("api/ontrial/OntrialApplyAdd.html")
    Observable<BaseBean> getOntrialapplyaddhtml(@Field("oid") String oid,
                                                @Field("user_id") String user_id, @Field("item_id") String item_id,
                                                @Field("substitutes") String substitutes, @Field("address_id") String address_id
    );

    /*
    体验任务 申请表单回显接口
     */
    @GET("api/ontrial/OntrialApplyData.html")
    Observable<ShiYConfirmBean> getOntrialapplydatahtml(@Query("oid") String oid, @Query("user_id") String user_id, @Query("item_id") String item_id);

    /*
    今日素材列表
     */
    @GET("api/material/getTodayMaterialList.html")
    Observable<SuiCaiStoreBean> getGettodaymateriallisthtml(@Query("page") String page);

    /*
    素材 banner
     */
    @GET("api/material/bannerList.html")
    Observable<BannerBean> getMaterialBannerlisthtml();

    /*
    素材分享
     */
    @FormUrlEncoded
    @POST("api/material/getMaterialShareAdd.html")
    Observable<BaseBean> getMaterialShareAdd(
            @Field("user_id") String user_id,
            @Field("id") String id
    );

    /*
    素材列表
     */
    @GET("api/material/getMaterialList.html")
    Observable<SuCaiBean> getGetmateriallisthtml(
            @Query("classid") String classid,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
   我的素材列表
     */
    @GET("api/material/getMyMaterialList.html")
    Observable<MySuCaiBean> getGetmymateriallisthtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );


    /*
    获取店铺数据
    */
    @GET("api/shop/getShopData.html")
    Observable<ShopDataBean> getGetshopdatahtml(@Query("user_id") String user_id);

    /*
    累计收益
    */
    @GET("api/shop/AccumulatedIncome.html")
    Observable<String> getAccumulatedincomehtml(@Query("shop_id") String shop_id);

    /*
    本月销售额
    */
    @GET("api/shop/getSalesthisMonthMoney.html")
    Observable<CurMonthBean> getGetsalesthismonthmoneyhtml(
            @Query("shop_id") String shop_id,
            @Query("page") String page
    );


    /*
    专属粉丝数据
    */
    @GET("api/shop/getExclusiveFansData.html")
    Observable<String> getGetexclusivefansdatahtml(@Query("shop_id") String shop_id);


    /*
     專屬商品
    */
    @GET("api/shop/getPreferentialGoodsList.html")
    Observable<InviteFans1Bean> getGetpreferentialgoodslisthtml(@Query("shop_id") String shop_id, @Query("page") String page);


    /*
    排行榜
    */
    @GET("api/shop/getFansRankingList.html")
    Observable<InviteFan2Bean> getGetfansrankinglisthtml(@Query("shop_id") String shop_id, @Query("page") String page);

    /*
    粉丝列表
    */
    @GET("api/shop/getShopFansList.html")
    Observable<BaseBean> getGetshopfanslisthtml(
            @Query("shop_id") String shop_id,
            @Query("page") String page
    );

    /*
    粉丝管理
    */
    @GET("api/shop/getShopFansList.html")
    Observable<FansManageBean> getGetshopfanslisthtml(
            @Query("shop_id") String shop_id,
            @Query("type") String type,
            @Query("page") String page
    );

    /*
    粉丝详情
    */
    @GET("api/shop/getFansData.html")
    Observable<FanDetailBean> getGetfansdatahtml(
            @Query("shop_id") String shop_id,
            @Query("user_id") String user_id
    );

    /*
    粉丝订单列表
    */
    @GET("api/shop/getFansOrderList.html")
    Observable<FanDetailLisBean> getGetfansorderlisthtml(
            @Query("shop_id") String shop_id,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    店铺商品列表
    */
    @GET("api/shop/shopGoodslist.html")
    Observable<GoodsListBean> getShopgoodslisthtml(
            @Query("user_id") String user_id,
            @Query("shop_id") String shop_id,
            @Query("page") String page
    );

    /*
    店铺订单列表
    */
    @GET("api/shop/shopOrderList.html")
    Observable<StoreOrderBean> getShoporderlisthtml(
            @Query("shop_id") String shop_id,
            @Query("state") String state,
            @Query("page") String page
    );

    /*
    店铺订单状态数量
    */
    @GET("api/shop/shopOrderStateNum.html")
    Observable<String> getShoporderstatenumhtml(@Query("shop_id") String shop_id);


    /**
     * 搜索全部商品
     */
    @GET("api/goods/goodslist.html")
    Observable<GoodsListBean> getGoGoodslisthtml(@Query("user_id") String user_id, @Query("search") String search,
                                                 @Query("cat_id") String cat_id, @Query("brand_id") String brand_id,
                                                 @Query("type") String type, @Query("order") String order,
                                                 @Query("minprice") String min, @Query("maxprice") String max
            , @Query("page") String page);

    /**
     * 獲取商品品牌
     */
    @GET("api/goods/goodsBrand.html")
    Observable<HotCategrBean> getGoodsbrandhtml(@Query("cat_id") String cat_id);

    /**
     * Both values travel in the query string of a GET rather than in a body. Retrofit omits any
     * null value, so a call with user_id "42" and a null user_token requests
     * api/user/getuserdata.html?user_id=42 with no token key at all. Several other user endpoints
     * also pair user_id with user_token, but many send only user_id. Each signature therefore has
     * to be checked before assuming a token is sent. The reply is converted into UserBean, and
     * this is the only method here that returns that type.
     */
    @GET("api/user/getuserdata.html")
    Observable<UserBean> getGetuserdatahtml(@Query("user_id") String user_id,
                                            @Query("user_token") String user_token);

    /**
     * 今日訪客
     */
    @GET("api/shop/TodayVisitorsList.html")
    Observable<TodayFkBean> getTodayvisitorslisthtml(@Query("shop_id") String shop_id);

    /**
     * 歷史訪客
     */
    @GET("api/shop/HistoryVisitorsList.html")
    Observable<HisFkBean> getHistoryvisitorslisthtml(@Query("shop_id") String shop_id);

    /**
     * 我的訪客数据
     */
    @GET("api/shop/MyVisitorData.html")
    Observable<MyFkBene> getMyvisitordatahtml(
            @Query("shop_id") String shop_id,
            @Query("user_id") String user_id
    );

    /**
     * 交易物流
     */
    @GET("api/index/TransactionLogistics.html")
    Observable<TraLogicBean> getTransactionlogisticshtml(@Query("user_id") String user_id, @Query("page") String page);

    /**
     * 商品上架
     */
    @FormUrlEncoded
    @POST("api/shop/setUpperShelfGoods.html")
    Observable<BaseBean> getSetuppershelfgoodshtml(@Field("shop_id") String shop_id, @Field("goods_id") String goods_id);

    @FormUrlEncoded
    @POST("api/shop/setLowerShelfGoods.html")
    Observable<BaseBean> getSetlowershelfgoodshtml(@Field("shop_id") String shop_id, @Field("goods_id") String goods_id);

    /**
     * Same two form fields and the same BaseBean result as the two shelf calls above, posted to
     * the Roofplacement path. Nothing in the types tells these three operations apart, so the
     * method name is the only guard against calling the wrong one. Callers read the outcome from
     * the shared BaseBean, because this endpoint has no dedicated response type.
     */
    @FormUrlEncoded
    @POST("api/shop/Roofplacement.html")
    Observable<BaseBean> getRoofplacementhtml(@Field("shop_id") String shop_id, @Field("goods_id") String goods_id);

    //专区 banner
    @GET("api/specialty/getSpecialtyBanner.html")
    Observable<BannerBean> getGetspecialtybannerhtml();

    /**
     * 产品供应商品二级导航
     */
    @GET("api/specialty/getSpecialtyList.html")
    Observable<AreaFoodsBean> getGetspecialtylisthtml(@Query("user_id") String user_id);

    //获取地区
    @GET("api/specialty/getLocations.html")
    Observable<LocationBean> getGetlocationshtml();

    /**
     * 地区商品列表
     */
    @GET("api/specialty/getLocationsSpecialtyList.html")
    Observable<AreaFoodsDeBean> getGetlocationsspecialtylisthtml(
            @Query("locationID") String locationID, @Query("user_id") String user_id,
            @Query("page") String page
    );

    /**
     * 海外 banner
     */
    @GET("api/specialty/getOverseasBanner.html")
    Observable<BannerBean> getGetoverseasbannerhtml();

    /**
     * 海外商品列表
     */
    @GET("api/specialty/getOverseasList.html")
    Observable<GoodsBuyedBean> getGetoverseaslisthtml(
            @Query("user_id") String user_id,
            @Query("type") String type,
            @Query("page") String page
    );

    /**
     * 全部商品
     */
    @GET("api/goods/goodslist.html")
    Observable<GoodsBuyedBean> getGoodslisthtml(@Query("user_id") String user_id, @Query("page") String page);

    /**
     * 猜你喜欢 今日推荐
     */
    @GET("api/goods/guessGoodsList.html")
    Observable<CartMayLikeBean> getGuessgoodslisthtml(@Query("user_id") String user_id, @Query("page") String page);

    /**
     * 今日热购
     */
    @GET("api/goods/RobbingMadlyList.html")
    Observable<TodayHotBean> getRobbingmadlylisthtml(@Query("user_id") String user_id, @Query("page") String page);

    /**
     * Hits the same path as getRobbingmadlylisthtml, but it sends shop_id where that method sends
     * user_id. It also parses the reply as InviteFans1Bean, the type used by
     * getGetpreferentialgoodslisthtml, rather than TodayHotBean. With shop_id "5" and page "1",
     * the request is RobbingMadlyList.html?shop_id=5&page=1. The server sees no user_id from this
     * method at all. Which bean fits the body depends on which of the two methods the caller
     * picked.
     */
    @GET("api/goods/RobbingMadlyList.html")
    Observable<InviteFans1Bean> getRobbingmadlylisthtml2(@Query("shop_id") String shop_id, @Query("page") String page);

    /*
    今日爆品
     */

    @GET("api/goods/goodsListHotGoods.html")
    Observable<GoodsListBean> getGoodslisthotgoodshtml(
            @Query("cat_id") String cat_id,
            @Query("page") String page,
            @Query("user_id") String user_id
    );

    /**
     * Pairs with getGoodslisthotgoodshtml just above, which takes the same cat_id plus page and
     * user_id. This call returns the categories, and that one returns the goods. HotCategrBean is
     * shared with the brand lookup, the friends-buy classes and the collection categories, so
     * changing that bean affects four endpoints. A null cat_id removes the key, and the request
     * becomes the bare goodsListHotCate.html.
     */
    @GET("api/goods/goodsListHotCate.html")
    Observable<HotCategrBean> getGoodslisthotcatehtml(@Query("cat_id") String cat_id);

    /*
    优享甄选
    */
    @GET("api/goods/OptimumSelectionGoodsList.html")
    Observable<OptimumSelectionBean> getOptimumselectiongoodslisthtml(@Query("user_id") String user_id);

    /*
   享惠食坊  抢购
   */
    @GET("api/goods/flashSaleListTimeGoods.html")
    Observable<MainFraType1Bean> getFlashsalelisttimegoodshtml(
            @Query("id") String cat_id,
            @Query("page") String page,
            @Query("user_id") String user_id
    );

    /*
    享惠食坊  抢购  抢购时间
     */
    @GET("api/goods/flashSaleListTime.html")
    Observable<FlasSaleTimeBean> getFlashsalelisttimehtml();


    /*
 享食派 享惠食坊
 */
    @GET("api/index/getDiscountpart.html")
    Observable<MainSub3DiscountBean> getDiscountpart(@Query("nav_id") String nav_id);

    /*
    甄选好货  顶部筛选
     */
    @GET("api/goods/ChooseNewProductsCate.html")
    Observable<NaviHaoHuoBean> getChoosenewproductscatehtml();

    /*
   甄选好货
    */
    @GET("api/goods/ChooseNewProductsGoods.html")
    Observable<MainFraType2Bean> getChooseNewProductsGoods(
            @Query("user_id") String user_id,
            @Query("select_id") String select_id,
            @Query("page") String page
    );

    /*
    一起购
     */
    @GET("api/group/getTodayGroupList.html")
    Observable<BuyTogetherBean> getGettodaygrouplisthtml(@Query("user_id") String user_id, @Query("page") String page);

    /*
    一起购
     */
    @GET("api/group/getGroupBanner.html")
    Observable<BannerBean> getGetgroupbannerhtml();

    /*
    一起购
     */
    @GET("api/group/getGroupNotice.html")
    Observable<GroupBannerBean> getGetgroupnoticehtml();

    /*
   天天拼团
    */
    @GET("api/group/getTodayGroupList.html")
    Observable<GroupTodayBean> getGettodaygrouplisthtml(@Query("user_id") String user_id);

    /*
    发起拼团
     */
    @GET("api/group/PuttingTogetherTheList.html")
    Observable<PingDaningBean> getPuttingtogetherthelisthtml(
            @Query("goods_iid") String goods_iid,
            @Query("user_id") String user_id
    );

    /*
    九塊九專場
     */
    @GET("api/specialty/nineSpecialSaleBanner.html")
    Observable<BannerBean> getNinespecialsalebannerhtml();

    /**
     * Sits between nineSpecialSaleBanner and nineSpecialSaleLowPrice, which form the same
     * three-call group under api/specialty. The list is parsed as BuyTogetherBean, the type also
     * returned by the two-argument getGettodaygrouplisthtml. A change to that bean therefore has
     * to suit both endpoints. page is passed as a String, so the caller does the formatting; for
     * example, page 2 is sent as page=2.
     */
    @GET("api/specialty/nineSpecialSaleList.html")
    Observable<BuyTogetherBean> getNinespecialsalelisthtml(@Query("user_id") String user_id, @Query("page") String page);

    /**
     * Unlike the nine-special list above, this call sends only user_id and no page, so it cannot
     * fetch further pages. It shares GoodsListBean with many goods endpoints, including the
     * search, hot-goods and friends-buy lists. A null user_id leaves the bare path with no query
     * string.
     */
    @GET("api/specialty/nineSpecialSaleLowPrice.html")
    Observable<GoodsListBean> getNineLowPrice(@Query("user_id") String user_id);

    /*
    断码 商品list
     */
    @GET("api/specialty/getBreakcodeGoodsList.html")
    Observable<GoodsListBean> getGetbreakcodegoodslisthtml(
            @Query("user_id") String user_id,
            @Query("size") String size,
            @Query("brand_id") String brand_id,
            @Query("min") String min,
            @Query("max") String max,
            @Query("price_sort") String price_sort,
            @Query("page") String page
    );

    /*
      断码筛选
       */
    @GET("api/specialty/getBreakcodeScreen.html")
    Observable<DrMa2Bean> getGetbreakcodescreenhtml();


    /**
     * 舒彩专享
     */
    @GET("api/specialty/InvitePowderEnjoymentList.html")
    Observable<MainFraType2Bean> getInvitepowderenjoymentlisthtml(
            @Query("user_id") String user_id, @Query("page") String
            page);

    /*
    舒彩专享 顶部banner
     */
    @GET("api/specialty/InvitePowderEnjoymentBanner.html")
    Observable<BannerBean> getInvitepowderenjoymentbannerhtml();

    /*
 舒彩专享 成为舒彩
  */
    @GET("api/specialty/InvitePowderEnjoymentMustPush.html")
    Observable<TodayBiTBean> getInvitepowderenjoymentmustpushhtml(@Query("user_id") String user_id);


    /*
   获取 编辑个人认证信息
    */
    @FormUrlEncoded
    @POST("api/user/updateUserInfoAuth.html")
    Observable<BaseBean> updateUserInfoAuth(@FieldMap Map<String, String> params);

    /*
    社区公告
     */
    @GET("api/forum/getCommunityBulletin.html")
    Observable<SocialSub2Bean> getGetcommunitybulletinhtml(@Query("user_id") String user_id);

    /*
    社区公告 列表
     */
    @GET("api/forum/getCommunityBulletinList.html")
    Observable<SocialSub2Bean> getGetcommunitybulletinlisthtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    好友在买 分类
     */
    @GET("api/forum/getCommunityFriendsBuyClass.html")
    Observable<HotCategrBean> getGetcommunityfriendsbuyclasshtml(@Query("user_id") String user_id);

    /*
    好友在买
     */
    @GET("api/forum/getCommunityFriendsBuy.html")
    Observable<GoodsListBean> getGetcommunityfriendsbuyhtml(@Query("user_id") String user_id);

    /*
    好友在买 列表
     */
    @GET("api/forum/getCommunityFriendsBuyList.html")
    Observable<SocialHotSellBean> getGetcommunityfriendsbuylisthtml(
            @Query("class_id") String class_id,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /**
     * 重点推荐
     */
    @GET("api/specialty/recommendDiscountPart.html")
    Observable<DiscountRecommendBean> getDiscountPartRecommend(@Query("user_id") String user_id);

    /*
    社区 分类
    */
    @GET("api/community/getComClass.html")
    Observable<CommuBean> getGetcomclasshtml();

    /*
    会员动态
    */
    @GET("api/community/getComList.html")
    Observable<SocialSub1Bean> getGetcomlisthtml(
            @Query("classid") String classid,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    名品推荐
    */
    @GET("api/specialty/RecommendBigBrands.html")
    Observable<DuanMaBrandsBean> getRecommendbigbrandshtml();

    /*
    断码 banner
    */
    @GET("api/specialty/getBreakcodeBanner.html")
    Observable<BannerBean> getGetbreakcodebannerhtml();


    /*
帖子列表
 */
    @GET("api/forum/ForumRelevantPosts.html")
    Observable<SocialSub1Bean> getForumrelevantpostshtml(
            @Query("id") String id,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    关注的帖子列表
     */
    @GET("api/forum/ForumListFollow.html")
    Observable<SocialSub2Bean> getForumlistfollowhtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    用户的帖子列表
     */
    @GET("api/forum/ForumListUid.html")
    Observable<SocialSub1Bean> getForumlistuidhtml(
            @Query("uid") String uid,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
帖子详情
 */
    @GET("api/forum/ForumData.html")
    Observable<TieziDetailBean> getForumdatahtml(@Query("id") String id, @Query("user_id") String user_id);

    /*
    帖子点赞
     */
    @FormUrlEncoded
    @POST("api/forum/ForumPraise.html")
    Observable<BaseBean> getForumpraisehtml(@Field("forum_id") String forum_id, @Field("user_id") String user_id);

    /*
    帖子评论
     */
    @GET("api/forum/CommentReplylist.html")
    Observable<AllCommentBean> getCommentreplylisthtml(
            @Query("forum_id") String forum_id,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    參與互動
    */
    @FormUrlEncoded
    @POST("api/forum/ForumCommentAdd.html")
    Observable<BaseBean> getForumcommentaddhtml(
            @Field("forum_id") String forum_id,
            @Field("user_id") String user_id,
            @Field("content") String content
    );

    /*
   評論點贊
   */
    @FormUrlEncoded
    @POST("api/forum/ForumCommentPraise.html")
    Observable<BaseBean> getForumcommentpraisehtml(
            @Field("reply_id") String reply_id,
            @Field("user_id") String user_id
    );

    /*
  回復
   */
    @FormUrlEncoded
    @POST("api/forum/ForumCommentReplyAdd.html")
    Observable<BaseBean> getForumcommentreplyaddhtml(
            @Field("forum_id") String forum_id,
            @Field("for_reply_id") String for_reply_id,
            @Field("user_id") String user_id,
            @Field("content") String content
    );

    /*
      收藏
       */
    @FormUrlEncoded
    @POST("api/forum/collectForum.html")
    Observable<BaseBean> getCollectforumhtml(@Field("user_id") String user_id, @Field("id") String id);

    /*
      用戶詳情
       */
    @GET("api/forum/getuserDataOntrial.html")
    Observable<ZhuyeBean> getGethisdataontrialhtml(
            @Query("uid") String uid,
            @Query("user_id") String user_id
    );

    /*
    关注用户
     */
    @FormUrlEncoded
    @POST("api/follow/uidFollow.html")
    Observable<BaseBean> getUidfollowhtml(
            @Field("uid") String uid,
            @Field("user_id") String user_id
    );

    /*
    他的粉丝
     */
    @GET("api/follow/HisFansList.html")
    Observable<GuanZhuBean> getHisfanslisthtml(
            @Query("uid") String uid,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    他的关注
     */
    @GET("api/follow/HisFollowList.html")
    Observable<GuanZhuBean> getHisfollowlisthtml(
            @Query("uid") String uid,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    我的好友
     */
    @GET("api/follow/myFriendsList.html")
    Observable<MyFriendsListBean> getMyFriendsList(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    我的粉丝
     */
    @GET("api/follow/myFansList.html")
    Observable<GuanZhuBean> getMyfanslisthtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    我的关注
     */
    @GET("api/follow/myFollowList.html")
    Observable<GuanZhuBean> getMyfollowlisthtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    发送验证码
     */
    @FormUrlEncoded
    @POST("api/login/codepost.html")
    Observable<BaseBean> getCodeposthtml(@Field("mobile") String mobile, @Field("type") String type);

    /*
    登录
     */
    @FormUrlEncoded
    @POST("api/login/login.html")
    Observable<LogInBean> getLoginhtml(
            @Field("mobile") String mobile,
            @Field("password") String password
    );

    /*
    微信登錄
     */
    @FormUrlEncoded
    @POST("api/login/wechatLogin.html")
    Observable<LogInBean> getWechatloginhtml(@Field("unionid") String unionid);

    /*
    微信登錄
     */
    @FormUrlEncoded
    @POST("api/login/wechatLogin.html")
    Observable<String> getWechatloginhtmlStr(@Field("unionid") String unionid);

    /*
    短信码登录
     */
    @FormUrlEncoded
    @POST("api/login/loginCode.html")
    Observable<LogInBean> getLogincodehtml(@Field("mobile") String mobile, @Field("code") String code);

    /*
    绑定手机号
     */
    @FormUrlEncoded
    @POST("api/login/bdmobile.html")
    Observable<LogInBean> getBdmobilehtml(
            @Field("unionid") String unionid,
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("headimgurl") String headimgurl,
            @Field("nickname") String nickname,
            @Field("invitation_code") String invitation_code
    );

    /*
    忘记密码
     */
    @FormUrlEncoded
    @POST("api/login/forget.html")
    Observable<PhoneVerifyBean> getForgethtml(
            @Field("mobile") String mobile,
            @Field("code") String code
    );

    /*
   忘记密码
    */
    @FormUrlEncoded
    @POST("api/login/forgetUpdatePassword.html")
    Observable<BaseBean> getForgetupdatepasswordhtml(
            @Field("key") String key,
            @Field("password") String password,
            @Field("password1") String password1
    );

    /*
    绑定邀请码
     */
    @FormUrlEncoded
    @POST("api/login/bindingCode.html")
    Observable<BaseBean> getBindingcodehtml(
            @Field("user_id") String user_id,
            @Field("yao_code") String yao_code
    );


    /*
    根据邀请码获取头部数据
     */
    @GET("api/login/getHeaderData.html")
    Observable<HeaderDtaBean> getGetheaderdatahtml(@Query("yao_code") String yao_code);

    /*
        注册
         */
    @FormUrlEncoded
    @POST("api/login/register.html")
    Observable<RegisterBean> getRegisterhtml(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String password
    );

    /*
        获取商品优惠券
        */
    @GET("api/goods/getSupplierCoupon.html")
    Observable<GoodsCupoonBean> getGetsuppliercouponhtml(
            @Query("user_id") String user_id,
            @Query("goods_id") String goods_id
    );

    /*
            立即领取
         */
    @FormUrlEncoded
    @POST("api/goods/lingquCoupon.html")
    Observable<BaseBean> getLingqucouponhtml(
            @Field("user_id") String user_id,
            @Field("cid") String cid
    );

    /*
            订单 确认收货
         */
    @FormUrlEncoded
    @POST("api/order/order_confirm.html")
    Observable<BaseBean> getOrder_confirmhtml(
            @Field("user_id") String user_id,
            @Field("id") String id,
            @Field("user_token") String user_token

    );

    /*
            订单 删除订单
         */
    @FormUrlEncoded
    @POST("api/order/order_delete.html")
    Observable<BaseBean> getOrder_deletehtml(
            @Field("user_id") String user_id,
            @Field("id") String id,
            @Field("user_token") String user_token

    );

    /*
            订单 取消订单
         */
    @FormUrlEncoded
    @POST("api/order/cancel_order_new.html")
    Observable<BaseBean> getCancel_order_newhtml(
            @Field("user_id") String user_id,
            @Field("id") String id,
            @Field("user_token") String user_token,
            @Field("reason") String reason

    );

    /**
     * 我的优惠券
     */
    @GET("api/user/coupon.html")
    Observable<MyCupoonsBean> getCouponhtml(
            @Query("user_id") String user_id,
            @Query("type") String type,
            @Query("user_token") String user_token

    );

    /**
     * 购物车 删除
     */
    @FormUrlEncoded
    @POST("api/cart/delete.html")
    Observable<BaseBean> getDeletehtml(
            @Field("user_id") String user_id, @Field("cart_ids") String cart_ids, @Field("user_token") String user_token

    );

    /*
   购物车
    */
    @GET("/api/cart/getCartList.html")
    Observable<CartGoodsBean> getGetcartlisthtml(
            @Query("user_id") String user_id
    );

    /*
    購物車數量
    */
    @GET("api/cart/getCartCount.html")
    Observable<CartCounyBean> getGetcartcounthtml(
            @Query("user_id") String user_id
    );

    /*
    修改購物車數量
    */
    @FormUrlEncoded
    @POST("api/cart/changeNum.html")
    Observable<BaseBean> getChangenumhtml(
            @Field("id") String id,
            @Field("goods_num") String goods_num
    );

    /*
   獲取評論
    */
    @GET("api/goods/ajaxComment.html")
    Observable<GoodsCommentBean> getAjaxcommenthtml(
            @Query("goods_id") String goods_id,
            @Query("commentType") String commentType,
            @Query("page") String page

    );

    /*
   獲取標簽
    */
    @GET("api/goods/getCommentLable.html")
    Observable<LableBean> getGetcommentlablehtml(
            @Query("goods_id") String goods_id
    );

    /*
    订单详情
     */
    @GET("api/order/order_detail.html")
    Observable<OrderDetailBean> getOrder_detailhtml(
            @Query("order_id") String order_id,
            @Query("user_id") String user_id
    );


    /*
  大家都在卖
   */
    @GET("api/goods/EverybodySelling.html")
    Observable<CartMayLikeBean> getEverybodysellinghtml(
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
   結算可用優惠券
    */
    @FormUrlEncoded
    @POST("api/cart/CouponsAvailableForSettlement.html")
    Observable<MyCupoonsBean> getCouponsavailableforsettlementhtml(
            @Field("user_id") String user_id,
            @Field("action") String action,
            @Field("goods_id") String goods_id,
            @Field("item_id") String item_id,
            @Field("goods_num") String goods_num,
            @Field("coupon_id") String coupon_id
            );


    /*
    購物車基本信息--確定交易page1
     */
    @GET("api/cart/cart2.html")
    Observable<Cart2Bean> getCart2html(
            @Query("user_id") String user_id,
            @Query("coupon_id") String coupon_id,
            @Query("user_money_status") String user_money_status,
            @Query("action") String action,
            @Query("goods_id") String goods_id,
            @Query("item_id") String item_id,
            @Query("goods_num") String goods_num,
            @Query("group_id") String group_id,
            @Query("group_state") String group_state

    );

    /*
    購物車開始結算page2
     */
    @FormUrlEncoded
    @POST("api/cart/cart3.html")
    Observable<Cart3Bean> getCart3html(
            @Field("user_id") String user_id,
            @Field("address_id") String address_id,
            @Field("coupon_id") String coupon_id,
            @Field("user_money_status") String user_money_status,
            @Field("action") String action,
            @Field("goods_id") String goods_id,
            @Field("item_id") String item_id,
            @Field("goods_num") String goods_num,
            @Field("pay_code") String pay_code,
            @Field("user_note") String user_note,
            @Field("invoice") String invoice,
            @Field("invoice_type") String invoice_type,
            @Field("invoice_title") String invoice_title,
            @Field("invoice_company") String invoice_company,
            @Field("taxpayer") String taxpayer,
            @Field("invoice_mobile") String invoice_mobile,
            @Field("invoice_email") String invoice_email,
            @Query("group_id") String group_id,
            @Query("group_state") String group_state,
            @Query("shop_id") String shop_id
    );

    /**
     * 粉丝享卡
     */
    @GET("api/index/FanEnjoymentCard.html")
    Observable<FanEnjoymentBean> getFanenjoymentcardhtml();


    /**
     * 粉丝享卡 下单
     */
    @GET("api/cart/FanEnjoymentCardAddOrder.html")
    Observable<String> getFanenjoymentcardaddorderhtml(
            @Query("user_id") String user_id
    );

    /*
    地址列表
    */
    @GET("api/user/UserAddressList.html")
    Observable<AddressBean> getUseraddresslisthtml(@Query("user_id") String user_id,
                                                   @Query("user_token") String user_token,
                                                   @Query("page") String user_page);

    /*
    刪除地址
    */
    @FormUrlEncoded
    @POST("api/user/addressDel.html")
    Observable<BaseBean> getAddressdelhtml(@Field("user_id") String user_id, @Field("id") String id, @Field("user_token") String user_token);

    /*
    新增地址
    */
    @FormUrlEncoded
    @POST("api/user/addAddress.html")
    Observable<BaseBean> getAddaddresshtml(
            @Field("user_id") String user_id,
            @Field("name") String name,
            @Field("tel") String tel,
            @Field("address") String address,
            @Field("address_content") String address_content,
            @Field("id") String id,
            @Field("top") String top,
            @Field("user_token") String user_token
    );

    /*
    微信支付 统一下单
     */
    @FormUrlEncoded
    @POST("api/pay/wxpay.html")
    Observable<WXBean> getWxpayhtml(@Field("order_sn") String order_sn);

    /*
    订单 支付宝接口
     */
    @FormUrlEncoded
    @POST("api/pay/alipay.html")
    Observable<AliBean> getAlipayhtml(@Field("order_sn") String order_sn);

    /*
    话费充值 下单
     */
    @FormUrlEncoded
    @POST("api/juheapi/tel_recharge.html")
    Observable<FeeBean> getTel_rechargehtml(
            @Field("user_id") String user_id,
            @Field("tel") String tel,
            @Field("money") String money
    );

    /*
    话费充值 支付宝支付
     */
    @FormUrlEncoded
    @POST("api/juheapi/alipay.html")
    Observable<AliBean> getFeeAlipayhtml(@Field("order_sn") String order_sn);

    /*
    话费充值 微信支付
     */
    @FormUrlEncoded
    @POST("api/juheapi/wxpay.html")
    Observable<WXBean> getFeeWxpayhtml(@Field("order_sn") String order_sn);

    /*
    充值 banner
     */
    @GET("api/Recharge/getRechargeBanner.html")
    Observable<BannerBean> getGetrechargebannerhtml();

    /*
    订单支付数据
    */
    @GET("api/order/paydata.html")
    Observable<OrderDataBean> getPaydatahtml(@Query("user_id") String user_id, @Query("order_sn") String order_sn);

    /*
    我的收藏 分类
     */
    @GET("api/user/usercollectCate.html")
    Observable<HotCategrBean> getUsercollectcatehtml(
            @Query("user_id") String user_id
    );

    /*
    我的收藏 列表
     */
    @GET("api/user/usercollect.html")
    Observable<MyColl1Bean> getUsercollecthtml(
            @Query("user_id") String user_id,
            @Query("cat_id") String cat_id,
            @Query("type") String type,
            @Query("page") String page
    );

    /*
    我的收藏 帖子
     */
    @GET("api/user/usercollect.html")
    Observable<SocialSub1Bean> getUsercollecthtml2(
            @Query("user_id") String user_id,
            @Query("cat_id") String cat_id,
            @Query("type") String type,
            @Query("page") String page
    );

    /*
    更新购物车
     */
    @FormUrlEncoded
    @POST("api/cart/AsyncUpdateCart.html")
    Observable<BaseBean> getAsyncupdatecarthtml(@FieldMap Map<String, String> map);


    /*
      发验证码
      */
    @FormUrlEncoded
    @POST("api/user/getMobilecode.html")
    Observable<BaseBean> getGetmobilecodehtml(
            @Field("mobile") String mobile, @Field("user_id") String user_id,
            @Field("user_token") String user_token, @Field("type") String type
    );


    /*
     修改手机号 添加联系人
     */
    @FormUrlEncoded
    @POST("api/user/checkMobileUser.html")
    Observable<BaseBean> getCheckmobileuserhtml(
            @Field("user_id") String user_id,
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("type") String type,
            @Field("user_token") String user_token
    );

    /*
     修改支付宝账号
     */
    @FormUrlEncoded
    @POST("api/user/updateuserAlipay.html")
    Observable<BaseBean> updateAlipay(
            @Field("user_id") String user_id,
            @Field("alipay") String alipay
    );

    /*
        红包购买 下单
         */
    @FormUrlEncoded
    @POST("api/cart/redBuyAddOrder.html")
    Observable<Cart3Bean> getRedBuyAddOrder(
            @Field("user_id") String user_id,
            @Field("type") String type
    );

    /*
    修改昵称
     */
    @FormUrlEncoded
    @POST("api/user/updateuserNickname.html")
    Observable<BaseBean> getUpdateusernicknamehtml(
            @Field("user_id") String user_id,
            @Field("nickname") String nickname,
            @Field("user_token") String user_token
    );

    /*
        修改微信号
    */
    @FormUrlEncoded
    @POST("api/user/updateuserWechat.html")
    Observable<BaseBean> getUpdateuserwechathtml(
            @Field("user_id") String user_id,
            @Field("wechat") String wechat,
            @Field("user_token") String user_token
    );

    /*
    修改个人介绍（签名）
     */
    @FormUrlEncoded
    @POST("api/user/updateuserDesc.html")
    Observable<BaseBean> getUpdateuserdeschtml(
            @Field("user_id") String user_id,
            @Field("personal_profile") String personal_profile,
            @Field("user_token") String user_token
    );

    /*
        修改支付密码
    */
    @FormUrlEncoded
    @POST("api/user/updatePaycode.html")
    Observable<BaseBean> getUpdatepaycodehtml(
            @Field("user_id") String user_id,
            @Field("paycode") String paycode,
            @Field("paycode1") String paycode1,
            @Field("user_token") String user_token
    );

    /*
        换绑手机号
    */
    @FormUrlEncoded
    @POST("api/user/updateMobile.html")
    Observable<BaseBean> getUpdatemobilehtml(
            @Field("user_id") String user_id,
            @Field("oldmobile") String oldmobile,
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("user_token") String user_token
    );

    /*
     修改头像
     */
    @Headers("header:img")
    @Multipart
    @POST("api/user/updateUserHeadimg.html")
    Observable<BaseBean> getUpdateheadimghtml(@PartMap Map<String, RequestBody> params);

    /*
   试用列表
    */
    @GET("api/ontrial/OntrialList.html")
    Observable<ShiYongBean> getOntriallisthtmlshiys();

    /*
            我的申请
             */
    @GET("api/ontrial/myOntrialApply.html")
    Observable<ShiYongBean> getMyontrialapplyhtml(
            @Query("user_id") String user_id,
            @Query("state") String state,
            @Query("page") String page
    );

    /*
    最新试用列表
    */
    @GET("api/ontrial/NewOntrialList.html")
    Observable<Sub2ShiyongBean> getNewontriallisthtml();

    /*
    新品 评测
    */
    @GET("api/goods/newSelectedGoodsComment.html")
    Observable<XnPPinCeBean> getNewselectedgoodscommenthtml();

    /*
    新品列表
    */
    @GET("api/goods/newSelectedGoodsList.html")
    Observable<GoodsListBean> getNewselectedgoodslisthtml();

    /*
  试用商品详情
   */
    @GET("api/ontrial/goodsInfo.html")
    Observable<GoodsDetailBean> getGoodsinfohtml(
            @Query("id") String id
    );

    /*
    升级店长
    */
    @GET("api/user/UpgradingShopManager.html")
    Observable<UpStorerBean> getUpgradingshopmanagerhtml(@Query("user_id") String user_id);


    /*
    获取用户信息
    */
    @GET("api/user/getuserDataOntrial.html")
    Observable<ZhuyeBean> getGetuserdataontrialhtml(@Query("uid") String uid, @Query("user_id") String user_id);

    /*
    培训导师
    */
    @GET("api/shop/Trainingmentors.html")
    Observable<TrainBean> getTrainingmentorshtml(@Query("user_id") String user_id);

    /*
    全部评论
    */
    @GET("api/goods/ajaxComment.html")
    Observable<GoodsCommentBean> getAjaxcommenthtml(
            @Query("goods_id") String goods_id,
            @Query("user_id") String user_id,
            @Query("commentType") String commentType,
            @Query("lable") String lable,
            @Query("page") String page
    );

    /*
    社区 banner
    */
    @GET("api/community/bannerList.html")
    Observable<BannerBean> getBannerlisthtml();

    /*
    社区新添加帖子
    */
    @Headers("header:img")
    @Multipart
    @POST("api/forum/ForumAdd.html")
    Observable<String> getForumAdd(@PartMap Map<String, RequestBody> params);

    /*
    更换封面图片
     */
    @Headers("header:img")
    @Multipart
    @POST("api/shop/updatePictUrl.html")
    Observable<BaseBean> getStoreupdatePictUrl(@PartMap Map<String, RequestBody> params);

    /*
    店铺 顶部banner
     */
    @GET("api/shop/bannerList.html")
    Observable<BannerBean> getStoreBannerlisthtml(
            @Query("type") String type
    );

    /*
    修改店长介绍
    */
    @FormUrlEncoded
    @POST("api/shop/updateShopDesc.html")
    Observable<BaseBean> getUpdateshopdeschtml(
            @Field("shop_id") String shop_id,
            @Field("shop_desc") String shop_desc
    );


    /*
    修改 店长标题
    */
    @FormUrlEncoded
    @POST("api/shop/updateShopTitle.html")
    Observable<BaseBean> getUpdateshoptitlehtml(
            @Field("shop_id") String shop_id,
            @Field("shop_title") String shop_title
    );


    @Headers("header:img")
    @Multipart
    @POST("api/shop/updateShopRecruitment.html")
    Observable<BaseBean> getUpdateShopRecruitment(@PartMap Map<String, RequestBody> params);


    /*
    健康咨询 添加
    */
    @Headers("header:img")
    @Multipart
    @POST("api/health/HealthConsultationAdd.html")
    Observable<String> getHealthconsultationaddhtml(@PartMap Map<String, RequestBody> params);

    /*
    健康 banner
    */
    @GET("api/health/getHealthBanner.html")
    Observable<BannerBean> getGethealthbannerhtml();

    /*
    健康咨询 banner
    */
    @GET("api/health/getHealthConsultationBanner.html")
    Observable<BannerBean> getGethealthconsultationbannerhtml();

    /*
    健康工具
    */
    @GET("api/health/getHealthTools.html")
    Observable<HealthyToolBean> getGethealthtoolshtml();

    /*
    健康分类
    */
    @GET("api/health/getHealthCategory.html")
    Observable<GoodsGvGeSubBean> getGethealthcategoryhtml(
            @Query("id") String id,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    健康分类 商品列表
    */
    @GET("api/health/getHealthCategoryGoodsList.html")
    Observable<GoodsBuyedBean> getGethealthcategorygoodslisthtml(
            @Query("id") String id,
            @Query("user_id") String user_id,
            @Query("page") String page
    );

    /*
    品牌今日特卖
    */
    @GET("api/brand/getBrandTodaySale.html")
    Observable<BrandsTodayBean> getGetbrandtodaysalehtml(@Query("id") String id);


    /*
    上传二维码
     */
    @Headers("header:img")
    @Multipart
    @POST("api/shop/updateQrcode.html")
    Observable<BaseBean> getupdateQrcode(@PartMap Map<String, RequestBody> params);

    /*
    品牌 优惠券
    */
    @GET("api/brand/getBrandCoupon.html")
    Observable<BrandsCupoonsBean> getGetbrandcouponhtml(@Query("id") String id);

    /*
    發現分享
    */
    @FormUrlEncoded
    @POST("api/forum/setShareAdd.html")
    Observable<BaseBean> getSetshareaddhtml(@Field("user_id") String user_id, @Field("id") String id);

    /*
    分享
    */
    @FormUrlEncoded
    @POST("api/forum/setShareAdd.html")
    Observable<BaseBean> getShareAdd(@Field("user_id") String user_id, @Field("id") String id);

    /*
    品牌详情
    */
    @GET("api/brand/BrandData.html")
    Observable<BrandDataBean> getBranddatahtml(@Query("id") String id);

    /*
     名品 每日上新
     */
    @GET("api/brand/goodslist.html")
    Observable<CartMayLikeBean> getGoodslisthtml(@Query("id") String id,
                                                 @Query("user_id") String user_id,
                                                 @Query("type") String type,
                                                 @Query("order") String order,
                                                 @Query("page") String page);

    /*
   品牌资质
   */
    @GET("api/brand/getBrandqualification.html")
    Observable<BrandQualification> getGetbrandqualificationhtml(@Query("id") String id);

    /*
      品牌团 明日
       */
    @GET("api/specialty/getBrandGroupListTomorrow.html")
    Observable<TodayHot2Bean> getGetbrandgrouplisttomorrowhtml(@Query("user_id") String user_id, @Query("page") String page);

    /*
     品牌团 进行中
      */
    @GET("api/specialty/getBrandGroupListIng.html")
    Observable<BrandsHaiBean> getGetbrandgrouplistinghtml(@Query("user_id") String user_id,
                                                          @Query("page") String user_page);

    /*
    签到首页
    */
    @FormUrlEncoded
    @POST("api/sign/index.html")
    Observable<SignIndexBena> getIndexhtml(
            @Field("user_id") String user_id
    );

    /*
    签到 banner
    */
    @GET("api/sign/getSignBanner.html")
    Observable<BannerBean> getGetsignbannerhtml();


    /*
     每日签到
     */
    @FormUrlEncoded
    @POST("api/sign/sign.html")
    Observable<String> getSignhtml(@Field("user_id") String user_id);

    /*
     签到领优惠券
    */
    @GET("api/sign/coupon.html")
    Observable<CupoonDvHrBean> getCouponhtml(@Query("user_id") String user_id);

    /*
     兑换优惠券
    */
    @FormUrlEncoded
    @POST("api/sign/exchangeCoupon.html")
    Observable<BaseBean> getExchangecouponhtml(@Field("user_id") String user_id, @Field("id") String id);

    /*
     领取记录
    */
    @GET("api/sign/userAward.html")
    Observable<JiLuBean> getUserawardhtml(
            @Query("user_id") String user_id,
            @Query("type") String type,
            @Query("page") String page
    );

    /*
   助力领红包
    */
    @GET("api/user/HelpredEnvelope.html")
    Observable<JiLuBean> getHelpredenvelopehtml(
            @Query("user_id") String user_id,
            @Query("user_token") String user_token,
            @Query("page") String page
    );

    /*
   注销账号 验证码
    */
    @FormUrlEncoded
    @POST("api/login/codepost.html")
    Observable<BaseBean> logoutCode(
            @Field("mobile") String mobile,
            @Field("type") String type,
            @Field("user_id") String user_id
    );

    /**
     * The path segment here, and in userLogout below, is written "Login" with a capital L, while
     * the other login endpoints use "login"; Retrofit sends it exactly as written. This call takes
     * no parameters and returns LogoutReasonBean. userLogout then sends user_id, code and reason
     * as GET query values, so a null reason is dropped from its URL. logoutCode posts to the same
     * codepost path as getCodeposthtml and adds only the user_id field.
     */
    @GET("api/Login/get_logout_info.html")
    Observable<LogoutReasonBean> getLogoutInfo();

    /**
     * 退出账号
     */
    @GET("api/Login/user_logout.html")
    Observable<BaseBean> userLogout(@Query("user_id") String user_id, @Query("code") String code, @Query("reason") String reason);
}
