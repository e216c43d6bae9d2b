/*
 * Holds a video id, a watch date string and a user id, set either directly on the public fields or
 * through the constructor.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class VideoRecord implements Serializable {
	public Integer video_id;
	public String watch_date;
	public Integer user_id;
	
	public VideoRecord() {}

	public VideoRecord(Integer video_id, String watch_date, Integer user_id) {
		this.video_id = video_id;
		this.watch_date = watch_date;
		this.user_id = user_id;
	}

}
