/*
 * A preview that views size, draw into and register with on attach and detach;
 * SharedPreviewProvider is the interface through which a host, such as a Context, hands it out.
 */
package com.belrero.preview.screen;

import android.graphics.Canvas;
import android.view.View;

public class SharedPreview
{
    
    public interface SharedPreviewProvider
    {
        SharedPreview getPreview();
    }
    
    public SharedPreview()
    {

    }

    public void setSize(int width, int height)
    {
        throw null;
    }

    public void draw(Canvas canvas)
    {
        throw null;
    }

    public void attachView(View view)
    {
        throw null;
    }

    public void detachView(View view)
    {
        throw null;
    }
    
}
