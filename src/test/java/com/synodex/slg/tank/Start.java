/*
 * Runs as a plain program. main runs this class's single test through JUnit, prints each failure's
 * trace and exits with 0 on success or 1 on failure. The test launches the activity that the
 * launcher intent names and charges each amount listed in the charge system property. It then
 * prints the payment log lines, sends back, and prints whether an exit dialog appeared and whether
 * the activity is finishing.
 */
package com.synodex.slg.tank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import cn.kkk.commonsdk.CommonSdkPayment;

import com.gardenia.push.BasePushActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric stands in for Android. Launches the app as the home screen does, charges
 * each amount of -Dcharge=30,7 as the game's engine does, then presses back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner set up the Android environment, which
        // calling start() directly would not do.
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.EldeZo.Lenovo");
        // The class comes from the manifest's launcher entry; asSubclass throws if that class is
        // not an Activity.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        System.out.println("started " + activityClass.getName());

        // With the property unset, "" splits into one empty item, which is skipped, so nothing is
        // charged. With "30, 7", trimming gives 30 and then 7; with "30,,7", the empty middle item
        // is skipped. A non-number makes parseInt throw and fails the run.
        for (String amount : System.getProperty("charge", "").split(",")) {
            // The cast throws if the launched activity does not extend BasePushActivity.
            if (!amount.trim().isEmpty()) {
                ((BasePushActivity) activity).charge(Integer.parseInt(amount.trim()));
            }
        }
        // There is one logged line per charge, in the order the charges were made.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CommonSdkPayment.TAG)) {
            System.out.println(item.msg);
        }

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling lets any finish or dialog work posted by the key events run before the state is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("back pressed: exit dialog shown " + (ShadowAlertDialog.getLatestAlertDialog() != null)
                + ", finishing " + activity.isFinishing());
    }
}
