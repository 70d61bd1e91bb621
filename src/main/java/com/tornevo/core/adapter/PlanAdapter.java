/*
 * Lists a course's subscription plans and builds the selected-course view that holds that list.
 * show asks the server for the plans asynchronously and attaches a new adapter only on a
 * successful response with a body. selectedCourseView reads SELECTED_COURSE from the preferences,
 * adds one row per video that opens an activity named by the video's screen, and then calls show
 * with the course id. A plan tap goes to the listener the caller built for that course.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;
import com.tornevo.core.model.VideoModel;
import com.tornevo.core.utils.AppUtils;

import java.util.List;
import java.util.function.Function;

import http.Call;
import http.Callback;
import http.Response;
import network.ApiClient;

/** The plans of a course (name, duration and price); a tap on one hands it to the listener. */
public class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<CourseSubscriptionModel> plans;
    private final PlanSelectionListener listener;

    /**
     * Private, so adapters are made only inside show, after the plans arrive.
     */
    private PlanAdapter(List<CourseSubscriptionModel> plans, PlanSelectionListener listener) {
        this.plans = plans;
        this.listener = listener;
    }

    /** Fills list with the course's plans once the server has sent them. */
    public static void show(RecyclerView list, String courseId, PlanSelectionListener listener) {
        // Set before the request, so the list has its layout manager when the adapter arrives.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        ApiClient.getInstance(list.getContext()).getApi().getCoursePlans(courseId).enqueue(new Callback<List<CourseSubscriptionModel>>() {
            @Override
            public void onResponse(Call<List<CourseSubscriptionModel>> call, Response<List<CourseSubscriptionModel>> response) {
                // An unsuccessful response or a null body leaves the list without an adapter;
                // onFailure does nothing either, so the list then shows nothing.
                if (response.isSuccessful() && response.body != null) {
                    // Each successful response attaches a fresh adapter, replacing any earlier
                    // one.
                    list.setAdapter(new PlanAdapter(response.body, listener));
                }
            }

            @Override
            public void onFailure(Call<List<CourseSubscriptionModel>> call, Throwable error) {
            }
        });
    }

    /**
     * The selected course (SELECTED_COURSE, see CourseViewModel.setSelectedCourse): its name, its
     * videos, each opening its player screen, and its plans, whose choice goes to the listener made
     * for that course.
     */
    public static View selectedCourseView(Context context, Function<CourseModel, PlanSelectionListener> listener) {
        CourseModel course = new Gson().fromJson(AppUtils.getPreferences(context).getString("SELECTED_COURSE", null), CourseModel.class);
        // Inflated without a parent; the caller attaches the returned root.
        View root = LayoutInflater.from(context).inflate(R.layout.course_plans, null);
        ((TextView) root.findViewById(R.id.course_name)).setText(course.getCourseName());
        // A course with no video list skips the rows and still shows its plans.
        if (course.getVideos() != null) {
            for (VideoModel video : course.getVideos()) {
                TextView row = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null);
                row.setText(video.getTitle());
                // The class name is the package prefix plus getScreen(), for example
                // "StreamingActivity" opens com.tornevo.core.activity.StreamingActivity, with the
                // video's url and title as extras.
                row.setOnClickListener(v -> context.startActivity(new Intent().setClassName(context, "com.tornevo.core.activity." + video.getScreen())
                        .putExtra("url", video.getUrl()).putExtra("title", video.getTitle())));
                ((LinearLayout) root.findViewById(R.id.video_list)).addView(row);
            }
        }
        // apply is called once per built view, making the plan listener for this course before the
        // request starts.
        show(root.findViewById(R.id.plan_list), course.getId(), listener.apply(course));
        return root;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's two-line row: text1 holds the plan name and text2 holds the duration and
        // price.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Example: a duration of 30 and a price of 499 show "30 days · 499".
        CourseSubscriptionModel plan = plans.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(plan.getName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(plan.getDuration() + " days · " + plan.getPrice());
        holder.itemView.setOnClickListener(v -> listener.selectedPlan(plan));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }
}
