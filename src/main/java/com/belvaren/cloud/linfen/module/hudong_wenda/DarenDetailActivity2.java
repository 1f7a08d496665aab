/*
 * Shows an expert's profile built from a DarenBean passed in the launching Intent under "bean".
 * The header shows the avatar, nickname and description, and a ViewPager holds one MyFabuFragment
 * built from the same bean. The generated binding routes clicks on the back view and the two tab
 * roots (new and hot) to doclick. setSelectedTab keeps the tab highlight matched to the pager, and
 * it is driven both by tab clicks and by page swipes through the page-change listener.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.hudong.DarenBean;

import java.util.ArrayList;
import java.util.List;

//达人详情页
public class DarenDetailActivity2 extends AppCompatActivity {
    @BindView(R.id.daren_pic)
    CircleImageView daren_pic;
    @BindView(R.id.daren_name)
    TextView daren_name;
    @BindView(R.id.daren_desc)
    TextView daren_desc;
    @BindView(R.id.daren_pager)
    ViewPager daren_pager;
    private DarenBean bean;

    private FragmentVPAdapter adapter;
    private List<BaseFragment> fragments;
    private MyFabuFragment darenDetail_newFragment;
    @BindView(R.id.hot_iv)
    View hot_iv;
    @BindView(R.id.new_iv)
    View new_iv;
    @BindView(R.id.new_tv)
    TextView new_tv;
    @BindView(R.id.hot_root)
    LinearLayout hot_root;
    @BindView(R.id.new_root)
    LinearLayout new_root;
    @BindView(R.id.hot_tv)
    TextView hot_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_detail_daren2);
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();


        initData();


    }

    private ImmersionBar mImmersionBar;

    private void initData() {

        // getSerializableExtra returns null when the extra is missing; the header then keeps its
        // layout defaults, and MyFabuFragment.newInstance receives null.
        bean = (DarenBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // The default_avatar placeholder is shown while the image loads, and dontAnimate turns
            // off Glide's transition when the image arrives.
            Glide.with(this).load(bean.getAvatar_path()).apply(new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.default_avatar))
                    .into(daren_pic);
            daren_name.setText(bean.getNickname());
            // TextUtils.isEmpty treats both null and "" as empty, so either case shows the
            // fallback text instead of a blank line.
            if (TextUtils.isEmpty(bean.getDesc())) {
                daren_desc.setText("这个人很懒，什么都没有留下");
            } else {
                daren_desc.setText(bean.getDesc());
            }

        }


        fragments = new ArrayList<>();
        darenDetail_newFragment = MyFabuFragment.newInstance(bean);
        fragments.add(darenDetail_newFragment);
        adapter = new FragmentVPAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);

        daren_pager.setAdapter(adapter);
        // Only onPageSelected does work, so swiping the pager updates the tab highlight in the
        // same way a tab click does.
        daren_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setSelectedTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Click handler named by the generated binding; a view id with no matching case falls through
     * and does nothing.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.backiv:
                onBackPressed();
                break;

            case R.id.hot_root:
                daren_pager.setCurrentItem(1);
                // The highlight is taken from the pager's actual current item rather than assumed
                // from the click, so it shows whichever page the pager settled on.
                setSelectedTab(daren_pager.getCurrentItem());
                break;
            case R.id.new_root:
                // ViewPager does not fire onPageSelected when the requested page is already
                // current, so setSelectedTab is also called directly to refresh the tabs in that
                // case.
                daren_pager.setCurrentItem(0);
                setSelectedTab(0);
                break;
        }
    }

    /**
     * Resets both tabs to the unselected grey state, then highlights one of them: 0 selects the
     * "new" tab and any other value selects the "hot" tab. For example, pos 1 leaves new_tv grey,
     * turns hot_tv colorPrimary and makes hot_iv visible.
     */
    private void setSelectedTab(int pos) {
        // Clearing both tabs first means exactly one tab is left selected after any call, whatever
        // the previous state was.
        hot_root.setSelected(false);
        new_root.setSelected(false);
        hot_iv.setVisibility(View.INVISIBLE);
        new_iv.setVisibility(View.INVISIBLE);
        new_tv.setTextColor(Color.parseColor("#AAAAAA"));
        hot_tv.setTextColor(Color.parseColor("#AAAAAA"));

        if (pos == 0) {
            new_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            new_root.setSelected(true);
            new_iv.setVisibility(View.VISIBLE);
        } else {
            hot_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            hot_root.setSelected(true);
            hot_iv.setVisibility(View.VISIBLE);
        }
    }


}
