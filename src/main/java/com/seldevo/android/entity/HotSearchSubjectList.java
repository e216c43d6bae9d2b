/*
 * Holds two lists of subjects, a general subject list and a trending subject list.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索主题列表和热搜主题列表
 */

public class HotSearchSubjectList implements Serializable{
    private List<SubjectEntity> subject_list;
    private List<SubjectEntity> hot_subject_list;

    /**
     * Each getter replaces a null list with a new empty list and stores it. Both getters therefore
     * return the same instance on later calls, and items added through it stay on this object.
     */
    public List<SubjectEntity> getSubject_list() {
        if (subject_list == null) {
            subject_list = new ArrayList<>();
        }
        return subject_list;
    }

    public void setSubject_list(List<SubjectEntity> subject_list) {
        this.subject_list = subject_list;
    }

    /**
     * Follows the same rule as getSubject_list, with its own separate list.
     */
    public List<SubjectEntity> getHot_subject_list() {
        if (hot_subject_list == null) {
            hot_subject_list = new ArrayList<>();
        }
        return hot_subject_list;
    }

    public void setHot_subject_list(List<SubjectEntity> hot_subject_list) {
        this.hot_subject_list = hot_subject_list;
    }
}
