package com.viterbi.common.base;

/**
 * A screen's presenter; screens without one use this type alone.
 */
public interface BasePresenter {
}
