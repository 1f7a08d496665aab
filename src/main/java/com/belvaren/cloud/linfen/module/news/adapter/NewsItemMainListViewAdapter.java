/*
 * Binds a mixed list of NewsBean rows to a RecyclerView, choosing each row's layout from its item
 * type as registered in the constructor. Types 91, 92, 94 and 95 are section rows: each time one
 * is bound it makes its own network request and fills a marquee, a horizontal list or a banner on
 * the main thread. Type 93 shows an ad image, and types 1 to 5 and 8 are article rows. Article
 * rows get their tag, header, bottom bar, read colour and images from the flags showlose,
 * isrelate, showdyhinfo, isdyhdetail and showedit and from the stored show-image setting. Many
 * clicks are registered with addOnClickListener for the owning screen to handle, while others open
 * pages directly. playposition remembers which video row was last clicked, so that recycling that
 * row releases the shared player.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.CustomControllerForNiceVideo;
import com.belvaren.cloud.linfen.custorm.RoundImageView;
import com.belvaren.cloud.linfen.custorm.VerticalMarqueeLayout;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.HListViewAdapterForSubscribe;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.stx.xhb.xbanner.XBanner;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsItemMainListViewAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {
    /**
     * Context for inflating marquee rows, for Glide loads and for every page navigation started
     * from a row.
     */
    Activity activity;
    /**
     * showedit starts false and is changed only through setShowedit. The other flags are fixed by
     * the constructor that was used.
     */
    private boolean showlose = true, isrelate = false, showdyhinfo = false, isdyhdetail = false,showedit=false;
    /**
     * Layout position of the video row whose controller was last clicked, or -1 if none was
     * clicked. onViewRecycled compares it with a holder's adapter position.
     */
    private int playposition = -1;
    /**
     * Show-image setting, read once at construction. "0" loads real pictures for types 4, 2 and 3,
     * and any other value shows only the placeholder. A change to the setting after construction
     * is not seen by this adapter.
     */
    private String type;
    SPUtil spu;

    /**
     * Main constructor, to which all the others chain. The base adapter uses each bean's
     * getItemType to pick a layout from the table below, and convert branches on the same numbers,
     * so a new type needs both an entry here and a branch there.
     */
    public NewsItemMainListViewAdapter(Activity context, List<NewsBean> allDatas, boolean showlose) {
        super(allDatas);//全部
        this.activity = context;
        spu = SPUtil.getInstance();

        this.showlose = showlose;
        type = spu.getShowImage();
        addItemType(4, R.layout.news_3_item_layout);
        addItemType(2, R.layout.news_list_item_layout);
        addItemType(1, R.layout.news_list_item_nopic_layout);
        addItemType(5, R.layout.news_list_bigitem_layout);
        addItemType(3, R.layout.news_list_item_twopic_layout);
        addItemType(8, R.layout.news_list_bigvideo_layout);
        addItemType(91, R.layout.layout_news_item_jujiao);
        addItemType(92, R.layout.news_subscribe_list_scroll_layout);
        addItemType(93, R.layout.layout_news_item_ad_pic);
        addItemType(94, R.layout.news_zhuanti_banner_layout);
        addItemType(95, R.layout.news_list_scroll_layout_for_dyh);

    }

    /**
     * Builds with no initial list and showlose false. isrelate, showdyhinfo and isdyhdetail all
     * stay false.
     */
    public NewsItemMainListViewAdapter(Activity context) {
        this(context, null, false);
        this.isrelate = isrelate;
    }

    /**
     * Same as the three-argument form with showlose false. isrelate stays false.
     */
    public NewsItemMainListViewAdapter(Activity context, List<NewsBean> allDatas) {
        this(context, allDatas, false);
        this.isrelate = isrelate;
    }

    /**
     * @param isrelate 相关新闻，不显示底部信息
     */
    public NewsItemMainListViewAdapter(Activity context, List<NewsBean> allDatas, boolean showlose, boolean isrelate) {
        // With isrelate true, the last bottom-bar step in convert hides both bottom bars on every
        // article row, whatever the other flags say.
        this(context, allDatas, showlose);
        this.isrelate = isrelate;
    }

    /**
     * @param isrelate 相关新闻
     * @param flag     是否显示订阅号信息
     */
    public NewsItemMainListViewAdapter(Activity context, List<NewsBean> allDatas, boolean showlose, boolean isrelate, boolean flag) {
        // flag becomes showdyhinfo. It switches article rows to the subscription tag view, header
        // and bottom bar, and it also hides the lose-interest button.
        this(context, allDatas, showlose, isrelate);
        this.showdyhinfo = flag;

    }
    /**
     * isdyhdetail true keeps the dyh_root header hidden even while showdyhinfo is on. The other
     * subscription-mode parts stay as flag sets them.
     */
    public NewsItemMainListViewAdapter(Activity context, List<NewsBean> allDatas, boolean showlose, boolean isrelate, boolean flag,boolean isdyhdetail) {
        this(context, allDatas, showlose, isrelate);
        this.showdyhinfo = flag;
        this.isdyhdetail = isdyhdetail;

    }
    /**
     * Inflates one marquee row and fills its two text views. A null inflater is replaced by one
     * built from activity. attachToRoot is false because the caller collects the views and hands
     * them to setViewList. The caller passes the update time as copyfrom.
     */
    private View inflateView(LayoutInflater inflater, VerticalMarqueeLayout marqueeLayout, String title, String copyfrom) {
        View view = null;

        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        view = inflater.inflate(R.layout.layout_marquee_item, marqueeLayout, false);
        TextView textViewTitle = (TextView) view.findViewById(R.id.marquee_title);
        TextView textViewCopyfrom = (TextView) view.findViewById(R.id.marquee_copyfrom);
        textViewTitle.setText(title);
        textViewCopyfrom.setText(copyfrom);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        if (95 == item.getItemType()) {
            // A new layout manager and a new request are made on every bind of this row, so
            // scrolling it back into view fetches the list again.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            RecyclerView rv = helper.getView(R.id.recycler_id);
            rv.setLayoutManager(linearLayoutManager);
            // The adapter is attached only when the request succeeds, so until then the
            // RecyclerView shows whatever it already held.
            getDYHList(rv);
            // A viewmore_dyh click is delivered through the adapter's child-click listener, not
            // handled here.
            helper.addOnClickListener(R.id.viewmore_dyh);
            return;
        } else if (91 == item.getItemType()) {
            final VerticalMarqueeLayout marqueeLayout = helper.getView(R.id.marquee_layout);

            LogUtils.i("init", "getJujiaolist");
            // Asks for page 1 of tid 1077. uid is added only when a user is logged in, so
            // anonymous requests omit it.
            Map<String, String> params = new HashMap<>();
            params.put("tid", "1077");
            params.put("reqPagenum", "1");
            if (spu.getUser() != null) {
                params.put("uid", spu.getUser().getUid());
            }
            Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        // Only code "200" with a non-empty list updates the marquee. Any other
                        // reply leaves its current views in place.
                        if ("200".equals(entity.code) && entity.data != null && entity.data.size() > 0) {
                            List<View> viewList = new ArrayList<>();
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            for (int i = 0; i < entity.data.size(); i++) {
                                // The index is copied into a final local so that each row's click
                                // listener reads its own entry from entity.data.
                                final int position = i;
                                View view = inflateView(inflater, marqueeLayout, entity.data.get(i).getTitle(), entity.data.get(i).getUpdateTime());
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LogUtils.e("click jujiaotaiyuan:" + position);
                                        NewsBean bean = entity.data.get(position);
                                        if (bean == null) return;
                                        // Login gate: when isLogin is "1" and no user is stored,
                                        // the login page opens instead of the article. An empty
                                        // isLogin or any other value opens the article directly.
                                        if(!TextUtils.isEmpty(bean.getIsLogin())&&bean.getIsLogin().equals("1")&&spu.getUser()==null){
                                            PageCtrl.start2LoginActivity(activity);
                                        }else{
                                            ActMgr.pushActivity(activity, bean, "newsitem");
                                        }

                                    }
                                });
                                viewList.add(view);
                            }
                            // Replaces the whole marquee content with the new rows, in the order
                            // the server returned them.
                            marqueeLayout.setViewList(viewList);
                        }
                    }, e -> {
                        // Request failures are only logged, and the row keeps its previous
                        // content.
                        LogUtils.i("异常-->" + e.toString());
                    });
        } else if (92 == item.getItemType()) {
            LogUtils.i("init", "getWeishipin");
            Map<String, String> params = new HashMap<>();
            // Same request shape as type 91, but with tid 1084. The reply fills a horizontal list
            // instead of a marquee.
            params.put("tid", "1084");
            params.put("reqPagenum", "1");
            if (spu.getUser() != null) {
                params.put("uid", spu.getUser().getUid());
            }
            Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        if ("200".equals(entity.code) && entity.data != null && entity.data.size() > 0) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            RecyclerView rv = helper.getView(R.id.recycler_id);
                            rv.setLayoutManager(linearLayoutManager);

                            // The child adapter starts empty and receives entity.data after it is
                            // attached. The click positions it reports therefore index that same
                            // list.
                            HListViewAdapterForVideo videoAdapter = new HListViewAdapterForVideo(null);
                            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                // position comes from the child adapter, whose data is
                                // entity.data, so it selects the clicked entry. The same login
                                // gate as the marquee applies.
                                NewsBean bean = entity.data.get(position);
                                if (bean == null) return;
                                if(!TextUtils.isEmpty(bean.getIsLogin())&&bean.getIsLogin().equals("1")&&spu.getUser()==null){
                                    PageCtrl.start2LoginActivity(activity);
                                }else{
                                    ActMgr.pushActivity(activity, entity.data.get(position), "newsitem");
                                }


                            });
                            rv.setAdapter(videoAdapter);
                            videoAdapter.setNewData(entity.data);
                        }

                    }, e -> {
                        LogUtils.i("异常-->" + e.toString());
                    });
            // Registered at bind time, before and regardless of the reply, so viewmore_video works
            // even when the request fails.
            helper.addOnClickListener(R.id.viewmore_video);


        } else if (93 == item.getItemType()) {
            // Only an ad with at least one image gets its picture and listeners. With no image,
            // nothing in the row is touched during this bind.
            if (item.getImgs() != null && item.getImgs().size() > 0) {
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor).dontAnimate();
                Glide.with(activity).load(item.getImgs().get(0)).apply(options).into((ImageView) helper.getView(R.id.image_ad));


                // Tapping the image opens a web view with the item's newsurl and title directly.
                // close_ad is reported to the owner as a child click.
                helper.getView(R.id.image_ad).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageCtrl.start2WebviewActivity(activity, item.getNewsurl(), item.getTitle());
                    }
                });
                helper.addOnClickListener(R.id.close_ad);

            }

        } else if (94 == item.getItemType()) {
            LogUtils.i("init", "getZhuanti");
            Map<String, String> params = new HashMap<>();
            // Same request shape with tid 972. The reply feeds the banner, its next button and its
            // item clicks.
            params.put("tid", "972");
            params.put("reqPagenum", "1");
            if (spu.getUser() != null) {
                params.put("uid", spu.getUser().getUid());
            }
            Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        if ("200".equals(entity.code) && entity.data != null && entity.data.size() > 0) {
                            XBanner xBanner = helper.getView(R.id.mybanner);
                            List<MyXbannerBean> imgesUrl = new ArrayList<>();

                            // At most five banner pages: eight results give count 5, and three
                            // results give count 3.
                            int count = 5;
                            if (entity.data.size() <= 5) {
                                count = entity.data.size();
                            }
                            for (int i = 0; i < count; i++) {
                                MyXbannerBean bean = new MyXbannerBean();


                                NewsBean newsBean = entity.data.get(i);
                                // Entries with a null bean or no image are still added without a
                                // bannerurl. This keeps banner positions equal to entity.data
                                // indexes, which the item click listener relies on.
                                if (newsBean != null) {
                                    if (newsBean.getImgs() != null && newsBean.getImgs().size() > 0)
                                        bean.setBannerurl(entity.data.get(i).getImgs().get(0));
                                }


                                imgesUrl.add(bean);
                            }
                            xBanner.setBannerData(imgesUrl);
                            // Loads a page's picture only when its URL is non-empty. Pages built
                            // from entries without images get no Glide load.
                            xBanner.loadImage((banner, model, view, position) -> {
                                if (model != null) {
                                    MyXbannerBean path = (MyXbannerBean) model;
                                    if (!TextUtils.isEmpty(path.getXBannerUrl())) {
                                        Glide.with(activity)
                                                .load(path.getXBannerUrl())
                                                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                                .into((ImageView) view);
                                    }
                                }
                            });
                            helper.getView(R.id.goto_next).setOnClickListener(v -> {
                                LogUtils.e("xbanner currentposition:" + xBanner.getBannerCurrentItem());
                                // Moves to the next page and wraps around: with getRealCount 5 and
                                // current item 4, (1 + 4) % 5 gives 0.
                                xBanner.setBannerCurrentItem((1 + xBanner.getBannerCurrentItem() ) % xBanner.getRealCount());
                            });


                            xBanner.setOnItemClickListener((banner, model, view, position) -> {
                                // position is below count, which never exceeds entity.data.size(),
                                // so it indexes the entry the page was built from.
                                NewsBean bean = entity.data.get(position);
                                if (bean == null) {
                                    return;
                                }
                                if(!TextUtils.isEmpty(bean.getIsLogin())&&bean.getIsLogin().equals("1")&&spu.getUser()==null){
                                    PageCtrl.start2LoginActivity(activity);
                                }else{
                                    ActMgr.pushActivity(activity, entity.data.get(position), "newsitem");
                                }

                            });


                        }

                    }, e -> {
                        LogUtils.i("异常-->" + e.toString());
                    });
            // Like the other section rows, the view-more click is registered at bind time,
            // independent of the reply.
            helper.addOnClickListener(R.id.viewmore_zhuanti);

        } else {
            // Every article layout runs through this shared block. Type-specific images follow in
            // the next switch.
            switch (helper.getItemViewType()) {
                case 4:
                case 2:
                case 1:
                case 5:
                case 3:
                case 8:
                    //多选
                    if (showedit){
                        // The check box is shown only in edit mode.
                        helper.setGone(R.id.nwes_item_check,true);
                        // In edit mode each bound check box shows the item's ischecked flag, which
                        // setShowedit clears.
                        helper.setChecked(R.id.nwes_item_check,item.isIschecked());
                    }else{
                        helper.setGone(R.id.nwes_item_check,false);
                    }
                    // The check box click is registered in both modes. When the box is hidden, it
                    // simply cannot be tapped.
                    helper.addOnClickListener(R.id.nwes_item_check);


                    // Read state comes from the local LitePal table. With no NewBeanRead row for
                    // this nid the title is #333333. With one or more rows, or with a null result,
                    // it is #AAAAAA.
                    List<NewBeanRead> newBeanReads = DataSupport.where("nid=?", item.getNid()).find(NewBeanRead.class);
                    if (newBeanReads != null && newBeanReads.size() == 0) {
                        helper.setTextColor(R.id.newsitem_title, Color.parseColor("#333333"));
                    } else {
                        helper.setTextColor(R.id.newsitem_title, Color.parseColor("#AAAAAA"));
                    }
                    // The tag view is newsitem_tag in normal mode and newsitem_tag_dyh in
                    // subscription mode. Only the view for the current mode is shown and styled.
                    if (!TextUtils.isEmpty(item.getNews_flag())) {//显示标签
                        TextView newsitem_tag;
                        if (!showdyhinfo) {
                            helper.setGone(R.id.newsitem_tag, true);
                            newsitem_tag = helper.getView(R.id.newsitem_tag);
                        }else{
                            helper.setGone(R.id.newsitem_tag_dyh, true);
                            newsitem_tag = helper.getView(R.id.newsitem_tag_dyh);
                        }



                        newsitem_tag.setText(item.getNews_flag());
                        //设置标签根据内容区分
                        switch (item.getNews_flag()) {
                            case "专题":
                                newsitem_tag.setTextColor(Color.WHITE);
                                newsitem_tag.setBackgroundResource(R.drawable.bg_zhuanti);
                                break;
                            case "热门":
                                newsitem_tag.setTextColor(Color.WHITE);
                                newsitem_tag.setBackgroundResource(R.drawable.bg_remen);
                                break;
                            case "回顾":
                                newsitem_tag.setTextColor(Color.WHITE);
                                newsitem_tag.setBackgroundResource(R.drawable.bg_huigu);
                                break;
                            case "直播":
                                newsitem_tag.setTextColor(Color.WHITE);
                                newsitem_tag.setBackgroundResource(R.drawable.bg_zhibo);
                                break;
                            case "置顶":
                                newsitem_tag.setTextColor(Color.parseColor("#5F90FF"));
                                newsitem_tag.setBackgroundResource(R.drawable.bg_4_corner_293d78ff);
                                break;
                            case "原创":
                                newsitem_tag.setTextColor(Color.parseColor("#999999"));
                                newsitem_tag.setBackgroundResource(R.drawable.bg_4_corner_bfslide);
                                break;
                            default:
                                // Any other non-empty flag text is shown in #E32416 with no
                                // background.
                                newsitem_tag.setTextColor(Color.parseColor("#E32416"));
                                newsitem_tag.setBackground(null);
                                break;
                        }

                    }else{
                        //没有标签的不显示
                        if (!showdyhinfo) {
                            // With no flag, only the tag view for the current mode is hidden.
                            helper.setGone(R.id.newsitem_tag, false);
                        }else{
                            helper.setGone(R.id.newsitem_tag_dyh, false);
                        }
                    }

                    //订阅号信息控制
                    if(!showdyhinfo){
                        //底部显示
                        helper.setGone(R.id.new_bottom_part, true);
                        //订阅号头部隐藏
                        helper.setGone(R.id.dyh_root, false);
                        // In normal mode the subscription header and bottom bar are hidden and the
                        // normal bottom bar is shown. The last bottom-bar step below sets the bars
                        // again.
                        helper.setGone(R.id.new_bottom_dyhpart, false);

                        helper.addOnClickListener(R.id.news_list_item_more);
                        //显示来源
                        if (!TextUtils.isEmpty(item.getCopyfrom())) {
                            // Falls back to the R.string.copyfrom text when copyfrom is empty. The
                            // update time is shown in both cases.
                            helper.setText(R.id.newsitem_copyfrom, item.getCopyfrom())
                                    .setText(R.id.tv_time_id, item.getUpdateTime());
                        } else {
                            helper.setText(R.id.newsitem_copyfrom, mContext.getResources().getString(R.string.copyfrom))
                                    .setText(R.id.tv_time_id, item.getUpdateTime());
                        }
                    }else{
                        // The header is hidden on the subscription detail screen. Elsewhere it is
                        // shown only when the item carries cele_info.
                        if(isdyhdetail){//订阅号详情不显示头部
                            helper.setGone(R.id.dyh_root, false);
                        }else if(item.getCele_info()!=null){//订阅号头部
                            helper.setGone(R.id.dyh_root, true);
                            helper.addOnClickListener(R.id.dybu);

                            // The avatar falls back to default_avatar while loading and on error.
                            // dybu clicks go to the owner as child clicks.
                            Glide.with(activity).load(item.getCele_info().getHeadimg()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)).into((ImageView) helper.getView(R.id.zkh_pic));
                            helper.setText(R.id.zkh_name,item.getCele_info().getName());

                            // isFocus "1" shows the followed label in grey with no background. Any
                            // other value, null included, shows the follow label with a red
                            // background drawable.
                            if("1".equals(item.getCele_info().getIsFocus())){
                                helper.setText(R.id.dybu,"√已关注");
                                helper.setTextColor(R.id.dybu,Color.parseColor("#aaaaaa"));
                                helper.getView(R.id.dybu).setBackground(null);
                            }else{
                                helper.setText(R.id.dybu,"+关注");
                                helper.setTextColor(R.id.dybu, Color.parseColor("#FD2A3C"));
                                helper.setBackgroundRes(R.id.dybu,R.drawable.bg_25_corner_c89416_slide);
                            }
                        }

                        helper.setGone(R.id.new_bottom_part, false);
                        helper.setGone(R.id.new_bottom_dyhpart, true);
                        //点赞 评论
                        if(item.getCount()!=null){
                            helper.setText(R.id.newsitem_praise_tv_dyh,item.getCount().getPnums());
                            helper.setText(R.id.newsitem_comment_tv_dyh,item.getCount().getCnums());
                        }
                        //发布时间
                        helper.setText(R.id.newsitem_time_dyh,item.getPublish_time());
                    }

                    //不感兴趣文章 显示
                    if (showlose && !showdyhinfo) {
                        // The lose-interest button appears only when showlose is set and
                        // subscription mode is off. Its clicks go to the owner.
                        helper.setGone(R.id.lose_interest_id, true);
                        helper.addOnClickListener(R.id.lose_interest_id);
                    } else {
                        helper.setGone(R.id.lose_interest_id, false);
                    }



                    //底部最终显示
                    if(isrelate) {
                        //相关文章没有底部
                        helper.setGone(R.id.new_bottom_dyhpart, false);
                        // This step overrides the earlier ones. isrelate hides both bars even in
                        // subscription mode. Otherwise showdyhinfo chooses the subscription bar
                        // and normal mode chooses the normal one.
                        helper.setGone(R.id.new_bottom_part, false);
                    }
                    else if(showdyhinfo) {
                        helper.setGone(R.id.new_bottom_part, false);
                        helper.setGone(R.id.new_bottom_dyhpart, true);
                    }else {
                        //普通新闻没有订阅号底部
                        helper.setGone(R.id.new_bottom_dyhpart, false);
                        helper.setGone(R.id.new_bottom_part, true);
                    }


                    // Whole-row clicks go to the owner. The title then shows ovtitle when it is
                    // non-empty and falls back to title.
                    helper.addOnClickListener(R.id.newsItem_root);
                    //标题
                    helper.setText(R.id.newsitem_title, !TextUtils.isEmpty(item.getOvtitle()) ? item.getOvtitle() : item.getTitle());
                    break;

            }
            // Type 1 has no case here, so the no-picture layout gets no image work.
            switch (helper.getItemViewType()) {
                case 4:
                    List<String> threeImgs = item.getImgs();
                    // With setting "0", images are loaded in order for as many of the three slots
                    // as the list fills. Two URLs fill slots one and two, and slot three is not
                    // loaded in this bind.
                    if (type.equals("0")) {
                        if (threeImgs != null && threeImgs.size() > 0) {
                            Glide.with(mContext).load(threeImgs.get(0)).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((RoundImageView) helper.getView(R.id.news_3_item1));
                            if (threeImgs.size() > 1) {
                                Glide.with(mContext).load(threeImgs.get(1)).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((RoundImageView) helper.getView(R.id.news_3_item2));
                                if (threeImgs.size() > 2) {
                                    Glide.with(mContext).load(threeImgs.get(2)).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((RoundImageView) helper.getView(R.id.news_3_item3));
                                }
                            }
                        }
                    } else {
                        // Any other setting puts the placeholder into all three slots, whatever
                        // the item carries.
                        Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.news_3_item1));
                        Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.news_3_item2));
                        Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.news_3_item3));
                    }
                    break;
                case 2:
                    // The play icon is shown only for rtype "6".
                    helper.setGone(R.id.img_play_id, "6".equals(item.getRtype()));
                    if (type.equals("0")) {
                        // A real picture loads only when newsitem_img is visible and the item has
                        // one. Otherwise an empty path is loaded with the placeholder option.
                        if (helper.getView(R.id.newsitem_img).getVisibility() == View.VISIBLE && item.getImgs() != null && item.getImgs().size() > 0) {
                            Glide.with(mContext).load(item.getImgs().get(0)).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((RoundImageView) helper.getView(R.id.newsitem_img));
                        } else {
                            Glide.with(mContext).load("").apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((RoundImageView) helper.getView(R.id.newsitem_img));
                        }
                    } else {
                        Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.newsitem_img));
                    }
                    break;

                case 5:
                    // The video overlay is shown only for rtype "6". Unlike types 4, 2 and 3, this
                    // big-picture layout ignores the show-image setting.
                    helper.setGone(R.id.news_item_video_root, "6".equals(item.getRtype()));
                    if (item.getImgs() != null && item.getImgs().size() > 0) {
                        Glide.with(mContext).load(item.getImgs().get(0)).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((RoundImageView) helper.getView(R.id.newsitem_img));
                    } else {
                        Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.newsitem_img));
                    }
                    break;
                case 3:
                    // With setting "0", a missing second image puts the placeholder in slot two,
                    // and an empty list puts it in both slots.
                    List<String> twoImgs = item.getImgs();
                    if (type.equals("0")) {
                        if (twoImgs != null && twoImgs.size() > 0) {
                            Glide.with(mContext).load(twoImgs.get(0)).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((RoundImageView) helper.getView(R.id.news_3_item1));
                            if (twoImgs.size() > 1) {
                                Glide.with(mContext).load(twoImgs.get(1)).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((RoundImageView) helper.getView(R.id.news_3_item2));

                            } else {
                                Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.news_3_item2));
                            }
                        } else {
                            Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.news_3_item1));
                            Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.news_3_item2));

                        }
                    } else {
                        Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.news_3_item1));
                        Glide.with(mContext).load(R.mipmap.ic_169_hor).into((RoundImageView) helper.getView(R.id.news_3_item2));
                    }
                    break;
                case 8:
                    // Every bind makes a new controller. A click on it records this row's layout
                    // position as playposition for onViewRecycled.
                    final CustomControllerForNiceVideo videoController = new CustomControllerForNiceVideo(activity);
                    videoController.setListener(new CustomControllerForNiceVideo.PositionListener() {
                        @Override
                        public void doclick() {
                            playposition = helper.getLayoutPosition();
                        }
                    });

                    final NiceVideoPlayer videoView = (NiceVideoPlayer) helper.getView(R.id.news_item_videoplayer);
                    videoView.setController(videoController);
                    // The player is set up only when a list video URL exists. The title is cleared
                    // either way.
                    if (!TextUtils.isEmpty(item.getListVideoUrl())) {
                        videoView.setUp(item.getListVideoUrl(), null);
                    }
                    videoController.setTitle("");
                    if (item.getImgs() != null && item.getImgs().size() > 0) {
                        // The cover is loaded into the controller's own image view only when the
                        // item has an image.
                        Glide.with(activity).load(item.getImgs().get(0)).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into(videoController.imageView());
                    }
                    break;
            }
        }

    }

    /**
     * Fetches page 1 of up to 15 subscription accounts, adding uid when a user is logged in. On a
     * "200" reply with a non-empty list it attaches a new HListViewAdapterForSubscribe. Failures
     * are only logged.
     */
    private void getDYHList(RecyclerView rv) {
        LogUtils.i("init", "getDYHList");
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pagesize", "15");
        params.put("isflash", "1");
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        // Uses provideHttpService, not the provideHttpService_Java service that the section rows
        // use.
        Factory.provideHttpService()
                .getDYHList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code) && entity.data != null && entity.data.size() > 0) {

                        rv.setAdapter(new HListViewAdapterForSubscribe(activity, entity.data));
                    }
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                });
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // A row scrolled out of view releases the shared player only if it is the row last
        // clicked. Other rows leave playback alone. The release runs before the base adapter's
        // recycling.
        if (holder.getAdapterPosition() == playposition) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Gives the owner the last clicked video row, or -1 if none was clicked.
     */
    public int getPlayposition() {
        return playposition;
    }

    public void setShowedit(boolean showedit) {
        // Rows reflect the new mode only when they are next bound, because convert reads showedit
        // and ischecked at bind time.
        this.showedit = showedit;
        // Every item's check is cleared, so each switch into or out of edit mode starts with
        // nothing selected.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setIschecked(false);
        }
    }
}
