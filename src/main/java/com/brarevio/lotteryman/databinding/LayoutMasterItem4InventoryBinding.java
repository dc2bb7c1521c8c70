/*
 * Holds four final view references for a binding typed on HotmasterModel: a panel, an avatar image
 * and two text views, all fixed once the protected constructor has stored them.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brarevio.lottery.model.HotmasterModel;

public abstract class LayoutMasterItem4InventoryBinding extends ModelBinding<HotmasterModel> {

  /**
   * Typed as plain View, so only View methods apply to the panel without a cast.
   */
  public final View itemPnl;
  public final ImageView ivAvatar;
  public final TextView tvType;
  public final TextView tvNickname;

  protected LayoutMasterItem4InventoryBinding(DataBindingComponent bindingComponent, View root, View itemPnl, ImageView ivAvatar,
      TextView tvType, TextView tvNickname) {
    super(bindingComponent, root);
    this.itemPnl = itemPnl;
    this.ivAvatar = ivAvatar;
    this.tvType = tvType;
    this.tvNickname = tvNickname;
  }
}
