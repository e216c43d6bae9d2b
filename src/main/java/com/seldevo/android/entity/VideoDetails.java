/*
 * Holds the details of one video: its uploader, a second group of source_* fields, the ids of the
 * next and previous videos, download and share links, and layout values. Each getter for a boxed
 * or reference field, except the two share URLs, turns a null into a fixed default. It then writes
 * that default back into the field, so later reads and serialization see it instead of null.
 * Setters store whatever they are given, including null. isNewYearVideo reads through
 * getActivities, so it also works when no activities were ever set.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the warning about a missing serialVersionUID. Java then derives the id from the class
 * shape, so adding, removing or retyping a field makes copies serialized earlier fail to read
 * back.
 */
@SuppressWarnings("serial")
public class VideoDetails implements Serializable {

	private String title;

	private String nickname;

	/**
	 * Its getter, like those for video_id, source_user_id and the next/prev ids, turns null into
	 * -1, so -1 rather than null marks an unknown id to callers.
	 */
	private Integer user_id;

	private Integer user_grade;

	private String cover_img;

	private String head_img;

	private Integer source_user_id;

	/**
	 * Unlike the other source ids, its getter falls back to 0, not -1.
	 */
	private Integer source_link_id;

	private String source_nickname;

	private String source_title;

	private String source_user_head_img;

	private Integer video_id;

	/**
	 * Like user_grade, this defaults to 1 when null; no other range is checked.
	 */
	private Integer direction;

	private String create_time;

	private Integer user_share_total;

	private Integer user_like_total;

	private Integer user_comment_total;

	private Integer user_video_like;

	private String key;

	private Integer next_video_id;

	private Integer prev_video_id;

	private String public_video_down_url;

	private String[] private_video_down_url_list;

	private String share_url;

	private String brief_share_url;

	private String [] activities;

	/**
	 * Its getter creates a list when this is null; the setter keeps the caller's list reference as
	 * is.
	 */
	private List<User> forward_line_user_list;

	private Integer is_competition_production;

	private Integer user_follow;

	private Integer source_user_follow;

	private Integer is_competition_contestants;

	private Integer source_user_is_competition_contestants;

	private Integer user_blacklist;

	private Integer source_user_blacklist;

	private Integer width;

	private Integer height;

	/**
	 * These two are plain ints, so they start at 0 and need no null default; they are not
	 * transient, so they are serialized with the rest.
	 */
	private int position; // 当前item位置

	private int minVideoAreaHeight; // 当前item视频显示的最小高度

	public Integer getVideo_id() {
		// The -1 is stored, not just returned, so the field stays -1 until a setter replaces it.
		if (video_id == null) {
			video_id = -1;
		}
		return video_id;
	}

	public void setVideo_id(Integer video_id) {
		this.video_id = video_id;
	}

	public String getCreate_time() {
		if (create_time == null) {
			create_time = "";
		}
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getTitle() {
		if (title == null) {
			title = "";
		}
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNickname() {
		if (nickname == null) {
			nickname = "";
		}
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getKey() {
		if (key == null) {
			key = "";
		}
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Integer getUser_id() {
		if (user_id == null) {
			user_id = -1;
		}
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	public Integer getUser_grade() {
		if (user_grade == null) {
			// The grade falls back to 1, not 0.
			user_grade = 1;
		}
		return user_grade;
	}

	public void setUser_grade(Integer user_grade) {
		this.user_grade = user_grade;
	}

	public Integer getDirection() {
		if (direction == null) {
			direction = 1;
		}
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public String getCover_img() {
		if (cover_img == null) {
			cover_img = "";
		}
		return cover_img;
	}

	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}

	public Integer getNext_video_id() {
		if (next_video_id == null) {
			next_video_id = -1;
		}
		return next_video_id;
	}

	public void setNext_video_id(Integer next_video_id) {
		this.next_video_id = next_video_id;
	}

	public Integer getPrev_video_id() {
		if (prev_video_id == null) {
			prev_video_id = -1;
		}
		return prev_video_id;
	}

	public void setPrev_video_id(Integer prev_video_id) {
		this.prev_video_id = prev_video_id;
	}

	public String getPublic_video_down_url() {
		if (public_video_down_url == null) {
			public_video_down_url = "";
		}
		return public_video_down_url;
	}

	public void setPublic_video_down_url(String public_video_down_url) {
		this.public_video_down_url = public_video_down_url;
	}

	public String[] getPrivate_video_down_url_list() {
		if (private_video_down_url_list == null) {
			// The empty array is kept in the field, so callers can loop without a null check, and
			// later calls return this same instance until the setter replaces it.
			private_video_down_url_list = new String[0];
		}
		return private_video_down_url_list;
	}

	public void setPrivate_video_down_url_list(
			String[] private_video_down_url_list) {
		this.private_video_down_url_list = private_video_down_url_list;
	}

	public Integer getUser_video_like() {
		if (user_video_like == null) {
			// Counts and flag-like fields such as this one default to 0 when null.
			user_video_like = 0;
		}
		return user_video_like;
	}

	public void setUser_video_like(Integer user_video_like) {
		this.user_video_like = user_video_like;
	}

	public Integer getUser_like_total() {
		if (user_like_total == null) {
			user_like_total = 0;
		}
		return user_like_total;
	}

	public void setUser_like_total(Integer user_like_total) {
		this.user_like_total = user_like_total;
	}

	public Integer getUser_share_total() {
		if (user_share_total == null) {
			user_share_total = 0;
		}
		return user_share_total;
	}

	public void setUser_share_total(Integer user_share_total) {
		this.user_share_total = user_share_total;
	}

	public Integer getUser_comment_total() {
		if (user_comment_total == null) {
			user_comment_total = 0;
		}
		return user_comment_total;
	}

	public void setUser_comment_total(Integer user_comment_total) {
		this.user_comment_total = user_comment_total;
	}

	public String getHead_img() {
		if (head_img == null) {
			head_img = "";
		}
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public Integer getUser_follow() {
		if (user_follow == null) {
			user_follow = 0;
		}
		return user_follow;
	}

	public void setUser_follow(Integer user_follow) {
		this.user_follow = user_follow;
	}

	public String getSource_title() {
		if (source_title == null) {
			source_title = "";
		}
		return source_title;
	}

	public void setSource_title(String source_title) {
		this.source_title = source_title;
	}

	public Integer getSource_user_id() {
		if (source_user_id == null) {
			source_user_id = -1;
		}
		return source_user_id;
	}

	public void setSource_user_id(Integer source_user_id) {
		this.source_user_id = source_user_id;
	}

	public String getSource_nickname() {
		if (source_nickname == null) {
			source_nickname = "";
		}
		return source_nickname;
	}

	public void setSource_nickname(String source_nickname) {
		this.source_nickname = source_nickname;
	}

	public String getSource_user_head_img() {
		if (source_user_head_img == null) {
			source_user_head_img = "";
		}
		return source_user_head_img;
	}

	public void setSource_user_head_img(String source_user_head_img) {
		this.source_user_head_img = source_user_head_img;
	}

	public Integer getSource_user_follow() {
		if (source_user_follow == null) {
			source_user_follow = 0;
		}
		return source_user_follow;
	}

	public void setSource_user_follow(Integer source_user_follow) {
		this.source_user_follow = source_user_follow;
	}

	public List<User> getForward_line_user_list() {
		if (forward_line_user_list == null) {
			// The new ArrayList is kept in the field, so users added to the returned list stay in
			// this object. A list passed to the setter is stored by reference, so outside changes
			// to it show up here as well.
			forward_line_user_list = new ArrayList<User>();
		}
		return forward_line_user_list;
	}

	public void setForward_line_user_list(
			List<User> forward_line_user_list) {
		this.forward_line_user_list = forward_line_user_list;
	}

	public Integer getSource_link_id() {
		if (source_link_id == null) {
			source_link_id = 0;
		}
		return source_link_id;
	}

	public void setSource_link_id(Integer source_link_id) {
		this.source_link_id = source_link_id;
	}

	public Integer getIs_competition_production() {
		if (is_competition_production == null) {
			is_competition_production = 0;
		}
		return is_competition_production;
	}

	public void setIs_competition_production(Integer is_competition_production) {
		this.is_competition_production = is_competition_production;
	}

	public String getShare_url() {
		// A null is returned as "" but, unlike most getters here, not written back.
		if (share_url == null) {
			return "";
		} else {
			// Each call appends the current Unix time in whole seconds, found by integer division
			// of the milliseconds. For example, at 1234567 ms a stored "a?b=1" becomes
			// "a?b=1&time=1234". The field itself is never changed, so calls made a second apart
			// return different strings. "&" is appended directly, so the stored URL is expected to
			// carry a query string already.
			return share_url + "&time=" + System.currentTimeMillis()/1000;
		}
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getBrief_share_url() {
		// Returned unchanged with no timestamp, and a null is not stored back as "".
		if (brief_share_url == null) {
			return "";
		} else {
			return brief_share_url;
		}
	}

	public void setBrief_share_url(String brief_share_url) {
		this.brief_share_url = brief_share_url;
	}

	public Integer getIs_competition_contestants() {
		if (is_competition_contestants == null) {
			is_competition_contestants = 0;
		}
		return is_competition_contestants;
	}

	public void setIs_competition_contestants(
			Integer is_competition_contestants) {
		this.is_competition_contestants = is_competition_contestants;
	}

	public Integer getSource_user_blacklist() {
		if (source_user_blacklist == null) {
			source_user_blacklist = 0;
		}
		return source_user_blacklist;
	}

	public void setSource_user_blacklist(Integer source_user_blacklist) {
		this.source_user_blacklist = source_user_blacklist;
	}

	public Integer getUser_blacklist() {
		if (user_blacklist == null) {
			user_blacklist = 0;
		}
		return user_blacklist;
	}

	public void setUser_blacklist(Integer user_blacklist) {
		this.user_blacklist = user_blacklist;
	}

	public Integer getSource_user_is_competition_contestants() {
		if (source_user_is_competition_contestants == null) {
			source_user_is_competition_contestants = 0;
		}
		return source_user_is_competition_contestants;
	}

	public void setSource_user_is_competition_contestants(
			Integer source_user_is_competition_contestants) {
		this.source_user_is_competition_contestants = source_user_is_competition_contestants;
	}

	public int getPosition() {
		// There is no default here; 0 is returned until setPosition is called.
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getMinVideoAreaHeight() {
		return minVideoAreaHeight;
	}

	public void setMinVideoAreaHeight(int minVideoAreaHeight) {
		this.minVideoAreaHeight = minVideoAreaHeight;
	}

	public Integer getWidth() {
		if (width == null) {
			// Width and height both fall back to 0 when the size is unknown.
			width = 0;
		}
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getHeight() {
		if (height == null) {
			height = 0;
		}
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public String[] getActivities() {
		if (activities == null) {
			activities = new String[0];
		}
		return activities;
	}

	public void setActivities(String[] activities) {
		this.activities = activities;
	}

	/**
	 * 判断是否是春节视频
	 * 
	 * @return true：春节视频；false：不是春节视频
	 */
	public boolean isNewYearVideo() {
		// Reading through the getter turns a null array into an empty one, so the loop runs zero
		// times when nothing was set; the local name hides the field.
		String[] activities = getActivities();
		if (activities.length > 0 && activities instanceof String[]) {
			for (int i = 0; i < activities.length; i++) {
				// The match is exact and case-sensitive. For {"sale", "new_year"} it returns true
				// at index 1, but "New_Year" would not match.
				if (activities[i].equals("new_year")) {
					return true;
				}
			}
		}
		// Reached when the array is empty or no element equals "new_year".
		return false;
	}
}
