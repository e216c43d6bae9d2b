/*
 * Static helpers for validating, masking, formatting and styling text, plus fixed JSON payloads
 * parsed with Gson. The class holds no mutable state, and each regex is compiled anew on every
 * call. getZodiacSign and getGenerationLabel check their input with isValidBirthday before
 * splitting it, and getZodiacIcon takes the strings that getZodiacSign returns. formatPrice builds
 * on trimTrailingZeros, and appendUid builds on toReverseHex.
 */
package com.seldevo.android.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.seldevo.android.R;
import com.seldevo.android.entity.Coin;
import com.seldevo.android.entity.CoinIndexInfo;
import com.seldevo.android.net.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AppTextUtils {

    /**
     * These twelve constants are both the values getZodiacSign returns and the case labels in
     * getZodiacIcon, so they must stay compile-time constants; editing one changes both lookups
     * together.
     */
    public static final String ZODIAC_MOJIE = "摩羯座";
    public static final String ZODIAC_SHUIPING = "水瓶座";
    public static final String ZODIAC_SHUANGYU = "双鱼座";
    public static final String ZODIAC_BAIYANG = "白羊座";
    public static final String ZODIAC_JINNIU = "金牛座";
    public static final String ZODIAC_SHUANGZI = "双子座";
    public static final String ZODIAC_JUXIE = "巨蟹座";
    public static final String ZODIAC_SHIZI = "狮子座";
    public static final String ZODIAC_CHUNV = "处女座";
    public static final String ZODIAC_TIANPING = "天秤座";
    public static final String ZODIAC_TIANXIE = "天蝎座";
    public static final String ZODIAC_SHESHOU = "射手座";

    /**
     * 判断是否是手机号
     *
     * @param mobileNumber phone num
     * @return true if its valid
     */
    public static boolean isPhoneNumber(String mobileNumber) {

        boolean isMatch = false;
        // A null or empty number returns false here, before the regex, so the matcher never sees
        // null.
        if (TextUtils.isEmpty(mobileNumber)) {
            return isMatch;
        }

        // Only an exact 11-digit match counts, e.g. "13812345678" passes while "12812345678" and
        // "1381234567" fail.
        return matchesChinaMobile(mobileNumber);
    }

    /**
     * 将第4到第8个字符显示为*号
     *
     * @param mobile 原手机号
     * @return string
     */
    public static String maskMiddle(String mobile) {
        StringBuffer buffer = new StringBuffer();
        // Indices 3 to 7 (five characters) are masked, so "13812345678" becomes "138*****678". A
        // shorter input only has its existing positions masked, and an input of three characters
        // or fewer comes back unchanged.
        for (int i = 0; i < mobile.length(); i++) {
            if (i > 2 && i < 8)
                buffer.append("*");
            else
                buffer.append(mobile.charAt(i));
        }
        return buffer.toString();
    }

    /**
     * 验证手机号
     *
     * @param mobiles phone number string
     * @return true if it's valid
     * @throws PatternSyntaxException pattern syntax
     */
    private static boolean matchesChinaMobile(String mobiles) throws PatternSyntaxException {
        // The pattern needs one of the listed three-digit prefixes followed by exactly eight
        // digits, anchored at both ends, giving 11 digits in total.
        String regex = "^(13[0-9]|14[579]|15[0-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

    /**
     * Validates the birthday according to yyyy-MM-dd style
     *
     * @param birthday string
     * @return boolean
     */
    public static boolean isValidBirthday(String birthday) {
        // The year is four digits and not all zero, so "0000" fails. Months 01, 03, 05, 07, 08, 10
        // and 12 allow days up to 31, months 04, 06, 09 and 11 up to 30, and February only 01 to
        // 28. Both month and day need two digits, so "1990-1-5" fails.
        Pattern p = Pattern.compile("([0-9]{3}[1-9]|[0-9]{2}[1-9][0-9]{1}|[0-9]{1}[1-9][0-9]{2}|[1-9][0-9]{3})-(((0[13578]|1[02])-(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)-(0[1-9]|[12][0-9]|30))|(02-(0[1-9]|[1][0-9]|2[0-8])))");
        Matcher m = p.matcher(birthday);

        return m.matches();
    }

    /**
     * Is Json or not
     *
     * @param json json string
     * @return boolean
     */
    public static boolean isJson(String json) {

        // Any JsonParseException from the parser means false; any input the parser returns from
        // without throwing counts as JSON.
        try {
            JsonParser parser = new JsonParser();//创建JSON解析器
            parser.parse(json);//解析JSON字符串
        } catch (JsonParseException e) {
            return false;
        }

        return true;

    }

    /**
     * 最多 maxLength 个字符，其余的用"..."代替
     *
     * @param content   content
     * @param maxLength maximum length to add ...
     * @return eliipsize string
     */
    public static String ellipsize(String content, int maxLength) {

        // A null or empty content gives "" rather than null, so callers can display the result
        // directly.
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        // The result can be up to maxLength + 3 characters long, e.g. ("abcdef", 4) gives
        // "abcd...". A negative maxLength makes substring throw.
        if (content.length() > maxLength) {

            return content.substring(0, maxLength) + "...";
        }

        return content;
    }

    /**
     * 密码验证.不能全是大写字母、小写字母、数字或特殊字符，不含空白，长度在6-16
     *
     * @param password new password
     * @return true if it's valid
     */
    public static boolean isStrongPassword(String password) {

        // The lookaheads reject strings made only of uppercase letters, only of lowercase letters,
        // only of digits, or only of non-word characters, and \S{6,16} limits the length and bans
        // whitespace. So "abcdef" fails and "abc123" passes.
        Pattern r = Pattern.compile("^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W]+$)\\S{6,16}$");
        Matcher m = r.matcher(password);
        return m.matches();
    }


    /**
     * 6-16位数字字母组合
     *
     * @param data data to be verified
     * @return result
     */
    public static boolean isAlphanumeric(String data) {

        // Only ASCII letters and digits, 6 to 16 of them. A mix is not required, so "123456" and
        // "abcdef" both pass.
        Pattern r = Pattern.compile("^[a-zA-Z0-9]{6,16}$");
        Matcher m = r.matcher(data);
        return m.matches();
    }

    /**
     * 将手机号的中间4位数字变成*号
     *
     * @param originPhone origin phone
     * @return mask phone
     */
    public static String maskPhoneNumber(String originPhone) {

        // This keeps the first three characters and everything from index 7 on, so "13812345678"
        // becomes "138****5678". An input shorter than seven characters makes substring throw.
        return originPhone.substring(0, 3) + "****" + originPhone.substring(7);

    }

    /**
     * 全中文/数字/字母/逗号
     *
     * @param data string
     * @return true if valid
     */
    public static boolean isChineseOrAlnum(String data) {

        // Accepts CJK ideographs U+4E00 to U+9FA5, ASCII letters and digits, and both the
        // full-width and the ASCII comma. The + means an empty string fails.
        Pattern r = Pattern.compile("^[\\u4E00-\\u9FA5A-Za-z0-9，,]+$");
        Matcher m = r.matcher(data);
        return m.matches();
    }

    /**
     * 为字符串的指定词条添加颜色
     *
     * @param original         original display text
     * @param needToBeColored  need to be colored string
     * @param characterColor   character color
     * @return spanned value
     */
    public static SpannableStringBuilder colorSpan(String original, String needToBeColored,
                                                   int characterColor) {

        SpannableStringBuilder builder = new SpannableStringBuilder(original);
        // Only the first occurrence is coloured. When the target is absent, start is -1 and the
        // text comes back with no span.
        int start = original.indexOf(needToBeColored);
        int end   = start + needToBeColored.length();

        if (start >=0) {

            ForegroundColorSpan greySpan = new ForegroundColorSpan(characterColor);
            // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the range does not
            // take the colour.
            builder.setSpan(greySpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * 为字符串的指定词条设置不同字号及颜色
     *
     * @param original         original display text
     * @param needToBeColored  need to be colored string
     * @param characterColor   character color
     * @param characterSize    text size
     * @return spanned value
     */
    public static Spannable styleSpan(String original, String needToBeColored,
                                      int characterSize, int characterColor) {

        // Unlike colorSpan, there is no check for -1 here, so needleToBeColored must occur in
        // original before setSpan is called. Note that size comes before color in the parameter
        // list.
        int startIndex = original.indexOf(needToBeColored);

        Spannable span = new SpannableString(original);
        // AbsoluteSizeSpan(int) takes its size in pixels. The size span and the colour span cover
        // the same range.
        span.setSpan(new AbsoluteSizeSpan(characterSize), startIndex, startIndex + needToBeColored.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(characterColor), startIndex, startIndex + needToBeColored.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * 为字符串的指定词条设置不同字号及颜色
     *
     * @param original         original display text
     * @param needToBeColored  need to be colored string
     * @param characterColor   character color
     * @param characterSize    text size
     * @return spanned value
     */
    public static Spannable styleSpans(String original, String[] needToBeColored,
                                      int characterSize, int characterColor) {

        Spannable span = new SpannableString(original);

        // Each entry styles only its first occurrence, and every entry must occur in original. A
        // repeated entry stacks a second pair of spans on the same range.
        for (String v : needToBeColored) {
            int startIndex = original.indexOf(v);

            span.setSpan(new AbsoluteSizeSpan(characterSize), startIndex, startIndex + v.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(characterColor), startIndex, startIndex + v.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return span;
    }


    /**
     * 根据生日 yyyy-MM-dd 返回星座
     *
     * @param birthday string
     * @return zodiac sign
     */
    public static String getZodiacSign(String birthday) {

        // Invalid or malformed dates skip the switch and fall through to return null.
        if (isValidBirthday(birthday)) {

            String[] monthAndDay = birthday.split("-");
            // Integer.parseInt accepts leading zeros, so "05" parses to 5 and "09" to 9.
            monthAndDay[1] = "" + Integer.parseInt(monthAndDay[1]);

            int month, day;

            month = Integer.parseInt(monthAndDay[1]);
            day   = Integer.parseInt(monthAndDay[2]);

            // The day shown in each if is the first day of the later sign. For example,
            // "1990-01-19" gives ZODIAC_MOJIE, "1990-01-20" gives ZODIAC_SHUIPING, and
            // "1990-12-22" wraps back to ZODIAC_MOJIE.
            switch (month) {

                case 1:

                    if (day < 20) {
                        return ZODIAC_MOJIE;
                    } else {
                        return ZODIAC_SHUIPING;
                    }

                case 2:

                    if (day < 19) {
                        return ZODIAC_SHUIPING;
                    } else {
                        return ZODIAC_SHUANGYU;
                    }

                case 3:

                    if (day < 21) {
                        return ZODIAC_SHUANGYU;
                    } else {
                        return ZODIAC_BAIYANG;
                    }

                case 4:

                    if (day < 20) {
                        return ZODIAC_BAIYANG;
                    } else {
                        return ZODIAC_JINNIU;
                    }

                case 5:

                    if (day < 21) {
                        return ZODIAC_JINNIU;
                    } else {
                        return ZODIAC_SHUANGZI;
                    }

                case 6:

                    if (day < 22) {
                        return ZODIAC_SHUANGZI;
                    } else {
                        return ZODIAC_JUXIE;
                    }

                case 7:

                    if (day < 23) {
                        return ZODIAC_JUXIE;
                    } else {
                        return ZODIAC_SHIZI;
                    }

                case 8:

                    if (day < 23) {
                        return ZODIAC_SHIZI;
                    } else {
                        return ZODIAC_CHUNV;
                    }

                case 9:

                    if (day < 23) {
                        return ZODIAC_CHUNV;
                    } else {
                        return ZODIAC_TIANPING;
                    }

                case 10:

                    if (day < 24) {
                        return ZODIAC_TIANPING;
                    } else {
                        return ZODIAC_TIANXIE;
                    }

                case 11:

                    if (day < 23) {
                        return ZODIAC_TIANXIE;
                    } else {
                        return ZODIAC_SHESHOU;
                    }

                case 12:

                    if (day < 22) {
                        return ZODIAC_SHESHOU;
                    } else {
                        return ZODIAC_MOJIE;
                    }

                // Not reached for validated input, since the birthday regex limits the month to 01
                // through 12.
                default:
                    break;
            }
        }

        return null;
    }

    /**
     * @param zodiacSign  zodiac sign
     * @return drawable resource id
     */
    public static int getZodiacIcon(String zodiacSign) {

        // A switch on a null String throws NullPointerException, so check the nullable result of
        // getZodiacSign before passing it here. Any other unknown string returns 0.
        switch (zodiacSign) {

            case ZODIAC_MOJIE:

                return R.drawable.ic_xingzuo_mojie;

            case ZODIAC_SHUIPING:

                return R.drawable.ic_xingzuo_shuiping;

            case ZODIAC_SHUANGYU:

                return R.drawable.ic_xingzuo_shuangyu;

            case ZODIAC_BAIYANG:

                return R.drawable.ic_xingzuo_baiyang;

            case ZODIAC_JINNIU:

                return R.drawable.ic_xingzuo_jinniu;

            case ZODIAC_SHUANGZI:

                return R.drawable.ic_xingzuo_shuangzi;

            case ZODIAC_JUXIE:

                return R.drawable.ic_xingzuo_juxie;

            case ZODIAC_SHIZI:

                return R.drawable.ic_xingzuo_shizi;

            case ZODIAC_CHUNV:

                return R.drawable.ic_xingzuo_chunv;

            case ZODIAC_TIANPING:

                return R.drawable.ic_xingzuo_tianping;

            case ZODIAC_TIANXIE:

                return R.drawable.ic_xingzuo_tianxie;

            case ZODIAC_SHESHOU:

                return R.drawable.ic_xingzuo_sheshou;

            default:

                return 0;
        }


    }

    /**
     * 根据生日 yyyy-MM-dd 返回世代
     *
     * @param birthday birthday string
     * @return label
     */
    public static String getGenerationLabel(String birthday) {

        String generationMsg = "";

        // Invalid input keeps the initial empty label.
        if (isValidBirthday(birthday)) {

            String[] yearMonthDay = birthday.split("-");
            int year = Integer.parseInt(yearMonthDay[0]);

            // The year buckets are: before 1970 gives "", 1970 to 1979 "70后", 1980 to 1989 "80后",
            // 1990 to 1994 "90后", 1995 to 1999 "95后", 2000 to 2009 "00后", and 2010 or later "".
            // For example, 1993 gives "90后".
            if (year < 1970) {

                generationMsg = "";
            } else if (year < 1980 && year >= 1970) {

                generationMsg = "70后";
            } else if (year < 1990 && year >= 1980) {

                generationMsg = "80后";
            } else if (year < 1995 && year >= 1990) {

                generationMsg = "90后";
            } else if (year < 2000 && year >= 1995) {

                generationMsg = "95后";
            } else if (year < 2010 && year >= 2000) {

                generationMsg = "00后";
            } else {

                generationMsg = "";
            }

        }

        return generationMsg;
    }

    /**
     * Returns one '*' per UTF-16 char of v, so "abc" gives "***" and "" gives "". A null v throws.
     */
    public static String repeatStars(String v) {

        int length = v.length();

        String star = "";
        for (int i = 0; i < length; i ++) {

            star += "*";
        }

        return star;
    }

    public static String getToday() {

        // A new SimpleDateFormat is built on each call because instances are not thread-safe. The
        // output uses the device's default time zone, in the same yyyy-MM-dd form that
        // isValidBirthday accepts.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        return dateFormat.format(calendar.getTime());
    }

    public static Response<Coin> getCoinResponse() {

        // The anonymous TypeToken subclass keeps the generic argument Coin, which Gson needs to
        // fill the data field with a Coin instead of a raw map.
        Type type = new TypeToken<Response<Coin>>() {}.getType();

        // The payload is a fixed literal parsed afresh on every call, so each caller gets its own
        // independent Response object.
        return new Gson().fromJson("{\"code\":0,\"time\":1545812016,\"msg\":\"请求成功\",\"data\":{\"coin\":1000,\"today_coin\":" +
                "1000,\"today_top\":\"75%\",\"coin_to_price\":\"10.00\",\"mission_list\":[{\"mission_id\":1,\"title\":" +
                "\"每日签到\",\"mission_explain\":\"连续签到可以获得更多金币\",\"mission_tag\":\"sign_in\",\"status\":0," +
                "\"status_text\":\"签到\",\"coin\":10},{\"mission_id\":15,\"title\":\"填写邀请码\",\"mission_explain\":" +
                "\"填写邀请码\",\"mission_tag\":\"bind_invitation_code\",\"status_text\":\"未开始\",\"status\":0,\"coin\":" +
                "0},{\"mission_id\":11,\"title\":\"关注好友\",\"mission_explain\":\"关注任意一名象友，即可获得500金币" +
                "奖励，最多5次\",\"mission_tag\":\"follow_user\",\"status\":0,\"status_text\":\"未开始\",\"coin\":200},{" +
                "\"mission_id\":10,\"title\":\"更换头像\",\"mission_explain\":\"更换个性头像，更换后获得500金币奖励\"," +
                "\"mission_tag\":\"change_avatar\",\"status\":0,\"status_text\":\"未开始\",\"coin\":500},{\"mission_id\"" +
                ":5,\"title\":\"更换昵称\",\"mission_explain\":\"给自己一个响亮的名字，让更多人认识你\",\"mission_tag" +
                "\":\"change_nickname\",\"status\":0,\"status_text\":\"未开始\",\"coin\":500},{\"mission_id\":58,\"title" +
                "\":\"分享视频\",\"mission_explain\":\"分享视频到朋友圈，即可获得300金币奖励\",\"mission_tag\":\"share" +
                "_video_to_message\",\"status\":1,\"status_text\":\"进行中\",\"coin\":300},{\"mission_id\":59,\"title\"" +
                ":\"分享视频\",\"mission_explain\":\"分享视频到微信群/好友，即可获得300金币奖励\",\"mission_tag\":\"" +
                "share_video_to_friend\",\"status\":1,\"status_text\":\"进行中\",\"coin\":300},{\"mission_id\":32,\"title" +
                "\":\"点赞视频\",\"mission_explain\":\"对喜欢的视频点赞，即可获得100金币\",\"mission_tag\":\"video_" +
                "like\",\"status\":1,\"status_text\":\"进行中\",\"coin\":100},{\"mission_id\":33,\"title\":\"视频加精" +
                "\",\"mission_explain\":\"用户发表视频后被评热门，即可获得2000金币\",\"mission_tag\":\"public_video_hot" +
                "\",\"status\":1,\"status_text\":\"进行中\",\"coin\":2000},{\"mission_id\":49,\"title\":\"评论加精\"," +
                "\"mission_explain\":\"用户发表视频评论后被评为神评论，即可获得5000金币\",\"mission_tag\":\"top_comment" +
                "\",\"status\":1,\"status_text\":\"进行中\",\"coin\":5000},{\"mission_id\":4,\"title\":\"绑定手机\"," +
                "\"mission_explain\":\"绑定手机号码，即可获得金币奖励\",\"mission_tag\":\"bind_mobile\",\"status_text" +
                "\":\"已完成\",\"status\":2,\"coin\":1000}],\"sign_in_list\":[{\"coin\":10,\"sign_in_day\":1,\"status\"" +
                ":0},{\"coin\":20,\"sign_in_day\":2,\"status\":0},{\"coin\":30,\"sign_in_day\":3,\"status\":0},{\"coin\"" +
                ":40,\"sign_in_day\":4,\"status\":0},{\"coin\":50,\"sign_in_day\":5,\"status\":0},{\"coin\":60,\"sign_in" +
                "_day\":6,\"status\":0},{\"coin\":70,\"sign_in_day\":7,\"status\":0}],\"sign_in_count\":0,\"sign_in_" +
                "status\":0,\"invitation_article\":[\"邀请好友奖8元\",\"邀请无上限，3亿现金奖池等你来抢！\"]},\"api_version" +
                "\":\"30\",\"latest_api_version\":\"3.0.1\"}", type);

    }

    public static Response<CoinIndexInfo> getCoinIndexResponse() {

        // As in getCoinResponse, the TypeToken carries CoinIndexInfo as the generic argument so
        // Gson can build the nested data object.
        Type type = new TypeToken<Response<CoinIndexInfo>>() {}.getType();

        // Like getCoinResponse, this parses the literal on each call and builds a new Gson
        // instance every time.
        return new Gson().fromJson("{\"code\":0,\"time\":1535507722,\"msg\":\"请求成功\",\"data\":{\"coin\":0,\"today_coin\":0,\"today_top\"" +
                ":\"0%\",\"mission_list\":[{\"mission_id\":1,\"title\":\"每日签到\",\"mission_explain\":\"连续签到可以获得更多金" +
                "币\",\"mission_tag\":\"sign_in\",\"status\":0,\"status_text\":\"签到\"},{\"mission_id\":31,\"title\":\"邀请" +
                "好友\",\"mission_explain\":\"每邀请一名好友，可获得3000金币\",\"mission_tag\":\"invite_register\",\"status" +
                "\":1,\"status_text\":\"进行中\"},{\"mission_id\":47,\"title\":\"填写邀请码\",\"mission_explain\":\" \",\"mission" +
                "_tag\":\"bind_invitation_code\",\"status_text\":\"未开始\",\"status\":0},{\"mission_id\":11,\"title\":\"关注用" +
                "户\",\"mission_explain\":\"每次关注用户得到5金币\",\"mission_tag\":\"follow_user\",\"status\":1,\"status_text" +
                "\":\"进行中\"},{\"mission_id\":37,\"title\":\"观看视频\",\"mission_explain\":\"观看和点赞视频，都有可能获得随" +
                "机数量的金币\",\"mission_tag\":\"watch_video\",\"status\":1,\"status_text\":\"进行中\"},{\"mission_id\":32," +
                "\"title\":\"点赞视频\",\"mission_explain\":\"观看和点赞视频，都有可能获得随机数量的金币\",\"mission_tag\":" +
                "\"video_like\",\"status\":1,\"status_text\":\"进行中\"},{\"mission_id\":46,\"title\":\"评论视频\",\"mission" +
                "_explain\":\"评论视频可获得金币奖励，优质评论可获得更多奖励\",\"mission_tag\":\"apply_video\",\"status\":1," +
                "\"status_text\":\"进行中\"},{\"mission_id\":17,\"title\":\"分享视频\",\"mission_explain\":\"分享视频给好友并获" +
                "得浏览，可获得大量金币\",\"mission_tag\":\"share_video_reads\",\"status\":1,\"status_text\":\"进行中\"}," +
                "{\"mission_id\":6,\"title\":\"发布视频\",\"mission_explain\":\"拍摄发布新视频可获得金币奖励，优质视频可" +
                "获得更多奖励\",\"mission_tag\":\"public_video_pass\",\"status\":1,\"status_text\":\"进行中\"},{\"mission_" +
                "id\":40,\"title\":\"首次登录\",\"mission_explain\":\"首次以任意方式登录奖励1000金币\",\"mission_tag\"" +
                ":\"first_login\",\"status_text\":\"进行中\",\"status\":1},{\"mission_id\":4,\"title\":\"绑定手机\"," +
                "\"mission_explain\":\"绑定手机号可获得1000金币\",\"mission_tag\":\"bind_mobile\",\"status_text\":\"" +
                "进行中\",\"status\":1},{\"mission_id\":5,\"title\":\"更换昵称\",\"mission_explain\":\"首次更换昵称可" +
                "获得20金币\",\"mission_tag\":\"change_nickname\",\"status_text\":\"进行中\",\"status\":1},{\"mission_i" +
                "d\":10,\"title\":\"更换头像\",\"mission_explain\":\"更换头像可获得50金币\",\"mission_tag\":\"change_a" +
                "vatar\",\"status_text\":\"进行中\",\"status\":1},{\"mission_id\":45,\"title\":\"开启消息通知\",\"mission" +
                "_explain\":\"首次开启，获得50金币\",\"mission_tag\":\"open_message_push\",\"status_text\":\"进行中\"," +
                "\"status\":1}]},\"api_version\":\"v1.1.3\",\"latest_api_version\":\"v1.1.3\"}", type);

    }

    /**
     * thumbnail url
     * @param imageUrl 不带参数的url
     * @param width width
     * @param height height
     * @return empty string if url empty, else thumbnail url
     */
    public static String thumbnailUrl(String imageUrl, Integer width, Integer height) {

        // Null or empty URLs give "", not a URL with only the suffix.
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }

        // imageUrl should carry no query string, because a "?" is appended directly.
        String thumbnailUrl = imageUrl + "?imageMogr2/thumbnail/";

        // Both dimensions give "WxH". Width only gives "Wx", e.g. ("a.jpg", 200, null) gives
        // "a.jpg?imageMogr2/thumbnail/200x". Height only gives "xH". With both null, the URL ends
        // at "thumbnail/".
        if (width != null && height != null) {

            thumbnailUrl += width + "x" + height;
        } else if (width != null && height == null) {

            thumbnailUrl += width + "x";
        } else if (width == null && height != null) {

            thumbnailUrl += "x" + height;
        }

        return thumbnailUrl;
    }

    public static boolean isHttpUrl(String v) {
        if (TextUtils.isEmpty(v)) {
            return false;
        }

        return v.startsWith("http://") || v.startsWith("https://");
    }

    public static String trimTrailingZeros(String number) {
        // Integers are returned untouched; without this guard, "100" would lose its zeros and
        // become "1".
        if(!number.contains(".")) {
            return number;
        }
        // The first replace strips every trailing zero and the second strips a dangling dot, so
        // "12.500" becomes "12.5" and "12.00" becomes "12." and then "12".
        return number.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }

    public static String formatPrice(double v) {
        // Zero and negative values keep both decimals, e.g. 0 gives "0.00" and -1.5 gives "-1.50".
        // Only positive values are trimmed, e.g. 10.0 gives "10".
        if (v <= 0) {
            return new DecimalFormat("0.00").format(v);
        }

        return trimTrailingZeros(new DecimalFormat("0.00").format(v));
    }

    public static String formatCoinThousands(double v) {
        // The "0.00" pattern forces two fraction digits, so 1000 gives "1.00".
        DecimalFormat format = new DecimalFormat("0.00");
        format.setMaximumFractionDigits(2);
        format.setGroupingSize(0);
        // FLOOR rounds toward negative infinity, so 12345 gives "12.34", 999 gives "0.99", and
        // -1234 gives "-1.24".
        format.setRoundingMode(RoundingMode.FLOOR);

        return format.format(v / 1000);
    }

    public static String toReverseHex(Integer uid) {
        if (uid == null) {
            return "";
        }

        // uid is widened to long before the subtraction, so int overflow cannot occur. For
        // example, uid 0 gives "2540be3ff" and uid 1 gives "2540be3fe".
        return Long.toHexString(9999999999L - uid);
    }

    public static String appendUid(String url, Integer uid) {
        // A null or negative uid returns the URL unchanged. The "&" separator assumes url already
        // has a query string.
        if (uid != null && uid >= 0) {
            return url + "&uid=" + toReverseHex(uid);
        }
        return url;
    }
}
