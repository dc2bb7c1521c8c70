/*
 * Finds the avatar, nickname, title and remark views by id under the root, then fills three of
 * them from a DiscountPackageModel: nickname and title as text, and the avatar as a circular image
 * with a placeholder drawable.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brarevio.lottery.model.DiscountPackageModel;
import com.brarevio.lottery.uitl.ImageLoaderUtil;
import com.dunyuan.vcsport.R;

/**
 * tvRemark is not bound: the adapter writes the award lines into it.
 */
public class LayoutMainDiscountPackageBindingImpl extends LayoutMainDiscountPackageBinding {

  /**
   * The ids must exist in the root's view tree: findViewById returns null for a missing id, and
   * bindModel uses the views without checking.
   */
  public LayoutMainDiscountPackageBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.iv_left), root.findViewById(R.id.nickname_tv),
        root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_remark));
  }

  @Override
  protected void bindModel(DiscountPackageModel model) {
    nicknameTv.setText(model.getNickname());
    tvTitle.setText(model.getTitle());
    // Takes the Context from ivLeft itself, so binding needs no Context passed in from outside.
    ImageLoaderUtil.loadCircleImage(ivLeft.getContext(), model.getAvatar(), R.drawable.avatar_place_holder, ivLeft);
  }
}
