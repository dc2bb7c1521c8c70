/*
 * Binds a list of SelectData items to a grid of toggle chips, one chip per item showing its name.
 * Selected items are drawn white on one red background drawable, and unselected items red on a
 * white background drawable. Tapping a chip flips that item's selected flag on the shared object
 * and redraws every row, so whoever holds the same list sees the change at once.
 */
package com.brarevio.lotterymanNew.ui.match.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lotterymanNew.ui.match.Data.SelectData;
import com.dunyuan.vcsport.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapter extends BaseAdapter
{
    /**
     * The constructor replaces this empty list with the caller's list reference, so flag changes
     * land on the caller's objects.
     */
    private List<SelectData> list = new ArrayList<>();
    private LayoutInflater mInflator;
    private Context mContext;
    private  OnItemClickListener mOnItemClickListener;
    public MatchAdapter(Context c,List<SelectData> list)
    {
        super();
        mContext =  c;
        mInflator = LayoutInflater.from(c);
        this.list = list;
    }


    @Override
    public int getCount()
    {
        return this.list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so ids shift whenever the list order changes.
        return position;
    }

    @Override
    public View getView( int position, View convertView,ViewGroup parent)
    {
        ViewHolder viewHolder;
        // Views are recycled: a new view is inflated only when none is offered, and its ViewHolder
        // is cached in the tag for later binds.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = mInflator.inflate(R.layout.item_flitter_dialog, null);
            viewHolder.matchName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // When the name is null the text is not set, so a recycled view keeps the text it showed
        // for its previous item.
        if (list.get(position).getName()!=null){
            viewHolder.matchName.setText(list.get(position).getName());
        }

        // Both the color and the background are set in each branch, because a recycled view may
        // arrive with the other state's look.
        if (list.get(position).isSelected()) {
            viewHolder.matchName.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.matchName.setBackgroundResource(R.drawable.bg_e62e34_2);
        } else {
            viewHolder.matchName.setTextColor(mContext.getResources().getColor(R.color.color_E62E34));
            viewHolder.matchName.setBackgroundResource(R.drawable.bg_e62e34_white_2_shape);
        }

        // Toggle the selection state of this item
        viewHolder.matchName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on every bind, so a recycled chip always toggles the
                // position it currently shows; the redraw then repaints its colors.
                if (list.get(position).isSelected()){
                    list.get(position).setSelected(false);
                }else {
                    list.get(position).setSelected(true);
                }
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    /**
     * Only stores the listener; the chip taps above toggle selection directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    private class ViewHolder
    {
        TextView matchName;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, String name, int tag);
    }
}
