/*
 * Holds one mutable static int that reads 0 until code assigns it.
 */
package com.qualano.Config;

/**
 * App-wide values that are set at launch.
 */
public class App_confi {
    public static int max_valu_of_share;
}
