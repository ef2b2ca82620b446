// Stand-in for com.google.android.material.datepicker.MaterialDatePicker: getDateSelector() is its date selector.
package com.google.android.material.datepicker;

public final class MaterialDatePicker {
    public Object selector;

    public Object getDateSelector() {
        return selector;
    }
}
