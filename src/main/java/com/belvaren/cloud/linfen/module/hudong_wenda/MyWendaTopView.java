/*
 * Builds the header view for the user's question pages. It inflates layout_top_mywenda and, when
 * SPUtil holds a logged-in user, fills in the avatar, nickname and description. The constructor
 * does all setup, so getView returns a ready view right after instance or new. The user values are
 * read once and do not follow later login changes.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.utils.SPUtil;

public class MyWendaTopView {
    private Context context;
    private View rootView;

    public static MyWendaTopView instance(Context context) {
        return new MyWendaTopView(context);
    }

    public MyWendaTopView(Context context) {
        this.context = context;
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied;
        // the caller must add the view to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_top_mywenda, null);
        // With no stored user, the views keep whatever the layout defines.
        if (SPUtil.getInstance().getUser() != null) {
            CircleImageView mywenda_top_pic = (CircleImageView) rootView.findViewById(R.id.mywenda_top_pic);
            Glide.with(context)
                    .load(SPUtil.getInstance().getUser().getAvatar_path())
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.home_mynew))
                    .into(mywenda_top_pic);

            TextView mywenda_top_name = (TextView) rootView.findViewById(R.id.mywenda_top_name);
            mywenda_top_name.setText(SPUtil.getInstance().getUser().getNickname());
            TextView mywenda_top_desc = (TextView) rootView.findViewById(R.id.mywenda_top_desc);
            mywenda_top_desc.setText(SPUtil.getInstance().getUser().getDesc());
        }

    }

    public View getView() {
        return rootView;
    }


    private void initData() {
    }


    private void initEvent() {
    }

}
