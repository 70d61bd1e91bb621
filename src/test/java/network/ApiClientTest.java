/*
 * Checks ApiClient against a fresh BackendStub for each test. Calls made through its ApiInterface
 * are enqueued and their Response or failure is awaited. FutureApi, declared here, is built
 * through the client's hub to test ResponseFuture results. The cases cover success mapped to
 * CourseModel objects, a 404 without a body, an unreachable server, and a token passed per call.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CourseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStub;
import http.Call;
import http.Callback;
import http.Response;
import http.ResponseFuture;
import rest.GET;
import rest.Path;
import retrofit2.HttpException;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Extra endpoints returning ResponseFuture, created through the client's hub; their paths are
     * routes that BackendStub serves.
     */
    interface FutureApi {
        @GET("courses")
        ResponseFuture<List<CourseModel>> getAllCourses();

        @GET("invoices/{id}")
        ResponseFuture<JsonObject> getInvoice(@Path("id") String invoiceId);
    }

    private Context context;
    private BackendStub backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = BackendStub.start(context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ApiInterface api() {
        return ApiClient.getInstance(context).getApi();
    }

    /** Enqueues the call and waits for its answer: the Response, or the Throwable given to onFailure. */
    private static Object answer(Call<?> call) {
        // Either callback fills the reference, and a non-null value ends the wait, so whichever
        // callback runs first decides the result.
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                result.set(response);
            }

            @Override
            public void onFailure(Call c, Throwable error) {
                result.set(error);
            }
        });
        // Wait.until idles the main looper between checks, so callbacks delivered there get to
        // run.
        Wait.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void callReachesServerAndComesBackAsModels() {
        Response<List<CourseModel>> response = (Response<List<CourseModel>>) answer(api().getMyCourses());

        assertTrue(response.isSuccessful());
        // The signed-in user has 25 courses, and the first matches the server's first course
        // because the server keeps state order when filtering.
        assertEquals(25, response.body.size());
        JsonObject first = backend.state.getAsJsonArray("courses").get(0).getAsJsonObject();
        assertEquals(first.get("course_name").getAsString(), response.body.get(0).getCourseName());
        assertEquals(first.get("exam_category").getAsString(), response.body.get(0).getExamCategory());
    }

    @Test
    public void nonSuccessAnswerComesWithoutBody() {
        // INV-NONE matches no purchase, so the server answers 404 with a JSON message; the client
        // still leaves the body null for a non-success code.
        Response<JsonObject> response = (Response<JsonObject>) answer(api().getInvoice("INV-NONE"));

        assertFalse(response.isSuccessful());
        assertEquals(404, response.code());
        assertNull(response.body);
    }

    @Test
    public void unreachableServerReachesOnFailure() {
        // The client is obtained before the server stops, so only the request itself fails.
        ApiInterface api = api();
        backend.stop();

        assertTrue(answer(api.getAllCourses()) instanceof IOException);
    }

    @Test
    public void callsOwnTokenIsSentInsteadOfTheStoredOne() {
        // The token given to the call is unknown to the server and yields 401 even though a known
        // user's token is stored; the stored token would have been accepted.
        assertEquals(401, ((Response<?>) answer(api().getPurchases("tok-unknown"))).code());
    }

    @Test
    public void futureCompletesWithBodyOrHttpException() throws Exception {
        FutureApi api = (FutureApi) ApiClient.getInstance(context).hub.createService(FutureApi.class);

        ResponseFuture<List<CourseModel>> courses = api.getAllCourses();
        Wait.until(courses::isDone);
        // On success get() yields the parsed body, whose size equals the number of courses in the
        // server state.
        assertEquals(backend.state.getAsJsonArray("courses").size(), courses.get().size());

        ResponseFuture<JsonObject> invoice = api.getInvoice("INV-NONE");
        Wait.until(invoice::isDone);
        try {
            invoice.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals(404, ((HttpException) e.getCause()).code());
        }
    }
}
