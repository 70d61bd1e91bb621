/*
 * Builds the host screen and, on a fresh start, fetches the basic config and then the tiles config
 * one after the other behind the please-wait dialog. Each request moves on to the next step
 * whether it succeeds or fails, so the home tabs follow even when both requests fail. openScreen
 * and openCourse then swap screens in main_container or start course activities. onPlanSelected
 * starts a purchase for a plan picked in the plans sheet.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.adapter.PlanAdapter;
import com.tornevo.core.fragment.FolderAllCoursesFragment;
import com.tornevo.core.fragment.MainHomeTabFragment;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.TilesModel;

import app.callbacks.CallbackDispatcher;
import billing.BillingManager;
import config.AppConfig;
import config.ConfigModel;
import http.Call;
import http.Callback;
import http.Response;
import network.ApiClient;

/** Hosts the app's screens; the first is the home tabs, shown once the start's config has been fetched. */
public class MainActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fetch runs only on a fresh start. A recreated activity gets its fragments back from
        // the saved state, and fetching again would place a second home over them.
        if (savedInstanceState == null) {
            showPleaseWaitDialog();
            fetchStartConfig();
        }
    }

    /** The basic config goes to AppConfig and the tiles config to TILES_CONFIG; the home follows either way. */
    private void fetchStartConfig() {
        ApiClient.getInstance(this).getApi().getBasicConfig().enqueue(new Callback<ConfigModel>() {
            @Override
            public void onResponse(Call<ConfigModel> call, Response<ConfigModel> response) {
                // A failed response leaves AppConfig as it was, and the tiles request still
                // follows.
                if (response.isSuccessful()) {
                    AppConfig.setConfig(response.body);
                }
                fetchTilesConfig();
            }

            @Override
            public void onFailure(Call<ConfigModel> call, Throwable error) {
                fetchTilesConfig();
            }
        });
    }

    private void fetchTilesConfig() {
        ApiClient.getInstance(this).getApi().getTilesConfig().enqueue(new Callback<TilesModel>() {
            @Override
            public void onResponse(Call<TilesModel> call, Response<TilesModel> response) {
                if (response.isSuccessful()) {
                    // The tiles are stored as Gson JSON under TILES_CONFIG in the private "tiles"
                    // preferences file. Readers must open that file name and key. A failed
                    // response keeps whatever was saved before.
                    getSharedPreferences("tiles", MODE_PRIVATE).edit().putString("TILES_CONFIG", new Gson().toJson(response.body)).apply();
                }
                showHome();
            }

            @Override
            public void onFailure(Call<TilesModel> call, Throwable error) {
                showHome();
            }
        });
    }

    private void showHome() {
        dismissPleaseWaitDialog();
        // The requests can finish after the screen has started closing. In that case the dialog is
        // still dismissed, but no fragment is committed.
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new MainHomeTabFragment()).commit();
        }
    }

    /** Opens a screen over the current one; back returns to it. */
    public void openScreen(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit();
    }

    /** Opens the selected course in the screen style its layout names; "plans" shows its plans here. */
    public void openCourse(CourseModel course) {
        // String.valueOf turns a null layout into "null". That matches no case, so a null layout
        // opens CourseActivity instead of throwing in the switch.
        switch (String.valueOf(course.getLayout())) {
            case "plans":
                // The sheet shows the same plan view as the course screens, with dispatchers that
                // carry this activity and the chosen course.
                BottomSheetDialog sheet = new BottomSheetDialog(this);
                sheet.setContentView(PlanAdapter.selectedCourseView(this, selected -> new CallbackDispatcher(17, this, selected)));
                sheet.show();
                break;
            case "folder":
                // The folder screen is created without arguments and goes on the back stack
                // through openScreen.
                openScreen(new FolderAllCoursesFragment());
                break;
            case "exampur":
                startActivity(new Intent(this, ExampurStyleCourseActivity.class));
                break;
            case "categorized":
                startActivity(new Intent(this, CategorizedCourseActivity.class));
                break;
            default:
                startActivity(new Intent(this, CourseActivity.class));
        }
    }

    public void showBottomPaymentDialog(PurchasedCourseModel course) {
        billing.PaymentSheet.showPaymentSheet(this, course);
    }

    /**
     * Each choice builds its own BillingManager and starts buying the course id at the plan's
     * price.
     */
    public static void onPlanSelected(MainActivity activity, CourseModel course, CourseSubscriptionModel plan) {
        new BillingManager(activity, activity, false).startPurchase(course.getId(), plan.getPrice());
    }
}
