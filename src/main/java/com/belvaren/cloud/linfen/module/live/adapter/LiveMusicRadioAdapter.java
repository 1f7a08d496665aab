/*
 * Adapter for String rows drawn with item_music_radio; convert sets no views, so each row shows
 * the layout as inflated.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

public class LiveMusicRadioAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveMusicRadioAdapter() {
        super(R.layout.item_music_radio);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
