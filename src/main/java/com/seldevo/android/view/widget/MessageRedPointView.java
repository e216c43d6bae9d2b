/*
 * Shows a message-category icon and label with a red-dot indicator; the layout is inflated into
 * this FrameLayout by the constructor. setMessageTypeImage picks the icon and label from a type
 * code, and setRedPoint shows or hides the dot.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.MessageRedPointBinding;

public class MessageRedPointView extends FrameLayout {
    private Context  context;
    /**
     * Public so callers can reach the inflated views directly.
     */
    public MessageRedPointBinding binding;

    public MessageRedPointView(Context context) {
        this(context, null);
    }

    public MessageRedPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRedPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this FrameLayout and no
        // addView call is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_message_red_point, this, true);
    }

    /**
     * Codes 0 to 3 each pick one icon and label. Any other code leaves the previous icon and label
     * in place.
     */
    public void setMessageTypeImage(int messageType) {
        switch (messageType) {
            case 0:
                binding.ivMessageType.setBackgroundResource(R.drawable.ic_message_at);
                binding.tvMessageType.setText("@我");
                break;
            case 1:
                binding.ivMessageType.setBackgroundResource(R.drawable.ic_message_love);
                binding.tvMessageType.setText("点赞");
                break;
            case 2:
                binding.ivMessageType.setBackgroundResource(R.drawable.ic_message_share);
                binding.tvMessageType.setText("转发");
                break;
            case 3:
                binding.ivMessageType.setBackgroundResource(R.drawable.ic_message_comment);
                binding.tvMessageType.setText("评论");
                break;
        }
    }

    /**
     * 1 shows the dot and 0 hides it. null and every other value leave its visibility unchanged.
     */
    public void setRedPoint(Integer redpoint) {
        if (null != redpoint) {
            if (redpoint == 1) {
                binding.tvRedPoint.setVisibility(VISIBLE);
            } else if (redpoint == 0) {
                binding.tvRedPoint.setVisibility(GONE);
            }
        }
    }

}
