/*
 * Keeps an EmptyBinding and a RecyclerView together as final fields, set only by the constructor
 * from objects the caller already holds.
 */
package app.bindings;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.EmptyBinding;

public final class RecyclerSectionBinding {
  @NonNull
  public final EmptyBinding emptyBinding;

  @NonNull
  public final RecyclerView itemList;

  public RecyclerSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyBinding emptyBinding, @NonNull RecyclerView itemList) {
    this.emptyBinding = emptyBinding;
    this.itemList = itemList;
  }

}
