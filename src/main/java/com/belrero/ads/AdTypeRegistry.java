/*
 * Static table from ad type key to the handle class, controller class, layout and native flag for
 * that type; its keys match the first AdConfig.Builder argument used in AdConfigFactory. Only the
 * two AdMob types are native.
 */
package com.belrero.ads;

import com.belrero.injection.LayoutIds;

import java.util.HashMap;
import java.util.Map;

public class AdTypeRegistry {

    static final Map<String, AdTypeInfo> AD_TYPES = new HashMap<>();

    static {
        AD_TYPES.put("ad_admob_app_install", new AdTypeInfo(true, AdMobAdHandle.class, AppInstallNativeAdController.class, LayoutIds.view_ad_admob_app_install));
        AD_TYPES.put("ad_admob_unified", new AdTypeInfo(true, AdMobAdHandle.class, UnifiedNativeAdController.class, LayoutIds.view_ad_admob_unified));
        AD_TYPES.put("ad_internal", new AdTypeInfo(false, AdHandleInternal.class, AdControllerInternal.class, LayoutIds.view_ad_internal));
    }

    static class AdTypeInfo {

        final boolean isNative;
        final Class<?> handleClass;
        final int layoutRes;
        final Class<?> controllerClass;

        /**
         * Arguments run handle class, controller class, then layout, which differs from the field
         * order.
         */
        AdTypeInfo(boolean isNative, Class<?> handleClass, Class<?> controllerClass, int layoutRes) {
            this.isNative = isNative;
            this.handleClass = handleClass;
            this.controllerClass = controllerClass;
            this.layoutRes = layoutRes;
        }
    }
}
