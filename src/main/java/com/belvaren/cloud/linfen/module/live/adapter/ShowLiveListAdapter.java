/*
 * Builds the live page's four stacked sections, one per item type 0 to 3: current lives, anchor
 * recommendations, upcoming previews and latest replays. Binding a section sets its icon and
 * title, creates a fresh child adapter in the matching field and attaches it to the section's
 * nested RecyclerView. It then registers this class as the child's click listener and starts a
 * page-1 request. Each request runs on the IO scheduler, and on the main thread it replaces the
 * child's data only for a "200" response with a non-empty list. Child clicks come back to
 * onItemChildClick, which opens either the anchor page or the live player.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.live.bean.AnchorBean;
import com.belvaren.cloud.linfen.module.live.bean.LiveMultiBean;
import com.belvaren.cloud.linfen.module.live.bean.SlLiveItemBean;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoUserActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc 直播列表顶部四部分适配器<br>
 */

public class ShowLiveListAdapter extends BaseMultiItemQuickAdapter<LiveMultiBean,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener{

    public ShowLiveListAdapter() {
        // There is no initial list; sections arrive later through the inherited data setters.
        // Types 0, 1 and 3 share view_now_live and type 2 uses view_notice_live. Convert looks up
        // tvTitle, mRecyclerView and goto_all in every one of them.
        super(null);
        addItemType(0,R.layout.view_now_live);
        addItemType(1,R.layout.view_now_live);
        addItemType(2,R.layout.view_notice_live);
        addItemType(3,R.layout.view_now_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMultiBean item) {
        // A click on goto_all goes to the listener set on this outer adapter; onItemChildClick
        // below is registered only on the nested adapters created here.
        helper.addOnClickListener(R.id.goto_all);
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // The switch uses the holder's view type; a type outside 0 to 3 leaves the section with
        // only the goto_all click wired.
        switch (helper.getItemViewType()){
            case 0:
                titleLeftDrawable(helper,R.mipmap.ic_now_live,"正在直播");
                // Each bind, including a rebind after scrolling, replaces the field with a new
                // adapter and fires a new request. The response later writes into whichever
                // adapter the field holds at that moment.
                nowLiveAdapter = new ShowNowLiveAdapter();
                listRcvContent(mRecyclerView,nowLiveAdapter);
                nowLiveAdapter.setOnItemChildClickListener(this);
                fetchNowLiveData();
                break;
            case 1:
                titleLeftDrawable(helper,R.mipmap.ic_master_recomed,"主播推荐");
                masterLiveAdapter = new MasterLiveAdapter();
                listRcvContent(mRecyclerView,masterLiveAdapter);
                masterLiveAdapter.setOnItemChildClickListener(this);
                fetchLiveRecomdData();
                break;
            case 2:
                titleLeftDrawable(helper,R.mipmap.ic_notice_live,"直播预告");
                noticeLiveAdapter = new NoticeLiveAdapter();
                listRcvContent(mRecyclerView,noticeLiveAdapter);
                noticeLiveAdapter.setOnItemChildClickListener(this);
                fetchLiveNoticeData();
                break;
            case 3:
                titleLeftDrawable(helper,R.mipmap.ic_review_live,"最新回顾");
                reviewLiveAdapter = new ReviewLiveAdapter();
                gridRcvContent(mRecyclerView,reviewLiveAdapter);
                reviewLiveAdapter.setOnItemChildClickListener(this);
                fetchLiveReviewData();
                break;
        }

    }

    /**
     * There is one field per section. The request callbacks read these fields instead of capturing
     * the adapter, so each must be assigned before its fetch method runs, as convert does.
     */
    private ShowNowLiveAdapter nowLiveAdapter;
    private MasterLiveAdapter masterLiveAdapter;
    private NoticeLiveAdapter noticeLiveAdapter;
    private ReviewLiveAdapter reviewLiveAdapter;

    /**
     * 直播预告
     */
    private void fetchLiveNoticeData() {
        Map<String,String> params = new HashMap<>();
        // Only page 1 is requested, and live_status "-1" selects upcoming broadcasts. The uid is
        // added only when SPUtil holds a signed-in user; otherwise the request goes out without
        // it.
        params.put("page","1");
        params.put("live_status","-1");
        if (SPUtil.getInstance().getUser()!=null){
            params.put("uid",SPUtil.getInstance().getUser().getUid());
        }
        // subscribeOn moves the call to the IO scheduler and observeOn brings results back to the
        // main thread, where setNewData may touch views. The filter lets every response through.
        Factory.provideHttpService().getSlLiveList(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter((response)->{return  true;})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response)->{
                    if (response!=null){
                        // A non-"200" code, null data or an empty list is ignored, so the section
                        // keeps what it showed before, which for a fresh adapter is nothing.
                        if ("200".equals(response.code)
                                && response.data!=null
                                && response.data.getLists()!=null
                                && response.data.getLists().size()>0){
                            noticeLiveAdapter.setNewData(response.data.getLists());
                        }
                    }
                },(throwable)->{
                    // Failures are only logged; the section stays as it was and no retry is made.
                    LogUtils.e("throwable--"+throwable.getMessage());
                });
    }

    /**
     * 直播回顾数据请求
     */
    private void fetchLiveReviewData() {
        Map<String,String> params = new HashMap<>();
        params.put("page","1");
        // This is the same request as the preview section but with live_status "1", the value that
        // also turns on the review tag in ReviewLiveAdapter.
        params.put("live_status","1");
        if (SPUtil.getInstance().getUser()!=null){
            params.put("uid",SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService().getSlLiveList(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter((response)->{return  true;})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response)->{
                    if (response!=null){
                        if ("200".equals(response.code)
                                && response.data!=null
                                && response.data.getLists()!=null
                                && response.data.getLists().size()>0){
                            reviewLiveAdapter.setNewData(response.data.getLists());
                        }
                    }
                },(throwable)->{
                    LogUtils.e("throwable--"+throwable.getMessage());
                });
    }

    /**
     * 主播推荐数据请求
     */
    private void fetchLiveRecomdData() {
        Map<String,String> params = new HashMap<>();
        params.put("page","1");
        // Unlike the other three sections, this calls getAnchorList with reco "1" and no
        // live_status, so its list feeds the anchor adapter rather than live items.
        params.put("reco","1");
        if (SPUtil.getInstance().getUser()!=null){
            params.put("uid",SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService().getAnchorList(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter((response)->{return  true;})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response)->{
                    if (response!=null){
                        if ("200".equals(response.code)
                                && response.data!=null
                                && response.data.getLists()!=null
                                && response.data.getLists().size()>0){
                            masterLiveAdapter.setNewData(response.data.getLists());
                        }
                    }
                },(throwable)->{
                    LogUtils.e("throwable--"+throwable.getMessage());
                });
    }

    /**
     * 正在直播数据请求
     */
    private void fetchNowLiveData() {
        Map<String,String> params = new HashMap<>();
        params.put("page","1");
        // live_status "0" asks for broadcasts in progress; the response is checked the same way as
        // in the other sections.
        params.put("live_status","0");
        if (SPUtil.getInstance().getUser()!=null){
            params.put("uid",SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService().getSlLiveList(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter((response)->{return  true;})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response)->{
                    if (response!=null){
                        if ("200".equals(response.code)
                                && response.data!=null
                                && response.data.getLists()!=null
                                && response.data.getLists().size()>0){
                            nowLiveAdapter.setNewData(response.data.getLists());
                        }
                    }
                },(throwable)->{
                    LogUtils.e("throwable--"+throwable.getMessage());
                });

    }

    /**
     * 标题左侧drawable设置
     * @param helper
     * @param id
     * @param title
     */
    private void titleLeftDrawable(BaseViewHolder helper, int id, String title){
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to the drawable's minimum size. Only the left slot is filled.
        Drawable drawable = mContext.getResources().getDrawable(id);
        drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(drawable, null, null, null);
        tvTitle.setText(title);
    }


    //----------条目的点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // view is the clicked child inside a nested row, and position indexes the nested adapter
        // passed in. The item is therefore read from that adapter's data, not from this one's.
        switch (view.getId()){
            case R.id.zhubo_item_root:
                // A zhubo_item_root click is cast to AnchorBean and passed to VideoUserActivity as
                // a Gson JSON string under the "mater_show" extra.
                AnchorBean bean = (AnchorBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, VideoUserActivity.class);
                intent.putExtra("mater_show", GsonUtils.GsonString(bean));
                mContext.startActivity(intent);
                break;
            case R.id.live_item_root:
                // ShowNowLiveAdapter and ReviewLiveAdapter register live_item_root for their
                // SlLiveItemBean rows. Ids other than these two cases fall through with no action.
                SlLiveItemBean liveBean = (SlLiveItemBean) adapter.getData().get(position);
                //视频播放入口
                PageCtrl.start2PlayLiveActivity(mContext, liveBean);
                break;
        }
    }

    /**
     * 横向列表区域
     * @param mRecyclerView
     * @param adapter
     */
    private void listRcvContent(RecyclerView mRecyclerView, BaseQuickAdapter adapter){
        // This gives a horizontal, non-reversed strip for the current, recommended and preview
        // sections.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 直播回顾区域
     * @param mRecyclerView
     * @param adapter
     */
    private void gridRcvContent(RecyclerView mRecyclerView, BaseQuickAdapter adapter){
        // The replay grid uses two columns filled row by row, so four replays take two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(adapter);
    }
}
