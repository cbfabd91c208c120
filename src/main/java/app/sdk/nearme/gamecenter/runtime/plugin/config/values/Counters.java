/*
 * Holds a two-dimensional long array and an int counter as shared static state.
 */
package app.sdk.nearme.gamecenter.runtime.plugin.config.values;

public class Counters {

    /**
     * Stays null until some code assigns it, and rows may differ in length.
     */
    public static long [][] table;

    /**
     * Starts at zero.
     */
    public static int count;
}
