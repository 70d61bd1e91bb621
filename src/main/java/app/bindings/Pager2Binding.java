/*
 * Holds an EmptyBinding and a ViewPager2 in final fields, assigned by the constructor from objects
 * the caller already has.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.common.EmptyBinding;

public final class Pager2Binding {
  @NonNull
  public final EmptyBinding emptyBinding;

  @NonNull
  public final ViewPager2 pager;

  public Pager2Binding(@NonNull LinearLayout rootView, @NonNull EmptyBinding emptyBinding,
      @NonNull ViewPager2 pager) {
    this.emptyBinding = emptyBinding;
    this.pager = pager;
  }

}
