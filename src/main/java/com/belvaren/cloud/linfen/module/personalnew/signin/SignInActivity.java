/*
 * Builds a sign-in screen from fixed data: a horizontal strip of seven day entries with one
 * highlighted, a read-only points bar whose value label follows the thumb, and a vertical list of
 * seven tasks. initView fills every view and relies on the package-private fields already holding
 * views, which SignInActivity_ViewBinding assigns by id. Each progress change on the bar calls
 * setMarginLeftForTextView, which waits until the bar has been laid out before moving the label.
 */
package com.belvaren.cloud.linfen.module.personalnew.signin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.TaskBean;
import com.belvaren.cloud.linfen.model.WeekBean;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends ToolBarActivity {
    /**
     * Left package-private so the binding class in this package can assign and later null these
     * views; they are unusable before binding and after unbind.
     */
    ImageView back;
    TextView ruler;
    RecyclerView weekRv;
    TextView signIn;
    TextView seekBarStart;
    TextView seekBarCurr;
    TextView seekBarEnd;
    SeekBar seekBar;
    TextView seekBarLevelStart;
    TextView getSeekBarLevelEnd;
    TextView integral;
    TextView integralRecord;
    LinearLayout integralShop;
    ImageView shop1Ima;
    TextView shop1Name;
    TextView shop1Integral;
    ImageView shop2Ima;
    TextView shop2Name;
    TextView shop2ntegral;
    TextView taskDaily;
    TextView taskGrowth;
    RecyclerView taskRv;
    /**
     * Both adapters are created in initView and kept so their data or highlight can be changed
     * after the lists are shown.
     */
    private WeekAdapter weekAdapter;
    private TaskAdapter taskAdapter;
    @Override
    public int setMyContentView() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        super.initView();
        weekRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<WeekBean> week = new ArrayList<>();
        // Days are numbered 1 to 7, starting from Sunday; WeekAdapter compares its current value
        // with these numbers to pick the highlighted entry.
        week.add(new WeekBean("周日", 1));
        week.add(new WeekBean("周一", 2));
        week.add(new WeekBean("周二", 3));
        week.add(new WeekBean("周三", 4));
        week.add(new WeekBean("周四", 5));
        week.add(new WeekBean("周五", 6));
        week.add(new WeekBean("周六", 7));
        weekAdapter = new WeekAdapter(week);
        // Set before setAdapter so that the first bind already highlights number 1, the Sunday
        // entry.
        weekAdapter.setCurr(1);
        weekRv.setAdapter(weekAdapter);
        seekBarStart.setText("0");
        seekBarEnd.setText("2000");
        // The maximum matches the "2000" end label, so the label positions computed from
        // progress/max line up with the printed range.
        seekBar.setMax(2000);
        // The listener is registered before setProgress(1500), so moving from 0 to 1500 fires
        // onProgressChanged and places the current-value label for that first value too.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setMarginLeftForTextView(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar.setProgress(1500);
        // Disabling the bar stops the user from dragging it, so progress changes only through
        // code.
        seekBar.setEnabled(false);
        seekBar.setClickable(false);
        taskRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<TaskBean> bean = new ArrayList<>();
        bean.add(new TaskBean("打开客户端签到", 1, "每日首次登陆并签到", 1, 7, false));
        bean.add(new TaskBean("阅读新闻", 1, "每有效阅读一篇，每日上限5积分", 0, 5, true));
        bean.add(new TaskBean("观看视频", 5, "有效观看视频", 0, 5, false));
        bean.add(new TaskBean("发表评论", 1, "每发表一个有效观点", 0, 2, false));
        bean.add(new TaskBean("分享", 1, "每分享一篇，每日上限2积分", 0, 2, false));
        bean.add(new TaskBean("拍摄上传视频", 5, "拍摄发布一段视频", 0, 2, false));
        bean.add(new TaskBean("使用临汾云客户端时长", 5, "使用临汾云客户端累计30分钟", 0, 1, false));

        taskAdapter = new TaskAdapter(bean);
        taskRv.setAdapter(taskAdapter);
    }

    private void setMarginLeftForTextView(final int progess) {
        LogUtils.e("progess----->"+progess);
        // Posting to the seek bar runs the move after pending layout, so getWidth and the label's
        // measured width are not still 0 as they can be during initView.
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                //将当前进度文本移动到滑块对应的位置
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) seekBarCurr.getLayoutParams();
                int wight = seekBar.getWidth();

                // The offset is the thumb's fraction of the bar width, less a quarter of the label
                // width; e.g. progress 1500, max 2000, width 800 and label 80 give 1500/2000*800 -
                // 80/4 = 600 - 20 = 580.
                ll.leftMargin = (int) ((float) progess / (float) seekBar.getMax() * wight) - seekBarCurr.getMeasuredWidth() / 4;
                seekBarCurr.setText(Integer.toString(progess));
                seekBarCurr.setLayoutParams(ll);
            }
        });
    }
}
