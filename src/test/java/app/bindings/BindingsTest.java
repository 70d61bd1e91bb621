/*
 * Checks that generated view bindings hold the same view objects their layouts contain. Each
 * binding is built through the themed inflater, and assertIds compares every field with the root's
 * findViewById for that id. A second test shows bind failing with the missing view's id when a
 * required view is gone. A third shows IconItemHolder tagging its root and clearing its pending
 * bindings once the main looper runs.
 */
package app.bindings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.R;

/**
 * Robolectric supplies the Android framework, so layouts inflate and resources resolve on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /** Inflates as the app's activities do, under its Material theme. */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** idsAndViews pairs an id with the view bound for it, which must be the one the layout has. */
    private static void assertIds(View root, Object... idsAndViews) {
        // Steps over id/view pairs; an odd count would throw on the missing view at i + 1.
        for (int i = 0; i < idsAndViews.length; i += 2) {
            // assertSame checks identity, so a separately inflated copy of the view would fail.
            assertSame(root.findViewById((Integer) idsAndViews[i]), idsAndViews[i + 1]);
        }
    }

    @Test
    public void inflatedBindingsHoldTheirLayoutViews() {
        CardListBinding card = CardListBinding.inflate(inflater);
        assertIds(card.rootView, R.id.title_text, card.titleText, R.id.item_list, card.itemList);

        ContainerBinding container = ContainerBinding.bind(inflater);
        assertIds(container.root, R.id.container, container.container);

        // Built with a null parent. The header and footer are included layouts, so they are
        // checked through their roots.
        HeaderListBinding list = HeaderListBinding.bind(inflater, null);
        assertIds(list.root, R.id.list, list.list, R.id.header, list.header.root,
                R.id.footer, list.footer.root);

        InfoRowsBinding info = InfoRowsBinding.inflate(inflater);
        assertIds(info.rootView, R.id.title_text, info.titleText, R.id.main_panel, info.firstPanel,
                R.id.value_text, info.valueText, R.id.sub_panel, info.lastPanel);

        LabelBinding label = LabelBinding.bind(inflater);
        assertIds(label.container, R.id.label, label.label);

        OtpDialogBinding otp = OtpDialogBinding.inflate(inflater);
        assertIds(otp.rootView, R.id.back_button, otp.backButton, R.id.otp_view, otp.otpInput,
                R.id.verify_button, otp.verifyButton);

        RecyclerCardBinding recycler = RecyclerCardBinding.inflate(inflater);
        assertIds(recycler.rootView, R.id.section_list, recycler.itemList);

        SearchBarBinding search = SearchBarBinding.bind(inflater);
        assertIds(search.root, R.id.search_input, search.input, R.id.clear_search, search.clearButton);
    }

    @Test
    public void detailCardBindsEachViewAndNamesAMissingOne() {
        // Inflated without attaching to a parent, so root is the layout's own top view.
        View root = inflater.inflate(R.layout.detail_card, null, false);
        DetailCardBinding card = DetailCardBinding.bind(root);
        // The card binds its root as innerCard instead of looking it up by id.
        assertSame(root, card.innerCard);
        assertIds(root, R.id.action_group, card.actionGroup, R.id.card_title, card.titleText,
                R.id.subtitle_text, card.subtitleText, R.id.left_icon, card.leftIcon,
                R.id.right_icon, card.rightIcon, R.id.price_text, card.priceText,
                R.id.date_text, card.dateText, R.id.author_text, card.authorText,
                R.id.count_text, card.countText, R.id.footer_group, card.footerGroup,
                R.id.icon_panel, card.iconPanel, R.id.divider, card.divider,
                R.id.note_text, card.noteText, R.id.status_text, card.statusText,
                R.id.first_panel, card.firstPanel, R.id.detail_text, card.detailText,
                R.id.second_panel, card.secondPanel);

        View note = root.findViewById(R.id.note_text);
        ((ViewGroup) note.getParent()).removeView(note);
        try {
            DetailCardBinding.bind(root);
            // Reached only if bind returns normally; the catch below takes just
            // NullPointerException.
            throw new AssertionError("bound without note_text");
        } catch (NullPointerException e) {
            // The message ends with the missing view's resource name, such as ".../id/note_text".
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/note_text"));
        }
    }

    @Test
    public void iconItemHolderMapsViewsAndRebindsOnTheMainThread() {
        View root = inflater.inflate(R.layout.icon_item, null, false);
        IconItemHolder holder = new IconItemHolder(root);
        assertIds(root, R.id.icon, holder.icon);
        // The holder stores itself as the root's tag.
        assertSame(holder, root.getTag());
        // Right after construction, a rebind is queued but has not yet run.
        assertTrue(holder.hasPendingBindings());

        // Runs the tasks queued on the main looper, which carries out the pending rebind.
        ShadowLooper.idleMainLooper();
        assertFalse(holder.hasPendingBindings());
    }
}
