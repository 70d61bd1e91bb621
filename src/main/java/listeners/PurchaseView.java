package listeners;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;

/** The purchases screen: the row actions and CourseViewModel's answers to them. */
public interface PurchaseView {
    void cancelSubscription(MyPurchaseModel myPurchaseModel, int position);

    void cancelledSubscription(boolean status, String msg);

    void extendValidity(PurchasedCourseModel course);

    void fetchUrlFromApi(String invoiceId);

    void openWebView(String url);

    void setSelectedCourse(CourseModel course);
}
