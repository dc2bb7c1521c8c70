/*
 * Finds the avatar, nickname and stat views by id and copies the HotmasterModel's nickname and
 * stat strings into the two text views.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brarevio.lottery.model.HotmasterModel;
import com.dunyuan.vcsport.R;

/**
 * tvStat shows the model's record line; the winning card overwrites it with its bonus.
 */
public class LayoutMasterItem4InventorySpfBindingImpl extends LayoutMasterItem4InventorySpfBinding {

  public LayoutMasterItem4InventorySpfBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.iv_avatar), root.findViewById(R.id.tv_nickname),
        root.findViewById(R.id.tv_stat));
  }

  /**
   * Each call overwrites both texts, so a reused binding shows only the latest model's values;
   * ivAvatar is not touched here.
   */
  @Override
  protected void bindModel(HotmasterModel model) {
    tvNickname.setText(model.nickname);
    tvStat.setText(model.stat);
  }
}
