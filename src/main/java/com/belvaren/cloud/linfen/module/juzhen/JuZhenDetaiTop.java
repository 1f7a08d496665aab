/*
 * Builds a detached header view that shows a logo, a name and a description for one
 * JuZhenItemBean. The constructor inflates the layout and looks up its three views. setData then
 * stores the bean and fills the views through init. getView returns the root for the caller to
 * place in its own layout.
 */
package com.belvaren.cloud.linfen.module.juzhen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenItemBean;

public class JuZhenDetaiTop {
    private Activity activity;
    private View rootView;
    private CircleImageView juzhen_detail_pic;
    private TextView juzhen_detail_name;
    private TextView juzhen_detail_desc;
    private JuZhenItemBean juZhenItemBean;

    public JuZhenDetaiTop(Activity activity) {
        this.activity = activity;
        initView();
    }

    public void setData(JuZhenItemBean juZhenItemBean) {
        this.juZhenItemBean = juZhenItemBean;
        init();
    }

    /**
     * Although public, this needs setData to have run first: it reads the stored bean, which is
     * null until then.
     */
    public void init() {
        Glide.with(activity).load(juZhenItemBean.getLogo())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)
                        .dontAnimate())
                .into(juzhen_detail_pic);
        juzhen_detail_name.setText(juZhenItemBean.getName());
        juzhen_detail_desc.setText(juZhenItemBean.getAccountdesc());
    }

    public View getView() {
        return rootView;
    }

    private void initView() {
        // With a null parent, the layout_ attributes on the layout's root are not applied until
        // the caller adds the view to a parent.
        rootView = LayoutInflater.from(activity).inflate(R.layout.juzhen_detail_topview, null);
        juzhen_detail_pic = (CircleImageView) rootView.findViewById(R.id.juzhen_detail_pic);
        juzhen_detail_name = (TextView) rootView.findViewById(R.id.juzhen_detail_name);
        juzhen_detail_desc = (TextView) rootView.findViewById(R.id.juzhen_detail_desc);
    }
}
