package app.bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.c_2;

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
    recyclerView = (RecyclerView) c_2.e(R.id.recyclerView, rootView);
    swipeRefresh = (SwipeRefreshLayout) c_2.e(R.id.swipeRefresh, rootView);
    allCoursesView = (TextView) c_2.e(R.id.allCoursesView, rootView);
    noConnectionLayout = (TextView) c_2.e(R.id.noConnectionLayout, rootView);
    emptyLayout = (TextView) c_2.e(R.id.emptyLayout, rootView);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_my_course, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return new FragmentMyCourseBinding(rootView);
  }
}
