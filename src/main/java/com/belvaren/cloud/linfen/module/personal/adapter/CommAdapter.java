/*
 * Builds comment rows for a list view, reusing rows through a holder kept in the view's tag so
 * lookups by id happen once per inflated row. Each call binds the avatar, nickname, content, time
 * and two counters from the bean at that position in the inherited list.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ListBaseAdapter;
import com.belvaren.cloud.linfen.model.usercenter.ComBean;

public class CommAdapter extends ListBaseAdapter<ComBean> {
    public CommAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle: inflate with attachToRoot false so
        // the parent's layout params apply without adding the row, then cache its children.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_comm, parent, false);
            holder.iv_user = (ImageView) convertView
                    .findViewById(R.id.iv_item_comm);
            holder.tv_username = (TextView) convertView
                    .findViewById(R.id.user_name_item_comm);
            holder.tv_content = (TextView) convertView
                    .findViewById(R.id.content_item_comm);
            holder.tv_time = (TextView) convertView
                    .findViewById(R.id.time_item_comm);
            holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
            holder.tv_comm = (TextView) convertView.findViewById(R.id.tv_pinglun);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry the holder set in the branch above, so the cast holds only for
            // rows built by this method.
            holder = (ViewHolder) convertView.getTag();
        }
        ComBean bean  = list.get(position);
        // The placeholder avatar shows while loading, and the cross-fade runs when the image
        // arrives.
        Glide.with(context).load(bean.getAvatarPath()).apply(new RequestOptions().placeholder(R.drawable.pic_touxiang)).transition(DrawableTransitionOptions.withCrossFade()).into(holder.iv_user);
        holder.tv_username.setText(bean.getNickname());
        holder.tv_content.setText(bean.getContent());
        holder.tv_time.setText(bean.getDateline());
        holder.tv_like.setText(bean.getCount());
        holder.tv_comm.setText(bean.getPraise());

        return convertView;
    }
    /**
     * Caches the child views of one row for as long as it sits in that row's tag.
     */
    class ViewHolder {
        ImageView iv_user;
        TextView tv_username;
        TextView tv_content;
        TextView tv_time;
        TextView tv_comm;
        TextView tv_like;
    }
}
