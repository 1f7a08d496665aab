/*
 * Shows a swipeable full-screen image gallery with a caption, a page counter and a
 * praise/comment/share bar, and picks its data source from how it was launched. initView sets a
 * mode from the intent: a VIEW action gives "browser", otherwise the "from" extra is used. "news"
 * builds pages from a URL list extra, and "album" builds them from a serialized ImgListBean. Any
 * other mode, "browser" included, fetches the album by "rvalue" and the news detail by "nid" with
 * RxJava, then updates views on the main thread. The inner adapter owns the page list and also
 * fills the counter, title and first caption; the page listener keeps currentPosition current so
 * the long-press save dialog can find the shown image's URL.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.MToolBarActivity;
import com.belvaren.cloud.linfen.custorm.DonutProgress;
import com.belvaren.cloud.linfen.custorm.TouchImageView;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.ImageListSubBean;
import com.belvaren.cloud.linfen.model.news.ImgListBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailBean;
import com.belvaren.cloud.linfen.module.news.adapter.RecyclingPagerAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SDFileHelper;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe：新闻图库详情的ACTIVITY
 */

public class NewsAlbum_Activity extends MToolBarActivity implements View.OnClickListener {

    @BindView(R.id.img_detail_title_id)
    RelativeLayout imgDetailTitle;
    @BindView(R.id.img_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.img_detail_content_id)
    TextView mTextViewContent;
    @BindView(R.id.img_detail_number_id)
    TextView mTextViewNumber;
    @BindView(R.id.img_detail_title_m_id)
    TextView mTextViewTitle;
    @BindView(R.id.album_rl_head)
    RelativeLayout album_rl_head;
    @BindView(R.id.album_rl_bottom)
    RelativeLayout album_rl_bottom;
    @BindView(R.id.news_detail_ll_bottom_1)
    LinearLayout newsDetailLlBottom1;

    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;

    @BindView(R.id.tv_creator)
    TextView tv_creator;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_back_1)
    LinearLayout llBack1;
    @BindView(R.id.ll_newdetail_praise)
    LinearLayout llNewdetailPraise;
    @BindView(R.id.ll_newdetail_comments)
    LinearLayout llNewdetailComments;
    @BindView(R.id.ll_newdetail_share)
    LinearLayout llNewdetailShare;

    @BindView(R.id.comments_number_tx)
    TextView commentNumberTx;
    @BindView(R.id.praise_number_tx)
    TextView praiseNumberTx;
    @BindView(R.id.share_number_tx)
    TextView shareNumberTx;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.img_share)
    ImageView imgShare;


    /**
     * Created by initViewPage; every mode fills the pager through this adapter's setList, so
     * initViewPage must run first.
     */
    private NewsAlbumAdapter simpleAdapter;
    /**
     * Index of the shown page, kept by the page listener and read when saving an image.
     */
    private int currentPosition = 0;
    /**
     * Only set in "news" mode; it also supplies the share icon, so in other modes the share icon
     * stays empty.
     */
    private ArrayList<String> images;
    /**
     * Launch mode: "news", "album", "browser" or whatever the "from" extra held; addList also
     * reads it.
     */
    private String from;
    /**
     * Album data, from the intent in "album" mode or from the album request otherwise; source of
     * the title.
     */
    private ImgListBean imgListBean;
    /**
     * News detail from the server; null until that request succeeds, and share and praise do
     * nothing while it is null.
     */
    private NewsDetailBean ndb;
    /**
     * Album id sent as "pid" to the album request.
     */
    private String rvalue;
    /**
     * News id used for the detail request, visit counting, comments and collection.
     */
    private String nid;
    private boolean animationFlag = false;

    /**
     * Save-image dialog; each long press replaces it, and onClick dismisses the latest one.
     */
    private Dialog dialog;

    @Override
    public void initData() {
    }

    /**
     * Decides the mode, then fills the pager from intent extras or from network requests.
     */
    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(true);
        Intent intent = getIntent();
        String action = intent.getAction();
        // A VIEW intent with data is labelled "browser", which matches neither named branch below
        // and so takes the network branch, reading "rvalue" and "nid" extras.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String path = uri.getPath().replace(File.separator, "");
                if (path != null) {
                    from = "browser";
                }
            }
        } else {
            from = intent.getStringExtra("from");
        }

        // Must precede the branches, which all call simpleAdapter.
        initViewPage();
        if ("news".equals(from)) {
            // The extra key is read as spelled, "imags".
            images = intent.getStringArrayListExtra("imags");
            currentPosition = intent.getIntExtra("position", 0);

            // Each URL is wrapped with an empty description, so captions stay blank in this mode.
            List<ImageListSubBean> list = new ArrayList<>();
            for (String url : images) {
                ImageListSubBean bean = new ImageListSubBean("", url);
                list.add(bean);
            }

            simpleAdapter.setList(list);
            try {
                mTextViewTitle.setText(imgListBean.getTitle());
            } catch (Exception e) {
            }

            // Jumps only to a page that exists; with 3 images and position 5 the pager stays on
            // page 0.
            if (simpleAdapter.getCount() > currentPosition) {
                mViewPager.setCurrentItem(currentPosition);
            }
        } else if ("album".equals(from)) {
            currentPosition = 0;
            imgListBean = (ImgListBean) intent.getSerializableExtra("imgbean");
            // A missing bean leaves the pager empty rather than failing.
            if (imgListBean != null) {
                simpleAdapter.setList(imgListBean.getSubphoto());
            }
        } else {
            // The two requests run independently; the album fills the pages and the detail fills
            // the praise and comment bar.
            rvalue = intent.getStringExtra("rvalue");
            nid = intent.getStringExtra("nid");
            LogUtils.e("nid---" + nid + rvalue);
            getAlbum_ni(rvalue);
            getNewsDetails(nid);
        }
    }

    /**
     * Records a view of this news item; called only after the detail request succeeds.
     */
    public void addVisits() {
        APPStatusUtils.addView_APP(nid);
    }

    /**
     * Requests the news detail and fills the counters and praise icon. The uid is sent only when a
     * user is logged in; the site id is fixed to "1" and a device UUID is included. The filter
     * drops non-"200" replies, so the subscriber sees only successes, and failures are just
     * logged.
     */
    private void getNewsDetails(String nid) {
        LogUtils.i("nid-->" + nid);
        Map<String, String> params = new HashMap<String, String>();
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        params.put("siteId", "1");
        params.put("nid", nid);
        params.put("device", DeviceUtils.getMyUUID(this));
        Factory.provideHttpService_Java().newsDetail(ParamUtils.getRequestParam(params)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("detail-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200-->成功");
                        return true;
                    } else {
                        LogUtils.i("200失败");
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                entity -> {
                    addVisits();
                    // Stored so share and praise, which need the news URL, title and nid, can run
                    // after this point.
                    ndb = entity.data;
                    commentNumberTx.setText(ndb.getComcount());
                    praiseNumberTx.setText(ndb.getPraisecount());
                    "1".equals(entity.data.getIsfavorite());
                    // The praise icon is lit when the server marks the item as already praised
                    // ("1").
                    if ("1".equals(entity.data.getIspraise())) {
                        imgPraise.setImageResource(R.drawable.tabbar_like_light);
                    } else {
                        imgPraise.setImageResource(R.drawable.tabbar_like);
                    }
                }
                , throwable -> {
                    LogUtils.i("detail-->throwable-->" + throwable);
                });
    }

    /**
     * Rewrites both counters from ndb, so ndb must be non-null.
     */
    private void setNewsData() {
        commentNumberTx.setText(ndb.getComcount());
        praiseNumberTx.setText(ndb.getPraisecount());
    }

    /**
     * Creates the adapter, attaches it and keeps the counter, caption and currentPosition in step
     * with swipes.
     */
    private void initViewPage() {
        simpleAdapter = new NewsAlbumAdapter();
        mViewPager.setAdapter(simpleAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // The counter is 1-based; index 2 of 5 pages shows "3/5".
                mTextViewNumber.setText((arg0 + 1) + "/" + simpleAdapter.getCount());
                mTextViewContent.setText(simpleAdapter.getDes(arg0));
                // onClick reads this value to pick the image to save.
                currentPosition = arg0;
            }
        });
        mViewPager.setCurrentItem(currentPosition);
    }

    /**
     * One handler for the caption, back, praise, comment, "say something" and share views.
     */
    @OnClick({R.id.img_detail_content_id, R.id.ll_back_1, R.id.ll_newdetail_praise, R.id.ll_newdetail_comments, R.id.ll_newdetail_share, R.id.saysomething})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_detail_content_id:
                // Tapping the caption lets it grow to 10 lines.
                mTextViewContent.setMaxLines(10);
                break;
            case R.id.ll_back_1:
                finish();
                break;
            case R.id.ll_newdetail_praise:
                praiseContent();
                break;
            case R.id.ll_newdetail_comments:
            case R.id.saysomething:
                // Both comment entries open the comment screen for a logged-in user and the login
                // screen otherwise.
                if (spu.getUser() != null) {
                    PageCtrl.startCommActivity(activity, nid);
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_share:
                if (spu.getUser() != null) {
                    // Sharing waits silently until the news detail has loaded.
                    if (ndb == null) {
                        break;
                    }
                    // The uid is appended to the share link; for a news URL "X" and uid "42" the
                    // link is "X/uid/42".
                    String shareurl = ndb.getNewsurl() + "/uid/" + spu.getUser().getUid();
                    String icon = "";
                    if (images != null && images.size() > 0) {
                        icon = images.get(0);
                    }
                    ComMonShareDialog dialog = new ComMonShareDialog.Builder(activity).setTitle(ndb.getTitle())
                            .setLink(shareurl).setImgUrl(icon).create();
                    dialog.show();
                } else {
                    TUtils.toast("请先登录！");
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a praise for ndb's nid, plus the uid when logged in. On "200" it lights the icon,
     * shows the returned count and posts a PraiseEvent with nid and count on the default EventBus
     * so subscribers can sync. Errors are ignored, and nothing happens before the detail loads.
     */
    private void praiseContent() {
        if (ndb == null) {
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        if (spu.getUser() != null) {
            param.put("uid", spu.getUser().getUid());
        }
        param.put("nid", ndb.getNid());
        Factory.provideHttpService().praiseContent(ParamUtils.getRequestParam(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        imgPraise.setImageResource(R.drawable.tabbar_like_light);
                        praiseNumberTx.setText(entity.data.getPraisecount());
                        PraiseEvent event = new PraiseEvent();
                        event.setNid(ndb.getNid());
                        event.setPraisecount(entity.data.getPraisecount());
                        EventBus.getDefault().post(event);
                    }
                }, throwable -> {
                });
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        // Reads the uid without a null check, so a logged-in user is a precondition; the news id
        // goes out as "typeid".
        Map<String, String> param = new HashMap<String, String>();
        param.put("typeid", nid);
        param.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().newsAddCollection(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("200-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                entity -> {
                    if ("200".equals(entity.code)) {
                        // Status "1" means the item is now collected, which also triggers a level
                        // refresh; any other status is shown as a cancellation.
                        if ("1".equals(entity.data.getStatus())) {
                            TUtils.toast("收藏成功");
                            initlevel();
                        } else {
                            TUtils.toast("收藏取消");
                        }
                    } else {
                        TUtils.toast(entity.message);
                    }
                }
                , throwable -> {
                });
    }

    /**
     * Fetches the user's level, stores it on the cached user as "Lv" plus the number (level 3
     * gives "Lv3"), then sends the "com.belvaren.cms.user" broadcast so receivers can refresh. The
     * filter lets every reply through, so a non-"200" reply shows the server message. Like
     * addCollection, it needs a logged-in user.
     */
    private void initlevel() {
        String uid = spu.getUser().getUid();
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("uid", uid);
        maps.put("siteid", "1");
        Factory.provideHttpService().MyLevel(ParamUtils.getRequestParam(maps))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                entity -> {
                    LogUtils.e("code--" + entity.code);
                    if ("200".equals(entity.code)) {
                        spu.getUser().setUlevel("Lv" + entity.data.getUserinfo().getLevel());
                        Intent intent = new Intent();
                        intent.setAction("com.belvaren.cms.user");
                        activity.sendBroadcast(intent);
                    } else {
                        TUtils.toast(entity.message);
                    }
                }
                , throwable -> {
                    LogUtils.e("throwable------" + throwable.getMessage());
                });

    }

    /**
     * Layout that holds every view bound below.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.news_detail_img_main_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler; they are null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Pager adapter over ImageListSubBean pages. Filling it also writes the activity's counter,
     * title and caption views.
     */
    class NewsAlbumAdapter extends RecyclingPagerAdapter {
        private LayoutInflater inflater;
        private List<ImageListSubBean> list = new ArrayList<>();

        public NewsAlbumAdapter() {
            inflater = LayoutInflater.from(activity);
        }

        /**
         * Wraps the index with modulo, so 7 over 5 items gives item 2; it must only be called with
         * a non-empty list.
         */
        public ImageListSubBean getCurrentBean(int currentItem) {
            return list.get(currentItem % list.size());
        }

        /**
         * Empty input is ignored and the previous pages are kept; otherwise the list is replaced.
         */
        public void setList(List<ImageListSubBean> list) {
            if (list.size() > 0) {
                clearList();
                addList(list);
            }
        }

        public int getListSize() {
            return list.size();
        }

        /**
         * Appends the pages, resets the counter to "1/n" for the new size, sets the title from
         * imgListBean and the caption from the first item, then notifies the pager.
         */
        public void addList(List<ImageListSubBean> list) {
            this.list.addAll(list);
            mTextViewNumber.setText("1/" + this.list.size());
            if ("news".equals(from)) {
                // in "news" mode no album bean is loaded
                if (imgListBean != null) {
                    mTextViewTitle.setText(imgListBean.getTitle());
                }
            } else {
                try {
                    mTextViewTitle.setText(imgListBean.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (this.list.size() > 0) {
                mTextViewContent.setText(this.list.get(0).getSubdesc());
            }
            notifyDataSetChanged();
        }

        public void clearList() {
            this.list.clear();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * No bounds check; the index comes from the pager, so it is always within the list.
         */
        public String getDes(int index) {
            return list.get(index).getSubdesc();
        }

        /**
         * Builds a new zoomable image view for each page without reusing convertView. Glide shows
         * a placeholder until the image loads, and a long press opens the save dialog.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            TouchImageView img = new TouchImageView(activity);
            img.setOnLongClickListener(v -> {
                popUpwindow2();
                return true;
            });
            Glide.with(activity).load(list.get(position).getSubphoto()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into(img);
            return img;
        }
    }

    /**
     * Loads album pid and fills the pager, comment count, creator and time. Unlike the other
     * requests, the params map goes out as is, without ParamUtils. Non-"200" replies are filtered
     * out silently, while a network error shows a toast and closes the screen.
     */
    private void getAlbum_ni(String pid) {
        Map<String, String> params = new HashMap<String, String>();
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        params.put("pid", pid);
        params.put("device", DeviceUtils.getMyUUID(activity));
        params.put("siteid", "1");
        LogUtils.i("pid-->" + pid);
        Factory.provideHttpService().albumDetail(params)
                .subscribeOn(Schedulers.io())
                .filter(entity -> "200".equals(entity.code))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                entity -> {
                    LogUtils.e("图集---" + entity.data.getCreator_headimg());
                    // A fresh album always starts on its first page.
                    currentPosition = 0;
                    imgListBean = entity.data;
                    simpleAdapter.setList(entity.data.getSubphoto());
                    commentNumberTx.setText(entity.data.getComcount());
                    commentNumberTx.setText(entity.data.getComcount());
                    tv_creator.setText(entity.data.getCreator());
                    tv_time.setText(entity.data.getCreate_time());
                }
                , throwable -> {
                    LogUtils.i("throwable-->" + throwable.toString());
                    TUtils.toast("获取图集失败");
                    finish();
                });
    }

    /**
     * Builds the save/cancel dialog at the bottom of the screen, lifted 20 pixels. Both buttons
     * are routed to this activity's onClick.
     */
    private void popUpwindow2() {
        dialog = new Dialog(this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.saveimgpoplayout, null);
        TextView savePicView = (TextView) view.findViewById(R.id.savepic);
        TextView cancelSaveView = (TextView) view.findViewById(R.id.cancelsave);
        savePicView.setOnClickListener(this);
        cancelSaveView.setOnClickListener(this);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = 20;
        window.setAttributes(params);
        dialog.show();
    }


    /**
     * Handles the save dialog's buttons. Saving needs mounted external storage and a non-empty URL
     * for the current page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.savepic:
                if (getSDPath() == null) {
                    TUtils.toast("sd卡不存在");
                    break;
                }
                // currentPosition is kept by the page listener, so this is the image being viewed.
                String currentUrl = simpleAdapter.getCurrentBean(currentPosition).getSubphoto();
                if (currentUrl == null || "".equals(currentUrl)) {
                    TUtils.toast("图片格式不正确");
                    break;
                }
                // The extension is taken only from all-lowercase or all-uppercase suffixes;
                // "a.Jpg" or "a.webp" gets no extension.
                String extension = "";
                if (currentUrl.endsWith(".jpg") || currentUrl.endsWith(".JPG")) {
                    extension = ".jpg";
                } else if (currentUrl.endsWith(".png") || currentUrl.endsWith(".PNG")) {
                    extension = ".png";
                } else if (currentUrl.endsWith(".gif") || currentUrl.endsWith(".GIF")) {
                    extension = ".gif";
                } else if (currentUrl.endsWith(".jpeg") || currentUrl.endsWith(".JPEG")) {
                    extension = ".jpeg";
                }
                SDFileHelper sd = new SDFileHelper(this);
                // Names the file from the current time in milliseconds plus the extension, e.g. a
                // URL ending ".PNG" is saved as the separator, the millis and ".png".
                sd.savePicture(File.separator + System.currentTimeMillis() + extension, currentUrl);
                dialog.dismiss();
                break;
            case R.id.cancelsave:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Returns the external storage root path when its state is MEDIA_MOUNTED, else null; onClick
     * uses it only as a presence check.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
            return sdDir.getAbsolutePath();
        }
        return null;
    }
}
