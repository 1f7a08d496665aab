/*
 * Inflates a detail header for a HighRiseBean, and setData fills in the avatar, name, position and
 * body text. The constructor inflates the layout, so setData can be called straight after
 * instance. onClick answers four view ids, each with a toast naming a service.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.HighRiseBean;
import com.belvaren.cloud.linfen.utils.TUtils;

public class TopViewHighrise implements View.OnClickListener {
    public static TopViewHighrise instance(Activity mActivity) {
        return new TopViewHighrise(mActivity);
    }

    private View rootView;
    private Activity mActivity;
    private ImageView img_head_id;
    private TextView tv_name;
    private TextView tv_position;
    private TextView tv_content;

    public TopViewHighrise(Activity mActivity) {
        this.mActivity = mActivity;
        initView(mActivity);
    }

    public View getView() {
        return rootView;
    }

    private void initView(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_highrisedetail, null);
        img_head_id = rootView.findViewById(R.id.img_head_id);
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_position = rootView.findViewById(R.id.tv_position);
        tv_content = rootView.findViewById(R.id.tv_content);
    }

    public void setData(HighRiseBean data) {
        // The avatar loads asynchronously through Glide; the texts are set at once.
        Glide.with(mActivity).load(data.getAvatarPath()).into(img_head_id);
        tv_name.setText(data.getCname());
        tv_position.setText(data.getPosition());
        // The prefix is two full-width ideographic spaces, giving the body a two-character
        // first-line indent.
        tv_content.setText("　　" + data.getContent());
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one fixed toast label; other ids do nothing.
        switch (v.getId()) {
            case R.id.ll_id_1:
                TUtils.toast("公交");
                break;
            case R.id.ll_id_2:
                TUtils.toast("高速公路");
                break;
            case R.id.ll_id_3:
                TUtils.toast("税务");
                break;
            case R.id.ll_id_4:
                TUtils.toast("社保");
                break;
        }
    }
}
