/*
 * Holds a title, a RecyclerView and a nested ContentBinding as final fields; the constructor only
 * assigns them, so callers pass views already located.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ContentBinding;

public final class ListPanelBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ContentBinding stateBinding;

  public ListPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView itemList, @NonNull ContentBinding stateBinding) {
    this.titleText = titleText;
    this.itemList = itemList;
    this.stateBinding = stateBinding;
  }

}
