/*
 * Pauses the banner auto-scroll while the user touches the pager. Down and move remove the pending
 * message 0, and lifting the finger posts it again after 3000 ms. Returning false leaves the touch
 * unconsumed, so the pager still handles swipes.
 */
package com.lanrorex.wolfs.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class MainTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("EVENT", "DOWN:" + event.getX() + ":" + event.getY());
                activity.handler.removeMessages(0);
                break;
            case MotionEvent.ACTION_UP:
                Log.i("EVENT", "UP:" + event.getX() + ":" + event.getY());
                activity.handler.sendEmptyMessageDelayed(0, 3000);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("EVENT", "MOVE:" + event.getX() + ":" + event.getY());
                activity.handler.removeMessages(0);
                break;
        }
        return false;
    }

}
