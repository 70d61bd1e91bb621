/*
 * Shows the user's purchases as rows and passes each row's taps to a PurchaseView. Each row uses
 * only the purchase's first course, if there is one: the validity text and the extend button
 * depend on it. A title tap turns that course into a CourseModel through a JSON round trip, while
 * extend passes it as it is. The items list is filled from outside and starts empty.
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import listeners.PurchaseView;

/**
 * Rows of the user's purchases: title, status and validity, with cancel, extend validity (not for
 * a first course priced "-1") and invoice.
 */
public class MyPurchaseAdapter extends RecyclerView.Adapter<MyPurchaseAdapter.Holder> {
    private final PurchaseView view;
    /**
     * Starts empty rather than null, because getItemCount reads it before any data is set.
     */
    public List<MyPurchaseModel> items = new ArrayList<>();

    public MyPurchaseAdapter(PurchaseView view) {
        this.view = view;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyPurchaseModel purchase = items.get(position);
        // Only the first course is used; a null or empty course list leaves course null, which
        // blanks the validity text and hides extend.
        PurchasedCourseModel course = AppUtils.isNullOrEmpty(purchase.getCourse()) ? null : purchase.getCourse().get(0);
        holder.title.setText(purchase.getTitle());
        holder.status.setText(purchase.getSubscriptionStatus());
        // Formats the course's validity into the purchase_validity string resource.
        holder.validity.setText(course == null ? "" : holder.itemView.getContext().getString(R.string.purchase_validity, course.getValidity()));
        // Example: an extendedValidityPrice of "-1" hides the button and "499" shows it; the
        // constant comes first, so a null price counts as shown rather than throwing.
        holder.extend.setVisibility(course == null || "-1".equals(course.getExtendedValidityPrice()) ? View.GONE : View.VISIBLE);
        // Writing the PurchasedCourseModel as JSON and reading it back as a CourseModel keeps the
        // fields whose JSON names match; a null course becomes "null" and reads back as null.
        holder.title.setOnClickListener(v -> view.setSelectedCourse(new Gson().fromJson(new Gson().toJson(course), CourseModel.class)));
        // Hands over both the purchase and the position captured when the row was bound.
        holder.cancel.setOnClickListener(v -> view.cancelSubscription(purchase, position));
        holder.extend.setOnClickListener(v -> view.extendValidity(course));
        holder.invoice.setOnClickListener(v -> view.fetchUrlFromApi(purchase.getInvoiceId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView status;
        final TextView validity;
        final View cancel;
        final View extend;
        final View invoice;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.purchase_title);
            status = itemView.findViewById(R.id.purchase_status);
            validity = itemView.findViewById(R.id.purchase_validity);
            cancel = itemView.findViewById(R.id.purchase_cancel);
            extend = itemView.findViewById(R.id.purchase_extend);
            invoice = itemView.findViewById(R.id.purchase_invoice);
        }
    }
}
