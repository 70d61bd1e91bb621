/*
 * Holds a TabLayout and an androidx.viewpager ViewPager, not a ViewPager2; the constructor takes
 * pager before tabs.
 */
package app.bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabHostBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  public TabHostBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabs) {
    this.tabs = tabs;
    this.pager = pager;
  }

}
