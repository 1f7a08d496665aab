/*
 * Shows the signed-in user's blacklist and lets them unblock people. initView wires the adapter
 * and its child-view clicks, and initData fetches the list off the main thread and hands it to
 * showBlackList. A click opens a confirmation dialog whose removal button calls JHXTStatusUtils;
 * on that call's callback, the row is dropped from the adapter. The fields mPosition and dialog
 * are shared between toActionDel and toRemove, so the dialog must be opened before toRemove runs.
 */
package com.belvaren.cloud.linfen.module.personal;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.BlackListBean;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.personal.adapter.MineBlacklistAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineBlackListActivity extends ToolBarActivity {

    ImageView ivLeft;
    private MineBlacklistAdapter mAdapter;
    /**
     * Row index saved when the dialog opens; toRemove's callback removes this index from the
     * adapter.
     */
    private int mPosition;
    private AlertDialog dialog;
    RecyclerView rcvBlack;

    @Override
    public int setMyContentView() {
        return R.layout.activity_mine_blacklist;
    }

    @Override
    public void initView() {
        ivLeft.setOnClickListener(v -> onBackPressed());
        rcvBlack.setAdapter(mAdapter = new MineBlacklistAdapter());
        // Clicks on child views inside a row, not whole-row clicks, open the unblock dialog with
        // that row's position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> toActionDel(position));
        mImmersionBar.statusBarColor(R.color.color_CC2B1D)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initData() {
        // With no stored user nothing is requested and the list stays empty; a failed request is
        // only logged, which leaves the list as it was.
        if (spu.getUser() != null) {
            Map param = new HashMap<>();
            param.put("uid", spu.getUser().getUid());
            // The request runs on the io scheduler and the result arrives on the main thread, so
            // showBlackList can touch the adapter directly.
            Factory.provideHttpService().loadBlack(ParamUtils.getRequestParam(param))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> showBlackList(bean), e -> LogUtils.e(e.getMessage()));
        }
    }

    private void showBlackList(BlackListBean bean) {
        mAdapter.setNewData(bean.getList());
    }

    private void toActionDel(int position) {
        mPosition = position;
        // Inflated with a null parent because AlertDialog.Builder.setView attaches the view to the
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.custom_common_dialog, null);
        dialog = new AlertDialog.Builder(this).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_title)).setText("是否取消拉黑对方");
        ((TextView) view.findViewById(R.id.tv_content)).setText("取消拉黑可以看到对方动态");
        ((TextView) view.findViewById(R.id.tv_content)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_cancel)).setText("不再拉黑");
        ((TextView) view.findViewById(R.id.tv_submit)).setText("保持拉黑");
        // The view with id tv_cancel performs the removal, while tv_submit only closes the dialog.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> toRemove(position));
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> dialog.dismiss());
        int width = getResources().getDimensionPixelOffset(R.dimen.x565);
        // The window is sized after show(), so the fixed width and the wrap-content height apply
        // to the displayed window.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_exit);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void toRemove(int position) {
        // The adapter row and the dialog change only inside the callback passed to addLaHeiJHXT,
        // so both stay as they are until that callback runs.
        JHXTStatusUtils.addLaHeiJHXT(mAdapter.getItem(position).getUid(), () -> {
            mAdapter.remove(mPosition);
            dialog.dismiss();
        });
    }


}
