/*
 * Holds one ranking row for a video: its name, id, direction, popularity text and rank. Name, id
 * and direction get stored defaults on read, while popular_value and ranking can come back null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class RankEntity implements Serializable {
    private String video_name;//视频名称
    private Integer video_id;//视频ID

    /**
     * An unset direction reads as 1 and is stored as 1; the field itself is declared further down
     * the class.
     */
    public Integer getVideo_direction() {
        if(video_direction==null){
            video_direction=1;
        }
        return video_direction;
    }

    public void setVideo_direction(Integer video_direction) {
        this.video_direction = video_direction;
    }

    private Integer video_direction;
    private String popular_value;//热门值
    private Integer ranking;//排名

    public RankEntity(){

    }
    /**
     * Creates a row known only by its video id; every other field stays null until it is set.
     */
    public RankEntity(Integer video_id){
        this.video_id=video_id;
    }

    public String getVideo_name() {
        if(video_name==null)
            video_name="";
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public Integer getVideo_id() {
        if(video_id==null){
            video_id=-1;
        }
        return video_id;
    }

    public void setVideo_id(Integer video_id) {
        this.video_id = video_id;
    }

    public String getPopular_value() {
        return popular_value;
    }

    public void setPopular_value(String popular_value) {
        this.popular_value = popular_value;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }
}
