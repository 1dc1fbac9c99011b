package com.belrero.iconpack.registry.builtin;

import com.belrero.iconpack.registry.IconPackRegistry;

/**
 * The pack's icons for popular third-party apps, listed under their initial.
 */
public class ExtraIconPacks {
    public static void register(IconPackRegistry registry) {
        DefaultIconPacks.add(registry, "ic_launcher_spotify", "Spotify", "S", "pack_spotify",
                "com.spotify.music", "com.spotify.music.MainActivity");
        DefaultIconPacks.add(registry, "ic_launcher_whatsapp", "WhatsApp", "W", "pack_whatsapp",
                "com.whatsapp", "com.whatsapp.Main");
    }
}
