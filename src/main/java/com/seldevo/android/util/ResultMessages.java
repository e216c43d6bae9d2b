/*
 * Holds numeric result codes used with server responses and maps status codes 100 to 124 to
 * Chinese messages shown to users. getMessage builds a lookup map once from two parallel arrays,
 * pairing each code with the message at the same index, and answers every later call from that
 * map.
 */
package com.seldevo.android.util;

import java.util.HashMap;
import java.util.Map;

public class ResultMessages {

    /**
     * Codes kept apart from the 100-124 message range; RESULT_CODE_ZERO and RESULT_SUCCESS both
     * equal 0.
     */
    public static final int RESULT_CODE_MINUS4 = -4;
    public static final int RESULT_CODE_MINUS2 = -2;
    public static final int RESULT_CODE_MINUS1 = -1;
    public static final int RESULT_CODE_ZERO = 0;
    public static final int RESULT_CODE_MINUS3 = -3;
    public static final int RESULT_SUCCESS = 0;

    public static final int ERROR_CODE_1001 = -1001;
    public static final int ERROR_CODE_1002 = -1002;
    public static int ERROR_CODE_1003 = -1003;
    public static int ERROR_CODE_1004 = -1004;
    public static int ERROR_CODE_1005 = -1005;
    public static int ERROR_CODE_1006 = -1006;


    public static final String FIXED_CODE_FIRST = "1111";
    public static final String FIXED_CODE_SECOND = "9999";


    private static Map<Integer, Object> messageCache = null;

    /**
     * Paired by index with messages, so the two arrays must keep the same length and order: 100
     * maps to the first message and 124 to the last. If statusCodes grew longer than messages,
     * building the map would throw ArrayIndexOutOfBoundsException.
     */
    private static int[] statusCodes = new int[]{100, 101, 102, 103, 104, 105, 106,
            107, 108, 109, 110, 111, 112, 113, 114, 115, 116,117, 118, 119, 120 ,
            121, 122, 123, 124};


    private static String[] messages = new String[]{
            "系统升级维护中"
            , "七牛文件资源不存在"
            ,"视频标题过长"
            ,"视频资源已存在"
            ,"视频不存在或已下架"
            ,"用户已经在其它地方登陆"
            ,"非法请求(没有登录)"
            ,"用户不存在或者已禁用"
            ,"手机号码错误"
            ,"验证码发送过于频繁"
            ,"验证码发送失败(联系客服)"
            ,"\t手机号码已被注册"
            , "验证码错误或已过期"
            ,"密码格式错误(6位以及6位以上)"
            ,"账号名或密码错误"
            , "视频评论不存在"
            ,"评论长度不能超过30个字"
            ,"评论不能为空"
            ,"不能重复点赞"
            ,"关注失败(之前已经关注)"
            ,"取消关注失败(之前没有关注)"
            ,"希望关注的用户不存在"
            ,"主题字数限于不少于1个且不多于50个字"
            ,"视频发表中@用户错误"
            , "视频发表中主题选择错误"
    };

    public static String getMessage(int resultCode) {

        if (messageCache == null) {
            messageCache = new HashMap<Integer, Object>();

            for (int i = 0; i < statusCodes.length; ++i) {

                messageCache.put(statusCodes[i], messages[i]);
            }
        }

        // Codes with no entry, including 0 and the negative codes above, give an empty string
        // instead of null.
        return messageCache.get(resultCode) == null ? "" : (String) messageCache.get(resultCode);
    }
}
