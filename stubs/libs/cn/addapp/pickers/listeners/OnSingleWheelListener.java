/* Stand-in for cn.addapp:AndroidPicker (not served here): only the members this app calls. */
package cn.addapp.pickers.listeners;

/** Each time the wheel of a {@link cn.addapp.pickers.picker.SinglePicker} settles on another item. */
public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}
