/*
 * Binds comment beans to a multi-type RecyclerView list. Type 0 rows show avatar, name, text,
 * time, like count and reply count, while type 1 rows use a header layout and get no data bound.
 * Tapping a row's like area calls Priase, which updates that row's count text and icon when the
 * server answers. It then posts a CommentPraiseEvent on the default EventBus so other subscribers
 * can sync the same comment.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsCommentAdapter_JHXT extends BaseMultiItemQuickAdapter<JHXT_CommentBean, BaseViewHolder> {

    private Context context;
    private RequestOptions requestOptions;
    private SPUtil spu = SPUtil.getInstance();

    public NewsCommentAdapter_JHXT(List<JHXT_CommentBean> data, Context context) {
        super(data);
        this.context = context;
        // These keys must match the item type each JHXT_CommentBean reports; convert switches on
        // the same 0 and 1.
        addItemType(0, R.layout.item_newscomm);
        addItemType(1, R.layout.layout_comment_topview);
        // Avatars bypass Glide's memory cache and skip animation, and one drawable covers both
        // loading and load failure.
        requestOptions = new RequestOptions().skipMemoryCache(true).dontAnimate()
                .placeholder(R.drawable.home_mynew)
                .error(R.drawable.home_mynew);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JHXT_CommentBean item) {

        switch (helper.getItemViewType()){
            case 0:
                //头像 用户名 内容
                Glide.with(mContext).load(item.getAvatar_path()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_user_comm));
                helper.setText(R.id.tv_name_comm, item.getNickname());
                helper.setText(R.id.tv_content_comm, item.getContent());
                helper.setText(R.id.tv_time_comm, item.getCtime_text());

                //点赞数 回复数
                helper.setText(R.id.tv_dianzan_comm, item.getParise_num());
                // A total of "0" shows the bare label; any other value is shown in parentheses,
                // e.g. "3" gives 回复(3).
                if ("0".equals(item.getR_total()))
                    helper.setText(R.id.recommen_num,"回复");
                else
                    helper.setText(R.id.recommen_num,"回复("+item.getR_total()+")");

                final ImageView iv_Praise = (ImageView) helper.getView(R.id.iv_dianzan);
                final TextView tv_Praise = (TextView) helper.getView(R.id.tv_dianzan_comm);
                // Only "1" counts as liked; "0", any other value or null gets the grey unliked
                // style.
                if (!"1".equals(item.getIs_praised())) {//0:不是  1：是
                    tv_Praise.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    iv_Praise.setImageResource(R.drawable.item_praise);
                } else {
                    tv_Praise.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    iv_Praise.setImageResource(R.drawable.tabbar_like_light);
                }

                helper.setNestView(R.id.item_comm);

                helper.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this row's own views so the reply can update them directly
                        // without rebinding the item.
                        Priase(item.getId(), tv_Praise, iv_Praise);
                    }
                });
                helper.addOnClickListener(R.id.ll_dianzan);
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    //    ----------------点赞-----------------------------
    public void Priase(String commid, final TextView tv_Priase, final ImageView iv_Priase ) {
        // The response flag decides whether the comment ends up liked or unliked; uid is added
        // only when a user is stored, and cid carries the comment id.
        Map<String, String> params = new HashMap<>();
        if (SPUtil.getInstance().getUser() != null) params.put("uid", spu.getUser().getUid());
        params.put("cid", commid);    //评论id
        Factory.provideHttpService().addPraiseCommentJHXT(ParamUtils.getRequestParam(params))
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(entity -> {
                TUtils.toast(entity.message);
                if (entity.code.equals("200")) {
                    // The count comes from the server's nums rather than being adjusted locally.
                    tv_Priase.setText(entity.data.getNums());
                    if ("1".equals(entity.data.getFlag())) {//0：取消   1：成功
                        tv_Priase.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        iv_Priase.setImageResource(R.drawable.tabbar_like_light);
                    } else {
                        // The unliked state uses a literal grey here.
                        tv_Priase.setTextColor(Color.parseColor("#AAAAAA"));
                        iv_Priase.setImageResource(R.drawable.item_praise);
                    }

                    //刷新点赞数量
                    CommentPraiseEvent praiseEvent = new CommentPraiseEvent();
                    // Posted only for 200 replies, carrying the comment id, new count and flag for
                    // other screens to mirror.
                    praiseEvent.setCid(commid);
                    praiseEvent.setNum(entity.data.getNums());
                    praiseEvent.setFlag(entity.data.getFlag());
                    EventBus.getDefault().post(praiseEvent);

                }

            }, error -> LogUtils.e(error.getMessage()));
    }

}
