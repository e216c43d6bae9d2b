/*
 * Holds one user profile as a flat set of String properties, filled and read through Gson field
 * binding and the paired getters and setters. Gson writes each JSON key into the field of the same
 * name, except the key "class", which goes to classX; keys that are absent leave their field null.
 * Each getter turns a null field into "" and stores it, so reading a property changes the object,
 * and later toString or Gson output shows "" where it would have shown null or left the key out.
 * Every method touches a single field, except toString, which reads all of them.
 */
package com.seldevo.android.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every property is a String, even the counts and flags: Gson's String adapter stores a JSON
 * number 120 as "120" and a boolean true as "true". Callers therefore parse the text themselves
 * and must handle the "" returned for an absent value, which Integer.parseInt rejects with
 * NumberFormatException. Being Serializable, Java serialization writes all fields as they stand at
 * that moment, null or "".
 */
public class WBUserInfo implements Serializable {

     /**
      * Field names are the JSON keys exactly, snake_case and camelCase alike, so under Gson's
      * default naming they bind without annotations; renaming a field changes the key it reads,
      * and values under the old key would then be ignored.
      */
     private String urank;
     private String screen_name;
     private String story_read_state;
     private String mbrank;
     private String weihao;
     private String province;
     /**
      * Kept as text like the other counts; no numeric check is made on either set or get.
      */
     private String statuses_count;
     private String following;
     /**
      * class is a Java keyword, so the field cannot use that name; the annotation binds the JSON
      * key "class" to classX for both reading and writing.
      */
     @SerializedName("class")
     private String classX;
     private String follow_me;
     private String verified_type;
     private String id;
     /**
      * Filled only from a key spelled iconurl; nothing here links it to profile_image_url,
      * avatar_large or avatar_hd, which are separate fields.
      */
     private String iconurl;
     private String verified_reason_url;
     private String cover_image_phone;
     /**
      * accessToken and access_token bind to two different JSON keys and are never copied into each
      * other, so a value held in one is not visible through the other's getter.
      */
     private String accessToken;
     private String domain;
     private String avatar_hd;
     private String friends_count;
     private String bi_followers_count;
     private String location;
     private String verified_source;
     private String name;
     private String pagefriends_count;
     private String verified_reason;
     private String mbtype;
     private String verified_source_url;
     private String insecurity;
     private String remark;
     private String url;
     private String city;
     /**
      * Like accessToken, this is set only from the key refreshToken or by setRefreshToken; no
      * other field feeds it.
      */
     private String refreshToken;
     private String gender;
     private String block_app;
     private String ptype;
     private String block_word;
     private String star;
     private String like_me;
     private String verified;
     private String allow_all_act_msg;
     private String lang;
     /**
      * expiration and expires_in are likewise independent; neither is derived from the other or
      * from created_at.
      */
     private String expiration;
     /**
      * idstr, id and uid are three separate fields with no consistency check between them.
      */
     private String idstr;
     private String vclub_member;
     private String profile_url;
     private String credit_score;
     private String avatar_large;
     private String user_ability;
     private String online_status;
     private String geo_enabled;
     private String followers_count;
     private String profile_image_url;
     private String like;
     private String description;
     private String access_token;
     private String verified_trade;
     private String uid;
     private String created_at;
     private String favourites_count;
     private String allow_all_comment;
     private String expires_in;


     /**
      * A null field, whether Gson never bound it or setUrank was given null, is replaced by "" and
      * that "" is kept. Every later read, toString included, then sees "". All getters below
      * follow this pattern, so none of them ever returns null.
      */
     public String getUrank() {
          if (urank == null) urank = "";
          return urank;
     }

     /**
      * Stores the argument as is, null included; null is not rejected here but becomes "" at the
      * next getUrank call.
      */
     public void setUrank(String urank) {
          this.urank = urank;
     }

     /**
      * screen_name and name are separate fields, so choosing between them means testing isEmpty,
      * since neither getter returns null.
      */
     public String getScreen_name() {
          if (screen_name == null) screen_name = "";
          return screen_name;
     }

     public void setScreen_name(String screen_name) {
          this.screen_name = screen_name;
     }

     public String getStory_read_state() {
          if (story_read_state == null) story_read_state = "";
          return story_read_state;
     }

     public void setStory_read_state(String story_read_state) {
          this.story_read_state = story_read_state;
     }

     public String getMbrank() {
          if (mbrank == null) mbrank = "";
          return mbrank;
     }

     public void setMbrank(String mbrank) {
          this.mbrank = mbrank;
     }

     public String getWeihao() {
          if (weihao == null) weihao = "";
          return weihao;
     }

     public void setWeihao(String weihao) {
          this.weihao = weihao;
     }

     public String getProvince() {
          if (province == null) province = "";
          return province;
     }

     public void setProvince(String province) {
          this.province = province;
     }

     public String getStatuses_count() {
          if (statuses_count == null) statuses_count = "";
          return statuses_count;
     }

     public void setStatuses_count(String statuses_count) {
          this.statuses_count = statuses_count;
     }

     public String getFollowing() {
          if (following == null) following = "";
          return following;
     }

     public void setFollowing(String following) {
          this.following = following;
     }

     /**
      * After this call classX is "" rather than null. Gson's default toJson skips null fields, so
      * it will now write "class":"" where before it wrote nothing for this property.
      */
     public String getClassX() {
          if (classX == null) classX = "";
          return classX;
     }

     public void setClassX(String classX) {
          this.classX = classX;
     }

     public String getFollow_me() {
          if (follow_me == null) follow_me = "";
          return follow_me;
     }

     public void setFollow_me(String follow_me) {
          this.follow_me = follow_me;
     }

     public String getVerified_type() {
          if (verified_type == null) verified_type = "";
          return verified_type;
     }

     public void setVerified_type(String verified_type) {
          this.verified_type = verified_type;
     }

     public String getId() {
          if (id == null) id = "";
          return id;
     }

     public void setId(String id) {
          this.id = id;
     }

     public String getIconurl() {
          if (iconurl == null) iconurl = "";
          return iconurl;
     }

     public void setIconurl(String iconurl) {
          this.iconurl = iconurl;
     }

     public String getVerified_reason_url() {
          if (verified_reason_url == null) verified_reason_url = "";
          return verified_reason_url;
     }

     public void setVerified_reason_url(String verified_reason_url) {
          this.verified_reason_url = verified_reason_url;
     }

     public String getCover_image_phone() {
          if (cover_image_phone == null) cover_image_phone = "";
          return cover_image_phone;
     }

     public void setCover_image_phone(String cover_image_phone) {
          this.cover_image_phone = cover_image_phone;
     }

     /**
      * Returns "" when no token was bound, so a missing token is detected with isEmpty, not a null
      * check.
      */
     public String getAccessToken() {
          if (accessToken == null) accessToken = "";
          return accessToken;
     }

     public void setAccessToken(String accessToken) {
          this.accessToken = accessToken;
     }

     public String getDomain() {
          if (domain == null) domain = "";
          return domain;
     }

     public void setDomain(String domain) {
          this.domain = domain;
     }

     public String getAvatar_hd() {
          if (avatar_hd == null) avatar_hd = "";
          return avatar_hd;
     }

     public void setAvatar_hd(String avatar_hd) {
          this.avatar_hd = avatar_hd;
     }

     /**
      * An absent count reads as "", not "0", so arithmetic on it needs an explicit default before
      * parsing.
      */
     public String getFriends_count() {
          if (friends_count == null) friends_count = "";
          return friends_count;
     }

     public void setFriends_count(String friends_count) {
          this.friends_count = friends_count;
     }

     public String getBi_followers_count() {
          if (bi_followers_count == null) bi_followers_count = "";
          return bi_followers_count;
     }

     public void setBi_followers_count(String bi_followers_count) {
          this.bi_followers_count = bi_followers_count;
     }

     public String getLocation() {
          if (location == null) location = "";
          return location;
     }

     public void setLocation(String location) {
          this.location = location;
     }

     public String getVerified_source() {
          if (verified_source == null) verified_source = "";
          return verified_source;
     }

     public void setVerified_source(String verified_source) {
          this.verified_source = verified_source;
     }

     /**
      * Returns the text exactly as bound, with no trimming or fallback to screen_name.
      */
     public String getName() {
          if (name == null) name = "";
          return name;
     }

     public void setName(String name) {
          this.name = name;
     }

     public String getPagefriends_count() {
          if (pagefriends_count == null) pagefriends_count = "";
          return pagefriends_count;
     }

     public void setPagefriends_count(String pagefriends_count) {
          this.pagefriends_count = pagefriends_count;
     }

     public String getVerified_reason() {
          if (verified_reason == null) verified_reason = "";
          return verified_reason;
     }

     public void setVerified_reason(String verified_reason) {
          this.verified_reason = verified_reason;
     }

     public String getMbtype() {
          if (mbtype == null) mbtype = "";
          return mbtype;
     }

     public void setMbtype(String mbtype) {
          this.mbtype = mbtype;
     }

     public String getVerified_source_url() {
          if (verified_source_url == null) verified_source_url = "";
          return verified_source_url;
     }

     public void setVerified_source_url(String verified_source_url) {
          this.verified_source_url = verified_source_url;
     }

     public String getInsecurity() {
          if (insecurity == null) insecurity = "";
          return insecurity;
     }

     public void setInsecurity(String insecurity) {
          this.insecurity = insecurity;
     }

     public String getRemark() {
          if (remark == null) remark = "";
          return remark;
     }

     public void setRemark(String remark) {
          this.remark = remark;
     }

     public String getUrl() {
          if (url == null) url = "";
          return url;
     }

     public void setUrl(String url) {
          this.url = url;
     }

     public String getCity() {
          if (city == null) city = "";
          return city;
     }

     public void setCity(String city) {
          this.city = city;
     }

     public String getRefreshToken() {
          if (refreshToken == null) refreshToken = "";
          return refreshToken;
     }

     /**
      * Passing "" and passing null look the same to readers of getRefreshToken, but differ for
      * Gson output until the getter runs: a null field is omitted, while "" is written.
      */
     public void setRefreshToken(String refreshToken) {
          this.refreshToken = refreshToken;
     }

     public String getGender() {
          if (gender == null) gender = "";
          return gender;
     }

     public void setGender(String gender) {
          this.gender = gender;
     }

     public String getBlock_app() {
          if (block_app == null) block_app = "";
          return block_app;
     }

     public void setBlock_app(String block_app) {
          this.block_app = block_app;
     }

     public String getPtype() {
          if (ptype == null) ptype = "";
          return ptype;
     }

     public void setPtype(String ptype) {
          this.ptype = ptype;
     }

     public String getBlock_word() {
          if (block_word == null) block_word = "";
          return block_word;
     }

     public void setBlock_word(String block_word) {
          this.block_word = block_word;
     }

     public String getStar() {
          if (star == null) star = "";
          return star;
     }

     public void setStar(String star) {
          this.star = star;
     }

     public String getLike_me() {
          if (like_me == null) like_me = "";
          return like_me;
     }

     public void setLike_me(String like_me) {
          this.like_me = like_me;
     }

     /**
      * Holds a flag as text, for example "true" or "false" from a JSON boolean;
      * Boolean.parseBoolean returns false on the "" given for an absent value.
      */
     public String getVerified() {
          if (verified == null) verified = "";
          return verified;
     }

     public void setVerified(String verified) {
          this.verified = verified;
     }

     public String getAllow_all_act_msg() {
          if (allow_all_act_msg == null) allow_all_act_msg = "";
          return allow_all_act_msg;
     }

     public void setAllow_all_act_msg(String allow_all_act_msg) {
          this.allow_all_act_msg = allow_all_act_msg;
     }

     public String getLang() {
          if (lang == null) lang = "";
          return lang;
     }

     public void setLang(String lang) {
          this.lang = lang;
     }

     /**
      * Returned as the bound text with no parsing into a time, so "" means no value arrived, not
      * zero.
      */
     public String getExpiration() {
          if (expiration == null) expiration = "";
          return expiration;
     }

     public void setExpiration(String expiration) {
          this.expiration = expiration;
     }

     public String getIdstr() {
          if (idstr == null) idstr = "";
          return idstr;
     }

     public void setIdstr(String idstr) {
          this.idstr = idstr;
     }

     public String getVclub_member() {
          if (vclub_member == null) vclub_member = "";
          return vclub_member;
     }

     public void setVclub_member(String vclub_member) {
          this.vclub_member = vclub_member;
     }

     public String getProfile_url() {
          if (profile_url == null) profile_url = "";
          return profile_url;
     }

     public void setProfile_url(String profile_url) {
          this.profile_url = profile_url;
     }

     public String getCredit_score() {
          if (credit_score == null) credit_score = "";
          return credit_score;
     }

     public void setCredit_score(String credit_score) {
          this.credit_score = credit_score;
     }

     public String getAvatar_large() {
          if (avatar_large == null) avatar_large = "";
          return avatar_large;
     }

     public void setAvatar_large(String avatar_large) {
          this.avatar_large = avatar_large;
     }

     public String getUser_ability() {
          if (user_ability == null) user_ability = "";
          return user_ability;
     }

     public void setUser_ability(String user_ability) {
          this.user_ability = user_ability;
     }

     public String getOnline_status() {
          if (online_status == null) online_status = "";
          return online_status;
     }

     public void setOnline_status(String online_status) {
          this.online_status = online_status;
     }

     public String getGeo_enabled() {
          if (geo_enabled == null) geo_enabled = "";
          return geo_enabled;
     }

     public void setGeo_enabled(String geo_enabled) {
          this.geo_enabled = geo_enabled;
     }

     public String getFollowers_count() {
          if (followers_count == null) followers_count = "";
          return followers_count;
     }

     public void setFollowers_count(String followers_count) {
          this.followers_count = followers_count;
     }

     public String getProfile_image_url() {
          if (profile_image_url == null) profile_image_url = "";
          return profile_image_url;
     }

     public void setProfile_image_url(String profile_image_url) {
          this.profile_image_url = profile_image_url;
     }

     public String getLike() {
          if (like == null) like = "";
          return like;
     }

     public void setLike(String like) {
          this.like = like;
     }

     public String getDescription() {
          if (description == null) description = "";
          return description;
     }

     public void setDescription(String description) {
          this.description = description;
     }

     public String getAccess_token() {
          if (access_token == null) access_token = "";
          return access_token;
     }

     /**
      * Setting this leaves accessToken untouched; a caller that wants both token getters to return
      * the new value has to call both setters.
      */
     public void setAccess_token(String access_token) {
          this.access_token = access_token;
     }

     public String getVerified_trade() {
          if (verified_trade == null) verified_trade = "";
          return verified_trade;
     }

     public void setVerified_trade(String verified_trade) {
          this.verified_trade = verified_trade;
     }

     /**
      * A JSON number id such as 5012345678 arrives as the text "5012345678", so equality on this
      * value is a text comparison, not a numeric one.
      */
     public String getUid() {
          if (uid == null) uid = "";
          return uid;
     }

     public void setUid(String uid) {
          this.uid = uid;
     }

     public String getCreated_at() {
          if (created_at == null) created_at = "";
          return created_at;
     }

     public void setCreated_at(String created_at) {
          this.created_at = created_at;
     }

     public String getFavourites_count() {
          if (favourites_count == null) favourites_count = "";
          return favourites_count;
     }

     public void setFavourites_count(String favourites_count) {
          this.favourites_count = favourites_count;
     }

     public String getAllow_all_comment() {
          if (allow_all_comment == null) allow_all_comment = "";
          return allow_all_comment;
     }

     public void setAllow_all_comment(String allow_all_comment) {
          this.allow_all_comment = allow_all_comment;
     }

     /**
      * Same null-to-"" rule as every getter, so an absent expires_in reads as "" and needs a check
      * before it is treated as a number of seconds or as 0.
      */
     public String getExpires_in() {
          if (expires_in == null) expires_in = "";
          return expires_in;
     }

     public void setExpires_in(String expires_in) {
          this.expires_in = expires_in;
     }

     /**
      * Reads the fields directly rather than through the getters, so it never triggers the
      * null-to-"" replacement: an unset uid prints as "uid":"null", while the same field after one
      * getUid call prints as "uid":"". Keys follow field order and use the Java field names, so
      * the class entry appears as classX, unlike Gson's output, which uses class.
      */
     @Override
     public String toString() {
          // String concatenation turns a null field into the four letters null inside the quotes,
          // and an empty field into two adjacent quotes; the token fields are included in plain
          // text like the rest.
          return "{" + "\"urank\":\"" + urank + "\"" +
               ",\"screen_name\":\"" + screen_name + "\"" +
               ",\"story_read_state\":\"" + story_read_state + "\"" +
               ",\"mbrank\":\"" + mbrank + "\"" +
               ",\"weihao\":\"" + weihao + "\"" +
               ",\"province\":\"" + province + "\"" +
               ",\"statuses_count\":\"" + statuses_count + "\"" +
               ",\"following\":\"" + following + "\"" +
               ",\"classX\":\"" + classX + "\"" +
               ",\"follow_me\":\"" + follow_me + "\"" +
               ",\"verified_type\":\"" + verified_type + "\"" +
               ",\"id\":\"" + id + "\"" +
               ",\"iconurl\":\"" + iconurl + "\"" +
               ",\"verified_reason_url\":\"" + verified_reason_url + "\"" +
               ",\"cover_image_phone\":\"" + cover_image_phone + "\"" +
               ",\"accessToken\":\"" + accessToken + "\"" +
               ",\"domain\":\"" + domain + "\"" +
               ",\"avatar_hd\":\"" + avatar_hd + "\"" +
               ",\"friends_count\":\"" + friends_count + "\"" +
               ",\"bi_followers_count\":\"" + bi_followers_count + "\"" +
               ",\"location\":\"" + location + "\"" +
               ",\"verified_source\":\"" + verified_source + "\"" +
               ",\"name\":\"" + name + "\"" +
               ",\"pagefriends_count\":\"" + pagefriends_count + "\"" +
               ",\"verified_reason\":\"" + verified_reason + "\"" +
               ",\"mbtype\":\"" + mbtype + "\"" +
               ",\"verified_source_url\":\"" + verified_source_url + "\"" +
               ",\"insecurity\":\"" + insecurity + "\"" +
               ",\"remark\":\"" + remark + "\"" +
               ",\"url\":\"" + url + "\"" +
               ",\"city\":\"" + city + "\"" +
               ",\"refreshToken\":\"" + refreshToken + "\"" +
               ",\"gender\":\"" + gender + "\"" +
               ",\"block_app\":\"" + block_app + "\"" +
               ",\"ptype\":\"" + ptype + "\"" +
               ",\"block_word\":\"" + block_word + "\"" +
               ",\"star\":\"" + star + "\"" +
               ",\"like_me\":\"" + like_me + "\"" +
               ",\"verified\":\"" + verified + "\"" +
               ",\"allow_all_act_msg\":\"" + allow_all_act_msg + "\"" +
               ",\"lang\":\"" + lang + "\"" +
               ",\"expiration\":\"" + expiration + "\"" +
               ",\"idstr\":\"" + idstr + "\"" +
               ",\"vclub_member\":\"" + vclub_member + "\"" +
               ",\"profile_url\":\"" + profile_url + "\"" +
               ",\"credit_score\":\"" + credit_score + "\"" +
               ",\"avatar_large\":\"" + avatar_large + "\"" +
               ",\"user_ability\":\"" + user_ability + "\"" +
               ",\"online_status\":\"" + online_status + "\"" +
               ",\"geo_enabled\":\"" + geo_enabled + "\"" +
               ",\"followers_count\":\"" + followers_count + "\"" +
               ",\"profile_image_url\":\"" + profile_image_url + "\"" +
               ",\"like\":\"" + like + "\"" +
               ",\"description\":\"" + description + "\"" +
               ",\"access_token\":\"" + access_token + "\"" +
               ",\"verified_trade\":\"" + verified_trade + "\"" +
               ",\"uid\":\"" + uid + "\"" +
               ",\"created_at\":\"" + created_at + "\"" +
               ",\"favourites_count\":\"" + favourites_count + "\"" +
               ",\"allow_all_comment\":\"" + allow_all_comment + "\"" +
               ",\"expires_in\":\"" + expires_in + "\"" +
               "}";
     }

}
