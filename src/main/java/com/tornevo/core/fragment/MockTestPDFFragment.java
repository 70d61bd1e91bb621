/*
 * Shows a pull-to-refresh list of mock-test PDF study materials fetched through
 * StudyMaterialViewModel. loadLayout checks connectivity first. When online it shows a loading
 * message and requests data, passing this fragment as the listener; when offline it shows the
 * no-internet text. Results come back through setData or noData, and each stops the spinner and
 * chooses which of the list, noData and noInternet is visible. reloadLayout gives outside callers
 * the same load path.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.adapter.StudyMaterialAdapter;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import listeners.StudyDataListener;

public class MockTestPDFFragment extends CustomFragment implements StudyDataListener {

    private RecyclerView rcv;
    private SwipeRefreshLayout eBookRefresh;
    private StudyMaterialAdapter mAdapter;
    private StudyMaterialViewModel viewModel;
    private List<StudyModel> eBookList;
    private TextView noInternet, noData;
    private LinearLayout noContentLayout;

    private void onRefreshRequested() {
        loadLayout();
    }

    private void loadLayout() {
        // The noData view doubles as the loading message while the request is pending. Either
        // setData or noData later replaces it.
        if (AppUtils.isNetworkConnected(getContext())) {
            eBookRefresh.setRefreshing(true);
            noData.setText(getContext().getResources().getString(R.string.loading_contents));
            rcv.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            viewModel.getMockTestPdf("7", this);
        } else {
            // Offline, the spinner is stopped at once because no request is made, so no callback
            // will arrive to stop it.
            eBookRefresh.setRefreshing(false);
            noInternet.setText(getContext().getResources().getString(R.string.no_internet));
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        }
    }

    public static void reloadLayout(MockTestPDFFragment fragment) {
        fragment.onRefreshRequested();
    }

    @Override
    public void noData() {
        eBookRefresh.setRefreshing(false);
        noData.setText(getContext().getResources().getString(R.string.no_data));
        noData.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        rcv.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ebook, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rcv = view.findViewById(R.id.ebook_rcv);
        rcv.setHasFixedSize(true);
        noInternet = view.findViewById(R.id.no_internet);
        noData = view.findViewById(R.id.no_data);
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        eBookRefresh = view.findViewById(R.id.ebook_refresh);
        noContentLayout = view.findViewById(R.id.no_course_content_ll);
        noContentLayout.setVisibility(View.GONE);
        // Runs only after every view and the view model are assigned, since loadLayout uses all of
        // them. The refresh listener is set afterwards, so the first load comes only from this
        // call.
        loadLayout();
        eBookRefresh.setOnRefreshListener(new RefreshListener(this, 10));
    }

    @Override
    public void setData(List<StudyModel> studyModels) {
        eBookRefresh.setRefreshing(false);
        // A non-null list gets a new adapter on every call. An empty list still shows the (empty)
        // list, with noContentLayout shown beside it.
        if(studyModels != null) {
            this.eBookList = studyModels;
            mAdapter = new StudyMaterialAdapter(getActivity(), this.eBookList, false, null, this);
            rcv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            rcv.setVisibility(View.VISIBLE);
            noContentLayout.setVisibility(this.eBookList.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        // A null result shows the no-data text but leaves noContentLayout as it was.
        noData.setText(getContext().getResources().getString(R.string.no_data));
        noData.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        rcv.setVisibility(View.GONE);
    }
}
