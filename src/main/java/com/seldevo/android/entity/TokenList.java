/*
 * Holds a list of Token objects; getTokenList never returns null, storing a new empty ArrayList
 * the first time it finds the field unset.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TokenList implements Serializable {

    private List<Token> token_list;

    public void setTokenList(List<Token> token_list) {
        this.token_list = token_list;
    }

    public List<Token> getTokenList() {
        if (token_list == null) {
            token_list = new ArrayList<>();
        }
        return token_list;
    }

}
