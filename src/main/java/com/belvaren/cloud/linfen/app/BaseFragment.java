/*
 * Base fragment whose lifecycle methods prepare shared fields in order. onAttach stores the host,
 * onCreate takes the SPUtil singleton and the child fragment manager, and onCreateView inflates
 * the subclass layout, binds ButterKnife views and then calls initImmersionBar, initView and
 * initData in that order. Subclasses supply only the layout id and override the hooks they need.
 * The dialog methods do nothing unless a subclass overrides them.
 */
package com.belvaren.cloud.linfen.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvaren.cloud.linfen.utils.SPUtil;
import com.gyf.barlibrary.ImmersionBar;

import butterknife.ButterKnife;

/**
 * Fragment base: onCreateView inflates setMyContentView(), binds it, then runs initView and
 * initData. fm is the child manager, for pagers nested in the fragment.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected Context mContext;
    protected SPUtil spu;
    protected FragmentManager fm;
    protected ImmersionBar mImmersionBar;
    protected View root;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast assumes the host is an Activity; any other context type throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spu = SPUtil.getInstance();
        // The child manager is used so that pagers nested inside this fragment keep their pages
        // separate from the host's fragments.
        fm = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        root = inflater.inflate(setMyContentView(), container, false);
        // Binding runs before initView and initData, so views bound with ButterKnife are already
        // set when those hooks use them.
        ButterKnife.bind(this, root);
        initImmersionBar();
        initView();
        initData();
        return root;
    }

    /** Subclasses style the status bar and call init() themselves. */
    protected void initImmersionBar() {
        // Only creates the ImmersionBar for the host activity; nothing is applied until a subclass
        // configures it and calls init().
        mImmersionBar = ImmersionBar.with(activity);
    }

    public abstract int setMyContentView();

    public void initView() {
    }

    public void initData() {
    }

    /** Like the ToolBar activities' showDialog: no loading UI unless a subclass overrides it. */
    public void showDialog() {
    }

    public void disMissDialog() {
    }

    public void showDialog_index() {
    }

    public void disMissDialog_index() {
    }
}
