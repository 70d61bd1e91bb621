/*
 * Shows the user's purchases in one of two layouts, chosen by the
 * SEPARATE_PURCHASES_IN_MY_PURCHASES basic config flag, which the constructor reads once. With the
 * flag set, onResume builds a pager with a Courses tab and a Test Series tab, and getFragment
 * creates its pages. Without it, onResume requests the purchases with the login token, and the
 * answer reaches showPurchases, which marks superseded purchases with filterPurchases and fills
 * the list. Row actions come back through the PurchaseView methods for cancellation, validity
 * extension and invoices. cancelClickedPosition links a cancel request to its later answer.
 */
package com.tornevo.core.fragment;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.bindings.FragmentMyPurchasesBinding;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.ViewInvoiceActivity;
import com.tornevo.core.adapter.MyPurchaseAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.utils.NetworkUtils;
import com.tornevo.core.utils.ViewPagerTabListener;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import listeners.PurchaseView;
import logging.AnalyticsLogger;
import network.ApiClient;

public class MyPurchases extends CustomFragment implements PurchaseView {
    private Activity activity;
    private LoginManager loginManager;
    private CourseViewModel courseViewModel;
    private MyPurchaseAdapter myPurchaseAdapter;
    List<MyPurchaseModel> myPurchases;
    /**
     * Position of the row whose cancel was requested last. A second request before the first
     * answer overwrites it.
     */
    private int cancelClickedPosition = 0;
    private boolean separatePurchasesInMyPurchases;
    private PurchasesPagerAdapter viewPagerAdapter;
    public ArrayList<String> fragments;
    private FragmentMyPurchasesBinding binding;
    public static final String TAG = "MyPurchases";
    private AppConfig configHelper = AppConfig.INSTANCE;

    public MyPurchases() {
        // The flag is true only when a basic config exists and its value is exactly "1". Any other
        // value gives the single-list layout.
        this.separatePurchasesInMyPurchases = AppConfig.hasBasicConfig() && "1".equals(AppConfig.getConfig().getBasic().getSEPARATE_PURCHASES_IN_MY_PURCHASES());
    }

    private void fetchPurchases() {
        // The request is queued, and its answer comes back through FragmentApiCallback rather than
        // as a return value.
        ApiClient.getInstance(getContext()).getApi().getPurchases(loginManager.getToken()).enqueue(new FragmentApiCallback(this, 6));
    }

    private Fragment getFragment(int position) {
        // Any title other than "Test Series" gives a course page. That page uses the default
        // constructor, so it lists all courses, and its All Courses link stays hidden unless its
        // parent is a CourseFragment.
        if (fragments.get(position).equals("Test Series")) {
            return new MyTestSeriesFragment();
        } else {
            return new MyCourseFragment();
        }
    }

    /** PurchasesPagerAdapter's page at position. */
    public static Fragment pageFor(MyPurchases fragment, int position) {
        return fragment.getFragment(position);
    }

    /** FragmentApiCallback's answer: the purchases, or null when none came. */
    public static void showPurchases(MyPurchases fragment, List<MyPurchaseModel> purchases) {
        fragment.binding.progressLayout.setVisibility(View.GONE);
        // A null answer shows the no-connection layout. Any list, even an empty one, hides it.
        fragment.binding.noConnectionLayout.setVisibility(purchases == null ? View.VISIBLE : View.GONE);
        if (purchases != null) {
            fragment.myPurchases = fragment.filterPurchases(purchases);
            // The adapter gets the same list object held in myPurchases, so edits made later in
            // cancelledSubscription show in the adapter's rows.
            fragment.myPurchaseAdapter.items = fragment.myPurchases;
            fragment.binding.recyclerView.setAdapter(fragment.myPurchaseAdapter);
        }
    }

    private void populateFragment() {
        // Index 0 is Courses and index 1 is Test Series, matching the titles that getFragment
        // checks.
        fragments.add("Courses");
        fragments.add("Test Series");
    }

    @Override
    public void cancelSubscription(MyPurchaseModel myPurchaseModel, int position) {
        cancelClickedPosition = position;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("item_id", myPurchaseModel.getItemid());
        // A folder-wise course, marked "1", is sent with item type "10" instead of its own item
        // type.
        if (myPurchaseModel.getFolderWiseCourse() != null &&
                "1".equals(myPurchaseModel.getFolderWiseCourse())) {
            jsonObject.addProperty("item_type", "10");
        } else {
            jsonObject.addProperty("item_type", myPurchaseModel.getItemtype());
        }
        courseViewModel.cancelSubscription(jsonObject, this);
    }

    @Override
    public void cancelledSubscription(boolean status, String msg) {
        // A failed cancel shows nothing and leaves the row unchanged.
        if (status) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            // This depends on myPurchases being loaded and on cancelClickedPosition still pointing
            // at the row that was cancelled.
            myPurchases.get(cancelClickedPosition).setSubscriptionStatus("CANCELLED");
            myPurchaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void extendValidity(PurchasedCourseModel course) {
        // In a restricted config, only a toast is shown and no payment dialog opens.
        if (AppConfig.isRestricted()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only these two host activities open the payment dialog. Under any other host, nothing
        // happens.
        if (activity instanceof MyPurchaseActivity) {
            ((MyPurchaseActivity) activity).showBottomPaymentDialog(course);
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).showBottomPaymentDialog(course);
        }
    }

    @Override
    public void fetchUrlFromApi(String invoiceId) {
        courseViewModel.getInvoice(invoiceId, this);
    }

    /**
     * Keeps every purchase in its original order and removes none. For each purchase it looks for
     * an earlier one with the same item id and item type id, and the last such match wins. For
     * example, with A(id 5, type 1) followed by B(id 5, type 1), processing B sets the
     * extended-validity price of A's first course to "-1", and both rows stay in the list.
     */
    public List<MyPurchaseModel> filterPurchases(List<MyPurchaseModel> model) {
        List<MyPurchaseModel> filteredList = new ArrayList<>();
        int index = -1;
        MyPurchaseModel tmp;
        model.size();
        AnalyticsLogger.logEvent();
        for (MyPurchaseModel purchaseModel : model) {
            tmp = null;
            index = -1;
            for (int i = 0; i < filteredList.size(); i++) {
                MyPurchaseModel purchaseModel1 = filteredList.get(i);
                // The loop does not stop at the first match, so index ends at the latest earlier
                // duplicate.
                if (purchaseModel1.getItemid().equals(purchaseModel.getItemid()) && purchaseModel1.getItemtypeid().equals(purchaseModel.getItemtypeid())) {
                    index = i;
                    tmp = purchaseModel1;
                }
            }
            // an earlier purchase of the same course can no longer be extended
            if (tmp != null) {
                // Only item type id "1" is marked, and only when that earlier purchase has at
                // least one course.
                if ("1".equals(purchaseModel.getItemtypeid())) {
                    if (filteredList.get(index).getCourse().size() > 0)
                        filteredList.get(index).getCourse().get(0).setExtendedValidityPrice("-1");
                }
            }
            filteredList.add(purchaseModel);
        }
        return filteredList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_purchases, container, false);
        activity = getActivity();
        loginManager = new LoginManager(requireContext());
        myPurchaseAdapter = new MyPurchaseAdapter(this);
        // The view model is scoped to the activity, so the course chosen in setSelectedCourse is
        // held at activity level.
        courseViewModel = new ViewModelProvider(getActivity()).get(CourseViewModel.class);
        fragments = new ArrayList<>();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        logging.AnalyticsLogger.logEvent();
        if (separatePurchasesInMyPurchases) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.progressLayout.setVisibility(View.GONE);
            // The titles are cleared first so that repeated resumes do not add the two tabs again.
            fragments.clear();
            populateFragment();
            viewPagerAdapter = new PurchasesPagerAdapter(this, getChildFragmentManager());
            binding.viewPager.setAdapter(viewPagerAdapter);
            // An earlier resume's listeners go first, so each page and tab change is handled once.
            binding.viewPager.clearOnPageChangeListeners();
            binding.tabLayout.clearOnTabSelectedListeners();
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // With two pages the limit is 1, so the one page off screen is kept alive. The limit
            // never falls below 1.
            int offset = 1;
            if (viewPagerAdapter.getCount() > 1) {
                offset = viewPagerAdapter.getCount() - 1;
            }

            binding.viewPager.setOffscreenPageLimit(offset);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            binding.tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(binding.viewPager, 1));
        } else {
            binding.tabLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.noConnectionLayout.setVisibility(View.GONE);
            // The progress layout is shown on each resume, so the list is fetched again every time
            // the screen returns.
            if (NetworkUtils.isConnected(requireContext())) {
                fetchPurchases();
            } else {
                binding.noConnectionLayout.setVisibility(View.VISIBLE);
                binding.progressLayout.setVisibility(View.GONE);
                // Offline, the no-connection layout and a toast replace the progress layout, and
                // no request is made.
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void openWebView(String url) {
        Activity activity = getActivity();
        // The invoice screen opens only while this fragment is still attached. runOnUiThread lets
        // this method be called from a background callback.
        if (activity != null && isAdded()) {
            activity.runOnUiThread(() -> {
                Intent intent = new Intent(activity, ViewInvoiceActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("enableScreenshot", true);
                intent.putExtra("goBack", true);
                activity.startActivity(intent);
            });
        } else {
            com.google.android.material.navigationrail.MultiCallback.logInvoiceNotOpened();
        }
    }

    @Override
    public void setSelectedCourse(CourseModel course) {
        // The selected course is stored on the activity-scoped view model.
        this.courseViewModel.setSelectedCourse(course);
    }
}
