/*
 * Binds a one-time-code entry layout with a back button, an OtpTextView input and a verify button.
 * inflate creates the layout unattached and checks five child ids in a fixed order. It throws
 * NullPointerException naming the first one absent, and otherwise returns a binding rooted at a
 * RelativeLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class OtpDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final OtpTextView otpInput;

  @NonNull
  public final Button verifyButton;

  public OtpDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull OtpTextView otpInput, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.otpInput = otpInput;
    this.verifyButton = verifyButton;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is returned unattached and the caller must place it,
    // for example as a dialog's content.
    View rootView = inflater.inflate(R.layout.otp_layout_, null, false);
    int id;
    // Every break leaves id on the lookup that failed, so the message after this block names
    // exactly that view.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.otp_view;
      // The lookup's type comes from the variable, so a view with this id that is not an
      // OtpTextView fails with ClassCastException instead of breaking out.
      OtpTextView otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.verify_button;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; another root type fails this cast even after all
      // lookups succeeded.
      return new OtpDialogBinding((RelativeLayout) rootView, backButton, otpInput, verifyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
