/*
 * Groups the values for publishing a video in public fields with no getters or defaults, so unset
 * strings are null and unset ints are 0.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class ReleaseVideo implements Serializable {

    public String key;
    public String title;
    public String videoPath;
    public String coverPath;
    public String sourceVideo;
    public String cover_img;
    public int direction;
    public int bgmusic_id;
    public String at_user_ids;
    public String subject_ids;
    public String subject_list;
    public String location;

}
