// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): a one-level
// options dialog; "确定" hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Offers one wheel only: the library's second and third linked levels are absent, so options2 and
 * options3 are passed as 0.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Offers these items (their toString() is shown). */
    public void setPicker(List<T> optionsItems) {
        if (wheel == null) {
            wheel = addWheel(null);
        }
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        setWheel(wheel, 0, Math.max(0, texts.length - 1), 0);
        if (texts.length > 0) {
            wheel.setDisplayedValues(texts);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null && wheel != null && wheel.getDisplayedValues() != null) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
