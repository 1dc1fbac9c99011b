/*
 * A plain view that hands its size, drawing, and window attach and detach to the SharedPreview its
 * Context provides, so that preview, not the view, paints the content.
 */
package com.belrero.preview.screen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class SharedPreviewDrawDelegateView extends View
{
    public SharedPreviewDrawDelegateView(Context context)
    {
        super(context);
    }

    public SharedPreviewDrawDelegateView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SharedPreviewDrawDelegateView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public SharedPreviewDrawDelegateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private SharedPreview getSharedPreview()
    {
        // Requires the view's Context to implement SharedPreviewProvider; any other Context fails
        // with ClassCastException. The preview is looked up again on every call.
        return ((SharedPreview.SharedPreviewProvider) getContext()).getPreview();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getSharedPreview().attachView(this);
        throw null;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        getSharedPreview().detachView(this);
        throw null;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Called after super.onDraw so the preview paints over the view's background.
        getSharedPreview().draw(canvas);
        throw null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // Passes the view's own width and height, taken from the laid-out edges, not its position.
        getSharedPreview().setSize(right - left, bottom - top);
        throw null;
    }

}
