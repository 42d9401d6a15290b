/*
 * Wraps an Alice2GLRender in a GLSurfaceView and hands each touch to it, setting the view's
 * current width and height on the renderer before every touch.
 */
package com.zensavex.alice;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class myGLSurfaceView extends GLSurfaceView {
    public Alice2GLRender mRenderer;

    public myGLSurfaceView(Context context,int inputWidth, int inputHeight) {
        super(context);

        // Set the Renderer for drawing on the GLSurfaceView
        mRenderer = new Alice2GLRender(context, inputWidth, inputHeight);
        setRenderer(mRenderer);
    }

    public boolean onTouchEvent(final MotionEvent event) {
        mRenderer.setSize(getWidth(), getHeight());

        mRenderer.touchEvent(event.getX(),event.getY(), event.getAction(), event);
        // main :  event.getAction()      0: down, 1: up, 2:move

        try {
			//变慢
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        // Returning true for every action, down included, keeps the later move and up events
        // coming to this view.
        return true;
    }

}
