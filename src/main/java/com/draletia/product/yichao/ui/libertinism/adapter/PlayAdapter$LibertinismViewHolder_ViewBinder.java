/*
 * Connects the ButterKnife binding lookup to the play row holder: bind passes the holder and view
 * source to a binding object that fills its three view fields.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayAdapter$LibertinismViewHolder_ViewBinder
    implements ViewBinder<PlayAdapter.LibertinismViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PlayAdapter.LibertinismViewHolder target, Object source) {
    return new PlayAdapter$LibertinismViewHolder_ViewBinding<>(target, finder, source);
  }
}
