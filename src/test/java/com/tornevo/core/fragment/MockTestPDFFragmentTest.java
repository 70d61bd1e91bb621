package com.tornevo.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendStub;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class MockTestPDFFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStub backend;
    private MainActivity activity;
    private View view;

    @Before
    public void setUp() {
        backend = BackendStub.start(context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        MockTestPDFFragment fragment = new MockTestPDFFragment();
        activity.openScreen(fragment);
        Wait.until(() -> fragment.getView() != null);
        view = fragment.getView();
    }

    private RecyclerView list() {
        return view.findViewById(R.id.ebook_rcv);
    }

    private int shown(int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void listsTheMockTestPdfs() {
        open();
        Wait.until(() -> list().getAdapter() != null);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shown(R.id.ebook_rcv));
        assertEquals(View.GONE, shown(R.id.no_data));
        assertEquals(View.GONE, shown(R.id.no_course_content_ll));
    }

    @Test
    public void anEmptyListShowsTheEmptyPanel() {
        backend.state.getAsJsonArray("study").forEach(s -> s.getAsJsonObject().addProperty("type", "3"));
        open();
        Wait.until(() -> list().getAdapter() != null);
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shown(R.id.no_course_content_ll));
    }

    @Test
    public void offlineShowsNoInternet() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        assertEquals(View.VISIBLE, shown(R.id.no_internet));
        assertEquals("No internet connection", ((TextView) view.findViewById(R.id.no_internet)).getText().toString());
        assertEquals(View.GONE, shown(R.id.ebook_rcv));
    }

    @Test
    public void refreshReloadsFromTheServer() {
        open();
        Wait.until(() -> list().getAdapter() != null);
        JsonObject added = new JsonObject();
        added.addProperty("title", "RRB Mock Test 1");
        added.addProperty("type", "7");
        backend.state.getAsJsonArray("study").add(added);
        SwipeRefreshLayout refresh = view.findViewById(R.id.ebook_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        Wait.until(() -> list().getAdapter().getItemCount() == 3);
    }

    @Test
    public void openingAPdfTellsWhyTheRendererFailed() {
        open();
        Wait.until(() -> list().findViewHolderForAdapterPosition(0) != null);
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(backend.baseUrl + "files/mock-test-1.pdf", intent.getStringExtra(PdfViewerActivity.PDF_URL));
        ShadowToast.reset();
        Robolectric.buildActivity(PdfViewerActivity.class, intent).setup();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The file downloads; pdfium's native library is not there under Robolectric, so loading reports it.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Could not open mock-test-1.pdf: java.lang.UnsatisfiedLinkError"));
    }
}
