/*
 * Holds a list of SubjectEntity and returns an empty list instead of null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubjectList implements Serializable {

    private List<SubjectEntity> subject_list;

    /**
     * The new list is stored, so items added to it stay in this object.
     */
    public List<SubjectEntity> getSubject_list() {
        if (subject_list == null){
            subject_list = new ArrayList<>();
        }
        return subject_list;
    }

    public void setSubject_list(List<SubjectEntity> subject_list) {
        this.subject_list = subject_list;
    }
}
