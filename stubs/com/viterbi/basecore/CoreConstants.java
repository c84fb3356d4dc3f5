package com.viterbi.basecore;

/**
 * Stand-in for the ad service's page names.
 */
public class CoreConstants {
    public static final String MAIN_PAGE = "main_page";
}
