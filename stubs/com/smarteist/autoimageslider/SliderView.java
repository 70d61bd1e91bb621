// Stands in for the image slider view of the unserved autoimageslider library.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SliderView extends View {
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
