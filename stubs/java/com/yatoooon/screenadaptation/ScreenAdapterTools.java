// Stand-in for the screenadaptation library (com.yatoooon.screenadaptation.ScreenAdapterTools): scales layouts
// written for the design width in the manifest meta-data (designwidth, designdpi, fontsize, unit) to this screen.
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class ScreenAdapterTools {
    private static ScreenAdapterTools instance;

    private final float designWidth;
    private final float designDpi;
    private final float fontSize;
    private final boolean unitDp;
    /** Views already scaled: FALSE = padding and text done, layout params still to come; TRUE = all done. */
    private final Map<View, Boolean> scaled = new WeakHashMap<>();

    private ScreenAdapterTools(float designWidth, float designDpi, float fontSize, boolean unitDp) {
        this.designWidth = designWidth;
        this.designDpi = designDpi;
        this.fontSize = fontSize;
        this.unitDp = unitDp;
    }

    /** Missing or unreadable meta-data falls back to this screen's own width and dpi, i.e. no scaling. */
    public static void init(Context context) {
        Bundle meta = null;
        try {
            meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Object unit = meta == null ? null : meta.get("unit");
        instance = new ScreenAdapterTools(
                number(meta, "designwidth", Math.min(dm.widthPixels, dm.heightPixels)),
                number(meta, "designdpi", dm.densityDpi),
                number(meta, "fontsize", 1f),
                unit != null && "dp".equalsIgnoreCase(String.valueOf(unit).trim()));
    }

    private static float number(Bundle meta, String key, float fallback) {
        Object value = meta == null ? null : meta.get(key);
        float f = fallback;
        if (value instanceof Number) {
            f = ((Number) value).floatValue();
        } else if (value != null) {
            try {
                f = Float.parseFloat(String.valueOf(value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return f > 0 ? f : fallback;
    }

    public static ScreenAdapterTools getInstance() {
        return instance;
    }

    /** Screen width over design width (in px, or in dp when the unit is dp). */
    private float factor(DisplayMetrics dm) {
        float width = Math.min(dm.widthPixels, dm.heightPixels);
        if (unitDp) {
            return (width / dm.density) / (designWidth * 160f / designDpi);
        }
        return width / designWidth;
    }

    /**
     * Scales the sizes, margins, paddings and text sizes of the view and its children once each;
     * wrap_content and match_parent stay as they are.
     */
    public void loadView(View view) {
        if (view != null) {
            scale(view, factor(view.getResources().getDisplayMetrics()));
        }
    }

    private void scale(View v, float f) {
        Boolean state = scaled.get(v);
        if (state == null) {
            if (v.isPaddingRelative()) {
                v.setPaddingRelative(px(v.getPaddingStart(), f), px(v.getPaddingTop(), f),
                        px(v.getPaddingEnd(), f), px(v.getPaddingBottom(), f));
            } else {
                v.setPadding(px(v.getPaddingLeft(), f), px(v.getPaddingTop(), f),
                        px(v.getPaddingRight(), f), px(v.getPaddingBottom(), f));
            }
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize() * f * fontSize);
            }
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (!Boolean.TRUE.equals(state)) {
            if (lp != null && scaleParams(lp, f)) {
                v.setLayoutParams(lp);
            }
            scaled.put(v, lp != null);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                scale(g.getChildAt(i), f);
            }
        }
    }

    private static boolean scaleParams(ViewGroup.LayoutParams lp, float f) {
        int w = lp.width, h = lp.height;
        if (lp.width > 0) lp.width = px(lp.width, f);
        if (lp.height > 0) lp.height = px(lp.height, f);
        boolean changed = w != lp.width || h != lp.height;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            int l = m.leftMargin, t = m.topMargin, r = m.rightMargin, b = m.bottomMargin;
            boolean relative = m.isMarginRelative();
            int start = m.getMarginStart(), end = m.getMarginEnd();
            m.setMargins(px(l, f), px(t, f), px(r, f), px(b, f));
            if (relative) {
                m.setMarginStart(px(start, f));
                m.setMarginEnd(px(end, f));
            }
            changed |= l != m.leftMargin || t != m.topMargin || r != m.rightMargin || b != m.bottomMargin || relative;
        }
        return changed;
    }

    /** Keeps the sign and never rounds a non-zero size down to nothing. */
    private static int px(int value, float f) {
        if (value == 0) return 0;
        int r = Math.round(Math.abs(value) * f);
        return (int) Math.signum(value) * Math.max(1, r);
    }
}
