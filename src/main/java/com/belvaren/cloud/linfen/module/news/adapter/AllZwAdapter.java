/*
 * Binds each AllZhengWuBean into the item_all_zhengwu row: title, content, time, an optional first
 * image, the poster's name and avatar, and a status label. The two flags from the second
 * constructor decide where the status label comes from. When needstatus is true it comes from each
 * item's own status code; otherwise one fixed label is used for the whole list. The whole row is
 * bound inside one try block, so a failure part way leaves the row partly filled and only prints
 * the stack trace.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.akszheng.AllZhengWuBean;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.util.List;

public class AllZwAdapter extends BaseQuickAdapter<AllZhengWuBean, BaseViewHolder> {

    /**
     * When true, each row's label is chosen from its own status code; this is the default and what
     * the one-argument constructor keeps.
     */
    private boolean needstatus = true;
    /**
     * Read only when needstatus is false: true gives every row the replied label, false gives
     * every row the pending-handling label.
     */
    private boolean isfinished = false;

    public AllZwAdapter(List<AllZhengWuBean> data) {
        super(R.layout.item_all_zhengwu, data);
    }

    public AllZwAdapter(List<AllZhengWuBean> data, boolean needstatus, boolean isfinished) {
        super(R.layout.item_all_zhengwu, data);
        this.needstatus = needstatus;
        this.isfinished = isfinished;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllZhengWuBean ent) {

        try {
            helper.setText(R.id.tv_title, ent.getTitle());

            // The image view is shown only when the list has a first entry that is a non-empty
            // string; a null list, an empty list or an empty first URL all hide it. Only the first
            // image is loaded.
            if (ent.getImgs() != null && ent.getImgs().size() > 0 && !TextUtils.isEmpty(ent.getImgs().get(0))) {
                helper.setGone(R.id.wenzheng_list_item_pic, true);
                Glide.with(mContext).load(ent.getImgs().get(0)).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor)).into
                        ((ImageView) helper.getView(R.id.wenzheng_list_item_pic));
            } else {
                helper.setGone(R.id.wenzheng_list_item_pic, false);
            }


            helper.setText(R.id.tv_content, ent.getContent());
            // A tap on the item view is reported through the adapter's child-click callback, so
            // the host must handle it with an item-child listener, not an item listener.
            helper.setText(R.id.tv_time, ent.getCreateTime())
                    .addOnClickListener(R.id.item);


            // When isMy is null, the name, avatar and tv_my badge are not touched for this row.
            if (ent.getIsMy() != null) {
                // "1" marks a row posted by the signed-in user, so the name and avatar come from
                // the user stored in SPUtil instead of the bean, and the tv_my badge is shown.
                if (ent.getIsMy().equals("1")) {
                    helper.getView(R.id.tv_my).setVisibility(View.VISIBLE);
                    helper.setText(R.id.username, SPUtil.getInstance().getUser().getNickname());
                    Glide.with(mContext).load(SPUtil.getInstance().getUser().getAvatar_path()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar)).into((ImageView) helper.getView(R.id.userpic));
                } else {
                    helper.setText(R.id.username, ent.getUser_name());
                    Glide.with(mContext).load(ent.getUser_img()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar)).into((ImageView) helper.getView(R.id.userpic));
                    helper.getView(R.id.tv_my).setVisibility(View.GONE);
                }
            }

            if (needstatus) {
                // Codes "0", "1" and "2" each get their own text, color and background; any other
                // value, null included, falls to the last branch with the not-approved label. Code
                // "0" and that fallback share the primary color on a white background.
                if ("0".equals(ent.getStatus())) {
                    helper.setText(R.id.wenzheng_list_item_status, "待审核");
                    helper.setTextColor(R.id.wenzheng_list_item_status, mContext.getResources().getColor(R.color.colorPrimary));
                    helper.setBackgroundRes(R.id.wenzheng_list_item_status, R.color.white);

                } else if ("1".equals(ent.getStatus())) {
                    helper.setText(R.id.wenzheng_list_item_status, "待办理");
                    helper.setTextColor(R.id.wenzheng_list_item_status, Color.parseColor("#FD2A3C"));
                    helper.setBackgroundRes(R.id.wenzheng_list_item_status, R.drawable.bg_wenzheng_ing);

                } else if ("2".equals(ent.getStatus())) {
                    helper.setText(R.id.wenzheng_list_item_status, "已回复");
                    helper.setTextColor(R.id.wenzheng_list_item_status, Color.parseColor("#57B9F6"));
                    helper.setBackgroundRes(R.id.wenzheng_list_item_status, R.drawable.bg_wenzheng_done);

                } else {
                    helper.setText(R.id.wenzheng_list_item_status, "审核未通过");
                    helper.setTextColor(R.id.wenzheng_list_item_status, mContext.getResources().getColor(R.color.colorPrimary));
                    helper.setBackgroundRes(R.id.wenzheng_list_item_status, R.color.white);
                }
            } else {
                if (isfinished) {
                    helper.setText(R.id.wenzheng_list_item_status, "已回复");
                    helper.setTextColor(R.id.wenzheng_list_item_status, Color.parseColor("#57B9F6"));
                    helper.setBackgroundRes(R.id.wenzheng_list_item_status, R.drawable.bg_wenzheng_done);
                } else {
                    helper.setText(R.id.wenzheng_list_item_status, "待办理");
                    helper.setTextColor(R.id.wenzheng_list_item_status, Color.parseColor("#FD2A3C"));
                    helper.setBackgroundRes(R.id.wenzheng_list_item_status, R.drawable.bg_wenzheng_ing);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
