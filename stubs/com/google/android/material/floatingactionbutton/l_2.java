// Stand-in for Material's obfuscated swipe-dismiss listener: v is told of each view swiped away.
package com.google.android.material.floatingactionbutton;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public abstract class l_2 implements SwipeDismissBehavior.OnDismissListener {
    public abstract void v(View view);

    @Override
    public void onDismiss(View view) {
        v(view);
    }

    @Override
    public void onDragStateChanged(int state) {
    }
}
