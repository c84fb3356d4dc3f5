package com.library.middle;

/**
 * This module's data binding mapper: it binds no layouts of its own, as the base module's.
 */
public class DataBinderMapperImpl extends com.viterbi.common.DataBinderMapperImpl {
}
