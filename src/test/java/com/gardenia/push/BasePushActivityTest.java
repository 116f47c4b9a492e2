/*
 * Checks with Robolectric that a subclass that keeps the default flag gets the exit dialog on
 * back. Cancel only dismisses the dialog, and confirm finishes the activity.
 */
package com.gardenia.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BasePushActivityTest {
    /** A channel that keeps the default exit view on. */
    public static class DefaultExitActivity extends BasePushActivity {
        @Override
        protected String getPayChannelKey() {
            // No assertion in this test reads the key.
            return "default";
        }
    }

    @Test
    public void backShowsDefaultExitViewWhoseCancelStaysAndConfirmLeaves() {
        DefaultExitActivity activity = Robolectric.buildActivity(DefaultExitActivity.class).setup().get();

        activity.onBackPressed();
        // This gives the dialog most recently shown, which here is the exit view that
        // onBackPressed just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the click posted, so the dismissal is settled
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The second back shows the same dialog instance built in onCreate, so the held
        // reference's positive button is the live one.
        activity.onBackPressed();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
