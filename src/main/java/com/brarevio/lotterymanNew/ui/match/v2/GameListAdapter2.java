/*
 * RecyclerView adapter for match rows: convert fills each row from a ListData, and the star icon
 * is the only child view wired for clicks. A star tap looks up the row's item, works out the
 * action from its current collection status and passes it to the optional OnItemClickListener. The
 * adapter itself neither changes the status nor redraws the row.
 */
package com.brarevio.lotterymanNew.ui.match.v2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevio.lotterymanNew.ui.match.Data.MatchData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dunyuan.vcsport.R;

/**
 * Match rows: league, kick-off, state, teams, score and the favourite star. Tapping the star reports
 * 0 (collect) or 1 (uncollect) with the match id and the row position.
 */
public class GameListAdapter2 extends BaseQuickAdapter<MatchData.DataData.ListData, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public GameListAdapter2(int layoutResId, String type, String gameCode, int mode) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_collect);
        setOnItemChildClickListener((adapter, view, position) -> {
            if (onItemClickListener != null) {
                MatchData.DataData.ListData item = getData().get(position);
                // Status 1 maps to 1 (uncollect); 0 or any other value maps to 0 (collect).
                onItemClickListener.onItemClick(item.getCollectionStatus() == 1 ? 1 : 0, item.getId(), position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MatchData.DataData.ListData item) {
        holder.setText(R.id.tv_league, item.getLeague());
        // Drops the first five characters when the text is longer than five, so a 16-character
        // time keeps its last 11; null or shorter values are shown as they are.
        holder.setText(R.id.tv_time, item.getMatchTime() != null && item.getMatchTime().length() > 5
                ? item.getMatchTime().substring(5) : item.getMatchTime());
        // Status 2 and 3 have their own labels; any other value, including 0, reads 未开赛.
        holder.setText(R.id.tv_state, item.getStatus() == 2 ? "进行中" : item.getStatus() == 3 ? "完场" : "未开赛");
        holder.setText(R.id.tv_home, item.getHomeTeam());
        holder.setText(R.id.tv_guest, item.getGuestTeam());
        // A null or empty score shows VS.
        holder.setText(R.id.tv_score, TextUtils.isEmpty(item.getScore()) ? "VS" : item.getScore());
        holder.setImageResource(R.id.iv_collect,
                item.getCollectionStatus() == 1 ? R.drawable.ic_match_collect_on : R.drawable.ic_match_collect_off);
    }

    public interface OnItemClickListener {
        /** what: 0 collect, 1 uncollect. */
        void onItemClick(int what, int matchId, int position);
    }
}
