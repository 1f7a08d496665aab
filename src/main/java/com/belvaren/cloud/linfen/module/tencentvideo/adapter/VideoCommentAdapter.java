/*
 * Shows a list of comments in a RecyclerView with two row kinds chosen by each bean's isIsheader
 * flag: header rows with the praise control hidden, and normal comment rows. When showmore is
 * true, normal rows offer a reply button and a replies link. Both open a Comment_Replay_Dialog for
 * that comment, stretched to the display width. Taps on the praise image or count call doPraise.
 * setNewData replaces the data and appendData extends it, and both then refresh every row.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentBean;
import com.belvaren.cloud.linfen.module.tencentvideo.dialog.Comment_Replay_Dialog;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; the two values
     * must stay distinct for the holder casts in onBindViewHolder to hold.
     */
    public int HEADER = 1;
    public int NOTHEADER = 0;
    private Activity mContext;
    private List<JHXT_CommentBean> datalist;
    /**
     * When false, normal rows hide both the reply button and the replies link and get no dialog
     * listeners.
     */
    private boolean showmore = true;
    String cid;

    /**
     * A null list becomes a new empty list. Otherwise the caller's list is kept by reference, so
     * appendData and setNewData also change the caller's list.
     */
    public VideoCommentAdapter(Activity mContext, List<JHXT_CommentBean> datalist, boolean showmore, String cid) {
        this.cid = cid;
        this.mContext = mContext;
        this.showmore = showmore;
        if (datalist == null) {
            this.datalist = new ArrayList<JHXT_CommentBean>();
        } else {
            this.datalist = datalist;
        }
    }

    /**
     * Adds to the end and then redraws every row instead of notifying only the inserted range.
     */
    public void appendData(List<JHXT_CommentBean> list) {
        datalist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list, so the reference shared with the constructor's caller
     * stays in place.
     */
    public void setNewData(List<JHXT_CommentBean> beans) {
        datalist.clear();
        datalist.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the bean, so the holder built for a position matches the class
        // that onBindViewHolder casts it to.
        JHXT_CommentBean bean = datalist.get(position);
        if (bean.isIsheader()) {
            return HEADER;
        } else {
            return NOTHEADER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than HEADER falls through to the normal comment layout.
        if (viewType == HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.replay_header_layout, parent, false);
            holder = new ViewHeaderHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videocomm_list_item, parent, false);
            holder = new ViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final JHXT_CommentBean bean = datalist.get(position);
        // A null entry leaves the recycled row showing its previous content.
        if (null == bean) {
            return;
        }
        if (bean.isIsheader()) {
            ViewHeaderHolder headerHolder = (ViewHeaderHolder) holder;
            // dontAnimate turns off Glide's transition, so the avatar appears without fading in;
            // default_avatar shows until the load completes.
            Glide.with(mContext).load(bean.getAvatar_path())
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar))
                    .into(headerHolder.userpic);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing nickname falls back
            // to the username.
            if (!TextUtils.isEmpty(bean.getNickname())) {
                headerHolder.video_comment_name.setText(bean.getNickname());
            } else {
                headerHolder.video_comment_name.setText(bean.getUsername());
            }
            headerHolder.video_comment_content.setText(bean.getContent());
            headerHolder.video_comment_time.setText(bean.getCtime_text());
            // The count is filled in but then hidden along with the praise image, so header rows
            // show no praise control.
            headerHolder.prasie_count.setText(bean.getParise_num());
            headerHolder.praise_img.setVisibility(View.GONE);
            headerHolder.prasie_count.setVisibility(View.GONE);

        } else {
            final ViewHolder h = (ViewHolder) holder;
            Glide.with(mContext).load(bean.getAvatar_path())
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar))
                    .into(h.userpic);
            // Same nickname-or-username fallback as the header row.
            if (!TextUtils.isEmpty(bean.getNickname())) {
                h.video_comment_name.setText(bean.getNickname());
            } else {
                h.video_comment_name.setText(bean.getUsername());
            }
            h.video_comment_content.setText(bean.getContent());
            h.video_comment_time.setText(bean.getCtime_text());
            h.prasie_count.setText(bean.getParise_num());
            // The listeners below are only attached while showmore is true; otherwise both views
            // are hidden.
            if (showmore) {
                h.video_reply_bu.setVisibility(View.VISIBLE);
                h.video_reply_bu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds a new dialog for this comment with its id. After show,
                        // the window width is set to the display width in pixels, and the height
                        // is left as it was.
                        Comment_Replay_Dialog comment_replay_dialog = new Comment_Replay_Dialog();
                        Dialog dialog = comment_replay_dialog.getdialog(mContext, bean, bean.getId());
                        dialog.show();
                        Display d = mContext.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高
                        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                        p.width = d.getWidth(); //宽度设置     //注意此处可以通过修改宽和高的值来控制窗口的显示，像素为单位
                        dialog.getWindow().setAttributes(p); //设置生效
                    }
                });

                // r_total is compared as a string, so only exactly "0" hides the link. For
                // example, "12" shows 查看全部12条回复>.
                if ("0".equals(bean.getR_total())) {
                    h.video_comment_more.setVisibility(View.GONE);
                } else {
                    h.video_comment_more.setVisibility(View.VISIBLE);
                    h.video_comment_more.setText("查看全部" + bean.getR_total() + "条回复" + ">");
                }
                // Opens the same dialog as the reply button. The listener is attached even when
                // the link is hidden for zero replies.
                h.video_comment_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Comment_Replay_Dialog comment_replay_dialog = new Comment_Replay_Dialog();
                        Dialog dialog = comment_replay_dialog.getdialog(mContext, bean, bean.getId());
                        dialog.show();
                        Display d = mContext.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高
                        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                        p.width = d.getWidth(); //宽度设置     //注意此处可以通过修改宽和高的值来控制窗口的显示，像素为单位
                        dialog.getWindow().setAttributes(p); //设置生效
                    }
                });
            } else {
                h.video_reply_bu.setVisibility(View.GONE);
                h.video_comment_more.setVisibility(View.GONE);
            }

            // Both the image and the count call doPraise with the position captured at bind time,
            // not the holder's current adapter position.
            h.praise_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPraise(bean, position);
                }
            });
            h.prasie_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPraise(bean, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Holder for videocomm_list_item. Every lookup expects its id to exist in that layout, or the
     * field is left null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userpic;
        TextView video_comment_name, video_comment_content, video_comment_time, video_comment_more, video_reply_bu;
        ImageView praise_img;
        TextView prasie_count;

        public ViewHolder(View view) {
            super(view);
            userpic = (CircleImageView) view.findViewById(R.id.video_comment_avatar);
            video_comment_name = (TextView) view.findViewById(R.id.video_comment_title);
            video_comment_content = (TextView) view.findViewById(R.id.video_comment_content);
            video_comment_time = (TextView) view.findViewById(R.id.video_comment_time);
            video_reply_bu = (TextView) view.findViewById(R.id.video_reply_bu);
            video_comment_more = (TextView) view.findViewById(R.id.video_comment_more);
            praise_img = (ImageView) view.findViewById(R.id.praise_img);
            prasie_count = (TextView) view.findViewById(R.id.prasie_count);
        }

    }

    /**
     * Holder for replay_header_layout, which has no reply button or more-replies link.
     */
    public class ViewHeaderHolder extends RecyclerView.ViewHolder {
        CircleImageView userpic;
        TextView video_comment_name, video_comment_content, video_comment_time;
        ImageView praise_img;
        TextView prasie_count;

        public ViewHeaderHolder(View view) {
            super(view);
            userpic = (CircleImageView) view.findViewById(R.id.video_comment_avatar);
            video_comment_name = (TextView) view.findViewById(R.id.video_comment_title);
            video_comment_content = (TextView) view.findViewById(R.id.video_comment_content);
            video_comment_time = (TextView) view.findViewById(R.id.video_comment_time);
            praise_img = (ImageView) view.findViewById(R.id.praise_img);
            prasie_count = (TextView) view.findViewById(R.id.prasie_count);

        }
    }

    private void doPraise(JHXT_CommentBean bean, int position) {
    }
}
