/*
 * Shows a paged list of hot news for one selected date. The date is picked with five radio buttons
 * or a drop-down month calendar. The buttons use DateUtil offsets 4 down to 0 from the shared base
 * year, month and day, and every pick stores mSelectDate. onRefreshData and loadMoreData then call
 * loadNews with pageNum, and the response lands in showNewsHotData, which fills
 * NewsHotListAdapter. initData relies on listAdapter, which initView creates. While the calendar
 * is open, its arrows move year and month, and dismissing it restores them from labelYear and
 * labelMonth.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsCalenderAdapter;
import com.belvaren.cloud.linfen.module.news.adapter.NewsHotListAdapter;
import com.belvaren.cloud.linfen.module.news.listener.OnSingleClickListener;
import com.belvaren.cloud.linfen.module.news.utils.DateUtil;
import com.belvaren.cloud.linfen.module.news.view.pop.PopupWindowManager;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 热点新闻
 *
 */

public class HotNewsActivity extends ToolBarActivity {

    /**
     * Not set by the view binding: showNewsCalender assigns the popup's title here, so this stays
     * null until the calendar first opens.
     */
    private TextView tvTitle;
    ImageView ivLeft;
    SmartRefreshLayout refreshLayout;
    RecyclerView rcvNews;

    //基准时间
    private int pageNum = 1;
    private int year = 0;//年
    private int month = 0;//月
    private int day = 0;//日
    /**
     * Hold the year and month the buttons were last labelled for; the calendar's dismiss listener
     * copies them back into year and month, undoing arrow browsing.
     */
    private int labelYear = 0;//按钮显示的年
    private int labelMonth = 0;//按钮显示的月
    private String mSelectDate;//选中时间
    /**
     * Replaced by DateUtil arrays in initData and on each calendar redraw, so the 5×7 shape is
     * only the starting value.
     */
    private int[][] monthCalender = new int[5][7];//日历对应的 天数
    private CircleHeader_yong circleHeader_yong;
RadioButton rbCalc01;
RadioButton rbCalc02;
RadioButton rbCalc03;
RadioButton rbCalc04;
ImageView ivCalender;

RadioButton rbCalc05;
RadioGroup rgCalc;

LinearLayout llCalender;


    private NewsHotListAdapter listAdapter;
    /**
     * Called by the adapter when the list nears its end; it goes through loadMoreData, so pageNum
     * moves before the request.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () -> {
        loadMoreData();
    };

    /**
     * Calendar popup content, inflated anew on each opening; setCalenderSelectListener reads
     * rcv_date from it, so it must be set first.
     */
    private View mView;
    private NewsCalenderAdapter calenderAdapter;

    @Override
    public void initView() {

        ivLeft.setOnClickListener((view) -> {
            onBackPressed();
        });


        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setRefreshHeader(circleHeader_yong);
        // Pull-to-refresh reuses onRefreshData and so always restarts at page 1.
        refreshLayout.setOnRefreshListener((refreshLayout1 -> onRefreshData()));


        //列表
        rcvNews.setAdapter(listAdapter = new NewsHotListAdapter());
        listAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, rcvNews);
        // OnSingleClickListener routes taps to onNoDoubleClick, which opens the tapped NewsBean
        // through ActMgr under the tag "newsitem".
        listAdapter.setOnItemClickListener(new OnSingleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                NewsBean item = listAdapter.getItem(position);
                ActMgr.pushActivity(HotNewsActivity.this, item, "newsitem");
            }
        });

        //时间选择
        rgCalc.setOnCheckedChangeListener((group, checkedId) ->{
            // Buttons 1 to 5 map to offsets 4 down to 0, the same offsets showBtnDateTime uses for
            // their labels, so each button requests the date it shows; every change then reloads
            // from page 1.
            if (checkedId == R.id.rb_calc_1) {
                mSelectDate = DateUtil.loadDate(4, year, month, day);

            } else if (checkedId == R.id.rb_calc_2) {
                mSelectDate = DateUtil.loadDate(3, year, month, day);

            } else if (checkedId == R.id.rb_calc_3) {
                mSelectDate = DateUtil.loadDate(2, year, month, day);

            } else if (checkedId == R.id.rb_calc_4) {
                mSelectDate = DateUtil.loadDate(1, year, month, day);

            } else if (checkedId == R.id.rb_calc_5) {
                mSelectDate  = DateUtil.loadDate(0, year, month, day);

            }
            HotNewsActivity.this.onRefreshData();
        });

        //头部日历
        ivCalender.setOnClickListener((view)->{
            showNewsCalender();
        });

        mImmersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.color_CC2B1D)
                .init();

    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_hot_news;
    }

    @Override
    public void initData() {

        //获取初始 时间
        year = DateUtil.getCurrYear();
        month = DateUtil.getCurrMonth();
        day = DateUtil.getCurrDay();
        monthCalender = DateUtil.getDayOfMonthCurrent();

        //设置选中
        mSelectDate = DateUtil.loadDate(0, year, month, day);
        showBtnDateTime();
        onRefreshData();

    }

    /**
     * 选择日期
     * @param day 天
     */
    private void setCalenderDay(int day){
        this.day = day;
    }

    /**
     * 下拉刷新
     */
    private void onRefreshData() {
        // Re-enables load-more because showNewsHotData switches it off after a code "209" response
        // or an empty extra page.
        pageNum = 1;
        listAdapter.setEnableLoadMore(true);
        loadNews(true);

    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // The page number advances before the request. A failed request steps it back.
        pageNum++;
            loadNews(false);
    }

    /**
     * 下个月
     */
    private void nextMonth() {
        // Wraps across the year: month 12 becomes 1 of the next year, and prevMonth turns month 1
        // into 12 of the previous year. The grid and title are then rebuilt for the new month.
        if (month == 12) {
            month = 1;
            year++;
        } else {
            month++;
        }
        setCalenderSelectListener();
    }

    /**
     * 上个月
     */
    private void prevMonth() {
        if (month == 1) {
            month = 12;
            year--;
        } else {
            month--;
        }
        setCalenderSelectListener();
    }

    /**
     * 设置按钮显示时间
     */
    private void showBtnDateTime() {
        // Records the month these labels belong to, so that dismissing the calendar can return to
        // it.
        labelYear = year;
        labelMonth = month;
        showDateFormat(rbCalc01,DateUtil.loadDateWeek(4, year, month, day));
        showDateFormat(rbCalc02,DateUtil.loadDateWeek(3, year, month, day));
        showDateFormat(rbCalc03,DateUtil.loadDateWeek(2, year, month, day));
        showDateFormat(rbCalc04,DateUtil.loadDateWeek(1, year, month, day));
        showDateFormat(rbCalc05,DateUtil.loadDateWeek(0, year, month, day));
    }

    private void setCalenderSelectListener(){
        // Needs mView from showNewsCalender. A fresh NewsCalenderAdapter is built for each month
        // shown and is given the base day and mSelectDate to mark the selection.
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.rcv_date);
        monthCalender = DateUtil.getDayOfMonthFormat(year, month);
        recyclerView.setAdapter(calenderAdapter = new NewsCalenderAdapter(this));
        calenderAdapter.setCalenderNewData(monthCalender, year,month,day);
        calenderAdapter.setSelectCalenderDay(mSelectDate);
        // A picked day keeps the browsed year and month as the new base. mSelectDate becomes year,
        // month and day joined by hyphens with no zero padding.
        calenderAdapter.setOnSelectDateListener((sY,sMM,sd,ssd)->{
            HotNewsActivity.this.day = sd;
            mSelectDate = sY +"-"+ sMM + "-"+sd;

            rbCalc05.setChecked(true);//展示效果
            // Runs before the popup closes, so labelYear and labelMonth already hold the picked
            // month when the dismiss listener copies them back.
            showBtnDateTime();//点击时间

            HotNewsActivity.this.onRefreshData();
            PopupWindowManager.getInstance().close();
        });

        tvTitle.setText(year+"年"+month+"月");
    }

    /**
     * 时间表格
     */
    private void showNewsCalender(){

      // Inflated fresh each time; the local ivLeft below is the popup's arrow and hides the
      // activity's back-button field inside this method.
      mView = LayoutInflater.from(this).inflate(R.layout.view_news_calender,null);
       tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        View ivLeft = mView.findViewById(R.id.iv_left);
        View ivRight = mView.findViewById(R.id.iv_right);

        ivLeft.setOnClickListener(view -> prevMonth());
        ivRight.setOnClickListener(view -> nextMonth());

        setCalenderSelectListener();

        // Any dismissal resets year and month to the last labelled month, so browsing with the
        // arrows alone leaves the base date as it was.
        PopupWindowManager.getInstance().init(mView).setOnDismissListener(() -> {
            year = labelYear;
            month = labelMonth;
            PopupWindowManager.getInstance().close();
        }).showAsDropDown(llCalender);


    }


    /**
     * 加载热点新闻数据
     */
    private void loadNews(boolean isRefresh) {
        // Request keys: begin is mSelectDate, pageSize is fixed at 10, page is pageNum, and uid is
        // added only when a user is stored.
        Map<String, String> params = new HashMap<>();
        params.put("begin", mSelectDate);//时间
        params.put("pageSize", String.valueOf(10));//每页条数
        params.put("page", String.valueOf(pageNum));//页码
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }

        // The request runs on the io scheduler, and both callbacks run on the main thread, where
        // they touch the refresh layout and the adapter.
        Factory.provideHttpService().newsHotList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseResultNewsListEntity -> {

                    // On error the message is logged, the refresh finishes and a failed load-more
                    // steps the page number back.
                    showNewsHotData(isRefresh, responseResultNewsListEntity);

                }, throwable -> {
                    LogUtils.d(throwable.getMessage());
                    refreshLayout.finishRefresh();
                    if (!isRefresh) {
                        pageNum--;
                        listAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 展示热点新闻
     *
     * @param isRefresh
     * @param responseResultNewsListEntity
     */
    private void showNewsHotData(boolean isRefresh, NewsListEntity responseResultNewsListEntity) {

        // Reached for both refresh and load-more, so the pull-to-refresh spinner stops either way.
        refreshLayout.finishRefresh();
        //无数据
        if ("209".equals(responseResultNewsListEntity.code)) {
            if (isRefresh) {
                listAdapter.setNewData(null);
            }
            listAdapter.loadMoreEnd(true);
            listAdapter.setEnableLoadMore(false);
        } else {//有数据
            if (isRefresh) {
                listAdapter.setNewData(responseResultNewsListEntity.data);
            } else {
                // On load-more, a null or empty page ends paging the same way.
                if (responseResultNewsListEntity.data != null && !responseResultNewsListEntity.data.isEmpty()) {
                    listAdapter.addData(responseResultNewsListEntity.data);
                } else {
                    listAdapter.loadMoreEnd(true);
                    listAdapter.setEnableLoadMore(false);
                }
            }

            //截取10条
            if (isRefresh && listAdapter.getData().size()>10){
                List<NewsBean> list = listAdapter.getData().subList(0,10);
                listAdapter.setNewData(list);
            }

        }
        listAdapter.loadMoreComplete();//加载完成
    }


    /**
     * 设置日期的样式
     * @param tv
     * @param text
     */
    private void showDateFormat(RadioButton tv, String text){

        // Sets the two characters starting at "周" to size x26; if "周" sits at index 5, indices 5
        // and 6 get the span.
        int wordIndex = text.indexOf("周");
        int scaleSize = getResources().getDimensionPixelOffset(R.dimen.x26);
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(scaleSize);//scale
        spannableString.setSpan(absoluteSizeSpan, wordIndex, wordIndex + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tv.setText(spannableString);

    }


}
