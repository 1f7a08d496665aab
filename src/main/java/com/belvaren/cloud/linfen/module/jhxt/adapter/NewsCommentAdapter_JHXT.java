/*
 * Shows a news item's comments with two row types. Type 0 is a full comment row with avatar, name,
 * text, time, reply count and praise state; type 1 inflates a header layout that convert leaves
 * unbound. Tapping a row's praise area calls Priase, which sends the toggle request off the main
 * thread and redraws that row's count and icon from the server's answer. It also posts a
 * CommentPraiseEvent that any subscriber can use to mirror the change. ShowReport builds a reason
 * picker for the caller to show, and ReportUser sends a report request.
 */
package com.belvaren.cloud.linfen.module.jhxt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentBean;
import com.belvaren.cloud.linfen.model.jhxt.StatusBean;
import com.belvaren.cloud.linfen.model.usercenter.EmptyEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewsCommentAdapter_JHXT extends BaseMultiItemQuickAdapter<JHXT_CommentBean, BaseViewHolder> {
    /**
     * Used to build the report picker, where it is cast to Activity, so ShowReport only works when
     * an Activity was passed in.
     */
    private Context context;
    private SPUtil spu = SPUtil.getInstance();

    /**
     * Each JHXT_CommentBean must report item type 0 or 1 to match the layouts registered here.
     */
    public NewsCommentAdapter_JHXT(List<JHXT_CommentBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_newscomm);
        addItemType(1, R.layout.layout_comment_topview);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JHXT_CommentBean item) {
        // Only comment rows are filled; header rows of type 1 keep whatever their layout shows.
        if (helper.getItemViewType() == 0) {
            RequestOptions requestOptions_user = new RequestOptions().placeholder(R.drawable.default_avatar).dontAnimate();
            Glide.with(mContext).load(item.getAvatar_path()).apply(requestOptions_user).into((ImageView) helper.getView(R.id.iv_user_comm));
            helper.setText(R.id.tv_name_comm, item.getNickname()); //昵称
            helper.setText(R.id.tv_content_comm, item.getContent()); //评论
            helper.setText(R.id.tv_time_comm, item.getCtime_text());
            helper.setText(R.id.tv_dianzan_comm, item.getParise_num()); //点赞数
            // A count of "0" shows just the label, while any other value such as "3" is appended
            // to give "回复(3)".
            if (("0").equals(item.getR_total())) {
                helper.setText(R.id.recommen_num, "回复"); // 回复数
            } else {
                helper.setText(R.id.recommen_num, "回复(" + item.getR_total() + ")"); // 回复数
            }
            final ImageView iv_Praise = helper.getView(R.id.iv_dianzan);
            final TextView tv_Praise = helper.getView(R.id.tv_dianzan_comm);
            // Only the string "1" counts as praised; any other value, null included, draws the
            // grey unpraised state.
            if (!("1").equals(item.getIs_praised())) {
                tv_Praise.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                iv_Praise.setImageResource(R.drawable.item_praise);
            } else {
                tv_Praise.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                iv_Praise.setImageResource(R.drawable.tabbar_like_light);
            }
            helper.setNestView(R.id.item_comm);
            // The listener is replaced on every bind, so the item and views it captures are those
            // of the row as currently bound.
            helper.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Priase(item.getId(), tv_Praise, iv_Praise);
                }
            });
        }
    }

    /**
     * Sends a praise toggle for comment cid and takes the new state from the server's reply rather
     * than working it out locally. The request runs on the io scheduler, and the result is handled
     * on the main thread because it touches views; failures are only logged.
     */
    public void Priase(final String cid, final TextView tvPraise, final ImageView ivPraise) {
        Map map = new HashMap();
        // A uid is added only when a user is stored, so the request can also go out without one.
        if (SPUtil.getInstance().getUser() != null)
            map.put("uid", spu.getUser().getUid());
        map.put("cid", cid);
        Factory.provideHttpService().praiseComment(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The server message is shown as a toast for every reply, whether it succeeded
                    // or not.
                    TUtils.toast(entity.message);
                    // Only a "200" code changes the UI: the count text is taken from data.nums,
                    // and a flag of "1" means the comment is now praised.
                    if (entity.code.equals("200")) {
                        tvPraise.setText(entity.data.getNums());
                        if ("1".equals(entity.data.getFlag())) {
                            tvPraise.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                            ivPraise.setImageResource(R.drawable.tabbar_like_light);
                        } else {
                            // This unpraised colour is a literal, while convert uses color_999999
                            // for the same state.
                            tvPraise.setTextColor(Color.parseColor("#AAAAAA"));
                            ivPraise.setImageResource(R.drawable.item_praise);
                        }
                        // The event carries the comment id, the new count and the flag, so a
                        // subscriber can update its own copy of the same comment.
                        CommentPraiseEvent praiseEvent = new CommentPraiseEvent();
                        praiseEvent.setCid(cid);
                        praiseEvent.setNum(entity.data.getNums());
                        praiseEvent.setFlag(entity.data.getFlag());
                        EventBus.getDefault().post(praiseEvent);
                    }
                }, throwable -> LogUtils.i("praise-->" + throwable.getMessage()));
    }


    //举报理由选择对话框
    public SinglePicker ShowReport() {
        // Builds the report-reason picker but does not show it. The caller must show it and handle
        // the selection, since the wheel listener below does nothing.
        List<String> data = new ArrayList<>();
        data.add("淫秽色情");
        data.add("营销广告");
        data.add("恶意攻击谩骂");
        data.add("其他");
        // The cast throws ClassCastException if the adapter was built with a Context that is not
        // an Activity.
        SinglePicker picker = new SinglePicker<>((Activity) context, data);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);//显示横线
        picker.setShadowVisible(true);
        picker.setTitleText("举报理由");
        picker.setTopHeight(50);//顶部高度
        picker.setTopLineColor(context.getResources().getColor(R.color.color_dddddd));
        picker.setTopLineHeight(1);//顶部线宽
        picker.setTitleTextColor(context.getResources().getColor(R.color.color_333333));
        picker.setCancelTextColor(context.getResources().getColor(R.color.color_108ee9));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(context.getResources().getColor(R.color.color_108ee9));
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTextSize(14);
        // Index 1 preselects the second reason in the list, not the first.
        picker.setSelectedIndex(1);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);//开启比重计算
        picker.setWeightWidth(1);//计多大的比重
        picker.setSelectedTextColor(context.getResources().getColor(R.color.color_333333));
        picker.setUnSelectedTextColor(context.getResources().getColor(R.color.color_a9a9a9));
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        return picker;
    }

    //举报
    private void ReportUser(String uid, String reason) {
        // Sends a report for uid, with the chosen reason in the form field optionsRadios and a
        // fixed siteid of "1".
        Map<String, String> parmas = new HashMap<>();
        parmas.put("uid", uid);
        parmas.put("optionsRadios", reason);
        parmas.put("siteid", "1");

        Factory.provideHttpService().reportUser(ParamUtils.getRequestParam(parmas))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<EmptyEntity, Boolean>() {
                    @Override
                    public Boolean call(EmptyEntity emptyEntity) {
                        LogUtils.i("200-->" + emptyEntity.code);
                        if (("200").equals(emptyEntity.code)) {
                            LogUtils.i("200-->成功");
                            return true;
                        }
                        LogUtils.i("200失败");

                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EmptyEntity>() {
                    @Override
                    public void call(EmptyEntity emptyEntity) {
                        if ("200".equals(emptyEntity.code)) {
                            TUtils.toast(emptyEntity.message);
                        } else {
                            TUtils.toast(emptyEntity.message);
                        }

                    }
                }, new Action1<Throwable>() {
                    // Errors end here with no logging and no message to the user.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
