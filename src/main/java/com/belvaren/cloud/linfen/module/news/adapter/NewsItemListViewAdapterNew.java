/*
 * Binds NewsBean rows into one of six list layouts chosen by item type, for a multi-type
 * RecyclerView adapter. The constructors fix four display switches (flag, isrelate, showdyhinfo,
 * isdyhdetail) and read the stored show-image setting once. convert then works in three passes. It
 * colours the title by whether a NewBeanRead row exists for the item, fills the shared tag, header
 * and footer for every registered type, and loads the images or video player for the specific
 * layout. onViewRecycled releases the shared NiceVideoPlayer when the recycled row sits at
 * playposition.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.RoundImageView;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.List;

import org.litepal.crud.DataSupport;

public class NewsItemListViewAdapterNew extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {
    private Activity activity;
    /**
     * When true, rows show the lose-interest button and register its click; when false that button
     * is collapsed.
     */
    private boolean flag = true;

    /**
     * True for related-news lists, which end with the new_bottom_part footer collapsed after it
     * has been filled.
     */
    private boolean isrelate = false;
    private SPUtil spu;
    /**
     * Show-image setting read from SPUtil in the constructor. convert loads network pictures only
     * when it equals "0", so a later change of the setting does not reach an adapter that already
     * exists.
     */
    private String type;
    /**
     * Switches rows to the subscription variant: the alternative tag view newsitem_tag_dyh, the
     * cele_info header and the dyh footer with praise and comment counts.
     */
    private boolean showdyhinfo = false;
    /**
     * Together with showdyhinfo, collapses the dyh_root header on every row whether or not the
     * item has cele_info.
     */
    private boolean isdyhdetail = false;
    /**
     * Adapter position compared in onViewRecycled to decide whether to release the video player;
     * starts at -1.
     */
    private int playposition = -1;
    public NewsItemListViewAdapterNew(Activity activity, List<NewsBean> datas, boolean flag) {
        super(datas);
        this.activity = activity;
        this.flag = flag;
        spu = SPUtil.getInstance();
        type = spu.getShowImage();
        // Each addItemType call maps a NewsBean item type value to a layout. The switches in
        // convert name the same six values: 1, 2, 3, 4, 5 and 8.
        addItemType(4, R.layout.news_3_item_layout);
        addItemType(2, R.layout.news_list_item_layout);
        addItemType(1, R.layout.news_list_item_nopic_layout);
        addItemType(5, R.layout.news_list_bigitem_layout);
        addItemType(3, R.layout.news_list_item_twopic_layout);
        addItemType(8, R.layout.news_list_bigvideo_layout);
    }

    /**
     * Chains to the three-argument constructor, so layouts, SPUtil and the setting are ready
     * before isrelate is stored.
     */
    public NewsItemListViewAdapterNew(Activity activity, List<NewsBean> datas, boolean flag, boolean isrelate) {
        this(activity,datas, flag);
        this.isrelate = isrelate;
    }
    public NewsItemListViewAdapterNew(Activity activity, List<NewsBean> datas, boolean flag, boolean isrelate,boolean showdyhinfo) {
        this(activity,datas, flag,isrelate);
        this.showdyhinfo = showdyhinfo;
    }

    /**
     * Chains to the four-argument constructor and sets showdyhinfo itself, so it ends with the
     * same fields as the five-argument path plus isdyhdetail.
     */
    public NewsItemListViewAdapterNew(Activity activity, List<NewsBean> datas, boolean flag, boolean isrelate,boolean showdyhinfo,boolean isdyhdetail) {
        this(activity,datas, flag,isrelate);
        this.showdyhinfo = showdyhinfo;
        this.isdyhdetail = isdyhdetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {

        // Queries LitePal for NewBeanRead rows with this item's nid. An empty result keeps the
        // dark #333333 title. One or more rows, or a null result, fall to the else branch and turn
        // the title grey.
        List<NewBeanRead> news = DataSupport.where("nid=?", item.getNid()).find(NewBeanRead.class);
        if (news != null && news.size() == 0) {
            helper.setTextColor(R.id.newsitem_title, Color.parseColor("#333333"));
        } else {
            helper.setTextColor(R.id.newsitem_title, Color.parseColor("#AAAAAA"));
        }
        if(!TextUtils.isEmpty(item.getNews_flag())){
            TextView tag;
            // Layouts carry two tag views, and showdyhinfo picks the one that shows the flag. In
            // this adapter library setGone with true makes a view visible and false sets it to
            // GONE.
            if(!showdyhinfo){
                helper.setGone(R.id.newsitem_tag,true);
                tag = helper.getView(R.id.newsitem_tag);
            }else{
                helper.setGone(R.id.newsitem_tag_dyh,true);
                tag = helper.getView(R.id.newsitem_tag_dyh);
            }

            tag.setText(item.getNews_flag());
            // Each known flag text gets its own text colour and background. Any other non-empty
            // flag shows in #E32416 with its background removed, which also clears a background
            // left over from a recycled row.
            switch (item.getNews_flag()){
                case "置顶":
                    tag.setTextColor(Color.parseColor("#5F90FF"));
                    tag.setBackgroundResource(R.drawable.bg_4_corner_293d78ff);
                    break;
                case "热门":
                    tag.setTextColor(Color.parseColor("#FFFFFF"));
                    tag.setBackgroundResource(R.drawable.bg_remen);
                    break;
                case "回顾":
                    tag.setTextColor(Color.parseColor("#FFFFFF"));
                    tag.setBackgroundResource(R.drawable.bg_huigu);
                    break;
                case "专题":
                    tag.setTextColor(Color.parseColor("#FFFFFF"));
                    tag.setBackgroundResource(R.drawable.bg_zhuanti);
                    break;
                case "直播":
                    tag.setTextColor(Color.parseColor("#FFFFFF"));
                    tag.setBackgroundResource(R.drawable.bg_zhibo);
                    break;
                case "原创":
                    tag.setTextColor(Color.parseColor("#999999"));
                    tag.setBackgroundResource(R.drawable.bg_4_corner_bfslide);
                    break;
                default:
                    tag.setTextColor(Color.parseColor("#E32416"));
                    tag.setBackground(null);
                    break;
            }
        }else{
            // An empty or null flag collapses whichever tag view the current mode uses.
            if(!showdyhinfo){
                helper.setGone(R.id.newsitem_tag,false);
            }else{
                helper.setGone(R.id.newsitem_tag_dyh,false);
            }
        }
        // All six registered types take the same branch, so tag, header, footer, lose-interest
        // button and title binding are shared. Only the image work in the second switch differs by
        // type.
        switch (helper.getItemViewType()) {
            case 2:
            case 1:
            case 4:
            case 3:
            case 5:
            case 8:
                // Default mode: the plain footer with source, time and comment count is filled,
                // and both subscription parts are collapsed.
                if(!showdyhinfo){
                    helper.setGone(R.id.new_bottom_part,true);

                    helper.setGone(R.id.dyh_root,false);
                    helper.setGone(R.id.new_bottom_dyhpart,false);
                    // Falls back to the copyfrom string resource when the item has no source text.
                    if(!TextUtils.isEmpty(item.getCopyfrom())){
                        helper.setText(R.id.newsitem_copyfrom,item.getCopyfrom());
                    }else{
                        helper.setText(R.id.newsitem_copyfrom,mContext.getResources().getString(R.string.copyfrom));
                    }

                    helper.setText(R.id.tv_time_id, item.getUpdateTime());
                    // The comment count gets a text suffix; for example a count of 12 shows as "12
                    // 评".
                    helper.setText(R.id.newsitem_comnum,item.getComcount()+" 评");
                    // Overrides the setGone at the start of this branch, so related lists end with
                    // the footer collapsed and all others with it visible.
                    if(isrelate){
                        helper.setGone(R.id.new_bottom_part, false);
                    }else{
                        helper.setGone(R.id.new_bottom_part, true);
                    }
                }else{
                    // Subscription mode outside a detail list: the header is filled from
                    // cele_info.
                    if(!isdyhdetail){
                        // When cele_info is null, dyh_root is hidden.
                        if(item.getCele_info()!=null){
                            helper.setGone(R.id.dyh_root,true);
                            // Registers the follow button as a child-click target, so the
                            // adapter's child-click listener receives taps on it.
                            helper.addOnClickListener(R.id.dybu);

                            // The avatar uses default_avatar both while loading and on error.
                            // dontAnimate skips the fade-in, so recycled rows swap avatars at
                            // once.
                            Glide
                                    .with(activity)
                                    .load(item.getCele_info().getHeadimg())
                                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                                    .into((ImageView) helper.getView(R.id.zkh_pic));
                            helper.setText(R.id.zkh_name,item.getCele_info().getName());
                            // Only an isFocus of "1" shows the followed state. Any other value,
                            // including null, shows the follow button, because "1".equals accepts
                            // null.
                            if("1".equals(item.getCele_info().getIsFocus())){
                                helper.setText(R.id.dybu, "√已关注");
                                helper.setTextColor(R.id.dybu, Color.parseColor("#aaaaaa"));
                                helper.setBackgroundRes(R.id.dybu,R.drawable.bg_25_corner_aaaaaa_slide);
                            } else{
                                helper.setText(R.id.dybu, "+关注");
                                helper.setTextColor(R.id.dybu, Color.parseColor("#FD2A3C"));
                                helper.setBackgroundRes(R.id.dybu,R.drawable.bg_25_corner_c89416_slide);
                            }
                        }else{
                            helper.setGone(R.id.dyh_root,false);
                        }

                    }else{
                        helper.setGone(R.id.dyh_root,false);
                    }

                    // In subscription mode the plain footer is always collapsed and the dyh footer
                    // shown, whatever isrelate holds.
                    helper.setGone(R.id.new_bottom_part,false);
                    helper.setGone(R.id.new_bottom_dyhpart,true);

                    // Praise count, comment count and publish time are all inside this guard, so
                    // an item without count sets none of the three.
                    if(item.getCount()!=null){
                        helper.setText(R.id.newsitem_praise_tv_dyh,item.getCount().getPnums());
                        helper.setText(R.id.newsitem_comment_tv_dyh,item.getCount().getCnums());
                        helper.setText(R.id.newsitem_time_dyh,item.getPublish_time());
                    }
                }

                // flag both shows the lose-interest button and registers it for child clicks. When
                // flag is false the button is collapsed and no listener is added here.
                if (flag) {
                    helper.setGone(R.id.lose_interest_id, true);
                    helper.addOnClickListener(R.id.lose_interest_id);
                } else {
                    helper.setGone(R.id.lose_interest_id, false);
                }
                // The whole row is registered as a child-click target, so row taps reach the
                // child-click listener with this view id.
                helper.addOnClickListener(R.id.newsItem_root);
                // An empty or null ovtitle falls back to the plain title.
                helper.setText(
                        R.id.newsitem_title,
                        TextUtils.isEmpty(item.getOvtitle()) ? item
                                .getTitle() : item.getOvtitle());
                break;

            default:
                break;
        }

        switch (helper.getItemViewType()) {
            case 2:
                // The play icon shows only for rtype "6"; other values collapse it.
                if("6".equals(item.getRtype())){
                    helper.setGone(R.id.img_play_id, true);
                } else {
                    helper.setGone(R.id.img_play_id, false);
                }
                // With setting "0", the first image loads only if the image view is visible and
                // the list has an entry; otherwise the view gets an empty request with the same
                // placeholder. Any other setting loads the bundled placeholder directly.
                if (type.equals("0")) {
                    if(helper.getView(R.id.newsitem_img).getVisibility()==View.VISIBLE &&item.getImgs() != null && item.getImgs().size() > 0){
                        Glide
                                .with(mContext)
                                .load(item.getImgs().get(0))
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                .into(((RoundImageView) helper
                                        .getView(R.id.newsitem_img)));
                    }else{
                        Glide
                                .with(mContext)
                                .load("")
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                .into(((RoundImageView) helper
                                        .getView(R.id.newsitem_img)));
                    }
                } else {
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_169_hor)
                            .into(((RoundImageView) helper
                                    .getView(R.id.newsitem_img)));
                }
                break;
            case 4:
                List<String> imgs = item.getImgs();
                if (type.equals("0")) {
                    if (imgs != null && imgs.size() > 0) {
                        Glide
                                .with(mContext)
                                .load(imgs.get(0))
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                .into(((RoundImageView) helper
                                        .getView(R.id.news_3_item1)));
                        // This break leaves the whole switch. With one image only the first slot
                        // is loaded; with two, the second is loaded and the third slot is not
                        // touched.
                        if (imgs.size() > 1) {
                            Glide
                                    .with(mContext)
                                    .load(imgs.get(1))
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                    .into(((RoundImageView) helper
                                            .getView(R.id.news_3_item2)));
                        } else {
                            break;
                        }
                        if (imgs.size() > 2) {
                            Glide
                                    .with(mContext)
                                    .load(imgs.get(2))
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                    .into(((RoundImageView) helper
                                            .getView(R.id.news_3_item3)));
                        }
                    } else {
                        // With setting "0" and no images, this break leaves the switch without
                        // loading any slot.
                        break;
                    }
                } else {
                    // Any setting other than "0" puts the placeholder into all three slots.
                    Glide.with(mContext)
                            .load(R.mipmap.ic_169_hor)
                            .into(((RoundImageView) helper
                                    .getView(R.id.news_3_item1)));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_169_hor)
                            .into(((RoundImageView) helper
                                    .getView(R.id.news_3_item2)));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_169_hor)
                            .into(((RoundImageView) helper
                                    .getView(R.id.news_3_item3)));
                }
                break;
            case 3:
                List<String> imgs2 = item.getImgs();
                if (type.equals("0")) {

                    if (imgs2 != null && imgs2.size() > 0) {

                        Glide
                                .with(mContext)
                                .load(imgs2.get(0))
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                .into(((RoundImageView) helper
                                        .getView(R.id.news_3_item1)));

                        // In the two-picture layout a missing second image gets the placeholder,
                        // and an empty or null list puts the placeholder into both slots.
                        if (imgs2.size() > 1) {
                            Glide
                                    .with(mContext)
                                    .load(imgs2.get(1))
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                    .into(((RoundImageView) helper
                                            .getView(R.id.news_3_item2)));

                        } else {
                            Glide.with(mContext).load(R.mipmap.ic_169_hor)
                                    .into(((RoundImageView) helper
                                            .getView(R.id.news_3_item2)));
                        }
                    } else {
                        Glide.with(mContext).load(R.mipmap.ic_169_hor)
                                .into(((RoundImageView) helper
                                        .getView(R.id.news_3_item1)));
                        Glide
                                .with(mContext)
                                .load(R.mipmap.ic_169_hor)
                                .into(((RoundImageView) helper
                                        .getView(R.id.news_3_item2)));
                    }
                } else {
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_169_hor)
                            .into(
                                    ((RoundImageView) helper
                                            .getView(R.id.news_3_item1)));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_169_hor)
                            .into(
                                    ((RoundImageView) helper
                                            .getView(R.id.news_3_item2)));
                }
                break;
            case 5:

                // rtype "6" shows the video overlay root; other values collapse it.
                if("6".equals(item.getRtype())){
                    helper.setGone(R.id.news_item_video_root, true);
                } else {
                    helper.setGone(R.id.news_item_video_root, false);
                }

                List<String> imgs1 = item.getImgs();
                // Unlike the other picture layouts, this one ignores the show-image setting and
                // loads the first image whenever one exists.
                if (imgs1 != null && imgs1.size() > 0) {
                    Glide
                            .with(mContext)
                            .load(imgs1.get(0))
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                            .into(((RoundImageView) helper
                                    .getView(R.id.newsitem_img)));
                } else {
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_169_hor)
                            .into(((RoundImageView) helper
                                    .getView(R.id.newsitem_img)));
                }
                break;
            case 8:
                JzvdStd videoPlayer = (JzvdStd) helper.getView(R.id.news_item_videoplayer);
                // Gives the player the list video URL with an empty title in normal,
                // non-fullscreen mode before the poster is set.
                videoPlayer.setUp(item.getListVideoUrl(), "", Jzvd.SCREEN_NORMAL);
                if (item.getImgs() != null && item.getImgs().size() > 0) {
                    // setVideoImageDisplayType is a static call, so this display type applies to
                    // every JzvdStd, not just this row. The poster is stretched with FIT_XY, and
                    // Glide loads the first image into it, bound to the player view.
                    JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                    videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(videoPlayer)
                            .load(item.getImgs().get(0))
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                            .into(videoPlayer.posterImageView);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Exposes the position that onViewRecycled compares against.
     */
    public int getPlayposition() {
        return playposition;
    }



    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Releases the player before calling super, so the player is freed before the holder goes
        // back to the pool for reuse.
        if (holder.getAdapterPosition() == playposition) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onViewRecycled(holder);
    }
}
