// Stand-in for Android-PickerView: the setters its TimePickerBuilder and OptionsPickerBuilder share.
package com.bigkoo.pickerview.builder;

import android.view.ViewGroup;

import com.bigkoo.pickerview.configuration.PickerOptions;

@SuppressWarnings("unchecked")
abstract class PickerBuilder<B extends PickerBuilder<B>> {
    final PickerOptions mPickerOptions;

    PickerBuilder(PickerOptions options) {
        mPickerOptions = options;
    }

    /** The view the picker belongs over; the picker shows as a dialog of that window. */
    public B setDecorView(ViewGroup decorView) {
        mPickerOptions.decorView = decorView;
        return (B) this;
    }

    /** Colour of the line between the title bar and the wheels. */
    public B setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return (B) this;
    }

    public B setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return (B) this;
    }

    public B setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return (B) this;
    }

    public B setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return (B) this;
    }

    public B setSubCalSize(int textSizeSubmitCancel) {
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return (B) this;
    }

    public B setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return (B) this;
    }

    public B setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return (B) this;
    }

    public B setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return (B) this;
    }

    /** Spacing of the wheel rows, as a multiple of the text size. */
    public B setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return (B) this;
    }
}
