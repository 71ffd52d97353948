/*
 * Turns the parts of a text that match registered regular expressions into clickable, styled
 * spans. Rules are added with addLink or addColoredLink and kept in the order added. linkify runs
 * every rule over a copy of the text and wraps each match in a LinkSpan that remembers its rule.
 * applyTo does this for a TextView and installs the movement method that routes taps to the spans.
 */
package com.zenriro.teacherscorner.utility;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkifyHelper {


    ArrayList<LinkRule> rules = new ArrayList<>();

    public static interface OnLinkClickListener {
        void onLinkClick(String clickedString);
    }

    // hold a link style
    public abstract static class LinkStyle {
        public int color;
        public LinkStyle(int color) {
            this.color = color;
        }
        /**
         * Called each time a link is drawn, to adjust the paint before the span's default styling.
         */
        abstract void applyStyle(TextPaint paint);
    }

    // rule, a rule of the style of a regex string
    public class LinkRule {
        public Pattern pattern;
        public LinkStyle style;
        public OnLinkClickListener listener;
        public LinkRule(Pattern pattern, LinkStyle style, OnLinkClickListener listener) {
            this.pattern = pattern;
            this.style = style;
            this.listener = listener;
        }
    }

    // add a rule
    public LinkifyHelper addLink(Pattern pattern, LinkStyle style, OnLinkClickListener listener) {
        rules.add(new LinkRule(pattern, style, listener));
        return this;
    }

    // add a colored rule
    public LinkifyHelper addColoredLink(Pattern pattern, int color, OnLinkClickListener listener) {
        // The style only sets linkColor; ClickableSpan's own drawing then uses that colour.
        addLink(pattern, new LinkStyle(color) {
            @Override
            public void applyStyle(TextPaint paint) {
                paint.linkColor = this.color;
            }
        }, listener);
        return this;
    }

    public class LinkSpan extends ClickableSpan {
        LinkRule rule;
        public LinkSpan(LinkRule rule) {
            this.rule = rule;
        }

        @Override
        public void onClick(View widget) {
            if (rule.listener != null) {
                // Reads the span's current bounds from the TextView's text, so the listener gets
                // the matched words. For example, a rule for "#\\w+" on "see #math" passes
                // "#math".
                Spanned text = (Spanned) ((TextView) widget).getText();
                int start = text.getSpanStart(this);
                int end = text.getSpanEnd(this);
                CharSequence selectedString = text.subSequence(start, end);
                rule.listener.onLinkClick(selectedString.toString());
            }
            widget.invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The style runs first because super.updateDrawState sets the text colour from
            // linkColor and adds the underline.
            if (rule.style != null)
                rule.style.applyStyle(ds);
            super.updateDrawState(ds);
        }
    }

    // actual linkify method, which applies the defined rules to the given text
    public SpannableStringBuilder linkify(CharSequence text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Rules run in the order they were added. Each match gets its own span, and matches of
        // different rules may overlap.
        for (LinkRule rule : rules) {
            Matcher matcher = rule.pattern.matcher(sb);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                sb.setSpan(new LinkSpan(rule), start, end, 0);
            }
        }
        return sb;
    }

    public void applyTo(TextView textView) {
        textView.setText(linkify(textView.getText()));
        // Without LinkMovementMethod the spans are drawn, but taps never reach onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
