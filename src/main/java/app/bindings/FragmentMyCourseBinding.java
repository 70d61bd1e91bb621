/*
 * Binds fragment_my_course, a LinearLayout root holding the course RecyclerView, its
 * SwipeRefreshLayout, the all-courses link and the offline and empty text views. Unlike the other
 * bindings here, inflate takes a parent and can attach the root to it.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import app.R;

/** View binding of fragment_my_course: a course list with its all-courses link and empty and offline notes. */
public final class FragmentMyCourseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView allCoursesView;

  @NonNull
  public final TextView noConnectionLayout;

  @NonNull
  public final TextView emptyLayout;

  private FragmentMyCourseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
    allCoursesView = ViewBindings.findChildViewById(rootView, R.id.allCoursesView);
    noConnectionLayout = ViewBindings.findChildViewById(rootView, R.id.noConnectionLayout);
    emptyLayout = ViewBindings.findChildViewById(rootView, R.id.emptyLayout);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for that parent's type, while
    // attaching stays under this method's control. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_my_course, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return new FragmentMyCourseBinding(rootView);
  }
}
