/*
 * Keeps its own copy of the entries and shows one of them as its text. An up event opens or closes
 * a popup list, which is built fresh each time it opens. A click on a popup item sets the text,
 * closes the popup and then passes the choice to the listener.
 */
package com.quavifen.library.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that shows the selected entry of a list and, when touched, drops the list down
 * below itself; picking an entry selects it and tells the item-selected listener. Click
 * listeners set on the view still fire.
 */
public class NiceSpinner extends TextView {
    /**
     * Filled by copying in attachDataSource, so later changes to the caller's list don't show
     * until the list is attached again.
     */
    private final List<Object> items = new ArrayList<>();
    private AdapterView.OnItemSelectedListener listener;
    private PopupWindow popup;

    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void attachDataSource(List<T> data) {
        items.clear();
        items.addAll(data);
        // With empty data, index 0 is out of range, so the previous text stays.
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        // Out-of-range indexes are ignored, and the text is left as it was.
        if (index >= 0 && index < items.size()) {
            setText(String.valueOf(items.get(index)));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event acts, so one tap opens or closes the list once; with no entries
        // nothing opens.
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP && !items.isEmpty()) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            } else {
                showDropDown();
            }
        }
        // The event is always passed on, so pressed state and click listeners keep working.
        return super.onTouchEvent(event);
    }

    private void showDropDown() {
        ListView list = new ListView(getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                // The text is set and the popup closed before the listener is called, so the
                // listener already sees the new text.
                popup.dismiss();
                if (listener != null) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }
        });
        // The popup is as wide as the spinner and as tall as its rows, and focusable so it
        // receives key presses such as back.
        popup = new PopupWindow(list, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Giving the popup a background lets the outside-touch setting close it when the user taps
        // elsewhere.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(this);
    }
}
