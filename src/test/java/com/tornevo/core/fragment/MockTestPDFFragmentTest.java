/*
 * Opens MockTestPDFFragment in MainActivity against the backend stub and checks its list, the
 * empty panel, the offline message, pull-to-refresh and opening a PDF. open() waits until no_data
 * is GONE before returning the list, so each test changes stub state or connectivity before
 * calling it. The last test follows a row click into PdfViewerActivity and reads the toast it
 * shows when loading fails.
 */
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

    @Before
    public void setUp() {
        backend = BackendStub.start(context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private RecyclerView open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        activity.openScreen(new MockTestPDFFragment());
        // no_data turning GONE marks a finished load; if it stays visible the wait does not
        // succeed.
        Wait.until(() -> activity.findViewById(R.id.no_data) != null && activity.findViewById(R.id.no_data).getVisibility() == View.GONE);
        return activity.findViewById(R.id.ebook_rcv);
    }

    @Test
    public void listsTheMockTestPdfs() {
        RecyclerView list = open();
        // Two of the stub's study items are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_course_content_ll).getVisibility());
    }

    @Test
    public void anEmptyListShowsTheEmptyPanel() {
        // Setting every study item's type to "3" leaves none listed, which shows the fragment
        // filters study items by type.
        backend.state.getAsJsonArray("study").forEach(s -> s.getAsJsonObject().addProperty("type", "3"));
        assertEquals(0, open().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_course_content_ll).getVisibility());
    }

    @Test
    public void offlineShowsNoInternet() {
        // A null active network makes the device report no connection before the fragment loads.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline, the list itself is hidden.
        assertEquals(View.GONE, open().getVisibility());
        TextView noInternet = activity.findViewById(R.id.no_internet);
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals("No internet connection", noInternet.getText().toString());
    }

    @Test
    public void refreshReloadsFromTheServer() {
        RecyclerView list = open();
        JsonObject added = new JsonObject();
        // A "7" item is listed, so after the refresh the count must rise from two to three.
        added.addProperty("type", "7");
        backend.state.getAsJsonArray("study").add(added);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.ebook_refresh);
        // Calls the listener kept in SwipeRefreshLayout's private mListener field directly,
        // without a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void openingAPdfTellsWhyTheRendererFailed() {
        RecyclerView list = open();
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The row passes the stub's file URL under PdfViewerActivity.PDF_URL.
        assertEquals(backend.baseUrl + "files/mock-test-1.pdf", intent.getStringExtra(PdfViewerActivity.PDF_URL));
        // Clears earlier toasts so the wait only sees one from the viewer.
        ShadowToast.reset();
        Robolectric.buildActivity(PdfViewerActivity.class, intent).setup();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The file downloads; pdfium's native library is missing under Robolectric, so the load reports that.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not open mock-test-1.pdf: java.lang.UnsatisfiedLinkError"));
    }
}
