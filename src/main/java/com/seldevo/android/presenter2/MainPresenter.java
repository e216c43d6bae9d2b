package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.ComplexCallback;
import com.seldevo.android.maininterface.CommentListView;
import com.seldevo.android.model.MemberModel;
import com.seldevo.android.model.VideoDetailsModel;

import java.util.HashMap;
import java.util.List;

/**
 * Uses two models that report to this one ComplexCallback. MemberModel handles member, video and
 * session requests; VideoDetailsModel handles only the attention toggle.
 */
public class MainPresenter implements ComplexCallback {

    private CommentListView view;
    private MemberModel model;
    private VideoDetailsModel statsModel;

    public MainPresenter(Context context,CommentListView view){
        this.view=view;
        model=new MemberModel(context,this);
        statsModel=new VideoDetailsModel(context,this);
    }

    /**
     * Cancels the pending requests of both MemberModel and statsModel.
     */
    public void release(){
        model.cancelAll();
        statsModel.cancelAll();
    }

    /**
     * Passes kind to the model as the file to upload; it then fetches an upload token.
     */
    public void loadHome(String kind){
        model.setFilePath(kind);
    }

    public void refresh(){
        model.loadCurrentMember();
    }

    public void loadPage(int intIndex){
        model.loadMember(intIndex);
    }

    public void loadMore(int intIndex){
        model.loadMemberList(intIndex);
    }

    public void removeAt(int intIndex){
        model.loadUserVideos(intIndex);
    }

    /**
     * Unrelated to the onStart callback below, which only shows the empty state.
     */
    public void onStart2(){
        model.loadVideos();
    }

    public void onStop(){
        model.appendVideos();
    }

    public void selectItem(Integer selectedIndex){
        model.loadVideosOf(selectedIndex);
    }

    public void unselectItem(Integer unselectedIndex){
        model.loadFurtherVideos(unselectedIndex);
    }

    public void searchHome(String query){
        model.updateNickname(query);
    }

    /**
     * The only request routed to statsModel.
     */
    public void recordStat(int portraitX,int portraitY){
        statsModel.toggleAttention(portraitX,portraitY);
    }

    public void clearHome(){
        model.refreshSession();
    }

    public void sortHome(int nickX,int nickY){
        model.loadVideoDetail(nickX,nickY);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void onRefreshed(List<HashMap<String, Object>> dataList, HashMap<String, Object> map) {
        view.showReplies(dataList,map);
    }

    @Override
    public void onError(int code, String message) {
        view.showError(code,message);
    }

    @Override
    public void onStart() {
        view.showEmpty();
    }

    /**
     * The category value goes to showReplyCount, while onStatus goes to showCommentCount.
     */
    @Override
    public void onCount(Integer category) {
        view.showReplyCount(category);
    }

    @Override
    public void onSuccess(List<HashMap<String, Object>> dataList, HashMap<String, Object> map) {
        view.showComments(dataList,map);
    }

    /**
     * Failures and warnings reach different view methods: delete error and like error.
     */
    @Override
    public void onFailure(int code, String message) {
        view.showDeleteError(code, message);
    }

    @Override
    public void onStatus(int statusCode) {
        view.showCommentCount(statusCode);
    }

    @Override
    public void onWarning(int code, String message) {
        view.showLikeError(code, message);
    }

    @Override
    public void onPageSuccess(List<HashMap<String, Object>> dataList, HashMap<String, Object> map) {
        view.appendComments(dataList, map);
    }

}
