/*
 * Lets the user pick one department from a grid filled from the server, then posts the choice as a
 * SelecteBumenEvent on the default EventBus and finishes. selected_bumen_id, first taken from the
 * "selected_id" extra, decides which cell is highlighted. The adapter's getView stores the
 * matching bean in selected_bumen_bean while drawing that cell. The confirm button therefore
 * finishes only after the selected cell has been drawn at least once, and otherwise shows a toast.
 */
package com.belvaren.cloud.linfen.module.wenzheng;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.MyGridView;
import com.belvaren.cloud.linfen.model.bumen.BumenBean;
import com.belvaren.cloud.linfen.model.event.SelecteBumenEvent;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectBumenActivity extends ToolBarActivity {
    @BindView(R.id.title_toolbar)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.bumen_listview)
    MyGridView bumen_listview;
    @BindView(R.id.select_bumen_bu)
    Button select_bumen_bu;
    private List<BumenBean> bumenlist;
    /**
     * Set only inside BaseInfoAdapter.getView, when the highlighted cell is drawn, and not in the
     * click handler.
     */
    private BumenBean selected_bumen_bean;
    /**
     * May be null when the intent has no "selected_id" extra; getView checks for that with
     * TextUtils.isEmpty before comparing ids.
     */
    private String selected_bumen_id;

    private BaseInfoAdapter adapterdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarVisiable(true);
        selected_bumen_id = getIntent().getStringExtra("selected_id");
        tv_title.setText("选择部门");
        ll_back.setOnClickListener(view -> onBackPressed());

        // Sends the bean that was last drawn as selected. With none set, the screen stays open and
        // asks for a department.
        select_bumen_bu.setOnClickListener(view -> {
            if (selected_bumen_bean != null) {
                SelecteBumenEvent bean = new SelecteBumenEvent();
                bean.setBumenBean(selected_bumen_bean);
                EventBus.getDefault().post(bean);
                finish();
            } else {
                TUtils.toast("请选择部门");
            }
        });

    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_selectbumen;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getData();

        // A click stores only the id and redraws the grid, and the redraw is what updates
        // selected_bumen_bean.
        bumen_listview.setOnItemClickListener((parent, itemView, position, id) -> {
            selected_bumen_id = bumenlist.get(position).getId();
            adapterdown.notifyDataSetChanged();
        });
    }


    private void getData() {
        // Starts empty, then is replaced by the server list when the code is "200". Other codes
        // and errors are only logged, and the grid gets no adapter.
        bumenlist = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("siteid", "1");

        Factory.provideHttpService4().allBumen(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bumenEntity -> {
                    if ("200".equals(bumenEntity.code)) {
                        bumenlist = bumenEntity.data;
                        // The adapter is given the same list object as bumenlist, so positions in
                        // the adapter and the click handler match.
                        adapterdown = new BaseInfoAdapter(activity, bumenlist);
                        bumen_listview.setAdapter(adapterdown);
                    } else {
                        LogUtils.e("code:" + bumenEntity.code);
                    }
                }, throwable -> {
                    LogUtils.i("异常-->" + throwable.toString());
                });
    }


    /**
     * An inner class, because getView reads and writes the activity's selected_bumen_id,
     * selected_bumen_bean and bumenlist.
     */
    class BaseInfoAdapter extends BaseAdapter {
        private List<BumenBean> texts = new ArrayList<>();
        private Context context;

        public BaseInfoAdapter(Context context, List<BumenBean> list) {
            this.context = context;
            this.texts = list;
        }

        @Override
        public int getCount() {
            return texts.size();
        }

        @Override
        public Object getItem(int i) {
            // No item objects are returned; the click handler reads bumenlist by position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }


        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled view when one is given, and inflates a new cell only when it is
            // null.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.bumen_item_layout, viewGroup, false);
            }
            final TextView text = (TextView) view.findViewById(R.id.item_bumen_tv);
            // If selected_bumen_id is "5", only the cell whose bean id is "5" gets the selected
            // background and white text; every other cell gets the default look.
            if (!TextUtils.isEmpty(selected_bumen_id) && texts.get(i).getId().equals(selected_bumen_id)) {
                text.setBackgroundResource(R.drawable.bumen_item_selected);
                text.setTextColor(getResources().getColor(R.color.white));
                // Reads bumenlist rather than texts, which are the same list since the constructor
                // received bumenlist.
                selected_bumen_bean = bumenlist.get(i);
            } else {
                text.setBackgroundResource(R.drawable.bumen_item);
                text.setTextColor(getResources().getColor(R.color.color_333333));
            }
            text.setText(texts.get(i).getName());
            text.setTag(i);
            return view;
        }


    }

}
