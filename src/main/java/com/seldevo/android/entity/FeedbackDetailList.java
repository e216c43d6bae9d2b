/*
 * Wraps the list of feedback detail items. A missing list becomes an empty one on first read and
 * is kept.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailList implements Serializable{

    private List<FeedbackDetails> opinion_feedback_detail;

    /**
     * The same list instance is returned on every call, so changes made through it stay on this
     * object.
     */
    public List<FeedbackDetails> getOpinion_feedback_detail() {
        if (opinion_feedback_detail == null) {
            opinion_feedback_detail = new ArrayList<>();
        }
        return opinion_feedback_detail;
    }

    public void setOpinion_feedback_detail(List<FeedbackDetails> opinion_feedback_detail) {
        this.opinion_feedback_detail = opinion_feedback_detail;
    }
}
