package com.viterbi.common.base;

/**
 * What a presenter may call on its screen.
 */
public interface BaseView {
}
