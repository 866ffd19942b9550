/*
 * Runs the example screen and follows its loading dialog through keyed show and dismiss calls. One
 * ProgressDialog instance is reused for every key and stays up while any shown key is still open.
 * It closes once each key has ended by callback, error or explicit dismiss. After the activity is
 * destroyed it is closed and never reopened.
 */
package cn.selsatra.xiaoyinlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;

import cn.selsatra.xiaoyinlibrary.base.dialog.ProgressDialog;
import cn.selsatra.xiaoyinlibrary.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the example screen, as an app would, and loads through its button. */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {
    @Test
    public void buttonShowsLoadingDialogUntilRequestsEnd() throws InterruptedException {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity screen = controller.get();
        assertEquals("Example", screen.titleBar.getCenterTextView().getText().toString());
        screen.findViewById(R.id.example_load).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertTrue(dialog.isShowing());
        ImageView gif = dialog.findViewById(R.id.loadingImageView);
        // The gif drawable arrives after asynchronous work, so this polls up to 200 times, 10 ms
        // apart, idling the main looper each time so posted results get applied.
        for (int i = 0; i < 200 && gif.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(gif.getDrawable());

        // Showing a key that is already shown must not open a second dialog, and a single end for
        // that key still closes it.
        screen.onShowDialog("example");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        screen.onHttpback("example");
        assertFalse(dialog.isShowing());
        screen.onShowDialog("list");
        screen.onHttpError("list");
        assertFalse(dialog.isShowing());
        screen.onShowDialog("list");
        screen.onDissDialog("list");
        assertFalse(dialog.isShowing());
        screen.onShowDialog("example");
        screen.onShowDialog("list");
        screen.onHttpback("example");
        // "example" has ended but "list" is still open, so the dialog must stay up.
        assertTrue(dialog.isShowing());
        screen.onHttpback("list");
        assertFalse(dialog.isShowing());

        screen.onShowDialog("list");
        controller.destroy();
        assertFalse(dialog.isShowing());
        screen.onShowDialog("late");
        assertFalse(dialog.isShowing());
    }
}
