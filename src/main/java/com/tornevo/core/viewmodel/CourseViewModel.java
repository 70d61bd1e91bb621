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
        ApiAnswer.enqueue(call, courses -> {
            view.hideDialog();
            if (courses == null) {
                view.setLayoutForNoConnection();
                return;
            }
            if (mine) {
                myCourses = courses;
            }
            view.setCourses(courses);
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
        ApiAnswer.enqueue(api().cancelSubscription(body), answer -> {
            if (answer != null) {
                view.cancelledSubscription(answer.get("status").getAsBoolean(), answer.get("message").getAsString());
            } else {
                view.cancelledSubscription(false, "Could not cancel the subscription");
            }
        });
    }

    /** Opens the invoice's page once the server has answered with its URL. */
    public void getInvoice(String invoiceId, PurchaseView view) {
        ApiAnswer.enqueue(api().getInvoice(invoiceId), answer -> {
            if (answer != null) {
                view.openWebView(answer.get("url").getAsString());
            }
        });
    }
}
