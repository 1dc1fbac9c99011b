/*
 * Tracks one bound widget id: bind releases any previous binding before starting a new one, and
 * release frees it.
 */
package app.launcher;

import android.content.Context;

import com.belrero.widget.tooltip.core.TooltipBuilder;
import com.belrero.widget.tooltip.core.WidgetBinder;

public class WidgetHelper {

    int lastWidgetId = -1;

    public void bind(Context context, TooltipBuilder builder) {
        release(context);

        WidgetBinder.BindRequest request = WidgetBinder.bind(context, builder);
        lastWidgetId = request.getWidgetId();
        request.start();
    }

    public boolean tryRelease(Context context) {
        return release(context);
    }

    public boolean release(Context context) {
        if (lastWidgetId > -1) {
            boolean result = WidgetBinder.releaseWidget(context, lastWidgetId);
            // The id is kept when release fails, so a later call can retry; -1 means nothing is
            // bound.
            if (result) lastWidgetId = -1;

            return result;
        }

        return false;
    }

}
