/*
 * Records, for a set of views in an activity, each view's id, on-screen position and size as
 * ViewAttrs, which can be written to and read back from a Parcel. Callers build it with of(), call
 * captureViewAttrs() once the views are laid out, then read the list. Until that call,
 * getViewAttrs() returns null.
 */
package com.seldevo.android.util;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public class EasyTransitionOptions {

    private Activity activity;
    private View[] views;
    private ArrayList<ViewAttrs> viewAttrs;

    public EasyTransitionOptions(Activity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    public static EasyTransitionOptions of(Activity activity, View... views) {
        return new EasyTransitionOptions(activity, views);
    }

    /**
     * Each call builds a new list. Positions come from getLocationOnScreen, so they are screen
     * coordinates, and sizes are 0 for views not yet measured. An empty views array gives an empty
     * list; a null one leaves the list as it was.
     */
    public void captureViewAttrs() {
        if (views == null) return;
        viewAttrs = new ArrayList<>();
        for (View view : views) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            viewAttrs.add(new ViewAttrs(view.getId(), location[0], location[1], view.getWidth(), view.getHeight()));
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public ArrayList<ViewAttrs> getViewAttrs() {
        return viewAttrs;
    }

    /**
     * The fields are public and are written to the Parcel in the order id, x, y, width, height.
     * The Parcel constructor must read them in that same order, or the values shift.
     */
    public static class ViewAttrs implements Parcelable {
        public int id;
        public float x, y, width, height;

        public ViewAttrs(int id, float x, float y, float width, float height) {
            this.id = id;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        /**
         * A raw Creator: createFromParcel and newArray forward to the typed helpers, so callers
         * receive ViewAttrs objects typed as Object.
         */
        public static final Parcelable.Creator<ViewAttrs> CREATOR = new Parcelable.Creator() {
            public ViewAttrs parseParcel(Parcel in) {
                return new ViewAttrs(in);
            }

            public ViewAttrs[] newViewAttrsArray(int size) {
                return new ViewAttrs[size];
            }

            @Override
            public Object createFromParcel(Parcel source) {
                return parseParcel(source);
            }

            @Override
            public Object[] newArray(int size) {
                return newViewAttrsArray(size);
            }
        };

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeFloat(x);
            dest.writeFloat(y);
            dest.writeFloat(width);
            dest.writeFloat(height);
        }

        protected ViewAttrs(Parcel in) {
            id = in.readInt();
            x = in.readFloat();
            y = in.readFloat();
            width = in.readFloat();
            height = in.readFloat();
        }
    }
}
