/*
 * Shows a leave-game confirmation on back instead of leaving at once, and sends each charge to the
 * channel's payment SDK. The dialog is built once in onCreate, and onBackPressed only checks
 * whether it exists. charge builds the charge info, sets the amount, lets the subclass add its own
 * data through the hook, and then hands it over with the subclass's pay channel key.
 */
package com.gardenia.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.kkk.commonsdk.CommonSdkPayment;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;

/**
 * The game's base activity: the default exit view, and the charge that each channel extends.
 */
public abstract class BasePushActivity extends Activity {
    /**
     * This is read only once, in onCreate. A subclass must turn it off in a field initializer or
     * its constructor, which both run before onCreate; changing it later has no effect.
     */
    protected boolean isShowDefaultExitView = true;

    /**
     * This stays null when the flag is off, and that null is what makes back fall through to the
     * platform behaviour.
     */
    private AlertDialog defaultExitView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isShowDefaultExitView) {
            // Confirm leaves the game; cancel only closes the dialog
            defaultExitView = new AlertDialog.Builder(this)
                    .setMessage("Leave the game?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }

    @Override
    public void onBackPressed() {
        // With no dialog, the platform back behaviour runs, which finishes the activity.
        if (defaultExitView != null) {
            defaultExitView.show();
        } else {
            super.onBackPressed();
        }
    }

    /** The game's entry to pay an amount (in yuan) through the channel's payment SDK. */
    public void charge(int money) {
        CommonSdkChargeInfo sdkChargeInfo = new CommonSdkChargeInfo();
        sdkChargeInfo.setAmount(money);
        // The hook runs after the amount is set and before payment, so whatever the subclass adds
        // or overwrites travels with the charge.
        extendsChargeInfo(sdkChargeInfo, money);
        CommonSdkPayment.charge(this, getPayChannelKey(), sdkChargeInfo);
    }

    /** Lets a channel add its own data, such as a product id, to each charge. */
    protected void extendsChargeInfo(CommonSdkChargeInfo sdkChargeInfo, int money) {
    }

    /**
     * Every charge passes this key to the payment SDK to name the channel.
     */
    protected abstract String getPayChannelKey();
}
