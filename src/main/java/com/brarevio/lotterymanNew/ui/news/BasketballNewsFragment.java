/*
 * Shows a basketball news list. When data loads, it fetches the first page of basketball column
 * news from the CMS service and puts its entries into a NewsRecyclerViewAdapter. Tapping an entry
 * opens the article in BrowserActivity, with the address built from the entry's getItem0 value.
 * The network callback writes to mAdapter, which initWidget creates.
 */
package com.brarevio.lotterymanNew.ui.news;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vipc.www.data.NetworkService;

import com.brarevio.lottery.model.MainBallColumnsListModel;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lottery.uitl.MyRetrofitCallback;
import com.brarevio.lotterymanNew.ui.BrowserActivity;
import com.brarevio.lotterymanNew.ui.base.BaseFragment2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dunyuan.vcsport.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 篮球资讯列表
 */
public class BasketballNewsFragment extends BaseFragment2 {

    RecyclerView recyclerView;
    private NewsRecyclerViewAdapter mAdapter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        recyclerView = root.findViewById(R.id.erv_root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Each row uses layout_news_item1, and the adapter fills in the title and thumbnail.
        mAdapter = new NewsRecyclerViewAdapter(R.layout.layout_news_item1);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes the adapter's current data. The article id comes
                // from getApp().getArguments().getItem0(), and the address gets the shared
                // parameters before it goes into the Bundle under "url".
                bundle.putString("url", Common.urlAddCommonParameter("https://vipc.cn/i/article/"+mAdapter.getData().get(position).getApp().getArguments().getItem0()));
                Common.toActivity(getContext(), BrowserActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        Call<MainBallColumnsListModel> call = NetworkService.INSTANCE.getCmsService().getMainBasketballColumnsNewsFirst();
        // The call is handed to the base class through addCall before it is enqueued.
        addCall(call);
        call.enqueue(new MyRetrofitCallback<MainBallColumnsListModel>() {
            @Override
            protected void responseFail(Response<MainBallColumnsListModel> response) {
                super.responseFail(response);
            }

            @Override
            protected void responseSuccessful(Response<MainBallColumnsListModel> response) {
                super.responseSuccessful(response);
                // An empty body leaves the list as it was.
                if (response.body() == null) {
                    return;
                }
                // replaceData swaps the whole list, so a reload does not append duplicate rows.
                mAdapter.replaceData(response.body().getList());
            }
        });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_with_recyclerview2;
    }

}
