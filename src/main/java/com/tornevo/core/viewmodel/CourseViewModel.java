package com.tornevo.core.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import http.Call;
import http.Callback;
import http.Response;
import listeners.CourseListView;
import listeners.PurchaseView;
import network.ApiClient;
import network.ApiInterface;

/** Courses of the user and of the app, the selected course, and the purchase actions. */
public class CourseViewModel extends ViewModel {
    private List<CourseModel> myCourses = new ArrayList<>();

    private ApiInterface api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    public void fetchMyCourses(CourseListView view) {
        fetchCourses(api().getMyCourses(), view, true);
    }

    public void fetchMyCoursesByClass(int classNumber, CourseListView view) {
        fetchCourses(api().getMyCoursesByClass(classNumber), view, true);
    }

    public void fetchAllCourses(CourseListView view) {
        fetchCourses(api().getAllCourses(), view, false);
    }

    private void fetchCourses(Call<List<CourseModel>> call, CourseListView view, boolean mine) {
        if (!NetworkUtils.isConnected(Appx.context)) {
            // Posted like a server answer, so it lands after what the caller shows meanwhile.
            new Handler(Looper.getMainLooper()).post(() -> {
                view.hideDialog();
                view.setLayoutForNoConnection();
            });
            return;
        }
        call.enqueue(new Callback<List<CourseModel>>() {
            @Override
            public void onResponse(Call<List<CourseModel>> call, Response<List<CourseModel>> response) {
                view.hideDialog();
                if (!response.isSuccessful()) {
                    view.setLayoutForNoConnection();
                    return;
                }
                List<CourseModel> courses = response.body == null ? new ArrayList<>() : response.body;
                if (mine) {
                    myCourses = courses;
                }
                view.setCourses(courses);
            }

            @Override
            public void onFailure(Call<List<CourseModel>> call, Throwable error) {
                view.hideDialog();
                view.setLayoutForNoConnection();
            }
        });
    }

    public List<CourseModel> getMyCourse() {
        return myCourses;
    }

    /** Kept in the preferences, so the course screen opened next reads it. */
    public void setSelectedCourse(CourseModel course) {
        AppUtils.getPreferences(Appx.context).edit().putString("SELECTED_COURSE", new Gson().toJson(course)).apply();
    }

    /** Answers cancelledSubscription with the server's status and message. */
    public void cancelSubscription(JsonObject body, PurchaseView view) {
        api().cancelSubscription(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body != null) {
                    view.cancelledSubscription(response.body.get("status").getAsBoolean(), response.body.get("message").getAsString());
                } else {
                    view.cancelledSubscription(false, "Could not cancel the subscription");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable error) {
                view.cancelledSubscription(false, error.getMessage());
            }
        });
    }

    /** Opens the invoice's page once the server has answered with its URL. */
    public void getInvoice(String invoiceId, PurchaseView view) {
        api().getInvoice(invoiceId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body != null) {
                    view.openWebView(response.body.get("url").getAsString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable error) {
            }
        });
    }
}
