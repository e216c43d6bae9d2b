/*
 * Maps each server endpoint to one method that sets a path, creates a fresh ApiClient and returns
 * the response text from one of its request helpers. Methods differ only in the path and the
 * helper: plain form posts and queries for account calls such as login and registration, helpers
 * taking a Context and authKey for user actions, and helpers taking only a Context for reads
 * without a key. Several endpoints have a pair of methods, an Authed one and a plain one, that hit
 * the same path through different helpers. The three fields are overwritten by every call and hold
 * only the latest call's values.
 */
package com.seldevo.android.util;

import android.content.Context;

import java.util.Map;

public class ServerApi {
        /**
         * Scratch state written by each method before it returns the response; a later call on the
         * same instance replaces all three fields.
         */
        private String apiPath;
        private ApiClient apiClient;
        private String response;
    /**
     * Variant of the recommend feed without a key: only the Context reaches the helper, and
     * getRecommendVideosAuthed uses the same path.
     */
    public String getRecommendVideos(Context context, Map<String, Object> params)
    {
        apiPath = "/Index/recommend";
        apiClient = new ApiClient();
        response =  apiClient.postFormWithDeviceHeaders(context, params, apiPath);
        return response;
    }
    /**
     * Same path as getRecommendVideos, but authKey is forwarded through postFormWithAuth.
     */
    public String getRecommendVideosAuthed(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Index/recommend";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    /**
     * The subscribe list exists only in the authKey form.
     */
    public String getSubscribeVideos(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Index/subscribeVideoList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    /**
     * Paired with getNearVideos on the same path; this one forwards authKey.
     */
    public String getNearVideosAuthed(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Index/nearVideoList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    public String getNearVideos(Context context, Map<String, Object> params)
    {
        apiPath = "/Index/nearVideoList";
        apiClient = new ApiClient();
        response =  apiClient.postFormWithDeviceHeaders(context, params,apiPath);
        return response;
    }
    /**
     * Account calls like this one take no Context or authKey; only params and path reach postForm.
     */
    public String loginByPassword(Map<String, Object> params)
    {
        apiPath = "/UserAccount/loginByPwd";
        apiClient = new ApiClient();
        response =  apiClient.postForm(params, apiPath);
        return response;
    }
    /**
     * Third-party login uses the same Context-free form post as password login.
     */
    public String loginByThirdParty(Map<String, Object> params)
    {
        apiPath = "/UserAccount/thirdLogin";
        apiClient = new ApiClient();
        response =  apiClient.postForm(params, apiPath);
        return response;
    }

    /**
     * Context-free detail request; getVideoDetailAuthed posts to the same path with authKey.
     */
    public String getVideoDetail(Map<String, Object> params)
    {
        apiPath = "/Index/detail";
        apiClient = new ApiClient();
        response =  apiClient.postForm(params, apiPath);
        return response;
    }

    public String getVideoDetailAuthed(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Index/detail";
        apiClient = new ApiClient();
        response =  apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    /**
     * Uses getWithQuery, the GET helper, instead of a form post.
     */
    public String getMobileRegisterStatus(Map<String, Object> params)
    {
        apiPath = "/UserAccount/mobileRegisterStatus";
        apiClient = new ApiClient();
        response = apiClient.getWithQuery(params, apiPath);
        return response;
    }
    public String sendRegisterSms(Map<String, Object> params)
    {
        apiPath = "/UserAccount/registerSms";
        apiClient = new ApiClient();
        response = apiClient.postForm(params, apiPath);
        return response;
    }

    /**
     * Same form post as sendRegisterSms, differing only in path.
     */
    public String sendForgetSms(Map<String, Object> params)
    {
        apiPath = "/UserAccount/forgetSms";
        apiClient = new ApiClient();
        response = apiClient.postForm(params, apiPath);
        return response;
    }
    /**
     * A GET carrying both authKey and params; bindMobile below uses the same helper.
     */
    public String bindMobileSms(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/User/bindMobileSms";
        apiClient = new ApiClient();
        response = apiClient.getWithAuthAndQuery(context, authKey, params, apiPath);
        return response;
    }
    /**
     * Takes no params: postWithAuth receives only the Context, authKey and path. The two
     * upload-token methods below have the same shape.
     */
    public String getVideoUploadToken(Context context, String authKey)
    {
        apiPath = "/Video/uploadToken";
        apiClient = new ApiClient();
        response = apiClient.postWithAuth(context, authKey, apiPath);
        return response;
    }
    public String getCoverImageUploadToken(Context context, String authKey)
    {
        apiPath = "/Video/coverImgUploadToken";
        apiClient = new ApiClient();
        response = apiClient.postWithAuth(context, authKey, apiPath);
        return response;
    }
    public String getHeadImageUploadToken(Context context, String authKey)
    {
        apiPath = "/User/uploadHeadimgToken";
        apiClient = new ApiClient();
        response = apiClient.postWithAuth(context, authKey, apiPath);
        return response;
    }
    /**
     * The upload endpoints send their data as params in an authKey form post.
     */
    public String uploadHeadImage(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/User/uploadHeadimg";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    public String uploadVideo(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Video/upload";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    /**
     * Registration is a Context-free form post, like the SMS senders above.
     */
    public String register(Map<String, Object> params)
    {
        apiPath = "/UserAccount/register";
        apiClient = new ApiClient();
        response = apiClient.postForm(params, apiPath);
        return response;
    }
    /**
     * Like, follow and the user video list each forward authKey and params through
     * postFormWithAuth.
     */
    public String likeVideo(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Video/like";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    public String followUser(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/User/follow";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    public String getUserVideoList(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/User/VideoList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    /**
     * Authed twin of getAtUsers, which posts to the same path through the Context-only helper.
     */
    public String getAtUsersAuthed(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Index/atUserList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    public String addSubjectRow(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Subject/newRow";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    /**
     * Password update takes no authKey, only params, like the other UserAccount calls.
     */
    public String updatePassword(Map<String, Object> params)
    {
        apiPath = "/UserAccount/updatePwd";
        apiClient = new ApiClient();
        response = apiClient.postForm(params, apiPath);
        return response;
    }

    public String bindMobile(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/User/bindMobile";
        apiClient = new ApiClient();
        response = apiClient.getWithAuthAndQuery(context, authKey, params, apiPath);
        return response;
    }

    public String getSelectedSubjects(Context context, Map<String, Object> params)
    {
        apiPath = "/Index/selectSubjectList";
        apiClient = new ApiClient();
        response = apiClient.postForm(params, apiPath);
        return response;
    }

    /**
     * Picks the helper from authKey: null or "" sends the Context-only request, and any other
     * value is forwarded through postFormWithAuth.
     */
    public String getComments(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Index/comments";
        apiClient = new ApiClient();
        if(authKey == null || authKey.equals(""))
        {
            response = apiClient.postFormWithDeviceHeaders(context, params, apiPath);
        }
        else {
            response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        }
        return response;
    }
    public String postComment(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Video/comment";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    /**
     * Subject videos exist only in the Context-only form.
     */
    public String getSubjectVideos(Context context, Map<String, Object> params)
    {
        apiPath = "/index/subjectVideoList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithDeviceHeaders(context, params, apiPath);
        return response;
    }
    public String updateNickname(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/User/updateNickname";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey,params, apiPath);
        return response;
    }
    /**
     * getFollowingList below posts to the same path with the same helper and arguments, so the two
     * methods send identical requests.
     */
    public String getFollowList(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/User/followList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey,params, apiPath);
        return response;
    }
    public String getFansList(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/User/fansList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey,params, apiPath);
        return response;
    }
    /**
     * Identical request to getFollowList: same path, helper and arguments.
     */
    public String getFollowingList(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/User/followList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey,params, apiPath);
        return response;
    }

    /**
     * The user detail and user video endpoints each come as an authKey method and a Context-only
     * method on a shared path.
     */
    public String getUserDetailAuthed(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Index/userDetail";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey,params, apiPath);
        return response;
    }

    public String getUserDetail(Context context, Map<String, Object> params)
    {
        apiPath = "/Index/userDetail";
        apiClient = new ApiClient();
        response = apiClient.postFormWithDeviceHeaders(context, params, apiPath);
        return response;
    }

    public String getUserVideosAuthed(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Index/userVideoList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    public String getUserVideos(Context context, Map<String, Object> params)
    {
        apiPath = "/Index/userVideoList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithDeviceHeaders(context, params, apiPath);
        return response;
    }

    /**
     * Forwarding goes through the authKey form post with params.
     */
    public String forwardVideo(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Video/forward";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    public String getAtUsers(Context context, Map<String, Object> params)
    {
        apiPath = "/Index/atUserList";
        apiClient = new ApiClient();
        response = apiClient.postFormWithDeviceHeaders(context, params, apiPath);
        return response;
    }

    /**
     * The message index takes no params; the four message lists below each add params to an
     * authKey form post.
     */
    public String getMessageIndex(Context context, String authKey)
    {
        apiPath = "/Message/index";
        apiClient = new ApiClient();
        response = apiClient.postWithAuth(context, authKey, apiPath);
        return response;
    }
    public String getAtMessages(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Message/at";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    public String getLikeMessages(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Message/like";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    public String getForwardMessages(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Message/forward";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    public String getCommentMessages(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Message/comment";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    /**
     * Sent with authKey only; there is no Context-only variant.
     */
    public String getBetweenComments(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/index/betweenComments";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    public String uploadResource(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Resource/upload";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    /**
     * The banner request has neither params nor authKey: a GET through the Context-only helper.
     */
    public String getSubjectBanners(Context context)
    {
        apiPath = "/Advertising/subjectBanner";
        apiClient = new ApiClient();
        response = apiClient.getWithDeviceHeaders(context,apiPath);
        return response;
    }

    /**
     * Listing and deleting resource videos both go through getWithAuthAndQuery with authKey and
     * params, so deletion uses the same GET helper as listing.
     */
    public String getResourceVideos(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Resource/videoList";
        apiClient = new ApiClient();
        response = apiClient.getWithAuthAndQuery(context, authKey, params, apiPath);
        return response;
    }

    public String deleteResourceVideo(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Resource/videoDel";
        apiClient = new ApiClient();
        response = apiClient.getWithAuthAndQuery(context, authKey, params, apiPath);
        return response;
    }
    /**
     * App init posts only the Context and path, with no params.
     */
    public String getAppInit(Context context)
    {
        apiPath = "/Util/appInit";
        apiClient = new ApiClient();
        response = apiClient.postWithDeviceHeaders(context, apiPath);
        return response;
    }
    /**
     * Uses getWithQueryAndDeviceHeaders with Context and params but no authKey.
     */
    public String getResourceVideoDetail(Context context, Map<String, Object> params)
    {
        apiPath = "/Index/resourceVideoDetail";
        apiClient = new ApiClient();
        response = apiClient.getWithQueryAndDeviceHeaders(context, params, apiPath);
        return response;
    }
    public String checkApplyStatus(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Util/checkApplyStatus";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    public String deleteVideo(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Video/del";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    /**
     * Reports are sent without authKey, through the Context-only form post.
     */
    public String reportContent(Context context, Map<String, Object> params)
    {
        apiPath = "/Util/report";
        apiClient = new ApiClient();
        response =  apiClient.postFormWithDeviceHeaders(context, params,apiPath);
        return response;
    }
    public String dislikeVideo(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Util/videoDislike";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }
    /**
     * getOpus and voteOpus use the ToBase helpers and /api/v1 paths, each passing a literal true
     * that ApiClient interprets.
     */
    public String getOpus(Context context, Map<String, Object> params)
    {
        apiPath = "/api/v1/user/getopus";
        apiClient = new ApiClient();
        response = apiClient.getWithQueryToBase(context,true, params,apiPath);
        return response;
    }
    public String voteOpus(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/api/v1/user/vote";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuthToBase(context,true, authKey, params,apiPath);
        return response;
    }

    /**
     * Token check takes neither Context nor authKey; everything it sends is in params.
     */
    public String checkToken(Map<String, Object> params)
    {
        apiPath = "/Util/checkToken";
        apiClient = new ApiClient();
        response =  apiClient.postForm(params, apiPath);
        return response;
    }

    /**
     * Hot feed, paired like the recommend feed: this method forwards authKey and getHotVideos does
     * not.
     */
    public String getHotVideosAuthed(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/Index/hot";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    public String getHotVideos(Context context, Map<String, Object> params)
    {
        apiPath = "/Index/hot";
        apiClient = new ApiClient();
        response =  apiClient.postFormWithDeviceHeaders(context, params, apiPath);
        return response;
    }
    /**
     * Liking and cancelling a like on a comment use separate paths with the same authKey form
     * post.
     */
    public String likeVideoComment(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/VideoComment/like";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

    public String cancelLikeVideoComment(Context context, String authKey, Map<String, Object> params)
    {
        apiPath = "/VideoComment/cancelLike";
        apiClient = new ApiClient();
        response = apiClient.postFormWithAuth(context, authKey, params, apiPath);
        return response;
    }

}
