/*
 * Holds a NestedScrollView, a ContentBinding, a content panel and a RecyclerView as final fields
 * assigned once by the constructor. The caller supplies each of them already located.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ContentBinding;

public final class ScrollContentBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ContentBinding stateBinding;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final RecyclerView itemList;

  public ScrollContentBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ContentBinding stateBinding,
      @NonNull LinearLayout contentPanel, @NonNull RecyclerView itemList) {
    this.scrollView = scrollView;
    this.stateBinding = stateBinding;
    this.contentPanel = contentPanel;
    this.itemList = itemList;
  }

}
