// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configuration.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Up to three linked wheels: the second lists the entries under the first's choice, the third
 * those under the first two. 确定 reports the chosen index of each level.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel(null, true);
        mWheel2 = addWheel(null, false);
        mWheel3 = addWheel(null, false);
        mWheel1.setOnValueChangedListener((p, oldVal, newVal) -> fillSecond());
        mWheel2.setOnValueChangedListener((p, oldVal, newVal) -> fillThird());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mWheel2.setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        mWheel3.setVisibility(options3Items != null ? View.VISIBLE : View.GONE);
        fill(mWheel1, options1Items);
        fillSecond();
    }

    private void fillSecond() {
        if (mOptions2 != null) {
            fill(mWheel2, mOptions2.get(mWheel1.getValue()));
        }
        fillThird();
    }

    private void fillThird() {
        if (mOptions3 != null) {
            fill(mWheel3, mOptions3.get(mWheel1.getValue()).get(mWheel2.getValue()));
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }

    @Override
    protected void onSubmit() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The View passed to the listener is always null in this stub; the library passes the
            // view that was clicked.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(),
                    mOptions2 != null ? mWheel2.getValue() : 0, mOptions3 != null ? mWheel3.getValue() : 0, null);
        }
    }
}
