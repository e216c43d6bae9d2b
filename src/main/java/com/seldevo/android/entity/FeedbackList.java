/*
 * Wraps the list of feedback entries. The getter creates an empty list when none was set and
 * stores it, so it never returns null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackList implements Serializable{

    private List<Feedback> opinion_feedback_list;

    public List<Feedback> getOpinion_feedback_list() {
        if (opinion_feedback_list == null) {
            opinion_feedback_list = new ArrayList<>();
        }
        return opinion_feedback_list;
    }

    public void setOpinion_feedback_list(List<Feedback> opinion_feedback_list) {
        this.opinion_feedback_list = opinion_feedback_list;
    }
}
