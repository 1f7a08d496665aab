/*
 * Shows the user-center screen: a header with nickname, avatar, score row and a sign-in button,
 * plus a menu of eight entries that open other activities. Login state is read from spu.getUser(),
 * and a null user counts as logged out, which sends most taps to the login page. The header is
 * refreshed from initView, from the UserInfoEvent subscription and from the LoginQuitBR receiver,
 * which initData registers and onDestroyView unregisters. The sign status, score and token refresh
 * requests run on the IO scheduler and deliver to the main thread, where their handlers change the
 * views.
 */
package com.belvaren.cloud.linfen.module.personalnew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.MineMenuBean;
import com.belvaren.cloud.linfen.model.usercenter.EmptyEntity;
import com.belvaren.cloud.linfen.model.usercenter.IsSignEntity;
import com.belvaren.cloud.linfen.model.usercenter.LevelEntity;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.mine.MineBaoliaoActivity;
import com.belvaren.cloud.linfen.module.mine.MineHistoryActivity;
import com.belvaren.cloud.linfen.module.mine.MineOfficialActivity;
import com.belvaren.cloud.linfen.module.mine.MinePraiseActivity;
import com.belvaren.cloud.linfen.module.mine.MineShowPicActivity;
import com.belvaren.cloud.linfen.module.news.utils.DateUtil;
import com.belvaren.cloud.linfen.module.personal.acticity.CollectionActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.MyCommActivity;
import com.belvaren.cloud.linfen.module.personalnew.event.UserInfoEvent;
import com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang.WenzhengActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.ClickUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WodeFragment_SJZ extends BaseFragment {
    /**
     * These action strings are both broadcast filters and values compared with UserInfoEvent
     * actions. ACTION_USER redraws the logged-in header, while ACTION_QUIT and ACTION_QUIT_LOGIN
     * both reset it to the logged-out look.
     */
    public static final String ACTION_USER = "com.belvaren.cms.user";
    public static final String ACTION_QUIT = "com.belvaren.cms.quit";
    public static final String ACTION_QUIT_LOGIN = "com.belvaren.cms.quit.login";
    /**
     * Kept so onDestroyView can unregister exactly this instance; it is nulled there, so a
     * repeated destroy skips unregistering.
     */
    private LoginQuitBR loginQuitBR;
    /**
     * The view fields below are assigned by WodeFragment_SJZ_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.mine_system_set)
    TextView tvSytem;
    @BindView(R.id.mine_feedback)
    TextView tvFeedback;
    @BindView(R.id.mine_user_integral_ll)
    RelativeLayout llSigned;
    @BindView(R.id.mine_about_us)
    TextView tvAbout;
    @BindView(R.id.mine_user_integral)
    TextView tvScore;
    @BindView(R.id.mine_user_signIn)
    TextView tvSign;
    @BindView(R.id.mine_menu_rv)
    RecyclerView rcvMineMenu;
    @BindView(R.id.login_usercenter_main)
    TextView tvName;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.photo_usercenter_main)
    RoundedImageView ivPhoto;
    //图片圆角按需配置
    private RequestOptions requestOptions;
    /**
     * The sign button's background cast to GradientDrawable and recoloured in place; it is fetched
     * again before each recolour because toSignResult can swap the background.
     */
    private GradientDrawable mDrawable;
    private MineMenuAdapter menuAdapter;
    /**
     * Insertion order in initData is display order; each label string is also the key that
     * onMenuItemClick switches on.
     */
    private List<MineMenuBean> menus = new ArrayList<>();

    public static WodeFragment_SJZ newInstance() {
        return new WodeFragment_SJZ();
    }

    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(false).init();
        tvSytem.setOnClickListener(v -> PageCtrl.start2SystemSetActivity(activity));
        tvAbout.setOnClickListener(v -> toAbout(v));
        tvFeedback.setOnClickListener(v -> toFeedback(v));
        flContent.setOnClickListener(v -> checkUser(v));
        tvSign.setOnClickListener(v -> doSigned());

        // Skips Glide's memory cache so each avatar load goes past it; circleCrop rounds the image
        // and the default avatar shows both while loading and on failure.
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .circleCrop()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);

        // Logged out shows the placeholder header; logged in fills the name and avatar and asks
        // the server for today's sign status.
        if (spu.getUser() == null) {
            setNormalState();
        } else {
            isSigned();
        }
    }

    @Override
    public void initData() {
        // Registered on the host activity, so it outlives the fragment view unless onDestroyView
        // unregisters it.
        loginQuitBR = new LoginQuitBR();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_QUIT);
        filter.addAction(ACTION_USER);
        filter.addAction(ACTION_QUIT_LOGIN);
        activity.registerReceiver(loginQuitBR, filter);

        // Labels must match the case strings in onMenuItemClick exactly; an entry with no matching
        // case does nothing when a logged-in user taps it.
        menus.add(new MineMenuBean("评论", R.mipmap.mine_menu_comment));
        menus.add(new MineMenuBean("收藏", R.mipmap.mine_menu_collect));
        menus.add(new MineMenuBean("点赞", R.mipmap.mine_menu_praise));
        menus.add(new MineMenuBean("历史", R.mipmap.mine_menu_history));
        menus.add(new MineMenuBean("订阅", R.mipmap.mine_menu_sub));
        menus.add(new MineMenuBean("报料", R.mipmap.mine_menu_fact));
        menus.add(new MineMenuBean("晒照", R.mipmap.mine_menu_baoliao));
        menus.add(new MineMenuBean("问政", R.mipmap.mine_menu_webzheng));

        rcvMineMenu.setAdapter(menuAdapter = new MineMenuAdapter(menus));

        menuAdapter.setOnItemClickListener((adapter, view, i) -> onMenuItemClick(i));
    }

    /**
     * Any item sends a logged-out user to login; otherwise the tapped item's label picks the
     * activity, and an unmatched label falls through silently.
     */
    private void onMenuItemClick(int i){
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
        }else {
            switch (menuAdapter.getItem(i).getName()){
                case "评论":
                    startActivity(new Intent(activity, MyCommActivity.class));
                    break;
                case "收藏":
                    startActivity(new Intent(activity, CollectionActivity.class));
                    break;
                case "历史":
                    startActivity(new Intent(activity, MineHistoryActivity.class));
                    break;
                case "点赞":
                    startActivity(new Intent(activity, MinePraiseActivity.class));
                    break;
                case "订阅":
                    startActivity(new Intent(activity, MineOfficialActivity.class));
                    break;
                case "报料":
                    startActivity(new Intent(activity, MineBaoliaoActivity.class));
                    break;
                case "晒照":
                    startActivity(new Intent(activity, MineShowPicActivity.class));
                    break;
                case "问政":
                    startActivity(new Intent(activity, WenzhengActivity.class));
                    break;
            }
        }
    }

    /**
     * The double-click check returns early so one tap cannot open the page twice.
     */
    private void toFeedback(View v) {
        if (ClickUtil.isDoubleClick(activity, v)) {
            return;
        }
        if (spu.getUser() == null)
            PageCtrl.start2LoginActivity(activity);
        else
            PageCtrl.start2UserSuggestActivity(activity);
    }

    private void toAbout(View v) {
        if (ClickUtil.isDoubleClick(activity, v)) {
            return;
        }
        PageCtrl.startAboutActivity(activity);
    }

    private void checkUser(View v) {
        if (ClickUtil.isDoubleClick(activity, v)) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
        } else
            PageCtrl.start2AccountSetActivity(activity);
    }

    /**
     * Runs on the main thread because it touches views. Events are ignored when logged out, and
     * any action other than ACTION_USER is also ignored; this path refreshes the sign status but,
     * unlike the receiver, does not change the score row's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(UserInfoEvent event) {
        if (spu.getUser() == null) {
            return;
        } else if (ACTION_USER.equals(event.getAction())) {
            tvName.setText(spu.getUser().getNickname());
            Glide.with(ivPhoto)
                    .load(spu.getUser().getAvatar_path())
                    .apply(requestOptions)
                    .into(ivPhoto);
            isSigned();
        }
    }

    /**
     * Both legal texts open in the in-app web page with their own title; the two view ids are
     * wired by the generated binding.
     */
    @OnClick({R.id.tv_control, R.id.tv_yinsi})
    void onClick(View view) {
        if (view.getId() == R.id.tv_control) {
            PageCtrl.start2WebviewActivity(activity, "http://static.news.example/files/app/portal/html/News/202112/15/99411.html?v=1640317580",
                    "用户协议");
        } else if (view.getId() == R.id.tv_yinsi) {
            PageCtrl.start2WebviewActivity(activity,
                    "http://static.news.example/files/app/portal/html/News/202112/11/99324.html?v=1639196794",
                    "隐私政策");
        }
    }

    /**
     * The score is reloaded on every resume, so coming back from the sign-in page shows the new
     * total.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadScore();
    }

    /**
     * The receiver is unregistered before the superclass tears the view down.
     */
    @Override
    public void onDestroyView() {
        if (loginQuitBR != null) {
            activity.unregisterReceiver(loginQuitBR);
            loginQuitBR = null;
        }
        super.onDestroyView();
    }

    /**
     * Resets the header to the logged-out look and hides the score row. It requires tvSign's
     * background to be a GradientDrawable, or the cast throws.
     */
    private void setNormalState() {
        tvSign.setText("积分任务");
        tvName.setText("登录/注册");
        mDrawable = (GradientDrawable) tvSign.getBackground();
        mDrawable.setColor(Color.parseColor("#F82A24"));
        ivPhoto.setImageResource(R.drawable.default_avatar);
        llSigned.setVisibility(View.GONE);
    }

    /**
     * The name and avatar are set first, then the sign status is requested; toSignResult applies
     * the answer, and on error only a log line is written, so the button keeps its previous state.
     */
    private void isSigned() {
        tvName.setText(spu.getUser().getNickname());
        Glide.with(activity)
                .load(spu.getUser().getAvatar_path())
                .apply(requestOptions)
                .into(ivPhoto);
        Map<String, Object> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService()
                .isSign(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::toSignResult, throwable -> LogUtils.e("throwable------" + throwable.getMessage()));
    }

    /**
     * The user is read from the SPUtil singleton. If its expire value is null the tap does
     * nothing; a positive time between now and expire opens the sign page directly, and otherwise
     * the token is refreshed first and the page opens only after a successful refresh.
     */
    private void doSigned() {
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        UserBean cur = SPUtil.getInstance().getUserInfo();
        if (cur.getExpire() != null) {
            long time = DateUtil.getTimeBetween(System.currentTimeMillis(), cur.getExpire());
            if (time > 0) {
                startActivity(new Intent(activity, MineSignActivity.class));
            } else {
                // token expired: refresh it before opening the sign-in page
                Map<String, Object> map = new HashMap<>();
                map.put("refresh_token", cur.getRefresh_token());
                Factory.provideHttpService()
                        .refreshToken(cur.getToken(), ParamUtils.getRequestParam(map))
                        .onBackpressureBuffer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                                    // Only a "200" code with non-null data continues; any other
                                    // reply or an error leaves the user on this screen with just a
                                    // log line.
                                    if ("200".equals(result.code) && result.data != null) {
                                        showTokenResultData(result.data);
                                    }
                                },
                                throwable -> LogUtils.e(throwable.getMessage()));

            }
        }
    }

    /**
     * The refreshed token, refresh token and expiry are written into the stored user before the
     * sign page starts, so requests made from that page already see the new token.
     */
    private void showTokenResultData(RefreshTBean bean) {
        UserBean user = spu.getUser();
        user.setRefresh_token(bean.getRefresh_token());
        user.setExpire(bean.getExpire());
        user.setToken(bean.getToken());
        spu.setUser(user);
        startActivity(new Intent(activity, MineSignActivity.class));
    }

    /**
     * Does nothing when logged out; otherwise toScoreResult handles the reply.
     */
    private void loadScore() {
        if (spu.getUser() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService()
                .MyLevel(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::toScoreResult, throwable -> LogUtils.e(throwable.getMessage()));
    }

    /**
     * On "200" the button is marked as signed and the score is reloaded so the new points show;
     * any other code toasts the server's message.
     */
    private void showSignResultData(EmptyEntity result) {
        if ("200".equals(result.code)) {
            TUtils.toast("签到成功");
            mDrawable = (GradientDrawable) tvSign.getBackground();
            mDrawable.setColor(Color.parseColor("#D3D3D3"));
            tvSign.setText("已签到");
            loadScore();
        } else {
            TUtils.toast(result.message);
        }
    }

    /**
     * An issign value of "1" marks the button as signed; any other value restores the unsigned
     * text and replaces the background resource, which gives later getBackground calls a fresh
     * drawable to cast.
     */
    private void toSignResult(IsSignEntity signEntity) {
        if ("200".equals(signEntity.code)) {
            if ("1".equals(signEntity.data.getIssign())) {
                mDrawable = (GradientDrawable) tvSign.getBackground();
                mDrawable.setColor(Color.parseColor("#D3D3D3"));
                tvSign.setText("已签到");
            } else {
                tvSign.setText("积分任务");
                tvSign.setBackgroundResource(R.drawable.red_18_bg);
            }
        } else {
            TUtils.toast(signEntity.message);
        }
    }

    /**
     * The score row is made visible only when exp1 is non-empty. For example, a reply with an
     * empty exp1 shows "0" but leaves the row as it was, so it stays hidden after setNormalState.
     */
    private void toScoreResult(LevelEntity scoreEntity) {
        if ("200".equals(scoreEntity.code)) {
            if (null != scoreEntity.getData()&&null != scoreEntity.getData().getUserinfo() && !TextUtils.isEmpty(scoreEntity.getData().getUserinfo().getExp1())){
                llSigned.setVisibility(View.VISIBLE);
                tvScore.setText(scoreEntity.getData().getUserinfo().getExp1());
            }else {
                tvScore.setText("0");
            }
        } else
            LogUtils.e(scoreEntity.message);
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_usercenter_sjz_main;
    }

    /**
     * Non-static, so it reads the fragment's spu and views directly; it is only safe while the
     * view is bound, which onDestroyView's unregister ensures.
     */
    public class LoginQuitBR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            } else if (action.equals(ACTION_USER)) {
                if (spu.getUser() != null) {
                    tvName.setText(spu.getUser().getNickname());
                    Glide.with(ivPhoto)
                            .load(spu.getUser().getAvatar_path())
                            .apply(requestOptions)
                            .into(ivPhoto);
                    // Unlike userEvent, a login broadcast also shows the score row, even before
                    // any score has loaded.
                    llSigned.setVisibility(View.VISIBLE);
                }
            } else if (action.equals(ACTION_QUIT) || action.equals(ACTION_QUIT_LOGIN)) {
                setNormalState();
            }
        }
    }

}
