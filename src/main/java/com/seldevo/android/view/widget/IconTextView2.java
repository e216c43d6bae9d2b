/*
 * A text view that puts a bitmap icon in place of a three-character marker at the start or end of
 * its text. It can also paint a red pill-shaped background behind the text. Every text or icon
 * change ends in updateIcon. updateIcon reads the displayed text, swaps any old marker for a fresh
 * one, scales the decoded icon and sets the spanned text back. When the icon is at the end, a
 * ClickableSpan over it can forward taps to a listener. The plain content without the marker is
 * kept apart for getContent.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

/**
 * @description TextView2  带图标和文字
 */


public class IconTextView2 extends AppCompatTextView {

    private Context context;
    private final String TAG = "IconRedPacket";
    private Paint bgPaint;

    private boolean iconAtEnd = false;
    private int iconRes = R.drawable.ic_app_logo;
    /**
     * Only addIconAtEnd reads this flag, so a clickable icon is possible only when the icon sits
     * at the end.
     */
    private boolean clickableIcon = false;
    /**
     * Not read from XML. Only setNeedRedCornersBg turns it on.
     */
    private boolean redCornersBg = false;

    /**
     * A value of 0 means that axis is sized from the text bounds height instead.
     */
    private int iconWidth = 0, iconHeight = 0;
    /**
     * The caller's text without the marker. It stays null until setContent runs.
     */
    private String content;

    public IconTextView2(Context context) {
        this(context, null);
    }

    public IconTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The field values serve as defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
        iconAtEnd = typedArray.getBoolean(R.styleable.IconTextView_iconTextIconAtEnd, iconAtEnd);
        iconRes = typedArray.getResourceId(R.styleable.IconTextView_iconTextIcon, iconRes);
        clickableIcon = typedArray.getBoolean(R.styleable.IconTextView_iconTextClickableIcon, clickableIcon);
        typedArray.recycle();

        // Runs at construction, so text set in XML already gets the marker and icon.
        updateIcon();
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (redCornersBg) {
            if (bgPaint == null) {
                bgPaint = new Paint();
                bgPaint.setAntiAlias(true);
                bgPaint.setDither(true);
                bgPaint.setStyle(Paint.Style.FILL);
                bgPaint.setColor(Color.parseColor("#e60039"));
            }

            // Pill shape: two end circles of radius height/2 joined by a rectangle. Example: for
            // 100x40, the circles are centred at (20,20) and (80,20) and the rectangle spans x 20
            // to 80.
            int size = getHeight() / 2;
            canvas.drawCircle(size, size, size, bgPaint);
            canvas.drawCircle(getWidth() - size, size, size, bgPaint);
            canvas.drawRect(size, 0, getWidth() - size, getHeight(), bgPaint);
        }

        super.onDraw(canvas);
    }

    public void setNeedRedCornersBg(boolean redCornersBg) {
        if (this.redCornersBg != redCornersBg) {
            this.redCornersBg = redCornersBg;
            // Repaints only on an actual change. postInvalidate can also be called off the UI
            // thread.
            postInvalidate();
        }
    }

    /**
     * Rebuilds from the current text, so the old marker is replaced rather than a second one
     * added.
     */
    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
        updateIcon();
    }


    public void setIconAtEnd(int iconRes, boolean iconAtEnd) {
        this.iconRes = iconRes;
        this.iconAtEnd = iconAtEnd;
        updateIcon();
    }

    public int getIcon() {
        return iconRes;
    }

    public void updateIcon() {
        if (iconAtEnd) addIconAtEnd();
        else addIconAtStart();
    }

    /**
     * Null becomes an empty string. setText has to come before updateIcon, because updateIcon
     * rebuilds from getText.
     */
    public void setContent(String content) {
        if (content == null) {
            this.setText("");
            this.content = "";
        } else {
            this.content = content;
            this.setText(content);
        }
        updateIcon();
    }

    /**
     * These setters store the icon fields first, because setContent ends in updateIcon, which
     * reads them.
     */
    public void setIconContent(int iconRes, String content) {
        this.iconRes = iconRes;
        setContent(content);
    }

    public void setIconAndHeight(int iconRes, int height, String content) {
        this.iconRes = iconRes;
        // The same value for both sides gives a square icon.
        this.iconWidth = this.iconHeight = height;
        setContent(content);
    }

    public void setIconSizeContent(int iconRes, int widht, int height, String content) {
        this.iconRes = iconRes;
        this.iconWidth = widht;
        this.iconHeight = height;
        setContent(content);
    }

    public String getContent(){
        return this.content==null?"":this.content;
    }

    private final String iconMarkerStart = "[图]";

    private void addIconAtStart() {

        // The displayed text may already carry the marker from an earlier call.
        String content = getText().toString();
        // A marker already at the start is dropped before a fresh marker is prepended. This keeps a
        // single icon at the start across repeated calls.
        if (content.equals("") || !content.startsWith("[图]")) content = iconMarkerStart + content;
        else content = iconMarkerStart + content.substring(3);
        // Example: "abc" and "[图]abc" both become "[图]abc". The marker is three chars, which is
        // why substring(3) strips exactly one.
        SpannableString spString = new SpannableString(content);

        int width = 0, height = 0;
        Paint paint = getPaint();
        Rect bounds = new Rect();
        if (paint != null) {
            // The bounds cover the whole string, marker included. When no size is set, both sides
            // take the bounds height, so the default icon is a square about as tall as the glyphs.
            paint.getTextBounds(content, 0, content.length(), bounds);
            width = iconWidth > 0 ? iconWidth : bounds.height();
            height = iconHeight > 0 ? iconHeight : bounds.height();
        }
        // BitmapFactory returns null for resources it cannot decode. scaleBitmap then returns
        // null, no span is set, and the marker shows as plain text.
        Bitmap image = BitmapFactory.decodeResource(getResources(), iconRes);
        //重新设置大小
        image = scaleBitmap(image, width, height);
        //前三个字符被替换为图标
        if (image != null)
            spString.setSpan(new CenteredImageSpan(context, image), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spString);

    }

    /**
     * Takes effect only at the next updateIcon, since the flag is read there.
     */
    public void setNeedClickIcon(boolean clickable) {
        this.clickableIcon = clickable;
    }

    private final String iconMarkerEnd = "[图]";

    private void addIconAtEnd() {

        // A ClickableSpan receives taps only when the view uses LinkMovementMethod.
        if (clickableIcon) setMovementMethod(LinkMovementMethod.getInstance());

        String finalContent = getText().toString();

        // A marker already at the end is dropped before a fresh one is appended.
        if (finalContent.endsWith(iconMarkerEnd))
            finalContent = finalContent.substring(0, finalContent.length() - iconMarkerEnd.length());
        // Measured after any old end marker has been stripped.
        int markerStart = finalContent.length();
        finalContent = finalContent + iconMarkerEnd;
        SpannableString spString = new SpannableString(finalContent);

        int width = 0, height = 0;
        Paint paint = getPaint();
        Rect bounds = new Rect();
        if (paint != null) {

            paint.getTextBounds(finalContent, 0, finalContent.length(), bounds);
            width = iconWidth > 0 ? iconWidth : bounds.height();
            height = iconHeight > 0 ? iconHeight : bounds.height();
        }
        Bitmap image = BitmapFactory.decodeResource(getResources(), iconRes);
        //重新设置大小
        image = scaleBitmap(image, width, height);
        //末尾三个字符被替换为图标
        if (image != null) {
            // markerStart is the length of the text without the marker, so it is where the
            // marker starts. "abc" becomes "abc[图]" and the spans cover 3 to 6.
            spString.setSpan(new CenteredImageSpan(context, image), markerStart, markerStart + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (clickableIcon) {
                // The click span covers the same three chars as the image, so tapping the icon
                // triggers IconClickSpan.
                spString.setSpan(new IconClickSpan(), markerStart, markerStart + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spString);

    }

    public interface OnIconClickListener {
        void onIconClick();
    }

    /**
     * May be null, in which case icon taps do nothing.
     */
    private OnIconClickListener iconClickListener;

    public void setOnIconTextViewIconClickListener(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }


    private class IconClickSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (iconClickListener != null) iconClickListener.onIconClick();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Turns off the underline ClickableSpan would otherwise draw under the icon.
            ds.setUnderlineText(false);
        }

    }

    /**
     * Scales each axis on its own to hit the target size. Example: 100x50 to 40x40 gives scales
     * 0.4 and 0.8. A null input returns null, and the filter flag smooths the result.
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {

        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }
}
