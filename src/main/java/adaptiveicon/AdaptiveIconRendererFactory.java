/*
 * Dagger factory for AdaptiveIconRenderer. Each get() builds a new renderer from the current
 * values of the context and ColorExtractor providers, so nothing is cached here.
 */
package adaptiveicon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import iconpack.ColorExtractor;

public final class AdaptiveIconRendererFactory implements Factory<AdaptiveIconRenderer> {

    private final Provider<Context> contextProvider;
    private final Provider<ColorExtractor> colorExtractorProvider;

    public AdaptiveIconRendererFactory(Provider<Context> contextProvider, Provider<ColorExtractor> colorExtractorProvider) {
        this.contextProvider = contextProvider;
        this.colorExtractorProvider = colorExtractorProvider;
    }

    /**
     * Static entry point that only wraps the constructor, giving the create/get pair that Dagger
     * factories expose.
     */
    public static AdaptiveIconRendererFactory create(Provider<Context> contextProvider, Provider<ColorExtractor> colorExtractorProvider) {
        return new AdaptiveIconRendererFactory(contextProvider, colorExtractorProvider);
    }

    @Override
    public AdaptiveIconRenderer get() {
        return new AdaptiveIconRenderer(contextProvider.get(), colorExtractorProvider.get());
    }

}
