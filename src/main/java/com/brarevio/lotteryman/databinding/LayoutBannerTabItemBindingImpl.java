/*
 * Finds the iv_icon and tv_name views in the root and passes them to the superclass. bindModel
 * puts the model's name into the text view and hands the model's img to ImageLoaderUtil for the
 * icon.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brarevio.lottery.model.BannerTab;
import com.brarevio.lottery.uitl.ImageLoaderUtil;
import com.dunyuan.vcsport.R;

public class LayoutBannerTabItemBindingImpl extends LayoutBannerTabItemBinding {

  public LayoutBannerTabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.iv_icon), root.findViewById(R.id.tv_name));
  }

  @Override
  protected void bindModel(BannerTab model) {
    tvName.setText(model.name);
    ImageLoaderUtil.loadImage(ivIcon.getContext(), model.img, ivIcon);
  }
}
