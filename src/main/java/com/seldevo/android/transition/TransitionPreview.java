/*
 * Wraps a transition maker attached to a container view group and drives it: construction reads
 * the container's context and size, builds the maker with the given encode settings, then runs
 * setUp, which sets a fixed duration and black background before calling the createViews and
 * updateViews hooks. Both hooks are empty here, so subclasses fill in the primary and secondary
 * text views. Playback, saving, cancelling and teardown pass straight to the maker. restart clears
 * the maker's resources and hands it the same view objects again.
 */
package com.seldevo.android.transition;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLTransitionMaker;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

public class TransitionPreview {
    protected static final int DEFAULT_DURATION = 2500;
    protected Context context;
    protected int containerWidth;
    protected int containerHeight;
    protected PLTransitionMaker editor;
    protected TransitionView primaryView;
    protected TransitionView secondaryView;
    private ViewGroup container;

    public TransitionPreview(ViewGroup container, PLVideoEncodeSetting setting) {
        this.container = container;
        this.context = this.container.getContext();
        // Read once. Before the container has been laid out, getWidth and getHeight return 0, and
        // nothing here refreshes these fields later.
        this.containerWidth = this.container.getWidth();
        this.containerHeight = this.container.getHeight();
        this.editor = new PLTransitionMaker(this.container, setting);
        // setUp runs inside this constructor, so a subclass's createViews and updateViews
        // overrides run before that subclass's own field initializers.
        this.setUp();
    }

    public TransitionView getPrimaryView() {
        return this.primaryView;
    }

    public TransitionView getSecondaryView() {
        return this.secondaryView;
    }

    public void setUp() {
        this.editor.setDuration(DEFAULT_DURATION);
        this.editor.setBackgroundColor(Color.BLACK);
        this.createViews();
        this.updateViews();
    }

    public void save(String path, PLVideoSaveListener listener) {
        this.editor.save(path, listener);
    }

    public void setVisibility(int visibility) {
        this.container.setVisibility(visibility);
    }

    public void play() {
        this.editor.play();
    }

    public void stop() {
        this.editor.stop();
    }

    public void cancelSave() {
        this.editor.cancelSave();
    }

    public void release() {
        this.editor.destroy();
    }

    /**
     * Views are added again and rebuilt through updateViews, not createViews, so the existing view
     * objects are reused.
     */
    public void restart() {
        // The maker's resources are cleared before addViews gives it both views again.
        this.editor.removeAllResource();
        this.addViews();
        this.updateViews();
    }

    protected void setViewsVisibility(int visibility) {
        // Either view may be null, because the base class never assigns them and a subclass's
        // createViews may leave one unset.
        if (this.primaryView != null) {
            this.primaryView.setVisibility(visibility);
        }

        if (this.secondaryView != null) {
            this.secondaryView.setVisibility(visibility);
        }

    }

    protected void addViews() {
        if (this.primaryView != null) {
            this.editor.addText(this.primaryView);
        }

        if (this.secondaryView != null) {
            this.editor.addText(this.secondaryView);
        }

    }

    /**
     * Hook for building primary and secondary views. It is empty here, so a bare TransitionPreview
     * keeps both views null and addViews adds nothing.
     */
    protected void createViews() {
    }

    protected void updateViews() {
    }
}
