/*
 * Holds one task record in private boxed fields behind getters and setters. Each getter replaces
 * null with a default and writes it back into the field: -1 for the id, 0 for status and an empty
 * string for text. After the first read the field is no longer null, unless a setter passes null
 * again.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class MissionEntitiy implements Serializable {
    private Integer mission_id;
    private String title;
    private String mission_explain;
    private String mission_tag;
    private Integer status;
    private String status_text;

    /**
     * A caller sees -1 here whenever no id was ever set.
     */
    public Integer getMission_id() {
        if (mission_id == null) {
            mission_id = -1;
        }
        return mission_id;
    }

    public void setMission_id(Integer mission_id) {
        this.mission_id = mission_id;
    }

    public String getTitle() {
        if(title==null)
            title="";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMission_explain() {
        if(mission_explain==null)
            mission_explain="";
        return mission_explain;
    }

    public void setMission_explain(String mission_explain) {
        this.mission_explain = mission_explain;
    }

    public String getMission_tag() {
        if(mission_tag==null)
            mission_tag="";
        return mission_tag;
    }

    public void setMission_tag(String mission_tag) {
        this.mission_tag = mission_tag;
    }

    public Integer getStatus() {
        if(status==null)
            status=0;
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatus_text() {
        if(status_text==null)
            status_text="";
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
