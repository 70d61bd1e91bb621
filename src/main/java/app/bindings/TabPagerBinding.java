/*
 * Keeps a ViewPager and its TabLayout together in final fields assigned only by the constructor.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabs) {
    this.pager = pager;
    this.tabs = tabs;
  }

}
