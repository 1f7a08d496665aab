/*
 * Shows one channel's detail card (name, description, start time, view count, logo) and a
 * subscribe button for the ChildsBean passed in. Building the view immediately requests the
 * channel detail by tid. The response fills the card and copies its subscribe flag into the shared
 * bean. The button reads that flag to choose between the subscribe and unsubscribe requests, and
 * each successful request writes the new flag back, so repeated taps alternate. Tapping the more
 * link opens the channel's more page with the same bean.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopTVDetail implements View.OnClickListener {


    private Context context;
    private TextView dybu;

    public View getView() {
        return rootView;
    }

    /**
     * Shared channel state. Its tid keys every request, and its subscribe flag ("1" or "0" as
     * written here) decides what the button does.
     */
    private ChildsBean bean;
    private TextView tv_type_name;
    private TextView desc;
    private ImageView tv_detail_pic;
    private TextView play_time;
    private TextView view_num;

    /**
     * Sent as attach "1" or "0" with a subscribe request.
     */
    private boolean isbroadcast;

    public static TopTVDetail newInstance(Context context,ChildsBean childsBean,boolean isbroadcast) {
        return new TopTVDetail(context,childsBean,isbroadcast);
    }


    public TopTVDetail(Context context, ChildsBean childsBean,boolean isbroadcast) {
        this.context =context;
        this.bean=childsBean;
        this.isbroadcast=isbroadcast;
        initView(context);
        initData();
    }

    private void initData() {

    }

    private View rootView;
    /**
     * Inflates with no parent and binds the views. It then starts the detail request and attaches
     * the subscribe listener; the listener reads the bean only when the button is clicked.
     */
    private void initView(Context context) {
        rootView= LayoutInflater.from(context).inflate(R.layout.layout_top_tv_detail,null);
        tv_type_name =rootView.findViewById(R.id.tv_type_name);
        desc = rootView.findViewById(R.id.desc_detail);
        tv_detail_pic = rootView.findViewById(R.id.tv_detail_pic);
        play_time = rootView.findViewById(R.id.play_time);
        view_num = rootView.findViewById(R.id.view_num);
        dybu = rootView.findViewById(R.id.dybu);
        (rootView.findViewById(R.id.viewmore_tv)).setOnClickListener(this);


        getDetailInfo();

        dybu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a stored user nothing is sent: a toast asks the user to log in and the
                // login screen opens.
                if (SPUtil.getInstance().getUser()==null){
                    TUtils.toast("请先登录");
                    Intent intent = new Intent(context, LoginActivityNew.class);
                    context.startActivity(intent);
                    return;
                }

                // Only "0" subscribes. "1" or any other value, including null, unsubscribes.
                if ("0".equals(bean.getIsSubscribe())) {
                    doFocus();
                }else {
                    doCancelFocus();
                }
            }
        });


    }

    /**
     * The uid is added only for a logged-in user, and the tid comes from the bean passed in.
     * Errors are only logged.
     */
    private void getDetailInfo() {

        LogUtils.i("init", "dofocus");
        Map<String, String> map = new HashMap<>();

        if (SPUtil.getInstance().getUser()!=null){
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        map.put("tid", bean.getTid());
        Factory.provideHttpService().getChannelDetail(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {

                        ChildsBean childsBean= entity.data;

                        setData(childsBean);
                        // Copying the server's flag into the bean keeps the button's next action
                        // in step with the label setData just showed.
                        bean.setIsSubscribe(childsBean.getIsSubscribe());

                    }

                }, e -> LogUtils.i(bean.getTid() + "添加浏览量异常-->" + e.toString()));
    }

    /**
     * A null payload leaves the card as inflated. The start time is set only when extra exists and
     * its start time is non-empty; otherwise the layout's own text stays. The button shows the
     * subscribed label only for "1", and every other value shows "+订阅".
     */
    private void setData(ChildsBean data) {
        if (data==null) return;
        tv_type_name.setText(data.getCnname());
        desc.setText(data.getDesc());
        if (data.getExtra()!=null &&!TextUtils.isEmpty(data.getExtra().getStart_time()))play_time.setText(data.getExtra().getStart_time());
        view_num.setText(data.getVnums());
        Glide.with(context).load(data.getLogo()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor).dontAnimate()).into(tv_detail_pic);
        if ("1".equals(data.getIsSubscribe())) {
            dybu.setText("√已订阅");
            dybu.setBackgroundResource(R.drawable.bg_detail_focus);
        } else {
            dybu.setText("+订阅");
            dybu.setBackgroundResource(R.drawable.bg_detail_nofocus);
        }
    }

    /**
     * Shows the server's message whatever the code. Only on "200" does it reset the button and set
     * the bean to "0", so after a failed request the next tap also unsubscribes.
     */
    private void doCancelFocus() {

        LogUtils.i("init", "dofocus");
        Map<String, String> map = new HashMap<>();

        if (SPUtil.getInstance().getUser()!=null){
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        map.put("tid", bean.getTid());


        Factory.provideHttpService().docancelFocusChannel(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {

                    TUtils.toast(entity.message);

                    if ("200".equals(entity.code)) {

                        dybu.setText("+订阅");
                        dybu.setBackgroundResource(R.drawable.bg_detail_nofocus);
                        bean.setIsSubscribe("0");

                    }


                }, e -> LogUtils.i(bean.getTid() + "添加浏览量异常-->" + e.toString()));


    }


    /**
     * Works like doCancelFocus but also sends attach: "1" for a broadcast channel and "0"
     * otherwise. On "200" the bean becomes "1", so the next tap unsubscribes.
     */
    private void doFocus() {

        LogUtils.i("init", "dofocus");
        Map<String, String> map = new HashMap<>();

        if (SPUtil.getInstance().getUser() != null) {
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        map.put("tid", bean.getTid());

        map.put("attach", isbroadcast?"1":"0");

        Factory.provideHttpService().doFocusChannel(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {

                    TUtils.toast(entity.message);

                    if ("200".equals(entity.code)) {

                        bean.setIsSubscribe("1");
                        dybu.setText("√已订阅");
                        dybu.setBackgroundResource(R.drawable.bg_detail_focus);

                    }


                }, e -> LogUtils.i(bean.getTid() + "添加浏览量异常-->" + e.toString()));
    }

    public void refreshData() {
        initData();
    }

    @Override
    public void onClick(View view) {

        // Opens the more page for this channel, passing true as the last argument.
        if (view.getId() == R.id.viewmore_tv){
            PageCtrl.start2TVMoreActivity(context, bean,true);

        }
    }
}
