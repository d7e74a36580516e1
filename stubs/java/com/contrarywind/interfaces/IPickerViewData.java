// Stand-in for Android-PickerView's wheel interfaces (com.contrarywind.interfaces.IPickerViewData).
package com.contrarywind.interfaces;

/** An option item that names itself in an OptionsPickerView (others show their toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
