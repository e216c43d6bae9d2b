/*
 * Wraps a list of SeldevoVideoEntity; the getter stores an empty ArrayList in place of null, so
 * callers can iterate over it or add to it without a null check.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class VideoList implements Serializable {

	private List<SeldevoVideoEntity> video_list;

	public List<SeldevoVideoEntity> getVideo_list() {
		if (null == video_list) {
			video_list = new ArrayList<SeldevoVideoEntity>();
		}
		return video_list;
	}

	public void setVideo_list(List<SeldevoVideoEntity> video_list) {
		this.video_list = video_list;
	}
}
