/*
 * Shows one comment, passed as the "bean" extra, together with its replies, and lets a logged-in
 * user praise it or reply to it or to one of its replies. The cid field holds the reply target: it
 * starts as the comment's own id, is switched by tapping a reply, and is reset by tapping the
 * comment text or after a successful post. Praise and publish results are announced through
 * EventBus as CommentPraiseEvent and CommentFabuEvent so the comment list can update. Network
 * calls run on the io scheduler and report on the main thread.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.event.CommentFabuEvent;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.news.CommBean;
import com.belvaren.cloud.linfen.model.news.CommEntity;
import com.belvaren.cloud.linfen.module.news.adapter.ReplyListAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CommentDetailActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.title_toolbar)
    TextView title_toolbar;

    @BindView(R.id.iv_user_comm)
    CircleImageView iv_user_comm;
    @BindView(R.id.iv_dianzan)
    ImageView iv_dianzan;

    @BindView(R.id.tv_name_comm)
    TextView tv_name_comm;
    @BindView(R.id.tv_time_comm)
    TextView tv_time_comm;
    @BindView(R.id.tv_dianzan_comm)
    TextView tv_dianzan_comm;
    @BindView(R.id.tv_content_comm)
    TextView tv_content_comm;

    @BindView(R.id.fabu_bu)
    TextView fabu_bu;
    @BindView(R.id.fabu_edit)
    EditText fabu_edit;
    @BindView(R.id.reply_list)
    RecyclerView reply_list;

    private ReplyListAdapter adapter;

    /**
     * Id of the comment the next reply answers; it points at either the main comment or one of its
     * replies.
     */
    private String cid;
    private String nid;
    /**
     * The comment being shown; required, since initData dereferences it immediately.
     */
    private CommBean bean;

    @Override
    public int setMyContentView() {
        return R.layout.layout_comment_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        title_toolbar.setText("评论详情");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reply_list.setLayoutManager(linearLayoutManager);
        // Created with no data; getCommentData supplies the replies once they load.
        adapter=new ReplyListAdapter(null);
        reply_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The "bean" extra must be present, because every later step here reads from it.
        bean = (CommBean) getIntent().getSerializableExtra("bean");
        cid = bean.getCid();
        // The send button starts disabled and grey until the text watcher sees input.
        fabu_bu.setTextColor(Color.parseColor("#cccccc"));
        fabu_bu.setEnabled(false);
        fabu_edit.setHint("回复：" + bean.getNickname());
        nid = getIntent().getStringExtra("nid");

        Glide.with(activity).load(bean.getAvatar_path()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable
                .home_mynew)).into(iv_user_comm);

        tv_name_comm.setText(bean.getNickname());
        tv_time_comm.setText(bean.getCreate_time());
        tv_dianzan_comm.setText(bean.getPraise());
        // "1" marks the comment as already praised by this user and selects the highlighted icon
        // and colour; any other value shows the plain style.
        if("1".equals(bean.getIspraise())){
            iv_dianzan.setImageResource(R.drawable.tabbar_like_light);
            tv_dianzan_comm.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else{
            iv_dianzan.setImageResource(R.drawable.item_praise);
            tv_dianzan_comm.setTextColor(Color.parseColor("#AAAAAA"));
        }
        tv_content_comm.setText(bean.getContent());

        fabu_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Enables sending for any non-empty text; whitespace alone still counts, since
                // only emptiness is checked.
                if (TextUtils.isEmpty(fabu_edit.getText().toString())) {
                    fabu_bu.setTextColor(Color.parseColor("#cccccc"));
                    fabu_bu.setEnabled(false);
                } else {
                    fabu_bu.setTextColor(getResources().getColor(R.color.colorPrimary));
                    fabu_bu.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getCommentData();
    }

    /**
     * Fetches the replies of the main comment. cid is taken from bean, not from the cid field, so
     * the list always belongs to the shown comment even while a reply is targeted.
     */
    private void getCommentData(){
        Map<String,String> params=new HashMap<>();
        params.put("nid",nid);
        if(spu.getUser()!=null){
            params.put("uid",spu.getUser().getUid());
        }
        params.put("cid",bean.getCid());
        Factory.provideHttpService().getMoreCommentList(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<CommEntity, Boolean>() {
                    @Override
                    public Boolean call(CommEntity commListBeanResultEntity) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommEntity>() {
                    @Override
                    public void call(CommEntity resultEntity){
                            // The response replaces the whole reply list, whatever its code.
                            adapter.setNewData(resultEntity.data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(throwable+"",CommentDetailActivity.this.toString());
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.reply_root:
                fabu_edit.setText("");
                fabu_edit.setHint("回复：" + ((CommBean)adapter.getData().get(position)).getNickname());
                // Retargets the next reply at the tapped reply's cid and clears any half-typed
                // text.
                cid = ((CommBean)adapter.getData().get(position)).getCid();
                break;
        }
    }

    @OnClick({R.id.ll_dianzan, R.id.tv_content_comm,R.id.fabu_bu})
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.ll_dianzan:
                dopraise();
                break;
            // Tapping the comment text retargets the reply back at the main comment.
            case R.id.tv_content_comm:
                fabu_edit.setText("");
                fabu_edit.setHint("回复：" + bean.getNickname());
                cid = bean.getCid();
                break;
            case R.id.fabu_bu:
                dofabu();
                break;
        }
    }

    private void dopraise(){
        // Praising requires a logged-in user
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        Map<String,String> params=new HashMap<>();
        params.put("uid",spu.getUser().getUid());
        // The praise always goes to the main comment, regardless of the current reply target.
        params.put("cid",bean.getCid());
        Factory.provideHttpService().PraiseOnComment(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {
                    LogUtils.e("code---" + resultEntity.code);

                    if (resultEntity.code.equals("200")) {
                        tv_dianzan_comm.setText(resultEntity.data.getPraisenum());
                        tv_dianzan_comm.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        iv_dianzan.setImageResource(R.drawable.tabbar_like_light);
                        // The event carries the cid and the new count, so the list screen can
                        // patch the matching row.
                        CommentPraiseEvent event = new CommentPraiseEvent();
                        event.setCid(bean.getCid());
                        event.setNum(resultEntity.data.getPraisenum());
                        EventBus.getDefault().post(event);
                    } else {
                        TUtils.toast(resultEntity.message);
                    }
                }, throwable -> {
                    LogUtils.e(throwable+"",CommentDetailActivity.this.toString());
                });
    }

    private void dofabu(){
        // Replying requires a logged-in user
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("nid", nid);
        map.put("uid", spu.getUser().getUid());
        map.put("cid", cid);
        // Content is sent untrimmed, and cid is whichever comment or reply was last targeted.
        map.put("content", fabu_edit.getText().toString());
        Factory.provideHttpService()
                .newsComment(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {

                    disMissDialog();
                    if ("200".equals(resultEntity.code)) {
                        TUtils.toast(resultEntity.message);
                        fabu_edit.setText("");
                        // After posting, the target resets to the main comment, the replies are
                        // fetched again, and a CommentFabuEvent lets the list screen reload.
                        cid=bean.getCid();
                        fabu_edit.setHint("回复：" + bean.getNickname());
                        getCommentData();
                        CommentFabuEvent commentFabuEvent=new CommentFabuEvent();
                        EventBus.getDefault().post(commentFabuEvent);
                    } else {
                        TUtils.toast(resultEntity.message);
                    }
                }, throwable -> {
                    TUtils.toast("评论失败");
                    disMissDialog();
                });
    }
}
