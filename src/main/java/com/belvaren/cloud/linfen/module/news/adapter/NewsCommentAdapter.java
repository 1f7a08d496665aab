/*
 * Binds a two-type comment list: type 0 is a full comment row and type 1 is the header view. BRVAH
 * picks each layout from the item's type. Tapping a comment's praise control sends a praise
 * request when the item is not yet praised. A 200 reply is broadcast as a CommentPraiseEvent with
 * the new count. The adapter does not change the item itself, so an EventBus subscriber must
 * update the data and refresh. The class also builds a report-reason picker and has a report
 * request helper.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.news.CommBean;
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
import rx.schedulers.Schedulers;

public class NewsCommentAdapter extends BaseMultiItemQuickAdapter<CommBean,BaseViewHolder> {

    /**
     * Shared preferences helper; its stored user supplies the uid for the praise request.
     */
    private SPUtil spu = SPUtil.getInstance();
    private String nid,cid;
    private Context context;
    public NewsCommentAdapter(List<CommBean> datas, String nid,Context context) {
        super(datas);
        this.nid = nid;
        this.context = context;
        // Type 0 maps to the comment row layout and type 1 to the header layout, matched against
        // each CommBean's item type.
        addItemType(0,R.layout.item_newscomm);
        addItemType(1,R.layout.layout_comment_topview);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommBean item) {
        // Runs for both view types, so each layout needs R.id.vip.
        if ("1".equals(item.getMediatype())){
            helper.getView(R.id.vip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.vip).setVisibility(View.GONE);
        }
        // Header rows (type 1) get only the vip toggle above; everything below is for comment
        // rows.
        if (helper.getItemViewType() == 0) {
            Glide.with(mContext).load(item.getAvatar_path()).apply(new RequestOptions().placeholder(R.drawable.default_avatar).dontAnimate()).into((ImageView) helper.getView(R.id
                    .iv_user_comm));
            helper.setText(R.id.tv_name_comm, item.getNickname());
            // Concatenation yields a String with a trailing space whatever type getUlevel returns.
            helper.setText(R.id.tv_lv_comm, item.getUlevel()+" " );
            helper.setText(R.id.tv_content_comm, item.getContent());
            helper.setText(R.id.tv_time_comm, item.getCreate_time());
            helper.setText(R.id.tv_dianzan_comm, item.getPraise());
            // A count of "0" shows plain "回复" (reply); any other value is shown in brackets, e.g.
            // "5" gives "回复(5)".
            if ("0".equals(item.getCount())){
                helper.setText(R.id.recommen_num,"回复");
            }else {
                helper.setText(R.id.recommen_num,"回复("+item.getCount()+")");
            }
            ImageView ivDianzan = helper.getView(R.id.iv_dianzan);
            TextView tvDianzan = helper.getView(R.id.tv_dianzan_comm);
            // A null ispraise leaves the icon and text colour as they already were on this view.
            if (item.getIspraise()!=null){
                // "0" means not yet praised and gives the grey outline icon; any other non-null
                // value gives the highlighted like icon.
                if ("0".equals(item.getIspraise())){
                    tvDianzan.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    ivDianzan.setImageResource(R.drawable.item_praise);
                }else{
                    tvDianzan.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    ivDianzan.setImageResource(R.drawable.tabbar_like_light);
                }
            }

            // Lets BRVAH forward taps on the nested item_comm view to the adapter's item-click
            // handling.
            helper.setNestView(R.id.item_comm);
            helper.getView(R.id.ll_dianzan).setOnClickListener(v -> {
                // Only "0" sends a request; any other value, null included, shows the "already
                // liked" toast instead.
                if ("0".equals(item.getIspraise())){
                    Priase(item.getCid());
                }else{
                    TUtils.toast("您已点赞");
                }
            });
        }

    }

    /**
     * Needs a logged-in user in SPUtil, since the uid is read from getUser() without a check.
     */
    public void Priase(String cid){
        Map<String, String> map = new HashMap();
        map.put("uid",spu.getUser().getUid());
        map.put("cid",cid);
        // The request runs on the io scheduler and its result is handled on the main thread. This
        // filter lets every response through.
        Factory.provideHttpService().PraiseOnComment(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io()).filter(comResultBeanComResultEntity -> {
                    return true;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                comResultBeanComResultEntity -> {
                    LogUtils.e("code---"+comResultBeanComResultEntity.code);
            // On 200 the new praise count from the response is posted with the comment id. Any
            // other code shows the server's message, and errors are only logged.
            if (comResultBeanComResultEntity.code.equals("200")){
                CommentPraiseEvent event = new CommentPraiseEvent();
                event.setCid(cid);
                event.setNum(comResultBeanComResultEntity.data.getPraisenum());
                EventBus.getDefault().post(event);
            }else{
                TUtils.toast(comResultBeanComResultEntity.message);
            }

        }, throwable -> {
                  LogUtils.e("throwable:" + throwable.toString());
        });
    }

    /**
     * Returns a configured but unshown picker; the caller shows it and reads the choice. The four
     * entries are pornographic content, marketing ads, malicious abuse and other.
     */
    public SinglePicker ShowReport() {
        ArrayList<String> list = new ArrayList<>();
        list.add("淫秽色情");
        list.add("营销广告");
        list.add("恶意攻击谩骂");
        list.add("其他");

        SinglePicker<String> picker = new SinglePicker<>((Activity) context, list);
        // Looping is off, so the wheel stops at the first and last reasons.
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTitleText("举报理由");
        picker.setTopHeight(50);
        picker.setTopLineColor(context.getResources().getColor(R.color.color_dddddd));
        picker.setTopLineHeight(1);
        picker.setTitleTextColor(context.getResources().getColor(R.color.color_333333));
        picker.setCancelTextColor(context.getResources().getColor(R.color.color_108ee9));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(context.getResources().getColor(R.color.color_108ee9));
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTextSize(14);
        // Preselects the second entry, the marketing-ads reason.
        picker.setSelectedIndex(1);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(context.getResources().getColor(R.color.color_333333));
        picker.setUnSelectedTextColor(context.getResources().getColor(R.color.color_a9a9a9));
        picker.setOnSingleWheelListener((index, item) -> {
        });
        return picker;
    }

    /**
     * Sends a report for site id 1.
     */
    private void ReportUser(String uid, String optionsRadios) {
        Map<String, String> map = new HashMap();
        map.put("uid",uid);//评论者uid
        map.put("optionsRadios",optionsRadios);//传中文
        map.put("siteid","1");
        Factory.provideHttpService().reportUser(ParamUtils.getRequestParam(map)).onBackpressureBuffer().
                subscribeOn(Schedulers.io()).filter(s -> {
            LogUtils.i("200-->"+s.code);
            if ("200".equals(s.code)){
                LogUtils.i("200-->"+"成功");
                return true;
            }else{
                LogUtils.i("200"+"失败");
                return false;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
                if ("200".equals(entity.code)){
                    TUtils.toast(entity.message);
                }else {
                    TUtils.toast(entity.message);
                }
        },throwable -> {

        });

    }
}
