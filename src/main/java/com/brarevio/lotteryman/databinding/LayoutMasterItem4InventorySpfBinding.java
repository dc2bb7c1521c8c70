/*
 * Keeps three final view references, for the avatar, nickname and stat, for a binding typed on
 * HotmasterModel, set once from views that a subclass passes to the protected constructor.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brarevio.lottery.model.HotmasterModel;

public abstract class LayoutMasterItem4InventorySpfBinding extends ModelBinding<HotmasterModel> {

  public final ImageView ivAvatar;
  public final TextView tvNickname;
  /**
   * Public and final: callers may change the text, but not which view the field refers to.
   */
  public final TextView tvStat;

  protected LayoutMasterItem4InventorySpfBinding(DataBindingComponent bindingComponent, View root, ImageView ivAvatar, TextView tvNickname,
      TextView tvStat) {
    super(bindingComponent, root);
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvStat = tvStat;
  }
}
