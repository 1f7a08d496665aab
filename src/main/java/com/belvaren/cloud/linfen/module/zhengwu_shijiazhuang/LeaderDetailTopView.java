/*
 * Builds the profile header shown above the leader's news list from a ChildsBean. It inflates the
 * header layout, loads the logo with a placeholder, and fills in the name, alias and description.
 * All of this happens in the constructor, so getView returns a ready view. Tapping the "view more"
 * text opens a dialog with the full description, sized to the screen.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.LeaderDetailDialog;
import com.belvaren.cloud.linfen.model.news.ChildsBean;

public class LeaderDetailTopView {
    private Activity mActivity;
    private View root;
    private ChildsBean bean;
    private TextView viewmore_tv, name, zhiwu, desc;
    private ImageView leader_pic;

    /**
     * Builds a new header on every call; LeaderDetailActivity calls it once, guarded by its
     * headeradded flag.
     */
    public static LeaderDetailTopView instance(Activity mActivity,ChildsBean bean) {
        return new LeaderDetailTopView(mActivity,bean);
    }

    public LeaderDetailTopView(Activity activity,ChildsBean bean) {
        this.mActivity = activity;
        this.bean=bean;
        initView();
    }

    public View getView() {
        return root;
    }

    private void initView() {
        // Inflated with no parent; the caller attaches it afterwards, for example as an adapter
        // header.
        root = mActivity.getLayoutInflater().inflate(R.layout.layout_leader_header, null);
        viewmore_tv = (TextView) root.findViewById(R.id.viewmore_tv);
        name = (TextView) root.findViewById(R.id.leader_name);
        zhiwu = (TextView) root.findViewById(R.id.leader_zhiwu);
        desc = (TextView) root.findViewById(R.id.leader_desc);
        leader_pic = (ImageView) root.findViewById(R.id.leader_pic);
        // The placeholder image is shown until the logo loads.
        Glide.with(mActivity).load(bean.getLogo()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into(leader_pic);
        name.setText(bean.getCnname());
        zhiwu.setText(bean.getAlias());
        desc.setText(bean.getDesc());
        viewmore_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaderDetailDialog leaderDetailDialog = new LeaderDetailDialog();
                // The dialog shows the whole description, which the header's desc text also
                // displays.
                Dialog dialog = leaderDetailDialog.getdialog(mActivity, bean.getDesc());
                dialog.show();
                // Width is the full display width and height is the display height minus 200
                // pixels, so a 1080×1920 display gives a 1080×1720 dialog. These attributes are
                // set after show().
                Display display = mActivity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = display.getWidth();    //宽度设置为全屏
                p.height = display.getHeight() - 200;    //高度设置为屏幕高度减去200
                dialog.getWindow().setAttributes(p);
            }
        });

    }

}
