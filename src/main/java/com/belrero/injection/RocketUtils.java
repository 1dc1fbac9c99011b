/*
 * Gathers static intent helpers. openUrlInBrowser and openUrlWithReferrer build a URL, and
 * launchUrl asks resolveViewActivity for a matching view activity, starts it, and returns false
 * when none matches. The assistant and search helpers return an intent only if something resolves
 * it, else null. startActivitySafely turns launch failures into a toast.
 */
package com.belrero.injection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import java.util.List;

public class RocketUtils {

	public static String TAG = "RocketUtils";

	public static ResolveInfo resolveViewActivity(Context context, String url) {
		PackageManager pm = context.getPackageManager();

		Intent browserIntent = new Intent();
		browserIntent.setAction(Intent.ACTION_VIEW);
		browserIntent.setData(Uri.parse(url));

		List<ResolveInfo> browserInfoList = pm.queryIntentActivities(browserIntent, PackageManager.GET_RESOLVED_FILTER);
		// The first activity in query order whose package name contains this string as a substring
		// wins. For example, a filter abc matches package org.abc.viewer.
		String packageFilter = RocketInjector.getComponent(context).getAppItemInfo().getTitle();

		for (ResolveInfo info : browserInfoList) {
			ActivityInfo activityInfo = info.activityInfo;
			if (activityInfo != null && activityInfo.packageName.contains(packageFilter)) {
				return info;
			}
		}
		// Null comes back when no activity handles the URL or no package contains the filter;
		// launchUrl turns this into false.
		return null;

	}

	public static boolean launchUrl(Context context, String url) {

		ResolveInfo resolveInfo = resolveViewActivity(context, url);

		if (resolveInfo != null) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			// The intent targets the exact activity found, so no chooser appears and no other
			// handler can take the URL.
			i.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
			context.startActivity(i);

			return true;
		} else {
			return false;
		}
	}

	public static boolean openUrlInBrowser(Context context, String url) {

		// The URL argument follows the getPackageName string: prefix P and argument x give
		// launchUrl the string P followed by x.
		url = RocketInjector.getComponent(context).getAppItemInfo().getPackageName() + url;

		return launchUrl(context, url);
	}

	public static boolean openUrlWithReferrer(Context context, String url, String referrer) {
		url = RocketInjector.getComponent(context).getAppItemInfo().getPackageName() + url;
		// The appended text begins with an ampersand and a percent-encoded referrer parameter.
		// With a null referrer the URL ends in utm_campaign%3Dnoneset; otherwise the referrer text
		// is appended as given.
		return launchUrl(context, url + "&referrer=utm_source%3Dactionlauncher%26utm_medium%3Dapp%26utm_campaign%3D" + (referrer == null ? "noneset" : referrer));
	}

	public static boolean isXmlResource(Resources res, int resId) {
		final TypedValue value = new TypedValue();
		// resolveRefs true follows references to the final value. An unknown ID throws
		// Resources.NotFoundException instead of returning false.
		res.getValue(resId, value, true);

		final CharSequence path = value.string;
		// value.string is null for values that are not strings, such as colors or integers, so
		// these report false.
		return path != null && path.toString().endsWith(".xml");
	}

	public static Intent getAssistantLaunchIntent(Context context) {

		PackageManager packageManager = context.getPackageManager();
		Intent tryIntent = new Intent(Intent.ACTION_MAIN)
			.addCategory(Intent.CATEGORY_LAUNCHER)
			.setPackage("com.google.android.apps.googleassistant");
		// Step one uses the first launcher activity of the assistant package; only index 0 is used
		// when several match.
		List<ResolveInfo> googleAssitantLaunchers = packageManager.queryIntentActivities(tryIntent, 0);

		if (googleAssitantLaunchers != null && googleAssitantLaunchers.size() > 0) {

			ActivityInfo activityInfo = googleAssitantLaunchers.get(0).activityInfo;
			Intent intent = new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER)
				.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
			return intent;

		} else {

			// Step two runs only when step one found nothing. The returned intent still uses
			// ACTION_MAIN with the found component, not the action used to find it.
			List<ResolveInfo> googleAssitantIntents = packageManager.queryIntentActivities(new Intent("com.google.assistant.actions.LAUNCH_ASSISTANT").setPackage("com.google.android.googlequicksearchbox"), 0);

			if (googleAssitantIntents != null && googleAssitantIntents.size() > 0) {

				ActivityInfo activityInfo = googleAssitantIntents.get(0).activityInfo;
				Intent intent = new Intent(Intent.ACTION_MAIN)
					.addCategory(Intent.CATEGORY_LAUNCHER)
					.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
				return intent;

			} else {

				// The last step returns this fixed component only if the package manager resolves
				// it, and null otherwise.
				ComponentName MAGIC_ASSISTANT = new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.staticplugins.opa.EnterOpaActivityFromDeeplink");
				Intent intent = new Intent().setComponent(MAGIC_ASSISTANT);
				List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);

				if (list == null || list.size() <= 0) {
					return null;
				} else {
					return intent;
				}

			}
		}
	}

	public static Intent getTextAssistIntent(Context context) {
		Intent assistIntent = new Intent("com.google.android.googlequicksearchbox.TEXT_ASSIST")
			.setPackage("com.google.android.googlequicksearchbox");
		return assistIntent.resolveActivity(context.getPackageManager()) == null ? null : assistIntent;
	}


	public static Intent getGoogleSearchIntent(Context context) {
		Intent assistIntent = new Intent("android.search.action.GLOBAL_SEARCH")
			.setPackage("com.google.android.googlequicksearchbox");

		if (assistIntent.resolveActivity(context.getPackageManager()) == null) {
			return null;
		}

		return assistIntent;
	}

	public static void startActivitySafely(Activity activity, Intent intent, int requestCode) {
		// Both catches show the same toast, but only the SecurityException is logged. Any other
		// exception propagates to the caller.
		try {
			activity.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, StringResources.activity_not_found, Toast.LENGTH_SHORT).show();
		} catch (SecurityException e) {
			Toast.makeText(activity, StringResources.activity_not_found, Toast.LENGTH_SHORT).show();
			Log.e(TAG, "Launcher does not have the permission to launch " + intent +
				". Make sure to create a MAIN intent-filter for the corresponding activity " +
				"or use the exported attribute for this activity.", e);
		}
	}

}
