package com.belrero.iconpack.registry.builtin;

import com.belrero.iconpack.registry.IconPackRegistry;

/**
 * The pack's icons for Google and system apps. Each app's launcher activities are mapped to a
 * drawable key, and each key gets its two layers (drawables named after the app) and a category.
 */
public class DefaultIconPacks {
    static final String AUTHOR = "Adaptive Icon Pack";

    public static void register(IconPackRegistry registry) {
        add(registry, "ic_launcher_chrome", "Chrome", "Google", "pack_chrome",
                "com.android.chrome", "com.google.android.apps.chrome.Main");
        add(registry, "ic_launcher_gmail_inbox", "Gmail", "Google", "pack_gmail",
                "com.google.android.gm", "com.google.android.gm.ConversationListActivityGmail");
        add(registry, "ic_launcher_google_maps", "Maps", "Google", "pack_maps",
                "com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        add(registry, "ic_launcher_youtube", "YouTube", "Google", "pack_youtube",
                "com.google.android.youtube", "com.google.android.youtube.app.honeycomb.Shell$HomeActivity");
        add(registry, "ic_launcher_system_settings", "Settings", "System", "pack_settings",
                "com.android.settings", "com.android.settings.Settings");
        add(registry, "ic_launcher_system_camera", "Camera", "System", "pack_camera",
                "com.android.camera2", "com.android.camera.CameraLauncher");
    }

    /**
     * Layers are the drawables "<layers>_background" and "<layers>_foreground".
     */
    static void add(IconPackRegistry registry, String key, String label, String category, String layers,
                    String packageName, String... activities) {
        registry.registerDrawable(packageName, key, activities);
        registry.registerIconInfo(key, label, AUTHOR,
                new String[]{layers + "_background", layers + "_foreground"}, new String[]{category});
    }
}
