/*
 * Static helpers that convert dp to pixels, read sizes and colors from the current theme or from
 * platform resources, build a selected/normal state drawable, set view backgrounds and switch
 * window flags for translucent status and navigation bars. The theme readers return 0 when an
 * attribute is missing. Callers such as the action bar height and the themed color treat 0 as "not
 * set" and fall back to a library dimension or a given color resource. The window helpers read the
 * window's layout params, change only the requested flag bits and write the params back.
 */
package com.mikepenz.materialize.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.mikepenz.materialize.R;

/**
 * / Utility class for Views / Themes / Measurements
 */
@SuppressLint("InlinedApi")
public class a_2 {

    /**
     * Converts dp to px
     */
    public static float a(float dp, Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // Scales by density relative to the 160 dpi baseline; for example 16 dp on a 480 dpi
        // screen gives 16 × 3 = 48 px.
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * we got the actionbar height in px
     */
    public static int a(Context ctx) {
        int value = a(ctx, R.attr.actionBarSize);
        // The theme reader returns 0 when the attribute is absent or is not a dimension, so 0
        // triggers the library default.
        if (value == 0) {
            // fallback to abc default size
            value = ctx.getResources().getDimensionPixelSize(
                    R.dimen.abc_action_bar_default_height_material);
        }
        return value;
    }

    public static int b(Context ctx) {
        Resources resources = ctx.getResources();
        // The platform dimension is looked up by name at runtime, with "_landscape" appended
        // outside portrait. When the platform has no such resource, getIdentifier returns 0 and
        // the method returns 0.
        int resourceId = resources.getIdentifier("navigation_bar_height" +
                (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "" : "_landscape"), "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * returns the dimension of the given theme attribute in px
     */
    public static int a(Context ctx, @AttrRes int dimension) {
        TypedArray styledAttributes = null;
        try {
            int[] attrs = new int[]{dimension};
            Resources.Theme theme = ctx.getTheme();
            styledAttributes = theme.obtainStyledAttributes(attrs);
            // The default of 0 is returned when the attribute is unset or is not a dimension, and
            // callers rely on that 0.
            return styledAttributes.getDimensionPixelSize(0, 0);
        } finally {
            if (styledAttributes != null) {
                // A TypedArray must be recycled after use; the finally block does it even when the
                // read throws.
                styledAttributes.recycle();
            }
        }
    }

    /**
     * We got the color by the theme attribute, or by the fallback color resource
     */
    public static int a(Context ctx, @AttrRes int attrColor, @ColorRes int defaultColor) {
        int primaryColor = b(ctx, attrColor);

        // The attribute reader returns 0 when the attribute does not resolve. A color that
        // resolves to the int 0 also takes this fallback.
        if (primaryColor == 0) {
            // fallback; theme doesn't define the attribute
            primaryColor = ResourcesCompat.getColor(ctx.getResources(), defaultColor, ctx.getTheme());
        }

        return primaryColor;
    }

    /**
     * Returns the status bar height from the platform dimension, with the library's toolbar top
     * padding as backup. If that padding is 0 and the toolbar is not transparent, the result is 0
     * even when the platform height is known. Otherwise a missing platform height is replaced by
     * the padding; for example platform 0 and padding 24 gives 24.
     */
    public static int a(Context context, boolean forTransparentToolbar) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        int topPadding = context.getResources().getDimensionPixelSize(R.dimen.tool_bar_top_padding);

        // fallback
        if (topPadding == 0 && !forTransparentToolbar) {
            return 0;
        }

        if (result == 0) {
            result = topPadding;
        }

        return result;
    }

    public static int f(Context context) {
        // The non-transparent variant, so a zero top padding yields 0.
        return a_2.a(context, false);
    }

    public static StateListDrawable a(Drawable normalDrawable, Drawable selectedDrawable) {
        StateListDrawable mSelectionDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set matches every
        // state, so the selected entry must be added first or it would never show.
        mSelectionDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        mSelectionDrawable.addState(new int[]{}, normalDrawable);
        return mSelectionDrawable;
    }

    public static void a(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            // OR sets only the given bits, and AND with the complement clears only them, so all
            // other window flags stay as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the params take effect only once they are written back to the window.
        win.setAttributes(winParams);
    }

    /**
     * helper to enable translucent navigation bar
     */
    public static void a(Activity activity, boolean on) {
        // The translucent flags exist from KitKat on; on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            a(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, on);
        }
    }

    /**
     * sets the background from a drawable resource
     */
    public static void a(View view, @DrawableRes int drawable) {
        ViewCompat.setBackground(view, ContextCompat.getDrawable(view.getContext(), drawable));
    }

    public static int c(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    public static Drawable d(Context ctx) {
        return ContextCompat.getDrawable(ctx, e(ctx));
    }

    /**
     * Returns the drawable resource id the attribute points to, or 0 if it does not resolve; the
     * drawable helper above loads that id.
     */
    public static int e(Context ctx) {
        TypedValue typedValue = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        return typedValue.resourceId;
    }

    public static int b(Context context, @AttrRes int attrRes) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, references are followed, so data holds the final value (for
        // example a color int) rather than a resource id.
        if (theme.resolveAttribute(attrRes, typedValue, true)) {
            return typedValue.data;
        }
        return 0;
    }

    /**
     * helper to enable translucent status bar
     */
    public static void b(Activity activity, boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            a(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, on);
        }
    }

    @Deprecated
    @SuppressLint("NewApi")
    public static void a(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }
}
