/*
 * Data binding for the purchases screen that DataBinderMapperImpl creates for
 * fragment_my_purchases. It finds its five views once in the constructor. It declares no variables
 * and observes no fields, so each binding hook returns false or does nothing.
 */
package app.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import app.R;

/** Data binding of fragment_my_purchases: the purchase tabs and list with their progress and offline notes. */
public class FragmentMyPurchasesBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final TextView noConnectionLayout;

  public FragmentMyPurchasesBinding(DataBindingComponent component, @NonNull View root) {
    // The 0 is the number of local fields the base class observes; this binding observes none.
    super(component, root, 0);
    tabLayout = ViewBindings.findChildViewById(root, R.id.tab_layout);
    viewPager = ViewBindings.findChildViewById(root, R.id.view_pager);
    recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    progressLayout = ViewBindings.findChildViewById(root, R.id.progress_layout);
    noConnectionLayout = ViewBindings.findChildViewById(root, R.id.no_connection_layout);
  }

  @Override
  protected boolean onFieldChange(int id, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int id, Object value) {
    // False tells the caller that no variable has this id, because the binding declares none.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no variables, so there is never a pending binding for executePendingBindings to
    // apply.
    return false;
  }
}
