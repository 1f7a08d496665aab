/*
 * Declares the client's HTTP API as a Retrofit interface: each abstract method stands for one
 * server endpoint and holds no logic or state. Most methods POST a caller-built string Map as a
 * form-encoded body and return an RxJava 1 Observable that emits the reply converted into the
 * named model class. A few instead send multipart parts, a raw JSON body, a token header or a URL
 * given at call time, or return a plain Call. No request is sent until the Observable is
 * subscribed or the Call executed. Several paths are declared more than once with different model
 * types, so one reply can be read through different classes.
 */
package com.belvaren.cloud.linfen.api;

import com.belvaren.cloud.linfen.model.BlackListBean;
import com.belvaren.cloud.linfen.model.NewsExitEntity;
import com.belvaren.cloud.linfen.model.NewsPraiseEntity;
import com.belvaren.cloud.linfen.model.ReportMuskBean;
import com.belvaren.cloud.linfen.model.WeatherBean;
import com.belvaren.cloud.linfen.model.active.ActiveBeanListEntity;
import com.belvaren.cloud.linfen.model.active.ActiveDetailEntity;
import com.belvaren.cloud.linfen.model.active.ActiveFormListEntity;
import com.belvaren.cloud.linfen.model.active.ActiveListEntity;
import com.belvaren.cloud.linfen.model.active.ActiveTypeListEntity;
import com.belvaren.cloud.linfen.model.active.BeeBarEntity;
import com.belvaren.cloud.linfen.model.active.BeebarCreatEntity;
import com.belvaren.cloud.linfen.model.active.ImageUrlEntity;
import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.bumen.BumenEntity;
import com.belvaren.cloud.linfen.model.hudong.DarenListEntity;
import com.belvaren.cloud.linfen.model.hudong.MyWenbaCommentListEntity;
import com.belvaren.cloud.linfen.model.hudong.StringEntity;
import com.belvaren.cloud.linfen.model.hudong.WenbaDetailEntity;
import com.belvaren.cloud.linfen.model.hudong.WendaListEntity;
import com.belvaren.cloud.linfen.model.huodong.RealEmptyEntity;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentListEntity;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_MesssageListEntity;
import com.belvaren.cloud.linfen.model.jhxt.StatusEntity;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoListEntity;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoTypesEntity;
import com.belvaren.cloud.linfen.model.jifen.JifenBeanEntity;
import com.belvaren.cloud.linfen.model.jifen.JifenRoleListEntity;
import com.belvaren.cloud.linfen.model.jifen.PayPointListEntity;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenEntity;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenEntityWithChild;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenTopEntity;
import com.belvaren.cloud.linfen.model.leader.LeaderListEntity;
import com.belvaren.cloud.linfen.model.live.LiveDetailEntity;
import com.belvaren.cloud.linfen.model.live.LiveListEntity;
import com.belvaren.cloud.linfen.model.news.AlbumDetailEntity;
import com.belvaren.cloud.linfen.model.news.AreaChannelEntity;
import com.belvaren.cloud.linfen.model.news.AreaLocationChannelEntity;
import com.belvaren.cloud.linfen.model.news.ChildsEntity;
import com.belvaren.cloud.linfen.model.news.CityBeanEntity;
import com.belvaren.cloud.linfen.model.news.ComResultEntity;
import com.belvaren.cloud.linfen.model.news.CommEntity;
import com.belvaren.cloud.linfen.model.news.CommenEntity;
import com.belvaren.cloud.linfen.model.news.FuWuMainEntity;
import com.belvaren.cloud.linfen.model.news.HighriseEntity;
import com.belvaren.cloud.linfen.model.news.HotSearchEntity;
import com.belvaren.cloud.linfen.model.news.IsCollectionEntity;
import com.belvaren.cloud.linfen.model.news.JubaoReasonEntity;
import com.belvaren.cloud.linfen.model.news.NewsChannelDetailEntity;
import com.belvaren.cloud.linfen.model.news.NewsChannelEntity;
import com.belvaren.cloud.linfen.model.news.NewsChannelEntityForXRM;
import com.belvaren.cloud.linfen.model.news.NewsDetailEntity;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.model.news.NewsRelateEntity;
import com.belvaren.cloud.linfen.model.news.NewsTagEntity;
import com.belvaren.cloud.linfen.model.news.PraiseNumEntity;
import com.belvaren.cloud.linfen.model.news.SubjectTypeEntity;
import com.belvaren.cloud.linfen.model.news.SuscribeEntity;
import com.belvaren.cloud.linfen.model.news.akszheng.AllZhengWuEntity;
import com.belvaren.cloud.linfen.model.newspager.NewsPagerEntity;
import com.belvaren.cloud.linfen.model.newspager.NewsPagerEntityNew;
import com.belvaren.cloud.linfen.model.newstv.VideoTvBean;
import com.belvaren.cloud.linfen.model.paike.PaikeListEntity;
import com.belvaren.cloud.linfen.model.radio.RadioBean;
import com.belvaren.cloud.linfen.model.radio.RadioTypeBean;
import com.belvaren.cloud.linfen.model.service.FuwuEntity;
import com.belvaren.cloud.linfen.model.service.ServerListEntity;
import com.belvaren.cloud.linfen.model.shortvideo.PubImageBean;
import com.belvaren.cloud.linfen.model.shortvideo.ShortUrlEntity;
import com.belvaren.cloud.linfen.model.shortvideo.UgcListEntity;
import com.belvaren.cloud.linfen.model.subscribe.MySubscribeEntity;
import com.belvaren.cloud.linfen.model.subscribe.SubscribeListEntity;
import com.belvaren.cloud.linfen.model.subscribe.SubscribeListSecondEntity;
import com.belvaren.cloud.linfen.model.usercenter.CollectEntity;
import com.belvaren.cloud.linfen.model.usercenter.EmptyEntity;
import com.belvaren.cloud.linfen.model.usercenter.HistoryEntity;
import com.belvaren.cloud.linfen.model.usercenter.IsInvitedEntity;
import com.belvaren.cloud.linfen.model.usercenter.IsSignEntity;
import com.belvaren.cloud.linfen.model.usercenter.LevelEntity;
import com.belvaren.cloud.linfen.model.usercenter.MessageEntity;
import com.belvaren.cloud.linfen.model.usercenter.MineHistoryEntity;
import com.belvaren.cloud.linfen.model.usercenter.MyCommentEntity;
import com.belvaren.cloud.linfen.model.usercenter.MyCommentEntity_JYH;
import com.belvaren.cloud.linfen.model.usercenter.MyInviteEntity;
import com.belvaren.cloud.linfen.model.usercenter.NotifyEntity;
import com.belvaren.cloud.linfen.model.usercenter.PhoneCheckEntity;
import com.belvaren.cloud.linfen.model.usercenter.SelectTypesBeanListEntity;
import com.belvaren.cloud.linfen.model.usercenter.ThirdLoginEntity;
import com.belvaren.cloud.linfen.model.usercenter.UserEntity;
import com.belvaren.cloud.linfen.model.usercenter.UserSignEntity;
import com.belvaren.cloud.linfen.model.version.GrayCheckEntity;
import com.belvaren.cloud.linfen.model.video.VideoDetialEntity;
import com.belvaren.cloud.linfen.model.video.VideoItenEntity;
import com.belvaren.cloud.linfen.model.vote.VoteListEntity;
import com.belvaren.cloud.linfen.model.welcome.AppColorEntity;
import com.belvaren.cloud.linfen.model.welcome.ImageEntity;
import com.belvaren.cloud.linfen.model.wenjuan.QuestionListEntity;
import com.belvaren.cloud.linfen.model.wenjuan.WenjuanListEntity;
import com.belvaren.cloud.linfen.model.zhengwu.ChengjiEntity;
import com.belvaren.cloud.linfen.model.zhengwu.FabuHuodongEntity;
import com.belvaren.cloud.linfen.model.zhengwu.WenBaDetailEntity;
import com.belvaren.cloud.linfen.module.faxian.bean.BaoliaoEntity;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.belvaren.cloud.linfen.module.faxian.bean.TopicTypeEntity;
import com.belvaren.cloud.linfen.module.faxian.bean.WQuestionBean;
import com.belvaren.cloud.linfen.module.live.bean.AnchorListEntity;
import com.belvaren.cloud.linfen.module.live.bean.SlLiveEntity;
import com.belvaren.cloud.linfen.module.news.area.ChannelAreaBean;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.news.bean.NewsAreaBean;
import com.belvaren.cloud.linfen.module.newspaper.PaperBean;
import com.belvaren.cloud.linfen.module.personalnew.RefreshTBean;
import com.belvaren.cloud.linfen.module.personalnew.ReportDailyOpenBean;
import com.belvaren.cloud.linfen.module.shiting.model.ChannelBeanEntity;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoListEntity;
import com.belvaren.cloud.linfen.module.shiting.model.TVJiemudanListEntity;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoEachBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoListBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoResultBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoSignBean;
import com.belvaren.cloud.linfen.module.zhibo.model.LiveListEntity_TY;
import com.belvaren.cloud.linfen.module.zhibo.model.LiveTypeListEntity_TY;
import com.belvaren.cloud.linfen.module.zhibo.model.ZhubohaoListEntity;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYFocuBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYHDetailEntity;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYHNewsDetailEntity;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DyhListEntity;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DyhMoreNewsListEntity;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DyhTypesEntity;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.OfficialBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.OfficialTypeBean;
import com.belvaren.cloud.linfen.update.AppUpdateBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Instances come from Retrofit.create, which builds a proxy that turns each method call into an
 * HTTP request. Returning rx.Observable works only if an RxJava 1 call adapter factory is on the
 * Retrofit builder. Paths without a leading slash are appended to the base URL's path, while paths
 * starting with a slash replace it. For example, with a base path of /api/, jhxt/Inquiry/getQues
 * goes to /api/jhxt/Inquiry/getQues, but /news/newsinfo goes to /news/newsinfo. A non-2xx reply
 * reaches the subscriber as onError with an HttpException.
 */
public interface BaseHttpService {


    //新闻---------------------
    //新闻列表
    @FormUrlEncoded
    @POST("/news/getNewsListCache")
    Observable<NewsListEntity> newslist(@FieldMap Map<String, String> map);


    /**
     * Posts the map fields to jhxt/Inquiry/getQues. Retrofit rejects a null map, a null key or a
     * null value in a FieldMap with IllegalArgumentException before any request is sent, so
     * callers must fill every entry.
     */
    @FormUrlEncoded
    @POST("jhxt/Inquiry/getQues")
    Observable<QuestionListEntity> getQuestionList(@FieldMap Map<String, String> map);

    /**
     * Form-encodes the map in its iteration order: a map holding page=1 then id=7 becomes the body
     * page=1&id=7, with keys and values URL-encoded by Retrofit. The reply only has to parse as
     * EmptyEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/Inquiry/saveResult")
    Observable<EmptyEntity> submitAnswer(@FieldMap Map<String, String> map);

    /**
     * Uses the same jhxt/Inquiry controller as getQuestionList and submitAnswer, but its reply is
     * parsed as WenjuanListEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/Inquiry/index")
    Observable<WenjuanListEntity> getWenjuanList(@FieldMap Map<String, String> map);


    /**
     * Shares the NewsListEntity reply model with newslist and many other list calls, so a change
     * to that class affects all of them.
     */
    @FormUrlEncoded
    @POST("app/HighLevel/getColumnNews")
    Observable<NewsListEntity> highrisenewslist(@FieldMap Map<String, String> map);


    /**
     * Detail lookup under app/Activity; the interface fixes only the path and the
     * ActiveDetailEntity reply type, so the item to fetch is named by a field in the map.
     */
    @FormUrlEncoded
    @POST("app/Activity/actinfo")
    Observable<ActiveDetailEntity> huodongDetail(@FieldMap Map<String, String> map);



    //首页订阅列表
    @FormUrlEncoded
    @POST("app/Writer/getTypeListCache")
    Observable<SubscribeListEntity> subscribeList(@FieldMap Map<String, String> map);

    //首页订阅二级列表
    @FormUrlEncoded
    @POST("app/Writer/writerList")
    Observable<SubscribeListSecondEntity> subscribeSecondList(@FieldMap Map<String, String> map);

    //首页订阅三级列表
    @FormUrlEncoded
    @POST("app/Writer/writerMyNewslist")
    Observable<MySubscribeEntity> mySubscribeList(@FieldMap Map<String, String> map);

    //首页订阅Me
    @FormUrlEncoded
    @POST("app/Writer/myConcerns")
    Observable<SubscribeListSecondEntity> subscribeMe(@FieldMap Map<String, String> map);


    //视频列表
    @FormUrlEncoded
    @POST("app/Video/getVideoLastListCache")
    Observable<VideoItenEntity> videoList(@FieldMap Map<String, String> map);

    /**
     * Video channel types come back as NewsChannelEntity, the same model that newsChannellist uses
     * for news channels.
     */
    @FormUrlEncoded
    @POST("app/Type/getVideoTypeList")
    Observable<NewsChannelEntity> videoTypes(@FieldMap Map<String, String> map);

    //热点新闻列表
    @FormUrlEncoded
    @POST("app/News/getNewsHotFixed")
    Observable<NewsListEntity> newsHots(@FieldMap Map<String, String> map);

    //新闻详情
    @FormUrlEncoded
    @POST("/news/newsinfo")
    Observable<NewsDetailEntity> newsDetail(@FieldMap Map<String, String> map);


    //问政列表
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=getList")
    Observable<AllZhengWuEntity> allWenZheng(@FieldMap Map<String, String> map);

    //问政搜索
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=searchGover")
    Observable<AllZhengWuEntity> wenzhengSeach(@FieldMap Map<String, String> map);


    //我的问政
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=getMyList")
    Observable<AllZhengWuEntity> MyWenZheng(@FieldMap Map<String, String> map);


    //政务  关注的政务
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=getFocusList")
    Observable<AllZhengWuEntity> getMyFocusWenZheng(@FieldMap Map<String, String> map);

    //取消关注的政务
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=deleteFocus")
    Observable<BaseEntity> cancelFocusWenzheng(@FieldMap Map<String, String> map);

    //问政提问
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=send")
    Observable<BaseEntity> sendWenZheng(@FieldMap Map<String, String> map);

    /* 问政回复*/
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=sendReply")
    Observable<BaseEntity> ReplyWenZheng(@FieldMap Map<String, String> map);


    //点击信箱消息管理员
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=closeRemind")
    Observable<BaseEntity> ClickMessage(@FieldMap Map<String, String> map);


    //问政部门
    @FormUrlEncoded
    @POST("index.php?g=Api&m=Goveronline&a=getDepartmentList")
    Observable<BumenEntity> allBumen(@FieldMap Map<String, String> map);


    //关注问政
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=addFocus")
    Observable<BaseEntity> focusWenzheng(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes this resolve against the host root rather than the base URL's path,
     * like newslist and newsDetail, so any path segment in the base URL is dropped here.
     */
    @FormUrlEncoded
    @POST("/news/getNewsTags")
    Observable<NewsTagEntity> newsLoseInterestTags(@FieldMap Map<String, String> map);



    //区域新闻详情
    @FormUrlEncoded
    @POST("jhxt/Fenduan/newsDetail")
    Observable<NewsDetailEntity> newsDetail2(@FieldMap Map<String, String> map);

    //搜索
    @FormUrlEncoded
    @POST("app/Search/getHot")
    Observable<HotSearchEntity> newsHotSearch(@FieldMap Map<String, String> map);


    /**
     * Search results share the NewsListEntity model; the search terms travel as ordinary form
     * fields in the map, since the method has no separate query parameter.
     */
    @FormUrlEncoded
    @POST("app/Search/getSearch")
    Observable<NewsListEntity> newsSearch(@FieldMap Map<String, String> map);


    //----------------------首页5个tab
    /**
     * 新闻首页栏目列表缓存
     **/
    @FormUrlEncoded
    @POST("/type/getTypeListCache")
    Observable<NewsChannelEntity> newsChannellist(@FieldMap Map<String, String> map);

    /**
     * 新闻栏目下子栏目列表缓存
     **/
    @FormUrlEncoded
    @POST("/type/getTypeChilds")
    Observable<ChildsEntity> newsColumnsList(@FieldMap Map<String, String> map);

    /**
     * 栏目下子栏目列表
     **/
    @FormUrlEncoded
    @POST("/type/getTypeChilds")
    Observable<NewsChannelEntity> getChildsChannel(@FieldMap Map<String, String> map);

    /**
     * 栏目详情
     **/
    @FormUrlEncoded
    @POST("app/Type/getTypeInfo")
    Observable<ChannelBeanEntity> getChannelDetail(@FieldMap Map<String, String> map);

    /**
     * Same app/Type/getTypeInfo endpoint as getChannelDetail, but read into
     * NewsChannelDetailEntity instead of ChannelBeanEntity. The two methods send identical
     * requests and differ only in how the reply is converted.
     */
    @FormUrlEncoded
    @POST("app/Type/getTypeInfo")
    Observable<NewsChannelDetailEntity> getXrmDetail(@FieldMap Map<String, String> map);

    /**
     * Same getTypeChilds action name as newsColumnsList and getChildsChannel, but without the
     * leading slash. As a result, this request resolves under the base URL's path, while those two
     * go to the host root. The reply is read into NewsChannelEntityForXRM.
     */
    @FormUrlEncoded
    @POST("app/Type/getTypeChilds")
    Observable<NewsChannelEntityForXRM> getXrmList(@FieldMap Map<String, String> map);

    /**
     * 我的关注栏目列表
     **/
    @FormUrlEncoded
    @POST("app/Type/getMyTypeList")
    Observable<ChildsEntity> getMyFocusChannelList(@FieldMap Map<String, String> map);


    /**
     * 我的积分等级
     **/
    @FormUrlEncoded
    @POST("app/User/myLevel")
    Observable<LevelEntity> MyLevel(@FieldMap Map<String, String> map);

    /**
     * 某一类型新闻列表，如全部新闻列表
     **/
    @FormUrlEncoded
    @POST("app/News/getNewsHotListNew")
    Observable<NewsListEntity> newsHotList(@FieldMap Map<String, String> map);

    /**
     * 关注栏目
     **/
    @FormUrlEncoded
    @POST("app/Type/subscribe")
    Observable<EmptyEntity> doFocusChannel(@FieldMap Map<String, String> map);

    /**
     * 取消关注栏目
     **/
    @FormUrlEncoded
    @POST("app/Type/unSubscribe")
    Observable<EmptyEntity> docancelFocusChannel(@FieldMap Map<String, String> map);


    /**
     * 新闻专题栏目列表
     **/
    @FormUrlEncoded
    @POST("app/Subject/getSubjectTypes")
    Observable<SubjectTypeEntity> newsSubjectColumn(@FieldMap Map<String, String> map);

    /**
     * 新闻专题下新闻列表
     **/
    @FormUrlEncoded
    @POST("app/Subject/getColumnNewsPost")
    Observable<NewsListEntity> newsSubjectNewsList(@FieldMap Map<String, String> map);


    /**
     * 新闻报纸类型列表
     **/
    @FormUrlEncoded
    @POST("jhxt/PaperApi/getPaperTypeList")
    Observable<PaperBean> newsPaperType(@FieldMap Map<String, String> map);

    /**
     * 新闻报纸列表
     **/
    @FormUrlEncoded
    @POST("jhxt/PaperApi/getPaperList")
    Observable<PaperBean> newsPapers(@FieldMap Map<String, String> map);

    /**
     * 新闻区域新闻列表
     **/
    @FormUrlEncoded
    @POST("jhxt/fenduan/newsLists")
    Observable<NewsListEntity> newsAreaList(@FieldMap Map<String, String> map);

    /**
     * 新闻推荐新闻广告
     **/
    @FormUrlEncoded
    @POST("/flash/getFlashList")
    Call<ResponseBody> newsFlashlist(@FieldMap Map<String, String> map);

    /**
     * 新闻区域轮换
     **/
    @FormUrlEncoded
    @POST("jhxt/Fenduan/banner")
    Observable<NewsFlashEntity> newsAreaFlash(@FieldMap Map<String, String> map);

    /**
     * 新闻区域菜单
     **/
    @FormUrlEncoded
    @POST("jhxt/Fenduan/serviceList")
    Observable<MenuBean> newsAreaService(@FieldMap Map<String, String> map);

    /**
     * 新闻区域菜单栏目
     **/
    @FormUrlEncoded
    @POST("jhxt/Fenduan/typeList")
    Observable<ChannelAreaBean> newsAreaChannel(@FieldMap Map<String, String> map);

    /**
     * 新闻区域分类
     **/
    @FormUrlEncoded
    @POST("jhxt/Fenduan/areaList")
    Observable<NewsAreaBean> newsArea(@FieldMap Map<String, String> map);


    /**
     * 新闻区域分类菜单
     **/
    @FormUrlEncoded
    @POST("jhxt/Fenduan/cateServiceList")
    Observable<MenuBean> newsAreaCateService(@FieldMap Map<String, String> map);


    /*-----------------*/
    /**
     * 政务栏目新闻列表
     **/
    @FormUrlEncoded
    @POST("app/Government/getColumnNews")
    Observable<NewsListEntity> govermentlist(@FieldMap Map<String, String> map);

    /**
     * 领导日程接口
     **/
    @FormUrlEncoded
    @POST("app/News/getLeaderIndex/")
    Observable<LeaderListEntity> getLeaderList(@FieldMap Map<String, String> map);

    /**
     * 获取IP所在城市
     **/
    @GET("getIpInfo.php?ip=myip")
    Observable<CityBeanEntity> getCity();
    /*-----------------*/

    //新闻图集详情
    @FormUrlEncoded
    @POST("app/Album/getAlbumInfo")
    Observable<AlbumDetailEntity> albumDetail(@FieldMap Map<String, String> map);

    //关注订阅号
    @FormUrlEncoded
    @POST("jhxt/Celebrity/focus")
    Observable<EmptyEntity> doFocusDYH(@FieldMap Map<String, String> map);

    //取消关注
    @FormUrlEncoded
    @POST("jhxt/Celebrity/focus")
    Observable<EmptyEntity> doCancelFocusDYH(@FieldMap Map<String, String> map);

    //关注官方号
    @FormUrlEncoded
    @POST("jhxt/Celebrity/focus")
    Observable<DYFocuBean> focusOfficial(@FieldMap Map<String, String> map);

    //举报
    @FormUrlEncoded
    @POST("jhxt/Report/submit")
    Observable<EmptyEntity> doReportNews(@FieldMap Map<String, String> map);

    //我关注的订阅号
    @FormUrlEncoded
    @POST("jhxt/Celebrity/mylist")
    Observable<OfficialBean> mineOfficial(@FieldMap Map<String, String> map);


    //举报原因选择
    @FormUrlEncoded
    @POST("jhxt/Report/items")
    Observable<JubaoReasonEntity> getjubaoreasons(@FieldMap Map<String, String> map);

    //意见反馈类型
    @FormUrlEncoded
    @POST("jhxt/Feedback/getCates")
    Observable<SelectTypesBeanListEntity> getSuggestTypes(@FieldMap Map<String, String> map);

    //投票列表
    @FormUrlEncoded
    @POST("jhxt/Votev4/getVoteList")
    Observable<VoteListEntity> getVoteList(@FieldMap Map<String, String> map);

    //我的意见提交
    @FormUrlEncoded
    @POST("jhxt/Feedback/tijiao")
    Observable<EmptyEntity> mineSuggest(@FieldMap Map<String, String> map);

    //新闻评论列表
    @FormUrlEncoded
    @POST("app/Comment/lists")
    Observable<CommenEntity> newsCommentList(@FieldMap Map<String, String> map);


    //更多新闻评论列表
    @FormUrlEncoded
    @POST("app/Comment/lists")
    Observable<CommEntity> getMoreCommentList(@FieldMap Map<String, String> map);

    //全部新闻评论列表
    @FormUrlEncoded
    @POST("app/Comment/lists")
    Observable<CommEntity> AllNewsComment(@FieldMap Map<String, String> map);


    //新闻取消收藏
    @FormUrlEncoded
    @POST("app/Favorite/unsetFavorite")
    Observable<EmptyEntity> cancelCollect(@FieldMap Map<String, String> map);

    //我的收藏
    @FormUrlEncoded
    @POST("app/Favorite/getFavoriteList")
    Observable<CollectEntity> collection(@FieldMap Map<String, String> map);


    //我的评论
    @FormUrlEncoded
    @POST("app/Comment/myLists")
    Observable<MyCommentEntity> my_comm(@FieldMap Map<String, String> map);

    //浏览历史
    @FormUrlEncoded
    @POST("app/Stat/getHistoryList")
    Observable<HistoryEntity> history(@FieldMap Map<String, String> map);

    //浏览历史
    @FormUrlEncoded
    @POST("app/Stat/getHistoryList")
    Observable<MineHistoryEntity> mineHistory(@FieldMap Map<String, String> map);

    //积分商城
    @FormUrlEncoded
    @POST("jhxt/Store/getPayGoodList")
    Observable<JifenBeanEntity> my_goods(@FieldMap Map<String, String> map);


    //我的消息
    @FormUrlEncoded
    @POST("app/User/mymessages")
    Observable<MessageEntity> my_message(@FieldMap Map<String, String> map);


    //积分规则
    @FormUrlEncoded
    @POST("jhxt/Store/getPolicy")
    Observable<JifenRoleListEntity> jigenRoles(@FieldMap Map<String, String> map);

    //我的通知
    @FormUrlEncoded
    @POST("app/Message/mymessages")
    Observable<NotifyEntity> my_notity(@FieldMap Map<String, String> map);

    //评论是否存在
    @FormUrlEncoded
    @POST("app/Comment/isExist")
    Observable<NewsExitEntity> newsIsExit(@FieldMap Map<String, String> map);


    //普通评论
    @FormUrlEncoded
    @POST("app/Comment/submit")
    Observable<ComResultEntity> newsComment(@FieldMap Map<String, String> map);

    //点赞
    @FormUrlEncoded
    @POST("jhxt/JhParise/dot")
    Observable<StatusEntity> addPraiseJHXT(@FieldMap Map<String, String> map);

    //视频详情
    @FormUrlEncoded
    @POST("app/Video/getVideoInfo")
    Observable<VideoDetialEntity> getvideoinfo(@FieldMap Map<String, String> map);

    //收藏
    @FormUrlEncoded
    @POST("jhxt/JhCollect/dot")
    Observable<StatusEntity> addCollectJHXT(@FieldMap Map<String, String> map);

    //评论
    @FormUrlEncoded
    @POST("jhxt/JhComment/submit")
    Observable<StatusEntity> addCommentJHXT(@FieldMap Map<String, String> map);

    //分享
    @FormUrlEncoded
    @POST("jhxt/JhShare/record")
    Observable<StatusEntity> addShareJHXT(@FieldMap Map<String, String> map);

    //评论列表
    @FormUrlEncoded
    @POST("jhxt/JhComment/lists")
    Observable<JHXT_CommentListEntity> getCommentListJHXT(@FieldMap Map<String, String> map);

    /**
     * Sends the same request as praiseComment: both hit jhxt/JhComment/praise and read
     * StatusEntity, so a server-side change to that action affects both.
     */
    @FormUrlEncoded
    @POST("jhxt/JhComment/praise")
    Observable<StatusEntity> addPraiseCommentJHXT(@FieldMap Map<String, String> map);

    //评论点赞
    @FormUrlEncoded
    @POST("jhxt/JhComment/praise")
    Observable<StatusEntity> praiseComment(@FieldMap Map<String, String> map);

    /**
     * Records to jhxt/JhView/record; unlike the jhxt dot and submit calls, it reads the reply as
     * EmptyEntity rather than StatusEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/JhView/record")
    Observable<EmptyEntity> addvisitJHXT(@FieldMap Map<String, String> map);

    /**
     * Posts to jhxt/JhBlock/dot on the same JhBlock controller that loadBlack reads through its
     * lists action; the result comes back as StatusEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/JhBlock/dot")
    Observable<StatusEntity> addLaHeiJHXT(@FieldMap Map<String, String> map);

    //黑名单列表
    @FormUrlEncoded
    @POST("jhxt/JhBlock/lists")
    Observable<BlackListBean> loadBlack(@FieldMap Map<String, String> map);

    /**
     * Uses jhxt/JhReport/dot, a different path from doReportNews, which posts to
     * jhxt/Report/submit and reads EmptyEntity. The two report paths are not interchangeable.
     */
    @FormUrlEncoded
    @POST("jhxt/JhReport/dot")
    Observable<StatusEntity> addJubaoJHXT(@FieldMap Map<String, String> map);

    /**
     * Posts to jhxt/JhCollect/undotmine, a different action from the jhxt/JhCollect/dot used by
     * addCollectJHXT; the reply only has to parse as EmptyEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/JhCollect/undotmine")
    Observable<EmptyEntity> cancelJHXTCollect(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/JhCollect/mineJhCol into CollectEntity, the model that collection also uses for
     * app/Favorite/getFavoriteList, so changes to CollectEntity touch both calls.
     */
    @FormUrlEncoded
    @POST("jhxt/JhCollect/mineJhCol")
    Observable<CollectEntity> getDYHCollectNewsList(@FieldMap Map<String, String> map);

    //我的评论
    @FormUrlEncoded
    @POST("jhxt/JhComment/mineJhCom")
    Observable<MyCommentEntity_JYH> getDYHCommentList(@FieldMap Map<String, String> map);

    //今日首次登录积分
    @FormUrlEncoded
    @POST("app/User/isAddlogincredit")
    Observable<UserSignEntity> UserFirstInToday(@FieldMap Map<String, String> map);

    //用户签到
    @FormUrlEncoded
    @POST("app/User/usersign")
    Observable<EmptyEntity> UserSign(@FieldMap Map<String, String> map);

    //获取用户是否签到
    @FormUrlEncoded
    @POST("app/User/issign")
    Observable<IsSignEntity> isSign(@FieldMap Map<String, String> map);

    //新闻设置点赞
    @FormUrlEncoded
    @POST("app/Praise/praiseOnContent")
    Observable<PraiseNumEntity> praiseContent(@FieldMap Map<String, String> map);

    //新闻设置踩
    @FormUrlEncoded
    @POST("app/Praise/praiseDownOnContent")
    Observable<BaseEntity> praiseDownContent(@FieldMap Map<String, String> map);

    //新闻点赞判断
    @FormUrlEncoded
    @POST("app/Praise/isPraise")
    Observable<BaseEntity> isPraise(@FieldMap Map<String, String> map);

    //新闻收藏判断
    @FormUrlEncoded
    @POST("app/Favorite/isMyFavorite")
    Observable<IsCollectionEntity> newsIsCollection(@FieldMap Map<String, String> map);

    //新闻收藏
    @FormUrlEncoded
    @POST("app/Favorite/setFavorite")
    Observable<IsCollectionEntity> newsAddCollection(@FieldMap Map<String, String> map);

    //单图收藏
    @FormUrlEncoded
    @POST("app/Favorite/setFavoriteAlone")
    Observable<IsCollectionEntity> newsAloneAddCollection(@FieldMap Map<String, String> map);

    //单图点赞
    @FormUrlEncoded
    @POST("app/Praise/praiseAlone")
    Observable<PraiseNumEntity> praiseAlone(@FieldMap Map<String, String> map);

    //新闻分享计数
    @FormUrlEncoded
    @POST("app/Stat/setShare")
    Observable<EmptyEntity> newsAddShare(@FieldMap Map<String, String> map);

    //新闻阅读计数
    @FormUrlEncoded
    @POST("app/Stat/setView")
    Observable<BaseEntity> newsAddCount(@FieldMap Map<String, String> map);

    //历史信息删除
    @FormUrlEncoded
    @POST("app/History/delMine")
    Observable<EmptyEntity> deleteHistory(@FieldMap Map<String, String> map);


    //收藏信息删除
    @FormUrlEncoded
    @POST("app/Favorite/setFavoriteDel")
    Observable<EmptyEntity> deletecollection(@FieldMap Map<String, String> map);

    //热门不感兴趣反馈
    @FormUrlEncoded
    @POST("app/News/doNotLike")
    Observable<EmptyEntity> newsLoseInterest(@FieldMap Map<String, String> map);



    //区域新闻列表
    @FormUrlEncoded
    @POST("app/News/getAreaNewsList")
    Observable<NewsListEntity> getAreaNewsList(@FieldMap Map<String, String> map);


    //区域 首页
    @FormUrlEncoded
    @POST("app/Type/getAreaList")
    Observable<AreaLocationChannelEntity> getArealistLocation(@FieldMap Map<String, String> map);

    /**
     * Same app/Type/getAreaList request as getArealistLocation, converted into AreaChannelEntity;
     * which method a caller picks decides which fields of the one reply it can read.
     */
    @FormUrlEncoded
    @POST("app/Type/getAreaList")
    Observable<AreaChannelEntity> getArealist(@FieldMap Map<String, String> map);

    /**
     * Reads app/Service/getServiceList into FuwuEntity; this is separate from the matrix calls
     * below, which go to the app/MatrixService controller.
     */
    @FormUrlEncoded
    @POST("app/Service/getServiceList")
    Observable<FuwuEntity> getFuwuList(@FieldMap Map<String, String> map);

    //矩阵服务
    @FormUrlEncoded
    @POST("app/MatrixService/getMatrixServiceList")
    Observable<JuZhenEntity> getJuzhenMainList(@FieldMap Map<String, String> map);

    /**
     * Sends the same request as getJuzhenMainList but converts the reply into ServerListEntity
     * instead of JuZhenEntity.
     */
    @FormUrlEncoded
    @POST("app/MatrixService/getMatrixServiceList")
    Observable<ServerListEntity> getServerList(@FieldMap Map<String, String> map);

    /**
     * Reads app/MatrixService/getMatrixServiceInfo into JuZhenTopEntity; list and child data come
     * from the neighbouring getMatrixServiceList and getMatrixServiceChild calls.
     */
    @FormUrlEncoded
    @POST("app/MatrixService/getMatrixServiceInfo")
    Observable<JuZhenTopEntity> getJuzhenDetailTop(@FieldMap Map<String, String> map);

    /**
     * Child entries from the MatrixService controller, read into JuZhenEntityWithChild; the parent
     * to expand is named by a map field, not by the path.
     */
    @FormUrlEncoded
    @POST("app/MatrixService/getMatrixServiceChild")
    Observable<JuZhenEntityWithChild> getJuzhenItemList(@FieldMap Map<String, String> map);

    /**
     * Posts to app/Type/items and reads FuWuMainEntity; it belongs to the Type controller, not to
     * the Service or MatrixService ones.
     */
    @FormUrlEncoded
    @POST("app/Type/items")
    Observable<FuWuMainEntity> areamainFuWuList(@FieldMap Map<String, String> map);

    //投票详情
    @FormUrlEncoded
    @POST("app/Vote/shenzhen_info")
    Observable<NewsDetailEntity> newsDetailvote(@FieldMap Map<String, String> map);


    //应用配色
    @FormUrlEncoded
    @POST("app/AppLogo/getDetail")
    Observable<AppColorEntity> appColor(@FieldMap Map<String, String> map);

    //启动页广告
    @FormUrlEncoded
    @POST("/version/getAdList")
    Observable<ImageEntity> welcomeAd(@FieldMap Map<String, String> map);

    //高层日程活动详情
    @FormUrlEncoded
    @POST("app/HighLevel/getAllHighLevels")
    Observable<HighriseEntity> highriselist(@FieldMap Map<String, String> map);


    //活动轮播
    @FormUrlEncoded
    @POST("app/Activity/getactivityFlashs")
    Observable<ActiveListEntity> activiteFlash(@FieldMap Map<String, String> map);

    /**
     * Reads app/User/commonInfo into UserEntity, the same model returned by login, register,
     * smsLogin, thirdBind and the profile change calls, so all of them fill one shape of user
     * record.
     */
    @FormUrlEncoded
    @POST("app/User/commonInfo")
    Observable<UserEntity> getUserInfo(@FieldMap Map<String, String> map);

    //系统消息
    @FormUrlEncoded
    @POST("app/Message/jhmessages")
    Observable<JHXT_MesssageListEntity> jhxt_messages(@FieldMap Map<String, String> map);
    //我的邀请
    @FormUrlEncoded
    @POST("app/User/myinvitelist/uid")
    Observable<MyInviteEntity> myinvite(@FieldMap Map<String, String> map);

    /**
     * Posts to app/User/sendinvitedcode and shares the IsInvitedEntity reply type with isinvited,
     * so both results are read through the same class.
     */
    @FormUrlEncoded
    @POST("app/User/sendinvitedcode")
    Observable<IsInvitedEntity> submitcode(@FieldMap Map<String, String> map);

    /**
     * Reads app/User/isvitited into IsInvitedEntity; the path string is sent exactly as written,
     * so it must match the server route letter for letter.
     */
    @FormUrlEncoded
    @POST("app/User/isvitited")
    Observable<IsInvitedEntity> isinvited(@FieldMap Map<String, String> map);

    //活动列表
    @FormUrlEncoded
    @POST("app/Activity/getActivitys")
    Observable<ActiveListEntity> activelist(@FieldMap Map<String, String> map);


    /**
     * Reads jhxt/Store/getPayPointList into PayPointListEntity, on the same jhxt/Store controller
     * as my_goods and jigenRoles.
     */
    @FormUrlEncoded
    @POST("jhxt/Store/getPayPointList")
    Observable<PayPointListEntity> payPointList(@FieldMap Map<String, String> map);

    //直播首页
    @FormUrlEncoded
    @POST("app/Lives/getFlashList")
    Observable<LiveListEntity> liveFlashList(@FieldMap Map<String, String> map);

    /**
     * Shares LiveListEntity with liveFlashList; the two app/Lives actions differ only in path, so
     * one parsing model serves both.
     */
    @FormUrlEncoded
    @POST("app/Lives/getList")
    Observable<LiveListEntity> liveList(@FieldMap Map<String, String> map);


    //成绩查询
    @FormUrlEncoded
    @POST("app/Activity/getID/")
    Observable<ChengjiEntity> searchChengji(@FieldMap Map<String, String> map);

    //访问量统计
    @FormUrlEncoded
    @POST("app/Stat/setView")
    Observable<EmptyEntity> addvisit(@FieldMap Map<String, String> map);

    //发布活动
    @FormUrlEncoded
    @POST("app/Activity/doadd")
    Observable<FabuHuodongEntity> createHuodong(@FieldMap Map<String, String> map);


    //拍客访问量
    @FormUrlEncoded
    @POST("app/ugc/setView")
    Observable<EmptyEntity> addVisitCount(@FieldMap Map<String, String> map);
    //我的点赞
    @FormUrlEncoded
    @POST("app/Praise/myPraise")
    Observable<NewsPraiseEntity> newsPraise(@FieldMap Map<String, String> map);

    //相关新闻
    @FormUrlEncoded
    @POST("/news/getRelateNews")
    Observable<NewsRelateEntity> newsRelageList(@FieldMap Map<String, String> map);

    //评论点赞
    @FormUrlEncoded
    @POST("app/Praise/praiseOnComment")
    Observable<ComResultEntity> PraiseOnComment(@FieldMap Map<String, String> map);

    //好友动态
    @FormUrlEncoded
    @POST("app/User/friendDynamics")
    Observable<CommEntity> UserDyNamic(@FieldMap Map<String, String> map);


    //直播详情
    @FormUrlEncoded
    @POST("app/Lives/liveInfo")
    Observable<LiveDetailEntity> livedetail(@FieldMap Map<String, String> map);

    //直播添加评论
    @FormUrlEncoded
    @POST("app/Lives/setLiveComment")
    Observable<ComResultEntity> liveComment(@FieldMap Map<String, String> map);

    //直播收藏
    @FormUrlEncoded
    @POST("app/Lives/setLiveFavorite")
    Observable<IsCollectionEntity> liveCollection(@FieldMap Map<String, String> map);

    /**
     * Reads app/Paper/getPaper into NewsPagerEntity. By contrast, newpaperurl uses getNewPaper
     * with NewsPagerEntityNew, and newsPapers uses a jhxt/PaperApi path with PaperBean, so three
     * separate paper models are in play.
     */
    @FormUrlEncoded
    @POST("app/Paper/getPaper")
    Observable<NewsPagerEntity> getPagerList(@FieldMap Map<String, String> map);

    //报纸几个tap
    @FormUrlEncoded
    @POST("app/Paper/getNewPaper")
    Observable<NewsPagerEntityNew> newpaperurl(@FieldMap Map<String, String> map);

    /**
     * Posts to app/Lives/dolivepraise and reads PraiseNumEntity, the same count model that
     * praiseContent, praiseAlone and praiseJuba return.
     */
    @FormUrlEncoded
    @POST("app/Lives/dolivepraise")
    Observable<PraiseNumEntity> livePraise(@FieldMap Map<String, String> map);


    //活动分类列表
    @FormUrlEncoded
    @POST("jhxt/Apply/cates")
    Observable<ActiveTypeListEntity> getActiveTypeList(@FieldMap Map<String, String> map);


    //活动分类
    @FormUrlEncoded
    @POST("jhxt/Apply/lists")
    Observable<ActiveBeanListEntity> getActiveListByType(@FieldMap Map<String, String> map);


    //我的活动
    @FormUrlEncoded
    @POST("jhxt/Apply/myLists")
    Observable<ActiveBeanListEntity> getMyApplyList(@FieldMap Map<String, String> map);


    //检查能否报名
    @FormUrlEncoded
    @POST("jhxt/Apply/enableApply")
    Observable<EmptyEntity> checkCanApply(@FieldMap Map<String, String> map);


    //活动表单
    @FormUrlEncoded
    @POST("jhxt/Apply/applyExtra")
    Observable<ActiveFormListEntity> getActiveForm(@FieldMap Map<String, String> map);

    //新版本检查更新
    @FormUrlEncoded
    @POST("http://app.news-portal.example/jhxtapi//app/Version/getAndUpdate")
    Observable<AppUpdateBean> checkAppUpdate(@FieldMap Map<String, String> map);

    //上报下载或访问
    @FormUrlEncoded
    @POST("app/Version/report")
    Observable<EmptyEntity> reportDownOrVisit(@FieldMap Map<String, String> map);


    //检测是否灰色版本
    @FormUrlEncoded
    @POST("app/Version/WebAndAppColor")
    Observable<GrayCheckEntity> checkisgray(@FieldMap Map<String, String> map);

    //最近资讯
    @FormUrlEncoded
    @POST("jhxt/Celebrity/recentlyNews")
    Observable<NewsListEntity> geRecentNewsList(@FieldMap Map<String, String> map);


    @GET
    Observable<WeatherBean> getWeather(@Url String encodedUrl);

    /**
     * Sends an image through form fields rather than multipart, so the picture can only travel as
     * a string value in the map. It carries the same url_normal:02 header as the Goveronline calls
     * above.
     */
    @FormUrlEncoded
    @Headers("url_normal:02")
    @POST("index.php?g=Api&m=Goveronline&a=addImg")
    Observable<BaseEntity> uploadPic(@FieldMap Map<String, String> map);


    /**
     * Same form-field upload style as uploadPic, but on app/Beebar/addImg and without the
     * url_normal header.
     */
    @FormUrlEncoded
    @POST("app/Beebar/addImg")
    Observable<BaseEntity> beeBarUploadPic(@FieldMap Map<String, String> map);

    /**
     * Posts to app/Beebar/create and reads BeebarCreatEntity; the Beebar calls for addImg, create,
     * getList and praise each post a plain field map.
     */
    @FormUrlEncoded
    @POST("app/Beebar/create")
    Observable<BeebarCreatEntity> BeeBarCreat(@FieldMap Map<String, String> map);

    /**
     * Reads app/Beebar/getList into BeeBarEntity; paging or filter values, if the server takes
     * any, go in the map.
     */
    @FormUrlEncoded
    @POST("app/Beebar/getList")
    Observable<BeeBarEntity> BeeBarList(@FieldMap Map<String, String> map);

    /**
     * Returns PraiseNumEntity for app/Beebar/praise, reusing the count model of the news and live
     * praise calls.
     */
    @FormUrlEncoded
    @POST("app/Beebar/praise")
    Observable<PraiseNumEntity> praiseJuba(@FieldMap Map<String, String> map);

    /**
     * Posts to a separate BeebarComment controller rather than Beebar, and the reply is read only
     * as BaseEntity.
     */
    @FormUrlEncoded
    @POST("app/BeebarComment/create")
    Observable<BaseEntity> beebarComment(@FieldMap Map<String, String> map);

    //问答
    //发布问答
    @FormUrlEncoded
    @POST("jhxt/Ask/addQuestion")
    Observable<EmptyEntity> createWenda(@FieldMap Map<String, String> map);

    //问答列表
    @FormUrlEncoded
    @POST("jhxt/Ask/getQuesList")
    Observable<WendaListEntity> getWendaList(@FieldMap Map<String, String> map);


    //回复我的
    @FormUrlEncoded
    @POST("jhxt/Ask/getReplyToMe")
    Observable<MyWenbaCommentListEntity> getReplayToMeList(@FieldMap Map<String, String> map);

    //我的回复
    @FormUrlEncoded
    @POST("jhxt/Ask/getMyReply")
    Observable<MyWenbaCommentListEntity> getMyReplayList(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/Ask/refreshData into WenbaDetailEntity from the hudong package. That class is
     * different from WenBaDetailEntity in the zhengwu package, which wenbaList and myWenbaList
     * use.
     */
    @FormUrlEncoded
    @POST("jhxt/Ask/refreshData")
    Observable<WenbaDetailEntity> getWenbaDetail(@FieldMap Map<String, String> map);

    /**
     * Posts to jhxt/Ask/addComment, while wenbaComment posts to app/Question/questionTopic; the
     * two belong to separate controllers.
     */
    @FormUrlEncoded
    @POST("jhxt/Ask/addComment")
    Observable<EmptyEntity> createComment(@FieldMap Map<String, String> map);


    /**
     * Reads jhxt/Ask/getUserList into DarenListEntity; the same Ask controller serves the list,
     * detail, comment, praise and image upload calls around it.
     */
    @FormUrlEncoded
    @POST("jhxt/Ask/getUserList")
    Observable<DarenListEntity> getDarenList(@FieldMap Map<String, String> map);

    /**
     * The reply is parsed as StringEntity, the same model uploadAskPic uses, rather than the
     * StatusEntity returned by the jhxt dot calls.
     */
    @FormUrlEncoded
    @POST("jhxt/Ask/praise")
    Observable<StringEntity> praiseWenda(@FieldMap Map<String, String> map);

    /**
     * Sends an image upload as a form field map, not multipart, so the image must be a string
     * value; the StringEntity reply is the shared Ask model.
     */
    @FormUrlEncoded
    @POST("jhxt/Ask/uploadImg")
    Observable<StringEntity> uploadAskPic(@FieldMap Map<String, String> map);

    //报料
    @FormUrlEncoded
    @POST("jhxt/Tipoffs/submit")
    Observable<RealEmptyEntity> sendBaoliao(@FieldMap Map<String, String> map);

    /**
     * Reads one record from jhxt/Tipoffs/details into BaoliaoEntity, a bean from the faxian module
     * rather than the jhxt.baoliao package that the list calls use.
     */
    @FormUrlEncoded
    @POST("jhxt/Tipoffs/details")
    Observable<BaoliaoEntity> loadBaoLiao(@FieldMap Map<String, String> map);

    /**
     * Sends a multipart request: each MultipartBody.Part in the list is added unchanged in list
     * order, and each PartMap entry becomes a form-data part named by its key. A null PartMap key
     * or value makes Retrofit throw IllegalArgumentException. The ShortUrlEntity reply is the same
     * model that requestUploadWork and uploadUserSuggestPics return.
     */
    @Multipart
    @POST("jhxt/Tipoffs/uploadImage")
    Observable<ShortUrlEntity> uploadBaoliaoFiles(@Part() List<MultipartBody.Part> parts,@PartMap Map<String, RequestBody> params);


    /**
     * Reads jhxt/Tipoffs/myLists into BaoliaoListEntity; getBaoliaoList and mineBaoliao return the
     * same model from other paths, so one list parser covers all three.
     */
    @FormUrlEncoded
    @POST("jhxt/Tipoffs/myLists")
    Observable<BaoliaoListEntity> getMyBaoliaoList(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/Tipoffs/cates into BaoliaoTypesEntity. With an empty map, Retrofit still sends a
     * form-encoded POST whose body is empty.
     */
    @FormUrlEncoded
    @POST("jhxt/Tipoffs/cates")
    Observable<BaoliaoTypesEntity> getBaoliaoTypes(@FieldMap Map<String, String> map);

    /**
     * Same BaoliaoListEntity model as getMyBaoliaoList, read from jhxt/Tipoffs/lists.
     */
    @FormUrlEncoded
    @POST("jhxt/Tipoffs/lists")
    Observable<BaoliaoListEntity> getBaoliaoList(@FieldMap Map<String, String> map);

    /**
     * Posts to jhxt/JhCollect/myList, the path that mineCollect and mineCollectVideo also use,
     * each with a different model (BaoliaoListEntity here). Since path and method are identical,
     * only the map fields can make the three replies differ.
     */
    @FormUrlEncoded
    @POST("jhxt/JhCollect/myList")
    Observable<BaoliaoListEntity> mineBaoliao(@FieldMap Map<String, String> map);

    /**
     * Posts to jhxt/Tipoffs/del and reads the reply as EmptyEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/Tipoffs/del")
    Observable<EmptyEntity> deleteBaoliao(@FieldMap Map<String, String> map);


    /**
     * Posts to app/MaskStat/setMaskNum and reads ReportMuskBean; the method and model are spelled
     * differently from the path, so searching by path is the way to find this call.
     */
    @FormUrlEncoded
    @POST("app/MaskStat/setMaskNum")
    Observable<ReportMuskBean> reportMusk(@FieldMap Map<String, String> map);

    /**
     * Posts to app/Configs/reportUser, a different controller from the jhxt/Report and
     * jhxt/JhReport calls.
     */
    @FormUrlEncoded
    @POST("app/Configs/reportUser")
    Observable<EmptyEntity> reportUser(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/Celebrity/lists into DyhListEntity; the same jhxt/Celebrity controller backs the
     * detail, levelCates, newsLists, focus and mylist calls.
     */
    @FormUrlEncoded
    @POST("jhxt/Celebrity/lists")
    Observable<DyhListEntity> getDYHList(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/Celebrity/detail into DYHDetailEntity; the item to look up is named by a map
     * field.
     */
    @FormUrlEncoded
    @POST("jhxt/Celebrity/detail")
    Observable<DYHDetailEntity> getDYHDetail(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/Celebrity/levelCates into DyhTypesEntity, unlike officialType, which uses
     * jhxt/Celebrity/cates with OfficialTypeBean.
     */
    @FormUrlEncoded
    @POST("jhxt/Celebrity/levelCates")
    Observable<DyhTypesEntity> getDyhTypes(@FieldMap Map<String, String> map);

    /**
     * Sends an identical request to officialNews below: both read jhxt/Celebrity/newsLists into
     * NewsListEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/Celebrity/newsLists")
    Observable<NewsListEntity> getDYHMoreNewsList(@FieldMap Map<String, String> map);

    /**
     * Matches getDYHMoreNewsList in path and reply type and is declared under a second method
     * name.
     */
    @FormUrlEncoded
    @POST("jhxt/Celebrity/newsLists")
    Observable<NewsListEntity> officialNews(@FieldMap Map<String, String> map);


    /**
     * Same app/Writer/writerMyNewslist path as mySubscribeList, but parsed into
     * DyhMoreNewsListEntity rather than MySubscribeEntity.
     */
    @FormUrlEncoded
    @POST("app/Writer/writerMyNewslist")
    Observable<DyhMoreNewsListEntity> getMYFocusNewsList(@FieldMap Map<String, String> map);


    /**
     * Reads jhxt/Celebrity/newsDetail into DYHNewsDetailEntity, separate from newsDetail and
     * newsDetail2, which both return NewsDetailEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/Celebrity/newsDetail")
    Observable<DYHNewsDetailEntity> getNewsDetailDYH(@FieldMap Map<String, String> map);


    /**
     * Posts to app/Question/createTopic and reads only BaseEntity; it is on the app/Question
     * controller, while createWenda posts to jhxt/Ask/addQuestion.
     */
    @FormUrlEncoded
    @POST("app/Question/createTopic")
    Observable<BaseEntity> createWenba(@FieldMap Map<String, String> map);


    /**
     * Reads app/Question/getTopic into the zhengwu WenBaDetailEntity; myWenbaList reads the same
     * model from getUserTopic.
     */
    @FormUrlEncoded
    @POST("app/Question/getTopic")
    Observable<WenBaDetailEntity> wenbaList(@FieldMap Map<String, String> map);


    /**
     * Shares its model with wenbaList; only the path differs.
     */
    @FormUrlEncoded
    @POST("app/Question/getUserTopic")
    Observable<WenBaDetailEntity> myWenbaList(@FieldMap Map<String, String> map);


    /**
     * Posts to app/Question/questionTopic and reads the reply as BaseEntity.
     */
    @FormUrlEncoded
    @POST("app/Question/questionTopic")
    Observable<BaseEntity> wenbaComment(@FieldMap Map<String, String> map);


    /**
     * Reads jhxt/Shoot/detail into FeaturedPicBean, the same model that getShows and mineCollect
     * use, so a single item and the lists share one class.
     */
    @FormUrlEncoded
    @POST("jhxt/Shoot/detail")
    Observable<FeaturedPicBean> loadShaiZhao(@FieldMap Map<String, String> map);


    /**
     * Reads jhxt/Shoot/lists into FeaturedPicBean.
     */
    @FormUrlEncoded
    @POST("jhxt/Shoot/lists")
    Observable<FeaturedPicBean> getShows(@FieldMap Map<String, String> map);

    /**
     * The second of three methods on jhxt/JhCollect/myList, here parsed as FeaturedPicBean;
     * mineBaoliao and mineCollectVideo are the other two readings.
     */
    @FormUrlEncoded
    @POST("jhxt/JhCollect/myList")
    Observable<FeaturedPicBean> mineCollect(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/ShortVideo/lists into VideoListBean, the model shared with getVideoMine and
     * mineCollectVideo.
     */
    @FormUrlEncoded
    @POST("jhxt/ShortVideo/lists")
    Observable<VideoListBean> getVideos(@FieldMap Map<String, String> map);

    /**
     * Same VideoListBean model as getVideos, but read from jhxt/ShortVideo/myPub.
     */
    @FormUrlEncoded
    @POST("jhxt/ShortVideo/myPub")
    Observable<VideoListBean> getVideoMine(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/Shoot/cates into TopicTypeEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/Shoot/cates")
    Observable<TopicTypeEntity> getShowType(@FieldMap Map<String, String> map);


    /**
     * Publishes through jhxt/Shoot/publish with form fields only, so the request carries strings
     * and no file bytes; the reply is read as WQuestionBean.
     */
    @FormUrlEncoded
    @POST("jhxt/Shoot/publish")
    Observable<WQuestionBean> publishImage(@FieldMap Map<String, String> map);


    /**
     * Reads jhxt/Question/questionLists into WQuestionBean, the same model publishImage returns.
     */
    @FormUrlEncoded
    @POST("jhxt/Question/questionLists")
    Observable<WQuestionBean> getWQuestions(@FieldMap Map<String, String> map);


    /**
     * Posts to jhxt/ShortVideo/publish as a field map and reads VideoResultBean; getVideoSign uses
     * the same ShortVideo controller.
     */
    @FormUrlEncoded
    @POST("jhxt/ShortVideo/publish")
    Observable<VideoResultBean> publishReview(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/Broadcast/getBroads into RadioBean; loadRadioType reads from the same Broadcast
     * controller.
     */
    @FormUrlEncoded
    @POST("jhxt/Broadcast/getBroads")
    Observable<RadioBean> loadRadio(@FieldMap Map<String, String> map);


    /**
     * Reads jhxt/Broadcast/types into RadioTypeBean.
     */
    @FormUrlEncoded
    @POST("jhxt/Broadcast/types")
    Observable<RadioTypeBean> loadRadioType(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/Service/getChild into MenuBean, the model that newsAreaService and
     * newsAreaCateService also return.
     */
    @FormUrlEncoded
    @POST("jhxt/Service/getChild")
    Observable<MenuBean> loadTabs(@FieldMap Map<String, String> map);


    /**
     * Posts to jhxt/Feedback/submit; mineSuggest posts to jhxt/Feedback/tijiao on the same
     * controller, and both read EmptyEntity.
     */
    @FormUrlEncoded
    @POST("jhxt/Feedback/submit")
    Observable<EmptyEntity> userSuggest(@FieldMap Map<String, String> map);


    /**
     * The only call that sends a JSON body: the RequestBody is written as it is, and the static
     * header sets its media type to application/json. Returning Observable<String> needs a
     * converter on the Retrofit instance that can turn the reply into a String.
     */
    @Headers("Content-Type: application/json")
    @POST("DeviceOpera.svc/ReceiveGift")
    Observable<String> receiveGift(@Body RequestBody body);


    /**
     * Posts to jhxt/Service/setView and reads EmptyEntity; addvisit and newsAddCount post to
     * app/Stat/setView, a separate path.
     */
    @FormUrlEncoded
    @POST("jhxt/Service/setView")
    Observable<EmptyEntity> fuwuCount(@FieldMap Map<String, String> map);


    /**
     * Sends multipart like uploadBaoliaoFiles: the list parts go in order, and each paramsMap
     * entry becomes a form-data part named by its key. The reply from jhxt/Shoot/uploadImage is
     * read as PubImageBean.
     */
    @Multipart
    @POST("jhxt/Shoot/uploadImage")
    Observable<PubImageBean> uploadImage(@Part() List<MultipartBody.Part> parts, @PartMap Map<String, RequestBody> paramsMap);


    //视听
    @FormUrlEncoded
    @POST("jhxt/Television/lists")
    Observable<VideoTvBean> loadTv(@FieldMap Map<String, String> map);

    //节目单
    @FormUrlEncoded
    @POST("/vms/programList")
    Observable<TVJiemudanListEntity> getJiemudan(@FieldMap(encoded = true) Map<String, String> map);

    //频道列表
    @FormUrlEncoded
    @POST("/vms/channelList")
    Observable<PindaoListEntity> getPindao(@FieldMap Map<String, String> map);

    //上传用户头像
    @Multipart
    @POST("app/User/uploadImg")
    Observable<UserEntity> changeAvatar(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> params);

    //*更改用户信息
    @FormUrlEncoded
    @POST("app/User/cmsChangeUser")
    Observable<UserEntity> changeUser(@FieldMap Map<String, String> map);

    //*更改用户信息
    @FormUrlEncoded
    @POST("app/User/cmsChangeUser")
    Observable<UserEntity> changeUser_PHOTO(@FieldMap Map<String, String> map);

    //主播号列表
    @FormUrlEncoded
    @POST("jhxt/LiveMedia/users")
    Observable<ZhubohaoListEntity> getLiveUsers(@FieldMap Map<String, String> map);

    //我关注的主播号
    @FormUrlEncoded
    @POST("jhxt/LiveMedia/myFocus")
    Observable<ZhubohaoListEntity> getFocusZhubohaoList(@FieldMap Map<String, String> map);


    //直播 综合
    @FormUrlEncoded
    @POST("jhxt/LiveMedia/lives")
    Observable<LiveListEntity_TY> getLiveList(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/LiveMedia/liveLists into LiveTypeListEntity_TY, alongside getLiveList, which uses
     * the lives action with LiveListEntity_TY.
     */
    @FormUrlEncoded
    @POST("jhxt/LiveMedia/liveLists")
    Observable<LiveTypeListEntity_TY> getLiveTypeList(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/ShortVideo/signature into VideoSignBean; each subscription to the returned
     * Observable makes a new request.
     */
    @FormUrlEncoded
    @POST("jhxt/ShortVideo/signature")
    Observable<VideoSignBean> getVideoSign(@FieldMap Map<String, String> map);

    /**
     * The third reading of jhxt/JhCollect/myList, parsed as VideoListBean so it shares the list
     * model of getVideos.
     */
    @FormUrlEncoded
    @POST("jhxt/JhCollect/myList")
    Observable<VideoListBean> mineCollectVideo(@FieldMap Map<String, String> map);

    //关注
    @FormUrlEncoded
    @POST("jhxt/JhFocus/dot")
    Observable<VideoEachBean> videoFocusEach(@FieldMap Map<String, String> map);

    /**
     * Same jhxt/JhParise/dot path as addPraiseJHXT, read as VideoEachBean instead of StatusEntity;
     * the path spelling is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("jhxt/JhParise/dot")
    Observable<VideoEachBean> videoPraiseEach(@FieldMap Map<String, String> map);

    /**
     * Reads jhxt/Clan/topicLists into VideoChannelBean.
     */
    @FormUrlEncoded
    @POST("jhxt/Clan/topicLists")
    Observable<VideoChannelBean> getVideoTopics(@FieldMap Map<String, String> map);

    //发布拍客
    @FormUrlEncoded
    @POST("app/Ugc/send")
    Observable<BaseEntity> uploadUGC(@FieldMap Map<String, String> map);

    //订阅号分类
    @FormUrlEncoded
    @POST("jhxt/Celebrity/cates")
    Observable<OfficialTypeBean> officialType(@FieldMap Map<String, String> map);


    /**
     * Uses app/Celebrity rather than the jhxt/Celebrity controller the other subscription calls
     * use, and reads SuscribeEntity.
     */
    @FormUrlEncoded
    @POST("app/Celebrity/cateList")
    Observable<SuscribeEntity> cateList(@FieldMap Map<String, String> map);


    //拍客列表
    @FormUrlEncoded
    @POST("app/Ugc/getList")
    Observable<PaikeListEntity> getPaikeList(@FieldMap Map<String, String> map);

    /**
     * Shares app/Ugc/getMyData with ugcList but parses the reply into PaikeListEntity, the model
     * getPaikeList returns.
     */
    @FormUrlEncoded
    @POST("app/Ugc/getMyData")
    Observable<PaikeListEntity> getMyPaikeList(@FieldMap Map<String, String> map);

    /**
     * The second reading of app/Ugc/getMyData, here as UgcListEntity.
     */
    @FormUrlEncoded
    @POST("app/Ugc/getMyData")
    Observable<UgcListEntity> ugcList(@FieldMap Map<String, String> map);

    //*更新token
    @FormUrlEncoded
    @POST("app/User/refreshToken")
    Observable<RefreshTBean> refreshToken(@Header("token") String token, @FieldMap Map<String, String> map);

    //*上报日活
    @FormUrlEncoded
    @POST("app/UserStat/setOnlineUser")
    Observable<ReportDailyOpenBean> reportDailyOpen(@Header("token") String token, @FieldMap Map<String, String> map);

    //*上传即拍视频
    @Multipart
    @POST("app/Ugc/upload")
    Observable<ShortUrlEntity> requestUploadWork(
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part... file
    );

    //*上传即拍视频
    @Multipart
    @POST("app/Ugc/upload")
    Observable<ShortUrlEntity> requestUploadWork2(
            @Part List<MultipartBody.Part> file,
            @PartMap Map<String, RequestBody> map
    );

    @FormUrlEncoded
    @POST("app/User/cmsLogin")
    Observable<UserEntity> login(@FieldMap Map<String, String> map);

    //第三方登录
    @FormUrlEncoded
    @POST("app/User/thirdLoginWithBind")
    Observable<ThirdLoginEntity> thirdLogin(@FieldMap Map<String, String> map);

    //第三方绑定
    @FormUrlEncoded
    @POST("app/User/thirdBind")
    Observable<UserEntity> thirdBind(@FieldMap Map<String, String> map);

    //短信登录
    @FormUrlEncoded
    @POST("app/User/smsLogin")
    Observable<UserEntity> smsLogin(@FieldMap Map<String, String> map);

    /**
     * Reads UserEntity from app/User/cmsReg, the same model login returns.
     */
    @FormUrlEncoded
    @POST("app/User/cmsReg")
    Observable<UserEntity> register(@FieldMap Map<String, String> map);

    /**
     * Posts to app/User/realnameAuth and reads EmptyEntity.
     */
    @FormUrlEncoded
    @POST("app/User/realnameAuth")
    Observable<EmptyEntity> authIdcard(@FieldMap Map<String, String> map);

    /**
     * Java names are case-sensitive, so authIdCard and authIdcard are separate methods with
     * separate paths and reply types. This one posts to app/User/setRealAuth and parses the reply
     * as NewsListEntity.
     */
    @FormUrlEncoded
    @POST("app/User/setRealAuth")
    Observable<NewsListEntity> authIdCard(@FieldMap Map<String, String> map);

    /**
     * Sends to the same app/User/cmsChangePwd path as findPw; the two requests differ only by the
     * fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("app/User/cmsChangePwd")
    Observable<EmptyEntity> changePassWord(@FieldMap Map<String, String> map);

    //*更换手机号
    @FormUrlEncoded
    @POST("app/User/exchangeBindMobile")
    Observable<EmptyEntity> changePhone(@FieldMap Map<String, String> map);

    /**
     * Posts to app/User/cmsCancel and reads the reply as EmptyEntity.
     */
    @FormUrlEncoded
    @POST("app/User/cmsCancel")
    Observable<EmptyEntity> removeAccount(@FieldMap Map<String, String> map);

    //*找回密码
    @FormUrlEncoded
    @POST("app/User/cmsChangePwd")
    Observable<EmptyEntity> findPw(@FieldMap Map<String, String> map);

    //*手机号是否已注册
    @FormUrlEncoded
    @POST("app/User/userExistsByMobile")
    Observable<PhoneCheckEntity> checkPhoneRegisted(@FieldMap Map<String, String> map);

    //*反馈图片上传
    @Multipart
    @POST("jhxt/Report/uploadImage")
    Observable<ShortUrlEntity> uploadUserSuggestPics(@Part() List<MultipartBody.Part> parts, @PartMap Map<String, RequestBody> paramsMap);

    /**
     * Posts to jhxt/Apply/submit; it shares the jhxt/Apply controller with checkCanApply,
     * getActiveForm and uploadPicForActive, all of which send plain field maps.
     */
    @FormUrlEncoded
    @POST("jhxt/Apply/submit")
    Observable<EmptyEntity> submitApplyInfo(@FieldMap Map<String, String> map);


    //*主播列表
    @FormUrlEncoded
    @POST("jhxt/SlLive/anchorLists")
    Observable<AnchorListEntity> getAnchorList(@FieldMap Map<String, String> map);


    //*直播列表
    @FormUrlEncoded
    @POST("jhxt/SlLive/liveLists")
    Observable<SlLiveEntity> getSlLiveList(@FieldMap Map<String, String> map);

    //*活动报名上传图片
    @FormUrlEncoded
    @POST("jhxt/Apply/uploadFile")
    Observable<ImageUrlEntity> uploadPicForActive(@FieldMap Map<String, String> map);


    /**
     * Posts to app/User/removeFocus and reads BaseEntity; focusUser below uses
     * app/User/focusOnUser with the same reply type.
     */
    @FormUrlEncoded
    @POST("app/User/removeFocus")
    Observable<BaseEntity> removeFocusUser(@FieldMap Map<String, String> map);


    //*关注别人
    @FormUrlEncoded
    @POST("app/User/focusOnUser")
    Observable<BaseEntity> focusUser(@FieldMap Map<String, String> map);

}
