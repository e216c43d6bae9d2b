/*
 * Holds one trending search term and its label list.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//热搜
public class HotSearch  implements Serializable {
    /**
     * Both fields are public, so reading them directly skips the getters' defaults.
     */
    public String word; //视频主题或发起挑战话题名称
    public List<String> flag;//词条标签

    public String getWord() {
        // Unlike getFlag, this getter does not store the empty fallback, so the field stays null
        // while callers see empty text.
        String word = this.word;
        return word == null ? "" : word;
    }

    public List<String> getFlag() {
        if (flag == null) {
            flag = new ArrayList<>();
        }
        return flag;
    }
}
