// Plain stand-in for the ad library's full-screen ad base (see README): a listener and show(activity).
package nativead;

import android.app.Activity;

import adlistener.AdCallback;

public abstract class BaseNativeAd<T extends BaseNativeAd<T>> {
    protected AdCallback listener = new AdCallback();

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    public abstract void show(Activity activity);
}
