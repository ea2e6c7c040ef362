/*
 * Reacts to boot and reboot broadcasts by running RootUtil's probes and three RootChecker checks.
 * If any of them reports a problem, it wipes the app's cache, folders, zip files, remaining files,
 * preferences and database through Utils.
 */
package com.zennenor.eshiksha.extra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennenor.eshiksha.utils.Utils;

import security.RootChecker;

public class SwitchedOnReceiver extends BroadcastReceiver {
	Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
		RootChecker rootChecker = new RootChecker(context);
			// The action is compared ignoring case. getAction() returning null would throw here.
			if (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED") || intent.getAction().equalsIgnoreCase("android.intent.action.REBOOT")) {
				// || short-circuits, so later checks are skipped once one reports true. The
				// RootChecker is constructed before the action test either way.
				if (RootUtil.isDeviceRooted(context) || rootChecker.detectRoot() || rootChecker.detectTampering() || rootChecker.detectUnsafeEnvironment()) {
					Utils.deleteCache(context);
					Utils.ClearAllFolders(context);
					Utils.ClearAllZipFiles(context);
					Utils.ClearAllRemainingFiles(context);
					Utils.ClearPref(context);
					Utils.ClearDatabase(context);
				}
			}
	}
}
