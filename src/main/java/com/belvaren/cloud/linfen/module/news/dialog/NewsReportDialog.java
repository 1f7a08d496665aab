/*
 * Lets the user pick one or more report reasons from a two-column grid and submits them for one
 * news item. Tapping a cell toggles isSelect on the JubaoReasonBean objects in the list passed in,
 * so selection state lives in the caller's list and is never reset here. Commit joins the selected
 * ids with '&' and hands them to doReportNews. doReportNews sends the request off the main thread
 * and, on the main thread, toasts the server message and dismisses.
 */
package com.belvaren.cloud.linfen.module.news.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.JubaoReasonBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsReportAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsReportDialog extends Dialog {

    private Activity activity;
    private View view;

    private RecyclerView recyclerView;
    private NewsReportAdapter adapter;
    private String nid;
    private List<JubaoReasonBean> reasonReport;
    private int currentIndex = -1;

    /**
     * reasonReport is kept by reference and mutated by taps; nid is later sent as the tid
     * parameter.
     */
    public NewsReportDialog(@NonNull Context context, @StyleRes int themeResId, List<JubaoReasonBean> reasonReport, String nid) {
        super(context, themeResId);
        activity = (Activity) context;
        this.reasonReport = reasonReport;
        this.nid = nid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_news_report, null);
        TextView closeTv = view.findViewById(R.id.news_report_dialog_close_tv);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView = view.findViewById(R.id.news_report_dialog_content_rv);
        // Two columns, so reasons fill the grid row by row in list order.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsReportAdapter(reasonReport);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the shared bean; notifyDataSetChanged then rebinds every cell
                // so the adapter can redraw the selection.
                if(reasonReport.get(position).isSelect){
                    reasonReport.get(position).isSelect=false;
                }else{
                    reasonReport.get(position).isSelect=true;
                }
                adapter.notifyDataSetChanged();
            }
        });

        TextView commitTv = view.findViewById(R.id.news_report_dialog_commit_tv);
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*首先获取有几个原因*/
                StringBuilder stringBuilder=new StringBuilder();
                // Walks the list in order, appending each selected id followed by '&'; for
                // example, ids 3 and 7 selected gives "3&7&".
                for(int i=0;i<reasonReport.size();i++){
                    if(reasonReport.get(i).isSelect){
                        stringBuilder.append(reasonReport.get(i).getId());
                        stringBuilder.append("&");
                    }
                }
                if(stringBuilder.length()>0){
                    // Drops the trailing separator, turning "3&7&" into "3&7"; the length check
                    // above guarantees at least one character to drop.
                    String reason = stringBuilder.substring(0, stringBuilder.length() - 1);
                    Log.d("reportlog",""+reason);
                    // Submits only when the joined text is non-empty; otherwise the same prompt
                    // toast as an empty selection is shown.
                    if(reason.length()>0){
                        doReportNews(nid, reason);
                    }else{
                        TUtils.toast("请先选择举报原因");
                    }

                } else {
                    TUtils.toast("请先选择举报原因");
                }
            }
        });

        this.setContentView(view);
    }

    /**
     * 新闻举报
     *
     * @param tid
     * @param id
     */
    private void doReportNews(String tid, String id) {
        // The request carries tid as the news id, a fixed type of "2", and iid as the '&'-joined
        // reason ids.
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("type", "2");
        params.put("iid", id);
        // uid is added only when a logged-in user is stored, so anonymous reports are sent without
        // it.
        if (SPUtil.getInstance().getUser() != null) {
            params.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        // Work runs on the IO scheduler and results on the main thread, so toasts and dismiss
        // touch the UI safely; on error the dialog stays open with the selection intact for
        // another try.
        Factory.provideHttpService().doReportNews(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogUtils.i("jubao-->" + entity.code);
                    TUtils.toast(entity.message);
                    dismiss();
                }, throwable -> {
                    TUtils.toast("网络异常，请重试");
                    LogUtils.i("异常-->" + throwable.toString());
                });
    }
}
