/*
 * Launches the app the way the home screen does, through the launcher intent for
 * com.EldeZo.Lenovo, and checks that it resolves to Gardenia_LenovoActivity. It then checks three
 * things about this channel: it starts with no exit dialog, it attaches a product id to each
 * charge, and back finishes it at once.
 */
package com.synodex.slg.tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import cn.kkk.commonsdk.CommonSdkPayment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Gardenia_LenovoActivityTest {
    private Gardenia_LenovoActivity activity;

    @Before
    public void launch() {
        // Resolving through the package manager ties the test to the manifest's launcher entry, so
        // the assert fails if the launcher points at another class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.EldeZo.Lenovo");
        assertEquals(Gardenia_LenovoActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(Gardenia_LenovoActivity.class, intent).setup().get();
    }

    @Test
    public void startsWithoutDefaultExitView() {
        assertFalse(activity.isFinishing());
        // Null means no alert dialog has been shown since launch.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void chargeCarriesChannelProductIdToPayment() {
        activity.charge(30);
        activity.charge(7);

        // CommonSdkPayment logs one line per charge under its TAG, in call order, so index 0 is
        // the charge of 30 and index 1 is the charge of 7. The expected lines fix the channel key
        // lenovo and the product ids: 30 gives 1429 and 7 gives 1428.
        assertEquals("charge payChannelKey=lenovo amount=30 productId=1429 -> unpaid",
                ShadowLog.getLogsForTag(CommonSdkPayment.TAG).get(0).msg);
        assertEquals("charge payChannelKey=lenovo amount=7 productId=1428 -> unpaid",
                ShadowLog.getLogsForTag(CommonSdkPayment.TAG).get(1).msg);
    }

    @Test
    public void backLeavesAtOnce() {
        // A down and an up event go through the activity's key dispatch as a real back press
        // would, instead of calling onBackPressed directly.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs anything the back press posted before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }
}
