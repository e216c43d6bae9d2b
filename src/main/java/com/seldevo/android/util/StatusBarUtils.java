/*
 * Colours and tints the status bar on API 19 and above by drawing under it: the system bar is made
 * translucent on API 19 or transparent on API 21+, and the decor view gets two views the height of
 * the bar, one filled with the chosen colour and one black overlay whose alpha darkens it. Both
 * views are found again by id on later calls, so repeated calls recolour them rather than stacking
 * more views. Other helpers pad or resize views by the bar height, switch to dark bar icons
 * through vendor reflection or the API 23 flag, and clear fitsSystemWindows across a content tree.
 */
package com.seldevo.android.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.seldevo.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class StatusBarUtils {

    /**
     * Default overlay alpha: 0.2 on API 21+ and 0.3 below; for example 0.2 becomes argb(51, 0, 0,
     * 0) in addTranslucentView.
     */
    private static float statusBarAlpha = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 0.2f : 0.3f;

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        setStatusBarColor(activity, color, statusBarAlpha);
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color, @FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        setWindowStatusBarColor(activity.getWindow(), color, alpha);
    }

    public static void setWindowStatusBarColor(Window window, @ColorInt int color) {
        setWindowStatusBarColor(window, color, statusBarAlpha);
    }

    /**
     * Below API 19 nothing happens. On API 21+ the window draws its own bar background and the
     * system colour is set transparent so the added views show through; on API 19 the translucent
     * flag lets the window draw under the bar.
     */
    public static void setWindowStatusBarColor(Window window, @ColorInt int color, @FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // Child 0 of the content frame is the layout set on the activity; marking it
        // fitsSystemWindows pads it below the bar so the colour view does not cover it. If no
        // layout has been set it is null and is skipped.
        View contentView = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (contentView != null) {
            ViewCompat.setFitsSystemWindows(contentView, true);
        }
        // When first created, the colour view is appended at the end of the decor view so it draws
        // above the content, and the overlay added next draws above both.
        addStatusBarView(decorView, color, true);
        addTranslucentView(decorView, alpha);
    }

    public static void setDrawerStatusBarColor(Activity activity, DrawerLayout drawerLayout, @ColorInt int color) {
        setDrawerStatusBarColor(activity, drawerLayout, color, statusBarAlpha);
    }

    /**
     * Same approach for a DrawerLayout whose child 0 must be the main content and child 1 the
     * drawer, both ViewGroups. On API 21+ the DrawerLayout also paints the bar colour itself, and
     * the decor view is set to lay out fullscreen and stable so content can extend under the bar.
     */
    public static void setDrawerStatusBarColor(Activity activity, DrawerLayout drawerLayout, @ColorInt int color, @FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        ViewGroup drawerContent = (ViewGroup) drawerLayout.getChildAt(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            drawerLayout.setStatusBarBackgroundColor(color);
            int visibility = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(visibility);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Here the colour view is inserted at index 0, beneath the content, while the black
        // overlay still goes on top.
        addStatusBarView(decorView, color, true, true);
        addTranslucentView(decorView, alpha);
        // Only the main content pads itself for the bar; the DrawerLayout and the drawer at child
        // 1 stay unpadded so the drawer reaches the top of the screen.
        drawerLayout.setFitsSystemWindows(false);
        drawerContent.setFitsSystemWindows(true);
        ViewGroup drawer = (ViewGroup) drawerLayout.getChildAt(1);
        drawer.setFitsSystemWindows(false);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTranslucentStatus(activity, statusBarAlpha);
    }

    public static void setTranslucentStatus(Activity activity, @FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        setWindowTranslucentStatus(activity.getWindow(), alpha);
    }

    public static void setWindowTranslucentStatus(Window window) {
        setWindowTranslucentStatus(window, statusBarAlpha);
    }

    /**
     * Makes the bar see-through without a colour view: content is told to fit system windows and
     * is then pulled up by the bar height with a negative top margin. The cast below expects the
     * content child to carry FrameLayout.LayoutParams.
     */
    public static void setWindowTranslucentStatus(Window window, @FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int visibility = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(visibility);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View contentView = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        int statusBarHeight = getStatusBarHeight(window.getContext());
        if (contentView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            ViewCompat.setFitsSystemWindows(contentView, true);
            // For example, a 72 px bar gives topMargin -72, so the view starts 72 px higher at the
            // screen top while its inset padding keeps its children below the bar.
            lp.topMargin = -statusBarHeight;
            contentView.setLayoutParams(lp);
        }
        addTranslucentView(decorView, alpha);
    }

    public static void setLightStatusBarMode(Activity activity) {
        setLightStatusBarMode(activity.getWindow());
    }

    /**
     * Tries the reflection for the build detected by isFlyme4, then the one detected by isMiui,
     * and only otherwise the API 23 flag; other builds below API 23 are left unchanged. The
     * reflection helpers' results are not checked here.
     */
    public static void setLightStatusBarMode(Window window) {
        if (isFlyme4()) {
            setFlymeDarkIcon(window, true);
        } else if (isMiui()) {
            setMiuiDarkIcon(window, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowLightStatusBar(window);
        }
    }

    /**
     * Makes the status bar transparent and adds the light status bar flag.
     *
     * @param window The window of the target activity
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setMarshmallowLightStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The light flag is ORed into the current flags, so layout flags set earlier, such as
        // LAYOUT_FULLSCREEN, are kept.
        int visibility = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    /**
     * @param window   The window of the target activity
     * @param darkText Is dark text
     * @return set success
     */
    public static boolean setFlymeDarkIcon(Window window, boolean darkText) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields exist only on that vendor's builds; elsewhere getDeclaredField
                // throws, the catch logs, and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlag = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlag.setAccessible(true);
                // The bit is a static constant, so it is read with a null target; it is then set
                // or cleared in the per-window flag word, and setAttributes pushes the changed
                // params back to the window.
                int bit = darkFlag.getInt(null);
                int value = meizuFlag.getInt(lp);
                if (darkText) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlag.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("StatusBar", "setStatusBarDarkIcon: failed");
            }
        }
        return result;
    }


    /**
     * Sets or clears the MIUI dark status bar mode flag through reflection.
     *
     * @param darkmode true or false
     */
    public static void setMiuiDarkIcon(Window window, boolean darkmode) {
        Class clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            // The method is looked up on the window's runtime class and called with the flag as
            // its second argument and the flag or 0 as its first, depending on darkmode. Builds
            // without these classes or methods throw into the catch, which only prints the trace.
            Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagMethod.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the status bar view if missing, then sets its color and visibility.
     */
    private static void addStatusBarView(ViewGroup decorViewGroup, @ColorInt int color, boolean translucent, boolean atTop) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Finding the view by id makes repeated calls reuse one view; after creation only
            // colour and visibility change, and atTop and the height matter only when it is first
            // added.
            View statusBarView = decorViewGroup.findViewById(R.id.statusbar_view);
            if (statusBarView == null) {
                statusBarView = new View(decorViewGroup.getContext());
                statusBarView.setId(R.id.statusbar_view);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(decorViewGroup.getContext()));
                if (atTop) {
                    decorViewGroup.addView(statusBarView, 0, layoutParams);
                } else {
                    decorViewGroup.addView(statusBarView, layoutParams);
                }
            }
            statusBarView.setBackgroundColor(color);
            // Every caller in this class passes translucent true, so the view ends up visible.
            statusBarView.setVisibility(translucent ? View.VISIBLE : View.GONE);
        }
    }

    private static void addStatusBarView(ViewGroup decorViewGroup, @ColorInt int color, boolean translucent) {
        addStatusBarView(decorViewGroup, color, translucent, false);
    }

    /**
     * Adds the translucent view if missing, then sets its black background with the given alpha.
     */
    private static void addTranslucentView(ViewGroup decorViewGroup, @FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View translucentView = decorViewGroup.findViewById(R.id.translucent_view);
            if (translucentView == null) {
                translucentView = new View(decorViewGroup.getContext());
                translucentView.setId(R.id.translucent_view);
                decorViewGroup.addView(translucentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(decorViewGroup.getContext())));
            }
            // Alpha from 0 to 1 is scaled to 0 to 255 and truncated, e.g. 0.3 gives 76 and 1.0
            // gives 255.
            translucentView.setBackgroundColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        }
    }

    /**
     * Reads the platform dimen status_bar_height by name; getIdentifier returns 0 when it is
     * missing, the method then returns 0, and padding or margins built from it add nothing.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    public static float getStatusBarAlpha() {
        return statusBarAlpha;
    }

    /**
     * Checks whether the build looks like Flyme OS 4 or 5.
     */
    public static boolean isFlyme4() {
        // The fingerprint and incremental checks look only for the underscore form with 4; the
        // display check ignores case, uses find so it matches anywhere in the string, and also
        // accepts 5, e.g. "flyme os 5.0.1".
        return Build.FINGERPRINT.contains("Flyme_OS_4")
                || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    /**
     * Checks whether the MIUI version read from the system properties is 6 or later.
     */
    public static boolean isMiui() {
        try {
            String sVersion = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            // A name such as "V8" becomes 8 after stripping v and V; "V5" gives false. A null
            // value, an empty string or a non-numeric name throws and is reported as false.
            String versionStr = sVersion.replaceAll("[vV]", "");
            int ver = Integer.parseInt(versionStr);
            if (ver >= 6) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Grows a fixed height by the bar height and adds the same amount to the top padding, e.g. 48
     * px with a 72 px bar becomes 120 px with 72 px more padding, so the content keeps its space
     * while the view extends under the bar. MATCH_PARENT and WRAP_CONTENT are negative and skip
     * the resize. The view must already have layout params.
     */
    public static void addStatusBarHeightToView(Context activity, View mRootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);

            ViewGroup.LayoutParams rootLp = mRootView.getLayoutParams();
            if (rootLp.height >= 0) {
                rootLp.height += statusBarHeight;
                mRootView.setLayoutParams(rootLp);
            }
            mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop() + statusBarHeight, mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }
    }

    /**
     * Adds the status bar height to the top padding of the view.
     */
    public static void setStatusBarPadding(Context context, View view) {
        // Each call adds the bar height again, so calling twice doubles the offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + StatusBarUtils.getStatusBarHeight(context),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setFitsSystemWindows(Activity activity) {
        setFitsSystemWindows(activity.getWindow());
    }

    /**
     * 对内容 View 递归处理
     *
     * @param window
     */
    public static void setFitsSystemWindows(Window window) {
        // Starts from the content frame, so views attached straight to the decor view, such as the
        // colour and overlay views, are never visited.
        ViewGroup parent = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        setFitsSystemWindowsRecursive(parent);
    }

    /**
     * Walks all child views recursively and updates every non-group view.
     */
    public static void setFitsSystemWindowsRecursive(ViewGroup viewGroup) {
        // Only leaf views are changed; groups are descended into but keep their own flag, so a
        // ViewGroup marked by setWindowStatusBarColor stays marked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (int i = 0, len = viewGroup.getChildCount(); i < len; i++) {
                final View view = viewGroup.getChildAt(i);
                if (view instanceof ViewGroup) {
                    setFitsSystemWindowsRecursive((ViewGroup) view);
                } else {
                    if (ViewCompat.getFitsSystemWindows(view)) {
                        ViewCompat.setFitsSystemWindows(view, false);
                    }
                }
            }
        }
    }
}
