/*
 * Screen with a category list and a list of stations for the chosen category. initView installs
 * the category adapter and loads stations for tid 0 straight away, while initData requests the
 * categories in parallel. Tapping a category stores its position in the static
 * RadioTypeAdapter.POSITION, reloads stations for that category's id and redraws the highlight.
 * Tapping a station toggles its playing flag and starts or stops MediaService.
 */
package com.belvaren.cloud.linfen.model.radio;

import android.support.v7.widget.RecyclerView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsRadioSelectActivity extends ToolBarActivity_primarytop {

    @BindView(R.id.rcv_fm)
    RecyclerView rcvFmList;
    @BindView(R.id.rcv_radios)
    RecyclerView rcvRadios;

    private RadioTypeAdapter typeAdapter;
    private RadioJingPinAdapter radiosAdapter;

    @Override
    public void initView() {
        setTvTitle("听广播");

        rcvFmList.setAdapter(typeAdapter = new RadioTypeAdapter());
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Must be set before notifyDataSetChanged so convert highlights the new row.
            RadioTypeAdapter.POSITION = position;
            loadRadios(typeAdapter.getItem(position).getId());
            typeAdapter.notifyDataSetChanged();
        });

        // Initial load with tid 0, before any category has been chosen.
        loadRadios(0);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        Factory.provideHttpService().loadRadioType(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> showRadioType(res.data),
                        throwable -> LogUtils.e("throwable--" + throwable.getMessage()));
    }

    private void showRadioType(List<RadioTypeBean> list) {
        // Inserts a local entry at index 0 of the returned list, which must therefore be mutable.
        // RadioTypeAdapter.POSITION starts at 0, so this entry is highlighted first.
        list.add(0, new RadioTypeBean("全部"));
        typeAdapter.setNewData(list);
    }

    private void loadRadios(int tid) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("offset", "20");
        params.put("tid", String.valueOf(tid));
        // top=0 here, unlike the featured request in NewsRadioAdapter, which sends top=1.
        params.put("top", "0");
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().loadRadio(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> showRadioData(res.data),
                        throwable -> LogUtils.e("throwable--" + throwable.getMessage()));
    }

    private void showRadioData(List<RadioBean> list) {
        // Each response replaces the adapter and the listener, so stations from the previous
        // category are dropped.
        rcvRadios.setAdapter(radiosAdapter = new RadioJingPinAdapter(list));
        radiosAdapter.setOnItemClickListener((adapter, view, position) -> {
            RadioBean _radio = radiosAdapter.getItem(position);
            _radio.setPlaying(!_radio.isPlaying());
            // RadioJingPinAdapter.convert recomputes isPlaying from its static POSITION, which
            // this listener does not set.
            radiosAdapter.notifyItemChanged(position);
            if (_radio.isPlaying()) {
                MediaService.startPlay(NewsRadioSelectActivity.this, _radio.getLink());
            } else {
                MediaService.stopPlay(NewsRadioSelectActivity.this);
            }
        });
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_news_radio_select;
    }
}
