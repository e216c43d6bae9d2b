/*
 * RecyclerView adapter for message rows built on BaseRecyclerAdapter. convert hands each item to
 * bindMessage, which picks the type label and its colour, shows either the video's title and cover
 * or a deletion notice, fills in sender details and makes the video area open
 * VideoDetailsActivity. The messages field is the same list the base class reads, so
 * updateMessages changes what the adapter counts and binds.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.entity.MessageEntity;
import com.seldevo.android.ui.video.VideoDetailsActivity;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter<MessageEntity> {

    /**
     * Same list object passed to the base constructor; updateMessages depends on this sharing.
     */
    private List<MessageEntity> messages;
    private Context context2;

    @Override
    public void convert(CommonViewHolder holder, MessageEntity item) {
        bindMessage(holder,item);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((CommonViewHolder)holder, position);
    }


    public MessageAdapter(Context context, int layoutResId, List<MessageEntity> messages) {
        super(context, layoutResId, messages);
        this.context2 = context;
        this.messages = messages;
    }

    public void updateMessages(List<MessageEntity> messages, boolean isClear) {
        // True replaces the contents and false appends. Either way the list passed to the
        // constructor is modified in place and every row is redrawn.
        if(isClear) {
            this.messages.clear();
        }
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void bindMessage(CommonViewHolder holder, final MessageEntity message) {
        if(message != null) {

            // Three title-type values steer the row: one shows the like icon, one replaces the
            // type text with the comment body, and one colours the type text blue. Any other value
            // shows as grey plain text. getTitleType must not return null.
            if(message.getTitleType().equals("赞")) {
                holder.getView(R.id.like).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.like).setVisibility(View.GONE);
            }
            if(message.getTitleType().equals("评论")) {
                holder.setText(R.id.type,message.getComment());
            } else {
                holder.setText(R.id.type,message.getTitleType());
            }
            if(message.getTitleType().equals("@我的")) {
                holder.setTextColor(R.id.type,context2.getResources().getColor(R.color.color_blue_52a5e2));
            } else {
                holder.setTextColor(R.id.type,context2.getResources().getColor(R.color.color_gray_333333));
            }
            // Statuses -1, 3 and 5 each show their own notice with the delete drawable and disable
            // the video area, which keeps its click listener from firing. Any other status shows
            // the real title and cover.
            if(message.getStatus() == -1) {
                holder.setText(R.id.videotitle,"该视频已被删除");
                holder.setImageObject(R.id.videoImage,R.drawable.ic_delete);
                holder.getView(R.id.videoLinearLayout).setEnabled(false);
            } else if (message.getStatus() == 3) {
                holder.setText(R.id.videotitle,"该视频违规被删除");
                holder.setImageObject(R.id.videoImage,R.drawable.ic_delete);
                holder.getView(R.id.videoLinearLayout).setEnabled(false);
            } else if (message.getStatus() == 5) {
                holder.setText(R.id.videotitle,"原作者视频违规或者被删除");
                holder.setImageObject(R.id.videoImage,R.drawable.ic_delete);
                holder.getView(R.id.videoLinearLayout).setEnabled(false);
            } else {
                // Re-enabling is needed because a recycled row may have been disabled by an
                // earlier deleted message.
                holder.getView(R.id.videoLinearLayout).setEnabled(true);
                holder.setText(R.id.videotitle,message.getTitle());
                List<String> list = message.getCover_img_list();
                String img="";
                if (null!= list&&list.size()>0) {

                    // The loop leaves the last entry, so covers [a, b, c] give c. With a null or
                    // empty list the image view is left as it was.
                    for (int i = 0; i < list.size(); i++) {
                        img = list.get(i);
                    }
                    holder.setImageObject(R.id.videoImage, (Object) img);

                }

            }
            holder.setText(R.id.name,message.getNickname());
            holder.setText(R.id.time,message.getCreate_time());
            holder.setImageUrl(R.id.headImage,message.getHead_img_url());
            holder.getView(R.id.videoLinearLayout).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, VideoDetailsActivity.class);
                    intent.putExtra("videoId",message.getVideo_id());
                    intent.putExtra("message_id",message.getMessage_id());
                    intent.putExtra("direction",message.getDirection());
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public void bindItem(CommonViewHolder holder, int position) {
        super.bindItem(holder, position);
    }
}
