/*
 * Connects FaxianFragment to its layout. The constructor looks up six views in the given root,
 * assigns them to the fragment's fields, and attaches a debounced click listener to the publish
 * button that calls doFabu. unbind clears those fields and the listener; it may run only once per
 * binding, because a second call throws.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FaxianFragment_ViewBinding implements Unbinder {
    private FaxianFragment target;

    /**
     * Keeps the publish button so that unbind can detach its listener.
     */
    private View view7f090241;

    public FaxianFragment_ViewBinding(final FaxianFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in its message.
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
        target.search_iv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'search_iv'", ImageView.class);
        target.news_search = Utils.findRequiredViewAsType(source, R.id.news_search, "field 'news_search'", LinearLayout.class);
        target.main_top_bar = Utils.findRequiredViewAsType(source, R.id.main_top_bar, "field 'main_top_bar'", LinearLayout.class);
        target.newsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'newsPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.fabu_bu, "method 'doFabu'");
        view7f090241 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens the publish screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doFabu(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FaxianFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any repeat call fail the check above.
        this.target = null;

        target.magic_indicator = null;
        target.search_tv = null;
        target.search_iv = null;
        target.news_search = null;
        target.main_top_bar = null;
        target.newsPager = null;

        view7f090241.setOnClickListener(null);
        view7f090241 = null;
    }
}
