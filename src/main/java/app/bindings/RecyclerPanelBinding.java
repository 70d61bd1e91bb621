/*
 * Holds a RecyclerView, an EmptyBinding and a ContentBinding as final fields. The constructor only
 * assigns them, so the caller must pass objects it has already located.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.EmptyBinding;
import app.state.ContentBinding;

public final class RecyclerPanelBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EmptyBinding emptyBinding;

  @NonNull
  public final ContentBinding stateBinding;

  public RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
      @NonNull EmptyBinding emptyBinding, @NonNull ContentBinding stateBinding) {
    this.itemList = itemList;
    this.emptyBinding = emptyBinding;
    this.stateBinding = stateBinding;
  }

}
