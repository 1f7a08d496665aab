/*
 * A subclass gives its layout id, sets up its bound views in initView and loads in lazyLoad. In a
 * pager the visibility hint and view creation can arrive in either order, so both paths call the
 * same check. Destroying the view resets both flags, so a rebuilt view loads again.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvaren.cloud.linfen.utils.SPUtil;

import butterknife.ButterKnife;

/**
 * Pager page that builds its view at once but loads its data (lazyLoad) only once, the first
 * time it is both created and visible.
 */
public abstract class NewsLazyFragment extends Fragment {
    protected Activity activity;
    protected Context mContext;
    protected SPUtil spu;
    private boolean viewCreated;
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host context must be an Activity, or this cast throws.
        activity = (Activity) context;
        spu = SPUtil.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        viewCreated = true;
        tryLazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    private void tryLazyLoad() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            // The flag is set before lazyLoad runs, so a hint change during loading cannot start a
            // second load.
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract int setContentView();

    protected abstract void initView(View view);

    protected abstract void lazyLoad();
}
