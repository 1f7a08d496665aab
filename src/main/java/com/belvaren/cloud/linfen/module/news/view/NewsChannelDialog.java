/*
 * Shows a bottom-anchored dialog for reordering the user's chosen news channels and saves the new
 * order when it closes. onCreate sizes the window and loads chosen and unchosen channels from the
 * LitePal table, ordered by sortOrder. showEditChannelGrid must then be called to build the drag
 * adapter over the chosen list. Dragging reorders the adapter's data. dismiss writes each item's
 * index back as its sortOrder and posts a ChannelSortedList carrying that data on the default
 * EventBus.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.event.ChannelSortedList;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.litepal.crud.DataSupport;

public class NewsChannelDialog extends Dialog {
    private List<NewsChannelBean> selectList = new ArrayList<>();
    private List<NewsChannelBean> unSelectList0 = new ArrayList<>();
    private RecyclerView mRcvEdit;
    private NewsChannelDragAdapter mAdapter;
    private TextView tvEdit;
    /**
     * One event object per dialog, reused on each dismiss with its list replaced.
     */
    private ChannelSortedList csl = new ChannelSortedList();
    private Context mContext;
    private int screenHeight;
    private int titleBarHeight;

    public NewsChannelDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Subtracted from the screen height in onCreate so the dialog stops short of the title bar
        // area; a 1920 px screen with a 156 px bar gives a 1764 px dialog.
        this.titleBarHeight = mContext.getResources().getDimensionPixelSize(R.dimen.x52);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_news_dialog);
        // The back key and outside taps are disabled, which leaves the close icon, routed through
        // the dismiss override below.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = screenHeight - titleBarHeight;
        window.setAttributes(params);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        // Flips the adapter's edit flag, which rebinds every item, then sets the label from the
        // new state.
        tvEdit.setOnClickListener(v -> {
            mAdapter.setEdit(!mAdapter.isEdit());
            tvEdit.setText(mAdapter.isEdit() ? "编辑" : "完成");
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        // ischoice holds "1" or "0"; both lists come back sorted by sortOrder, so the grid opens
        // in the last saved order.
        selectList = DataSupport.where("ischoice=?", "1").order("sortOrder").find(NewsChannelBean.class);
        unSelectList0 = DataSupport.where("ischoice=?", "0").order("sortOrder").find(NewsChannelBean.class);
        mRcvEdit = (RecyclerView) findViewById(R.id.rcv_edit);

    }

    /**
     * Requires onCreate to have run, since it uses mRcvEdit and selectList, so call it after
     * show(). mPosition is the index the grid highlights.
     */
    public void showEditChannelGrid(Activity activity, int mPosition) {
        mRcvEdit.setAdapter(mAdapter = new NewsChannelDragAdapter(selectList));
        ItemDragAndSwipeCallback mCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(mRcvEdit);
        // The helper has to be attached to the RecyclerView and also handed to the adapter for
        // item drags to work.
        mAdapter.enableDragItem(mItemTouchHelper);
        mAdapter.setPosition(mPosition);
        mAdapter.setEditType(true, NewsChannelDragAdapter.EditType.onlyThree);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // Rebinds everything after a drop because convert styles cells by adapter position
                // (highlight, first three grey), so moved items must be redrawn at their new
                // positions.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void dismiss() {
        // Needs showEditChannelGrid to have run, since mAdapter is created there. Index i becomes
        // the stored sortOrder for the row with that tid, so the order [A, B, C] stores 0, 1, 2.
        // Saving happens before the event is posted and before super.dismiss.
        List<NewsChannelBean> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("sortOrder", i);
            DataSupport.updateAll(NewsChannelBean.class, values, "tid=?", list.get(i).getTid());
        }
        csl.setSaveTitleList(mAdapter.getData());
        EventBus.getDefault().post(csl);
        super.dismiss();
    }

}
