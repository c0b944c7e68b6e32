/*
 * Static view and data helpers: pixel conversion from the density cached on KPMApplication,
 * span-styled text for prices, typed findViewById, JSON parsing that hands every variant to
 * JsonParser as a string, visibility and text shortcuts, image loading through the shared image
 * loader, and bottom popups. The two logging methods have empty bodies, so calls to them do
 * nothing.
 */
package com.elrorex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrorex.base.KPMApplication;
import com.elrorex.common.parser.JsonParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ViewUtils {
    public static int dpToPx(float dp) {
        // KPMApplication.density must be set before the first call; while it is 0 every result is
        // 0. The cast truncates, so 1.5 dp at density 3 gives 4.
        final float scale = KPMApplication.density;

        return (int) (scale * dp);
    }

    public static Spannable createStyledText(String text, int startPos, int endPos, boolean bold,
            boolean changeSize, float size, boolean changeColor, int color) {
        Spannable wordToSpan;
        if (text == null || text.length() == 0) {
            wordToSpan = new SpannableString("");
        } else if (endPos == 0 || endPos == -1) {
            wordToSpan = new SpannableString(text);
        } else {
            wordToSpan = new SpannableString(text);
            if (bold) {
                wordToSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startPos, endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (changeSize) {
                wordToSpan.setSpan(new RelativeSizeSpan(size), startPos, endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (changeColor) {
                wordToSpan.setSpan(new ForegroundColorSpan(color), startPos, endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return wordToSpan;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int resId) {
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment, not here.
        return (T) activity.findViewById(resId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int resId) {
        return (T) parent.findViewById(resId);
    }

    public static CharSequence createStrikethroughText(String text, float symbolScale,
            boolean showStrikethrough, int priceMode) {
        final String formatted = PriceFormatter.formatPrice(text, priceMode);
        // Only the first character of the formatted price is scaled by symbolScale. Empty
        // formatted text comes back with no spans, so the strikethrough below then covers zero
        // characters.
        Spannable spannableWord = createStyledText(formatted, 0, 1, false, true, symbolScale, false,
                Color.GRAY);

        if (showStrikethrough) {
            // The strikethrough spans the whole formatted text, on top of the scaled first
            // character.
            spannableWord.setSpan(new StrikethroughSpan(), 0, spannableWord.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableWord;
    }

    public static <T> T parseJson(String json, Class<T> cls) {
        return JsonParser.parse(json, cls);
    }

    public static <T> T parseJson(JSONObject json, Class<T> cls) {
        // The object is turned back into a string so both overloads share JsonParser's string
        // path.
        return JsonParser.parse(json.toString(), cls);
    }

    public static <T> List<T> parseJsonList(JSONArray json, Class<T> cls) {
        return JsonParser.parseList(json.toString(), cls);
    }

    public static void setGone(View v) {
        v.setVisibility(View.GONE);
    }

    public static void setInvisible(View v) {
        v.setVisibility(View.INVISIBLE);
    }

    public static void setVisible(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void loadImage(ImageView view, String imageUrl) {
        KPMApplication.imageLoader.displayImage(imageUrl, view);
    }

    public static void showPopupWindow(PopupWindow popup, Activity activity) {
        try {
            if (popup != null) {
                // Dismissing first lets an already-shown popup be shown again; a null popup fails
                // in showPopupAtBottom and is only printed by the catch.
                popup.dismiss();
            }
            View contentView = activity.getWindow().getDecorView();
            showPopupAtBottom(popup, contentView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showPopupAtBottom(PopupWindow popup, View baseView) {
        // Pinned to the bottom centre of the given view's window, with no offset.
        popup.showAtLocation(baseView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // Logging is disabled
    @SuppressLint("NewApi")
    public static void logText(String text) {
    }

    // Logging is disabled
    public static void logValue(Object value) {
    }

    public static void setTextString(TextView textView, String value) {
        textView.setText(value);
    }

    public static void setTextSizeDimen(TextView tv, int dimenId) {
        int dimen = tv.getResources().getDimensionPixelSize(dimenId);
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen);
    }

    public static boolean isEmpty(String text) {
        // Delegates to PriceFormatter, so its notion of empty applies here.
        return PriceFormatter.isEmpty(text);
    }
}
