/*
 * Shows an expert's profile screen with a collapsing top bar and a ViewPager holding two
 * question-and-answer fragments. onCreate inflates the layout, binds the views through ButterKnife
 * and starts the immersive status bar, then runs initTopbar and initData. Both of those read bound
 * views (mTopBar, mCollapsingTopBarLayout, daren_pager), so they only work after binding has run.
 * The header views daren_pic, daren_name and daren_desc are bound but never filled here.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

//达人详情页
public class DarenDetailActivity extends AppCompatActivity {

    @BindView(R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout mCollapsingTopBarLayout;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    private ImmersionBar mImmersionBar;


    private FragmentVPAdapter adapter;
    private List<BaseFragment> fragments;
    private WendaMainFragment wendaMainFragment;
    private WendaMyFragment wendaMyFragment;
    @BindView(R.id.daren_pic)
    CircleImageView daren_pic;
    @BindView(R.id.daren_name)
    TextView daren_name;
    @BindView(R.id.daren_desc)
    TextView daren_desc;
    @BindView(R.id.daren_pager)
    ViewPager daren_pager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_detail_daren);
        // Must run before initTopbar and initData, because the annotated view fields stay null
        // until the generated binding assigns them.
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        // ImmersionBar.with only creates the helper for this activity; init applies the status bar
        // settings to the window.
        mImmersionBar.init();


        initTopbar();
        initData();


    }

    private void initData() {

        // The order of adds fixes the pager indices: the main Q&A fragment is page 0 and the
        // personal one is page 1.
        fragments = new ArrayList<>();
        wendaMainFragment = WendaMainFragment.getnewInstance();
        fragments.add(wendaMainFragment);
        wendaMyFragment = WendaMyFragment.getnewInstance();
        fragments.add(wendaMyFragment);
        // The support fragment manager is used because the fragments are support-library fragments
        // hosted by an AppCompatActivity.
        adapter = new FragmentVPAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);

        daren_pager.setAdapter(adapter);


    }

    private void initTopbar() {
        mTopBar.addLeftImageButton(R.drawable.back_white,
                R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button simply defers to the activity's normal back handling.
                onBackPressed();
            }
        });

        // Inflated with no parent, so the view carries no layout params of its own; they are
        // supplied on the next line.
        View ask_wenda = LayoutInflater.from(this).inflate(R.layout.layout_daren_top_rightbu, null, false);
        // Using the top bar's own image-button params makes the custom right view sized and placed
        // like the built-in back button.
        RelativeLayout.LayoutParams params = mTopBar.generateTopBarImageButtonLayoutParams();
        // R.id.ask_bu becomes the id of the inflated view once it is added to the bar.
        mTopBar.addRightView(ask_wenda, R.id.ask_bu, params);
        ask_wenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("点击提问");
            }
        });


        // The title is set on the collapsing layout rather than on mTopBar, so the collapsing
        // layout controls how it is shown as the header expands or collapses.
        mCollapsingTopBarLayout.setTitle("达人主页");
    }

}
