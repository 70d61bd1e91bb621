/*
 * Adapts a list of courses to a RecyclerView, where a null entry stands for a loading row drawn as
 * a bare ProgressBar. getItemViewType picks the kind from the null test, onCreateViewHolder builds
 * the matching view, and onBindViewHolder fills and wires only course rows, sending a tapped
 * course to the listener's setSelectedCourse.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import listeners.CourseListView;

/** Course rows (name and exam category); a null item is the loading row at the end of a page. */
public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int COURSE = 0;
    private static final int LOADING = 1;
    private final Activity activity;
    /**
     * The adapter reads this list directly for count, view type and binding, so a null element
     * here becomes a loading row.
     */
    public List<CourseModel> items;
    private final CourseListView listener;

    /** The screens pass themselves for all three listeners; a tapped course goes to the first. */
    public CourseAdapter(Activity activity, List<CourseModel> items, CourseListView listener, CourseListView subscriptionView, CourseListView connectionView) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with items [courseA, null], position 1 returns LOADING.
        return items.get(position) == null ? LOADING : COURSE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A loading row is a ProgressBar with no item_course views, so binding must not look them
        // up.
        View view = viewType == LOADING ? new ProgressBar(activity) : activity.getLayoutInflater().inflate(R.layout.item_course, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseModel course = items.get(position);
        // A null item is a loading row, so it gets no text and no click handler.
        if (course != null) {
            ((TextView) holder.itemView.findViewById(R.id.course_name)).setText(course.getCourseName());
            ((TextView) holder.itemView.findViewById(R.id.exam_category)).setText(course.getExamCategory());
            // The lambda captures this row's course, so the tap reports the course bound at that
            // moment.
            holder.itemView.setOnClickListener(v -> listener.setSelectedCourse(course));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
