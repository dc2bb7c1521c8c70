/*
 * ListView adapter that binds NewsBriefModel rows from the caller's list and reuses row views
 * through the ViewHolder kept as each view's tag. getView stores the item on the holder and fills
 * the title, the collection and like icons and the like count. It then hands the price label to
 * updatePaystatus, which is public, so a row can be relabelled in place given its holder.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.model.NewsBriefModel;
import com.dunyuan.vcsport.R;

import java.util.List;

/**
 * ListView adapter of paid-article rows. ViewUtil updates the rows in place through their
 * ViewHolder tags.
 */
public class NewsAdapter extends BaseAdapter {
    private final Context context;
    private final List<NewsBriefModel> dataList;

    public NewsAdapter(Context context, List<NewsBriefModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public List<NewsBriefModel> getDataList() {
        return dataList;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_news_brief_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // The ViewHolder constructor tagged each view this adapter inflated, so this cast
            // holds for recycled rows.
            holder = (ViewHolder) convertView.getTag();
        }
        NewsBriefModel item = dataList.get(position);
        // Stored so that code holding only the row's holder can tell which item the row shows.
        holder.setValue(item);
        ((TextView) holder.findViewById(R.id.newsTitleTv)).setText(item.title);
        ((ImageView) holder.findViewById(R.id.collectionIv)).setImageResource(item.isCollection ? R.drawable.coin_collection : R.drawable.coin_uncollection);
        ((ImageView) holder.findViewById(R.id.goodImg)).setImageResource(item.isgood ? R.drawable.coin_good : R.drawable.coin_ungood);
        ((TextView) holder.findViewById(R.id.goodTv)).setText(item.good + "");
        updatePaystatus(item, holder);
        return convertView;
    }

    /**
     * Shows whether the article is free, bought, closed for sale (its match has started) or on sale.
     */
    public void updatePaystatus(NewsBriefModel item, ViewHolder holder) {
        TextView paidTimeTv = (TextView) holder.findViewById(R.id.paidTimeTv);
        // The checks run in order, so a free article always shows 免费, and a bought one shows 已购买
        // even after its match started. A null payentity counts as not bought. For example, ispay
        // true, IsBuy false and forecastseconds -5 give 已截止.
        if (!item.ispay) {
            paidTimeTv.setText("免费");
        } else if (item.payentity != null && item.payentity.IsBuy) {
            paidTimeTv.setText("已购买");
        } else if (item.isfinish || item.forecastseconds < 0) {
            paidTimeTv.setText("已截止");
        } else {
            paidTimeTv.setText("付费");
        }
    }
}
