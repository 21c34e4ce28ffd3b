// Stand-in for the Tencent GDT template ad view; never produced here because every load reports "no ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NativeExpressADView extends FrameLayout {
    public interface AdData {
        String getTitle();

        String getDesc();

        String getECPMLevel();

        int getAdPatternType();
    }

    protected NativeExpressADView(Context context) {
        super(context);
    }

    public abstract AdData getBoundData();

    public abstract void setMediaListener(NativeExpressMediaListener listener);

    public abstract void render();

    public abstract void destroy();
}
