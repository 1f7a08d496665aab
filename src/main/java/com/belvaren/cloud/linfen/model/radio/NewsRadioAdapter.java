/*
 * Shows a two-section radio list. Section type 0 is a nested list of recently played stations,
 * restored from JSON in SPUtil. Section type 1 requests featured stations (top=1) and shows them
 * in a nested RadioJingPinAdapter. A tap in either nested list toggles the item's playing flag,
 * starts or stops MediaService and reports the item to the optional AudioItemClickListener. The
 * featured section relies on section 0 having been bound first, because its callbacks push items
 * into zuijinAdapter and scroll rcvZuijin. The static POSITION fields of the nested adapters
 * decide which row is drawn as playing.
 */
package com.belvaren.cloud.linfen.model.radio;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsRadioAdapter extends BaseMultiItemQuickAdapter<RadioBean, BaseViewHolder> {

    /**
     * Context passed to MediaService when playback starts or stops.
     */
    private Activity mActivity;

    /**
     * Replaced on every bind of section 0; the featured section inserts the items it plays into
     * whichever instance is current.
     */
    private RadioZuijinAdapter zuijinAdapter;
    private RadioJingPinAdapter jingpinAdapter;
    /**
     * Scrolled back to the first row whenever a featured item is moved to the front of the recent
     * list.
     */
    private RecyclerView rcvZuijin;
    private AudioItemClickListener audioItemClickListener;
    /**
     * Sent as the "tid" value of the featured request; starts at 0.
     */
    private int mtid = 0;

    /**
     * Holds the stored JSON of the recent list and the logged-in user read for the request.
     */
    private SPUtil spu;

    /**
     * Null until section 0 has been bound at least once.
     */
    public RadioZuijinAdapter getZuijinAdapter() {
        return zuijinAdapter;
    }

    public void setAudioItemClickListener(AudioItemClickListener audioItemClickListener) {
        this.audioItemClickListener = audioItemClickListener;
    }

    /**
     * Called after playback for the tapped or auto-played bean has been started or stopped.
     */
    interface AudioItemClickListener {
        void onCurrentItem(RadioBean radioBean);
    }

    /**
     * The adapter starts with no data, and each RadioBean's item type must be 0 or 1 to match the
     * layouts registered here.
     */
    public NewsRadioAdapter(Activity activity) {
        super(null);
        this.mActivity = activity;
        spu = SPUtil.getInstance();
        addItemType(0, R.layout.zuijin_radio_layout);
        addItemType(1, R.layout.jingpin_radio_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                rcvZuijin = helper.getView(R.id.rcv_zuijin);
                // The old items are copied before the adapter is replaced, so a rebind keeps
                // stations that the featured section added.
                List<RadioBean> previousRadios = zuijinAdapter != null ? new ArrayList<>(zuijinAdapter.getData()) : null;
                rcvZuijin.setAdapter(zuijinAdapter = new RadioZuijinAdapter());

                zuijinAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    RadioBean _radioBean = zuijinAdapter.getItem(position);
                    _radioBean.setPlaying(!_radioBean.isPlaying());

                    // convert compares each row's position with this static value to choose the
                    // play or playing icon on redraw.
                    RadioZuijinAdapter.POSITION = position;
                    zuijinAdapter.notifyDataSetChanged();
                    if (_radioBean.isPlaying()) {
                        MediaService.startPlay(mActivity, _radioBean.getLink());
                    } else {
                        MediaService.stopPlay(mActivity);
                    }
                    if (audioItemClickListener != null)
                        audioItemClickListener.onCurrentItem(_radioBean);
                    if (jingpinAdapter != null) {
                        // Setting -1 matches no row, so no featured row is drawn as playing while
                        // a recent item is active.
                        RadioJingPinAdapter.POSITION = -1;
                        jingpinAdapter.notifyDataSetChanged();
                    }
                });

                // A rebind keeps the current recent list. On the first bind it is restored from
                // JSON kept in SPUtil. When nothing is stored, the nested adapter stays empty.
                if (previousRadios != null) {
                    zuijinAdapter.setNewData(previousRadios);
                } else if (!TextUtils.isEmpty(spu.getRadios())) {
                    // TypeToken keeps the generic element type, so Gson builds RadioBean objects
                    // rather than maps.
                    Type type = new TypeToken<ArrayList<RadioBean>>() {
                    }.getType();
                    List<RadioBean> list = new Gson().fromJson(spu.getRadios(), type);
                    zuijinAdapter.setNewData(list);
                }
                break;
            case 1:
                // A tap on the "more" view is reported through this adapter's item-child click
                // listener.
                helper.addOnClickListener(R.id.jingpin_more_radio);
                // First page of 20 featured items for the current type.
                Map<String, String> params = new HashMap<>();
                params.put("page", "1");
                params.put("offset", "20");
                params.put("tid", String.valueOf(mtid));
                params.put("top", "1");
                // uid is added only when a user is stored.
                if (spu.getUser() != null) {
                    params.put("uid", spu.getUser().getUid());
                }

                // The request runs on the io scheduler and the result is handled on the main
                // thread; on error the message is only logged and the section stays empty.
                Factory.provideHttpService().loadRadio(ParamUtils.getRequestParam(params))
                        .onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> showJingpinTvData(helper, res.data),
                                throwable -> LogUtils.e("throwable--" + throwable.getMessage()));
                break;
        }

    }

    /**
     * Runs once per response and builds a new featured adapter from the returned list.
     */
    private void showJingpinTvData(BaseViewHolder helper, List<RadioBean> list) {
        RecyclerView rcvJingpin = helper.getView(R.id.rcv_jingpin);
        rcvJingpin.setAdapter(jingpinAdapter = new RadioJingPinAdapter(list));

        jingpinAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RadioBean _radioBean = jingpinAdapter.getItem(position);
            _radioBean.setPlaying(!_radioBean.isPlaying());

            RadioJingPinAdapter.POSITION = position;
            // The bean is moved to the front rather than duplicated: one found at index 3 is
            // removed and re-added at index 0, so the list size stays the same. contains and
            // indexOf rely on RadioBean's equals.
            if (zuijinAdapter.getData().contains(_radioBean)) {
                zuijinAdapter.remove(zuijinAdapter.getData().indexOf(_radioBean));
            }
            zuijinAdapter.addData(0, _radioBean);
            rcvZuijin.scrollToPosition(0);
            if (_radioBean.isPlaying()) {
                MediaService.startPlay(mActivity, _radioBean.getLink());
            } else {
                MediaService.stopPlay(mActivity);
                // Setting -1 on stop means no row matches when the next redraw runs.
                RadioJingPinAdapter.POSITION = -1;
            }
            jingpinAdapter.notifyDataSetChanged();
            if (audioItemClickListener != null)
                audioItemClickListener.onCurrentItem(_radioBean);
        });

        // The first featured station plays automatically. RadioJingPinAdapter.POSITION starts at
        // 0, so that row is also drawn as playing.
        if (jingpinAdapter.getData().size() > 0) {
            RadioBean _radioBean = jingpinAdapter.getItem(0);
            _radioBean.setPlaying(true);
            if (zuijinAdapter.getData().contains(_radioBean)) {
                zuijinAdapter.remove(zuijinAdapter.getData().indexOf(_radioBean));
            }
            zuijinAdapter.addData(0, _radioBean);
            MediaService.startPlay(mActivity, _radioBean.getLink());
            if (audioItemClickListener != null)
                audioItemClickListener.onCurrentItem(_radioBean);
        }
    }
}
