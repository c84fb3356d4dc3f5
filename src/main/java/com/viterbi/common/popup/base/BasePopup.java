package com.viterbi.common.popup.base;

/**
 * The same popup base under its older name; OnSelectListener is the one of ui.popup.BasePopup.
 */
public abstract class BasePopup extends com.viterbi.common.ui.popup.BasePopup {
}
