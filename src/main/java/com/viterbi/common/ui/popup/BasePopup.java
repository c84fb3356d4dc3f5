package com.viterbi.common.ui.popup;

/**
 * Base of the app's popups: they report the chosen entry through OnSelectListener.
 */
public abstract class BasePopup {
    public interface OnSelectListener {
        void onSelect(Object data);
    }
}
