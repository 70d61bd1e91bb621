/*
 * Plain holder for an OTP card's image and OtpTextView. These two are the only views the
 * constructor stores in fields.
 */
package app.bindings;

import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import in.aabhasjindal.otptextview.OtpTextView;

public final class OtpBinding {
    public final ImageView image;

    public final OtpTextView otpView;

    public OtpBinding(CardView rootView, ImageView image, OtpTextView otpView, Button button) {
        this.image = image;
        this.otpView = otpView;
    }
}
