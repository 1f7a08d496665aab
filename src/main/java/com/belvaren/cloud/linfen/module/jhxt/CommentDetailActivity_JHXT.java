/*
 * Shows one comment thread. The comment passed as "bean" sits at the top, and its replies are
 * listed page by page below. The user can praise the top comment or reply to it or to any listed
 * reply. `cid` holds the id being replied to: it starts as the top comment's id, changes when a
 * reply row is tapped, and resets after posting. `page` and `mFlagRefresh` decide whether a
 * response replaces or extends the list. Praise and posting results go out on `EventBus` as
 * `CommentPraiseEvent` and `CommentFabuEvent`.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.event.CommentFabuEvent;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentBean;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentListBean;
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

/**
 * 评论详情
 */
public class CommentDetailActivity_JHXT extends ToolBarActivity
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    RecyclerView reply_list;
    EditText fabu_edit;
    TextView fabu_bu;
    CircleImageView iv_user_comm;
    TextView tv_content_comm;
    TextView tv_name_comm;
    TextView tv_dianzan_comm;
    TextView title_toolbar;
    ImageView iv_dianzan;
    TextView tv_time_comm;

    //被回复的人的bean
    private JHXT_CommentBean bean;
    //被回复评论的id
    private String cid;
    //文章ID
    private String nid;

    /**
     * `page` is 1-based. It rises in `onLoadMoreRequested`, falls back when a load fails, and
     * resets to 1 after posting. `pageSize` is sent as "offset" and also marks a short, final
     * page.
     */
    private int page = 1;
    private int pageSize = 15;
    private ReplyListAdapter_JHXT adapter;
    /**
     * True means the next response replaces the list. It starts true, turns false after the first
     * fill, and turns true again after a post.
     */
    private boolean mFlagRefresh = true;
    private RequestOptions requestOptions;


    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        title_toolbar.setText("评论详情");
        // The adapter starts with no data; `setListData` fills it.
        adapter = new ReplyListAdapter_JHXT(null);
        reply_list.setAdapter(adapter);
        // Scrolling `reply_list` to its end makes the adapter call `onLoadMoreRequested`.
        adapter.setOnLoadMoreListener(this, reply_list);
        adapter.setOnItemChildClickListener(CommentDetailActivity_JHXT.this);
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .dontAnimate()
                .placeholder(R.drawable.home_mynew)
                .error(R.drawable.home_mynew);
    }


    @Override
    public void initData() {
        super.initData();
        bean = (JHXT_CommentBean) getIntent().getSerializableExtra("bean");
        // Defaulting `cid` to the top comment means posting without tapping a reply answers the
        // top comment.
        cid = bean.getId();

        // Send starts grey and disabled because the input is empty; the watcher below toggles it.
        fabu_bu.setTextColor(Color.parseColor("#cccccc"));
        fabu_bu.setEnabled(false);
        fabu_edit.setHint("回复：" + bean.getNickname());


        nid = getIntent().getStringExtra("nid");
        Glide.with(activity).load(bean.getAvatar_path())
                .apply(requestOptions).into(iv_user_comm);
        tv_name_comm.setText(bean.getNickname());
        tv_time_comm.setText(bean.getCtime_text());
        tv_dianzan_comm.setText(bean.getParise_num());
        // A value of "1" means this user has praised the comment: highlighted icon and primary
        // colour; anything else shows the grey state.
        if ("1".equals(bean.getIs_praised())) {
            iv_dianzan.setImageResource(R.drawable.tabbar_like_light);
            tv_dianzan_comm.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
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
                // Checks the whole field, not the change: empty gives grey and disabled, any text
                // gives primary colour and enabled.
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
     * Sends `nid` as "tid", the top comment id as "topid", type "8", the page, `pageSize` as
     * "offset", and the uid when logged in.
     */
    private void getCommentData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", nid);
        map.put("topid", bean.getId());
        map.put("type", "8");
        map.put("page", page + "");
        map.put("offset", pageSize + "");
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getCommentListJHXT(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.e("code---" + response.data);
                    // A code other than "200" ends loading rather than failing, so the list stops
                    // asking for more.
                    if (response.code.equals("200")) {
                        JHXT_CommentListBean listBean = response.data;
                        setListData(listBean.getList());
                    } else {
                        adapter.loadMoreEnd();
                    }
                }, (e) -> {
                    LogUtils.e(e + "", toString());
                    // Undoing the increment from `onLoadMoreRequested` makes a retry ask for the
                    // same page; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    adapter.loadMoreFail();
                });
    }

    /**
     * With `pageSize` 15, a page of 15 items calls `loadMoreComplete` so another page can load. A
     * page of 9 items, or null, calls `loadMoreEnd`.
     */
    private void setListData(List<JHXT_CommentBean> list) {
        if (mFlagRefresh) {
            adapter.setNewData(list);
            mFlagRefresh = false;
        } else {
            adapter.addData(list);
        }
        if (list == null || list.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    /**
     * Only the `reply_root` child is handled. Tapping it makes that reply the target: the input
     * clears, the hint shows the reply's nickname, and `cid` takes the reply's id.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.reply_root:
                LogUtils.e("nid:" + nid + ",uid:" + (spu.getUser() != null ? spu.getUser().getUid() : "") + ",cid:" + ((JHXT_CommentBean) adapter.getData().get(position)).getId()
                        + ",content:" + ((JHXT_CommentBean) adapter.getData().get(position)).getContent());
                fabu_edit.setText("");
                fabu_edit.setHint("回复：" + ((JHXT_CommentBean) adapter.getData().get(position)).getNickname());
                cid = ((JHXT_CommentBean) adapter.getData().get(position)).getId();
                break;
        }
    }

    /**
     * Dispatches taps by view id. Tapping the top comment's text switches the reply target back to
     * the top comment.
     */
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.fabu_bu://发布
                dofabu();
                break;
            case R.id.ll_dianzan://点赞
                dopraise();
                break;
            case R.id.tv_content_comm://回复评论
                fabu_edit.setText("");
                fabu_edit.setHint("回复：" + bean.getNickname());
                cid = bean.getId();
                break;
        }
    }

    /*
点赞
 */
    private void dopraise() {
        // Always toggles praise on the top comment `bean`, never on the current reply target
        // `cid`.
        Map<String, String> map = new HashMap<String, String>();
        if (SPUtil.getInstance().getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("cid", bean.getId());

        Factory.provideHttpService().addPraiseCommentJHXT(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // The server message is shown whatever the code. Only "200" updates the count
                    // and icon from the returned `nums` and `flag`, and posts them with the
                    // comment id.
                    TUtils.toast(response.message);
                    if (response.code.equals("200")) {

                        tv_dianzan_comm.setText(response.data.getNums());
                        if ("1".equals(response.data.getFlag())) {
                            tv_dianzan_comm.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                            iv_dianzan.setImageResource(R.drawable.tabbar_like_light);
                        } else {
                            tv_dianzan_comm.setTextColor(Color.parseColor("#AAAAAA"));
                            iv_dianzan.setImageResource(R.drawable.item_praise);
                        }
                        CommentPraiseEvent event = new CommentPraiseEvent();
                        event.setCid(bean.getId());
                        event.setNum(response.data.getNums());
                        event.setFlag(response.data.getFlag());
                        EventBus.getDefault().post(event);

                    }
                }, (e) -> {
                    LogUtils.e(e + "", toString());
                });
    }

    /*
    发布回复
     */
    private void dofabu() {
        // Posts the input under `nid` with type "8" and parent `cid`. On success it clears the
        // input and resets the target to the top comment. It then reloads from page 1 with
        // `mFlagRefresh` set so the list is replaced, and announces the post.
        JHXTStatusUtils.addComment_JHXT(nid, "8", cid, fabu_edit.getText().toString(), status -> {
            fabu_edit.setText("");
            cid = bean.getId();
            fabu_edit.setHint("回复：" + bean.getNickname());
            mFlagRefresh = true;
            page = 1;
            CommentFabuEvent event = new CommentFabuEvent();
            EventBus.getDefault().post(event);
            getCommentData();
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting; the error handler in `getCommentData` steps back on failure.
        page++;
        getCommentData();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_comment_detail;
    }
}
