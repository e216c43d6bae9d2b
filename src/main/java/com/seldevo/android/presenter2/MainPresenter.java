/*
 * Serves a CommentListView from two models that share this presenter as their ComplexCallback.
 * MemberModel handles the member, video, nickname, session, upload-path and video-detail requests,
 * and VideoDetailsModel handles only toggleAttention. Both models call back into the same methods,
 * so a callback does not tell the view which model sent it. Each callback maps to one view method,
 * and release must cancel both models.
 */
package com.seldevo.android.presenter2;

import android.content.Context;

import com.seldevo.android.callback2.ComplexCallback;
import com.seldevo.android.maininterface.CommentListView;
import com.seldevo.android.model.MemberModel;
import com.seldevo.android.model.VideoDetailsModel;

import java.util.HashMap;
import java.util.List;

public class MainPresenter implements ComplexCallback {

    private CommentListView view;
    private MemberModel model;
    /**
     * Used only by toggleAttention; every other request goes through model.
     */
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
     * Passes filePath to the model as the file to upload; it then fetches an upload token.
     */
    public void setFilePath(String filePath){
        model.setFilePath(filePath);
    }

    public void loadCurrentMember(){
        model.loadCurrentMember();
    }

    public void loadMember(int userId){
        model.loadMember(userId);
    }

    public void loadMemberList(int userId){
        model.loadMemberList(userId);
    }

    public void loadUserVideos(int userId){
        model.loadUserVideos(userId);
    }

    public void loadVideos(){
        model.loadVideos();
    }

    public void appendVideos(){
        model.appendVideos();
    }

    public void loadVideosOf(Integer userId){
        model.loadVideosOf(userId);
    }

    public void loadFurtherVideos(Integer userId){
        model.loadFurtherVideos(userId);
    }

    public void updateNickname(String nickname){
        model.updateNickname(nickname);
    }

    /**
     * op is passed through unchanged, and the values it may take are set by the model.
     */
    public void toggleAttention(int userId,int op){
        statsModel.toggleAttention(userId,op);
    }

    public void refreshSession(){
        model.refreshSession();
    }

    public void loadVideoDetail(int videoId,int pageNumber){
        model.loadVideoDetail(videoId,pageNumber);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    /**
     * Refresh results go to showReplies, onSuccess feeds showComments, and onPageSuccess adds to
     * the list through appendComments.
     */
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
     * The category value is shown as the reply count.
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
     * Failures, warnings and errors each have their own view method: delete errors, like errors
     * and general errors respectively.
     */
    @Override
    public void onFailure(int code, String message) {
        view.showDeleteError(code, message);
    }

    /**
     * The integer status is shown as the comment count.
     */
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
