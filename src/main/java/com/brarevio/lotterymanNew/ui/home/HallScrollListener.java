package com.brarevio.lotterymanNew.ui.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.lottery.event.EasyRecyclerViewScrollEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the hall when a page list starts and stops scrolling, so its advert float slides aside.
 */
class HallScrollListener extends RecyclerView.OnScrollListener {
    private boolean scrolling;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        boolean scroll = newState != RecyclerView.SCROLL_STATE_IDLE;
        if (scroll != scrolling) {
            scrolling = scroll;
            EventBus.getDefault().post(new EasyRecyclerViewScrollEvent(scroll));
        }
    }
}
