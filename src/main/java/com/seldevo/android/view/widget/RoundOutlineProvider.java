/*
 * Gives a view an outline with its top two corners rounded and its bottom corners square. The
 * outline is rebuilt from the view's current width and height each time it is requested.
 */
package com.seldevo.android.view.widget;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewOutlineProvider;

@RequiresApi(api = 21)
public class RoundOutlineProvider extends ViewOutlineProvider {

    private float radius;
    private float[] radii;


    public RoundOutlineProvider(float radius) {
        this.radius = radius;
        radii = new float[]{
                radius, radius, radius, radius, 0, 0, 0, 0
        };
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();


        // The path runs clockwise from the top edge, and each top corner is an arc inscribed in a
        // radius-by-radius square. The bottom edge is straight, so the closed shape stays convex,
        // as setConvexPath needs.
        Path path = new Path();
        path.moveTo(radius, 0f);
        path.lineTo(width-radius, 0f);
        path.arcTo(new RectF(width-radius, 0f, width, radius), 270, 90);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, radius);
        path.arcTo(new RectF(0f, 0f, radius, radius), 180, 90);
        path.close();
        outline.setConvexPath(path);
    }

}
