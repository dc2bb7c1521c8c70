/*
 * Abstract ModelBinding for BannerTab that holds an icon view and a name view. The subclass
 * constructor supplies both views, so the subclass performs the lookups and its bindModel fills
 * them.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brarevio.lottery.model.BannerTab;

public abstract class LayoutBannerTabItemBinding extends ModelBinding<BannerTab> {

  public final ImageView ivIcon;
  public final TextView tvName;

  protected LayoutBannerTabItemBinding(DataBindingComponent bindingComponent, View root, ImageView ivIcon, TextView tvName) {
    super(bindingComponent, root);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }
}
