/*
 * Feeds a ListView from a list of HashMap records, where each record's Integer "type" entry picks
 * one of several row layouts. getView gets the type from getItemViewType. With no recycled view it
 * inflates the layout and stores a new holder in the row's tag; otherwise it takes the holder back
 * from the tag. It then calls the holder's bind with the record. Each holder reads fixed keys from
 * the map, loads images through Glide or GlideHelper, and forwards taps to listener interfaces
 * registered through the setters. The record list is shared with the caller, and getView may write
 * a default "is_follow" into it.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.entity.Comment;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.CircleTransform;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.RoundCornersTransformation;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.CommentLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MultiTypeAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument, which is kept by reference. removeItem therefore
     * changes the caller's list, and outside edits show after notifyDataSetChanged.
     */
    private List<HashMap<String, Object>> dataList = new ArrayList<>();
    /**
     * ListView needs every value from getItemViewType to be at least 0 and below this count; the
     * ids 0 to 10 fit that range.
     */
    private final int VIEW_TYPE_COUNT = 11;
    private final int VIEW_TYPE_0 = 0;
    private final int VIEW_TYPE_1 = 1;
    private final int VIEW_TYPE_2 = 2;
    private final int VIEW_TYPE_3 = 3;
    private final int VIEW_TYPE_4 = 4; // 标签/主题
    private final int VIEW_TYPE_5 = 5; // 我的关注
    private final int VIEW_TYPE_6 = 6; // 我的粉丝
    private final int VIEW_TYPE_7 = 7;
    private final int VIEW_TYPE_8 = 8; // 消息页面 _list
    private final int VIEW_TYPE_9 = 9;
    private final int VIEW_TYPE_10 = 10;
    private Context context;
    /**
     * Each holder field keeps the holder of the row last bound for its type. It is overwritten on
     * every getView call and read only there.
     */
    private ThemeViewHolder themeHolder;
    private CommentViewHolder commentHolder;
    private ThemeTabViewHolder themeTabHolder;
    private AttentionViewHolder attentionHolder;
    private FansViewHolder fansHolder;
    private MessageTypeViewHolder msgTypeHolder;
    private MessageVideoViewHolder msgVideoHolder;
    private ThemeVideoViewHolder videoHolder;
    private HotCommentViewHolder hotCommentHolder;
    /**
     * These stay null until their setters run. Item and comment callbacks check for null, but
     * follow-button taps call followListener directly, so it must be set before such a tap.
     */
    private OnCommentActionListener commentListener;
    private OnFollowChangeListener followListener;
    private OnItemClickListener itemClickListener;
    private OnViewClickListener viewClickListener;

    public MultiTypeAdapter(Context context, List<HashMap<String, Object>> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void removeItem(int position) {
        // position must lie within the list, or List.remove throws IndexOutOfBoundsException.
        // notifyDataSetChanged then makes the ListView rebuild its rows.
        dataList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // ListView hands back only a convertView made for the same view type, so the tag cast in
        // each branch matches the holder created when that view was inflated.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_2:
                if (convertView == null) {
                    // With a null root, the layout_ attributes on the layout's root element are
                    // not applied.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_theme_listview, null);
                    themeHolder = new ThemeViewHolder(convertView);
                    convertView.setTag(themeHolder);
                } else {
                    themeHolder = (ThemeViewHolder) convertView.getTag();
                }
                themeHolder.bind(dataList.get(position));
                break;
            case VIEW_TYPE_3:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_listview, null);
                    commentHolder = new CommentViewHolder(convertView);
                    convertView.setTag(commentHolder);
                } else {
                    commentHolder = (CommentViewHolder) convertView.getTag();
                }
                commentHolder.bind(dataList.get(position));
                break;
            case VIEW_TYPE_4:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_theme_tab_listview, null);
                    themeTabHolder = new ThemeTabViewHolder(convertView);
                    convertView.setTag(themeTabHolder);
                } else {
                    themeTabHolder = (ThemeTabViewHolder) convertView.getTag();
                }
                themeTabHolder.bind(dataList.get(position));
                break;
            case VIEW_TYPE_5:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_my_attention_listview, null);
                    attentionHolder = new AttentionViewHolder(convertView);
                    convertView.setTag(attentionHolder);
                } else {
                    attentionHolder = (AttentionViewHolder) convertView.getTag();
                }
                // Records of this type without "is_follow" are treated as followed (1). The put
                // writes into the shared map, so the value persists and AttentionViewHolder can
                // unbox it without meeting null.
                if (!dataList.get(position).containsKey("is_follow")) {
                    dataList.get(position).put("is_follow", 1);
                }
                attentionHolder.bind(dataList.get(position));
                break;
            case VIEW_TYPE_6:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_my_fans_listview, null);
                    fansHolder = new FansViewHolder(convertView);
                    convertView.setTag(fansHolder);
                } else {
                    fansHolder = (FansViewHolder) convertView.getTag();
                }
                fansHolder.bind(dataList.get(position));

                break;
            case VIEW_TYPE_7:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_theme_video_listview, null);
                    videoHolder = new ThemeVideoViewHolder(convertView);
                    convertView.setTag(videoHolder);
                } else {
                    videoHolder = (ThemeVideoViewHolder) convertView.getTag();
                }
                videoHolder.bind(dataList.get(position));
                break;
            case VIEW_TYPE_8:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_fragment_listview, null);
                    msgTypeHolder = new MessageTypeViewHolder(convertView);
                    convertView.setTag(msgTypeHolder);
                } else {
                    msgTypeHolder = (MessageTypeViewHolder) convertView.getTag();
                }
                msgTypeHolder.bind(dataList.get(position));
                break;
            case VIEW_TYPE_9:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.itme_messagetypelist, null);
                    msgVideoHolder = new MessageVideoViewHolder(convertView);
                    convertView.setTag(msgVideoHolder);
                } else {
                    msgVideoHolder = (MessageVideoViewHolder) convertView.getTag();
                }
                msgVideoHolder.bind(dataList.get(position));
                break;
            case VIEW_TYPE_10:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_comments_line, null);
                    hotCommentHolder = new HotCommentViewHolder(convertView);
                    convertView.setTag(hotCommentHolder);
                } else {
                    hotCommentHolder = (HotCommentViewHolder) convertView.getTag();
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList != null) {
            // "type" must be a non-null Integer. A missing key unboxes null and throws
            // NullPointerException, and a String value throws ClassCastException.
            return (Integer) dataList.get(position).get("type");
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    public void setCommentListener(OnCommentActionListener listener) {
        this.commentListener = listener;
    }

    public void setFollowListener(OnFollowChangeListener listener) {
        this.followListener = listener;
    }

    /**
     * Unlike getItem, an out-of-range position such as -1 or getCount() returns a new empty map
     * instead of throwing. Writes to that map reach no row.
     */
    public HashMap<String, Object> getItemData(int position) {
        if ((position < dataList.size()) && (position >= 0)) {
            return dataList.get(position);
        } else {
            return new HashMap<>();
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public interface OnCommentActionListener {
        void onUserClick(Integer userId);

        void onCommentClick(Integer commentId);

        void onReplyClick(String replyUserId, String replyUserNickname);
    }

    public interface OnItemClickListener {
        void onItemClick(Integer userId);
    }

    public interface OnViewClickListener {
        void onViewClick(Integer userId, View view);
    }

    /**
     * followState is the requested new value, 1 or 0, made by flipping the state shown on the
     * tapped row.
     */
    public interface OnFollowChangeListener {
        void onFollowChanged(Integer followState, Integer userId);
    }

    public class ThemeViewHolder {
        private ImageView imageView;
        private TextView themeNameText;
        private TextView videoNumText;
        private final int placeholderRes = R.drawable.ic_user_default;
        private final int errorRes = R.drawable.ic_user_default;

        public ThemeViewHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.image);
            themeNameText = (TextView) convertView.findViewById(R.id.themeName);
            videoNumText = (TextView) convertView.findViewById(R.id.videoNum);
        }

        /**
         * imageUrl is passed as a raw Object to loadRounded with corner value 5, and the Integer
         * videoNum is joined with a text suffix.
         */
        public void bind(HashMap<String, Object> data) {
            GlideHelper.getInstance().loadRounded(imageView, data.get("imageUrl"), 5);
            themeNameText.setText((String) data.get("themeName"));
            videoNumText.setText((Integer) data.get("videoNum") + "条视频");
        }
    }

    public class ThemeVideoViewHolder {
        private ImageView imageView;
        private TextView titleText;
        private final int placeholderRes = R.drawable.gray_square;
        private final int errorRes = R.drawable.gray_square;

        public ThemeVideoViewHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.image);
            titleText = (TextView) convertView.findViewById(R.id.title);
        }

        public void bind(HashMap<String, Object> data) {
            // Only the first element of "imgArray" is shown. thumbnail(0.1f) makes Glide load a
            // tenth-size copy first and show it until the full image arrives.
            String[] imgArray = (String[]) data.get("imgArray");
            if (imgArray != null && imgArray.length > 0) {
                Glide.with(context)
                        .load(imgArray[0])
                        .apply(new RequestOptions()
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(R.drawable.gray_square)
                                .error(R.drawable.gray_square))
                        .thumbnail(0.1f)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load("")
                        .apply(new RequestOptions()
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(R.drawable.gray_square)
                                .error(R.drawable.gray_square))
                        .thumbnail(0.1f)
                        .into(imageView);
            }

            titleText.setText((String) data.get("title"));
        }
    }

    public class ThemeTabViewHolder {
        private ImageView imageView;
        private TextView themeNameText;
        private TextView videoNumText;
        private final int placeholderRes = R.drawable.gray_square;
        private final int errorRes = R.drawable.gray_square;

        public ThemeTabViewHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.image);
            themeNameText = (TextView) convertView.findViewById(R.id.themeName);
            videoNumText = (TextView) convertView.findViewById(R.id.videoNum);
        }

        public void bind(HashMap<String, Object> data) {
            // The model is cast to String, so "imageUrl" must hold a String or be null.
            Glide.with(context)
                    .load((String) data.get("imageUrl"))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.gray_square)
                            .error(R.drawable.gray_square)
                            .transform(new RoundCornersTransformation(context)))
                    .thumbnail(0.1f)
                    .into(imageView);
            themeNameText.setText((String) data.get("themeName"));
            videoNumText.setText((Integer) data.get("videoNum") + "条视频");
        }
    }

    // 显示我的关注列表
    public class AttentionViewHolder {
        private final int placeholderRes = R.drawable.ic_user_default;
        private final int errorRes = R.drawable.ic_user_default;
        private ImageView avatarImage;
        private TextView nicknameText;
        private AhImageView followButton;
        private View itemView;

        public AttentionViewHolder(View convertView) {
            itemView = convertView;
            avatarImage = (ImageView) convertView.findViewById(R.id.image);
            nicknameText = (TextView) convertView.findViewById(R.id.nickname);
            followButton = (AhImageView) convertView.findViewById(R.id.hasFocusOn);
        }

        public void bind(final HashMap<String, Object> data) {
            // Avatars get a circle crop, with the user default drawable as both placeholder and
            // error image.
            Glide.with(context)
                    .load((String) data.get("imageUrl"))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_user_default)
                            .error(R.drawable.ic_user_default)
                            .transform(new CircleTransform(context)))
                    .thumbnail(0.1f)
                    .into(avatarImage);
            nicknameText.setText((String) data.get("nickname"));
            final Integer userId = (Integer) data.get("user_id");
            final Integer followState = (Integer) data.get("is_follow");
            // Only the value 1 selects the button; 0 or any other number leaves it unselected. The
            // comparison unboxes the Integer, which is why getView fills in a default first.
            if (followState == 1) { // 已关注
                followButton.setSelected(true);
            } else {              // 未关注
                followButton.setSelected(false);
            }

            // The new state is flipped from followState as captured at bind time, and the map is
            // not changed here. The button only changes after the listener updates the data and
            // the list rebinds the row. Taps that CommonUtils.isFastDoubleClick reports as too
            // quick are dropped before the listener runs.
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer newState = followState == 1 ? 0 : 1;
                    if (CommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    followListener.onFollowChanged(newState, userId);
                }
            });

            // Row taps pass the user id, which may be null, to itemClickListener when one is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(userId);
                    }
                }
            });
        }
    }

    public class FansViewHolder {
        private final int placeholderRes = R.drawable.ic_user_default;
        private final int errorRes = R.drawable.ic_user_default;
        private ImageView avatarImage;
        private TextView nicknameText;
        private AhImageView followButton;
        private View itemView;

        public FansViewHolder(View convertView) {
            itemView = convertView;
            avatarImage = (ImageView) convertView.findViewById(R.id.image);
            nicknameText = (TextView) convertView.findViewById(R.id.nickname);
            followButton = (AhImageView) convertView.findViewById(R.id.focusOn);
        }

        public void bind(final HashMap<String, Object> data) {
            Glide.with(context)
                    .load((String) data.get("imageUrl"))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_user_default)
                            .error(R.drawable.ic_user_default)
                            .transform(new CircleTransform(context)))
                    .thumbnail(0.1f)
                    .into(avatarImage);
            nicknameText.setText((String) data.get("nickname"));
            final Integer userId = (Integer) data.get("user_id");
            Integer followState = (Integer) data.get("is_follow");
            // Only 0 leaves the button unselected; any other value selects it. A value of 2
            // therefore shows as followed here but as not followed in AttentionViewHolder. getView
            // adds no default for this type, so "is_follow" must be present or unboxing throws.
            if (followState == 0) { // 未关注
                followButton.setSelected(false);
            } else {              // 已关注
                followButton.setSelected(true);
            }

            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads "is_follow" from the map at tap time rather than at bind time. A
                    // listener that writes the new state into the map therefore makes the next tap
                    // flip from that value. Fast taps are not filtered here.
                    Integer newState = (Integer) data.get("is_follow") == 1 ? 0 : 1;
                    followListener.onFollowChanged(newState, userId);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(userId);
                    }
                }
            });
        }
    }

    // 显示评论列表
    public class CommentViewHolder {
        private CommentLayout commentLayout;

        public CommentViewHolder(View convertView) {
            commentLayout = (CommentLayout) convertView.findViewById(R.id.commentLayout);
        }

        public void bind(HashMap<String, Object> data) {
            commentLayout.set((Comment) data.get("comment"));
            // A new listener is attached on every bind, replacing the one from the row's previous
            // record. Each callback is forwarded only when commentListener is set.
            commentLayout.setOnSecondaryCommentClickListener(new CommentLayout.SecondaryCommentListener() {

                @Override
                public void onReply(String commentId, String replyUserNickname) {
                    if (commentListener != null) {
                        commentListener.onReplyClick(commentId, replyUserNickname);
                    }
                }

                @Override
                public void onLike(Integer commentUserId) {
                    if (commentListener != null) {
                        commentListener.onCommentClick(commentUserId);
                    }
                }

                @Override
                public void onCancelLike(Integer commentId) {
                    if (commentListener != null) {
                        commentListener.onUserClick(commentId);
                    }
                }
            });
        }
    }

    public class HotCommentViewHolder {
        public HotCommentViewHolder(View convertView) {
        }
    }

    //  消息页面 显示分类消息（@、 赞、转发、评论）
    public class MessageTypeViewHolder {
        private ImageView iconImage;
        private TextView titleText;
        private TextView timeText;
        private TextView contentText;

        public MessageTypeViewHolder(View convertView) {
            iconImage = (ImageView) convertView.findViewById(R.id.image);
            titleText = (TextView) convertView.findViewById(R.id.title);
            timeText = (TextView) convertView.findViewById(R.id.time);
            contentText = (TextView) convertView.findViewById(R.id.content);
        }

        public void bind(HashMap<String, Object> data) {
            // "title" must be present, since equals is called on it. "@我的" is displayed as "我的",
            // and the icon is then picked by comparing the displayed text, which is why the first
            // branch tests "我的". A title matching none of the four keeps the compound drawable
            // from the view's previous record.
            titleText.setText(data.get("title").equals("@我的") ? "我的" : (String) data.get("title"));
            if (titleText.getText().equals("我的")) {
                titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_at, 0, 0, 0);
            } else if (titleText.getText().equals("赞")) {
                titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_love, 0, 0, 0);
            } else if (titleText.getText().equals("转发")) {
                titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_share, 0, 0, 0);
            } else if (titleText.getText().equals("评论")) {
                titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_message, 0, 0, 0);
            }
            timeText.setText((String) data.get("time"));
            contentText.setText((String) data.get("content"));
            String headImg = null;
            // "titleImg" must be a String array or absent.
            String[] headImgList = (String[]) data.get("titleImg");

            if (headImgList != null && headImgList.length > 0) {
                // 取列表中最后一张
                List<String> imgUrl = Arrays.asList(headImgList);
                // With ["a", "b", "c"] the loop assigns each entry in turn and ends holding "c".
                for (int i = 0; i < imgUrl.size(); i++) {
                    headImg = imgUrl.get(i);
                }

                GlideHelper.getInstance().loadRoundedUser(iconImage, headImg);
            } else {
                // With no images the row falls back to the bundled msg_icon drawable.
                GlideHelper.getInstance().loadRoundedUser(iconImage, R.drawable.msg_icon);
            }
        }
    }

    // 消息页面 显示视频消息
    public class MessageVideoViewHolder {
        private LinearLayout videoLayout;
        private ImageView videoImage;
        private CircleImageView headImage;
        private ImageView likeIcon;
        private TextView timeText;
        private TextView nameText;
        private TextView typeText;
        private TextView emptyText;
        private TextView titleText;
        /**
         * Holds the type of the record last bound; only bind reads it.
         */
        private String titleType = "";

        public MessageVideoViewHolder(View convertView) {
            videoLayout = (LinearLayout) convertView.findViewById(R.id.videoLinearLayout);
            videoImage = (ImageView) convertView.findViewById(R.id.videoImage);
            headImage = (CircleImageView) convertView.findViewById(R.id.headImage);
            likeIcon = (ImageView) convertView.findViewById(R.id.like);
            timeText = (TextView) convertView.findViewById(R.id.time);
            nameText = (TextView) convertView.findViewById(R.id.name);
            typeText = (TextView) convertView.findViewById(R.id.type);
            titleText = (TextView) convertView.findViewById(R.id.videotitle);
        }

        public void bind(final HashMap<String, Object> data) {

            if (data == null) {
                typeText.setText("");
                timeText.setText("");
                nameText.setText("");
                titleText.setText("");
            }
            // titleType must be a non-null String, since equals is called on it. The checks run in
            // sequence: "赞" sets the liked text and shows likeIcon, and every other type hides it.
            // "转发" and "@我的" set fixed text, and "评论" shows the record's comment. Any other type
            // leaves typeText as the previous record set it.
            titleType = (String) data.get("titleType");
            if (titleType.equals("赞")) {
                typeText.setText(titleType + "了我");
                likeIcon.setVisibility(View.VISIBLE);
            } else {
                likeIcon.setVisibility(View.GONE);
            }
            if (titleType.equals("转发")) {
                typeText.setText(titleType + "视频");
            }
            if (titleType.equals("评论")) {
                String comment = (String) data.get("comment");
                typeText.setText(comment);
            }
            if (titleType.equals("@我的")) {
                typeText.setText("@我的");
            }

            timeText.setText((String) data.get("time"));
            nameText.setText((String) data.get("nickName"));
            titleText.setText((String) data.get("videoTitle"));

            // headImg goes to GlideHelper as a raw Object.
            GlideHelper.getInstance().loadRoundedUser(headImage, data.get("headImg"));
            String videoUrl = null;

            String[] videoList = (String[]) data.get("coverList");

            if (videoList != null && videoList.length > 0) {
                // 取列表中最后一张
                List<String> imgUrl = Arrays.asList(videoList);
                for (int i = 0; i < imgUrl.size(); i++) {
                    videoUrl = imgUrl.get(i);
                }
                GlideHelper.getInstance().loadRounded(videoImage, videoUrl, 5);
            } else {
                // clear cancels any pending load into this recycled view, and
                // setImageDrawable(null) removes the cover left by its previous record.
                Glide.with(context).clear(videoImage);
                videoImage.setImageDrawable(null);
            }

            // The listener is rebuilt on each bind, so a tap uses the record bound last. It reads
            // videoId, message_id and direction from that record when tapped and opens
            // VideoDetailsActivity with them.
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetailsActivity.class);
                    intent.putExtra("videoId", (Integer) data.get("videoId"));
                    intent.putExtra("message_id", (Integer) data.get("message_id"));
                    intent.putExtra("direction", (Integer) data.get("direction"));
                    context.startActivity(intent);
                }
            });
        }
    }
}
