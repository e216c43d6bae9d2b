/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one server path to a
 * GET or POST and wraps the parsed reply in an RxJava Flowable. Most replies arrive in a Response,
 * whose data holds one typed object. A few list endpoints use ResponseList, and the two download
 * methods take a full address and return the raw ResponseBody. Form posts send @Field values and
 * GETs send @Query values. Retrofit leaves any boxed argument passed as null out of the request,
 * which lets callers skip optional filters and paging cursors. Several paths are declared more
 * than once with different parsed types or argument orders.
 */
package com.seldevo.android.net;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.seldevo.android.entity.SeldevoEventDetailEntity;
import com.seldevo.android.entity.SeldevoEventList;
import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.entity.AppInit;
import com.seldevo.android.entity.BaseDataBody;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.BindInfo;
import com.seldevo.android.entity.BindPayEntity;
import com.seldevo.android.entity.BlackListUser;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.CheckToken;
import com.seldevo.android.entity.Coin;
import com.seldevo.android.entity.CoinIndexInfo;
import com.seldevo.android.entity.DecrEntity;
import com.seldevo.android.entity.Districts;
import com.seldevo.android.entity.FansList;
import com.seldevo.android.entity.FeedbackDetailList;
import com.seldevo.android.entity.FeedbackList;
import com.seldevo.android.entity.FocusVideoList;
import com.seldevo.android.entity.FollowList;
import com.seldevo.android.entity.HotSearchList;
import com.seldevo.android.entity.HotSearchSubjectList;
import com.seldevo.android.entity.HotVideoList;
import com.seldevo.android.entity.LoginInfoEntity;
import com.seldevo.android.entity.LongVideoDetails;
import com.seldevo.android.entity.MessageEntity;
import com.seldevo.android.entity.MessageIndexList;
import com.seldevo.android.entity.MessageList;
import com.seldevo.android.entity.Mission;
import com.seldevo.android.entity.MusicCategory;
import com.seldevo.android.entity.MusicCategoryEntity;
import com.seldevo.android.entity.MusicList;
import com.seldevo.android.entity.MusicListEntity;
import com.seldevo.android.entity.NearVideoList;
import com.seldevo.android.entity.OnlineAward;
import com.seldevo.android.entity.ProductionBannerEntity;
import com.seldevo.android.entity.RecommentVideoList;
import com.seldevo.android.entity.RegisterStatusEntity;
import com.seldevo.android.entity.SearchList;
import com.seldevo.android.entity.ShareUrlEntity;
import com.seldevo.android.entity.SignIn;
import com.seldevo.android.entity.StatusEntity;
import com.seldevo.android.entity.SubjectList;
import com.seldevo.android.entity.SubjectVideoList;
import com.seldevo.android.entity.ThemeList;
import com.seldevo.android.entity.Token;
import com.seldevo.android.entity.UpdateEntity;
import com.seldevo.android.entity.UploadImageToken;
import com.seldevo.android.entity.UserDetailInfo;
import com.seldevo.android.entity.VideoCategory;
import com.seldevo.android.entity.VideoList;
import com.seldevo.android.rx.event.FocusEvent;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

/**
 * Retrofit builds the implementation of this interface at runtime. None of the annotated paths
 * starts with a slash, so each one resolves against the Retrofit base URL. Each returned Flowable
 * carries the outcome of one HTTP call.
 */
public interface ApiService {

    /**
     * Takes no parameters, and the reply's data is parsed as AdvertisingEntity.
     * getLoginAdvertising, getGuestAdvertising, getTopBanner and getAdvertising read the same type
     * from their own paths.
     */
    @GET("Advertising/recommendCoinBanner")
    Flowable<Response<AdvertisingEntity>> getAdvertisement();

    /**
     * Parameterless GET whose data is read as DecrEntity, a type no other method here uses.
     */
    @GET("Index/updateActiveTime")
    Flowable<Response<DecrEntity>> getDecrInfo();

    /**
     * Shares the AppInit data type with getAppInit. This one is a parameterless GET to a different
     * path, while getAppInit is a POST with an empty body.
     */
    @GET("AppEvents/onShowIndex")
    Flowable<Response<AppInit>> onShowIndex();

    /**
     * 应用初始化
     */
    @POST("Util/appInit")
    Flowable<Response<AppInit>> getAppInit();

    /**
     * 获取热词
     *
     * @param type 热词类型
     */
    @GET("Index/hotSearchWord")
    Flowable<Response<HotSearchList>> getHotSearch(@Query("type") int type);

    /**
     * 反馈详情
     */
    @GET("OpinionFeedback/detail")
    Flowable<Response<FeedbackDetailList>> getFeedbackDetails(@Query("id") int id, @Query("last_id") Integer last_id);

    /**
     * 获取图片上传的token
     */
    @GET("OpinionFeedback/imageUpdateToken")
    Flowable<Response<UploadImageToken>> getFeedbackUploadToken();

    /**
     * 搜索
     *
     * @param page  页数
     * @param type  搜索类型
     * @param word  关键字
     * @return SearchList
     */
    @GET("Index/search")
    Flowable<Response<SearchList>> search(@Query("page") int page,
                                          @Query("last_id") String lasId,
                                          @Query("type") int type,
                                          @Query("word") String word
    );

    /**
     * 解绑第三方账号
     *
     * @param type     第三方平台类型
     * @param sms_code 验证码
     */
    @FormUrlEncoded
    @POST("User/unbindThirdAccount")
    Flowable<Response<Object>> unbindThirdAccount(
            @Field("type") int type,
            @Field("sms_code") String sms_code
    );

    /**
     * type is a primitive int and is always sent, unlike login, where a null type is
     * dropped.
     */
    @FormUrlEncoded
    @POST("User/bindThirdAccount")
    Flowable<Response<Object>> bindThirdAccount(
            @Field("type") int type,
            @Field("access_token") String accessToken,
            @Field("openid") String openid
    );

    /**
     * 修改个人信息
     *
     * @param dataBody 数据实体
     */
    @POST("User/updateInfo")
    Flowable<Response<Object>> updateBaseData(@Body BaseDataBody dataBody);

    /**
     * resource_id is boxed, so passing null drops the query parameter and the request goes out as
     * a bare Index/resourceVideoDetail.
     */
    @GET("Index/resourceVideoDetail")
    Flowable<Response<LongVideoDetails>> getResourceVideoDetail(@Query("resource_id") Integer resource_id);

    /**
     * 加载反馈列表
     */
    @GET("OpinionFeedback/feedbackList")
    Flowable<Response<FeedbackList>> getFeedbackList(@Query("last_id") Integer last_id,
                                              @Query("page_size") int page_size);

    /**
     * Both fields are boxed, and Retrofit omits a form field whose value is null, so followUser(7,
     * null) posts only user_id=7. The data is read as BonusCoinEntity, as it is for likeVideo,
     * bindMobile, bindInviteCode, updateAvatar and watchVideo.
     */
    @FormUrlEncoded
    @POST("User/follow")
    Flowable<Response<BonusCoinEntity>> followUser(@Field("user_id") Integer user_id,
                                            @Field("op") Integer op);

    /**
     * Pages with last_id and page_size as form fields, while getCategoryVideos sends the same
     * cursor pair as query parameters.
     */
    @FormUrlEncoded
    @POST("index/subjectVideoList")
    Flowable<Response<SubjectVideoList>> getSubjectVideoList(@Field("subject_id") Integer subject_id,
                                                      @Field("last_id") Integer last_id,
                                                      @Field("page_size") Integer page_size);

    /**
     * Every filter is optional because a null is left out of the form, so getBgMusicList(null, 2,
     * null, null) posts only mood=2. The data is read as MusicListEntity.
     */
    @FormUrlEncoded
    @POST("Bgmusic/index")
    Flowable<Response<MusicListEntity>> getBgMusicList(@Field("last_id") Integer last_id,
                                                      @Field("mood") Integer mood,
                                                      @Field("tempo") Integer tempo,
                                                      @Field("genre") Integer genre);

    /**
     * nickname is an optional filter here and in getFollowList. A null nickname is not sent, which
     * leaves only the paging fields.
     */
    @FormUrlEncoded
    @POST("User/fansList")
    Flowable<Response<FansList>> getFans(@Field("last_id") Integer last_id,
                                      @Field("page_size") Integer page_size,
                                      @Field("nickname") String nickname);

    /**
     * 上传用户设备Token
     *
     * @param type         设备类型
     * @param device_token token
     */
    @FormUrlEncoded
    @POST("User/deviceTokenRecord")
    Flowable<Response<BaseEntity>> recordDeviceToken(@Field("type") Integer type,
                                              @Field("device_token") String device_token);

    /**
     * Reports a share through query parameters. type is a primitive int and is always present,
     * while a null video_id or cs is dropped. The data is read as FocusEvent, the same type
     * reportNotificationOpened returns.
     */
    @GET("video/shareCallBack")
    Flowable<Response<FocusEvent>> reportShare(@Query("video_id") Integer video_id,
                                             @Query("cs") String cs,
                                             @Query("type") int type);

    /**
     * [意见反馈]提交
     */
    @FormUrlEncoded
    @POST("OpinionFeedback/feedback")
    Flowable<Response<Object>> submitFeedback(@Field("parent_id") Integer parent_id,
                                       @Field("content") String content,
                                       @Field("image") String image);

    /**
     * [第三方登录] 登录
     *
     * @param type         第三方登录方式
     * @param access_token 第三方access_token
     * @param openid       第三方对应id
     */
    @FormUrlEncoded
    @POST("UserAccount/thirdLogin")
    Flowable<Response<LoginInfoEntity>> login(@Field("type") Integer type,
                                                     @Field("access_token") String access_token,
                                                     @Field("openid") String openid,
                                                     @Field("cs") String cs);

    /**
     * [推荐] 获取推荐视频列表
     */
    @FormUrlEncoded
    @POST("Index/recommend")
    Flowable<Response<RecommentVideoList>> getRecommendVideos(@Field("last_time") Long last_time,
                                                       @Field("recommend") Integer next_video);

    /**
     * 校验token
     *
     * @param acceToken usertoken
     */
    @FormUrlEncoded
    @POST("Util/checkToken")
    Flowable<Response<CheckToken>> checkToken(@Field("access_token") String acceToken);

    /**
     * [搜索] 搜索专题
     *
     * @param subject_name 搜索内容
     * @param page_size    分页数量
     */
    @FormUrlEncoded
    @POST("Index/selectSubjectList")
    Flowable<Response<SubjectList>> searchSubjects(@Field("subject_name") String subject_name,
                                            @Field("last_id") Integer last_id,
                                            @Field("page_size") Integer page_size);

    /**
     * 绑定微信
     * @param access_token 微信accesstoken
     * @param openid 用户Id
     */
    @FormUrlEncoded
    @POST("User/bindWechat")
    Flowable<Response<Object>> bindWechat(@Field("access_token") String access_token,
                                   @Field("openid") String openid);


    /**
     * 上传视频
     *
     * @param title       视频标题
     * @param key         视频key
     * @param direction   方向
     * @param location    地址
     * @param subject_ids 关联专题ID
     * @param cover_img   封面图
     * @param at_user_ids @的用户ID集合
     * @param bgmusic_id 背景音乐ID
     */
    @FormUrlEncoded
    @POST("Video/upload")
    Flowable<Response<Object>> releaseVideo(@Field("title") String title,
                                    @Field("key") String key,
                                    @Field("direction") int direction,
                                    @Field("location") String location,
                                    @Field("subject_ids") String subject_ids,
                                    @Field("subject_list") String subject_list,
                                    @Field("cover_img") String cover_img,
                                    @Field("at_user_ids") String at_user_ids,
                                    @Field("bgmusic_id") Integer bgmusic_id);


    /**
     * 绑定手机
     * @param mobile 手机号
     * @param sms_code 验证码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("User/bindMobile")
    Flowable<Response<BonusCoinEntity>> bindMobile(@Field("mobile") String mobile,
                                            @Field("sms_code") String sms_code,
                                            @Field("password") String password);

    /**
     * 修改手机号
     *
     * @param old_mobile 老手机号
     * @param password 登陆密码
     * @param mobile 新手机号
     * @param sms_code 验证码
     */
    @FormUrlEncoded
    @POST("User/updateMobile")
    Flowable<Response<Object>> modifyPhone(@Field("old_mobile") String old_mobile,
                                     @Field("password") String password,
                                     @Field("mobile") String mobile,
                                     @Field("sms_code") String sms_code);

    /**
     * 获取用户头像上传的token
     */
    @POST("User/uploadHeadimgToken")
    Flowable<Response<UploadImageToken>> getAvatarUploadToken();

    /**
     * Data is UserDetailInfo, also the data type of getUserVideos, which posts user_id with a
     * next_video_id cursor instead of using this GET query.
     */
    @GET("Index/userDetail")
    Flowable<Response<UserDetailInfo>> getUserDetail(@Query("user_id") Integer user_id);

    /**
     * One of four methods wrapped in ResponseList, so data arrives as an ArrayList of
     * MessageEntity rather than a single object.
     */
    @FormUrlEncoded
    @POST("Message/sysMessageList")
    Flowable<ResponseList<MessageEntity>> getSystemMessages(@Field("last_id") Integer last_id,
                                                     @Field("page_size") Integer page_size);

    /**
     * A GET that carries op and the last_id/page_size cursor as query parameters, and any null
     * among them is omitted. Data is an ArrayList of BlackListUser through ResponseList.
     */
    @GET("User/blacklist")
    Flowable<ResponseList<BlackListUser>> getBlackList(@Query("op") Integer op,
                                                @Query("last_id") Integer last_id,
                                                @Query("page_size") Integer page_size);


    /**
     * Posts to the same Bgmusic/index as getBgMusicList but reads data as MusicList. Argument
     * order here is genre, mood, tempo, while the other takes mood, tempo, genre. Moving a caller
     * between them means reordering its arguments.
     */
    @FormUrlEncoded
    @POST("Bgmusic/index")
    Flowable<Response<MusicList>> getMusicListByGenre(@Field("last_id") Integer last_id,
                                               @Field("genre") Integer genre,
                                               @Field("mood") Integer mood,
                                               @Field("tempo") Integer tempo);

    /**
     * Posts to Bgmusic/category with an empty body, as getMusicCategories does. The two differ
     * only in parsing data as MusicCategoryEntity here and as MusicCategory there.
     */
    @POST("Bgmusic/category")
    Flowable<Response<MusicCategoryEntity>> getMusicCategoryEntity();


    /**
     * Uses the same form fields and paging as getFans, posted to User/followList and read as
     * FollowList.
     */
    @FormUrlEncoded
    @POST("User/followList")
    Flowable<Response<FollowList>> getFollowList(@Field("last_id") Integer last_id,
                                          @Field("page_size") Integer page_size,
                                          @Field("nickname") String nickname);


    /**
     * Both values travel as query parameters. uid is a String while video_id is boxed, and either
     * one is skipped when null.
     */
    @GET("video/viewCallBack")
    Flowable<Response<Object>> viewCount(@Query("video_id") Integer video_id,
                                        @Query("uid") String uid);

    /**
     * type is boxed here, unlike in bindThirdAccount, so a null type is not posted. real_name and
     * account go as form-encoded text.
     */
    @FormUrlEncoded
    @POST("User/bindBurseAccount")
    Flowable<Response<Object>> bindPayAccount(@Field("type") Integer type,
                                         @Field("real_name") String real_name,
                                         @Field("account") String account);

    /**
     * Posts nickname alone to User/updateNickname, a separate path from the User/updateInfo calls
     * that updateSign and updateBirthday use.
     */
    @FormUrlEncoded
    @POST("User/updateNickname")
    Flowable<Response<Object>> updateNickname(@Field("nickname") String nickname);


    /**
     * 获取专题列表
     */
    @FormUrlEncoded
    @POST("Index/subjectList")
    Flowable<Response<ThemeList>> getThemeList(@Field("subject_name") String subject_name,
                                        @Field("last_id") Integer last_id,
                                        @Field("page_size") Integer page_size);

    /**
     * Sends the invitation code together with the cs value, and the data comes back as
     * BonusCoinEntity.
     */
    @FormUrlEncoded
    @POST("User/bindInvitationCode")
    Flowable<Response<BonusCoinEntity>> bindInviteCode(@Field("invitation_code") String invitation_code,
                                                    @Field("cs") String cs);

    /**
     * sendModifyPasswordCode posts to the matching User/updatePwdSms path. This call sends an
     * sms_code together with both password fields.
     */
    @FormUrlEncoded
    @POST("User/updatePwd")
    Flowable<Response<Object>> modifyPassword(@Field("sms_code") String sms_code,
                                       @Field("password") String password,
                                       @Field("confirm_password") String confirm_password);

    /**
     * sendVerifyCode posts to the matching UserAccount/registerSms path. f is posted as given and,
     * like every String field, is dropped when null. loginWithCode sends the same f field.
     */
    @FormUrlEncoded
    @POST("UserAccount/register")
    Flowable<Response<Object>> register(@Field("mobile") String mobile,
                                        @Field("password") String password,
                                        @Field("sms_code") String sms_code,
                                        @Field("f") String f);


    /**
     * 获取消息首页
     */
    @POST("Message/index")
    Flowable<Response<MessageIndexList>> getMessageIndex();

    /**
     * Adding and removing both use GET with black_user_id in the query, and removeBlacklist
     * mirrors this call at Util/blacklistDel.
     */
    @GET("Util/blacklistAdd")
    Flowable<Response<Object>> addBlacklist(@Query("black_user_id") Integer black_user_id);

    /**
     * Message/at, Message/like, Message/comment and Message/forward share this shape. Each posts
     * last_id and page_size form fields and reads the data as MessageList.
     */
    @FormUrlEncoded
    @POST("Message/at")
    Flowable<Response<MessageList>> getTypeZeroMessages(@Field("last_id") Integer last_id,
                                           @Field("page_size") Integer page_size);

    /**
     * Collected-music counterpart of getBgMusicList, with the same mood, tempo, genre order.
     * getCollectedMusicByGenre hits this path with a different order.
     */
    @FormUrlEncoded
    @POST("Bgmusic/collectList")
    Flowable<Response<MusicListEntity>> getCollectMusicList(@Field("last_id") Integer last_id,
                                                       @Field("mood") Integer mood,
                                                       @Field("tempo") Integer tempo,
                                                       @Field("genre") Integer genre);

    /**
     * Counterpart of bindPayAccount. requestPhoneCode posts to the matching
     * User/unbindBurseAccountSmsCode path.
     */
    @FormUrlEncoded
    @POST("User/unbindBurseAccount")
    Flowable<Response<Object>> unbindPayAccount(@Field("type") Integer type,
                                           @Field("sms_code") String sms_code);

    /**
     * Posts a key field, the same field name releaseVideo uses for its video. The data is
     * BonusCoinEntity.
     */
    @FormUrlEncoded
    @POST("User/uploadHeadimg")
    Flowable<Response<BonusCoinEntity>> updateAvatar(@Field("key") String key);

    /**
     * location is a free-form String here and in releaseVideo. A null location is left out, so
     * only the paging fields are sent.
     */
    @FormUrlEncoded
    @POST("Index/nearVideoList")
    Flowable<Response<NearVideoList>> getNearVideoList(@Field("location") String location,
                                                @Field("last_id") Integer last_id,
                                                @Field("page_size") Integer page_size);


    /**
     * Logs in with mobile and password. As with login and loginWithCode, cs travels with the
     * request and the reply's data is LoginInfoEntity.
     */
    @FormUrlEncoded
    @POST("UserAccount/loginByPwd")
    Flowable<Response<LoginInfoEntity>> loginWithPassword(@Field("mobile") String mobile,
                                                 @Field("password") String password,
                                                 @Field("cs") String cs);

    /**
     * sendCode posts to the matching UserAccount/loginSms path. Any null String among mobile,
     * sms_code, f and cs is left out of the form.
     */
    @FormUrlEncoded
    @POST("UserAccount/loginBySms")
    Flowable<Response<LoginInfoEntity>> loginWithCode(@Field("mobile") String mobile,
                                            @Field("sms_code") String sms_code,
                                            @Field("f") String f,
                                            @Field("cs") String cs);

    /**
     * Data is an ArrayList of AdvertisingEntity, whereas the other Advertising/ GETs each read a
     * single AdvertisingEntity or ProductionBannerEntity.
     */
    @GET("Advertising/subjectBanner")
    Flowable<ResponseList<AdvertisingEntity>> getSubjectBanners();


    /**
     * Mirror of addBlacklist at Util/blacklistDel, with the same single query parameter.
     */
    @GET("Util/blacklistDel")
    Flowable<Response<Object>> removeBlacklist(@Query("black_user_id") Integer black_user_id);

    /**
     * Same shape as getTypeZeroMessages, posting to Message/like.
     */
    @FormUrlEncoded
    @POST("Message/like")
    Flowable<Response<MessageList>> getLikeMessages(@Field("last_id") Integer last_id,
                                             @Field("page_size") Integer page_size);

    /**
     * Posts to Bgmusic/collectList like getCollectMusicList but reads data as MusicList. It
     * takes genre before mood and tempo rather than after.
     */
    @FormUrlEncoded
    @POST("Bgmusic/collectList")
    Flowable<Response<MusicList>> getCollectedMusicByGenre(@Field("last_id") Integer last_id,
                                                    @Field("genre") Integer genre,
                                                    @Field("mood") Integer mood,
                                                    @Field("tempo") Integer tempo);

    @GET
    Flowable<ResponseBody> downloadImage(@Url String downUrl);

    /**
     * setPayPassword and modifyPayPassword send the same three fields to different paths.
     */
    @FormUrlEncoded
    @POST("User/setPayPwd")
    Flowable<Response<Object>> setPayPassword(@Field("sms_code") String sms_code,
                                       @Field("pay_password") String pay_password,
                                       @Field("confirm_pay_password") String confirm_pay_password);

    /**
     * Unlike setPayPassword and modifyPayPassword, this one also sends mobile alongside the SMS
     * code.
     */
    @FormUrlEncoded
    @POST("User/forgetPayPwd")
    Flowable<Response<Object>> resetPayPassword(@Field("mobile") String mobile,
                                          @Field("sms_code") String sms_code,
                                          @Field("pay_password") String pay_password,
                                          @Field("confirm_pay_password") String confirm_pay_password);


    /**
     * Parameterless GET whose data is AdvertisingEntity. getGuestAdvertising reads the same type
     * from advertising/indexActivityNotLogin.
     */
    @GET("Advertising/indexActivity")
    Flowable<Response<AdvertisingEntity>> getLoginAdvertising();

    /**
     * Takes only the last_id cursor and no page_size field. A null last_id leaves the form body
     * empty.
     */
    @FormUrlEncoded
    @POST("Index/hot")
    Flowable<Response<HotVideoList>> getHotVideos(@Field("last_id") Integer last_id);

    /**
     * Same shape as getTypeZeroMessages, posting to Message/comment.
     */
    @FormUrlEncoded
    @POST("Message/comment")
    Flowable<Response<MessageList>> getCommentMessages(@Field("last_id") Integer last_id,
                                                @Field("page_size") Integer page_size);

    /***
     *  获取分类下的视频列表
     */
    @GET("Index/videoListByCategory")
    Flowable<Response<VideoList>> getCategoryVideos(@Query("op") Integer op,
                                               @Query("last_id") Integer last_id,
                                               @Query("page_size") Integer page_size,
                                               @Query("category_id") Integer category_id);

    /**
     * Declared the same as downloadImage: a plain GET of the supplied address that returns ResponseBody.
     */
    @GET
    Flowable<ResponseBody> downloadVideo(@Url String downUrl);

    /**
     * Both password fields are posted as given, and any null among the three fields is dropped
     * from the form.
     */
    @FormUrlEncoded
    @POST("User/editPayPwd")
    Flowable<Response<Object>> modifyPayPassword(@Field("sms_code") String sms_code,
                                        @Field("pay_password") String pay_password,
                                        @Field("confirm_pay_password") String confirm_pay_password);


    /**
     * Parameterless GET read as a single AdvertisingEntity, the same type getLoginAdvertising
     * uses.
     */
    @GET("advertising/indexActivityNotLogin")
    Flowable<Response<AdvertisingEntity>> getGuestAdvertising();

    /**
     * 不喜欢
     */
    @FormUrlEncoded
    @POST("Util/videoDislike")
    Flowable<Response<Object>> notInterested(@Field("video_id") Integer video_id);

    /**
     * Same shape as getTypeZeroMessages, posting to Message/forward.
     */
    @FormUrlEncoded
    @POST("Message/forward")
    Flowable<Response<MessageList>> getTypeTwoMessages(@Field("last_id") Integer last_id,
                                                @Field("page_size") Integer page_size);

    /**
     * message_id is a String, unlike the Integer ids elsewhere, so it is posted exactly as the
     * caller formats it.
     */
    @FormUrlEncoded
    @POST("Message/sysMessageLook")
    Flowable<Response<Object>> markSystemMessageRead(@Field("message_id") String message_id);


    /**
     * Parameterless GET whose data is ProductionBannerEntity, the same type getBanners reads from
     * Advertising/searchBanner.
     */
    @GET("Advertising/productionBanner")
    Flowable<Response<ProductionBannerEntity>> getProductionBanner();

    /**
     * activity_id goes in the query, and the data is read as SeldevoEventDetailEntity.
     * getSeldevoEvents reads SeldevoEventList from Activity/getList.
     */
    @GET("Activity/detail")
    Flowable<Response<SeldevoEventDetailEntity>> getActivityDetail(@Query("activity_id") Integer activity_id);

    /**
     * Pages with next_video_id instead of last_id, and getUserVideos uses the same cursor field.
     */
    @FormUrlEncoded
    @POST("Index/subscribeVideoList")
    Flowable<Response<FocusVideoList>> getFocusVideoList(@Field("next_video_id") Integer next_video_id,
                                                    @Field("page_size") Integer page_size);

    /**
     * Shares User/updateInfo with updateBaseData, which sends a BaseDataBody as the request body.
     * This variant sends only the signature form field.
     */
    @FormUrlEncoded
    @POST("User/updateInfo")
    Flowable<Response<Object>> updateSign(@Field("signature") String signature);

    /**
     * Same GET User/signIn as signIn. The request is identical and only the data type differs,
     * Mission here and SignIn there.
     */
    @GET("User/signIn")
    Flowable<Response<Mission>> requestSignIn();

    /**
     * 删除视频
     */
    @FormUrlEncoded
    @POST("Video/del")
    Flowable<Response<Object>> deleteVideo(@Field("video_id") Integer video_id);

    /**
     * 获取用户视频列表
     */
    @FormUrlEncoded
    @POST("Index/userVideoList")
    Flowable<Response<UserDetailInfo>> getUserVideos(@Field("user_id") Integer user_id,
                                              @Field("next_video_id") Integer next_video_id);

    /**
     * Another User/updateInfo form post, carrying only birthday as a String.
     */
    @FormUrlEncoded
    @POST("User/updateInfo")
    Flowable<Response<Object>> updateBirthday(@Field("birthday") String birthday);

    /**
     * 签到
     */
    @GET("User/signIn")
    Flowable<Response<SignIn>> signIn();

    /**
     * op is posted alongside music_id, and a null op is dropped from the form. likeVideo and
     * followUser use the same id-plus-op shape.
     */
    @FormUrlEncoded
    @POST("Bgmusic/collect")
    Flowable<Response<Object>> collectMusic(@Field("music_id") Integer music_id,
                                     @Field("op") Integer op);

    /**
     * Sends only mobile to UserAccount/registerSms. register, at the matching UserAccount/register
     * path, is the call that carries an sms_code.
     */
    @FormUrlEncoded
    @POST("UserAccount/registerSms")
    Flowable<Response<Object>> sendVerifyCode(@Field("mobile") String mobile);

    /**
     * Takes no mobile, unlike most of the SMS senders here; requestPhoneCode is the other one
     * without it. unbindThirdAccount, at the matching path, posts the sms_code.
     */
    @GET("User/unbindThirdAccountSmsCode")
    Flowable<Response<Object>> requestThirdPartyCode();

    /**
     * Pages by page number and page_size rather than a last_id cursor. Both are query parameters
     * and are dropped when null.
     */
    @GET("Activity/getList")
    Flowable<Response<SeldevoEventList>> getSeldevoEvents(@Query("page") Integer page,
                                                  @Query("page_size") Integer page_size);

    /**
     * sendCode and sendVerifyCode both post only mobile, to UserAccount/loginSms and
     * UserAccount/registerSms respectively.
     */
    @FormUrlEncoded
    @POST("UserAccount/loginSms")
    Flowable<Response<Object>> sendCode(@Field("mobile") String mobile);

    /**
     * Parameterless GET whose data is read as BindInfo.
     */
    @GET("User/thirdAccountBindInfo")
    Flowable<Response<BindInfo>> getBindInfo();

    /**
     * video_id and op are boxed, and each is dropped from the form when null. The data is
     * BonusCoinEntity.
     */
    @FormUrlEncoded
    @POST("Video/like")
    Flowable<Response<BonusCoinEntity>> likeVideo(@Field("video_id") Integer video_id,
                                           @Field("op") Integer op);

    /**
     * Posts mobile to User/bindMobileSms. bindMobile, at User/bindMobile, is the call that carries
     * the sms_code.
     */
    @FormUrlEncoded
    @POST("User/bindMobileSms")
    Flowable<Response<Object>> sendBindMobileCode(@Field("mobile") String mobile);

    @POST("Util/appUpdate")
    Flowable<Response<UpdateEntity>> getAppUpdate();

    /**
     * Posts mobile to User/updateMobileSms. modifyPhone, at User/updateMobile, takes the sms_code
     * along with the old and new numbers.
     */
    @FormUrlEncoded
    @POST("User/updateMobileSms")
    Flowable<Response<Object>> sendModifyPhoneCode(@Field("mobile") String mobile);

    /**
     * Same request as getMusicCategoryEntity, with the data parsed as MusicCategory.
     */
    @POST("Bgmusic/category")
    Flowable<Response<MusicCategory>> getMusicCategories();

    /**
     * Posts mobile to User/updatePwdSms, the path beside modifyPassword's User/updatePwd.
     */
    @FormUrlEncoded
    @POST("User/updatePwdSms")
    Flowable<Response<Object>> sendModifyPasswordCode(@Field("mobile") String mobile);

    /**
     * Sends only mobile, and the data is read as RegisterStatusEntity.
     */
    @FormUrlEncoded
    @POST("UserAccount/mobileRegisterStatus")
    Flowable<Response<RegisterStatusEntity>> checkMobileRegisterStatus(@Field("mobile") String mobile);

    /**
     * One of three parameterless GETs read as HotSearchSubjectList. getHotSubjects and
     * getActivitySubjects use other Subject/ paths.
     */
    @GET("Index/hotSearchSubject")
    Flowable<Response<HotSearchSubjectList>> getHotSearchSubjects();

    /**
     * A GET that sends cs in the query string, whereas the online-reward calls post cs as a form
     * field.
     */
    @GET("User/watchVideo")
    Flowable<Response<BonusCoinEntity>> watchVideo(@Query("cs") String cs);

    /**
     * Data is ProductionBannerEntity, the type getProductionBanner also reads.
     */
    @GET("Advertising/searchBanner")
    Flowable<Response<ProductionBannerEntity>> getBanners();

    /**
     * Posts mobile to User/setPayPwdSms, beside setPayPassword's User/setPayPwd.
     */
    @FormUrlEncoded
    @POST("User/setPayPwdSms")
    Flowable<Response<Object>> sendSetPayPwdSms(@Field("mobile") String mobile);

    /**
     * Parameterless GET read as a single AdvertisingEntity.
     */
    @GET("Advertising/coinIndexBanner")
    Flowable<Response<AdvertisingEntity>> getTopBanner();

    /**
     * Posts mobile to User/forgetPayPwdSms. resetPayPassword, at User/forgetPayPwd, sends mobile
     * again with the sms_code.
     */
    @FormUrlEncoded
    @POST("User/forgetPayPwdSms")
    Flowable<Response<Object>> sendPayPasswordCode(@Field("mobile") String mobile);

    /**
     * Parameterless GET read as a single AdvertisingEntity from Advertising/coinMall.
     */
    @GET("Advertising/coinMall")
    Flowable<Response<AdvertisingEntity>> getAdvertising();

    /**
     * Reads the same HotSearchSubjectList type as getHotSearchSubjects, from
     * Subject/videoPutHotSubject.
     */
    @GET("Subject/videoPutHotSubject")
    Flowable<Response<HotSearchSubjectList>> getHotSubjects();

    /**
     * getOnlineAward and receiveOnlineAward each post only cs and read OnlineAward. They go to
     * User/onlineRewardBegin and User/onlineReward.
     */
    @FormUrlEncoded
    @POST("User/onlineRewardBegin")
    Flowable<Response<OnlineAward>> getOnlineAward(@Field("cs") String cs);

    /**
     * Reads the same HotSearchSubjectList type, from Subject/activitySubject.
     */
    @GET("Subject/activitySubject")
    Flowable<Response<HotSearchSubjectList>> getActivitySubjects();

    /**
     * Sends the same single cs field as getOnlineAward, posted to User/onlineReward.
     */
    @FormUrlEncoded
    @POST("User/onlineReward")
    Flowable<Response<OnlineAward>> receiveOnlineAward(@Field("cs") String cs);

    /**
     * This is a GET, while getVideoToken below is a POST.
     */
    @GET("Video/coverImgUploadToken")
    Flowable<Response<Token>> getCoverToken();

    /**
     * Bodyless POST, so Retrofit sends an empty body. The data is Token, as with getCoverToken.
     */
    @POST("Video/uploadToken")
    Flowable<Response<Token>> getVideoToken();

    /**
     * Parameterless GET whose data is read as FocusEvent, the type reportShare also returns.
     */
    @GET("User/openMessagePush")
    Flowable<Response<FocusEvent>> reportNotificationOpened();

    /**
     * Coin/index is also declared as getCoinIndex. The request is identical and only the
     * parsed data type differs.
     */
    @GET("Coin/index")
    Flowable<Response<Coin>> getCoinInfo();

    @GET("Coin/index")
    Flowable<Response<CoinIndexInfo>> getCoinIndex();

    /**
     * Parameterless GET; the reply's data is read as Districts.
     */
    @GET("AddressLibrary/all")
    Flowable<Response<Districts>> getDistricts();

    /**
     * Parameterless GET whose data is read as ShareUrlEntity.
     */
    @GET("User/shareCodeUrl")
    Flowable<Response<ShareUrlEntity>> getShareUrl();

    /**
     * Both status calls read StatusEntity. This one hits User/whetherSetPayPwdAndMobile and
     * getPayPasswordStatus hits User/whetherSetPayPwd.
     */
    @GET("User/whetherSetPayPwdAndMobile")
    Flowable<Response<StatusEntity>> getBindStatus();

    /**
     * Reads the same StatusEntity type as getBindStatus, from a different path.
     */
    @GET("User/whetherSetPayPwd")
    Flowable<Response<StatusEntity>> getPayPasswordStatus();

    /**
     * Bodyless POST whose data is read as BindPayEntity.
     */
    @POST("User/burseAccountBindInfo")
    Flowable<Response<BindPayEntity>> getBindPayInfo();

    /**
     * Bodyless POST with no mobile field, and its data is left untyped as Object.
     */
    @POST("User/unbindBurseAccountSmsCode")
    Flowable<Response<Object>> requestPhoneCode();

    /**
     * Wrapped in ResponseList, so data is an ArrayList of VideoCategory.
     */
    @GET("Category/categoryList")
    Flowable<ResponseList<VideoCategory>> getVideoCategories();

    /**
     * Three methods read UploadImageToken: this one, getFeedbackUploadToken and
     * getAvatarUploadToken. Each uses its own path, and getAvatarUploadToken alone is a POST.
     */
    @GET("User/uploadIdCardImgToken")
    Flowable<Response<UploadImageToken>> getUploadToken();

}
