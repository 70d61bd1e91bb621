/*
 * Inflates app layouts with the app theme and checks the static binders of ViewBinderHub: which
 * view ends up in which field, including the nested section holders of the content layout. It also
 * checks that a missing required id fails with a NullPointerException whose message names the full
 * resource.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.reflect.G_2;
import com.tornevo.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import holders.MixedHolder;

@RunWith(RobolectricTestRunner.class)
public class ViewBinderHubBindingTest {
    /**
     * The AppTheme wrapper lets themed attributes resolve; with a null parent the inflater returns
     * the layout root itself.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layout, null);
    }

    @Test
    public void bindsEachLayout() {
        View toolbar = inflate(R.layout.toolbar_layout);
        ViewBinderHub bar = ViewBinderHub.bindToolbarLayout(toolbar);
        // The toolbar binding keeps the root in third and the cv_user_info view in sixth.
        assertSame(toolbar, bar.third);
        assertSame(toolbar.findViewById(R.id.cv_user_info), bar.sixth);
        // Header and card layouts are only checked to bind without throwing.
        ViewBinderHub.bindHeaderLayout(inflate(R.layout.header_layout));
        ViewBinderHub.bindCardLayout(inflate(R.layout.card_layout));
        View item = inflate(R.layout.item_layout);
        assertSame(item.findViewById(R.id.country), ViewBinderHub.bindItemLayout(item).sixth);

        View content = inflate(R.layout.content_layout);
        ViewBinderHub sections = ViewBinderHub.bindContentLayout(content);
        // In the content binding, sixth holds the section_actions holder and second holds the
        // section_desc holder.
        MixedHolder actions = (MixedHolder) sections.sixth;
        assertSame(content.findViewById(R.id.section_actions), actions.root);
        assertSame(actions.root.findViewById(R.id.action_button_two), actions.second);
        assertSame(content.findViewById(R.id.section_desc).findViewById(R.id.section_body), ((G_2) sections.second).body);
    }

    @Test
    public void namesTheFirstMissingIdOfASection() {
        View content = inflate(R.layout.content_layout);
        View text = content.findViewById(R.id.section_summary).findViewById(R.id.text_a);
        ((ViewGroup) text.getParent()).removeView(text);
        try {
            ViewBinderHub.bindContentLayout(content);
            // Reached only if binding succeeded; an AssertionError is not a NullPointerException,
            // so it escapes the catch and fails the test.
            throw new AssertionError("bound without text_a");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.tornevo.core:id/text_a", e.getMessage());
        }
    }
}
