/*
 * An edit text that limits the soft keyboard to numbers.
 */
package com.zenriro.teacherscorner.utility;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The OTP screen's input: digits only.
 */
public class OtpEditText extends AppCompatEditText {

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so it overrides any inputType set in the layout XML.
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
