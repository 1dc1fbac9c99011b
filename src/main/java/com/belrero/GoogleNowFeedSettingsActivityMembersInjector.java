/*
 * Static setters that store the ad manager, ad config factory and Now connection config straight
 * into GoogleNowFeedSettingsActivity fields, one field per method.
 */
package com.belrero;

import com.belrero.ads.AdConfigFactory;
import com.belrero.ads.AdManager;
import com.belrero.nowconnection.NowConnectionConfig;


public final class GoogleNowFeedSettingsActivityMembersInjector
{
  /**
   * No argument is checked, so a null is stored as given.
   */
  public static void injectAdManager(GoogleNowFeedSettingsActivity instance, AdManager adManager)
  {
    instance.adManager = adManager;
  }

  public static void injectAdConfigFactory(GoogleNowFeedSettingsActivity instance,
      AdConfigFactory adConfigFactory)
  {
    instance.adConfigFactory = adConfigFactory;
  }

  public static void injectNowConnectionConfig(GoogleNowFeedSettingsActivity instance,
      NowConnectionConfig nowConnectionConfig)
  {
    instance.nowConnectionConfig = nowConnectionConfig;
  }
}
