/*
 * Connects a ListView2 to a VideoLibraryModel. Refresh, load-more and item removal go to the
 * model, and the model's ListLoadCallback results come back here and go on to the view. The
 * constructor hands this presenter to the model as its callback, so results arrive only through
 * onStart, onSuccess and onError.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.ListLoadCallback;
import com.seldevo.android.maininterface.ListView2;
import com.seldevo.android.model.VideoLibraryModel;

import java.util.HashMap;
import java.util.List;

public class ListPresenter2 implements ListLoadCallback {

    private ListView2 view;
    private VideoLibraryModel model;

    public ListPresenter2(Context context, ListView2 view) {
        this.view = view;
        model = new VideoLibraryModel(context, this);
    }

    /**
     * Cancels the model's pending requests.
     */
    public void release() {
        model.cancelAll();
    }

    public void refreshData() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }

    public void removeItem(int position) {
        model.deleteVideo(position);
    }

    @Override
    public void onSuccess(List<HashMap<String, Object>> lib) {
        view.showList(lib);
    }

    @Override
    public void onError(int code, String msg) {
        view.showError(code, msg);
    }

    @Override
    public void onStart() {
        view.showLoading();
    }
}
