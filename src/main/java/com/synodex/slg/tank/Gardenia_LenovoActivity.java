/*
 * Adapts the base push activity to one payment channel: it turns off the default exit view at
 * creation, picks a channel product id for each charge amount and reports a fixed channel key.
 */
package com.synodex.slg.tank;

import android.os.Bundle;

import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;

import com.gardenia.push.BasePushActivity;

public class Gardenia_LenovoActivity extends BasePushActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // The flag is assigned before super.onCreate, so any code the base class runs during
        // creation already sees it as false.
        isShowDefaultExitView = false;
        super.onCreate(bundle);

    }

    @Override
    protected void extendsChargeInfo(CommonSdkChargeInfo sdkChargeInfo, int money) {
        // Maps the charge amount to the channel's product id
        switch (money) {
            case 5:
                sdkChargeInfo.setProductId("1");
                break;
            case 10:
                sdkChargeInfo.setProductId("1428");
                break;
            case 30:
                sdkChargeInfo.setProductId("1429");
                break;
            case 50:
                sdkChargeInfo.setProductId("1430");
                break;
            case 100:
                sdkChargeInfo.setProductId("1431");
                break;
            case 200:
                sdkChargeInfo.setProductId("1428");
                break;
            case 300:
                sdkChargeInfo.setProductId("1428");
                break;
            case 500:
                sdkChargeInfo.setProductId("1432");
                break;
            case 1000:
                sdkChargeInfo.setProductId("1433");
                break;
            // Any amount not listed falls back to "1428", so 20 gives "1428" while 50 gives
            // "1430"; 10, 200 and 300 also map to "1428".
            default:
                sdkChargeInfo.setProductId("1428");
                break;
        }

    }

    @Override
    protected String getPayChannelKey() {
        // This fixed key is returned on every call, whatever the charge.
        return "lenovo";
    }

}
