/*
 * Each method describes one endpoint by annotation; ApiClient's hub creates the implementation,
 * resolving each path against the base URL and filling it from the @Path, @Query, @Header and
 * @Body arguments.
 */
package network;

import com.google.gson.JsonObject;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.model.TestPassSubscriptionDataModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.model.createTest.CTGenerateQuesRequestModel;

import java.util.List;

import config.ConfigModel;
import http.Call;
import okhttp3.RequestBody;
import rest.Body;
import rest.DELETE;
import rest.GET;
import rest.Header;
import rest.POST;
import rest.Path;
import rest.Query;

/** The app server's API. Every call carries the signed-in user's token. */
public interface ApiInterface {
    /**
     * Sends the token given here instead of the one the client interceptor would add.
     */
    @GET("purchases")
    Call<List<MyPurchaseModel>> getPurchases(@Header("Authorization") String token);

    @POST("purchases/cancel")
    Call<JsonObject> cancelSubscription(@Body JsonObject body);

    @GET("invoices/{id}")
    Call<JsonObject> getInvoice(@Path("id") String invoiceId);

    @GET("courses/my")
    Call<List<CourseModel>> getMyCourses();

    /**
     * Same endpoint as getMyCourses with a class filter, e.g. 10 gives courses/my?class=10.
     */
    @GET("courses/my")
    Call<List<CourseModel>> getMyCoursesByClass(@Query("class") int classNumber);

    @GET("courses")
    Call<List<CourseModel>> getAllCourses();

    /**
     * The id fills the {id} segment, e.g. "c7" gives courses/c7/plans.
     */
    @GET("courses/{id}/plans")
    Call<List<CourseSubscriptionModel>> getCoursePlans(@Path("id") String courseId);

    @GET("study_material")
    Call<List<StudyModel>> getStudyMaterial(@Query("type") String type);

    @GET("test_pass/subscription")
    Call<TestPassSubscriptionDataModel> getTestPassSubscription();

    @GET("config/tiles")
    Call<TilesModel> getTilesConfig();

    @GET("config/basic")
    Call<ConfigModel> getBasicConfig();

    @GET("doubts/exams")
    Call<List<DoubtExamDataModel>> getDoubtExams();

    @GET("doubts/teachers")
    Call<List<TeacherModel>> getTeachers(@Query("course_id") int courseId, @Query("item_type") String itemType);

    /**
     * Both filters are query parameters, e.g. user u1 and course c2 give
     * doubts?user_id=u1&course_id=c2.
     */
    @GET("doubts")
    Call<List<DoubtListDataModel>> getDoubtList(@Query("user_id") String userId, @Query("course_id") String courseId);

    @POST("doubts")
    Call<JsonObject> addDoubt(@Query("folder") boolean isFolder, @Body AddDoubtModel doubt);

    /**
     * Uses DELETE with the id in the path; the answer is an untyped JSON object.
     */
    @DELETE("doubts/{id}")
    Call<JsonObject> deleteDoubt(@Path("id") String doubtId);

    @GET("doubts/{id}/comments")
    Call<List<DoubtCommentDataModel>> getDoubtComments(@Path("id") String doubtId);

    @POST("uploads")
    Call<JsonObject> upload(@Query("ext") String extension, @Body RequestBody file);

    /**
     * The page token goes in an X-Page-Token header while the Authorization header still comes
     * from the client interceptor.
     */
    @POST("create_test/generate")
    Call<JsonObject> generateQuestions(@Header("X-Page-Token") String pageToken, @Body CTGenerateQuesRequestModel request);
}
