/*
 * Base class for a pull-to-refresh list page. It connects the srl and recyclerView views of the
 * subclass layout to the adapter from createAdapter, and sends pull-down and pull-up gestures to
 * doOnRefresh and doOnLoadMore. Two one-shot flags set the lifecycle order: arguments are parsed
 * once, by whichever of setUserVisibleHint or onCreateView comes first, and onFirstInitData runs
 * once, at the first moment the page is both resumed and visible.
 */
package com.brarevio.lotterymanNew.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dunyuan.vcsport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A pull-to-refresh list (srl + recyclerView of the content layout) over the adapter from createAdapter().
 * Order: initArgs, createAdapter, initWidget, initData; onFirstInitData once, when first shown. A pager may
 * tell a page it is visible before its view exists, so initArgs runs first then.
 */
public abstract class BaseListFragment<A extends BaseQuickAdapter<?, ?>> extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected SmartRefreshLayout srl;
    protected RecyclerView mRecyclerView;
    protected A mAdapter;
    /**
     * Cleared by firstInitData before onFirstInitData runs, so a later resume or visibility change
     * does nothing.
     */
    private boolean firstShown = true;
    private boolean argsRead;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getContentLayoutId(), container, false);
        readArgs();
        // Built after readArgs so createAdapter may use fields that initArgs set, and before
        // initWidget, which hands it to the RecyclerView.
        mAdapter = createAdapter();
        initWidget(root);
        initData();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that became visible before it was resumed, a case setUserVisibleHint
        // skipped.
        if (getUserVisibleHint()) {
            firstInitData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        readArgs();
        super.setUserVisibleHint(isVisibleToUser);
        // When the hint arrives before the page is resumed, onResume starts the first load
        // instead.
        if (isVisibleToUser && isResumed()) {
            firstInitData();
        }
    }

    private void readArgs() {
        if (!argsRead) {
            argsRead = true;
            initArgs(getArguments());
        }
    }

    private void firstInitData() {
        if (firstShown) {
            firstShown = false;
            onFirstInitData();
        }
    }

    protected void initArgs(Bundle bundle) {
    }

    protected void initWidget(View root) {
        srl = root.findViewById(R.id.srl);
        mRecyclerView = root.findViewById(R.id.recyclerView);
        // Both ids must exist in the content layout; a missing one makes findViewById return null
        // and the next call throw.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        srl.setOnRefreshListener(this::doOnRefresh);
        srl.setOnLoadmoreListener(this::doOnLoadMore);
        initSrl();
    }

    protected void initSrl() {
    }

    protected void initData() {
    }

    protected void onFirstInitData() {
    }

    protected void refreshFinish() {
        // srl is null until initWidget has run, so an earlier call does nothing.
        if (srl != null) {
            srl.finishRefresh();
            srl.finishLoadmore();
        }
    }

    protected abstract int getContentLayoutId();

    protected abstract A createAdapter();

    protected abstract void doOnRefresh(RefreshLayout refreshLayout);

    protected abstract void doOnLoadMore(RefreshLayout refreshLayout);
}
