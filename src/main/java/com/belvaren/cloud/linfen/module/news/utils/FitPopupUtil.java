/*
 * Shows a "not interested" popup for the news item nid. getData stores the anchor view and
 * requests reason tags over HTTP on an IO thread. On the main thread, a result with data appends
 * the tags to the grid adapter and shows the popup at the anchor. Until a tag is tapped, the
 * commit button only shows a prompt toast. The first tap swaps in a handler that passes
 * adapter.getTaglist() to the registered OnCommitClickListener and dismisses the window, so
 * setOnClickListener must have been called by then.
 */
package com.belvaren.cloud.linfen.module.news.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsTagEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsCancelGridAdapter;
import com.belvaren.cloud.linfen.module.news.dialog.FitPopupWindow;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DensityUtils;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FitPopupUtil implements AdapterView.OnItemClickListener {
    private GridView gridView;
    private NewsCancelGridAdapter adapter;
    private TextView btnCommit;
    private View contentView;
    private FitPopupWindow mPopupWindow;
    private HashMap<Integer, String> map;
    private Activity context;
    private View anchorView;
    private String nid;
    private OnCommitClickListener listener;

    public FitPopupUtil(Activity context, String nid) {
        this.nid = nid;
        this.context = context;
        map = new HashMap<>();
        // Inflated without a parent because the view becomes the popup's content rather than part
        // of a layout.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow, null);
        gridView = ((GridView) contentView.findViewById(R.id.gv_dislikelist_id));
        btnCommit = (TextView) contentView.findViewById(R.id.btn_commit);
        adapter = new NewsCancelGridAdapter(context);
        gridView.setAdapter(adapter);
        // A transparent selector hides the grid's default press highlight, leaving selection
        // display to the adapter.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setOnItemClickListener(this);
        btnCommit.setOnClickListener((View view) -> TUtils.toast("请选择理由"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.choiceState(position);
        // Reassigned on every tap, each time with an equivalent handler. Unselecting every tag
        // does not restore the prompt toast.
        btnCommit.setOnClickListener((View view2) -> {
            listener.onClick(adapter.getTaglist());
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void getNewsTagList() {
        LogUtils.i("nid-->" + nid);
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("nid", nid);
        requestParam.put("device", DeviceUtils.getMyUUID(context));
        requestParam.put("siteId", "1");// 站点id固定为1
        Factory.provideHttpService_Java()
                .newsLoseInterestTags(ParamUtils.getRequestParam(requestParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((NewsTagEntity entity) -> {
                    // With null data, the popup is never shown.
                    if (entity.data != null) {
                        adapter.appendData(entity.data.getTags(), true);
                        adapter.notifyDataSetChanged();
                        showPopup();
                        LogUtils.i("nid-->size-->" + entity.data.getTags().size());
                    }
                }, throwable -> {
                    LogUtils.i("异常-->" + throwable.toString());
                });
    }

    public void setOnClickListener(OnCommitClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommitClickListener{
        void onClick(String tags);
    }

    public View showPopup() {
        // The window is created once and reused, with a width of the screen width minus 20 dp.
        if (mPopupWindow == null) {
            mPopupWindow = new FitPopupWindow(context,
                    DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(
                            20.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Re-attached on every show, so the latest anchor passed to getData is used.
        mPopupWindow.setView(contentView, anchorView);
        mPopupWindow.show();
        return contentView;
    }

    public void getData(View anchorView) {
        this.anchorView = anchorView;
        getNewsTagList();
    }
}
