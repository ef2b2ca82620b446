// Stand-in for com.google.android.material.datepicker.MaterialDatePicker: L() is its date selector.
package com.google.android.material.datepicker;

public final class m_2 {
    public Object selector;

    public Object L() {
        return selector;
    }
}
