package com.belrero;

import com.belrero.ads.AdConfigFactory;
import com.belrero.ads.AdManager;
import com.belrero.nowconnection.NowConnectionConfig;


/**
 * The method names do not match their fields: injectFeedConfig sets adManager and
 * injectConnectionHelper sets adConfigFactory.
 */
public final class GoogleNowFeedSettingsActivityMembersInjector
{
  public static void injectFeedConfig(GoogleNowFeedSettingsActivity instance, AdManager adManager)
  {
    instance.adManager = adManager;
  }

  public static void injectConnectionHelper(GoogleNowFeedSettingsActivity instance,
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
