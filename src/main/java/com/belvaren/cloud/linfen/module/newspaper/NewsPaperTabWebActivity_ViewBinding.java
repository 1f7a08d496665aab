/*
 * Binds the tab roots, indicators and pager of NewsPaperTabWebActivity. It routes clicks on both
 * tab roots and the back icon to doclick. The wenda_root id fills ribao_root and wenda_my_root
 * fills wanbao_root, matching the cases in doclick. The three clickable views are also kept here
 * so unbind can detach their listeners.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewsPaperTabWebActivity_ViewBinding implements Unbinder {
    private NewsPaperTabWebActivity target;

    /**
     * Kept so unbind can clear the listeners, since the target has no field for the back icon.
     */
    private View ribaoRootClickView;
    private View wanbaoRootClickView;
    private View backivClickView;

    public NewsPaperTabWebActivity_ViewBinding(NewsPaperTabWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsPaperTabWebActivity_ViewBinding(NewsPaperTabWebActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View so the same reference serves as the ribao_root field and
        // as the click target.
        view = Utils.findRequiredView(source, R.id.wenda_root, "field 'ribao_root' and method 'doclick'");
        target.ribao_root = Utils.castView(view, R.id.wenda_root, "field 'ribao_root'", RelativeLayout.class);
        ribaoRootClickView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap reaches doclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doclick(v);
            }
        });
        target.ribao_indicator = Utils.findRequiredView(source, R.id.wenda_indicator, "field 'ribao_indicator'");
        view = Utils.findRequiredView(source, R.id.wenda_my_root, "field 'wanbao_root' and method 'doclick'");
        target.wanbao_root = Utils.castView(view, R.id.wenda_my_root, "field 'wanbao_root'", RelativeLayout.class);
        wanbaoRootClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doclick(v);
            }
        });
        target.wanbao_indicator = Utils.findRequiredView(source, R.id.wenda_my_indicator, "field 'wanbao_indicator'");
        target.paper_pager = Utils.findRequiredViewAsType(source, R.id.wenda_pager, "field 'paper_pager'", ViewPager.class);
        // The back icon gets only a click handler and no field on the target.
        view = Utils.findRequiredView(source, R.id.backiv, "method 'doclick'");
        backivClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewsPaperTabWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ribao_root = null;
        target.ribao_indicator = null;
        target.wanbao_root = null;
        target.wanbao_indicator = null;
        target.paper_pager = null;

        // Removing the listeners drops the anonymous handlers, which capture the target, before
        // the saved views are nulled.
        ribaoRootClickView.setOnClickListener(null);
        ribaoRootClickView = null;
        wanbaoRootClickView.setOnClickListener(null);
        wanbaoRootClickView = null;
        backivClickView.setOnClickListener(null);
        backivClickView = null;
    }
}
