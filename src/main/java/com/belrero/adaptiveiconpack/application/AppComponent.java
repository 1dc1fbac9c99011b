/*
 * Declares what the app graph exposes on top of the two inherited component interfaces:
 * BadgeController injection plus shared status, trial, preference and color-extraction objects,
 * where getBitmapCache yields the TrialManager.
 */
package com.belrero.adaptiveiconpack.application;

import android.content.SharedPreferences;

import com.belrero.r4.BadgeController;
import com.belrero.iconpack.IconPackComponent;
import com.belrero.status.StatusController;
import com.belrero.trial.TrialManager;

import iconpack.ColorExtractor;

public interface AppComponent extends IconPackComponent, iconpack.AppComponent {
    void inject(BadgeController receiver);

    StatusController getStatusController();

    TrialManager getBitmapCache();

    SharedPreferences getPreferences();

    ColorExtractor getColorExtractor();
}
