// Stands in for the code-entry view of the unserved otptextview library.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OtpTextView extends View {
    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
