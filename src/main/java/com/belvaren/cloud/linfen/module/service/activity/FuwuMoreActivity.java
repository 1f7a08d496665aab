/*
 * Shows a list of FuwuItem entries, passed in through the launching Intent, as a RecyclerView grid
 * and opens the tapped entry's link in a web page. initData reads the list, the tid and the title
 * from the Intent and sets the toolbar title. It then picks a column count, item layout and
 * adapter tag from the tid. An empty or missing list leaves the grid with no layout manager or
 * adapter. Taps reach onItemChildClick because this activity registers itself as each adapter's
 * child click listener.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.service.FuwuItem;
import com.belvaren.cloud.linfen.module.zhengwu_taiyuan.ZhengwuListAdapter;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.List;

/**
 *  @describe 公共服务列表页
 *
 */

public class FuwuMoreActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener {



    private List<FuwuItem> data;
    private String tid_fuwu;
    private String title;

    @Override
    public void initData() {
        super.initData();

        // Any exception while reading the extras is only printed, and the fields stay as they
        // were.
        try {
            data = (List<FuwuItem>) getIntent().getSerializableExtra("data");
            tid_fuwu = getIntent().getStringExtra("tid");
            title = getIntent().getStringExtra("title");

        } catch (Exception e) {
            e.printStackTrace();
        }
        setToolBarVisiable(true);

        title_toolbar.setText(title);
        if (data == null || data.size() <= 0) {
            return;
        }
        // the tid selects the grid width, item layout and adapter type
        switch (tid_fuwu) {
            // tid "10" gives five columns with the minsheng item layout and tags the adapter "10".
            // A tid that matches no case leaves the grid unbound.
            case "10":
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
                fuwu_more_list.setLayoutManager(gridLayoutManager);
                ZhengwuListAdapter adapter = new ZhengwuListAdapter(R.layout.layout_minsheng_list_item, data, "10");
                fuwu_more_list.setAdapter(adapter);
                adapter.setOnItemChildClickListener(this);
                break;


            // tid "8" is the only four-column case and uses the more-item layout. It passes the
            // tag "88", not its own tid, to the adapter.
            case "8":
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                fuwu_more_list.setLayoutManager(layoutManager);
                ZhengwuListAdapter adapter1 = new ZhengwuListAdapter(R.layout.layout_fuwu_list_more_item, data, "88");
                fuwu_more_list.setAdapter(adapter1);
                adapter1.setOnItemChildClickListener(this);
                break;

            case "9":
                GridLayoutManager gridLayoutManager1 = new GridLayoutManager(activity, 5);
                fuwu_more_list.setLayoutManager(gridLayoutManager1);
                ZhengwuListAdapter adapter2 = new ZhengwuListAdapter(R.layout.layout_minsheng_list_item, data, "9");
                fuwu_more_list.setAdapter(adapter2);
                adapter2.setOnItemChildClickListener(this);
                break;


        }
    }


    @Override
    public int setMyContentView() {
        return R.layout.layout_activity_fuwu_more;
    }

    /**
     * Package-private so FuwuMoreActivity_ViewBinding can assign these views by id.
     */
    RecyclerView fuwu_more_list;
    TextView title_toolbar;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on an item's root view react; clicks on other child views inside an item are
        // ignored.
        if (view.getId() == R.id.fuwu_item_root) {

            // The size check guards against a position past the adapter's current list, and a null
            // entry is skipped. Only a real item opens a web page, with its link as URL and its
            // name as title.
            if (adapter != null && adapter.getData().size() > position) {
                FuwuItem fuwuItem = (FuwuItem) adapter.getData().get(position);
                if (fuwuItem == null) {
                    return;
                }
                PageCtrl.start2WebviewActivity(activity, fuwuItem.getLink(), fuwuItem.getName());
            }


        }
    }


}
