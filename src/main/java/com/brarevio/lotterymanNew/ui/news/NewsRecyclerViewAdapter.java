/*
 * Binds article models to news rows, putting the title in tv_title and the thumbnail, loaded by
 * Glide, in iv_img. The caller supplies the row layout.
 */
package com.brarevio.lotterymanNew.ui.news;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brarevio.lottery.model.ArticleBaseModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dunyuan.vcsport.R;

public class NewsRecyclerViewAdapter extends BaseQuickAdapter<ArticleBaseModel, BaseViewHolder> {

    public NewsRecyclerViewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBaseModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(getContext()).load(item.getThumbnail()).into(imageView);
    }
}
