/*
 * Colours the hashtags in a text before showing it: every match of one pattern gets a colour span,
 * then the text is set on the TextView.
 */
package com.dordatia.settings;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordatia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers for gallery and news texts.
 */
public class GalleryAndNewsUtil {
    /**
     * In Java, \w matches only ASCII letters, digits and underscore by default. So "#goal_1" is
     * coloured whole, "#a-b" colours only "#a", and a tag made of non-Latin letters is not
     * matched.
     */
    private static final Pattern HASH_TAG = Pattern.compile("#\\w+");

    /**
     * Shows text in target with every #hashtag in the hashtag colour.
     */
    public static void colorHashTags(String text, TextView target, Context context) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = HASH_TAG.matcher(text);
        while (matcher.find()) {
            // Exclusive span ends mean text inserted at either edge of a tag is not coloured.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.hashtag)),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        target.setText(spannable);
    }
}
