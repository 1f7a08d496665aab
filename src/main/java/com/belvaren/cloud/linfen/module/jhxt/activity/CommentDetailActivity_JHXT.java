/*
 * Shows one comment, passed in as the serializable "bean" extra, together with its paged replies,
 * and lets the user like it or reply to it or to one of its replies. initView wires the list and
 * adapter, and the adapter's load-more callback fetches further pages. initData fills the header
 * from the bean, enables sending only while the input is non-empty and loads page 1. The cid field
 * holds the id the next reply is posted under. Likes and posts are broadcast as CommentPraiseEvent
 * and CommentFabuEvent so the list screen can follow.
 */
package com.belvaren.cloud.linfen.module.jhxt.activity;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.event.CommentFabuEvent;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentBean;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.jhxt.adapter.ReplyListAdapter_JHXT;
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

public class CommentDetailActivity_JHXT extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView reply_list;
    CircleImageView iv_user_comm;
    TextView tv_content_comm;
    TextView tv_name_comm;
    TextView tv_dianzan_comm;
    TextView tv_time_comm;
    ImageView iv_dianzan;
    TextView fabu_bu;
    EditText fabu_edit;
    TextView title_toolbar;
    private ReplyListAdapter_JHXT adapter;
    /**
     * 1-based page of replies; load-more raises it, a failed request lowers it again, and posting
     * resets it to 1.
     */
    private int page = 1;
    private int pageSize = 15;
    private JHXT_CommentBean bean;
    /**
     * Id the next reply is posted under: the opened comment's id at first, switched by tapping a
     * reply and reset after each post.
     */
    private String cid;
    /**
     * True makes the next response replace the data; setListData clears it so later pages append.
     */
    private boolean mFlagRefresh = true;
    private String nid;

    @Override
    public int setMyContentView() {
        return R.layout.layout_comment_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        title_toolbar.setText("评论详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reply_list.setLayoutManager(layoutManager);
        // Starts with no data; the first response fills it through setNewData.
        adapter = new ReplyListAdapter_JHXT(null);
        reply_list.setAdapter(adapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while
        // load-more is open.
        adapter.setOnLoadMoreListener(this, reply_list);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The "bean" extra is required: its id is read on the next line.
        bean = (JHXT_CommentBean) getIntent().getSerializableExtra("bean");
        cid = bean.getId();
        fabu_bu.setTextColor(Color.parseColor("#cccccc"));
        // Sending starts disabled because the input is empty; the watcher below switches it on and
        // off.
        fabu_bu.setEnabled(false);
        fabu_edit.setHint("回复：" + bean.getNickname());
        nid = getIntent().getStringExtra("nid");
        Glide.with(activity).load(bean.getAvatar_path()).apply(new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.default_avatar)
        ).into(iv_user_comm);
        tv_name_comm.setText(bean.getNickname());
        tv_time_comm.setText(bean.getCtime_text());
        tv_dianzan_comm.setText(bean.getParise_num());
        // The flag is compared with "1" constant-first, so a null flag shows the not-praised look.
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any non-empty text, even spaces only, enables the button.
                if(TextUtils.isEmpty(fabu_edit.getText().toString())){
                    fabu_bu.setTextColor(Color.parseColor("#cccccc"));
                    fabu_bu.setEnabled(false);
                }else{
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

    private void getCommentData() {
        Map<String, String> params = new HashMap<>();
        params.put("tid", nid);
        // topid is the opened comment's id, whereas the list screen sends "0" here.
        params.put("topid", bean.getId());
        params.put("type", "4");
        params.put("page", "" + page);
        params.put("offset", pageSize + "");
        if (spu.getUser() != null)
            params.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().getCommentListJHXT(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
                    LogUtils.e("code---" + entity.data);
                    if (entity.code.equals("200")) {
                        setListData(entity.data.getList());
                    } else {
                        // A non-200 answer closes load-more, so no further page is asked for.
                        adapter.loadMoreEnd();
                    }
                }, throwable -> {
                    LogUtils.e(throwable + "", this.toString());
                    // Rolls the page back so the next load-more asks for the same page: a failed
                    // page 3 leaves page at 2, and the retry requests 3 again. Page 1 stays 1.
                    if (page > 1) {
                        page--;
                    }
                    adapter.loadMoreFail();
                });
    }

    private void setListData(List<JHXT_CommentBean> list) {
        if (mFlagRefresh) {
            adapter.setNewData(list);
            mFlagRefresh = false;
        } else {
            adapter.addData(list);
        }
        // Example: 15 rows leave load-more open for the next page; 9 rows or a null list close it.
        if (list == null || list.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.reply_root:
                // uid is only used in the log line.
                String uid = spu.getUser() != null ? spu.getUser().getUid() : null;
                LogUtils.e("nid:"+nid+",uid:"+uid+",cid:"+((JHXT_CommentBean) adapter.getData().get(position)).getId()+
                        ",content:"+((JHXT_CommentBean) adapter.getData().get(position)).getContent());
                fabu_edit.setText("");
                fabu_edit.setHint("回复：" + ((JHXT_CommentBean) adapter.getData().get(position)).getNickname());
                // The next reply now targets this reply: the input is cleared, the hint shows its
                // author and cid takes its id.
                cid = ((JHXT_CommentBean) adapter.getData().get(position)).getId();
                break;
        }
    }

    /**
     * Tap handler for the like area, the send button and the comment text, chosen by view id.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.ll_dianzan:
                dopraise();
                break;
            case R.id.fabu_bu:
                dofabu();
                break;
            case R.id.tv_content_comm:
                fabu_edit.setText("");
                fabu_edit.setHint("回复：" + bean.getNickname());
                // Tapping the main comment's text aims the next reply back at it.
                cid = bean.getId();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request; the error path lowers it again.
        page++;
        getCommentData();
    }

    /**
     * Likes go to the opened comment's id, not to cid, and uid is added only for a logged-in user.
     */
    private void dopraise() {
        Map<String, String> maps = new HashMap<String, String>();
        if (SPUtil.getInstance().getUser() != null)
            maps.put("uid", spu.getUser().getUid());
        maps.put("cid", bean.getId());
        Factory.provideHttpService().praiseComment(ParamUtils.getRequestParam(maps))
                .onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            TUtils.toast(entity.message);
            if (entity.code.equals("200")) {
                // The server's message is shown for any answer. On "200" the count and colour come
                // from the response's nums and flag, not from a local toggle, and the event lets
                // the list screen update the matching row.
                tv_dianzan_comm.setText(entity.data.getNums());
                if ("1".equals(entity.data.getFlag())) {
                    tv_dianzan_comm.setTextColor(mContext.getResources()
                            .getColor(R.color.colorPrimary));
                    iv_dianzan.setImageResource(R.drawable.tabbar_like_light);
                } else {
                    iv_dianzan.setImageResource(R.drawable.item_praise);
                    tv_dianzan_comm.setTextColor(Color.parseColor("#AAAAAA"));
                }
                CommentPraiseEvent event = new CommentPraiseEvent();
                event.setCid(bean.getId());
                event.setNum(entity.data.getNums());
                event.setFlag(entity.data.getFlag());
                EventBus.getDefault().post(event);

            }
        }, throwable -> {
            LogUtils.e(throwable + "", this.toString());
        });
    }

    private void dofabu() {
        // Sends the input as typed under the current cid. The callback aims the next reply back at
        // the main comment and resets paging so the reload replaces the list. It also posts
        // CommentFabuEvent for the list screen.
        JHXTStatusUtils.addComment_JHXT(nid, "4", cid, fabu_edit.getText().toString(), result -> {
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

}
