/*
 * Binds a layout holding a ViewPager2 and a TabLayout. inflate creates the layout and passes both
 * lookups straight to the constructor. getRoot exposes the root, which is the one field kept
 * private.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.R;

public final class Pager2TabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  public Pager2TabBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pager2TabBinding inflate(@NonNull LayoutInflater inflater) {
    // Casting the inflated view directly means a layout whose root is not a LinearLayout fails
    // here with ClassCastException.
    LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.pager2_tab, null, false);
    return new Pager2TabBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.pager),
        ViewBindings.findChildViewById(rootView, R.id.tabs));
  }

}
