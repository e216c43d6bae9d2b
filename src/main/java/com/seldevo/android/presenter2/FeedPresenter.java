/*
 * Connects a PageView to a MessageModel: refreshFeed asks the model to load messages, and the
 * results come back through this presenter's IndexedListCallback. The row list goes to showPage
 * and the index goes to showPageCount. release cancels the model's pending requests.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.IndexedListCallback;
import com.seldevo.android.maininterface.PageView;
import com.seldevo.android.model.MessageModel;

import java.util.HashMap;
import java.util.List;

public class FeedPresenter implements IndexedListCallback {

    private PageView view;
    private MessageModel model;

    public FeedPresenter(Context context,PageView view){
        this.view=view;
        model=new MessageModel(context,this);
    }

    public void release(){
        model.cancelAll();
    }

    public void refreshFeed(){
        model.loadMessages();
    }


    @Override
    public void onSuccess(List<HashMap<String, Object>> dataList) {
        view.showPage(dataList);
    }

    @Override
    public void onIndex(int index) {
        view.showPageCount(index);
    }
}
