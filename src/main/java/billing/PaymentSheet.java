/*
 * Builds a bottom sheet from sheet_payment that shows the course name and its extension price.
 * Pressing pay closes the sheet and starts a Play purchase of the course id through a new
 * BillingManager, with the activity also acting as the billing view.
 */
package billing;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.R;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.model.PurchasedCourseModel;

/** The bottom sheet that offers a course's validity extension and pays for it through Play billing. */
public final class PaymentSheet {
    private PaymentSheet() {
    }

    public static void showPaymentSheet(CustomAppCompatActivity activity, PurchasedCourseModel course) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheet = activity.getLayoutInflater().inflate(R.layout.sheet_payment, null);
        ((TextView) sheet.findViewById(R.id.sheet_course)).setText(course.getCourseName());
        ((TextView) sheet.findViewById(R.id.sheet_price)).setText(activity.getString(R.string.extension_price, course.getExtendedValidityPrice()));
        sheet.findViewById(R.id.sheet_pay).setOnClickListener(v -> {
            dialog.dismiss();
            // queryOnConnect is false, so a successful billing setup does not recreate the
            // activity before the purchases are checked.
            new BillingManager(activity, activity, false).startPurchase(course.getId(), course.getExtendedValidityPrice());
        });
        dialog.setContentView(sheet);
        dialog.show();
    }
}
