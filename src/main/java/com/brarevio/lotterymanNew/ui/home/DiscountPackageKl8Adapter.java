/*
 * Fills the cells of a two-column grid of discount package cards from DiscountPackageModel
 * payloads. A bind sets the model on the data-bound layout and applies the model's background
 * drawables. It then attaches two click targets, builds the multi-line award text and sets the
 * cell margins from its column and whether it is last. DiscountPackageKl8PageAdapter creates this
 * adapter under a GridLayoutManager with two spans, and the margin code depends on that.
 */
package com.brarevio.lotterymanNew.ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brarevio.lottery.model.DiscountPackageModel;
import com.brarevio.lottery.model.RecyclerViewBaseModel;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.brarevio.lotteryman.databinding.LayoutMainDiscountPackageBinding;
import com.dunyuan.vcsport.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscountPackageKl8Adapter extends RecyclerArrayAdapter<RecyclerViewBaseModel> {

    public DiscountPackageKl8Adapter(Context context, ArrayList<RecyclerViewBaseModel> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new RecyclerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_main_discount_package, parent, false));
        }

        return null;
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int pos) {
        int viewType = holder.getItemViewType();
        RecyclerViewBaseModel item = mObjects.get(pos);
        switch (viewType) {
            case 0: {
                executeDiscountPackage((RecyclerViewHolder) holder, (DiscountPackageModel) item.getData());
                break;
            }
            default:
                break;
        }
    }

    private void executeDiscountPackage(RecyclerViewHolder holder, DiscountPackageModel dp) {
        LayoutMainDiscountPackageBinding binding = (LayoutMainDiscountPackageBinding) holder.getBinding();
        binding.setModel(dp);
        // Copied to locals so that both click lambdas keep the member and game code of the model
        // bound now.
        String memberid = dp.getMemberid();
        String gameCode = dp.getGameCode();
        holder.itemView.setBackgroundResource(dp.getBgResId());
        binding.nicknameTv.setBackgroundResource(dp.getBgTextResId());
        // The left image opens the member's record, while a tap anywhere else on the card opens
        // the discount package page for the same game and member.
        Common.setRxClicks(binding.ivLeft, o -> {
            Common.startMasterRecord(getContext(), memberid, gameCode);
        });

        Common.setRxClicks(holder.itemView, o -> {
            CommonOpenBrowserUtil.toDiscountPackage(getContext(), gameCode, memberid);
        });

        // tvRemark shows the award lines, and is cleared when the list is empty or missing.
        List<String> itemList = dp.getAwardlist();
        if (itemList != null && !itemList.isEmpty()) {
            SpannableStringBuilder lsb = new SpannableStringBuilder();
            for (String item : itemList) {
                // The newline is added only once the builder holds text, so "A" and "BB" become
                // "A\nBB". A leading empty string adds nothing, so the line after it gets no
                // newline.
                lsb.append((lsb.length() == 0 ? "" : "\n") + item);
            }
            // Emphasise the first line
            int itemLen = itemList.get(0).length();
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            lsb.setSpan(bss, 0, itemLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Both spans run from 0 to the first item's length, so in "A\nBB" only "A" (0 to 1) is
            // bold and 15 in size. The true flag makes that size dip rather than pixels.
            AbsoluteSizeSpan asp = new AbsoluteSizeSpan(15, true);
            lsb.setSpan(asp, 0, itemLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvRemark.setText(lsb);
        } else {
            binding.tvRemark.setText("");
        }

        binding.executePendingBindings();

        // This cast holds only because the host RecyclerView uses a GridLayoutManager.
        GridLayoutManager.LayoutParams p = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        p.topMargin = Common.dip2px(getContext(), 5f);
        // posId parity picks the column: even gets 12dp left and 0 right, odd gets 11dp left and
        // 12dp right. So posIds 0 and 1 side by side leave 12dp at both outer edges and 11dp
        // between them.
        p.leftMargin = Common.dip2px(getContext(), dp.getPosId() % 2 == 0 ? 12f : 11f);
        p.rightMargin = Common.dip2px(getContext(), dp.getPosId() % 2 == 0 ? 0 : 12f);
        // The last card gets 19dp below it instead of 5dp.
        p.bottomMargin = Common.dip2px(getContext(), dp.isLastPos() ? 19f : 5f);
        holder.itemView.setLayoutParams(p);
    }
}
